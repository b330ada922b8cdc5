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

/**
 * Android activity that also implements B4AActivity. Static fields belong to the process and keep
 * their values when the activity is recreated, as on rotation; instance fields start over with
 * each new main object.
 */
public class main extends Activity implements B4AActivity{

    /**
     * Compile-time constants, inlined wherever they are read, so changing either one needs a
     * rebuild of every class that reads it.
     */
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    /**
     * Starts true once per process. Being static, a new activity instance sees whatever value an
     * earlier instance left here.
     */
    static boolean isFirst = true;
    static boolean afterFirstLayout;
    /**
     * Static and private, so its value lasts for the life of the process and only this class can
     * change it.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Held through a WeakReference, so this static slot alone does not keep an earlier activity
     * from being garbage collected.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    ArrayList<B4AMenuItem> menuItems;

    /**
     * Boxed Boolean rather than boolean, so null is a third state apart from true and false.
     * Unboxing it while null throws NullPointerException.
     */
    private Boolean onKeySubExist = null;

    private Boolean onKeyUpSubExist = null;

    /**
     * Strong static reference to a main instance. It stays reachable until this field is
     * overwritten or cleared.
     */
    public static main mostCurrent;

    // Process globals
    public static boolean _setupcomplete = false;
    /**
     * Process globals are static and shared by every instance. String fields start empty rather
     * than null.
     */
    public static String _receiverip = "";
    /**
     * Collection and object fields start null. Each must be assigned before any member is called
     * on it, or a NullPointerException follows.
     */
    public static List _receiverlist = null;
    public static List _receivernames = null;
    public static List _macrolist = null;
    public static List _favchannellist = null;
    public static int _receivercount = 0;
    public static String _clientaddr = "";
    public static List _scanresults = null;
    public static List _iplist = null;
    public static String _subnetprefix = "";
    public static HttpClientWrapper _httpclient = null;
    public static int _scanindex = 0;
    public static long _lastrequesttime = 0L;
    public static boolean _scanning = false;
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
    public static String _macrokeys = "";
    public static String _lastkey = "";
    public static String _lastresponse = "";
    public static String _settingsfile = "";
    public static boolean _tuneinprogress = false;
    public static Timer _timer_gettuned = null;
    public static Timer _timer_gettuned2 = null;
    public static Timer _timer_scan = null;
    public static Timer _timer_status = null;
    public static Timer _timer_keyrepeat = null;
    public static Timer _timer_irtap = null;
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
    /**
     * Layout sizes start at 0. Integer division by any of them before it is set throws
     * ArithmeticException.
     */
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
     * Activity globals are instance fields. They are null until assigned, and each new activity
     * instance starts with them null again.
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
}
