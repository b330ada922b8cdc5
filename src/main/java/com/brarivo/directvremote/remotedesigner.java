/*
 * Activity for designing a custom remote. activity_create places one label per entry of _keytags,
 * either on a grid or where MyRemote.dtvl last saved it, and wraps each label in a draggableview.
 * Tapping a key selects it and opens the inputslider panel, whose events move it by the grid step,
 * resize it or toggle its visibility. _savelayout writes each key's absolute and percentage
 * geometry into the current orientation's list and keeps the rest of the file. Back and the MENU
 * label offer save, discard or relabel.
 */
package com.brarivo.directvremote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class remotedesigner extends Activity implements B4AActivity{
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	public static remotedesigner mostCurrent;
	public static WeakReference<Activity> previousOne;
	public static BA processBA;
	static boolean isFirst = true;
	/**
	 * Tags of all keys in display order. Index 0 is StatusBar, and the grid maths in
	 * activity_create counts the other keys from index 1.
	 */
	public static String[] _keytags = null;
	/**
	 * Maps tag to LabelWrapper; _dvmap maps tag to draggableview and _visible maps tag to Boolean,
	 * and activity_create fills all three together.
	 */
	public static Map _keyviews = null;
	public static Map _dvmap = null;
	public static Map _visible = null;
	/**
	 * When true, a width change from the slider scales the height by the same ratio.
	 */
	public static boolean _keepaspect = false;
	/**
	 * Width of the MENU label, which sits at the right end of the StatusBar key.
	 */
	public static int _menuwidth = 0;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public Common __c = null;
public inputslider _slider = null;
/**
 * The key last tapped. It stays uninitialised until the first tap, and every slider handler
 * returns early until then.
 */
public ConcreteViewWrapper _selected = null;
public LabelWrapper _lblmenu = null;
/**
 * Empty label given to draggableview as the second view of every key except StatusBar.
 */
public LabelWrapper _nullview = null;

@Override
 public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // processBA is built only on the first creation; later instances reuse it and finish any
        // earlier paused instance.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.remotedesigner");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (remotedesigner).");
				p.finish();
			}
		}
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Waits for a measured layout, because activity_create builds the grid from the activity's
        // width and height.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brarivo.directvremote", "com.brarivo.directvremote.remotedesigner");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.remotedesigner", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (remotedesigner) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause or replace this activity; if it is no longer current, resume
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (remotedesigner) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

