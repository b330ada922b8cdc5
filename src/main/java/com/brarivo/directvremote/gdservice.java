/*
 * Android service that fetches program-guide and power data from receivers over HTTP and writes
 * the results into the shared lists of the common module. A job is the URL list in guidedata's
 * tasklist: startfavguidejob or startnextjob fills it from nowlist or nextlist, and
 * processnexttask issues GET requests, keeping at most maxrequests in flight, each keyed by its
 * tasklist index in requesturls. Each body is streamed to a cache file; response_streamfinish then
 * passes it to handlepowerstatus or addinfofound by job name, and failures go through urlerror to
 * handlepowerfailure or addinfofail. Every completion calls processnexttask again until
 * completedrequests reaches the task count, when finishjob chains STBPowerStatus to JobFavGuide to
 * JobNextShow and then stops the service. All handlers are static and share the counters below,
 * and they reach other modules through mostCurrent, so they depend on onCreate having run.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

public class gdservice extends  android.app.Service{
	/**
	 * Receiver that turns any broadcast into a start of this service, nesting the original intent
	 * under the extra "b4a_internal_intent" so that handleStart can hand that intent, not the
	 * wrapper, to service_start.
	 */
	public static class gdservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {

	        android.content.Intent in = new android.content.Intent(context, gdservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Instance currently alive, set in onCreate and cleared in onDestroy; every static handler
     * below reaches the common, guidedata and favsguide modules through it.
     */
    static gdservice mostCurrent;
	/**
	 * Shared for the whole process, so it is built once and survives later instances of the
	 * service.
	 */
	public static BA processBA;
    private ServiceHelper _service;
	
	
    @Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in the process builds the runtime, runs main's process-globals
        // initializer by reflection and loads the handler table; later instances reuse all of it.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.gdservice");
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // A failed initializer aborts creation rather than leaving the process with
                // uninitialized globals.
                throw new RuntimeException(e);
            }
            // Fills htSubs, the table handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each instance gets its own helper, while processBA is pointed at this instance and
        // marked not paused so that events raised on it are delivered.
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.gdservice", processBA, _service);
		}
        BA.LogInfo("** Service (gdservice) Create **");
        // Runs the _service_create handler, which prepares the cache directory and the HTTP client
        // before any job can use them.
        processBA.raiseEvent(null, "service_create");
        
    }
    @Override
		public void onStart(android.content.Intent intent, int startId) {
		// Older start callback, sent to the same handling as onStartCommand.
		handleStart(intent);
    }
    @Override
   	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
   		handleStart(intent);
        // Not sticky: if the system kills the service it is not recreated, and the work resumes
        // only when something starts it again.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (gdservice) Start **");
    	// service_start is optional; when it takes a parameter it gets an IntentWrapper, which
    	// stays uninitialized if the system passed a null intent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Intents forwarded by gdservice_BR carry the real broadcast as an extra, so
    				// that inner intent is unwrapped; direct starts pass their own intent.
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
		// Binding is not supported; clients start the service instead.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (gdservice) Destroy **");
		// The destroy event runs before mostCurrent and the service reference are cleared, so
		// _service_destroy can still reach the other modules.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.brarivo.directvremote.main _main = null;
public com.brarivo.directvremote.common _common = null;
public com.brarivo.directvremote.notificationservice _notificationservice = null;
public com.brarivo.directvremote.prefs _prefs = null;
public com.brarivo.directvremote.vrservice _vrservice = null;
public com.brarivo.directvremote.httputilsservice _httputilsservice = null;
public com.brarivo.directvremote.httputils _httputils = null;
public com.brarivo.directvremote.macroblasterservice _macroblasterservice = null;
public com.brarivo.directvremote.macroblaster _macroblaster = null;
public com.brarivo.directvremote.statemanager _statemanager = null;
public com.brarivo.directvremote.favsguide _favsguide = null;
/**
 * Named _guidedata but typed gd; the handlers read and write the job state through it: tasklist,
 * jobname, jobstarted, jobfinished, responsemap and the callback module with its callbacksub,
 * donesub and failsub names.
 */
public com.brarivo.directvremote.gd _guidedata = null;
public com.brarivo.directvremote.arrangelists _arrangelists = null;
public com.brarivo.directvremote.remotedesigner _remotedesigner = null;
public com.brarivo.directvremote.commsstatus _commsstatus = null;
public com.brarivo.directvremote.killfromnotification _killfromnotification = null;
public com.brarivo.directvremote.quickvol _quickvol = null;

public static Class<?> getObject() {
		// Class passed to CallSubDelayed so that queued calls are delivered to this service.
		return gdservice.class;
	}
/**
 * One client for all requests; initialized once with the event prefix "hc", which routes its
 * results to hc_responsesuccess and hc_responseerror.
 */
public static HttpClientWrapper _httpclient = null;
/**
 * Index of the next tasklist entry to request; the same value serves as the request's job id, its
 * key in requesturls and the name of its cache file.
 */
public static int _urlindex = 0;
/**
 * Requests sent whose handling is not finished yet; the start loops stop issuing once it reaches
 * maxrequests.
 */
public static int _pendingrequests = 0;
/**
 * Tasks fully handled, including errors and skipped empty URLs; the job ends when it equals the
 * tasklist size.
 */
public static int _completedrequests = 0;
public static int _maxrequests = 0;
/**
 * Job id to URL, so that responses and errors, which carry only the id, can find their URL again.
 */
public static Map _requesturls = null;
/**
 * Directory for response files; it stays empty if neither internal directory could be read.
 */
public static String _cachedir = "";
public static boolean _httpready = false;
public static boolean _globalsready = false;

/**
 * Marks the guide entry belonging to a failed JobFavGuide request with an error line, then reports
 * the URL to the failsub callback.
 */
