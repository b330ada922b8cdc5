/*
 * Checks that a first start with no stored receivers opens the main activity with the setup panel
 * shown once two seconds have passed.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    @Test
    public void firstStartWithoutReceiversShowsSetup() {
        String screen = start() + run("wait 2000");
        assertTrue(screen, screen.contains("[main]") && screen.contains("panelsetup"));
    }
}