@Override
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    public static Class<?> getObject() {
		return remotedesigner.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
 	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (remotedesigner) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused, unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
public static void  initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _cols = 0;
int _rowh = 0;
int _left = 0;
int _top = 0;
int _w = 0;
int _h = 0;
String _tag = "";
boolean _isvisible = false;
Map _saved = null;
Map _m = null;
LabelWrapper _lbl = null;
ConcreteViewWrapper _cv = null;
ConcreteViewWrapper _cm = null;
draggableview _dv = null;
// Sets the orientation first; common._designerorientation also decides which saved list is loaded
// and written.
Phone.SetScreenOrientation(mostCurrent.activityBA,common._designerorientation);
mostCurrent._activity.setColor(Colors.Black);
// One grid step of 5 dip for _slider_move, which also keeps keys within common._maxright and
// common._maxbottom.
common._gridx = Common.DipToCurrent((int) (5));
common._gridy = Common.DipToCurrent((int) (5));
common._maxright = mostCurrent._activity.getWidth();
common._maxbottom = mostCurrent._activity.getHeight();
_menuwidth = Common.DipToCurrent((int) (60));
mostCurrent._nullview.Initialize(mostCurrent.activityBA,"");
mostCurrent._nullview.setTag((Object)("NullView"));
mostCurrent._lblmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmenu.setTag((Object)("MenuButton"));
mostCurrent._lblmenu.setText((Object)("MENU"));
mostCurrent._lblmenu.setGravity(Gravity.CENTER);
mostCurrent._lblmenu.setColor(Colors.RGB((int) (160),(int) (90),(int) (0)));
mostCurrent._lblmenu.setTextColor(Colors.White);
_saved = _loadsaved();
// Number of 64-dip cells that fit across the width, at least 1. Example at density 1 with a
// 360-pixel width: 360/64 = 5.6, so 5 columns.
_cols = (int) (Common.Max(1,mostCurrent._activity.getWidth()/(double)Common.DipToCurrent((int) (64))));
// the rows share the height below the status bar, so every key starts on the screen
_rowh = (int) (Common.Min(Common.DipToCurrent((int) (44)),(mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (45)))/Math.ceil((_keytags.length-1)/(double)_cols)));
// Example: the 53 keys after StatusBar in 5 columns need ceil(10.6) = 11 rows; on a 640-pixel
// height at density 1 that allows (640-45)/11 = 54 per row, so the 44-pixel cap applies.
for (_i = 0; _i <= (int) (_keytags.length-1); _i++) {
_tag = _keytags[_i];
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTag((Object)(_tag));
_lbl.setGravity(Gravity.CENTER);
_lbl.setTextColor(Colors.White);
_lbl.setTextSize((float) (12));
// The label drops everything from the last dash onward when the dash is not the first character:
// Stop-7 shows Stop, and a tag without a dash is shown whole.
if (_tag.lastIndexOf("-")>0) { 
_lbl.setText((Object)(_tag.substring((int) (0),_tag.lastIndexOf("-"))));
 }else {
_lbl.setText((Object)(_tag));
 };
if ((_tag).equals("StatusBar")) { 
_left = (int) (0);
_top = (int) (0);
_w = mostCurrent._activity.getWidth();
_h = Common.DipToCurrent((int) (40));
 }else {
// The grid slot counts from i-1, so NumPad at index 1 takes column 0, row 0. With 5 columns and
// rows of 44, index 7 lands at left 1*64+2 = 66 and top 45+1*44 = 89, with size 60 by 40.
_left = (int) (((_i-1)%_cols)*Common.DipToCurrent((int) (64))+Common.DipToCurrent((int) (2)));
_top = (int) (Common.DipToCurrent((int) (45))+((_i-1)/_cols)*_rowh);
_w = Common.DipToCurrent((int) (60));
_h = (int) (_rowh-Common.DipToCurrent((int) (4)));
 };
_isvisible = Common.True;
// A saved entry for this tag overrides the grid slot, size, label and visibility; keys missing
// from the file keep their default slot and start visible.
if (_saved.Get((Object)(_tag))!=null) { 
_m = new Map();
_m.setObject((Map.MyMap)(_saved.Get((Object)(_tag))));
_left = (int) (BA.ObjectToNumber(_m.Get((Object)("LeftAbsolute"))));
_top = (int) (BA.ObjectToNumber(_m.Get((Object)("TopAbsolute"))));
_w = (int) (BA.ObjectToNumber(_m.Get((Object)("WidthAbsolute"))));
_h = (int) (BA.ObjectToNumber(_m.Get((Object)("HeightAbsolute"))));
_lbl.setText((Object)(BA.ObjectToString(_m.Get((Object)("Text")))));
_isvisible = BA.ObjectToBoolean(_m.Get((Object)("IsVisible")));
 };
mostCurrent._activity.AddView((View)(_lbl.getObject()),_left,_top,_w,_h);
// Registers the label first, because _setkeycolor looks it up in _keyviews and _visible.
_keyviews.Put((Object)(_tag),(Object)(_lbl));
_visible.Put((Object)(_tag),(Object)(_isvisible));
_setkeycolor(_tag);
_cv = new ConcreteViewWrapper();
_cv.setObject((View)(_lbl.getObject()));
_dv = new draggableview();
_cm = new ConcreteViewWrapper();
if ((_tag).equals("StatusBar")) { 
mostCurrent._activity.AddView((View)(mostCurrent._lblmenu.getObject()),(int) (_w-_menuwidth),_top,_menuwidth,_h);
common._menuleft = (int) (_w-_menuwidth);
_cm.setObject((View)(mostCurrent._lblmenu.getObject()));
 }else {
_cm.setObject((View)(mostCurrent._nullview.getObject()));
 };
_dv._initialize(mostCurrent.activityBA,mostCurrent._activity,_cv,_cm);
_dvmap.Put((Object)(_tag),(Object)(_dv));
}
// The panel is at most 320 dip wide. Its range runs from 20 to the activity width in dip, which
// _slider_valuechanged turns back into pixels.
mostCurrent._slider._initialize(mostCurrent.activityBA,remotedesigner.getObject(),"Slider",(Object)(mostCurrent._activity.getObject()),(int) (-1),(int) (0),(int) (Common.Min(mostCurrent._activity.getWidth(),Common.DipToCurrent((int) (320)))),Common.DipToCurrent((int) (150)));
mostCurrent._slider._setminposition((int) (20));
mostCurrent._slider._setmaxposition((int) (mostCurrent._activity.getWidth()/(double)Common.Density));
mostCurrent._slider._setaspectchecked(Common.True);
// The panel starts hidden; tapping a key shows it.
mostCurrent._slider._showpanel(Common.False,(int) (-1),(int) (0));
Common.ToastMessageShow("Drag the keys into place, tap a key to size, hide or label it, and use MENU to save.",Common.True);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Back first closes an open slider panel and is consumed without asking anything.
if (mostCurrent._slider._ispanelvisible()) { 
mostCurrent._slider._showpanel(Common.False,(int) (-1),(int) (0));
if (true) return Common.True;};
// Save writes the file and closes, Discard closes without writing, and Cancel stays. In every case
// Back is consumed, so it never finishes the activity on its own.
_result = Common.Msgbox2("Save this custom remote before closing?","Remote Designer","Save","Cancel","Discard",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_savelayout();
mostCurrent._activity.Finish();
 }else if(_result==DialogResponse.NEGATIVE) { 
mostCurrent._activity.Finish();
 };
