/*
 * Shows a scrollable list of receivers and favorite channels as tappable rows, and starts a
 * background fetch that fills in what each one is showing. On first launch the Activity lifecycle
 * methods create one process-wide BA and wait for the first layout pass. They then raise
 * activity_create, activity_resume and other events, which reach the underscore-prefixed static
 * handlers. _refreshdata_click builds header and favorite rows in lists held by common, queues
 * URLs in gd and starts gdservice. The done, fail and callback handlers redraw the rows through
 * _showrows. Tapping a favorite row tunes the selected receiver to that channel and usually closes
 * the screen.
 */
package com.brarivo.directvremote;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class favsguide extends Activity implements B4AActivity{
	/**
	 * Set false in onCreate and true by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * The instance currently on screen. Every static handler reaches its views through it, and
	 * onPause sets it to null.
	 */
	public static favsguide mostCurrent;
	/**
	 * Set in onPause only when the instance is not finishing, so that a later onCreate can finish
	 * the older instance.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Created only on the first creation in the process and reused by every later instance.
	 */
	public static BA processBA;
	static boolean isFirst = true;
	/**
	 * Set to 110 dip by _globals.
	 */
	public static int _rowheight = 0;
	/**
	 * Number of rows added since the last _showrows. It is the vertical slot index for the next
	 * row.
	 */
	public static int _rowcount = 0;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Null means subExists has not been asked yet. The answer is cached for the life of the
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public Common __c = null;
public LabelWrapper _lbltitle = null;
public ButtonWrapper _btnrefresh = null;
public ScrollViewWrapper _svguide = null;
public PanelWrapper _pnlguide = null;

@Override
 public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only the first creation builds the process BA, loads the handler table and records the
        // screen density. Later creations reuse them.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.favsguide");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (favsguide).");
				p.finish();
			}
		}
        // Must run before setContentView, because Android rejects requestFeature once content has
        // been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Clears the previous instance's activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout size is unknown until the first layout pass, so WaitForLayout polls every 5 ms
        // before any event is raised.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brarivo.directvremote", "com.brarivo.directvremote.favsguide");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.favsguide", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this screen's globals, so the fresh view wrappers exist
        // before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (favsguide) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst before it is cleared, so only the very first creation
        // sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event. If another instance became current meanwhile, this
		// one raises no resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (favsguide) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Called through reflection and only on API 11 or later. Any failure is printed
                // rather than thrown.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

