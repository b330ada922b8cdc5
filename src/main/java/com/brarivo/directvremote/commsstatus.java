/*
 * A background Android service that receives finished HTTP jobs and passes their results to the
 * main activity. A nested broadcast receiver starts the service. onCreate builds the process-wide
 * processBA and event table once, then raises service_create. Each start command is passed to
 * service_start. _jobdone reads the job's name and tag and drops any response whose tag is not the
 * current one kept in _common. It then calls ProcessPowerState, ProcessGetVersion or
 * ProcessGetVersionError on main if that activity is not paused, releases the job and stops the
 * service.
 */
package com.brarivo.directvremote;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public  class commsstatus extends Service{
	// Forwards received broadcasts to the service, wrapping the original intent.
	public static class commsstatus_BR extends android.content.BroadcastReceiver {

		/**
		 * The original broadcast is stored under the "b4a_internal_intent" extra so that
		 * handleStart can hand it to service_start. A null broadcast still starts the service, but
		 * with no extra.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, commsstatus.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _jobdone reads module fields such as _common and
     * _main through it, so it needs a live instance.
     */
    static commsstatus mostCurrent;
	/**
	 * Shared by all instances and created only once per process; onDestroy clears its service
	 * reference but keeps the object.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return commsstatus.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process loads globals and the event table; later restarts
        // reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.commsstatus");
            try {
                // Calls main.initializeProcessGlobals by reflection. Any failure is rethrown as a
                // RuntimeException, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart searches to find the service_start handler.
            processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
        	processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.commsstatus", processBA, _service);
        }
		BA.LogInfo("** Service (commsstatus) Create **");
		processBA.raiseEvent(null, "service_create");
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }   
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
	  handleStart(intent);
	  // With START_NOT_STICKY, the system does not recreate the service after its process is
	  // killed unless it is started again.
	  return android.app.Service.START_NOT_STICKY;
    }
    /**
     * Both start callbacks route here.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (commsstatus) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	// Passes the intent only when the handler takes a parameter. From the receiver, the
        	// handler gets the unwrapped broadcast; from a direct start, the start intent itself;
        	// from a null intent, an empty wrapper.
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
        	else
        		processBA.raiseEvent(null, "service_start");
        }
    }
    
	@Override
	public IBinder onBind(android.content.Intent intent) {
		// Returning null means the service cannot be bound and can only be started.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (commsstatus) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }
 public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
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
public killfromnotification _killfromnotification = null;
public quickvol _quickvol = null;

/**
 * Called with a finished job. Every path ends by releasing the job and stopping this service.
 */
public static String _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _jobname = "";
String _jsonstr = "";
String _errormessageparsed = "";
String _jobidentifier = "";
_jobname = "";
_jsonstr = "";
_errormessageparsed = "";
_jobidentifier = "";
try { 
_jobname = _job._jobname;
// The tag is turned into a string so it can be compared with the request tags kept in _common.
_jobidentifier = BA.ObjectToString(_job._tag);
if (mostCurrent._common._debugmode) { 
Common.Log("JobDone: "+_jobname);};
if (mostCurrent._common._debugmode) { 
Common.ToastMessageShow("JobDone: "+_jobname+"(Logging Message)",anywheresoftware.b4a.keywords.Common.False);};
 } 
       catch (Exception e) {
			// Clearing the name makes both blocks below skip, but the release and stop at the end
			// still run.
			processBA.setLastException(e);
_jobname = "";
Common.Log("JobDone: Error occured while trying to retrieve job name of http call to STB.");
if (mostCurrent._common._debugmode) { 
Common.ToastMessageShow("JobDone: Error occured while trying to retrieve job name of http call to STB.",anywheresoftware.b4a.keywords.Common.False);};
 };
if ((_jobname.equals("")==anywheresoftware.b4a.keywords.Common.False)) { 
try { 
// A successful job supplies its body; a failed one supplies its error message. Only one of the two
// strings is set.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_jsonstr = _job._getstring();
 }else {
_errormessageparsed = _job._errormessage;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_jobname = "";
_jsonstr = "";
_errormessageparsed = "";
Common.Log("Error occured while trying to retrieve result of http call to STB.");
 };
 };
if ((_jobname.equals("")==anywheresoftware.b4a.keywords.Common.False)) { 
// Maps "JobGetPowerState" to 0 and "JobGetSTBVersion" to 1. Any other name matches neither case,
// so nothing is delivered.
switch (BA.switchObjectToInt(_jobname,"JobGetPowerState","JobGetSTBVersion")) {
case 0: {
// Ignore responses that do not belong to the current power state request.
if ((_jobidentifier.equals(mostCurrent._common._powerstatejobtag)==anywheresoftware.b4a.keywords.Common.False)) { 
// Leaves the switch, so an outdated response is released without notifying main.
if (true) break;
 };
if (_job._success==anywheresoftware.b4a.keywords.Common.True && _jsonstr.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// Results go to main only while it is running; if it is paused, the result is dropped.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ProcessPowerState",(Object)(_jsonstr));};
 };
// This test is the opposite of the one above. A successful job with an empty body lands here and
// passes an empty _errormessageparsed.
if (_job._success==anywheresoftware.b4a.keywords.Common.False || _jsonstr.equals("")) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ProcessPowerState",(Object)(_errormessageparsed));};
 };
 break; }
case 1: {
// Ignore responses that do not belong to the current version request.
if ((_jobidentifier.equals(mostCurrent._common._versionjobtag)==anywheresoftware.b4a.keywords.Common.False)) { 
if (true) break;
 };
if (_job._success==anywheresoftware.b4a.keywords.Common.True && _jsonstr.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"ProcessGetVersion",(Object)(_jsonstr));};
 };
// Unlike the power-state case, the version error is reported without its message.
if (_job._success==anywheresoftware.b4a.keywords.Common.False || _jsonstr.equals("")) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ProcessGetVersionError");};
 };
 break; }
}
;
 };
try { 
// A failure while releasing is recorded and not rethrown, so the service still stops.
_job._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// The empty name stops this service itself, so each start handles a single job.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * These handlers do nothing and return an empty string; the create, start and destroy events
 * raised above end up here.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startcommsservice() throws Exception{
return "";
}
}
