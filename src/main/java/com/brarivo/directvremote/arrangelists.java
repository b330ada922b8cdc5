/*
 * Lets the user reorder, rename and delete the entries of three shared lists held in common
 * (receivers, favorites and macros), one list at a time, then write the new order back. The
 * Android lifecycle methods wait for the first layout pass and then drive the event subs
 * _activity_create, _activity_resume and _activity_pause through processBA. Each shown list is a
 * column of labels on a scrolling panel, and each label's tag holds "position|original index". The
 * up/down buttons and delete swap or shift text and tag together, and _savechanges rebuilds the
 * common list by looking up each row's original index in the snapshot lists filled by _list_init.
 * Static fields carry the current list, selection and dirty flag between those subs, and most subs
 * reach views through mostCurrent.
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
import android.widget.TextView;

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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class arrangelists extends Activity implements B4AActivity{
	/**
	 * Set once WaitForLayout has seen a non-zero layout width, so the posted runnable stops
	 * polling and afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * The instance whose views the static subs work on; set in onCreate and onResume, cleared in
	 * onPause, so subs raised while paused find null here.
	 */
	public static arrangelists mostCurrent;
	/**
	 * Remembered in onPause only when the activity is not finishing, so that the next onCreate can
	 * finish that older instance.
	 */
	public static WeakReference<Activity> previousOne;
	public static BA processBA;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	/**
	 * Snapshots of the common lists taken by _list_init, in their original order; _savechanges
	 * reads them by the original index kept in each label tag.
	 */
	public static List _receiverlist = null;
	public static List _favoritelist = null;
	public static List _macrolist = null;
	/**
	 * Code of the list on screen ("STB", "FAV" or "MAC"), or empty when that list has no entries;
	 * save, delete and the up/down buttons key off it.
	 */
	public static String _activelist = "";
	/**
	 * Code of the chosen list even when it is empty; this is what _activity_pause stores under
	 * "cList".
	 */
	public static String _listname = "";
	/**
	 * Name of the receiver that common._devicename points at, kept in step with renames and
	 * deletes so _savechanges can update common._devicename.
	 */
	public static String _selecteddevice = "";
	public static int _textcolor = 0;
	public static int _itemheight = 0;
	public static int _labelheight = 0;
	public static int _itemcolor = 0;
	public static int _dimcolor = 0;
	public static int _itemcount = 0;
	public static int _visiblerows = 0;
	/**
	 * Row index of the highlighted label; -1 from _globals means nothing is highlighted yet, so
	 * _list_select does not recolor a row that does not exist.
	 */
	public static int _selectedpos = 0;
	public static int _highlightcolor = 0;
	public static int _labelgravity = 0;
	public static float _textsize = 0f;
	/**
	 * Set by any move, delete or rename and cleared by _clearlistview; when set, pausing or
	 * switching lists calls _savechanges first.
	 */
	public static boolean _dirty = false;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public Common __c = null;
public ButtonWrapper _btnspare = null;
public ButtonWrapper _btnup = null;
public ButtonWrapper _btndown = null;
public ScrollViewWrapper _scrollview = null;
public PanelWrapper _listpanel = null;
public PanelWrapper _panellistorg = null;
public ButtonWrapper _btnlist1 = null;
public ButtonWrapper _btnlist2 = null;
public ButtonWrapper _btnlist3 = null;
public LabelWrapper _lbleditor = null;
public LabelWrapper _lbllistempty = null;
public httputils2service _httputils2service = null;
public main _main = null;
public common _common = null;
public notificationservice _notificationservice = null;
public prefs _prefs = null;
public vrservice _vrservice = null;
public httputilsservice _httputilsservice = null;
public httputils _httputils = null;
public macroblasterservice _macroblasterservice = null;
public macroblaster _macroblaster = null;
public statemanager _statemanager = null;
public favsguide _favsguide = null;
public gdservice _gdservice = null;
public gd _gd = null;
public remotedesigner _remotedesigner = null;
public commsstatus _commsstatus = null;
public killfromnotification _killfromnotification = null;
public quickvol _quickvol = null;