@Override
	public void addMenuItem(B4AMenuItem menuItem) {
		// Created lazily. When nothing was added, onCreateOptionsMenu returns false and no menu
		// appears.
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
				        // Applies the show-as-action flag only to items marked addToBar, again
				        // through reflection so older APIs skip it.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in lower
			// case.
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
		return favsguide.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress event is raised from
			// a posted runnable. The handler's result then decides whether the activity finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event synchronously. They fall through to the default
				// handling only when runDirectly returns false.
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
			// A null result from the handler counts as consumed, the same as true.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout runs. In that
        // case no pause event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (favsguide) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on mostCurrent is null, so WaitForLayout and ResumeMessage stop acting until
        // onResume sets it again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly. ResumeMessage drops it if this
        	// instance is no longer current when it runs.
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
                // Looks up initializeProcessGlobals on the package's main class by reflection. Any
                // failure is rethrown unchecked, which aborts the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Data for one row. Initialize sets every string to empty; before it is called the fields are
 * null. LineA and LineB carry brace-delimited tokens that _addrow strips before display.
 */
public static class _guidedata{
public boolean IsInitialized;
public String ChVal;
public String ChValToUse;
public String ChName;
public String LineA;
public String LineB;
public String gShowTitle;
public String gShowEp;
public String gMusicArtist;
public String gMusicSong;
public String gMusicCD;
public String gStartTime;
public String gEndTime;
public String gUniqueID;
public void Initialize() {
IsInitialized = true;
ChVal = "";
ChValToUse = "";
ChName = "";
LineA = "";
LineB = "";
gShowTitle = "";
gShowEp = "";
gMusicArtist = "";
gMusicSong = "";
gMusicCD = "";
gStartTime = "";
gEndTime = "";
gUniqueID = "";
}
@Override
		public String toString() {
			return ChName+" | "+ChVal+" | "+LineA+" | "+LineB;
		}}
/**
 * Builds the header and a scroll view under it. For a 360 px wide activity, the title spans x=10
 * to 245 (width 360-125) and the button spans x=250 to 355 (width 105). The scroll view fills
 * everything below the 50 dip header. The handler ends by refreshing, so every creation starts a
 * fetch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.Black);
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setText((Object)("Mini-Guide"));
mostCurrent._lbltitle.setTextSize((float) (20));
mostCurrent._lbltitle.setTextColor(Colors.White);
mostCurrent._lbltitle.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((View)(mostCurrent._lbltitle.getObject()),Common.DipToCurrent((int) (10)),(int) (0),(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (125))),Common.DipToCurrent((int) (50)));
mostCurrent._btnrefresh.Initialize(mostCurrent.activityBA,"RefreshData");
mostCurrent._btnrefresh.setText((Object)("Refresh"));
mostCurrent._activity.AddView((View)(mostCurrent._btnrefresh.getObject()),(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (105)),Common.DipToCurrent((int) (44)));
mostCurrent._svguide.Initialize(mostCurrent.activityBA,(int) (0));
// Rows go into the scroll view's inner panel. _showrows sets that panel's height so the view can
// scroll.
mostCurrent._pnlguide = mostCurrent._svguide.getPanel();
mostCurrent._pnlguide.setColor(Colors.DarkGray);
mostCurrent._activity.AddView((View)(mostCurrent._svguide.getObject()),(int) (0),Common.DipToCurrent((int) (50)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (50))));
_refreshdata_click();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Redraws from the shared lists, so results that arrived while the screen was paused appear.
_showrows();
return "";
}
/**
 * Adds one label in slot _rowcount and advances the count. Every label uses the event name
 * lblGuide, so any tap goes to _lblguide_click, which reads the tag.
 */
public static String  _addrow(favsguide._guidedata _g,String _tag,int _color) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lblGuide");
// The regex removes tokens such as {B} or {Color2}. For example, "{Color2}News (202){Color2}"
// becomes "News (202)".
_lbl.setText((Object)((_g.LineA+"\n"+_g.LineB).replaceAll("\\{[A-Za-z0-9]+\\}","")));
_lbl.setTextSize((float) (14));
_lbl.setTextColor(Colors.White);
_lbl.setColor(_color);
_lbl.setTag((Object)(_tag));
// Example at density 1: rows are 110 px tall, so the third row (_rowcount 2) sits at y=220 with
// height 109. The one-pixel gap lets the dark gray panel show between rows.
mostCurrent._pnlguide.AddView((View)(_lbl.getObject()),(int) (0),(int) (_rowcount*_rowheight),mostCurrent._pnlguide.getWidth(),(int) (_rowheight-Common.DipToCurrent((int) (1))));
_rowcount = (int) (_rowcount+1);
return "";
}
public static String  _dir_problem() throws Exception{
// Clears the busy flag and the "updating" title so a later refresh is not refused.
common._guidebusy = Common.False;
mostCurrent._lbltitle.setText((Object)("Mini-Guide"));
Common.Msgbox("Android failed to return this app's cache folder when asked for it, so the Mini-Guide can't be retrieved.\n\nUninstalling and reinstalling this app may solve the problem.","Oops!",mostCurrent.activityBA);
return "";
}
/**
 * Runs through initializeGlobals before activity_create, giving each instance new view wrappers
 * and a zero row count.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._btnrefresh = new ButtonWrapper();
mostCurrent._svguide = new ScrollViewWrapper();
mostCurrent._pnlguide = new PanelWrapper();
_rowheight = Common.DipToCurrent((int) (110));
_rowcount = 0;
return "";
}
public static String  _guidejob_done(String _jobname) throws Exception{
// Only the job name "JobNextShow" clears the busy flag and the title; every call redraws the rows.
if ((_jobname).equals("JobNextShow")) { 
common._guidebusy = Common.False;
mostCurrent._lbltitle.setText((Object)("Mini-Guide"));
 };
_showrows();
return "";
}
/**
 * Acts only on favorite rows. Header rows carry "H|" tags and return at once.
 */
