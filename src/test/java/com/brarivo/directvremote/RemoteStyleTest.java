/*
 * Covers the remote styles picked from the pop-up menu. It checks where the scrolling style puts
 * its keys, the "<" mark on the chosen style, and that the choice survives a quit and a new
 * process. For the custom remote, a free build shows only the pro notice. In a pro build a valid
 * MyRemote.dtvl places and labels the keys, an empty file asks for a design first, and unparsable
 * JSON gives an error toast. KEY builds one layout entry so the test can write its own file, and
 * the @After hook resets the shared static style and free flags.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Remote styles from the pop-up menus, the kept style and the custom remote file (issue 11). */
public class RemoteStyleTest extends AppTestBase {
    /**
     * Format for one layout key: Text, IsVisible (unquoted true or false), Tag, then absolute
     * left, top, width and height, with all relative fields set to zero. For example, ("On",
     * "true", "Power-0", 10, 60, 90, 50) gives a key at 10,60 that is 90 by 50 and labelled On.
     */
    static final String KEY = "{\"Name\":\"k\",\"Style\":0,\"Text\":\"%s\",\"IsVisible\":%s,\"Tag\":\"%s\",\"LeftAbsolute\":%d,\"TopAbsolute\":%d,"
            + "\"WidthAbsolute\":%d,\"HeightAbsolute\":%d,\"LeftRelative\":0,\"TopRelative\":0,\"WidthRelative\":0,\"HeightRelative\":0}";

    /** Starts with no receivers and leaves the setup page for the remote. */
    void startOnTheRemote() {
        if (common._receivers != null && common._receivers.IsInitialized()) common._receivers.Clear();
        start();
        run("wait 2000", "key back", "wait 500");
    }

    /**
     * Opens the call menu, takes its first item, then the item at the given index. Menu positions
     * are not style numbers: after item 1 (Mid-Size), common._remotestyle is 2.
     */
    String style(int item) { return run("tap btncallmenu", "item 0", "item " + item, "wait 1000"); }

    /** All that the screen showed over the commands. */
    String seen(String... c) {
        StringBuilder b = new StringBuilder();
        // Appends each command's own output followed by a newline, so every step's screen text
        // ends up in the result.
        for (String x : c) b.append(host.command(x)).append('\n');
        return b.toString();
    }

    @After
    public void freeAndCompactAgain() throws Exception {
        common._isfreeversion = true;
        common._remotestyle = 0;
        if (statemanager._settings != null) statemanager._setsetting(null, "cRemote", "0");
    }

    @Test
    public void stylesFromTheMenuAreShownMarkedAndKeptOverARestart() {
        startOnTheRemote();
        style(2);
        // the scrolling remote's keys sit in a scroll panel as tall as they are
        android.view.View enter = main.mostCurrent._button41.getObject();
        // An identity check: the key must be a direct child of the scroll view's inner panel.
        assertTrue(enter.getParent() == main.mostCurrent._scrollmain.getPanel().getObject());
        // The panel must reach at least to the key's bottom edge, or the lowest keys could not be
        // scrolled into view.
        assertTrue(main.mostCurrent._scrollmain.getPanel().getHeight() >= enter.getBottom());
        style(1);
        assertEquals(2, common._remotestyle);
        assertTrue(run("key menu", "item 0").contains("item1=\"Mid-Size Remote <\""));
        host.quit();
        // After the quit and a fresh process start, the style must still be 2 and still marked in
        // the menu.
        startProcess();
        assertEquals(2, common._remotestyle);
        assertTrue(run("wait 2000", "key back", "wait 500", "key menu", "item 0").contains("item1=\"Mid-Size Remote <\""));
    }

    @Test
    public void customRemotePlacesTheFileKeysOrSaysWhatIsWrong() throws Exception {
        startOnTheRemote();
        // free build: the notice, and the compact remote
        String s = run("key menu", "item 0", "item 3", "button positive", "wait 500");
        assertTrue(s, s.contains("Custom remotes is available in the PRO version."));
        common._isfreeversion = false;
        // Power-0 and Guide-12 are visible and Exit-15 is hidden. BaseRemoteStyle is 0 and the
        // landscape list is empty.
        Common.File.WriteString(Common.File.getDirInternal(), "MyRemote.dtvl", "{\"CustomRemoteLayout\":{\"General\":[{\"BaseRemoteStyle\":0}],\"PortraitObjects\":["
                + String.format(KEY, "On", "true", "Power-0", 10, 60, 90, 50) + "," + String.format(KEY, "G", "true", "Guide-12", 200, 300, 60, 40) + ","
                + String.format(KEY, "", "false", "Exit-15", 0, 0, 40, 40) + "],\"LandscapeObjects\":[]}}");
        // The first button positive closes the free-build notice. The custom style is then picked
        // again, this time with pro on.
        run("button positive", "wait 500", "key menu", "item 0", "item 3", "button positive", "wait 1000");
        main m = main.mostCurrent;
        // Every field of the Power-0 entry must land on _button2 as written: 10,60,90,50 with the
        // text On.
        assertEquals("10,60,90,50,On", m._button2.getLeft() + "," + m._button2.getTop() + "," + m._button2.getWidth() + "," + m._button2.getHeight() + "," + m._button2.getText());
        assertEquals("200,300,G", m._button15.getLeft() + "," + m._button15.getTop() + "," + m._button15.getText());
        assertFalse(m._button13.getVisible());
        // An empty file counts as no design at all and gets its own message, distinct from the one
        // for a damaged file.
        Common.File.WriteString(Common.File.getDirInternal(), "MyRemote.dtvl", "");
        s = run("key menu", "item 0", "item 3", "button positive", "wait 500");
        assertTrue(s, s.contains("message=\"You need to first design a custom remote before you can use it.\""));
        // Truncated JSON: the file exists but cannot be parsed.
        Common.File.WriteString(Common.File.getDirInternal(), "MyRemote.dtvl", "{\"CustomRemoteLayout\":[");
        s = seen("button positive", "wait 300", "key menu", "item 0", "item 3", "button positive", "wait 500");
        assertTrue(s, s.contains("toast: Error reading Custom Remote Layout file."));
    }
}
