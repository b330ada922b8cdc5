/*
 * Runs the main remote-control screen of an app that drives set-top receivers over HTTP on port
 * 8080 or by infrared, on the B4A runtime. The Android lifecycle methods at the top feed B4A's BA
 * event dispatcher: onCreate waits for the first layout, then afterFirstLayout runs the process
 * and activity globals and raises activity_create and activity_resume, which reach the static
 * underscore-named subs below. Those subs share static state with the common module: currentPage,
 * scanning, the key, tap and macro queues, and the timers. Replies come back through the
 * HttpClient1 response events, the Job_Done and Url_Done callbacks named on httputils, and timer
 * ticks that poll flags such as _tuneinforeceived.
 */
package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import de.amberhome.quickaction.QuickAction;
import de.amberhome.quickaction.QuickAction3D;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import de.amberhome.quickaction.ActionItem;

/**
 * The class implements B4AActivity so the B4A runtime can hand it menu items and raise events on
 * it; every later sub is static and reaches the live instance through mostCurrent.
 */
@SuppressWarnings("deprecation")
public class main extends Activity implements B4AActivity{

    /**
     * Both flags are false, so the window keeps its status bar, and onCreate removes the title
     * bar.
     */
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Wrapper for this instance that B4A subs receive as the activity; it is created in
     * afterFirstLayout, so it is null until the first layout pass has finished.
     */
    ActivityWrapper _activity;
    /**
     * Per-instance dispatcher bound to this activity and its root layout; it is built in
     * afterFirstLayout and registered weakly on processBA so dialogs and views find the current
     * instance.
     */
    BA activityBA;
    /**
     * Root view that every loaded B4A layout is added to; onCreate sets it as the content view.
     */
    BALayout layout;
    /**
     * True until the first afterFirstLayout has run; onCreate builds processBA only while it is
     * set, and activity_create receives it as its first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Cleared by onCreate and set by WaitForLayout once the root has a width, so afterFirstLayout
     * runs once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * Latch so initializeProcessGlobals runs each module's _process_globals once per process,
     * although afterFirstLayout calls it for every new instance.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Set in onPause when the activity is not finishing; the next onCreate finishes that older
     * instance if it is still alive and is not the new one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide dispatcher created on the first onCreate; it raises events by sub name to the
     * static subs of this class, such as activity_keypress and globals.
     */
    public static BA processBA;
    /**
     * Filled by addMenuItem and turned into options-menu entries by onCreateOptionsMenu; it stays
     * null when nothing was added.
     */
    ArrayList<B4AMenuItem> menuItems;

    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists, so
     * subExists is looked up once per instance.
     */
    private Boolean onKeySubExist = null;

    /**
     * Same one-time cache for the activity_keyup sub used by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;

    /**
     * The instance that is resumed or being created; onPause sets it to null, and onCreate and
     * onResume set it again. The static subs reach every view through it, so they expect a live
     * instance.
     */
    public static main mostCurrent;

    // Process globals
    public static boolean _setupcomplete = false;
    public static String _receiverip = "";
    public static List _receiverlist = null;
    public static List _receivernames = null;
    public static List _macrolist = null;
    public static List _favchannellist = null;
    public static int _receivercount = 0;
    public static String _clientaddr = "";
    public static List _scanresults = null;
    public static List _iplist = null;
    public static String _subnetprefix = "";
    public static int _scanindex = 0;
    public static long _lastrequesttime = 0L;
    public static String _currentchannel = "";
    public static boolean _recordingmacro = false;
    public static boolean _playingmacro = false;
    public static String _currenttitle = "";
    public static String _currentcallsign = "";
    public static String _currentepisode = "";
    public static String _currentmajor = "";
    public static String _currentminor = "";
    public static String _programid = "";
    public static String _macroname = "";
    public static String _lastkey = "";
    public static String _settingsfile = "";
    public static boolean _tuneinprogress = false;
    /**
     * Initialized in activity_create with a 100 ms interval; the On Now button enables it, and
     * each tick checks _tuneinforeceived until the reply has been parsed.
     */
    public static Timer _timer_gettuned = null;
    /**
     * Initialized with a 75 ms interval; the tuned-channel button of the add-favorite dialog
     * enables it, and its tick fills the dialog once _tuneinforeceived is set.
     */
    public static Timer _timer_gettuned2 = null;
    public static Timer _timer_scan = null;
    public static Timer _timer_status = null;
    public static Timer _timer_keyrepeat = null;
    /**
     * Initialized with a 500 ms interval; _sendtapsalternate starts it after the IR keys go out,
     * and its tick runs the JobTap or JobTapEnter step of _job_done.
     */
    public static Timer _timer_irtap = null;
    /**
     * Initialized with a 1000 ms interval; _sendkeyjob restarts it on every key, so keys pressed
     * less than a second apart join one key job.
     */
    public static Timer _timer_keyjob = null;
    /**
     * Initialized with a 3000 ms interval; _retryfirmwarecheck enables it, and its tick asks the
     * receiver for its version again.
     */
    public static Timer _timer_firmwarecheck = null;
    public static String _appversion = "";
    public static String _lastcommand = "";
    public static int _repeatcount = 0;
    public static boolean _keyheld = false;
    public static String _heldkey = "";
    public static int _tapcount = 0;
    public static boolean _vibrateonpress = false;
    public static boolean _confirmexit = false;
    public static boolean _keepscreenon = false;
    public static List _searchresults = null;
    public static String _searchquery = "";
    public static boolean _searchvisible = false;
    public static long _lasttaptime = 0L;
    public static boolean _favpanelopen = false;
    public static boolean _macropanelopen = false;
    public static boolean _setuppanelopen = false;
    public static boolean _numpadopen = false;
    public static String _themename = "";
    public static boolean _manualpanelopen = false;
    public static int _screenwidth = 0;
    public static int _screenheight = 0;
    public static int _topheight = 0;
    public static int _midheight = 0;
    public static int _bottomheight = 0;
    public static int _statusheight = 0;
    public static int _btnwidth = 0;
    public static int _btnheight = 0;
    public static int _btnspacing = 0;
    public static int _smallbtnwidth = 0;
    public static int _smallbtnheight = 0;
    public static int _largebtnwidth = 0;
    public static int _largebtnheight = 0;
    public static int _numbtnwidth = 0;
    public static int _numbtnheight = 0;
    public static int _colwidth = 0;
    public static int _rowheight = 0;
    public static int _col1left = 0;
    public static int _col2left = 0;
    public static int _col3left = 0;
    public static int _row1top = 0;
    public static int _row2top = 0;
    public static int _row3top = 0;
    public static int _row4top = 0;
    public static int _margin = 0;
    public static int _textsize = 0;
    public static String _lastlayout = "";

    // Activity globals
    public Common __c = null;
    /**
     * View wrappers of the current instance; _globals replaces each with a new wrapper for every
     * instance, and LoadLayout binds the ones named in the layout it loads.
     */
    public PanelWrapper _panelsetup = null;
    public PanelWrapper _paneldim = null;
    public PanelWrapper _panelmanual = null;
    public ProgressBarWrapper _progressbar1 = null;
    public LabelWrapper _lblsetup1 = null;
    public LabelWrapper _lblsetup2 = null;
    public LabelWrapper _lblscantip = null;
    public LabelWrapper _lblscanprogress = null;
    public ButtonWrapper _btn_stopscan = null;
    public ButtonWrapper _btn_manual = null;
    public ButtonWrapper _btnmanualadd = null;
    public ButtonWrapper _btnmanualcancel = null;
    public ButtonWrapper _btn_scannetwork = null;
    public EditTextWrapper _txtaddip = null;
    public ProgressBarWrapper _progressbarmanual = null;
    public ListViewWrapper _listview1 = null;
    public PanelWrapper _panelmacdim = null;
    public PanelWrapper _panelmacro = null;
    public PanelWrapper _panelsavenewmacro = null;
    public ListViewWrapper _listviewmacro = null;
    public EditTextWrapper _txtnewmacroname = null;
    public LabelWrapper _lbltopmac = null;
    public LabelWrapper _lblcaptured = null;
    public LabelWrapper _lblmacname = null;
    public ButtonWrapper _btnmacrosnew = null;
    public ButtonWrapper _btnmacroshide = null;
    public ButtonWrapper _btnsavenewmacro = null;
    public ButtonWrapper _btncancelnewmacro = null;
    public PanelWrapper _panelfavdim = null;
    public PanelWrapper _panelfav = null;
    public PanelWrapper _paneladdchdialog = null;
    public ListViewWrapper _listviewfavchan = null;
    public EditTextWrapper _txtnewchnum = null;
    public EditTextWrapper _txtnewchname = null;
    public LabelWrapper _lbltopfav = null;
    public LabelWrapper _lblchnum = null;
    public LabelWrapper _lblchname = null;
    public ButtonWrapper _btnsubmitch = null;
    public ButtonWrapper _btncancelch = null;
    public ButtonWrapper _btnfavesnew = null;
    public ButtonWrapper _btnfaveshide = null;
    public ButtonWrapper _btnnewchantuned = null;
    public PanelWrapper _panelback = null;
    public PanelWrapper _panelqs = null;
    public PanelWrapper _panelsearchresults = null;
    public PanelWrapper _panelsearchentry = null;
    public ScrollViewWrapper _scrollsearch = null;
    public EditTextWrapper _txtsearch = null;
    public ScrollViewWrapper _scrollmain = null;
    public PanelWrapper _paneltop = null;
    public PanelWrapper _panelmid = null;
    public PanelWrapper _panelbottom = null;
    public PanelWrapper _panelstatus = null;
    public PanelWrapper _panelmenu = null;
    /**
     * Menu objects declared for the activity; the menus actually shown are the quickAction,
     * currentActions, remoteLayouts and moreActions fields that _createactionmenus builds.
     */
    public QuickAction _quickactionmenu = null;
    public QuickAction3D _qa3dinput = null;
    public QuickAction3D _qa3dmacro = null;
    public QuickAction3D _qa3dfav = null;
    public ButtonWrapper _btncallmenu = null;
    public ButtonWrapper _btnnumpad = null;
    public PanelWrapper _panelnums = null;
    public PanelWrapper _panelnumpad = null;
    public LabelWrapper _lbl_control = null;
    public ButtonWrapper _buttonmacro1 = null;
    public ButtonWrapper _buttonmacro2 = null;
    public ButtonWrapper _buttonmacro3 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button4 = null;
    public ButtonWrapper _button5 = null;
    public ButtonWrapper _button6 = null;
    public ButtonWrapper _button7 = null;
    public ButtonWrapper _button8 = null;
    public ButtonWrapper _button9 = null;
    public ButtonWrapper _button10 = null;
    public ButtonWrapper _button11 = null;
    public ButtonWrapper _button12 = null;
    public ButtonWrapper _button13 = null;
    public ButtonWrapper _button14 = null;
    public ButtonWrapper _button15 = null;
    public ButtonWrapper _button16 = null;

    /**
     * Posted by onResume so activity_resume is raised from the message queue, after the lifecycle
     * callback has returned.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            // Only a weak reference is kept, so a queued message does not keep a destroyed
            // activity alive.
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The event is dropped when another instance took over, or this one paused, between
            // posting and running.
            if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
                // The paused flag is cleared before raising, so code run by activity_resume sees
                // the activity as running.
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for one key code, either at once from onKeyDown or later through
     * run() for Back on API 18 and up.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            // Only an explicit false from the sub leaves a key unhandled; null (no value) and true
            // both count as consumed.
            Boolean res = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (res != null && !res) {
                // the back key closes the activity when the event did not consume it
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Turns a menu item click into the sub '<eventName>_click', with the item title as the sender;
     * onCreateOptionsMenu lower-cases the event name.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The sub name is built from the lower-cased event name because processBA looks subs
            // up in lower case.
            main.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            // Returning true tells Android the click was consumed, so no other handler runs.
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root BALayout has been measured, then fixes its size and runs
     * afterFirstLayout once.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Does nothing when the layout already happened or the instance paused while waiting.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                // A width of 0 means no layout pass yet; re-posting itself keeps polling without
                // blocking the UI thread.
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured height and width are copied into the layout params, so the root
                    // stays at its first measured size.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    // The flag is set before the call, so a poll still queued cannot start a
                    // second afterFirstLayout.
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
    /**
     * The remaining numbered key buttons; _setcontrolproperties places buttons 1 to 41 by their
     * layout tags, and _globals creates a fresh wrapper for each instance.
     */
    public ButtonWrapper _button17 = null;
    public ButtonWrapper _button18 = null;
    public ButtonWrapper _button19 = null;
    public ButtonWrapper _button20 = null;
    public ButtonWrapper _button21 = null;
    public ButtonWrapper _button22 = null;
    public ButtonWrapper _button23 = null;
    public ButtonWrapper _button24 = null;
    public ButtonWrapper _button25 = null;
    public ButtonWrapper _button26 = null;
    public ButtonWrapper _button27 = null;
    public ButtonWrapper _button28 = null;
    public ButtonWrapper _button29 = null;
    public ButtonWrapper _button30 = null;
    public ButtonWrapper _button31 = null;
    public ButtonWrapper _button32 = null;
    public ButtonWrapper _button33 = null;
    public ButtonWrapper _button34 = null;
    public ButtonWrapper _button35 = null;
    public ButtonWrapper _button36 = null;
    public ButtonWrapper _button37 = null;
    public ButtonWrapper _button38 = null;
    public ButtonWrapper _button39 = null;
    public ButtonWrapper _button40 = null;
    public ButtonWrapper _button41 = null;
    /**
     * Buttons that open the macro panel, the favorites list, the On Now dialog and the
     * quick-search page.
     */
    public ButtonWrapper _btncallmacro = null;
    public ButtonWrapper _btnfavchopen = null;
    public ButtonWrapper _btnonnow = null;
    public ButtonWrapper _btnquicksearch = null;
    public ButtonWrapper _btnvolup = null;
    public ButtonWrapper _btnvoldn = null;
    public ButtonWrapper _btnmute = null;
    public ButtonWrapper _btninput = null;
    /**
     * Bound by the layouts that contain it; no shown sub reads it.
     */
    public ButtonWrapper _buttonmini13 = null;
    /**
     * Hidden image views that hold the three power-state backgrounds; _updatepowerbutton and
     * _getpowerstate copy one of them onto _button2.
     */
    public ImageViewWrapper _imgpowerunknown = null;
    public ImageViewWrapper _imgpoweron = null;
    public ImageViewWrapper _imgpoweroff = null;
    /**
     * The two buttons of the notes panel; both hide the panel and set common.installMatches.
     */
    public ButtonWrapper _rnbtnok = null;
    public ButtonWrapper _rnbtnrate = null;
    /**
     * Notes panel; _handlebackkey hides it first whenever it is visible, before looking at
     * currentPage.
     */
    public PanelWrapper _panelnotes = null;
    public ScrollViewWrapper _scrollview = null;
    public EditTextWrapper _etext = null;
    /**
     * Power options overlay loaded from the PowerOptions layout by _longclicktag0; Back on page
     * "POWOPT" closes it through _btncancelpoweroption_click.
     */
    public ButtonWrapper _btncancelpoweroption = null;
    public PanelWrapper _panelpowerdim = null;
    public PanelWrapper _panelpoweroption = null;
    /**
     * Handles of the app's other modules; the subs here reach those modules' members both through
     * these fields and through the module classes directly.
     */
    public httputils2service _httputils2service = null;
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
    public arrangelists _arrangelists = null;
    public remotedesigner _remotedesigner = null;
    public commsstatus _commsstatus = null;
    public killfromnotification _killfromnotification = null;
    public quickvol _quickvol = null;

