/*
 * Runs a stored macro by working through a list of commands one entry at a time, sending each one
 * over HTTP, as an IR command or as a short command code, with a timer spacing the steps.
 * ProcessStartup reads the two delay values at the head of the list and schedules ProcessNextTask.
 * Each finished step moves the shared index and done counters forward and enables the delay timer,
 * whose tick calls ProcessNextTask again. HTTP steps finish later in JobDone, which passes the
 * result to HandleResponse or HandleFailure, and failures retry the same entry before the macro is
 * cancelled. When the counters pass the end of the list, the macro flags are cleared, the power
 * state and notification are refreshed, and the service stops.
 */
package com.brarivo.directvremote;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;

public class macroblasterservice extends Service {
	/**
	 * Relays a broadcast to the service by starting it, and carries the received intent as an
	 * extra so that handleStart can pass that original intent to Service_Start.
	 */
	public static class macroblasterservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, macroblasterservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * The live service instance. Every static sub reaches the other modules through it, so those
     * subs depend on the service being created and not yet destroyed.
     */
    static macroblasterservice mostCurrent;
	/**
	 * Shared across service instances in the process and built once, on the first onCreate.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public Common __c = null;
public httputils2service _httputils2service = null;
public com.brarivo.directvremote.main _main = null;
public com.brarivo.directvremote.common _common = null;
public com.brarivo.directvremote.notificationservice _notificationservice = null;
public com.brarivo.directvremote.prefs _prefs = null;
public com.brarivo.directvremote.vrservice _vrservice = null;
public com.brarivo.directvremote.httputilsservice _httputilsservice = null;
public com.brarivo.directvremote.httputils _httputils = null;
public com.brarivo.directvremote.macroblaster _macroblaster = null;
public com.brarivo.directvremote.statemanager _statemanager = null;
public com.brarivo.directvremote.favsguide _favsguide = null;
public com.brarivo.directvremote.gdservice _gdservice = null;
public com.brarivo.directvremote.gd _gd = null;
public com.brarivo.directvremote.arrangelists _arrangelists = null;
public com.brarivo.directvremote.remotedesigner _remotedesigner = null;
public com.brarivo.directvremote.commsstatus _commsstatus = null;
public com.brarivo.directvremote.killfromnotification _killfromnotification = null;
public com.brarivo.directvremote.quickvol _quickvol = null;
/**
 * Position of the next entry in the pending macro list. Entries 0 and 1 hold the delays, so
 * command work starts at 2.
 */
public static int _commandindex = 0;
/**
 * Count of entries treated as finished, including the two delay entries. When it reaches the list
 * size, the macro ends.
 */
public static int _commandsdone = 0;
/**
 * Consecutive failures of the current entry. It is reset whenever ProcessNextTask takes up an
 * entry.
 */
public static int _failcount = 0;
/**
 * Spaces the steps, and its events go to TimerMacroDelay_Tick. Each step sets the interval to the
 * major or minor delay before the timer is enabled again.
 */
public static Timer _delaytimer = null;
/**
 * Milliseconds, read from list entry 0 and set to 2500 when that entry is 0. The minor delay comes
 * from entry 1 in the same way, with a default of 1800.
 */
public static int _majordelay = 0;
public static int _minordelay = 0;
public static boolean _globalsinitialized = false;
public static Class<?> getObject(){
		return macroblasterservice.class;
	}
	@Override
	public void onCreate() {
		mostCurrent = this;
		// Only the first creation in the process builds processBA, runs main's process-global
		// setup through reflection and loads the event subs. A reflection failure aborts creation
		// as a RuntimeException.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.macroblasterservice");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		// Runs on every creation so that the shared processBA points at this instance.
		_service = new ServiceHelper(this);
		processBA.service = this;
		processBA.setActivityPaused(false);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.macroblasterservice", processBA, _service);
		}
		BA.LogInfo("** Service (macroblasterservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// Not sticky: if the system kills the service, it is not restarted until a new start
		// request arrives.
		return START_NOT_STICKY;
	}
	/**
	 * Service_Start is raised only if that sub exists. If it takes a parameter, it gets the intent
	 * relayed through the receiver's extra, or the start intent itself, or an empty wrapper when
	 * the intent is null.
	 */
	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (macroblasterservice) Start **");
		Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			if (startEvent.getParameterTypes().length > 0) {
				IntentWrapper iw = new IntentWrapper();
				if (intent != null) {
					if (intent.hasExtra("b4a_internal_intent"))
						iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
					else
						iw.setObject(intent);
				}
				processBA.raiseEvent(null, "service_start", iw);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (macroblasterservice) Destroy **");
		// Service_Destroy runs before mostCurrent is cleared, so it can still reach the other
		// modules.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
/**
 * Ends the macro after repeated failures. The timer is stopped first, and the done count is set to
 * the list size so that any later completion check sees the macro as finished. The same wrap-up as
 * a normal finish then runs, along with a toast, and the service stops.
 */
public static String  _cancelmacro() throws Exception{
mostCurrent._common._httppaused /*boolean*/  = false;
_delaytimer.setEnabled(false);
Common.ToastMessageShow("The receiver failed to return a successful response several consecutive times.\n\nMacro execution has been cancelled.",true);
_commandsdone = mostCurrent._macroblaster._pendingmacros.getSize();
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
mostCurrent._macroblaster._macrofinished /*boolean*/  = true;
mostCurrent._macroblaster._jobfinished(processBA);
_refreshpowerstate();
if (mostCurrent._common._onnownotification /*boolean*/  && mostCurrent._common._notificationicon /*boolean*/ ) { 
mostCurrent._common._updatenotification(processBA);};
Common.StopService(processBA,(Object)(""));
return "";
}
/**
 * Receives a description of the failure for the entry at the current index. Failures 1 to 3
 * re-send the same URL at once. The fourth failure, when failcount becomes 4, cancels the macro
 * unless HTTP is paused; in that case the entry is skipped and the timer resumes the sequence.
 */
public static String  _handlefailure(String _result) throws Exception{
String _url = "";
String _delay = "";
httpjob _j = null;
// The timer stays off during a retry and is enabled again only by a later success or a skip.
_delaytimer.setEnabled(false);
_url = BA.ObjectToString(mostCurrent._macroblaster._pendingmacros.Get(_commandindex));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Error: Url=" +_url+ " Result = " +_result);};
_failcount = (int) (_failcount+1);
if (_failcount>3) { 
if (!mostCurrent._common._httppaused /*boolean*/ ) { 
_cancelmacro();}
else {
_commandsdone = (int) (_commandsdone+1);
_commandindex = (int) (_commandindex+1);
_delaytimer.setEnabled(true);
 };
 }else {
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Fail Count = " +BA.NumberToString(_failcount)+ " of 3");};
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Trying to re-send...");};
_url = BA.ObjectToString(mostCurrent._macroblaster._pendingmacros.Get(_commandindex));
// The delay depends on the key name after '?key='. A URL ending in processKey?key=guide gives the
// suffix 'guide', which selects the major delay, while a key with none of these words gets the
// minor delay. The interval takes effect only when the timer is next enabled.
if (_url.contains("processKey?key=")) { 
_delay = _url.substring((int) (_url.indexOf("?key=")+5));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,_delay);};
if (_delay.contains("guide") || _delay.contains("active") || _delay.contains("list") || _delay.contains("select") || _delay.contains("menu") || _delay.contains("info")) { 
_delaytimer.setInterval((long) (_majordelay));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Using major delay...");};
 }else 
{ _delaytimer.setInterval((long) (_minordelay));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Using minor delay...");};
 }};
// A fresh job, whose target is this module, sends the retry, so its result comes back to JobDone
// and the retry cycle continues from there.
_j = new httpjob();
if (!_j.IsInitialized()) { 
_j._initialize(processBA,"Macro",macroblasterservice.getObject());};
_j._jobname = "MacroCommand";
_j._download(_url);
 };
return "";
}
/**
 * Expects a JSON object whose status object holds commandResult. A response without that text is
 * treated as a failure and is not parsed. A result that reads as '0' counts as success: the entry
 * is done, the index moves on and the timer schedules the next step. Any other code goes to
 * HandleFailure along with that code.
 */
