/*
 * Checks that the On Now notification polls only once it is turned on and stops itself after
 * repeated failures. It adds a receiver, turns the notification on and stops the receiver's server
 * so every poll fails. It then fires the scheduled alarms directly until the notification says it
 * is suspended. Once suspended, no alarm may remain scheduled.
 */
package com.brarivo.directvremote;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationRulesTest extends AppTestBase {
    @Test
    public void pollingIsOffUntilTurnedOnAndSuspendsAfterRepeatedFailures() {
        receiver(RECEIVER_A);
        String s = NotificationTest.addReceiver(this);
        // Before the option is on, nothing shows a notification and the receiver gets no getTuned
        // request.
        assertFalse(s, s.contains("notification:") || s.contains("On Now") || requests().toString().contains("getTuned"));
        NotificationTest.turnOnNowOn(this);
        // Stopping the first server makes every later poll fail.
        receiver.Receiver.stop(receivers.remove(0));
        // each due poll fails; the alarms are fired at once instead of 10 s apart
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // At most 40 rounds; each sends every scheduled alarm's PendingIntent on the main thread,
        // then lets 600 ms pass.
        for (int i = 0; i < 40 && !s.contains("suspended"); i++) {
            for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms())
                host.onMain(() -> { try { a.operation.send(RuntimeEnvironment.getApplication(), 0, new Intent().addFlags(Intent.FLAG_FROM_BACKGROUND)); } catch (Exception e) { throw new RuntimeException(e); } }, 1000);
            s = run("wait 600");
        }
        assertTrue(s, s.contains("notification: On Now notification suspended | Open remote to resume"));
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
    }
}
