/*
 * Drives the list organiser reached from main's menu, working on app files written beforehand.
 * seed writes the receivers, favourites, macros and state as tab- or line-separated text.
 * startProcess makes the next start read those files again, and menu opens the menu and waits for
 * the chosen panel. The tests then move, rename and remove entries through long-tap dialogs and
 * check both the lists held in common and the files rewritten on disk. Order matters: seed comes
 * before startProcess, and the pro flag is set after the start but before the menu is used.
 */
package com.brarivo.directvremote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListOrganizerTest extends AppTestBase {
    /** Two receivers (the first in use), three favourites and two macros, as the app keeps them. */
    static void seed(String a, String b) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Files.writeString(new File(dir, "receivers.txt").toPath(), "Den\t" + a + "\t0\t0\nKitchen\t" + b + "\t0\t0\n");
        Files.writeString(new File(dir, "favorites.txt").toPath(), "News\t202\nSports\t206\nMovies\t501\n");
        Files.writeString(new File(dir, "macros.txt").toPath(), "Night\tguide exit\nRecord\trecord\n");
        Files.writeString(new File(dir, "state.txt").toPath(), "DeviceName=Den\nGenieClientName=" + a + "\n");
    }

    /** Starts the app as a new process would (its process globals set up again), on the app's files as seeded. */
    static String startProcess(AppTestBase t) throws Exception {
        // Clearing processGlobalsRun by reflection makes start run main's process setup again, so
        // the seeded files are read rather than lists left over from an earlier test.
        java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun");
        f.setAccessible(true);
        f.set(null, false);
        main.isFirst = true;
        return t.start();
    }

    String organiser() throws Exception {
        seed(RECEIVER_A, RECEIVER_B);
        receiver(RECEIVER_A);
        startProcess(this);
        common._isfreeversion = false; // a pro try
        return menu(this, "panellistorg", "item 3");
    }

    /** Opens the menu (once main shows it), chooses from it and waits until the screen shows the panel expected. */
    static String menu(AppTestBase t, String expect, String... choice) {
        String s = "";
        // Presses menu every 500 ms, at most 10 times (about 5 s), until the screen shows a popup,
        // because a single press can come before main is ready to show it.
        for (int k = 0; k < 10 && !s.contains("popup:"); k++) s = t.run("wait 500", "key menu");
        s = t.run(choice);
        // Polls at most 20 × 300 ms = 6 s for the expected panel; if it never appears, the screen
        // is still returned so the caller's assertion prints it.
        for (int k = 0; k < 20 && !s.contains(expect); k++) s = t.run("wait 300");
        return s + t.run("wait 500");
    }

    static String names(java.util.List<?> list) {
        StringBuilder sb = new StringBuilder();
        // Anything that is not a favourite is cast to a receiver, so another element type throws
        // ClassCastException; each name gets a trailing comma, e.g. "Movies,Fun 'Flix',".
        for (Object o : list) sb.append(o instanceof common._favorite ? ((common._favorite) o).aName : ((common._dtvstb) o).aFriendlyName).append(',');
        return sb.toString();
    }

    @Test
    public void organiseFavouritesThenRenameReceiverInUse() throws Exception {
        String s = organiser();
        assertTrue(s, s.contains("[arrangelists]"));
        // Moves Movies (row 2) up twice to the top and renames News through the negative button.
        // It then removes Sports with two positives and renames receiver Den; the double quotes
        // typed come back as single quotes in the names checked below.
        run("tap btnlist2", "tap listpanel 2", "tap btnup", "tap btnup", "longtap listpanel 1", "button negative", "type input Fun \"Flix\"",
                "button positive", "longtap listpanel 2", "button positive", "button positive", "tap btnlist1", "longtap listpanel 0",
                "button negative", "type input Den \"2\"", "button positive");
        s = run("key back");
        assertTrue(s, s.startsWith("[main]"));
        // News kept its number 202 through the rename, so the file pairs 202 with the new name
        // after Movies.
        assertEquals("Movies,Fun 'Flix',", names(common._favoritelist.getObject()));
        assertEquals("Movies\t501\nFun 'Flix'\t202\n", Files.readString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "favorites.txt").toPath()));
        assertEquals("Den '2',Kitchen,", names(common._receivers.getObject()));
        // Renaming the receiver in use also changes common._devicename, which state.txt seeded as
        // Den.
        assertEquals("Den '2'", common._devicename);
        // The wait gives main time to refresh lbl_control before its text is read.
        run("wait 1000");
        assertTrue(((android.widget.TextView) host.find("lbl_control")).getText().toString().contains("Den '2'"));
    }

    @Test
    public void topRowStaysAndBackOnEditItemCancels() throws Exception {
        assertTrue(organiser().contains("[arrangelists]"));
        // Up on the macro list leaves Night, the top row, in place; the long tap then opens the
        // edit of row 0.
        run("tap btnlist3", "tap btnup", "longtap listpanel 0");
        // Back while that edit is open must close it without a dialog, so macros.txt stays byte
        // for byte as seeded.
        assertTrue(!run("key back").contains("dialog:"));
        run("key back");
        assertEquals("Night\tguide exit\nRecord\trecord\n", Files.readString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "macros.txt").toPath()));
    }
}
