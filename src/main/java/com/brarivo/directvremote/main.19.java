package com.brarivo.directvremote;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends android.app.Activity implements B4AActivity{
	public static main mostCurrent;
    public static BA processBA;
	public static boolean recordingMacro = false;
	public static String requestUrl = "";
	public static HttpClientWrapper httpClient = null;
	public static int requestState = 0;
	public static String currentPage = "";
	public static String setupMessage = "";
    ActivityWrapper _activity;
    BA activityBA;
	public common commonHelper2 = null;

/**
 * When a macro is being recorded, only a NEGATIVE answer cancels the reboot. Any other answer
 * stops the recording and the reboot goes on.
 */
public static String _rebootreceiver_click() throws Exception{
if (main.recordingMacro) { 
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(main.setupMessage,"Recording new macro","OK","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),main.mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
if (true) return "";};
 };
main.recordingMacro = anywheresoftware.b4a.keywords.Common.False;
// Remote state is reset and the menu closed before any dialog is shown. DoEvents lets the menu
// close first.
_resetremotestate();
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
if ((mostCurrent.commonHelper2.deviceName).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No receiver has been selected!","",mostCurrent.activityBA);
 }else {
// A cache size of 0 together with a pin other than "0" means a client receiver, so the request is
// refused.
if (mostCurrent.commonHelper2.cacheSize==0 && (mostCurrent.commonHelper2.genieClientPin).equals("0") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The reboot command is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.","Unsupported command",mostCurrent.activityBA);
if (true) return "";
 };
// A non-zero cache size means the reboot request is never sent.
if (mostCurrent.commonHelper2.cacheSize!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("The reboot command is only available on networked DirecTV receivers.","Reboot",mostCurrent.activityBA);
 }else {
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Any recording currently in progress or scheduled to begin within the next several minutes will be missed.  Reboot anyway?","Reboot "+mostCurrent.commonHelper2.deviceName+"?","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The notification service is stopped only when both flags are set, before the request goes out.
if (mostCurrent.commonHelper2.onNowNotification && mostCurrent.commonHelper2.notificationIcon) { 
mostCurrent.commonHelper2.stopNotificationService(mostCurrent.activityBA);
 };
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
// The state is set before Execute so the response handler sees it as pending.
main.requestState = (int) (1);
// A pin of "0" addresses the receiver itself, any other value a client behind it
switch (BA.switchObjectToInt(mostCurrent.commonHelper2.genieClientPin,"0")) {
case 0: {
main.requestUrl = "http://"+mostCurrent.commonHelper2.genieClientName+":8080/serial/processCommand?cmd=FA96";
 break; }
default: {
main.requestUrl = "http://"+mostCurrent.commonHelper2.genieClientName+":8080/serial/processCommand?cmd=FA96&clientAddr="+mostCurrent.commonHelper2.genieClientPin;
 break; }
}
;
_req.InitializeGet(main.requestUrl);
// The timeout is in milliseconds, so 25000 is 25 seconds.
_req.setTimeout((int) (25000));
// 151 is the task id that the HttpClient response callbacks receive for this request.
main.httpClient.Execute(main.processBA,_req,(int) (151));
 };
 };
 };
return "";
}
public static String  _selectreceiver(String _rcvrname) throws Exception{
int _i = 0;
common._dtvstb _rcvr = null;
// An empty name, or the current receiver's name in any letter case, leaves the selection and
// settings untouched.
if ((_rcvrname).equals("") || (_rcvrname.toUpperCase()).equals(mostCurrent.commonHelper2.deviceName.toUpperCase())) { 
if (true) return "";
 };
// -1 means no match. In that case nothing below runs.
_i = (int) (-1);
if (mostCurrent.commonHelper2.receivers.getSize()!=0) { 
// The whole list is scanned, so the last receiver with a matching name wins
{
final int limit5 = (int) (mostCurrent.commonHelper2.receivers.getSize()-1);
for (int _j = 0; _j <= limit5; _j++) {
_rcvr = new common._dtvstb();
_rcvr = (common._dtvstb)(mostCurrent.commonHelper2.receivers.Get(_j));
if ((_rcvrname.toUpperCase()).equals(_rcvr.aFriendlyName.toUpperCase())) { 
_i = _j;
 };
 }
};
 };
if (_i!=-1) { 
// Drag and discovery are turned off and the state reset before the new index is applied. Settings
// are saved last, so they hold the new selection.
mostCurrent.commonHelper2.dragEnabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.commonHelper2.discoveryActive = anywheresoftware.b4a.keywords.Common.False;
_resetremotestate();
_setselectedindex(_i);
mostCurrent.commonHelper2._savesettings /*String*/ (mostCurrent.activityBA,"");
 };
return "";
}
public static String  _populatefavoriteslist() throws Exception{
int _i = 0;
common._favorite _fav = null;
if (mostCurrent._listviewfavchan.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_fav = new common._favorite();
// An empty list returns before Clear, so the view keeps whatever it last showed.
if (mostCurrent.commonHelper2.favoriteList.getSize()==0) { 
if (true) return "";};
mostCurrent._listviewfavchan.Clear();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent.commonHelper2.favoriteList.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_fav = (common._favorite)(mostCurrent.commonHelper2.favoriteList.Get(_i));
mostCurrent._listviewfavchan.AddSingleLine2(_fav.aName,_fav.aChannel);
// Let the UI breathe while a long list is filled
if ((_i%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
 }
};
return "";
}
public static String  _populatemacrolist() throws Exception{
int _i = 0;
common._macro _mcro = null;
if (mostCurrent._listviewmacro.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_mcro = new common._macro();
// An empty list returns before Clear, so the view keeps its previous items.
if (mostCurrent.commonHelper2.macroList2.getSize()==0) { 
if (true) return "";};
mostCurrent._listviewmacro.Clear();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent.commonHelper2.macroList2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_mcro = (common._macro)(mostCurrent.commonHelper2.macroList2.Get(_i));
mostCurrent._listviewmacro.AddSingleLine2(_mcro.aName,_mcro.aCommand);
// Let the UI breathe while a long list is filled
if ((_i%2)==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
 }
};
return "";
}
public static String  _clearviews() throws Exception{
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _showpage(int _view) throws Exception{
// Page 999 is reloaded even when it is already showing
if (mostCurrent.commonHelper2.lastRemote==_view && _view!=999) { 
if (true) return "";};
// An empty currentPage returns right after the reload. FAV and Macro reopen their panel after the
// reload. NUM and any other value are cleared to "".
switch (BA.switchObjectToInt(main.currentPage,"","FAV","Macro","NUM")) {
case 0: {
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_setselectedindex((int) (-1));
if (true) return "";
 break; }
case 1: {
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_setselectedindex((int) (-1));
main.currentPage = "FAV";
_btnfavchopen_click();
 break; }
case 2: {
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_setselectedindex((int) (-1));
main.currentPage = "Macro";
_btncallmacro_click();
 break; }
case 3: {
// currentPage is cleared before the page loads, unlike the default branch.
main.currentPage = "";
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_setselectedindex((int) (-1));
 break; }
default: {
main.currentPage = "";
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
_loadpage(_view);
_setselectedindex((int) (-1));
 break; }
}
;
return "";
}
public static String  _rnbtnok_click() throws Exception{
mostCurrent.commonHelper2.installMatches = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _rnbtnrate_click() throws Exception{
mostCurrent.commonHelper2.installMatches = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelnotes.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// The non-free version stores 100 runs and the free version 6. The value is saved before the store
// listing opens.
if (mostCurrent.commonHelper2.isFreeVersion==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commonHelper2.numRuns = (int) (100);
 }else {
mostCurrent.commonHelper2.numRuns = (int) (6);
 };
mostCurrent.commonHelper2._savesettings /*String*/ (mostCurrent.activityBA,"");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Thank you for your support!",anywheresoftware.b4a.keywords.Common.True);
mostCurrent.commonHelper2._openstorelisting /*String*/ (mostCurrent.activityBA,mostCurrent.commonHelper2.isFreeVersion);
return "";
}
public static String  _rundirectvapp_click() throws Exception{
if (main.recordingMacro) { 
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(main.setupMessage,"Recording new macro","OK","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),main.mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
if (true) return "";};
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
main.recordingMacro = anywheresoftware.b4a.keywords.Common.False;
_resetremotestate();
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
// 3 is passed through as the activity selector.
mostCurrent.commonHelper2._launchactivity /*String*/ (mostCurrent.activityBA,(int) (3));
return "";
}
public static String  _scrollremote_click() throws Exception{
_showpage((int) (1));
return "";
}
}
