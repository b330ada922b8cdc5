package com.brarivo.directvremote;

import android.app.Activity;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

/**
 * Activity whose handlers keep their state in static fields and reach views and helpers through
 * mostCurrent, so that instance must be set before any handler runs.
 */
public class main extends Activity implements B4AActivity{
    public static boolean _recordingmacro = false;
    public static String _laststatustext = "";
    public static String _channelname2 = "";
    public static String _channelnumber = "";
    public static String _macrotarget = "";
    public static String _channelname = "";
    public static String _pendinghost = "";
    public static String _macaddress = "";
    public static String _deviceid = "";
    public static boolean _irsupported = false;
    public static main mostCurrent;
    BA activityBA;
	public static Timer _timer_gettuned = null;
	public static Timer _timer_gettuned2 = null;
	public static String _currentpage = "";
	public static boolean _manualaddactive = false;
	public static String _lastscanaddress = "";
	public static boolean _advancedentryenabled = false;

        public static String _btnmanualadd_click() throws Exception{
// Every handler begins with this same check, so a nonzero found value is rechecked on each tap
// before the handler's own work.
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
// Cleared first so a rejected or empty entry leaves no address behind; it is set again only just
// before the request goes out.
_lastscanaddress = "";
String _ipaddress = mostCurrent._txtaddip.getText();
if (_ipaddress.equals("")) { 
Common.Msgbox("Please enter an IP address.","",mostCurrent.activityBA);
 }else {
new Phone();
Phone.HideKeyboard(mostCurrent._activity);
 // entering "...." unlocks host name entry
if (_ipaddress.equals("....") && mostCurrent.commonHelper2._isfreeversion /*boolean*/ ==Common.False) { 
_advancedentryenabled = Common.True;
Common.Msgbox("Advanced/Alpha-numeric entry is enabled.\n\nYou may enter an IP address or domain name.\n\nWhen entering a domain name, do NOT include 'http://' or 'www.'.\n\nExamples:\n\nmydomain.com\nsubdomain.mydomain.com","DirecTV Remote+",mostCurrent.activityBA);
mostCurrent._txtaddip.setText("");
if (true) return "";
 };
// Once advanced entry is on, IPv4 validation is skipped, so host names pass through unchecked.
if (_advancedentryenabled==Common.False && _isvalidipv4(_ipaddress)==Common.False) { 
Common.Msgbox("The IP address is invalid.  IPV4 address required.\n\nIP: "+_ipaddress,"Invalid IP address",mostCurrent.activityBA);
 }else {
_manualaddactive = Common.True;
// Both buttons are disabled while the request is pending, so a second tap cannot start a duplicate
// job.
mostCurrent._btnmanualadd.setEnabled(Common.False);
mostCurrent._progressbarmanual.setVisible(Common.True);
_lastscanaddress = _ipaddress;
mostCurrent._btnmanualcancel.setEnabled(Common.False);
// 15 * 1000 = 15000 ms; this is written to the shared helper before the request so it applies to
// this job.
mostCurrent.commonHelper2._httptimeoutms /*int*/  = (int) (15*1000);
// The completion event names must be in place before requestjob is called.
mostCurrent.httpUtilsHelperRef._job_done /*String*/  = "Job_Done";
mostCurrent.httpUtilsHelperRef._url_done /*String*/  = "Url_Done";
String _thishttpurl = "http://"+_lastscanaddress+":8080/info/getLocations";
mostCurrent.httpUtilsHelperRef._requestjob /*String*/ (mostCurrent.activityBA,"JobManualAdd",_thishttpurl);
 };
 };
return "";
}
public static String  _btnmanualcancel_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
new Phone();
Phone.HideKeyboard(mostCurrent._activity);
mostCurrent._paneldim.setVisible(Common.False);
mostCurrent._progressbarmanual.setVisible(Common.False);
mostCurrent._btnmanualadd.setEnabled(Common.True);
mostCurrent._btnmanualcancel.setEnabled(Common.True);
// Lets the hidden panels and re-enabled buttons redraw before the flag and page change.
Common.DoEvents();
_manualaddactive = Common.False;
_currentpage = "Setup";
return "";
}
public static String  _btnnewchantuned_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
if (mostCurrent.commonHelper2._devicename /*String*/ .equals("")) { 
Common.Msgbox("No receiver selected!","DirecTV Remote+",mostCurrent.activityBA);
 }else if (mostCurrent.commonHelper2._cachesize /*int*/ != 0) { 
Common.Msgbox("Retrieving the current channel is only possible with networked DirecTV receivers.","Currently Tuned Channel",mostCurrent.activityBA);
 }else {
// Skips the request while the second timer is still running, so repeated taps do not stack
// requests.
if (_timer_gettuned2.getEnabled()==Common.False) { 
// Channel and device fields are cleared so values from an earlier reply do not linger.
_irsupported = Common.False;
_channelname2 = "";
_channelnumber = "";
_macrotarget = "";
_channelname = "";
_pendinghost = "";
_macaddress = "";
_deviceid = "";
_requesttunedchannel(mostCurrent.commonHelper2._genieclientname /*String*/ ,(int) (150));
_timer_gettuned2.setEnabled(Common.True);
 };
 };
