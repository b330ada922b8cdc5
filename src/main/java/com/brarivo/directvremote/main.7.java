package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

// Main activity: click handlers for the scan, remote-control, macro, channel and power-option buttons.
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
    public static boolean _recordingmacro = false;
    // Commands recorded so far while a macro is being recorded
    public static String _laststatustext = "";
    public static String _currentpage = "";
    public static boolean _scancancelled = false;

public static String  _btn_stopscan_click() throws Exception{
// Only the first stop click takes effect; later clicks neither vibrate nor log again.
if (!_scancancelled) {
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
_scancancelled = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._commonhelper._debugmode) { mostCurrent._commonhelper._log_write(mostCurrent.activityBA,"Scan was cancelled by the user!");};
// Mark the scan as finished by setting the total to the number of hosts
mostCurrent._httputilsservice._scantotal = mostCurrent._httputilshelper._hostlist.getSize();
 };
return "";
}
public static String  _btnavr_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The command is sent before anything is recorded, so a button pressed while recording still acts
// on the device.
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag()));
if (_recordingmacro) { 
// Append the macro name of the pressed button to the recorded macro
String _mstring = "";
// Only tags "4", "5", "6" and "9" have a macro name; any other tag appends just a space.
if ((_btn.getTag()).equals((Object)("4"))) { 
_mstring = "volup";};
if ((_btn.getTag()).equals((Object)("5"))) { 
_mstring = "voldn";};
if ((_btn.getTag()).equals((Object)("6"))) { 
_mstring = "mute";};
if ((_btn.getTag()).equals((Object)("9"))) { 
_mstring = "input";};
_laststatustext = _laststatustext+_mstring+" ";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  "+_mstring,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btnavr_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
int _retindex = 0;
// Long-press options are blocked while recording, so they never end up in a macro.
if (_recordingmacro) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Temporarily disabled!",anywheresoftware.b4a.keywords.Common.True);
 }else {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tag "6" maps to case 0, and tags "4" and "5" map to cases 1 and 2, which share one branch; any
// other tag does nothing on a long press.
switch (BA.switchObjectToInt(_btn.getTag(),(Object)("6"),(Object)("4"),(Object)("5"))) {
case 0: {
// Mute button: choose an explicit mute on / mute off
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
_lst1 = new anywheresoftware.b4a.objects.collections.List();
if (!_lst1.IsInitialized()) { 
_lst1.Initialize();};
_lst1.Clear();
_lst1.Add((Object)("Mute ON"));
_lst1.Add((Object)("Mute OFF"));
// A dismissed dialog returns CANCEL and sends nothing; only indices 0 and 1 send a command.
_retindex = anywheresoftware.b4a.keywords.Common.InputList(_lst1,"",(int) (-1),mostCurrent.activityBA);
if (_retindex!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
switch (_retindex) {
case 0: {
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,"7");
 break; }
case 1: {
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,"8");
 break; }
}
;
 };
 break; }
case 1:
case 2: {
// Volume up / down button: choose a quick volume step
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
_lst1 = new anywheresoftware.b4a.objects.collections.List();
if (!_lst1.IsInitialized()) { 
_lst1.Initialize();};
_lst1.Clear();
// The tag was already narrowed to "4" or "5" above, so exactly one list is filled here.
switch (BA.switchObjectToInt(_btn.getTag(),(Object)("4"),(Object)("5"))) {
case 0: {
_lst1.Add((Object)("+ 20"));
_lst1.Add((Object)("+ 15"));
_lst1.Add((Object)("+ 10"));
_lst1.Add((Object)("+ 5"));
 break; }
case 1: {
_lst1.Add((Object)("- 5"));
_lst1.Add((Object)("- 10"));
_lst1.Add((Object)("- 15"));
_lst1.Add((Object)("- 20"));
 break; }
}
;
_retindex = anywheresoftware.b4a.keywords.Common.InputList(_lst1,"Quick Volume",(int) (-1),mostCurrent.activityBA);
if (_retindex!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
// Both lists show the largest step nearest its own end, so the same index means different steps
// for up and down: index 0 sends "4*20" for volume up but "5*5" for volume down, and index 1 on
// volume down ("- 10") sends "5*10".
switch (_retindex) {
case 0: {
if ((_btn.getTag()).equals((Object)("4"))) { 
// The command is the button tag, then "*", then the step count, e.g. tag "4" with step 15 gives
// "4*15".
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*20");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*5");};
 break; }
case 1: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*15");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*10");};
 break; }
case 2: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*10");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*15");};
 break; }
case 3: {
if ((_btn.getTag()).equals((Object)("4"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*5");};
if ((_btn.getTag()).equals((Object)("5"))) { 
mostCurrent._commonhelper._send_command(mostCurrent.activityBA,BA.ObjectToString(_btn.getTag())+"*20");};
 break; }
}
;
 };
 break; }
}
;
 };
return "";
}
public static String  _btncallmacro_click() throws Exception{
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
mostCurrent._commonhelper._showprofeatureinfo(mostCurrent.activityBA,(int) (2));
return "";
}
public static String  _btncallmenu_click() throws Exception{
// The menu opens anchored to the button that was pressed.
mostCurrent._callmenu.Show((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
return "";
}
public static String  _btncancelch_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
_p1 = new anywheresoftware.b4a.phone.Phone();
_p1.HideKeyboard(mostCurrent._activity);
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Lets pending UI messages run so the panel swap is handled before the page marker changes.
anywheresoftware.b4a.keywords.Common.DoEvents();
_currentpage = "FAV";
return "";
}
public static String  _btncancelnewmacro_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
_p1 = new anywheresoftware.b4a.phone.Phone();
_p1.HideKeyboard(mostCurrent._activity);
// Clearing the recorded commands discards the macro in progress.
_laststatustext = "";
_currentpage = "Macro";
mostCurrent._panelsavenewmacro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmacro.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._txtnewmacroname.setText("");
// The form is reset and the easter-egg flags cleared before the macro names are reloaded into the
// macro panel.
_resetmacroform();
mostCurrent._commonhelper._easteregg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._commonhelper._easteregshowed = anywheresoftware.b4a.keywords.Common.False;
_loadmacronames();
return "";
}
public static String  _btncancelpoweroption_click() throws Exception{
if (mostCurrent._commonhelper._vibrateduration!=0) { mostCurrent._commonhelper._vibrate(mostCurrent.activityBA,mostCurrent._commonhelper._vibrateduration);};
mostCurrent._panelpowerdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
// No page is marked as current once the power panel is hidden.
_currentpage = "";
return "";
}
}
