/*
 * Checks the TV keys, the hardware volume key and the app's exits against a receiver added by IP.
 * keys() notes how long the request log is, runs the commands, then polls until enough new key
 * requests appear. keysSince() turns the requests past that mark into bare key names. Other cases
 * cover back closing open pages before ending the app, a recreated activity keeping the
 * add-channel page and its text, and Exit App leaving no service running.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** TV volume, mute and input, the hardware keys, pause/resume and exit (issue 16). */
public class TvKeysTest extends AppTestBase {
    /**
     * The request prefix that comes before the key name; keysSince cuts each line just after it.
     */
    static final String KEY = " GET /remote/processKey?key=";

    /**
     * Adds RECEIVER_A by hand through setup, then leaves setup, so each test starts on the remote
     * with one receiver. Returns all the screen output.
     */
    String addReceiver() {
        receiver(RECEIVER_A);
        startProcess();
        return run("wait 2000", "tap btn_manual", "type txtaddip " + RECEIVER_A, "tap btnmanualadd", "wait 3000", "key back", "button positive", "wait 2000");
    }

    /** The keys that reached the receiver after the commands (waits at most 10 s for count of them). */
    List<String> keys(int count, String... commands) {
        // Counting from the log's current length keeps keys sent before the commands out of the
        // result.
        int mark = requests().size();
        run(commands);
        for (int i = 0; i < 20 && keysSince(mark).size() < count; i++) run("wait 500");
        return keysSince(mark);
    }

    List<String> keysSince(int mark) {
        List<String> r = requests().subList(mark, requests().size());
        r.removeIf(l -> !l.contains(KEY));
        // Drops lines without KEY, then keeps only the text after it, so a line ending in
        // processKey?key=mute becomes mute.
        r.replaceAll(l -> l.substring(l.indexOf(KEY) + KEY.length()));
        return r;
    }

    @Test
    public void tvKeysAndTheHardwareVolumeKeyReachTheReceiver() {
        addReceiver();
        assertEquals(List.of("volup"), keys(1, "tap btnvolup"));
        String s = run("longtap btnvolup");
        assertTrue(s, s.contains("title=\"Quick Volume\"") && s.contains("item3=\"+ 5\""));
        // Item 3 of Quick Volume is "+ 5", so five volup keys are expected.
        assertEquals(List.of("volup", "volup", "volup", "volup", "volup"), keys(5, "item 3"));
        assertEquals(List.of("mute", "input"), keys(2, "tap btnmute", "tap btninput"));
        // the hardware key sends at most once per 500 ms
        assertEquals(List.of("voldn"), keys(1, "key voldown", "key voldown", "wait 1000"));
    }

    @Test
    public void backClosesTheOpenPageAndThenFinishes() {
        addReceiver();
        assertTrue(run("tap btnfavchopen").contains("panelfav"));
        assertFalse(run("key back").contains("panelfav"));
        String s = run("key menu");
        assertTrue(s, s.contains("item1=\"Setup / Scan\""));
        assertTrue(run("item 1").contains("panelsetup"));
        s = run("key back", "button positive");
        assertFalse(s, s.contains("panelsetup"));
        // With nothing left open, back ends the app.
        assertTrue(run("key back").contains("(the app has ended)"));
    }

    @Test
    public void aRotationKeepsTheAddChannelPageAndExitEndsTheApp() {
        addReceiver();
        run("tap btnfavchopen", "tap btnfavesnew", "type txtnewchname News");
        // a new activity instance: the pause saves the page and its fields, the new one opens them again
        host.onMain(() -> host.activities.set(0, host.activities.get(0).recreate()), 20000);
        assertTrue(run("wait 1000").contains("paneladdchdialog"));
        // The typed channel name survives the recreation.
        assertEquals("News", main.mostCurrent._txtnewchname.getText());
        assertTrue(run("key back").contains("panelfav"));
        String s = run("key back", "tap btncallmenu", "item 4");
        assertTrue(s, s.contains("item4=\"Exit App\""));
        // Choosing Exit App ends the app.
        assertTrue(run("item 4").contains("(the app has ended)"));
        // Exit must also leave no service in host.services.
        assertTrue(host.services.toString(), host.services.isEmpty());
    }
}
