/*
 * Installs a fake consumer IR service whose transmit decodes each pattern back into a code set and
 * key name, collected in sent. The other IR tests share blaster and addIrReceiver, so the emitter
 * and an IR receiver can be set up the same way everywhere.
 */
package com.brarivo.directvremote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.IConsumerIrService;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IR receivers: added by IR code set, keys and tuning sent through the device's IR blaster. */
public class IrTest extends AppTestBase {
    /** What the blaster sent, as "codeSet:key" (an NEC frame: address = code set, command = key index). */
    static final List<String> sent = new ArrayList<>();

    /** The emulator's IR blaster: Android's consumer_ir service, as the test's own setup. */
    static void blaster(boolean present) {
        // The feature flag follows present, while the binder service is registered either way and
        // always reports an emitter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, present);
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new IConsumerIrService.Default() {
            @Override public boolean hasIrEmitter() { return true; }
            @Override public void transmit(String pkg, int hz, int[] p) {
                int bits = 0;
                // Entry 3 + 2b is the space after bit b's mark, and a space longer than 1000 sets
                // bit b, filling bits from the lowest. For example, a long space at p[3] sets bit
                // 0.
                for (int b = 0; b < 32; b++) if (p[3 + 2 * b] > 1000) bits |= 1 << b;
                // The low byte is the code set and bits 16 to 23 index common._irkeys. For code
                // set 1 and command k, bits is 1 | k << 16, which gives "1:" followed by
                // _irkeys[k].
                sent.add((bits & 0xFF) + ":" + common._irkeys[(bits >>> 16) & 0xFF]);
            }
        });
    }

    /** Starts, answers "IR detected!" and adds an IR receiver named name with code set 1 through Manual Setup. */
    static String addIrReceiver(AppTestBase t, String name) {
        // The start screen and two more seconds are joined so the IR detection dialog is part of
        // s.
        String s = t.start() + t.run("wait 2000");
        assertTrue(s, s.contains("IR detected!"));
        t.run("button positive", "tap btn_manual", "button positive", "type input " + name, "button positive");
        // Returns the screen after the code set is picked and confirmed, which callers check or
        // continue from.
        return t.run("item 0", "button neutral");
    }

    @Test
    public void irReceiverSendsKeysAndTunesByIr() {
        blaster(true);
        addIrReceiver(this, "Den");
        run("key back", "button positive", "wait 1000");
        assertTrue(((TextView) host.find("lbl_control")).getText().toString().contains("(IR)"));
        run("tap button15", "tap btnfavchopen", "tap btnfavesnew", "type txtnewchnum 206", "type txtnewchname Sports", "tap btnsubmitch");
        run("longtap listviewfavchan 0", "button positive", "wait 5000");
        // The earlier tap on button15 gives the first guide; tuning 206 then sends 2, 0, 6 and
        // enter, all on code set 1.
        assertEquals("[1:guide, 1:2, 1:0, 1:6, 1:enter]", sent.toString());
        // Neither the key nor the tuning reached the network.
        assertTrue(requests().isEmpty());
    }
}
