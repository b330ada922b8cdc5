/*
 * Checks that remote buttons, numpad digits, held keys and long-press menus reach receiver A as
 * key requests. keysAfter is given the request count taken before the commands and how many keys
 * to expect. Each test starts from startWithReceiver.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Remote keys, held keys, the numpad's tap queue and the long-press submenus (issue 10). */
public class KeysTest extends AppTestBase {
    @Test
    public void keysAndNumpadDigitsReachTheSelectedReceiver() throws Exception {
        startWithReceiver();
        // The four layout buttons map to up, select, guide and chanup, in that order.
        assertEquals(List.of("up", "select", "guide", "chanup"), keysAfter(requests().size(), 4, "tap button14", "tap button19", "tap button15", "tap button27"));
        // the digits typed in a row are one entry, then entered
        assertEquals(List.of("2", "0", "6", "enter"), keysAfter(requests().size(), 4, "tap btnnumpad", "tap btnkey2", "tap btnkey11", "tap btnkey6"));
        // Asks the receiver for its tuned channel on port 8080 to confirm that the numpad entry
        // really tuned major 206.
        assertTrue(new String(new java.net.URL("http://" + RECEIVER_A + ":8080/tv/getTuned").openStream().readAllBytes()).contains("\"major\": 206"));
        // the numpad's DEL is "left" and is not entered
        assertEquals(List.of("left"), keysAfter(requests().size(), 1, "tap btnkey12", "wait 1000"));
        // With its tag cleared, button1 counts as not programmed, which the app reports by toast
        // instead of sending a key.
        main.mostCurrent._button1.setTag("");
        assertTrue(run("tap button1").contains("toast: Button not programmed!"));
    }

    @Test
    public void aFavouriteTunesTheSelectedReceiver() {
        startWithReceiver();
        run("tap btnfavchopen", "tap btnfavesnew", "type txtnewchnum 206", "type txtnewchname Sports", "tap btnsubmitch");
        run("longtap listviewfavchan 0", "button positive");
        String s = run("item 0");
        // Polls for at most 20 waits of half a second, about ten seconds, because the tune request
        // arrives after a delay.
        for (int i = 0; i < 20 && !requests().contains(RECEIVER_A + " GET /tv/tune?major=206"); i++) s += run("wait 500");
        assertTrue(s + requests(), requests().contains(RECEIVER_A + " GET /tv/tune?major=206") && s.contains("toast: Requesting channel..."));
    }

    @Test
    public void slowMotionHoldsPlayUntilTheTimerReleasesIt() {
        startWithReceiver();
        int mark = requests().size();
        String s = run("longtap button4");
        assertTrue(s, s.contains("item0=\"Replay\" item1=\"Slow Motion\""));
        // The 5.5 second wait gives the timer time to release play, so both the keyDown and the
        // keyUp requests are there to read.
        assertEquals(List.of("play&hold=keyDown", "play&hold=keyUp"), keysAfter(mark, 2, "item 1", "wait 5500"));
    }

    @Test
    public void submenusAndTheSdHdToggleSendTheirOwnKeys() {
        startWithReceiver();
        int mark = requests().size();
        String s = run("tap buttonmacro1");
        assertTrue(s, s.contains("item0=\"Closed Captions ON\""));
        // CC ON (code 100) runs its macro, by default "exit info right right select exit"
        assertTrue(run("item 0").contains("toast: Sending macro to the receiver..."));
        // Only the macro's first key is checked, half a second after it started.
        assertEquals("exit", keysAfter(mark, 1, "wait 500").get(0));
        // "Toggle SD/HD Resolution" sends the format key
        assertTrue(keysAfter(mark, 3, "tap btncallmenu", "item 4", "item 1").contains("format"));
    }
}
