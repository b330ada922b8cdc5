/*
 * Runs a voice-listening service on the B4A runtime. Android lifecycle callbacks raise
 * service_create, service_start and service_destroy through one process-wide BA, and these events
 * reach the static subs below by name. _timerlisten calls _timerlisten_tick every 1500 ms, and
 * each tick may start one recognition session. The recognition listener clears _listening on a
 * result or an error, so a later tick can listen again. The timer, the recognizer and the flag are
 * static state shared by the subs, and service_create must run before service_start because that
 * is where the timer is initialised.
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

public  class vrservice extends Service{
	// Forwards received broadcasts to the service, wrapping the original intent.
	public static class vrservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// An explicit intent for vrservice, so the broadcast always reaches this service
			// whatever its action was.
			android.content.Intent in = new android.content.Intent(context, vrservice.class);
			// The original broadcast travels as an extra, and handleStart unwraps it so
			// service_start sees the broadcast, not this wrapper.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    static vrservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return vrservice.class;
	}
    @Override
	public void onCreate() {
        // Set before any event is raised, because _timerlisten_tick uses mostCurrent as the
        // Context for createSpeechRecognizer.
        mostCurrent = this;
        // Process-wide state is built once per process. Later service instances reuse it and skip
        // the globals initialisation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.vrservice");
            try {
                // The app's process globals are set up by calling main's static
                // initializeProcessGlobals, found by reflection through the package name.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // A failure to initialise process globals aborts service creation.
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart reads to find service_start.
            processBA.loadHtSubs(this.getClass());
		    ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
        	processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.vrservice", processBA, _service);
        }
		BA.LogInfo("** Service (vrservice) Create **");
		// This runs after processBA.service is set, so _service_create can initialise its timer
		// against processBA.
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
        BA.LogInfo("** Service (vrservice) Start **");
        // If there is no service_start sub, a start does nothing beyond the log line.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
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
        BA.LogInfo("** Service (vrservice) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        // Marks the process as paused so events raised after destruction are handled as if no
        // activity is active.
        processBA.setActivityPaused(true);
    }
// Voice control: while it is on and main's remote shows, listens with Android's speech
// recognizer and hands each result list to main's HandleVoiceResults.
public static anywheresoftware.b4a.objects.Timer _timerlisten = null;
public static android.speech.SpeechRecognizer _recognizer = null;
public static boolean _listening = false;

public static String _process_globals() throws Exception{
_timerlisten = new anywheresoftware.b4a.objects.Timer();
_recognizer = null;
_listening = false;
return "";
}
public static String _service_create() throws Exception{
// The event name TimerListen routes ticks to _timerlisten_tick. The timer stays disabled until
// service_start enables it.
_timerlisten.Initialize(processBA,"TimerListen",1500);
return "";
}
public static String _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// When voice control is on, the timer is enabled and also ticked at once, so listening starts
// without waiting 1500 ms. When it is off, the service stops itself, which leads to onDestroy and
// _service_destroy.
_timerlisten.setEnabled(common._voicecontrol);
if (common._voicecontrol) { _timerlisten_tick();} else { Common.StopService(processBA,"");};
return "";
}
public static String _service_destroy() throws Exception{
_timerlisten.setEnabled(false);
// The recognizer is released and set to null, so the next run of the service builds a new one.
if (_recognizer != null) { _recognizer.destroy(); _recognizer = null;};
_listening = false;
return "";
}
public static String _timerlisten_tick() throws Exception{
// This is checked on every tick, so turning voice control off stops the service at the next tick.
if (common._voicecontrol==false) { Common.StopService(processBA,""); return "";};
// Only one session runs at a time, and none starts while main is paused or main.currentPage is not
// empty.
if (_listening || Common.IsPaused(processBA,main.getObject()) || main.currentPage.equals("")==false) { return "";};
// The recognizer is created once, on first use, and reused on later ticks.
if (_recognizer == null) {
_recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(mostCurrent);
_recognizer.setRecognitionListener(new android.speech.RecognitionListener() {
public void onResults(android.os.Bundle _b) {
// The flag is cleared before anything else, so the next tick can listen again even if these
// results are dropped.
_listening = false;
java.util.ArrayList<String> _words = _b.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
// Results are dropped when the bundle has no list or main is paused.
if (_words == null || Common.IsPaused(processBA,main.getObject())) { return;};
anywheresoftware.b4a.objects.collections.List _res = new anywheresoftware.b4a.objects.collections.List();
_res.setObject(_words);
Common.CallSubNew2(processBA,main.getObject(),"HandleVoiceResults",(Object)(_res));
}
// Any error only clears the flag, so the timer retries about 1.5 s later.
public void onError(int _error) { _listening = false; }
public void onReadyForSpeech(android.os.Bundle _b) {}
public void onBeginningOfSpeech() {}
public void onRmsChanged(float _v) {}
public void onBufferReceived(byte[] _buf) {}
public void onEndOfSpeech() {}
public void onPartialResults(android.os.Bundle _b) {}
public void onEvent(int _type, android.os.Bundle _b) {}
});
};
android.content.Intent _in = new android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
_in.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
// Free-form speech, with up to five candidate phrases returned.
_in.putExtra(android.speech.RecognizerIntent.EXTRA_MAX_RESULTS,5);
// The flag is set before startListening, so a tick that arrives meanwhile cannot start a second
// session.
_listening = true;
_recognizer.startListening(_in);
return "";
}
}
