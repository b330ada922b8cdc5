package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static String currentPage = "";   //Track the current visible Panel
	public static boolean scanning = false;  //True while a network scan is running; saved as "cScanningNetwork"
	public static boolean manualAddActive = false;  //Saved as "cManualScan" so it can be restored when re-started
	public static boolean irBlasterFound = false;   //Selects the longer tips message when leaving the setup page
/**
 * Leaves the setup page: stops any scan, picks a receiver, hides the panel and saves the list and
 * scan flags.
 */
public static String _setup_exit() throws Exception{
if (scanning) { 
// Cleared first so the saved state never reports a scan still running.
scanning = false;
//Mark every queued scan task as finished
mostCurrent.httpUtilsService.completedTasks = mostCurrent.httpUtilsHelper.tasks.getSize();
};
// Tips are shown only when at least one receiver exists.
if (mostCurrent.commonHelper2.receivers.getSize()!=0) {
if (irBlasterFound) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Interested in controlling volume too?  Be sure to check out the DirecTV Remote+ Volume Plugin as well!\n\nFor the best user experience possible when using NETWORKED receivers, it is highly recommended to use 'static' IP addresses or DHCP reservation for your receiver(s).  Otherwise you will need to re-scan again when the IP address(es) change, and sooner or later they will.  Please press 'Menu' > 'Options / Help' and press the 'Help' buttons for more info.\n\nAnother tip: You can switch to a different receiver by pressing on the silver bar at the bottom of the remote screen.","Tips!",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("For the best user experience possible when using NETWORKED receivers, it is highly recommended to use 'static' IP addresses or DHCP reservation for your receiver(s).  Otherwise you will need to re-scan again when the IP address(es) change, and sooner or later they will.  Please press 'Menu' > 'Options / Help' and press the 'Help' buttons for more info.\n\nAnother tip: You can switch to a different receiver by pressing on the silver bar at the bottom of the remote screen.","Tips!",mostCurrent.activityBA);
 };
 };
// If the control label was never initialized, the receiver view is built from lastRemote before a
// remote is chosen.
if (mostCurrent._lbl_control.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_setupreceiver(mostCurrent.commonHelper2.lastRemote);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent.commonHelper2.receivers.getSize()!=0) {
mostCurrent.commonHelper2.hasBeenSetup = anywheresoftware.b4a.keywords.Common.True;
// With no device chosen yet, the first receiver in the list becomes the default.
if ((mostCurrent.commonHelper2.deviceName).equals("")) {
 common._dtvstb _r = new common._dtvstb();
 _r = (common._dtvstb)(mostCurrent.commonHelper2.receivers.Get((int)(0)));
 mostCurrent.commonHelper2.deviceName = _r.aFriendlyName;
 mostCurrent.commonHelper2.genieClientName = _r.aIP;
 mostCurrent.commonHelper2.genieClientPin = _r.aID;
 mostCurrent.commonHelper2.genieClientIrPower = _r.aGenieClientIRPower;
 _setupremote((int) (0));
 }else {
_setupremote((int) (-1));
 };
 }else {
// With no receivers, the selection is cleared so no stale device is saved.
mostCurrent.commonHelper2.deviceName = "";
mostCurrent.commonHelper2.genieClientName = "";
mostCurrent.commonHelper2.genieClientPin = "";
mostCurrent.commonHelper2.genieClientIrPower = (int) (0);
_setupremote((int) (-1));
 };
mostCurrent._panelsetup.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Invalidate();
// Lets the hidden panel redraw before the slower save work.
anywheresoftware.b4a.keywords.Common.DoEvents();
currentPage = "";
mostCurrent.commonHelper2.saveListState(mostCurrent.activityBA,"");
// The scan is always stopped above by this point, so this saves false.
mostCurrent.stateManagerRef.setSetting(mostCurrent.activityBA,"cScanningNetwork",BA.ObjectToString(scanning));
mostCurrent.stateManagerRef.setSetting(mostCurrent.activityBA,"cManualScan",BA.ObjectToString(manualAddActive));
mostCurrent.stateManagerRef.saveSettings(mostCurrent.activityBA);
return "";
}
/**
 * Loads the setup layout and sizes, centres and fits its views to the screen.
 */
