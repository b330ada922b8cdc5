/*
 * Once the IR blaster is gone, choosing the IR receiver shows the "IR Required!" dialog, and a key
 * press then sends nothing by IR or over the network.
 */
package com.brarivo.directvremote;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class IrRulesTest extends AppTestBase {
    @Test
    public void irReceiverWithoutBlasterSaysIrRequired() {
        IrTest.blaster(true);
        IrTest.addIrReceiver(this, "Den");
        String s = run("key back", "button positive", "wait 1000");
        assertTrue(s, !s.contains("IR Required!"));
        IrTest.blaster(false);
        s = run("tap lbl_control", "item 0");
        assertTrue(s, s.contains("title=\"IR Required!\""));
        s = run("button positive", "tap button15");
        assertTrue(s, s.contains("toast: IR Required!") && IrTest.sent.isEmpty() && requests().isEmpty());
    }
}
