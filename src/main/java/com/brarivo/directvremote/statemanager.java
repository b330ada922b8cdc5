package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Code module: settings (key/value, kept in a file of the internal dir) and the state of each
 * activity's views (saved, restored and reset by activity name, kept in the same file).
 */
public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static Map _settings = null;
public static String _statefile = "";
public static boolean _loaded = false;

public static String _process_globals() throws Exception{
_settings = new Map();
_settings.Initialize();
_statefile = "state.txt";
_loaded = false;
return "";
}
public static String _loadfile(BA _ba) throws Exception{
// One "key=value" per line; line breaks inside values are kept as \n.
if (_loaded) { return "";};
_loaded = true;
if (Common.File.Exists(Common.File.getDirInternal(),_statefile)==false) { return "";};
for (String _line : Common.File.ReadString(Common.File.getDirInternal(),_statefile).split("\n")) {
int _eq = _line.indexOf("=");
if (_eq>0) { _settings.Put((Object)(_line.substring(0,_eq)),(Object)(_line.substring(_eq+1).replace("\\n","\n")));};
}
return "";
}
public static String _loadstring(BA _ba,String _key,String _default) throws Exception{
_loadfile(_ba);
Object _v = _settings.Get((Object)(_key));
return _v == null ? _default : BA.ObjectToString(_v);
}
public static String _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadfile(_ba);
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
public static String _savesettings(BA _ba) throws Exception{
_loadfile(_ba);
StringBuilder _sb = new StringBuilder();
for (int _i = 0; _i < _settings.getSize(); _i++) {
_sb.append(BA.ObjectToString(_settings.GetKeyAt(_i))).append("=").append(BA.ObjectToString(_settings.GetValueAt(_i)).replace("\n","\\n")).append("\n");
}
java.io.OutputStream _out = Common.File.OpenOutput(Common.File.getDirInternal(),_statefile,false).getObject();
_out.write(_sb.toString().getBytes("UTF-8"));
_out.close();
return "";
}
public static String _savestate(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _name) throws Exception{
// Text of edit fields, checked state, spinner choice, slider value and scroll position, in view order.
java.util.ArrayList<String> _values = new java.util.ArrayList<String>();
_collect((android.view.View)(_activity.getObject()),_values,null);
_setsetting(_ba,"state."+_name,android.text.TextUtils.join("\u0001",_values));
_setsetting(_ba,"state."+_name+".time",BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow()));
return "";
}
public static boolean _restorescreen(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _name,int _validminutes) throws Exception{
String _saved = _loadstring(_ba,"state."+_name,"");
long _time = (long)(Double.parseDouble(_loadstring(_ba,"state."+_name+".time","0")));
if (_saved.equals("") || (_validminutes>0 && anywheresoftware.b4a.keywords.DateTime.getNow()-_time>_validminutes*60000L)) { return false;};
java.util.ArrayList<String> _values = new java.util.ArrayList<String>(java.util.Arrays.asList(_saved.split("\u0001",-1)));
_collect((android.view.View)(_activity.getObject()),null,_values);
return true;
}
public static String _resetstate(BA _ba,String _name) throws Exception{
_setsetting(_ba,"state."+_name,"");
_setsetting(_ba,"state."+_name+".time","0");
return "";
}
public static void _collect(android.view.View _v,java.util.ArrayList<String> _save,java.util.ArrayList<String> _restore) {
// Saves (or, with _restore, sets back) each stateful view in the same traversal order.
String _val = null;
if (_v instanceof android.widget.EditText) {
if (_restore == null) { _val = ((android.widget.EditText)_v).getText().toString();} else if (!_restore.isEmpty()) { ((android.widget.EditText)_v).setText(_restore.remove(0));};
} else if (_v instanceof android.widget.CompoundButton) {
if (_restore == null) { _val = String.valueOf(((android.widget.CompoundButton)_v).isChecked());} else if (!_restore.isEmpty()) { ((android.widget.CompoundButton)_v).setChecked(Boolean.parseBoolean(_restore.remove(0)));};
} else if (_v instanceof android.widget.Spinner) {
if (_restore == null) { _val = String.valueOf(((android.widget.Spinner)_v).getSelectedItemPosition());} else if (!_restore.isEmpty()) { int _p = Integer.parseInt(_restore.remove(0)); if (_p>=0 && _p<((android.widget.Spinner)_v).getCount()) ((android.widget.Spinner)_v).setSelection(_p);};
} else if (_v instanceof android.widget.SeekBar) {
if (_restore == null) { _val = String.valueOf(((android.widget.SeekBar)_v).getProgress());} else if (!_restore.isEmpty()) { ((android.widget.SeekBar)_v).setProgress(Integer.parseInt(_restore.remove(0)));};
} else if (_v instanceof android.widget.ScrollView) {
if (_restore == null) { _val = String.valueOf(_v.getScrollY());} else if (!_restore.isEmpty()) { final android.view.View _sv = _v; final int _y = Integer.parseInt(_restore.remove(0)); _sv.post(new Runnable() { public void run() { _sv.scrollTo(0,_y);}});};
};
if (_val != null) { _save.add(_val);};
if (_v instanceof android.view.ViewGroup && !(_v instanceof android.widget.AdapterView)) {
for (int _i = 0; _i < ((android.view.ViewGroup)_v).getChildCount(); _i++) { _collect(((android.view.ViewGroup)_v).getChildAt(_i),_save,_restore);}
};
}
}