public static String _setup_layout() throws Exception{
mostCurrent._activity.LoadLayout("SetupScan",mostCurrent.activityBA);
mostCurrent._listview1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
long _tmpheight = 0L;
// The "blaze" locale uses fixed heights instead of the activity height.
if ((mostCurrent.commonHelper2.localeName).equals("blaze")) {
 if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { //ensure correct panel size when in portrait mode
 _tmpheight = (long) (924);
 }else {
_tmpheight = (long) (500);
 };
 }else {
_tmpheight = (long) (mostCurrent._activity.getHeight());
 };
mostCurrent._panelsetup.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_tmpheight));
mostCurrent._paneldim.SetLayout((int) (0),(int) (0),mostCurrent._panelsetup.getWidth(),mostCurrent._panelsetup.getHeight());
// Centres the manual panel. For example, a 480 wide dim panel with a 300 wide manual panel gives
// left 90.
mostCurrent._panelmanual.setLeft((int) (mostCurrent._paneldim.getWidth()/(double)2-mostCurrent._panelmanual.getWidth()/(double)2));
mostCurrent._panelmanual.setTop((int) (mostCurrent._paneldim.getHeight()/(double)2-mostCurrent._panelmanual.getHeight()/(double)2));
// Controls are centred horizontally only in portrait.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { //ensure correct panel size when in portrait mode
 mostCurrent._lblsetup1.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._lblsetup1.getWidth()/(double)2));
 mostCurrent._lblsetup2.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._lblsetup2.getWidth()/(double)2));
 mostCurrent._btn_scannetwork.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._btn_scannetwork.getWidth()/(double)2));
 mostCurrent._btn_stopscan.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._btn_stopscan.getWidth()/(double)2));
 mostCurrent._btn_manual.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._btn_manual.getWidth()/(double)2));
 mostCurrent._lblscantip.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._lblscantip.getWidth()/(double)2));
 mostCurrent._progressbar1.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._progressbar1.getWidth()/(double)2));
 // The progress label sits over the progress bar.
 mostCurrent._lblscanprogress.setLeft(mostCurrent._progressbar1.getLeft());
 mostCurrent._lblscanprogress.setTop(mostCurrent._progressbar1.getTop());
 mostCurrent._listview1.setLeft((int) (mostCurrent._panelsetup.getWidth()/(double)2-mostCurrent._listview1.getWidth()/(double)2));
 };
//Fit the list to a whole number of rows in the space left below it
double _hfree = 0;
_hfree = mostCurrent._panelsetup.getHeight()-mostCurrent._listview1.getTop();
double _horig = 0;
_horig = mostCurrent._panelsetup.getHeight()-mostCurrent._listview1.getTop();
double _tmproundednum = 0;
_tmproundednum = anywheresoftware.b4a.keywords.Common.Round(_hfree/(double)mostCurrent._listview1.getSingleLineLayout().getItemHeight());
// Round may go up. If the rounded count is above the exact fraction, one row is dropped so the
// list never runs past the panel bottom. For example, 470/100 gives 4.7, rounded to 5, so the
// height is 400. 430/100 gives 4, so the height is also 400.
if (_tmproundednum>_horig/(double)mostCurrent._listview1.getSingleLineLayout().getItemHeight()) {
 mostCurrent._listview1.setHeight((int) ((_tmproundednum-1)*mostCurrent._listview1.getSingleLineLayout().getItemHeight()));
 }else {
mostCurrent._listview1.setHeight((int) (_tmproundednum*mostCurrent._listview1.getSingleLineLayout().getItemHeight()));
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
}