@Override
 public void onCreate(Bundle savedInstanceState) {

        // On the first creation in the process the shared processBA is built and the device scale
        // set; on later ones a stale paused instance is finished instead.
        super.onCreate(savedInstanceState);
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.arrangelists");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (arrangelists).");
				p.finish();
			}
		}
        // The title bar must be turned off before setContentView, or requestFeature throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Left null until afterFirstLayout has built this instance's BA, so nothing reaches the
        // views of a dead activity in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms through WaitForLayout; views are sized only after the layout has a real
        // width, because _activity_init reads activity width and height.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
}
	private void afterFirstLayout() {
        // A newer instance may have become current during the wait; this one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brarivo.directvremote", "com.brarivo.directvremote.arrangelists");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// In shell mode the create event also hands over processBA, activityBA and the wrapper
			// before the activity wrapper is set up again for the shell.
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.arrangelists", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (arrangelists) Create, isFirst = " + isFirst + " **");
        // _activity_create sees isFirst as firstTime, and isFirst is cleared just after, so later
        // instances get false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may have finished or replaced this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (arrangelists) Resume **");
        // The first resume event is raised here and not from onResume, since activityBA was still
        // null when onResume ran.
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Called through reflection so the code still loads on API levels below 11, where
                // the method is missing.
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
		// Items added by addMenuItem are turned into real menu entries here; with none, false is
		// returned and no menu is shown.
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection for the same
				        // API-level reason as above.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lowercased with BA.cul so it matches the sub name looked up by
			// raiseEvent, for example "mnusave" gives "mnusave_click".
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
		return arrangelists.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above Back is posted to the handler and reported as handled at once;
			// the sub runs after onKeyDown returns.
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
			// A null result (no answer from the sub) counts as handled, as does true; only an
			// explicit false lets the system handle the key.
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
        // Still null while the activity is waiting for its first layout, in which case no pause
        // event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (arrangelists) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed argument, so _activity_pause saves state only
        // when the activity will come back.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        // During the first creation the resume event comes from afterFirstLayout instead; posting
        // it here later would raise it twice.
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
                // Process globals belong to the main activity class and are reached through
                // reflection by package name; any failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Layout is built before the lists are set up, because _activity_init loads the views that
// _list_init fills later.
_activity_init();
// The shared common lists are created here only when they have not been created yet, so entries
// loaded earlier stay.
if (!common._receivers.IsInitialized()) { 
if (!common._receivers.IsInitialized()) { 
common._receivers.Initialize();}
if (!common._macrolist2.IsInitialized()) { 
common._macrolist2.Initialize();}
if (!common._favoritelist.IsInitialized()) { 
common._favoritelist.Initialize();}
}
// preferences have not been loaded yet
if ((common._prefsname).equals("")) { 
common._loadprefs(mostCurrent.activityBA,"");};
// DoEvents gives queued messages a chance to run after loading preferences and before the snapshot
// lists are set up.
Common.DoEvents();
if (!_receiverlist.IsInitialized()) { 
_receiverlist.Initialize();};
if (!_favoritelist.IsInitialized()) { 
_favoritelist.Initialize();};
if (!_macrolist.IsInitialized()) { 
_macrolist.Initialize();};
return "";
}
public static String  _activity_init() throws Exception{
long _listheight = 0L;
double _spaceheight = 0;
double _spacelimit = 0;
double _listrows = 0;
int _scrollheight = 0;
// the "blaze" build uses a fixed organizer height
if ((common._productname).equals("blaze")) { 
// Portrait is detected as height greater than width; the two fixed heights apply only to the one
// product name tested above.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_listheight = 924L;
 }else {
_listheight = 500L;
 };
 }else {
_listheight = (long) (mostCurrent._activity.getHeight());
 };
// The layout file must be loaded before any sizing, since it fills the view fields used below.
mostCurrent._activity.LoadLayout("ListOrganizer",mostCurrent.activityBA);
mostCurrent._panellistorg.setHeight((int) (_listheight));
mostCurrent._panellistorg.setWidth(mostCurrent._activity.getWidth());
mostCurrent._panellistorg.setTop(0);
mostCurrent._panellistorg.setLeft(0);
mostCurrent._btnup.setWidth(Common.DipToCurrent(100));
mostCurrent._btnup.setHeight(Common.DipToCurrent(48));
mostCurrent._btndown.setWidth(Common.DipToCurrent(100));
mostCurrent._btndown.setHeight(Common.DipToCurrent(48));
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
// portrait: up/down buttons side by side at the bottom
mostCurrent._lbleditor.setWidth(mostCurrent._panellistorg.getWidth());
mostCurrent._lbleditor.setHeight(Common.DipToCurrent(34));
mostCurrent._btnup.setTop(mostCurrent._panellistorg.getHeight()-mostCurrent._btnup.getHeight());
mostCurrent._btndown.setTop(mostCurrent._panellistorg.getHeight()-mostCurrent._btndown.getHeight());
// The up button's right edge sits 10 dip left of the centre and the down button's left edge 10 dip
// right of it, leaving a 20 dip gap.
mostCurrent._btnup.setLeft((int) (mostCurrent._panellistorg.getWidth()/2.0-mostCurrent._btnup.getWidth()-Common.DipToCurrent(10)));
mostCurrent._btndown.setLeft((int) (mostCurrent._panellistorg.getWidth()/2.0+Common.DipToCurrent(10)));
// Free space runs from the bottom of the tab buttons to the top of the up/down buttons, less a 5
// dip margin; _btnlist1 still has its layout-file position and size here.
_spaceheight = mostCurrent._btnup.getTop()-(mostCurrent._btnlist1.getTop()+mostCurrent._btnlist1.getHeight())-Common.DipToCurrent(5);
_spacelimit = mostCurrent._btnup.getTop()-(mostCurrent._btnlist1.getTop()+mostCurrent._btnlist1.getHeight())-Common.DipToCurrent(5);
 }else {
// landscape: up/down buttons stacked on the right
mostCurrent._lbleditor.setWidth(mostCurrent._panellistorg.getWidth()-mostCurrent._btnup.getWidth());
mostCurrent._lbleditor.setHeight(Common.DipToCurrent(34));
// Centres the button pair in the area below the editor label and tab row: half that area's height
// plus the label and tab heights, with the up button ending 10 dip above the centre and the down
// button starting 10 dip below it.
mostCurrent._btnup.setTop((int) ((mostCurrent._panellistorg.getHeight()-mostCurrent._lbleditor.getHeight()-mostCurrent._btnlist1.getHeight())/2.0+mostCurrent._lbleditor.getHeight()+mostCurrent._btnlist1.getHeight()-mostCurrent._btnup.getHeight()-Common.DipToCurrent(10)));
mostCurrent._btndown.setTop((int) ((mostCurrent._panellistorg.getHeight()-mostCurrent._lbleditor.getHeight()-mostCurrent._btnlist1.getHeight())/2.0+mostCurrent._lbleditor.getHeight()+mostCurrent._btnlist1.getHeight()+Common.DipToCurrent(10)));
mostCurrent._btnup.setLeft(mostCurrent._panellistorg.getWidth()-mostCurrent._btnup.getWidth());
mostCurrent._btndown.setLeft(mostCurrent._panellistorg.getWidth()-mostCurrent._btnup.getWidth());
_spaceheight = mostCurrent._panellistorg.getHeight()-(mostCurrent._btnlist1.getTop()+mostCurrent._btnlist1.getHeight())-Common.DipToCurrent(5);
_spacelimit = mostCurrent._panellistorg.getHeight()-(mostCurrent._btnlist1.getTop()+mostCurrent._btnlist1.getHeight())-Common.DipToCurrent(5);
 };