    /**
     * isFirst separates a cold process start, which builds processBA and loads the sub table, from
     * a re-creation such as a rotation, which finishes the instance onPause remembered.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            // The package and class names let the BA find this module's subs and raise events to
            // them.
            processBA = new BA(getApplicationContext(), null, null, "com.brarivo.directvremote",
                    "com.brarivo.directvremote.main");
            // Loads the table of this class's subs that raiseEvent looks names up in.
            processBA.loadHtSubs(getClass());
            // Sets the device scale from the screen density, so the B4A dip and percent
            // conversions match this screen.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            // The reference is weak, so the older instance may already be gone, in which case
            // there is nothing to finish.
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // The title bar is turned off before setContentView; requested later, Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // mostCurrent is set before the layout wait, so WaitForLayout and the static subs find
        // this instance.
        mostCurrent = this;
        // The previous instance's activityBA is dropped until afterFirstLayout registers the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        // All B4A views of this activity are added to this root layout.
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout, posted next, runs afterFirstLayout for this instance too.
        afterFirstLayout = false;
        // The layout has no size yet during onCreate, so the B4A create event waits until
        // WaitForLayout sees a width.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Finishes start-up once the root has a size: builds the activity dispatcher, runs the
     * globals, then raises activity_create and the first activity_resume.
     */
    private void afterFirstLayout() {
        // An instance replaced while it waited for its layout does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.brarivo.directvremote",
                    "com.brarivo.directvremote.main");
            // Registered weakly on the process dispatcher, so dialogs and toasts use this
            // instance.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the counter of generated view ids for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only when the runtime runs in shell mode are the SHELL and CREATE events raised and
            // the activity wrapper bound again.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.main", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals come first because activity_create uses the lists and timers they
            // create.
            initializeProcessGlobals();
            // Raises the globals sub, _globals, which creates this instance's view wrappers.
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            // Receives isFirst, which is cleared right after, so only the first create of the
            // process sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create shows dialogs and calls DoEvents, and a pause
            // can clear mostCurrent meanwhile.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and up the options menu is rebuilt through reflection, so items added
                // during create appear.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Called by the B4A runtime for each menu item; the list is created on the first call.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Builds the options menu from menuItems; it returns false, so no menu is shown, when nothing
     * was added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                // Each item shows its title and, when present, its drawable as the icon.
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // setShowAsAction(1) asks for the item to be shown in the action bar
                            // when there is room; the call goes through reflection on API 11 and
                            // up.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each click goes to the sub named after the item's event, lower-cased with the
                // B4A culture.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            return true;
        }
        return false;
    }

    /**
     * The event is raised only when the sub exists, so no lookup error is logged on each focus
     * change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class, so CallSubDelayed and StartActivity in other subs can target this module.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Passes keys to activity_keypress when that sub exists; the system handles the key when the
     * sub does not consume it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            // Looked up on the first key only; later presses read the cached Boolean.
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer API levels
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                // Back goes through the message queue, and true is returned at once, so the system
                // does not close the activity; HandleKeyDelayed.run later finishes it if the sub
                // did not consume the key.
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled synchronously, and only consumed keys stop the call to super.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        // Unconsumed keys, or any key when no sub exists, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes key releases to activity_keyup; only an explicit false from the sub lets the system
     * handle the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // The raw key code is the only argument; the KeyEvent is not passed on.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * setIntent makes GetStartingIntent in activity_resume read the newest intent, including its
     * "stb" extra.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Raises activity_pause and records whether the user is leaving; pauses that happen before
     * afterFirstLayout finished are not reported.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            // Closes any B4A dialog that is still open before the pause event is raised.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // isFinishing is passed as UserClosed: true when the activity is closing, false for a
            // rotation or a switch to another app.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Cleared after the pause event, so static subs running afterwards see that no
            // instance is active.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                // A paused but unfinished instance is remembered, so the next onCreate can finish
                // it.
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The remembered instance is forgotten when any instance is destroyed.
        previousOne = null;
    }

    /**
     * Raises activity_resume for resumes after the first one; the first resume of an instance
     * comes from afterFirstLayout.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set before posting, so the ResumeMessage identity check passes for this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout ran, so a brand new instance skips this and is
        // resumed by afterFirstLayout.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    /**
     * Forwards results to the process dispatcher, which routes them to whichever B4A object
     * started the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Raises the sub named globals, which is _globals below.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * True when this activity or any of the listed modules' activities has a live mostCurrent; the
     * non-short-circuit | evaluates every check.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false | mostCurrent != null | prefs.mostCurrent != null | favsguide.mostCurrent != null
                | arrangelists.mostCurrent != null;
        return remotedesigner.mostCurrent != null | vis | killfromnotification.mostCurrent != null;
    }

    /**
     * Handler of the main menu built in _createactionmenus; item ids 0 to 4 are Remote Style,
     * Setup / Scan, Options / Help, List Organizer and More.
     */
    public static String _ac_click(int item, int resource) throws Exception {
        switch (item) {
            case 0:
                // Opens the remote-style submenu anchored on the menu button.
                mostCurrent.remoteLayouts.Show(mostCurrent._btncallmenu.getObject());
                break;
            case 1:
                {
                    _setup_click();
                    break;
                }
            case 2:
                {
                    // Foreground mode is switched off through common before the options activity
                    // is opened.
                    if (mostCurrent._common._foregroundmode) {
                        mostCurrent._common._setforegroundmode(mostCurrent.activityBA, false);
                    }
                    _options_click();
                    break;
                }
            case 3:
                {
                    if (mostCurrent._common._foregroundmode) {
                        mostCurrent._common._setforegroundmode(mostCurrent.activityBA, false);
                    }
                    _orglists_click();
                    break;
                }
            case 4:
                // Opens the More submenu anchored on the same button.
                mostCurrent.moreActions.Show(mostCurrent._btncallmenu.getObject());
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * The menu needs no action when dismissed.
     */
    public static String _ac_dismiss() throws Exception {
        return "";
    }

    /**
     * Handler of the More submenu; ids 0 to 4 are the scheduler launch, SD/HD toggle, reboot,
     * backups and exit entries added by _createactionmenus.
     */
    public static String _acmore_click(int item, int resource) throws Exception {
        switch (item) {
            case 0:
                {
                    _rundirectvapp_click();
                    break;
                }
            case 1:
                {
                    _sendsdhdswap_click();
                    break;
                }
            case 2:
                {
                    _rebootreceiver_click();
                    break;
                }
            case 3:
                {
                    _prefbackup_click();
                    break;
                }
            case 4:
                {
                    _exitapp_click();
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public static String _acmore_dismiss() throws Exception {
        return "";
    }

    /**
     * Handler of the remote-style submenu; its ids are the menu positions, and the page numbers of
     * _loadfallbacklayout differ: Mid-Size (id 1) is page 2 and Scrolling (id 2) is page 1.
     */
    public static String _acstyles_click(int item, int resource) throws Exception {
        switch (item) {
            case 0:
                {
                    // Compact remote, page 0.
                    _showpage(0);
                    break;
                }
            case 1:
                {
                    // Mid-Size remote, page 2.
                    _showpage(2);
                    break;
                }
            case 2:
                {
                    // Scrolling remote, page 1.
                    _showpage(1);
                    break;
                }
            case 3:
                {
                    // Help topic 12 is shown first, then the custom remote is loaded as page 999.
                    main.mostCurrent._common._showtopic(main.mostCurrent.activityBA, 12);
                    _showpage(999);
                    break;
                }
            case 4:
                {
                    // a macro recording in progress is only abandoned when the user confirms
                    if (_recordingmacro) {
                        // The prompt's NO button is the negative answer that keeps recording; OK
                        // goes on.
                        int response = Common.Msgbox2(_recordingprompt,
                                "Recording new macro", "OK", "", "NO", (Bitmap) Common.Null,
                                main.mostCurrent.activityBA);
                        if (response == DialogResponse.NEGATIVE) {
                            break;
                        }
                    }
                    // DoEvents lets the dialog close before recording is cleared and the designer
                    // starts.
                    Common.DoEvents();
                    _recordingmacro = false;
                    // The free version may design a remote but only sees a notice for using it.
                    if (main.mostCurrent._common._isfreeversion) {
                        Common.Msgbox("Please note that you may design your very own remote interface using the free version but you can only *use it* in the pro version.",
                                main.mostCurrent._common._apptitle, main.mostCurrent.activityBA);
                    }
                    // Asks for the orientation to edit and then starts the designer activity.
                    _chooseorientation();
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public static String _acstyles_dismiss() throws Exception {
        return "";
    }

/**
 * Cleared together with _macroqueue whenever sendMacro or _sendpowercommand starts a new queue.
 */
public static List channelListA = null;
/**
 * Built by sendMacro and _sendpowercommand: two delay entries followed by one entry per key;
 * _runmacroqueue copies it into _macrokeys.
 */
public static List _macroqueue = null;
public static List channelListC = null;
/**
 * Key sequences from keyboard buttons waiting for Timer_KeyJob; its tick joins them into one
 * _tapqueue entry and clears this list.
 */
public static List _keyjobs = null;
/**
 * Holds the single enter URL that _job_done sends as JobTapEnter after a tap.
 */
public static List _tapenterurls = null;
public static List deviceList = null;
/**
 * Shared client with event prefix HttpClient1; every Execute passes a cmdID that comes back in
 * _httpclient1_responsesuccess or _httpclient1_responseerror.
 */
public static HttpClientWrapper httpClient = null;
/**
 * 5000 ms one-shot; _sendslowmotion enables it after sending play key-down, and its tick sends the
 * matching key-up.
 */
public static Timer _timerpresshold = null;
/**
 * 5000 ms one-shot whose tick sends key-up for the key held in _channellabel.
 */
public static Timer _timerpresshold2 = null;
/**
 * 3000 ms one-shot; after a power key it asks the receiver for its power state again.
 */
public static Timer _timerpowerstatecheck = null;
/**
 * Set to 50 in activity_create on the first start.
 */
public static int _holdcounter = 0;

/**
 * Returning true consumes the key; false lets the activity handle it.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
 // On these pages the menu key is consumed without showing the menu
if (_keycode==KeyCodes.KEYCODE_MENU && (main.currentPage.equals("Setup") || main.currentPage.equals("ManualAdd") || main.currentPage.equals("QS") || main.currentPage.equals("FAV2") || main.currentPage.equals("Macro2") || main.currentPage.equals("POWOPT"))) { 
// The menu key is swallowed while one of those overlays is open.
return true;
 }else 
{ if (_keycode==KeyCodes.KEYCODE_MENU) { 
// Elsewhere the menu key opens the app's own action menu instead of the system menu.
_showmenu();
 }else 
{ if (_keycode==KeyCodes.KEYCODE_VOLUME_UP) { 
// Volume keys are deferred to HandleVolKey with the TV/AVR command codes "4" (up) and "5" (down),
// so the key event returns at once.
Common.CallSubDelayed2(main.mostCurrent.activityBA,getObject(),"HandleVolKey","4");
 }else 
{ if (_keycode==KeyCodes.KEYCODE_VOLUME_DOWN) { 
Common.CallSubDelayed2(main.mostCurrent.activityBA,getObject(),"HandleVolKey","5");
 }else 
{ if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Back is deferred to HandleBackKey, which closes the open overlay or leaves the app; returning
// true stops the activity from closing on its own.
Common.CallSubDelayed(main.mostCurrent.activityBA,getObject(),"HandleBackKey");
 }else 
{ return false;
 }}}}}
;
// Reached after the menu, volume and back branches, which all consume the key.
return true;
}
/**
 * Builds the screen on each activity creation; state held by the process is reused and only
 * created when missing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// When common._httpretryenabled is set, create only clears it and shuts the app down through
// _exitappprompt2; none of the screen is built.
if (main.mostCurrent._common._httpretryenabled) { 
main.mostCurrent._common._httpretryenabled = false;
_exitappprompt2();
 }else {
main.mostCurrent._common._favoritesloaded = true;
// A device whose product name matches the special value gets that name in common._productname,
// which later picks fixed panel heights.
if (Phone.getProduct().equals("blaze")) { 
main.mostCurrent._common._productname = "blaze";
 }else {
main.mostCurrent._common._productname = "";
 };
// Completion subs are named by string: httputils raises Job_Done and Url_Done, and macroblaster
// raises Job_MBDone, on this module.
main.mostCurrent._httputils._modulename = "Main";
main.mostCurrent._httputils._jobdonesub = "Job_Done";
main.mostCurrent._httputils._urldonesub = "Url_Done";
main.mostCurrent._macroblaster._modulename = "Main";
main.mostCurrent._macroblaster._jobdonesub = "Job_MBDone";
// Each shared list is initialized only when still uninitialized, so a re-creation keeps the
// receivers, macros, favorites and queues the process already holds.
if (!main.mostCurrent._common._receivers.IsInitialized()) { 
main.mostCurrent._common._receivers.Initialize();
 };
if (!main.mostCurrent._common._macrolist2.IsInitialized()) { 
main.mostCurrent._common._macrolist2.Initialize();
 };
if (!main.mostCurrent._common._favoritelist.IsInitialized()) { 
main.mostCurrent._common._favoritelist.Initialize();
 };
if (!main.channelListA.IsInitialized()) { 
main.channelListA.Initialize();
 };
if (!main._macroqueue.IsInitialized()) { 
main._macroqueue.Initialize();
 };
if (!main.channelListC.IsInitialized()) { 
main.channelListC.Initialize();
 };
if (!main._keyjobs.IsInitialized()) { 
main._keyjobs.Initialize();
 };
if (!main._tapenterurls.IsInitialized()) { 
main._tapenterurls.Initialize();
 };
if (!main.deviceList.IsInitialized()) { 
main.deviceList.Initialize();
 };
if (!main.mostCurrent._common._paramitems.IsInitialized()) { 
main.mostCurrent._common._paramitems.Initialize();
 };
if (!main.mostCurrent._common._resultitems.IsInitialized()) { 
main.mostCurrent._common._resultitems.Initialize();
 };
// First start only: the timers get their target subs and intervals, and session state is reset;
// later instances reuse the running timers.
if (_firsttime) { 
main.mostCurrent._common._keepscreenon = false;
main.mostCurrent._common._shortcutaddoninstalled = false;
main.httpClient.Initialize("HttpClient1");
// Each Initialize names the tick sub; for example Timer_GetTuned ticks every 100 ms and
// Timer_KeyJob every 1000 ms.
main._timer_gettuned.Initialize(processBA,"Timer_GetTuned",(long) (100));
main._timer_gettuned2.Initialize(processBA,"Timer_GetTuned2",(long) (75));
main._timerpresshold.Initialize(processBA,"TimerPressHold",(long) (5000));
main._timerpresshold2.Initialize(processBA,"TimerPressHold2",(long) (5000));
main._timerpowerstatecheck.Initialize(processBA,"TimerPowerStateCheck",(long) (3000));
main._timer_irtap.Initialize(processBA,"Timer_IRTap",(long) (500));
main._timer_keyjob.Initialize(processBA,"Timer_KeyJob",(long) (1000));
main._timer_firmwarecheck.Initialize(processBA,"Timer_FirmwareCheck",(long) (3000));
main._holdcounter = (int) (50);
// The device address is cleared so the scan checks the network again.
main.mostCurrent._common._deviceip = "";
_resetsessionstate();
 };
 // Preferences are loaded only once
if (main.mostCurrent._common._miniguidesource.equals("")) { 
// Called with an empty argument when common._miniguidesource is still empty.
main.mostCurrent._common._loadprefs(main.mostCurrent.activityBA,"");
 };
// Tells common that Main is the screen now in use.
main.mostCurrent._common._lastcommand = "Main";
// Loads the layout mode and the remote page first; _setuplayoutviews then builds the menus, and
// _setuplistenersanddata fills the macro list and may open Setup.
_refreshmainscreen();
// DoEvents lets the new layout draw before the menus and lists are filled.
Common.DoEvents();
_setuplayoutviews();
_setuplistenersanddata();
_populatefavoriteslist();
// A re-created instance reopens the overlay page that the last pause saved.
if (!_firsttime) { 
_restorepage();
 };
// The free build checks whether the pro build is installed.
if (main.mostCurrent._common._isfreeversion && !main.mostCurrent._common._ignorefreeprocheck) { 
main.mostCurrent._common._checkproversioninstalled(main.mostCurrent.activityBA);
 };
// On the first start the pro build warns when the free build is also installed.
if (!main.mostCurrent._common._isfreeversion && _firsttime && !main.mostCurrent._common._ignorefreeprocheck) { 
main.mostCurrent._common._warniffreeversioninstalled(main.mostCurrent.activityBA);
 };
if (!main.mostCurrent._common._shortcutaddoninstalled && main.mostCurrent._common._isfreeversion && main.mostCurrent._common._backupenabled) { 
// Shown only when the shortcut add-on is missing, the build is free, and backups are enabled.
main.mostCurrent._common._showpropromptx(main.mostCurrent.activityBA);
 };
 };
return "";
}
    /**
     * userClosed true means the activity is really closing; false is a rotation or a switch to
     * another app, and the screen state is saved for _restorepage.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        // Keep-alive is turned off on every pause.
        common._setkeepalive(mostCurrent.activityBA, false);
        if (userClosed) {
            // All these timers must already exist; a null one throws here, before any resources are
            // released.
            if (_timerpowerstatecheck.getEnabled()) {
                // Each running timer is stopped before the shared resources are released.
                _timerpowerstatecheck.setEnabled(false);
            }
            if (_timerpresshold.getEnabled()) {
                _timerpresshold.setEnabled(false);
            }
            if (_timerpresshold2.getEnabled()) {
                _timerpresshold2.setEnabled(false);
            }
            if (_timer_gettuned.getEnabled()) {
                _timer_gettuned.setEnabled(false);
            }
            if (_timer_gettuned2.getEnabled()) {
                _timer_gettuned2.setEnabled(false);
            }
            if (_timer_firmwarecheck.getEnabled()) {
                _timer_firmwarecheck.setEnabled(false);
            }
            // Releases common's resources and marks the connection closed.
            common._releaseresources(mostCurrent.activityBA);
            common._connected = false;
            common._sendingcommand = false;
            // Run counter stops growing at 98
            if (common.numRuns < 98) {
                common.numRuns++;
            }
            // The status text is cleared before the state is saved.
            common._setstatustext(mostCurrent.activityBA, "");
            Common.DoEvents();
            // Resets and saves Main's state, so the next start begins clean.
            statemanager._resetstate(mostCurrent.activityBA, "Main");
            statemanager._savesettings(mostCurrent.activityBA);
            // With running in the background enabled and no exit in progress, the app moves to the
            // background and is left unfinished.
            if (common._runinbackground) {
                if (!common._exiting) {
                    common._movetobackground(mostCurrent.activityBA);
                    return "";
                }
            }
            // Otherwise the activity is finished.
            mostCurrent._activity.Finish();
        } else {
            // The open page, remote style, recording state, scan flags and startup screen are
            // stored; _activity_resume and _restorepage read them back.
            statemanager._setsetting(mostCurrent.activityBA, "cScreen", currentPage);
            statemanager._setsetting(mostCurrent.activityBA, "cRemote",
                    BA.NumberToString(common._remotestyle));
            statemanager._setsetting(mostCurrent.activityBA, "cMacroRecording",
                    BA.ObjectToString(_recordingmacro));
            // The keys recorded so far are saved with the recording flag, so a rotation does not
            // lose a macro being built.
            statemanager._setsetting(mostCurrent.activityBA, "cMacroString", _macrostring);
            statemanager._setsetting(mostCurrent.activityBA, "cScanningNetwork",
                    BA.ObjectToString(scanning));
            statemanager._setsetting(mostCurrent.activityBA, "cManualScan",
                    BA.ObjectToString(manualAddActive));
            // The key names cSearchTerm, cNewChanNum and cManualIP below are the ones _restorepage
            // reads.
            statemanager._setsetting(mostCurrent.activityBA, "cCommon.StartupScreen",
                    BA.NumberToString(common._startupscreen));
            // Keep the text entered on the current screen
            switch (BA.switchObjectToInt(currentPage, "QS", "FAV2", "Macro2", "ManualAdd", "Setup")) {
                // Quick search keeps its search text.
                case 0:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cSearchTerm",
                                mostCurrent._txtsearch.getText());
                        break;
                    }
                // The add-favorite dialog keeps both fields and whether the number field was
                // enabled; the tuned-channel button disables that field.
                case 1:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cNewChanNum",
                                mostCurrent._txtnewchnum.getText());
                        statemanager._setsetting(mostCurrent.activityBA, "cNewChanName",
                                mostCurrent._txtnewchname.getText());
                        statemanager._setsetting(mostCurrent.activityBA, "cNewChanNumEnabled",
                                BA.ObjectToString(mostCurrent._txtnewchnum.getEnabled()));
                        break;
                    }
                // The macro save panel keeps the macro name.
                case 2:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cMacroName",
                                mostCurrent._txtnewmacroname.getText());
                        break;
                    }
                // Manual add and Setup both keep the typed address under cManualIP.
                case 3:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cManualIP",
                                mostCurrent._txtaddip.getText());
                        break;
                    }
                case 4:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cManualIP",
                                mostCurrent._txtaddip.getText());
                        break;
                    }
                default:
                    break;
            }
            // Saves the view state of Main and writes the settings.
            statemanager._savestate(mostCurrent.activityBA, mostCurrent._activity, "Main");
            statemanager._savesettings(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Runs on every resume: reloads preferences, catches up on work that finished while paused,
     * then re-selects the receiver unless a scan is running or Setup is open.
     */
    public static String _activity_resume() throws Exception {
        // Reads the newest intent, which onNewIntent keeps current.
        IntentWrapper intent = mostCurrent._activity.GetStartingIntent();
        common._inforeground = true;
        // Preferences are reloaded on every resume, so changes made in Options apply at once.
        common._loadprefs(mostCurrent.activityBA, "");
        common._applysettings(mostCurrent.activityBA);
        // Receiver requested by the starting intent, if any
        String stb = "";
        // A launcher or notification can name a receiver in the "stb" extra.
        if (intent.HasExtra("stb")) {
            stb = BA.ObjectToString(intent.GetExtra("stb"));
        }
        if (common._verboselogging) {
            Common.ToastMessageShow("Verbose debug logging is enabled", true);
        }
        // If a scan was still running, the progress label is refreshed and every task URL that
        // already succeeded goes to _url_done, picking up replies that arrived while the screen
        // was away.
        if (scanning) {
            _update_progress();
            int last = httputils._tasks.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                String url = BA.ObjectToString(httputils._tasks.Get(i));
                if (httputils._issuccess(mostCurrent.activityBA, url)) {
                    _url_done(url);
                }
                // DoEvents every second URL keeps the UI responsive during a long list.
                if (i % 2 == 0) {
                    Common.DoEvents();
                }
            }
        }
        // Marks the app as running again and Main as the current activity for common.
        common._ispaused = false;
        common._currentactivity = "Main";
        common._shownotification(mostCurrent.activityBA);
        // A key or scan job that finished while paused is completed now.
        if (httputils._complete) {
            _job_done(httputils._job);
        }
        // Likewise for a macro that finished while paused.
        if (macroblaster._complete) {
            _job_mbdone(macroblaster._job);
        }
        if (!scanning) {
            // Network state is checked again on each resume unless a scan is in progress.
            common._initnetwork(mostCurrent.activityBA);
            if (!common._statustext.equals("")) {
                common._setstatustext(mostCurrent.activityBA, "");
            }
            // The Setup page manages receivers itself, so no receiver is selected while it is
            // open.
            if (!currentPage.equals("Setup")) {
                // Looks up the stored receiver entry for the current device name.
                common._currentstb = common._lookupstb(mostCurrent.activityBA, common._devicename);
                // Remote style 999 is the custom remote
                if (common._customremote) {
                    // The toast tells the user how to switch to the custom remote when the custom
                    // remote is enabled but another style is in use.
                    if (common._remotestyle != 999) {
                        if (!common._limitedmode) {
                            Common.ToastMessageShow("To use the custom remote, press Menu > Remote Style > MEmote",
                                    true);
                        }
                    }
                }
                // The custom remote flag survives only when the style is 999, which then loads the
                // custom page; any other style clears it.
                if (common._customremote) {
                    if (common._remotestyle == 999) {
                        _showpage(999);
                        Common.DoEvents();
                    } else {
                        common._customremote = false;
                    }
                } else {
                    common._customremote = false;
                }
                // An "stb" extra selects that receiver by name, unless limited mode is on;
                // otherwise the current receiver is selected again with -1.
                if (!stb.equals("")) {
                    if (!common._limitedmode) {
                        _selectreceiverbyname(stb);
                    } else {
                        _selectreceiver(-1);
                    }
                } else {
                    _selectreceiver(-1);
                }
                // Automatic refresh is started when enabled.
                if (common._autorefresh) {
                    common._startrefresh(mostCurrent.activityBA, true);
                }
            }
        }
        return "";
    }

/**
 * Adds one IR receiver through the method matching common._irblastertype, then asks whether to add
 * another.
 */
public static String  _addanotherreceiver() throws Exception{
int _actiontype = 0;
// Modes 1 to 3 add a receiver by IR codeset, mode 4 adds one through LG IR
if (mostCurrent._common._irblastertype==(double) (1) || mostCurrent._common._irblastertype==(double) (2) || mostCurrent._common._irblastertype==(double) (3)) { 
// A cancelled or failed add ends the chain without the "another" prompt.
if (anywheresoftware.b4a.keywords.Common.Not(_addreceiverbyname())) { 
if (true) return "";
 };
 };
// Type 4 uses the _lgirhandler helper.
if (mostCurrent._common._irblastertype==(double) (4)) { 
if (_addlgreceiver()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_actiontype = 0;
// The dialog has only Yes and No; No is the cancel button, so any other answer is Yes.
_actiontype = anywheresoftware.b4a.keywords.Common.Msgbox2("Add another receiver using IR?","","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_actiontype==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 }else {
anywheresoftware.b4a.keywords.Common.DoEvents();
// Yes recurses, so each extra receiver nests one call deeper.
_addanotherreceiver();
 };
if (true) return "";
return "";
}
/**
 * Asks for a name and an IR codeset and adds an IR receiver; it returns false only when a dialog
 * is cancelled.
 */
public static boolean  _addreceiverbyname() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _ircodeset = 0;
String _receivername = "";
String _tmpreceiverid = "";
String _tmpipaddress = "";
int _i = 0;
common._dtvstb _currentreceiver = null;
common._dtvstb _rec = null;
boolean _contains = false;
_receivername = "";
_contains = false;
// A fresh dialog starts with an empty input.
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput("");
if (_id.Show("Please enter a UNIQUE NAME for this receiver.  Alpha-numeric only!","Receiver Name","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
// Double quotes are replaced, as the existing note says, before the name is stored and shown.
_receivername = _id.getInput();
// double quotes are replaced by single quotes
_receivername = _receivername.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"'");
 };
_ircodeset = 0;
// -1 from the codeset picker means the user cancelled it.
_ircodeset = mostCurrent._common._selectircodeset(mostCurrent.activityBA);
if (_ircodeset==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
_tmpreceiverid = "";
_tmpipaddress = "";
// The receiver gets the pseudo-address 'IR<codeset>:<name>'; for codeset 3 and the name Den that
// is 'IR3:Den', and _selectreceiver reads the third character back as the IR mode, 3.
_tmpipaddress = "IR"+anywheresoftware.b4a.BA.NumberToString(_ircodeset)+":"+_receivername;
// IR receivers always carry ID "0".
_tmpreceiverid = BA.NumberToString(0);
_i = 0;
// An empty list skips the duplicate check.
if (mostCurrent._common._receivers.getSize()!=0) { 
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._common._receivers.getSize()-1);
for (_i = (int) (0); (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31))  ) {
_currentreceiver = new common._dtvstb();
_currentreceiver = (common._dtvstb)(mostCurrent._common._receivers.Get(_i));
// A duplicate matches on both address and ID; because the address contains the name, the same name
// with the same codeset is a duplicate, and the comparison is case-sensitive.
if ((_currentreceiver.aIP).equals(_tmpipaddress) && (_currentreceiver.aID).equals(_tmpreceiverid) && _tmpipaddress.equals("") == false) { 
_contains = anywheresoftware.b4a.keywords.Common.True;
 };
// DoEvents every second receiver keeps the dialog responsive.
if (_i%2==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 }else {
 };
if (_contains==anywheresoftware.b4a.keywords.Common.False) { 
// The list view and common._receivers are appended together, so their positions stay matched.
mostCurrent._listview1.AddSingleLine2(_receivername,_tmpipaddress+" (ID: "+_tmpreceiverid+")");
_rec = new common._dtvstb();
_rec.Initialize();
_rec.aFriendlyName = _receivername;
_rec.aIP = _tmpipaddress;
_rec.aID = _tmpreceiverid;
_rec.aGenieClientIRPower = (int) (0);
mostCurrent._common._receivers.Add((Object)(_rec));
// Having a receiver marks setup as done.
mostCurrent._common._hasbeensetup = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._common._logenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"Added IR STB: "+_tmpipaddress+" (ID: "+_tmpreceiverid+")");
 };
 };
if (_contains==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("A similarly named receiver is already in the list!",anywheresoftware.b4a.keywords.Common.True);
 };
// True is returned even for a duplicate, so the caller still offers to add another receiver.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Lets the user pick a device configured in the _lgirhandler helper and adds an 'IRLG:<name>'
 * receiver for it; it returns false whenever a step fails or is cancelled.
 */
public static boolean  _addlgreceiver() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
String _receivername = "";
anywheresoftware.b4a.objects.collections.Map _devices = null;
int _actiontype = 0;
anywheresoftware.b4a.objects.collections.List _li = null;
int _i = 0;
int _sel = 0;
String _msginstruction = "";
String _tmpreceiverid = "";
String _lgdevicename = "";
anywheresoftware.b4a.objects.collections.Map _dirinfo = null;
int _key = 0;
String _tmpipaddress = "";
int _i2 = 0;
common._dtvstb _currentreceiver = null;
common._dtvstb _rec = null;
boolean _contains = false;
_receivername = "";
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput("");
if (_id.Show("Please enter a UNIQUE NAME for this receiver.  Alpha-numeric only!","Receiver Name","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
// Double quotes are replaced in the name as in _addreceiverbyname.
_receivername = _id.getInput();
// double quotes are replaced by single quotes
_receivername = _receivername.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"'");
 };
// The handler is initialized only once per process; a failure shows a message and ends the add.
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._lgirhandler.IsInitialized())) { 
mostCurrent._common._lgirhandler._initialize(processBA);
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); anywheresoftware.b4a.keywords.Common.Msgbox("Failed to initialize LG IR control.","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// IR start-up and the device list are tried in order, and each failure stops with its own message.
if (mostCurrent._common._lgirhandler._initir()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to initialize LG IR!","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._common._lgirhandler._initdevicelist()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve device list from LG!","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_devices = new anywheresoftware.b4a.objects.collections.Map();
// The device map's keys are the device names and its values their ids.
try { _devices = mostCurrent._common._lgirhandler._getdevicemap();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17); anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve device list from LG.","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// With no devices the user may open the helper's app to create one; the add ends either way.
if (_devices.getSize()==0) { 
_actiontype = 0;
_actiontype = anywheresoftware.b4a.keywords.Common.Msgbox2("Before you can create an LG IR-controlled DirecTV receiver, you first need to create a 'DirecTV device' in the LG QuickRemote app.\n\nWould you like to do this now?","No devices found!","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_actiontype==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent._common._lgirhandler._launchlgremote()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to open the LG QuickRemote app.  Please exit this app and look for the QuickRemote app on your device.","Ooops!",mostCurrent.activityBA);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
 };
// The user must pick a device set up as a receiver in the list that follows.
anywheresoftware.b4a.keywords.Common.Msgbox("Be sure to choose a device configured as a DirecTV Receiver in the list that will appear next...","",mostCurrent.activityBA);
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Clear();
_i = 0;
{
final int step28 = 1;
final int limit28 = (int) (_devices.getSize()-1);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28)) ) {
// Names are listed in map order, so a picked index reads the matching key and value with GetKeyAt
// and GetValueAt.
_li.Add(_devices.GetKeyAt(_i));
 }
};
// the last entry lets the user create a new device in the LG app
_li.Add((Object)("(New)"));
// -1 preselects nothing; dismissing the list returns a cancel result.
_sel = anywheresoftware.b4a.keywords.Common.InputList(_li,"Configured Devices...",-1,mostCurrent.activityBA);
if (_sel==-1 || _sel==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// The last index is "(New)"; for two devices the list holds three entries and index 2 opens the
// helper app.
if (_sel==_li.getSize()-1) { 
_msginstruction = "";
_msginstruction = "The LG QuickRemote app will now open.  After creating a new device, please return to this app.";
_msginstruction = _msginstruction+"\n"+"\n";
_msginstruction = _msginstruction+"Note: Even if you want to create multiple DirecTV receivers in this app, you only need to create one DirecTV STB device in the LG QuickRemote app, assuming all receivers use the same IR codeset.";
anywheresoftware.b4a.keywords.Common.Msgbox(_msginstruction,"",mostCurrent.activityBA);
if (mostCurrent._common._lgirhandler._launchlgremote()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to open the LG QuickRemote app.  Please exit this app and look for the QuickRemote app on your device.","Ooops!",mostCurrent.activityBA);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
_tmpreceiverid = "";
// The device id becomes the receiver's ID, and _selectreceiver later parses it as the IR device
// number.
_tmpreceiverid = BA.ObjectToString(_devices.GetValueAt(_sel));
_lgdevicename = "";
_lgdevicename = BA.ObjectToString(_devices.GetKeyAt(_sel));
_dirinfo = new anywheresoftware.b4a.objects.collections.Map();
// The id is parsed as a number to load that device's key map.
_key = (int)(Double.parseDouble(_tmpreceiverid));
mostCurrent._common._lgirhandler._getkeymap((int) (_key));
// A failed IR reset is recorded and ignored.
try { mostCurrent._common._lgirhandler._resetir();
 } 
       catch (Exception e53) {
			processBA.setLastException(e53); };
_tmpipaddress = "";
// 'IRLG:<name>' makes _selectreceiver use IR mode 101 for this receiver.
_tmpipaddress = "IRLG"+":"+_receivername;
_contains = false;
// Duplicates are found by address alone here, so each name can be used once.
if (mostCurrent._common._receivers.getSize()!=0) { 
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent._common._receivers.getSize()-1);
for (_i2 = (int) (0); (step60 > 0 && _i2 <= limit60) || (step60 < 0 && _i2 >= limit60); _i2 = ((int)(0 + _i2 + step60))  ) {
_currentreceiver = new common._dtvstb();
_currentreceiver = (common._dtvstb)(mostCurrent._common._receivers.Get(_i2));
if ((_currentreceiver.aIP).equals(_tmpipaddress) && _tmpipaddress.equals("") == false) { 
_contains = anywheresoftware.b4a.keywords.Common.True;
 };
if (_i2%2==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 };
// The new receiver is added to the list view and to common._receivers in the same order.
if (_contains==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listview1.AddSingleLine2(_receivername,_tmpipaddress+" (ID: "+_tmpreceiverid+")");
_rec = new common._dtvstb();
_rec.Initialize();
_rec.aFriendlyName = _receivername;
_rec.aIP = _tmpipaddress;
_rec.aID = _tmpreceiverid;
_rec.aGenieClientIRPower = (int) (0);
mostCurrent._common._receivers.Add((Object)(_rec));
mostCurrent._common._hasbeensetup = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._common._logenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"Added LG IR STB: "+_tmpipaddress+" (ID: "+_tmpreceiverid+")");
 };
 };
if (_contains==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("A similarly named receiver is already in the list!",anywheresoftware.b4a.keywords.Common.True);
 };
// True even for a duplicate, so the caller continues to its next prompt.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
//Activity module
	public static boolean _receiverselected = false;
	/**
	 * "SetupReady" while the scan confirmation is showing, "Setup" otherwise.
	 */
	public static String _appstate = "";
	/**
	 * Last octet of the scanned address; it picks the order in which hosts are queued.
	 */
	public static int _lastoctet = 0;
	/**
	 * Set by Stop and by Back on Setup; _job_done leaves out the missing-reply report for a
	 * cancelled scan.
	 */
	public static boolean _scancancelled = false;
	public static boolean _scanfinished = false;
	/**
	 * Request URLs for the current scan, one per host of the subnet.
	 */
	public static List _scanurls = null;

	/**
	 * Works out the address to scan from, lets the user choose a standard or advanced scan, then
	 * queues a getLocations request for each host of that /24 subnet.
	 */
	public static String _btn_scannetwork_click() throws Exception {
		// A pending common task is cancelled before a new scan starts.
		if (mostCurrent._common._pendingtaskid != 0) {
			mostCurrent._common._canceltask(mostCurrent.activityBA, mostCurrent._common._pendingtaskid);
		}
		_scancancelled = false;
		String input = "";
		// Without detected WiFi: a loopback device address stops at once, and any other known
		// address lets the user go on after a warning.
		if (!mostCurrent._common._wifidetected) {
			if (!mostCurrent._common._deviceip.equals("")) {
				if (mostCurrent._common._deviceip.equals("127.0.0.1")) {
					Common.Msgbox("No network connection was detected at all.\n\n(Device IP address is 127.0.0.1)\n\nIf you recently enabled WiFi then you may have returned to this app before it fully connected.  Please EXIT this app, check your WiFi connection, and try again.",
							"", mostCurrent.activityBA);
					return "";
				}
				int result = Common.Msgbox2("You must be connected to your home network via WiFi in order for this app to work.  Please EXIT THIS APP, check your WiFi connection, and try again.\n\nIf you believe this to be in error or you have configured your router for controlling your DirecTV receiver(s) over WAN (NOT common), you may proceed.",
						"", "Proceed", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
				// The second button of this dialog is its cancel button.
				if (result == DialogResponse.CANCEL) {
					return "";
				}
			}
		}
		// With neither WiFi nor an address, a network check runs to find one.
		if (!mostCurrent._common._wifidetected) {
			if (mostCurrent._common._deviceip.equals("")) {
				mostCurrent._common._preparenetworkcheck(mostCurrent.activityBA);
				Common.ToastMessageShow("Checking your network connection...", false);
				mostCurrent._common._checknetwork(mostCurrent.activityBA);
			}
		}
		// An address still at loopback means no network at all, and no scan is started.
		if (mostCurrent._common._deviceip.equals("127.0.0.1")) {
			Common.Msgbox("No network connection was detected at all.\n\n(Device IP address is 127.0.0.1)\n\nIf you recently enabled WiFi then you may have returned to this app before it fully connected.  Please EXIT this app, check your WiFi connection, and try again.",
					"", mostCurrent.activityBA);
		} else {
			// Standard scans use a 1500 ms delay and a 4500 ms timeout; the advanced path below
			// can change the timeout.
			mostCurrent._common._scandelay = 1500;
			mostCurrent._common._scantimeout = 4500;
			// Without a device address the user must type one, and Cancel ends the scan.
			if (mostCurrent._common._deviceip.equals("")) {
				InputDialog dialog = new InputDialog();
				dialog.setHint("Ex:  192.168.1.1");
				int result = dialog.Show("App failed to retrieve this device's IP address using a standard Android call.  This can sometimes happen on custom ROMs.\n\nPlease enter this device's IP address or the IP address of the router below.  The target network must be reachable from this device.",
						"Advanced Scan", "OK", "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null);
				if (result == DialogResponse.CANCEL) {
					return "";
				}
				input = dialog.getInput();
			} else {
				// Buttons map as Advanced to positive, Cancel to cancel and Standard to negative.
				int result = Common.Msgbox2("In most cases, standard scanning is recommended.  However, if you have an advanced network configuration or otherwise wish to specify where to look for receivers, choose Advanced Scan.",
						"Scan Type", "Advanced", "Cancel", "Standard", (Bitmap) Common.Null,
						mostCurrent.activityBA);
				if (result == DialogResponse.CANCEL) {
					return "";
				}
				if (result == DialogResponse.POSITIVE) {
					InputDialog dialog = new InputDialog();
					dialog.setHint("Ex:  192.168.1.1");
					// The dialog opens with the device's own address filled in.
					dialog.setInput(mostCurrent._common._deviceip);
					int inputResult = dialog.Show("Please enter this device's IP address or the IP address of the router below.\n\nThe target network must be reachable from this device.",
							"Advanced Scan", "OK", "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null);
					if (inputResult == DialogResponse.CANCEL) {
						return "";
					}
					input = dialog.getInput();
					// An empty entry falls back to the device's address, but the timeout list is
					// still offered.
					if (input.equals("")) {
						Common.ToastMessageShow("Nothing was entered.  Defaulting to standard scan type.", true);
					}
					List timeouts = new List();
					if (!timeouts.IsInitialized()) {
						timeouts.Initialize();
					}
					timeouts.Clear();
					timeouts.Add("1500 ms");
					timeouts.Add("3000 ms");
					timeouts.Add("5000 ms (default)");
					timeouts.Add("10000 ms");
					// The list position picks the timeout: 0 is 1500 ms, 1 is 3000 ms, 2 is 5000
					// ms and 3 is 10000 ms.
					int choice = Common.InputList(timeouts, "Desired timeout...", -1, mostCurrent.activityBA);
					if (choice == DialogResponse.CANCEL) {
						return "";
					}
					switch (choice) {
						case 0:
							mostCurrent._common._scantimeout = 1500;
							break;
						case 1:
							mostCurrent._common._scantimeout = 3000;
							break;
						case 2:
							mostCurrent._common._scantimeout = 5000;
							break;
						case 3:
							mostCurrent._common._scantimeout = 10000;
							break;
						default:
							break;
					}
				}
			}
			// With nothing typed and no device address there is nothing to scan from.
			if (input.equals("")) {
				if (mostCurrent._common._deviceip.equals("")) {
					Common.ToastMessageShow("Network configuration could not be determined.  Scan cancelled.", true);
					return "";
				}
			}
			// The device's address is the base unless it is unknown, in which case the typed text
			// is used.
			String baseIp = mostCurrent._common._deviceip.equals("") ? input : mostCurrent._common._deviceip;
			String scanIp = _keepdigitsanddots(!input.equals("") ? input : baseIp);
			// Only a dotted address with four parts of 0 to 255 is accepted.
			if (!_isvalidipv4(scanIp)) {
				Common.Msgbox("The IP address is invalid.  IPV4 address required.\n\nIP: " + scanIp, "Invalid IP address",
						mostCurrent.activityBA);
			} else {
				// The state is "SetupReady" while the confirmation is open and returns to "Setup"
				// whatever the answer.
				_appstate = "SetupReady";
				// The dialog has Yes (positive) and No (negative); only Yes starts the scan.
				int result = Common.Msgbox2("In order to scan correctly, this device should be connected to your home WiFi and your receiver(s) should be networked, NAMED and configured to allow external access.  If you have a Genie system with clients, be sure all clients are powered ON before scanning.  If you have problems finding your receivers, please see the FAQs at my website.\n\nFor best results, please keep this device awake while scanning.  Would you like to proceed with the scan?",
						"Ready to go?", "Yes", "", "No", (Bitmap) Common.Null, mostCurrent.activityBA);
				if (result != DialogResponse.POSITIVE) {
					_appstate = "Setup";
				} else {
					_appstate = "Setup";
					mostCurrent._common._genieclientname = "";
					mostCurrent._common._devicename = "";
					mostCurrent._common._genieclientpin = "";
					// The current selection is cleared because the receiver list is rebuilt from
					// the scan.
					mostCurrent._common._receiverindex = 0;
					_receiverselected = false;
					// The scan is logged to a file only when logging is on and external storage is
					// writable; the log folder is created when missing.
					if (mostCurrent._common._logenabled) {
						if (File.getExternalWritable()) {
							if (!File.IsDirectory(File.getDirRootExternal(), "DirecTV_Remote")) {
								File.MakeDir(File.getDirRootExternal(), "DirecTV_Remote");
							}
							mostCurrent._common._logtofile = true;
						} else {
							mostCurrent._common._logtofile = false;
						}
					} else {
						mostCurrent._common._logtofile = false;
					}
					// The log and toast text differ for a standard scan (nothing typed) and an
					// advanced one.
					if (input.equals("")) {
						if (mostCurrent._common._logtofile) {
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"Normal scan started based off of IP: " + scanIp);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Check Disabled: " + BA.ObjectToString(mostCurrent._common._wificheckdisabled));
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Detected: " + BA.ObjectToString(mostCurrent._common._wifidetected));
							mostCurrent._common._writelog(mostCurrent.activityBA, "> Device IP: " + mostCurrent._common._deviceip);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Delay set to " + BA.NumberToString(mostCurrent._common._scandelay) + "ms");
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Timeout set to " + BA.NumberToString(mostCurrent._common._scantimeout) + "ms");
						}
						Common.ToastMessageShow("This device's IP address is " + scanIp
								+ "\nScanning network for receivers...", true);
					} else {
						if (mostCurrent._common._logtofile) {
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"Advanced scan started based off of IP: " + scanIp);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Check Disabled: " + BA.ObjectToString(mostCurrent._common._wificheckdisabled));
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Detected: " + BA.ObjectToString(mostCurrent._common._wifidetected));
							mostCurrent._common._writelog(mostCurrent.activityBA, "> Device IP: " + mostCurrent._common._deviceip);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Delay set to " + BA.NumberToString(mostCurrent._common._scandelay) + "ms");
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Timeout set to " + BA.NumberToString(mostCurrent._common._scantimeout) + "ms");
						}
						Common.ToastMessageShow("Advanced scan based off of " + scanIp
								+ "\nScanning network for receivers...", true);
					}
					// Progress starts at 0%, and _update_progress updates it from the HTTP
					// service.
					mostCurrent._lblscanprogress.setText("0%");
					mostCurrent._lblscanprogress.setVisible(true);
					// The flag is set before any request, so resume, Back and Stop see a scan in
					// progress.
					scanning = true;
					_scancancelled = false;
					_scanfinished = false;
					_subnetprefix = scanIp.substring(0, scanIp.lastIndexOf(".") + 1);
					_lastoctet = (int) Double.parseDouble(scanIp.substring(scanIp.lastIndexOf(".") + 1, scanIp.length()));
					// Old results and receivers are dropped, so the list holds only what this scan
					// finds.
					mostCurrent._common._scanips.Clear();
					mostCurrent._common._scanresults.Clear();
					mostCurrent._common._receivers.Clear();
					mostCurrent._listview1.Clear();
					// Manual Setup is hidden during the scan, and Stop plus the progress widgets
					// are shown.
					mostCurrent._btn_manual.setVisible(false);
					mostCurrent._lblscantip.setVisible(true);
					mostCurrent._btn_stopscan.setVisible(true);
					mostCurrent._progressbar1.setVisible(true);
					// The URL list is initialized and emptied before each scan.
					_scanurls.Initialize();
					_scanurls.Clear();
					// Queue each host of the /24 subnet but the scanned one; from .100 upwards first when the device sits there
					if (_lastoctet < 100) {
						// From .20, hosts .1 to .254 except .20 are queued, 253 URLs.
						for (int i = 1; i <= 254; i++) {
							String octet = BA.NumberToString(i);
							String url = "http://" + _subnetprefix + octet.trim()
									+ ":8080/info/getLocations";
							// The scanning device's own address is skipped.
							if (!(_subnetprefix + octet.trim()).equals(scanIp)) {
								_scanurls.Add(url);
								mostCurrent._common._scanips.Add(_subnetprefix + octet.trim());
								if (mostCurrent._common._logtofile) {
									mostCurrent._common._writelog(mostCurrent.activityBA,
											"Added IP to queue: " + _subnetprefix + octet.trim());
								}
							}
						}
					} else {
						// From .150, hosts .100 to .254 except .150 come first, 154 URLs, then .1
						// to .99, for 253 in all.
						for (int i = 100; i <= 254; i++) {
							String octet = BA.NumberToString(i);
							String url = "http://" + _subnetprefix + octet.trim()
									+ ":8080/info/getLocations";
							if (!(_subnetprefix + octet.trim()).equals(scanIp)) {
								_scanurls.Add(url);
								mostCurrent._common._scanips.Add(_subnetprefix + octet.trim());
								if (mostCurrent._common._logtofile) {
									mostCurrent._common._writelog(mostCurrent.activityBA,
											"Added IP to queue: " + _subnetprefix + octet.trim());
								}
							}
						}
						for (int i = 1; i <= 99; i++) {
							String octet = BA.NumberToString(i);
							String url = "http://" + _subnetprefix + octet.trim()
									+ ":8080/info/getLocations";
							if (!(_subnetprefix + octet.trim()).equals(scanIp)) {
								_scanurls.Add(url);
								mostCurrent._common._scanips.Add(_subnetprefix + octet.trim());
								if (mostCurrent._common._logtofile) {
									mostCurrent._common._writelog(mostCurrent.activityBA,
											"Added IP to queue: " + _subnetprefix + octet.trim());
								}
							}
						}
					}
					if (mostCurrent._common._logtofile) {
						mostCurrent._common._writelog(mostCurrent.activityBA,
								"Scanning " + BA.NumberToString(mostCurrent._common._scanips.getSize())
								+ " IP addresses...");
					}
					// The completion subs are named again, since other jobs may have changed them.
					mostCurrent._httputils._jobdonesub = "Job_Done";
					mostCurrent._httputils._urldonesub = "Url_Done";
					if (mostCurrent._common._logtofile) {
						String delay = BA.NumberToString(mostCurrent._common._scandelay);
						mostCurrent._common._writelog(mostCurrent.activityBA,
								"Sending HTTP requests to IP addresses in queue. (Delay = " + delay + " / Timeout = "
								+ BA.NumberToString(mostCurrent._common._scantimeout) + ")");
					}
					// Each URL's reply raises Url_Done, and the end of the list raises Job_Done
					// with "JobScanNetwork".
					mostCurrent._httputils._downloadlist(mostCurrent.activityBA, "JobScanNetwork",
							_scanurls);
				}
			}
		}
		return "";
	}
    // Commands recorded so far while a macro is being recorded
    public static String _macrostring = "";

/**
 * Only the first press acts; later presses see _scancancelled already set.
 */
public static String  _btn_stopscan_click() throws Exception{
if (!_scancancelled) {
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
// _job_done leaves the missing-reply report out for a cancelled scan.
_scancancelled = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._common._debugmode) { mostCurrent._common._logmessage(mostCurrent.activityBA,"Scan was cancelled by the user!");};
// Mark the scan as finished by setting the total to the number of hosts
mostCurrent._httputilsservice._finishedtasks = mostCurrent._httputils._tasks.getSize();
 };
return "";
}
/**
 * Handles a short press on a TV/AVR button: its tag goes to common._send_command, and while
 * recording the matching macro word is appended.
 */
public static String  _btnavr_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The command goes out before recording, so a recorded press also acts at once.
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag()));
if (_recordingmacro) { 
// Append the macro name of the pressed button to the recorded macro
String _mstring = "";
if ((_btn.getTag()).equals((Object)("4"))) { 
_mstring = "volup";};
if ((_btn.getTag()).equals((Object)("5"))) { 
_mstring = "voldn";};
if ((_btn.getTag()).equals((Object)("6"))) { 
_mstring = "mute";};
if ((_btn.getTag()).equals((Object)("9"))) { 
_mstring = "input";};
// Each recorded word ends with a space, the separator sendMacro splits on.
_macrostring = _macrostring+_mstring+" ";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  "+_mstring,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Long press on Mute or Volume opens a choice list; recording a macro blocks it.
 */
public static String  _btnavr_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
int _retindex = 0;
if (_recordingmacro) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Temporarily disabled!",anywheresoftware.b4a.keywords.Common.True);
 }else {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tags "6", "4" and "5" give cases 0, 1 and 2; other tags do nothing.
switch (BA.switchObjectToInt(_btn.getTag(),(Object)("6"),(Object)("4"),(Object)("5"))) {
case 0: {
// Mute button: choose an explicit mute on / mute off
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_lst1 = new anywheresoftware.b4a.objects.collections.List();
if (!_lst1.IsInitialized()) { 
_lst1.Initialize();};
_lst1.Clear();
_lst1.Add((Object)("Mute ON"));
_lst1.Add((Object)("Mute OFF"));
// Dismissing the list returns a cancel result and sends nothing.
_retindex = anywheresoftware.b4a.keywords.Common.InputList(_lst1,"",(int) (-1),mostCurrent.activityBA);
if (_retindex!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
switch (_retindex) {
case 0: {
// Mute ON sends command "7" and Mute OFF "8".
mostCurrent._common._send_command(mostCurrent.activityBA,"7");
 break; }
case 1: {
mostCurrent._common._send_command(mostCurrent.activityBA,"8");
 break; }
}
;
 };
 break; }
case 1:
case 2: {
// Volume up / down button: choose a quick volume step
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_lst1 = new anywheresoftware.b4a.objects.collections.List();
if (!_lst1.IsInitialized()) { 
_lst1.Initialize();};
_lst1.Clear();
// Volume up lists the largest step first and volume down the smallest first.
switch (BA.switchObjectToInt(_btn.getTag(),(Object)("4"),(Object)("5"))) {
case 0: {
_lst1.Add((Object)("+ 20"));
_lst1.Add((Object)("+ 15"));
_lst1.Add((Object)("+ 10"));
_lst1.Add((Object)("+ 5"));
 break; }
case 1: {
_lst1.Add((Object)("- 5"));
_lst1.Add((Object)("- 10"));
_lst1.Add((Object)("- 15"));
_lst1.Add((Object)("- 20"));
 break; }
}
;
// The pick is sent as '<tag>*<steps>'; index 0 sends "4*20" for volume up but "5*5" for volume
// down, following the list orders above.
_retindex = anywheresoftware.b4a.keywords.Common.InputList(_lst1,"Quick Volume",(int) (-1),mostCurrent.activityBA);
if (_retindex!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
switch (_retindex) {
case 0: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*20");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*5");};
 break; }
case 1: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*15");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*10");};
 break; }
case 2: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*10");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*15");};
 break; }
case 3: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*5");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._common._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*20");};
 break; }
}
;
 };
 break; }
}
;
 };
