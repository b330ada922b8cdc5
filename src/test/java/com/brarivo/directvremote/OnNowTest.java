/*
 * Checks that the On Now dialog shows the tuned channel's programme and its details, and then the
 * failure message once the receiver's server is stopped.
 */
package com.brarivo.directvremote;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import receiver.Receiver;

import static org.junit.Assert.assertTrue;

/** Issue 12: On Now shows the tuned channel's programme (More: its details), or the failure. */
public class OnNowTest extends AppTestBase {
    @Test
    public void onNowShowsTheProgrammeOrTheFailure() {
        HttpServer stb = startWithReceiver();
        String screen = run("tap btnonnow", "wait 2000");
        // the stand-in's listing runs on the clock: one of KTWO's shows
        assertTrue(screen, screen.matches("(?s).*title=\"On Now\" message=\"KTWO \\(2\\.1\\).*\n(Morning News|Cooking Today|Travel Hour)\n.*\\[Mini-Guide\\].*"));
        screen = run("button positive", "wait 500");
        // The positive button (More) shows the details, with a Program ID from 201 to 203.
        assertTrue(screen, screen.matches("(?s).*Program ID: 20[123].*"));
        run("button positive");
        Receiver.stop(stb);
        screen = run("tap btnonnow", "wait 2000");
        // The receiver is named "Receiver" plus the last part of its IP.
        assertTrue(screen, screen.contains("Failed to retrieve data from Receiver " + RECEIVER_A.substring(RECEIVER_A.lastIndexOf('.') + 1) + " @ " + RECEIVER_A));
    }
}
