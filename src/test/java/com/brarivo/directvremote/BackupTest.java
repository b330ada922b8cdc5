/*
 * Checks the More menu's backup entry in both builds. The pro build saves a backup, loses a
 * favourite and gets it back on restore. The free build gets the PRO prompt, and the scheduler
 * entry reports that its app is missing. Each test seeds receivers and starts the process through
 * the ListOrganizerTest helpers before opening the menu with more().
 */
package com.brarivo.directvremote;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The More menu's scheduler launch and "Create & Restore Backups" (a pro feature). */
public class BackupTest extends AppTestBase {
    /**
     * Presses Menu until the report shows a popup, trying at most ten times half a second apart,
     * so about five seconds at worst. It then picks popup item 4 and the given choice, returning
     * both screens joined so callers can search either.
     */
    String more(String... choice) {
        String s = "";
        for (int k = 0; k < 10 && !s.contains("popup:"); k++) s = run("wait 500", "key menu");
        return run("item 4") + run(choice);
    }

    @Test
    public void backUpDeleteAFavouriteAndRestoreIt() throws Exception {
        ListOrganizerTest.seed(RECEIVER_A, RECEIVER_B);
        receiver(RECEIVER_A);
        ListOrganizerTest.startProcess(this);
        // The field is flipped after start-up but before the menu opens, so the backup entry takes
        // the pro path rather than the prompt.
        common._isfreeversion = false; // a pro try
        String s = more("item 3");
        assertTrue(s, s.contains("title=\"Create & Restore Backups\""));
        assertTrue(run("button positive").contains("toast: Backup saved"));
        ListOrganizerTest.menu(this, "panellistorg", "item 3");
        // Deletes one favourite through the list organizer so the restore has something to bring
        // back: three favourites become the two counted below.
        run("tap btnlist2", "longtap listpanel 0", "button positive", "button positive", "key back");
        assertEquals(2, common._favoritelist.getSize());
        // On the backup dialog the negative button restores, while the positive one used above
        // saved.
        s = more("item 3") + run("button negative");
        assertTrue(s, s.contains("toast: Backup restored"));
        assertEquals("News,Sports,Movies,", ListOrganizerTest.names(common._favoritelist.getObject()));
        assertEquals("Den", common._devicename);
    }

    @Test
    public void freeVersionGetsThePromptAndTheSchedulerIsMissing() throws Exception {
        ListOrganizerTest.seed(RECEIVER_A, RECEIVER_B);
        receiver(RECEIVER_A);
        ListOrganizerTest.startProcess(this);
        String s = more("item 3");
        assertTrue(s, s.contains("PRO feature") && !s.contains("Create & Restore Backups\""));
        run("button positive");
        s = more("item 0");
        assertTrue(s, s.contains("The scheduling app is not installed on this device."));
    }
}
