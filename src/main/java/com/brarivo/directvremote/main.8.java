package com.brarivo.directvremote;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Activity whose state is kept in static fields, so it outlives each activity instance.
 * _currentpage is "", "FAV" or "FAV2" in the handlers here.
 */
public class main extends  android.app.Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	public static boolean _recordingmacro = false;
	public static String _laststatustext = "";
	public static List _channellistd = null;
	public static String _currentpage = "";
	public static boolean _favlayoutpending = false;
	BA activityBA;

/**
 * Opens the favorites overlay. The first call sizes every view in both the list panel and the
 * add-channel dialog; later calls only switch which panel is visible.
 */
public static String  _btnfavchopen_click() throws Exception{
long _height = 0L;
// Haptic feedback runs only when a nonzero duration is set.
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
// Favorites stay closed while a macro is being recorded.
if (_recordingmacro) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro: "+" Temporarily disabled!",anywheresoftware.b4a.keywords.Common.True);
 }else {
 // The favorites layout is only loaded and sized once
if (_favlayoutpending) {
if (mostCurrent._common._localename .equals("blaze")) {
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) {
// These heights are raw pixels, not dip, and are chosen by orientation: 924 when portrait, 500
// when landscape.
_height = (long) (924);
 }else {
_height = (long) (500);
 };
 }else {
_height = (long) (mostCurrent._activity.getHeight());
 };
mostCurrent._activity.LoadLayout("FavoriteChannels",mostCurrent.activityBA);
mostCurrent._panelfavdim.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_height));
// Below 500 dip the panel fills the screen less a 20 dip margin; otherwise it is a fixed 470 dip.
if (mostCurrent._activity.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500))) {
mostCurrent._panelfav.setHeight((int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._paneladdchdialog.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (275)));
 }else {
mostCurrent._panelfav.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (470)));
mostCurrent._paneladdchdialog.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (275)));
 };
mostCurrent._panelfav.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._panelfav.setLeft((int) ((mostCurrent._activity.getWidth())/(double)2-mostCurrent._panelfav.getWidth()/(double)2));
// Centered within _height, not the activity height, so in the "blaze" case it sits inside the
// fixed-height dim panel.
mostCurrent._panelfav.setTop((int) ((_height)/(double)2-mostCurrent._panelfav.getHeight()/(double)2));
mostCurrent._lbltopfav.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)));
mostCurrent._lbltopfav.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._lbltopfav.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lbltopfav.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnfavesnew.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btnfavesnew.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnfavesnew.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnfavesnew.setTop((int) (mostCurrent._panelfav.getHeight()-mostCurrent._btnfavesnew.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btnfaveshide.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btnfaveshide.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnfaveshide.setLeft((int) (mostCurrent._panelfav.getWidth()-mostCurrent._btnfaveshide.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btnfaveshide.setTop((int) (mostCurrent._panelfav.getHeight()-mostCurrent._btnfaveshide.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._listviewfavchan.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._listviewfavchan.setWidth((int) (mostCurrent._panelfav.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._paneladdchdialog.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)));
mostCurrent._paneladdchdialog.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._paneladdchdialog.getWidth()/(double)2));
// A dialog as tall as the favorites panel shares its top; otherwise it is centered on the panel's
// middle.
if (mostCurrent._paneladdchdialog.getHeight()==mostCurrent._panelfav.getHeight()) {
mostCurrent._paneladdchdialog.setTop(mostCurrent._panelfav.getTop());
 }else {
mostCurrent._paneladdchdialog.setTop((int) (mostCurrent._panelfav.getTop()+(mostCurrent._panelfav.getHeight()/(double)2-mostCurrent._paneladdchdialog.getHeight()/(double)2)));
 };
mostCurrent._btnnewchantuned.setWidth((int) (mostCurrent._paneladdchdialog.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._btnnewchantuned.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnnewchantuned.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnnewchantuned.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnsubmitch.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btnsubmitch.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnsubmitch.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._btnsubmitch.setTop((int) (mostCurrent._paneladdchdialog.getHeight()-mostCurrent._btnsubmitch.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._btncancelch.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._btncancelch.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btncancelch.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()-mostCurrent._btncancelch.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._btncancelch.setTop((int) (mostCurrent._paneladdchdialog.getHeight()-mostCurrent._btncancelch.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._lblchnum.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._lblchnum.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._lblchnum.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._lblchnum.getWidth()/(double)2));
mostCurrent._txtnewchnum.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)));
mostCurrent._txtnewchnum.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._txtnewchnum.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._txtnewchnum.getWidth()/(double)2));
mostCurrent._lblchname.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._lblchname.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._lblchname.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._lblchname.getWidth()/(double)2));
mostCurrent._txtnewchname.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)));
mostCurrent._txtnewchname.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._txtnewchname.setLeft((int) (mostCurrent._paneladdchdialog.getWidth()/(double)2-mostCurrent._txtnewchname.getWidth()/(double)2));
 // Center the channel number / name group vertically in the dialog
