package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	public static String currentPage = "";
	public static boolean scanning = false;
	public static boolean scanCancelled = false;
	public static long lastVolumeKeyTime = 0L;

	/**
	 * Back key handler. An open notes panel is always closed first; otherwise the action depends
	 * on currentPage. Returns "" except in the early-exit case below.
	 */
	public static String _handlebackkey() throws Exception{
try {
    if (main.mostCurrent._panelnotes.IsInitialized() && main.mostCurrent._panelnotes.getVisible()) {
      common.notesClosed = true;
      main.mostCurrent._panelnotes.setVisible(false);
      return "";
    }
} catch (Exception e) { processBA.setLastException(e); }
String result;
		// The page names map to cases 0 to 9 in this order. Any other value falls to the default,
		// which shows the last remote again.
		switch (BA.switchObjectToInt(currentPage,"","NUM","QS","FAV","FAV2","Macro","Macro2","Setup","ManualAdd","POWOPT")) {
case 0: {
   // exit the app
   // reset global variables
   common.isWifiFallback = false;
   common.dimmedMode = false;
   common.shortcutAddonInstalled = false;
   common.discoveryActive = false;
   if (common.autoDiscovery)
     common.stopScan(main.mostCurrent.activityBA, false);

   // This holds only for numRuns 91 to 98.
   if (common.numRuns > 90 && common.numRuns < 99) {
     common.keepScreenOn = true;
     _applykeepscreenon();
     if (common.killOnExit) {
       // Returns true as text and skips the notification update and Finish, so the activity stays
       // open.
       result = BA.ObjectToString(true);
       break;
     }
     }

   common.lastCommand = "Main";
   if (common.notificationIcon)
     common.toggleNotification(main.mostCurrent.activityBA, true);

   // Lets pending UI messages run before the activity finishes.
   Common.DoEvents();
   main.mostCurrent._activity.Finish();
   result = "";
  break; }
case 1: {
    common.skipNextVibrate = true;
   _btnnumpadhide_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
case 2: {
   currentPage = "";
    main.mostCurrent._panelback.setVisible(false);
    Common.DoEvents();
    main.mostCurrent._activity.Invalidate();
    Common.DoEvents();
   setPage(-1);
   result = "";
  break; }
case 3: {
    common.skipNextVibrate = true;
   _btnfaveshide_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
case 4: {
    common.skipNextVibrate = true;
    _btncancelch_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
case 5: {
    common.skipNextVibrate = true;
   _btnmacroshide_click();

    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
case 6: {
	common.skipNextVibrate = true;
   _btncancelnewmacro_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
case 7: {
   if (scanning) {
     scanCancelled = true;
     if (common.debugMode)
         common.writeScanLog(main.mostCurrent.activityBA, "Scan was cancelled by the user!");
    
     // scanProgress is set to the number of results collected so far.
     httputilsservice.scanProgress = httputils.scanResults.getSize();
    
    main.mostCurrent._lblscanprogress.setVisible(false);
     Common.DoEvents();
     }
   currentPage = "";
   _setup_exit();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   if (common.autoDiscovery)
     common.stopScan(main.mostCurrent.activityBA, true);
   result = "";
  break; }
case 8: {
   currentPage = "Setup";
    main.mostCurrent._panelmanual.setVisible(false);
    main.mostCurrent._panelsetup.setVisible(true);
    main.mostCurrent._paneldim.setVisible(false);
    Common.DoEvents();
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
case 9: {
    common.skipNextVibrate = true;
   _btncancelpoweroption_click();
  
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   result = "";
  break; }
default: {
   currentPage= "";
   showPanel(common.lastRemote);
    main.mostCurrent._activity.Invalidate();
          Common.DoEvents();
   setPage(-1);
   result = "";
  break; }
}
return result;
}


	public static String _handlevolkey(String param) throws Exception{
    // Throttle. The time is stored only when a key is sent, so presses at 0, 300 and 600 ms send
    // at 0 and 600 only.
    if (DateTime.getNow() - lastVolumeKeyTime > 500L) {
      lastVolumeKeyTime = DateTime.getNow();
      common.sendVolumeKey(main.mostCurrent.activityBA,param);
      }
    
    return "";
  }


	/**
	 * The response is released on both error and success. A failed release is recorded as the last
	 * exception, not thrown.
	 */
	public static String _hc_responseerror(HttpClientWrapper.HttpResponeWrapper th,String reason,int statusCode,int cmdID) throws Exception{
try {
		
        th.Release();
        
} catch (Exception e) { processBA.setLastException(e); }
return "";
}
public static String _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper th,int cmdID) throws Exception{

try {
	th.Release();
} catch (Exception e) { processBA.setLastException(e); }
return "";
}

public static String _httpclient1_responseerror(HttpClientWrapper.HttpResponeWrapper th,String reason,int statusCode,int cmdID) throws Exception{

 // Counts consecutive errors; a success resets it to 0.
 common.errorCount++;

    // Fires on the third consecutive error, except for cmdID 155. dragEnabled latches it, so it
    // runs once until a success clears the flag.
    if (common.errorCount > 2 && cmdID != 155 && !common.dragEnabled) {
      common.dragEnabled = true;
      common.dimmedMode = false;
      _startdiscovery();
      _stopscan();
      }
    
    if (common.voiceControl && common.notificationIcon)
      common.onNowNotification(main.mostCurrent.activityBA);
    
    switch (cmdID) {
default: {
   try {
	 th.Release();
   } catch (Exception e) { processBA.setLastException(e); }
  break; }
}
;
return "";
}
public static String _httpclient1_responsesuccess(HttpClientWrapper.HttpResponeWrapper th,int cmdID) throws Exception{


 common.errorCount = 0;
    common.dimmedMode = true;

    // The first success after that latch clears it and restarts discovery.
    if (common.dragEnabled) {
      common.dragEnabled = false;
      _startdiscovery();
    }

    if (common.voiceControl && common.notificationIcon)
      common.onNowNotification(main.mostCurrent.activityBA);

    // Covers cmdID 50 to 88. The cases below are outside this range, so at most one call happens
    // per response.
    if (cmdID > 49 && cmdID < 89 && common.voiceControl && common.notificationIcon )
      common.showProFeatureInfo(main.mostCurrent.activityBA);

    switch (cmdID) {
case 91:  case 94:  case 96: 
    if (common.voiceControl && common.notificationIcon)
      common.showProFeatureInfo(main.mostCurrent.activityBA);
  break;
}
;

try {
	th.Release();
} catch (Exception e) { processBA.setLastException(e); }
  
return "";
}

public static String setStatus(String statusString,String defaultRemote,String remoteFromAdll) throws Exception{
    common.updateNotification(main.mostCurrent.activityBA,5);
return "";
}
}
