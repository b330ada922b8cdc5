package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Main activity. The last tune info, firmware version and recording flag are static, so every
 * caller in the process shares one copy.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    public static long _firmwareversion = 0L;
    public static boolean _recording = false;
    public static String _callsign = "";
    public static String _channelnumber = "";
    public static String _programtitle = "";
    public static String _episodetitle = "";
    public static String _musicartist = "";
    public static String _musictitle = "";
    public static String _musicalbum = "";
    public static String _programid = "";
    public static String _majorchannel = "";
    public static String _minorchannel = "";
    public static String _timerange = "";
    public static boolean _tuneinforeceived = false;


/**
 * Parses a tune-info reply into the static fields. Every field is cleared first, so values from an
 * earlier reply never survive a partial or failed one.
 */
public static String  _processtuneinfo(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _myparser = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
anywheresoftware.b4a.objects.collections.Map _musicmap = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
long _starttime = 0L;
long _endtime = 0L;
String _starttext = "";
_callsign = "";
_channelnumber = "";
_programtitle = "";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
_majorchannel = "";
_minorchannel = "";
_timerange = "";
_programid = "";
// Only a substring test: any reply containing "major" is parsed as JSON, and anything else is
// treated as a failure and shown as "ERR".
if (_result.indexOf("major")!=-1) { 
_myparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_themap = new anywheresoftware.b4a.objects.collections.Map();
_musicmap = new anywheresoftware.b4a.objects.collections.Map();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_myparser.Initialize(_result);
_mylist.Initialize();
_themap = _myparser.NextObject();
_callsign = BA.ObjectToString(_themap.Get((Object)("callsign")));
_majorchannel = BA.ObjectToString(_themap.Get((Object)("major")));
_minorchannel = BA.ObjectToString(_themap.Get((Object)("minor")));
// For example, major "7" and minor "0" give "7.0".
_channelnumber = _majorchannel+"."+_minorchannel;
_episodetitle = BA.ObjectToString(_themap.Get((Object)("episodeTitle")));
_programtitle = BA.ObjectToString(_themap.Get((Object)("title")));
_programid = BA.ObjectToString(_themap.Get((Object)("programId")));
// start time and duration are in seconds, DateTime works in milliseconds
_starttime = BA.ObjectToLongNumber(_themap.Get((Object)("startTime")));
// End time in milliseconds is (duration + start) * 1000. For example, start 3600 and duration 1800
// give 5,400,000. _starttime itself stays in seconds.
_endtime = (long) (BA.ObjectToLongNumber(_themap.Get((Object)("duration")))*1000L+_starttime*1000L);
// This sets the shared DateTime time format, so it also applies to later DateTime.Time calls
// elsewhere.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_starttext = anywheresoftware.b4a.keywords.Common.DateTime.Time(_starttime*1000L);
_timerange = "   "+_starttext+" - "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_endtime);
// Any failure in this block leaves the music fields at the empty values set above. The channel and
// program fields are already stored by then.
try { 
_musicmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_themap.Get((Object)("music"))));
_musicartist = BA.ObjectToString(_musicmap.Get((Object)("by")));
_musictitle = BA.ObjectToString(_musicmap.Get((Object)("title")));
_musicalbum = BA.ObjectToString(_musicmap.Get((Object)("cd")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
 }else {
_callsign = "";
_channelnumber = "ERR";
_programtitle = "ERR";
_episodetitle = "";
_musicartist = "";
_musictitle = "";
_musicalbum = "";
if (mostCurrent._commonhelper2._genieclientpin.equals("0")==anywheresoftware.b4a.keywords.Common.False) { 
 };
 };
// Set on the failure branch too: it marks that a reply arrived, not that it was valid.
_tuneinforeceived = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._commonhelper2._onnownotification==anywheresoftware.b4a.keywords.Common.True && mostCurrent._commonhelper2._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._refreshremote(mostCurrent.activityBA);
 }else {
 };
return "";
}
/**
 * Parses the box firmware version. It is reset to 0 first, so 0 means no version was read. Nothing
 * is parsed while recording.
 */
public static String _processgetversion(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _myparser = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
anywheresoftware.b4a.objects.collections.Map _subtune = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _stbversionhex = "";
_firmwareversion = (long) (0);
if (_result.indexOf("stbSoftwareVersion")!=-1 && _recording==anywheresoftware.b4a.keywords.Common.False) { 
_myparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_themap = new anywheresoftware.b4a.objects.collections.Map();
_subtune = new anywheresoftware.b4a.objects.collections.Map();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_myparser.Initialize(_result);
_mylist.Initialize();
_stbversionhex = BA.ObjectToString(_myparser.NextObject().Get((Object)("stbSoftwareVersion")));
if (mostCurrent._commonhelper2._logenabled) { 
mostCurrent._commonhelper2._logmessage(mostCurrent.activityBA,"STB Version Hex = "+_stbversionhex);};
// skip the two-character prefix in front of the hex digits
_stbversionhex = _stbversionhex.substring((int) (2));
// Base 16: "1F4" gives 500. Non-hex text throws here.
_firmwareversion = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_stbversionhex,(int) (16));
if (mostCurrent._commonhelper2._logenabled) { 
mostCurrent._commonhelper2._logmessage(mostCurrent.activityBA,"DirecTV Firmware Version Detected = "+BA.NumberToString(_firmwareversion));};
// A successful read resets the failure counter that _processgetversionerror increments.
mostCurrent._commonhelper2._swipethreshold = (int) (0);
mostCurrent._commonhelper2._dragenabled = anywheresoftware.b4a.keywords.Common.True;
// A failed IP lookup is only recorded. It does not undo the version read above.
try { 
mostCurrent._commonhelper2._deviceip = mostCurrent._commonhelper2._getlocalip(mostCurrent.activityBA);
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);};
 }else {
 };