public static String  _lblguide_click() throws Exception{
ConcreteViewWrapper _s = null;
String _tag = "";
favsguide._guidedata _g = null;
_s = new ConcreteViewWrapper();
// Sender is the label that raised the click; its tag was set in _showrows.
_s.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_s.getTag());
if (_tag.startsWith("C|")==Common.False) { 
if (true) return "";};
if (common._vibrateduration!=0) { 
common._vibrate(mostCurrent.activityBA,common._vibrateduration);};
// An empty device name means no receiver is selected, so nothing is tuned.
if ((common._devicename).equals("")) { 
Common.Msgbox("No receiver selected!","Mini-Guide",mostCurrent.activityBA);
if (true) return "";};
// The tag's text after "C|" is the index into favoriteitems. For example, "C|3" parses to 3.0,
// becomes 3, and selects the fourth favorite.
_g = (favsguide._guidedata)(common._favoriteitems.Get((int)(Double.parseDouble(_tag.substring((int) (2))))));
common._tunechannel(mostCurrent.activityBA,common._devicename,common._genieclientname,common._genieclientpin,_g.ChVal);
if (common._keepguideopen==1 && common._isfreeversion==Common.False) { 
 }else {
// The screen closes after tuning unless keepguideopen is 1 and the app is not the free version.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Refuses to run while a fetch is in progress. Otherwise it makes sure every shared list exists,
 * empties them, and rebuilds the rows and URL queues from scratch.
 */
public static String  _refreshdata_click() throws Exception{
int _i = 0;
common._dtvstb _stb = null;
common._favorite _fav = null;
favsguide._guidedata _g = null;
common._powerstatus _ps = null;
String _host = "";
String _url = "";
if (common._guidebusy) { 
Common.ToastMessageShow("The Mini-Guide is already being retrieved...",Common.False);
if (true) return "";};
if (!common._headeritems.IsInitialized()) { 
common._headeritems.Initialize();};
if (!common._favoriteitems.IsInitialized()) { 
common._favoriteitems.Initialize();};
if (!common._nowlist.IsInitialized()) { 
common._nowlist.Initialize();};
if (!common._powerstatuslist.IsInitialized()) { 
common._powerstatuslist.Initialize();};
if (!common._nextlist.IsInitialized()) { 
common._nextlist.Initialize();};
if (!common._receivers.IsInitialized()) { 
common._receivers.Initialize();};
if (!common._favoritelist.IsInitialized()) { 
common._favoritelist.Initialize();};
if (!gd._tasklist.IsInitialized()) { 
gd._tasklist.Initialize();};
if (!gd._responsemap.IsInitialized()) { 
gd._responsemap.Initialize();};
gd._tasklist.Clear();
common._headeritems.Clear();
common._favoriteitems.Clear();
common._nowlist.Clear();
common._powerstatuslist.Clear();
common._nextlist.Clear();
// One header row per receiver. When _miniguidecurrentreceiveronly is set, only the receiver whose
// friendly name equals the selected device name is included.
for (_i = 0; _i <= (int) (common._receivers.getSize()-1); _i++) {
_stb = (common._dtvstb)(common._receivers.Get(_i));
if (common._miniguidecurrentreceiveronly && (_stb.aFriendlyName).equals(common._devicename)==Common.False) { 
continue;};
_g = new favsguide._guidedata();
_g.Initialize();
_g.ChName = _stb.aFriendlyName;
_g.LineA = "{BackColor1}{B}  "+_stb.aFriendlyName+"  {B}{BackColor1}";
// An address starting with "ir" in any case gets an explanatory row and no URL.
if (_stb.aIP.toLowerCase().startsWith("ir")) { 
_g.ChValToUse = "IR";
_g.LineB = "{Color1}{B}Current programming not available for IR-controlled receivers.{B}{Color1}";
 }else {
_url = "http://"+_stb.aIP+":8080/tv/getTuned";
if ((_stb.aID).equals("0")==Common.False) { 
_url = _url+"?clientAddr="+_stb.aID;};
_g.ChVal = _url;
_g.LineB = "Retrieving...";
common._nowlist.Add((Object)(_url));
_ps = new common._powerstatus();
_ps.Initialize();
// The power-status URL reuses the tuned URL with its path swapped. It is queued once per distinct
// URL, because receivers sharing an address share one check.
_ps.sUrl = _url.replace("/tv/getTuned","/info/mode");
common._powerstatuslist.Add((Object)(_ps));
if (gd._tasklist.IndexOf((Object)(_ps.sUrl))==-1) { 
gd._tasklist.Add((Object)(_ps.sUrl));};
 };
// Every listed receiver gets a header row, but only non-IR ones add to nowlist and
// powerstatuslist. The indexes of those two lists therefore match each other but not headeritems
// when an IR receiver is present.
common._headeritems.Add((Object)(_g));
}
_host = common._miniguidesource;
if ((_host).equals("") || (_host).equals("0") || (_host).equals("0.0.0.0")) { 
_host = common._genieclientname;};
for (_i = 0; _i <= (int) (common._favoritelist.getSize()-1); _i++) {
_fav = (common._favorite)(common._favoritelist.Get(_i));
_g = new favsguide._guidedata();
_g.Initialize();
_g.ChName = _fav.aName;
_g.ChVal = BA.ObjectToString(_fav.aChannel);
_g.ChValToUse = _g.ChVal;
_g.LineA = "{Color2}"+_fav.aName+" ("+_g.ChVal+"){Color2}";
_g.LineB = "Retrieving...";
// A dotted channel is split at its first dot: "7.1" gives major=7&minor=1, while "202" gives only
// major=202.
if (_g.ChVal.contains(".")) { 
_url = "http://"+_host+":8080/tv/getProgInfo?major="+_g.ChVal.substring((int) (0),_g.ChVal.indexOf("."))+"&minor="+_g.ChVal.substring((int) (_g.ChVal.indexOf(".")+1));
 }else {
_url = "http://"+_host+":8080/tv/getProgInfo?major="+_g.ChVal;
 };
common._nowlist.Add((Object)(_url));
common._favoriteitems.Add((Object)(_g));
_ps = new common._powerstatus();
_ps.Initialize();
// An empty power-status entry per favorite keeps powerstatuslist index-aligned with nowlist.
common._powerstatuslist.Add((Object)(_ps));
}
// Draws the rows at once with "Retrieving..." placeholders before any fetch starts.
_showrows();
// nowlist is empty only when there are no favorites and no non-IR receivers shown. The handler
// then returns without setting the busy flag.
if (common._nowlist.getSize()==0) { 
Common.ToastMessageShow("There are no favorites or receivers to show.",Common.False);
if (true) return "";};
// If any power-status URL was queued, the job runs those first under "STBPowerStatus". Otherwise
// the task list takes every nowlist URL and the job is "JobFavGuide".
gd._jobname = "STBPowerStatus";
if (gd._tasklist.getSize()==0) { 
for (_i = 0; _i <= (int) (common._nowlist.getSize()-1); _i++) {
gd._tasklist.Add(common._nowlist.Get(_i));
}
gd._jobname = "JobFavGuide";
 };
// These names correspond to _url_donenext, _url_failnext and _guidejob_done in this class, which
// is set as the callback module.
gd._donesub = "Url_DoneNext";
gd._failsub = "Url_FailNext";
gd._callbacksub = "GuideJob_Done";
gd._callbackmodule = favsguide.getObject();
gd._jobstarted = Common.True;
gd._jobfinished = Common.False;
// Set only here. It is cleared by _guidejob_done for "JobNextShow" or by _dir_problem.
common._guidebusy = Common.True;
mostCurrent._lbltitle.setText((Object)("Mini-Guide (updating...)"));
Common.CallSubDelayed(processBA,(Object)(gdservice.getObject()),"ProcessStartup");
return "";
}
/**
 * Removes all labels and rebuilds them: headers first, then favorites. The number in each tag is
 * the index within its own list, which is what _lblguide_click relies on.
 */
public static String  _showrows() throws Exception{
int _i = 0;
mostCurrent._pnlguide.RemoveAllViews();
_rowcount = 0;
for (_i = 0; _i <= (int) (common._headeritems.getSize()-1); _i++) {
_addrow((favsguide._guidedata)(common._headeritems.Get(_i)),"H|"+BA.NumberToString(_i),Colors.RGB((int) (0),(int) (40),(int) (100)));
}
for (_i = 0; _i <= (int) (common._favoriteitems.getSize()-1); _i++) {
_addrow((favsguide._guidedata)(common._favoriteitems.Get(_i)),"C|"+BA.NumberToString(_i),Colors.Black);
}
// Example: 2 receivers and 5 favorites with 110 px rows give a 770 px panel.
mostCurrent._pnlguide.setHeight((int) (_rowcount*_rowheight));
return "";
}
public static String  _url_donenext(String _url) throws Exception{
// Redraws after every finished URL, so each result shows as it arrives.
_showrows();
return "";
}
public static String  _url_failnext(String _url) throws Exception{
// Failures redraw too, so the rows reflect whatever state each entry was left in.
_showrows();
return "";
}
 /**
  * Holds only a weak reference, so a queued message does not keep a closed activity alive. It does
  * nothing unless that activity is still current.
  */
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
		BA.LogInfo("** Activity (favsguide) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
	}
 }
	/**
	 * Raises the keypress event. A null or true result consumes the key; a false result for Back
	 * finishes the activity and still reports the key as handled.
	 */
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
 /**
  * Raises "<event>_click" with the item title as sender and always reports the click as handled.
  */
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
	/**
	 * Reposts itself every 5 ms until the layout has a nonzero width. It then pins the layout
	 * params to the measured size and runs afterFirstLayout. It stops early if layout already
	 * finished or no instance is current.
	 */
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
