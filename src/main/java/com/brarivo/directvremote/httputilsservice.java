/*
 * Android service that fetches the URLs of httputils' current job through httpjob objects and
 * collects the results. _starttasks clears the last results and launches the requests, all at once
 * or, for a tap job, only the first. Each finished request comes back to _jobdone, which stores
 * the body, updates the count and progress, and notifies the caller module unless it is paused. It
 * then either arms the timer for the next tap key or ends the job through _finishjob. Replies
 * tagged with another job name are discarded.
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

public  class httputilsservice extends Service{
	// Forwards received broadcasts to the service, wrapping the original intent.
	public static class httputilsservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, httputilsservice.class);
			// The original broadcast travels as an extra, and handleStart unwraps it so
			// service_start sees the broadcast, not this wrapper.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    static httputilsservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return httputilsservice.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this;
        // Process-wide state is built once per process. Later service instances reuse it and skip
        // the globals initialisation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.httputilsservice");
            try {
                // Runs main.initializeProcessGlobals by reflection, so process-wide setup is in
                // place before any event of this service is raised.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // A failure to initialise process globals aborts service creation.
                throw new RuntimeException(e);
            }
            // Fills htSubs from this class's methods; handleStart later looks up service_start
            // there.
            processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Points the shared BA at this instance; onDestroy clears it again.
        processBA.service = this;
        
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
        	processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.httputilsservice", processBA, _service);
        }
		BA.LogInfo("** Service (httputilsservice) Create **");
		processBA.raiseEvent(null, "service_create");
    }
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }   
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
	  handleStart(intent);
	  // The system will not recreate this service after killing the process; it runs only when
	  // explicitly started.
	  return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (httputilsservice) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        // If the class has no service_start sub, starting the service raises no event at all.
        if (startEvent != null) {
        	// The intent wrapper is built only when service_start declares a parameter. With a
        	// null intent it is passed uninitialised.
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
		// Binding is not supported; clients can only start the service.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (httputilsservice) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        // Marks the process as paused so events raised after destruction are handled as if no
        // activity is active.
        processBA.setActivityPaused(true);
    }
// Runs the URLs of httputils' job: one GET each, the body of each success kept per URL; reports each
// successful URL and the end of the job to the module that asked.
public static anywheresoftware.b4a.objects.collections.Map _responses = null;
public static int _finishedtasks = 0;
public static int _progress = 0;
// paces a tap job's keys, common._tapinterval apart
public static anywheresoftware.b4a.objects.Timer _taptimer = new anywheresoftware.b4a.objects.Timer();

public static String _process_globals() throws Exception{
_responses = new anywheresoftware.b4a.objects.collections.Map();
_responses.Initialize();
_finishedtasks = 0;
_progress = 0;
return "";
}
public static String _service_create() throws Exception{
return "";
}
public static String _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String _service_destroy() throws Exception{
return "";
}
public static String _starttasks(BA _ba) throws Exception{
// _finishedtasks counts the finished URLs; the job ends when it reaches the number of tasks.
_responses.Clear();
_finishedtasks = 0;
_progress = 0;
// Stops any pending tap timer, so a key from the previous tap job cannot start against the new
// task list.
_taptimer.setEnabled(false);
// A tap job's keys go one at a time (see _jobdone), so the receiver gets them in order.
for (int _i = 0; _i < httputils._tasks.getSize() && (_i == 0 || !_istapjob()); _i++) {
// Example: a normal job with 3 URLs starts tasks 0, 1 and 2 here; in a tap job the condition fails
// at i = 1, so only task 0 starts.
_starttask(_ba,_i);
}
// An empty list never produces a _jobdone callback, so the job is finished here at once.
if (httputils._tasks.getSize()==0) { _finishjob(_ba);};
return "";
}
public static boolean _istapjob() throws Exception{
return httputils._job.startsWith("JobTap");
}
public static String _starttask(BA _ba,int _i) throws Exception{
// A network scan uses common._scantimeout, a tap job common._tapjobtimeout and any other job
// common._httptimeoutms; a value of 0 or less leaves the request's default timeout in place.
int _timeout = httputils._job.equals("JobScanNetwork") ? common._scantimeout : _istapjob() ? common._tapjobtimeout : common._httptimeoutms;
anywheresoftware.b4a.samples.httputils2.httpjob _j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The URL serves as the httpjob's name, which _jobdone later reads as the key into _responses.
// This service is passed as the target, so completion comes back to its _jobdone.
_j._initialize(_ba,BA.ObjectToString(httputils._tasks.Get(_i)),getObject());
// The tag records which job started the request, so late replies can be matched against
// httputils._job.
_j._tag = (Object)(httputils._job);
_j._download(BA.ObjectToString(httputils._tasks.Get(_i)));
if (_timeout>0) { _j._getrequest().setTimeout(_timeout);};
return "";
}
public static String _taptimer_tick() throws Exception{
// The timer is disabled first so that each tick starts exactly one key.
_taptimer.setEnabled(false);
// In a tap job keys run strictly one after another, so _finishedtasks is also the index of the
// next unstarted key: after 2 replies, key 2 starts.
_starttask(processBA,_finishedtasks);
return "";
}
public static String _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._jobname.equals("JobRequestUrl")) {
// a single key or tune request from common._requesturl
if (_job._success) {
// A success resets common.errorCount, and each failure adds one to it.
common.errorCount = 0;
if (common._logenabled) { common._logmessage(processBA,"Response: "+_job._getstring());};
} else {
common.errorCount = common.errorCount+1;
if (common._logenabled) { common._logmessage(processBA,"Request failed: "+_job._errormessage);};
};
_job._release();
return "";
};
// A result of an earlier (finished or stopped) job is dropped.
if (httputils._complete || BA.ObjectToString(_job._tag).equals(httputils._job)==false) { _job._release(); return "";};
String _url = _job._jobname;
if (_job._success) {
_responses.Put((Object)(_url),(Object)(_job._getstring()));
};
_job._release();
_finishedtasks = _finishedtasks+1;
// Progress is a whole percentage: 2 of 3 done gives 2*100/3 = 66. Math.max avoids division by zero
// on an empty list, and Math.min caps the value at 100.
_progress = (int)(Math.min(100,_finishedtasks*100/Math.max(1,httputils._tasks.getSize())));
Object _module = httputils._getmodule();
// The URL-done sub hears only about successful URLs, while Update_Progress runs after every reply;
// both are skipped while the caller module is paused.
if (_job._success && Common.IsPaused(processBA,_module)==false) {
Common.CallSubNew2(processBA,_module,httputils._urldonesub,(Object)(_url));};
if (Common.IsPaused(processBA,_module)==false) { Common.CallSubNew(processBA,_module,"Update_Progress");};
// The last reply ends the job. Otherwise a tap job arms the timer to start the next key after
// common._tapinterval, and other jobs wait for their remaining replies.
if (_finishedtasks>=httputils._tasks.getSize()) { _finishjob(processBA);}
else if (_istapjob()) { _taptimer.Initialize(processBA,"TapTimer",common._tapinterval); _taptimer.setEnabled(true);};
return "";
}
public static String _finishjob(BA _ba) throws Exception{
// With _complete set, _jobdone drops any later reply for this job, and _connectionready goes false
// because nothing is in flight.
httputils._complete = true;
httputils._connectionready = false;
Object _module = httputils._getmodule();
// A paused activity gets the job again on resume (httputils._complete / _job).
if (Common.IsPaused(_ba,_module)==false) { Common.CallSubNew2(_ba,_module,httputils._jobdonesub,(Object)(httputils._job));};
return "";
}
}