public static String  _handleresponse(String _res) throws Exception{
Map _status;
String _commandresult = "";
JSONParser _parser = null;
Map _act_jdata = null;
if (mostCurrent._common._logenabled /*boolean*/ ) { 
Common.Log("Receiver responded with: "+_res);};
if (mostCurrent._common._logenabled /*boolean*/  && mostCurrent._common._serverrunning /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,_res);};
if (_res.indexOf("commandResult")==-1) { 
_handlefailure("Macro Command HTTP request returned as failed.  Error = Result not found in response.");
 }else {
_status = new Map();
_commandresult = "";
_parser = new JSONParser();
_act_jdata = new Map();
_parser.Initialize(_res);
_act_jdata = _parser.NextObject();
_status.setObject((Map.MyMap)(_act_jdata.Get((Object)("status"))));
_commandresult = BA.ObjectToString(_status.Get((Object)("commandResult")));
if ((_commandresult).equals(BA.NumberToString(0))) { 
_commandsdone = (int) (_commandsdone+1);
_commandindex = (int) (_commandindex+1);
_delaytimer.setEnabled(true);
 }else {
_handlefailure("Macro Command HTTP request returned as failed.  Code = "+_commandresult);
 };
 };
return "";
}
/**
 * Any error from hiding the progress dialog is recorded and ignored, so the power-state request
 * below still runs.
 */