return "";
}
/**
 * Opens the macro list, or the save panel when a recording is running; the free build only gets a
 * notice.
 */
public static String  _btncallmacro_click() throws Exception{
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
// Feature notice 2 is shown, and nothing opens.
if (mostCurrent._common._isfreeversion) { 
mostCurrent._common._showprofeatureinfo(mostCurrent.activityBA,(int) (2));
if (true) return "";
 };
// While a macro is being recorded this ends it on the save panel (page "Macro2"); otherwise it
// opens the macro list (page "Macro").
mostCurrent._panelmacdim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmacro.setVisible(anywheresoftware.b4a.keywords.Common.Not(_recordingmacro));
mostCurrent._panelsavenewmacro.setVisible(_recordingmacro);
// The save panel shows the recorded keys.
mostCurrent._lblcaptured.setText((Object)(_macrostring));
// The macro list is refilled only when the list panel opens.
if (_recordingmacro) { currentPage = "Macro2"; } else { currentPage = "Macro"; _populatemacrolist(); };
return "";
}
/**
 * Opens the main action menu anchored on the pressed view.
 */
public static String  _btncallmenu_click() throws Exception{
mostCurrent.currentActions.Show((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
return "";
}
/**
 * Leaves the add-favorite dialog and returns to the favorites list, page "FAV".
 */
public static String  _btncancelch_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_p1 = new anywheresoftware.b4a.phone.Phone();
// The keyboard opened for the dialog fields is hidden.
_p1.HideKeyboard(mostCurrent._activity);
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
currentPage = "FAV";
return "";
}
/**
 * Discards the recorded macro and returns from the save panel to the macro list.
 */
public static String  _btncancelnewmacro_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_p1 = new anywheresoftware.b4a.phone.Phone();
_p1.HideKeyboard(mostCurrent._activity);
// The recorded keys are dropped, so the next recording starts empty.
_macrostring = "";
currentPage = "Macro";
mostCurrent._panelsavenewmacro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmacro.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._txtnewmacroname.setText("");
// Clears the form and ends recording.
_resetmacroform();
// Both easter-egg flags are reset as well.
mostCurrent._common._easteregg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._common._easteregshowed = anywheresoftware.b4a.keywords.Common.False;
_populatemacrolist();
return "";
}
/**
 * Closes the power options overlay and returns to the plain remote.
 */
public static String  _btncancelpoweroption_click() throws Exception{
if (mostCurrent._common._vibrateduration!=0) { mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
mostCurrent._panelpowerdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
currentPage = "";
return "";
}
	/**
	 * Set by _globals for each new instance and cleared once _btnfavchopen has loaded and sized
	 * the favorites layout.
	 */
	public static boolean _favlayoutpending = false;

/**
 * Opens the favorites list, or the add-favorite dialog when page "FAV2" is being restored; the
 * layout is loaded and positioned on the first open of each instance.
 */
public static String  _btnfavchopen_click() throws Exception{
long _height = 0L;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
// Favorites cannot be used while a macro is being recorded.
if (_recordingmacro) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro: "+" Temporarily disabled!",anywheresoftware.b4a.keywords.Common.True);
 }else {
 // The favorites layout is only loaded and sized once
if (_favlayoutpending) {
// The special product uses fixed heights: 924 px in portrait and 500 px in landscape.
if (mostCurrent._common._productname .equals("blaze")) {
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) {
_height = (long) (924);
 }else {
_height = (long) (500);
 };
 }else {
_height = (long) (mostCurrent._activity.getHeight());
 };
mostCurrent._activity.LoadLayout("FavoriteChannels",mostCurrent.activityBA);
// The dim backdrop spans the full width and the computed height.
mostCurrent._panelfavdim.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_height));
// On screens shorter than 500 dip the list panel takes the whole height minus 20 dip; otherwise it
// is 470 dip tall.
if (mostCurrent._activity.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))) {
mostCurrent._panelfav.setHeight((int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._paneladdchdialog.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (275)));
 }else {
mostCurrent._panelfav.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (470)));
mostCurrent._paneladdchdialog.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (275)));
 };
mostCurrent._panelfav.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
// The panel is centred; with a 720 px activity and a 600 px panel its left is 60 px.
mostCurrent._panelfav.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-mostCurrent._panelfav.getWidth()/(double)2));
mostCurrent._panelfav.setTop((int) ((_height)/(double)2-mostCurrent._panelfav.getHeight()/(double)2));
mostCurrent._lbltopfav.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
mostCurrent._lbltopfav.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._lbltopfav.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lbltopfav.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnfavesnew.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btnfavesnew.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnfavesnew.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The New and Hide buttons sit 10 dip above the panel's bottom, at the left and right edges.
mostCurrent._btnfavesnew.setTop((int) (mostCurrent._panelfav.getHeight()-mostCurrent._btnfavesnew.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btnfaveshide.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btnfaveshide.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnfaveshide.setLeft((int) (mostCurrent._panelfav.getWidth()-mostCurrent._btnfaveshide.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btnfaveshide.setTop((int) (mostCurrent._panelfav.getHeight()-mostCurrent._btnfaveshide.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._listviewfavchan.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._listviewfavchan.setWidth((int) (mostCurrent._panelfav.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._paneladdchdialog.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)));
mostCurrent._paneladdchdialog.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._paneladdchdialog.getWidth()/(double)2));
// The add dialog shares the panel's top when both have the same height; otherwise it is centred on
// the panel.
if (mostCurrent._paneladdchdialog.getHeight()==mostCurrent._panelfav.getHeight()) {
mostCurrent._paneladdchdialog.setTop(mostCurrent._panelfav.getTop());
 }else {
mostCurrent._paneladdchdialog.setTop((int) (mostCurrent._panelfav.getTop()+(mostCurrent._panelfav.getHeight()/(double)2-mostCurrent._paneladdchdialog.getHeight()/(double)2)));
 };
// The tuned-channel button spans the dialog width minus 10 dip margins.
mostCurrent._btnnewchantuned.setWidth((int) (mostCurrent._paneladdchdialog.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._btnnewchantuned.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnnewchantuned.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnnewchantuned.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnsubmitch.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btnsubmitch.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnsubmitch.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnsubmitch.setTop((int) (mostCurrent._paneladdchdialog.getHeight()-mostCurrent._btnsubmitch.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._btncancelch.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btncancelch.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btncancelch.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()-mostCurrent._btncancelch.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btncancelch.setTop((int) (mostCurrent._paneladdchdialog.getHeight()-mostCurrent._btncancelch.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._lblchnum.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._lblchnum.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._lblchnum.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._lblchnum.getWidth()/(double)2));
mostCurrent._txtnewchnum.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)));
mostCurrent._txtnewchnum.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._txtnewchnum.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._txtnewchnum.getWidth()/(double)2));
mostCurrent._lblchname.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._lblchname.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._lblchname.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._lblchname.getWidth()/(double)2));
mostCurrent._txtnewchname.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
mostCurrent._txtnewchname.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._txtnewchname.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._txtnewchname.getWidth()/(double)2));
 // Center the channel number / name group vertically in the dialog
long _groupheight = (long) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._lblchnum.setTop((int) (mostCurrent._paneladdchdialog.getHeight()/(double)2-_groupheight/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._txtnewchnum.setTop((int) (mostCurrent._lblchnum.getTop()+mostCurrent._lblchnum.getHeight()));
mostCurrent._lblchname.setTop((int) (mostCurrent._txtnewchnum.getTop()+mostCurrent._txtnewchnum.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._txtnewchname.setTop((int) (mostCurrent._lblchname.getTop()+mostCurrent._lblchname.getHeight()));
 // Fit the list to a whole number of rows between the title and the buttons
double _listviewheight2 = (mostCurrent._btnfavesnew.getTop()-(mostCurrent._lbltopfav.getTop()+mostCurrent._lbltopfav.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Rows that fit: 300 px of space with 64 px items gives 4.69, which Round makes 5; 5 is larger
// than 4.69, so one is taken off and the list shows 4 rows, 256 px.
_listviewheight2 = anywheresoftware.b4a.keywords.Common.Round(_listviewheight2/(double)mostCurrent._listviewfavchan.getSingleLineLayout().getItemHeight());
double _listviewheightcheck = (mostCurrent._btnfavesnew.getTop()-(mostCurrent._lbltopfav.getTop()+mostCurrent._lbltopfav.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))/(double)mostCurrent._listviewfavchan.getSingleLineLayout().getItemHeight();
if (_listviewheight2>_listviewheightcheck) { 
_listviewheight2 = _listviewheight2-1;};
int _listviewheight = (int) (_listviewheight2*mostCurrent._listviewfavchan.getSingleLineLayout().getItemHeight());
// The list starts 3 dip below the title label.
mostCurrent._listviewfavchan.setTop((int) (mostCurrent._lbltopfav.getTop()+mostCurrent._lbltopfav.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
mostCurrent._listviewfavchan.setHeight(_listviewheight);
mostCurrent._listviewfavchan.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_favlayoutpending = anywheresoftware.b4a.keywords.Common.False;
 };
// The activity is redrawn after the resize.
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
// When "FAV2" is being restored the dialog opens over the list and its fields are reset by
// _btnfavesnew_click.
if (currentPage.equals("FAV2")) {
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelfavdim.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_populatefavoriteslist();
_btnfavesnew_click();
 }else {
// Otherwise the list opens and is refilled.
currentPage = "FAV";
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelfavdim.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_populatefavoriteslist();
 };
 };
return "";
}
/**
 * Hides the favorites overlay and returns to the plain remote.
 */
public static String  _btnfaveshide_click() throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
mostCurrent._panelfavdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
currentPage = "";
return "";
}
/**
 * Opens an empty add-favorite dialog; the number field is enabled again, because the tuned-channel
 * button may have disabled it.
 */
public static String  _btnfavesnew_click() throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
mostCurrent._txtnewchname.setText("");
mostCurrent._txtnewchnum.setText("");
mostCurrent._txtnewchnum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// "FAV2" is the page _activity_pause saves the dialog fields for.
currentPage = "FAV2";
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The cursor starts in the channel number field.
mostCurrent._txtnewchnum.RequestFocus();
 // Numeric keyboard with sign and decimal point
mostCurrent._txtnewchnum.setInputType(12290);
// The name field stays on one line and shows a Done button.
mostCurrent._txtnewchname.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnewchname.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Queues one keyboard key as a key job and starts or restarts the send timer.
 */
public static String  _btnkeyboard_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _key = null;
String _jobtoadd = "";
_key = new anywheresoftware.b4a.objects.ButtonWrapper();
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
// The pressed button is read from the event sender.
_key.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // The button's tag holds the key to send
_jobtoadd = mostCurrent._common._tokeypadsequence (mostCurrent.activityBA,BA.ObjectToString(_key.getTag()));
// The job is queued first, so every send path below sees it in _keyjobs.
_keyjobs.Add((Object)(_jobtoadd));
if (mostCurrent._common._logenabled ) { 
mostCurrent._common._logmessage (mostCurrent.activityBA,"Added key job to buffer...");};
// The connected flag is cleared on every press.
mostCurrent._common._isconnected  = anywheresoftware.b4a.keywords.Common.False;
// A nonzero IR mode always sends at once. Otherwise it sends only when the helper reports no
// ready connection, or when reading that flag throws.
if (mostCurrent._common._irmode !=0) { 
// In IR mode the key job timer is always restarted.
_sendkeyjob();
 }else {
try { 
// Over HTTP the timer is restarted only when httputils reports no ready connection, or when
// reading that flag throws.
if (mostCurrent._httputils._connectionready ==anywheresoftware.b4a.keywords.Common.False) { 
_sendkeyjob();
 };
 } 
       catch (Exception e54) {
			processBA.setLastException(e54);
_sendkeyjob();
 };
 };
return "";
}
/**
 * Hides the macro overlay and returns to the plain remote.
 */
public static String  _btnmacroshide_click() throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
mostCurrent._panelmacdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
currentPage = "";
return "";
}
/**
 * Explains recording and, on OK, closes the macro panels and starts recording keys.
 */
public static String  _btnmacrosnew_click() throws Exception{
int _yorn = 0;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
// The second button of this dialog is its cancel button.
_yorn = anywheresoftware.b4a.keywords.Common.Msgbox2("To record a new macro, use any remote screen you prefer and press buttons to build a new macro.  When finished, press the 'Macro' button.","Record new macro","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 // Confirmed: start recording a macro
if (_yorn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
currentPage = "";
mostCurrent._panelmacdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmacro.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_recordingmacro = anywheresoftware.b4a.keywords.Common.True;
// Cleared so the new macro starts with no recorded commands.
_macrostring = "";
// The status label shows the recording banner until recording ends.
mostCurrent._lbl_control.setText("*** RECORDING MACRO ***");
 };
return "";
}
    /**
     * Tuned channel as 'major.minor', filled by _processtuneinfo; the add-favorite dialog uses it
     * when the number field is disabled.
     */
    public static String _channelnumber = "";
	/**
	 * Host of the current manual add; _job_done builds the reply URL from it.
	 */
	public static String _lastscanaddress = "";
	/**
	 * Unlocked by entering "...." in the pro build; it lets the manual-add field take host names
	 * as well as addresses.
	 */
	public static boolean _advancedentryenabled = false;

        /**
         * Sends one getLocations request to the typed address; _job_done's JobManualAdd case
         * processes the reply.
         */
        public static String _btnmanualadd_click() throws Exception{
// Any found easter egg is checked first.
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
// Cleared so a failed entry leaves no stale address for _job_done.
_lastscanaddress = "";
String _ipaddress = mostCurrent._txtaddip.getText();
// An empty field only shows a message.
if (_ipaddress.equals("")) { 
Common.Msgbox("Please enter an IP address.","",mostCurrent.activityBA);
 }else {
Phone.HideKeyboard(mostCurrent._activity);
 // entering "...." unlocks host name entry
if (_ipaddress.equals("....") && mostCurrent._common._isfreeversion /*boolean*/ ==Common.False) { 
// From now on the text filter and the address check are skipped for this field.
_advancedentryenabled = Common.True;
Common.Msgbox("Advanced/Alpha-numeric entry is enabled.\n\nYou may enter an IP address or domain name.\n\nWhen entering a domain name, do NOT include 'http://' or 'www.'.\n\nExamples:\n\nmydomain.com\nsubdomain.mydomain.com","DirecTV Remote+",mostCurrent.activityBA);
// The "...." entry is cleared and nothing is sent.
mostCurrent._txtaddip.setText("");
if (true) return "";
 };
// In advanced mode validation is skipped, so host names pass.
if (_advancedentryenabled==Common.False && _isvalidipv4(_ipaddress)==Common.False) { 
Common.Msgbox("The IP address is invalid.  IPV4 address required.\n\nIP: "+_ipaddress,"Invalid IP address",mostCurrent.activityBA);
 }else {
// manualAddActive makes _url_done ignore replies, so only the JobManualAdd completion processes
// this one.
manualAddActive = Common.True;
// Both buttons are disabled until the reply arrives; _job_done or _processscanresponse enables
// them again.
mostCurrent._btnmanualadd.setEnabled(Common.False);
mostCurrent._progressbarmanual.setVisible(Common.True);
_lastscanaddress = _ipaddress;
mostCurrent._btnmanualcancel.setEnabled(Common.False);
// Manual adds wait up to 15 seconds.
mostCurrent._common._httptimeoutms /*int*/  = (int) (15*1000);
// The completion event names must be in place before _downloadlist is called.
mostCurrent._httputils._jobdonesub /*String*/  = "Job_Done";
mostCurrent._httputils._urldonesub /*String*/  = "Url_Done";
anywheresoftware.b4a.objects.collections.List _thishttpurl = new anywheresoftware.b4a.objects.collections.List();
_thishttpurl.Initialize();
_thishttpurl.Add((Object)("http://"+_lastscanaddress+":8080/info/getLocations"));
mostCurrent._httputils._downloadlist /*String*/ (mostCurrent.activityBA,"JobManualAdd",_thishttpurl);
 };
 };
return "";
}
/**
 * Closes the manual-add panel and returns to the Setup page.
 */
public static String  _btnmanualcancel_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
Phone.HideKeyboard(mostCurrent._activity);
mostCurrent._paneldim.setVisible(Common.False);
mostCurrent._progressbarmanual.setVisible(Common.False);
// Both buttons are enabled again in case a request had disabled them.
mostCurrent._btnmanualadd.setEnabled(Common.True);
mostCurrent._btnmanualcancel.setEnabled(Common.True);
Common.DoEvents();
// Replies still arriving go to _url_done for processing again.
manualAddActive = Common.False;
currentPage = "Setup";
return "";
}
/**
 * Asks the receiver for its tuned channel so Timer_GetTuned2 can fill the add-favorite fields.
 */
public static String  _btnnewchantuned_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
// A receiver must be selected first.
if (mostCurrent._common._devicename /*String*/ .equals("")) { 
Common.Msgbox("No receiver selected!","DirecTV Remote+",mostCurrent.activityBA);
 }else if (mostCurrent._common._irmode /*int*/ != 0) { 
Common.Msgbox("Retrieving the current channel is only possible with networked DirecTV receivers.","Currently Tuned Channel",mostCurrent.activityBA);
 }else {
// A request still being polled is not sent again.
if (_timer_gettuned2.getEnabled()==Common.False) { 
// The tune fields are cleared, so the timer tick sees only this reply.
_tuneinforeceived = Common.False;
_callsign = "";
_channelnumber = "";
_programtitle = "";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
// The request goes to the current receiver address; the reply sets _tuneinforeceived.
requestTunedChannel(mostCurrent._common._genieclientname /*String*/ ,(int) (150));
// The 75 ms timer polls until the reply has been parsed.
_timer_gettuned2.setEnabled(Common.True);
 };
 };
return "";
}
/**
 * Opens the number pad overlay; Back on page "NUM" closes it.
 */
public static String  _btnnumpad_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
currentPage = "NUM";
mostCurrent._panelnums.setVisible(Common.True);
return "";
}
/**
 * Closes the number pad overlay.
 */
public static String  _btnnumpadhide_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
currentPage = "";
mostCurrent._panelnums.setVisible(Common.False);
return "";
}
/**
 * Shows what is on the current receiver, or opens the mini-guide when that option is on in the pro
 * build.
 */
public static String  _btnonnow_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
// On Now is blocked while recording.
if (_recordingmacro) { 
Common.ToastMessageShow("Record Macro:  Temporarily disabled!",Common.True);
}else if(mostCurrent._common._devicename /*String*/ .equals("")) { 
Common.Msgbox("No receiver selected!","DirecTV Remote+",mostCurrent.activityBA);
 }else if((mostCurrent._common._onnowminiguide /*boolean*/ ) && !(mostCurrent._common._isfreeversion /*boolean*/ )) { 
// The mini-guide activity replaces the dialog.
Common.StartActivity(mostCurrent.activityBA,(Object)(favsguide.getObject()));
 }else if(mostCurrent._common._irmode /*int*/ != 0) { 
// IR receivers have no On Now information.
Common.Msgbox("On Now information is only available with networked DirecTV receivers.","On Now",mostCurrent.activityBA);
 }else {
// The progress dialog stays up until Timer_GetTuned's tick hides it.
Common.ProgressDialogShow(mostCurrent.activityBA,"Retrieving...");
_tuneinforeceived = Common.False;
_callsign = "";
_channelnumber = "";
_programtitle = "";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
// The receiver's reply goes to _processtuneinfo through _jobdone.
requestTunedChannel(mostCurrent._common._genieclientname /*String*/ ,(int) (150));
// The 100 ms timer polls _tuneinforeceived and then shows the dialog.
_timer_gettuned.setEnabled(Common.True);
 };
return "";
}
/**
 * Handles a button of the power options overlay; the overlay is closed before the command goes
 * out.
 */
public static String  _btnpoweropt_click() throws Exception{
ButtonWrapper _button = null;
_button = new ButtonWrapper();
// The pressed button is read from the event sender.
_button.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
mostCurrent._panelpowerdim.setVisible(Common.False);
currentPage = "";
// DoEvents lets the overlay close before any dialog of _sendpowercommand opens.
Common.DoEvents();
// The button's tag is its key code: Power On (3) and Power Off (2) go to all or chosen receivers,
// Toggle (0) to this one.
if (_button.getTag().equals("0")) { sendKey("0"); } else { _sendpowercommand(_button.getTag().equals("3") ? "poweron" : "poweroff"); }
return "";
}
/**
 * Opens the quick-search page over the remote.
 */
public static String  _btnquicksearchcall_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
// A 1 ms vibration is used as press feedback here.
mostCurrent._common._vibrate(mostCurrent.activityBA,(int) (1));
// The quick-search page (its root panel is panelback) opens over the remote; Back on "QS" hides it.
// It is loaded once per remote screen and shown again on later opens.
if (mostCurrent._panelback.IsInitialized() && ((android.view.View)mostCurrent._panelback.getObject()).getParent()!=null) {
mostCurrent._panelback.setVisible(true);
mostCurrent._panelback.BringToFront();
 }else {
// The first open of a remote screen loads the QuickSearch2 layout.
mostCurrent._activity.LoadLayout("QuickSearch2",mostCurrent.activityBA);
 };
// "QS" makes Back close the page and the menu key do nothing.
currentPage = "QS";
return "";
}
/**
 * Stores the recorded keys as a new macro under the typed name and returns to the macro list.
 */
