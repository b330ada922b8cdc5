/*
 * Tests the power button (button2): its long-press options, the short-press option, refusals on
 * client receivers, reboot and the control label. got polls the receiver's request log, powerImage
 * compares button2's background with one of three image views, and label polls lbl_control. Tests
 * that switch to pro restore common._isfreeversion in finally, so a failed assertion does not
 * leave it set for later tests.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Power keys and options, the power-state image, the version check's "(No response)" and reboot (issue 15). */
public class PowerTest extends AppTestBase {

    /** Lets time pass (at most 15 s) until the receiver got the request. */
    boolean got(String request) {
        // Polls every 500 ms, at most 30 times, and the final check gives the answer.
        for (int i = 0; i < 30 && !requests().contains(RECEIVER_A + " GET " + request); i++) run("wait 500");
        return requests().contains(RECEIVER_A + " GET " + request);
    }

    boolean powerImage(String state) {
        for (int i = 0; i < 20; i++) {
            // Any state other than off or on means unknown. The match is by identity: button2 must
            // hold the very same Drawable object as that image view.
            Object image = state.equals("off") ? main.mostCurrent._imgpoweroff.getBackground() : state.equals("on") ? main.mostCurrent._imgpoweron.getBackground() : main.mostCurrent._imgpowerunknown.getBackground();
            if (main.mostCurrent._button2.getBackground() == image) return true;
            run("wait 500");
        }
        // False after 20 rounds (10 s) without a match.
        return false;
    }

    @Test
    public void powerOptionsSwitchAllReceiversAndThePowerImageFollows() {
        startWithReceiver();
        assertTrue("unknown", powerImage("unknown")); // the free build shows no state
        common._isfreeversion = false; // a pro try
        try {
            powerOffAndOn();
        } finally {
            common._isfreeversion = true;
        }
    }

    void powerOffAndOn() {
        // The long press opens the power options, and power off asks for confirmation.
        run("longtap button2", "tap btnpoweroff");
        String s = run("button positive");
        assertTrue(s, s.contains("Sending POWER OFF to all receivers..."));
        // Both requests must arrive, one without the clientAddr parameter and one with it.
        assertTrue(requests().toString(), got("/remote/processKey?key=poweroff") && got("/remote/processKey?key=poweroff&clientAddr=5C3A9E0B8F40"));
        assertTrue("off " + requests(), powerImage("off"));
        // A short tap after off sends power, and the image must turn to on.
        run("tap button2");
        assertTrue("on " + requests(), got("/remote/processKey?key=power") && powerImage("on"));
    }

    /** Presses Power with the short-press option given (as a pro install leaves it stored: Options shows it locked in this build); returns the keys that the receiver got. */
    java.util.List<String> shortPress(int option, int keys) {
        common._powerbuttonoption = option;
        // mark is the request count before the tap; it is passed on with the number of keys
        // expected.
        int mark = requests().size();
        run("tap button2");
        return keysAfter(mark, keys, "wait 1000");
    }

    @Test
    public void aShortPressOnPowerGoesWhereTheOptionsSay() {
        startWithReceiver();
        common._isfreeversion = false; // a pro try
        try {
            // Option 0 sends both power and tvpower in either order, hence the set comparison.
            assertEquals(java.util.Set.of("power", "tvpower"), new java.util.HashSet<>(shortPress(0, 2)));
            assertEquals(java.util.List.of("power"), shortPress(1, 1));
            assertEquals(java.util.List.of("tvpower"), shortPress(2, 1));
            // Option 3 first asks which receivers to target; confirming sends four keys, including
            // power with and without clientAddr.
            common._powerbuttonoption = 3;
            assertTrue(run("tap button2").contains("title=\"Target Receivers\""));
            java.util.List<String> keys = keysAfter(requests().size(), 4, "button positive");
            assertTrue(keys.toString(), keys.contains("power") && keys.contains("power&clientAddr=5C3A9E0B8F40"));
            // Option 4 sends nothing and opens panelpowerdim instead; back closes it.
            assertTrue(shortPress(4, 0).isEmpty() && run("wait 100").contains("panelpowerdim"));
            run("key back");
        } finally {
            common._isfreeversion = true;
        }
        // the free build keeps the default
        assertEquals(java.util.Set.of("power", "tvpower"), new java.util.HashSet<>(keysAfter(requests().size(), 2, "tap button2")));
    }

    @Test
    public void clientReceiversRefusePowerAndReboot() {
        startWithReceiver();
        // Item 1 from lbl_control's list switches to the client receiver.
        run("tap lbl_control", "item 1", "wait 1000");
        assertTrue(run("tap button2").contains("toast: POWER is not supported on client receivers!"));
        String s = run("tap btncallmenu", "item 4", "item 2");
        assertTrue(s, s.contains("The reboot command is not supported on client receivers!"));
        // Neither refusal may have sent power or the reboot command.
        assertFalse(requests().toString(), requests().toString().contains("key=power") || requests().toString().contains("FA96"));
    }

    @Test
    public void rebootAsksFirstAndTheVersionCheckMarksNoResponse() {
        startWithReceiver();
        String s = run("tap btncallmenu", "item 4", "item 2");
        assertTrue(s, s.contains("Reboot Receiver"));
        // The first ask is declined, the second confirmed, so exactly one FA96 request must
        // result.
        run("button negative", "wait 1000", "tap btncallmenu", "item 4", "item 2", "button positive");
        assertTrue(got("/serial/processCommand?cmd=FA96"));
        assertEquals(1, requests().stream().filter(r -> r.contains("FA96")).count());
        // With the server stopped, picking item 0 gets no answer to the version check, so the
        // label ends in (No response); starting the server again brings back the receiver's name.
        receiver.Receiver.stop(receivers.remove(0));
        run("tap lbl_control", "item 0");
        assertTrue(label("(No response)"));
        receiver(RECEIVER_A);
        assertTrue(label("Receiver " + RECEIVER_A.substring(RECEIVER_A.lastIndexOf('.') + 1)));
    }

    boolean label(String text) {
        // Polls every 500 ms for at most 15 s.
        for (int i = 0; i < 30 && !main.mostCurrent._lbl_control.getText().endsWith(text); i++) run("wait 500");
        return main.mostCurrent._lbl_control.getText().endsWith(text);
    }
}