public static String  _refreshpowerstate() throws Exception{
try { Common.ProgressDialogHide();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
// The power state is only asked of main when the IR mode is 0 and main is not paused.
if (mostCurrent._common._irmode==0 && !Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"GetPowerState");};
return "";
}
/**
 * Receives the HTTP jobs started by this module and sends a failed job's error message to
 * HandleFailure. The job is released in every case, and an error from releasing it is only
 * recorded.
 */
public static String  _jobdone(httpjob _j) throws Exception{
if (_j._success /*boolean*/ ) { 
_handleresponse(_j._getstring /*String*/ ());}
else {
_handlefailure(_j._errormessage /*String*/ );};
try { _j._release /*String*/ ();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 };
return "";
}
/**
 * Resets all macro state. Service_Create calls it only while the globals flag is false, so later
 * creations within the process keep the counters.
 */
public static String  _process_globals() throws Exception{
_commandindex = 0;
_commandsdone = 0;
_failcount = 0;
_delaytimer = new Timer();
_majordelay = 0;
_minordelay = 0;
_globalsinitialized = false;
_globalsinitialized = true;
return "";
}
/**
 * Runs the entry at the current index. The first two branches finish the macro when either counter
 * reaches the list size. Otherwise the entry goes down one of four paths: key-code commands, IR
 * mode, a power entry for a client with a pin other than '0', or an HTTP request. The first three
 * paths wait for completion, advance both counters and enable the timer; on the HTTP path,
 * HandleResponse does that.
 */
