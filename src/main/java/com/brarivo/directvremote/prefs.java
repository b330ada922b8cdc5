/*
 * Shows and edits the remote's settings screen. On creation it builds a scrolling form from the
 * "Prefs" layout, adds separator lines and fills the spinners. On each resume it copies the values
 * held in the shared common module into the controls. On pause it clamps the numeric fields,
 * copies the controls back into common and saves them. The Activity callbacks drive the B4A
 * runtime: onCreate waits for a first layout pass, then afterFirstLayout raises globals,
 * activity_create and activity_resume, which reach the static underscore methods through
 * processBA. Those static handlers all read their views through mostCurrent, and the static
 * currentScreen tells the back key which overlay to close before the screen finishes.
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
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.QuickAction3D;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class prefs extends Activity implements B4AActivity{
	/**
	 * The instance that onCreate or onResume last made current; every static handler reads its
	 * views through it. onPause sets it to null, so the handlers need it set, which holds from
	 * onResume until the next onPause.
	 */
	public static prefs mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width for the current instance; each onCreate
	 * resets it to false, so a recreated activity waits for its own layout pass again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has run; it decides whether onCreate
	 * builds processBA and is passed to activity_create as firstrun.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built from the application context on the first onCreate, so it
	 * outlives single activity instances; events are raised and subs are looked up through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Entries gathered by addMenuItem before the options menu is built; it stays null when none
     * were added, which makes onCreateOptionsMenu return false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing; a later onCreate finishes it so
     * only one prefs screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the sub lookup so it runs only on the first key; null means not looked up
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public SeekBarWrapper _seekbar1 = null;
    public SpinnerWrapper _spinner2 = null;
    public SpinnerWrapper _spinner3 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button5 = null;
    public ButtonWrapper _button6 = null;
    public ButtonWrapper _button7 = null;
    public ButtonWrapper _btnvoladdon = null;
    public ButtonWrapper _btnqcmd = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkkeepawake = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkshowicon = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkshowonnow = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkshowlabels = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkmacrowindow = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkfavwindow = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkmgstay = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkonnowminiguide = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chknowificheck = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkforceclose = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkagressiveonnow = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkenablevolbuttons = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkshowquickcmd = null;
    public PanelWrapper _panelonnowfrequency = null;
    public EditTextWrapper _txtonnowfrequency = null;
    public PanelWrapper _panelsocial = null;
    public QuickAction3D _acsocial = null;
    public clswheel _qcwheel = null;
    /**
     * Three item lists, one per wheel of the quick command picker, created in _globals and filled
     * by _addcomponentquickcmd.
     */
    public List[] quickCmdLists = null;
    /**
     * Names the overlay on top of the form: "" for none, "NOTES" for the release notes and
     * "QCWHEEL" for the quick command wheel. _handlebackkey uses it to choose what back does, and
     * being static it survives recreation of the activity.
     */
    public static String currentScreen = "";
    public LabelWrapper _lblappinfo = null;
    public LabelWrapper _lblorientation = null;
    public LabelWrapper _lblmacdelaypro = null;
    public LabelWrapper _lblminiguidesource = null;
    public LabelWrapper _lblqcmd = null;
    public EditTextWrapper _etext = null;
    public PanelWrapper _panelnotes = null;
    public PanelWrapper _panelmain = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panel2 = null;
    public PanelWrapper _panel3 = null;
    public PanelWrapper _panelbuttons = null;
    public PanelWrapper _panelmacrodelays = null;
    public EditTextWrapper _txtmajordelay = null;
    public EditTextWrapper _txtminordelay = null;
    public ScrollViewWrapper _scrollview = null;
    public PanelWrapper _panelcontent = null;
    /**
     * Messages cycled by the mystery button; filled on demand by _loaduselessmessages, and rebuilt
     * with each new instance by _globals.
     */
    public List uselessMessages = null;
    /**
     * Position of the next mystery message; static, so it is kept across activity instances while
     * the list itself is per instance.
     */
    public static int _uselessindex = 0;
    public CompoundButtonWrapper.CheckBoxWrapper _chkmgselectedstb = null;
    public CompoundButtonWrapper.CheckBoxWrapper _chkenablevc = null;
    public ButtonWrapper _btnvchelp = null;
    public ButtonWrapper _btnuseless = null;
    public LabelWrapper _lblpowerpress = null;
    public SpinnerWrapper _spinpowerpress = null;
    public httputils2service _httputils2service = null;
    public com.brarivo.directvremote.main _main = null;
    public com.brarivo.directvremote.common _common = null;
    public com.brarivo.directvremote.notificationservice _notificationservice = null;
    public com.brarivo.directvremote.vrservice _vrservice = null;
    public com.brarivo.directvremote.httputilsservice _httputilsservice = null;
    public com.brarivo.directvremote.httputils _httputils = null;
    public com.brarivo.directvremote.macroblasterservice _macroblasterservice = null;
    public com.brarivo.directvremote.macroblaster _macroblaster = null;
    public com.brarivo.directvremote.statemanager _statemanager = null;
    public com.brarivo.directvremote.favsguide _favsguide = null;
    public com.brarivo.directvremote.gdservice _gdservice = null;
    public com.brarivo.directvremote.gd _gd = null;
    public com.brarivo.directvremote.arrangelists _arrangelists = null;
    public com.brarivo.directvremote.remotedesigner _remotedesigner = null;
    public com.brarivo.directvremote.commsstatus _commsstatus = null;
    public com.brarivo.directvremote.killfromnotification _killfromnotification = null;
    public com.brarivo.directvremote.quickvol _quickvol = null;

@Override
		 public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
        // On the first creation in the process the shared runtime is built, this class's event
        // subs are registered, and the display density is given to the layout scaling.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.prefs");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (prefs).");
				p.finish();
			}
		}
		// Must be requested before setContentView; the window gets no title bar.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
				// Drops the weak link to the old activity runtime until afterFirstLayout installs
				// the new one.
				processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// View sizes are unknown until Android has measured the root, so creation continues in
		// WaitForLayout, first run 5 ms from now.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the root has a width, then pins its layout params to the measured
	 * pixel size and continues creation exactly once. It stops when a previous run already
	 * finished or when the activity paused in the meantime (mostCurrent null).
	 */
	private static class WaitForLayout implements Runnable {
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
	/**
	 * Runs the create and resume events once the root has a size; a stale instance that is no
	 * longer mostCurrent does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brarivo.directvremote", "com.brarivo.directvremote.prefs");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering so the views added by activity_create get ids from the start.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the shell is told about the creation first and the activity wrapper is
        // reattached for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.prefs", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then per-instance globals that create fresh view
        // wrappers, then activity_create that loads the layout and fills them, then resume.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (prefs) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the first run of the process sees firstrun true.
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (prefs) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; it makes
        // Android ask for the menu again, now with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only collects the entry; real menu items are made from the list in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		// Each entry gets a listener that raises "<eventname>_click", with the name lower-cased,
		// when picked.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; setShowAsAction exists only from API
                    // 11, hence the reflective call and the caught exception.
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
       // The event is raised only when the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The item's title is passed as the event sender, and the click is always reported as
		// handled.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Gives runtime calls such as CallSubDelayed this class, so they can find its static subs.
     */
    public static Class<?> getObject() {
		return prefs.class;
	}
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		{
			// Keys go to activity_keypress only when that sub exists. On API 18 and above the back
			// key is posted to the handler and reported as handled at once, with the event raised
			// later by HandleKeyDelayed; other keys raise the sub inline and fall back to default
			// handling only when it returns false.
			if (onKeySubExist == null)
				onKeySubExist = processBA.subExists("activity_keypress");
			if (onKeySubExist) {
				if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed hke = new HandleKeyDelayed();
					hke.kc = keyCode;
					BA.handler.post(hke);
					return true;
				}
				else {
					boolean res = new HandleKeyDelayed().runDirectly(keyCode);
					if (res)
						return true;
                }
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	public boolean onKeyUp(final int keyCode, KeyEvent event) {
		// A null or true result from activity_keyup consumes the key; false lets the system handle
		// it.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout created _activity raises no pause event, since
        // activity_pause would read views that do not exist yet.
        if (_activity == null)
            return;
		// Open message boxes are closed before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (prefs) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing becomes the userclosed argument of _activity_pause, which saves the settings
        // and, when true, finishes.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers see no current instance until onResume sets it again.
        mostCurrent = null;
		// Only an instance that is not finishing is remembered, so a later onCreate can finish
		// this leftover.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, whichever instance it pointed at.
		previousOne = null;
	}
   @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation activityBA is still null and resume is raised by afterFirstLayout
        // instead; afterwards it is raised through a posted ResumeMessage, not inline.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
}
        /**
         * Holds the activity weakly so a queued message does not keep a destroyed instance alive,
         * and raises activity_resume only if that activity is still mostCurrent when the message
         * runs.
         */
        private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (prefs) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go straight to processBA; super is not called.
		processBA.onActivityResult(requestCode, resultCode, data);
    }
	/**
	 * Raises the globals event, which runs _globals and gives this instance new view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Finds the main class by package name and invokes its process globals reflectively; any
	 * failure is rethrown unchecked, which stops the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Runnable form used for the posted back key; runDirectly holds the logic.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress, where null or true means handled. A false result for back
		 * makes the activity finish itself; a false result for any other key returns false so
		 * onKeyDown falls through to the default.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
public static String  _acmore_dismiss() throws Exception{
return "";
}
/**
 * Handles a pick from the popup built by _addcomponentsocial, whose items were added in order 0,
 * 1, 2. Each case asks for confirmation in a modal dialog and opens the browser for any answer
 * other than Cancel; other indices do nothing.
 */