long _groupheight = (long) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._lblchnum.setTop((int) (mostCurrent._paneladdchdialog.getHeight()/(double)2-_groupheight/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._txtnewchnum.setTop((int) (mostCurrent._lblchnum.getTop()+mostCurrent._lblchnum.getHeight()));
mostCurrent._lblchname.setTop((int) (mostCurrent._txtnewchnum.getTop()+mostCurrent._txtnewchnum.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._txtnewchname.setTop((int) (mostCurrent._lblchname.getTop()+mostCurrent._lblchname.getHeight()));
 // Fit the list to a whole number of rows between the title and the buttons
double _listviewheight2 = (mostCurrent._btnfavesnew.getTop()-(mostCurrent._lbltopfav.getTop()+mostCurrent._lbltopfav.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Round goes to the nearest whole row and the check below turns that into a floor, so the list
// never reaches the buttons. Example: 220 px free with 48 px rows gives 4.58, Round gives 5, 5 >
// 4.58 so 4 rows, which is 192 px; 200 px gives 4.17 and stays 4 rows.
_listviewheight2 = anywheresoftware.b4a.keywords.Common.Round(_listviewheight2/(double)mostCurrent._listviewfavchan.getSingleLineLayout().getItemHeight());
double _listviewheightcheck = (mostCurrent._btnfavesnew.getTop()-(mostCurrent._lbltopfav.getTop()+mostCurrent._lbltopfav.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))/(double)mostCurrent._listviewfavchan.getSingleLineLayout().getItemHeight();
if (_listviewheight2>_listviewheightcheck) { 
_listviewheight2 = _listviewheight2-1;};
int _listviewheight = (int) (_listviewheight2*mostCurrent._listviewfavchan.getSingleLineLayout().getItemHeight());
mostCurrent._listviewfavchan.setTop((int) (mostCurrent._lbltopfav.getTop()+mostCurrent._lbltopfav.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
mostCurrent._listviewfavchan.setHeight(_listviewheight);
mostCurrent._listviewfavchan.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Cleared only after all sizing is done, so later opens skip LoadLayout and do not add the
// "FavoriteChannels" views a second time.
_favlayoutpending = anywheresoftware.b4a.keywords.Common.False;
 };
// Redraws the new layout and handles pending events before panels are shown or hidden below.
mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
// "FAV2" means the add-channel dialog was open when the panel was hidden, so reopening returns to
// the dialog with its fields cleared.
if (_currentpage.equals("FAV2")) {
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelfavdim.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshfavoritespanel();
_btnfavesnew_click();
 }else {
_currentpage = "FAV";
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelfavdim.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshfavoritespanel();
 };
 };
return "";
}
public static String  _btnfaveshide_click() throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
mostCurrent._panelfavdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// Clearing the page means the next open shows the favorites list, not the add dialog.
_currentpage = "";
return "";
}
/**
 * Resets and shows the add-channel dialog, hiding the list while the dim overlay stays up.
 */
public static String  _btnfavesnew_click() throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
mostCurrent._txtnewchname.setText("");
mostCurrent._txtnewchnum.setText("");
mostCurrent._txtnewchnum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Recorded so that closing and reopening favorites comes back to this dialog.
_currentpage = "FAV2";
mostCurrent._panelfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneladdchdialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnewchnum.RequestFocus();
 // Numeric keyboard with sign and decimal point
mostCurrent._txtnewchnum.setInputType(12290);
mostCurrent._txtnewchname.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnewchname.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Queues the key from the pressed button's tag and decides whether to send it now.
 */
public static String  _btnkeyboard_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _key = null;
String _jobtoadd = "";
_key = new anywheresoftware.b4a.objects.ButtonWrapper();
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
// Sender is cast to Button, so this handler must only be wired to Button views.
_key.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // The button's tag holds the key to send
_jobtoadd = mostCurrent._common._tokeypadsequence (mostCurrent.activityBA,BA.ObjectToString(_key.getTag()));
// The job is queued first, so every send path below sees it in _channellistd.
_channellistd.Add((Object)(_jobtoadd));
if (mostCurrent._common._logenabled ) { 
mostCurrent._common._logmessage (mostCurrent.activityBA,"Added key job to buffer...");};
mostCurrent._common._isconnected  = anywheresoftware.b4a.keywords.Common.False;
// A nonzero cache size always sends at once. Otherwise it sends only when the helper reports no
// ready connection, or when reading that flag throws.
if (mostCurrent._common._cachesize !=0) { 
_sendkeyjob();
 }else {
try { 
if (mostCurrent._httputilshelperref._connectionready ==anywheresoftware.b4a.keywords.Common.False) { 
_sendkeyjob();
 };
 } 
       catch (Exception e54) {
			processBA.setLastException(e54);
_sendkeyjob();
 };
 };
return "";
}
public static String  _btnmacroshide_click() throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
mostCurrent._panelmacdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_currentpage = "";
return "";
}
/**
 * Asks the user to confirm, then hides the macro panels and turns on recording mode.
 */
public static String  _btnmacrosnew_click() throws Exception{
int _yorn = 0;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate (mostCurrent.activityBA,mostCurrent._common._vibrateduration );};
_yorn = anywheresoftware.b4a.keywords.Common.Msgbox2("To record a new macro, use any remote screen you prefer and press buttons to build a new macro.  When finished, press the 'Macro' button.","Record new macro","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 // Confirmed: start recording a macro
if (_yorn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_currentpage = "";
mostCurrent._panelmacdim.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmacro.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_recordingmacro = anywheresoftware.b4a.keywords.Common.True;
// Cleared so the recording banner is not replaced by an earlier status message.
_laststatustext = "";
mostCurrent._lbl_control.setText("*** RECORDING MACRO ***");
 };
return "";
}
}
