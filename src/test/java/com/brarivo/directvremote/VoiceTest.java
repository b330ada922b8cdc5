package com.brarivo.directvremote;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice control (vrservice): Robolectric's speech recognizer hears the words. */
public class VoiceTest extends AppTestBase {
    String hear(String... words) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        host.onMain(() -> shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b), 2000);
        return run("wait 1000");
    }

    @Test
    public void voiceCommandsAreHeardWhileOnAndNotWhenOff() {
        receiver(RECEIVER_A);
        NotificationTest.addReceiver(this);
        String s = run("tap btncallmenu", "item 2", "tap chkenablevc");
        assertTrue(s, s.contains("App will listen for voice commands while on the main remote screen."));
        run("button positive", "key back", "wait 3000");
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        s = hear("help me", "help");
        assertTrue(s, s.contains("title=\"Voice Control\""));
        s = run("button positive", "wait 2000") + hear("blah");
        assertTrue(s, s.contains("toast: Command not recognized.  Please try again."));
        run("tap btncallmenu", "item 2", "tap chkenablevc", "key back", "wait 2000");
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
    }
}