public static String  _acsocial_click(int _index,int _itemid) throws Exception{
switch (_index) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Visit the Brightwave Apps FAQs?\n\nFind answers to common questions and issues with the app.","Website","Yes","Cancel","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA) != DialogResponse.CANCEL) {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.brightwave.example/faq/index.php?action=show&cat=1")));
}
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Visit the Brightwave Apps YouTube Channel?\n\nWatch videos demonstrating the main app, Volume plugin and Shortcut addon.","YouTube","Yes","Cancel","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA) != DialogResponse.CANCEL) {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
}
 break; }
case 2: {
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Visit Brightwave Apps on Google Groups?\n\nProvides a public forum where users can communicate directly with the developer as well as with each other.\n\nYou can still send an email directly to the developer for personal one-on-one help using the 'Email Developer' button below.","Google Groups","Yes","Cancel","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA) != DialogResponse.CANCEL) {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://groups.google.com/forum/?fromgroups#!forum/brightwave-apps")));
}
 break; }
}
;
return "";
}
/**
 * Prepares shared state before the form is built: it initializes the lists in common, loads prefs
 * when needed, clears currentScreen on the first run and may start the network checks, then builds
 * the form.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
// The macro and favourite lists are checked only inside this block, that is, only when the
// receiver list was not initialized yet.
if (mostCurrent._common._receivers.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._common._receivers.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._common._receivers.Initialize();
 };
if (mostCurrent._common._macrolist2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._common._macrolist2.Initialize();
 };
if (mostCurrent._common._favoritelist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._common._favoritelist.Initialize();
 };
 };
// Prefs are loaded here only while the mini-guide source is still empty; _activity_resume loads
// them again in any case.
if ((mostCurrent._common._miniguidesource).equals("")) { 
mostCurrent._common._loadprefs(mostCurrent.activityBA,"");
 };
// Lets pending UI messages run before the form is built.
anywheresoftware.b4a.keywords.Common.DoEvents();
// On the first create of the process no overlay can be open, so currentScreen starts blank.
if (_firstrun) { 
currentScreen = "";
 };
// With haptic feedback off and no device IP known, WiFi fallback is switched on and the server
// socket and WiFi check are started through common.
if (mostCurrent._common._hapticfeedback==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._common._deviceip).equals("")) { 
mostCurrent._common._iswififallback = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._common._initserversocket(mostCurrent.activityBA);
mostCurrent._common._checkwificonnection(mostCurrent.activityBA);
 };
_activity_init();
return "";
}
/**
 * Builds the form: sizes the scroll view, loads the "Prefs" layout into it, draws separator lines,
 * fills the spinners, stacks and centers the panels, and sets the enabled states, texts and hints.
 */
public static String  _activity_init() throws Exception{
Phone _phone1 = null;
int _panelheight = 0;
int _labelthickness = 0;
com.brarivo.directvremote.common._dtvstb _rcvnode = null;
LabelWrapper _lblborder = null;
LabelWrapper _lblborder2 = null;
LabelWrapper _lblborder5 = null;
LabelWrapper _lblborder6 = null;
LabelWrapper _lblborder7 = null;
LabelWrapper _lblborder8 = null;
LabelWrapper _lblborder9 = null;
LabelWrapper _lblborder10 = null;
LabelWrapper _lblborder10voice = null;
LabelWrapper _lblborder11 = null;
LabelWrapper _lblborder12 = null;
LabelWrapper _lblborder13 = null;
LabelWrapper _lblborder14 = null;
LabelWrapper _lblborder15 = null;
LabelWrapper _lblborder16 = null;
LabelWrapper _lblborder17 = null;
LabelWrapper _lblborder18 = null;
LabelWrapper _lblborder20 = null;
LabelWrapper _lblborder21 = null;
LabelWrapper _lblborder22 = null;
_phone1 = new anywheresoftware.b4a.phone.Phone();
_panelheight = 0;
// On the "blaze" product (main sets _productname from Phone.getProduct) the scroll view height is a
// fixed pixel value: 924 when taller than wide, otherwise 500. These values are not dip-converted.
// Other devices use the full activity height.
if ((mostCurrent._common._productname).equals("blaze")) { 
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_panelheight = (int) (924);
 }else {
_panelheight = (int) (500);
 };
 }else {
_panelheight = mostCurrent._activity.getHeight();
 };
// Starting inner height of the scroll view, 1030 dip when taller than wide and 960 otherwise; it
// is replaced further down by the computed form height.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1030)));
 }else {
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (960)));
 };