public static String  _btnsavenewmacro_click() throws Exception{
if (mostCurrent._common._easteregg_found /*int*/ != 0) { 
mostCurrent._common._checkeasteregg(mostCurrent.activityBA,mostCurrent._common._easteregg_found /*int*/ );};
// A macro is saved only when it has a non-empty name, and its command is whatever _macrostring
// currently holds.
if (mostCurrent._txtnewmacroname.getText().equals("")==Common.False) { 
Phone.HideKeyboard(mostCurrent._activity);
// A macro holds a display name and the space-separated key words.
common._macro _newmacro = new common._macro();
_newmacro.aName /*String*/  = mostCurrent._txtnewmacroname.getText();
// Unless common._skipmacronamecheck is set, the name is passed to common's easter-egg name check.
if (mostCurrent._common._skipmacronamecheck /*boolean*/ ==Common.False) { 
mostCurrent._common._checkeastereggname(mostCurrent.activityBA,mostCurrent._txtnewmacroname.getText());
 };
_newmacro.aCommand /*String*/  = _macrostring;
// The new macro goes to the end of the list, matching the list view after the refill below.
mostCurrent._common._macrolist2.Add((Object)(_newmacro));
mostCurrent._panelsavenewmacro.setVisible(Common.False);
mostCurrent._panelmacro.setVisible(Common.True);
Common.DoEvents();
mostCurrent._txtnewmacroname.setText("");
_populatemacrolist();
// The macro list is saved at once.
mostCurrent._common._savedata(mostCurrent.activityBA,"");
mostCurrent._common._settarget(mostCurrent.activityBA,"");
currentPage = "Macro";
 }else {
Common.Msgbox("Please enter a name for the new macro.","",mostCurrent.activityBA);
 };
// Both flags are reset whether or not the save happened.
mostCurrent._common._skipmacronamecheck /*boolean*/  = Common.False;
mostCurrent._common._easteregg_shown /*boolean*/  = Common.False;
// Recording ends even when the save was refused for an empty name.
_resetmacrostate();
return "";
}
    /**
     * Commands made from the search text, one per mapped character; _sendcommandqueue joins them
     * into one macro.
     */
    public static List _commandqueue = null;
    /**
     * -1 before sending; _sendcommandqueue walks it over the queue.
     */
    public static int _commandqueueindex = 0;
    /**
     * Firmware number parsed from the receiver's hex version; 0 means unknown or failed, and the
     * search helpers pick their key sequences from it.
     */
    public static long _firmwareversion = 0L;
    /**
     * Set after the first search helper use, so the search-screen warning appears once per
     * process.
     */
    public static boolean _searchassistantshown = false;
    /**
     * Declared alongside the other search state.
     */
    public static String _pendingchannel = "";
    /**
     * Set by _checkir when the device has a built-in IR blaster; Manual Setup then offers IR
     * receivers.
     */
    public static boolean _hasirblaster = false;

    /**
     * Types the search text on the receiver: the text is cleaned, each character becomes a
     * command, and all of them go out as one macro.
     */
    public static String _btnsendtext_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        // An empty field only shows a message.
        if (mostCurrent._txtsearch.getText().equals("")) {
            Common.Msgbox("Please enter some text first.", "", mostCurrent.activityBA);
        } else {
            Phone.HideKeyboard(mostCurrent._activity);
            // A receiver address is needed; without one nothing is sent.
            if (!common._genieclientname.equals("")) {
                // The warning about being on a search screen appears until it has been passed
                // once.
                if (!_searchassistantshown) {
                    int response = Common.Msgbox2("Please be sure that you are in a DirecTV search screen before proceeding!",
                            "Search Assistant", "Proceed", "Cancel", "", (Bitmap) Common.Null,
                            mostCurrent.activityBA);
                    if (response == DialogResponse.CANCEL) {
                        return "";
                    }
                }
                _searchassistantshown = true;
                _commandqueue.Clear();
                // The text is upper-cased and punctuation removed; 'Hi, you!' becomes 'HI YOU'.
                String searchText = mostCurrent._txtsearch.getText().toUpperCase().replace("!", "").replace("$", "")
                        .replace("%", "").replace("^", "").replace("&", "").replace("*", "").replace("_", "")
                        .replace("+", "").replace("=", "").replace("[", "").replace("{", "").replace("]", "")
                        .replace("}", "").replace("\\", "").replace("|", "").replace(";", "").replace(":", "")
                        .replace(BA.ObjectToString(Common.Chr(34)), "").replace("<", "")
                        .replace(",", "").replace(">", "").replace("?", "");
                // The text is cut to 50 characters.
                if (searchText.length() > 50) {
                    searchText = searchText.substring(0, 50);
                    Common.ToastMessageShow("DirecTV search fields are limited to 50 characters.  Search text has been truncated.",
                            true);
                }
                // The field shows the text exactly as it is sent.
                mostCurrent._txtsearch.setText(searchText);
                int lastIndex = searchText.length() - 1;
                for (int charIndex = 0; charIndex <= lastIndex; charIndex++) {
                    String character = BA.ObjectToString(searchText.charAt(charIndex));
                    // common maps each character to a command; characters it returns empty for are
                    // skipped.
                    String command = common._chartocommand(mostCurrent.activityBA, character);
                    if (!command.equals("")) {
                        _commandqueue.Add(command);
                        // The toast is refreshed on every second mapped character.
                        if (charIndex % 2 == 0) {
                            Common.ToastMessageShow("Sending search term to the receiver...", false);
                            Common.DoEvents();
                        }
                    }
                }
                // common is told text entry is under way before the keys go out.
                common._textentrymode = true;
                _commandqueueindex = -1;
                _sendcommandqueue();
                return "";
            }
        }
        return "";
    }

    /**
     * Opens the receiver's search menu with a key sequence chosen by firmware number, which a user
     * macro named "search" can replace.
     */
    public static String _btnsmartsearch_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        Common.Msgbox("Be sure to select a search type after the main search menu is opened for you before sending a search term to the receiver!",
                "Search Assistant", mostCurrent.activityBA);
        // The warning shown above counts as the search assistant notice.
        _searchassistantshown = true;
        String command = "menu down select";
        // Above 17745 the shorter sequence is used.
        if (_firmwareversion > 17745L) {
            command = "menu select";
            if (common._debugmode) {
                common._logmessage(mostCurrent.activityBA, "HD GUI was detected...");
            }
        }
        // From 1362 to 16999 the shorter sequence is used too.
        command = _firmwareversion > 1361L && _firmwareversion < 17000L ? "menu select" : command;
        // With firmware 0 (unknown) the shorter sequence is used as well; so 17500 and 1000 get
        // 'menu down select' and 0, 1500 and 20000 get 'menu select'.
        command = _firmwareversion == 0L ? "menu select" : command;
        // a user macro named "search" overrides the default key sequence
        common._macro macro = new common._macro();
        int lastIndex = common._macrolist2.getSize() - 1;
        for (int index = 0; index <= lastIndex; index++) {
            macro = (common._macro) common._macrolist2.Get(index);
            // Every macro named "search" (in any case) replaces the command, so the last one in
            // the list wins.
            command = macro.aName.toLowerCase().equals("search") ? macro.aCommand : command;
        }
        // The keys go out as one macro with the macro delays.
        sendMacro(command);
        Common.ToastMessageShow("Be sure to select a search type after the main search menu is opened for you before sending a search term to the receiver!",
                true);
        return "";
    }

    /**
     * Opens the receiver's recordings search with a sequence chosen by firmware number; a user
     * macro named "searchdvr" can replace it.
     */
    public static String _btnsmartsearch2_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        _searchassistantshown = true;
        String command = "menu down down select";
        // Later ranges override earlier ones: 2100 ends with 'menu down select select', 2241 with
        // 'menu down select down select', and 1000 keeps 'menu down down select'.
        if (_firmwareversion > 1361L && _firmwareversion < 17000L) {
            command = "menu down select select";
            if (common._debugmode) {
                common._logmessage(mostCurrent.activityBA, "HD GUI was detected...");
            }
        }
        if (_firmwareversion > 2020L && _firmwareversion < 2242L) {
            command = "menu down select select";
            if (common._debugmode) {
                common._logmessage(mostCurrent.activityBA,
                        "HR2x firmware detected.  Search location changed.");
            }
        }
        if (_firmwareversion > 2240L && _firmwareversion < 17000L) {
            command = "menu down select down select";
            if (common._debugmode) {
                common._logmessage(mostCurrent.activityBA,
                        "Genie firmware detected.  Search location changed.");
            }
        }
        // Firmware 0 (unknown) uses 'menu down select select'.
        command = _firmwareversion == 0L ? "menu down select select" : command;
        // a user macro named "searchdvr" overrides the default key sequence
        common._macro macro = new common._macro();
        int lastIndex = common._macrolist2.getSize() - 1;
        for (int index = 0; index <= lastIndex; index++) {
            macro = (common._macro) common._macrolist2.Get(index);
            // Every macro named "searchdvr" replaces the command, so the last one wins.
            command = macro.aName.toLowerCase().equals("searchdvr") ? macro.aCommand : command;
            if (index % 2 == 0) {
                Common.DoEvents();
            }
        }
        sendMacro(command);
        return "";
    }

    /**
     * Saves the dialog's channel number and name as a favorite; both fields must be filled.
     */
    public static String _btnsubmitch_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        if (!mostCurrent._txtnewchnum.getText().equals("") && !mostCurrent._txtnewchname.getText().equals("")) {
            Phone.HideKeyboard(mostCurrent._activity);
            // A favorite holds the display name and the channel to tune.
            common._favorite favorite = new common._favorite();
            favorite.aName = mostCurrent._txtnewchname.getText();
            favorite.aChannel = mostCurrent._txtnewchnum.getText();
            // A disabled channel-number field means the channel comes from _channelnumber (the
            // tuned channel), not from the typed text.
            if (!mostCurrent._txtnewchnum.getEnabled()) {
                favorite.aChannel = _channelnumber;
            }
            // The list and the view are appended together, so a position in the view indexes the
            // same favorite for removal.
            common._favoritelist.Add(favorite);
            // The channel is the item's value, which the view hands back on a click.
            mostCurrent._listviewfavchan.AddSingleLine2(favorite.aName, favorite.aChannel);
            mostCurrent._paneladdchdialog.setVisible(false);
            mostCurrent._panelfav.setVisible(true);
            Common.DoEvents();
            currentPage = "FAV";
            // The favorites are saved at once.
            common._savedata(mostCurrent.activityBA, "");
        } else {
            Common.Msgbox("Please enter a channel number and name.", "", mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Handles a short press on a remote key: its tag is the key code for sendKey, or one of the
     * power options for the Power key.
     */
    public static String _button_click() throws Exception {
        ButtonWrapper wrapper = new ButtonWrapper();
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        // The pressed button is read from the event sender.
        wrapper.setObject((Button) Common.Sender(mostCurrent.activityBA));
        // Tags "100" and "101" open common's submenu 0 instead of sending.
        if (!wrapper.getTag().equals("100") && !wrapper.getTag().equals("101")) {
            // A button with an empty tag has no key assigned.
            if (wrapper.getTag().equals("")) {
                Common.ToastMessageShow("Button not programmed!", true);
            } else {
                // A short press on Power (tag "0") goes as Options chose (the free build keeps the
                // default): 0 receiver and TV/AVR, 1 receiver, 2 TV/AVR, 3 networked receivers, 4 prompt.
                int _option = wrapper.getTag().equals("0") ? (common._isfreeversion ? 0 : common._powerbuttonoption) : 1;
                // For the Power key in the pro build with option 0, sendKey("0") and the TV/AVR
                // command "1" both go out; option 2 sends only "1", and option 4 opens the power
                // overlay.
                if (_option <= 1) { sendKey(BA.ObjectToString(wrapper.getTag())); }
                if (_option == 0 || _option == 2) { common._send_command(mostCurrent.activityBA, "1"); }
                if (_option == 3) { _sendpowercommand("power"); }
                if (_option == 4) { _longclicktag0(); }
                // After Power on a networked receiver, the status is refreshed when automatic
                // status is on.
                if (wrapper.getTag().equals("0")) {
                    if (common._irmode==0) {
                        if (common._autostatus) {
                            common._refreshstatus(mostCurrent.activityBA, "1");
                        }
                    }
                }
            }
        } else {
            // Submenu 0 of common opens for the two special tags.
            common._showsubmenu(mostCurrent.activityBA, 0);
        }
        return "";
    }

    /**
     * Handles a long press on a remote key; the tags are the same key codes as for a short press.
     */
    public static String _button_longclick() throws Exception {
        ButtonWrapper wrapper = new ButtonWrapper();
        wrapper.setObject((Button) Common.Sender(mostCurrent.activityBA));
        // Long clicks do something only for tags 0, 6 and 15. Tag 6 is checked before
        // _recordingmacro, so its submenu still opens while recording is disabled.
        if (wrapper.getTag().equals("0") || wrapper.getTag().equals("6") || wrapper.getTag().equals("15")) {
            // Tag "6" opens common's submenu 13.
            if (wrapper.getTag().equals("6")) {
                if (common._vibrateduration != 0) {
                    common._vibrate(mostCurrent.activityBA, common._vibrateduration);
                }
                common._showsubmenu(mostCurrent.activityBA, 13);
            } else if (_recordingmacro) {
                Common.ToastMessageShow("Record Macro:  Temporarily disabled!", true);
            } else if (wrapper.getTag().equals("15")) {
                if (common._vibrateduration != 0) {
                    common._vibrate(mostCurrent.activityBA, common._vibrateduration);
                }
                _longclicktag15();
            } else {
                _longclicktag0();
            }
        }
        return "";
    }

    // Removes every character except digits and '.'
    public static String _keepdigitsanddots(String text)
            throws Exception {
        for (int code = 0; code <= 45; code++) {
            text = text.replace(BA.ObjectToString(Common.Chr(code)), "");
        }
        // Code point 47, the forward slash, is removed separately because it sits between '.' and
        // the digits.
        String result = text.replace(BA.ObjectToString(Common.Chr(47)), "");
        for (int code = 58; code <= 255; code++) {
            result = result.replace(BA.ObjectToString(Common.Chr(code)), "");
        }
        return result;
    }

    /**
     * Checks for a built-in IR blaster and, if one is found, explains IR setup.
     */
    public static String _checkir() throws Exception {
        // The flag starts false on each check.
        _hasirblaster = false;
        // The blaster's type is also the IR add mode of _addanotherreceiver (Manual Setup).
        common._irblastertype = common._detectirblaster(mostCurrent.activityBA);
        // A type of 0 means no blaster was found.
        if (common._irblastertype != 0) {
            _hasirblaster = true;
            Common.Msgbox("This device has a built-in IR blaster!\n\nIf you do not have networked DirecTV receivers then you may use IR instead but please note that the Mini-Guide and On Now notification require networked receivers in order to work.\n\nIf the scan does not pick up any networked receivers then please press the [Manual Setup] button to add IR-controlled receivers.",
                    "IR detected!", mostCurrent.activityBA);
        }
        return "";
    }
    /**
     * Copy of _macroqueue handed to macroblaster as the JobMacro job.
     */
    public static List _macrokeys = null;
    /**
     * URLs, or bare key names in IR mode, of the tap entry being sent.
     */
    public static List _tapurls = null;
    /**
     * Key strings waiting to be sent, one per key job.
     */
    public static List _tapqueue = null;
    /**
     * Index of the _tapqueue entry being sent; -1 before the first.
     */
    public static int _tapnum = 0;
    /**
     * "Setup" when no receivers are stored, which makes start-up open the Setup page.
     */
    public static String _startscreen = "";

    /**
     * For a networked receiver with a name and an address, the current receiver is selected again,
     * which checks its power state and version.
     */
    public static String _confirmstbconnectivity() throws Exception {
        // Only the HTTP connection type talks to the set-top box directly
        if (mostCurrent._common._irmode == 0) {
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA, "Confirming STB connectivity...");
            }
            if (!mostCurrent._common._devicename.equals("")) {
                if (!mostCurrent._common._genieclientname.equals("")) {
                    _selectreceiver(-1);
                }
            }
        }
        return "";
    }

    /**
     * Message shown when Android does not return the app's folders.
     */
    public static String _dir_problem() throws Exception {
        Common.Msgbox("Android failed to return this app's installation or cache folder when asked for it.\n\nUninstalling and reinstalling this app may solve the problem.  If you have an SD card installed in your device then you should not lose any of the app's settings by doing this.\n\nI apologize for the inconvenience, but this is a known Android issue and there is nothing I can do about it.",
                "Oops!", mostCurrent.activityBA);
        return "";
    }

    /**
     * The DVR remote entry opens page 2, the mid-size remote.
     */
    public static String _dvrremote_click() throws Exception {
        _showpage(2);
        return "";
    }

    /**
     * Enables or disables the four TV/AVR buttons together; exceptions from the wrappers are
     * recorded and ignored.
     */
    public static String _enabletvbuttons(boolean enabled) throws Exception {
        try {
            mostCurrent._btnvolup.setEnabled(enabled);
            mostCurrent._btnvoldn.setEnabled(enabled);
            mostCurrent._btnmute.setEnabled(enabled);
            mostCurrent._btninput.setEnabled(enabled);
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Hands the macro keys to macroblaster when there are any; macroblaster raises Job_MBDone when
     * done.
     */
    public static String _submitmacro() throws Exception {
        if (_macrokeys.getSize() != 0) {
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA, "Submit Macro... ");
            }
            // Job name "JobMacro"; the first two entries are the delays that sendMacro or
            // _sendpowercommand put in front of the keys.
            mostCurrent._macroblaster._startmacro(mostCurrent.activityBA, "JobMacro", _macrokeys);
        }
        return "";
    }

    /**
     * Sends the next entry of _tapqueue; when none is left it clears _tapinprogress, so
     * Timer_KeyJob starts a new sequence next time.
     */
    public static String _sendnexttap() throws Exception {
        // With one entry and _tapnum at -1, entry 0 is sent; the next call finds nothing left.
        if (_tapnum + 1 <= _tapqueue.getSize() - 1) {
            _tapnum++;
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA,
                        "TapNum = " + BA.NumberToString(_tapnum) + " / Queue size = "
                        + BA.NumberToString(_tapqueue.getSize()));
            }
            // The entry's characters are the keys, one per character.
            String keys = BA.ObjectToString(_tapqueue.Get(_tapnum));
            _tapurls.Clear();
            int length = keys.length();
            for (int i = 1; i <= length; i++) {
                String key = BA.ObjectToString(keys.charAt(i - 1));
                // In a key string 'd' stands for dash and 'b' for left.
                if (key.equals("d")) {
                    key = "dash";
                }
                if (key.equals("b")) {
                    key = "left";
                }
                // The last key is kept so _job_done can tell whether enter follows.
                _lastkey = key;
                if (mostCurrent._common._irmode == 0) {
                    // A client address of "0" means the request goes without one
                    switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin, "0")) {
                        case 0:
                            {
                                key = "http://" + mostCurrent._common._genieclientname + ":8080/remote/processKey?key=" + key;
                                break;
                            }
                        default:
                            {
                                key = "http://" + mostCurrent._common._genieclientname + ":8080/remote/processKey?key=" + key + "&clientAddr="
                                        + mostCurrent._common._genieclientpin;
                                break;
                            }
                    }
                }
                // In IR mode the bare key name is stored instead of a URL.
                _tapurls.Add(key);
                // DoEvents every second key keeps the UI responsive.
                if (i % 2 == 0) {
                    Common.DoEvents();
                }
            }
            // IR keys are sent directly, and Timer_IRTap stands in for the job's end.
            if (mostCurrent._common._irmode != 0) {
                _sendtapsalternate();
                return "";
            }
            // Taps go out 250 ms apart with a 5 second job timeout.
            mostCurrent._common._tapinterval = 250;
            mostCurrent._common._tapjobtimeout = 5000;
            mostCurrent._httputils._jobdonesub = "Job_Done";
            mostCurrent._httputils._urldonesub = "Url_Done";
            // The end of JobTap raises Job_Done, which sends enter unless the last key was left.
            mostCurrent._httputils._downloadlist(mostCurrent.activityBA, "JobTap", _tapurls);
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA, "Send key codes...");
            }
            return "";
        }
        // Nothing left to send, so the tap sequence is over.
        mostCurrent._common._tapinprogress = false;
        return "";
    }

    /**
     * Saves everything, stops the notification and services, and ends the process.
     */
    public static String _exitapp_click() throws Exception {
        // While recording, NO cancels the exit and keeps recording.
        if (_recordingmacro) {
            int answer = Common.Msgbox2(_recordingprompt,
                    "Recording new macro", "OK", "", "NO", (Bitmap) Common.Null, main.mostCurrent.activityBA);
            if (answer == DialogResponse.NEGATIVE) {
                return "";
            }
        }
        // Preferences are saved before and after the state, so both end up on storage.
        main.mostCurrent._common._saveprefs(main.mostCurrent.activityBA, "");
        main.mostCurrent._common._appstarted = false;
        main.mostCurrent._common._appinforeground = false;
        // The run counter is raised, up to 98.
        if (main.mostCurrent._common.numRuns < 98) {
            main.mostCurrent._common.numRuns++;
        }
        main.mostCurrent._statemanager._savestate(main.mostCurrent.activityBA, main.mostCurrent._activity, "Main");
        main.mostCurrent._statemanager._savesettings(main.mostCurrent.activityBA);
        main.mostCurrent._common._saveprefs(main.mostCurrent.activityBA, "");
        Common.DoEvents();
        // The server socket is closed and the scheduled notification service cancelled before
        // exit.
        main.mostCurrent._common._serversocket1.Close();
        Common.CancelScheduledService(main.mostCurrent.activityBA, main.mostCurrent._notificationservice.getObject());
        main.mostCurrent._common._setnotificationenabled(main.mostCurrent.activityBA, false);
        main.mostCurrent._common._setservicesenabled(main.mostCurrent.activityBA, false);
        main.mostCurrent._activity.Finish();
        // The process ends after the activity finishes.
        Common.ExitApplication();
        return "";
    }

    /**
     * Asks for confirmation and then exits completely through _exitapp_click.
     */
    public static String _exitappprompt() throws Exception {
        if (_recordingmacro) {
            int answer = Common.Msgbox2(_recordingprompt,
                    "Recording new macro", "OK", "", "NO", (Bitmap) Common.Null, main.mostCurrent.activityBA);
            if (answer == DialogResponse.NEGATIVE) {
                return "";
            }
        }
        // Recording is cleared even if the exit is then cancelled.
        _recordingmacro = false;
        // Only Yes (positive) exits.
        int answer = Common.Msgbox2("Completely exit the app?\n\nThe ongoing 'On Now' notification will be stopped as well.",
                "Confirm Exit", "Yes", "Cancel", "", (Bitmap) Common.Null, main.mostCurrent.activityBA);
        if (answer == DialogResponse.POSITIVE) {
            _exitapp_click();
        }
        return "";
    }

    /**
     * Shuts down without saving or asking; activity_create uses it when common._httpretryenabled
     * was set.
     */
    public static String _exitappprompt2() throws Exception {
        mostCurrent._common._serversocket1.Close();
        Common.CancelScheduledService(mostCurrent.activityBA, mostCurrent._notificationservice.getObject());
        mostCurrent._common._setnotificationenabled(mostCurrent.activityBA, false);
        mostCurrent._common._setservicesenabled(mostCurrent.activityBA, false);
        Common.ExitApplication();
        return "";
    }

    /**
     * The full remote entry opens page 0, the compact remote.
     */
    public static String _fullremote_click() throws Exception {
        _showpage(0);
        return "";
    }

    /**
     * Asks a networked receiver for its power mode; IR receivers whose state is unknown just show
     * the unknown image.
     */
    public static String _getpowerstate() throws Exception {
        if (!mostCurrent._common._powerstateknown) {
            if (mostCurrent._common._irmode != 0) {
                try {
                    // The background copy can fail when the image view is not in the loaded
                    // layout; the error is recorded.
                    mostCurrent._button2.setBackground(mostCurrent._imgpowerunknown.getBackground());
                } catch (Exception e) {
                    processBA.setLastException(e);
                }
            }
        }
        // A network receiver is asked for its mode; commsstatus hands the reply to ProcessPowerState.
        if (mostCurrent._common._irmode == 0 && !mostCurrent._common._genieclientname.equals("")) {
            String url = "http://" + mostCurrent._common._genieclientname + ":8080/info/mode";
            // A client address other than "0" is appended to the request.
            if (!mostCurrent._common._genieclientpin.equals("0")) {
                url = url + "?clientAddr=" + mostCurrent._common._genieclientpin;
            }
            httpjob job = new httpjob();
            // The job reports to the commsstatus module, not to this activity.
            job._initialize(processBA, "JobGetPowerState", mostCurrent._commsstatus.getObject());
            job._tag = url;
            // The URL is kept on common as well, so the reply can be matched to this request.
            mostCurrent._common._powerstatejobtag = url;
            job._download(url);
        }
        return "";
    }

    /**
     * Loads preferences, resolves the layout mode, and picks the start screen from whether any
     * receivers are stored.
     */
    public static String _initializelayoutmode() throws Exception {
        mostCurrent._common._loadprefs(mostCurrent.activityBA, "");
        Common.DoEvents();
        // -1 picks the layout from the screen size: 1 is compact, 0 is normal
        if (mostCurrent._common._layoutmode == -1) {
            // Portrait under 650 dip, e.g. 600 dip tall, is compact (1); 700 dip is normal (0).
            if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
                    mostCurrent._common._layoutmode = 1;
                } else {
                    mostCurrent._common._layoutmode = 0;
                }
            } else if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
                mostCurrent._common._layoutmode = 1;
            } else {
                mostCurrent._common._layoutmode = 0;
            }
        }
        // Mode 99 is stored as normal.
        if (mostCurrent._common._layoutmode == 99) {
            mostCurrent._common._layoutmode = 0;
        }
        // The resolved mode is saved, so the screen-size check runs once.
        mostCurrent._common._saveprefs(mostCurrent.activityBA, "");
        // With no receivers the app starts on Setup and is marked not set up.
        if (mostCurrent._common._receivers.getSize() == 0) {
            _startscreen = "Setup";
            mostCurrent._common._hasbeensetup = false;
        } else {
            _startscreen = "";
            mostCurrent._common._hasbeensetup = true;
        }
        return "";
    }
	/**
	 * Cleared when a version request starts.
	 */
	public static long _lastpolltime = 0L;
	/**
	 * While true, version replies are not parsed and version errors are not retried.
	 */
	public static boolean _recording = false;


	/**
	 * Sends a getTuned request; the reply goes to _jobdone, which parses it with _processtuneinfo
	 * and sets _tuneinforeceived for the timers.
	 */
	public static String requestTunedChannel(String _boxip,int _devidx) throws Exception{
// All tune fields are cleared, so the timers never show an older reply.
_callsign = "";
_channelnumber = "";
_programtitle = "";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
_tuneinforeceived = false;
// Marks the pending request as a tuned-channel query.
requestState = (int) (4);
switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
case 0: {
// A client address of "0" sends the request without one.
requestUrl = "http://"+_boxip+":8080/tv/getTuned";
 break; }
default: {
 // any value other than "0" is sent as the client address
requestUrl = "http://"+_boxip+":8080/tv/getTuned?clientAddr="+mostCurrent._common._genieclientpin;
 break; }
}
;
httpjob httpReq = new httpjob();
if (!httpReq.IsInitialized()) { 
// The job reports to this module's JobDone sub under the name "JobGetTuned".
httpReq._initialize(processBA,"JobGetTuned",getObject());};
httpReq._jobname = "JobGetTuned";
httpReq._download(requestUrl);
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"JobGetTuned submitted.");};
return "";
}
/**
 * Sends a getVersion request to the current receiver through the commsstatus module, which calls
 * _processgetversion or _processgetversionerror.
 */
public static String requestStbVersion() throws Exception{
_lastpolltime = (long) (0);
// Both a device name and an address are needed.
if (mostCurrent._common._devicename.equals("") || mostCurrent._common._genieclientname.equals("")) { 
if (true) return "";};
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"Getting STB version...");};
// Marks the pending request as a version query.
requestState = (int) (3);
switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
case 0: {
requestUrl = "http://"+mostCurrent._common._genieclientname+":8080/info/getVersion";
 break; }
default: {
requestUrl = "http://"+mostCurrent._common._genieclientname+":8080/info/getVersion";
 break; }
}
;
// Cleared, so the reply will be parsed.
_recording = false;
httpjob httpReq = new httpjob();
if (!httpReq.IsInitialized()) { 
httpReq._initialize(processBA,"JobGetSTBVersion",mostCurrent._commsstatus.getObject());};
// The comms service is started after this event, before the download begins.
Common.CallSubDelayed(mostCurrent.activityBA,mostCurrent._commsstatus.getObject(),"StartCommsService");
httpReq._jobname = "JobGetSTBVersion";
httpReq._tag = (Object)(requestUrl);
// The version URL is the job tag; _versionjobtag keeps it so commsstatus can match the reply.
mostCurrent._common._versionjobtag = requestUrl;
httpReq._download(requestUrl);
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"JobGetSTBVersion submitted.");};
return "";
}
/**
 * Runs every module's _process_globals once per process, in this order; any failure is rethrown
 * unchecked.
 */
