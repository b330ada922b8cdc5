package com.brarivo.directvremote;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static boolean _recordingmacro = false;
    public static List _macrokeys = null;
    public static List _tapurls = null;
    public static List _tapqueue = null;
    public static int _tapnum = 0;
    public static String _lastkey = "";
    public static String _startscreen = "";
    public static String _recordingmacromessage = "";
    ActivityWrapper _activity;
    BA activityBA;
    public common _common = null;
    public notificationservice _notificationservice = null;
    public statemanager _statemanager = null;

    public static String _confirmstbconnectivity() throws Exception {
        // Only the HTTP connection type talks to the set-top box directly
        if (mostCurrent._common._connectiontype == 0) {
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA, "Confirming STB connectivity...");
            }
            // A connection is attempted only when both the name and the address are non-empty.
            if (!mostCurrent._common._stbname.equals("")) {
                if (!mostCurrent._common._stbaddress.equals("")) {
                    _connecttostb();
                }
            }
        }
        return "";
    }

    public static String _dir_problem() throws Exception {
        Common.Msgbox("Android failed to return this app's installation or cache folder when asked for it.\n\nUninstalling and reinstalling this app may solve the problem.  If you have an SD card installed in your device then you should not lose any of the app's settings by doing this.\n\nI apologize for the inconvenience, but this is a known Android issue and there is nothing I can do about it.",
                "Oops!", mostCurrent.activityBA);
        return "";
    }

    public static String _dvrremote_click() throws Exception {
        _showremote(2);
        return "";
    }

    public static String _enabletvbuttons(boolean enabled) throws Exception {
        try {
            // A failure here is recorded with setLastException rather than thrown to the caller.
            mostCurrent._btnvolup.setEnabled(enabled);
            mostCurrent._btnvoldn.setEnabled(enabled);
            mostCurrent._btnmute.setEnabled(enabled);
            mostCurrent._btninput.setEnabled(enabled);
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _submitmacro() throws Exception {
        // An empty macro submits nothing.
        if (_macrokeys.getSize() != 0) {
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA, "Submit Macro... ");
            }
            mostCurrent._macroblaster._submitlist(mostCurrent.activityBA, "JobMacro", _macrokeys);
        }
        return "";
    }

    public static String _sendnexttap() throws Exception {
        // Advances only while another queued entry exists. With a queue of 3 and _tapnum at 2, the
        // test is 3 <= 2, so sending stops and _tapinprogress is cleared below.
        if (_tapnum + 1 <= _tapqueue.getSize() - 1) {
            _tapnum++;
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA,
                        "TapNum = " + BA.NumberToString(_tapnum) + " / Queue size = "
                        + BA.NumberToString(_tapqueue.getSize()));
            }
            String keys = BA.ObjectToString(_tapqueue.Get(_tapnum));
            // Cleared so this batch holds only the keys of the current queue entry.
            _tapurls.Clear();
            int length = keys.length();
            // Each character of the entry is one key, so "12d" yields three entries: "1", "2" and
            // "dash".
            for (int i = 1; i <= length; i++) {
                String key = BA.ObjectToString(keys.charAt(i - 1));
                if (key.equals("d")) {
                    key = "dash";
                }
                if (key.equals("b")) {
                    key = "left";
                }
                // _lastkey keeps the bare key name, set before it is turned into a URL.
                _lastkey = key;
                if (mostCurrent._common._connectiontype == 0) {
                    // A client address of "0" means the request goes without one
                    switch (BA.switchObjectToInt(mostCurrent._common._clientaddr, "0")) {
                        case 0:
                            {
                                key = "http://" + mostCurrent._common._stbaddress + ":8080/remote/processKey?key=" + key;
                                break;
                            }
                        default:
                            {
                                String address = mostCurrent._common._stbaddress;
                                key = "http://" + address + ":8080/remote/processKey?key=" + key + "&clientAddr="
                                        + mostCurrent._common._clientaddr;
                                break;
                            }
                    }
                }
                _tapurls.Add(key);
                // Yields to the message queue every second key so long entries do not stall the
                // UI.
                if (i % 2 == 0) {
                    Common.DoEvents();
                }
            }
            // Other connection types take the bare key names in _tapurls and skip the HTTP
            // download.
            if (mostCurrent._common._connectiontype != 0) {
                _sendtapsalternate();
                return "";
            }
            // Pacing and timeout are set on every batch, because the alternate path returns before
            // reaching here.
            mostCurrent._common._tapinterval = 250;
            mostCurrent._common._tapjobtimeout = 5000;
            // The callback names are set before _downloadlist so this job's results go to them.
            mostCurrent._httputils._callbackjobdonesub = "Job_Done";
            mostCurrent._httputils._callbackurldonesub = "Url_Done";
            mostCurrent._httputils._downloadlist(mostCurrent.activityBA, "JobTap", _tapurls);
            if (mostCurrent._common._debugmode) {
                mostCurrent._common._logmessage(mostCurrent.activityBA, "Send key codes...");
            }
            return "";
        }
        // Reached only when the queue is exhausted, which lets a new tap sequence start.
        mostCurrent._common._tapinprogress = false;
        return "";
    }

    public static String _exitapp_click() throws Exception {
        if (_recordingmacro) {
            int answer = Common.Msgbox2(_recordingmacromessage,
                    "Recording new macro", "OK", "", "NO", (Bitmap) Common.Null, main.mostCurrent.activityBA);
            // NO cancels the exit and keeps recording.
            if (answer == DialogResponse.NEGATIVE) {
                return "";
            }
        }
        main.mostCurrent._common._savepreferences(main.mostCurrent.activityBA);
        main.mostCurrent._common._appstarted = false;
        main.mostCurrent._common._appinforeground = false;
        // The counter stops growing at 98.
        if (main.mostCurrent._common._exitcount < 98) {
            main.mostCurrent._common._exitcount++;
        }
        // State and settings are saved before the connection closes and services are cancelled.
        main.mostCurrent._statemanager._savestate(main.mostCurrent.activityBA, "Main");
        main.mostCurrent._statemanager._savesettings(main.mostCurrent.activityBA);
        main.mostCurrent._common._refreshstate(main.mostCurrent.activityBA, "");
        Common.DoEvents();
        main.mostCurrent._common._connection.Close();
        BA activityBA = main.mostCurrent.activityBA;
        Common.CancelScheduledService(activityBA, main.mostCurrent._notificationservice.getObject());
        main.mostCurrent._common._setnotificationenabled(main.mostCurrent.activityBA, false);
        main.mostCurrent._common._setservicesenabled(main.mostCurrent.activityBA, false);
        main.mostCurrent._activity.Finish();
        Common.ExitApplication();
        return "";
    }

    public static String _exitappprompt() throws Exception {
        if (_recordingmacro) {
            int answer = Common.Msgbox2(_recordingmacromessage,
                    "Recording new macro", "OK", "", "NO", (Bitmap) Common.Null, main.mostCurrent.activityBA);
            if (answer == DialogResponse.NEGATIVE) {
                return "";
            }
        }
        // Cleared once the user has chosen to continue, so _exitapp_click does not ask the
        // recording question again. It stays cleared even if the exit is then cancelled.
        _recordingmacro = false;
        int answer = Common.Msgbox2("Completely exit the app?\n\nThe ongoing 'On Now' notification will be stopped as well.",
                "Confirm Exit", "Yes", "Cancel", "", (Bitmap) Common.Null, main.mostCurrent.activityBA);
        if (answer == DialogResponse.POSITIVE) {
            _exitapp_click();
        }
        return "";
    }

    public static String _exitappprompt2() throws Exception {
        // Unlike _exitapp_click, this path saves no preferences, state or settings and does not
        // call Finish.
        mostCurrent._common._connection.Close();
        BA activityBA = mostCurrent.activityBA;
        Common.CancelScheduledService(activityBA, mostCurrent._notificationservice.getObject());
        mostCurrent._common._setnotificationenabled(mostCurrent.activityBA, false);
        mostCurrent._common._setservicesenabled(mostCurrent.activityBA, false);
        Common.ExitApplication();
        return "";
    }

    public static String _fullremote_click() throws Exception {
        _showremote(0);
        return "";
    }

    public static String _getpowerstate() throws Exception {
        if (!mostCurrent._common._powerstateknown) {
            // The unknown-power image is shown only for non-HTTP connection types.
            if (mostCurrent._common._connectiontype != 0) {
                try {
                    mostCurrent._button2.setBackground(mostCurrent._imgpowerunknown.getBackground());
                } catch (Exception e) {
                    processBA.setLastException(e);
                }
            }
        }
        return "";
    }

    public static String _initializelayoutmode() throws Exception {
        // Saved settings are loaded first so a stored layout mode takes precedence over the
        // screen-size rule.
        mostCurrent._common._loadsettings(mostCurrent.activityBA, "");
        Common.DoEvents();
        // -1 picks the layout from the screen size: 1 is compact, 0 is normal
        if (mostCurrent._common._layoutmode == -1) {
            // In portrait a height under 650 dip is compact. In landscape the threshold is 399
            // dip.
            if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
                    mostCurrent._common._layoutmode = 1;
                } else {
                    mostCurrent._common._layoutmode = 0;
                }
            } else if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
                mostCurrent._common._layoutmode = 1;
            } else {
                mostCurrent._common._layoutmode = 0;
            }
        }
        // A stored value of 99 is treated as the normal layout.
        if (mostCurrent._common._layoutmode == 99) {
            mostCurrent._common._layoutmode = 0;
        }
        mostCurrent._common._refreshstate(mostCurrent.activityBA, "");
        // With no devices saved, the app starts on the Setup screen.
        if (mostCurrent._common._devices.getSize() == 0) {
            _startscreen = "Setup";
            mostCurrent._common._hasdevices = false;
        } else {
            mostCurrent._common._hasdevices = true;
        }
        return "";
    }
}
