/*
 * Tests the On Now notification and its action buttons through helpers that other tests reuse.
 * addReceiver starts a process and adds a receiver by IP. turnOnNowOn switches the notification on
 * in Options, and waitFor polls the screen for text. Each test runs them in that order, then
 * checks the notification's text and what its actions send to the receiver.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertTrue;

/** The "On Now" notification (notificationservice) and its quick actions (quickvol, killfromnotification). */
public class NotificationTest extends AppTestBase {
    /** Starts a new process, adds the receiver at RECEIVER_A and goes to the remote; returns all that the screen showed. */
    static String addReceiver(AppTestBase t) {
        StringBuilder all = new StringBuilder(t.startProcess());
        // Adds the receiver by IP; back then the positive button leaves setup for the remote.
        // Every screen is appended, so callers can check what showed at any step.
        for (String c : new String[]{"wait 2000", "tap btn_manual", "type txtaddip " + RECEIVER_A, "tap btnmanualadd", "wait 3000", "key back", "button positive", "wait 3000"})
            all.append(t.run(c));
        return all.toString();
    }

    /** Turns the notification on in Options (polling every 10 s) and waits for it. */
    static String turnOnNowOn(AppTestBase t) {
        // Options is item 2 of the menu; the typed frequency is 10 s.
        t.run("tap btncallmenu", "item 2", "tap chkshowicon", "tap chkshowonnow", "type txtonnowfrequency 10");
        // Leaving Options starts polling; KTWO is the channel the receiver is first tuned to, as
        // the On Now test also shows.
        return waitFor(t, "key back", "KTWO");
    }

    /** Runs the command, then lets time pass (at most 20 s) until the screen shows text. */
    static String waitFor(AppTestBase t, String command, String text) {
        String s = t.run(command);
        // Polls at most 40 × 500 ms = 20 s and returns the last screen if the text never shows.
        for (int i = 0; i < 40 && !s.contains(text); i++) s = t.run("wait 500");
        return s;
    }

    @Test
    public void notificationFollowsTheTunedChannelAndItsActionsWork() throws Exception {
        receiver(RECEIVER_A);
        addReceiver(this);
        assertTrue(turnOnNowOn(this).contains("| Receiver"));
        // Tunes 206 on the receiver directly over HTTP rather than through the app, so the
        // notification can only learn it by polling.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + RECEIVER_A + ":8080/tv/tune?major=206").openConnection();
        assertTrue(c.getResponseCode() == 200);
        String s = waitFor(this, "wait 500", "SPRT");
        assertTrue(s, s.contains("SPRT (206)") && s.contains("[Vol +]"));
        run("action Vol +", "wait 1000");
        assertTrue(requests().contains(RECEIVER_A + " GET /remote/processKey?key=volup"));
        s = run("action Exit", "wait 1000");
        // Exit ends the app and takes the notification away.
        assertTrue(s, s.contains("(the app has ended)") && !s.contains("notification:"));
    }

    @Test
    public void quickCommandNotificationSendsTheWheelsCommands() throws Exception {
        receiver(RECEIVER_A);
        // the option as a pro install leaves it stored (Options shows it locked in this build); the wheel at Guide, Exit
        java.nio.file.Files.writeString(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "state.txt").toPath(), "ShowQuickCmd=true\n");
        addReceiver(this);
        String s = turnOnNowOn(this);
        // With quick commands on, the buttons are the wheel's Guide, Exit, Exit instead of Vol +.
        assertTrue(s, s.contains("[Guide] [Exit] [Exit]") && !s.contains("[Vol +]"));
        run("action Guide", "wait 1000");
        assertTrue(requests().toString(), requests().contains(RECEIVER_A + " GET /remote/processKey?key=guide"));
    }
}
