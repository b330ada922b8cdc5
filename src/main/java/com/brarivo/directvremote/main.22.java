package com.brarivo.directvremote;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static boolean recordingMacro = false;
    public static List channelListA = null;
    public static List channelListB = null;
    public static String requestUrl = "";
    public static HttpClientWrapper httpClient = null;
    public static int requestState = 0;
    public static Timer commandTimer = null;
    public static String currentPage = "";
    public static boolean slowMotionBusy = false;
    public static boolean scanning = false;
    public static boolean manualAddActive = false;
    public static String setupMessage = "";
    ActivityWrapper _activity;
    BA activityBA;
    public PanelWrapper _panelsetup = null;
    public ListViewWrapper _listview1 = null;
    public common commonHelper2 = null;

    public static String _sendpowercommand(boolean _poweron) throws Exception {
        if (common._receivers.getSize() == 0) {
            Common.Msgbox("There are no receivers configured in the app yet!", "", mostCurrent.activityBA);
        } else {
            // A running macro blocks this command. The toast at the end of the method is shown
            // instead and nothing is queued.
            if (!macroblaster._busy) {
                String _command;
                String _title;
                if (_poweron) {
                    _command = "poweron";
                    _title = "POWER ON";
                } else {
                    _command = "poweroff";
                    _title = "POWER OFF";
                }
                List _powerlist = new List();
                List _friendlynames = new List();
                List _targetdevices = new List();
                if (!_powerlist.IsInitialized()) {
                    _powerlist.Initialize();
                }
                if (!_friendlynames.IsInitialized()) {
                    _friendlynames.Initialize();
                }
                if (!_targetdevices.IsInitialized()) {
                    _targetdevices.Initialize();
                }
                _powerlist.Clear();
                _friendlynames.Clear();
                _targetdevices.Clear();
                // only network-controlled receivers can be targeted, IR ones are skipped
                int _last = common._receivers.getSize() - 1;
                for (int _x = 0; _x <= _last; _x++) {
                    new common._dtvstb();
                    common._dtvstb _r = (common._dtvstb) common._receivers.Get(_x);
                    if (!_r.aIP.toLowerCase().startsWith("ir")) {
                        _friendlynames.Add(_r.aFriendlyName);
                        _targetdevices.Add(_r);
                    }
                    // Yielding on every second receiver keeps the UI responsive while long
                    // receiver lists are scanned.
                    if (_x % 2 == 0) {
                        Common.DoEvents();
                    }
                }
                // This is reached when every configured receiver is IR-controlled.
                if (_friendlynames.getSize() == 0) {
                    Common.Msgbox("There are no network-controlled receivers configured in the app!", "",
                            mostCurrent.activityBA);
                    return "";
                }
                int _response = Common.Msgbox2("Send " + _title + " to all of them or specify which ones?",
                        "Target Receivers", "ALL", "Cancel", "Specify", (Bitmap) Common.Null,
                        mostCurrent.activityBA);
                String _devicesstring;
                // Cancel maps to 0, ALL (positive) to 1 and Specify (negative) to 2. Any other
                // response falls to the default branch.
                switch (BA.switchObjectToInt(_response, DialogResponse.CANCEL, DialogResponse.POSITIVE,
                        DialogResponse.NEGATIVE)) {
                    case 0:
                        return "";
                    case 1:
                        {
                            _devicesstring = "all";
                            int _lastdevice = _targetdevices.getSize() - 1;
                            for (int _x = 0; _x <= _lastdevice; _x++) {
                                // These are indexes into _targetdevices, not into
                                // common._receivers. With three network receivers the list becomes
                                // 0, 1, 2.
                                _powerlist.Add(_x);
                            }
                            break;
                        }
                    case 2:
                        {
                            // The result holds the picked positions in _friendlynames, which are
                            // also positions in _targetdevices.
                            _powerlist = Common.InputMultiList(_friendlynames, "Send " + _title + " to...",
                                    mostCurrent.activityBA);
                            if (common._vibrateduration != 0) {
                                common._vibrate(mostCurrent.activityBA, common._vibrateduration);
                            }
                            if (_powerlist.getSize() == 0) {
                                Common.ToastMessageShow("No receivers were selected!", true);
                                return "";
                            }
                            int _confirm = Common.Msgbox2("Send " + _title + " to selected DirecTV receivers?",
                                    "Confirmation", "OK", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
                            if (_confirm == DialogResponse.CANCEL) {
                                return "";
                            }
                            _devicesstring = "selected";
                            break;
                        }
                    default:
                        // _powerlist stays empty here, so no URL is added to the queue below.
                        _devicesstring = "";
                        break;
                }
                if (common._notificationsenabled) {
                    if (common._notificationvisible) {
                        common._clearnotification(mostCurrent.activityBA);
                    }
                }
                common._progressmessage = "Sending " + _title + " to " + _devicesstring + " receivers...";
                Common.ProgressDialogShow2(mostCurrent.activityBA, common._progressmessage, false);
                // Both queue lists are reset before the two leading numbers and then the URLs are
                // added. The URLs must follow those numbers.
                channelListA.Clear();
                channelListB.Clear();
                channelListB.Add(800);
                channelListB.Add(450);
                int _lastselected = _powerlist.getSize() - 1;
                for (int _x = 0; _x <= _lastselected; _x++) {
                    new common._dtvstb();
                    common._dtvstb _receiver1 = (common._dtvstb) _targetdevices
                            .Get((int) BA.ObjectToNumber(_powerlist.Get(_x)));
                    String _url;
                    if (!_receiver1.aIP.toLowerCase().startsWith("ir")) {
                        switch (BA.switchObjectToInt(_receiver1.aID, "0")) {
                            case 0:
                                _url = "http://" + _receiver1.aIP + ":8080/remote/processKey?key=" + _command;
                                break;
                            default:
                                _url = "http://" + _receiver1.aIP + ":8080/remote/processKey?key=" + _command
                                        + "&clientAddr=" + _receiver1.aID;
                                break;
                        }
                    } else {
                        _url = "";
                    }
                    if (!_url.equals("")) {
                        channelListB.Add(_url);
                        if (common._uselog) {
                            common._logmessage(mostCurrent.activityBA,
                                    "Added '" + _title + "' URL to macro queue: " + _url);
                        }
                    }
                    if (_x % 2 == 0) {
                        Common.DoEvents();
                    }
                }
                // The queue is flagged active before it is started.
                common._macroqueueactive = true;
                _runmacroqueue();
                return "";
            }
            Common.ToastMessageShow("The app is busy executing a macro.  Please wait for it to finish and try again.",
                    true);
        }
        return "";
    }

    public static String _sendsdhdswap_click() throws Exception {
        mostCurrent._activity.CloseMenu();
        common._sendkeycode(mostCurrent.activityBA, 6);
        return "";
    }

    public static String _sendslowmotion() throws Exception {
        // This needs a selected receiver. slowMotionBusy stops a second call while one is still in
        // progress.
        if (!common._currentreceiver.equals("") && !slowMotionBusy) {
            slowMotionBusy = true;
            if (common._notificationsenabled) {
                if (common._notificationvisible) {
                    common._clearnotification(mostCurrent.activityBA);
                }
            }
            Common.ToastMessageShow("Sending Slow Motion command to the receiver.  This takes a couple seconds.  When finished, press Play to return to normal speed.",
                    true);
            // A non-zero IR channel sends the IR command. Otherwise the command goes over HTTP to
            // the current receiver.
            if (common._irchannel != 0) {
                common._sendircommand(mostCurrent.activityBA, "slow", 1, common._irchannel);
                slowMotionBusy = false;
            } else {
                HttpClientWrapper.HttpUriRequestWrapper _request = new HttpClientWrapper.HttpUriRequestWrapper();
                // This is set before the request is sent, so the value is in place before any
                // asynchronous response for it arrives.
                requestState = 1;
                switch (BA.switchObjectToInt(common._currentclientaddr, "0")) {
                    case 0:
                        // The play key is sent as held down. commandTimer is enabled after the
                        // request is sent.
                        requestUrl = "http://" + common._currentip + ":8080/remote/processKey?key=play&hold=keyDown";
                        break;
                    default:
                        requestUrl = "http://" + common._currentip
                                + ":8080/remote/processKey?key=play&hold=keyDown&clientAddr="
                                + common._currentclientaddr;
                        break;
                }
                _request.InitializeGet(requestUrl);
                // The request gives up after 2.5 seconds.
                _request.setTimeout(2500);
                // 93 is the task id that identifies this request in the client's response events.
                httpClient.Execute(processBA, _request, 93);
                Common.ToastMessageShow("Sending Slow Motion command to the receiver.  This takes a couple seconds.  When finished, press Play to return to normal speed.",
                        true);
                commandTimer.setEnabled(true);
                slowMotionBusy = false;
            }
        }
        return "";
    }

    public static String _sendkeycode13() throws Exception {
        common._sendkeycode(mostCurrent.activityBA, 13);
        return "";
    }

    // 0 = unknown, -1 = off, 1 = on; the free version always shows unknown
    public static String _updatepowerbutton(int _power) throws Exception {
        // Index 0 means unknown, index 1 comes from -1 (off) and index 2 comes from 1 (on). Any
        // other value leaves the button background as it is.
        switch (BA.switchObjectToInt(common._isfreeversion ? 0 : _power, 0, -1, 1)) {
            case 0:
                mostCurrent._button2.setBackground(mostCurrent._imgpowerunknown.getBackground());
                break;
            case 1:
                mostCurrent._button2.setBackground(mostCurrent._imgpoweroff.getBackground());
                break;
            case 2:
                mostCurrent._button2.setBackground(mostCurrent._imgpoweron.getBackground());
                break;
            default:
                break;
        }
        return "";
    }

    public static String _setup_click() throws Exception {
        // Answering NO keeps the macro recording and stays on the current page. OK continues, and
        // the recording is ended below.
        if (recordingMacro) {
            int _answer = Common.Msgbox2(setupMessage, "Recording new macro", "OK", "", "NO",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (_answer == DialogResponse.NEGATIVE) {
                return "";
            }
        }
        // The notification and the overlay are hidden before the setup page is shown.
        if (common._notificationvisible) {
            common._setnotificationvisible(mostCurrent.activityBA, false);
        }
        if (common._overlayvisible) {
            common._setoverlayvisible(mostCurrent.activityBA, false);
        }
        Common.DoEvents();
        currentPage = "Setup";
        // Opening Setup always ends macro recording, scanning and manual add mode.
        recordingMacro = false;
        scanning = false;
        manualAddActive = false;
        _setup_layout();
        mostCurrent._activity.Invalidate();
        Common.DoEvents();
        // The panel is made visible before the list is filled. Each row shows the friendly name,
        // then "IP (ID: id)" beneath it.
        mostCurrent._panelsetup.setVisible(true);
        Common.DoEvents();
        if (common._receivers.getSize() != 0) {
            int _last = common._receivers.getSize() - 1;
            for (int _mycounter = 0; _mycounter <= _last; _mycounter++) {
                new common._dtvstb();
                common._dtvstb _r = (common._dtvstb) common._receivers.Get(_mycounter);
                mostCurrent._listview1.AddSingleLine2(_r.aFriendlyName,
                        _r.aIP + " (ID: " + _r.aID + ")");
                if (_mycounter % 2 == 0) {
                    Common.DoEvents();
                }
            }
        }
        Common.DoEvents();
        // CheckIR runs after this click handler returns, not inline.
        Common.CallSubDelayed(mostCurrent.activityBA, getObject(), "CheckIR");
        return "";
    }
}