// Each tab button takes a third of the editor label width less 1 dip, leaving 1 dip gaps between
// the three.
mostCurrent._btnlist1.setWidth((int) (mostCurrent._lbleditor.getWidth()/3.0-Common.DipToCurrent(1)));
mostCurrent._btnlist1.setHeight(Common.DipToCurrent(44));
mostCurrent._btnlist2.setWidth((int) (mostCurrent._lbleditor.getWidth()/3.0-Common.DipToCurrent(1)));
mostCurrent._btnlist2.setHeight(Common.DipToCurrent(44));
mostCurrent._btnlist3.setWidth((int) (mostCurrent._lbleditor.getWidth()/3.0-Common.DipToCurrent(1)));
mostCurrent._btnlist3.setHeight(Common.DipToCurrent(44));
mostCurrent._btnlist1.setTop(mostCurrent._lbleditor.getHeight()+Common.DipToCurrent(1));
// Uses the editor label's left before the line further down moves it.
mostCurrent._btnlist1.setLeft(mostCurrent._lbleditor.getLeft());
mostCurrent._btnlist2.setTop(mostCurrent._lbleditor.getHeight()+Common.DipToCurrent(1));
mostCurrent._btnlist2.setLeft(mostCurrent._btnlist1.getLeft()+mostCurrent._btnlist1.getWidth()+Common.DipToCurrent(1));
mostCurrent._btnlist3.setTop(mostCurrent._lbleditor.getHeight()+Common.DipToCurrent(1));
mostCurrent._btnlist3.setLeft(mostCurrent._btnlist2.getLeft()+mostCurrent._btnlist2.getWidth()+Common.DipToCurrent(1));
mostCurrent._lbllistempty.setWidth(Common.DipToCurrent(250));
mostCurrent._lbllistempty.setLeft((int) (mostCurrent._lbleditor.getWidth()/2.0-mostCurrent._lbllistempty.getWidth()/2.0));
mostCurrent._lbllistempty.setTop(mostCurrent._btnlist1.getTop()+mostCurrent._btnlist1.getHeight()+Common.DipToCurrent(25));
// Moves the label to 3 button widths plus 3 dip, less its own width plus 1 dip; with a 300 px
// label and 1 px per dip the buttons are 99 px wide, giving 297 + 3 - 301 = -1.
mostCurrent._lbleditor.setLeft(mostCurrent._btnlist1.getWidth()*3+Common.DipToCurrent(3)-(mostCurrent._lbleditor.getWidth()+Common.DipToCurrent(1)));
Common.DoEvents();
// A fresh ScrollView is built in code, and its inner panel becomes _listpanel, which _list_add and
// _getlistlabel use.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,0);
mostCurrent._listpanel = mostCurrent._scrollview.getPanel();
mostCurrent._listpanel.setColor(_dimcolor);
// fit a whole number of rows into the free space
_listrows = Common.Round(_spaceheight/_itemheight);
// _spacelimit holds the same value as _spaceheight, so this undoes rounding up: with 40 px rows,
// 410 px gives 10.25, rounded to 10 and kept, while 430 px gives 10.75, rounded to 11 and cut back
// to 10 (400 px).
if (_listrows>_spacelimit/_itemheight) { 
_listrows = _listrows-1.0;
 };
