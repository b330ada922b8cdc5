/*
 * Process-wide static state and helpers for the remote: record types for receivers, favourites,
 * macros, custom views and power status; the settings fields; and functions for persistence,
 * sending commands, notifications, free/pro checks and dialogs. _process_globals must run first,
 * because it creates the lists, the log writer, the server socket, the lgcir handler and the
 * timer. _loadprefs then overwrites the defaults from statemanager and reads the three
 * tab-separated data files once per process. _savedata writes those files back and then calls
 * _saveprefs. A command flows from _send_command through _tvkey to either _sendircommand or
 * _keyurl/_requesturl, and _commanddone marks when the command has been handed on.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class common {
private static common mostCurrent = new common();
/**
 * Always throws, so no caller can get an instance object for this module.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
/**
 * Receiver record. Initialize sets aID to "0", the same value _keyurl and _tunechannel treat as
 * having no client address.
 */
public static class _dtvstb{
public boolean IsInitialized;
public String aFriendlyName = "";
public String aIP = "";
public String aID = "";
public int aGenieClientIRPower;
public void Initialize() {
IsInitialized = true;
aFriendlyName = "";
aIP = "";
aID = "0";
aGenieClientIRPower = 0;
}
}
public static class _favorite{
public boolean IsInitialized;
public String aName = "";
public String aChannel = "";
public void Initialize() {
IsInitialized = true;
aName = "";
aChannel = "";
}
}
public static class _macro{
public boolean IsInitialized;
public String aName = "";
public String aCommand = "";
public void Initialize() {
IsInitialized = true;
aName = "";
aCommand = "";
}
}
/**
 * Initialize only sets the flag; every position, size and percent field keeps the Java default of
 * 0 or false.
 */
public static class _customremoteview{
public boolean IsInitialized;
public String aViewName = "";
public String aViewTag = "";
public int aViewStyle;
public String aViewText = "";
public boolean aViewVisible;
public int aViewLeft;
public int aViewTop;
public int aViewWidth;
public int aViewHeight;
public long aViewLeftPercent;
public long aViewTopPercent;
public long aViewWidthPercent;
public long aViewHeightPercent;
public void Initialize() {
IsInitialized = true;
}
}
// Selected receiver
public static String _devicename = "";
public static String _genieclientname = "";
public static String _genieclientpin = "0";
public static int _genieclientirpower = 0;
public static int _irmode = 0;
public static _dtvstb _currentstb = null;
/**
 * _process_globals resets this to -1. _tunechannel sets it to the chosen position in _receivers.
 */
public static int _selectedindex = 0;
public static int _receiverindex = 0;
public static String _targetname = "";
public static String _targetip = "";
public static String _targetid = "";
public static int _targetirpower = 0;
public static int _irdevice = 0;
public static List _receivers = null;
public static List _macrolist2 = null;
public static List _favoritelist = null;
public static List _paramitems = null;
public static List _resultitems = null;
public static List _scanips = null;
public static List _scanresults = null;
public static List _customportraitviews = null;
public static List _customlandscapeviews = null;
// Free/pro: the free build; only _checkproversioninstalled may change it
public static boolean _isfreeversion = true;
public static boolean _ignorefreeprocheck = false;
public static boolean _backupenabled = false;
public static boolean _shortcutaddoninstalled = false;
public static boolean installMatches = false;
public static String _apptitle = "";
public static String _appinfo = "";
public static int _apilevel = 0;
public static String _productname = "";
public static String _prefsname = "";
public static String _themename = "";
// Settings (Options)
public static int _vibrateduration = 0;
public static int _macromajordelay = 0;
public static int _macrominordelay = 0;
public static boolean _keepawake = false;
public static boolean _hidenoaddonv = false;
public static boolean _onnowaggressive = false;
public static boolean _killonexit = false;
public static boolean _nowificheck = false;
public static boolean _iswififallback = false;
public static boolean _discoveryactive = false;
public static boolean _notificationicon = false;
public static boolean _onnownotification = false;
public static int _notificationupdatefrequency = 0;
public static boolean _showquickcmd = false;
public static int _keepmacrolistopen = 0;
public static boolean _keepmacrolistopenflag = false;
public static int _keepfavlistopen = 0;
public static int _keepguideopen = 0;
public static int _rgyblabels = 0;
public static boolean _onnowminiguide = false;
public static boolean _miniguidecurrentreceiveronly = false;
public static boolean _voicecontrol = false;
public static int _orientation = 0;
public static int _powerbuttonoption = 0;
public static String _miniguidesource = "";
public static String _lastcommand = "";
public static String _quickcommands = "";
public static int numRuns = 0;
public static int _remotestyle = 0;
public static int _startupscreen = 0;
public static int lastRemote = 0;
public static int _layoutmode = 0;
public static boolean _customremote = false;
public static boolean _autorefresh = false;
public static boolean _autostatus = false;
public static boolean _feedbackenabled = false;
public static boolean _hapticfeedback = false;
public static boolean _keepscreenon = false;
public static boolean _limitedmode = false;
public static boolean _runinbackground = false;
public static boolean _externallaunch = false;
public static boolean _hasbeensetup = false;
public static boolean _favoritesloaded = false;
public static boolean _listsloaded = false;
// Logging
public static boolean _logenabled = false;
public static boolean _debugmode = false;
public static boolean _verboselogging = false;
public static boolean _logtofile = false;
public static boolean _scanlogopened = false;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _logwriter = null;
// Network
public static String _deviceip = "";
public static boolean _wifidetected = false;
public static boolean _wificheckdisabled = false;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket1 = null;
public static int _scandelay = 0;
public static int _scantimeout = 0;
public static int _httptimeoutms = 0;
public static int _tapinterval = 0;
public static int _tapjobtimeout = 0;
public static boolean _tapinprogress = false;
public static boolean _httpretryenabled = false;
public static boolean _httppaused = false;
public static boolean _serverrunning = false;
public static boolean _isconnected = false;
public static boolean _connected = false;
public static boolean _sendingcommand = false;
public static boolean _powerstateknown = false;
public static String _powerstatejobtag = "";
public static String _versionjobtag = "";
public static boolean _noresponse = false;
public static int errorCount = 0;
public static boolean receiverAsleep = false;
public static boolean wakeOnSendEnabled = false;
public static boolean autoDiscovery = false;
// IR
public static boolean _commanddone = false;
public static boolean _tvlink = false;
public static int _commandwait = 0;
public static int _irblastertype = 0;
public static lgcir _lgirhandler = null;
// App state
public static boolean _foregroundmode = false;
public static boolean _appstarted = false;
public static boolean _appinforeground = false;
public static boolean _inforeground = false;
public static boolean _ispaused = false;
public static boolean _exiting = false;
public static String _currentactivity = "";
public static String _currentpage = "";
public static String _statustext = "";
public static String _progressmessage = "";
public static boolean _textentrymode = false;
public static boolean _macroqueueactive = false;
public static boolean _dimmedmode = false;
public static boolean _overlayvisible = false;
public static boolean _toggleactive = false;
public static boolean notesClosed = false;
public static boolean skipNextVibrate = false;
public static int menuButtonLeft = 0;
public static int _versionfailures = 0;
public static int _designerorientation = 0;
public static int _pendingtaskid = 0;
public static String _cconmacro = "";
public static String _ccoffmacro = "";
public static boolean _easteregg = false;
public static boolean _easteregshowed = false;
public static boolean _easteregg_shown = false;
public static int _easteregg_found = 0;
public static boolean _skipmacronamecheck = false;
// Notification
public static String _lastnotifiedtitle = "";
public static String _lastnotifiedtext = "";
public static String _lastnotifiedsubtext = "";
public static String _lastnotifiedinfo = "";
public static String _lastnotifiedbigtext = "";
public static anywheresoftware.b4a.objects.Timer _timer_resumeonnowservice = null;
public static String _settingsfile = "";
public static String _schedulerpackage = "";

