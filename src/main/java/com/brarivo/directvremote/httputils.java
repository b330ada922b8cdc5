/*
 * Starts and tracks one HTTP job at a time. _downloadlist copies the URLs, marks the job in flight
 * and hands off to httputilsservice, which stores the bodies per URL and sets _complete when the
 * job is done. Callers then read results by URL through _issuccess and _getstring, and _getmodule
 * resolves the callback target by class name.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Code module: the HTTP job helper. A job is a named list of URLs that httputilsservice fetches;
 * each successful URL is reported to sub _urldonesub and the end of the job to sub _jobdonesub of
 * module _modulename.
 */
public class httputils {
private static httputils mostCurrent = new httputils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static String _jobdonesub = "";
public static String _urldonesub = "";
public static String _modulename = "";
public static String _job = "";
public static List _tasks = null;
public static boolean _complete = false;
// true while a job is in flight
public static boolean _connectionready = false;

public static String _process_globals() throws Exception{
_jobdonesub = "Job_Done";
_urldonesub = "Url_Done";
_modulename = "Main";
_job = "";
_tasks = new List();
_tasks.Initialize();
_complete = false;
_connectionready = false;
return "";
}
/**
 * Starting a job replaces _job, so httputilsservice._jobdone drops any reply that still carries
 * the old job name.
 */
public static String _downloadlist(BA _ba,String _jobname,List _urls) throws Exception{
_job = _jobname;
// a copy, so the caller may reuse its list while the job runs
_tasks = new List();
_tasks.Initialize();
for (int _i = 0; _i < _urls.getSize(); _i++) { _tasks.Add(_urls.Get(_i));}
_complete = false;
_connectionready = true;
httputilsservice._starttasks(_ba);
return "";
}
/**
 * A URL counts as a success only if a body was stored for it; failed URLs never get an entry.
 */
public static boolean _issuccess(BA _ba,String _url) throws Exception{
return httputilsservice._responses.Get((Object)(_url)) != null;
}
public static String _getstring(BA _ba,String _url) throws Exception{
Object _body = httputilsservice._responses.Get((Object)(_url));
if (_body == null) { throw new Exception("No response from "+_url);};
return BA.ObjectToString(_body);
}
/**
 * Lowercases _modulename and prefixes this package, so "Main" resolves to class main; a name with
 * no matching class throws ClassNotFoundException.
 */
public static Object _getmodule() throws Exception{
return Class.forName(httputils.class.getPackage().getName()+"."+_modulename.toLowerCase());
}
}