public static String  _addinfofail(String _strurl) throws Exception{
int _i1 = 0;
favsguide._guidedata _gd = null;
int _y = 0;
favsguide._guidedata _d = null;
String _clientipnamestr = "";
boolean _isclient = false;
String _clientnamep = "";
String _majorstr = "";
String _minorstr = "";
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"AddInfoFail");};
if (_strurl== null || (_strurl).equals("")) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"AddInfoFail: strURL was null or empty!");};
 }else {
_clientipnamestr = _strurl.substring((int) (7),_strurl.lastIndexOf(":"));
_isclient = anywheresoftware.b4a.keywords.Common.False;
if (_strurl.contains("?clientAddr=")) { 
_isclient = anywheresoftware.b4a.keywords.Common.True;};
_clientnamep = "";
if (_isclient) { 
// The offset 12 is the length of "?clientAddr=", so "...?clientAddr=ABC" gives " (ID: ABC)"; a
// non-empty value later selects the powered-off wording.
_clientnamep = " (ID: "+_strurl.substring((int) (_strurl.indexOf("?clientAddr=")+12))+")";};
if (_strurl.contains("getTuned")) { 
// Header entries keep the whole getTuned URL in ChVal, so the match below is against the full URL.
mostCurrent._common._progmode = (int) (0);
{
final int step47 = 1;
final int limit47 = (int) (mostCurrent._common._headeritems.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit47 ;_i1 = _i1 + step47 ) {
_gd = new favsguide._guidedata();
_gd = (favsguide._guidedata)(mostCurrent._common._headeritems.Get(_i1));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_gd));};
mostCurrent._common._logmessage(processBA,_gd.ChVal);
 };
if (_strurl.equals(_gd.ChVal)) { 
if ((_clientnamep).equals("") == false) { 
_gd.LineB = "{Color1}{B}Client may be powered off: "+_clientipnamestr+_clientnamep+"{B}{Color1}";
 }else {
_gd.LineB = "{Color1}{B}Failed to retrieve data from "+_clientipnamestr+_clientnamep+"{B}{Color1}";
 };
// IR-controlled entries get their header line rebuilt and a fixed notice instead of the error,
// with "<<<" marking the entry whose name equals devicename.
if (_gd.ChValToUse.equals("IR")) { 
if (_gd.ChName.equals(mostCurrent._common._devicename)) { 
_gd.LineA = "{BackColor1}{B}  "+_gd.ChName+"  {B}{BackColor1} <<<";
 }else {
_gd.LineA = "{BackColor1}{B}  "+_gd.ChName+"  {B}{BackColor1}\n";
 };
_gd.LineB = "{Color1}{B}Current programming not available for IR-controlled receivers.{B}{Color1}";
 };
mostCurrent._common._headeritems.Set(_i1,(Object)(_gd));
 };
// Yielding on every second item keeps the interface responsive, but it lets other queued events,
// including other responses, run in the middle of this loop.
if ((_i1%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 }else if(_strurl.contains("getProgInfo?")) { 
mostCurrent._common._progmode = (int) (1);
{
final int step76 = 1;
final int limit76 = (int) (mostCurrent._common._favoriteitems.getSize()-1);
_y = (int) (0) ;
for (;_y <= limit76 ;_y = _y + step76 ) {
_d = new favsguide._guidedata();
_d = (favsguide._guidedata)(mostCurrent._common._favoriteitems.Get(_y));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_d));};
mostCurrent._common._logmessage(processBA,_d.ChVal);
 };
_majorstr = "";
_minorstr = "";
if (_strurl.contains("minor=")) { 
// Both offsets of 7 are the lengths of "?major=" and "&minor="; "...?major=202&minor=1" gives
// "202" and ".1", matched against a favorite whose ChVal is "202.1".
_majorstr = _strurl.substring((int) (_strurl.indexOf("?major=")+7),_strurl.indexOf("&minor="));
_minorstr = "."+_strurl.substring((int) (_strurl.indexOf("&minor=")+7));
 }else {
_majorstr = _strurl.substring((int) (_strurl.indexOf("?major=")+7));
_minorstr = "";
 };
if ((_d.ChVal).equals(_majorstr+_minorstr)) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,_d.ChVal+" ... "+_majorstr+_minorstr);};
_d.LineB = "{Color1}{B}Failed to retrieve data from "+_clientipnamestr+_clientnamep+"{B}{Color1}";
mostCurrent._common._favoriteitems.Set(_y,(Object)(_d));
 };
if ((_y%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 }else {
// A URL of neither kind is reported to the user and matches no entry.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Unexpected response from receiver!",anywheresoftware.b4a.keywords.Common.True);
 };
// Every callback in this service is skipped when its name is empty or when the callback module is
// paused, so a paused screen misses the notice.
if ((mostCurrent._guidedata._failsub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._failsub,(Object)(_strurl));
 };
 };
 };
return "";
}
/**
 * Turns one JSON response into display lines for the matching header or favorite entries; kind 1
 * is the current program from JobFavGuide and kind 2 is the following program from JobNextShow.
 * Responses without "callsign" are checked for error codes instead.
 */
