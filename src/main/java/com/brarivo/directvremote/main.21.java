package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Activity whose static members are shared by the whole process; the static methods below reach
 * the activity through mostCurrent and issue HTTP requests through processBA.
 */
public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static List macroResultList = null;
    /**
     * After sendMacro builds it, index 0 holds the initial delay, index 1 the per-key delay (both
     * as strings), and each later entry is one key.
     */
    public static List macroQueue = null;
    public static String requestUrl = "";
    public static HttpClientWrapper httpClient = null;
    public static int pendingRequestType = 0;
    BA activityBA;

    // Tunes to a channel given as "major" or "major.minor".
    public static String tuneChannel(String channel) throws Exception {
        // An empty channel does nothing and returns "".
        if (!channel.equals("")) {
            String minor = "";
            // A nonzero transport mode types the channel as key presses and returns early, so the
            // wake step below applies only to the HTTP path.
            if (common.transportMode != 0) {
                if (channel.contains(".")) {
                    int indexOf = channel.indexOf(".");
                    String major = channel.substring(0, indexOf);
                    minor = channel.substring(indexOf + 1);
                    channel = major;
                }
                // A minor of "65535" is dropped, so "12.65535" sends 1, 2, enter; "12.1" sends 1,
                // 2, -, 1, enter.
                if (!minor.equals("") && !minor.equals("65535")) {
                    channel = channel + "-" + minor;
                }
                Common.ToastMessageShow("Requesting channel...", true);
                int last = channel.length() - 1;
                for (int i = 0; i <= last; i++) {
                    String key = BA.ObjectToString(channel.charAt(i));
                    common.sendKey(mostCurrent.activityBA, key, 1, common.transportMode);
                    // Wait one second between keys while keeping the UI responsive
                    long now = DateTime.getNow();
                    while (true) {
                        // Waits until strictly more than 1000 ms have passed. DoEvents lets queued
                        // UI messages run while this thread stays in the loop, so "12-1" takes at
                        // least four seconds before enter.
                        if (DateTime.getNow() > 1000L + now) {
                            break;
                        }
                        Common.DoEvents();
                    }
                }
                common.sendKey(mostCurrent.activityBA, "enter", 1, common.transportMode);
                return "";
            }
            if (common.wakeOnSendEnabled) {
                if (common.receiverAsleep) {
                    common.wakeReceiver(mostCurrent.activityBA);
                }
            }
            // Unlike the key path, the minor part goes into the URL as given, including "65535" or
            // an empty string.
            if (channel.contains(".")) {
                int indexOf = channel.indexOf(".");
                String major = channel.substring(0, indexOf);
                String minorPart = channel.substring(indexOf + 1);
                HttpClientWrapper.HttpUriRequestWrapper wrapper = new HttpClientWrapper.HttpUriRequestWrapper();
                // Set before Execute, so the value is already in place when the request starts.
                pendingRequestType = 2;
                // switchObjectToInt yields 0 only when clientAddress equals "0"; that value omits
                // the clientAddr parameter, and any other value is appended.
                switch (BA.switchObjectToInt(common.clientAddress, "0")) {
                    case 0:
                        {
                            requestUrl = "http://" + common.receiverHost
                                    + ":8080/tv/tune?major=" + major + "&minor=" + minorPart;
                            break;
                        }
                    default:
                        {
                            String host = common.receiverHost;
                            requestUrl = "http://" + host + ":8080/tv/tune?major=" + major
                                    + "&minor=" + minorPart + "&clientAddr=" + common.clientAddress;
                            break;
                        }
                }
                wrapper.InitializeGet(requestUrl);
                // 15-second timeout; task id 91 is passed back with this request's response
                // events.
                wrapper.setTimeout(15000);
                httpClient.Execute(processBA, wrapper, 91);
            } else {
                HttpClientWrapper.HttpUriRequestWrapper wrapper = new HttpClientWrapper.HttpUriRequestWrapper();
                pendingRequestType = 2;
                switch (BA.switchObjectToInt(common.clientAddress, "0")) {
                    case 0:
                        {
                            requestUrl = "http://" + common.receiverHost
                                    + ":8080/tv/tune?major=" + channel;
                            break;
                        }
                    default:
                        {
                            String host = common.receiverHost;
                            requestUrl = "http://" + host + ":8080/tv/tune?major=" + channel
                                    + "&clientAddr=" + common.clientAddress;
                            break;
                        }
                }
                wrapper.InitializeGet(requestUrl);
                wrapper.setTimeout(15000);
                httpClient.Execute(processBA, wrapper, 91);
            }
            Common.ToastMessageShow("Requesting channel...", true);
        }
        return "";
    }

    // Splits a space-separated list of keys into request URLs and queues them as a macro.
    public static String sendMacro(String macro)
            throws Exception {
        // With no receiver host the call does nothing, without a toast.
        if (!common.receiverHost.equals("")) {
            // Only one macro runs at a time; otherwise the user is told to wait.
            if (!macroblaster.macroRunning) {
                if (common.wakeOnSendEnabled) {
                    if (common.receiverAsleep) {
                        common.wakeReceiver(mostCurrent.activityBA);
                    }
                }
                Common.ToastMessageShow("Sending macro to the receiver...", true);
                // Both lists are cleared first so the two delays land at indexes 0 and 1.
                macroResultList.Clear();
                macroQueue.Clear();
                String initialDelay = BA.NumberToString(common.macroInitialDelay);
                String keyDelay = BA.NumberToString(common.macroKeyDelay);
                macroQueue.Add(initialDelay);
                macroQueue.Add(keyDelay);
                String current = "";
                int length = macro.length();
                // Keys are split on spaces: "menu select exit" adds three key entries after the
                // two delays.
                for (int i = 1; i <= length; i++) {
                    String ch = BA.ObjectToString(macro.charAt(i - 1));
                    // The last key has no trailing space, so it is closed here using the current
                    // character.
                    if (i == macro.length()) {
                        String entry = current + ch;
                        // In other transport modes the entry stays a bare key name instead of a
                        // URL.
                        if (common.transportMode == 0) {
                            switch (BA.switchObjectToInt(common.clientAddress, "0")) {
                                case 0:
                                    {
                                        entry = "http://" + common.receiverHost + ":8080/remote/processKey?key=" + entry;
                                        break;
                                    }
                                default:
                                    {
                                        String host = common.receiverHost;
                                        entry = "http://" + host + ":8080/remote/processKey?key=" + entry + "&clientAddr="
                                                + common.clientAddress;
                                        break;
                                    }
                            }
                        }
                        macroQueue.Add(entry);
                        if (common.debugMode) {
                            common.logDebug(mostCurrent.activityBA, "Added URL to macro queue: " + entry);
                        }
                        current = "";
                    }
                    if (ch.equals(" ")) {
                        if (common.transportMode == 0) {
                            switch (BA.switchObjectToInt(common.clientAddress, "0")) {
                                case 0:
                                    {
                                        current = "http://" + common.receiverHost + ":8080/remote/processKey?key=" + current;
                                        break;
                                    }
                                default:
                                    {
                                        String host = common.receiverHost;
                                        current = "http://" + host + ":8080/remote/processKey?key=" + current + "&clientAddr="
                                                + common.clientAddress;
                                        break;
                                    }
                            }
                        }
                        macroQueue.Add(current);
                        if (common.debugMode) {
                            common.logDebug(mostCurrent.activityBA, "Added URL to macro queue: " + current);
                        }
                        current = "";
                    } else {
                        current = current + ch;
                    }
                    // Yields to the UI every second character so long macros don't stall it.
                    if (i % 2 == 0) {
                        Common.DoEvents();
                    }
                }
                // Runs only after the whole queue is built.
                runMacroQueue();
                return "";
            }
            Common.ToastMessageShow("The app is already executing a macro.  Please wait for it to finish and try again.",
                    true);
        }
        return "";
    }
}