return "";
}
public static String  _btnnumpad_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
_currentpage = "NUM";
mostCurrent._panelnums.setVisible(Common.True);
return "";
}
public static String  _btnnumpadhide_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
_currentpage = "";
mostCurrent._panelnums.setVisible(Common.False);
return "";
}
public static String  _btnonnow_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
if (_recordingmacro) { 
Common.ToastMessageShow("Record Macro:  Temporarily disabled!",Common.True);
}else if(mostCurrent.commonHelper2._devicename /*String*/ .equals("")) { 
Common.Msgbox("No receiver selected!","DirecTV Remote+",mostCurrent.activityBA);
 }else if((mostCurrent.commonHelper2._onnowminiguide /*boolean*/ ) && !(mostCurrent.commonHelper2._isfreeversion /*boolean*/ )) { 
 }else if(mostCurrent.commonHelper2._cachesize /*int*/ != 0) { 
Common.Msgbox("On Now information is only available with networked DirecTV receivers.","On Now",mostCurrent.activityBA);
 }else {
// Unlike the tuned-channel button, this path has no running-timer guard, so each tap starts
// another request.
Common.ProgressDialogShow(mostCurrent.activityBA,"Retrieving...");
_irsupported = Common.False;
_channelname2 = "";
_channelnumber = "";
_macrotarget = "";
_channelname = "";
_pendinghost = "";
_macaddress = "";
_deviceid = "";
_requesttunedchannel(mostCurrent.commonHelper2._genieclientname /*String*/ ,(int) (150));
_timer_gettuned.setEnabled(Common.True);
 };
return "";
}
public static String  _btnpoweropt_click() throws Exception{
ButtonWrapper _button = null;
_button = new ButtonWrapper();
_button.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
mostCurrent._panelpowerdim.setVisible(Common.False);
_currentpage = "";
Common.DoEvents();
return "";
}
public static String  _btnquicksearchcall_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
mostCurrent.commonHelper2._vibrate(mostCurrent.activityBA,(int) (1));
return "";
}
public static String  _btnsavenewmacro_click() throws Exception{
if (mostCurrent.commonHelper2._easteregg_found /*int*/ != 0) { 
mostCurrent.commonHelper2._checkeasteregg(mostCurrent.activityBA,mostCurrent.commonHelper2._easteregg_found /*int*/ );};
// A macro is saved only when it has a non-empty name, and its command is whatever _laststatustext
// currently holds.
if (mostCurrent._txtnewmacroname.getText().equals("")==Common.False) { 
new Phone();
Phone.HideKeyboard(mostCurrent._activity);
common._macro _newmacro = new common._macro();
_newmacro.aName /*String*/  = mostCurrent._txtnewmacroname.getText();
if (mostCurrent.commonHelper2._skipmacronamecheck /*boolean*/ ==Common.False) { 
mostCurrent.commonHelper2._checkeastereggname(mostCurrent.activityBA,mostCurrent._txtnewmacroname.getText());
 };
_newmacro.aCommand /*String*/  = _laststatustext;
mostCurrent.commonHelper2._macrolist2.Add((Object)(_newmacro));
mostCurrent._panelsavenewmacro.setVisible(Common.False);
mostCurrent._panelmacro.setVisible(Common.True);
Common.DoEvents();
mostCurrent._txtnewmacroname.setText("");
_refreshmacrolist();
mostCurrent.commonHelper2._settarget(mostCurrent.activityBA,"");
_currentpage = "Macro";
 }else {
Common.Msgbox("Please enter a name for the new macro.","",mostCurrent.activityBA);
 };
// Runs on both branches, so even a rejected empty name clears these flags and resets the macro
// state.
mostCurrent.commonHelper2._skipmacronamecheck /*boolean*/  = Common.False;
mostCurrent.commonHelper2._easteregg_shown /*boolean*/  = Common.False;
_resetmacrostate();
return "";
}
}
