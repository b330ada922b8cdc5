package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;

public static List channelListA = null;
public static List channelListB = null;
public static List channelListC = null;
public static List channelListD = null;
public static List irCodeList = null;
public static List deviceList = null;
public static HttpClientWrapper httpClient = null;
public static Timer _timer_gettuned = null;
public static Timer _timer_gettuned2 = null;
public static Timer commandTimer = null;
public static Timer pressTimer2 = null;
public static Timer pollTimer = null;
public static anywheresoftware.b4a.objects.Timer _timer_irtap = null;
public static String currentPage = "";
public static int holdCounter = 0;

public static boolean _activity_keypress(int _keycode) throws Exception{
 // On these pages the menu key is consumed without showing the menu
if (_keycode==KeyCodes.KEYCODE_MENU && (main.currentPage.equals("Setup") || main.currentPage.equals("ManualAdd") || main.currentPage.equals("QS") || main.currentPage.equals("FAV2") || main.currentPage.equals("Macro2") || main.currentPage.equals("POWOPT"))) { 
return true;
 }else 
{ if (_keycode==KeyCodes.KEYCODE_MENU) { 
_showmenu();
 }else 
{ if (_keycode==KeyCodes.KEYCODE_VOLUME_UP) { 
Common.CallSubDelayed2(main.mostCurrent.activityBA,getObject(),"HandleVolKey","4");
 }else 
{ if (_keycode==KeyCodes.KEYCODE_VOLUME_DOWN) { 
Common.CallSubDelayed2(main.mostCurrent.activityBA,getObject(),"HandleVolKey","5");
 }else 
{ if (_keycode==KeyCodes.KEYCODE_BACK) { 
Common.CallSubDelayed(main.mostCurrent.activityBA,getObject(),"HandleBackKey");
 }else 
{ return false;
 }}}}}
;
return true;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (main.mostCurrent._commonhelper._httpretryenabled) { 
main.mostCurrent._commonhelper._httpretryenabled = false;
_exitappprompt2();
 }else {
main.mostCurrent._commonhelper._favoritesloaded = true;
new Phone();
if (Phone.getProduct().equals("blaze")) { 
main.mostCurrent._commonhelper._localename = "blaze";
 }else {
main.mostCurrent._commonhelper._localename = "";
 };
main.mostCurrent._httputilshelper._modulename = "Main";
main.mostCurrent._httputilshelper._jobdonesub = "Job_Done";
main.mostCurrent._httputilshelper._urldonesub = "Url_Done";
main.mostCurrent._macroblaster._modulename = "Main";
main.mostCurrent._macroblaster._jobdonesub = "Job_MBDone";
if (!main.mostCurrent._commonhelper._receivers.IsInitialized()) { 
main.mostCurrent._commonhelper._receivers.Initialize();
 };
if (!main.mostCurrent._commonhelper._macrolist2.IsInitialized()) { 
main.mostCurrent._commonhelper._macrolist2.Initialize();
 };
if (!main.mostCurrent._commonhelper._favoritelist.IsInitialized()) { 
main.mostCurrent._commonhelper._favoritelist.Initialize();
 };
if (!main.channelListA.IsInitialized()) { 
main.channelListA.Initialize();
 };
if (!main.channelListB.IsInitialized()) { 
main.channelListB.Initialize();
 };
if (!main.channelListC.IsInitialized()) { 
main.channelListC.Initialize();
 };
if (!main.channelListD.IsInitialized()) { 
main.channelListD.Initialize();
 };
if (!main.irCodeList.IsInitialized()) { 
main.irCodeList.Initialize();
 };
if (!main.deviceList.IsInitialized()) { 
main.deviceList.Initialize();
 };
if (!main.mostCurrent._commonhelper._paramitems.IsInitialized()) { 
main.mostCurrent._commonhelper._paramitems.Initialize();
 };
if (!main.mostCurrent._commonhelper._resultitems.IsInitialized()) { 
main.mostCurrent._commonhelper._resultitems.Initialize();
 };
if (_firsttime) { 
main.mostCurrent._commonhelper._keepscreenon = false;
main.mostCurrent._commonhelper._shortcutaddoninstalled = false;
main.httpClient.InitializeAcceptAll("HttpClient1");
main._timer_gettuned.Initialize(processBA,"Timer_GetTuned",(long) (100));
main._timer_gettuned2.Initialize(processBA,"Timer_GetTuned2",(long) (75));
main.commandTimer.Initialize(processBA,"TimerPressHold",(long) (5000));
main.pressTimer2.Initialize(processBA,"TimerPressHold2",(long) (5000));
main.pollTimer.Initialize(processBA,"TimerPowerStateCheck",(long) (3000));
main._timer_irtap.Initialize(processBA,"Timer_IRTap",(long) (500));
main.holdCounter = (int) (50);
main.mostCurrent._commonhelper._deviceip = "";
_resetsessionstate();
 };
 // Preferences are loaded only once
if (main.mostCurrent._commonhelper._miniguidesource.equals("")) { 
main.mostCurrent._commonhelper._loadprefs(main.mostCurrent.activityBA,"");
 };
main.mostCurrent._commonhelper._lastcommand = "Main";
_refreshmainscreen();
Common.DoEvents();
_setuplayoutviews();
_setuplistenersanddata();
_loadfavoritesscreen();
if (main.mostCurrent._commonhelper._isfreeversion && !main.mostCurrent._commonhelper._ignorefreeprocheck) { 
main.mostCurrent._commonhelper._checkproversioninstalled(main.mostCurrent.activityBA);
 };
if (!main.mostCurrent._commonhelper._isfreeversion && _firsttime && !main.mostCurrent._commonhelper._ignorefreeprocheck) { 
main.mostCurrent._commonhelper._warniffreeversioninstalled(main.mostCurrent.activityBA);
 };
if (!main.mostCurrent._commonhelper._shortcutaddoninstalled && main.mostCurrent._commonhelper._isfreeversion && main.mostCurrent._commonhelper._backupenabled) { 
main.mostCurrent._commonhelper._showpropromptx(main.mostCurrent.activityBA);
 };
 };
return "";
}
}
