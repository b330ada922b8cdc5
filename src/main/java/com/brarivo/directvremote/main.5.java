package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;

/**
 * Runs one add round for the current mode, then asks whether to add another. Any answer other than
 * CANCEL calls this method again, so each extra receiver adds one level of recursion. It returns
 * "" as soon as an add is cancelled or fails.
 */
public static String  _addanotherreceiver() throws Exception{
int _actiontype = 0;
// Modes 1 to 3 add a receiver by IR codeset, mode 4 adds one through LG IR
if (mostCurrent.commonHelper2._cachetimeout==(double) (1) || mostCurrent.commonHelper2._cachetimeout==(double) (2) || mostCurrent.commonHelper2._cachetimeout==(double) (3)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_addreceiverbyname())) { 
if (true) return "";
 };
 };
if (mostCurrent.commonHelper2._cachetimeout==(double) (4)) { 
if (_addlgreceiver()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_actiontype = 0;
_actiontype = anywheresoftware.b4a.keywords.Common.Msgbox2("Add another receiver using IR?","","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_actiontype==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 }else {
// Lets pending UI messages run so the closed dialog is handled before the next round opens its own
// dialogs.
anywheresoftware.b4a.keywords.Common.DoEvents();
_addanotherreceiver();
 };
if (true) return "";
return "";
}
/**
 * Adds an IR receiver from a user-chosen name and codeset. It returns False only when the name or
 * codeset dialog is cancelled. It still returns True when a duplicate was found and nothing was
 * added, so the caller keeps offering another round.
 */
public static boolean  _addreceiverbyname() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _ircodeset = 0;
String _receivername = "";
String _tmpreceiverid = "";
String _tmpipaddress = "";
int _i = 0;
common._dtvstb _currentreceiver = null;
common._dtvstb _rec = null;
boolean _contains = false;
_receivername = "";
_contains = false;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput("");
if (_id.Show("Please enter a UNIQUE NAME for this receiver.  Alpha-numeric only!","Receiver Name","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_receivername = _id.getInput();
// double quotes are replaced by single quotes
_receivername = _receivername.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"'");
 };
_ircodeset = 0;
_ircodeset = mostCurrent.commonHelper2._selectircodeset(mostCurrent.activityBA);
if (_ircodeset==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
_tmpreceiverid = "";
_tmpipaddress = "";
// The receiver key combines codeset and name, e.g. codeset 1234 and name "Den" give "IR1234:Den".
_tmpipaddress = "IR"+anywheresoftware.b4a.BA.NumberToString(_ircodeset)+":"+_receivername;
// IR receivers always get ID "0", so duplicates differ only by codeset and name.
_tmpreceiverid = BA.NumberToString(0);
_i = 0;
if (mostCurrent.commonHelper2._receivers.getSize()!=0) { 
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent.commonHelper2._receivers.getSize()-1);
for (_i = (int) (0); (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31))  ) {
_currentreceiver = new common._dtvstb();
_currentreceiver = (common._dtvstb)(mostCurrent.commonHelper2._receivers.Get(_i));
// The scan does not stop at the first match; it only sets the flag.
if ((_currentreceiver.aIP).equals(_tmpipaddress) && (_currentreceiver.aID).equals(_tmpreceiverid) && _tmpipaddress.equals("") == false) { 
_contains = anywheresoftware.b4a.keywords.Common.True;
 };
// Yields to the UI on every even index so long lists do not freeze the screen.
if (_i%2==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 }else {
 };
if (_contains==anywheresoftware.b4a.keywords.Common.False) { 
// The list view row and the receivers entry are added together so both stay in step.
mostCurrent._listview1.AddSingleLine2(_receivername,_tmpipaddress+" (ID: "+_tmpreceiverid+")");
_rec = new common._dtvstb();
_rec.Initialize();
_rec.aFriendlyName = _receivername;
_rec.aIP = _tmpipaddress;
_rec.aID = _tmpreceiverid;
_rec.aGenieClientIRPower = (int) (0);
mostCurrent.commonHelper2._receivers.Add((Object)(_rec));
mostCurrent.commonHelper2._hasbeensetup = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent.commonHelper2._logenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.commonHelper2._logmessage(mostCurrent.activityBA,"Added IR STB: "+_tmpipaddress+" (ID: "+_tmpreceiverid+")");
 };
 };
if (_contains==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("A similarly named receiver is already in the list!",anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Adds a receiver driven through LG IR. It returns False on cancel, on any LG setup failure, when
 * no devices exist, and when "(New)" is picked. It returns True after a normal selection, whether
 * or not a duplicate blocked the add.
 */
public static boolean  _addlgreceiver() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
String _receivername = "";
anywheresoftware.b4a.objects.collections.Map _devices = null;
int _actiontype = 0;
anywheresoftware.b4a.objects.collections.List _li = null;
int _i = 0;
int _sel = 0;
String _msginstruction = "";
String _tmpreceiverid = "";
String _lgdevicename = "";
anywheresoftware.b4a.objects.collections.Map _dirinfo = null;
int _key = 0;
String _tmpipaddress = "";
int _i2 = 0;
common._dtvstb _currentreceiver = null;
common._dtvstb _rec = null;
boolean _contains = false;
_receivername = "";
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput("");
if (_id.Show("Please enter a UNIQUE NAME for this receiver.  Alpha-numeric only!","Receiver Name","OK","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_receivername = _id.getInput();
// double quotes are replaced by single quotes
_receivername = _receivername.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"'");
 };
// The handler is initialized only once; a failure here aborts the add.
try { if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.commonHelper2._circuithandler.IsInitialized())) { 
mostCurrent.commonHelper2._circuithandler._initialize(processBA);
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); anywheresoftware.b4a.keywords.Common.Msgbox("Failed to initialize LG IR control.","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent.commonHelper2._circuithandler._connect()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to initialize LG IR!","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent.commonHelper2._circuithandler._loaddevices()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve device list from LG!","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_devices = new anywheresoftware.b4a.objects.collections.Map();
try { _devices = mostCurrent.commonHelper2._circuithandler._getdevices();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17); anywheresoftware.b4a.keywords.Common.Msgbox("Failed to retrieve device list from LG.","",mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// With no devices, the user may open the LG app, but this call still ends with False. The user
// must start the add again afterwards.
if (_devices.getSize()==0) { 
_actiontype = 0;
_actiontype = anywheresoftware.b4a.keywords.Common.Msgbox2("Before you can create an LG IR-controlled DirecTV receiver, you first need to create a 'DirecTV device' in the LG QuickRemote app.\n\nWould you like to do this now?","No devices found!","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_actiontype==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (mostCurrent.commonHelper2._circuithandler._openquickremoteapp()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to open the LG QuickRemote app.  Please exit this app and look for the QuickRemote app on your device.","Ooops!",mostCurrent.activityBA);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
 };
anywheresoftware.b4a.keywords.Common.Msgbox("Be sure to choose a device configured as a DirecTV Receiver in the list that will appear next...","",mostCurrent.activityBA);
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Clear();
_i = 0;
{
final int step28 = 1;
final int limit28 = (int) (_devices.getSize()-1);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28)) ) {
_li.Add(_devices.GetKeyAt(_i));
 }
};
// the last entry lets the user create a new device in the LG app
_li.Add((Object)("(New)"));
_sel = anywheresoftware.b4a.keywords.Common.InputList(_li,"Configured Devices...",-1,mostCurrent.activityBA);
if (_sel==-1 || _sel==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// "(New)" is always the last list entry. Lower indices line up with the device map, so _sel
// indexes _devices directly.
if (_sel==_li.getSize()-1) { 
_msginstruction = "";
_msginstruction = "The LG QuickRemote app will now open.  After creating a new device, please return to this app.";
_msginstruction = _msginstruction+"\n"+"\n";
_msginstruction = _msginstruction+"Note: Even if you want to create multiple DirecTV receivers in this app, you only need to create one DirecTV STB device in the LG QuickRemote app, assuming all receivers use the same IR codeset.";
anywheresoftware.b4a.keywords.Common.Msgbox(_msginstruction,"",mostCurrent.activityBA);
if (mostCurrent.commonHelper2._circuithandler._openquickremoteapp()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to open the LG QuickRemote app.  Please exit this app and look for the QuickRemote app on your device.","Ooops!",mostCurrent.activityBA);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 };
_tmpreceiverid = "";
// Map values hold the device ID as text and keys hold the device name.
_tmpreceiverid = BA.ObjectToString(_devices.GetValueAt(_sel));
_lgdevicename = "";
_lgdevicename = BA.ObjectToString(_devices.GetKeyAt(_sel));
_dirinfo = new anywheresoftware.b4a.objects.collections.Map();
// Parsed through double then truncated, e.g. "12" gives 12. Text that is not a number throws here,
// and nothing in this method catches it.
_key = (int)(Double.parseDouble(_tmpreceiverid));
// The device is selected and activated before the duplicate check, so this happens even when no
// receiver is added.
mostCurrent.commonHelper2._circuithandler._selectdevice((int) (_key));
try { mostCurrent.commonHelper2._circuithandler._activatedevice();
 } 
       catch (Exception e53) {
			// An activation failure is only recorded; the receiver is still added.
			processBA.setLastException(e53); };
_tmpipaddress = "";
// The key is built only from the name, e.g. "IRLG:Den".
_tmpipaddress = "IRLG"+":"+_receivername;
_contains = false;
if (mostCurrent.commonHelper2._receivers.getSize()!=0) { 
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent.commonHelper2._receivers.getSize()-1);
for (_i2 = (int) (0); (step60 > 0 && _i2 <= limit60) || (step60 < 0 && _i2 >= limit60); _i2 = ((int)(0 + _i2 + step60))  ) {
_currentreceiver = new common._dtvstb();
_currentreceiver = (common._dtvstb)(mostCurrent.commonHelper2._receivers.Get(_i2));
// Only the key is compared, so the same name on a different LG device counts as a duplicate.
if ((_currentreceiver.aIP).equals(_tmpipaddress) && _tmpipaddress.equals("") == false) { 
_contains = anywheresoftware.b4a.keywords.Common.True;
 };
if (_i2%2==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 };
if (_contains==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listview1.AddSingleLine2(_receivername,_tmpipaddress+" (ID: "+_tmpreceiverid+")");
_rec = new common._dtvstb();
_rec.Initialize();
_rec.aFriendlyName = _receivername;
_rec.aIP = _tmpipaddress;
_rec.aID = _tmpreceiverid;
_rec.aGenieClientIRPower = (int) (0);
mostCurrent.commonHelper2._receivers.Add((Object)(_rec));
mostCurrent.commonHelper2._hasbeensetup = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent.commonHelper2._logenabled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.commonHelper2._logmessage(mostCurrent.activityBA,"Added LG IR STB: "+_tmpipaddress+" (ID: "+_tmpreceiverid+")");
 };
 };
if (_contains==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("A similarly named receiver is already in the list!",anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
}
