/*
 * Keeps the state of one mini-guide job and maps each fetched URL to a job id, so a caller can
 * read a body back by URL after gdservice has stored it.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Code module: the state of the mini-guide job that gdservice runs (its URLs, name, progress flags
 * and the module/subs to call back) and the bodies it received.
 */
public class gd {
private static gd mostCurrent = new gd();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static List _tasklist = null;
public static Map _responsemap = null;
public static String _jobname = "";
public static String _donesub = "";
public static String _failsub = "";
public static String _callbacksub = "";
public static Object _callbackmodule = null;
public static boolean _jobstarted = false;
public static boolean _jobfinished = false;

/**
 * Resets every field: a fresh empty task list and response map, blank job and sub names, no
 * callback module, and both progress flags false.
 */
public static String _process_globals() throws Exception{
_tasklist = new List();
_tasklist.Initialize();
_responsemap = new Map();
_responsemap.Initialize();
_jobname = "";
_donesub = "";
_failsub = "";
_callbacksub = "";
_callbackmodule = null;
_jobstarted = false;
_jobfinished = false;
return "";
}
/**
 * Returns an empty string for a URL with no job id, so the caller cannot tell an unknown URL from
 * an empty body; if the id is known but its cache file is missing, the read throws instead.
 */
public static String _getresponse(BA _ba,String _url) throws Exception{
// gdservice streams each body into its cache dir, named after its job id.
Object _jobid = _responsemap.Get((Object)(_url));
if (_jobid == null) { return "";};
return Common.File.ReadString(gdservice._cachedir,BA.ObjectToString(_jobid));
}
}
