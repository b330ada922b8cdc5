/*
 * With the LG remote app's package installed, adding an IR receiver offers the devices registered
 * on lgir. Cancelling a second round adds nothing, and a remote key goes out through _lgirhandler
 * with the chosen device's code.
 */
package com.brarivo.directvremote;

import android.content.pm.PackageInfo;

import com.brarivo.lgir.lgir;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LG IR receivers: added from LG's device list (lgcir over the lgir stand-in), keys sent through it. */
public class IrLgTest extends AppTestBase {
    @Test
    public void lgReceiverIsAddedFromTheDeviceListAndSendsKeys() {
        PackageInfo qremote = new PackageInfo();
        qremote.packageName = "com.lge.qremote";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qremote);
        // Registers device 7 with key mappings for guide and enter, so the device list has one
        // entry besides "(New)".
        lgir.AddDevice(7, "DirecTV STB", "guide::12", "enter::20");
        // the name, then "Be sure to choose a device ..." answered: LG's device list
        String s = IrTest.addIrReceiver(this, "Den");
        assertTrue(s, s.contains("item0=\"DirecTV STB\"") && s.contains("item1=\"(New)\""));
        // a second round, its name dialog cancelled: nothing more is added
        run("item 0", "button positive", "button neutral", "key back", "button positive", "wait 1000");
        assertEquals(1, common._receivers.getSize());
        assertEquals("IRLG:Den", common._genieclientname);
        run("tap button15");
        // The first frame sent carries the device id 7 and the guide code 12 registered above.
        assertEquals("[7, 12, 0]", Arrays.toString(common._lgirhandler.ir.sent.get(0)));
    }
}