public static void initializeProcessGlobals() {
            if (main.processGlobalsRun == false) {
	            main.processGlobalsRun = true;
		try {
httputils2service._process_globals();
		        		main._process_globals();
common._process_globals();
notificationservice._process_globals();
prefs._process_globals();
vrservice._process_globals();
httputilsservice._process_globals();
httputils._process_globals();
macroblasterservice._process_globals();
macroblaster._process_globals();
statemanager._process_globals();
favsguide._process_globals();
gdservice._process_globals();
gd._process_globals();
arrangelists._process_globals();
remotedesigner._process_globals();
commsstatus._process_globals();
killfromnotification._process_globals();
quickvol._process_globals();
		
        } catch (Exception e) {
			// The exception is wrapped because the method declares no checked exceptions.
			throw new RuntimeException(e);
		}
            }
	
}
	/**
	 * Time the last volume key was sent; _handlevolkey drops presses within 500 ms of it.
	 */
	public static long _lastvolumekeytime = 0L;

	/**
	 * Handles Back: closes the notes panel or the open overlay named by currentPage, or leaves the
	 * app when none is open.
	 */
	public static String _handlebackkey() throws Exception{
try {
    // The notes panel is closed first, whatever currentPage says.
    if (main.mostCurrent._panelnotes.IsInitialized() && main.mostCurrent._panelnotes.getVisible()) {
      common.notesClosed = true;
      main.mostCurrent._panelnotes.setVisible(false);
      return "";
    }
} catch (Exception e) { processBA.setLastException(e); }
String result;
		// "" is the plain remote, and each other name is an overlay; unknown names fall to
		// default.
		switch (BA.switchObjectToInt(currentPage,"","NUM","QS","FAV","FAV2","Macro","Macro2","Setup","ManualAdd","POWOPT")) {
// Back on the plain remote resets session flags and finishes the activity.
case 0: {
   // exit the app
   // reset global variables
   common._iswififallback = false;
   common._dimmedmode = false;
   common._shortcutaddoninstalled = false;
   common._discoveryactive = false;
   if (common.autoDiscovery)
     common.stopScan(main.mostCurrent.activityBA, false);

   // With a run count from 91 to 98 the screen is kept on; with kill-on-exit set the method then
   // returns "true" without finishing.
   if (common.numRuns > 90 && common.numRuns < 99) {
     common._keepscreenon = true;
     _applykeepscreenon();
     if (common._killonexit) {
       result = BA.ObjectToString(true);
       break;
     }
     }

   // The notification is turned back on when enabled, before finishing.
   common._lastcommand = "Main";
   if (common._notificationicon)
     common._togglenotification(main.mostCurrent.activityBA, true);

   Common.DoEvents();
   main.mostCurrent._activity.Finish();
   result = "";
  break; }
// Back on the number pad closes it.
case 1: {
    common.skipNextVibrate = true;
   _btnnumpadhide_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Back on quick search hides its page and selects the receiver again.
case 2: {
   currentPage = "";
    main.mostCurrent._panelback.setVisible(false);
    Common.DoEvents();
    main.mostCurrent._activity.Invalidate();
    Common.DoEvents();
   _selectreceiver(-1);
   result = "";
  break; }
// Back on the favorites list hides it.
case 3: {
    common.skipNextVibrate = true;
   _btnfaveshide_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Back on the add-favorite dialog returns to the list.
case 4: {
    common.skipNextVibrate = true;
    _btncancelch_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Back on the macro list hides it.
case 5: {
    common.skipNextVibrate = true;
   _btnmacroshide_click();

    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Back on the save panel discards the recording.
case 6: {
	common.skipNextVibrate = true;
   _btncancelnewmacro_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Back on Setup stops a running scan, then leaves Setup through _setup_exit.
case 7: {
   if (scanning) {
     _scancancelled = true;
     if (common._debugmode)
         common._writelog(main.mostCurrent.activityBA, "Scan was cancelled by the user!");
    
     // The scan counts as finished: its finished count is set to the number of queued hosts.
     httputilsservice._finishedtasks = httputils._tasks.getSize();
    
    // The progress label is hidden at once.
    main.mostCurrent._lblscanprogress.setVisible(false);
     Common.DoEvents();
     }
   currentPage = "";
   _setup_exit();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   // Automatic discovery's scan is stopped as well.
   if (common.autoDiscovery)
     common.stopScan(main.mostCurrent.activityBA, true);
   result = "";
  break; }
// Back on manual add returns to the Setup page.
case 8: {
   currentPage = "Setup";
    main.mostCurrent._panelmanual.setVisible(false);
    main.mostCurrent._panelsetup.setVisible(true);
    main.mostCurrent._paneldim.setVisible(false);
    Common.DoEvents();
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Back on the power options closes them.
case 9: {
    common.skipNextVibrate = true;
   _btncancelpoweroption_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
// Any other page returns to the last remote and selects the receiver again.
default: {
   currentPage= "";
   _showpage(common.lastRemote);
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   _selectreceiver(-1);
   result = "";
  break; }
}
return result;
}


	/**
	 * Sends a volume command unless one went out less than 500 ms ago; a held key repeating every
	 * 50 ms sends about two commands a second.
	 */
	public static String _handlevolkey(String param) throws Exception{
    if (DateTime.getNow() - _lastvolumekeytime > 500L) {
      _lastvolumekeytime = DateTime.getNow();
      common._send_command(main.mostCurrent.activityBA,param);
      }
    
    return "";
  }


	/**
	 * Releases a failed response of the HC client; errors while releasing are recorded.
	 */
	public static String _hc_responseerror(HttpClientWrapper.HttpResponeWrapper th,String reason,int statusCode,int cmdID) throws Exception{
try {
		
        th.Release();
        
} catch (Exception e) { processBA.setLastException(e); }
return "";
}
/**
 * Releases a successful response of the HC client.
 */
public static String _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper th,int cmdID) throws Exception{

try {
	th.Release();
} catch (Exception e) { processBA.setLastException(e); }
return "";
}

/**
 * Counts consecutive errors of HttpClient1 and, on the third, marks the receiver as not
 * responding.
 */
public static String _httpclient1_responseerror(HttpClientWrapper.HttpResponeWrapper th,String reason,int statusCode,int cmdID) throws Exception{

 // Any success resets this count to 0.
 common.errorCount++;

    // Fires on the third consecutive error, except for cmdID 155. _noresponse latches it, so it
    // runs once until a success clears the flag.
    if (common.errorCount > 2 && cmdID != 155 && !common._noresponse) {
      // _noresponse is set before discovery starts, and a success clears it and restarts
      // discovery.
      common._noresponse = true;
      common._dimmedmode = false;
      _startdiscovery();
      _stopscan();
      }
    
    if (common._voicecontrol && common._notificationicon)
      common._updatenotification(main.mostCurrent.activityBA);
    
    // Every response is released, whatever its cmdID.
    switch (cmdID) {
default: {
   try {
	 th.Release();
   } catch (Exception e) { processBA.setLastException(e); }
  break; }
}
;
return "";
}
/**
 * Resets the error count and, if the receiver had stopped responding, restarts discovery.
 */
public static String _httpclient1_responsesuccess(HttpClientWrapper.HttpResponeWrapper th,int cmdID) throws Exception{


 common.errorCount = 0;
    // A success turns on dimmed mode.
    common._dimmedmode = true;

    if (common._noresponse) {
      common._noresponse = false;
      _startdiscovery();
    }

    if (common._voicecontrol && common._notificationicon)
      common._updatenotification(main.mostCurrent.activityBA);

    // cmdIDs 50 to 88 are key presses from sendKey, whose counter wraps from 89 back to 50.
    if (cmdID > 49 && cmdID < 89 && common._voicecontrol && common._notificationicon )
      common._showprofeatureinfo(main.mostCurrent.activityBA,0);

    switch (cmdID) {
// 91 is a tune request, 94 the play key-up and 96 the channel key-up.
case 91:  case 94:  case 96: 
    if (common._voicecontrol && common._notificationicon)
      common._showprofeatureinfo(main.mostCurrent.activityBA,0);
  break;
}
;

try {
	th.Release();
} catch (Exception e) { processBA.setLastException(e); }
  
return "";
}

/**
 * Only refreshes the notification; its three parameters are not read.
 */
public static String setStatus(String statusString,String defaultRemote,String remoteFromAdll) throws Exception{
    common._updatenotification(main.mostCurrent.activityBA);
return "";
}

	/**
	 * Main menu object with the "AC" prefix.
	 */
	public QuickAction quickAction = null;
	/**
	 * Main action menu: Remote Style, Setup / Scan, Options / Help, List Organizer, More.
	 */
	public QuickAction3D currentActions = null;
	/**
	 * Remote style submenu with the "ACStyles" prefix.
	 */
	public QuickAction3D remoteLayouts = null;
	/**
	 * More submenu with the "ACMore" prefix.
	 */
	public QuickAction3D moreActions = null;

// Loads a built-in remote layout when the custom one is not available.
public static String  _loadfallbacklayout(int _style) throws Exception{
 // Style 0 is compact, 1 scrolling, 2 mid-size, and 3 and 4 are plain custom bases; other values
 // load nothing.
 if (mostCurrent._common._logenabled) {
 Common.Log("Custom Remote:  Fallback to " + BA.NumberToString(_style));
 }
 switch (_style) {
 case 0: {
 mostCurrent._activity.LoadLayout("Remote_Compact", mostCurrent.activityBA);
 // Landscape under 399 dip tall is a phone, e.g. 360 dip gives Phone, Comp, Land.
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Comp", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Land");
 break;
 }
 // Portrait under 650 dip tall is a phone.
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Comp", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Port");
 break;
 }
 case 1: {
 // The scrolling style first adds a scroll view, and its keys then load inside it.
 _loadscrollingremote();
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Scroll", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Scroll", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Scroll", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Scroll", "Port");
 break;
 }
 case 2: {
 mostCurrent._activity.LoadLayout("Remote_Mid", mostCurrent.activityBA);
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Mid", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Mid", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Port");
 break;
 }
 case 3: {
 // Style 3 is the plain compact base with the compact keys.
 mostCurrent._activity.LoadLayout("Remote_Custom_Comp_Plain", mostCurrent.activityBA);
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Comp", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Comp", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Port");
 break;
 }
 case 4: {
 // Style 4 is the plain base with the mid-size keys.
 mostCurrent._activity.LoadLayout("Remote_Custom_Plain", mostCurrent.activityBA);
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Mid", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Mid", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Port");
 break;
 }
 default:
 break;
 }
 return "";
}

/**
 * Rebuilds all menus from scratch, so their labels follow the current style and build; _loadpage
 * calls it after each page change.
 */
public static String  _createactionmenus() throws Exception{
 mostCurrent.quickAction = new QuickAction();
 mostCurrent.currentActions = new QuickAction3D();
 mostCurrent.remoteLayouts = new QuickAction3D();
 mostCurrent.moreActions = new QuickAction3D();
 // Each menu names its click sub by prefix: AC, ACStyles and ACMore.
 mostCurrent.quickAction.Initialize(main.processBA, "AC");
 mostCurrent.currentActions.Initialize(main.processBA, "AC", 1);
 mostCurrent.remoteLayouts.Initialize(main.processBA, "ACStyles", 1);
 mostCurrent.moreActions.Initialize(main.processBA, "ACMore", 1);
 // Five main entries with icons from the assets; their ids are 0 to 4 in this order.
 for (int i = 0; i <= 4; i++) {
 ActionItem item = new ActionItem();
 BitmapDrawable drawable = new BitmapDrawable();
 String icon;
 String title;
 switch (i) {
 case 0:
 icon = "ic_menu_agenda.png";
 title = "Remote Style";
 break;
 case 1:
 icon = "ic_menu_search.png";
 title = "Setup / Scan";
 break;
 case 2:
 icon = "ic_menu_prefs.png";
 title = "Options / Help";
 break;
 case 3:
 // The free build marks List Organizer as PRO.
 if (!mostCurrent._common._isfreeversion) {
 icon = "ic_menu_edit.png";
 title = "List Organizer";
 break;
 }
 icon = "ic_menu_edit.png";
 title = "List Organizer (PRO)";
 break;
 case 4:
 icon = "ic_menu_more.png";
 title = "More";
 break;
 default:
 icon = "";
 title = "";
 break;
 }
 // Icons load from the assets folder by file name.
 drawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), icon).getObject());
 item.Initialize(i, title, drawable.getObject());
 item.setSelected(true);
 mostCurrent.currentActions.AddActionItem(item);
 }
 // The active remote style is marked with a trailing "<"
 String compact;
 String scrolling;
 String midSize;
 String memote;
 // Style 999 gives case 3, so the custom-remote entry gets the '<' mark.
 switch (BA.switchObjectToInt(mostCurrent._common._remotestyle, 0, 1, 2, 999)) {
 case 0:
 compact = "Compact Remote <";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote";
 memote = "MEmote";
 break;
 case 1:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote <";
 midSize = "Mid-Size Remote";
 memote = "MEmote";
 break;
 case 2:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote <";
 memote = "MEmote";
 break;
 case 3:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote";
 memote = "MEmote <";
 break;
 default:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote";
 memote = "MEmote";
 break;
 }
 // The ids are menu positions: 0 Compact, 1 Mid-Size, 2 Scrolling, 3 custom, 4 designer, as
 // _acstyles_click expects.
 ActionItem compactItem = new ActionItem();
 compactItem.Initialize(0, compact, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(compactItem);
 ActionItem midSizeItem = new ActionItem();
 midSizeItem.Initialize(1, midSize, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(midSizeItem);
 ActionItem scrollingItem = new ActionItem();
 scrollingItem.Initialize(2, scrolling, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(scrollingItem);
 ActionItem memoteItem = new ActionItem();
 // Both builds list the custom remote and the designer; the free build marks the custom remote
 // PRO.
 if (!mostCurrent._common._isfreeversion) {
 memoteItem.Initialize(3, memote, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(memoteItem);
 ActionItem designerItem = new ActionItem();
 designerItem.Initialize(4, "[Remote Designer]", (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(designerItem);
 } else {
 memoteItem.Initialize(3, "MEmote (PRO)", (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(memoteItem);
 ActionItem designerItem = new ActionItem();
 designerItem.Initialize(4, "[Remote Designer]", (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(designerItem);
 }
 // The More entries keep ids 0 to 4 in both builds; only the PRO labels differ.
 if (!mostCurrent._common._isfreeversion) {
 ActionItem schedulerItem = new ActionItem();
 schedulerItem.Initialize(0, "Launch DirecTV Scheduler", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(schedulerItem);
 } else {
 ActionItem schedulerItem = new ActionItem();
 schedulerItem.Initialize(0, "Launch DirecTV Scheduler (PRO)", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(schedulerItem);
 }
 if (!mostCurrent._common._isfreeversion) {
 ActionItem resolutionItem = new ActionItem();
 resolutionItem.Initialize(1, "Toggle SD/HD Resolution", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(resolutionItem);
 } else {
 ActionItem resolutionItem = new ActionItem();
 resolutionItem.Initialize(1, "Toggle SD/HD Resolution (PRO)", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(resolutionItem);
 }
 ActionItem rebootItem = new ActionItem();
 rebootItem.Initialize(2, "Reboot Receiver", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(rebootItem);
 if (!mostCurrent._common._isfreeversion) {
 ActionItem backupItem = new ActionItem();
 backupItem.Initialize(3, "Create & Restore Backups", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(backupItem);
 } else {
 ActionItem backupItem = new ActionItem();
 backupItem.Initialize(3, "Create & Restore Backups (PRO)", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(backupItem);
 }
 ActionItem exitItem = new ActionItem();
 exitItem.Initialize(4, "Exit App", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(exitItem);
 return "";
}

/**
 * Completion sub named on httputils; it ends a tap by sending enter, finishes a manual add, or
 * wraps up a network scan.
 */
public static String  _job_done(String _jobname) throws Exception{
// JobTap is 0, JobTapEnter 1, JobManualAdd 2 and JobScanNetwork 3; other names only clear the
// complete flag.
switch (BA.switchObjectToInt(_jobname,"JobTap","JobTapEnter","JobManualAdd","JobScanNetwork")) {
case 0: {
// A "left" key ends the tap without sending enter; the pending flag is cleared here because this
// return skips the reset at the end.
if ((_lastkey).equals("left")) { 
mostCurrent._httputils._complete = false;
_tapjobdone();
return "";
 };
// A nonzero IR mode sends enter through _sendircommand instead of over HTTP.
if (mostCurrent._common._irmode !=0) { 
// In IR mode the loop returns only once common reports the command done and at least 200 ms have
// passed.
long _start = DateTime.getNow();
// Spin until the flag is set and at least 200 ms have passed
while (true) { 
Common.DoEvents();
if (mostCurrent._common._commanddone) { 
if (DateTime.getNow()>_start+200L) { 
if (mostCurrent._common._isconnected) { 
// Busy-wait 300 ms
long _waitstart = DateTime.getNow();
while (DateTime.getNow()<=_waitstart+300L) { 
 }
 };
_lastkey = "enter";
// Enter goes out by IR, and _finishenter moves on to the next queued tap.
mostCurrent._common._sendircommand(mostCurrent.activityBA,"enter",(int)(1),mostCurrent._common._irmode);
_finishenter();
// This return also skips the _complete reset at the end of the method.
return "";
 }
 }
 }
 };
// The list is cleared so that the job below sends only the URL built here.
_tapenterurls.Clear();
// Over HTTP enter goes to the same receiver, with the client address when it is not "0".
switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
case 0: {
_tapenterurls.Add((Object)("http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key=enter"));
 break; }
default: {
_tapenterurls.Add((Object)("http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key=enter&clientAddr="+mostCurrent._common._genieclientpin));
 break; }
}
;
mostCurrent._httputils._jobdonesub = "Job_Done";
mostCurrent._httputils._urldonesub = "Url_Done";
// The end of JobTapEnter comes back here as case 1.
mostCurrent._httputils._downloadlist(mostCurrent.activityBA,"JobTapEnter",_tapenterurls);
 break; }
// After enter the tap is done, and the next queued entry follows.
case 1: {
Common.DoEvents();
// In IR mode there is a 150 ms pause before the next entry.
if (mostCurrent._common._irmode !=0) { 
// Busy-wait 150 ms
long _waitstart = DateTime.getNow();
while (DateTime.getNow()<=_waitstart+150L) { 
 }
 };
_tapjobdone();
 break; }
case 2: {
// No successful reply from the typed address restores the buttons and explains what to check.
if (!mostCurrent._httputils._issuccess(mostCurrent.activityBA,"http://"+_lastscanaddress+":8080/info/getLocations")) { 
mostCurrent._progressbarmanual.setVisible(false);
mostCurrent._btnmanualadd.setEnabled(true);
mostCurrent._btnmanualcancel.setEnabled(true);
Common.Msgbox("No response from "+_lastscanaddress+".\nIf you are sure this is correct, please check your device's WiFi settings, the receiver's 'Whole Home' settings, and confirm the receiver's IP address.","",mostCurrent.activityBA);
 }else {
// A reply is parsed as a manual add (mode 1), which adds its receivers and closes the panel.
_processscanresponse(_lastscanaddress,mostCurrent._httputils._getstring(mostCurrent.activityBA,"http://"+_lastscanaddress+":8080/info/getLocations"),(int)(1));
 };
// Url_Done processes replies again from here on.
manualAddActive = false;
 break; }
case 3: {
boolean _scanfail = false;
// A scan finishing clears the flags and widgets, and its end is saved.
if (scanning) { 
scanning = false;
// The stored scan flag is cleared, so a later restart does not resume the scan.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"cScanningNetwork",BA.ObjectToString(scanning));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._lblscantip.setVisible(false);
mostCurrent._progressbar1.setVisible(false);
mostCurrent._lblscanprogress.setVisible(false);
mostCurrent._btn_stopscan.setVisible(false);
mostCurrent._btn_stopscan.setEnabled(true);
mostCurrent._btn_manual.setVisible(true);
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writelog(mostCurrent.activityBA,"Scanning complete");};
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writelog(mostCurrent.activityBA,"Iterating through all requests in case we missed one while device was sleeping...");};
{
// Every task is checked again, catching replies that came while the device slept;
// _processscanresponse skips receivers already listed.
final int limit = (int)(mostCurrent._httputils._tasks.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
String _tmprequest = BA.ObjectToString(mostCurrent._httputils._tasks.Get(_i));
if (mostCurrent._httputils._issuccess(mostCurrent.activityBA,""+_tmprequest)) { 
_url_done(_tmprequest);};
if (_i%2==0) { 
Common.DoEvents();};
 }
};
// No receivers after the scan means setup is not done, and a message follows.
if (mostCurrent._common._receivers.getSize()==0) { 
mostCurrent._common._hasbeensetup = false;
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writelog(mostCurrent.activityBA,"Nothing was found on the network!");};
_scanfail = true;
 };
 };
// In debug mode, requests whose replies arrived are removed from common's list of sent requests,
// and the rest are logged as unanswered.
if (_scancancelled==false && mostCurrent._common._debugmode) { 
// With equal sizes every request got a reply, so the list is just cleared.
if (mostCurrent._common._paramitems.getSize()!=mostCurrent._common._resultitems.getSize()) { 
{
final int limit = (int)(mostCurrent._common._resultitems.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
int _index = mostCurrent._common._paramitems.IndexOf(mostCurrent._common._resultitems.Get(_i));
if (_index!=-1) { 
mostCurrent._common._paramitems.RemoveAt(_index);};
if (_i%2==0) { 
Common.DoEvents();};
 }
};
 }else {
// Equal counts leave nothing to report.
mostCurrent._common._paramitems.Clear();
 };
if (mostCurrent._common._paramitems.getSize()==0) { 
mostCurrent._common._writelog(mostCurrent.activityBA,"*** All requests received a response ***");
 }else {
mostCurrent._common._writelog(mostCurrent.activityBA,"*** WARNING! ***  "+BA.NumberToString(mostCurrent._common._paramitems.getSize())+" requests did not respond at all!");
{
final int limit = (int)(mostCurrent._common._paramitems.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
mostCurrent._common._writelog(mostCurrent.activityBA,"*** WARNING! ***  No response from "+BA.ObjectToString(mostCurrent._common._paramitems.Get(_i)));
 }
};
 };
 };
// The scan log is closed and debug mode switched off after one scan.
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writelog(mostCurrent.activityBA,"*** END OF SCAN LOG ***");
mostCurrent._common._logwriter.Close();
mostCurrent._common._scanlogopened = false;
mostCurrent._common._debugmode = false;
 };
// The no-devices message comes after the log is closed.
if (_scanfail) { 
mostCurrent._common._shownodevicesfound(mostCurrent.activityBA);};
 break; }
}
;
// The complete flag is cleared, so a resume does not repeat this sub.
mostCurrent._httputils._complete = false;
return "";
}
/**
 * Completion sub of macroblaster; it clears _macrorunning, so sendMacro and _sendpowercommand
 * accept the next macro.
 */
public static String  _job_mbdone(String _jobname) throws Exception{
// The On Now notification is shown again after the macro.
if (mostCurrent._common._onnownotification && mostCurrent._common._notificationicon) { 
mostCurrent._common._shownotification(mostCurrent.activityBA);};
mostCurrent._macroblaster._macrorunning = false;
return "";
}
	
/**
 * Long press on a favorite: tune it, or remove it after confirming; positions match
 * common._favoritelist because both are filled in the same order.
 */
public static String _listviewfavchan_itemlongclick(int _position,Object _value) throws Exception{
common._favorite _f = null;
int _res = 0;
int _inres = 0;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_f = new common._favorite();
_f = (common._favorite)(mostCurrent._common._favoritelist.Get(_position));
// Tune is positive, Remove negative and Cancel cancel.
_res = Common.Msgbox2("Tune or remove this favorite?","Tune or Remove","Tune","Cancel","Remove",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res!=Common.DialogResponse.CANCEL) { 
if (_res==Common.DialogResponse.POSITIVE) { 
// the result of tuning decides whether the favorites panel closes; any other result falls through to the remove prompt
_inres = (int)(Double.parseDouble(mostCurrent._common._tunechannel(mostCurrent.activityBA,mostCurrent._common._devicename,mostCurrent._common._genieclientname,mostCurrent._common._genieclientpin,BA.ObjectToString(_value))));
// The tune result, parsed from common's returned text, is a dialog response: cancel stops,
// negative may switch receivers, positive just closes.
switch (BA.switchObjectToInt(_inres,Common.DialogResponse.CANCEL,Common.DialogResponse.NEGATIVE,Common.DialogResponse.POSITIVE)) {
case 0: {
return "";
 }
// The tune happened on another receiver, so the user may move control to it.
case 1: {
// The switch prompt appears only when selectedindex is not -1 and devicename differs from
// targetname.
if (mostCurrent._common._selectedindex !=-1 && (mostCurrent._common._devicename.equals(mostCurrent._common._targetname) == false)) { 
Common.DoEvents();
_res = Common.Msgbox2("Do you want to switch control from "+mostCurrent._common._devicename +" to "+mostCurrent._common._targetname +"?","Switch control?","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
mostCurrent._common._devicename = mostCurrent._common._targetname;
mostCurrent._common._genieclientname = mostCurrent._common._targetip;
mostCurrent._common._genieclientpin = mostCurrent._common._targetid;
mostCurrent._common._genieclientirpower = mostCurrent._common._targetirpower;
// Data is saved before _selectreceiver runs.
mostCurrent._common._savedata(mostCurrent.activityBA,"");
_selectreceiver((int)(mostCurrent._common._selectedindex));
 };
 };
// The list stays open when the keep-open option is 1 in the pro build.
if (mostCurrent._common._keepfavlistopen ==1 && mostCurrent._common._isfreeversion ==Common.False) { 
if (true) return "";
 }else {
mostCurrent._panelfavdim.setVisible(Common.False);
Common.DoEvents();
currentPage = "";
 };
 return ""; }
// A plain successful tune closes the list unless the keep-open option applies.
case 2: {
if (mostCurrent._common._keepfavlistopen ==1 && mostCurrent._common._isfreeversion ==Common.False) { 
if (true) return "";
 }else {
mostCurrent._panelfavdim.setVisible(Common.False);
Common.DoEvents();
currentPage = "";
 };
 return ""; }
default:
 break;
}
;
 };
// Remove, and a tune result other than those three, reach this confirmation.
_res = Common.Msgbox2("Remove "+_f.aName +"?","Confirm","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
// The view and the list lose the same position, keeping them matched.
mostCurrent._listviewfavchan.RemoveAt(_position);
mostCurrent._common._favoritelist.RemoveAt(_position);
mostCurrent._common._savedata(mostCurrent.activityBA,"");
 };
 };
return "";
}
/**
 * A click runs the macro whose command is the item's value; the list closes unless the keep-open
 * option is on.
 */
public static String _listviewmacro_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
if (mostCurrent._common._keepmacrolistopen ==0) { 
mostCurrent._panelmacdim.setVisible(Common.False);
Common.DoEvents();
currentPage = "";
 };
// The value is the macro's command, added as the item's return value.
sendMacro(BA.ObjectToString(_value));
return "";
}
/**
 * Long press asks to remove the macro and saves the list.
 */
public static String _listviewmacro_itemlongclick(int _position,Object _value) throws Exception{
common._macro _m = null;
int _res = 0;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_m = new common._macro();
_m = (common._macro)(mostCurrent._common._macrolist2.Get(_position));
_res = Common.Msgbox2("Remove "+_m.aName +"?","Confirm","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
// The view and common._macrolist2 lose the same position.
mostCurrent._listviewmacro.RemoveAt(_position);
mostCurrent._common._macrolist2.RemoveAt(_position);
mostCurrent._common._savedata(mostCurrent.activityBA,"");
 };
return "";
}
    /**
     * Height of the top label row on the custom remote: 37 dip on the special product, otherwise
     * 32 dip.
     */
    public static int _layoutheight = 0;

    // _orientation: 0 = landscape, 1 = portrait
    public static boolean loadCustomRemote(String _custfilename,int _orientation) throws Exception{
// Style of the built-in remote that the custom one is based on; the file's General section sets
// it.
int _baseremotetheme = 0;
JSONParser _parser = new JSONParser();
Map _key = new Map();
Map _layoutmap = new Map();
List _objectlist = new List();
// An empty name means the default file MyRemote.dtvl.
if (_custfilename.equals("")) {
_custfilename = "MyRemote.dtvl";
}
String _loadedfile = "";
// prefer the external folder when the file is there, else fall back to internal storage
if (File.getExternalReadable()) {
if (File.Exists(File.getDirRootExternal() + "/DirecTV_Remote", _custfilename)) {
_loadedfile = File.getDirRootExternal() + "/DirecTV_Remote";
}
}
if (_loadedfile.equals("")) {
_loadedfile = File.getDirInternal();
}
if (common._logenabled) {
common._logmessage(mostCurrent.activityBA, "Loading Custom Remote file from folder: " + _loadedfile);
}
boolean _result;
// A missing file shows the design hint and returns false.
if (File.Exists(_loadedfile, _custfilename)) {
String _fstr = File.ReadString(_loadedfile, _custfilename);
if (common._logenabled) {
common._logmessage(mostCurrent.activityBA, "Custom Remote File Contents: [\n" + _fstr + "]");
}
// An empty file also means no remote was designed.
if (_fstr.equals("")) {
Common.Msgbox("You need to first design a custom remote before you can use it.", "", mostCurrent.activityBA);
_result = false;
} else {
if (!_fstr.equals("")) {
try {
// The file holds a JSON object whose CustomRemoteLayout has General, PortraitObjects and
// LandscapeObjects lists.
_parser.Initialize(File.ReadString(_loadedfile, _custfilename));
_layoutmap.setObject((Map.MyMap) _parser.NextObject().Get("CustomRemoteLayout"));
} catch (Exception e) {
// A file that cannot be parsed returns false, and the caller loads the compact remote.
processBA.setLastException(e);
Common.ToastMessageShow("Error reading Custom Remote Layout file.\nYou may want to restore a backup if you have one.", true);
return false;
}
}
// All views are removed before the custom layout is built.
_clearviews();
if (!common._customportraitviews.IsInitialized()) {
common._customportraitviews.Initialize();
}
if (!common._customlandscapeviews.IsInitialized()) {
common._customlandscapeviews.Initialize();
}
// Both view lists are rebuilt from the file on each load.
common._customportraitviews.Clear();
common._customlandscapeviews.Clear();
if (!_fstr.equals("")) {
_objectlist.setObject((java.util.List) _layoutmap.Get("General"));
int _last = _objectlist.getSize() - 1;
// The last General entry's BaseRemoteStyle wins.
for (int i = 0; i <= _last; i++) {
_key.setObject((Map.MyMap) _objectlist.Get(i));
_baseremotetheme = (int) BA.ObjectToNumber(_key.Get("BaseRemoteStyle"));
}
if (common._logenabled) {
common._logmessage(mostCurrent.activityBA, "Fetching Portrait Layout...\n");
}
_objectlist.setObject((java.util.List) _layoutmap.Get("PortraitObjects"));
_last = _objectlist.getSize() - 1;
for (int i = 0; i <= _last; i++) {
_key.setObject((Map.MyMap) _objectlist.Get(i));
// Each entry gives a view's tag, text, visibility and its absolute and relative bounds.
common._customremoteview _crview = new common._customremoteview();
_crview.aViewName = BA.ObjectToString(_key.Get("Name"));
_crview.aViewTag = BA.ObjectToString(_key.Get("Tag"));
_crview.aViewStyle = (int) BA.ObjectToNumber(_key.Get("Style"));
_crview.aViewText = BA.ObjectToString(_key.Get("Text"));
_crview.aViewVisible = BA.ObjectToBoolean(_key.Get("IsVisible"));
_crview.aViewLeft = (int) BA.ObjectToNumber(_key.Get("LeftAbsolute"));
_crview.aViewTop = (int) BA.ObjectToNumber(_key.Get("TopAbsolute"));
_crview.aViewWidth = (int) BA.ObjectToNumber(_key.Get("WidthAbsolute"));
_crview.aViewHeight = (int) BA.ObjectToNumber(_key.Get("HeightAbsolute"));
_crview.aViewLeftPercent = BA.ObjectToLongNumber(_key.Get("LeftRelative"));
_crview.aViewTopPercent = BA.ObjectToLongNumber(_key.Get("TopRelative"));
_crview.aViewWidthPercent = BA.ObjectToLongNumber(_key.Get("WidthRelative"));
_crview.aViewHeightPercent = BA.ObjectToLongNumber(_key.Get("HeightRelative"));
common._customportraitviews.Add(_crview);
// DoEvents every second view keeps the UI responsive.
if (i % 2 == 0) {
Common.DoEvents();
}
}
if (common._logenabled) {
common._logmessage(mostCurrent.activityBA, "Fetching Landscape Layout...\n");
}
_objectlist.setObject((java.util.List) _layoutmap.Get("LandscapeObjects"));
_last = _objectlist.getSize() - 1;
for (int i = 0; i <= _last; i++) {
_key.setObject((Map.MyMap) _objectlist.Get(i));
common._customremoteview _crview = new common._customremoteview();
_crview.aViewName = BA.ObjectToString(_key.Get("Name"));
_crview.aViewTag = BA.ObjectToString(_key.Get("Tag"));
_crview.aViewStyle = (int) BA.ObjectToNumber(_key.Get("Style"));
_crview.aViewText = BA.ObjectToString(_key.Get("Text"));
_crview.aViewVisible = BA.ObjectToBoolean(_key.Get("IsVisible"));
_crview.aViewLeft = (int) BA.ObjectToNumber(_key.Get("LeftAbsolute"));
_crview.aViewTop = (int) BA.ObjectToNumber(_key.Get("TopAbsolute"));
_crview.aViewWidth = (int) BA.ObjectToNumber(_key.Get("WidthAbsolute"));
_crview.aViewHeight = (int) BA.ObjectToNumber(_key.Get("HeightAbsolute"));
_crview.aViewLeftPercent = BA.ObjectToLongNumber(_key.Get("LeftRelative"));
_crview.aViewTopPercent = BA.ObjectToLongNumber(_key.Get("TopRelative"));
_crview.aViewWidthPercent = BA.ObjectToLongNumber(_key.Get("WidthRelative"));
_crview.aViewHeightPercent = BA.ObjectToLongNumber(_key.Get("HeightRelative"));
common._customlandscapeviews.Add(_crview);
if (i % 2 == 0) {
Common.DoEvents();
}
}
}
// nothing stored for this orientation: fall back to the base remote
switch (_orientation) {
// An orientation with no stored views loads the base remote instead and still returns true.
case 0: {
if (common._customlandscapeviews.getSize() == 0) {
_loadfallbacklayout(_baseremotetheme);
return true;
}
break;
}
case 1: {
if (common._customportraitviews.getSize() == 0) {
_loadfallbacklayout(_baseremotetheme);
return true;
}
break;
}
default:
break;
}
int _panelheight;
// The special product uses a 924 or 500 px panel height and a 37 dip label row.
if (common._productname.equals("blaze")) {
_layoutheight = Common.DipToCurrent(37);
_panelheight = mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth() ? 924 : 500;
} else {
_panelheight = mostCurrent._activity.getHeight();
_layoutheight = Common.DipToCurrent(32);
}
// Base 0 loads the compact custom layout; base 2 loads the full one and centres its number pad;
// other values add no base layout here.
switch (_baseremotetheme) {
case 0: {
mostCurrent._activity.LoadLayout("Remote_Custom_Comp", mostCurrent.activityBA);
break;
}
case 2: {
mostCurrent._activity.LoadLayout("Remote_Custom", mostCurrent.activityBA);
// The number pad backdrop spans the full width and the panel height.
mostCurrent._panelnums.SetLayout(0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _panelheight);
mostCurrent._panelnumpad.setLeft((int) (mostCurrent._activity.getWidth() / 2.0 - mostCurrent._panelnumpad.getWidth() / 2.0));
mostCurrent._panelnumpad.setTop((int) (mostCurrent._activity.getHeight() / 2.0 - mostCurrent._panelnumpad.getHeight() / 2.0));
break;
}
default:
break;
}
// Each stored view is placed by its tag through _setcontrolproperties.
switch (_orientation) {
case 0: {
if (common._customlandscapeviews.getSize() != 0) {
int _last = common._customlandscapeviews.getSize() - 1;
for (int i = 0; i <= _last; i++) {
common._customremoteview _crview = (common._customremoteview) common._customlandscapeviews.Get(i);
_setcontrolproperties(_crview.aViewTag, _crview.aViewLeft, _crview.aViewTop, _crview.aViewHeight, _crview.aViewWidth, _crview.aViewLeftPercent, _crview.aViewTopPercent, _crview.aViewHeightPercent, _crview.aViewWidthPercent, _crview.aViewText, _crview.aViewVisible);
}
}
break;
}
case 1: {
if (common._customportraitviews.getSize() != 0) {
int _last = common._customportraitviews.getSize() - 1;
for (int i = 0; i <= _last; i++) {
common._customremoteview _crview = (common._customremoteview) common._customportraitviews.Get(i);
_setcontrolproperties(_crview.aViewTag, _crview.aViewLeft, _crview.aViewTop, _crview.aViewHeight, _crview.aViewWidth, _crview.aViewLeftPercent, _crview.aViewTopPercent, _crview.aViewHeightPercent, _crview.aViewWidthPercent, _crview.aViewText, _crview.aViewVisible);
}
}
break;
}
default:
break;
}
mostCurrent._lbl_control.setVisible(true);
// The menu button becomes a square as tall as the status label, on the label's row at the right
// edge.
mostCurrent._btncallmenu.setHeight(mostCurrent._lbl_control.getHeight());
mostCurrent._btncallmenu.setWidth(mostCurrent._btncallmenu.getHeight());
mostCurrent._btncallmenu.setTop(mostCurrent._lbl_control.getTop());
mostCurrent._btncallmenu.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btncallmenu.getWidth());
// Its left edge is kept on common as well.
common.menuButtonLeft = mostCurrent._btncallmenu.getLeft();
mostCurrent._btncallmenu.setVisible(true);
// A non-zero _rgyblabels labels buttons 23 to 26 as R, G, Y and B. Zero blanks them.
if (common._rgyblabels != 0) {
mostCurrent._button23.setTextSize(14.0F);
mostCurrent._button23.setText("R");
mostCurrent._button24.setTextSize(14.0F);
mostCurrent._button24.setText("G");
mostCurrent._button25.setTextSize(14.0F);
mostCurrent._button25.setText("Y");
mostCurrent._button26.setTextSize(14.0F);
mostCurrent._button26.setText("B");
} else {
mostCurrent._button23.setText("");
mostCurrent._button24.setText("");
mostCurrent._button25.setText("");
mostCurrent._button26.setText("");
}
// True once the custom layout is in place.
_result = true;
}
} else {
Common.Msgbox("You need to first design a custom remote before you can use it.", "", mostCurrent.activityBA);
_result = false;
}
return _result;
}

    /**
     * Shows only pro-feature notice 5; its parameters are not read.
     */
    public static String _showcustomremote(String _custfilename,String _queued,String _adding) throws Exception{
common._showprofeatureinfo(mostCurrent.activityBA,5);
return "";
}
    /**
     * Fields parsed from the last getTuned reply; _processtuneinfo fills them, and the On Now and
     * tuned-channel timers read them.
     */
    public static String _callsign = "";
    public static String _programtitle = "";
    public static String _episodetitle = "";
    public static String _musicartist = "";
    public static String _musictitle = "";
    public static String _musicalbum = "";
    public static String _majorchannel = "";
    public static String _minorchannel = "";
    /**
     * Start and end times of the program, e.g. '   8:00 PM - 8:30 PM'.
     */
    public static String _timerange = "";
    /**
     * Set by _processtuneinfo when a reply has been parsed; the timers poll it and selecting a
     * receiver clears it.
     */
    public static boolean _tuneinforeceived = false;


/**
 * Parses a getTuned reply into the tune fields, or marks a failure with "ERR", then sets
 * _tuneinforeceived for the timers.
 */
public static String  _processtuneinfo(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _myparser = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
anywheresoftware.b4a.objects.collections.Map _musicmap = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
long _starttime = 0L;
long _endtime = 0L;
String _starttext = "";
// Every field is cleared first, so nothing from an older reply survives.
_callsign = "";
_channelnumber = "";
_programtitle = "";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
_majorchannel = "";
_minorchannel = "";
_timerange = "";
_programid = "";
// A reply without "major" counts as a failure.
if (_result.indexOf("major")!=-1) { 
_myparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_themap = new anywheresoftware.b4a.objects.collections.Map();
_musicmap = new anywheresoftware.b4a.objects.collections.Map();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_myparser.Initialize(_result);
_mylist.Initialize();
_themap = _myparser.NextObject();
_callsign = BA.ObjectToString(_themap.Get((Object)("callsign")));
_majorchannel = BA.ObjectToString(_themap.Get((Object)("major")));
_minorchannel = BA.ObjectToString(_themap.Get((Object)("minor")));
// Major 5 and minor 1 give '5.1'.
_channelnumber = _majorchannel+"."+_minorchannel;
_episodetitle = BA.ObjectToString(_themap.Get((Object)("episodeTitle")));
_programtitle = BA.ObjectToString(_themap.Get((Object)("title")));
_programid = BA.ObjectToString(_themap.Get((Object)("programId")));
// start time and duration are in seconds, DateTime works in milliseconds
_starttime = BA.ObjectToLongNumber(_themap.Get((Object)("startTime")));
// The end is (duration + start) × 1000 ms; a 1800 s duration ends 30 minutes after the start.
_endtime = (long) (BA.ObjectToLongNumber(_themap.Get((Object)("duration")))*1000L+_starttime*1000L);
// Times are formatted like '8:00 PM'.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_starttext = anywheresoftware.b4a.keywords.Common.DateTime.Time(_starttime*1000L);
_timerange = "   "+_starttext+" - "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_endtime);
// Any failure reading the music part leaves the music fields empty.
try { 
_musicmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_themap.Get((Object)("music"))));
_musicartist = BA.ObjectToString(_musicmap.Get((Object)("by")));
_musictitle = BA.ObjectToString(_musicmap.Get((Object)("title")));
_musicalbum = BA.ObjectToString(_musicmap.Get((Object)("cd")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
 }else {
_callsign = "";
// "ERR" in both number and title tells the timers the lookup failed.
_channelnumber = "ERR";
_programtitle = "ERR";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
if (mostCurrent._common._genieclientpin.equals("0")==anywheresoftware.b4a.keywords.Common.False) { 
 };
 };
// Set in both cases, so the polling timers always stop.
_tuneinforeceived = anywheresoftware.b4a.keywords.Common.True;
// The remote notification is refreshed when On Now and its icon are on.
if (mostCurrent._common._onnownotification==anywheresoftware.b4a.keywords.Common.True && mostCurrent._common._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._refreshremote(mostCurrent.activityBA);
 }else {
 };
return "";
}
/**
 * Parses a getVersion reply into _firmwareversion and marks the receiver as responding; otherwise
 * the version stays 0.
 */
public static String _processgetversion(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _myparser = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
anywheresoftware.b4a.objects.collections.Map _subtune = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _stbversionhex = "";
_firmwareversion = (long) (0);
// Replies without a version, or any reply while _recording is set, leave the version at 0.
if (_result.indexOf("stbSoftwareVersion")!=-1 && _recording==anywheresoftware.b4a.keywords.Common.False) { 
_myparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_themap = new anywheresoftware.b4a.objects.collections.Map();
_subtune = new anywheresoftware.b4a.objects.collections.Map();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_myparser.Initialize(_result);
_mylist.Initialize();
_stbversionhex = BA.ObjectToString(_myparser.NextObject().Get((Object)("stbSoftwareVersion")));
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"STB Version Hex = "+_stbversionhex);};
// skip the two-character prefix in front of the hex digits
_stbversionhex = _stbversionhex.substring((int) (2));
// Hex '0FA0' parses to 4000.
_firmwareversion = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_stbversionhex,(int) (16));
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"DirecTV Firmware Version Detected = "+BA.NumberToString(_firmwareversion));};
// A good reply resets the failure count and the no-response mark.
mostCurrent._common._versionfailures = (int) (0);
mostCurrent._common._noresponse = anywheresoftware.b4a.keywords.Common.False;
_updatecontrollabel();
try { 
// The device's local address is read again; a failure is recorded.
mostCurrent._common._deviceip = mostCurrent._common._getlocalip(mostCurrent.activityBA);
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);};
 }else {
 };
if (mostCurrent._common._onnownotification==anywheresoftware.b4a.keywords.Common.True && mostCurrent._common._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._refreshremote(mostCurrent.activityBA);
 }else {
 };
return "";
}
/**
 * Counts version failures: the first marks no response and retries, later ones retry every 3
 * seconds, and the 100th turns on dimmed mode.
 */
public static String  _processgetversionerror() throws Exception{
mostCurrent._common._versionfailures = (int) (mostCurrent._common._versionfailures+1);
// Dimmed mode is set exactly at the 100th failure.
if (mostCurrent._common._versionfailures==100) { 
mostCurrent._common._dimmedmode = anywheresoftware.b4a.keywords.Common.True;
 }else {
 };
if (mostCurrent._common._onnownotification==anywheresoftware.b4a.keywords.Common.True && mostCurrent._common._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._refreshremote(mostCurrent.activityBA);
 }else {
 };
// The version is unknown after a failure.
_firmwareversion = (long) (0);
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"DirecTV Firmware Version Detected = (Failed)");};
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_recording==anywheresoftware.b4a.keywords.Common.False) { 
// After the first failure the timer retries; the first failure goes through
// _fallbackfirmwarecheck, which marks no response.
if (mostCurrent._common._versionfailures>1) { 
_retryfirmwarecheck();
 }else {
_fallbackfirmwarecheck();
 };
 }else {
 };
return "";
}
/**
 * Parses an info/mode reply and sets the power button: mode "1" shows the off image, any other
 * mode the on image.
 */
public static String  _processpowerstate(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _myparser = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
anywheresoftware.b4a.objects.collections.Map _subtune = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _mode = "";
// An empty reply, or one without "mode", shows off for a networked client and unknown otherwise.
if (_result.equals("") || _result.indexOf("mode")==-1) { 
if (mostCurrent._common._irmode==0 && mostCurrent._common._genieclientpin.equals("0")==anywheresoftware.b4a.keywords.Common.False) { 
_updatepowerbutton((int) (-1));
 }else {
_updatepowerbutton((int) (0));
 };
if (true) return "";
 };
_myparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_themap = new anywheresoftware.b4a.objects.collections.Map();
_subtune = new anywheresoftware.b4a.objects.collections.Map();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_myparser.Initialize(_result);
_mylist.Initialize();
_mode = BA.ObjectToString(_myparser.NextObject().Get((Object)("mode")));
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(mostCurrent.activityBA,"STB Mode (power) = "+_mode);};
// Mode "1" is shown as off.
if (_mode.equals("1")==anywheresoftware.b4a.keywords.Common.True) { 
_updatepowerbutton((int) (-1));
 }else {
_updatepowerbutton((int) (1));
 };
return "";
}
/**
 * Asks which orientation to design and starts the remote designer with it.
 */
public static String  _chooseorientation() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Would you like to edit the Portrait or Landscape remote?","Orientation","Portrait","Cancel","Landscape",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// only "Portrait" (positive) and "Landscape" (negative) go on
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _result!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (true) return "";
 };
// The notification is turned off, and the volume status cancelled, before the designer opens.
if (mostCurrent._common._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._common._voicecontrol==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._cancelvolumestatus(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);};
// 1 for portrait, 0 for landscape
mostCurrent._common._designerorientation = (int) ((_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) ? (1) : (0));
// The designer reads common._designerorientation.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._remotedesigner.getObject()));
return "";
}
/**
 * Resets the connection and cleans up; kill-on-exit ends the whole process, otherwise only the
 * activity finishes.
 */
public static String  _exitapp() throws Exception{
mostCurrent._common._resetconnection(mostCurrent.activityBA);
if (mostCurrent._common._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);};
anywheresoftware.b4a.keywords.Common.DoEvents();
// common cleans up before the flags are cleared.
mostCurrent._common._cleanupbeforeexit(mostCurrent.activityBA);
mostCurrent._common._noresponse = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._common._discoveryactive = anywheresoftware.b4a.keywords.Common.False;
// Kill-on-exit also closes the socket and stops the service, notification and volume status.
if (mostCurrent._common._killonexit==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._serversocket1.Close();
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._notificationservice.getObject()));
mostCurrent._common._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._common._cancelvolumestatus(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
	/**
	 * Last URL built by the key, tune, version and tuned-channel requests.
	 */
	public static String requestUrl = "";
	// 3 = STB version request, 4 = tuned channel request
	public static int requestState = 0;
	/**
	 * Prompt shown when a screen change would stop a recording; set in _process_globals.
	 */
	public static String _recordingprompt = "";

/**
 * Reboots the selected networked receiver after a warning; clients and IR receivers are refused.
 */
public static String _rebootreceiver_click() throws Exception{
if (main._recordingmacro) { 
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(main._recordingprompt,"Recording new macro","OK","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),main.mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
if (true) return "";};
 };
// Recording stops once the user agrees to leave it.
main._recordingmacro = anywheresoftware.b4a.keywords.Common.False;
// Timers and queues of the current receiver are stopped before the menu closes.
_resetremotestate();
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
if ((mostCurrent._common._devicename).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No receiver has been selected!","",mostCurrent.activityBA);
 }else {
// An IR mode of 0 together with a pin other than "0" means a client receiver, so the request is
// refused.
if (mostCurrent._common._irmode==0 && (mostCurrent._common._genieclientpin).equals("0") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The reboot command is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.","Unsupported command",mostCurrent.activityBA);
if (true) return "";
 };
// A non-zero IR mode means the reboot request is never sent.
if (mostCurrent._common._irmode!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The reboot command is only available on networked DirecTV receivers.","Reboot",mostCurrent.activityBA);
 }else {
// Only Yes (positive) sends the reboot.
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Any recording currently in progress or scheduled to begin within the next several minutes will be missed.  Reboot anyway?","Reboot "+mostCurrent._common._devicename+"?","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The On Now notification service is stopped first.
if (mostCurrent._common._onnownotification && mostCurrent._common._notificationicon) { 
mostCurrent._common._stopnotificationservice(mostCurrent.activityBA);
 };
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
// Marks the request as a command.
main.requestState = (int) (1);
// A pin of "0" addresses the receiver itself, any other value a client behind it
switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
case 0: {
main.requestUrl = "http://"+mostCurrent._common._genieclientname+":8080/serial/processCommand?cmd=FA96";
 break; }
default: {
main.requestUrl = "http://"+mostCurrent._common._genieclientname+":8080/serial/processCommand?cmd=FA96&clientAddr="+mostCurrent._common._genieclientpin;
 break; }
}
;
_req.InitializeGet(main.requestUrl);
_req.setTimeout((int) (25000));
// Sent with cmdID 151 and a 25 second timeout.
main.httpClient.Execute(main.processBA,_req,(int) (151));
 };
 };
 };
return "";
}
/**
 * Selects the receiver whose name matches, ignoring case; an empty name or the current receiver
 * does nothing.
 */
public static String  _selectreceiverbyname(String _rcvrname) throws Exception{
int _i = 0;
common._dtvstb _rcvr = null;
if ((_rcvrname).equals("") || (_rcvrname.toUpperCase()).equals(mostCurrent._common._devicename.toUpperCase())) { 
if (true) return "";
 };
// -1 means no match, and nothing changes.
_i = (int) (-1);
if (mostCurrent._common._receivers.getSize()!=0) { 
// The whole list is scanned, so the last receiver with a matching name wins
{
final int limit5 = (int) (mostCurrent._common._receivers.getSize()-1);
for (int _j = 0; _j <= limit5; _j++) {
_rcvr = new common._dtvstb();
_rcvr = (common._dtvstb)(mostCurrent._common._receivers.Get(_j));
if ((_rcvrname.toUpperCase()).equals(_rcvr.aFriendlyName.toUpperCase())) { 
_i = _j;
 };
 }
};
 };
// A match clears the no-response and discovery flags, stops the old receiver's work, selects it
// and saves.
if (_i!=-1) { 
mostCurrent._common._noresponse = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._common._discoveryactive = anywheresoftware.b4a.keywords.Common.False;
_resetremotestate();
_selectreceiver(_i);
mostCurrent._common._savedata /*String*/ (mostCurrent.activityBA,"");
 };
return "";
}
/**
 * Fills the favorites view from common._favoritelist; it returns early when the view is not loaded
 * or the list is empty, and then leaves the view as it is.
 */
