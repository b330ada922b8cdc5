package com.brarivo.directvremote;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends   Activity  implements B4AActivity{
	static boolean afterFirstLayout;
	public static main mostCurrent;
	public static BA processBA;
	public static boolean recordingMacro = false;
	public static boolean noReceiverToastShown = false;
	public static String currentPage = "";
	public static boolean scanning = false;
	public static boolean manualAddActive = false;
	public static boolean suppressTextChanges = false;
	ActivityWrapper _activity;
	BALayout layout;

/**
 * Keeps the field to digits and periods. While suppressTextChanges is set the text passes through
 * unfiltered. Within code points 0 to 255, the loops below strip 0–45, 47 and 58–255, so only '.'
 * (46) and the digits 48–57 survive.
 */
public static String  _txtaddip_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";

// allow only numbers and periods

	   if (!suppressTextChanges && New.length()!=0) {
		   
		   pos = mostCurrent._txtaddip.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   tmp = New;
		   // for i = 0 to 45
		   for(int i = 0; i <= 45; i += 0x1) {
		       // Remove anything below the period
		       tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   // remove forward slash
		  tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(47)),"");
		   for (int i = 58; i <= 255; i += 0x1) {
			   // remove anything above the digits
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   // Rewrite only when something was stripped. If setText raises this event again, the
		   // filtered text comes back unchanged, so this check ends the loop.
		   if (!tmp.equals(New)) {
			   mostCurrent._txtaddip.setText(tmp);
			   // Cursor rule: clamp to the new end, otherwise step back one for the removed
			   // character, never below 0. Example: typing 'x' into "1.2|" gives pos 4 and "1.2",
			   // so pos 4 > 3 puts the cursor at 3.
			   if (pos > tmp.length()) {
				   mostCurrent._txtaddip.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtaddip.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtaddip.setSelectionStart (0);
			   }
			   
		   }
	   }
	return "";
}
/**
 * Strips double quotes (34) from a new channel name and keeps the cursor with the same rule as the
 * IP field.
 */
public static String  _txtnewchname_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";

// don't allow quote marks

	   if (New.length()!=0) {
		   
		   pos = mostCurrent._txtnewchname.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   // kill quotes
		   tmp = New.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),"");
		   if (!tmp.equals(New)) {
			   mostCurrent._txtnewchname.setText(tmp);
			   if (pos > tmp.length()) {
				   mostCurrent._txtnewchname.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtnewchname.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtnewchname.setSelectionStart (0);
			   }
			   
		   }
	   }
	return "";
}
/**
 * Same quote stripping and cursor rule, for macro names.
 */
public static String  _txtnewmacroname_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";


	   if (New.length()!=0) {
		   
		   pos = mostCurrent._txtnewmacroname.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   // kill quotes
		   tmp = New.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)),"");
		   if (!tmp.equals(New)) {
			   mostCurrent._txtnewmacroname.setText(tmp);
			   if (pos > tmp.length()) {
				   mostCurrent._txtnewmacroname.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtnewmacroname.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtnewmacroname.setSelectionStart (0);
			   }
			   
		   }
	   }
	return "";
}
/**
 * Filters to space (32), digits 48–57, 'A'–'Z' (65–90) and 'a'–'z' (97–122). The loops skip
 * exactly those ranges.
 */
