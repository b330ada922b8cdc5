/*
 * Drives the quick-search page through scripted commands and checks which keys reach the receiver:
 * typed text sent one key per character, an empty field refused, a cancelled send, both
 * smart-search sequences and a mini-remote key. keys() reads the key name out of every processKey
 * request logged so far, and keys(n) polls until n of them have arrived and no macro is still
 * running. quickSearch() opens the page and clears Receiver.REQUESTS, so each assertion counts
 * only the keys sent after that point.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import receiver.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** issue 14: the quick-search page sends typed text and the smart-search key sequences. */
public class QuickSearchTest extends AppTestBase {
    List<String> keys(int n) {
        // Polls at most 40 times at 500 ms each, so 20 s. It keeps going while
        // macroblaster._macrorunning is set, so a longer sequence is not cut off as soon as the
        // first n keys appear.
        for (int k = 0; k < 40 && (keys().size() < n || macroblaster._macrorunning); k++) run("wait 500");
        return keys();
    }

    List<String> keys() {
        // Keeps everything after the first "key=" of each matching request, so a request for
        // processKey?key=menu yields "menu".
        return requests().stream().filter(r -> r.contains("processKey")).map(r -> r.substring(r.indexOf("key=") + 4)).collect(Collectors.toList());
    }

    void quickSearch() {
        startWithReceiver();
        assertTrue(run("tap btnquicksearch").contains("panelback"));
        Receiver.REQUESTS.clear();
        main._searchassistantshown = false; // as in a new process: the first use asks again
    }

    @Test
    public void sendTextEmptyFieldSmartSearchAndBack() {
        quickSearch();
        run("type txtsearch abc 1");
        assertTrue(run("tap btnsendtext").contains("Search Assistant"));
        run("button positive");
        // The text "abc 1" becomes one key per character, and the space goes as the key named
        // space.
        assertEquals(List.of("a", "b", "c", "space", "1"), keys(5));
        Receiver.REQUESTS.clear();
        run("type txtsearch");
        assertTrue(run("tap btnsendtext").contains("Please enter some text first."));
        run("button positive", "wait 1000");
        // The wait 1000 before reading gives any late key time to show up, so an empty list here
        // means nothing was sent.
        assertEquals(List.of(), keys());
        run("tap btnsmartsearch", "button positive");
        assertEquals(List.of("menu", "select"), keys(2));
        assertFalse(run("key back").contains("panelback"));
    }

    @Test
    public void userSearchMacroFirmwareSequenceCancelAndMiniRemote() {
        quickSearch();
        run("type txtsearch x");
        run("tap btnsendtext", "button cancel", "wait 1000");
        assertEquals(List.of(), keys());
        // A user macro named Search is sent in place of the built-in smart-search keys.
        // common._macrolist2 is static, so the macro is removed again after use.
        common._macro m = new common._macro();
        m.aName = "Search";
        // The command is key names separated by spaces, with a trailing space. It must yield
        // guide, then exit.
        m.aCommand = "guide exit ";
        common._macrolist2.Add(m);
        run("tap btnsmartsearch", "button positive");
        assertEquals(List.of("guide", "exit"), keys(2));
        common._macrolist2.RemoveAt(common._macrolist2.IndexOf(m));
        Receiver.REQUESTS.clear();
        run("tap btnsmartsearch2");
        assertEquals(List.of("menu", "down", "down", "select"), keys(4));
        Receiver.REQUESTS.clear();
        run("tap button90");
        assertEquals("1", keys(1).get(0));
        run("key back");
    }
}
