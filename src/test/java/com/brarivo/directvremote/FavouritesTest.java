/*
 * Walks the favourites panel on receiver A. It adds a favourite by typed number and one from the
 * tuned channel, and checks that an entry without a name is rejected. It then checks that the list
 * survives a process restart, tunes each entry and removes one, reading what reached the receiver
 * through requests().
 */
package com.brarivo.directvremote;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12: favourite channels: add by hand or from the tuned channel, tune, remove, kept in the app's files. */
public class FavouritesTest extends AppTestBase {
    /** Adds receiver A by IP and picks it as the remote's receiver (it has two client locations). */
    void setUp() {
        startWithReceiver();
    }

    @Test
    public void favouritesAreAddedTunedRemovedAndKept() {
        setUp();
        run("tap btnfavchopen", "tap btnfavesnew", "type txtnewchnum 206", "type txtnewchname News", "tap btnsubmitch");
        // "Currently Tuned" fills name and number from the receiver (tuned to KTWO 2.1)
        run("tap btnfavesnew", "tap btnnewchantuned", "wait 2000");
        // The receiver is tuned to 2.1, but only the major number 2 is put into the number field.
        assertEquals("2", ((android.widget.TextView) host.find("txtnewchnum")).getText().toString());
        // A number with no name brings up the validation dialog; it is dismissed and the form
        // cancelled, so only two favourites exist.
        run("tap btnsubmitch", "tap btnfavesnew", "type txtnewchnum 5.1");
        String screen = run("tap btnsubmitch");
        assertTrue(screen, screen.contains("Please enter a channel number and name."));
        run("button positive", "tap btncancelch");
        // a restart lists both again
        host.quit();
        // After quit, a fresh process and three seconds of passing time let the app load its
        // stored list before the count.
        startProcess();
        host.pass(3000);
        run("tap btnfavchopen");
        assertEquals(2, ((android.widget.ListView) host.find("listviewfavchan")).getAdapter().getCount());
        // Tune asks on which of the three locations; the receiver itself is item 0
        run("longtap listviewfavchan 0", "button positive", "item 0", "wait 1000", "tap btnfavchopen", "longtap listviewfavchan 1", "button positive", "item 0", "wait 1000");
        // The first favourite was typed as plain 206, so the tune request may or may not carry a
        // minor part; the pattern accepts both forms.
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.matches(java.util.regex.Pattern.quote(RECEIVER_A) + " GET /tv/tune\\?major=206(&minor=65535)?")));
        assertTrue(requests().toString(), requests().contains(RECEIVER_A + " GET /tv/tune?major=2&minor=1"));
        screen = run("tap btnfavchopen", "longtap listviewfavchan 0", "button negative");
        assertTrue(screen, screen.contains("Remove News?"));
        run("button positive");
        // Removing News leaves one of the two favourites.
        assertEquals(1, common._favoritelist.getSize());
    }
}
