package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static String channelName2 = "";
	public static String channelNumber = "";
	public static String macroTarget = "";
	public static String channelName = "";
	public static String pendingHost = "";
	public static String macAddress = "";
	public static String deviceId = "";
	public static boolean irSupported = false;

/**
 * Switches to a receiver and reconfigures the controls and status for it. Passing -1 with no
 * pending selection reapplies the receiver already stored.
 */
public static String  _selectreceiver(int _receiverid) throws Exception{
 // A pending selection overrides the requested receiver
if (mostCurrent.commonHelper2._selectedindex!=-1) { 
_receiverid = mostCurrent.commonHelper2._selectedindex;
mostCurrent.commonHelper2._dragenabled = anywheresoftware.b4a.keywords.Common.False;
 };
if (_receiverid!=-1) { 
new common._dtvstb();
// Clear the previous receiver's values so none carry over to the new one.
channelName2 = "";
channelNumber = "";
macroTarget = "";
channelName = "";
pendingHost = "";
macAddress = "";
deviceId = "";
irSupported = anywheresoftware.b4a.keywords.Common.False;
common._dtvstb _r = (common._dtvstb)(mostCurrent.commonHelper2._receivers.Get(_receiverid));
mostCurrent.commonHelper2._devicename = _r.aFriendlyName;
mostCurrent.commonHelper2._genieclientname = _r.aIP;
mostCurrent.commonHelper2._genieclientpin = _r.aID;
mostCurrent.commonHelper2._genieclientirpower = _r.aGenieClientIRPower;
 };
 // Receivers addressed as "ir..." are driven by infrared instead of the network
if (mostCurrent.commonHelper2._genieclientname.toLowerCase().startsWith("ir")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.commonHelper2._genieclientname.toLowerCase().startsWith("irlg")) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent.commonHelper2._genieclientname.toLowerCase().startsWith("irsony"))) { 
// The third character must be a digit: "ir5..." gives 5, while a non-digit throws
// NumberFormatException.
mostCurrent.commonHelper2._cachesize = (int)(Double.parseDouble(BA.ObjectToString(mostCurrent.commonHelper2._genieclientname.charAt(2))));
 }else {
if (mostCurrent.commonHelper2._genieclientname.toLowerCase().startsWith("irlg")) { 
// 101 and 102 mark LG and Sony, apart from single-digit IR types. The pin must parse as a number
// here.
mostCurrent.commonHelper2._cachesize = (int) (101);
mostCurrent.commonHelper2._commandcode = (int)(Double.parseDouble(mostCurrent.commonHelper2._genieclientpin));
 };
if (mostCurrent.commonHelper2._genieclientname.toLowerCase().startsWith("irsony")) { 
mostCurrent.commonHelper2._cachesize = (int) (102);
mostCurrent.commonHelper2._commandcode = (int)(Double.parseDouble(mostCurrent.commonHelper2._genieclientpin));
 };
 };
 }else {
// Zero means a network receiver, and the branch at the end keys off this.
mostCurrent.commonHelper2._cachesize = (int) (0);
 };
_applyirsettings();
if (mostCurrent.commonHelper2._notificationicon) { 
// Stop the visible notification before toggling it on, so it reflects the new receiver.
if (mostCurrent.commonHelper2._notificationvisible) { 
mostCurrent.commonHelper2._stopnotificationservice(mostCurrent.activityBA);
 };
mostCurrent.commonHelper2._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
 };
// The receiver is identified by its address and pin combined, e.g. "name[pin]".
if (mostCurrent.commonHelper2._isreceiverallowed(mostCurrent.activityBA,mostCurrent.commonHelper2._genieclientname+"["+mostCurrent.commonHelper2._genieclientpin+"]")) { 
mostCurrent.commonHelper2._errorshown = anywheresoftware.b4a.keywords.Common.True;
_updateconnectionstatus(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.commonHelper2._errorshown = anywheresoftware.b4a.keywords.Common.False;
_updateconnectionstatus(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.commonHelper2._cancelvolumestatus(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 };
if (_receiverid!=-1) { 
mostCurrent.commonHelper2._dimmedmode = anywheresoftware.b4a.keywords.Common.False;
 };
// Consume the pending selection so later calls use the requested id.
mostCurrent.commonHelper2._selectedindex = (int) (-1);
if (mostCurrent.commonHelper2._cachesize!=0) { 
mostCurrent.commonHelper2._dimmedmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.commonHelper2._dragenabled = anywheresoftware.b4a.keywords.Common.False;
_setpowermode((int) (0));
mostCurrent.commonHelper2._irblastertype = mostCurrent.commonHelper2._detectirblaster(mostCurrent.activityBA);
if (mostCurrent.commonHelper2._irblastertype==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("This DirecTV receiver is configured to use IR but IR support was not detected on this device.","IR Required!",mostCurrent.activityBA);
 };
 }else {
_getpowerstate();
// Listening starts only when the receiver is not dimmed.
if (mostCurrent.commonHelper2._dimmedmode==anywheresoftware.b4a.keywords.Common.False) { 
_startlistening();
 };
 };
return "";
}
}
