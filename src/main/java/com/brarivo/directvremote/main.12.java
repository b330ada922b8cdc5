package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

// Holds the state fields and the request helpers that start the tuned-channel and
// STB version jobs, plus the process-globals setup.
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	public static String _requesturl = "";
	// 3 = STB version request, 4 = tuned channel request
	public static int _requeststate = 0;
	public static long _lastpolltime = 0L;
	public static boolean _recording = false;
	public static String _channelname2 = "";
	public static String _channelnumber = "";
	public static String _macrotarget = "";
	public static String _channelname = "";
	public static String _pendinghost = "";
	public static String _macaddress = "";
	public static String _deviceid = "";
	public static boolean _irsupported = false;
	BA activityBA;

public common commonHelper2 = null;
public commsstatus commsStatusRef = null;

	public static String requestTunedChannel(String _boxip,int _devidx) throws Exception{
// Every cached channel and device field is cleared before the request goes out, so nothing from an
// earlier lookup remains while this one is pending.
_channelname2 = "";
_channelnumber = "";
_macrotarget = "";
_channelname = "";
_pendinghost = "";
_macaddress = "";
_deviceid = "";
_irsupported = false;
_requeststate = (int) (4);
// switchObjectToInt gives 0 only when the pin equals "0"; in that case the URL carries no
// clientAddr parameter.
switch (BA.switchObjectToInt(mostCurrent.commonHelper2._genieclientpin,"0")) {
case 0: {
_requesturl = "http://"+_boxip+":8080/tv/getTuned";
 break; }
default: {
 // any value other than "0" is sent as the client address
_requesturl = "http://"+_boxip+":8080/tv/getTuned?clientAddr="+mostCurrent.commonHelper2._genieclientpin;
 break; }
}
;
httpjob httpReq = new httpjob();
if (!httpReq.IsInitialized()) { 
httpReq._initialize(processBA,"JobGetTuned",getObject());};
httpReq._jobname = "JobGetTuned";
httpReq._download(_requesturl);
if (mostCurrent.commonHelper2._logenabled) { 
mostCurrent.commonHelper2._logmessage(mostCurrent.activityBA,"JobGetTuned submitted.");};
return "";
}
public static String requestStbVersion() throws Exception{
_lastpolltime = (long) (0);
// With no device name or client name, nothing is sent, but _lastpolltime has still been reset to
// 0.
if (mostCurrent.commonHelper2._devicename.equals("") || mostCurrent.commonHelper2._genieclientname.equals("")) { 
if (true) return "";};
if (mostCurrent.commonHelper2._logenabled) { 
mostCurrent.commonHelper2._logmessage(mostCurrent.activityBA,"Getting STB version...");};
_requeststate = (int) (3);
switch (BA.switchObjectToInt(mostCurrent.commonHelper2._genieclientpin,"0")) {
case 0: {
_requesturl = "http://"+mostCurrent.commonHelper2._genieclientname+":8080/info/getVersion";
 break; }
default: {
_requesturl = "http://"+mostCurrent.commonHelper2._genieclientname+":8080/info/getVersion";
 break; }
}
;
_recording = false;
httpjob httpReq = new httpjob();
if (!httpReq.IsInitialized()) { 
// This job's events go to the commsstatus component rather than to this activity.
httpReq._initialize(processBA,"JobGetSTBVersion",mostCurrent.commsStatusRef.getObject());};
// The sub is only queued; the download below starts without waiting for StartCommsService to run.
Common.CallSubDelayed(mostCurrent.activityBA,mostCurrent.commsStatusRef.getObject(),"StartCommsService");
httpReq._jobname = "JobGetSTBVersion";
httpReq._tag = (Object)(_requesturl);
// The version URL is kept both as the job tag and as _currenttvid.
mostCurrent.commonHelper2._currenttvid = _requesturl;
httpReq._download(_requesturl);
if (mostCurrent.commonHelper2._logenabled) { 
mostCurrent.commonHelper2._logmessage(mostCurrent.activityBA,"JobGetSTBVersion submitted.");};
return "";
}
public static void initializeProcessGlobals() {
            if (main.processGlobalsRun == false) {
	            // The flag is set before the calls, so a nested call during setup does nothing.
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
			// Checked exceptions are wrapped because this method declares none.
			throw new RuntimeException(e);
		}
            }
	
}
}
