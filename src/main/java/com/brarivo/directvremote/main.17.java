package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    public static int layoutHeight = 0;

    // _queued: 0 = landscape, 1 = portrait
    public static boolean loadCustomRemote(String _custfilename,int _queued) throws Exception{
// Returns false when the file is missing, empty or unreadable as JSON. Returns true once a layout
// is shown, including the base-remote fallback.
int _baseremotetheme = 0;
JSONParser _parser = new JSONParser();
Map _key = new Map();
Map _layoutmap = new Map();
List _objectlist = new List();
// An empty name selects the default file, MyRemote.dtvl.
if (_custfilename.equals("")) {
_custfilename = "MyRemote.dtvl";
}
String _loadedfile = "";
// prefer the external folder when the file is there, else fall back to internal storage
if (File.getExternalReadable()) {
if (File.Exists(File.getDirRootExternal() + "/DirecTV_Remote", _custfilename)) {
_loadedfile = File.getDirRootExternal() + "/DirecTV_Remote";
}
}
// An empty string here means the file was not found in the external folder.
if (_loadedfile.equals("")) {
_loadedfile = File.getDirInternal();
}
if (common.logEnabled) {
common.logMessage(mostCurrent.activityBA, "Loading Custom Remote file from folder: " + _loadedfile);
}
boolean _result;
if (File.Exists(_loadedfile, _custfilename)) {
String _fstr = File.ReadString(_loadedfile, _custfilename);
if (common.logEnabled) {
common.logMessage(mostCurrent.activityBA, "Custom Remote File Contents: [\n" + _fstr + "]");
}
// An empty file means nothing has been saved yet, so nothing is loaded and false is returned.
if (_fstr.equals("")) {
Common.Msgbox("You need to first design a custom remote before you can use it.", "", mostCurrent.activityBA);
_result = false;
} else {
if (!_fstr.equals("")) {
try {
_parser.Initialize(File.ReadString(_loadedfile, _custfilename));
// Malformed JSON, or a missing or wrongly typed CustomRemoteLayout key, goes to the catch. It
// returns false before either view list is cleared.
_layoutmap.setObject((Map.MyMap) _parser.NextObject().Get("CustomRemoteLayout"));
} catch (Exception e) {
processBA.setLastException(e);
Common.ToastMessageShow("Error reading Custom Remote Layout file.\nYou may want to restore a backup if you have one.", true);
return false;
}
}
_preparecustomremote();
if (!common.pendingItems.IsInitialized()) {
common.pendingItems.Initialize();
}
if (!common.queuedItems.IsInitialized()) {
common.queuedItems.Initialize();
}
// Both lists are cleared on every load so that views from an earlier remote do not carry over. B4A
// lists must be initialized before Clear can be called.
common.pendingItems.Clear();
common.queuedItems.Clear();
if (!_fstr.equals("")) {
_objectlist.setObject((java.util.List) _layoutmap.Get("General"));
// Every General entry overwrites the theme, so the last entry wins. An empty list leaves the theme
// at 0.
int _last = _objectlist.getSize() - 1;
for (int i = 0; i <= _last; i++) {
_key.setObject((Map.MyMap) _objectlist.Get(i));
_baseremotetheme = (int) BA.ObjectToNumber(_key.Get("BaseRemoteStyle"));
}
if (common.logEnabled) {
common.logMessage(mostCurrent.activityBA, "Fetching Portrait Layout...\n");
}
_objectlist.setObject((java.util.List) _layoutmap.Get("PortraitObjects"));
_last = _objectlist.getSize() - 1;
for (int i = 0; i <= _last; i++) {
_key.setObject((Map.MyMap) _objectlist.Get(i));
// Each entry needs its own object, because the list stores references and a shared object would
// make every entry the same.
common._customremoteview _crview = new common._customremoteview();
_crview.aViewName = BA.ObjectToString(_key.Get("Name"));
_crview.aViewTag = BA.ObjectToString(_key.Get("Tag"));
_crview.aViewStyle = (int) BA.ObjectToNumber(_key.Get("Style"));
_crview.aViewText = BA.ObjectToString(_key.Get("Text"));
_crview.aViewVisible = BA.ObjectToBoolean(_key.Get("IsVisible"));
_crview.aViewLeft = (int) BA.ObjectToNumber(_key.Get("LeftAbsolute"));
_crview.aViewTop = (int) BA.ObjectToNumber(_key.Get("TopAbsolute"));
_crview.aViewWidth = (int) BA.ObjectToNumber(_key.Get("WidthAbsolute"));
_crview.aViewHeight = (int) BA.ObjectToNumber(_key.Get("HeightAbsolute"));
_crview.aViewLeftPercent = BA.ObjectToLongNumber(_key.Get("LeftRelative"));
_crview.aViewTopPercent = BA.ObjectToLongNumber(_key.Get("TopRelative"));
_crview.aViewWidthPercent = BA.ObjectToLongNumber(_key.Get("WidthRelative"));
_crview.aViewHeightPercent = BA.ObjectToLongNumber(_key.Get("HeightRelative"));
common.pendingItems.Add(_crview);
// Yields to the message queue on every second entry so a long layout does not stall the UI.
if (i % 2 == 0) {
Common.DoEvents();
}
}
if (common.logEnabled) {
common.logMessage(mostCurrent.activityBA, "Fetching Landscape Layout...\n");
}
_objectlist.setObject((java.util.List) _layoutmap.Get("LandscapeObjects"));
_last = _objectlist.getSize() - 1;
for (int i = 0; i <= _last; i++) {
_key.setObject((Map.MyMap) _objectlist.Get(i));
common._customremoteview _crview = new common._customremoteview();
_crview.aViewName = BA.ObjectToString(_key.Get("Name"));
_crview.aViewTag = BA.ObjectToString(_key.Get("Tag"));
_crview.aViewStyle = (int) BA.ObjectToNumber(_key.Get("Style"));
_crview.aViewText = BA.ObjectToString(_key.Get("Text"));
_crview.aViewVisible = BA.ObjectToBoolean(_key.Get("IsVisible"));
_crview.aViewLeft = (int) BA.ObjectToNumber(_key.Get("LeftAbsolute"));
_crview.aViewTop = (int) BA.ObjectToNumber(_key.Get("TopAbsolute"));
_crview.aViewWidth = (int) BA.ObjectToNumber(_key.Get("WidthAbsolute"));
_crview.aViewHeight = (int) BA.ObjectToNumber(_key.Get("HeightAbsolute"));
_crview.aViewLeftPercent = BA.ObjectToLongNumber(_key.Get("LeftRelative"));
_crview.aViewTopPercent = BA.ObjectToLongNumber(_key.Get("TopRelative"));
_crview.aViewWidthPercent = BA.ObjectToLongNumber(_key.Get("WidthRelative"));
_crview.aViewHeightPercent = BA.ObjectToLongNumber(_key.Get("HeightRelative"));
common.queuedItems.Add(_crview);
if (i % 2 == 0) {
Common.DoEvents();
}
}
}
// nothing stored for this orientation: fall back to the base remote
switch (_queued) {
case 0: {
// Only the requested orientation decides the fallback. The other orientation's list may still be
// empty.
if (common.queuedItems.getSize() == 0) {
loadBaseRemote(_baseremotetheme);
return true;
}
break;
}
case 1: {
if (common.pendingItems.getSize() == 0) {
loadBaseRemote(_baseremotetheme);
return true;
}
break;
}
default:
break;
}
int _panelheight;
// The blaze model gets a fixed panel height chosen by orientation, where height greater than width
// means portrait. Other devices use the full activity height.
if (common.deviceModel.equals("blaze")) {
layoutHeight = Common.DipToCurrent(37);
_panelheight = mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth() ? 924 : 500;
} else {
_panelheight = mostCurrent._activity.getHeight();
layoutHeight = Common.DipToCurrent(32);
}
// Only themes 0 and 2 load a layout here. Any other value loads none.
switch (_baseremotetheme) {
case 0: {
mostCurrent._activity.LoadLayout("Remote_Custom_Comp", mostCurrent.activityBA);
break;
}
case 2: {
mostCurrent._activity.LoadLayout("Remote_Custom", mostCurrent.activityBA);
mostCurrent._panelnums.SetLayout(0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _panelheight);
// Centers the numpad. For example, an activity 720 wide and a numpad 300 wide give left = 360 -
// 150 = 210.
mostCurrent._panelnumpad.setLeft((int) (mostCurrent._activity.getWidth() / 2.0 - mostCurrent._panelnumpad.getWidth() / 2.0));
mostCurrent._panelnumpad.setTop((int) (mostCurrent._activity.getHeight() / 2.0 - mostCurrent._panelnumpad.getHeight() / 2.0));
break;
}
default:
break;
}
switch (_queued) {
case 0: {
if (common.queuedItems.getSize() != 0) {
int _last = common.queuedItems.getSize() - 1;
for (int i = 0; i <= _last; i++) {
common._customremoteview _crview = (common._customremoteview) common.queuedItems.Get(i);
placeCustomView(_crview.aViewTag, _crview.aViewLeft, _crview.aViewTop, _crview.aViewHeight, _crview.aViewWidth, _crview.aViewLeftPercent, _crview.aViewTopPercent, _crview.aViewHeightPercent, _crview.aViewWidthPercent, _crview.aViewText, _crview.aViewVisible);
}
}
break;
}
case 1: {
if (common.pendingItems.getSize() != 0) {
int _last = common.pendingItems.getSize() - 1;
for (int i = 0; i <= _last; i++) {
common._customremoteview _crview = (common._customremoteview) common.pendingItems.Get(i);
placeCustomView(_crview.aViewTag, _crview.aViewLeft, _crview.aViewTop, _crview.aViewHeight, _crview.aViewWidth, _crview.aViewLeftPercent, _crview.aViewTopPercent, _crview.aViewHeightPercent, _crview.aViewWidthPercent, _crview.aViewText, _crview.aViewVisible);
}
}
break;
}
default:
break;
}
mostCurrent._lbl_control.setVisible(true);
// The menu button is a square matching lbl_control's height and sits flush with the right edge.
// For example, width 720 and height 48 give left = 672.
mostCurrent._btncallmenu.setHeight(mostCurrent._lbl_control.getHeight());
mostCurrent._btncallmenu.setWidth(mostCurrent._btncallmenu.getHeight());
mostCurrent._btncallmenu.setTop(mostCurrent._lbl_control.getTop());
mostCurrent._btncallmenu.setLeft(mostCurrent._activity.getWidth() - mostCurrent._btncallmenu.getWidth());
// The computed left edge is kept in common for use outside this method.
common.menuButtonLeft = mostCurrent._btncallmenu.getLeft();
mostCurrent._btncallmenu.setVisible(true);
// A non-zero colorLabelMode labels buttons 23 to 26 as R, G, Y and B. Zero blanks them.
if (common.colorLabelMode != 0) {
mostCurrent._button23.setTextSize(14.0F);
mostCurrent._button23.setText("R");
mostCurrent._button24.setTextSize(14.0F);
mostCurrent._button24.setText("G");
mostCurrent._button25.setTextSize(14.0F);
mostCurrent._button25.setText("Y");
mostCurrent._button26.setTextSize(14.0F);
mostCurrent._button26.setText("B");
} else {
mostCurrent._button23.setText("");
mostCurrent._button24.setText("");
mostCurrent._button25.setText("");
mostCurrent._button26.setText("");
}
_result = true;
}
} else {
// Reached when the file does not exist in the chosen folder.
Common.Msgbox("You need to first design a custom remote before you can use it.", "", mostCurrent.activityBA);
_result = false;
}
return _result;
}

    /**
     * All three parameters are ignored. This only shows the pro feature info and returns an empty
     * string.
     */
    public static String _showcustomremote(String _custfilename,String _queued,String _adding) throws Exception{
common._showprofeatureinfo(mostCurrent.activityBA,5);
return "";
}
}
