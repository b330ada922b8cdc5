package com.brarivo.directvremote;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static String currentPage = "";
	BA activityBA;
	
public static String _listviewfavchan_itemlongclick(int _position,Object _value) throws Exception{
common._favorite _f = null;
int _res = 0;
int _inres = 0;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_f = new common._favorite();
_f = (common._favorite)(mostCurrent._common._favoritelist.Get(_position));
// Tune is the positive button, Cancel the cancel button and Remove the negative one, so only
// Cancel skips everything below.
_res = Common.Msgbox2("Tune or remove this favorite?","Tune or Remove","Tune","Cancel","Remove",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res!=Common.DialogResponse.CANCEL) { 
if (_res==Common.DialogResponse.POSITIVE) { 
// the result of tuning decides whether the favorites panel closes; any other result falls through to the remove prompt
_inres = (int)(Double.parseDouble(mostCurrent._common._tunechannel(mostCurrent.activityBA,mostCurrent._common._devicename,mostCurrent._common._genieclientname,mostCurrent._common._genieclientpin,BA.ObjectToString(_value))));
// The switch maps CANCEL to case 0, NEGATIVE to case 1 and POSITIVE to case 2. A cancelled tune
// returns without closing the panel.
switch (BA.switchObjectToInt(_inres,Common.DialogResponse.CANCEL,Common.DialogResponse.NEGATIVE,Common.DialogResponse.POSITIVE)) {
case 0: {
return "";
 }
case 1: {
// The switch prompt appears only when selectedindex is not -1 and devicename differs from
// macroname.
if (mostCurrent._common._selectedindex !=-1 && (mostCurrent._common._devicename.equals(mostCurrent._common._macroname) == false)) { 
Common.DoEvents();
_res = Common.Msgbox2("Do you want to switch control from "+mostCurrent._common._devicename +" to "+mostCurrent._common._macroname +"?","Switch control?","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
mostCurrent._common._devicename = mostCurrent._common._macroname;
mostCurrent._common._genieclientname = mostCurrent._common._favoritename;
mostCurrent._common._genieclientpin = mostCurrent._common._favoritekey;
mostCurrent._common._genieclientirpower = mostCurrent._common._lasterrorcode;
// Data is saved before _connectdevice runs.
mostCurrent._common._savedata(mostCurrent.activityBA,"");
_connectdevice((int)(mostCurrent._common._selectedindex));
 };
 };
// The panel stays open only when keepfavlistopen is 1 and this is not the free version.
if (mostCurrent._common._keepfavlistopen ==1 && mostCurrent._common._isfreeversion ==Common.False) { 
if (true) return "";
 }else {
mostCurrent._panelfavdim.setVisible(Common.False);
Common.DoEvents();
currentPage = "";
 };
 return ""; }
case 2: {
if (mostCurrent._common._keepfavlistopen ==1 && mostCurrent._common._isfreeversion ==Common.False) { 
if (true) return "";
 }else {
mostCurrent._panelfavdim.setVisible(Common.False);
Common.DoEvents();
currentPage = "";
 };
 return ""; }
default:
 break;
}
;
 };
_res = Common.Msgbox2("Remove "+_f.aName +"?","Confirm","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
// The list view and favoritelist are removed at the same position so their indexes stay matched,
// since _position is used to read favoritelist.
mostCurrent._listviewfavchan.RemoveAt(_position);
mostCurrent._common._favoritelist.RemoveAt(_position);
mostCurrent._common._savedata(mostCurrent.activityBA,"");
 };
 };
return "";
}
public static String _listviewmacro_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
if (mostCurrent._common._keepmacrolistopen ==0) { 
mostCurrent._panelmacdim.setVisible(Common.False);
Common.DoEvents();
currentPage = "";
 };
_runmacro(BA.ObjectToString(_value));
return "";
}
public static String _listviewmacro_itemlongclick(int _position,Object _value) throws Exception{
common._macro _m = null;
int _res = 0;
if (mostCurrent._common._vibrateduration !=0) { 
mostCurrent._common._vibrate(mostCurrent.activityBA,mostCurrent._common._vibrateduration);};
_m = new common._macro();
_m = (common._macro)(mostCurrent._common._macrolist2.Get(_position));
_res = Common.Msgbox2("Remove "+_m.aName +"?","Confirm","Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
// The view and macrolist2 must shrink together to keep the same index alignment.
mostCurrent._listviewmacro.RemoveAt(_position);
mostCurrent._common._macrolist2.RemoveAt(_position);
mostCurrent._common._savedata(mostCurrent.activityBA,"");
 };
return "";
}
}
