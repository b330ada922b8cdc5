/*
 * Exercises the remote designer end to end. It enters the designer past the pro-only notice,
 * drags, sizes and hides keys, saves MyRemote.dtvl in internal storage, and reads that JSON back
 * to check positions, width and visibility. A pro run then must show the saved design on the main
 * remote's buttons. A second design left without saving must leave the file text unchanged. file()
 * and key() read the file again on every call, so each assertion sees what is on disk. The @After
 * hook restores the free flag, the remote style and the cRemote setting, because this static state
 * would otherwise carry into later tests.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The remote designer: drag, size, hide and label keys, save MyRemote.dtvl, use it in a pro try (issue 21). */
public class RemoteDesignerTest extends AppTestBase {
    /**
     * Clears any stored receivers so the app opens on setup, then backs out of setup to land on
     * the remote.
     */
    void startOnTheRemote() {
        if (common._receivers != null && common._receivers.IsInitialized()) common._receivers.Clear();
        start();
        run("wait 2000", "key back", "wait 500");
    }

    static String file() throws Exception { return Common.File.ReadString(Common.File.getDirInternal(), "MyRemote.dtvl"); }

    /**
     * Returns the entry whose Tag equals tag in the named list (PortraitObjects or
     * LandscapeObjects) under CustomRemoteLayout. It gives null when no entry matches and throws
     * when the file is not valid JSON or lacks those keys.
     */
    static JSONObject key(String list, String tag) throws Exception {
        JSONArray a = new JSONObject(file()).getJSONObject("CustomRemoteLayout").getJSONArray(list);
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).getString("Tag").equals(tag)) return a.getJSONObject(i);
        return null;
    }

    @After
    public void freeAndCompactAgain() throws Exception {
        common._isfreeversion = true;
        common._remotestyle = 0;
        // Skipped while statemanager._settings is null, so the hook never writes to settings that
        // were not loaded.
        if (statemanager._settings != null) statemanager._setsetting(null, "cRemote", "0");
    }

    @Test
    public void designedKeysAreSavedAndShownWhereTheyWerePut() throws Exception {
        startOnTheRemote();
        assertTrue(run("key menu", "item 0", "item 4").contains("you can only *use it* in the pro version"));
        run("button positive", "wait 300", "button positive", "wait 2000");
        assertTrue(host.current() instanceof remotedesigner);
        // The key's left edge before any drag, so the saved LeftAbsolute can be checked against
        // the 100-pixel move below.
        int left = ((LabelWrapper) remotedesigner._keyviews.Get("Power-0")).getLeft();
        run("drag power-0 100 150", "drag guide-12 -60 200", "drag guide-12 0 0", "drag slider.barbg -40 0", "key back", "drag exit-15 0 0", "tap chkvisible", "key back", "key back");
        // Reading once more after a short wait catches both the toast and the return to main.
        String s = run("button positive") + run("wait 500");
        assertTrue(s, s.contains("toast: Custom remote saved.") && host.current() instanceof main);
        JSONObject power = key("PortraitObjects", "Power-0"), guide = key("PortraitObjects", "Guide-12");
        // Allows up to 4 pixels of rounding. With a starting left of 20, the saved LeftAbsolute
        // must fall between 116 and 124.
        assertTrue(power.toString(), Math.abs(power.getInt("LeftAbsolute") - left - 100) < 5);
        // Checks only that the saved width is not 60; no exact value is asserted.
        assertTrue(guide.toString(), guide.getInt("WidthAbsolute") != 60);
        assertFalse(key("PortraitObjects", "Exit-15").getBoolean("IsVisible"));
        // a pro try shows the custom remote as designed
        common._isfreeversion = false;
        run("key menu", "item 0", "item 3", "button positive", "wait 1000");
        main m = main.mostCurrent;
        // Power-0 is expected on _button2, Guide-12 on _button15 and Exit-15 on _button13. Joining
        // both coordinates into one string shows both of them when the assertion fails.
        assertEquals(power.getInt("LeftAbsolute") + "," + power.getInt("TopAbsolute"), m._button2.getLeft() + "," + m._button2.getTop());
        assertEquals(guide.getInt("WidthAbsolute"), m._button15.getWidth());
        assertFalse(m._button13.getVisible());
        // a second design left without saving changes nothing
        String before = file();
        run("key menu", "item 0", "item 4", "button positive", "wait 2000", "drag stop-7 0 100", "key back", "button negative", "wait 500");
        assertTrue(host.current() instanceof main);
        assertEquals(before, file());
    }

    @Test
    public void cancelOpensNothingAndALandscapeDesignKeepsItsLabels() throws Exception {
        startOnTheRemote();
        run("key menu", "item 0", "item 4", "button positive", "wait 300", "button neutral", "wait 1000");
        assertTrue(host.current() instanceof main);
        run("key menu", "item 0", "item 4", "button positive", "wait 300", "button negative", "wait 2000");
        // the menu sits on the status bar; its first item labels the key last tapped
        run("drag info-23 0 0", "drag tag:menubutton 0 0", "item 0", "type input Details", "button positive");
        run("drag tag:menubutton 0 0", "item 1", "wait 500");
        assertEquals("Details", key("LandscapeObjects", "Info-23").getString("Text"));
        assertEquals(0, new JSONObject(file()).getJSONObject("CustomRemoteLayout").getJSONArray("PortraitObjects").length());
    }
}
