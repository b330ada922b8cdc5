/*
 * Walks through receiver setup. It covers a scan that finds two receivers and returns to the
 * remote controlling the first, and the receivers coming back after a restart. It checks adding by
 * IP, which cleans the typed field, reports an address that does not answer and ignores a repeat.
 * It also covers leaving setup with no receiver, and the scan prompts that depend on the Wi-Fi
 * address the device reports. SUBNET, named() and receivers() turn the stored list into name@ip
 * strings so one contains or startsWith check covers each case. wifiAddress() sets the address
 * through Robolectric's Wi-Fi shadow before the app reads it.
 */
package com.brarivo.directvremote;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiver setup: scan, add by IP, leaving setup, the receivers kept over a restart (issue 9). */
public class SetupTest extends AppTestBase {
    static final String SUBNET = RECEIVER_A.substring(0, RECEIVER_A.lastIndexOf('.') + 1);

    static String named(String ip) { return "Receiver " + ip.substring(SUBNET.length()) + "@" + ip + ";"; }

    static String receivers() {
        StringBuilder sb = new StringBuilder();
        // Lists the stored receivers in their stored order as name@ip; entries.
        for (Object o : common._receivers.getObject()) sb.append(((common._dtvstb) o).aFriendlyName).append('@').append(((common._dtvstb) o).aIP).append(';');
        return sb.toString();
    }

    @Test
    public void scanListsBothReceiversAndBackControlsTheFirst() {
        receiver(RECEIVER_A);
        receiver(RECEIVER_B);
        assertTrue((startProcess() + run("wait 2000")).contains("panelsetup"));
        // no device address under Robolectric: the app asks for one; the scan walks its /24 (loopback here)
        assertTrue(run("tap btn_scannetwork", "type input " + SUBNET + "0", "button positive").contains("title=\"Ready to go?\""));
        run("button positive");
        // Waits at most 60 × 250 ms, so 15 s, for main.scanning to clear.
        for (int i = 0; i < 60 && main.scanning; i++) host.pass(250);
        assertTrue(receivers(), !main.scanning && receivers().contains(named(RECEIVER_A)) && receivers().contains(named(RECEIVER_B)));
        assertFalse(run("key back", "button positive").contains("panelsetup"));
        // The first stored receiver becomes the one controlled. The label has two spaces after the
        // colon.
        assertEquals("Controlling:  " + ((common._dtvstb) common._receivers.Get(0)).aFriendlyName, main.mostCurrent._lbl_control.getText());
        // a new start reads them back from the app's files and opens on the remote
        host.quit();
        assertFalse((startProcess() + run("wait 2000")).contains("panelsetup"));
        assertTrue(receivers(), receivers().contains(named(RECEIVER_A)) && receivers().contains(named(RECEIVER_B)));
    }

    @Test
    public void addByIpChecksTheFieldAndTheAnswer() {
        receiver(RECEIVER_A);
        startProcess();
        run("wait 2000", "tap btn_manual");
        assertTrue(run("tap btnmanualadd").contains("message=\"Please enter an IP address.\""));
        // Letters and a slash are typed around the address. The field keeps only the address, as
        // the next assertion shows.
        run("button positive", "type txtaddip a" + RECEIVER_B + "x/");
        assertEquals(RECEIVER_B, main.mostCurrent._txtaddip.getText());
        // nothing answers on RECEIVER_B
        assertTrue(run("tap btnmanualadd", "wait 2000").contains("message=\"No response from " + RECEIVER_B + "."));
        // A probe that gets no answer stores nothing.
        assertEquals(0, common._receivers.getSize());
        String s = run("button positive", "type txtaddip " + RECEIVER_A, "tap btnmanualadd", "wait 2000");
        // A good answer returns to the setup panel with RECEIVER_A first in the list.
        assertTrue(s + receivers(), s.endsWith("panels: panelsetup") && receivers().startsWith(named(RECEIVER_A)));
        int known = common._receivers.getSize();
        run("tap btn_manual", "type txtaddip " + RECEIVER_A, "tap btnmanualadd", "wait 2000");
        // Adding the same IP a second time leaves the count unchanged, so a duplicate is not
        // stored.
        assertEquals(known, common._receivers.getSize());
    }

    @Test
    public void leavingSetupWithoutReceiversSelectsNone() {
        startProcess();
        run("wait 2000");
        // the setup page is drawn over the remote's keys (none is raised above it)
        assertTrue(main.mostCurrent._button2.getObject().getZ() <= main.mostCurrent._panelsetup.getObject().getZ());
        assertFalse(run("key back").contains("panelsetup"));
        assertEquals("", common._devicename);
        assertTrue(main.mostCurrent._lbl_control.getText().startsWith("No receiver selected!"));
    }

    /**
     * Gives Robolectric's Wi-Fi manager a connection whose IP is address, so the app sees a known
     * device address when it asks.
     */
    static void wifiAddress(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName(address));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void aKnownDeviceAddressOffersTheScanTypeAndLoopbackAloneScansNothing() throws Exception {
        wifiAddress("127.0.0.1");
        startProcess();
        // With loopback as the Wi-Fi address, the app shows that address instead of asking for
        // one.
        assertTrue(run("wait 2000", "tap btn_scannetwork").contains("(Device IP address is 127.0.0.1)"));
        run("button positive");
        // on a network: Standard or Advanced; Cancel, and No at "Ready to go?", start no scan
        wifiAddress(SUBNET + "0");
        // Pausing and resuming the first activity on the main thread makes the app run its pause
        // and resume steps again after the address change.
        host.onMain(() -> host.activities.get(0).pause().resume(), 5000);
        String s = run("wait 500", "tap btn_scannetwork");
        assertTrue(s, s.contains("title=\"Scan Type\"") && s.contains("[Advanced]") && s.contains("[Standard]"));
        // The neutral button closes Scan Type without going on to Ready to go?.
        run("button neutral");
        assertTrue(run("tap btn_scannetwork", "button negative").contains("title=\"Ready to go?\""));
        run("button negative");
        // Neither path started a scan or sent any request.
        assertTrue(!main.scanning && requests().isEmpty());
    }
}
