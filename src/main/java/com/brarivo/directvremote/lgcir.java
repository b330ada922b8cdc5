/*
 * Wraps an lgir infrared object and tracks whether it is usable through the connected flag.
 * class_globals creates a fresh lgir during initialization; initir, initdevicelist or resetir then
 * bring it up and set connected, while quitir stops and shuts it down and clears the flag.
 * getdevicemap and getkeymap turn the arrays that lgir returns into Maps, and sendkey parses a
 * numeric key string before transmitting. Several methods catch failures, record them with
 * setLastException and return false instead of throwing.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.brarivo.lgir.lgir;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class lgcir extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance: it is filled by loadHtSubs on the first
     * initialization and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public lgir ir = null;
    /**
     * Becomes true only after an init path succeeds; initialize, a failed initir and quitir set it
     * back to false.
     */
    public boolean connected = false;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public common _common = null;
    public notificationservice _notificationservice = null;
    public prefs _prefs = null;
    public vrservice _vrservice = null;
    public httputilsservice _httputilsservice = null;
    public httputils _httputils = null;
    public macroblasterservice _macroblasterservice = null;
    public macroblaster _macroblaster = null;
    public statemanager _statemanager = null;
    public favsguide _favsguide = null;
    public gdservice _gdservice = null;
    public gd _gd = null;
    public arrangelists _arrangelists = null;
    public remotedesigner _remotedesigner = null;
    public commsstatus _commsstatus = null;
    public killfromnotification _killfromnotification = null;
    public quickvol _quickvol = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once, so a later call goes straight to class_globals, which
        // replaces ir with a new lgir and resets connected.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brarivo.directvremote.lgcir");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode this returns before class_globals runs, so ir stays null on this path.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.lgcir", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        ir = new lgir();
        connected = false;
        return "";
    }

    public Map _getdevicemap() throws Exception {
        Map _devicemap = null;
        String[] _slotnames = null;
        int[] _slotvalues = null;
        int _i = 0;
        int step4;
        int limit4;
        _devicemap = new Map();
        _devicemap.Initialize();
        _slotnames = new String[100];
        Arrays.fill(_slotnames, "");
        // The returned array replaces the 100-slot one, so the loop follows the length of the
        // array lgir returns.
        _slotnames = ir.GetLGDeviceNames();
        _slotvalues = ir.GetLGDeviceIds();
        step4 = 1;
        // The ids array must be at least as long as the names array. Example: names {"TV","Box"}
        // and ids {3,7} give TV→3 and Box→7; a repeated name keeps the later id.
        limit4 = _slotnames.length - 1;
        for (_i = 0; _i <= limit4; _i = _i + step4) {
            _devicemap.Put(_slotnames[_i], _slotvalues[_i]);
        }
        return _devicemap;
    }

    public Map _getkeymap(int _device) throws Exception {
        Map _keymap = null;
        String[] _keys = null;
        int _i = 0;
        int step4;
        int limit4;
        _keymap = new Map();
        _keymap.Initialize();
        _keymap.Clear();
        _keys = new String[500];
        Arrays.fill(_keys, "");
        _keys = ir.GetLGKeys(_device);
        step4 = 1;
        limit4 = _keys.length - 1;
        // Every entry must contain "::", or substring(0, -1) throws. Example: "POWER::12.0" maps
        // POWER to 12, with the fraction truncated.
        for (_i = 0; _i <= limit4; _i = _i + step4) {
            // Each entry has the form "name::code"
            _keymap.Put(_keys[_i].substring(0, _keys[_i].indexOf("::")),
                    (int) Double.parseDouble(_keys[_i].substring(_keys[_i].indexOf("::") + 2)));
            // Lets queued messages run between entries while a long key list is parsed.
            Common.DoEvents();
        }
        return _keymap;
    }

    public boolean _isconnected() throws Exception {
        return connected;
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // This does not start lgir, so initir, initdevicelist or resetir must run before keys are
        // sent.
        connected = Common.False;
        return "";
    }

    public boolean _initir() throws Exception {
        boolean _success = false;
        _success = Common.True;
        try {
            ir.Initialize(ba, "");
        } catch (Exception e9) {
            ba.setLastException(e9);
            connected = Common.False;
            return Common.False;
        }
        // Reached only when Initialize did not throw.
        connected = Common.True;
        return _success;
    }

    public boolean _initdevicelist() throws Exception {
        boolean _success = false;
        _success = Common.True;
        // If the first list request fails, lgir is reinitialized and the request is retried once
        // below.
        if (Common.Not(ir.LGIRInitDeviceList())) {
            try {
                ir.Initialize(ba, "");
            } catch (Exception e7) {
                ba.setLastException(e7);
            }
        }
        Common.DoEvents();
        if (Common.Not(ir.LGIRInitDeviceList())) {
            // A failed retry leaves connected as it was.
            _success = Common.False;
        } else {
            // Waits with DoEvents and ends only when IsReady returns true.
            while (Common.Not(ir.IsReady())) {
                Common.DoEvents();
            }
            connected = Common.True;
        }
        return _success;
    }

    public boolean _resetir() throws Exception {
        boolean _success = false;
        _success = Common.True;
        try {
            // A failure to quit is recorded but not returned, so reinitialization is still
            // attempted.
            ir.LGQuitIR();
        } catch (Exception e5) {
            ba.setLastException(e5);
        }
        try {
            ir.Initialize(ba, "");
        } catch (Exception e11) {
            ba.setLastException(e11);
            // On this path connected keeps its previous value.
            return Common.False;
        }
        while (Common.Not(ir.IsReady())) {
            Common.DoEvents();
        }
        connected = Common.True;
        return _success;
    }

    public boolean _launchlgremote() throws Exception {
        PackageManagerWrapper _pm = null;
        IntentWrapper _intent = null;
        try {
            _pm = new PackageManagerWrapper();
            _intent = new IntentWrapper();
            _intent.Initialize("", "");
            // The intent looked up here replaces the one built above, and any exception from the
            // lookup or the launch gives false.
            _intent = _pm.GetApplicationIntent("com.lge.qremote");
            Common.StartActivity(getActivityBA(), _intent.getObject());
            return Common.True;
        } catch (Exception e8) {
            ba.setLastException(e8);
            return Common.False;
        }
    }

    public boolean _quitir() throws Exception {
        boolean _success = false;
        _success = Common.False;
        try {
            // _stopir already catches its own exceptions, so this catch only guards the call
            // itself.
            _stopir();
        } catch (Exception e5) {
            ba.setLastException(e5);
        }
        try {
            ir.LGQuitIR();
            // connected is cleared whether or not LGQuitIR throws, but the result is true only if
            // it does not.
            connected = Common.False;
            _success = Common.True;
        } catch (Exception e7) {
            ba.setLastException(e7);
            connected = Common.False;
        }
        return _success;
    }

    public String _sendkey(int _device, String _key, int _dualkey) throws Exception {
        // "12.0" and "12.9" both send 12; a non-numeric key throws NumberFormatException, which is
        // not caught here.
        ir.SendKey(_device, (int) (Double.parseDouble(_key)), _dualkey);
        return "";
    }

    public String _stopir() throws Exception {
        try {
            ir.StopIR();
        } catch (Exception e3) {
            ba.setLastException(e3);
        }
        return "";
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        // Stores the sender and then reports every sub name as not found, so nothing is dispatched
        // here.
        return BA.SubDelegator.SubNotFound;
    }
}
