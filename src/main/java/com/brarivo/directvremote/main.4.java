package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Activity whose state lives in static fields, so it outlasts any single instance. Pause saves it
 * to settings and resume restores it.
 */
public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static boolean recordingMacro = false;
    public static String _macrostring = "";
    public static Timer _timer_gettuned = null;
    public static Timer _timer_gettuned2 = null;
    public static Timer commandTimer = null;
    public static Timer pressTimer2 = null;
    public static Timer pollTimer = null;
    public static String currentPage = "";
    public static boolean scanning = false;
    public static boolean manualScan = false;
    BA activityBA;

    /**
     * When userClosed is true, this shuts everything down and then moves to the background or
     * finishes. Otherwise it only records the current screen and its input so a later resume can
     * restore them.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        common._setkeepalive(mostCurrent.activityBA, false);
        if (userClosed) {
            // All five timers must already exist; a null one throws here, before any resources are
            // released.
            if (pollTimer.getEnabled()) {
                pollTimer.setEnabled(false);
            }
            if (commandTimer.getEnabled()) {
                commandTimer.setEnabled(false);
            }
            if (pressTimer2.getEnabled()) {
                pressTimer2.setEnabled(false);
            }
            if (_timer_gettuned.getEnabled()) {
                _timer_gettuned.setEnabled(false);
            }
            if (_timer_gettuned2.getEnabled()) {
                _timer_gettuned2.setEnabled(false);
            }
            common._releaseresources(mostCurrent.activityBA);
            common._connected = false;
            common._sendingcommand = false;
            // Run counter stops growing at 98
            if (common._runcount < 98) {
                common._runcount++;
            }
            common._setstatustext(mostCurrent.activityBA, "");
            Common.DoEvents();
            statemanager._resetstate(mostCurrent.activityBA, "Main");
            statemanager._savesettings(mostCurrent.activityBA);
            // Moving to the background returns early, so Finish is reached only when background
            // running is off or an exit is underway.
            if (common._runinbackground) {
                if (!common._exiting) {
                    common._movetobackground(mostCurrent.activityBA);
                    return "";
                }
            }
            mostCurrent._activity.Finish();
        } else {
            // Flags and numbers are stored as strings, so whatever reads them back must parse the
            // same text form.
            statemanager._setsetting(mostCurrent.activityBA, "cScreen", currentPage);
            statemanager._setsetting(mostCurrent.activityBA, "cRemote",
                    BA.NumberToString(common._remotestyle));
            statemanager._setsetting(mostCurrent.activityBA, "cMacroRecording",
                    BA.ObjectToString(recordingMacro));
            statemanager._setsetting(mostCurrent.activityBA, "cMacroString", _macrostring);
            statemanager._setsetting(mostCurrent.activityBA, "cScanningNetwork",
                    BA.ObjectToString(scanning));
            statemanager._setsetting(mostCurrent.activityBA, "cManualScan",
                    BA.ObjectToString(manualScan));
            statemanager._setsetting(mostCurrent.activityBA, "cCommon.StartupScreen",
                    BA.NumberToString(common._startupscreen));
            // Keep the text entered on the current screen
            switch (BA.switchObjectToInt(currentPage, "QS", "FAV2", "Macro2", "ManualAdd", "Setup")) {
                case 0:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cSearchTerm",
                                mostCurrent._txtsearch.getText());
                        break;
                    }
                case 1:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cNewChanNum",
                                mostCurrent._txtnewchnum.getText());
                        statemanager._setsetting(mostCurrent.activityBA, "cNewChanName",
                                mostCurrent._txtnewchname.getText());
                        statemanager._setsetting(mostCurrent.activityBA, "cNewChanNumEnabled",
                                BA.ObjectToString(mostCurrent._txtnewchnum.getEnabled()));
                        break;
                    }
                case 2:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cMacroName",
                                mostCurrent._txtnewmacroname.getText());
                        break;
                    }
                case 3:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cManualIP",
                                mostCurrent._txtaddip.getText());
                        break;
                    }
                // Setup and ManualAdd both keep the address field under the same cManualIP key.
                case 4:
                    {
                        statemanager._setsetting(mostCurrent.activityBA, "cManualIP",
                                mostCurrent._txtaddip.getText());
                        break;
                    }
                // Any other page stores no entered text.
                default:
                    break;
            }
            // Both branches end with _savesettings, so it runs after every _setsetting call above.
            statemanager._savestate(mostCurrent.activityBA, mostCurrent._activity, "Main");
            statemanager._savesettings(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Reloads and applies settings, replays work that finished while paused, and then reconnects
     * unless a scan is running.
     */
    public static String _activity_resume() throws Exception {
        new IntentWrapper();
        IntentWrapper intent = mostCurrent._activity.GetStartingIntent();
        common._inforeground = true;
        common._loadsettings(mostCurrent.activityBA);
        common._applysettings(mostCurrent.activityBA);
        // Receiver requested by the starting intent, if any
        String stb = "";
        if (intent.HasExtra("stb")) {
            stb = BA.ObjectToString(intent.GetExtra("stb"));
        }
        if (common._verboselogging) {
            Common.ToastMessageShow("Verbose debug logging is enabled", true);
        }
        if (scanning) {
            _update_progress();
            // With no tasks, last is -1 and the loop is skipped. Only tasks that succeeded are
            // passed to _url_done.
            int last = httputils._tasks.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                String url = BA.ObjectToString(httputils._tasks.Get(i));
                if (httputils._issuccess(mostCurrent.activityBA, url)) {
                    _url_done(url);
                }
                // Yields to the message queue on every second task (i = 0, 2, 4, ...).
                if (i % 2 == 0) {
                    Common.DoEvents();
                }
            }
        }
        common._ispaused = false;
        common._currentactivity = "Main";
        common._shownotification(mostCurrent.activityBA, false, "", "", "");
        // Jobs that completed while the activity was away are delivered here.
        if (httputils._complete) {
            _job_done(httputils._job);
        }
        if (macroblaster._complete) {
            _job_mbdone(macroblaster._job);
        }
        // While scanning, network setup and connecting are skipped entirely. The Setup page also
        // skips connecting.
        if (!scanning) {
            common._initnetwork(mostCurrent.activityBA);
            if (!common._statustext.equals("")) {
                common._setstatustext(mostCurrent.activityBA, "");
            }
            if (!currentPage.equals("Setup")) {
                common._currentstb = common._lookupstb(mostCurrent.activityBA, common._stbname);
                // Remote style 999 is the custom remote
                if (common._customremote) {
                    // The hint shows only when the custom remote is flagged but another style is
                    // chosen, and only outside limited mode.
                    if (common._remotestyle != 999) {
                        if (!common._limitedmode) {
                            Common.ToastMessageShow("To use the custom remote, press Menu > Remote Style > MEmote",
                                    true);
                        }
                    }
                }
                // The custom remote flag stays set only if style 999 is actually in use.
                if (common._customremote) {
                    if (common._remotestyle == 999) {
                        _loadremote(999);
                        Common.DoEvents();
                    } else {
                        common._customremote = false;
                    }
                } else {
                    common._customremote = false;
                }
                if (!stb.equals("")) {
                    // In limited mode, a receiver named by the intent is ignored and the default
                    // connect runs instead.
                    if (!common._limitedmode) {
                        _connecttostb(stb);
                    } else {
                        _startconnect(-1);
                    }
                } else {
                    _startconnect(-1);
                }
                if (common._autorefresh) {
                    common._startrefresh(mostCurrent.activityBA, true);
                }
            }
        }
        return "";
    }
}
