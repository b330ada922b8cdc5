package com.brarivo.directvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

/**
 * Code module whose state is static and shared across the process. _macrorunning admits only one macro
 * at a time.
 */
public class macroblaster {
    private static macroblaster mostCurrent = new macroblaster();
    public static List _pendingmacros = null;
    public static boolean _macrorunning = false;
    public static boolean stopRequested = false;
    public static String currentMacro = "";
    public static String macroParam1 = "";
    public static String macroParam2 = "";
    public static String macroParam3 = "";
    public static boolean _macrofinished = false;
    public static boolean _complete = false;
    public static String _job = "";
    public static String _modulename = "";
    public static String _jobdonesub = "";
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public common _common = null;
    public notificationservice _notificationservice = null;
    public prefs _prefs = null;
    public vrservice _vrservice = null;
    public httputilsservice _httputilsservice = null;
    public httputils _httputils = null;
    public macroblasterservice _macroblasterservice = null;
    public statemanager _statemanager = null;
    public favsguide _favsguide = null;
    public gdservice _gdservice = null;
    public gd _gd = null;
    public arrangelists _arrangelists = null;
    public remotedesigner _remotedesigner = null;
    public commsstatus _commsstatus = null;
    public killfromnotification _killfromnotification = null;
    public quickvol _quickvol = null;

    /**
     * The pulses are stored and ProcessStartup is queued only when the start is accepted. A
     * rejected request leaves _pendingmacros untouched.
     */
    public static String _startmacro(BA _ba, String _macroname, List _attachedpulses) throws Exception {
        if (_requeststart(_ba, _macroname)) {
            _job = _macroname;
            _complete = Common.False;
            _macrofinished = Common.False;
            _pendingmacros = _attachedpulses;
            Common.CallSubDelayed(_ba, macroblasterservice.getObject(), "ProcessStartup");
        }
        return "";
    }

    /** Called by macroblasterservice when the macro ends: reports the job to the module that asked. */
    public static String _jobfinished(BA _ba) throws Exception {
        _complete = Common.True;
        if (!_modulename.equals("") && !_jobdonesub.equals("")) {
            Object _module = Class.forName(macroblaster.class.getPackage().getName() + "." + _modulename.toLowerCase());
            if (!Common.IsPaused(_ba, _module)) {
                Common.CallSubNew2(_ba, _module, _jobdonesub, (Object) (_job));
            }
        }
        return "";
    }

    public static Object getObject() {
        // A code module has no instance to return.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns false while a macro is running. On acceptance it records the name, sets _macrorunning and
     * clears any earlier stop request. Nothing here clears _macrorunning.
     */
    public static boolean _requeststart(BA _ba, String _macroname) throws Exception {
        if (_macrorunning) {
            if (common._logenabled) {
                common._logmessage(_ba, "Macro Blaster already working. Request ignored (" + _macroname + ")");
            }
            return Common.False;
        } else {
            if (common._logenabled) {
                common._logmessage(_ba, "Executing macro...");
            }
            currentMacro = _macroname;
            _macrorunning = Common.True;
            stopRequested = Common.False;
            return Common.True;
        }
    }

    public static String _process_globals() throws Exception {
        _pendingmacros = new List();
        _macrorunning = false;
        stopRequested = false;
        currentMacro = "";
        macroParam1 = "";
        macroParam2 = "";
        macroParam3 = "";
        _macrofinished = false;
        _complete = false;
        _job = "";
        _modulename = "";
        _jobdonesub = "";
        return "";
    }
}