public static String  _addinfofound(String _strjson,String _strurl,int _kind) throws Exception{
String _baseblue = "";
common._powerstatus _ps = null;
int _favindex = 0;
JSONParser _prsr = null;
Map _mm = null;
Map _mmpm = null;
String _chname = "";
String _major = "";
String _minor = "";
String _chval = "";
String _chvaltouse = "";
String _showname = "";
String _showepname = "";
String _uniqueid = "";
String _guideid = "";
String _recordingtext = "";
long _starttime = 0L;
long _duration = 0L;
long _unixendtime = 0L;
long _unixstarttimeshort = 0L;
long _durationshort = 0L;
long _unixendtimeshort = 0L;
String _timestart2 = "";
String _timeend2 = "";
String _musicartist = "";
String _musicsong = "";
String _musiccd = "";
String _showtitletext = "";
String _showeptext = "";
String _str = "";
String _songtext = "";
String _musictext = "";
String _clientnameipstr = "";
String _url = "";
int _i1 = 0;
favsguide._guidedata _gd = null;
String _cvu = "";
int _n = 0;
favsguide._guidedata _d = null;
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"AddInfoFound");};
if (_strurl== null || (_strurl).equals("")) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"AddInfoFound: strURL was null or empty!");};
 }else {
if (_strjson.indexOf("callsign")!=-1) { 
// Only current-program rows show a power marker; next-program text is appended to existing lines,
// so it gets no prefix.
if (_kind==1) { 
_baseblue = "{BackColor1}{B}  ";
_ps = new common._powerstatus();
// the power status list is kept in the same order as the favorites list
_favindex = mostCurrent._common._nowlist.IndexOf((Object)(_strurl));
if (_favindex<mostCurrent._common._powerstatuslist.getSize()) { 
_ps = (common._powerstatus)(mostCurrent._common._powerstatuslist.Get(_favindex));
// Status values are mapped by position: -1 gives the power-off marker, 0 (status request failed) a
// plain prefix, and 1 the power-on marker.
switch (BA.switchObjectToInt(_ps.pStatus,-1,0,1)) {
case 0: {
_baseblue = "{PowOffColor}{B}  {B}{PowOffColor}{BackColor1}{B}  ";
 break; }
case 1: {
_baseblue = "{BackColor1}{B}  ";
 break; }
case 2: {
_baseblue = "{PowOnColor}{B}  {B}{PowOnColor}{BackColor1}{B}  ";
 break; }
}
;
 };
 }else {
_baseblue = "";
 };
_prsr = new JSONParser();
_mm = new Map();
_mmpm = new Map();
_musiccd = "";
_gd = new favsguide._guidedata();
_prsr.Initialize(_strjson);
_mm = _prsr.NextObject();
_chname = BA.ObjectToString(_mm.Get((Object)("callsign")));
_major = BA.ObjectToString(_mm.Get((Object)("major")));
_minor = BA.ObjectToString(_mm.Get((Object)("minor")));
// Channel key built as major.minor, for example "202.1"; chvaltouse keeps this form even when
// chval is replaced below.
_chval = _major+"."+_minor;
_chvaltouse = _major+"."+_minor;
if (_strurl.contains("getTuned")) { 
// Header entries are keyed by their getTuned URL, so chval takes the URL to make them match.
_chval = _strurl;};
if (_strurl.contains("&time=")) { 
// Requests carrying "&time=" are always next-program lookups, whatever kind the caller passed.
_kind = (int) (2);};
_showepname = BA.ObjectToString(_mm.Get((Object)("episodeTitle")));
_showname = BA.ObjectToString(_mm.Get((Object)("title")));
try { 
_uniqueid = BA.ObjectToString(_mm.Get((Object)("uniqueId")));
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
_uniqueid = "";
 };
_guideid = BA.ObjectToString(_mm.Get((Object)("programId")));
// The literal text "null" counts as absent, as does an empty ID.
if ((_uniqueid).equals("") == false && (_uniqueid.toLowerCase()).equals("null") == false) { 
_recordingtext = "  {Color1}{Small}((Recorded)){Small}{Color1}";
 }else {
_recordingtext = "";
 };
try { 
_starttime = BA.ObjectToLongNumber(_mm.Get((Object)("startTime")));
 } 
       catch (Exception e83) {
			processBA.setLastException(e83);
_starttime = (long) (0);
 };
try { 
_duration = BA.ObjectToLongNumber(_mm.Get((Object)("duration")));
 } 
       catch (Exception e88) {
			processBA.setLastException(e88);
_duration = (long) (0);
 };
// startTime and duration are used as seconds: unixendtime stays in seconds for the next request,
// while the 1000x values are milliseconds for formatting and storage; start 1,000 with duration
// 1,800 gives end 2,800 and milliseconds 1,000,000 to 2,800,000.
_unixendtime = _starttime+_duration;
_unixstarttimeshort = 1000L*_starttime;
_durationshort = _duration*1000L;
_unixendtimeshort = _unixstarttimeshort+_durationshort;
// This sets the shared DateTime time format, so other formatting of times in the app will also use
// "h:mm a".
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_timestart2 = anywheresoftware.b4a.keywords.Common.DateTime.Time(_unixstarttimeshort);
_timeend2 = anywheresoftware.b4a.keywords.Common.DateTime.Time(_unixendtimeshort);
_musicsong = "";
_musicartist = "";
try { 
// The "music" object is optional; when it is missing the exception is swallowed, the artist stays
// empty and the show branches below are taken.
_mmpm.setObject((Map.MyMap)(_mm.Get((Object)("music"))));
_musicartist = BA.ObjectToString(_mmpm.Get((Object)("by")));
_musicsong = BA.ObjectToString(_mmpm.Get((Object)("title")));
_musiccd = BA.ObjectToString(_mmpm.Get((Object)("cd")));
 } 
       catch (Exception e120) {
			processBA.setLastException(e120);
 };
switch (_kind) {
case 1: {
// An empty title for a real channel is reported as the request being refused by the receiver's
// settings.
if ((_showname).equals("") && (anywheresoftware.b4a.keywords.Common.Not(_major.equals("ERR")))) { 
_showname = "Request blocked by "+mostCurrent._common._devicename+" @ "+mostCurrent._common._genieclientname+"( ID: "+mostCurrent._common._genieclientpin+")!";
_showepname = "Please confirm Whole-Home Settings in the receiver.";
 };
// A major of "ERR" is a failed lookup: with a client PIN other than "0" it is worded as a client
// that may be off, and non-free versions also force the power-off marker.
if ((_major).equals("ERR")) { 
if ((mostCurrent._common._genieclientpin).equals("0") == false) { 
_showname = "Failed to retrieve data from client device!";
_showepname = "Client may be powered off.";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._isfreeversion)) { 
_baseblue = "{PowOffColor}{B}  {B}{PowOffColor}{BackColor1}{B}  ";
_showepname = "Client may be powered off.";
 };
 }else {
_showname = "Failed to retrieve data from "+mostCurrent._common._devicename+" @ "+mostCurrent._common._genieclientname+"( ID: "+mostCurrent._common._genieclientpin+")!";
_showepname = "Please confirm Whole-Home Settings in the receiver.";
 };
 };
// Empty texts display as "(N/A)", the episode is quoted, and a literal "null" episode becomes
// blank padding.
if ((_showname).equals("")) { 
_showtitletext = "(N/A)";}
else {
_showtitletext = _showname;};
if ((_showepname).equals("")) { 
_showeptext = "(N/A)";}
else {
_showeptext = "\""+_showepname+"\"";};
if ((_showepname).equals("null")) { 
_showeptext = "                    ";};
// Only a one-character minor is shown; "202" with minor "1" gives " (202.1)", while minor "65535"
// or an empty minor gives " (202)".
if (_minor.length()==0 || _minor.length()>1) { 
_str = " ("+_major+""+")";
 }else {
_str = " ("+_major+"."+_minor+")";
 };
// chval contains "/" only when it was replaced by a getTuned URL. That branch updates headeritems
// (progmode 0), and every other response updates favoriteitems (progmode 1).
if (_chval.contains("/")) { 
mostCurrent._common._progmode = (int) (0);
// An empty artist means a show rather than a music channel, so show fields are filled and music
// fields cleared; the music branch does the reverse.
if ((_musicartist).equals("")) { 
{
final int step244 = 1;
final int limit244 = (int) (mostCurrent._common._headeritems.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit244 ;_i1 = _i1 + step244 ) {
_gd = new favsguide._guidedata();
_gd = (favsguide._guidedata)(mostCurrent._common._headeritems.Get(_i1));
if (_gd.ChVal.equals(_chval)) { 
_gd.gShowTitle = _showname;
_gd.gShowEp = _showepname;
_gd.gMusicArtist = "";
_gd.gMusicSong = "";
_gd.gMusicCD = "";
_gd.gStartTime = BA.NumberToString(_unixstarttimeshort);
_gd.gEndTime = BA.NumberToString(_unixstarttimeshort+_durationshort);
_gd.gUniqueID = _guideid;
if (_gd.ChName.equals(mostCurrent._common._devicename)) { 
_gd.LineA = _baseblue+_gd.ChName+"  {B}{BackColor1} <<<\n{Color2}"+_chname+_str+"     {I}"+_timestart2+" - "+_timeend2+"{I}{Color2}"+_recordingtext;
 }else {
_gd.LineA = _baseblue+_gd.ChName+"  {B}{BackColor1}\n{Color2}"+_chname+_str+"     {I}"+_timestart2+" - "+_timeend2+"{I}{Color2}"+_recordingtext;
 };
_gd.ChValToUse = _chvaltouse;
_gd.LineB = "{Color1}"+_showtitletext+"{Color1}\n{Color1}{Small}"+_showeptext+"{Small}{Color1}";
mostCurrent._common._headeritems.Set(_i1,(Object)(_gd));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_gd));};
 };
 };
if ((_i1%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 }else {
if ((_musicartist).equals("null") || (_musicartist).equals("")) { 
_musicartist = "(N/A)";};
if ((_musicsong).equals("null") == false && (_musicsong).equals("") == false) { 
_songtext = "\""+_musicsong+"\"";}
else {
_songtext = "(N/A)";};
if ((_musiccd).equals("null") || (_musiccd).equals("")) { 
_musiccd = "(N/A)";};
// "CD: " is added unless the value already starts with it, so "Album" becomes "CD: Album" and "CD:
// Album" stays as it is.
if (anywheresoftware.b4a.keywords.Common.False==_musiccd.startsWith("CD: ")) { 
_musictext = _songtext+"\n{Small}by "+_musicartist+"\nCD: "+_musiccd+"{Small}";
 }else {
_musictext = _songtext+"\n{Small}by "+_musicartist+"\n"+_musiccd+"{Small}";
 };
{
final int step313 = 1;
final int limit313 = (int) (mostCurrent._common._headeritems.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit313 ;_i1 = _i1 + step313 ) {
_gd = new favsguide._guidedata();
_gd = (favsguide._guidedata)(mostCurrent._common._headeritems.Get(_i1));
_cvu = _gd.ChVal;
// a channel without a minor part is compared as major.65535
if (anywheresoftware.b4a.keywords.Common.Not(_cvu.contains("."))) { 
// For example, a stored "501" is compared as "501.65535" against a chval built as 501.65535.
_cvu = _cvu+".65535";};
if (_cvu.equals(_chval)) { 
_gd.gShowTitle = "";
_gd.gShowEp = "";
_gd.gMusicArtist = _musicartist;
_gd.gMusicSong = _songtext;
_gd.gMusicCD = _musiccd;
_gd.gStartTime = BA.NumberToString(_unixstarttimeshort);
_gd.gEndTime = BA.NumberToString(_unixstarttimeshort+_durationshort);
_gd.gUniqueID = _guideid;
if (_gd.ChName.equals(mostCurrent._common._devicename)) { 
_gd.LineA = _baseblue+_gd.ChName+"  {B}{BackColor1} <<<\n{Color2}"+_chname+_str+"     {I}"+_timestart2+" - "+_timeend2+"{I}{Color2}"+_recordingtext;
 }else {
_gd.LineA = _baseblue+_gd.ChName+"  {B}{BackColor1}\n{Color2}"+_chname+_str+"     {I}"+_timestart2+" - "+_timeend2+"{I}{Color2}"+_recordingtext;
 };
_gd.ChValToUse = _chvaltouse;
_gd.LineB = "{Color1}"+_musictext+"{Color1}";
mostCurrent._common._headeritems.Set(_i1,(Object)(_gd));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_gd));};
 };
 };
if ((_i1%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 };
 }else {
// Favorite rows have no header name, so their first line shows only the channel, times and
// recording mark.
mostCurrent._common._progmode = (int) (1);
if ((_musicartist).equals("")) { 
{
final int step418 = 1;
final int limit418 = (int) (mostCurrent._common._favoriteitems.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit418 ;_n = _n + step418 ) {
_d = new favsguide._guidedata();
_d = (favsguide._guidedata)(mostCurrent._common._favoriteitems.Get(_n));
_cvu = _d.ChVal;
if (anywheresoftware.b4a.keywords.Common.Not(_cvu.contains("."))) { 
_cvu = _cvu+".65535";};
if (_cvu.equals(_chval)) { 
_d.gShowTitle = _showname;
_d.gShowEp = _showepname;
_d.gMusicArtist = "";
_d.gMusicSong = "";
_d.gMusicCD = "";
_d.gStartTime = BA.NumberToString(_unixstarttimeshort);
_d.gEndTime = BA.NumberToString(_unixstarttimeshort+_durationshort);
_d.gUniqueID = _guideid;
_d.LineA = "{Color2}"+_chname+_str+"     {I}"+_timestart2+" - "+_timeend2+"{I}{Color2}"+_recordingtext;
_d.ChValToUse = _chvaltouse;
_d.LineB = "{Color1}"+_showtitletext+"{Color1}\n{Color1}{Small}"+_showeptext+"{Small}{Color1}";
mostCurrent._common._favoriteitems.Set(_n,(Object)(_d));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_d));};
 };
 };
if ((_n%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 }else {
if ((_musicartist).equals("null") || (_musicartist).equals("")) { 
_musicartist = "(N/A)";};
if ((_musicsong).equals("null") == false && (_musicsong).equals("") == false) { 
_songtext = "\""+_musicsong+"\"";}
else {
_songtext = "(N/A)";};
if ((_musiccd).equals("null") || (_musiccd).equals("")) { 
_musiccd = "(N/A)";};
if (anywheresoftware.b4a.keywords.Common.False==_musiccd.startsWith("CD: ")) { 
_musictext = _songtext+"\n{Small}by "+_musicartist+"\nCD: "+_musiccd+"{Small}";
 }else {
_musictext = _songtext+"\n{Small}by "+_musicartist+"\n"+_musiccd+"{Small}";
 };
{
final int step477 = 1;
final int limit477 = (int) (mostCurrent._common._favoriteitems.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit477 ;_n = _n + step477 ) {
_d = new favsguide._guidedata();
_d = (favsguide._guidedata)(mostCurrent._common._favoriteitems.Get(_n));
_cvu = _d.ChVal;
if (anywheresoftware.b4a.keywords.Common.Not(_cvu.contains("."))) { 
_cvu = _cvu+".65535";};
if (_cvu.equals(_chval)) { 
_d.gShowTitle = "";
_d.gShowEp = "";
_d.gMusicArtist = _musicartist;
_d.gMusicSong = _songtext;
_d.gMusicCD = _musiccd;
_d.gStartTime = BA.NumberToString(_unixstarttimeshort);
_d.gEndTime = BA.NumberToString(_unixstarttimeshort+_durationshort);
_d.gUniqueID = _guideid;
_d.LineA = "{Color2}"+_chname+_str+"     {I}"+_timestart2+" - "+_timeend2+"{I}{Color2}"+_recordingtext;
_d.ChValToUse = _chvaltouse;
_d.LineA = "{Color2}"+_chname+" - "+_showtitletext+_str+"{Color2}";
_d.LineB = "{Color1}"+_musictext+"{Color1}";
mostCurrent._common._favoriteitems.Set(_n,(Object)(_d));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_d));};
 };
 };
if ((_n%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 };
 };
if ((mostCurrent._common._miniguidesource).equals("0")) { 
mostCurrent._common._miniguidesource = "0.0.0.0";};
if ((mostCurrent._common._miniguidesource).equals("")) { 
mostCurrent._common._miniguidesource = "0.0.0.0";};
if (mostCurrent._common._miniguidesource== null) { 
mostCurrent._common._miniguidesource = "0.0.0.0";};
_clientnameipstr = mostCurrent._common._miniguidesource;
if (_clientnameipstr.equals("0.0.0.0")) { 
_clientnameipstr = mostCurrent._common._genieclientname;};
// queue a request for the program that follows the current one
if (_chval.contains("/")) { 
// The time is one second past the current program's end, so the receiver returns the program that
// follows; an end of 2,800 gives time=2801.
_url = "http://"+_clientnameipstr+":8080/tv/getProgInfo?major="+_major+"&minor="+_minor+"&time="+BA.NumberToString(1L+_unixendtime);
 }else {
mostCurrent._common._progmode = (int) (1);
_url = "http://"+_clientnameipstr+":8080/tv/getProgInfo?major="+_major+"&minor="+_minor+"&time="+BA.NumberToString(1L+_unixendtime);
 };
// A URL already in nextlist is not added twice; nextlist is cleared in processstartup.
if (mostCurrent._common._nextlist.IndexOf((Object)(_url))==-1) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Get NEXT Prog Info @ "+_url);};
mostCurrent._common._nextlist.Add((Object)(_url));
 };
if ((mostCurrent._guidedata._donesub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._donesub,(Object)(_strurl));
 };
 };
 break; }