_scrollheight = (int) (_listrows*_itemheight);
mostCurrent._panellistorg.AddView((View)(mostCurrent._scrollview.getObject()),0,mostCurrent._btnlist1.getTop()+mostCurrent._btnlist1.getHeight()+Common.DipToCurrent(5),mostCurrent._lbleditor.getWidth(),_scrollheight);
// The ScrollView has its size only after the queued layout runs, which _visiblerows below depends
// on.
Common.DoEvents();
_visiblerows = (int) ((double)mostCurrent._scrollview.getHeight()/_itemheight);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the user leaves, pending edits are saved and the stored screen state for this activity is
// reset; otherwise the list code and selected row are stored so _activity_resume can bring them
// back.
if (_userclosed) { 
common._themename = "Organizer";
if (_dirty) { 
_savechanges();
Common.ToastMessageShow("Changes saved",false);
 };
statemanager._resetstate(mostCurrent.activityBA,"ArrangeLists");
statemanager._savesettings(mostCurrent.activityBA);
// Finishing here too makes sure no paused instance is kept for reuse.
mostCurrent._activity.Finish();
 }else {
if (_dirty) { 
_savechanges();
Common.ToastMessageShow("Changes saved",false);
 };
statemanager._setsetting(mostCurrent.activityBA,"cList",_listname);
statemanager._setsetting(mostCurrent.activityBA,"cSelected",BA.NumberToString(_selectedpos));
statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"ArrangeLists");
statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
_selecteddevice = common._devicename;
// When no saved screen is restored the receivers list is shown; otherwise the saved list code
// picks the list and the saved row is selected again.
if (!statemanager._restorescreen(mostCurrent.activityBA,mostCurrent._activity,"ArrangeLists",60)) { 
_list_init(0);
_listname = "STB";
if (common._devicename.equals("") == false) { 
_selecteddevice = common._devicename;};
 }else {
if (common._devicename.equals("") == false) { 
_selecteddevice = common._devicename;};
_listname = statemanager._loadstring(mostCurrent.activityBA,"cList","STB");
if ((_listname).equals("STB")) { 
_list_init(0);};
if ((_listname).equals("FAV")) { 
_list_init(1);};
if ((_listname).equals("MAC")) { 
_list_init(2);};
// The position was stored with BA.NumberToString, so it is parsed as a double and then cast, for
// example "3" gives 3.
_selectedpos = (int)(Double.parseDouble(statemanager._loadstring(mostCurrent.activityBA,"cSelected","0")));
try { 
// _list_init has already highlighted row 0; it is reset to the normal color before the saved row
// is selected. A failure in either step is recorded through setLastException instead of
// propagating.
_getlistlabel(0).setColor(_itemcolor);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
try { 
_list_select(_selectedpos);
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
 };
 };
return "";
}
public static String  _btndown_click() throws Exception{
int _selectedtop = 0;
String _temptext = "";
String _temptag = "";
String _tempnum = "";
String _itemtag = "";
String _itemnum = "";
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
// Only rows above the last one can move down; a move sets _dirty and swaps text and original
// index, while each tag's position part stays with its row.
if (_selectedpos<_itemcount-1) { 
_dirty = true;
// swap the selected row with the one below it
_temptext = _getlistlabel(_selectedpos+1).getText();
_temptag = BA.ObjectToString(_getlistlabel(_selectedpos+1).getTag());
// Only the part after "|" travels with the text. With rows A "0|0" and B "1|1", moving A down
// leaves B in row 0 as "0|1" and A in row 1 as "1|0".
_tempnum = _temptag.substring(_temptag.indexOf("|")+1);
_itemtag = BA.ObjectToString(_getlistlabel(_selectedpos).getTag());
_itemnum = _itemtag.substring(_itemtag.indexOf("|")+1);
_getlistlabel(_selectedpos+1).setText(_getlistlabel(_selectedpos).getText());
_getlistlabel(_selectedpos+1).setTag((Object)(BA.NumberToString(_selectedpos+1)+"|"+_itemnum));
_getlistlabel(_selectedpos).setText(_temptext);
_getlistlabel(_selectedpos).setTag((Object)(BA.NumberToString(_selectedpos)+"|"+_tempnum));
_list_select(_selectedpos+1);
// _selectedpos is already the new row here. The offset puts that row at the bottom of the view: 40
// px rows, 10 visible rows and row 12 give 40 * 3 = 120.
_selectedtop = _itemheight*(_selectedpos-(_visiblerows-1));
if (_selectedtop<0) { 
_selectedtop = 0;};
// The offset is capped at the largest scroll (rows beyond the visible count times the row height)
// and applied only if it is further down than the current position, so the view never jumps back.
if (_selectedtop>_itemheight*(_itemcount-_visiblerows)) { 
_selectedtop = _itemheight*(_itemcount-_visiblerows);};
if (_selectedtop>mostCurrent._scrollview.getScrollPosition()) { 
mostCurrent._scrollview.setScrollPosition(_selectedtop);
Common.DoEvents();
 };
 };
return "";
}
/**
 * Pressing the tab of the list already shown does nothing; switching saves pending edits first,
 * because _list_init clears the rows and the dirty flag.
 */