if (mostCurrent._commonhelper2._onnownotification==anywheresoftware.b4a.keywords.Common.True && mostCurrent._commonhelper2._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._refreshremote(mostCurrent.activityBA);
 }else {
 };
return "";
}
/**
 * Called when the version request fails. The counter counts failures since the last success.
 */
public static String  _processgetversionerror() throws Exception{
mostCurrent._commonhelper2._swipethreshold = (int) (mostCurrent._commonhelper2._swipethreshold+1);
// Equality test, so this runs only on the 100th failure and not on later ones.
if (mostCurrent._commonhelper2._swipethreshold==100) { 
mostCurrent._commonhelper2._dimmedmode = BA.ObjectToBoolean(2);
 }else {
 };
if (mostCurrent._commonhelper2._onnownotification==anywheresoftware.b4a.keywords.Common.True && mostCurrent._commonhelper2._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._refreshremote(mostCurrent.activityBA);
 }else {
 };
_firmwareversion = (long) (0);
if (mostCurrent._commonhelper2._logenabled) { 
mostCurrent._commonhelper2._logmessage(mostCurrent.activityBA,"DirecTV Firmware Version Detected = (Failed)");};
// Lets pending UI work run before another check starts.
anywheresoftware.b4a.keywords.Common.DoEvents();
// No further check is started while recording. The first failure takes the fallback path, and
// later failures retry.
if (_recording==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._commonhelper2._swipethreshold>1) { 
_retryfirmwarecheck();
 }else {
_fallbackfirmwarecheck();
 };
 }else {
 };
return "";
}
/**
 * Maps the power reply to a state: mode "1" gives -1 and any other mode gives 1.
 */
public static String  _processpowerstate(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _myparser = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
anywheresoftware.b4a.objects.collections.Map _subtune = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _mode = "";
// An empty reply or one without "mode" gives -1 only when the cache is empty and the pin is not
// "0". Otherwise it gives 0.
if (_result.equals("") || _result.indexOf("mode")==-1) { 
if (mostCurrent._commonhelper2._cachesize==0 && mostCurrent._commonhelper2._genieclientpin.equals("0")==anywheresoftware.b4a.keywords.Common.False) { 
_setpowerstate((int) (-1));
 }else {
_setpowerstate((int) (0));
 };
if (true) return "";
 };
_myparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_themap = new anywheresoftware.b4a.objects.collections.Map();
_subtune = new anywheresoftware.b4a.objects.collections.Map();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_myparser.Initialize(_result);
_mylist.Initialize();
_mode = BA.ObjectToString(_myparser.NextObject().Get((Object)("mode")));
if (mostCurrent._commonhelper2._logenabled) { 
mostCurrent._commonhelper2._logmessage(mostCurrent.activityBA,"STB Mode (power) = "+_mode);};
if (_mode.equals("1")==anywheresoftware.b4a.keywords.Common.True) { 
_setpowerstate((int) (-1));
 }else {
_setpowerstate((int) (1));
 };
return "";
}
public static String  _chooseorientation() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Would you like to edit the Portrait or Landscape remote?","Orientation","Portrait","Cancel","Landscape",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// only "Portrait" (positive) and "Landscape" (negative) go on
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _result!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (true) return "";
 };
// The notification and the volume status are turned off before the designer opens.
if (mostCurrent._commonhelper2._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._commonhelper2._voicecontrol==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._cancelvolumestatus(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);};
// 1 for portrait, 0 for landscape
mostCurrent._commonhelper2._pendinglimit = (int) ((_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) ? (1) : (0));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._remotedesigner.getObject()));
return "";
}
/**
 * Order matters: the connection is reset and the notification change is let through DoEvents
 * before the cleanup runs.
 */
public static String  _exitapp() throws Exception{
mostCurrent._commonhelper2._resetconnection(mostCurrent.activityBA);
if (mostCurrent._commonhelper2._notificationicon==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);};
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._commonhelper2._cleanupbeforeexit(mostCurrent.activityBA);
mostCurrent._commonhelper2._dragenabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._commonhelper2._discoveryactive = anywheresoftware.b4a.keywords.Common.False;
// Only here is the server socket closed, the scheduled service cancelled and the process ended.
// Otherwise just this activity is finished.
if (mostCurrent._commonhelper2._killonexit==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._commonhelper2._serversocket1.Close();
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._notificationservice.getObject()));
mostCurrent._commonhelper2._togglenotification(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._commonhelper2._togglevolumestatus(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
}