// Next-program results are matched on ChValToUse in both lists, with the same ".65535" rule, and
// only when the response is not music.
case 2: {
if ((_musicartist).equals("")) { 
{
final int step531 = 1;
final int limit531 = (int) (mostCurrent._common._headeritems.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit531 ;_i1 = _i1 + step531 ) {
_gd = new favsguide._guidedata();
_gd = (favsguide._guidedata)(mostCurrent._common._headeritems.Get(_i1));
_cvu = _gd.ChValToUse;
if (anywheresoftware.b4a.keywords.Common.Not(_cvu.contains("."))) { 
_cvu = _cvu+".65535";};
if (_cvu.equals(_chvaltouse)) { 
if ((_showname).equals("")) { 
_showname = "(N/A)";};
if ((_showepname).equals("")) { 
_showepname = "(N/A)";}
else {
_showepname = "\""+_showepname+"\"";};
if ((_showepname).equals("null")) { 
_showepname = "                    ";};
// Skipping rows that already show this title keeps a repeated response from adding a second
// "Next:" line.
if (_gd.LineB.contains("Next:{B} "+_showname) == false) { 
mostCurrent._common._progmode = (int) (0);
// A LineB under 50 characters gets an extra blank line so that the "Next:" line begins below it.
if (_gd.LineB.length()<50) { 
_gd.LineB = _gd.LineB+"\n ";};
_gd.LineB = _gd.LineB+"\n{Color1}{I}{Small}{B}Next:{B} "+_showname+"     "+_timestart2+" - "+_timeend2+"{Small}{I}{Color1}";
mostCurrent._common._headeritems.Set(_i1,(Object)(_gd));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_gd));};
 };
 };
 };