public static String  _btnlist1_click() throws Exception{
if ((_activelist).equals("STB") == false) { 
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
if (_dirty) { 
_savechanges();
Common.ToastMessageShow("Changes saved",false);
 };
// A non-empty device name is copied again so renames and deletes on the receivers list compare
// against the current device.
if (common._devicename.equals("") == false) { 
_selecteddevice = common._devicename;};
_list_init(0);
 };
return "";
}
public static String  _btnlist2_click() throws Exception{
if ((_activelist).equals("FAV") == false) { 
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
if (_dirty) { 
_savechanges();
Common.ToastMessageShow("Changes saved",false);
 };
_list_init(1);
 };
return "";
}
public static String  _btnlist3_click() throws Exception{
if ((_activelist).equals("MAC") == false) { 
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
if (_dirty) { 
_savechanges();
Common.ToastMessageShow("Changes saved",false);
 };
_list_init(2);
 };
return "";
}
public static String  _btnup_click() throws Exception{
int _selectedtop = 0;
String _temptext = "";
String _temptag = "";
String _tempnum = "";
String _itemtag = "";
String _itemnum = "";
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
// Mirror of the down button: only rows below the first can move up, with the same tag swap.
if (_selectedpos>0) { 
_dirty = true;
// swap the selected row with the one above it
_temptext = _getlistlabel(_selectedpos-1).getText();
_temptag = BA.ObjectToString(_getlistlabel(_selectedpos-1).getTag());
_tempnum = _temptag.substring(_temptag.indexOf("|")+1);
_itemtag = BA.ObjectToString(_getlistlabel(_selectedpos).getTag());
_itemnum = _itemtag.substring(_itemtag.indexOf("|")+1);
_getlistlabel(_selectedpos-1).setText(_getlistlabel(_selectedpos).getText());
_getlistlabel(_selectedpos-1).setTag((Object)(BA.NumberToString(_selectedpos-1)+"|"+_itemnum));
_getlistlabel(_selectedpos).setText(_temptext);
_getlistlabel(_selectedpos).setTag((Object)(BA.NumberToString(_selectedpos)+"|"+_tempnum));
_list_select(_selectedpos-1);
// The new row's top edge; the view scrolls back only when that row lies above the visible area,
// for example row 2 with 40 px rows and scroll 160 goes to 80.
_selectedtop = _itemheight*_selectedpos;
if (_selectedtop<0) { 
_selectedtop = 0;};
if (_selectedtop<mostCurrent._scrollview.getScrollPosition()) { 
mostCurrent._scrollview.setScrollPosition(_selectedtop);
Common.DoEvents();
 };
 };
return "";
}
/**
 * Wraps the label at that child index of _listpanel; callers must pass a valid row, since the
 * labels are the only children the list subs add.
 */
