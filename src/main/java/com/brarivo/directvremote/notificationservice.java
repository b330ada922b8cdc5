/*
 * Runs an Android background service that repeatedly asks a set-top box on the local network what
 * is tuned, and shows the answer as an ongoing notification. A start raises service_start, which
 * stores the intent and defers ProcessStartup. That loads the receiver settings, either from
 * shared fields in common or from an ini file, then defers GetDataFromSTB. The HTTP job it starts
 * comes back through JobDone to the success or failure handler. Both handlers end in
 * NotifyAndScheduleNext, which posts notification 1 unless it is unchanged and schedules the
 * service to start again, so each poll leads to the next. Static fields keep the receiver, the
 * show end time and the failure count between runs, and the last-notified fields in common stop
 * identical reposts.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import barxdroid.NotificationBuilder.NotificationBigTextStyle;
import barxdroid.NotificationBuilder.NotificationBuilder;

public class notificationservice extends android.app.Service {
	static notificationservice mostCurrent;
	public static BA processBA;
    /**
     * Starts the service for any broadcast it receives. The incoming intent travels as the
     * "b4a_internal_intent" extra, and handleStart unwraps it so service_start sees the original
     * broadcast rather than the wrapper.
     */
    public static class notificationservice_BR extends android.content.BroadcastReceiver {
    	
        @Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, notificationservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }


    }
    
	/**
	 * End of the current program in milliseconds since the epoch, or 0 when unknown. While the
	 * main activity is paused, the scheduler uses it to wait until the show is over.
	 */
	public static long _showendtime = 0L;
	/**
	 * Number of failed polls in a row. A success resets it, and the failure handlers suspend
	 * polling once it passes 20.
	 */
	public static int _failcount = 0;
	public static String _lastreceivername = "";
	public static String _receiverip = "";
	public static String _receiverid = "";
	/**
	 * Seconds between polls. Both loadprefs (on its file path) and the scheduler clamp it to the
	 * range 10 to 60.
	 */
	public static int _updatefrequency = 0;
	/**
	 * When true, the service keeps polling at the fixed interval even while the main activity is
	 * paused. Both loadprefs paths force it to false in the free version.
	 */
	public static boolean _onnowaggressive = false;
	/**
	 * The intent from the latest start. ProcessStartup reads its flags to decide whether to poll
	 * at all.
	 */
	public static IntentWrapper _startintent = null;
	private ServiceHelper _service;
	public Common __c = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public common _common = null;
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
	
	public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
		mostCurrent = this;
        // The BA runtime object is built only once per process. Later instances of the service
        // reuse it and only reattach themselves below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.notificationservice");
            try {
            // Process globals of every module are set up through main's initializeProcessGlobals,
            // called by reflection. Any failure there is rethrown and ends service creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.notificationservice", processBA, _service);
		}
		BA.LogInfo("** Service (notificationservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // The system will not restart a killed service by itself. Continued polling depends on the
        // StartServiceAt call in NotifyAndScheduleNext.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	// The service_start handler is called with a wrapped intent if it declares a
        	// parameter. A null intent leaves the wrapper uninitialised.
        	if (startEvent.getParameterTypes().length > 0) {
            	anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                	if (intent.hasExtra("b4a_internal_intent"))
                		iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                	else
                		iw.setObject(intent);
                }
            	processBA.raiseEvent(null, "service_start", iw);
            }
            else {
            	processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
    public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (notificationservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
/**
 * Handles a failed request or a thrown handler. It picks help text, counts the failure, and either
 * keeps the notification alive with a retry or suspends the service.
 */
public static String  _oncommandfailed(String _job) throws Exception{
if (common._debugmode) {
Common.Log("Notification Service: Command Failed");
}
String _smessage = "";
_showendtime = 0L;
String _l = _lastreceivername;
String _btnhelp;
// A message containing "forbidden" means the box refused the request, and it is the only case that
// sets a ticker message.
if (_job.toLowerCase().contains("forbidden")) { 
_btnhelp = "Check Whole-Home Settings";
_smessage = "Current Program Blocked.  Please check Whole-Home Settings.";
if (common._debugmode) {
Common.Log("Request blocked by STB");
}
 }else {
// A receiver id of "0" means no client address is used, so the help text points at network
// settings. Any other id points at the client box being off.
if ((_receiverid).equals("0") == false) { 
_btnhelp = "(This CLIENT is likely powered off.)";
 }else {
_btnhelp = "(Check WiFi, IP or Whole-Home Settings)";
 };
 };
_failcount = (int) (_failcount+1);
// The counter is increased first, so suspension happens on the 21st failure in a row: 20 becomes
// 21, which is greater than 20. The counter then goes back to 0.
if (_failcount>20) { 
_failcount = (int) (0);
_clearnotifications(true,"On Now notification suspended","Open remote to resume","DirecTV Remote+: On Now notifications have been suspended because program info couldn't be retrieved for five minutes.");
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
 }else {
_clearnotifications(false,"","","");
// The help text goes in as the notification subtext and the message as the ticker. The schedule is
// still set, so the service will try again.
_notifyandschedulenext(true,"DirecTV Remote+",_l,_smessage,_btnhelp,"","",false);
 };
return "";
}
/**
 * Same flow as oncommandfailed, but with no help text unless the request was forbidden. The
 * success handler uses it when the response holds no channel data.
 */
public static String  _oncommandfailedsimple(String _job) throws Exception{
String _smessage = "";
String _btnhelp = "";
_showendtime = (long) (0);
String _l = _lastreceivername;
if (_job.toLowerCase().contains("forbidden")) { 
_btnhelp = "Check Whole-Home Settings";
_smessage = "Current Program Blocked.  Please check Whole-Home Settings.";
if (common._debugmode) {
Common.Log("Request blocked by STB");
}
 };
_failcount = (int) (_failcount+1);
if (_failcount>20) { 
_failcount = (int) (0);
_clearnotifications(true,"On Now notification suspended","Open remote to resume","DirecTV Remote+: On Now notifications have been suspended because program info couldn't be retrieved for five minutes.");
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
 }else {
_clearnotifications(false,"","","");
_notifyandschedulenext(true,"DirecTV Remote+",_l,_smessage,_btnhelp,"","",false);
 };
return "";
}
public static String  _oncommandsuccess(String _job) throws Exception{
if (common._debugmode) {
Common.Log("Notification Service: Command Success");
}
_failcount = (int) (0);
// The presence of "major" anywhere in the body is the test for a tuned-channel JSON object. Any
// other body goes to the failure path.
if (_job.indexOf("major")!=-1) { 
JSONParser _parser = new JSONParser();
Map _channel = new Map();
Map _map2 = new Map();
List _list = new List();
_parser.Initialize(_job);
_list.Initialize();
_channel = _parser.NextObject();
String _callsign = BA.ObjectToString(_channel.Get("callsign"));
String _major = BA.ObjectToString(_channel.Get("major"));
String _minor = BA.ObjectToString(_channel.Get("minor"));
String _channelnum = _major+"."+_minor;
String _episodetitle = BA.ObjectToString(_channel.Get("episodeTitle"));
String _title = BA.ObjectToString(_channel.Get("title"));
// startTime is in seconds, endTime in milliseconds
long _starttime;
long _endtime;
try {
_starttime = BA.ObjectToLongNumber(_channel.Get("startTime"));
// The end time is duration plus start, in milliseconds. For example, startTime 3600 and duration
// 1800 give 1800×1000 + 1000×3600 = 5,400,000 ms. If either field cannot be read, both times
// become 0.
_endtime = BA.ObjectToLongNumber(_channel.Get("duration"))*1000L+1000L*_starttime;
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
_starttime = 0L;
_endtime = 0L;
 };
// Stored for NotifyAndScheduleNext, which can wait until this moment before the next poll.
_showendtime = _endtime;
DateTime.setTimeFormat("h:mm a");
String _showtime = DateTime.Time(_starttime*1000L)+" - "+DateTime.Time(_endtime);
String _musicby = "";
String _musictitle = "";
String _musiccd = "";
try {
// The music block is read inside a try. If reading fails before "by" is read, _musicby stays
// empty, and that chooses the program layout below.
_map2.setObject((Map.MyMap) _channel.Get("music"));
_musicby = BA.ObjectToString(_map2.Get("by"));
_musictitle = BA.ObjectToString(_map2.Get("title"));
_musiccd = BA.ObjectToString(_map2.Get("cd"));
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
_musiccd = "";
 };
if ((_title).equals("")) { 
_title = "(N/A)";};
String _episodetitle2;
if ((_episodetitle).equals("")) { 
_episodetitle2 = "(N/A)";}
else {
_episodetitle2 = "\""+_episodetitle+"\"";};
// The text "null" counts as no episode title, the same as an empty string.
if ((_episodetitle).equals("null")) { 
_episodetitle2 = "(N/A)";};
String _channeldisplay;
// A minor number is shown only when it is exactly one character long. Major 7 with minor "1" gives
// " (7.1)", while minor "" or "12" gives " (7)".
if (_minor.length()!=0 && _minor.length()<=1) { 
_channeldisplay = " ("+_major+"."+_minor+")";
 }else {
_channeldisplay = " ("+_major+")";
 };
String _smessage;
String _shelp;
String _ssupport;
String _sabout;
String _notifytitle;
// An empty _musicby chooses the TV program layout. Anything else chooses the music channel layout,
// with artist, track and CD.
if ((_musicby).equals("")) { 
_ssupport = "   "+_callsign+_channeldisplay;
if ((_episodetitle2).equals("(N/A)")) { 
_shelp = "";
 }else {
_shelp = "\n"+_episodetitle2;
 };
if ((_episodetitle2).equals("(N/A)")) { 
_sabout = "";
 }else {
_sabout = _shelp;
 };
// For example, title News with no episode gives "On Now: News\n (7:00 PM - 7:30 PM)\n" followed by
// the callsign and channel.
_smessage = "On Now: "+_title+_shelp+"\n ("+_showtime+")\n"+_callsign+_channeldisplay;
_notifytitle = _title;
 }else {
if ((_musicby).equals("null") || (_musicby).equals("")) { 
_musicby = "(N/A)";};
if ((_musictitle).equals("null") || (_musictitle).equals("")) { 
_musictitle = "(N/A)";}
else {
_musictitle = "\""+_musictitle+"\"";};
if ((_musiccd).equals("null") || (_musiccd).equals("")) { 
_musiccd = "(N/A)";};
// Adds the "CD: " prefix unless the value already has it. So "X" becomes "CD: X" and "CD: X" stays
// as it is.
if (_musiccd.startsWith("CD: ")==false) { 
_shelp = _musictitle+"\nby "+_musicby+"\n\nCD: "+_musiccd;
 }else {
_shelp = _musictitle+"\nby "+_musicby+"\n\n"+_musiccd;
 };
_ssupport = "   "+_callsign+_channeldisplay;
_smessage = "On Now: "+_shelp+"\n ("+_callsign+" "+_major+" - "+_title+")";
_sabout = _shelp;
_notifytitle = _shelp;
 };
String _l;
try {
_l = _lastreceivername+_ssupport;
 } 
       catch (Exception e104) {
			processBA.setLastException(e104);
_l = "Press here to use the remote";
 };
String _bigtext;
// The expanded text starts with the receiver line. Music layouts also repeat callsign, major and
// title, which the collapsed view shows only in the ticker.
if ((_musicby).equals("")) { 
_bigtext = _l+"\n"+_shelp;
 }else {
_bigtext = _l+"\n"+_shelp+"\n ("+_callsign+" "+_major+" - "+_title+")";
 };
_clearnotifications(false,"","","");
// Arguments in order: title, content text (receiver plus channel), ticker, subtext, content info
// (show time range) and big text.
_notifyandschedulenext(true,_notifytitle,_l,_smessage,_sabout,_showtime,_bigtext,true);
 }else {
// The response holds no channel data, so no end time is known and the simple failure path runs
// instead.
_showendtime = (long) (0);
_oncommandfailedsimple(_job);
 };
return "";
}
/**
 * An address beginning with "ir" skips the request and posts only the plain persistent
 * notification, which schedules no next run. Other addresses request the tuned channel over HTTP
 * on port 8080.
 */
public static String  _getdatafromstb(String _ip,String _c) throws Exception{
if (common._debugmode) {
common._logmessage(processBA,"Checking for Notification update...");
}
if (_ip.toLowerCase().startsWith("ir")) { 
_showpersistentnotification(true);
 }else {
String _url;
// A client id of "0" queries the box itself. Any other id is added as clientAddr, so the box
// answers for that client.
switch (BA.switchObjectToInt(_c,"0")) {
case 0: {
_url = "http://"+_ip+":8080/tv/getTuned";
 break; }
default: {
_url = "http://"+_ip+":8080/tv/getTuned?clientAddr="+_c;
 break; }
}
;
httpjob _job = new httpjob();
if (!_job.IsInitialized()) {
// The job is created with this service as its target, so the library returns its result to JobDone
// here.
_job._initialize(processBA,"Notification",getObject());
}
_job._jobname = "GetTuned";
_job._download(_url);
 };
return "";
}
/**
 * Reads receiver and polling settings from the shared common fields. It falls back to parsing the
 * ini file when the name or address is empty or reading them throws, and stops the service if no
 * receiver is found at the end.
 */
public static String  _loadprefs() throws Exception{
boolean _errorflag;
try {
_lastreceivername = common._devicename;
_receiverip = common._genieclientname;
_receiverid = common._genieclientpin;
// Empty or "null" ids are normalised to "0", which the request builder treats as no client
// address.
if ((_receiverid).equals("") || _receiverid== null || (_receiverid).equals("null")) { 
_receiverid = "0";
 };
_updatefrequency = common._notificationupdatefrequency;
_onnowaggressive = common._onnowaggressive;
if (common._isfreeversion) { 
_onnowaggressive = false;};
_errorflag = false;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_errorflag = true;
 };
if ((_lastreceivername).equals("") || (_receiverip).equals("") || _errorflag) { 
JSONParser _parser = new JSONParser();
Map _servers = new Map();
Map _appdata = new Map();
List _list = new List();
String _pref = "";
// The external folder is used only when external storage is readable and the ini file exists
// there. Otherwise the internal folder is searched.
if (File.getExternalReadable()) { 
if (File.Exists(File.getDirRootExternal()+"/DirecTV_Remote","DirecTVRemote.ini")) { 
_pref = File.getDirRootExternal()+"/DirecTV_Remote";
 };
 };
if ((_pref).equals("")) { 
_pref = File.getDirInternal();
 };
String _content = "";
if (File.Exists(_pref,"DirecTVRemote.ini")) { 
_content = File.ReadString(_pref,"DirecTVRemote.ini");};
if ((_content).equals("") == false) { 
_parser.Initialize(File.ReadString(_pref,"DirecTVRemote.ini"));
_appdata.setObject((Map.MyMap) _parser.NextObject().Get("appdata"));
_list.setObject((java.util.List) _appdata.Get("settings"));
_lastreceivername = "";
_receiverip = "";
_receiverid = "";
// Each settings entry overwrites the last receiver name and the frequency, so the final entry
// decides both. A missing or non-numeric frequency becomes 10.
int _limit = _list.getSize()-1;
String _lastreceiver = "";
for (int _i = 0; _i <= _limit; _i++) {
_servers.setObject((Map.MyMap) _list.Get(_i));
_lastreceiver = BA.ObjectToString(_servers.Get("LastReceiver"));
try {
_updatefrequency = (int) (BA.ObjectToNumber(_servers.Get("NotificationUpdateFrequency")));
 } 
       catch (Exception e64) {
			processBA.setLastException(e64);
_updatefrequency = (int) (10);
 };
 };
try {
// Read from the map left by the settings loop, which holds its final entry. A read failure turns
// aggressive mode off.
_onnowaggressive = BA.ObjectToBoolean(_servers.Get("OnNowAgressive"));
 } 
       catch (Exception e71) {
			processBA.setLastException(e71);
_onnowaggressive = false;
 };
_list.setObject((java.util.List) _appdata.Get("receivers"));
int _receiverlimit = _list.getSize()-1;
for (int _i = 0; _i <= _receiverlimit; _i++) {
_servers.setObject((Map.MyMap) _list.Get(_i));
common._dtvstb _cr = new common._dtvstb();
_cr.aFriendlyName = BA.ObjectToString(_servers.Get("Rname"));
_cr.aIP = BA.ObjectToString(_servers.Get("Rip"));
_cr.aID = BA.ObjectToString(_servers.Get("Rid"));
if ((_cr.aID).equals("") || _cr.aID== null || (_cr.aID).equals("null")) { 
_cr.aID = "0";
 };
// Picks the receiver whose friendly name matches the saved last receiver. An empty name or "none"
// never matches.
if ((_lastreceiver).equals("") == false && (_lastreceiver).equals("none") == false && (_lastreceiver).equals(_cr.aFriendlyName)) { 
_lastreceivername = _cr.aFriendlyName;
_receiverip = _cr.aIP;
_receiverid = _cr.aID;
 };
// Lets pending UI and events run on every second receiver, at indices 0, 2, 4 and so on.
if (_i%2==0) { 
Common.DoEvents();};
 }
 }else {
// No usable ini content: the fields are reset, the service stops, and the user is told with a long
// toast.
_lastreceivername = "";
_receiverip = "";
_receiverid = "";
_updatefrequency = (int) (10);
_onnowaggressive = false;
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
Common.ToastMessageShow("On Now Service suspended because the prefs file could not be found",true);
 };
// Clamps the frequency, for example 5 to 10 and 90 to 60.
if (_updatefrequency<10) { 
_updatefrequency = (int) (10);};
if (_updatefrequency>60) { 
_updatefrequency = (int) (60);};
 };
try {
if (common._isfreeversion) { 
_onnowaggressive = false;};
 } 
       catch (Exception e103) {
			processBA.setLastException(e103);
_onnowaggressive = false;
 };
// Without a receiver name and address there is nothing to poll, so both the schedule and the
// service end.
if ((_lastreceivername).equals("") || (_receiverip).equals("")) { 
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
 };
return "";
}
/**
 * Removes notification id 3. Failures, such as nothing to cancel, are only recorded, never thrown.
 */
public static String  _cancelsecondarynotification() throws Exception{
NotificationBuilder _builder = new NotificationBuilder();
if (!_builder.IsInitialized()) {
_builder.Initialize(processBA);
}
try {
_builder.Cancel(processBA,3);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * A success passes the response body to the success handler. An error passes the error message to
 * the failure handler. An exception in either handler counts as a plain failure with the text
 * "failed". The job is released afterwards in every case.
 */
public static String  _jobdone(httpjob _job) throws Exception{
try {
if (_job._success) {
_oncommandsuccess(_job._getstring());
 }else {
_oncommandfailed(_job._errormessage);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_oncommandfailed("failed");
 };
try {
_job._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
/**
 * Resets the shared state to its startup values, with a blank intent wrapper that service_start
 * later replaces.
 */
public static String  _process_globals() throws Exception{
_showendtime = (long) (0);
_failcount = (int) (0);
_lastreceivername = "";
_receiverip = "";
_receiverid = "";
_updatefrequency = (int) (0);
_onnowaggressive = false;
_startintent = new IntentWrapper();
return "";
}
/**
 * Runs deferred after each start, so settings are reloaded and notification 2 is cleared before
 * every poll.
 */
public static String  _processstartup() throws Exception{
_loadprefs();
_clearnotifications(false,"","","");
if (common._debugmode) {
Common.Log("Notification intent = "+BA.NumberToString(_startintent.getFlags()));
}
// When the start intent carries exactly this flag value, the remembered title is blanked, so the
// next post is not skipped as a duplicate.
if (_startintent.getFlags()==268435456) { 
common._lastnotifiedtitle = "";};
// A start intent with no flags ends this run without a request or a new schedule.
if (_startintent.getFlags()==0) { 
if (common._debugmode) {
Common.Log("Bailing out of this call to the service since intent flag = 0!");
}
 }else {
if ((_receiverip).equals("")) { 
Common.CancelScheduledService(processBA,"");
// Passes show=true with an empty title, so the notification falls back to the generic
// receiver-less text before the service stops.
_notifyandschedulenext(true,"","","","","","",false);
if (common._debugmode) {
common._logmessage(processBA,"Notification Service was stopped because current IP was empty.");
}
Common.StopService(processBA,"");
 }else {
if ((_receiverid).equals("") || _receiverid== null || (_receiverid).equals("null")) { 
_receiverid = "0";
 };
try {
// Deferred call with address and id. If it cannot be queued, polling ends for good.
Common.CallSubDelayed3(processBA,getObject(),"GetDataFromSTB",_receiverip,_receiverid);
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
 };
 };
 };
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Runs for every start, including scheduled restarts. The real work is deferred so this event
 * returns at once.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
_startintent = _startingintent;
Common.CallSubDelayed(processBA,getObject(),"ProcessStartup");
return "";
}
/**
 * Posts an ongoing, silent notification that only opens the remote. It never touches the poll
 * schedule.
 */
public static String  _showpersistentnotification(boolean _showremote) throws Exception{
String _l = "";
String _title = "";
NotificationBuilder _myn = new NotificationBuilder();
if (!_myn.IsInitialized()) {
_myn.Initialize(processBA);
}
_myn.setSmallIcon("icon");
_myn.setAutoCancel(false);
_myn.setDefaultLight(false);
_myn.setDefaultSound(false);
_myn.setDefaultVibrate(false);
_myn.setOnGoingEvent(true);
_myn.setOnlyAlertOnce(true);
if (_showremote) { 
try {
_l = _lastreceivername;
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_l = "Press here to use the remote";
 };
_myn.setContentTitle("DirecTV Remote+");
_myn.setContentText(_l);
_myn.setActivity(processBA,main.getObject());
_title = "DirecTV Remote+";
 };
// Skip re-posting an identical notification
if ((common._lastnotifiedtitle).equals("") == false && (common._lastnotifiedtitle).equals(_title)) {
// Returns before Notify, so the other last-notified fields keep their previous values.
return "";
}
// Notification id 1 is the same slot NotifyAndScheduleNext uses, so each call replaces the other's
// notification.
_myn.Notify(processBA,1);
common._lastnotifiedtitle = _title;
common._lastnotifiedtext = _l;
common._lastnotifiedsubtext = "";
common._lastnotifiedinfo = "";
common._lastnotifiedbigtext = "";
return "";
}
/**
 * Posts or removes notification 1, then, when a receiver name is known, schedules the next start
 * of this service. The time depends on whether the app is in front, on aggressive mode and on the
 * show end time.
 */
public static String  _notifyandschedulenext(boolean _shownotification,String _titletext,String _ticktext,String _titlenotificationtext,String _bigtextname1,String _bigtextchannel,String _bigtextvideotitle,boolean _droppins) throws Exception{
String _l = "";
long _t;
try {
_t = _updatefrequency;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_t = 10L;
 };
// The interval is clamped again here, so a 0 left by process_globals becomes 10 seconds.
if (_t<10L) { 
_t = 10L;};
if (_t>60L) { 
_t = 60L;};
// Not showing means the schedule is cancelled and notification 1 removed. The title is cleared so
// that the next post is not suppressed.
if (!_shownotification) { 
Common.CancelScheduledService(processBA,"");
NotificationBuilder _mynotication = new NotificationBuilder();
if (!_mynotication.IsInitialized()) {
_mynotication.Initialize(processBA);
}
try {
_mynotication.Cancel(processBA,1);
common._lastnotifiedtitle = "";
 } 
       catch (Exception e18) {
			processBA.setLastException(e18); };
 }else {
NotificationBuilder _mynotication = new NotificationBuilder();
if (!_mynotication.IsInitialized()) {
_mynotication.Initialize(processBA);
}
_mynotication.setSmallIcon("icon");
_mynotication.setAutoCancel(false);
_mynotication.setDefaultLight(false);
_mynotication.setDefaultSound(false);
_mynotication.setDefaultVibrate(false);
_mynotication.setOnGoingEvent(true);
_mynotication.setOnlyAlertOnce(true);
boolean _noreceiver;
if (_shownotification) { 
try {
_l = _lastreceivername;
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
_l = "";
 };
// An empty receiver name or "none" gives the generic tap-to-open notification and marks that there
// is no receiver, which later cancels notification 3.
if ((_l).equals("") == false && (_l.toLowerCase()).equals("none") == false) { 
if ((common._lastcommand).equals("")) { 
common._lastcommand = "Main";};
if ((_titlenotificationtext).equals("") == false) { 
_mynotication.setTicker(_titlenotificationtext);};
_mynotication.setContentTitle(_titletext);
_mynotication.setContentText(_ticktext);
if ((_bigtextname1).equals("") == false) { 
_mynotication.setSubText(_bigtextname1);
 }else {
_mynotication.setSubText("");
 };
if ((_bigtextchannel).equals("") == false) { 
_mynotication.setContentInfo(_bigtextchannel);
 }else {
_mynotication.setContentInfo("");
 };
// The expanded big-text style is attached only when big text is given. Otherwise the notification
// stays collapsed.
if ((_bigtextvideotitle).equals("") == false) { 
NotificationBigTextStyle _bigtextnotification = new NotificationBigTextStyle();
_bigtextnotification.Initialize(processBA);
_bigtextnotification.setBigContentTitle(_titletext);
_bigtextnotification.setBigText(_bigtextvideotitle);
_bigtextnotification.setSummaryText("");
_mynotication.SetStyle(_bigtextnotification.getObject());
 };
_mynotication.setActivity(processBA,main.getObject());
// Quick actions are added only in the receiver branch, not in the generic notification.
common._addquickactions(processBA,_mynotication);
_noreceiver = false;
 }else {
_noreceiver = true;
_mynotication.setContentTitle("DirecTV Remote+");
_mynotication.setContentText("Press here to use the remote");
if ((_bigtextname1).equals("") == false) { 
_mynotication.setSubText(_bigtextname1);
 }else {
_mynotication.setSubText("");
 };
if ((_bigtextchannel).equals("") == false) { 
_mynotication.setContentInfo(_bigtextchannel);
 }else {
_mynotication.setContentInfo("");
 };
_mynotication.setActivity(processBA,main.getObject());
 };
 }else {
_noreceiver = false;
 };
// Only re-post when something in the notification changed
if ((common._lastnotifiedtitle).equals("") == false && (common._lastnotifiedtitle).equals(_titletext) && (common._lastnotifiedtext).equals(_ticktext) && (common._lastnotifiedsubtext).equals(_bigtextname1) && (common._lastnotifiedinfo).equals(_bigtextchannel) && (common._lastnotifiedbigtext).equals(_bigtextvideotitle)) {
 }else {
// Posting is skipped only when all five fields match the last post and the last title is not
// empty. Clearing that title anywhere forces the next post.
_mynotication.Notify(processBA,1);
common._lastnotifiedtitle = _titletext;
common._lastnotifiedtext = _ticktext;
common._lastnotifiedsubtext = _bigtextname1;
common._lastnotifiedinfo = _bigtextchannel;
common._lastnotifiedbigtext = _bigtextvideotitle;
 };
if (_noreceiver) { 
_cancelsecondarynotification();
 };
// A next poll is scheduled only for a known receiver. Otherwise the service is not started again.
if ((_l).equals("") == false && (_l.toLowerCase()).equals("none") == false) { 
long _c = 0L;
// With the app in front, the next check is the clamped interval from now. For example, t=10 gives
// now+10000 ms.
if (!Common.IsPaused(processBA,main.getObject())) { 
if (common._debugmode) {
Common.Log("Next notification time set to "+BA.NumberToString(_t)+" seconds from now because the app is active.");
}
_c = DateTime.getNow()+1000L*_t;
 }else if (!_onnowaggressive) { 
if (_showendtime!=0L) { 
_t = _showendtime-DateTime.getNow();
if (_t<0L) { 
if (common._debugmode) {
Common.Log("Next notification time set to 10 seconds because show should have already ended.");
}
_c = DateTime.getNow()+10L*1000L;
 }else {
if (common._debugmode) {
Common.Log("Next notification time set to 15 seconds after show end.");
}
_c = _showendtime+15L*1000L;
 };
 };
 }else {
if (common._debugmode) {
Common.Log("Next notification time set to "+BA.NumberToString(_t)+" seconds from now because prefs = Agressive (App is paused though).");
}
_c = DateTime.getNow()+1000L*_t;
 };
// No time could be worked out, so the check falls back to the clamped interval from now.
if (_c==0L) { 
if (common._debugmode) {
Common.Log("Next notification time set to 15 seconds from now because we couldn't determine when to check again.");
}
_c = DateTime.getNow()+_t*1000L;
 };
double _timetilnextcheck = _c-DateTime.getNow();
Common.Log("Seconds remaining until next notification = "+BA.NumberToString((long) (_timetilnextcheck/1000.0)));
if (common._debugmode) {
DateTime.setTimeFormat("h:mm:ss a");
Common.Log("Current Show End Time: "+DateTime.Time(_showendtime));
Common.Log("Current Time: "+DateTime.Time(DateTime.getNow()));
Common.Log("Next check: "+DateTime.Time(_c));
}
// Cancelling first keeps a single pending start. The final true argument asks for the start to
// happen even if the device is asleep.
Common.CancelScheduledService(processBA,"");
Common.StartServiceAt(processBA,"",_c,true);
Common.DoEvents();
 };
 };
return "";
}
/**
 * Suspending shows the suspension notice in notification 1 and cancels the schedule; otherwise
 * notification 2 is removed and the schedule is left alone.
 */
public static String  _clearnotifications(boolean _suspend,String _title,String _text,String _ticker) throws Exception{
if (_suspend) { 
// Notification 1 tells the user that polling stopped and how to resume it.
NotificationBuilder _notice = new NotificationBuilder();
// Built anew on each suspension. Auto-cancel lets the user dismiss this notice, unlike the ongoing
// ones.
_notice.Initialize(processBA);
_notice.setSmallIcon("icon");
_notice.setAutoCancel(true);
_notice.setTicker(_ticker);
_notice.setContentTitle(_title);
_notice.setContentText(_text);
NotificationBigTextStyle _big = new NotificationBigTextStyle();
_big.Initialize(processBA);
_big.setBigContentTitle(_title);
_big.setBigText(_ticker);
_big.setSummaryText(_text);
_notice.SetStyle(_big.getObject());
_notice.setActivity(processBA,main.getObject());
_notice.Notify(processBA,1);
// Blanking the title makes sure the next regular post after resuming is not suppressed as a
// duplicate.
common._lastnotifiedtitle = "";
};
if (!_suspend) { 
NotificationBuilder _builder = new NotificationBuilder();
if (!_builder.IsInitialized()) {
_builder.Initialize(processBA);
}
try {
// Notification id 2 is removed on each non-suspending call. A failed cancel is only recorded.
_builder.Cancel(processBA,2);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
Common.CancelScheduledService(processBA,"");
 };
return "";
}
}