if ((_i1%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
{
final int step571 = 1;
final int limit571 = (int) (mostCurrent._common._favoriteitems.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit571 ;_n = _n + step571 ) {
_d = new favsguide._guidedata();
_d = (favsguide._guidedata)(mostCurrent._common._favoriteitems.Get(_n));
_cvu = _d.ChValToUse;
if (anywheresoftware.b4a.keywords.Common.Not(_cvu.contains("."))) { 
_cvu = _cvu+".65535";};
if (_cvu.equals(_chvaltouse)) { 
if ((_showname).equals("")) { 
_showname = "(N/A)";};
if ((_showepname).equals("")) { 
_showepname = "(N/A)";}
else {
_showepname = "\""+_showepname+"\"";};
if ((_showepname).equals("null")) { 
_showepname = "                    ";};
if (_d.LineB.contains("Next:{B} "+_showname) == false) { 
mostCurrent._common._progmode = (int) (1);
if (_d.LineB.length()<50) { 
_d.LineB = _d.LineB+"\n ";};
_d.LineB = _d.LineB+"\n{Color1}{I}{Small}{B}Next:{B} "+_showname+"     "+_timestart2+" - "+_timeend2+"{Small}{I}{Color1}";
mostCurrent._common._favoriteitems.Set(_n,(Object)(_d));
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,BA.ObjectToString(_d));};
 };
 };
 };
if ((_n%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 };
if ((mostCurrent._guidedata._donesub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._donesub,(Object)(_strurl));
 };
 };
 break; }