public static LabelWrapper  _getlistlabel(int _labelnum) throws Exception{
LabelWrapper _label1 = new LabelWrapper();
_label1.setObject((TextView)(mostCurrent._listpanel.GetView(_labelnum).getObject()));
return _label1;
}
public static String  _globals() throws Exception{
mostCurrent._btnspare = new ButtonWrapper();
mostCurrent._btnup = new ButtonWrapper();
mostCurrent._btndown = new ButtonWrapper();
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._listpanel = new PanelWrapper();
_textcolor = 0;
_textcolor = Colors.White;
_itemheight = 0;
_itemheight = Common.DipToCurrent(40);
_labelheight = 0;
// one pixel row gap lets the panel colour show as a separator
_labelheight = _itemheight-Common.DipToCurrent(1);
_itemcolor = 0;
_itemcolor = Colors.Black;
_dimcolor = 0;
_dimcolor = Colors.DarkGray;
_itemcount = 0;
_itemcount = 0;
_visiblerows = 0;
_selectedpos = 0;
// -1 marks "no selection" for _list_select.
_selectedpos = -1;
_highlightcolor = 0;
_highlightcolor = Colors.Gray;
_labelgravity = 0;
_labelgravity = Gravity.LEFT;
_labelgravity = Gravity.CENTER_VERTICAL;
_textsize = 0f;
_textsize = 20f;
mostCurrent._panellistorg = new PanelWrapper();
_dirty = false;
mostCurrent._btnlist1 = new ButtonWrapper();
mostCurrent._btnlist2 = new ButtonWrapper();
mostCurrent._btnlist3 = new ButtonWrapper();
mostCurrent._lbleditor = new LabelWrapper();
mostCurrent._lbllistempty = new LabelWrapper();
return "";
}
public static String  _lbllist_click() throws Exception{
ConcreteViewWrapper _s = null;
String _tag = "";
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
_s = new ConcreteViewWrapper();
// The sender is the tapped label, and its tag's position part gives the row to highlight.
_s.setObject((View)(Common.Sender(mostCurrent.activityBA)));
// tag is "position|original index"
_tag = BA.ObjectToString(_s.getTag());
// The part before "|" is the current row, kept right by the swaps and shifts.
_list_select((int) (Double.parseDouble(_tag.substring(0,_tag.indexOf("|")))));
return "";
}
public static String  _lbllist_longclick() throws Exception{
ConcreteViewWrapper _s = null;
String _tag = "";
int _index = 0;
int _result = 0;
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
_s = new ConcreteViewWrapper();
_s.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_s.getTag());
_index = (int) (Double.parseDouble(_tag.substring(0,_tag.indexOf("|"))));
// The row is selected before the dialog because _list_delete and _renameitem act on _selectedpos.
_list_select(_index);
// Msgbox2 maps the buttons as Delete to POSITIVE, Cancel to CANCEL and Rename to NEGATIVE, so Back
// (CANCEL) cancels.
_result = Common.Msgbox2("Choose an option...","Edit Item","Delete","Cancel","Rename",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
// Back or Cancel does nothing; Delete and Rename run their subs.
if (_result!=DialogResponse.CANCEL) { 
if (_result==DialogResponse.POSITIVE) { 
_list_delete(_index);
 };
if (_result==DialogResponse.NEGATIVE) { 
_renameitem();
 };
 };
return "";
}
public static String  _list_add(String _text) throws Exception{
LabelWrapper _lbllist = null;
_lbllist = new LabelWrapper();
// Every row shares the "lblList" event prefix, so taps reach _lbllist_click and
// _lbllist_longclick.
_lbllist.Initialize(mostCurrent.activityBA,"lblList");
_lbllist.setText(_text);
_lbllist.setGravity(_labelgravity);
_lbllist.setTextSize(_textsize);
_lbllist.setTextColor(_textcolor);
_lbllist.setColor(_itemcolor);
// At load time the row position and the original index are the same, for example the fourth entry
// gets "3|3".
_lbllist.setTag((Object)(BA.NumberToString(_itemcount)+"|"+BA.NumberToString(_itemcount)));
// Rows are stacked by count, each _labelheight tall inside an _itemheight slot. The panel then
// grows to hold every slot so the ScrollView can scroll through it.
mostCurrent._listpanel.AddView((View)(_lbllist.getObject()),0,_itemheight*_itemcount,mostCurrent._listpanel.getWidth(),_labelheight);
_itemcount++;
mostCurrent._listpanel.setHeight(_itemcount*_itemheight);
Common.DoEvents();
return "";
}
public static String  _list_delete(int _index) throws Exception{
int _result = 0;
int _counter = 0;
String _temptext = "";
String _temptag = "";
String _tempnum = "";
// Nothing is removed unless a row is selected.
if (_selectedpos>=0) { 
// This acts on the selected row, not on the index passed in; the long-click handler selects that
// index first so the two match. The empty Cancel text leaves only Yes and No.
_result = Common.Msgbox2("Remove "+_getlistlabel(_selectedpos).getText()+"?","Confirm","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_dirty = true;
// Deleting the receiver that is the current device clears the device and client names both here
// and in common.
if ((_activelist).equals("STB") && _getlistlabel(_selectedpos).getText().equals(_selecteddevice)) { 
_selecteddevice = "";
common._devicename = "";
common._genieclientname = "";
 };
// shift the following rows up by one
for (_counter = _selectedpos; _counter <= _itemcount-2; _counter++) {
_temptext = _getlistlabel(_counter+1).getText();
_temptag = BA.ObjectToString(_getlistlabel(_counter+1).getTag());
// The original index moves up with the text, so the deleted entry's index leaves the list and
// _savechanges skips that snapshot entry.
_tempnum = _temptag.substring(_temptag.indexOf("|")+1);
_getlistlabel(_counter).setText(_temptext);
_getlistlabel(_counter).setTag((Object)(BA.NumberToString(_counter)+"|"+_tempnum));
if (_counter%2==0) { 
Common.DoEvents();};
 }
// After the shift the last label holds a duplicate, so it is the one removed.
mostCurrent._listpanel.RemoveViewAt(_itemcount-1);
_itemcount--;
if (_itemcount>0) { 
mostCurrent._listpanel.setHeight(_itemcount*_itemheight);
 }else {
// With no rows left the panel keeps one row's height instead of zero.
mostCurrent._listpanel.setHeight(_itemheight);
 };
// If the last row was deleted the selection moves up one: with 5 rows, deleting row 4 leaves 4
// rows and selects row 3.
if (_selectedpos==_itemcount) { 
_selectedpos--;
 };
if (_itemcount>0) { 
_list_select(_selectedpos);
return "";
 };
// An empty list resets the selection, hides the panel, turns off the move buttons and shows the
// empty message for the active list.
_itemcount = 0;
_selectedpos = 0;
mostCurrent._listpanel.setVisible(false);
mostCurrent._btnup.setEnabled(false);
mostCurrent._btndown.setEnabled(false);
switch (BA.switchObjectToInt(_activelist,"STB","FAV","MAC")) {
case 0: {
mostCurrent._lbllistempty.setText("The Receiver list is empty.");
mostCurrent._lbllistempty.setVisible(true);
 break; }
case 1: {
mostCurrent._lbllistempty.setText("The Favorites list is empty.");
mostCurrent._lbllistempty.setVisible(true);
 break; }
case 2: {
mostCurrent._lbllistempty.setText("The Macro list is empty.");
mostCurrent._lbllistempty.setVisible(true);
 break; }
default: {
 break; }
}
;
 };
 };
return "";
}
public static String  _list_init(int _listtype) throws Exception{
int _counter = 0;
int _limit = 0;
common._dtvstb _receiver = null;
common._favorite _favorite = null;
common._macro _macro = null;
// Clearing first resets the row count, dirty flag and active list code; _activelist is set again
// only if the source has entries.
_clearlistview();
mostCurrent._lbllistempty.setVisible(false);
switch (_listtype) {
case 0: {
// The tab of the list being shown is disabled and the other two enabled.
mostCurrent._btnlist1.setEnabled(false);
mostCurrent._btnlist2.setEnabled(true);
mostCurrent._btnlist3.setEnabled(true);
// The snapshot is cleared and refilled in the same order as the labels, so snapshot index i
// matches original index i in the tags.
_receiverlist.Clear();
mostCurrent._lbleditor.setText("List Organizer: Receivers");
_listname = "STB";
if (common._receivers.getSize()!=0) { 
_activelist = "STB";
_limit = common._receivers.getSize()-1;
for (_counter = 0; _counter <= _limit; _counter++) {
_receiver = (common._dtvstb)(common._receivers.Get(_counter));
_list_add(_receiver.aFriendlyName);
_receiverlist.Add((Object)(_receiver));
// DoEvents on every even index keeps the screen responsive while long lists load.
if (_counter%2==0) { 
Common.DoEvents();};
 }
mostCurrent._listpanel.setVisible(true);
 break; }
mostCurrent._lbllistempty.setText("The Receiver list is empty.");
mostCurrent._lbllistempty.setVisible(true);
 break; }
case 1: {
mostCurrent._btnlist1.setEnabled(true);
mostCurrent._btnlist2.setEnabled(false);
mostCurrent._btnlist3.setEnabled(true);
_favoritelist.Clear();
mostCurrent._lbleditor.setText("List Organizer: Favorite Channels");
_listname = "FAV";
if (common._favoritelist.getSize()!=0) { 
_activelist = "FAV";
_limit = common._favoritelist.getSize()-1;
for (_counter = 0; _counter <= _limit; _counter++) {
_favorite = (common._favorite)(common._favoritelist.Get(_counter));
_list_add(_favorite.aName);
_favoritelist.Add((Object)(_favorite));
if (_counter%2==0) { 
Common.DoEvents();};
 }
mostCurrent._listpanel.setVisible(true);
 break; }
mostCurrent._lbllistempty.setText("The Favorites list is empty.");
mostCurrent._lbllistempty.setVisible(true);
 break; }
case 2: {
mostCurrent._btnlist1.setEnabled(true);
mostCurrent._btnlist2.setEnabled(true);
mostCurrent._btnlist3.setEnabled(false);
_macrolist.Clear();
mostCurrent._lbleditor.setText("List Organizer: Macros");
_listname = "MAC";
if (common._macrolist2.getSize()!=0) { 
_activelist = "MAC";
_limit = common._macrolist2.getSize()-1;
for (_counter = 0; _counter <= _limit; _counter++) {
_macro = (common._macro)(common._macrolist2.Get(_counter));
_list_add(_macro.aName);
_macrolist.Add((Object)(_macro));
if (_counter%2==0) { 
Common.DoEvents();};
 }
mostCurrent._listpanel.setVisible(true);
 break; }
mostCurrent._lbllistempty.setText("The Macro list is empty.");
mostCurrent._lbllistempty.setVisible(true);
 break; }
default: {
 break; }
}
;
// The move buttons are on and row 0 is selected only when a non-empty list was loaded.
if ((_activelist).equals("") == false) { 
mostCurrent._btnup.setEnabled(true);
mostCurrent._btndown.setEnabled(true);
_list_select(0);
 }else {
mostCurrent._btnup.setEnabled(false);
mostCurrent._btndown.setEnabled(false);
 };
return "";
}
public static String  _list_select(int _index) throws Exception{
// The old row goes back to the normal color first; this needs _selectedpos to still be a valid row
// or -1.
if (_selectedpos>-1) { 
_getlistlabel(_selectedpos).setColor(_itemcolor);};
_selectedpos = _index;
_getlistlabel(_selectedpos).setColor(_highlightcolor);
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process; the lists are static, so they outlive a recreated activity.
_receiverlist = new List();
_favoritelist = new List();
_macrolist = new List();
_activelist = "";
_listname = "";
_selecteddevice = "";
return "";
}
public static String  _renameitem() throws Exception{
InputDialog _input = null;
int _result = 0;
String _oldname = "";
String _inputstr = "";
String _no_quotes = "";
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
_input = new InputDialog();
_oldname = _getlistlabel(_selectedpos).getText();
_input.setInput(_oldname);
// The third button text is empty, leaving only OK and Cancel.
_result = _input.Show("Please enter a new name.","Rename Item","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null));
if (_result!=DialogResponse.CANCEL) { 
_dirty = true;
_inputstr = _input.getInput();
common._checkeastereggname(mostCurrent.activityBA,_inputstr);
// double quotes are replaced by single quotes
_no_quotes = _inputstr.replace(BA.ObjectToString(Common.Chr(34)),"'");
_getlistlabel(_selectedpos).setText(_no_quotes);
// Renaming the current receiver updates _selecteddevice, so _savechanges can then copy the new
// name to common._devicename.
if ((_activelist).equals("STB") && (_oldname).equals(_selecteddevice)) { 
_selecteddevice = _no_quotes;
 };
 };
return "";
}
public static String  _clearlistview() throws Exception{
// _selectedpos is left at 0, so the next _list_select first resets row 0 to the normal color, the
// first row added after a clear.
_activelist = "";
_dirty = false;
_itemcount = 0;
mostCurrent._listpanel.setVisible(false);
mostCurrent._listpanel.RemoveAllViews();
Common.DoEvents();
_selectedpos = 0;
return "";
}
public static String  _savechanges() throws Exception{
int _counter = 0;
int _limit = 0;
common._dtvstb _temprec = null;
common._dtvstb _oldrec = null;
common._favorite _tempfav = null;
common._macro _tempmac = null;
String _thistag = "";
int _index = 0;
// Each common list is rebuilt in screen order: row text becomes the name, and the other fields
// come from the snapshot entry at the row's original index, so the snapshot must not change
// between _list_init and this call.
if (_itemcount>0) { 
switch (BA.switchObjectToInt(_activelist,"STB","FAV","MAC")) {
case 0: {
common._receivers.Clear();
_limit = _itemcount-1;
for (_counter = 0; _counter <= _limit; _counter++) {
_temprec = new common._dtvstb();
// the part after "|" is the row's index in the original list
_thistag = BA.ObjectToString(_getlistlabel(_counter).getTag());
_index = (int) (Double.parseDouble(_thistag.substring(_thistag.indexOf("|")+1)));
_temprec.aFriendlyName = _getlistlabel(_counter).getText();
_oldrec = (common._dtvstb)(_receiverlist.Get(_index));
_temprec.aIP = _oldrec.aIP;
_temprec.aID = _oldrec.aID;
_temprec.aGenieClientIRPower = _oldrec.aGenieClientIRPower;
common._receivers.Add((Object)(_temprec));
if (_counter%2==0) { 
Common.DoEvents();};
 }
// A non-empty device name that no longer matches _selecteddevice (after a rename) is updated to
// it.
if (common._devicename.equals("") == false) { 
if ((common._devicename).equals(_selecteddevice) == false) { 
common._devicename = _selecteddevice;};
 };
 break; }
case 1: {
common._favoritelist.Clear();
_limit = _itemcount-1;
for (_counter = 0; _counter <= _limit; _counter++) {
_tempfav = new common._favorite();
_thistag = BA.ObjectToString(_getlistlabel(_counter).getTag());
_index = (int) (Double.parseDouble(_thistag.substring(_thistag.indexOf("|")+1)));
_tempfav.aName = _getlistlabel(_counter).getText();
_tempfav.aChannel = ((common._favorite)(_favoritelist.Get(_index))).aChannel;
common._favoritelist.Add((Object)(_tempfav));
if (_counter%2==0) { 
Common.DoEvents();};
 }
 break; }
case 2: {
common._macrolist2.Clear();
_limit = _itemcount-1;
for (_counter = 0; _counter <= _limit; _counter++) {
_tempmac = new common._macro();
_thistag = BA.ObjectToString(_getlistlabel(_counter).getTag());
_index = (int) (Double.parseDouble(_thistag.substring(_thistag.indexOf("|")+1)));
_tempmac.aName = _getlistlabel(_counter).getText();
_tempmac.aCommand = ((common._macro)(_macrolist.Get(_index))).aCommand;
common._macrolist2.Add((Object)(_tempmac));
if (_counter%2==0) { 
Common.DoEvents();};
 }
 break; }
default: {
 break; }
}
;
}else {
// the list is empty: clear the stored list
switch (BA.switchObjectToInt(_activelist,"STB","FAV","MAC")) {
case 0: {
// Saving an empty receivers list also clears the current device and its client settings.
common._receivers.Clear();
common._devicename = "";
common._genieclientname = "";
common._genieclientpin = "";
common._genieclientirpower = 0;
 break; }
case 1: {
common._favoritelist.Clear();
 break; }
case 2: {
common._macrolist2.Clear();
 break; }
default: {
 break; }
}
;
 };
// Every path ends by saving the common data, including when no list is active.
common._savedata(mostCurrent.activityBA,"");
return "";
}
 private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	@Override
	public void run() {
		// Skipped when this activity has paused again or been replaced since the message was
		// posted.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (arrangelists) Resume **");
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
			// Same rule as onKeyUp: null or true means handled, and an unhandled Back finishes the
			// activity.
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
		// The item title is passed as the sender of the click event.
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
			// Fixes the layout parameters at the measured size, so views placed later are sized
			// against a fixed area.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
