/*
 * Turns voice control on from the call menu and checks what Robolectric's speech recognizer
 * receives. The recognizer must get a listen intent, "help" must open the Voice Control dialog,
 * unknown words must give a toast, and key names must send the matching receiver or TV key.
 * Turning the option off must destroy the recognizer. hear() joins a "say" with a one-second wait
 * so the dialog or toast it causes is in the text.
 */
package com.brarivo.directvremote;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice control (vrservice): Robolectric's speech recognizer hears what the start's "say" gives it. */
public class VoiceTest extends AppTestBase {
    String hear(String words) {
        return run("say " + words) + run("wait 1000");
    }

    @Test
    public void voiceCommandsAreHeardWhileOnAndNotWhenOff() {
        receiver(RECEIVER_A);
        NotificationTest.addReceiver(this);
        String s = run("tap btncallmenu", "item 2", "tap chkenablevc");
        // Ticking the box first shows a notice. It is closed before backing out to the remote,
        // where listening starts.
        assertTrue(s, s.contains("App will listen for voice commands while on the main remote screen."));
        run("button positive", "key back", "wait 3000");
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        s = hear("help me | help");
        assertTrue(s, s.contains("title=\"Voice Control\""));
        s = run("button positive", "wait 2000") + hear("blah");
        assertTrue(s, s.contains("toast: Command not recognized.  Please try again."));
        // a key name acts as the remote's key: a receiver key, and a TV/AVR code
        assertEquals(java.util.List.of("guide", "volup"), keysAfter(requests().size(), 2, "say guide", "wait 1000", "say volume up"));
        run("tap btncallmenu", "item 2", "tap chkenablevc", "key back", "wait 2000");
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
    }
}