default: {
 break; }
}
;
 }else {
// Responses without program data are searched for the exact text "code": followed by a space and
// the number; 400, 409, 500 and 503 show a toast, 403 is only logged, and any other body is
// ignored.
if (_strjson.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"code"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+": 400")!=-1) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Receiver returned error code 400: Bad Request");};
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Receiver returned error code 400: Bad Request"+"\n"+"Try refreshing again.",anywheresoftware.b4a.keywords.Common.True);
 };
if (_strjson.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"code"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+": 403")!=-1) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Receiver returned error code 403: Forbidden");};
 };
if (_strjson.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"code"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+": 409")!=-1) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Receiver returned error code 409: Conflict of Resources");};
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Receiver returned error code 409: Conflict of Resources"+"\n"+"Try refreshing again.",anywheresoftware.b4a.keywords.Common.True);
 };
if (_strjson.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"code"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+": 500")!=-1) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Receiver returned error code 500: Internal Server Error");};
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Receiver returned error code 500: Internal Server Error"+"\n"+"Try refreshing again.",anywheresoftware.b4a.keywords.Common.True);
 };
if (_strjson.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"code"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+": 503")!=-1) { 
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Receiver returned error code 503: Service Unavailable");};
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Receiver returned error code 503: Service Unavailable"+"\n"+"Try refreshing again.",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Marks the current job done, reports its name to callbacksub, and then starts the next job in the
 * chain or stops the service.
 */
public static String  _finishjob() throws Exception{
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Finishing job "+mostCurrent._guidedata._jobname);};
mostCurrent._guidedata._jobfinished = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._guidedata._callbacksub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._callbacksub,(Object)(mostCurrent._guidedata._jobname));
 };
 };
// A pending app update stops the service at once, even when more jobs would follow.
if (mostCurrent._common._updateavailable) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 }else {
if ((mostCurrent._guidedata._jobname).equals("STBPowerStatus")) { 
_startfavguidejob();
 }else if((mostCurrent._guidedata._jobname).equals("JobFavGuide")) { 
_startnextjob();
 }else {
// JobNextShow and any other job name end the chain.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
 };
return "";
}
/**
 * Looks up the failed request's URL by its job id and hands it to the failure handler for the
 * current job; JobNextShow failures are only logged.
 */