// The scroll view spans the full activity width (100%x) and the height chosen above.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panelheight);
mostCurrent._panelcontent = mostCurrent._scrollview.getPanel();
mostCurrent._panelcontent.setColor(Colors.Black);
// The panels and controls used below come from this layout, so every step after it depends on the
// load.
mostCurrent._panelcontent.LoadLayout("Prefs",mostCurrent.activityBA);
// Passing True shows the social panel and builds its popup with icons.
_addcomponentsocial(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblappinfo.setText((Object)(mostCurrent._common._appinfo));
// One dip converted to pixels for the device, so the lines keep the same visual thickness.
_labelthickness = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// thin light-gray separator lines below each settings row
_lblborder = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder.Initialize(mostCurrent.activityBA,"");
_lblborder.setColor(-3355444);
// The first line sits 30 dip below the seek bar (25 + 5), the others only 5 dip below their
// control. At density 1 with the seek bar at top 40 and 30 high, the line lands at 40 + 30 + 25 +
// 5 = 100 px.
mostCurrent._panel1.AddView((android.view.View)(_lblborder.getObject()),(int) (0),(int) ((mostCurrent._seekbar1.getTop()+mostCurrent._seekbar1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder2.Initialize(mostCurrent.activityBA,"");
_lblborder2.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder2.getObject()),(int) (0),(int) ((mostCurrent._spinner2.getTop()+mostCurrent._spinner2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder5.Initialize(mostCurrent.activityBA,"");
_lblborder5.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder5.getObject()),(int) (0),(int) ((mostCurrent._spinpowerpress.getTop()+mostCurrent._spinpowerpress.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder6.Initialize(mostCurrent.activityBA,"");
_lblborder6.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder6.getObject()),(int) (0),(int) ((mostCurrent._chkforceclose.getTop()+mostCurrent._chkforceclose.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder7 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder7.Initialize(mostCurrent.activityBA,"");
_lblborder7.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder7.getObject()),(int) (0),(int) ((mostCurrent._chknowificheck.getTop()+mostCurrent._chknowificheck.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder8 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder8.Initialize(mostCurrent.activityBA,"");
_lblborder8.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder8.getObject()),(int) (0),(int) ((mostCurrent._chkkeepawake.getTop()+mostCurrent._chkkeepawake.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder9 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder9.Initialize(mostCurrent.activityBA,"");
_lblborder9.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder9.getObject()),(int) (0),(int) ((mostCurrent._chkshowlabels.getTop()+mostCurrent._chkshowlabels.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder10 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder10.Initialize(mostCurrent.activityBA,"");
_lblborder10.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder10.getObject()),(int) (0),(int) ((mostCurrent._chkenablevolbuttons.getTop()+mostCurrent._chkenablevolbuttons.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder10voice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder10voice.Initialize(mostCurrent.activityBA,"");
_lblborder10voice.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder10voice.getObject()),(int) (0),(int) ((mostCurrent._chkenablevc.getTop()+mostCurrent._chkenablevc.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder11 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder11.Initialize(mostCurrent.activityBA,"");
_lblborder11.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder11.getObject()),(int) (0),(int) ((mostCurrent._chkfavwindow.getTop()+mostCurrent._chkfavwindow.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder12 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder12.Initialize(mostCurrent.activityBA,"");
_lblborder12.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder12.getObject()),(int) (0),(int) ((mostCurrent._chkmacrowindow.getTop()+mostCurrent._chkmacrowindow.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder13 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder13.Initialize(mostCurrent.activityBA,"");
_lblborder13.setColor(-3355444);
mostCurrent._panel1.AddView((android.view.View)(_lblborder13.getObject()),(int) (0),(int) ((mostCurrent._panelmacrodelays.getTop()+mostCurrent._panelmacrodelays.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder14 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder14.Initialize(mostCurrent.activityBA,"");
_lblborder14.setColor(-3355444);
mostCurrent._panel2.AddView((android.view.View)(_lblborder14.getObject()),(int) (0),(int) ((mostCurrent._chkshowicon.getTop()+mostCurrent._chkshowicon.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder15 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder15.Initialize(mostCurrent.activityBA,"");
_lblborder15.setColor(-3355444);
mostCurrent._panel2.AddView((android.view.View)(_lblborder15.getObject()),(int) (0),(int) ((mostCurrent._panelonnowfrequency.getTop()+mostCurrent._panelonnowfrequency.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder16 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder16.Initialize(mostCurrent.activityBA,"");
_lblborder16.setColor(-3355444);
mostCurrent._panel2.AddView((android.view.View)(_lblborder16.getObject()),(int) (0),(int) ((mostCurrent._chkagressiveonnow.getTop()+mostCurrent._chkagressiveonnow.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder17 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder17.Initialize(mostCurrent.activityBA,"");
_lblborder17.setColor(-3355444);
mostCurrent._panel2.AddView((android.view.View)(_lblborder17.getObject()),(int) (0),(int) ((mostCurrent._lblqcmd.getTop()+mostCurrent._lblqcmd.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder18 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder18.Initialize(mostCurrent.activityBA,"");
_lblborder18.setColor(-3355444);
mostCurrent._panel3.AddView((android.view.View)(_lblborder18.getObject()),(int) (0),(int) ((mostCurrent._chkonnowminiguide.getTop()+mostCurrent._chkonnowminiguide.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder20 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder20.Initialize(mostCurrent.activityBA,"");
_lblborder20.setColor(-3355444);
mostCurrent._panel3.AddView((android.view.View)(_lblborder20.getObject()),(int) (0),(int) ((mostCurrent._chkmgselectedstb.getTop()+mostCurrent._chkmgselectedstb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder21 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder21.Initialize(mostCurrent.activityBA,"");
_lblborder21.setColor(-3355444);
mostCurrent._panel3.AddView((android.view.View)(_lblborder21.getObject()),(int) (0),(int) ((mostCurrent._chkmgstay.getTop()+mostCurrent._chkmgstay.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
_lblborder22 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblborder22.Initialize(mostCurrent.activityBA,"");
_lblborder22.setColor(-3355444);
mostCurrent._panel3.AddView((android.view.View)(_lblborder22.getObject()),(int) (0),(int) ((mostCurrent._spinner3.getTop()+mostCurrent._spinner3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),mostCurrent._activity.getWidth(),_labelthickness);
// Spinner rows are in a fixed order that _activity_pause and _activity_resume map to stored
// numbers by position, so reordering them changes what the saved settings mean.
mostCurrent._spinner2.Clear();
mostCurrent._spinner2.Add("Auto");
mostCurrent._spinner2.Add("Portrait");
mostCurrent._spinner2.Add("Landscape");
// Rows 0 to 4 correspond to stored power button options 0 to 4.
mostCurrent._spinpowerpress.Clear();
mostCurrent._spinpowerpress.Add("DirecTV & TV/AVR (default)");
mostCurrent._spinpowerpress.Add("DirecTV only");
mostCurrent._spinpowerpress.Add("TV/AVR only");
mostCurrent._spinpowerpress.Add("Multiple networked DirecTV");
mostCurrent._spinpowerpress.Add("Always prompt (like long press)");
mostCurrent._spinner3.Clear();
// An uninitialized or empty receiver list leaves only row 0.
if (mostCurrent._common._receivers.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._spinner3.Add("(Currently selected)");
 }else if(mostCurrent._common._receivers.getSize()==0) { 
mostCurrent._spinner3.Add("(Currently selected)");
 }else {
mostCurrent._spinner3.Add("(Currently selected)");
_rcvnode = new com.brarivo.directvremote.common._dtvstb();
{
final int step255 = 1;
final int limit255 = (int) (mostCurrent._common._receivers.getSize()-1);
// Visits each receiver from index 0 to size minus 1 with a fixed step of 1.
for (int i = (int) (0); (step255 > 0 && i <= limit255) || (step255 < 0 && i >= limit255); i = ((int)(0 + i + step255)) ) {
_rcvnode = (com.brarivo.directvremote.common._dtvstb)(mostCurrent._common._receivers.Get(i));
// IR-only receivers cannot serve as a Mini-Guide data source
if (_rcvnode.aIP.toUpperCase().contains("IR")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._spinner3.Add(_rcvnode.aFriendlyName+" ("+_rcvnode.aIP+")");
 };
 }
};
 };
mostCurrent._panelmain.setLeft((int) (0));
mostCurrent._panelmain.setTop((int) (0));
// Form height is a 60 dip header, the three panels and the buttons panel, plus 10 dip at the
// bottom. At density 2 with panels of 400, 300, 200 and 150 px this gives 120 + 1050 + 20 = 1190
// px.
mostCurrent._panelmain.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+mostCurrent._panel1.getHeight()+mostCurrent._panel2.getHeight()+mostCurrent._panel3.getHeight()+mostCurrent._panelbuttons.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// A form narrower than the screen is centered: with an activity 1080 px wide and a form 720 px
// wide, left = 540 - 360 = 180.
if (mostCurrent._panelmain.getWidth()<mostCurrent._activity.getWidth()) { 
mostCurrent._panelmain.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._panelmain.getWidth()/(double)2));
 };
// The form is centered vertically only when shorter than the scroll view height; otherwise its top
// stays 0 and the content scrolls.
if (mostCurrent._panelmain.getHeight()<_panelheight) { 
mostCurrent._panelmain.setTop((int) (_panelheight/(double)2-mostCurrent._panelmain.getHeight()/(double)2));
 };
// The scroll content reaches the form's bottom, replacing the initial 1030/960 dip height.
mostCurrent._panelcontent.setHeight(mostCurrent._panelmain.getTop()+mostCurrent._panelmain.getHeight());
// The panels are stacked under the 60 dip header, each starting at the bottom of the previous one
// and taking the form's full width.
mostCurrent._panel1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._panel1.setLeft((int) (0));
mostCurrent._panel1.setWidth(mostCurrent._panelmain.getWidth());
mostCurrent._panel2.setTop(mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight());
mostCurrent._panel2.setLeft((int) (0));
mostCurrent._panel2.setWidth(mostCurrent._panelmain.getWidth());
mostCurrent._panel3.setTop(mostCurrent._panel2.getTop()+mostCurrent._panel2.getHeight());
mostCurrent._panel3.setLeft((int) (0));
mostCurrent._panel3.setWidth(mostCurrent._panelmain.getWidth());
mostCurrent._panelbuttons.setTop(mostCurrent._panel3.getTop()+mostCurrent._panel3.getHeight());
mostCurrent._panelbuttons.setLeft((int) (0));
mostCurrent._panelbuttons.setWidth(mostCurrent._panelmain.getWidth());
// These options, labelled PRO, are disabled here without any version check; of them only the
// aggressive On Now box is re-enabled later, by _addcomponentcontrolenable when _isfreeversion is
// false.
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblorientation.setText((Object)("Orientation (PRO)"));
mostCurrent._spinner3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinpowerpress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpowerpress.setText((Object)("Power Button - normal/short press (PRO):"));
mostCurrent._chkkeepawake.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkkeepawake.setText((Object)("Keep device awake on main screens (PRO)"));
mostCurrent._chkmacrowindow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkmacrowindow.setText((Object)("Keep Macro list open after executing (PRO)"));
mostCurrent._chkfavwindow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkfavwindow.setText((Object)("Keep Favorite list open after tuning (PRO)"));
mostCurrent._chkmgstay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkmgstay.setText((Object)("Keep Mini-Guide open after tuning (PRO)"));
mostCurrent._chkonnowminiguide.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkonnowminiguide.setText((Object)("On Now goes straight to Mini-Guide (PRO)"));
mostCurrent._chkmgselectedstb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkmgselectedstb.setText((Object)("Only show current receiver in Mini-Guide (PRO)"));
mostCurrent._chkagressiveonnow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkagressiveonnow.setText((Object)("Scan continuously for channel changes even when app is not active (PRO)"));
mostCurrent._chkshowquickcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkshowquickcmd.setText((Object)("Show Quick Command Notification (PRO)"));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
mostCurrent._lblmacdelaypro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmajordelay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtminordelay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblminiguidesource.setText((Object)("Mini-Guide data source [network only]  (PRO)"));
// Below API 16 the quick command option carries its own label text and stays disabled.
if (mostCurrent._common._apilevel<16) { 
mostCurrent._chkshowquickcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkshowquickcmd.setText((Object)("Show Quick Command Notification (API 16+)"));
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// The volume plugin box and button stay enabled in every case.
mostCurrent._chkenablevolbuttons.setText((Object)("Hide TV/AVR buttons if Volume Plugin is not installed"));
mostCurrent._chkenablevolbuttons.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnvoladdon.setText((Object)("Vol Plugin"));
mostCurrent._btnvoladdon.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Numeric keyboards for the three number fields; the validators parse their text with
// Double.parseDouble and so need digits there.
mostCurrent._txtmajordelay.setInputType(mostCurrent._txtmajordelay.INPUT_TYPE_NUMBERS);
mostCurrent._txtminordelay.setInputType(mostCurrent._txtminordelay.INPUT_TYPE_NUMBERS);
mostCurrent._txtonnowfrequency.setInputType(mostCurrent._txtonnowfrequency.INPUT_TYPE_NUMBERS);
mostCurrent._txtmajordelay.setHint("Ex: 2500");
mostCurrent._txtminordelay.setHint("Ex: 1800");
mostCurrent._txtonnowfrequency.setHint("Ex: 10");
// Set up last, after the layout and _activity exist, because the wheel is attached to the
// activity's view.
_addcomponentquickcmd();
return "";
}
/**
 * Back is handled later through CallSubDelayed, so _handlebackkey runs after the key event has
 * returned; returning True keeps HandleKeyDelayed from finishing the activity. Every other key
 * returns False and gets default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,getObject(),"HandleBackKey");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Must run first, so the parses below read clamped, non-empty numbers instead of raw field text.
_validatetxtboxes();
mostCurrent._common._currentpage = "Prefs";
// The slider is the key-press vibration length that the remote's keys use.
mostCurrent._common._vibrateduration = mostCurrent._seekbar1.getValue();
mostCurrent._common._macromajordelay = (int)(Double.parseDouble(mostCurrent._txtmajordelay.getText()));
mostCurrent._common._macrominordelay = (int)(Double.parseDouble(mostCurrent._txtminordelay.getText()));
mostCurrent._common._keepawake = mostCurrent._chkkeepawake.getChecked();
mostCurrent._common._hidenoaddonv = mostCurrent._chkenablevolbuttons.getChecked();
mostCurrent._common._onnowaggressive = mostCurrent._chkagressiveonnow.getChecked();
mostCurrent._common._killonexit = mostCurrent._chkforceclose.getChecked();
mostCurrent._common._nowificheck = mostCurrent._chknowificheck.getChecked();
// The fallback flag simply mirrors the no-WiFi-check box on every pause.
mostCurrent._common._iswififallback = mostCurrent._chknowificheck.getChecked();
// Discovery is marked inactive on every pause.
mostCurrent._common._discoveryactive = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._common._notificationicon = mostCurrent._chkshowicon.getChecked();
mostCurrent._common._onnownotification = mostCurrent._chkshowonnow.getChecked();
mostCurrent._common._notificationupdatefrequency = (int)(Double.parseDouble(mostCurrent._txtonnowfrequency.getText()));
mostCurrent._common._showquickcmd = mostCurrent._chkshowquickcmd.getChecked();
// These four options are stored as 1 or 0 rather than as booleans, and _activity_resume compares
// them with 1.
if (mostCurrent._chkmacrowindow.getChecked()) { 
mostCurrent._common._keepmacrolistopen = (int) (1);
 }else {
mostCurrent._common._keepmacrolistopen = (int) (0);
 };
if (mostCurrent._chkfavwindow.getChecked()) { 
mostCurrent._common._keepfavlistopen = (int) (1);
 }else {
mostCurrent._common._keepfavlistopen = (int) (0);
 };
if (mostCurrent._chkmgstay.getChecked()) { 
mostCurrent._common._keepguideopen = (int) (1);
 }else {
mostCurrent._common._keepguideopen = (int) (0);
 };
if (mostCurrent._chkshowlabels.getChecked()) { 
mostCurrent._common._rgyblabels = (int) (1);
 }else {
mostCurrent._common._rgyblabels = (int) (0);
 };
mostCurrent._common._onnowminiguide = mostCurrent._chkonnowminiguide.getChecked();
mostCurrent._common._miniguidecurrentreceiveronly = mostCurrent._chkmgselectedstb.getChecked();
mostCurrent._common._voicecontrol = mostCurrent._chkenablevc.getChecked();
// switchObjectToInt returns the position of the match among (-1, 0, 1, 2): no selection (-1) and
// Auto (0) both store 0, Portrait stores 1 and Landscape stores 2.
switch (BA.switchObjectToInt(mostCurrent._spinner2.getSelectedIndex(),(int) (-1),(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._common._orientation = (int) (0);
 break; }
case 1: {
mostCurrent._common._orientation = (int) (0);
 break; }
case 2: {
mostCurrent._common._orientation = (int) (1);
 break; }
case 3: {
mostCurrent._common._orientation = (int) (2);
 break; }
}
;
// Same pattern: no selection and row 0 both store 0, and row n stores n for n from 1 to 4.
switch (BA.switchObjectToInt(mostCurrent._spinpowerpress.getSelectedIndex(),(int) (-1),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._common._powerbuttonoption = (int) (0);
 break; }
case 1: {
mostCurrent._common._powerbuttonoption = (int) (0);
 break; }
case 2: {
mostCurrent._common._powerbuttonoption = (int) (1);
 break; }
case 3: {
mostCurrent._common._powerbuttonoption = (int) (2);
 break; }
case 4: {
mostCurrent._common._powerbuttonoption = (int) (3);
 break; }
case 5: {
mostCurrent._common._powerbuttonoption = (int) (4);
 break; }
}
;
switch (BA.switchObjectToInt(mostCurrent._spinner3.getSelectedIndex(),(int) (0))) {
case 0: {
mostCurrent._common._miniguidesource = "0.0.0.0";
 break; }
default: {
// the receiver's IP is the text between the last parentheses of the item
mostCurrent._common._miniguidesource = mostCurrent._spinner3.getSelectedItem().substring(mostCurrent._spinner3.getSelectedItem().lastIndexOf("(")+1,mostCurrent._spinner3.getSelectedItem().lastIndexOf(")"));
 break; }
}
;
// The " | " display separators become single spaces for storage, so "Guide | Menu" is stored as
// "Guide Menu".
mostCurrent._common._quickcommands = mostCurrent._lblqcmd.getText().replace(" | "," ");
// Saved before a possible finish, so closing the screen keeps the edits.
mostCurrent._common._saveprefs(mostCurrent.activityBA,"");
if (_userclosed) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Reloads the stored settings on each resume and pushes them into the controls, the reverse of
 * _activity_pause, then reapplies the enable rules.
 */
public static String  _activity_resume() throws Exception{
int _mgstbrow = 0;
int _mgstbmatch = 0;
mostCurrent._common._loadprefs(mostCurrent.activityBA,"");
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._seekbar1.setValue(mostCurrent._common._vibrateduration);
mostCurrent._txtmajordelay.setText((Object)(mostCurrent._common._macromajordelay));
mostCurrent._txtminordelay.setText((Object)(mostCurrent._common._macrominordelay));
mostCurrent._chkenablevolbuttons.setChecked(mostCurrent._common._hidenoaddonv);
mostCurrent._chkagressiveonnow.setChecked(mostCurrent._common._onnowaggressive);
mostCurrent._chkforceclose.setChecked(mostCurrent._common._killonexit);
mostCurrent._chknowificheck.setChecked(mostCurrent._common._nowificheck);
mostCurrent._chkkeepawake.setChecked(mostCurrent._common._keepawake);
mostCurrent._chkshowicon.setChecked(mostCurrent._common._notificationicon);
mostCurrent._chkshowonnow.setChecked(mostCurrent._common._onnownotification);
mostCurrent._txtonnowfrequency.setText((Object)(mostCurrent._common._notificationupdatefrequency));
mostCurrent._chkmgselectedstb.setChecked(mostCurrent._common._miniguidecurrentreceiveronly);
mostCurrent._chkenablevc.setChecked(mostCurrent._common._voicecontrol);
mostCurrent._chkshowquickcmd.setChecked(mostCurrent._common._showquickcmd);
// Spaces become " | " for display, so a stored "Guide Menu" shows as "Guide | Menu".
mostCurrent._lblqcmd.setText((Object)(mostCurrent._common._quickcommands.replace(" "," | ")));
// Run here after the boxes it reads have been set, and run again at the end.
_addcomponentcontrolenable();
if (mostCurrent._common._keepmacrolistopen==1) { 
mostCurrent._chkmacrowindow.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkmacrowindow.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._keepfavlistopen==1) { 
mostCurrent._chkfavwindow.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkfavwindow.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._keepguideopen==1) { 
mostCurrent._chkmgstay.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkmgstay.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._rgyblabels==1) { 
mostCurrent._chkshowlabels.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkshowlabels.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._chkonnowminiguide.setChecked(mostCurrent._common._onnowminiguide);
// Stored orientations 0, 1 and 2 select the same row; any other value leaves the selection as it
// is.
switch (BA.switchObjectToInt(mostCurrent._common._orientation,(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._spinner2.setSelectedIndex((int) (0));
 break; }
case 1: {
mostCurrent._spinner2.setSelectedIndex((int) (1));
 break; }
case 2: {
mostCurrent._spinner2.setSelectedIndex((int) (2));
 break; }
}
;
// Stored options 0 to 4 select the same row; any other value leaves the selection as it is.
switch (BA.switchObjectToInt(mostCurrent._common._powerbuttonoption,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._spinpowerpress.setSelectedIndex((int) (0));
 break; }
case 1: {
mostCurrent._spinpowerpress.setSelectedIndex((int) (1));
 break; }
case 2: {
mostCurrent._spinpowerpress.setSelectedIndex((int) (2));
 break; }
case 3: {
mostCurrent._spinpowerpress.setSelectedIndex((int) (3));
 break; }
case 4: {
mostCurrent._spinpowerpress.setSelectedIndex((int) (4));
 break; }
}
;
if (mostCurrent._common._miniguidesource.equals("0.0.0.0")==anywheresoftware.b4a.keywords.Common.False) { 
_mgstbrow = (int) (0);
_mgstbmatch = (int) (0);
{
final int step169 = 1;
final int limit169 = (int) (mostCurrent._spinner3.getSize()-1);
_mgstbrow = (int) (0) ;
for (;(step169 > 0 && _mgstbrow <= limit169) || (step169 < 0 && _mgstbrow >= limit169) ;_mgstbrow = ((int)(0 + _mgstbrow + step169))  ) {
if (mostCurrent._spinner3.GetItem(_mgstbrow).contains(mostCurrent._common._miniguidesource)) { 
_mgstbmatch = _mgstbrow;
 };
 }
};
mostCurrent._spinner3.setSelectedIndex(_mgstbmatch);
if (mostCurrent._common._miniguidesource.equals("0.0.0.0")==anywheresoftware.b4a.keywords.Common.False && _mgstbmatch==0) { 
mostCurrent._common._miniguidesource = "0.0.0.0";
if (mostCurrent._common._isfreeversion==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("The Mini-Guide Source IP was not found in your list of receivers.\nThis option has been reset to the default (use current receiver).",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
mostCurrent._spinner3.setSelectedIndex((int) (0));
 };
_addcomponentcontrolenable();
// After recreation the notes panel wrapper is new and uninitialized, so notes that were open
// before are loaded and shown again.
if ((currentScreen).equals("NOTES") && mostCurrent._panelnotes.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lblappinfo_click();
 };
return "";
}
/**
 * Marks the wheel as open so back dismisses it, then hands clswheel the label and its text with
 * spaces in place of " | ".
 */
public static String  _btnqcmd_click() throws Exception{
currentScreen = "QCWHEEL";
mostCurrent._qcwheel._setactiveindicesfrompipestring(" ");
mostCurrent._qcwheel._updatecaption(mostCurrent._lblqcmd.getObject(),mostCurrent._lblqcmd.getText().replace(" | "," "));
return "";
}
public static String  _btnuseless_click() throws Exception{
// The list is rebuilt when uninitialized or empty; if reading its size throws, the exception is
// recorded in processBA and the list is loaded anyway.
if (mostCurrent.uselessMessages.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_loaduselessmessages();
 };
try {
if (mostCurrent.uselessMessages.getSize()==0) { 
_loaduselessmessages();};
 } 
       catch (Exception e152) {
			processBA.setLastException(e152);
_loaduselessmessages();
 };
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToString(mostCurrent.uselessMessages.Get(_uselessindex)),"Useless Mystery Button",mostCurrent.activityBA);
// The index advances and wraps: with the 39 built-in messages, showing index 38 moves it to 39,
// which is above 38, so it goes back to 0.
_uselessindex = (int) (_uselessindex+1);
if (_uselessindex>mostCurrent.uselessMessages.getSize()-1) { 
_uselessindex = (int) (0);};
return "";
}
public static String  _btnvchelp_click() throws Exception{
mostCurrent._common._showvoicehelpdialog(mostCurrent.activityBA);
return "";
}
public static String  _btnvoladdon_click() throws Exception{
mostCurrent._common._showvolumeplugindialog(mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._common._showaboutdialog(mostCurrent.activityBA);
return "";
}
public static String  _button2_click() throws Exception{
// The external launch flag is set in common before the browser is started.
mostCurrent._common._externallaunch = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.brightwave.example/faq/index.php?action=show&cat=1")));
return "";
}
public static String  _button3_click() throws Exception{
mostCurrent._common._showproupgradedialog(mostCurrent.activityBA);
return "";
}
public static String  _button4_click() throws Exception{
// The external launch flag is set in common before the browser is started.
mostCurrent._common._externallaunch = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.brightwave.example/helpviewer_dtvremote.htm")));
return "";
}
public static String  _button5_click() throws Exception{
mostCurrent._common._showshortcutaddondialog(mostCurrent.activityBA);
return "";
}
public static String  _button6_click() throws Exception{
mostCurrent._common._showsupportdialog(mostCurrent.activityBA);
return "";
}
public static String  _button7_click() throws Exception{
mostCurrent._common._showvolumeplugindialog(mostCurrent.activityBA);
return "";
}
/**
 * Enable rules for the notification options. The On Now frequency field is enabled only when both
 * "show icon" and "show On Now" are checked. The aggressive On Now box additionally needs
 * _isfreeversion to be false. The quick command button ends up disabled and its label grey in both
 * branches of their check.
 */
public static String  _addcomponentcontrolenable() throws Exception{
// This first pass follows the On Now box alone.
if (mostCurrent._chkshowonnow.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkagressiveonnow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._common._isfreeversion==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkagressiveonnow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// When the icon box is unchecked, this pass overrides the first and disables the On Now box itself
// along with everything that depends on it.
if (mostCurrent._chkshowicon.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkshowonnow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkagressiveonnow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chkshowonnow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._chkshowonnow.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._common._isfreeversion==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkagressiveonnow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._panelonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtonnowfrequency.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkagressiveonnow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (mostCurrent._chkshowquickcmd.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// When checked, the label is also disabled besides being greyed.
mostCurrent._lblqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Repeats the API 16 restriction so it holds after every call, including those from checkbox
// clicks.
if (mostCurrent._common._apilevel<16) { 
mostCurrent._chkshowquickcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkshowquickcmd.setText((Object)("Show Quick Command Notification (API 16+)"));
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Fills empty fields with defaults (minor 1800, major 2500, frequency 10) and clamps each by
 * rewriting its text: delays to 500 through 6000, frequency to 10 through 60. A minor delay of
 * "7200" becomes "6000" and "120" becomes "500"; values inside the range are left as typed. No
 * message is shown, unlike the enter and focus handlers.
 */
public static String  _validatetxtboxes() throws Exception{
int _minordelay = 0;
int _majordelay = 0;
int _frequency = 0;
if ((mostCurrent._txtminordelay.getText()).equals("")) { 
mostCurrent._txtminordelay.setText((Object)("1800"));};
_minordelay = (int)(Double.parseDouble(mostCurrent._txtminordelay.getText()));
if (_minordelay<500 || _minordelay>6000) { 
if (_minordelay>6000) { 
mostCurrent._txtminordelay.setText((Object)("6000"));};
if (_minordelay<500) { 
mostCurrent._txtminordelay.setText((Object)("500"));};
 };
if ((mostCurrent._txtmajordelay.getText()).equals("")) { 
mostCurrent._txtmajordelay.setText((Object)("2500"));};
_majordelay = (int)(Double.parseDouble(mostCurrent._txtmajordelay.getText()));
if (_majordelay<500 || _majordelay>6000) { 
if (_majordelay>6000) { 
mostCurrent._txtmajordelay.setText((Object)("6000"));};
if (_majordelay<500) { 
mostCurrent._txtmajordelay.setText((Object)("500"));};
 };
if ((mostCurrent._txtonnowfrequency.getText()).equals("")) { 
mostCurrent._txtonnowfrequency.setText((Object)("10"));};
_frequency = (int)(Double.parseDouble(mostCurrent._txtonnowfrequency.getText()));
if (_frequency<10 || _frequency>60) { 
if (_frequency>60) { 
mostCurrent._txtonnowfrequency.setText((Object)("60"));};
if (_frequency<10) { 
mostCurrent._txtonnowfrequency.setText((Object)("10"));};
 };
return "";
}
/**
 * The explanation appears only when the box becomes checked; the value itself is copied at pause.
 */
public static String  _chkagressiveonnow_click() throws Exception{
if (mostCurrent._chkagressiveonnow.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("By choosing this option, the On Now notification service will continue to request current program data from the receiver at the frequency chosen above even if you are not actively using the app.  This is useful if you may also change the channel using the Shortcut Add-On or a real remote.  In this case, the On Now information will still remain current and correct.  However, it should be said that using this option will also consume more battery.\n\nWith this option off, then the app will use the default behavior of only updating the On Now information shortly after the last known program was due to end.  This uses much less battery but can sometimes cause the On Now notification to display incorrect channel and/or program info.","Attention",mostCurrent.activityBA);
 };
return "";
}
public static String  _chkenablevc_click() throws Exception{
if (mostCurrent._chkenablevc.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("App will listen for voice commands while on the main remote screen.","Voice Control",mostCurrent.activityBA);
 };
return "";
}
/**
 * Only a notice; the setting is read from the box at pause.
 */
public static String  _chkenablevolbuttons_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Takes effect after app restart, remote style change or orientation change",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _chkforceclose_click() throws Exception{
if (mostCurrent._chkforceclose.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("By choosing this option, when you 'back out' of the main remote screen the app will completely close and remove all processes & services from memory and notifications (if enabled) will be cleared.\n\nThis is not typical Android app behavior but the choice is yours.  :)","Attention",mostCurrent.activityBA);
 };
return "";
}
public static String  _chkkeepawake_click() throws Exception{
if (mostCurrent._chkkeepawake.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox("By choosing this option, the app will prevent the device from sleeping while on the following screens:\n\n- Main Remote\n- Search Assistant\n- Setup / Scan\n\nPlease note that this option will consume battery power quicker.  Be sure to 'back out' of or close the app when you are finished using it which will allow the device to sleep as normal.","Attention",mostCurrent.activityBA);
 };
return "";
}
public static String  _chkmgselectedstb_checkedchange(boolean _checked) throws Exception{
return "";
}
/**
 * The fallback flag follows the box at once, before the pause copies it again, and the warning
 * appears only when the box becomes checked.
 */
public static String  _chknowificheck_click() throws Exception{
mostCurrent._common._iswififallback = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._chknowificheck.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._iswififallback = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox("By choosing this option, the app will never check to see if WiFi is enabled or connected.  You should only use this option if for some reason the app always fails to detect your WiFi connection or if you always connect remotely to a single receiver over the internet (WAN).\n\nIt will be up to you to always ensure that your WiFi is enabled and connected as necessary prior to starting this app.","Warning",mostCurrent.activityBA);
 };
return "";
}
public static String  _chkshowicon_click() throws Exception{
// Reapplies the enable rules so the On Now controls follow the icon box.
_addcomponentcontrolenable();
return "";
}
/**
 * Only a notice; the label setting is copied at pause as 1 or 0.
 */
public static String  _chkshowlabels_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Takes effect after app restart, remote style change or orientation change",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _chkshowonnow_click() throws Exception{
// Reapplies the enable rules so the frequency field and aggressive box follow the On Now box.
_addcomponentcontrolenable();
return "";
}
public static String  _chkshowquickcmd_click() throws Exception{
// switchObjectToInt matches the checked state against (True, False): checked gives case 0, which
// enables the label in white and the button; unchecked gives case 1, which greys them out. Common
// is updated at once, before the pause copies it again.
switch (BA.switchObjectToInt(mostCurrent._chkshowquickcmd.getChecked(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) {
case 0: {
mostCurrent._lblqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._common._showquickcmd = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
mostCurrent._lblqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblqcmd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160)));
mostCurrent._btnqcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._common._showquickcmd = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return "";
}
/**
 * Runs through the globals event for each new instance before activity_create, replacing every
 * view wrapper with a new empty one so nothing from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvoladdon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnqcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkkeepawake = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkshowicon = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkshowonnow = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkshowlabels = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkmacrowindow = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkfavwindow = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkmgstay = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkonnowminiguide = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chknowificheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkforceclose = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkagressiveonnow = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkenablevolbuttons = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkshowquickcmd = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._panelonnowfrequency = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtonnowfrequency = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelsocial = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._acsocial = new de.amberhome.quickaction.QuickAction3D();
mostCurrent._qcwheel = new com.brarivo.directvremote.clswheel();
// Three slots, one per wheel, each given its own new list.
mostCurrent.quickCmdLists = new anywheresoftware.b4a.objects.collections.List[(int) (3)];
{
int d0 = mostCurrent.quickCmdLists.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent.quickCmdLists[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
mostCurrent._lblappinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblorientation = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmacdelaypro = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblminiguidesource = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblqcmd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelnotes = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelbuttons = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmacrodelays = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtmajordelay = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtminordelay = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.uselessMessages = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._chkmgselectedstb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkenablevc = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btnvchelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnuseless = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpowerpress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinpowerpress = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Reached through CallSubDelayed from _activity_keypress. A blank currentScreen finishes the
 * activity, so the following pause sees userclosed true and saves; "NOTES" hides the notes and
 * "QCWHEEL" dismisses the wheel, both clearing currentScreen. Any other value matches no case and
 * does nothing.
 */
public static String  _handlebackkey() throws Exception{
switch (BA.switchObjectToInt(currentScreen,"","NOTES","QCWHEEL")) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
currentScreen = "";
if (mostCurrent._panelnotes.IsInitialized()) { 
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 break; }
case 2: {
currentScreen = "";
mostCurrent._qcwheel._dismiss();
 break; }
}
;
return "";
}
/**
 * True shows the social panel and builds its popup from three asset icons with ids 0 to 2 in
 * order, matching the cases in _acsocial_click; False only hides the panel. The popup is created
 * with the event name "ACSocial", so its clicks arrive at _acsocial_click.
 */
public static String  _addcomponentsocial(boolean _busebitmaps) throws Exception{
ActionItem _acitem1 = null;
BitmapDrawable _acitem1drawable = null;
ActionItem _acitem2 = null;
BitmapDrawable _acitem2drawable = null;
ActionItem _acitem3 = null;
BitmapDrawable _acitem3drawable = null;
if (_busebitmaps==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelsocial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelsocial.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acsocial.Initialize(prefs.processBA,"ACSocial",(int) (1));
_acitem1 = new ActionItem();
_acitem1drawable = new BitmapDrawable();
_acitem1drawable.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"web.png").getObject());
_acitem1.Initialize((int) (0),"FAQs (website)",_acitem1drawable.getObject());
mostCurrent._acsocial.AddActionItem(_acitem1);
_acitem2 = new ActionItem();
_acitem2drawable = new BitmapDrawable();
_acitem2drawable.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"youtube.png").getObject());
_acitem2.Initialize((int) (1),"YouTube Channel",_acitem2drawable.getObject());
mostCurrent._acsocial.AddActionItem(_acitem2);
_acitem3 = new ActionItem();
_acitem3drawable = new BitmapDrawable();
_acitem3drawable.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"googlegroups.png").getObject());
_acitem3.Initialize((int) (2),"Google Groups",_acitem3drawable.getObject());
mostCurrent._acsocial.AddActionItem(_acitem3);
 };
return "";
}
/**
 * Fills the list only while it is empty, so repeated calls do not add duplicates; the order here
 * is the order the button shows them.
 */
public static String  _loaduselessmessages() throws Exception{
if (mostCurrent.uselessMessages.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.uselessMessages.Initialize();
 };
if (mostCurrent.uselessMessages.getSize()==0) { 
mostCurrent.uselessMessages.Add((Object)("Please don't press me."));
mostCurrent.uselessMessages.Add((Object)("Seriously...  I don't do anything."));
mostCurrent.uselessMessages.Add((Object)("You can keep trying but I still won't do anything."));
mostCurrent.uselessMessages.Add((Object)("Are you done yet?"));
mostCurrent.uselessMessages.Add((Object)("Seriously?"));
mostCurrent.uselessMessages.Add((Object)("Still not doing anything..."));
mostCurrent.uselessMessages.Add((Object)("The message intentionally left blank."));
mostCurrent.uselessMessages.Add((Object)("This button does not work."));
mostCurrent.uselessMessages.Add((Object)("This button has no real use."));
mostCurrent.uselessMessages.Add((Object)("This button is out of service."));
mostCurrent.uselessMessages.Add((Object)("Este bot\u00f3n est\u00e1 fuera de servicio."));
mostCurrent.uselessMessages.Add((Object)("Why don't you listen?"));
mostCurrent.uselessMessages.Add((Object)("Stop that!"));
mostCurrent.uselessMessages.Add((Object)("Grrrrrrrrrrrrrr!"));
mostCurrent.uselessMessages.Add((Object)("You're really pushing my buttons!"));
mostCurrent.uselessMessages.Add((Object)("That's it.  I'm not playing anymore."));
mostCurrent.uselessMessages.Add((Object)("..."));
mostCurrent.uselessMessages.Add((Object)("La la la..."));
mostCurrent.uselessMessages.Add((Object)("..."));
mostCurrent.uselessMessages.Add((Object)("Zzzzzzzzzzzzzzz"));
mostCurrent.uselessMessages.Add((Object)("..."));
mostCurrent.uselessMessages.Add((Object)("You're still here?"));
mostCurrent.uselessMessages.Add((Object)("..."));
mostCurrent.uselessMessages.Add((Object)("Ugh..."));
mostCurrent.uselessMessages.Add((Object)("Okay, I'll play."));
mostCurrent.uselessMessages.Add((Object)("How about this classic...?"));
mostCurrent.uselessMessages.Add((Object)("DON'T LOSE"));
mostCurrent.uselessMessages.Add((Object)("YOUR HEAD"));
mostCurrent.uselessMessages.Add((Object)("TO GAIN A MINUTE"));
mostCurrent.uselessMessages.Add((Object)("YOU NEED YOUR HEAD"));
mostCurrent.uselessMessages.Add((Object)("YOUR BRAINS ARE IN IT"));
mostCurrent.uselessMessages.Add((Object)("BURMA-SHAVE!"));
mostCurrent.uselessMessages.Add((Object)("I love those old signs."));
mostCurrent.uselessMessages.Add((Object)("Still here, huh?"));
mostCurrent.uselessMessages.Add((Object)("Okay... just one more press until I'm satisfied."));
mostCurrent.uselessMessages.Add((Object)("That's the one!"));
mostCurrent.uselessMessages.Add((Object)("Oh yeah!"));
mostCurrent.uselessMessages.Add((Object)("Again!  Again!"));
mostCurrent.uselessMessages.Add((Object)("You are either very persistent or you have a lot of time on your hands.  Perhaps both."));
};
return "";
}
/**
 * Rebuilds the three wheel lists and hands them to the wheel. Each list gets the same 46 items:
 * "(None)" at index 0, 35 command names, then the digits "0" to "9".
 */
public static String  _addcomponentquickcmd() throws Exception{
int _wheelnumber = 0;
// Initialize and Clear leave every list empty on each call, so running this again does not add a
// second copy of the items.
mostCurrent.quickCmdLists[(int) (0)].Initialize();
mostCurrent.quickCmdLists[(int) (0)].Clear();
mostCurrent.quickCmdLists[(int) (1)].Initialize();
mostCurrent.quickCmdLists[(int) (1)].Clear();
mostCurrent.quickCmdLists[(int) (2)].Initialize();
mostCurrent.quickCmdLists[(int) (2)].Clear();
{
final int step303 = 1;
final int limit303 = (int) (2);
_wheelnumber = (int) (0) ;
for (;(step303 > 0 && _wheelnumber <= limit303) || (step303 < 0 && _wheelnumber >= limit303) ;_wheelnumber = ((int)(0 + _wheelnumber + step303))  ) {
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("(None)"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Active"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Advance"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Back"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Blue"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("ChanDn"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("ChanUp"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Dash"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Down"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Enter"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Exit"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Ffwd"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Format"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Green"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Guide"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Info"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Input"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Left"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("List"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Menu"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Mute"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Pause"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Play"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Power"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Prev"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Record"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Red"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Replay"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Rew"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Right"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Select"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Stop"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Up"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("VolDn"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("VolUp"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("Yellow"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("0"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("1"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("2"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("3"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("4"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("5"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("6"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("7"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("8"));
mostCurrent.quickCmdLists[_wheelnumber].Add((Object)("9"));
// Of wheel numbers 0 to 2 only 0 satisfies %4 == 0, so DoEvents runs once, after the first list.
if (_wheelnumber%4==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
// Passes this class, the activity view, a title, three wheels and the lists; the remaining numeric
// and boolean arguments go to clswheel as they stand.
mostCurrent._qcwheel._initialize(mostCurrent.activityBA,prefs.getObject(),mostCurrent._activity.getObject(),"Quick Command Buttons...",(int) (3),mostCurrent.quickCmdLists,(float) (18),(int) (4),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._qcwheel._setactiveindicesfrompipestring(" ");
return "";
}
/**
 * The first call loads "ReleaseNotes" into the activity; later calls only show panelnotes again.
 * The text is read from the assets on every call, and on failure the exception is recorded and a
 * short message shown instead. currentScreen is set last so back hides the panel.
 */
public static String  _lblappinfo_click() throws Exception{
if (mostCurrent._panelnotes.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.LoadLayout("ReleaseNotes",mostCurrent.activityBA);
 }else {
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
try {
mostCurrent._etext.setText((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"~VersionHistory.txt")));
 } 
       catch (Exception e1145) {
			processBA.setLastException(e1145);
mostCurrent._etext.setText((Object)("Failed to load Release Notes.  Was file included in package?"));
 };
currentScreen = "NOTES";
return "";
}
public static String  _panelnotes_click() throws Exception{
// Same steps as _rnbtnok_click: sets the flag in common, hides the notes and clears currentScreen
// so back finishes again.
mostCurrent._common._keepmacrolistopenflag = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
currentScreen = "";
return "";
}
public static String  _panelsocial_click() throws Exception{
mostCurrent._acsocial.Show((android.view.View)(mostCurrent._panelsocial.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Values set here are static and persist across activity instances; the mystery button starts over
// at its first message.
currentScreen = "";
_uselessindex = (int) (0);
return "";
}
public static String  _rnbtnok_click() throws Exception{
mostCurrent._common._keepmacrolistopenflag = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
currentScreen = "";
return "";
}
/**
 * Hides the notes and stores a run count of 100 when _isfreeversion is false, otherwise 6.
 * It saves the preferences before opening the store listing.
 */
public static String  _rnbtnrate_click() throws Exception{
mostCurrent._common._keepmacrolistopenflag = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
currentScreen = "";
// Lets the hidden panel redraw before the toast and the store listing.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._common._isfreeversion==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._common.numRuns = (int) (100);
 }else {
mostCurrent._common.numRuns = (int) (6);
 };
mostCurrent._common._saveprefs(mostCurrent.activityBA,"");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Thank you for your support!",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._common._openstorelisting(mostCurrent.activityBA,mostCurrent._common._isfreeversion);
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._common._isfreeversion) { 
 };
return "";
}
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._common._isfreeversion) { 
 };
return "";
}
public static String  _spinpowerpress_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._common._isfreeversion) { 
 };
return "";
}
/**
 * Runs when Enter is pressed: an empty field becomes 2500, and a value outside 500 through 6000
 * shows a modal message and is then clamped, so "9000" becomes "6000".
 */
public static String  _txtmajordelay_enterpressed() throws Exception{
int _delay = 0;
if ((mostCurrent._txtmajordelay.getText()).equals("")) { 
mostCurrent._txtmajordelay.setText((Object)("2500"));};
_delay = (int)(Double.parseDouble(mostCurrent._txtmajordelay.getText()));
if (_delay<500 || _delay>6000) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Number must be between 500 and 6000","Major Delay",mostCurrent.activityBA);
if (_delay>6000) { 
mostCurrent._txtmajordelay.setText((Object)("6000"));};
if (_delay<500) { 
mostCurrent._txtmajordelay.setText((Object)("500"));};
 };
return "";
}
/**
 * Same rule when focus changes, but the message and clamp happen only on focus loss; the empty
 * default is applied on gain and on loss.
 */
public static String  _txtmajordelay_focuschanged(boolean _hasfocus) throws Exception{
int _delay = 0;
if ((mostCurrent._txtmajordelay.getText()).equals("")) { 
mostCurrent._txtmajordelay.setText((Object)("2500"));};
_delay = (int)(Double.parseDouble(mostCurrent._txtmajordelay.getText()));
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (_delay<500 || _delay>6000)) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Number must be between 500 and 6000","Major Delay",mostCurrent.activityBA);
if (_delay>6000) { 
mostCurrent._txtmajordelay.setText((Object)("6000"));};
if (_delay<500) { 
mostCurrent._txtmajordelay.setText((Object)("500"));};
 };
return "";
}
/**
 * Runs when Enter is pressed: an empty field becomes 1800, and a value outside 500 through 6000
 * shows a modal message and is then clamped, so "300" becomes "500".
 */
public static String  _txtminordelay_enterpressed() throws Exception{
int _delay = 0;
if ((mostCurrent._txtminordelay.getText()).equals("")) { 
mostCurrent._txtminordelay.setText((Object)("1800"));};
_delay = (int)(Double.parseDouble(mostCurrent._txtminordelay.getText()));
if (_delay<500 || _delay>6000) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Number must be between 500 and 6000","Minor Delay",mostCurrent.activityBA);
if (_delay>6000) { 
mostCurrent._txtminordelay.setText((Object)("6000"));};
if (_delay<500) { 
mostCurrent._txtminordelay.setText((Object)("500"));};
 };
return "";
}
/**
 * Same rule when focus changes, with the message and clamp only on focus loss; the 1800 default is
 * applied whenever the field is empty.
 */
public static String  _txtminordelay_focuschanged(boolean _hasfocus) throws Exception{
int _delay = 0;
if ((mostCurrent._txtminordelay.getText()).equals("")) { 
mostCurrent._txtminordelay.setText((Object)("1800"));};
_delay = (int)(Double.parseDouble(mostCurrent._txtminordelay.getText()));
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (_delay<500 || _delay>6000)) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Number must be between 500 and 6000","Minor Delay",mostCurrent.activityBA);
if (_delay>6000) { 
mostCurrent._txtminordelay.setText((Object)("6000"));};
if (_delay<500) { 
mostCurrent._txtminordelay.setText((Object)("500"));};
 };
return "";
}
/**
 * Runs when Enter is pressed: an empty field becomes 10, and a value outside 10 through 60 seconds
 * shows a modal message and is then clamped, so "5" becomes "10" and "90" becomes "60".
 */
public static String  _txtonnowfrequency_enterpressed() throws Exception{
int _frequency = 0;
if ((mostCurrent._txtonnowfrequency.getText()).equals("")) { 
mostCurrent._txtonnowfrequency.setText((Object)("10"));};
_frequency = (int)(Double.parseDouble(mostCurrent._txtonnowfrequency.getText()));
if (_frequency<10 || _frequency>60) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Number must be between 10 and 60 (seconds)","On Now Update Frequency",mostCurrent.activityBA);
if (_frequency>60) { 
mostCurrent._txtonnowfrequency.setText((Object)("60"));};
if (_frequency<10) { 
mostCurrent._txtonnowfrequency.setText((Object)("10"));};
 };
return "";
}
/**
 * Same rule when focus changes, with the message and clamp only on focus loss; the default of 10
 * is applied whenever the field is empty.
 */
public static String  _txtonnowfrequency_focuschanged(boolean _hasfocus) throws Exception{
int _frequency = 0;
if ((mostCurrent._txtonnowfrequency.getText()).equals("")) { 
mostCurrent._txtonnowfrequency.setText((Object)("10"));};
_frequency = (int)(Double.parseDouble(mostCurrent._txtonnowfrequency.getText()));
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (_frequency<10 || _frequency>60)) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Number must be between 10 and 60 (seconds)","On Now Update Frequency",mostCurrent.activityBA);
if (_frequency>60) { 
mostCurrent._txtonnowfrequency.setText((Object)("60"));};
if (_frequency<10) { 
mostCurrent._txtonnowfrequency.setText((Object)("10"));};
 };
return "";
}
}