public static String  _processnexttask() throws Exception{
String _cmd = "";
String _ke = "";
long _tks = 0L;
long _tk2 = 0L;
String _delay = "";
httpjob _j = null;
if (_commandsdone>=mostCurrent._macroblaster._pendingmacros.getSize()) { 
mostCurrent._common._httppaused /*boolean*/  = false;
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
mostCurrent._macroblaster._macrofinished /*boolean*/  = true;
mostCurrent._macroblaster._jobfinished(processBA);
_refreshpowerstate();
if (mostCurrent._common._onnownotification /*boolean*/  && mostCurrent._common._notificationicon /*boolean*/ ) { 
mostCurrent._common._updatenotification(processBA);};
_delaytimer.setEnabled(false);
Common.StopService(processBA,(Object)(""));
 }else if(_commandindex>=mostCurrent._macroblaster._pendingmacros.getSize()) { 
mostCurrent._common._httppaused /*boolean*/  = false;
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
mostCurrent._macroblaster._macrofinished /*boolean*/  = true;
mostCurrent._macroblaster._jobfinished(processBA);
_refreshpowerstate();
if (mostCurrent._common._onnownotification /*boolean*/  && mostCurrent._common._notificationicon /*boolean*/ ) { 
mostCurrent._common._updatenotification(processBA);};
_delaytimer.setEnabled(false);
Common.StopService(processBA,(Object)(""));
 }else {
// A new entry starts with no failures, so the retries in HandleFailure count only for this entry.
_failcount = (int) (0);
_cmd = BA.ObjectToString(mostCurrent._macroblaster._pendingmacros.Get(_commandindex));
// These four commands always use the major delay and are sent as a code, not over HTTP. Later
// checks overwrite earlier ones, so an entry containing both 'volup' and 'mute' sends '6'.
if (_cmd.contains("input") || _cmd.contains("volup") || _cmd.contains("voldn") || _cmd.contains("mute")) { 
_delaytimer.setInterval((long) (_majordelay));
mostCurrent._common._commanddone /*boolean*/  = false;
_ke = "";
if (_cmd.contains("input")) { 
_ke = "9";};
if (_cmd.contains("volup")) { 
_ke = "4";};
if (_cmd.contains("voldn")) { 
_ke = "5";};
if (_cmd.contains("mute")) { 
_ke = "6";};
mostCurrent._common._send_command(processBA,_ke);
// The loop ends only when both conditions hold: the flag is set and more than commandwait ms have
// passed since this moment. With a commandwait of 500 and the flag set after 100 ms, it keeps
// spinning until about 501 ms. DoEvents lets queued messages run, which is how the flag can change
// during the loop.
_tks = DateTime.getNow();
// wait until the command flag is set and the timeout has passed
while (!mostCurrent._common._commanddone /*boolean*/  || DateTime.getNow()<=mostCurrent._common._commandwait+_tks) {
Common.DoEvents();
 }
;
_commandsdone = (int) (_commandsdone+1);
_commandindex = (int) (_commandindex+1);
_delaytimer.setEnabled(true);
// Returns early so that the IR and HTTP branches below do not also run for this entry.
return "";
 };
// This is the IR path, used when HTTP is not paused and the IR mode is non-zero. The IR mode
// is passed on to SendIRCommand.
if (!mostCurrent._common._httppaused /*boolean*/  && mostCurrent._common._irmode!=0) { 
if (_cmd.contains("guide") || _cmd.contains("active") || _cmd.contains("list") || _cmd.contains("select") || _cmd.contains("menu") || _cmd.contains("info")) { 
_delaytimer.setInterval((long) (_majordelay));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Using major delay...");};
 }else {
_delaytimer.setInterval((long) (_minordelay));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Using minor delay...");};
 };
// The flag is cleared before sending, so a completion left over from an earlier command cannot end
// this wait.
mostCurrent._common._commanddone /*boolean*/  = false;
mostCurrent._common._sendircommand(processBA,_cmd,(int) (1),mostCurrent._common._irmode);
_tks = DateTime.getNow();
while (!mostCurrent._common._commanddone /*boolean*/  || DateTime.getNow()<=mostCurrent._common._commandwait+_tks) {
Common.DoEvents();
 }
;
// After a power command, with the TV link on, the TV's matching power code (1, 2 or 3) is also sent
// and waited on before advancing.
if (_cmd.contains("power") && mostCurrent._common._tvlink /*boolean*/ ) { 
mostCurrent._common._commanddone /*boolean*/  = false;
_tk2 = DateTime.getNow();
// 'poweron' is tested before 'poweroff', and any other power entry sends '1'. For example,
// 'poweroff' contains 'power' but not 'poweron', so it gets '3'.
mostCurrent._common._send_command(processBA,(_cmd.contains("poweron") ? "2" : (_cmd.contains("poweroff") ? "3" : "1")));
while (!mostCurrent._common._commanddone /*boolean*/  || DateTime.getNow()<=mostCurrent._common._commandwait+_tk2) {
Common.DoEvents();
 }
;
 };
_commandsdone = (int) (_commandsdone+1);
_commandindex = (int) (_commandindex+1);
_delaytimer.setEnabled(true);
 }else if(_cmd.contains("power") && mostCurrent._common._irmode==0 && !mostCurrent._common._genieclientpin /*String*/ .equals("0")) { 
if (mostCurrent._common._genieclientirpower>0) { 
mostCurrent._common._commanddone /*boolean*/  = false;
mostCurrent._common._sendircommand(processBA,_cmd,(int) (1),mostCurrent._common._genieclientirpower);
_tks = DateTime.getNow();
while (!mostCurrent._common._commanddone /*boolean*/  || DateTime.getNow()<=mostCurrent._common._commandwait+_tks) {
Common.DoEvents();
 }
;
 };
if (mostCurrent._common._tvlink /*boolean*/ ) { 
mostCurrent._common._commanddone /*boolean*/  = false;
_tk2 = DateTime.getNow();
mostCurrent._common._send_command(processBA,(_cmd.contains("poweron") ? "2" : (_cmd.contains("poweroff") ? "3" : "1")));
while (!mostCurrent._common._commanddone /*boolean*/  || DateTime.getNow()<=mostCurrent._common._commandwait+_tk2) {
Common.DoEvents();
 }
;
 };
_commandsdone = (int) (_commandsdone+1);
_commandindex = (int) (_commandindex+1);
_delaytimer.setEnabled(true);
 }else {
// The default path, in which the entry itself is the URL to request.
if (_cmd.contains("processKey?key=")) { 
_delay = _cmd.substring((int) (_cmd.indexOf("?key=")+5));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,_delay);};
if (_delay.contains("guide") || _delay.contains("active") || _delay.contains("list") || _delay.contains("select") || _delay.contains("menu") || _delay.contains("info")) { 
_delaytimer.setInterval((long) (_majordelay));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Using major delay...");};
 }else 
{ _delaytimer.setInterval((long) (_minordelay));
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Using minor delay...");};
 }};
_j = new httpjob();
if (!_j.IsInitialized()) { 
_j._initialize(processBA,"Macro",macroblasterservice.getObject());};
_j._jobname = "MacroCommand";
_j._download(_cmd);
// Gives the request a 5000 ms timeout.
_j._getrequest().setTimeout((int) (5000));
// The TV power code is sent while the HTTP request is still outstanding. The counters are not
// advanced here, because HandleResponse does that on success.
if (!mostCurrent._common._httppaused /*boolean*/  && _cmd.contains("power") && mostCurrent._common._tvlink /*boolean*/ ) { 
mostCurrent._common._commanddone /*boolean*/  = false;
_tk2 = DateTime.getNow();
mostCurrent._common._send_command(processBA,(_cmd.contains("poweron") ? "2" : (_cmd.contains("poweroff") ? "3" : "1")));
while (!mostCurrent._common._commanddone /*boolean*/  || DateTime.getNow()<=mostCurrent._common._commandwait+_tk2) {
Common.DoEvents();
 }
;
 };
 };
 };