public static String  _urlerror(int _jobid,String _message) throws Exception{
String _url = "";
_url = BA.ObjectToString(_requesturls.Get((Object)(_jobid)));
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Error. Url="+_url+" Message="+_message);};
if ((mostCurrent._guidedata._jobname).equals("STBPowerStatus")) { 
_handlepowerfailure(_url);
 };
if ((mostCurrent._guidedata._jobname).equals("JobFavGuide")) { 
_addinfofail(_url);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _hc_responseerror(HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _jobid) throws Exception{
// The request counts as completed after its error handling (as in response_streamfinish), then the
// response is released. Exceptions from the next task are swallowed so one failure cannot stall the queue.
_pendingrequests = (int) (_pendingrequests-1);
_urlerror(_jobid,_error);
_completedrequests = (int) (_completedrequests+1);
if (_response != null) { 
try { 
_response.Release();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
try { 
_processnexttask();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
 };
return "";
}
/**
 * Streams the body asynchronously into a cache file named after the job id, overwriting any
 * earlier file; the "response" prefix routes completion to response_streamfinish, and the stream
 * is closed when it finishes.
 */
public static String  _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _jobid) throws Exception{
if (mostCurrent._common._logenabled) { 
if (mostCurrent._common._serverrunning) { 
mostCurrent._common._logmessage(processBA,"Response for "+BA.ObjectToString(_requesturls.Get((Object)(_jobid))));};
 };
_response.GetAsynchronously(processBA,"response",anywheresoftware.b4a.keywords.Common.File.OpenOutput(_cachedir,BA.NumberToString(_jobid),anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_jobid);
return "";
}
public static String  _process_globals() throws Exception{
// Resets all shared job state and sets the limit on concurrent requests to 8.
_httpclient = new HttpClientWrapper();
_urlindex = (int) (0);
_pendingrequests = (int) (0);
_completedrequests = (int) (0);
_maxrequests = (int) (0);
_maxrequests = (int) (8);
_requesturls = new Map();
_cachedir = "";
_httpready = anywheresoftware.b4a.keywords.Common.False;
_globalsready = anywheresoftware.b4a.keywords.Common.False;
_globalsready = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Advances the job by one step: it finishes the job once every task is handled, otherwise it sends
 * the next URL if any remain. It never checks pendingrequests, so the concurrency limit depends on
 * its callers. When all URLs are sent but some are still outstanding it does nothing and waits for
 * their completions. With 10 URLs the start loop sends 8, each later completion sends one more,
 * and the 10th completion calls finishjob.
 */
public static String  _processnexttask() throws Exception{
String _url = "";
HttpClientWrapper.HttpUriRequestWrapper _request = null;
if (_completedrequests>=mostCurrent._guidedata._tasklist.getSize()) { 
_finishjob();
 }else 
if (_urlindex<mostCurrent._guidedata._tasklist.getSize()) { 
_url = BA.ObjectToString(mostCurrent._guidedata._tasklist.Get(_urlindex));
// An empty URL is counted as completed without a request, and the next entry is tried right away.
if ((_url).equals("")) { 
_urlindex = (int) (_urlindex+1);
_completedrequests = (int) (_completedrequests+1);
anywheresoftware.b4a.keywords.Common.DoEvents();
_processnexttask();
 }else {
_request = new HttpClientWrapper.HttpUriRequestWrapper();
_request.InitializeGet(_url);
// Timeout of 15000 milliseconds per request.
_request.setTimeout((int) (15000));
_pendingrequests = (int) (_pendingrequests+1);
// The URL is stored under its id before Execute, so a fast response or error can always find it.
_requesturls.Put((Object)(_urlindex),(Object)(_url));
_httpclient.Execute(processBA,_request,_urlindex);
_urlindex = (int) (_urlindex+1);
 };
 };
return "";
}
/**
 * Restarts the current tasklist from the beginning, clearing nextlist and the counters, and sends
 * its first requests as queued calls. The loop depends on those queued calls running, for example
 * during DoEvents, to advance urlindex and pendingrequests. It returns as soon as maxrequests are
 * in flight, leaving the rest to completions.
 */
public static String  _processstartup() throws Exception{
if (mostCurrent._guidedata._tasklist.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._common._nextlist.Clear();
_requesturls.Initialize();
_completedrequests = (int) (0);
_urlindex = (int) (0);
_pendingrequests = (int) (0);
while (_urlindex<mostCurrent._guidedata._tasklist.getSize()) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"ProcessNextTask");
if (_pendingrequests>=_maxrequests) { 
if (true) return "";};
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 }else {
if (mostCurrent._common._logenabled) { 
// Without a tasklist no job can run, so the guide is marked not busy, a refresh is queued on the
// favorites screen if it is active, and the service stops.
mostCurrent._common._logmessage(processBA,"GD Service tried to start but GD.TasksGD is not initialized.");};
mostCurrent._common._guidebusy = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._favsguide.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._favsguide.getObject(),"RefreshData_Click");};
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
/**
 * Collects one finished download. A failure is reported through urlerror with the last exception's
 * message; a success first records the URL in responsemap, then passes the text from guidedata's
 * getresponse for that URL to the handler for the current job. An unknown job name handles nothing
 * but still counts as completed.
 */
public static String  _response_streamfinish(boolean _success,int _jobid) throws Exception{
// A request counts as completed only after its handling (whose DoEvents may run other responses), so
// the job can't finish while a response is half handled; processnexttask below sees the new totals.
_pendingrequests = (int) (_pendingrequests-1);
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
_urlerror(_jobid,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 }else {
mostCurrent._guidedata._responsemap.Put(_requesturls.Get((Object)(_jobid)),(Object)(_jobid));
switch (BA.switchObjectToInt(mostCurrent._guidedata._jobname,"STBPowerStatus","JobFavGuide","JobNextShow")) {
case 0: {
_handlepowerstatus(mostCurrent._guidedata._getresponse(processBA,BA.ObjectToString(_requesturls.Get((Object)(_jobid)))),BA.ObjectToString(_requesturls.Get((Object)(_jobid))));
 break; }
case 1: {
_addinfofound(mostCurrent._guidedata._getresponse(processBA,BA.ObjectToString(_requesturls.Get((Object)(_jobid)))),BA.ObjectToString(_requesturls.Get((Object)(_jobid))),(int) (1));
 break; }
case 2: {
_addinfofound(mostCurrent._guidedata._getresponse(processBA,BA.ObjectToString(_requesturls.Get((Object)(_jobid)))),BA.ObjectToString(_requesturls.Get((Object)(_jobid))),(int) (2));
 break; }
}
;
 };
_completedrequests = (int) (_completedrequests+1);
anywheresoftware.b4a.keywords.Common.DoEvents();
try { 
_processnexttask();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
 };
return "";
}
public static String  _service_create() throws Exception{
// Globals are set only once per process, so a recreated service keeps the client and the counters.
if (_globalsready==anywheresoftware.b4a.keywords.Common.False) { 
_process_globals();};
if ((_cachedir).equals("")) { 
// The internal cache directory is tried first and the internal files directory second; a failure
// leaves the value empty so the next fallback runs.
try { 
_cachedir = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
_cachedir = "";
 };
 };
if ((_cachedir).equals("")) { 
try { 
_cachedir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
_cachedir = "";
 };
 };
// With no directory to write responses to, the job is reported as finished without starting, the
// favorites screen is told through Dir_Problem, and the service stops.
if ((_cachedir).equals("")) { 
mostCurrent._guidedata._jobstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._guidedata._jobfinished = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._guidedata._callbacksub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._callbacksub,(Object)(mostCurrent._guidedata._jobname));
 };
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._favsguide.getObject(),"Dir_Problem");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._guidedata._jobstarted)) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");};
 }else {
// The client is initialized once, because re-initializing it would replace the client whose
// requests may still be outstanding.
if (_httpready==anywheresoftware.b4a.keywords.Common.False) { 
_httpclient.Initialize("hc");
_httpready = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Marks that no job is running before the common module stops the guide services.
mostCurrent._guidedata._jobstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._common._stopguideservices(processBA);
return "";
}
/**
 * Starting the service runs no job by itself.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Loads nowlist into the tasklist as job JobFavGuide, resets the request counters and sends
 * requests until all URLs are sent or maxrequests are in flight; the remaining ones are sent from
 * completion handlers. Success and failure notices go to Url_DoneNext and Url_FailNext. An empty
 * nowlist ends the chain: the job is named JobNextShow, reported finished and the service stops.
 * For example, 3 URLs are all sent in the first loop, which ends with urlindex at 3.
 */
public static String  _startfavguidejob() throws Exception{
int _i1 = 0;
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Starting 'FavGuide' job...");};
if (mostCurrent._common._nowlist.getSize()!=0) { 
mostCurrent._guidedata._jobstarted = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._guidedata._jobfinished = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._guidedata._jobname = "JobFavGuide";
mostCurrent._guidedata._donesub = "Url_DoneNext";
mostCurrent._guidedata._failsub = "Url_FailNext";
mostCurrent._guidedata._tasklist.Clear();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._common._nowlist.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit5 ;_i1 = _i1 + step5 ) {
mostCurrent._guidedata._tasklist.Add(mostCurrent._common._nowlist.Get(_i1));
 }
};
// requesturls is reinitialized so ids from the previous job, which restart at 0, cannot map to
// stale URLs.
_requesturls.Initialize();
_completedrequests = (int) (0);
_urlindex = (int) (0);
_pendingrequests = (int) (0);
while (_urlindex<mostCurrent._guidedata._tasklist.getSize()) {
_processnexttask();
if (_pendingrequests>=_maxrequests) { 
if (true) return "";};
// Yielding lets responses arrive while the loop is still sending, which can lower pendingrequests
// or, through completions, advance urlindex.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 }else {
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"'FavGuide' job was empty.  Stopping GD service.");};
mostCurrent._guidedata._jobname = "JobNextShow";
mostCurrent._guidedata._jobstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._guidedata._jobfinished = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._guidedata._callbacksub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._callbacksub,(Object)(mostCurrent._guidedata._jobname));
 };
 };
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
/**
 * Same flow as startfavguidejob for the follow-up URLs gathered in nextlist during JobFavGuide,
 * run as JobNextShow, which finishjob treats as the last job in the chain. An empty nextlist
 * reports the job finished and stops the service.
 */
