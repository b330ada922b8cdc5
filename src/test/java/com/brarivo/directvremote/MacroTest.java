/*
 * Covers recording, saving, replaying and deleting macros against one receiver. record opens a new
 * macro, taps remote buttons and closes recording. keys() reads back the processKey requests the
 * receiver got, and listed() counts the macro list's rows. Macros are only offered with
 * common._isfreeversion cleared, so the @After hook sets it back for later tests. The first test
 * quits and restarts the app to show the saved macro is read back from storage.
 */
package com.brarivo.directvremote;

import android.widget.ListView;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import receiver.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** issue 13: macros recorded from the remote's keys, saved, listed, played in order and deleted. */
public class MacroTest extends AppTestBase {
    String until(String text) {
        String s = "";
        // Polls every 500 ms, at most 40 times (20 s), and returns the last screen even if the
        // text never came.
        for (int k = 0; k < 40 && !s.contains(text); k++) s = run("wait 500");
        return s;
    }

    List<String> keys() {
        // Keeps what follows "key=", so ".../processKey?key=guide" gives "guide"; any parameters
        // after the key stay in the value.
        return requests().stream().filter(r -> r.contains("processKey")).map(r -> r.substring(r.indexOf("key=") + 4)).collect(Collectors.toList());
    }

    int listed() {
        return ((ListView) host.find("listviewmacro")).getAdapter().getCount();
    }

    String record(String... buttons) {
        run("tap btnmacrosnew", "button positive");
        for (String b : buttons) run("tap " + b);
        return run("tap btncallmacro");
    }

    @org.junit.After
    public void freeAgain() { common._isfreeversion = true; }

    @Test
    public void recordSaveRestartPlayDelete() {
        startWithReceiver();
        common._isfreeversion = false;
        assertTrue(run("tap btncallmacro").contains("panelmacro"));
        // button15, button18 and button19 replay below as guide, down and select.
        assertTrue(record("button15", "button18", "button19").contains("panelsavenewmacro"));
        // Saving with no name is refused with a prompt.
        assertTrue(run("tap btnsavenewmacro").contains("Please enter a name"));
        run("button positive", "type txtnewmacroname gs", "tap btnsavenewmacro");
        // A second recording is started and then cancelled, so only gs is saved.
        record("button14");
        run("tap btncancelnewmacro", "tap btnmacroshide");
        host.quit();
        start();
        // After the restart, waits for the start-up toast before opening the macro panel.
        until("toast");
        run("wait 2000", "tap btncallmacro");
        assertEquals(1, listed());
        // Clearing the log leaves keys() with only the keys the macro sends.
        Receiver.REQUESTS.clear();
        run("tap listviewmacro 0");
        // Waits until three keys have arrived and the macro has stopped (at most 20 s), so the
        // order check sees the whole macro.
        for (int k = 0; k < 40 && (keys().size() < 3 || macroblaster._macrorunning); k++) run("wait 500");
        assertEquals(List.of("guide", "down", "select"), keys());
        run("tap btncallmacro");
        assertTrue(run("longtap listviewmacro 0").contains("Remove gs?"));
        run("button positive");
        assertEquals(0, listed());
        // Removing must empty common._macrolist2 as well, not only the list view.
        assertTrue(common._macrolist2.getSize() == 0);
        run("tap btnmacroshide");
    }

    @Test
    public void freeBuildShowsProNoticeAndOneMacroAtATime() {
        startWithReceiver();
        String s = run("tap btncallmacro");
        // With the free flag still set, the macro panel does not open.
        assertFalse(s, s.contains("panelmacro"));
        common._isfreeversion = false;
        run("tap btncallmacro", "tap btnmacrosnew", "button positive", "tap button15", "tap buttonmacro1");
        // While recording, choosing a saved-macro button is refused.
        assertTrue(run("item 0").contains("Cannot insert a macro into a macro"));
        run("tap btncallmacro", "type txtnewmacroname \"g\"", "tap btnsavenewmacro");
        common._macro m = (common._macro) common._macrolist2.Get(0);
        // The command has a space after each key, so one key gives "guide " and the joined text "g
        // guide ".
        assertEquals("g guide ", m.aName + " " + m.aCommand);
        run("tap listviewmacro 0", "tap buttonmacro1");
        // Starting a macro while g is still running is refused.
        assertTrue(run("item 0").contains("already executing a macro"));
        run("tap btnmacroshide");
    }
}