/**
 * These assignments are the defaults that _loadprefs falls back on, because it passes each field's
 * current value as the default for a missing key. _selectedindex and _layoutmode start at -1
 * rather than 0.
 */
public static String _process_globals() throws Exception{
_devicename = "";
_genieclientname = "";
_genieclientpin = "0";
_genieclientirpower = 0;
_irmode = 0;
_selectedindex = -1;
_receivers = new List();
_receivers.Initialize();
_macrolist2 = new List();
_macrolist2.Initialize();
_favoritelist = new List();
_favoritelist.Initialize();
_paramitems = new List();
_paramitems.Initialize();
_resultitems = new List();
_resultitems.Initialize();
_scanips = new List();
_scanips.Initialize();
_scanresults = new List();
_scanresults.Initialize();
_customportraitviews = new List();
_customportraitviews.Initialize();
_customlandscapeviews = new List();
_customlandscapeviews.Initialize();
_isfreeversion = true;
_listsloaded = false;
_apptitle = "Remote";
_apilevel = android.os.Build.VERSION.SDK_INT;
// With a failed package lookup, this gives "Version ? (API n)", where n is the running SDK level.
_appinfo = "Version " + _getversionname() + " (API " + BA.NumberToString(_apilevel) + ")";
_vibrateduration = 40;
_macromajordelay = 2500;
_macrominordelay = 1800;
_notificationupdatefrequency = 30;
_miniguidesource = "";
_quickcommands = "guide exit";
_keepmacrolistopen = 1;
_keepfavlistopen = 1;
_powerbuttonoption = 0;
_layoutmode = -1;
_autostatus = true;
_scandelay = 50;
_scantimeout = 3000;
_httptimeoutms = 5000;
_tapinterval = 250;
_tapjobtimeout = 5000;
_commandwait = 300;
_cconmacro = "exit info right right select exit";
_ccoffmacro = "exit info right right select exit";
_settingsfile = "settings.txt";
_logwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_serversocket1 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_lgirhandler = new lgcir();
_timer_resumeonnowservice = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String _getversionname() throws Exception{
try {
// Any failure in the lookup is caught, and "?" is returned.
return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
} catch (Exception e) {
return "?";
}
}
// ---- logging ----
public static String _logmessage(BA _ba,String _msg) throws Exception{
Common.Log(_msg);
// The message always goes to the system log; it is also written to the file only when _logtofile
// is set.
if (_logtofile) { _writelog(_ba,_msg);};
return "";
}
public static String _writelog(BA _ba,String _msg) throws Exception{
// Scan log in DirRootExternal, opened on first use.
if (_scanlogopened==false) {
try {
// The file is opened in append mode, so earlier scan logs are kept. If opening fails,
// _scanlogopened stays false, this message is dropped, and the next call tries again.
_logwriter.Initialize(Common.File.OpenOutput(Common.File.getDirRootExternal(),"scanlog.txt",true).getObject());
_scanlogopened = true;
} catch (Exception e) {
Common.Log("Scan log not available: "+e.toString());
return "";
}
};
_logwriter.WriteLine(anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow())+" "+_msg);
// Flushing after each line means every entry reaches the file at once, rather than waiting for a
// close.
_logwriter.Flush();
return "";
}
public static String _vibrate(BA _ba,int _ms) throws Exception{
// One pending skip swallows exactly one call, even a call whose duration is 0.
if (skipNextVibrate) { skipNextVibrate = false; return "";};
if (_ms>0) {
anywheresoftware.b4a.phone.Phone.Vibrate(_ba,(long) _ms);};
return "";
}
public static String _playfeedback(BA _ba,int _kind) throws Exception{
// The duration grows with the kind: kind 4 vibrates for 20 ms, and kind 0 or less never vibrates.
if (_feedbackenabled) { _vibrate(_ba,_kind*5);};
return "";
}
// ---- settings ----
public static String _setsetting(BA _ba,String _key,Object _value) throws Exception{
// Values are stored as text, so booleans become "true"/"false" and ints their decimal form, which
// _getbool and _getint read back.
statemanager._setsetting(_ba,_key,BA.ObjectToString(_value));
return "";
}
public static int _getint(BA _ba,String _key,int _default) throws Exception{
// The value is parsed as a double and truncated, so "40" and "40.0" both give 40. A stored value
// that is not numeric throws NumberFormatException.
return (int)(Double.parseDouble(statemanager._loadstring(_ba,_key,BA.NumberToString(_default))));
}
public static boolean _getbool(BA _ba,String _key,boolean _default) throws Exception{
return BA.ObjectToBoolean(statemanager._loadstring(_ba,_key,BA.ObjectToString(_default)));
}
public static String _loadprefs(BA _ba,String _unused) throws Exception{
// Settings from the settings file, then the receivers, favourites and macros files.
_prefsname = _settingsfile;
_vibrateduration = _getint(_ba,"VibrateDuration",_vibrateduration);
_macromajordelay = _getint(_ba,"MacroMajorDelay",_macromajordelay);
_macrominordelay = _getint(_ba,"MacroMinorDelay",_macrominordelay);
_keepawake = _getbool(_ba,"KeepAwake",_keepawake);
_hidenoaddonv = _getbool(_ba,"EnableVolButtons",_hidenoaddonv);
_onnowaggressive = _getbool(_ba,"OnNowAggressive",_onnowaggressive);
_killonexit = _getbool(_ba,"ForceClose",_killonexit);
_nowificheck = _getbool(_ba,"NoWifiCheck",_nowificheck);
_iswififallback = _getbool(_ba,"WifiFallback",_iswififallback);
_notificationicon = _getbool(_ba,"ShowIcon",_notificationicon);
_onnownotification = _getbool(_ba,"ShowOnNow",_onnownotification);
_notificationupdatefrequency = _getint(_ba,"OnNowFrequency",_notificationupdatefrequency);
_showquickcmd = _getbool(_ba,"ShowQuickCmd",_showquickcmd);
_keepmacrolistopen = _getint(_ba,"KeepMacroListOpen",_keepmacrolistopen);
_keepfavlistopen = _getint(_ba,"KeepFavListOpen",_keepfavlistopen);
_keepguideopen = _getint(_ba,"KeepGuideOpen",_keepguideopen);
_rgyblabels = _getint(_ba,"RGYBLabels",_rgyblabels);
_onnowminiguide = _getbool(_ba,"OnNowMiniGuide",_onnowminiguide);
_miniguidecurrentreceiveronly = _getbool(_ba,"MiniGuideSelectedSTB",_miniguidecurrentreceiveronly);
_voicecontrol = _getbool(_ba,"VoiceControl",_voicecontrol);
_orientation = _getint(_ba,"Orientation",_orientation);
_powerbuttonoption = _getint(_ba,"PowerButtonOption",_powerbuttonoption);
// Unlike the other keys, this default is a fixed string rather than the field's current value.
_miniguidesource = statemanager._loadstring(_ba,"MiniGuideSource","0.0.0.0");
_quickcommands = statemanager._loadstring(_ba,"QuickCommand",_quickcommands);
_schedulerpackage = statemanager._loadstring(_ba,"SchedulerPackage",_schedulerpackage);
numRuns = _getint(_ba,"NumRuns",numRuns);
_remotestyle = _getint(_ba,"cRemote",_remotestyle);
_layoutmode = _getint(_ba,"LayoutMode",_layoutmode);
_startupscreen = _getint(_ba,"StartupScreen",_startupscreen);
_customremote = _getbool(_ba,"CustomRemote",_customremote);
_autostatus = _getbool(_ba,"AutoStatus",_autostatus);
_logenabled = _getbool(_ba,"LogEnabled",_logenabled);
_devicename = statemanager._loadstring(_ba,"DeviceName",_devicename);
_genieclientname = statemanager._loadstring(_ba,"GenieClientName",_genieclientname);
_genieclientpin = statemanager._loadstring(_ba,"GenieClientPin",_genieclientpin);
_genieclientirpower = _getint(_ba,"GenieClientIRPower",_genieclientirpower);
_irmode = _getint(_ba,"IRMode",_irmode);
// The lists are read once per process; after that the lists in memory are the ones saved.
if (_listsloaded) { return "";};
_receivers.Clear();
for (String _line : _readlines("receivers.txt")) {
// The limit -1 keeps trailing empty fields, so a line that ends in a tab still counts its last
// empty field. A line "Den<TAB>host<TAB>0<TAB>0" yields receiver Den with ID "0" and IR power 0.
String[] _f = _line.split("\t",-1);
if (_f.length<4) { continue;};
_dtvstb _r = new _dtvstb();
_r.Initialize();
_r.aFriendlyName = _f[0];
_r.aIP = _f[1];
_r.aID = _f[2];
// The fourth field must be numeric, or loading throws, and the receivers after this line are not
// added.
_r.aGenieClientIRPower = (int)(Double.parseDouble(_f[3]));
_receivers.Add((Object)(_r));
}
_favoritelist.Clear();
for (String _line : _readlines("favorites.txt")) {
String[] _f = _line.split("\t",-1);
// Favourite and macro lines need only name and value; shorter lines are skipped silently.
if (_f.length<2) { continue;};
_favorite _fv = new _favorite();
_fv.Initialize();
_fv.aName = _f[0];
_fv.aChannel = _f[1];
_favoritelist.Add((Object)(_fv));
}
_macrolist2.Clear();
for (String _line : _readlines("macros.txt")) {
String[] _f = _line.split("\t",-1);
if (_f.length<2) { continue;};
_macro _m = new _macro();
_m.Initialize();
_m.aName = _f[0];
_m.aCommand = _f[1];
_macrolist2.Add((Object)(_m));
}
// Being set up means at least one receiver line was parsed.
_hasbeensetup = _receivers.getSize()>0;
_listsloaded = true;
return "";
}
public static String _saveprefs(BA _ba,String _unused) throws Exception{
_setsetting(_ba,"VibrateDuration",_vibrateduration);
_setsetting(_ba,"MacroMajorDelay",_macromajordelay);
_setsetting(_ba,"MacroMinorDelay",_macrominordelay);
_setsetting(_ba,"KeepAwake",_keepawake);
_setsetting(_ba,"EnableVolButtons",_hidenoaddonv);
_setsetting(_ba,"OnNowAggressive",_onnowaggressive);
_setsetting(_ba,"ForceClose",_killonexit);
_setsetting(_ba,"NoWifiCheck",_nowificheck);
_setsetting(_ba,"WifiFallback",_iswififallback);
_setsetting(_ba,"ShowIcon",_notificationicon);
_setsetting(_ba,"ShowOnNow",_onnownotification);
_setsetting(_ba,"OnNowFrequency",_notificationupdatefrequency);
_setsetting(_ba,"ShowQuickCmd",_showquickcmd);
_setsetting(_ba,"KeepMacroListOpen",_keepmacrolistopen);
_setsetting(_ba,"KeepFavListOpen",_keepfavlistopen);
_setsetting(_ba,"KeepGuideOpen",_keepguideopen);
_setsetting(_ba,"RGYBLabels",_rgyblabels);
_setsetting(_ba,"OnNowMiniGuide",_onnowminiguide);
_setsetting(_ba,"MiniGuideSelectedSTB",_miniguidecurrentreceiveronly);
_setsetting(_ba,"VoiceControl",_voicecontrol);
_setsetting(_ba,"Orientation",_orientation);
_setsetting(_ba,"PowerButtonOption",_powerbuttonoption);
_setsetting(_ba,"MiniGuideSource",_miniguidesource);
_setsetting(_ba,"QuickCommand",_quickcommands);
_setsetting(_ba,"NumRuns",numRuns);
_setsetting(_ba,"cRemote",_remotestyle);
_setsetting(_ba,"LayoutMode",_layoutmode);
_setsetting(_ba,"StartupScreen",_startupscreen);
_setsetting(_ba,"CustomRemote",_customremote);
_setsetting(_ba,"AutoStatus",_autostatus);
_setsetting(_ba,"LogEnabled",_logenabled);
_setsetting(_ba,"DeviceName",_devicename);
_setsetting(_ba,"GenieClientName",_genieclientname);
_setsetting(_ba,"GenieClientPin",_genieclientpin);
_setsetting(_ba,"GenieClientIRPower",_genieclientirpower);
_setsetting(_ba,"IRMode",_irmode);
// The keys above only update statemanager's values; this call persists them, so it must stay last.
statemanager._savesettings(_ba);
return "";
}
public static String _savedata(BA _ba,String _unused) throws Exception{
// Receivers, favourites and macros: one record per line, fields separated by tabs.
StringBuilder _sb = new StringBuilder();
for (int _i = 0; _i < _receivers.getSize(); _i++) {
_dtvstb _r = (_dtvstb)(_receivers.Get(_i));
// Each text field goes through _clean, so a tab or newline typed into a name can't split a record
// when _loadprefs reads it back.
_sb.append(_clean(_r.aFriendlyName)).append("\t").append(_clean(_r.aIP)).append("\t").append(_clean(_r.aID)).append("\t").append(_r.aGenieClientIRPower).append("\n");
}
_writetext("receivers.txt",_sb.toString());
_sb = new StringBuilder();
for (int _i = 0; _i < _favoritelist.getSize(); _i++) {
_favorite _fv = (_favorite)(_favoritelist.Get(_i));
_sb.append(_clean(_fv.aName)).append("\t").append(_clean(_fv.aChannel)).append("\n");
}
_writetext("favorites.txt",_sb.toString());
_sb = new StringBuilder();
for (int _i = 0; _i < _macrolist2.getSize(); _i++) {
_macro _m = (_macro)(_macrolist2.Get(_i));
_sb.append(_clean(_m.aName)).append("\t").append(_clean(_m.aCommand)).append("\n");
}
// Each file is rewritten whole, and the settings are saved after the three data files.
_writetext("macros.txt",_sb.toString());
_saveprefs(_ba,"");
return "";
}
public static String _clean(String _s) {
// Null becomes the empty string; tabs and newlines become spaces, e.g. "A\tB" is saved as "A B".
return _s == null ? "" : _s.replace("\t"," ").replace("\n"," ");
}
public static String _writetext(String _file,String _text) throws Exception{
// Append is false, so the file is replaced rather than extended.
java.io.OutputStream _out = Common.File.OpenOutput(Common.File.getDirInternal(),_file,false).getObject();
_out.write(_text.getBytes("UTF-8"));
_out.close();
return "";
}
public static String[] _readlines(String _file) throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),_file)==false) { return new String[0];};
String _text = Common.File.ReadString(Common.File.getDirInternal(),_file);
// A missing or empty file gives no lines. Java's split drops trailing empty strings, so the final
// newline written by _savedata adds no blank record.
return _text.length()==0 ? new String[0] : _text.split("\n");
}
public static String _applysettings(BA _ba) throws Exception{
// Orientation: 0 = sensor, 1 = portrait, 2 = landscape.
if (main.mostCurrent != null) {
// The setting is mapped to Phone.SetScreenOrientation's values: 1 stays 1, 2 becomes 0, and any
// other value becomes -1.
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(main.mostCurrent.activityBA,_orientation==1 ? 1 : (_orientation==2 ? 0 : -1));
if (_keepawake) { main.mostCurrent.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);} else { main.mostCurrent.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);};
};
// The notification service runs only when ShowOnNow is on and a receiver name is set; any other
// case stops it.
if (_onnownotification && _devicename.equals("")==false) { _startnotificationservice(_ba);} else { _stopnotificationservice(_ba);};
if (_voicecontrol) { Common.StartService(_ba,(Object)(vrservice.getObject()));} else { Common.StopService(_ba,(Object)(vrservice.getObject()));};
return "";
}
// ---- receivers ----
public static _dtvstb _lookupstb(BA _ba,String _name) throws Exception{
for (int _i = 0; _i < _receivers.getSize(); _i++) {
_dtvstb _r = (_dtvstb)(_receivers.Get(_i));
// The first exact, case-sensitive name match wins. With no match, a fresh record is returned that
// has not been through Initialize.
if (_r.aFriendlyName.equals(_name)) { return _r;};
}
return new _dtvstb();
}
public static boolean _istvlinked(BA _ba,String _hostpin) throws Exception{
// Per-receiver TV link: whether the TV codes (power, volume, input) go along through this receiver.
return _getbool(_ba,"TVLink:"+_hostpin,true);
}
public static String _keyurl(String _key) throws Exception{
String _url = "http://"+_genieclientname+":8080/remote/processKey?key="+_key;
if (_genieclientpin.equals("0")==false && _genieclientpin.equals("")==false) { _url = _url+"&clientAddr="+_genieclientpin;};
return _url;
}
public static String _requesturl(BA _ba,String _url) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(_ba,"JobRequestUrl",httputilsservice.getObject());
// The method returns without waiting for a response.
_job._download(_url);
// The timeout is set on the request object that _getrequest returns, so this line must follow
// _download.
_job._getrequest().setTimeout(_httptimeoutms);
if (_logenabled) { _logmessage(_ba,"Request: "+_url);};
return "";
}
// TV code table of the AVR buttons, quick actions and macros
public static String _tvkey(String _code) throws Exception{
switch (BA.switchObjectToInt(_code,"1","2","3","4","5","6","7","8","9")) {
case 0: return "tvpower";
case 1: return "tvpoweron";
case 2: return "tvpoweroff";
case 3: return "volup";
case 4: return "voldn";
case 5: return "mute";
case 6: return "muteon";
case 7: return "muteoff";
case 8: return "input";
}
// Any other code passes through unchanged: "4" becomes "volup", while "guide" stays "guide".
return _code;
}
public static String _send_command(BA _ba,String _tag) throws Exception{
// "tag" or "tag*n" (n repeats)
int _times = 1;
if (_tag.contains("*")) {
// "volup*3" gives three repeats of "volup". Text after "*" that is not numeric throws before
// anything is sent.
_times = (int)(Double.parseDouble(_tag.substring(_tag.indexOf("*")+1)));
_tag = _tag.substring(0,_tag.indexOf("*"));
};
// _commanddone tells waiting callers that the command has been handed on.
if (_devicename.equals("")) { Common.ToastMessageShow("No receiver selected!",true); _commanddone = true; return "";};
String _key = _tvkey(_tag);
if (_irmode!=0) {
// The IR path sets _commanddone itself, at the start and at the end of the send.
_sendircommand(_ba,_key,_times,_irmode);
} else {
for (int _i = 1; _i <= _times; _i++) {
// Each repeat fires its own request immediately, without waiting for the one before.
_requesturl(_ba,_keyurl(_key));
}
_commanddone = true;
};
return "";
}
public static String _sendkeycode(BA _ba,int _code) throws Exception{
main.sendKey(BA.NumberToString(_code));
return "";
}
public static boolean _sendpowercommand(BA _ba,String _key) throws Exception{
// Client receivers have no power of their own: only an IR power code can switch them.
if (_genieclientpin.equals("0")==false && _genieclientirpower>0) {
// The client's IR power value is passed as the IR type, so it selects the code set or the value
// 101 that _sendircommand handles.
_sendircommand(_ba,_key,1,_genieclientirpower);
return true;
};
// false means the power key could not be sent: a client pin is set but there is no IR power code.
if (_genieclientpin.equals("0")==false) { return false;};
_requesturl(_ba,_keyurl(_key));
return true;
}
public static String _tunechannel(BA _ba,String _name,String _host,String _pin,String _channel) throws Exception{
// Tunes on the chosen receiver; NEGATIVE offers to switch control to it (fields below).
int _idx = -1;
// With one receiver or none there is no dialog, the host and pin passed in are used, and the
// result is POSITIVE.
if (_receivers.getSize()>1) {
List _names = new List();
_names.Initialize();
for (int _i = 0; _i < _receivers.getSize(); _i++) {
_names.Add((Object)(((_dtvstb)(_receivers.Get(_i))).aFriendlyName));
if (((_dtvstb)(_receivers.Get(_i))).aFriendlyName.equals(_name)) { _idx = _i;};
}
int _sel = Common.InputList(_names,"Tune on which receiver?",_idx,_ba);
// Cancel returns the CANCEL response as text before anything is tuned.
if (_sel<0) { return BA.NumberToString(Common.DialogResponse.CANCEL);};
_dtvstb _r = (_dtvstb)(_receivers.Get(_sel));
_targetname = _r.aFriendlyName;
_targetip = _r.aIP;
_targetid = _r.aID;
_targetirpower = _r.aGenieClientIRPower;
// The chosen receiver replaces the host and pin passed in, and the target fields record it for
// later use.
_host = _r.aIP;
_pin = _r.aID;
_selectedindex = _sel;
// _idx stays -1 only when the chosen receiver is the one named. Any other pick keeps its index, so
// NEGATIVE is returned.
_idx = (_r.aFriendlyName.equals(_name)) ? -1 : _sel;
};
String _major = _channel;
String _minor = "65535";
// "7.2" splits into major 7 and minor 2. "7" keeps minor "65535", so main.tuneChannel then gets
// only "7".
if (_channel.contains(".")) { _major = _channel.substring(0,_channel.indexOf(".")); _minor = _channel.substring(_channel.indexOf(".")+1);};
// The local path is taken for any host starting with "ir" in any case, or for the selected
// receiver's own name and pin.
if (_host.toLowerCase().startsWith("ir") || (_host.equals(_genieclientname) && _pin.equals(_genieclientpin))) {
// main's tuneChannel tunes the selected receiver: over IR it keys in the digits (a dash before the
// minor part) and enter, over the network it asks /tv/tune
main.tuneChannel(_minor.equals("65535") ? _major : _major+"."+_minor);
} else {
String _url = "http://"+_host+":8080/tv/tune?major="+_major+"&minor="+_minor;
if (_pin.equals("0")==false && _pin.equals("")==false) { _url = _url+"&clientAddr="+_pin;};
_requesturl(_ba,_url);
};
return BA.NumberToString(_idx==-1 ? Common.DialogResponse.POSITIVE : Common.DialogResponse.NEGATIVE);
}
public static String _chartocommand(BA _ba,String _ch) throws Exception{
// One receiver key per character of the search text; "" = skip
if (_ch.equals(" ")) { return "space";};
if (_ch.equals("-")) { return "dash";};
// A single letter or digit is lowercased ("A" becomes "a"); punctuation and longer strings give
// "", which callers skip.
if (_ch.length()==1 && Character.isLetterOrDigit(_ch.charAt(0))) { return _ch.toLowerCase();};
return "";
}
public static String _tokeypadsequence(BA _ba,String _tag) throws Exception{
// A keypad tag as tap keys (one character per key): digits as they are, "d" = dash, "b" = left
// (delete); letters by multi-tap on the digit keys, space = 0.
if (_tag.equals("-")) { return "d";};
if (_tag.equals("DEL")) { return "b";};
if (_tag.equals(" ")) { return "0";};
String[] _pads = new String[]{"2ABC","3DEF","4GHI","5JKL","6MNO","7PQRS","8TUV","9WXYZ"};
for (String _pad : _pads) {
// The letter's position after the pad's digit is the number of presses, e.g. "C" in "2ABC" is at
// 3, giving "222". A digit sits at position 0, so it is not expanded.
int _pos = _pad.indexOf(_tag.toUpperCase());
if (_tag.length()==1 && _pos>0) {
StringBuilder _sb = new StringBuilder();
for (int _i = 1; _i <= _pos; _i++) { _sb.append(_pad.charAt(0));}
return _sb.toString();
};
}
// Digits, "1", and multi-character tags such as "OK" come back unchanged.
return _tag;
}
public static String _showsubmenu(BA _ba,int _menu) throws Exception{
List _items = new List();
_items.Initialize();
String[] _codes;
// Menu 0 offers captions; any other value offers the replay and slow-motion pair.
if (_menu==0) {
_items.Add((Object)("Closed Captions ON"));
_items.Add((Object)("Closed Captions OFF"));
_codes = new String[]{"100","101"};
} else {
_items.Add((Object)("Replay"));
_items.Add((Object)("Slow Motion"));
_codes = new String[]{"6","102"};
};
int _sel = Common.InputList(_items,"Choose",-1,_ba);
// The chosen index picks the code at the same position. A cancel gives a negative index and sends
// nothing.
if (_sel>=0) { main.sendKey(_codes[_sel]);};
return "";
}
public static String _refreshstatus(BA _ba,String _unused) throws Exception{
// Ask main for the power state a moment after a power key
if (Common.IsPaused(_ba,main.getObject())==false) { main._timerpowerstatecheck.setEnabled(true);};
return "";
}
public static String _startrefresh(BA _ba,boolean _start) throws Exception{
_autorefresh = _start;
if (_start) { _refreshstatus(_ba,"1");};
return "";
}
public static String _setstatustext(BA _ba,String _text) throws Exception{
_statustext = _text;
return "";
}
public static String stopScan(BA _ba,boolean _quiet) throws Exception{
// Ends a running network scan: the finished count jumps to the number of hosts.
_discoveryactive = false;
// Only an unfinished scan job is affected. Setting the finished count to the task count makes the
// scan appear complete.
if (httputils._job.equals("JobScanNetwork") && httputils._complete==false) {
httputilsservice._finishedtasks = httputils._tasks.getSize();
if (_quiet==false) { Common.ToastMessageShow("Scan stopped.",false);};
};
return "";
}
public static String wakeReceiver(BA _ba) throws Exception{
receiverAsleep = false;
// IR mode 0 means the network path; any other value is used as the IR type for the send.
if (_irmode!=0) { _sendircommand(_ba,"poweron",1,_irmode);} else { _requesturl(_ba,_keyurl("poweron"));};
return "";
}
// ---- IR ----
public static int _detectirblaster(BA _ba) throws Exception{
// 4 = LG's IR (its QuickRemote app, which lgcir drives), 1 = Android's built-in blaster, 0 = none
try { BA.applicationContext.getPackageManager().getPackageInfo("com.lge.qremote",0); return 4;} catch (android.content.pm.PackageManager.NameNotFoundException e) {};
// Without the consumer-IR feature, the service is not queried.
if (!BA.applicationContext.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_CONSUMER_IR)) { return 0;};
android.hardware.ConsumerIrManager _ir = (android.hardware.ConsumerIrManager) BA.applicationContext.getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
if (_ir != null && _ir.hasIrEmitter()) { return 1;};
return 0;
}
/**
 * A key's position in this array is the command byte sent, so inserting or reordering entries
 * changes the codes emitted. "power" is 0 and "guide" is 12.
 */