public static String  _populatefavoriteslist() throws Exception{
int _i = 0;
common._favorite _fav = null;
if (mostCurrent._listviewfavchan.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_fav = new common._favorite();
if (mostCurrent._common._favoritelist.getSize()==0) { 
if (true) return "";};
// The view is cleared so it mirrors the list exactly, keeping positions matched.
mostCurrent._listviewfavchan.Clear();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._common._favoritelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_fav = (common._favorite)(mostCurrent._common._favoritelist.Get(_i));
mostCurrent._listviewfavchan.AddSingleLine2(_fav.aName,_fav.aChannel);
// Let the UI breathe while a long list is filled
if ((_i%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
 }
};
return "";
}
/**
 * Fills the macro view from common._macrolist2 the same way; an empty list leaves the view as it
 * is.
 */
public static String  _populatemacrolist() throws Exception{
int _i = 0;
common._macro _mcro = null;
if (mostCurrent._listviewmacro.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_mcro = new common._macro();
if (mostCurrent._common._macrolist2.getSize()==0) { 
if (true) return "";};
mostCurrent._listviewmacro.Clear();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._common._macrolist2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_mcro = (common._macro)(mostCurrent._common._macrolist2.Get(_i));
mostCurrent._listviewmacro.AddSingleLine2(_mcro.aName,_mcro.aCommand);
// Let the UI breathe while a long list is filled
if ((_i%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
 }
};
return "";
}
/**
 * Removes every view of the activity before a new page loads.
 */
public static String  _clearviews() throws Exception{
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Loads remote page _view and reopens the favorites or macro overlay that was open.
 */
public static String  _showpage(int _view) throws Exception{
// Page 999 is reloaded even when it is already showing
if (mostCurrent._common.lastRemote==_view && _view!=999) { 
if (true) return "";};
// "" loads and returns; "FAV" and "Macro" reopen their panels; "NUM" and any other page are
// closed.
switch (BA.switchObjectToInt(main.currentPage,"","FAV","Macro","NUM")) {
// The page loads, and the receiver is selected again.
case 0: {
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_selectreceiver((int) (-1));
if (true) return "";
 break; }
// The favorites list was open, so it is opened again on the new page.
case 1: {
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_selectreceiver((int) (-1));
main.currentPage = "FAV";
_btnfavchopen_click();
 break; }
// The macro panel is opened again on the new page.
case 2: {
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_selectreceiver((int) (-1));
main.currentPage = "Macro";
_btncallmacro_click();
 break; }
// The number pad is closed, as is any page other than these.
case 3: {
main.currentPage = "";
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_selectreceiver((int) (-1));
 break; }
default: {
main.currentPage = "";
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_selectreceiver((int) (-1));
 break; }
}
;
return "";
}
/**
 * Closes the notes panel and sets common.installMatches.
 */
public static String  _rnbtnok_click() throws Exception{
mostCurrent._common.installMatches = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes the notes panel, sets the run count to 100 in the pro build or 6 in the free build, then
 * opens the store listing.
 */
public static String  _rnbtnrate_click() throws Exception{
mostCurrent._common.installMatches = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._common._isfreeversion==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._common.numRuns = (int) (100);
 }else {
mostCurrent._common.numRuns = (int) (6);
 };
mostCurrent._common._savedata /*String*/ (mostCurrent.activityBA,"");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Thank you for your support!",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._common._openstorelisting /*String*/ (mostCurrent.activityBA,mostCurrent._common._isfreeversion);
return "";
}
/**
 * Starts common's activity 3 after any recording is stopped.
 */
public static String  _rundirectvapp_click() throws Exception{
if (main._recordingmacro) { 
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(main._recordingprompt,"Recording new macro","OK","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),main.mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
if (true) return "";};
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
main._recordingmacro = anywheresoftware.b4a.keywords.Common.False;
_resetremotestate();
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._common._launchactivity /*String*/ (mostCurrent.activityBA,(int) (3));
return "";
}
/**
 * The scrolling remote is page 1.
 */
public static String  _scrollremote_click() throws Exception{
_showpage((int) (1));
return "";
}
	
	/**
	 * Counter used as cmdID for key requests; it runs from 51 up to 88, then wraps to 50.
	 */
	public static int _requestcounter = 0;
	
	 /**
	  * Maps a numeric key code to a key word and sends it by IR or HTTP; macros, slow motion and
	  * power on clients have their own paths.
	  */
	 public static String sendKey(String _aname) throws Exception{
		    String _cmdstring = "";
		    String _tmpstr;
		    common._macro _m;
		    int _i;
		    HttpClientWrapper.HttpUriRequestWrapper _request1;
			
		    // Anything that is not a number is treated as key code 99
		    if (anywheresoftware.b4a.keywords.Common.IsNumber(_aname)==anywheresoftware.b4a.keywords.Common.False) { 
			    	 _aname = BA.NumberToString(99);};
			    // Codes 0 to 42 are cases 0 to 42, 99 is case 43 (nothing), and 100, 101, 102 are
			    // cases 44 to 46.
			    switch (BA.switchObjectToInt((_aname),BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(11),BA.NumberToString(12),BA.NumberToString(13),BA.NumberToString(14),BA.NumberToString(15),BA.NumberToString(16),BA.NumberToString(17),BA.NumberToString(18),BA.NumberToString(19),BA.NumberToString(20),BA.NumberToString(21),BA.NumberToString(22),BA.NumberToString(23),BA.NumberToString(24),BA.NumberToString(25),BA.NumberToString(26),BA.NumberToString(27),BA.NumberToString(28),BA.NumberToString(29),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(39),BA.NumberToString(40),BA.NumberToString(41),BA.NumberToString(42),BA.NumberToString(99),BA.NumberToString(100),BA.NumberToString(101),BA.NumberToString(102))) {
				case 0: {
					// A networked client receiver uses common's power command, then the power
					// state is checked after 3 seconds.
					if (mostCurrent._common._irmode==0 && mostCurrent._common._genieclientpin.equals("0")==false) {
						boolean _success = mostCurrent._common._sendpowercommand(mostCurrent.activityBA,"power");
						if (_success==anywheresoftware.b4a.keywords.Common.False) { 
							anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
							if (true) return "";
						};
						_timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					}else {
						_cmdstring = "power";
					};
					 break; }
				case 1: {
					_cmdstring = "format";
					 break; }
				case 2: {
					if (mostCurrent._common._irmode==0 && mostCurrent._common._genieclientpin.equals("0")==false) {
						boolean _success = mostCurrent._common._sendpowercommand(mostCurrent.activityBA,"poweroff");
						if (_success==anywheresoftware.b4a.keywords.Common.False) { 
							anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
							if (true) return "";
						};
						_timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					}else {
						_cmdstring = "poweroff";
					};
					 break; }
				case 3: {
					if (mostCurrent._common._irmode==0 && mostCurrent._common._genieclientpin.equals("0")==false) {
						boolean _success = mostCurrent._common._sendpowercommand(mostCurrent.activityBA,"poweron");
						if (_success==anywheresoftware.b4a.keywords.Common.False) { 
							anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
							if (true) return "";
						};
						_timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					}else {
						_cmdstring = "poweron";
					};
					 break; }
				case 4: {
					_cmdstring = "pause";
					 break; }
				case 5: {
					_cmdstring = "rew";
					 break; }
				case 6: {
					_cmdstring = "replay";
					 break; }
				case 7: {
					_cmdstring = "stop";
					 break; }
				case 8: {
					_cmdstring = "advance";
					 break; }
				case 9: {
					_cmdstring = "ffwd";
					 break; }
				case 10: {
					_cmdstring = "record";
					 break; }
				case 11: {
					_cmdstring = "play";
					 break; }
				case 12: {
					_cmdstring = "guide";
					 break; }
				case 13: {
					_cmdstring = "active";
					 break; }
				case 14: {
					_cmdstring = "list";
					 break; }
				case 15: {
					_cmdstring = "exit";
					 break; }
				case 16: {
					_cmdstring = "up";
					 break; }
				case 17: {
					_cmdstring = "down";
					 break; }
				case 18: {
					_cmdstring = "left";
					 break; }
				case 19: {
					_cmdstring = "right";
					 break; }
				case 20: {
					_cmdstring = "select";
					 break; }
				case 21: {
					_cmdstring = "back";
					 break; }
				case 22: {
					_cmdstring = "menu";
					 break; }
				case 23: {
					_cmdstring = "info";
					 break; }
				case 24: {
					_cmdstring = "red";
					 break; }
				case 25: {
					_cmdstring = "green";
					 break; }
				case 26: {
					_cmdstring = "yellow";
					 break; }
				case 27: {
					_cmdstring = "blue";
					 break; }
				case 28: {
					_cmdstring = "chanup";
					 break; }
				case 29: {
					_cmdstring = "chandown";
					 break; }
				case 30: {
					_cmdstring = "prev";
					 break; }
				case 31: {
					_cmdstring = "1";
					 break; }
				case 32: {
					_cmdstring = "2";
					 break; }
				case 33: {
					_cmdstring = "3";
					 break; }
				case 34: {
					_cmdstring = "4";
					 break; }
				case 35: {
					_cmdstring = "5";
					 break; }
				case 36: {
					_cmdstring = "6";
					 break; }
				case 37: {
					_cmdstring = "7";
					 break; }
				case 38: {
					_cmdstring = "8";
					 break; }
				case 39: {
					_cmdstring = "9";
					 break; }
				case 40: {
					_cmdstring = "dash";
					 break; }
				case 41: {
					_cmdstring = "0";
					 break; }
				case 42: {
					_cmdstring = "enter";
					 break; }
				// Code 99, and so any text that is not a number, sends nothing.
				case 43: {
					_cmdstring = "";
					 break; }
				// Code 100 runs the captions-on macro.
				case 44: {
					if (_recordingmacro) { 
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Cannot insert a macro into a macro!",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					_tmpstr = mostCurrent._common._cconmacro;
					_m = new common._macro();
					// A user macro named "ccon" overrides the default command
					{
						final int step = 1;
						final int limit = (int) (mostCurrent._common._macrolist2.getSize()-1);
						_i = 0 ;
						for (;_i <= limit ;_i = _i + step ) {
							_m = (common._macro)(mostCurrent._common._macrolist2.Get(_i));
							if ((_m.aName.toLowerCase()).equals("ccon")) { 
								_tmpstr = _m.aCommand;};
							if (_i%2==0) { 
								anywheresoftware.b4a.keywords.Common.DoEvents();};
						}
					};
					// The macro goes out by sendMacro.
					sendMacro(_tmpstr);
					_cmdstring = "";
					 break; }
				// Code 101 runs the captions-off macro.
				case 45: {
					if (_recordingmacro) { 
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Cannot insert a macro into a macro!",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					_tmpstr = mostCurrent._common._ccoffmacro;
					_m = new common._macro();
					// A user macro named "ccoff" overrides the default command
					{
						final int step = 1;
						final int limit = (int) (mostCurrent._common._macrolist2.getSize()-1);
						_i = 0 ;
						for (;_i <= limit ;_i = _i + step ) {
							_m = (common._macro)(mostCurrent._common._macrolist2.Get(_i));
							if ((_m.aName.toLowerCase()).equals("ccoff")) { 
								_tmpstr = _m.aCommand;};
							if (_i%2==0) { 
								anywheresoftware.b4a.keywords.Common.DoEvents();};
						}
					};
					sendMacro(_tmpstr);
					_cmdstring = "";
					 break; }
				// Code 102 is slow motion, only over HTTP.
				case 46: {
					_cmdstring = "";
					if (_recordingmacro) { 
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Cannot insert a macro into a macro!",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					if (mostCurrent._common._irmode==0) { 
						_sendslowmotion();
					}else {
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sorry... Slow Motion is currently not supported in IR mode.",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					 break; }
			}
;
			// An empty command word means nothing more to send.
			if (_cmdstring.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
				// While recording, the word is added to the macro and also sent.
				if (_recordingmacro) { 
					_macrostring = _macrostring+_cmdstring+" ";
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  "+_cmdstring,anywheresoftware.b4a.keywords.Common.False);
				};
				// Without a selected receiver the key is recorded but not sent.
				if (mostCurrent._common._devicename.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
					if (mostCurrent._common._onnownotification && mostCurrent._common._notificationicon) { 
						mostCurrent._common._stopnotificationservice(mostCurrent.activityBA);
					};
					// A non-zero value selects IR mode; otherwise the key is sent over HTTP
					if (mostCurrent._common._irmode!=0) { 
						mostCurrent._common._sendircommand(mostCurrent.activityBA,_cmdstring,(int) (1),mostCurrent._common._irmode);
					}else {
						// The counter runs 51 to 88, and 89 becomes 50, so key replies always
						// carry cmdIDs 50 to 88.
						_requestcounter = (int) (_requestcounter+1);
						if (_requestcounter==89) { 
							_requestcounter = (int) (50);};
						// Marks the request as a key press.
						requestState = (int) (1);
						switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
						case 0: {
							// The key word goes in the processKey URL, e.g. key=guide.
							requestUrl = "http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key="+_cmdstring;
							 break; }
						default: {
							requestUrl = "http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key="+_cmdstring+"&clientAddr="+mostCurrent._common._genieclientpin;
							 break; }
						}
;
						_request1 = new HttpClientWrapper.HttpUriRequestWrapper();
						_request1.InitializeGet(requestUrl);
						// Key requests time out after 10 seconds.
						_request1.setTimeout((int) (10000));
						httpClient.Execute(processBA, _request1, _requestcounter);
					};
				};
			};
		return "";
		}

    // Tunes to a channel given as "major" or "major.minor".
    public static String tuneChannel(String channel) throws Exception {
        // An empty channel does nothing.
        if (!channel.equals("")) {
            String minor = "";
            // IR receivers get the channel typed digit by digit, ending with enter.
            if (common._irmode != 0) {
                if (channel.contains(".")) {
                    int indexOf = channel.indexOf(".");
                    String major = channel.substring(0, indexOf);
                    minor = channel.substring(indexOf + 1);
                    channel = major;
                }
                // A minor of "65535" is dropped, so "12.65535" sends 1, 2, enter; "12.1" sends 1,
                // 2, dash, 1, enter.
                if (!minor.equals("") && !minor.equals("65535")) {
                    channel = channel + "-" + minor;
                }
                // The toast is shown before the keys start.
                Common.ToastMessageShow("Requesting channel...", true);
                int last = channel.length() - 1;
                for (int i = 0; i <= last; i++) {
                    String key = BA.ObjectToString(channel.charAt(i));
                    // The dash between major and minor is sent as the key "dash".
                    if (key.equals("-")) key = "dash";
                    common._sendircommand(mostCurrent.activityBA, key, 1, common._irmode);
                    // Wait one second between keys while keeping the UI responsive
                    long now = DateTime.getNow();
                    while (true) {
                        if (DateTime.getNow() > 1000L + now) {
                            break;
                        }
                        Common.DoEvents();
                    }
                }
                common._sendircommand(mostCurrent.activityBA, "enter", 1, common._irmode);
                return "";
            }
            // A sleeping receiver is woken first when wake-on-send is on.
            if (common.wakeOnSendEnabled) {
                if (common.receiverAsleep) {
                    common.wakeReceiver(mostCurrent.activityBA);
                }
            }
            if (channel.contains(".")) {
                int indexOf = channel.indexOf(".");
                String major = channel.substring(0, indexOf);
                String minorPart = channel.substring(indexOf + 1);
                HttpClientWrapper.HttpUriRequestWrapper wrapper = new HttpClientWrapper.HttpUriRequestWrapper();
                // Marks the request as a tune.
                requestState = 2;
                // switchObjectToInt yields 0 only when the client pin equals "0"; that value omits
                // the clientAddr parameter, and any other value is appended.
                switch (BA.switchObjectToInt(common._genieclientpin, "0")) {
                    case 0:
                        {
                            requestUrl = "http://" + common._genieclientname
                                    + ":8080/tv/tune?major=" + major + "&minor=" + minorPart;
                            break;
                        }
                    default:
                        {
                            requestUrl = "http://" + common._genieclientname + ":8080/tv/tune?major=" + major
                                    + "&minor=" + minorPart + "&clientAddr=" + common._genieclientpin;
                            break;
                        }
                }
                wrapper.InitializeGet(requestUrl);
                wrapper.setTimeout(15000);
                // cmdID 91 marks the tune reply in the response handlers.
                httpClient.Execute(processBA, wrapper, 91);
            } else {
                HttpClientWrapper.HttpUriRequestWrapper wrapper = new HttpClientWrapper.HttpUriRequestWrapper();
                requestState = 2;
                switch (BA.switchObjectToInt(common._genieclientpin, "0")) {
                    case 0:
                        {
                            requestUrl = "http://" + common._genieclientname
                                    + ":8080/tv/tune?major=" + channel;
                            break;
                        }
                    default:
                        {
                            requestUrl = "http://" + common._genieclientname + ":8080/tv/tune?major=" + channel
                                    + "&clientAddr=" + common._genieclientpin;
                            break;
                        }
                }
                wrapper.InitializeGet(requestUrl);
                wrapper.setTimeout(15000);
                httpClient.Execute(processBA, wrapper, 91);
            }
            // The toast follows either HTTP request.
            Common.ToastMessageShow("Requesting channel...", true);
        }
        return "";
    }

    // Splits a space-separated list of keys into request URLs and queues them as a macro.
    public static String sendMacro(String macro)
            throws Exception {
        // A receiver address is needed; without one nothing happens.
        if (!common._genieclientname.equals("")) {
            // Only one macro runs at a time; Job_MBDone clears the busy flag.
            if (!macroblaster._macrorunning) {
                // A sleeping receiver is woken first when wake-on-send is on.
                if (common.wakeOnSendEnabled) {
                    if (common.receiverAsleep) {
                        common.wakeReceiver(mostCurrent.activityBA);
                    }
                }
                Common.ToastMessageShow("Sending macro to the receiver...", true);
                channelListA.Clear();
                _macroqueue.Clear();
                // The first two queue entries are the initial delay and the delay between keys.
                String initialDelay = BA.NumberToString(common._macromajordelay);
                String keyDelay = BA.NumberToString(common._macrominordelay);
                _macroqueue.Add(initialDelay);
                _macroqueue.Add(keyDelay);
                String current = "";
                // Recorded macros end in a space; trimmed, so the last key below is closed once.
                macro = macro.trim();
                // 'menu down select' queues the two delays followed by the URLs for menu, down and
                // select.
                int length = macro.length();
                for (int i = 1; i <= length; i++) {
                    String ch = BA.ObjectToString(macro.charAt(i - 1));
                    // The last character closes the final key.
                    if (i == macro.length()) {
                        String entry = current + ch;
                        if (common._irmode == 0) {
                            switch (BA.switchObjectToInt(common._genieclientpin, "0")) {
                                case 0:
                                    {
                                        entry = "http://" + common._genieclientname + ":8080/remote/processKey?key=" + entry;
                                        break;
                                    }
                                default:
                                    {
                                        entry = "http://" + common._genieclientname + ":8080/remote/processKey?key=" + entry + "&clientAddr="
                                                + common._genieclientpin;
                                        break;
                                    }
                            }
                        }
                        // In IR mode the bare key word is queued.
                        _macroqueue.Add(entry);
                        if (common._debugmode) {
                            common._logmessage(mostCurrent.activityBA, "Added URL to macro queue: " + entry);
                        }
                        current = "";
                    }
                    // A space closes the key before it; a second space in a row closes no empty key.
                    if (ch.equals(" ") && !current.equals("")) {
                        if (common._irmode == 0) {
                            switch (BA.switchObjectToInt(common._genieclientpin, "0")) {
                                case 0:
                                    {
                                        current = "http://" + common._genieclientname + ":8080/remote/processKey?key=" + current;
                                        break;
                                    }
                                default:
                                    {
                                        current = "http://" + common._genieclientname + ":8080/remote/processKey?key=" + current + "&clientAddr="
                                                + common._genieclientpin;
                                        break;
                                    }
                            }
                        }
                        _macroqueue.Add(current);
                        if (common._debugmode) {
                            common._logmessage(mostCurrent.activityBA, "Added URL to macro queue: " + current);
                        }
                        current = "";
                    } else if (!ch.equals(" ")) {
                        current = current + ch;
                    }
                    if (i % 2 == 0) {
                        Common.DoEvents();
                    }
                }
                // The queue goes to macroblaster through _runmacroqueue.
                _runmacroqueue();
                return "";
            }
            // A macro already running blocks this one.
            Common.ToastMessageShow("The app is already executing a macro.  Please wait for it to finish and try again.",
                    true);
        }
        return "";
    }
    /**
     * True while a slow-motion request is being sent.
     */
    public static boolean _slowmotionbusy = false;

    /**
     * Sends "poweron", "poweroff" or "power" to all or chosen networked receivers as one macro.
     */
    public static String _sendpowercommand(String _command) throws Exception {
        // With no receivers there is nothing to send to.
        if (common._receivers.getSize() == 0) {
            Common.Msgbox("There are no receivers configured in the app yet!", "", mostCurrent.activityBA);
        } else {
            // A running macro blocks this one.
            if (!macroblaster._macrorunning) {
                // "poweron", "poweroff" or the toggle key "power"
                String _title;
                // The title shown in the dialogs follows the command.
                if (_command.equals("poweron")) {
                    _title = "POWER ON";
                } else if (_command.equals("poweroff")) {
                    _title = "POWER OFF";
                } else {
                    _title = "POWER";
                }
                // Positions in _powerlist index _targetdevices, whose order matches
                // _friendlynames.
                List _powerlist = new List();
                List _friendlynames = new List();
                List _targetdevices = new List();
                if (!_powerlist.IsInitialized()) {
                    _powerlist.Initialize();
                }
                if (!_friendlynames.IsInitialized()) {
                    _friendlynames.Initialize();
                }
                if (!_targetdevices.IsInitialized()) {
                    _targetdevices.Initialize();
                }
                _powerlist.Clear();
                _friendlynames.Clear();
                _targetdevices.Clear();
                // only network-controlled receivers can be targeted, IR ones are skipped
                int _last = common._receivers.getSize() - 1;
                for (int _x = 0; _x <= _last; _x++) {
                    common._dtvstb _r = (common._dtvstb) common._receivers.Get(_x);
                    if (!_r.aIP.toLowerCase().startsWith("ir")) {
                        _friendlynames.Add(_r.aFriendlyName);
                        _targetdevices.Add(_r);
                    }
                    if (_x % 2 == 0) {
                        Common.DoEvents();
                    }
                }
                // Only IR receivers were found, so none can be targeted.
                if (_friendlynames.getSize() == 0) {
                    Common.Msgbox("There are no network-controlled receivers configured in the app!", "",
                            mostCurrent.activityBA);
                    return "";
                }
                // ALL is positive, Cancel cancel and Specify negative.
                int _response = Common.Msgbox2("Send " + _title + " to all of them or specify which ones?",
                        "Target Receivers", "ALL", "Cancel", "Specify", (Bitmap) Common.Null,
                        mostCurrent.activityBA);
                String _devicesstring;
                switch (BA.switchObjectToInt(_response, DialogResponse.CANCEL, DialogResponse.POSITIVE,
                        DialogResponse.NEGATIVE)) {
                    case 0:
                        return "";
                    case 1:
                        {
                            // ALL targets every networked receiver, by position.
                            _devicesstring = "all";
                            int _lastdevice = _targetdevices.getSize() - 1;
                            for (int _x = 0; _x <= _lastdevice; _x++) {
                                _powerlist.Add(_x);
                            }
                            break;
                        }
                    case 2:
                        {
                            // The multi-choice list returns the chosen positions in
                            // _friendlynames, which match _targetdevices.
                            _powerlist = Common.InputMultiList(_friendlynames, "Send " + _title + " to...",
                                    mostCurrent.activityBA);
                            if (common._vibrateduration != 0) {
                                common._vibrate(mostCurrent.activityBA, common._vibrateduration);
                            }
                            // Choosing none ends with a toast.
                            if (_powerlist.getSize() == 0) {
                                Common.ToastMessageShow("No receivers were selected!", true);
                                return "";
                            }
                            // The second button of this dialog is its cancel button.
                            int _confirm = Common.Msgbox2("Send " + _title + " to selected DirecTV receivers?",
                                    "Confirmation", "OK", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
                            if (_confirm == DialogResponse.CANCEL) {
                                return "";
                            }
                            _devicesstring = "selected";
                            break;
                        }
                    default:
                        _devicesstring = "";
                        break;
                }
                // The On Now notification service is stopped before sending.
                if (common._onnownotification) {
                    if (common._notificationicon) {
                        common._stopnotificationservice(mostCurrent.activityBA);
                    }
                }
                common._progressmessage = "Sending " + _title + " to " + _devicesstring + " receivers...";
                // The progress dialog cannot be cancelled.
                Common.ProgressDialogShow2(mostCurrent.activityBA, common._progressmessage, false);
                channelListA.Clear();
                _macroqueue.Clear();
                // 800 and 450 are the two delay entries of the power macro.
                _macroqueue.Add(800);
                _macroqueue.Add(450);
                int _lastselected = _powerlist.getSize() - 1;
                for (int _x = 0; _x <= _lastselected; _x++) {
                    common._dtvstb _receiver1 = (common._dtvstb) _targetdevices
                            .Get((int) BA.ObjectToNumber(_powerlist.Get(_x)));
                    String _url;
                    if (!_receiver1.aIP.toLowerCase().startsWith("ir")) {
                        // An ID of "0" addresses the receiver itself, any other a client behind
                        // it.
                        switch (BA.switchObjectToInt(_receiver1.aID, "0")) {
                            case 0:
                                _url = "http://" + _receiver1.aIP + ":8080/remote/processKey?key=" + _command;
                                break;
                            default:
                                _url = "http://" + _receiver1.aIP + ":8080/remote/processKey?key=" + _command
                                        + "&clientAddr=" + _receiver1.aID;
                                break;
                        }
                    } else {
                        _url = "";
                    }
                    if (!_url.equals("")) {
                        _macroqueue.Add(_url);
                        if (common._logenabled) {
                            common._logmessage(mostCurrent.activityBA,
                                    "Added '" + _title + "' URL to macro queue: " + _url);
                        }
                    }
                    if (_x % 2 == 0) {
                        Common.DoEvents();
                    }
                }
                // common is told the power macro is running.
                common._macroqueueactive = true;
                _runmacroqueue();
                return "";
            }
            Common.ToastMessageShow("The app is busy executing a macro.  Please wait for it to finish and try again.",
                    true);
        }
        return "";
    }

    /**
     * Sends key code 1 through common after closing the menu.
     */
    public static String _sendsdhdswap_click() throws Exception {
        mostCurrent._activity.CloseMenu();
        common._sendkeycode(mostCurrent.activityBA, 1);
        return "";
    }

    public static String _sendslowmotion() throws Exception {
        // This needs a selected receiver. _slowmotionbusy stops a second call while one is still in
        // progress.
        if (!common._devicename.equals("") && !_slowmotionbusy) {
            // Set before sending and cleared after.
            _slowmotionbusy = true;
            if (common._onnownotification) {
                if (common._notificationicon) {
                    common._stopnotificationservice(mostCurrent.activityBA);
                }
            }
            Common.ToastMessageShow("Sending Slow Motion command to the receiver.  This takes a couple seconds.  When finished, press Play to return to normal speed.",
                    true);
            // IR receivers get the "slow" command directly.
            if (common._irmode != 0) {
                common._sendircommand(mostCurrent.activityBA, "slow", 1, common._irmode);
                _slowmotionbusy = false;
            } else {
                HttpClientWrapper.HttpUriRequestWrapper _request = new HttpClientWrapper.HttpUriRequestWrapper();
                // Marks the request as a key press.
                requestState = 1;
                switch (BA.switchObjectToInt(common._genieclientpin, "0")) {
                    case 0:
                        // The play key is sent as held down. _timerpresshold is enabled after the
                        // request is sent.
                        requestUrl = "http://" + common._genieclientname + ":8080/remote/processKey?key=play&hold=keyDown";
                        break;
                    default:
                        requestUrl = "http://" + common._genieclientname
                                + ":8080/remote/processKey?key=play&hold=keyDown&clientAddr="
                                + common._genieclientpin;
                        break;
                }
                _request.InitializeGet(requestUrl);
                // The key-down request times out after 2.5 seconds.
                _request.setTimeout(2500);
                // cmdID 93 marks the key-down request.
                httpClient.Execute(processBA, _request, 93);
                Common.ToastMessageShow("Sending Slow Motion command to the receiver.  This takes a couple seconds.  When finished, press Play to return to normal speed.",
                        true);
                // The 5 second timer sends play key-up, cmdID 94.
                _timerpresshold.setEnabled(true);
                _slowmotionbusy = false;
            }
        }
        return "";
    }

    public static String _sendkeycode13() throws Exception {
        common._sendkeycode(mostCurrent.activityBA, 13);
        return "";
    }

    // 0 = unknown, -1 = off, 1 = on; the free version always shows unknown
    public static String _updatepowerbutton(int _power) throws Exception {
        // The free build always passes 0; 0 is case 0 (unknown), -1 case 1 (off), 1 case 2 (on),
        // and other values change nothing.
        switch (BA.switchObjectToInt(common._isfreeversion ? 0 : _power, 0, -1, 1)) {
            case 0:
                mostCurrent._button2.setBackground(mostCurrent._imgpowerunknown.getBackground());
                break;
            case 1:
                mostCurrent._button2.setBackground(mostCurrent._imgpoweroff.getBackground());
                break;
            case 2:
                mostCurrent._button2.setBackground(mostCurrent._imgpoweron.getBackground());
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Opens the Setup page with the stored receivers listed, after any recording is stopped.
     */
    public static String _setup_click() throws Exception {
        if (_recordingmacro) {
            int _answer = Common.Msgbox2(_recordingprompt, "Recording new macro", "OK", "", "NO",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (_answer == DialogResponse.NEGATIVE) {
                return "";
            }
        }
        // The notification and overlay are hidden while Setup is open.
        if (common._notificationicon) {
            common._setnotificationenabled(mostCurrent.activityBA, false);
        }
        if (common._overlayvisible) {
            common._setoverlayvisible(mostCurrent.activityBA, false);
        }
        Common.DoEvents();
        // "Setup" makes Back leave Setup through _setup_exit.
        currentPage = "Setup";
        _recordingmacro = false;
        // Scan and manual-add flags start cleared.
        scanning = false;
        manualAddActive = false;
        // Loads and positions the Setup layout.
        _setup_layout();
        mostCurrent._activity.Invalidate();
        Common.DoEvents();
        mostCurrent._panelsetup.setVisible(true);
        Common.DoEvents();
        // Each receiver is listed as its name over 'address (ID: id)'.
        if (common._receivers.getSize() != 0) {
            int _last = common._receivers.getSize() - 1;
            for (int _mycounter = 0; _mycounter <= _last; _mycounter++) {
                common._dtvstb _r = (common._dtvstb) common._receivers.Get(_mycounter);
                mostCurrent._listview1.AddSingleLine2(_r.aFriendlyName,
                        _r.aIP + " (ID: " + _r.aID + ")");
                // DoEvents every second receiver keeps the UI responsive.
                if (_mycounter % 2 == 0) {
                    Common.DoEvents();
                }
            }
        }
        Common.DoEvents();
        // The IR check runs after this event, so its message appears over the loaded page.
        Common.CallSubDelayed(mostCurrent.activityBA, getObject(), "CheckIR");
        return "";
    }
	public static String currentPage = "";   //Track the current visible Panel
	public static boolean scanning = false;  //True while a network scan is running; saved as "cScanningNetwork"
	public static boolean manualAddActive = false;  //Saved as "cManualScan" so it can be restored when re-started
public static String _setup_exit() throws Exception{
// A running scan is stopped when Setup closes.
if (scanning) { 
scanning = false;
//Mark every queued scan task as finished
mostCurrent._httputilsservice._finishedtasks = mostCurrent._httputils._tasks.getSize();
};
// With receivers stored, a tips message is shown; IR blaster owners get an extra paragraph.
if (mostCurrent._common._receivers.getSize()!=0) {
if (_hasirblaster) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Interested in controlling volume too?  Be sure to check out the DirecTV Remote+ Volume Plugin as well!\n\nFor the best user experience possible when using NETWORKED receivers, it is highly recommended to use 'static' IP addresses or DHCP reservation for your receiver(s).  Otherwise you will need to re-scan again when the IP address(es) change, and sooner or later they will.  Please press 'Menu' > 'Options / Help' and press the 'Help' buttons for more info.\n\nAnother tip: You can switch to a different receiver by pressing on the silver bar at the bottom of the remote screen.","Tips!",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("For the best user experience possible when using NETWORKED receivers, it is highly recommended to use 'static' IP addresses or DHCP reservation for your receiver(s).  Otherwise you will need to re-scan again when the IP address(es) change, and sooner or later they will.  Please press 'Menu' > 'Options / Help' and press the 'Help' buttons for more info.\n\nAnother tip: You can switch to a different receiver by pressing on the silver bar at the bottom of the remote screen.","Tips!",mostCurrent.activityBA);
 };
 };
// When no remote is loaded the last remote loads first.
if (mostCurrent._lbl_control.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_showpage(mostCurrent._common.lastRemote);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._common._receivers.getSize()!=0) {
mostCurrent._common._hasbeensetup = anywheresoftware.b4a.keywords.Common.True;
// With no current receiver the first stored one is selected.
if ((mostCurrent._common._devicename).equals("")) {
 common._dtvstb _r = new common._dtvstb();
 // The receiver's name, address, ID and IR power are copied into common before selecting it.
 _r = (common._dtvstb)(mostCurrent._common._receivers.Get((int)(0)));
 mostCurrent._common._devicename = _r.aFriendlyName;
 mostCurrent._common._genieclientname = _r.aIP;
 mostCurrent._common._genieclientpin = _r.aID;
 mostCurrent._common._genieclientirpower = _r.aGenieClientIRPower;
 _selectreceiver((int) (0));
 }else {
// Otherwise the current receiver is selected again.
_selectreceiver((int) (-1));
 };
 }else {
// With no receivers the selection is cleared.
mostCurrent._common._devicename = "";
mostCurrent._common._genieclientname = "";
mostCurrent._common._genieclientpin = "";
mostCurrent._common._genieclientirpower = (int) (0);
_selectreceiver((int) (-1));
 };
// Setup is hidden and the plain remote shown.
mostCurrent._panelsetup.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
currentPage = "";
// Receivers are saved, and the scan flags stored as ended.
mostCurrent._common._savedata(mostCurrent.activityBA,"");
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"cScanningNetwork",BA.ObjectToString(scanning));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"cManualScan",BA.ObjectToString(manualAddActive));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Loads the SetupScan layout and fits it to the screen.
 */
public static String _setup_layout() throws Exception{
mostCurrent._activity.LoadLayout("SetupScan",mostCurrent.activityBA);
// A transparent scrolling background keeps the list see-through while scrolling.
mostCurrent._listview1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
long _tmpheight = 0L;
if ((mostCurrent._common._productname).equals("blaze")) {
 if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { //ensure correct panel size when in portrait mode
 _tmpheight = (long) (924);
 }else {
_tmpheight = (long) (500);
 };
 }else {
_tmpheight = (long) (mostCurrent._activity.getHeight());
 };
// The setup panel spans the width and the computed height, and the dim backdrop matches it.
mostCurrent._panelsetup.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_tmpheight));
mostCurrent._paneldim.SetLayout((int) (0),(int) (0),mostCurrent._panelsetup.getWidth(),mostCurrent._panelsetup.getHeight());
// The manual-add panel is centred on the backdrop.
mostCurrent._panelmanual.setLeft((int) (mostCurrent._paneldim.getWidth()/(double)2-mostCurrent._panelmanual.getWidth()/(double)2));
mostCurrent._panelmanual.setTop((int) (mostCurrent._paneldim.getHeight()/(double)2-mostCurrent._panelmanual.getHeight()/(double)2));
// In portrait every control is centred horizontally.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) {
 mostCurrent._lblsetup1.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._lblsetup1.getWidth()/(double)2));
 mostCurrent._lblsetup2.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._lblsetup2.getWidth()/(double)2));
 mostCurrent._btn_scannetwork.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._btn_scannetwork.getWidth()/(double)2));
 mostCurrent._btn_stopscan.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._btn_stopscan.getWidth()/(double)2));
 mostCurrent._btn_manual.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._btn_manual.getWidth()/(double)2));
 mostCurrent._lblscantip.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._lblscantip.getWidth()/(double)2));
 mostCurrent._progressbar1.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._progressbar1.getWidth()/(double)2));
 // The progress label sits over the progress bar.
 mostCurrent._lblscanprogress.setLeft(mostCurrent._progressbar1.getLeft());
 mostCurrent._lblscanprogress.setTop(mostCurrent._progressbar1.getTop());
 mostCurrent._listview1.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._listview1.getWidth()/(double)2));
 };
