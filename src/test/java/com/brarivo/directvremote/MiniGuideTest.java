/*
 * Checks the Mini-Guide that On Now opens. setUp adds a receiver and saves favourites given as
 * name, number pairs. rows() polls the guide screen's text until loading has finished. The test
 * then matches that text, taps a channel row by its tag and checks the tune request. collect walks
 * the view tree depth-first, so the text comes out in screen order.
 */
package com.brarivo.directvremote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Issue 20: On Now → Mini-Guide lists each favourite's show now and next from the receiver; a row tap tunes it. */
public class MiniGuideTest extends AppTestBase {
    /** Adds receiver A by IP, picks it as the remote's receiver, and saves the favourites (name, number). */
    void setUp(String... favourites) {
        startWithReceiver();
        run("tap btnfavchopen");
        // Favourites come in name, number pairs, so an odd count reads past the end of the array
        // and throws.
        for (int i = 0; i < favourites.length; i += 2)
            run("tap btnfavesnew", "type txtnewchnum " + favourites[i + 1], "type txtnewchname " + favourites[i], "tap btnsubmitch");
        run("tap btnfaveshide");
    }

    /** The guide's rows as text, once no row says "Retrieving..." (at most 30 s). */
    String rows() {
        String text = "";
        for (int t = 0; t < 60; t++) {
            // Up to 60 rounds of 500 ms (30 s); the view tree is read on the main thread.
            host.pass(500);
            StringBuilder sb = new StringBuilder();
            host.onMain(() -> collect(host.current().getWindow().getDecorView(), sb), 2000);
            text = sb.toString();
            // The text counts as final only once the current activity is favsguide and no row
            // still says Retrieving or updating.
            if (host.current() instanceof favsguide && !text.contains("Retrieving") && !text.contains("updating")) return text;
        }
        // On timeout, the last text is returned so the caller's assertion prints it.
        return text;
    }

    void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), sb);
    }

    @Test
    public void miniGuideShowsNowAndNextAndTunesARow() {
        // Channel 999 is one the receiver does not carry, so its row shows the failure.
        setUp("Sports", "206", "Quiz", "5.1", "Nowhere", "999");
        // The negative button of the On Now dialog opens the Mini-Guide.
        String screen = run("tap btnonnow", "wait 2000", "button negative");
        assertTrue(screen, screen.contains("[favsguide]"));
        String rows = rows();
        // each favourite's show now (the stand-in's listing runs on the clock) and next; 999 is not carried
        assertTrue(rows, rows.matches("(?s).*SPRT \\(206\\)[^\n]*\n(Sports Centre Live|Match Replay)\n.*?Next: (Sports Centre Live|Match Replay) "
                + ".*KFIV \\(5\\.1\\)[^\n]*\n.*?Next: .*Nowhere \\(999\\)\nFailed to retrieve data from " + java.util.regex.Pattern.quote(RECEIVER_A) + ".*"));
        // row tags: H|n for the receivers (3 locations), C|n for the favourites
        host.onMain(() -> host.current().getWindow().getDecorView().findViewWithTag("C|1").performClick(), 1000);
        // Tag C|1 is the second favourite, Quiz on 5.1. The item chosen after the click tunes it,
        // splitting 5.1 into major=5 and minor=1.
        screen = run("item 0", "wait 1500");
        assertTrue(screen, screen.contains("[main]"));
        assertTrue(requests().toString(), requests().contains(RECEIVER_A + " GET /tv/tune?major=5&minor=1"));
    }
}