if (true) return Common.True;
 };
// Any other key returns false, so it reaches default handling.
return Common.False;
}
public static String  _btncallmenu_click() throws Exception{
List _items = null;
int _result = 0;
_items = new List();
_items.Initialize();
_items.Add((Object)("Label the selected key"));
_items.Add((Object)("Save and close"));
_items.Add((Object)("Close without saving"));
// Only indices 0 to 2 do anything; a dismissed list matches no case.
_result = Common.InputList(_items,"Remote Designer",(int) (-1),mostCurrent.activityBA);
switch (_result) {
case 0: {
_labelkey();
 break; }
case 1: {
_savelayout();
mostCurrent._activity.Finish();
 break; }
case 2: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Runs on each activity creation, so the maps are empty again before activity_create fills them.
 * _keepaspect starts true to match the slider's checked box.
 */
public static String  _globals() throws Exception{
mostCurrent._slider = new inputslider();
mostCurrent._selected = new ConcreteViewWrapper();
mostCurrent._lblmenu = new LabelWrapper();
mostCurrent._nullview = new LabelWrapper();
_keyviews = new Map();
_keyviews.Initialize();
_dvmap = new Map();
_dvmap.Initialize();
_visible = new Map();
_visible.Initialize();
_keepaspect = Common.True;
return "";
}
public static String  _labelkey() throws Exception{
InputDialog _input = null;
LabelWrapper _lbl = null;
if (mostCurrent._selected.IsInitialized()==Common.False) { 
Common.ToastMessageShow("Tap a key first.",Common.False);
if (true) return "";};
// The selection's tag is the key into _keyviews, which returns the same label shown on screen.
_lbl = (LabelWrapper)(_keyviews.Get(mostCurrent._selected.getTag()));
_input = new InputDialog();
_input.setInput(_lbl.getText());
// Any answer but Cancel applies the text, with double quotes turned into single quotes.
if (_input.Show("Enter the label for this key.","Label Key","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null))!=DialogResponse.CANCEL) { 
_lbl.setText((Object)(_input.getInput().replace(BA.ObjectToString(Common.Chr(34)),"'")));
 };
return "";
}
public static Map  _loadsaved() throws Exception{
Map _result = null;
Map _layout = null;
List _objects = null;
Map _m = null;
int _i = 0;
_result = new Map();
_result.Initialize();
try { 
_layout = _readlayout();
_objects = new List();
// PortraitObjects is used when common._designerorientation is 1, LandscapeObjects otherwise; each
// entry is stored under its Tag.
_objects.setObject((java.util.List)(_layout.Get((Object)((common._designerorientation==1) ? ("PortraitObjects") : ("LandscapeObjects")))));
for (_i = 0; _i <= (int) (_objects.getSize()-1); _i++) {
_m = new Map();
_m.setObject((Map.MyMap)(_objects.Get(_i)));
_result.Put(_m.Get((Object)("Tag")),(Object)(_m.getObject()));
}
 } 
       catch (Exception e) {
			// A missing file, a missing list or bad JSON leaves the result empty, so every key
			// falls back to the grid; the error is only recorded.
			processBA.setLastException(e);
 };
return _result;
}
public static String  _process_globals() throws Exception{
_keytags = new String[]{"StatusBar","NumPad","CCOn","CCOff","Slow","Format-1","Power-0","Stop-7","Repeat-6","End-8","Play-11","Rwd-5","Fwd-9","Pause-4","Rec-10","Active-13","List-14","Exit-15","Up-16","Guide-12","Left-18","Right-19","Down-17","Sel-20","Back-21","Menu-22","Info-23","Red-24","Green-25","Yellow-26","Blue-27","ChanUp-28","ChanDn-29","Prev-30","#1-31","#2-32","#3-33","#4-34","#5-35","#6-36","#7-37","#8-38","#9-39","Dash-40","#0-41","Enter-42","CallMacro","CallFavs","OnNow","QS","VolUp-4","VolDn-5","Mute-6","Input-9"};
return "";
}
public static Map  _readlayout() throws Exception{
JSONParser _parser = null;
Map _layout = null;
_layout = new Map();
_layout.Initialize();
// With no file this returns an empty map; otherwise it returns the CustomRemoteLayout object from
// the JSON root.
if (Common.File.Exists(_remotefolder(),"MyRemote.dtvl")) { 
_parser = new JSONParser();
_parser.Initialize(Common.File.ReadString(_remotefolder(),"MyRemote.dtvl"));
_layout.setObject((Map.MyMap)(_parser.NextObject().Get((Object)("CustomRemoteLayout"))));
 };
return _layout;
}
public static String  _remotefolder() throws Exception{
// The external folder is used only when a MyRemote.dtvl already exists there; otherwise the
// internal directory serves both reading and writing.
if (Common.File.getExternalReadable() && Common.File.Exists(Common.File.getDirRootExternal()+"/DirecTV_Remote","MyRemote.dtvl")) { 
return Common.File.getDirRootExternal()+"/DirecTV_Remote";};
return Common.File.getDirInternal();
}
public static String  _savelayout() throws Exception{
Map _layout = null;
Map _root = null;
Map _m = null;
List _objects = null;
List _general = null;
LabelWrapper _lbl = null;
JSONParser.JSONGenerator _gen = null;
String _tag = "";
int _i = 0;
try { 
// Reads the existing file first, so the other orientation's list and the General entry survive the
// write.
_layout = _readlayout();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_layout = new Map();
_layout.Initialize();
 };
// A file without General gets a single entry with BaseRemoteStyle 0.
if (_layout.Get((Object)("General"))==null) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("BaseRemoteStyle"),(Object)(0));
_general = new List();
_general.Initialize();
_general.Add((Object)(_m.getObject()));
_layout.Put((Object)("General"),(Object)(_general.getObject()));
 };
_objects = new List();
_objects.Initialize();
// Every key is saved, hidden ones included, with IsVisible taken from _visible.
for (_i = 0; _i <= (int) (_keytags.length-1); _i++) {
_tag = _keytags[_i];
_lbl = (LabelWrapper)(_keyviews.Get((Object)(_tag)));
_m = new Map();
_m.Initialize();
_m.Put((Object)("Name"),(Object)(_tag));
_m.Put((Object)("Tag"),(Object)(_tag));
_m.Put((Object)("Style"),(Object)(0));
_m.Put((Object)("Text"),(Object)(_lbl.getText()));
_m.Put((Object)("IsVisible"),_visible.Get((Object)(_tag)));
_m.Put((Object)("LeftAbsolute"),(Object)(_lbl.getLeft()));
_m.Put((Object)("TopAbsolute"),(Object)(_lbl.getTop()));
_m.Put((Object)("WidthAbsolute"),(Object)(_lbl.getWidth()));
_m.Put((Object)("HeightAbsolute"),(Object)(_lbl.getHeight()));
// Relative values are whole percentages of the activity size, computed in long arithmetic and
// truncated: left 66 on a 360-wide activity gives 6600/360 = 18.
_m.Put((Object)("LeftRelative"),(Object)((long) (_lbl.getLeft()*100L/mostCurrent._activity.getWidth())));
_m.Put((Object)("TopRelative"),(Object)((long) (_lbl.getTop()*100L/mostCurrent._activity.getHeight())));
_m.Put((Object)("WidthRelative"),(Object)((long) (_lbl.getWidth()*100L/mostCurrent._activity.getWidth())));
_m.Put((Object)("HeightRelative"),(Object)((long) (_lbl.getHeight()*100L/mostCurrent._activity.getHeight())));
_objects.Add((Object)(_m.getObject()));
}
// Only the current orientation's list is replaced.
_layout.Put((Object)((common._designerorientation==1) ? ("PortraitObjects") : ("LandscapeObjects")),(Object)(_objects.getObject()));
_general = new List();
_general.Initialize();
// An orientation with no list yet gets an empty one; if both are missing they share the same empty
// list object.
if (_layout.Get((Object)("PortraitObjects"))==null) { 
_layout.Put((Object)("PortraitObjects"),(Object)(_general.getObject()));};
if (_layout.Get((Object)("LandscapeObjects"))==null) { 
_layout.Put((Object)("LandscapeObjects"),(Object)(_general.getObject()));};
_root = new Map();
_root.Initialize();
_root.Put((Object)("CustomRemoteLayout"),(Object)(_layout.getObject()));
_gen = new JSONParser.JSONGenerator();
_gen.Initialize(_root);
// Writes the whole JSON document, replacing the file in the chosen folder.
Common.File.WriteString(_remotefolder(),"MyRemote.dtvl",_gen.ToString());
Common.ToastMessageShow("Custom remote saved.",Common.False);
return "";
}
public static String  _setkeycolor(String _tag) throws Exception{
LabelWrapper _lbl = null;
_lbl = (LabelWrapper)(_keyviews.Get((Object)(_tag)));
// Visible keys are blue and hidden keys grey, so their state shows while designing.
if (BA.ObjectToBoolean(_visible.Get((Object)(_tag)))) { 
_lbl.setColor(Colors.RGB((int) (30),(int) (80),(int) (160)));
 }else {
_lbl.setColor(Colors.RGB((int) (70),(int) (70),(int) (70)));
 };
return "";
}
public static String  _slider_aspectcheckchanged(boolean _checked) throws Exception{
_keepaspect = _checked;
return "";
}
public static String  _slider_move(Object _direction) throws Exception{
if (mostCurrent._selected.IsInitialized()==Common.False) { 
if (true) return "";};
switch (BA.switchObjectToInt(_direction,"Up","Down","Left","Right")) {
case 0: {
// Each move is one grid step, clamped at 0 on the top and left and at common._maxbottom or
// common._maxright minus the key's size on the other sides. Example: top 3 with a step of 5 moves
// to 0, not -2.
mostCurrent._selected.setTop((int) (Common.Max(0,mostCurrent._selected.getTop()-common._gridy)));
 break; }
case 1: {
mostCurrent._selected.setTop((int) (Common.Min(common._maxbottom-mostCurrent._selected.getHeight(),mostCurrent._selected.getTop()+common._gridy)));
 break; }
case 2: {
mostCurrent._selected.setLeft((int) (Common.Max(0,mostCurrent._selected.getLeft()-common._gridx)));
 break; }
case 3: {
mostCurrent._selected.setLeft((int) (Common.Min(common._maxright-mostCurrent._selected.getWidth(),mostCurrent._selected.getLeft()+common._gridx)));
 break; }
}
;
((draggableview)(_dvmap.Get(mostCurrent._selected.getTag())))._updatelayout();
return "";
}
public static String  _slider_valuechanged(float _value) throws Exception{
int _w = 0;
if (mostCurrent._selected.IsInitialized()==Common.False) { 
if (true) return "";};
// The slider value is in dip: 100 at density 2 gives 200 pixels.
_w = (int) (_value*Common.Density);
if (_keepaspect) { 
// The height is scaled before the width changes, because the ratio uses the old width: 120 by 80
// resized to 180 wide becomes 180 by 120.
mostCurrent._selected.setHeight((int) (mostCurrent._selected.getHeight()*_w/(double)mostCurrent._selected.getWidth()));};
mostCurrent._selected.setWidth(_w);
// Resizing StatusBar moves the MENU label so it stays at the right end.
if ((BA.ObjectToString(mostCurrent._selected.getTag())).equals("StatusBar")) { 
mostCurrent._lblmenu.SetLayout((int) (_w-_menuwidth),mostCurrent._selected.getTop(),_menuwidth,mostCurrent._selected.getHeight());
common._menuleft = (int) (_w-_menuwidth);
 };
((draggableview)(_dvmap.Get(mostCurrent._selected.getTag())))._updatelayout();
return "";
}
public static String  _slider_viewcheckchanged(boolean _checked) throws Exception{
if (mostCurrent._selected.IsInitialized()==Common.False) { 
if (true) return "";};
// Hiding only changes _visible and the colour; the key stays on screen so it can be shown again.
_visible.Put(mostCurrent._selected.getTag(),(Object)(_checked));
_setkeycolor(BA.ObjectToString(mostCurrent._selected.getTag()));
return "";
}
/**
 * Handles a quick tap on a key by making it the selection and loading its visibility and width in
 * dip into the slider. The panel then opens away from the key: at top 45 dip for a key in the
 * lower half, otherwise at the bottom edge.
 */
public static String  _viewquickpress(ConcreteViewWrapper _v) throws Exception{
mostCurrent._selected = _v;
mostCurrent._slider._setvisiblechecked(BA.ObjectToBoolean(_visible.Get(_v.getTag())));
mostCurrent._slider._setnormalizedvalue(_v.getWidth()/(double)Common.Density);
if (_v.getTop()>mostCurrent._activity.getHeight()/(double)2) { 
mostCurrent._slider._showpanel(Common.True,(int) (-1),Common.DipToCurrent((int) (45)));
 }else {
mostCurrent._slider._showpanel(Common.True,(int) (-1),(int) (mostCurrent._activity.getHeight()-mostCurrent._slider._getslidersheight()));
 };
return "";
}
 private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	@Override
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (remotedesigner) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
	}
 }
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