public static String[] _irkeys = new String[]{"power","poweron","poweroff","format","pause","rew","replay","stop","advance","ffwd","record","play","guide","active","list","exit","back","menu","info","up","down","left","right","select","red","green","yellow","blue","chanup","chandown","prev","0","1","2","3","4","5","6","7","8","9","dash","enter","volup","voldn","mute","input","tvpower","tvpoweron","tvpoweroff","muteon","muteoff","slow"};
public static String _sendircommand(BA _ba,String _key,int _times,int _irtype) throws Exception{
// NEC frames: address = IR code set, command = key index; 101 = LG IR through lgcir
_commanddone = false;
// Keys are matched without regard to case; an unknown key sends nothing but still sets
// _commanddone.
int _code = java.util.Arrays.asList(_irkeys).indexOf(_key.toLowerCase());
if (_code<0) { if (_logenabled) { _logmessage(_ba,"IR: unknown key "+_key);}; _commanddone = true; return "";};
for (int _t = 1; _t <= _times; _t++) {
if (_irtype==101) {
if (_lgirhandler.IsInitialized()==false) { _lgirhandler._initialize(_ba); _lgirhandler._initir();};
// The pin is parsed as a number here, so a pin that is not numeric throws on this path.
int _device = (int)(Double.parseDouble(_genieclientpin));
Object _lgcode = _lgirhandler._getkeymap(_device).Get((Object)(_key.toLowerCase()));
// A key missing from the LG key map stops all remaining repeats.
if (_lgcode == null) { break;};
_lgirhandler._sendkey(_device,BA.ObjectToString(_lgcode),0);
} else {
android.hardware.ConsumerIrManager _ir = _detectirblaster(_ba)==0 ? null : (android.hardware.ConsumerIrManager) BA.applicationContext.getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
// A missing emitter shows a toast and stops the remaining repeats, and the method still ends with
// _commanddone set.
if (_ir == null || !_ir.hasIrEmitter()) { Common.ToastMessageShow("IR Required!",false); break;};
// The 67 entries are 2 leader entries, 32 bits of 2 entries each, and a final mark.
// ConsumerIrManager takes alternating on and off times in microseconds.
int[] _pattern = new int[67];
_pattern[0] = 9000;
_pattern[1] = 4500;
// The frame holds the address byte, its inverse, the command and its inverse. IR type 1 with
// "guide" (12) gives 0x01 | 0xFE00 | 0x0C0000 | 0xF3000000.
int _bits = (_irtype & 0xFF) | ((~_irtype & 0xFF) << 8) | ((_code & 0xFF) << 16) | ((~_code & 0xFF) << 24);
for (int _b = 0; _b < 32; _b++) {
_pattern[2+_b*2] = 560;
// Bits are sent lowest first: every bit has a 560 mark, and a 1 uses a 1690 space instead of 560.
_pattern[3+_b*2] = ((_bits >>> _b) & 1) == 1 ? 1690 : 560;
}
_pattern[66] = 560;
_ir.transmit(38000,_pattern);
};
}
_commanddone = true;
return "";
}
public static int _selectircodeset(BA _ba) throws Exception{
List _sets = new List();
_sets.Initialize();
for (int _i = 1; _i <= 9; _i++) { _sets.Add((Object)("IR code set "+BA.NumberToString(_i)));}
int _sel = Common.InputList(_sets,"Select IR code set",-1,_ba);
// The first item returns 1 and the ninth returns 9; cancel returns -1.
return _sel<0 ? -1 : _sel+1;
}
// ---- network ----
public static String _getlocalip(BA _ba) throws Exception{
// The phone's address on the Wi-Fi network ("" when not connected)
android.net.wifi.WifiManager _wm = (android.net.wifi.WifiManager) BA.applicationContext.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
if (_wm == null || _wm.getConnectionInfo() == null) { return "";};
// An address of 0 is treated as not connected.
int _a = _wm.getConnectionInfo().getIpAddress();
if (_a==0) { return "";};
// The low byte is the first dotted part: an int of 0x04030201 yields the text 1.2.3.4.
return BA.NumberToString(_a & 0xFF)+"."+BA.NumberToString((_a >> 8) & 0xFF)+"."+BA.NumberToString((_a >> 16) & 0xFF)+"."+BA.NumberToString((_a >> 24) & 0xFF);
}
public static String _checknetwork(BA _ba) throws Exception{
_deviceip = _getlocalip(_ba);
// Wi-Fi counts as detected whenever any address was found.
_wifidetected = _deviceip.equals("")==false;
return "";
}
public static String _checkwificonnection(BA _ba) throws Exception{
_checknetwork(_ba);
// Either the temporary flag or the NoWifiCheck setting suppresses the warning.
if (_wifidetected==false && _wificheckdisabled==false && _nowificheck==false) {
Common.ToastMessageShow("No Wi-Fi connection detected.  The remote needs the receiver's network.",true);};
return "";
}
public static String _preparenetworkcheck(BA _ba) throws Exception{
_deviceip = "";
_wifidetected = false;
return "";
}
public static String _initnetwork(BA _ba) throws Exception{
_checknetwork(_ba);
return "";
}
public static String _initserversocket(BA _ba) throws Exception{
_deviceip = _getlocalip(_ba);
return "";
}
public static String _resetconnection(BA _ba) throws Exception{
_isconnected = false;
_connected = false;
_noresponse = false;
errorCount = 0;
return "";
}
public static String _setkeepalive(BA _ba,boolean _on) throws Exception{
_keepawake = _on;
return "";
}
public static String _releaseresources(BA _ba) throws Exception{
// The flag is cleared with the close, so the next _writelog reopens the log file in append mode.
if (_scanlogopened) { _logwriter.Close(); _scanlogopened = false;};
_serversocket1.Close();
return "";
}
public static String _cleanupbeforeexit(BA _ba) throws Exception{
_stopnotificationservice(_ba);
// The settings are saved last, after the notification is stopped and the files are closed.
_releaseresources(_ba);
_saveprefs(_ba,"");
return "";
}
public static String _canceltask(BA _ba,int _id) throws Exception{
// An id of 0 cancels nothing, but the pending id is still reset.
if (_id!=0) { Common.CancelScheduledService(_ba,(Object)(notificationservice.getObject()));};
_pendingtaskid = 0;
return "";
}
public static String _setforegroundmode(BA _ba,boolean _on) throws Exception{
_foregroundmode = _on;
return "";
}
public static String _setservicesenabled(BA _ba,boolean _on) throws Exception{
// Only disabling has an effect: passing true starts no service.
if (_on==false) {
Common.StopService(_ba,(Object)(httputilsservice.getObject()));
Common.StopService(_ba,(Object)(macroblasterservice.getObject()));
Common.StopService(_ba,(Object)(vrservice.getObject()));
};
return "";
}
public static String _movetobackground(BA _ba) throws Exception{
if (main.mostCurrent != null) { main.mostCurrent.moveTaskToBack(true);};
return "";
}
// ---- notification ----
public static String _startnotificationservice(BA _ba) throws Exception{
// A start with flags 0 is ignored by the service; this one polls at once.
if (_onnownotification) {
android.content.Intent _in = new android.content.Intent(BA.applicationContext,notificationservice.class);
_in.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
BA.applicationContext.startService(_in);
};
return "";
}
public static String _stopnotificationservice(BA _ba) throws Exception{
// The scheduled restart is cancelled before the stop, and the notification with id 1 is removed.
Common.CancelScheduledService(_ba,(Object)(notificationservice.getObject()));
Common.StopService(_ba,(Object)(notificationservice.getObject()));
((android.app.NotificationManager) BA.applicationContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(1);
_lastnotifiedtitle = "";
return "";
}
public static String _updatenotification(BA _ba) throws Exception{
// Polls again shortly, when the receiver has taken the last command (main's Timer_ResumeOnNowService).
if (_onnownotification==false) { return "";};
_lastnotifiedtitle = "";
// While main is visible, the poll is delayed by a 2000 ms timer on main's BA. Otherwise the
// service is started at once.
if (main.mostCurrent != null && Common.IsPaused(_ba,main.getObject())==false) {
_timer_resumeonnowservice.Initialize(main.mostCurrent.activityBA,"Timer_ResumeOnNowService",2000);
_timer_resumeonnowservice.setEnabled(true);
} else {
_startnotificationservice(_ba);
};
return "";
}
public static String _setnotificationenabled(BA _ba,boolean _on) throws Exception{
if (_on) { _startnotificationservice(_ba);} else { _stopnotificationservice(_ba);};
return "";
}
public static String _togglenotification(BA _ba,boolean _on) throws Exception{
// Turning on needs ShowOnNow too; turning off always stops the service.
return _setnotificationenabled(_ba,_on && _onnownotification);
}
public static String _shownotification(BA _ba) throws Exception{
return _updatenotification(_ba);
}
public static String _addquickactions(BA _ba,barxdroid.NotificationBuilder.NotificationBuilder _nb) throws Exception{
// The notification's quick actions; quickvol runs each by its tag (Notification_Action_Tag). With
// Show Quick Command Notification on, they are the wheel's commands (as labelled on the wheel),
// tagged with their receiver key names, then Exit.
if (_showquickcmd) {
for (String _cmd : _quickcommands.split(" ")) {
// The label capitalizes the first letter, and the tag maps names onto receiver keys. "chandn mute"
// gives labels "Chandn" and "Mute" with tags "chandown" and "mutetoggle"; empty pieces from
// doubled spaces are skipped.
if (!_cmd.equals("")) { _nb.AddAction2("icon",_cmd.substring(0,1).toUpperCase()+_cmd.substring(1),_cmd.toLowerCase().replace("chandn","chandown").replace("mute","mutetoggle"),(Object)(quickvol.getObject()));};
}
} else {
_nb.AddAction2("icon","Vol -","voldn",(Object)(quickvol.getObject()));
_nb.AddAction2("icon","Vol +","volup",(Object)(quickvol.getObject()));
_nb.AddAction2("icon","Mute","mutetoggle",(Object)(quickvol.getObject()));
};
// Exit is always added last and goes to killfromnotification rather than quickvol.
_nb.AddAction2("icon","Exit","exit",(Object)(killfromnotification.getObject()));
return "";
}
// ---- free/pro ----
public static String _checkproversioninstalled(BA _ba) throws Exception{
// The pro build is a separate package; only its presence unlocks pro features.
try {
BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName()+".pro",0);
// This only ever clears the flag; a missing pro package leaves it as it was.
_isfreeversion = false;
} catch (android.content.pm.PackageManager.NameNotFoundException e) {
}
return "";
}
public static String _warniffreeversioninstalled(BA _ba) throws Exception{
// The toast shows only after the pro package has been detected.
if (_isfreeversion==false) { Common.ToastMessageShow("The free version is installed too.  You may uninstall it.",true);};
return "";
}
public static String _showprofeatureinfo(BA _ba,int _feature) throws Exception{
String[] _names = new String[]{"This feature","This feature","Macros","This feature","This feature","Custom remotes"};
// Feature 2 shows "Macros" and 5 "Custom remotes". Any index outside 0 to 5 falls back to the
// first entry.
Common.Msgbox((_feature>=0 && _feature<_names.length ? _names[_feature] : _names[0])+" is available in the PRO version.",_apptitle+" - PRO feature",_ba);
return "";
}
public static String _showpropromptx(BA _ba) throws Exception{
return _showproupgradedialog(_ba);
}
public static String _showproupgradedialog(BA _ba) throws Exception{
// Only the Store answer opens the listing, and it targets the pro package; Later does nothing.
if (Common.Msgbox2("Upgrade to PRO for macros, custom remotes, backups and more?","Upgrade","Store","","Later",null,_ba)==Common.DialogResponse.POSITIVE) {
_openstorelisting(_ba,false);};
return "";
}
public static String _openstorelisting(BA _ba,boolean _free) throws Exception{
// true targets this package and false its ".pro" package. A device with no handler for the market
// URI gets a toast instead.
String _pkg = BA.applicationContext.getPackageName()+(_free ? "" : ".pro");
android.content.Intent _in = new android.content.Intent(android.content.Intent.ACTION_VIEW,android.net.Uri.parse("market://details?id="+_pkg));
_in.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
try { BA.applicationContext.startActivity(_in);} catch (Exception e) { Common.ToastMessageShow("No app store found.",false);};
return "";
}
public static String _launchactivity(BA _ba,int _which) throws Exception{
// 3 = the receiver maker's scheduling app (its package name is a setting)
android.content.Intent _in = null;
if (_schedulerpackage.equals("")==false) { _in = BA.applicationContext.getPackageManager().getLaunchIntentForPackage(_schedulerpackage);};
// An empty package setting and an app with no launch intent both end here with a message.
if (_in == null) { Common.Msgbox("The scheduling app is not installed on this device.",_apptitle,_ba); return "";};
_in.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
BA.applicationContext.startActivity(_in);
return "";
}
// ---- help ----
public static String _showtopic(BA _ba,int _topic) throws Exception{
String[] _topics = new String[]{"Remote","Setup","Favorites","Macros","Quick Search","Power","Notification","Mini-Guide","Designer","IR","Voice","Backup","Help"};
// The topic index is clamped: -3 shows "Remote" and 99 shows "Help".
Common.Msgbox("Help: "+_topics[Math.max(0,Math.min(_topic,_topics.length-1))]+"\n\nLong-press a button for more options.  Use Options to change settings.",_apptitle+" - Help",_ba);
return "";
}
public static String _showaboutdialog(BA _ba) throws Exception{
Common.Msgbox(_apptitle+"\n"+_appinfo,"About",_ba);
return "";
}
public static String _showsupportdialog(BA _ba) throws Exception{
Common.Msgbox("For support, use the social links on the Options screen.","Support",_ba);
return "";
}
public static String _showshortcutaddondialog(BA _ba) throws Exception{
Common.Msgbox("The shortcut add-on adds home-screen shortcuts for single keys.","Shortcut add-on",_ba);
return "";
}
public static String _showvolumeplugindialog(BA _ba) throws Exception{
Common.Msgbox("TV volume buttons send vol+/vol-/mute/input through the receiver to the TV.","TV volume",_ba);
return "";
}
public static String _showvoicehelpdialog(BA _ba) throws Exception{
Common.Msgbox("Say a key name (e.g. \"guide\", \"channel up\", \"power on\") while the remote shows.  Say \"help\" for this list.","Voice Control",_ba);
return "";
}
public static String _shownodevicesfound(BA _ba) throws Exception{
Common.Msgbox("No receivers were found.  Check that the receiver and this device are on the same network, or add one by IP.","Scan",_ba);
return "";
}
public static String _parsevoicecommand(BA _ba,List _results) throws Exception{
// First recognised phrase that names a command _handlevoiceresults knows
String[] _cmds = new String[]{"help","power toggle","power on","power off","up","down","left","right","list","select","exit","back","menu","info","record","play","pause","stop","rewind","replay","advance","ffwd","prev","guide","pgup","pgdn","chup","chdn","active","red","green","yellow","blue","volup","voldown","mute"};
for (int _i = 0; _i < _results.getSize(); _i++) {
// Phrases are lowercased and trimmed, and spoken forms are shortened, so "Channel Up" becomes
// "chup" and "fast forward" becomes "ffwd".
String _said = BA.ObjectToString(_results.Get(_i)).toLowerCase().trim().replace("channel up","chup").replace("channel down","chdn").replace("volume up","volup").replace("volume down","voldown").replace("fast forward","ffwd").replace("page up","pgup").replace("page down","pgdn");
// Only a whole-phrase match counts, and the first result that matches is returned; if none
// matches, "FAILED" is returned.
for (String _c : _cmds) { if (_said.equals(_c)) { return _c;};}
}
return "FAILED";
}
// ---- easter egg / macro name check ----
public static String _checkeasteregg(BA _ba,int _found) throws Exception{
// The toast appears at most once per process, because _easteregshowed is never cleared here.
if (_found!=0 && _easteregshowed==false) {
_easteregshowed = true;
_easteregg = true;
Common.ToastMessageShow("You found it!",false);};
return "";
}
public static String _checkeastereggname(BA _ba,String _name) throws Exception{
// The check ignores case, so "EasterEgg" also sets the found value to 1.
if (_name.toLowerCase().equals("easteregg")) { _easteregg_found = 1;};
return "";
}
public static String _settarget(BA _ba,String _name) throws Exception{
_targetname = _name;
return "";
}
public static String _settoggle(BA _ba,boolean _on) throws Exception{
_toggleactive = _on;
return "";
}
public static String _refreshremote(BA _ba) throws Exception{
// With no current main activity, nothing is redrawn.
if (main.mostCurrent != null) { main.mostCurrent._activity.Invalidate();};
return "";
}
public static String _setoverlayvisible(BA _ba,boolean _on) throws Exception{
_overlayvisible = _on;
return "";
}
public static String _cancelvolumestatus(BA _ba,boolean _on) throws Exception{
_overlayvisible = _on;
return "";
}

public static class _powerstatus{
public boolean IsInitialized;
public int pStatus;
public String sUrl = "";
/**
 * A fresh status has pStatus 0 and an empty URL until the guide fills them.
 */
public void Initialize() {
IsInitialized = true;
pStatus = 0;
sUrl = "";
}
}
// Mini-Guide (favsguide/gdservice): receiver rows, favourite rows, the "now" URLs in row order, their power status, the "next show" URLs
public static List _headeritems = new List();
public static List _favoriteitems = new List();
public static List _nowlist = new List();
public static List _powerstatuslist = new List();
public static List _nextlist = new List();
public static int _progmode = 0;
public static boolean _guidebusy = false;
public static boolean _updateavailable = false;
// remote designer grid (draggableview): menu zone of the status bar, snap steps, right and bottom bounds
public static int _menuleft = 0;
public static int _gridx = 1;
public static int _gridy = 1;
public static long _maxright = 0L;
public static long _maxbottom = 0L;
public static String _stopguideservices(BA _ba) throws Exception{
// The busy flag is cleared before the guide service is asked to stop.
_guidebusy = false;
Common.StopService(_ba,(Object)(gdservice.getObject()));
return "";
}
}
