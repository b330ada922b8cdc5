/*
 * Tests the Options screen (prefs) opened from main's menu on seeded files. options seeds two
 * receivers, starts a fresh process and chooses the menu's item 2, waiting for panelbuttons. The
 * tests change settings and check that they survive leaving and reopening Options. They also check
 * that the remote uses them for vibration and keys, and that stored values out of range are
 * clamped after a visit to Options.
 */
package com.brarivo.directvremote;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrefsTest extends AppTestBase {
    String options() throws Exception {
        ListOrganizerTest.seed(RECEIVER_A, RECEIVER_B);
        receiver(RECEIVER_A);
        ListOrganizerTest.startProcess(this);
        return ListOrganizerTest.menu(this, "panelbuttons", "item 2");
    }

    @Test
    public void changedSettingsAreKeptAndUsedByTheRemote() throws Exception {
        assertTrue(options().contains("[prefs]"));
        // seekbar1 sets the vibration length: 75 comes back below as the vibrator's milliseconds
        // on a key press.
        run("type seekbar1 75", "tap chkshowlabels");
        assertTrue(run("key back").contains("[main]"));
        assertTrue(ListOrganizerTest.menu(this, "panelbuttons", "item 2").contains("[prefs]"));
        assertEquals(75, ((SeekBar) host.find("seekbar1")).getProgress());
        assertTrue(((CheckBox) host.find("chkshowlabels")).isChecked());
        // button15 sends guide and vibrates for the stored 75 ms.
        run("key back", "tap button15", "wait 1000");
        assertEquals(75, shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(requests().toString(), requests().contains(RECEIVER_A + " GET /remote/processKey?key=guide"));
    }

    @Test
    public void releaseNotesRateKeepsVibrationAndSocialLinkOpensBrowser() throws Exception {
        options();
        String s = run("tap lblappinfo", "wait 500");
        assertTrue(s, s.contains("panelnotes") && ((TextView) host.find("etext")).getText().toString().startsWith("Version History"));
        s = run("tap rnbtnrate");
        assertTrue(s, s.contains("Thank you for your support!") && s.contains("market://details") && !s.contains("panelnotes"));
        // After rating, common.numRuns must be 6 and the vibration length must still be 40.
        assertEquals(6, common.numRuns);
        assertEquals(40, common._vibrateduration);
        // Item 1 in the social panel, once confirmed, sends an intent to open the browser.
        s = run("tap panelsocial", "item 1", "button positive");
        assertTrue(s, s.contains("intent sent") && s.contains("youtube"));
    }

    @Test
    public void storedSettingsSurviveAVisitWithTheDelaysClamped() throws Exception {
        // the Mini-Guide source and the macro delays are locked in Options: stored, as a pro install leaves them
        ListOrganizerTest.seed(RECEIVER_A, RECEIVER_B);
        File state = new File(RuntimeEnvironment.getApplication().getFilesDir(), "state.txt");
        // Appends to the seeded state.txt: 99999 is above the major delay's range and 10 is below
        // the minor delay's.
        Files.writeString(state.toPath(), Files.readString(state.toPath()) + "MiniGuideSource=" + RECEIVER_B + "\nMacroMajorDelay=99999\nMacroMinorDelay=10\n");
        receiver(RECEIVER_A);
        ListOrganizerTest.startProcess(this);
        ListOrganizerTest.menu(this, "panelbuttons", "item 2");
        run("key back");
        // After the visit the Mini-Guide source is kept, while 99999 is clamped down to 6000 and
        // 10 up to 500.
        assertEquals(RECEIVER_B, common._miniguidesource);
        assertEquals(6000, common._macromajordelay);
        assertEquals(500, common._macrominordelay);
    }
}