public static String  _txtsearch_textchanged(String Old,String New) throws Exception{
int pos = 0;
String tmp = "";

// allow only numbers, letters and spaces

	   if (New.length()!=0) {
		   
		   pos = mostCurrent._txtsearch.getSelectionStart(); // Get cursor pos to handle inserting into a string
		   
		   tmp = New;
		   // for i = 0 to 31
		   for(int i = 0; i <= 31; i += 0x1) {
		       // remove control characters
		       tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 33; i <= 47; i += 0x1) {
			   // replace punctuation
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 58; i <= 64; i += 0x1) {
			   // replace punctuation
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 91; i <= 96; i += 0x1) {
			   // replace punctuation
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }
		   for (int i = 123; i <= 255; i += 0x1) {
			   // replace anything above the letters
			   tmp = tmp.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(i)),"");
		   }

		   if (!tmp.equals(New)) {
			   mostCurrent._txtsearch.setText(tmp);
			   if (pos > tmp.length()) {
				   mostCurrent._txtsearch.setSelectionStart (tmp.length());
			   }
			   else if (pos > 1) {
				   mostCurrent._txtsearch.setSelectionStart (pos - 1);
			   }
			   else {
				   mostCurrent._txtsearch.setSelectionStart (0);
			   }
			   
		   }
	   }
	   
	return "";
}
public static String  _update_progress() throws Exception{
try{
// Progress is shown only while a scan runs. A failure is recorded as the last exception and not
// rethrown.
if (scanning == true) {
mostCurrent._lblscanprogress.setText(BA.NumberToString(mostCurrent.httpUtilsService.progress) +"%");
}
}catch (Exception ex) {processBA.setLastException(ex);
}
return "";
}
public static String  _updatecontrollabel() throws Exception{
String newlabel = "";
String ircachestate = "";
if (mostCurrent._lbl_control.IsInitialized()) { //if control label is initialized
ircachestate = "";
if (mostCurrent.commonHelper2.cacheSize!=0 ) {
ircachestate = " (IR)";
}

// Order matters: recording a macro overrides every other label, even when no receiver is set.
if (recordingMacro == true)
{
newlabel = "*** RECORDING MACRO ***";
}
else if (mostCurrent.commonHelper2.deviceName.equals("") || mostCurrent.commonHelper2.deviceName.toLowerCase().equals("none")) {
newlabel = "No receiver selected!  Press here to choose.";
_showdevicechooser(0);
mostCurrent._activity.CloseMenu();
// The toast shows at most once, since the flag is static and never reset here, and only when no
// page is open.
if ((currentPage.equals("")) && (noReceiverToastShown == false)) {
noReceiverToastShown = true;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No receiver selected!",true);}
}

else if (mostCurrent.commonHelper2.dragEnabled) {
newlabel = "Controlling:  " + mostCurrent.commonHelper2.deviceName + "  (No response)";

}
else {
newlabel = "Controlling:  " + mostCurrent.commonHelper2.deviceName  + ircachestate;


} 
// Setting the label only when the text differs avoids a redraw and DoEvents on every call.
if (mostCurrent._lbl_control.getText().equals(newlabel) !=true) {
try{
mostCurrent._lbl_control.setText(newlabel);
anywheresoftware.b4a.keywords.Common.DoEvents();
}catch (Exception ex) {processBA.setLastException(ex);
}
}
}
return "";
}
public static String  _url_done(String name) throws Exception{
String body = "";
// ignore these jobs
if ((mostCurrent.httpUtilsHelperRef.currentJob.equals("JobTap")) || (mostCurrent.httpUtilsHelperRef.currentJob.equals("JobTapEnter")) || (mostCurrent.httpUtilsHelperRef.currentJob.equals("JobConfirmSTB")) || (mostCurrent.httpUtilsHelperRef.currentJob.equals("JobGetVersion")) || (mostCurrent.httpUtilsHelperRef.currentJob.equals("JobGetPowerState")) || (mostCurrent.httpUtilsHelperRef.currentJob.equals("JobGetTuned"))) {
}
else {
if (mostCurrent.commonHelper2.logEnabled) {mostCurrent.commonHelper2.logMessage(mostCurrent.activityBA,name + " done");}
try{
body = mostCurrent.httpUtilsHelperRef.runJob(mostCurrent.activityBA,name);
if (mostCurrent.commonHelper2.logEnabled) {mostCurrent.commonHelper2.logMessage(mostCurrent.activityBA,body);}
}catch (Exception ex) {processBA.setLastException(ex);
if (mostCurrent.commonHelper2.logEnabled) {mostCurrent.commonHelper2.logMessage(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));}
}
// The body is "" when runJob threw. Responses are ignored while a manual add is active.
if (manualAddActive == false) {
_processscanresponse(name,body,2);
}
}
return "";
}
public static String  _url_donemacro(String name) throws Exception{
return "";
}
public static String  _vrhelp() throws Exception{
mostCurrent.commonHelper2.showVoiceHelp(mostCurrent.activityBA);
return "";
}
public static String  _handlevoiceresults(anywheresoftware.b4a.objects.collections.List res) throws Exception{
String command = "";

	Common.Log("RESULTS: " + BA.ObjectToString(res));
	command = mostCurrent.commonHelper2.parseVoiceCommand(mostCurrent.activityBA, res);
	Common.ToastMessageShow("Best guess = " + command, true);
	
	   // The case index is the position in this list, so "FAILED" is 0 and "help" is 1. Only those
	   // two act. The other listed commands match and do nothing, and unlisted ones fall to
	   // default.
	   switch (BA.switchObjectToInt(command,"FAILED","help","power toggle","power on","power off","up","down","left","right","list","select","exit","back","menu","info","record","play","pause","stop","rewind","replay","advance","ffwd","prev","guide","pgup","pgdn","chup","chdn","active","red","green","yellow","blue","volup","voldown","mute")) {
	case 0: {
		
		// Voice search failed.
		 Common.ToastMessageShow( "Command not recognized.  Please try again.", true);

		break; }
	case 1: {
		 // Delayed, so the help runs after this event handler returns.
		 Common.CallSubDelayed(mostCurrent.activityBA, "Main", "VRHelp");
		 break; }
	case 2: {
		 break; }
	case 3: {
		 break; }
	case 4: {
		 break; }
	case 5: {
		 break; }
	case 6: {
		 break; }
	case 7: {
		 break; }
	case 8: {
		 break; }
	case 9: {
		 break; }
	case 10: {
		 break; }
	case 11: {
		 break; }
	case 12: {
		 break; }
	case 13: {
		 break; }
	case 14: {
		 break; }
	case 15: {
		 break; }
	case 16: {
		 break; }
	case 17: {
		 break; }
	case 18: {
		 break; }
	case 19: {
		 break; }
	case 20: {
		 break; }
	case 21: {
		 break; }
	case 22: {
		 break; }
	case 23: {
		 break; }
	case 24: {
		 break; }
	case 25: {
		 break; }
	case 26: {
		 break; }
	case 27: {
		 break; }
	case 28: {
		 break; }
	case 29: {
		 break; }
	case 30: {
		 break; }
	case 31: {
		 break; }
	case 32: {
		 break; }
	case 33: {
		 break; }
	case 34: {
		 break; }
	case 35: {
		 break; }
	case 36: {
		 break; }
	default: {
		 Common.Log("Not found: " + command);
	}
	}
return "";
}
private static class ResumeMessage implements Runnable {
/**
 * A weak reference, so a pending resume message does not keep a finished activity alive.
 */
private final WeakReference<Activity> activity;
public ResumeMessage(Activity activity) {
this.activity = new WeakReference<Activity>(activity);
}
public void run() {
// Resume only if this activity is still the current one.
if (mostCurrent == null || mostCurrent != activity.get())
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
}
}
private class HandleKeyDelayed implements Runnable {
int kc;
public void run() {
runDirectly(kc);
}
public boolean runDirectly(int keyCode) {
Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
// A null or true result means the handler consumed the key. Otherwise only Back finishes the
// activity.
if (res == null || res == true) {
    return true;
}
else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
finish();
return true;
}
return false;
}

}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
public boolean onMenuItemClick(MenuItem item) {
// The item title is passed as the event sender. The click is always reported as consumed.
processBA.raiseEvent(item.getTitle(), eventName + "_click");
return true;
}
}
private static class WaitForLayout implements Runnable {
public void run() {
if (afterFirstLayout)
return;
if (mostCurrent == null)
return;
// Width 0 means no layout yet, so poll again in 5 ms.
if (mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5);
}
else {
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
// The flag is set before the callback, so a queued poll returns at once.
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
}
}