//Fit the list to a whole number of rows in the space left below it
double _hfree = 0;
_hfree = mostCurrent._panelsetup.getHeight()-mostCurrent._listview1.getTop();
double _horig = 0;
_horig = mostCurrent._panelsetup.getHeight()-mostCurrent._listview1.getTop();
double _tmproundednum = 0;
// With 500 px of space and 64 px rows, 7.8 rounds to 8, which is larger, so 7 rows (448 px) are
// used; 7.3 rounds to 7 and stays.
_tmproundednum = anywheresoftware.b4a.keywords.Common.Round(_hfree/(double)mostCurrent._listview1.getSingleLineLayout().getItemHeight());
if (_tmproundednum>_horig/(double)mostCurrent._listview1.getSingleLineLayout().getItemHeight()) {
 mostCurrent._listview1.setHeight((int) ((_tmproundednum-1)*mostCurrent._listview1.getSingleLineLayout().getItemHeight()));
 }else {
mostCurrent._listview1.setHeight((int) (_tmproundednum*mostCurrent._listview1.getSingleLineLayout().getItemHeight()));
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
// Places one named on-screen control,
// sets its text and visibility, and gives some of the transport buttons their pressed
// and normal images.

public static String  _setcontrolproperties(String _target,int _left,int _top,int _height,int _width,long _leftpercent,long _toppercent,long _heightpercent,long _widthpercent,String _text,boolean _visible) throws Exception{
// Pressed-state image shared by every state list background set below.
BitmapDrawable imgDim = new BitmapDrawable();
// The same pressed image is used for every highlighted key.
imgDim.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_east_green_dim.png").getObject());
// Targets end with the key code the button sends, e.g. "Stop-7"; the H_ names also give the button
// a pressed/normal background.
switch (BA.switchObjectToInt(_target,"NumPad","StatusBar","CCOn","CCOff","Slow","Format-1","Power-0","Stop-7","H_Stop-7","Repeat-6","H_Repeat-6","End-8","H_End-8","Play-11","Rwd-5","Fwd-9","Pause-4","H_Pause-4","Rec-10","H_Rec-10","Active-13","H_Active-13","List-14","H_List-14","Exit-15","H_Exit-15","Up-16","Guide-12","H_Guide-12","Left-18","Right-19","Down-17","Sel-20","Back-21","H_Back-21","Menu-22","Info-23","H_Info-23","Red-24","Green-25","Yellow-26","Blue-27","ChanUp-28","ChanDn-29","Prev-30","#1-31","#2-32","#3-33","#4-34","#5-35","#6-36","#7-37","#8-38","#9-39","Dash-40","#0-41","Enter-42","CallMacro","CallFavs","OnNow","QS","VolUp-4","VolDn-5","Mute-6","Input-9")) {
// Unknown targets match no case and change nothing.
case 0: {
mostCurrent._btnnumpad.SetLayout(_left,_top,_width,_height);
mostCurrent._btnnumpad.setText(_text);
mostCurrent._btnnumpad.setVisible(_visible);
 break; }
case 1: {
mostCurrent._lbl_control.SetLayout(_left,_top,_width,_height);
mostCurrent._lbl_control.setText(_text);
mostCurrent._lbl_control.setVisible(_visible);
 break; }
case 2: {
mostCurrent._buttonmacro1.SetLayout(_left,_top,_width,_height);
mostCurrent._buttonmacro1.setText(_text);
mostCurrent._buttonmacro1.setVisible(_visible);
 break; }
case 3: {
mostCurrent._buttonmacro2.SetLayout(_left,_top,_width,_height);
mostCurrent._buttonmacro2.setText(_text);
mostCurrent._buttonmacro2.setVisible(_visible);
 break; }
case 4: {
mostCurrent._buttonmacro3.SetLayout(_left,_top,_width,_height);
mostCurrent._buttonmacro3.setText(_text);
mostCurrent._buttonmacro3.setVisible(_visible);
 break; }
case 5: {
mostCurrent._button1.SetLayout(_left,_top,_width,_height);
mostCurrent._button1.setText(_text);
mostCurrent._button1.setVisible(_visible);
 break; }
case 6: {
mostCurrent._button2.SetLayout(_left,_top,_width,_height);
mostCurrent._button2.setText(_text);
mostCurrent._button2.setVisible(_visible);
 break; }
case 7: {
mostCurrent._button3.SetLayout(_left,_top,_width,_height);
mostCurrent._button3.setText(_text);
mostCurrent._button3.setVisible(_visible);
 break; }
case 8: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_stop_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
// The pressed state is added first, so it matches before the plain enabled state.
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
// The background is set before the bounds and text.
mostCurrent._button3.setBackground(sld.getObject());
mostCurrent._button3.SetLayout(_left,_top,_width,_height);
mostCurrent._button3.setText(_text);
mostCurrent._button3.setVisible(_visible);
 break; }
case 9: {
mostCurrent._button4.SetLayout(_left,_top,_width,_height);
mostCurrent._button4.setText(_text);
mostCurrent._button4.setVisible(_visible);
 break; }
case 10: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_repeat_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button4.setBackground(sld.getObject());
mostCurrent._button4.SetLayout(_left,_top,_width,_height);
mostCurrent._button4.setText(_text);
mostCurrent._button4.setVisible(_visible);
 break; }
case 11: {
mostCurrent._button5.SetLayout(_left,_top,_width,_height);
mostCurrent._button5.setText(_text);
mostCurrent._button5.setVisible(_visible);
 break; }
case 12: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_end_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button5.setBackground(sld.getObject());
mostCurrent._button5.SetLayout(_left,_top,_width,_height);
mostCurrent._button5.setText(_text);
mostCurrent._button5.setVisible(_visible);
 break; }
case 13: {
mostCurrent._button6.SetLayout(_left,_top,_width,_height);
mostCurrent._button6.setText(_text);
mostCurrent._button6.setVisible(_visible);
 break; }
case 14: {
mostCurrent._button7.SetLayout(_left,_top,_width,_height);
mostCurrent._button7.setText(_text);
mostCurrent._button7.setVisible(_visible);
 break; }
case 15: {
mostCurrent._button8.SetLayout(_left,_top,_width,_height);
mostCurrent._button8.setText(_text);
mostCurrent._button8.setVisible(_visible);
 break; }
case 16: {
mostCurrent._button9.SetLayout(_left,_top,_width,_height);
mostCurrent._button9.setText(_text);
mostCurrent._button9.setVisible(_visible);
 break; }
case 17: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_pause_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button9.setBackground(sld.getObject());
mostCurrent._button9.SetLayout(_left,_top,_width,_height);
mostCurrent._button9.setText(_text);
mostCurrent._button9.setVisible(_visible);
 break; }
case 18: {
mostCurrent._button10.SetLayout(_left,_top,_width,_height);
mostCurrent._button10.setText(_text);
mostCurrent._button10.setVisible(_visible);
 break; }
case 19: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_rec_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button10.setBackground(sld.getObject());
mostCurrent._button10.SetLayout(_left,_top,_width,_height);
mostCurrent._button10.setText(_text);
mostCurrent._button10.setVisible(_visible);
 break; }
case 20: {
mostCurrent._button11.SetLayout(_left,_top,_width,_height);
mostCurrent._button11.setText(_text);
mostCurrent._button11.setVisible(_visible);
 break; }
case 21: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_active_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button11.setBackground(sld.getObject());
mostCurrent._button11.SetLayout(_left,_top,_width,_height);
mostCurrent._button11.setText(_text);
mostCurrent._button11.setVisible(_visible);
 break; }
case 22: {
mostCurrent._button12.SetLayout(_left,_top,_width,_height);
mostCurrent._button12.setText(_text);
mostCurrent._button12.setVisible(_visible);
 break; }
case 23: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_list_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button12.setBackground(sld.getObject());
mostCurrent._button12.SetLayout(_left,_top,_width,_height);
mostCurrent._button12.setText(_text);
mostCurrent._button12.setVisible(_visible);
 break; }
case 24: {
mostCurrent._button13.SetLayout(_left,_top,_width,_height);
mostCurrent._button13.setText(_text);
mostCurrent._button13.setVisible(_visible);
 break; }
case 25: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_exit_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button13.setBackground(sld.getObject());
mostCurrent._button13.SetLayout(_left,_top,_width,_height);
mostCurrent._button13.setText(_text);
mostCurrent._button13.setVisible(_visible);
 break; }
case 26: {
mostCurrent._button14.SetLayout(_left,_top,_width,_height);
mostCurrent._button14.setText(_text);
mostCurrent._button14.setVisible(_visible);
 break; }
case 27: {
mostCurrent._button15.SetLayout(_left,_top,_width,_height);
mostCurrent._button15.setText(_text);
mostCurrent._button15.setVisible(_visible);
 break; }
case 28: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_guide_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button15.setBackground(sld.getObject());
mostCurrent._button15.SetLayout(_left,_top,_width,_height);
mostCurrent._button15.setText(_text);
mostCurrent._button15.setVisible(_visible);
 break; }
case 29: {
mostCurrent._button16.SetLayout(_left,_top,_width,_height);
mostCurrent._button16.setText(_text);
mostCurrent._button16.setVisible(_visible);
 break; }
case 30: {
mostCurrent._button17.SetLayout(_left,_top,_width,_height);
mostCurrent._button17.setText(_text);
mostCurrent._button17.setVisible(_visible);
 break; }
case 31: {
mostCurrent._button18.SetLayout(_left,_top,_width,_height);
mostCurrent._button18.setText(_text);
mostCurrent._button18.setVisible(_visible);
 break; }
case 32: {
mostCurrent._button19.SetLayout(_left,_top,_width,_height);
mostCurrent._button19.setText(_text);
mostCurrent._button19.setVisible(_visible);
 break; }
case 33: {
mostCurrent._button20.SetLayout(_left,_top,_width,_height);
mostCurrent._button20.setText(_text);
mostCurrent._button20.setVisible(_visible);
 break; }
case 34: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_back_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button20.setBackground(sld.getObject());
mostCurrent._button20.SetLayout(_left,_top,_width,_height);
mostCurrent._button20.setText(_text);
mostCurrent._button20.setVisible(_visible);
 break; }
case 35: {
mostCurrent._button21.SetLayout(_left,_top,_width,_height);
mostCurrent._button21.setText(_text);
mostCurrent._button21.setVisible(_visible);
 break; }
case 36: {
mostCurrent._button22.SetLayout(_left,_top,_width,_height);
mostCurrent._button22.setText(_text);
mostCurrent._button22.setVisible(_visible);
 break; }
case 37: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_info_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button22.setBackground(sld.getObject());
mostCurrent._button22.SetLayout(_left,_top,_width,_height);
mostCurrent._button22.setText(_text);
mostCurrent._button22.setVisible(_visible);
 break; }
case 38: {
mostCurrent._button23.SetLayout(_left,_top,_width,_height);
mostCurrent._button23.setText(_text);
mostCurrent._button23.setVisible(_visible);
 break; }
case 39: {
mostCurrent._button24.SetLayout(_left,_top,_width,_height);
mostCurrent._button24.setText(_text);
mostCurrent._button24.setVisible(_visible);
 break; }
case 40: {
mostCurrent._button25.SetLayout(_left,_top,_width,_height);
mostCurrent._button25.setText(_text);
mostCurrent._button25.setVisible(_visible);
 break; }
case 41: {
mostCurrent._button26.SetLayout(_left,_top,_width,_height);
mostCurrent._button26.setText(_text);
mostCurrent._button26.setVisible(_visible);
 break; }
case 42: {
mostCurrent._button27.SetLayout(_left,_top,_width,_height);
mostCurrent._button27.setText(_text);
mostCurrent._button27.setVisible(_visible);
 break; }
case 43: {
mostCurrent._button28.SetLayout(_left,_top,_width,_height);
mostCurrent._button28.setText(_text);
mostCurrent._button28.setVisible(_visible);
 break; }
case 44: {
mostCurrent._button29.SetLayout(_left,_top,_width,_height);
mostCurrent._button29.setText(_text);
mostCurrent._button29.setVisible(_visible);
 break; }
case 45: {
mostCurrent._button30.SetLayout(_left,_top,_width,_height);
mostCurrent._button30.setText(_text);
mostCurrent._button30.setVisible(_visible);
 break; }
case 46: {
mostCurrent._button31.SetLayout(_left,_top,_width,_height);
mostCurrent._button31.setText(_text);
mostCurrent._button31.setVisible(_visible);
 break; }
case 47: {
mostCurrent._button32.SetLayout(_left,_top,_width,_height);
mostCurrent._button32.setText(_text);
mostCurrent._button32.setVisible(_visible);
 break; }
case 48: {
mostCurrent._button33.SetLayout(_left,_top,_width,_height);
mostCurrent._button33.setText(_text);
mostCurrent._button33.setVisible(_visible);
 break; }
case 49: {
mostCurrent._button34.SetLayout(_left,_top,_width,_height);
mostCurrent._button34.setText(_text);
mostCurrent._button34.setVisible(_visible);
 break; }
case 50: {
mostCurrent._button35.SetLayout(_left,_top,_width,_height);
mostCurrent._button35.setText(_text);
mostCurrent._button35.setVisible(_visible);
 break; }
case 51: {
mostCurrent._button36.SetLayout(_left,_top,_width,_height);
mostCurrent._button36.setText(_text);
mostCurrent._button36.setVisible(_visible);
 break; }
case 52: {
mostCurrent._button37.SetLayout(_left,_top,_width,_height);
mostCurrent._button37.setText(_text);
mostCurrent._button37.setVisible(_visible);
 break; }
case 53: {
mostCurrent._button38.SetLayout(_left,_top,_width,_height);
mostCurrent._button38.setText(_text);
mostCurrent._button38.setVisible(_visible);
 break; }
case 54: {
mostCurrent._button39.SetLayout(_left,_top,_width,_height);
mostCurrent._button39.setText(_text);
mostCurrent._button39.setVisible(_visible);
 break; }
case 55: {
mostCurrent._button40.SetLayout(_left,_top,_width,_height);
mostCurrent._button40.setText(_text);
mostCurrent._button40.setVisible(_visible);
 break; }
case 56: {
mostCurrent._button41.SetLayout(_left,_top,_width,_height);
mostCurrent._button41.setText(_text);
mostCurrent._button41.setVisible(_visible);
 break; }
// CallMacro, CallFavs, OnNow and QS are the overlay buttons.
case 57: {
mostCurrent._btncallmacro.SetLayout(_left,_top,_width,_height);
mostCurrent._btncallmacro.setText(_text);
mostCurrent._btncallmacro.setVisible(_visible);
 break; }
case 58: {
mostCurrent._btnfavchopen.SetLayout(_left,_top,_width,_height);
mostCurrent._btnfavchopen.setText(_text);
mostCurrent._btnfavchopen.setVisible(_visible);
 break; }
case 59: {
mostCurrent._btnonnow.SetLayout(_left,_top,_width,_height);
mostCurrent._btnonnow.setText(_text);
mostCurrent._btnonnow.setVisible(_visible);
 break; }
case 60: {
mostCurrent._btnquicksearch.SetLayout(_left,_top,_width,_height);
mostCurrent._btnquicksearch.setText(_text);
mostCurrent._btnquicksearch.setVisible(_visible);
 break; }
case 61: {
mostCurrent._btnvolup.SetLayout(_left,_top,_width,_height);
mostCurrent._btnvolup.setText(_text);
mostCurrent._btnvolup.setVisible(_visible);
 break; }
case 62: {
mostCurrent._btnvoldn.SetLayout(_left,_top,_width,_height);
mostCurrent._btnvoldn.setText(_text);
mostCurrent._btnvoldn.setVisible(_visible);
 break; }
case 63: {
mostCurrent._btnmute.SetLayout(_left,_top,_width,_height);
mostCurrent._btnmute.setText(_text);
mostCurrent._btnmute.setVisible(_visible);
 break; }
case 64: {
mostCurrent._btninput.SetLayout(_left,_top,_width,_height);
mostCurrent._btninput.setText(_text);
mostCurrent._btninput.setVisible(_visible);
 break; }
default: {
 break; }
}
;
return "";
}

/**
 * Makes receiver _receiverid current (or keeps the current one for -1), sets its IR mode, and
 * starts power and version checks for networked receivers.
 */
public static String  _selectreceiver(int _receiverid) throws Exception{
 // A pending selection overrides the requested receiver
if (mostCurrent._common._selectedindex!=-1) { 
// A pending selection replaces the argument and clears the no-response mark.
_receiverid = mostCurrent._common._selectedindex;
mostCurrent._common._noresponse = anywheresoftware.b4a.keywords.Common.False;
 };
// A real index clears the tune fields and copies the receiver into common.
if (_receiverid!=-1) { 
_callsign = "";
_channelnumber = "";
_programtitle = "";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
_tuneinforeceived = anywheresoftware.b4a.keywords.Common.False;
// The index must be in range of common._receivers.
common._dtvstb _r = (common._dtvstb)(mostCurrent._common._receivers.Get(_receiverid));
mostCurrent._common._devicename = _r.aFriendlyName;
mostCurrent._common._genieclientname = _r.aIP;
mostCurrent._common._genieclientpin = _r.aID;
mostCurrent._common._genieclientirpower = _r.aGenieClientIRPower;
 };
 // Receivers addressed as "ir..." are driven by infrared instead of the network
if (mostCurrent._common._genieclientname.toLowerCase().startsWith("ir")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._genieclientname.toLowerCase().startsWith("irlg")) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._genieclientname.toLowerCase().startsWith("irsony"))) { 
// For 'IR3:Den' the third character gives IR mode 3.
mostCurrent._common._irmode = (int)(Double.parseDouble(BA.ObjectToString(mostCurrent._common._genieclientname.charAt(2))));
 }else {
if (mostCurrent._common._genieclientname.toLowerCase().startsWith("irlg")) { 
// 'IRLG...' gives mode 101, with the device number taken from the ID.
mostCurrent._common._irmode = (int) (101);
mostCurrent._common._irdevice = (int)(Double.parseDouble(mostCurrent._common._genieclientpin));
 };
if (mostCurrent._common._genieclientname.toLowerCase().startsWith("irsony")) { 
// 'irsony...' gives mode 102, with the device number taken from the ID.
mostCurrent._common._irmode = (int) (102);
mostCurrent._common._irdevice = (int)(Double.parseDouble(mostCurrent._common._genieclientpin));
 };
 };
 }else {
// Any other address is a networked receiver.
mostCurrent._common._irmode = (int) (0);
 };
// TV buttons and On Now are enabled only for networked receivers.
_applyirsettings();
// The notification is restarted for the new receiver.
if (mostCurrent._common._notificationicon) { 
if (mostCurrent._common._notificationicon) { 
mostCurrent._common._stopnotificationservice(mostCurrent.activityBA);
 };
mostCurrent._common._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._common._istvlinked(mostCurrent.activityBA,mostCurrent._common._genieclientname+"["+mostCurrent._common._genieclientpin+"]")) { 
mostCurrent._common._tvlink = anywheresoftware.b4a.keywords.Common.True;
_updateconnectionstatus(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._common._tvlink = anywheresoftware.b4a.keywords.Common.False;
_updateconnectionstatus(anywheresoftware.b4a.keywords.Common.False);
// Without a linked TV the volume status is cancelled.
mostCurrent._common._cancelvolumestatus(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 };
// A new selection leaves dimmed mode.
if (_receiverid!=-1) { 
mostCurrent._common._dimmedmode = anywheresoftware.b4a.keywords.Common.False;
 };
// The pending selection is used up.
mostCurrent._common._selectedindex = (int) (-1);
if (mostCurrent._common._irmode!=0) { 
mostCurrent._common._dimmedmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._common._noresponse = anywheresoftware.b4a.keywords.Common.False;
// IR receivers show the unknown power image and need a blaster on this device.
_updatepowerbutton((int) (0));
mostCurrent._common._irblastertype = mostCurrent._common._detectirblaster(mostCurrent.activityBA);
if (mostCurrent._common._irblastertype==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("This DirecTV receiver is configured to use IR but IR support was not detected on this device.","IR Required!",mostCurrent.activityBA);
 };
 }else {
// Networked receivers get a power check, then the version and power polling unless in dimmed mode.
_getpowerstate();
if (mostCurrent._common._dimmedmode==anywheresoftware.b4a.keywords.Common.False) { 
_startlistening();
 };
 };
return "";
}
	/**
	 * Key word sent with key-up by TimerPressHold2.
	 */
	public static String _channellabel = "";
	/**
	 * Stands in for the end of an IR tap job.
	 */
	public static String _timer_irtap_tick() throws Exception{
_timer_irtap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// After enter the JobTapEnter step runs; after other keys the JobTap step sends enter.
if (_lastkey.equals("enter")==anywheresoftware.b4a.keywords.Common.True) { 
_job_done("JobTapEnter");
 }else {
_job_done("JobTap");
 };
return "";
}
/**
 * Polls every 100 ms; once the tune reply is in, it stops, hides the progress dialog, and shows On
 * Now or an error.
 */
public static String  _timer_gettuned_tick() throws Exception{
// The timer stays enabled and keeps firing until _tuneinforeceived is set, so this tick polls until the data is
// ready and then shows the dialog once.
if (_tuneinforeceived) { 
_timer_gettuned.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
String _targettext;
// A missing title or episode shows '(N/A)'.
if (_programtitle.equals("")) { 
_targettext = "(N/A)";}else {
_targettext = _programtitle;};
String _nametext;
if (_episodetitle.equals("")) { 
_nametext = "(N/A)";}else {
_nametext = "\""+_episodetitle+"\"";};
// An episode of "null" shows nothing.
if (_episodetitle.equals("null")) { 
_nametext = "";};
// "ERR" in the channel number marks a failed lookup, and _programtitle then holds the status; "403"
// gets the blocked-request message.
if (_channelnumber.equals("ERR")==anywheresoftware.b4a.keywords.Common.True) { 
if (_programtitle.equals("403")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Request blocked by "+common._devicename+".\nPlease confirm that all Whole Home options are set to 'Allow' on your receiver.","On Now",mostCurrent.activityBA);
 }else {
// The hint depends on the ID: "0" is the receiver itself, any other a client.
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve data from "+common._devicename+" @ "+common._genieclientname+" (ID: "+common._genieclientpin+").\n\n"+(common._genieclientpin.equals("0") ? "Please confirm that all Whole Home External Device options are set to 'Allow' on your receiver.\n\nIf problem persists, please re-scan your network as the receiver's IP address may have changed.\n\nIf this is the case, this problem can be avoided!  See website for more details." : "This CLIENT is likely powered off.  For best results it is recommended to leave CLIENTS powered on."),"On Now",mostCurrent.activityBA);
 };
 }else {
// Music and program layouts differ below.
String _numbertext = "";
// A one-character minor channel follows the major, e.g. major "5" and minor "1" give " (5.1)".
// An empty or longer minor shows the major alone.
if (_minorchannel.length()==0 || _minorchannel.length()>1) { 
_numbertext = " ("+_majorchannel+")";
 }else {
_numbertext = " ("+_majorchannel+"."+_minorchannel+")";
 };
// An empty _musicartist selects the program layout; otherwise the host/by/CD layout is shown.
if (_musicartist.equals("")) { 
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(_callsign+_numbertext+_timerange+"\n\n"+_targettext+"\n"+_nametext,"On Now","More","OK","Mini-Guide",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// More (positive) shows the program details.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_showprogramdetails(_programtitle,_episodetitle,_programid);
 };
 // the negative button is "Mini-Guide"
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (common._feedbackenabled) { 
common._playfeedback(mostCurrent.activityBA,(int) (7));};
if (common._toggleactive) { 
common._settoggle(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);};
// Mini-Guide opens the guide activity.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(favsguide.getObject()));
 };
 }else {
// Missing music fields show '(N/A)'.
if (_musicartist.equals("null") || _musicartist.equals("")) { 
_musicartist = "(N/A)";};
if (_musictitle.equals("null") || _musictitle.equals("")) { 
_musictitle = "(N/A)";
 }else {
_musictitle = "\""+_musictitle+"\"";
 };
if (_musicalbum.equals("null") || _musicalbum.equals("")) { 
_musicalbum = "(N/A)";};
String _details = "";
// An album that already starts with 'CD: ' is not prefixed again.
if (_musicalbum.startsWith("CD: ")==anywheresoftware.b4a.keywords.Common.False) { 
_details = _musictitle+anywheresoftware.b4a.keywords.Common.CRLF+"by "+_musicartist+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"CD: "+_musicalbum;
 }else {
_details = _musictitle+anywheresoftware.b4a.keywords.Common.CRLF+"by "+_musicartist+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_musicalbum;
 };
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(_callsign+" - "+_targettext+"\n\n"+_details,"On Now","More","OK","Mini-Guide",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// More shows the audio details.
_showaudiodetails(_musicartist,_musictitle,_musicalbum);
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (common._feedbackenabled) { 
common._playfeedback(mostCurrent.activityBA,(int) (7));};
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(favsguide.getObject()));
 };
 };
 };
 };
return "";
}
/**
 * Polls every 75 ms; once the reply is in, it fills the add-favorite dialog or explains the
 * failure.
 */
public static String  _timer_gettuned2_tick() throws Exception{
if (_tuneinforeceived) { 
_timer_gettuned2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// A callsign and a channel number fill the fields.
if (_callsign.equals("")==anywheresoftware.b4a.keywords.Common.False && _channelnumber.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtnewchname.setText(_callsign);
if (_channelnumber.contains(".")) { 
// Only the major part is shown: '5.1' shows '5'.
mostCurrent._txtnewchnum.setText(_channelnumber.substring((int) (0),_channelnumber.indexOf(".")));
 }else {
mostCurrent._txtnewchnum.setText(_channelnumber);
 };
// The disabled field makes _btnsubmitch_click store the full '5.1' from _channelnumber.
mostCurrent._txtnewchnum.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if (_channelnumber.equals("ERR")==anywheresoftware.b4a.keywords.Common.True && _programtitle.equals("403")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Request blocked by "+common._devicename+".\nPlease confirm that all Whole Home options are set to 'Allow' on your receiver.","Current Channel",mostCurrent.activityBA);
 }else {
// Any other failure explains what to check, depending on the ID.
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve data from "+common._devicename+" @ "+common._genieclientname+" (ID: "+common._genieclientpin+").\n\n"+(common._genieclientpin.equals("0") ? "Please confirm that all Whole Home External Device options are set to 'Allow' on your receiver.\n\nIf problem persists, please re-scan your network as the receiver's IP address may have changed.\n\nIf this is the case, this problem can be avoided!  See website for more details." : "This CLIENT is likely powered off.  For best results it is recommended to leave CLIENTS powered on."),"Current Channel",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * One-shot: checks the power state 3 seconds after a power key.
 */
public static String  _timerpowerstatecheck_tick() throws Exception{
_timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_getpowerstate();
return "";
}
/**
 * One-shot: sends key-up for _channellabel.
 */
public static String  _timerpresshold2_tick() throws Exception{
_timerpresshold2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
HttpClientWrapper.HttpUriRequestWrapper _request = new HttpClientWrapper.HttpUriRequestWrapper();
// requestState is set before Execute so the response handler sees the request as pending.
requestState = (int) (1);
 // client address "0" is the receiver itself
switch (BA.switchObjectToInt(common._genieclientpin,"0")) {
case 0: {
requestUrl = "http://"+common._genieclientname+":8080/remote/processKey?key="+_channellabel+"&hold=keyUp";
 break; }
default: {
requestUrl = "http://"+common._genieclientname+":8080/remote/processKey?key="+_channellabel+"&hold=keyUp&clientAddr="+common._genieclientpin;
 break; }
}
;
_request.InitializeGet(requestUrl);
// The key-up times out after 4 seconds, with cmdID 96.
_request.setTimeout((int) (4000));
httpClient.Execute(processBA,_request,(int) (96));
return "";
}
/**
 * One-shot: sends play key-up 5 seconds after the slow-motion key-down.
 */
public static String  _timerpresshold_tick() throws Exception{
_timerpresshold.setEnabled(anywheresoftware.b4a.keywords.Common.False);
HttpClientWrapper.HttpUriRequestWrapper _request = new HttpClientWrapper.HttpUriRequestWrapper();
requestState = (int) (1);
switch (BA.switchObjectToInt(common._genieclientpin,"0")) {
case 0: {
requestUrl = "http://"+common._genieclientname+":8080/remote/processKey?key=play&hold=keyUp";
 break; }
default: {
requestUrl = "http://"+common._genieclientname+":8080/remote/processKey?key=play&hold=keyUp&clientAddr="+common._genieclientpin;
 break; }
}
;
_request.InitializeGet(requestUrl);
_request.setTimeout((int) (10000));
// cmdID 94 marks this key-up in the response handlers.
httpClient.Execute(processBA,_request,(int) (94));
return "";
}
/**
 * One-shot: starts the notification service again.
 */
public static String  _timer_resumeonnowservice_tick() throws Exception{
common._timer_resumeonnowservice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(notificationservice.getObject()));
return "";
}
	/**
	 * The 'No receiver selected!' toast is shown once per process.
	 */
	public static boolean _noreceivertoastshown = false;

/**
 * Keeps the field to digits and periods. While _advancedentryenabled is set the text passes through
 * unfiltered. Within code points 0 to 255, the loops below strip 0–45, 47 and 58–255, so only '.'
 * (46) and the digits 48–57 survive.
 */
public static String  _txtaddip_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";

// allow only numbers and periods

	   if (!_advancedentryenabled && New.length()!=0) {
		   
		   // Typing 'a' into '192.1' leaves the cursor at 6; after the filter it moves back to 5.
		   pos = mostCurrent._txtaddip.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   tmp = New;
		   // for i = 0 to 45
		   for(int i = 0; i <= 45; i += 0x1) {
		       // Remove anything below the period
		       tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   // remove forward slash
		  tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(47)),"");
		   for (int i = 58; i <= 255; i += 0x1) {
			   // remove anything above the digits
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   // The text is set only when something was removed; the same text would raise this event
		   // again.
		   if (!tmp.equals(New)) {
			   mostCurrent._txtaddip.setText(tmp);
			   // The cursor never lands past the end of the new text.
			   if (pos > tmp.length()) {
				   mostCurrent._txtaddip.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtaddip.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtaddip.setSelectionStart (0);
			   }
			   
		   }
	   }
	return "";
}
/**
 * Removes double quotes from the channel name as they are typed.
 */
public static String  _txtnewchname_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";

// don't allow quote marks

	   if (New.length()!=0) {
		   
		   pos = mostCurrent._txtnewchname.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   // kill quotes
		   tmp = New.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),"");
		   // Only changed text is written back.
		   if (!tmp.equals(New)) {
			   mostCurrent._txtnewchname.setText(tmp);
			   if (pos > tmp.length()) {
				   mostCurrent._txtnewchname.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtnewchname.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtnewchname.setSelectionStart (0);
			   }
			   
		   }
	   }
	return "";
}
/**
 * Removes double quotes from the macro name as they are typed.
 */
public static String  _txtnewmacroname_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";


	   if (New.length()!=0) {
		   
		   pos = mostCurrent._txtnewmacroname.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   // kill quotes
		   tmp = New.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),"");
		   // Only changed text is written back.
		   if (!tmp.equals(New)) {
			   mostCurrent._txtnewmacroname.setText(tmp);
			   if (pos > tmp.length()) {
				   mostCurrent._txtnewmacroname.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtnewmacroname.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtnewmacroname.setSelectionStart (0);
			   }
			   
		   }
	   }
	return "";
}
/**
 * Keeps spaces, digits and letters: 'Hi-Fi!' becomes 'HiFi'.
 */
public static String  _txtsearch_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";

// allow only numbers, letters and spaces

	   if (New.length()!=0) {
		   
		   pos = mostCurrent._txtsearch.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   tmp = New;
		   // for i = 0 to 31
		   for(int i = 0; i <= 31; i += 0x1) {
		       // remove control characters
		       tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 33; i <= 47; i += 0x1) {
			   // replace punctuation
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 58; i <= 64; i += 0x1) {
			   // replace punctuation
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 91; i <= 96; i += 0x1) {
			   // replace punctuation
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 123; i <= 255; i += 0x1) {
			   // replace anything above the letters
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }

		   // Only changed text is written back.
		   if (!tmp.equals(New)) {
			   mostCurrent._txtsearch.setText(tmp);
			   if (pos > tmp.length()) {
				   mostCurrent._txtsearch.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtsearch.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtsearch.setSelectionStart (0);
			   }
			   
		   }
	   }
	   
	return "";
}
/**
 * Shows the scan progress from the HTTP service as a percentage; errors are recorded.
 */
public static String  _update_progress() throws Exception{
try{
if (scanning == true) {
mostCurrent._lblscanprogress.setText(BA.NumberToString(mostCurrent._httputilsservice._progress) +"%");
}
}catch (Exception ex) {processBA.setLastException(ex);
}
return "";
}
/**
 * Updates the status label: recording first, then no receiver, then no response, then the
 * controlled receiver.
 */
public static String  _updatecontrollabel() throws Exception{
String newlabel = "";
String irlabelsuffix = "";
// Nothing happens until the label is loaded.
if (mostCurrent._lbl_control.IsInitialized()) { //if control label is initialized
irlabelsuffix = "";
// IR receivers get '(IR)' after the name.
if (mostCurrent._common._irmode!=0 ) {
irlabelsuffix = " (IR)";
}

if (_recordingmacro == true)
{
newlabel = "*** RECORDING MACRO ***";
}
else if (mostCurrent._common._devicename.equals("") || mostCurrent._common._devicename.toLowerCase().equals("none")) {
// The label invites a tap, and the receiver chooser opens at once.
newlabel = "No receiver selected!  Press here to choose.";
_showdevicechooser(0);
mostCurrent._activity.CloseMenu();
// The toast is shown once, and only on the plain remote.
if ((currentPage.equals("")) && (_noreceivertoastshown == false)) {
_noreceivertoastshown = true;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No receiver selected!",true);}
}

else if (mostCurrent._common._noresponse) {
// A receiver that stopped answering shows '(No response)'.
newlabel = "Controlling:  " + mostCurrent._common._devicename + "  (No response)";

}
else {
newlabel = "Controlling:  " + mostCurrent._common._devicename  + irlabelsuffix;


} 
// The label is set only when its text changes.
if (mostCurrent._lbl_control.getText().equals(newlabel) !=true) {
try{
mostCurrent._lbl_control.setText(newlabel);
anywheresoftware.b4a.keywords.Common.DoEvents();
}catch (Exception ex) {processBA.setLastException(ex);
}
}
}
return "";
}
/**
 * Called for each finished URL of a job; scan replies go to _processscanresponse as mode 2.
 */
public static String  _url_done(String name) throws Exception{
String body = "";
// ignore these jobs
if ((mostCurrent._httputils._job.equals("JobTap")) || (mostCurrent._httputils._job.equals("JobTapEnter")) || (mostCurrent._httputils._job.equals("JobConfirmSTB")) || (mostCurrent._httputils._job.equals("JobGetVersion")) || (mostCurrent._httputils._job.equals("JobGetPowerState")) || (mostCurrent._httputils._job.equals("JobGetTuned"))) {
}
else {
if (mostCurrent._common._logenabled) {mostCurrent._common._logmessage(mostCurrent.activityBA,name + " done");}
try{
// The body is read for this URL; a failure is logged.
body = mostCurrent._httputils._getstring(mostCurrent.activityBA,name);
if (mostCurrent._common._logenabled) {mostCurrent._common._logmessage(mostCurrent.activityBA,body);}
}catch (Exception ex) {processBA.setLastException(ex);
if (mostCurrent._common._logenabled) {mostCurrent._common._logmessage(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));}
}
// The body is "" when fetchResponse threw. Responses are ignored while a manual add is active.
if (manualAddActive == false) {
_processscanresponse(name,body,2);
}
}
return "";
}
/**
 * Receives finished macro URLs and does nothing.
 */