return "";
}
/**
 * Does nothing unless the pending list is initialized. Entries 0 and 1 are read as the delays,
 * with a 0 replaced by 2500 and 1800 ms respectively. ProcessNextTask is then called later through
 * the message queue instead of directly. If scheduling throws, the macro is wrapped up and the
 * service stops.
 */
public static String  _processstartup() throws Exception{
if (mostCurrent._macroblaster._pendingmacros.IsInitialized()) { 
_commandsdone = (int) (0);
_commandindex = (int) (0);
// the first two entries hold the major and minor delays
_majordelay = (int) (BA.ObjectToNumber(mostCurrent._macroblaster._pendingmacros.Get((int) (0))));
_minordelay = (int) (BA.ObjectToNumber(mostCurrent._macroblaster._pendingmacros.Get((int) (1))));
if (_majordelay==0) { 
_majordelay = (int) (2500);};
if (_minordelay==0) { 
_minordelay = (int) (1800);};
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Major Delay set to: "+BA.NumberToString(_majordelay));};
if (mostCurrent._common._logenabled /*boolean*/ ) { 
mostCurrent._common._logmessage(processBA,"Minor Delay set to: "+BA.NumberToString(_minordelay));};
// Both counters skip the two delay entries. For a list with 2 delays and 3 commands, the macro
// ends once the counters reach 5.
_commandindex = (int) (2);
_commandsdone = (int) (2);
try { Common.CallSubDelayed(processBA,macroblasterservice.getObject(),"ProcessNextTask");
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
mostCurrent._common._httppaused /*boolean*/  = false;
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
mostCurrent._macroblaster._macrofinished /*boolean*/  = true;
mostCurrent._macroblaster._jobfinished(processBA);
_refreshpowerstate();
if (mostCurrent._common._onnownotification /*boolean*/  && mostCurrent._common._notificationicon /*boolean*/ ) { 
mostCurrent._common._updatenotification(processBA);};
_delaytimer.setEnabled(false);
Common.StopService(processBA,(Object)(""));
 };
 };
return "";
}
public static String  _service_create() throws Exception{
if (!_globalsinitialized) { 
_process_globals();};
// Each creation initializes the timer again with a default interval of 2000 ms. It stays disabled
// until a step enables it, and its events go to TimerMacroDelay_Tick.
_delaytimer.Initialize(processBA,"TimerMacroDelay",(long) (2000));
return "";
}
public static String  _service_destroy() throws Exception{
// Only the running flag is cleared here; the counters and the timer are left as they are.
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
return "";
}
public static String  _service_start() throws Exception{
return "";
}
/**
 * The timer is turned off first so that it fires once per step, and the next step enables it
 * again. When all entries are done, the macro is wrapped up. Otherwise the next entry runs, and
 * any exception from it is recorded and ends the macro, stopping the service.
 */
public static String  _timermacrodelay_tick() throws Exception{
_delaytimer.setEnabled(false);
if (_commandsdone>=mostCurrent._macroblaster._pendingmacros.getSize()) { 
mostCurrent._common._httppaused /*boolean*/  = false;
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
mostCurrent._macroblaster._macrofinished /*boolean*/  = true;
mostCurrent._macroblaster._jobfinished(processBA);
_refreshpowerstate();
if (mostCurrent._common._onnownotification /*boolean*/  && mostCurrent._common._notificationicon /*boolean*/ ) { 
mostCurrent._common._updatenotification(processBA);};
if (!mostCurrent._macroblaster._macrorunning /*boolean*/ ) { 
_delaytimer.setEnabled(false);
Common.StopService(processBA,(Object)(""));
 };
 }else {
try { _processnexttask();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
mostCurrent._common._httppaused /*boolean*/  = false;
_refreshpowerstate();
mostCurrent._macroblaster._macrorunning /*boolean*/  = false;
mostCurrent._macroblaster._macrofinished /*boolean*/  = true;
mostCurrent._macroblaster._jobfinished(processBA);
Common.StopService(processBA,(Object)(""));
 };
 };
return "";
}
}
