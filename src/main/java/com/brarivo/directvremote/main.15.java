package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static String _lastresponse = "";
	public static List _ircodelist = null;
	public static boolean _scanning = false;
	public static boolean _scancancelled = false;
	public static boolean _manualaddactive = false;
	public static String _lastscanaddress = "";
	BA activityBA;

public static String  _job_done(String _jobname) throws Exception{
switch (BA.switchObjectToInt(_jobname,"JobTap","JobTapEnter","JobManualAdd","JobScanNetwork")) {
case 0: {
// A "left" reply ends the tap without sending enter; the pending flag is cleared here because this
// return skips the reset at the end.
if ((_lastresponse).equals("left")) { 
mostCurrent._httputils._requestpending = false;
_notifications();
return "";
 };
// A nonzero cache size sends enter through _sendircommand instead of over HTTP.
if (mostCurrent._common._cachesize !=0) { 
long _start = DateTime.getNow();
// Spin until the flag is set and at least 200 ms have passed
while (true) { 
if (mostCurrent._common._sdcardcommandfailed) { 
if (DateTime.getNow()>_start+200L) { 
if (mostCurrent._common._isconnected) { 
// Busy-wait 300 ms
long _waitstart = DateTime.getNow();
while (DateTime.getNow()<=_waitstart+300L) { 
 }
 };
_lastresponse = "enter";
mostCurrent._common._sendircommand(mostCurrent.activityBA,"enter",(int)(1),mostCurrent._common._cachesize);
_finishenter();
// This return also skips the _requestpending reset at the end of the method.
return "";
 }
 }
 }
 };
// The list is cleared so that Get(0) below reads the URL built here.
_ircodelist.Clear();
// A PIN of "0" sends no clientAddr; any other PIN is appended, e.g. "...key=enter&clientAddr=5".
switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
case 0: {
_ircodelist.Add((Object)("http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key=enter"));
 break; }
default: {
_ircodelist.Add((Object)("http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key=enter&clientAddr="+mostCurrent._common._genieclientpin));
 break; }
}
;
// The event names are set before the job starts, so it reports under the JobTapEnter name handled
// in case 1.
mostCurrent._httputils._jobdoneevent = "Job_Done";
mostCurrent._httputils._urldoneevent = "Url_Done";
mostCurrent._httputils._startjob(mostCurrent.activityBA,"JobTapEnter",BA.ObjectToString(_ircodelist.Get((int)(0))));
 break; }
case 1: {
Common.DoEvents();
if (mostCurrent._common._cachesize !=0) { 
// Busy-wait 150 ms
long _waitstart = DateTime.getNow();
while (DateTime.getNow()<=_waitstart+150L) { 
 }
 };
_notifications();
 break; }
case 2: {
// If the receiver does not answer, the manual-add controls are restored so the user can try again.
if (!mostCurrent._httputils.isResponding(mostCurrent.activityBA,"http://"+_lastscanaddress+":8080/info/getLocations")) { 
mostCurrent._progressbarmanual.setVisible(false);
mostCurrent._btnmanualadd.setEnabled(true);
mostCurrent._btnmanualcancel.setEnabled(true);
Common.Msgbox("No response from "+_lastscanaddress+".\nIf you are sure this is correct, please check your device's WiFi settings, the receiver's 'Whole Home' settings, and confirm the receiver's IP address.","",mostCurrent.activityBA);
 }else {
_processscanresponse(_lastscanaddress,mostCurrent._httputils.fetchResponse(mostCurrent.activityBA,"http://"+_lastscanaddress+":8080/info/getLocations"),(int)(1));
 };
// This is cleared whether or not the address answered.
_manualaddactive = false;
 break; }
case 3: {
boolean _scanfail = false;
// The UI reset and re-check run only while a scan is still marked active.
if (_scanning) { 
_scanning = false;
mostCurrent._statemanager._setstate(mostCurrent.activityBA,"cScanningNetwork",BA.ObjectToString(_scanning));
mostCurrent._statemanager._refreshstate(mostCurrent.activityBA);
mostCurrent._lblscantip.setVisible(false);
mostCurrent._progressbar1.setVisible(false);
mostCurrent._lblscanprogress.setVisible(false);
mostCurrent._btn_stopscan.setVisible(false);
mostCurrent._btn_stopscan.setEnabled(true);
mostCurrent._btn_manual.setVisible(true);
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writescanlog(mostCurrent.activityBA,"Scanning complete");};
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writescanlog(mostCurrent.activityBA,"Iterating through all requests in case we missed one while device was sleeping...");};
{
// An empty list gives a limit of -1, so the loop does not run.
final int limit = (int)(mostCurrent._httputils._pendingrequests.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
String _tmprequest = BA.ObjectToString(mostCurrent._httputils._pendingrequests.Get(_i));
if (mostCurrent._httputils.isResponding(mostCurrent.activityBA,""+_tmprequest)) { 
_url_done(_tmprequest);};
// DoEvents on every second item keeps the UI responsive during long loops.
if (_i%2==0) { 
Common.DoEvents();};
 }
};
if (mostCurrent._common._receivers.getSize()==0) { 
mostCurrent._common._hasbeensetup = false;
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writescanlog(mostCurrent.activityBA,"Nothing was found on the network!");};
_scanfail = true;
 };
 };
if (_scancancelled==false && mostCurrent._common._debugmode) { 
// Equal counts are taken as every request answered. Otherwise each matched result removes one
// occurrence, so duplicates need matching duplicate results.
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
mostCurrent._common._paramitems.Clear();
 };
if (mostCurrent._common._paramitems.getSize()==0) { 
mostCurrent._common._writescanlog(mostCurrent.activityBA,"*** All requests received a response ***");
 }else {
mostCurrent._common._writescanlog(mostCurrent.activityBA,"*** WARNING! ***  "+BA.NumberToString(mostCurrent._common._paramitems.getSize())+" requests did not respond at all!");
{
final int limit = (int)(mostCurrent._common._paramitems.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
mostCurrent._common._writescanlog(mostCurrent.activityBA,"*** WARNING! ***  No response from "+BA.ObjectToString(mostCurrent._common._paramitems.Get(_i)));
 }
};
 };
 };
if (mostCurrent._common._debugmode) { 
mostCurrent._common._writescanlog(mostCurrent.activityBA,"*** END OF SCAN LOG ***");
// Turning debug mode off here means a later scan writes no log unless it is switched on again.
mostCurrent._common._logwriter.Close();
mostCurrent._common._scanlogopened = false;
mostCurrent._common._debugmode = false;
 };
// The no-devices dialog is shown only after the log is closed.
if (_scanfail) { 
mostCurrent._common._shownodevicesfound(mostCurrent.activityBA);};
 break; }
}
;
mostCurrent._httputils._requestpending = false;
return "";
}
public static String  _job_mbdone(String _jobname) throws Exception{
if (mostCurrent._common._onnownotification && mostCurrent._common._notificationicon) { 
mostCurrent._common._shownotification(mostCurrent.activityBA);};
mostCurrent._macroblaster._blasting = false;
return "";
}
}