public static String  _url_donemacro(String name) throws Exception{
return "";
}
/**
 * Shows common's voice command help.
 */
public static String  _vrhelp() throws Exception{
mostCurrent._common._showvoicehelpdialog(mostCurrent.activityBA);
return "";
}
/**
 * Turns speech results into one command word and runs the matching key.
 */
public static String  _handlevoiceresults(anywheresoftware.b4a.objects.collections.List res) throws Exception{
String command = "";

	Common.Log("RESULTS: " + BA.ObjectToString(res));
	// common picks the best match, or "FAILED".
	command = mostCurrent._common._parsevoicecommand(mostCurrent.activityBA, res);
	Common.ToastMessageShow("Best guess = " + command, true);
	
	   // The case index is the position in this list, so "FAILED" is 0 and "help" is 1. Each key
	   // command acts as the remote's key of that name (its Tag through sendKey, the TV/AVR codes
	   // through _send_command); unlisted ones fall to default.
	   switch (BA.switchObjectToInt(command,"FAILED","help","power toggle","power on","power off","up","down","left","right","list","select","exit","back","menu","info","record","play","pause","stop","rewind","replay","advance","ffwd","prev","guide","pgup","pgdn","chup","chdn","active","red","green","yellow","blue","volup","voldown","mute")) {
	case 0: {
		
		// Voice search failed.
		 Common.ToastMessageShow( "Command not recognized.  Please try again.", true);

		break; }
	case 1: {
		 // Help is shown after this event finishes.
		 Common.CallSubDelayed(mostCurrent.activityBA, "Main", "VRHelp");
		 break; }
	case 2: {
		 sendKey("0");
		 break; }
	case 3: {
		 sendKey("3");
		 break; }
	case 4: {
		 sendKey("2");
		 break; }
	case 5: {
		 sendKey("16");
		 break; }
	case 6: {
		 sendKey("17");
		 break; }
	case 7: {
		 sendKey("18");
		 break; }
	case 8: {
		 sendKey("19");
		 break; }
	case 9: {
		 sendKey("14");
		 break; }
	case 10: {
		 sendKey("20");
		 break; }
	case 11: {
		 sendKey("15");
		 break; }
	case 12: {
		 sendKey("21");
		 break; }
	case 13: {
		 sendKey("22");
		 break; }
	case 14: {
		 sendKey("23");
		 break; }
	case 15: {
		 sendKey("10");
		 break; }
	case 16: {
		 sendKey("11");
		 break; }
	case 17: {
		 sendKey("4");
		 break; }
	case 18: {
		 sendKey("7");
		 break; }
	case 19: {
		 sendKey("5");
		 break; }
	case 20: {
		 sendKey("6");
		 break; }
	case 21: {
		 sendKey("8");
		 break; }
	case 22: {
		 sendKey("9");
		 break; }
	case 23: {
		 sendKey("30");
		 break; }
	case 24: {
		 sendKey("12");
		 break; }
	// pgup and chup both send channel up, code 28.
	case 25: {
		 sendKey("28");
		 break; }
	case 26: {
		 sendKey("29");
		 break; }
	case 27: {
		 sendKey("28");
		 break; }
	case 28: {
		 sendKey("29");
		 break; }
	case 29: {
		 sendKey("13");
		 break; }
	case 30: {
		 sendKey("24");
		 break; }
	case 31: {
		 sendKey("25");
		 break; }
	case 32: {
		 sendKey("26");
		 break; }
	case 33: {
		 sendKey("27");
		 break; }
	case 34: {
		 mostCurrent._common._send_command(mostCurrent.activityBA,"4");
		 break; }
	case 35: {
		 mostCurrent._common._send_command(mostCurrent.activityBA,"5");
		 break; }
	case 36: {
		 mostCurrent._common._send_command(mostCurrent.activityBA,"6");
		 break; }
	// Unlisted words are only logged.
	default: {
		 Common.Log("Not found: " + command);
	}
	}
return "";
}
/**
 * Creates the process-wide lists, timers and client; most are initialized later in
 * activity_create, and four queues are initialized here.
 */
public static String  _process_globals() throws Exception{
_receiverlist = new List();
_receivernames = new List();
_macrolist = new List();
_favchannellist = new List();
_scanresults = new List();
_iplist = new List();
_timer_gettuned = new Timer();
_timer_gettuned2 = new Timer();
_timer_scan = new Timer();
_timer_status = new Timer();
_timer_keyrepeat = new Timer();
_timer_irtap = new Timer();
_timer_keyjob = new Timer();
_timer_firmwarecheck = new Timer();
_searchresults = new List();
channelListA = new List();
_macroqueue = new List();
channelListC = new List();
_keyjobs = new List();
_tapenterurls = new List();
deviceList = new List();
// The HTTP client is created here and initialized on the first create.
httpClient = new HttpClientWrapper();
_timerpresshold = new Timer();
_timerpresshold2 = new Timer();
_timerpowerstatecheck = new Timer();
_scanurls = new List();
_commandqueue = new List();
// These queues are ready before any create runs.
_commandqueue.Initialize();
_macrokeys = new List();
_macrokeys.Initialize();
_tapurls = new List();
_tapurls.Initialize();
_tapqueue = new List();
_tapqueue.Initialize();
// The text used by every prompt that asks to stop a recording.
_recordingprompt = "A new macro is being recorded.  Press OK to stop recording and continue, or NO to keep recording.";
return "";
}
public static String  _globals() throws Exception{
// New wrappers are created for each instance; LoadLayout binds them later.
mostCurrent._panelsetup = new PanelWrapper();
mostCurrent._paneldim = new PanelWrapper();
mostCurrent._panelmanual = new PanelWrapper();
mostCurrent._progressbar1 = new ProgressBarWrapper();
mostCurrent._lblsetup1 = new LabelWrapper();
mostCurrent._lblsetup2 = new LabelWrapper();
mostCurrent._lblscantip = new LabelWrapper();
mostCurrent._lblscanprogress = new LabelWrapper();
mostCurrent._btn_stopscan = new ButtonWrapper();
mostCurrent._btn_manual = new ButtonWrapper();
mostCurrent._btnmanualadd = new ButtonWrapper();
mostCurrent._btnmanualcancel = new ButtonWrapper();
mostCurrent._btn_scannetwork = new ButtonWrapper();
mostCurrent._txtaddip = new EditTextWrapper();
mostCurrent._progressbarmanual = new ProgressBarWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent._panelmacdim = new PanelWrapper();
mostCurrent._panelmacro = new PanelWrapper();
mostCurrent._panelsavenewmacro = new PanelWrapper();
mostCurrent._listviewmacro = new ListViewWrapper();
mostCurrent._txtnewmacroname = new EditTextWrapper();
mostCurrent._lbltopmac = new LabelWrapper();
mostCurrent._lblcaptured = new LabelWrapper();
mostCurrent._lblmacname = new LabelWrapper();
mostCurrent._btnmacrosnew = new ButtonWrapper();
mostCurrent._btnmacroshide = new ButtonWrapper();
mostCurrent._btnsavenewmacro = new ButtonWrapper();
mostCurrent._btncancelnewmacro = new ButtonWrapper();
mostCurrent._panelfavdim = new PanelWrapper();
mostCurrent._panelfav = new PanelWrapper();
mostCurrent._paneladdchdialog = new PanelWrapper();
mostCurrent._listviewfavchan = new ListViewWrapper();
mostCurrent._txtnewchnum = new EditTextWrapper();
mostCurrent._txtnewchname = new EditTextWrapper();
mostCurrent._lbltopfav = new LabelWrapper();
mostCurrent._lblchnum = new LabelWrapper();
mostCurrent._lblchname = new LabelWrapper();
mostCurrent._btnsubmitch = new ButtonWrapper();
mostCurrent._btncancelch = new ButtonWrapper();
mostCurrent._btnfavesnew = new ButtonWrapper();
mostCurrent._btnfaveshide = new ButtonWrapper();
mostCurrent._btnnewchantuned = new ButtonWrapper();
mostCurrent._panelback = new PanelWrapper();
mostCurrent._panelqs = new PanelWrapper();
mostCurrent._panelsearchresults = new PanelWrapper();
mostCurrent._panelsearchentry = new PanelWrapper();
mostCurrent._scrollsearch = new ScrollViewWrapper();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._scrollmain = new ScrollViewWrapper();
mostCurrent._paneltop = new PanelWrapper();
mostCurrent._panelmid = new PanelWrapper();
mostCurrent._panelbottom = new PanelWrapper();
mostCurrent._panelstatus = new PanelWrapper();
mostCurrent._panelmenu = new PanelWrapper();
mostCurrent._quickactionmenu = new QuickAction();
mostCurrent._qa3dinput = new QuickAction3D();
mostCurrent._qa3dmacro = new QuickAction3D();
mostCurrent._qa3dfav = new QuickAction3D();
mostCurrent._btncallmenu = new ButtonWrapper();
mostCurrent._btnnumpad = new ButtonWrapper();
mostCurrent._panelnums = new PanelWrapper();
mostCurrent._panelnumpad = new PanelWrapper();
mostCurrent._lbl_control = new LabelWrapper();
mostCurrent._buttonmacro1 = new ButtonWrapper();
mostCurrent._buttonmacro2 = new ButtonWrapper();
mostCurrent._buttonmacro3 = new ButtonWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._button6 = new ButtonWrapper();
mostCurrent._button7 = new ButtonWrapper();
mostCurrent._button8 = new ButtonWrapper();
mostCurrent._button9 = new ButtonWrapper();
mostCurrent._button10 = new ButtonWrapper();
mostCurrent._button11 = new ButtonWrapper();
mostCurrent._button12 = new ButtonWrapper();
mostCurrent._button13 = new ButtonWrapper();
mostCurrent._button14 = new ButtonWrapper();
mostCurrent._button15 = new ButtonWrapper();
mostCurrent._button16 = new ButtonWrapper();
mostCurrent._button17 = new ButtonWrapper();
mostCurrent._button18 = new ButtonWrapper();
mostCurrent._button19 = new ButtonWrapper();
mostCurrent._button20 = new ButtonWrapper();
mostCurrent._button21 = new ButtonWrapper();
mostCurrent._button22 = new ButtonWrapper();
mostCurrent._button23 = new ButtonWrapper();
mostCurrent._button24 = new ButtonWrapper();
mostCurrent._button25 = new ButtonWrapper();
mostCurrent._button26 = new ButtonWrapper();
mostCurrent._button27 = new ButtonWrapper();
mostCurrent._button28 = new ButtonWrapper();
mostCurrent._button29 = new ButtonWrapper();
mostCurrent._button30 = new ButtonWrapper();
mostCurrent._button31 = new ButtonWrapper();
mostCurrent._button32 = new ButtonWrapper();
mostCurrent._button33 = new ButtonWrapper();
mostCurrent._button34 = new ButtonWrapper();
mostCurrent._button35 = new ButtonWrapper();
mostCurrent._button36 = new ButtonWrapper();
mostCurrent._button37 = new ButtonWrapper();
mostCurrent._button38 = new ButtonWrapper();
mostCurrent._button39 = new ButtonWrapper();
mostCurrent._button40 = new ButtonWrapper();
mostCurrent._button41 = new ButtonWrapper();
mostCurrent._btncallmacro = new ButtonWrapper();
mostCurrent._btnfavchopen = new ButtonWrapper();
mostCurrent._btnonnow = new ButtonWrapper();
mostCurrent._btnquicksearch = new ButtonWrapper();
mostCurrent._btnvolup = new ButtonWrapper();
mostCurrent._btnvoldn = new ButtonWrapper();
mostCurrent._btnmute = new ButtonWrapper();
mostCurrent._btninput = new ButtonWrapper();
mostCurrent._buttonmini13 = new ButtonWrapper();
mostCurrent._imgpowerunknown = new ImageViewWrapper();
mostCurrent._imgpoweron = new ImageViewWrapper();
mostCurrent._imgpoweroff = new ImageViewWrapper();
mostCurrent._rnbtnok = new ButtonWrapper();
mostCurrent._rnbtnrate = new ButtonWrapper();
mostCurrent._panelnotes = new PanelWrapper();
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._etext = new EditTextWrapper();
mostCurrent._btncancelpoweroption = new ButtonWrapper();
mostCurrent._panelpowerdim = new PanelWrapper();
mostCurrent._panelpoweroption = new PanelWrapper();
// The menu objects are replaced as well; _createactionmenus builds their items.
mostCurrent.quickAction = new QuickAction();
mostCurrent.currentActions = new QuickAction3D();
mostCurrent.remoteLayouts = new QuickAction3D();
mostCurrent.moreActions = new QuickAction3D();
// The favourites views belong to this activity instance, so each new instance loads them again.
_favlayoutpending = true;
return "";
}
/**
 * Completion sub for httpjob jobs that report here; only JobGetTuned is handled.
 */
public static String  _jobdone(httpjob _job) throws Exception{
// Only JobGetTuned reports to this activity. A failed request hands on its error text, which
// _processtuneinfo shows as "ERR".
if (_job._jobname.equals("JobGetTuned")) { 
if (_job._success) { 
_processtuneinfo(_job._getstring());
 }else {
_processtuneinfo(_job._errormessage);
 };
 };
// Every job is released, handled or not.
_job._release();
return "";
}
/**
 * Clears recording, the open page, and the scan and manual-add flags.
 */
public static String  _resetsessionstate() throws Exception{
_recordingmacro = false;
_macrostring = "";
currentPage = "";
scanning = false;
manualAddActive = false;
_scancancelled = false;
return "";
}
/**
 * Resolves the layout mode, then loads the saved remote style.
 */
public static String  _refreshmainscreen() throws Exception{
_initializelayoutmode();
_loadpage(mostCurrent._common._remotestyle);
return "";
}
/**
 * Builds the action menus.
 */
public static String  _setuplayoutviews() throws Exception{
_createactionmenus();
return "";
}
public static String  _restorepage() throws Exception{
// A new instance of the activity (e.g. after a rotation) has none of the pages open: the page that
// the pause saved is opened again with its text; any other page is closed.
String _page = mostCurrent._statemanager._loadstring(mostCurrent.activityBA,"cScreen","");
// Setup stays open when already open; any other page is closed.
if (!currentPage.equals("Setup")) { 
currentPage = "";};
// Only QS, FAV2, Setup and ManualAdd are restored.
switch (BA.switchObjectToInt(_page,"QS","FAV2","Setup","ManualAdd")) {
case 0: {
// Quick search reopens with its text.
_btnquicksearchcall_click();
mostCurrent._txtsearch.setText(mostCurrent._statemanager._loadstring(mostCurrent.activityBA,"cSearchTerm",""));
 break; }
case 1: {
// The list opens, then the dialog, and then the saved fields are filled.
_btnfavchopen_click();
_btnfavesnew_click();
mostCurrent._txtnewchnum.setText(mostCurrent._statemanager._loadstring(mostCurrent.activityBA,"cNewChanNum",""));
mostCurrent._txtnewchname.setText(mostCurrent._statemanager._loadstring(mostCurrent.activityBA,"cNewChanName",""));
// The number field is disabled again when the tuned channel filled it.
mostCurrent._txtnewchnum.setEnabled(BA.ObjectToBoolean(mostCurrent._statemanager._loadstring(mostCurrent.activityBA,"cNewChanNumEnabled","true")));
 break; }
// Setup opens, and manual add on top of it when that was open.
case 2:
case 3: {
if (!currentPage.equals("Setup")) { 
_setup_click();};
if (_page.equals("ManualAdd")) { 
_btn_manual_click();};
// The typed address returns.
mostCurrent._txtaddip.setText(mostCurrent._statemanager._loadstring(mostCurrent.activityBA,"cManualIP",""));
 break; }
}
;
return "";
}
public static String  _setuplistenersanddata() throws Exception{
// The macro list is filled first.
_populatemacrolist();
// With no receivers saved the app opens on the setup page.
if (_startscreen.equals("Setup")) { 
_setup_click();
 };
return "";
}
public static String  _loadpage(int _view) throws Exception{
// The old page's views are removed.
_clearviews();
// 999 is the custom remote, a pro feature; the free version shows the notice and the compact remote.
if (_view==999) { 
// The free build gets the notice and the compact remote.
if (mostCurrent._common._isfreeversion) { 
_showcustomremote("","","");
_loadfallbacklayout((int) (0));
 }else if(loadCustomRemote("",(mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) ? 0 : 1)==false) { 
_loadfallbacklayout((int) (0));
 };
 }else {
_loadfallbacklayout(_view);
 };
// Both the last page and the style are set to the page.
mostCurrent._common.lastRemote = _view;
mostCurrent._common._remotestyle = _view;
// The chosen style is kept in the settings and marked in the rebuilt style menu.
statemanager._setsetting(mostCurrent.activityBA,"cRemote",BA.NumberToString(_view));
_createactionmenus();
// The status label is brought up to date.
_updatecontrollabel();
return "";
}
/**
 * Adds a full-screen scroll view for the scrolling remote's keys.
 */
public static String  _loadscrollingremote() throws Exception{
mostCurrent._scrollmain = new ScrollViewWrapper();
mostCurrent._scrollmain.Initialize(mostCurrent.activityBA,(int) (0));
// The scroll view fills the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollmain.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
public static String  _loadremotelayout(String _size,String _style,String _orient) throws Exception{
// The keys of a style ("Keys_Comp", "Keys_Mid", "Keys_Scroll"); the layout's variants fit them to
// the screen size and orientation. The scrolling style puts its keys inside the scroll view.
String _name = "Keys_"+_style;
if (_style.equals("Scroll")) { 
// The scrolling keys load inside the scroll panel.
mostCurrent._scrollmain.getPanel().LoadLayout(_name,mostCurrent.activityBA);
// The scrolling panel is as tall as the keys (the numpad overlay spans them all).
mostCurrent._scrollmain.getPanel().setHeight(mostCurrent._panelnums.getHeight());
 }else {
// Other styles load their keys straight into the activity.
mostCurrent._activity.LoadLayout(_name,mostCurrent.activityBA);
 };
return "";
}
/**
 * Shows the main action menu anchored on the menu button.
 */
public static String  _showmenu() throws Exception{
mostCurrent.currentActions.Show(mostCurrent._btncallmenu.getObject());
return "";
}
/**
 * Opens the preferences activity.
 */
public static String  _options_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._prefs.getObject()));
return "";
}
public static String  _orglists_click() throws Exception{
// The list organizer is a pro feature.
if (mostCurrent._common._isfreeversion) { 
mostCurrent._common._showprofeatureinfo(mostCurrent.activityBA,(int) (0));
if (true) return "";
 };
// Pro builds open the list organizer.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._arrangelists.getObject()));
return "";
}
public static String  _prefbackup_click() throws Exception{
// Backups are a pro feature. One file in external storage holds the receivers, favorites, macros
// and settings files, each under a "[file name]" line.
if (mostCurrent._common._isfreeversion) { 
mostCurrent._common._showprofeatureinfo(mostCurrent.activityBA,(int) (6));
if (true) return "";
 };
// The receivers, favorites, macros and settings files are backed up.
String[] _files = new String[]{"receivers.txt","favorites.txt","macros.txt",statemanager._statefile};
String _backup = "RemoteBackup.txt";
String _dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// Backup is positive, Restore negative and Cancel cancel.
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Back up your receivers, favorites, macros and settings, or restore them from the last backup?","Create & Restore Backups","Backup","Cancel","Restore",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Data is saved first, so the backup holds the latest lists.
mostCurrent._common._savedata(mostCurrent.activityBA,"");
StringBuilder _sb = new StringBuilder();
for (String _f : _files) {
_sb.append("[").append(_f).append("]\n");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_f)) { 
String _text = anywheresoftware.b4a.keywords.Common.File.ReadString(_dir,_f);
_sb.append(_text);
// Each part ends with a newline before the next header.
if (_text.length()>0 && _text.endsWith("\n")==false) { _sb.append("\n");};
 };
}
// The backup goes to the external root folder.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backup,_sb.toString());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Backup saved to "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_backup,true);
 }else if(_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// Without a backup there is nothing to restore.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backup)==false) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No backup found in "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+".","Create & Restore Backups",mostCurrent.activityBA);
if (true) return "";
 };
java.util.LinkedHashMap<String,StringBuilder> _parts = new java.util.LinkedHashMap<String,StringBuilder>();
StringBuilder _part = null;
for (String _line : anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backup).split("\n")) {
// Only the four known names count as headers; other lines belong to the current part, and lines
// before the first header are dropped.
if (_line.startsWith("[") && _line.endsWith("]") && java.util.Arrays.asList(_files).contains(_line.substring(1,_line.length()-1))) { 
_part = new StringBuilder();
_parts.put(_line.substring(1,_line.length()-1),_part);
 }else if(_part != null) { 
_part.append(_line).append("\n");
 };
}
// Each part replaces its file in internal storage.
for (String _f : _parts.keySet()) {
anywheresoftware.b4a.keywords.Common.File.WriteString(_dir,_f,_parts.get(_f).toString());
}
// The lists and settings are read again from the restored files.
statemanager._settings.Clear();
// The settings are marked unloaded, so they are read again.
statemanager._loaded = false;
mostCurrent._common._listsloaded = false;
// Preferences and settings are applied again from the restored files.
mostCurrent._common._loadprefs(mostCurrent.activityBA,"");
mostCurrent._common._applysettings(mostCurrent.activityBA);
mostCurrent._common._currentstb = mostCurrent._common._lookupstb(mostCurrent.activityBA,mostCurrent._common._devicename);
// Both lists are refilled from the restored data.
_populatefavoriteslist();
_populatemacrolist();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Backup restored",true);
 };
return "";
}
/**
 * Accepts a dotted address of four parts, each 1 to 3 digits and at most 255.
 */
public static boolean  _isvalidipv4(String _ip) throws Exception{
// The -1 limit keeps empty parts, so '192.168.1.' gives a fourth empty part and fails.
String[] _parts = _ip.split("\\.",-1);
if (_parts.length!=4) { 
return false;};
for (String _p : _parts) {
if (_p.length()==0 || _p.length()>3 || Integer.parseInt(_p)>255) { 
return false;};
}
return true;
}
/**
 * Clears the macro form and ends recording.
 */
public static String  _resetmacroform() throws Exception{
mostCurrent._txtnewmacroname.setText("");
mostCurrent._lblcaptured.setText("");
_resetmacrostate();
return "";
}
public static String  _resetmacrostate() throws Exception{
// Ends the recording; the recorded keys stay (New and Cancel clear them), so a save refused for an
// empty name can be retried.
_recordingmacro = false;
_updatecontrollabel();
return "";
}
/**
 * Clears the timers and queues of the old receiver.
 */
public static String  _resetremotestate() throws Exception{
// Stops whatever the remote was doing for the previous receiver.
_timerpresshold.setEnabled(false);
_timerpresshold2.setEnabled(false);
_timer_gettuned.setEnabled(false);
_timer_gettuned2.setEnabled(false);
_timer_keyjob.setEnabled(false);
_keyjobs.Clear();
_tapqueue.Clear();
mostCurrent._common._tapinprogress = false;
_commandqueue.Clear();
_commandqueueindex = (int) (-1);
return "";
}
/**
 * Joins the queued commands with spaces; ["1","2"] becomes '1 2'.
 */
public static String  _sendcommandqueue() throws Exception{
// The queued search-text keys go out as one macro, so they are sent in order with the macro delays.
String _keys = "";
for (_commandqueueindex = 0; _commandqueueindex <= _commandqueue.getSize()-1; _commandqueueindex++) {
_keys = _keys+(_keys.equals("") ? "" : " ")+BA.ObjectToString(_commandqueue.Get(_commandqueueindex));
}
// The queue is cleared before sending.
_commandqueue.Clear();
sendMacro(_keys);
return "";
}
public static String  _longclicktag0() throws Exception{
// A long press on Power opens the power options, loaded once per remote screen.
if (!(mostCurrent._panelpowerdim.IsInitialized() && ((android.view.View)mostCurrent._panelpowerdim.getObject()).getParent()!=null)) {
// The overlay loads when it is not attached to the activity yet.
mostCurrent._activity.LoadLayout("PowerOptions",mostCurrent.activityBA);};
mostCurrent._panelpowerdim.BringToFront();
// "POWOPT" makes Back close it.
currentPage = "POWOPT";
mostCurrent._panelpowerdim.setVisible(true);
return "";
}
/**
 * A long press on Exit leaves the app through _exitapp.
 */
public static String  _longclicktag15() throws Exception{
_exitapp();
return "";
}
public static String  _sendkeyjob() throws Exception{
// Keys typed in a row make one key job: it goes when the typing pauses, so 2, 0, 6 send "206" and
// then enter.
_timer_keyjob.setEnabled(false);
// Disabling then enabling restarts the one-second wait.
_timer_keyjob.setEnabled(true);
return "";
}
public static String  _timer_keyjob_tick() throws Exception{
// One-shot tick.
_timer_keyjob.setEnabled(false);
// A new sequence starts unless one is still sending, which then picks the job up.
if (mostCurrent._common._tapinprogress==false) { 
_tapqueue.Clear();
_tapnum = (int) (-1);
 };
String _keys = "";
// Keys typed in a row join in order.
for (int _i = 0; _i <= _keyjobs.getSize()-1; _i++) {
_keys = _keys+BA.ObjectToString(_keyjobs.Get(_i));
}
_tapqueue.Add((Object)(_keys));
_keyjobs.Clear();
// If a tap is still sending, _sendnexttap picks the new entry up later.
if (mostCurrent._common._tapinprogress==false) { 
mostCurrent._common._tapinprogress = true;
_sendnexttap();
 };
return "";
}
public static String  _sendtapsalternate() throws Exception{
// IR receivers take the bare key names.
for (int _i = 0; _i <= _tapurls.getSize()-1; _i++) {
// IR receivers get each key name in order.
mostCurrent._common._sendircommand(mostCurrent.activityBA,BA.ObjectToString(_tapurls.Get(_i)),(int) (1),mostCurrent._common._irmode);
}
// Timer_IRTap stands in for the HTTP job's end: its tick runs the "JobTap" step (enter).
_timer_irtap.setEnabled(true);
return "";
}
/**
 * Sends next queued entry after finishing.
 */
public static String  _tapjobdone() throws Exception{
// A finished tap job hands on to the next queued entry, after queueing the keys typed meanwhile.
if (_keyjobs.getSize()>0) { _sendkeyjob(); };
_sendnexttap();
return "";
}
/**
 * Clears the complete flag and moves on to the next tap.
 */
public static String  _finishenter() throws Exception{
mostCurrent._httputils._complete = false;
_tapjobdone();
return "";
}
public static String  _runmacroqueue() throws Exception{
// _macroqueue holds the two delays and then the keys; _submitmacro hands them to macroblaster,
// which sends them in turn.
_macrokeys.Clear();
_macrokeys.AddAll(_macroqueue);
_submitmacro();
return "";
}
/**
 * Turns on discovery and checks the power state.
 */
public static String  _startdiscovery() throws Exception{
// Asks the receiver again; its power state reply updates the power button.
mostCurrent._common._discoveryactive = true;
_getpowerstate();
return "";
}
/**
 * Stops automatic discovery's scan when enabled.
 */
public static String  _stopscan() throws Exception{
if (mostCurrent._common.autoDiscovery) { 
mostCurrent._common.stopScan(mostCurrent.activityBA,false);
 };
return "";
}
/**
 * Adds or clears the keep-screen-on window flag.
 */
public static String  _applykeepscreenon() throws Exception{
if (mostCurrent._common._keepscreenon) { 
mostCurrent.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 }else {
mostCurrent.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 };
return "";
}
public static String  _applyirsettings() throws Exception{
// IR receivers have no power state or On Now over the network.
_enabletvbuttons(mostCurrent._common._irmode==0);
mostCurrent._btnonnow.setEnabled(mostCurrent._common._irmode==0);
return "";
}
public static String  _updateconnectionstatus(boolean _allowed) throws Exception{
// "(No response)" (_noresponse) is left to the receiver's replies: the version check and the keys.
_updatecontrollabel();
return "";
}
public static String  _startlistening() throws Exception{
// The power state is polled while a network receiver is selected.
_timerpowerstatecheck.setEnabled(true);
requestStbVersion();
return "";
}
public static String  _fallbackfirmwarecheck() throws Exception{
// The first failed version read marks the receiver as not responding until a read succeeds.
mostCurrent._common._noresponse = true;
_updatecontrollabel();
_retryfirmwarecheck();
return "";
}
public static String  _retryfirmwarecheck() throws Exception{
// Asks again after the timer's interval.
_timer_firmwarecheck.setEnabled(true);
return "";
}
public static String  _timer_firmwarecheck_tick() throws Exception{
_timer_firmwarecheck.setEnabled(false);
requestStbVersion();
return "";
}
/**
 * Lists the receivers by name and selects the one picked; -1 preselects nothing.
 */
public static String  _showdevicechooser(int _selected) throws Exception{
// Without receivers the chooser does not open.
if (mostCurrent._common._receivers.getSize()==0) { 
return "";};
List _names = new List();
_names.Initialize();
for (int _i = 0; _i <= mostCurrent._common._receivers.getSize()-1; _i++) {
_names.Add((Object)(((common._dtvstb)(mostCurrent._common._receivers.Get(_i))).aFriendlyName));
}
int _choice = anywheresoftware.b4a.keywords.Common.InputList(_names,"Choose a receiver",_selected,mostCurrent.activityBA);
// Dismissing the list selects nothing.
if (_choice>=0) { 
_selectreceiver(_choice);
mostCurrent._common._savedata(mostCurrent.activityBA,"");
 };
return "";
}
/**
 * Shows the title, episode and program ID.
 */
public static String  _showprogramdetails(String _title,String _episode,String _id) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(_title+anywheresoftware.b4a.keywords.Common.CRLF+_episode+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Program ID: "+_id,"Program Details",mostCurrent.activityBA);
return "";
}
/**
 * Shows artist, title and album.
 */
public static String  _showaudiodetails(String _artist,String _title,String _album) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Artist: "+_artist+anywheresoftware.b4a.keywords.Common.CRLF+"Title: "+_title+anywheresoftware.b4a.keywords.Common.CRLF+"Album: "+_album,"Audio Details",mostCurrent.activityBA);
return "";
}
public static String  _processscanresponse(String _address,String _body,int _mode) throws Exception{
// _address is a host or a request URL; _mode 1 = manual add, 2 = network scan. Each location of the
// getLocations reply is one receiver (clientAddr "0" is the receiver itself).
if (_address.startsWith("http://")) { 
_address = _address.substring(7,_address.indexOf(":",7));};
// A reply without "locations" adds nothing.
if (_body.indexOf("locations")==-1) { 
return "";};
JSONParser _parser = new JSONParser();
_parser.Initialize(_body);
List _locations = new List();
_locations.setObject((java.util.List)(_parser.NextObject().Get((Object)("locations"))));
// Each location becomes a receiver named by its locationName.
for (int _i = 0; _i <= _locations.getSize()-1; _i++) {
Map _loc = new Map();
_loc.setObject((Map.MyMap)(_locations.Get(_i)));
String _name = BA.ObjectToString(_loc.Get((Object)("locationName")));
String _id = BA.ObjectToString(_loc.Get((Object)("clientAddr")));
boolean _contains = false;
for (int _j = 0; _j <= mostCurrent._common._receivers.getSize()-1; _j++) {
common._dtvstb _r = (common._dtvstb)(mostCurrent._common._receivers.Get(_j));
// A receiver counts as listed when both its address and ID match.
if (_r.aIP.equals(_address) && _r.aID.equals(_id)) { 
_contains = true;};
}
if (_contains==false) { 
mostCurrent._listview1.AddSingleLine2(_name,_address+" (ID: "+_id+")");
common._dtvstb _rec = new common._dtvstb();
_rec.Initialize();
_rec.aFriendlyName = _name;
_rec.aIP = _address;
_rec.aID = _id;
_rec.aGenieClientIRPower = (int) (0);
mostCurrent._common._receivers.Add((Object)(_rec));
mostCurrent._common._hasbeensetup = true;
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writelog(mostCurrent.activityBA,"Found STB: "+_name+" @ "+_address+" (ID: "+_id+")");};
 };
}
// The receivers are saved after each reply.
mostCurrent._common._savedata(mostCurrent.activityBA,"");
// Mode 1 closes the manual-add panel and returns to Setup.
if (_mode==1) { 
mostCurrent._progressbarmanual.setVisible(false);
mostCurrent._btnmanualadd.setEnabled(true);
mostCurrent._btnmanualcancel.setEnabled(true);
mostCurrent._panelmanual.setVisible(false);
mostCurrent._paneldim.setVisible(false);
mostCurrent._panelsetup.setVisible(true);
currentPage = "Setup";
 };
return "";
}
public static String  _btn_manual_click() throws Exception{
// "Manual Setup" on the setup page opens the manual-add panel (Back and Cancel return to Setup).
// With an IR blaster (CheckIR), Manual Setup first offers to add IR-controlled receivers.
if (_hasirblaster && anywheresoftware.b4a.keywords.Common.Msgbox2("Add a receiver using IR?","","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_addanotherreceiver();
return "";
};
// "ManualAdd" makes Back return to Setup.
currentPage = "ManualAdd";
mostCurrent._paneldim.setVisible(true);
mostCurrent._panelmanual.setVisible(true);
mostCurrent._txtaddip.RequestFocus();
return "";
}
public static String  _lbl_control_click() throws Exception{
// The status label reads "No receiver selected!  Press here to choose."
_showdevicechooser((int) (-1));
return "";
}
}
