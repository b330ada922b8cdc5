/*
 * An Android service that turns broadcasts and notification actions into remote-control commands.
 * The nested receiver restarts the service with the triggering intent. onCreate builds the static
 * processBA on first use. Each start goes through handleStart to _service_start, which maps a
 * notification action tag to a command or passes it to _sendremotekey as a key name, then stops
 * the service. Static subs reach settings and the main activity through mostCurrent, so they
 * depend on the service being alive between onCreate and onDestroy.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class quickvol extends  android.app.Service{
	/**
	 * Forwards any broadcast to quickvol, nesting the received intent under the
	 * b4a_internal_intent extra so that handleStart can unwrap it.
	 */
	public static class quickvol_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			
			android.content.Intent in = new android.content.Intent(context, quickvol.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}

/**
 * Set in onCreate and cleared in onDestroy; every static sub below dereferences it, so calling one
 * outside that window fails.
 */
static quickvol mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return quickvol.class;
	}
    @Override
	public void onCreate() {
        mostCurrent = this; 
        // processBA is static and outlives a single service instance, so process globals and sub
        // lookup are set up only on the first create in a process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.brarivo.directvremote", "com.brarivo.directvremote.quickvol");
			try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills processBA.htSubs, which handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
          _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.quickvol", processBA, _service);
		}
        BA.LogInfo("** Service (quickvol) Create **");
        processBA.raiseEvent(null, "service_create");
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
	 @Override
	   public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		 handleStart(intent);
      // With START_NOT_STICKY the system does not recreate the service after killing it unless a
      // new start request arrives.
      return android.app.Service.START_NOT_STICKY;
	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (quickvol) Start **");
    	Method method = processBA.htSubs.get("service_start");
		if (method != null) {
			  // Pass the starting intent only when the sub declares a parameter for it
			  if (method.getParameterTypes().length > 0) {
				  IntentWrapper iw = new IntentWrapper();
				  // A null intent still raises the event, with an empty wrapper.
				  if (intent != null) {
				       // Starts routed through quickvol_BR carry the real intent in this extra;
				       // direct starts pass their own intent.
				       if (intent.hasExtra("b4a_internal_intent")) {
				           iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
				       }
				       else {
				           iw.setObject(intent);
				       }
				  }
				  processBA.raiseEvent(null, "service_start", iw);
			  } else {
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
        BA.LogInfo("** Service (quickvol) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }
    public static String _process_globals() throws Exception{
return "";
}
/**
 * Does nothing when the device name is empty. Otherwise a nonzero IR mode sends the key by IR.
 * Without IR the key goes over HTTP to port 8080 of the client name. A pin of "0" yields only
 * key=<key>; any other pin appends clientAddr=<pin>.
 */
public static String  _sendremotekey(String _key) throws Exception{
if (!mostCurrent._common._devicename.equals("")) { 
// A non-zero IR mode always takes the IR path and never builds a URL.
if (mostCurrent._common._irmode!=0) { 
mostCurrent._common._sendircommand(processBA,_key,1,mostCurrent._common._irmode);
if (mostCurrent._common._tvlink) { 
mostCurrent._common._send_command(processBA,"1");};
 }else {
// Power on a client receiver without an IR mode can only go through its IR power setting
if ((_key.equals("power") && mostCurrent._common._irmode==0 && mostCurrent._common._genieclientpin.equals("0")==false)) { 
// A positive IR power setting is used as the IR mode for the power key; otherwise a toast is shown
// and the sub returns without a request.
if (mostCurrent._common._genieclientirpower>0) { 
mostCurrent._common._sendircommand(processBA,_key,1,mostCurrent._common._genieclientirpower);
if (mostCurrent._common._tvlink) { 
mostCurrent._common._send_command(processBA,"1");};
// The power-state timer on main is armed only while main is not paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The notification service is stopped before the request and restarted after it, and only when
// both notification flags are true.
if (mostCurrent._common._onnownotification && mostCurrent._common._notificationicon) { 
mostCurrent._common._stopnotificationservice(processBA);
 };
String _url = "";
// switchObjectToInt yields 0 only for the pin "0"; every other pin takes the default branch.
switch (BA.switchObjectToInt(mostCurrent._common._genieclientpin,"0")) {
case 0:
_url = "http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key="+_key;
 break;
default:
_url = "http://"+mostCurrent._common._genieclientname+":8080/remote/processKey?key="+_key+"&clientAddr="+mostCurrent._common._genieclientpin;
 break;
}
;
mostCurrent._common._requesturl(processBA,_url);
if (mostCurrent._common._onnownotification && mostCurrent._common._notificationicon) { 
mostCurrent._common._startnotificationservice(processBA);
 };
// contains matches power, poweron and poweroff, each sending a different command when tvlink is
// set. Any other key containing "power" sends no link command but still arms the timer.
if (_key.contains("power")) { 
if (mostCurrent._common._tvlink) { 
if (_key.equals("power")) { 
mostCurrent._common._send_command(processBA,"1");};
if (_key.equals("poweron")) { 
mostCurrent._common._send_command(processBA,"2");};
if (_key.equals("poweroff")) { 
mostCurrent._common._send_command(processBA,"3");};
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._timerpowerstatecheck.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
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
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The tags volup, voldn, mutetoggle and input map to commands "4", "5", "6" and "9". Any other tag
// value is sent as a remote key name.
if (_startingintent.HasExtra("Notification_Action_Tag")) { 
switch (BA.switchObjectToInt(BA.ObjectToString(_startingintent.GetExtra("Notification_Action_Tag")),"volup","voldn","mutetoggle","input")) {
case 0:
mostCurrent._common._send_command(processBA,"4");
 break;
case 1:
mostCurrent._common._send_command(processBA,"5");
 break;
case 2:
mostCurrent._common._send_command(processBA,"6");
 break;
case 3:
mostCurrent._common._send_command(processBA,"9");
 break;
default:
_sendremotekey(BA.ObjectToString(_startingintent.GetExtra("Notification_Action_Tag")));
 break;
}
;
 };
// The service stops itself after every start, whether or not a tag was present.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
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
public com.brarivo.directvremote.gdservice _gdservice = null;
public com.brarivo.directvremote.gd _gd = null;
public com.brarivo.directvremote.arrangelists _arrangelists = null;
public com.brarivo.directvremote.remotedesigner _remotedesigner = null;
public com.brarivo.directvremote.commsstatus _commsstatus = null;
public com.brarivo.directvremote.killfromnotification _killfromnotification = null;
}
