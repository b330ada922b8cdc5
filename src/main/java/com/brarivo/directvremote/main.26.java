package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.Timer;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	public static String _lastresponse = "";
	public static String _requesturl = "";
	public static HttpClientWrapper _httpclient = null;
	public static int _requeststate = 0;
	public static String _channellabel = "";
	public static String _channelname2 = "";
	public static String _channelnumber = "";
	public static String _macrotarget = "";
	public static String _channelname = "";
	public static String _currchannelname = "";
	public static String _hostid = "";
	public static String _deviceid = "";
	public static String _devicemodel = "";
	public static String _devicename = "";
	public static String _devicetype = "";
	public static String _deviceversion = "";
	public static boolean _iri = false;
	public static Timer _timer_gettuned = null;
	public static Timer _timer_gettuned2 = null;
	public static Timer _timerpresshold = null;
	public static Timer _timerpresshold2 = null;
	public static Timer _timerpowerstatecheck = null;
	public static Timer _timer_irtap = null;
	BA activityBA;
	public static String _timer_irtap_tick() throws Exception{
_timer_irtap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_lastresponse.equals("enter")==anywheresoftware.b4a.keywords.Common.True) { 
_job_done("JobTapEnter");
 }else {
_job_done("JobTap");
 };
return "";
}
public static String  _timer_gettuned_tick() throws Exception{
// The timer stays enabled and keeps firing until _iri is set, so this tick polls until the data is
// ready and then shows the dialog once.
if (_iri) { 
_timer_gettuned.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
String _targettext;
if (_macrotarget.equals("")) { 
_targettext = "(N/A)";}else {
_targettext = _macrotarget;};
String _nametext;
if (_channelname.equals("")) { 
_nametext = "(N/A)";}else {
_nametext = "\""+_channelname+"\"";};
// Must follow the empty check above: a literal "null" name shows as an empty line rather than as
// the quoted text "null".
if (_channelname.equals("null")) { 
_nametext = "";};
// "ERR" in the channel number marks a failed lookup, and _macrotarget then holds the status; "403"
// gets the blocked-request message.
if (_channelnumber.equals("ERR")==anywheresoftware.b4a.keywords.Common.True) { 
if (_macrotarget.equals("403")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Request blocked by "+common._receivername+".\nPlease confirm that all Whole Home options are set to 'Allow' on your receiver.","On Now",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve data from "+common._receivername+" @ "+common._hostip+" (ID: "+common._clientaddr+").\n\n"+(common._clientaddr.equals("0") ? "Please confirm that all Whole Home External Device options are set to 'Allow' on your receiver.\n\nIf problem persists, please re-scan your network as the receiver's IP address may have changed.\n\nIf this is the case, this problem can be avoided!  See website for more details." : "This CLIENT is likely powered off.  For best results it is recommended to leave CLIENTS powered on."),"On Now",mostCurrent.activityBA);
 };
 }else {
String _numbertext = "";
// A single-character device type is appended to the name, e.g. name "5" and type "1" give "
// (5.1)". An empty or longer type shows the name alone.
if (_devicetype.length()==0 || _devicetype.length()>1) { 
_numbertext = " ("+_devicename+")";
 }else {
_numbertext = " ("+_devicename+"."+_devicetype+")";
 };
// An empty _currchannelname selects the program layout; otherwise the host/by/CD layout is shown.
if (_currchannelname.equals("")) { 
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(_channelname2+_numbertext+_deviceversion+"\n\n"+_targettext+"\n"+_nametext,"On Now","More","OK","Mini-Guide",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_showprogramdetails(_macrotarget,_channelname,_devicemodel);
 };
 // the negative button is "Mini-Guide"
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (common._feedbackenabled) { 
common._playfeedback(mostCurrent.activityBA,(int) (7));};
if (common._toggleactive) { 
common._settoggle(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(favsguide.getObject()));
 };
 }else {
if (_currchannelname.equals("null") || _currchannelname.equals("")) { 
_currchannelname = "(N/A)";};
// These statics are rewritten in place, so _showaudiodetails receives the formatted values, with
// "(N/A)" or quotes included.
if (_hostid.equals("null") || _hostid.equals("")) { 
_hostid = "(N/A)";
 }else {
_hostid = "\""+_hostid+"\"";
 };
if (_deviceid.equals("null") || _deviceid.equals("")) { 
_deviceid = "(N/A)";};
String _details = "";
// The "CD: " prefix is added only when the id does not already start with it, so it never appears
// twice.
if (_deviceid.startsWith("CD: ")==anywheresoftware.b4a.keywords.Common.False) { 
_details = _hostid+anywheresoftware.b4a.keywords.Common.CRLF+"by "+_currchannelname+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"CD: "+_deviceid;
 }else {
_details = _hostid+anywheresoftware.b4a.keywords.Common.CRLF+"by "+_currchannelname+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_deviceid;
 };
// Buttons: positive is "More", cancel is "OK", negative is "Mini-Guide".
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(_channelname2+" - "+_targettext+"\n\n"+_details,"On Now","More","OK","Mini-Guide",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_showaudiodetails(_currchannelname,_hostid,_deviceid);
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
public static String  _timer_gettuned2_tick() throws Exception{
if (_iri) { 
_timer_gettuned2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The fields are filled only when both the name and the number came back non-empty.
if (_channelname2.equals("")==anywheresoftware.b4a.keywords.Common.False && _channelnumber.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtnewchname.setText(_channelname2);
if (_channelnumber.contains(".")) { 
// Only the part before the first '.' is kept, e.g. "212.1" becomes "212". The field is then
// disabled so the number can't be edited.
mostCurrent._txtnewchnum.setText(_channelnumber.substring((int) (0),_channelnumber.indexOf(".")));
 }else {
mostCurrent._txtnewchnum.setText(_channelnumber);
 };
mostCurrent._txtnewchnum.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if (_channelnumber.equals("ERR")==anywheresoftware.b4a.keywords.Common.True && _macrotarget.equals("403")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Request blocked by "+common._receivername+".\nPlease confirm that all Whole Home options are set to 'Allow' on your receiver.","Current Channel",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve data from "+common._receivername+" @ "+common._hostip+" (ID: "+common._clientaddr+").\n\n"+(common._clientaddr.equals("0") ? "Please confirm that all Whole Home External Device options are set to 'Allow' on your receiver.\n\nIf problem persists, please re-scan your network as the receiver's IP address may have changed.\n\nIf this is the case, this problem can be avoided!  See website for more details." : "This CLIENT is likely powered off.  For best results it is recommended to leave CLIENTS powered on."),"Current Channel",mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _timerpowerstatecheck_tick() throws Exception{
_timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_getpowerstate();
return "";
}
public static String  _timerpresshold2_tick() throws Exception{
// The timer is one-shot; this sends the keyUp that ends the hold of the key in _channellabel.
_timerpresshold2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
HttpClientWrapper.HttpUriRequestWrapper _request = new HttpClientWrapper.HttpUriRequestWrapper();
// _requeststate is set before Execute so the response handler sees the request as pending.
_requeststate = (int) (1);
 // client address "0" is the receiver itself
switch (BA.switchObjectToInt(common._clientaddr,"0")) {
case 0: {
_requesturl = "http://"+common._hostip+":8080/remote/processKey?key="+_channellabel+"&hold=keyUp";
 break; }
default: {
_requesturl = "http://"+common._hostip+":8080/remote/processKey?key="+_channellabel+"&hold=keyUp&clientAddr="+common._clientaddr;
 break; }
}
;
_request.InitializeGet(_requesturl);
_request.setTimeout((int) (4000));
// Task id 96 tells the response handler this was the channel-key release. The timeout is 4
// seconds.
_httpclient.Execute(processBA,_request,(int) (96));
return "";
}
public static String  _timerpresshold_tick() throws Exception{
// The timer is one-shot; this sends the keyUp that ends the held "play" key.
_timerpresshold.setEnabled(anywheresoftware.b4a.keywords.Common.False);
HttpClientWrapper.HttpUriRequestWrapper _request = new HttpClientWrapper.HttpUriRequestWrapper();
_requeststate = (int) (1);
switch (BA.switchObjectToInt(common._clientaddr,"0")) {
case 0: {
_requesturl = "http://"+common._hostip+":8080/remote/processKey?key=play&hold=keyUp";
 break; }
default: {
_requesturl = "http://"+common._hostip+":8080/remote/processKey?key=play&hold=keyUp&clientAddr="+common._clientaddr;
 break; }
}
;
_request.InitializeGet(_requesturl);
// This release gets a 10-second timeout and task id 94, which separates it from the channel-key
// release.
_request.setTimeout((int) (10000));
_httpclient.Execute(processBA,_request,(int) (94));
return "";
}
public static String  _timer_resumeonnowservice_tick() throws Exception{
common._timer_resumeonnowservice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(notificationservice.getObject()));
return "";
}
}