public static String  _startnextjob() throws Exception{
int _i1 = 0;
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"Starting 'Next' job...");};
if (mostCurrent._common._nextlist.getSize()!=0) { 
mostCurrent._guidedata._jobstarted = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._guidedata._jobfinished = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._guidedata._jobname = "JobNextShow";
mostCurrent._guidedata._donesub = "Url_DoneNext";
mostCurrent._guidedata._failsub = "Url_FailNext";
mostCurrent._guidedata._tasklist.Clear();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._common._nextlist.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit5 ;_i1 = _i1 + step5 ) {
mostCurrent._guidedata._tasklist.Add(mostCurrent._common._nextlist.Get(_i1));
 }
};
_requesturls.Initialize();
_completedrequests = (int) (0);
_urlindex = (int) (0);
_pendingrequests = (int) (0);
while (_urlindex<mostCurrent._guidedata._tasklist.getSize()) {
_processnexttask();
if (_pendingrequests>=_maxrequests) { 
if (true) return "";};
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 }else {
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"'Next' job was empty.  Stopping GD service.");};
mostCurrent._guidedata._jobname = "JobNextShow";
mostCurrent._guidedata._jobstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._guidedata._jobfinished = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._guidedata._callbacksub).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._guidedata._callbackmodule))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._guidedata._callbackmodule,mostCurrent._guidedata._callbacksub,(Object)(mostCurrent._guidedata._jobname));
 };
 };
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
/**
 * Sets the power state of every status entry whose URL equals the request URL: mode "1" is stored
 * as -1 (shown with the power-off marker) and any other mode as 1 (power-on). A body without
 * "mode" leaves the statuses unchanged.
 */
public static String  _handlepowerstatus(String _strjson,String _pstrurl) throws Exception{
JSONParser _prsr = null;
Map _mm = null;
String _modepower = "";
common._powerstatus _ps = null;
int _y = 0;
if (_strjson.indexOf("mode")!=-1) { 
_prsr = new JSONParser();
_mm = new Map();
_prsr.Initialize(_strjson);
_mm = _prsr.NextObject();
_modepower = BA.ObjectToString(_mm.Get((Object)("mode")));
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"STB Mode (power) = "+_modepower);};
_ps = new common._powerstatus();
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._common._powerstatuslist.getSize()-1);
_y = (int) (0) ;
for (;_y <= limit13 ;_y = _y + step13 ) {
_ps = (common._powerstatus)(mostCurrent._common._powerstatuslist.Get(_y));
if (_ps.sUrl.equals(_pstrurl)) { 
if ((_modepower).equals("1")) { 
_ps.pStatus = (int) (-1);
 }else {
_ps.pStatus = (int) (1);
 };
mostCurrent._common._powerstatuslist.Set(_y,(Object)(_ps));
 };
if ((_y%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
return "";
 };
return "";
}
/**
 * A failed status request stores 0, which addinfofound shows with a plain prefix, neither on nor
 * off.
 */
public static String  _handlepowerfailure(String _pstrurl) throws Exception{
common._powerstatus _ps = null;
int _y = 0;
if (mostCurrent._common._logenabled) { 
mostCurrent._common._logmessage(processBA,"STB Mode (power) = Failed to retrieve status!");};
_ps = new common._powerstatus();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._common._powerstatuslist.getSize()-1);
_y = (int) (0) ;
for (;_y <= limit4 ;_y = _y + step4 ) {
_ps = (common._powerstatus)(mostCurrent._common._powerstatuslist.Get(_y));
if (_ps.sUrl.equals(_pstrurl)) { 
_ps.pStatus = (int) (0);
mostCurrent._common._powerstatuslist.Set(_y,(Object)(_ps));
 };
if ((_y%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
return "";
}
}
