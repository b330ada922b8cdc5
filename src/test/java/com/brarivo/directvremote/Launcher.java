// The start: runs the app with Robolectric as its host and delivers a user's typed commands (see README).
package com.brarivo.directvremote;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Holds the interactive entry point and the Host that tests also drive. main runs Session under
 * JUnit, and Session hands each line read from standard input to Host.command. Host turns a line
 * into clicks, keys or passing time on the main looper and answers with a text report of the
 * screen.
 */
public class Launcher {
    /**
     * The exit status is 0 only when the session passed; each failure's stack trace is printed
     * first, so an app crash shows on the console.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs as a Robolectric test so Android classes work. In INSTRUMENTATION_TEST looper mode the
     * main looper runs on its own thread, which is why Host posts all work to it and waits on a
     * latch. Native graphics lets shot draw real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Host host = new Host();
            System.out.println(host.start());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            // ended is checked before each read, so an app that finished on the last command ends
            // the session without waiting for more input.
            while (!host.ended && (line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                System.out.println("> " + line);
                System.out.println(host.command(line));
            }
            host.quit();
        }
    }

    /** The host's part: activities, services, alarms, the main looper and the user's input. */
    public static class Host {
        /**
         * Bound to the main looper; every access to views or app state goes through it by way of
         * onMain.
         */
        final Handler main = new Handler(Looper.getMainLooper());
        /**
         * Activity back stack, oldest first; the last entry is what current() returns and what
         * commands act on.
         */
        final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();
        /**
         * One controller per service class, so starting a running service again reuses the created
         * instance and only delivers another start command.
         */
        final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
        /**
         * Intents that no activity or service class here can take; report prints them once, then
         * clears the list.
         */
        final ArrayList<String> sentIntents = new ArrayList<>();
        /**
         * toastsSeen counts toasts already reported so each one appears once. startId grows with
         * every start command across all services.
         */
        int toastsSeen = 0, startId = 0;
        /**
         * Set when no activity is left, the process was killed, or quit ran; the session loop
         * stops on it.
         */
        boolean ended = false;
        /**
         * Collects report lines and errors between reports. Callbacks append to it on the main
         * thread, and the caller reads it after the latch; report empties it.
         */
        final StringBuilder out = new StringBuilder();

        /** Runs r on the main thread; waits at most ms (a modal dialog keeps it running). */
        public boolean onMain(Runnable r, long ms) {
            // The latch is released in finally, so a thrown exception still wakes the caller. The
            // exception is kept in err and written to out rather than ending the session.
            CountDownLatch done = new CountDownLatch(1);
            RuntimeException[] err = new RuntimeException[1];
            main.post(() -> { try { r.run(); } catch (RuntimeException e) { err[0] = e; } finally { done.countDown(); } });
            try {
                // False means the time ran out, for example while r shows a modal dialog; callers
                // carry on either way.
                boolean finished = done.await(ms, TimeUnit.MILLISECONDS);
                if (err[0] != null) out.append("error: ").append(err[0]).append('\n');
                return finished;
            } catch (InterruptedException e) { throw new RuntimeException(e); }
        }

        public String start() {
            // Builds main and takes it through setup on the main thread with up to 30 seconds,
            // then lets half a second pass so start-up work appears in the first report.
            onMain(() -> activities.add(Robolectric.buildActivity(main.class).setup()), 30000);
            return settle(500);
        }

        /**
         * Null once no activity is left; find, report and shot check for that.
         */
        public Activity current() { return activities.isEmpty() ? null : activities.get(activities.size() - 1).get(); }

        /** Lets time pass on the main looper's clock in real-time steps, doing the host's part between them. */
        public void pass(long ms) {
            // Works in steps of 50 ms. Each step sleeps 50 ms of real time so other threads can
            // progress, advances the looper clock by the same amount, and then does the host's
            // part. pass(1000) makes 20 steps, and pass(30) still makes one full step of 50.
            for (long t = 0; t < ms; t += 50) {
                try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
                onMain(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)), 200);
                hostWork();
            }
        }

        /**
         * Used after every command and at start, so each answer reflects the app after some time
         * has passed.
         */
        String settle(long ms) { pass(ms); return report(); }

        /**
         * Does what the system would between steps: it delivers queued service starts and stops,
         * opens started activities, fires due alarms, pops finished activities, and marks the app
         * ended.
         */
        void hostWork() {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent i;
            // Each started-service intent taken from Robolectric's queue runs through startService
            // on the main thread.
            while ((i = app.getNextStartedService()) != null) {
                Intent intent = i;
                onMain(() -> startService(intent), 1000);
            }
            while ((i = app.getNextStoppedService()) != null) {
                // A stopped service is destroyed and dropped from services, so a later start
                // creates a new instance; intents with no component are ignored.
                ServiceController<? extends Service> sc = i.getComponent() == null ? null : services.remove(classOf(i));
                if (sc != null) onMain(sc::destroy, 1000);
            }
            while ((i = app.getNextStartedActivity()) != null) {
                Class<?> c = i.getComponent() == null ? null : classOf(i);
                // Only a component class loadable here that is an Activity becomes a new activity
                // on top of the stack; implicit intents and anything else go to sentIntents.
                if (c != null && Activity.class.isAssignableFrom(c)) {
                    Intent intent = i;
                    @SuppressWarnings("unchecked") Class<? extends Activity> ac = (Class<? extends Activity>) c;
                    onMain(() -> activities.add(Robolectric.buildActivity(ac, intent).setup()), 30000);
                } else sentIntents.add(i.toString());
            }
            AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager alarms = shadowOf(am);
            // Iterates over a copy because cancelling an alarm changes the scheduled list.
            for (ShadowAlarmManager.ScheduledAlarm a : new ArrayList<>(alarms.getScheduledAlarms())) {
                // An alarm is due when its trigger time is at or before the wall clock; alarms
                // without a PendingIntent are left alone. Cancelling before sending makes each one
                // fire once.
                if (a.getTriggerAtMs() <= System.currentTimeMillis() && a.operation != null) {
                    am.cancel(a.operation);
                    // as the system's alarm manager sends it: with the alarm count and FLAG_FROM_BACKGROUND filled in
                    Intent fill = new Intent().addFlags(Intent.FLAG_FROM_BACKGROUND).putExtra(Intent.EXTRA_ALARM_COUNT, 1);
                    onMain(() -> { try { a.operation.send(RuntimeEnvironment.getApplication(), 0, fill); } catch (Exception e) { throw new RuntimeException(e); } }, 1000);
                }
            }
            // a killed process runs nothing more (no activity comes back to the front)
            if (org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) { activities.clear(); services.clear(); }
            // Walks from the top down, so removing index k does not shift entries still to be
            // checked. A finishing activity is paused, stopped, destroyed and removed.
            for (int k = activities.size() - 1; k >= 0; k--) {
                ActivityController<? extends Activity> ac = activities.get(k);
                if (ac.get().isFinishing()) {
                    onMain(() -> ac.pause().stop().destroy(), 2000);
                    activities.remove(k);
                    // Only when the removed one was on top does the one below come back to the
                    // front. With [main, settings] and settings finishing, k = 1 is removed, the
                    // size becomes 1, which equals k, so main is restarted and resumed.
                    if (k > 0 && k == activities.size()) { ActivityController<? extends Activity> top = activities.get(k - 1); onMain(() -> top.restart().resume(), 2000); }
                }
            }
            // The session ends when nothing is left on screen or the process was killed.
            if (activities.isEmpty() || org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) ended = true;
        }

        Class<?> classOf(Intent i) {
            // Null for a class that cannot be loaded here, such as another app's component;
            // callers treat that as an intent sent elsewhere.
            try { return Class.forName(i.getComponent().getClassName()); } catch (ClassNotFoundException e) { return null; }
        }

        void startService(Intent intent) {
            Class<?> c = classOf(intent);
            // Anything that is not a service class here is only recorded as sent.
            if (c == null || !Service.class.isAssignableFrom(c)) { sentIntents.add(intent.toString()); return; }
            ServiceController<? extends Service> sc = services.get(c);
            if (sc == null) {
                @SuppressWarnings("unchecked") Class<? extends Service> sClass = (Class<? extends Service>) c;
                // The service is created only on its first start and kept for later ones.
                sc = Robolectric.buildService(sClass, intent).create();
                services.put(c, sc);
            }
            // The latest intent is what onStartCommand sees; start ids run 1, 2, 3 across all
            // services.
            sc.withIntent(intent).startCommand(0, ++startId);
        }

        /** Runs one typed command and returns what the screen shows after it. */
        public String command(String line) {
            // Splits into at most three words, so the last keeps its spaces: "type txtnewchname
            // Sports news" types "Sports news".
            String[] w = line.trim().split("\\s+", 3);
            String cmd = w[0].toLowerCase();
            switch (cmd) {
                case "tap": case "longtap": {
                    if (w.length < 2) return "usage: " + cmd + " NAME [ITEM]";
                    boolean lng = cmd.equals("longtap");
                    // With an item index, an adapter view gets that position clicked and any other
                    // ViewGroup gets that child clicked.
                    Integer item = w.length > 2 ? Integer.valueOf(w[2].trim()) : null;
                    onMain(() -> {
                        View v = find(w[1]);
                        // The view lookup runs on the main thread because views belong to it.
                        if (v == null) { out.append("no view named ").append(w[1]).append('\n'); return; }
                        if (!v.isEnabled()) { out.append(w[1]).append(" is disabled\n"); return; }
                        if (item != null && v instanceof AdapterView) {
                            AdapterView<?> av = (AdapterView<?>) v;
                            // A long tap calls the item long-click listener directly with a null
                            // view, for example onItemLongClick(av, null, 0, 0) for item 0.
                            // Without such a listener it falls back to a plain item click.
                            if (lng && av.getOnItemLongClickListener() != null) av.getOnItemLongClickListener().onItemLongClick(av, null, item, item);
                            else av.performItemClick(null, item, item);
                        } else if (item != null && v instanceof ViewGroup) {
                            View c = ((ViewGroup) v).getChildAt(item);
                            if (c == null) out.append("no item ").append(item).append(" in ").append(w[1]).append('\n');
                            else if (lng) c.performLongClick(); else c.performClick();
                        } else if (lng) v.performLongClick();
                        else v.performClick();
                    }, 1000);
                    break;
                }
                case "type": {
                    if (w.length < 2) return "usage: type NAME TEXT";
                    onMain(() -> {
                        View v = find(w[1]);
                        // A missing view fails the first two tests and ends in the "no text field"
                        // message. A SeekBar takes the text as its progress, 0 when none is given.
                        if (v != null && !v.isEnabled()) out.append(w[1]).append(" is disabled\n");
                        else if (v instanceof TextView) ((TextView) v).setText(w.length > 2 ? w[2] : "");
                        else if (v instanceof android.widget.SeekBar) ((android.widget.SeekBar) v).setProgress(Integer.parseInt(w.length > 2 ? w[2].trim() : "0"));
                        else out.append("no text field named ").append(w[1]).append('\n');
                    }, 1000);
                    break;
                }
                case "key": {
                    // An unknown key name returns the key list without touching the app.
                    int code = keyCode(w.length > 1 ? w[1] : "");
                    if (code < 0) return "keys: back, menu, volup, voldown";
                    onMain(() -> {
                        Activity a = current();
                        if (a == null) return;
                        Dialog d = ShadowDialog.getLatestDialog();
                        // Back with a dialog showing goes to the dialog, as on a device. Other
                        // keys, and Back with no dialog, go to the activity as a down and an up
                        // event.
                        if (code == KeyEvent.KEYCODE_BACK && d != null && d.isShowing()) { d.onBackPressed(); return; }
                        // Through the window as a device does, so an unhandled Back (tracked from down to up) finishes the activity.
                        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    }, 1000);
                    break;
                }
                case "button": {
                    String b = w.length > 1 ? w[1].toLowerCase() : "positive";
                    // Matches by prefix: "neg" picks negative, "neu" or "can" picks neutral, and
                    // anything else picks positive, which is also the default. "button cancel"
                    // clicks BUTTON_NEUTRAL.
                    int which = b.startsWith("neg") ? AlertDialog.BUTTON_NEGATIVE : b.startsWith("neu") || b.startsWith("can") ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_POSITIVE;
                    onMain(() -> {
                        Dialog d = ShadowDialog.getLatestDialog();
                        if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getButton(which) != null) ((AlertDialog) d).getButton(which).performClick();
                        else out.append("no dialog button ").append(b).append('\n');
                    }, 1000);
                    break;
                }
                case "item": {
                    // The item number defaults to 0.
                    int n = w.length > 1 ? Integer.parseInt(w[1]) : 0;
                    onMain(() -> chooseItem(n), 1000);
                    break;
                }
                case "say": {
                    // the speech recognizer hears the words (alternatives split by |), as from the microphone
                    android.os.Bundle b = new android.os.Bundle();
                    ArrayList<String> heard = new ArrayList<>();
                    // substring(3) drops "say". "say tune 206 | tune two" gives the results "tune
                    // 206" and "tune two", in that order.
                    for (String h : line.trim().substring(3).split("\\|")) heard.add(h.trim());
                    b.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, heard);
                    onMain(() -> {
                        // Only the latest recognizer hears the words; if it is gone or destroyed,
                        // the report says nothing is listening.
                        android.speech.SpeechRecognizer r = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer();
                        if (r == null || shadowOf(r).isDestroyed()) out.append("no voice control is listening\n");
                        else shadowOf(r).triggerOnResults(b);
                    }, 2000);
                    break;
                }
                // Waits 1000 ms when no time is given.
                case "wait": pass(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
                case "shot": {
                    // The file is written relative to the working directory, as screen.png when no
                    // name is given.
                    String file = w.length > 1 ? w[1] : "screen.png";
                    onMain(() -> shot(file), 3000);
                    break;
                }
                case "action": {
                    // substring(7) drops "action" and the space after it, so "action Stop" looks
                    // for Stop. Titles match without regard to case, and only the first match on
                    // any notification is sent.
                    String t = w.length > 1 ? line.trim().substring(7).trim() : "";
                    onMain(() -> {
                        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                        for (Notification n : shadowOf(nm).getAllNotifications())
                            if (n.actions != null) for (Notification.Action a : n.actions)
                                if (a.title.toString().equalsIgnoreCase(t)) { try { a.actionIntent.send(); } catch (Exception e) { throw new RuntimeException(e); } return; }
                        out.append("no notification action ").append(t).append('\n');
                    }, 1000);
                    break;
                }
                case "drag": {
                    // drag NAME DX DY (dip): a finger put on the view's centre and moved; 0 0 is a short touch
                    if (w.length < 3) return "usage: drag NAME DX DY";
                    // DY defaults to 0, and both values are scaled by the display density: at
                    // density 2, "drag NAME 50 0" moves 100 pixels.
                    String[] d = w[2].trim().split("\\s+");
                    float dens = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
                    float dx = Float.parseFloat(d[0]) * dens, dy = d.length > 1 ? Float.parseFloat(d[1]) * dens : 0;
                    float[] at = new float[2];
                    onMain(() -> {
                        View v = find(w[1]);
                        if (v == null) { out.append("no view named ").append(w[1]).append('\n'); return; }
                        int[] loc = new int[2];
                        v.getLocationInWindow(loc);
                        // The centre is in window coordinates and is kept in at, because the later
                        // up event is posted separately.
                        at[0] = loc[0] + v.getWidth() / 2f; at[1] = loc[1] + v.getHeight() / 2f;
                        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
                        // A moving drag sends down and move now, then the up at the end point
                        // after 300 ms have passed, so the finger stays down meanwhile. "0 0" is
                        // down and up at once.
                        if (dx != 0 || dy != 0) touch(MotionEvent.ACTION_MOVE, at[0] + dx, at[1] + dy);
                        else touch(MotionEvent.ACTION_UP, at[0], at[1]);
                    }, 1000);
                    if (dx != 0 || dy != 0) { pass(300); onMain(() -> touch(MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy), 1000); }
                    break;
                }
                // quit skips the final report because nothing is left to show.
                case "quit": quit(); return "bye";
                default: return "commands: tap NAME [ITEM], longtap NAME [ITEM], type NAME TEXT, key back|menu|volup|voldown, button positive|negative|neutral, item N, action TITLE (a notification's), say WORDS [| WORDS] (voice control), drag NAME DX DY, wait MS, shot FILE.png, quit";
            }
            // Every command that ran ends with 300 ms of passing time and the report.
            return settle(300);
        }

        void touch(int action, float x, float y) {
            // Down time and event time are both now. The event goes through the decor view, so it
            // is hit-tested like a real touch, and is recycled afterwards.
            long t = android.os.SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            current().getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }

        /**
         * Returns -1 for unknown names, which command treats as a usage error.
         */
        int keyCode(String k) {
            switch (k.toLowerCase()) {
                case "back": return KeyEvent.KEYCODE_BACK;
                case "menu": return KeyEvent.KEYCODE_MENU;
                case "volup": return KeyEvent.KEYCODE_VOLUME_UP;
                case "voldown": return KeyEvent.KEYCODE_VOLUME_DOWN;
                default: return -1;
            }
        }

        public void quit() {
            // Dismisses at most five open dialogs, letting 200 ms pass after each so dismissal
            // work runs; the limit ends the loop even if a dialog keeps reopening.
            for (int k = 0; k < 5 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); k++) {
                onMain(() -> ShadowDialog.getLatestDialog().dismiss(), 1000);
                pass(200);
            }
            // Finishes and destroys activities from the top down, then destroys services. ended
            // stops the session loop.
            for (int k = activities.size() - 1; k >= 0; k--) {
                ActivityController<? extends Activity> ac = activities.get(k);
                onMain(() -> { ac.get().finish(); ac.pause().stop().destroy(); }, 2000);
            }
            activities.clear();
            for (ServiceController<? extends Service> sc : services.values()) onMain(sc::destroy, 1000);
            services.clear();
            ended = true;
        }

        /** A view by its layout name: the module's field _name, else the view named so by the layout. */
        View find(String name) {
            // Names are lowercased, and the open dialog is searched first, so its views win over
            // activity views with the same name.
            String n = name.toLowerCase();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) { View v = byName(d.getWindow().getDecorView(), n); if (v != null) return v; }
            Activity a = current();
            if (a == null) return null;
            try {
                Object wrapper = a;
                // Each dot-separated part reads the public field named with a leading underscore,
                // so "a.b" reads _a and then its _b. The result's getObject() gives the View. A
                // missing field or method falls through to the layout search.
                for (String part : n.split("\\.")) wrapper = wrapper.getClass().getField("_" + part).get(wrapper);
                if (wrapper != null) {
                    Object v = wrapper.getClass().getMethod("getObject").invoke(wrapper);
                    if (v instanceof View) return (View) v;
                }
            } catch (ReflectiveOperationException ignored) { }
            View v = byName(a.getWindow().getDecorView(), n);
            // Layout names are matched against content descriptions; only if none matches is a
            // String tag tried.
            return v != null ? v : byName(a.getWindow().getDecorView(), "tag:" + n);
        }

        /** The view named n by its layout, or with "tag:" before n the view whose tag is n (views made in code). */
        View byName(View v, String n) {
            // In tag mode only String tags count, prefixed with "tag:" to compare with n;
            // otherwise the content description is used. Both compare without regard to case, and
            // the search is depth-first with parents before children, so the first match wins.
            CharSequence id = n.startsWith("tag:") ? (v.getTag() instanceof String ? "tag:" + v.getTag() : null) : v.getContentDescription();
            if (id != null && n.contentEquals(id.toString().toLowerCase())) return v;
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View r = byName(((ViewGroup) v).getChildAt(k), n);
                if (r != null) return r;
            }
            return null;
        }

        void chooseItem(int n) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) {
                ListView lv = ((AlertDialog) d).getListView();
                // Clicks position n with its adapter id. The view passed is the child at n's
                // offset from the first visible row: with row 0 on top, "item 3" passes child 3.
                lv.performItemClick(lv.getChildAt(n - lv.getFirstVisiblePosition()), n, lv.getItemIdAtPosition(n));
                return;
            }
            // Without a list dialog, the latest popup's clickable visible views are numbered in
            // depth-first order, the same numbering that report prints.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (p != null && p.isShowing()) {
                ArrayList<View> items = new ArrayList<>();
                clickables(p.getContentView(), items);
                if (n < items.size()) { items.get(n).performClick(); return; }
            }
            // Reached when there is no dialog list, no popup, or n is past the last item.
            out.append("no list or popup item ").append(n).append('\n');
        }

        void clickables(View v, ArrayList<View> into) {
            // A clickable visible view counts as one item and its children are not searched, so a
            // clickable row holding several labels is a single entry.
            if (v.isClickable() && v.getVisibility() == View.VISIBLE) { into.add(v); return; }
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) clickables(((ViewGroup) v).getChildAt(k), into);
        }

        void shot(String file) {
            Activity a = current();
            if (a == null) return;
            View root = a.getWindow().getDecorView();
            // At least 1 by 1, because a view not yet laid out reports zero size, which
            // createBitmap rejects.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            root.draw(c);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                View dv = d.getWindow().getDecorView();
                // Draws the dialog centred over the activity: a 1080 by 1920 screen and an 800 by
                // 600 dialog give an offset of 140, 660.
                c.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
                dv.draw(c);
            }
            try (FileOutputStream fo = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
                out.append("saved ").append(file).append('\n');
            } catch (java.io.IOException e) { out.append("error: ").append(e).append('\n'); }
        }

        /** What the screen shows: the activity, its visible panels, the open dialog or popup, new toasts and notifications. */
        public String report() {
            // Builds the report on the main thread with up to ten seconds. Panels are public
            // fields whose value's class is named PanelWrapper and whose view is shown, printed
            // without the underscore, so _panellistorg prints as panellistorg. A field that fails
            // to read is skipped.
            onMain(() -> {
                Activity a = current();
                if (a == null) { out.append("(the app has ended)\n"); return; }
                out.append("[").append(a.getClass().getSimpleName()).append("] panels:");
                for (Field f : a.getClass().getFields()) {
                    try {
                        Object w = f.get(a);
                        if (w == null || !w.getClass().getSimpleName().equals("PanelWrapper")) continue;
                        Object v = w.getClass().getMethod("getObject").invoke(w);
                        if (v instanceof View && ((View) v).isShown()) out.append(' ').append(f.getName().replaceFirst("^_", ""));
                    } catch (ReflectiveOperationException | RuntimeException ignored) { }
                }
                out.append('\n');
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) {
                    out.append("dialog:");
                    if (d instanceof AlertDialog) {
                        org.robolectric.shadows.ShadowAlertDialog s = shadowOf((AlertDialog) d);
                        if (s.getTitle() != null) out.append(" title=\"").append(s.getTitle()).append('"');
                        if (s.getMessage() != null) out.append(" message=\"").append(s.getMessage()).append('"');
                        CharSequence[] items = null;
                        // getItems is guarded because it can throw for a dialog built without an
                        // item list.
                        try { items = s.getItems(); } catch (RuntimeException ignored) { }
                        if (items != null) for (int k = 0; k < items.length; k++) out.append(" item").append(k).append("=\"").append(items[k]).append('"');
                        // Lists buttons in positive, neutral, negative order, and only those
                        // visible with text, so a dialog with OK and Cancel adds " [OK] [Cancel]".
                        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                            android.widget.Button b = ((AlertDialog) d).getButton(which);
                            if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) out.append(" [").append(b.getText()).append(']');
                        }
                    }
                    out.append('\n');
                }
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (p != null && p.isShowing()) {
                    ArrayList<View> items = new ArrayList<>();
                    clickables(p.getContentView(), items);
                    out.append("popup:");
                    // Popup items are numbered as chooseItem numbers them, so "item 2" picks the
                    // one printed as item2.
                    for (int k = 0; k < items.size(); k++) out.append(" item").append(k).append("=\"").append(textOf(items.get(k))).append('"');
                    out.append('\n');
                }
                java.util.List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
                // Prints only toasts shown since the last report, moving toastsSeen past them.
                for (; toastsSeen < toasts.size(); toastsSeen++) out.append("toast: ").append(textOfToast(toasts.get(toastsSeen))).append('\n');
                NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                // Unlike toasts, posted notifications are listed in every report for as long as
                // they stay posted.
                for (Notification n : shadowOf(nm).getAllNotifications())
                    out.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(actionsOf(n)).append('\n');
            }, 10000);
            // Sent intents are added after the main-thread part. out is then emptied so the next
            // report starts fresh, and the trimmed text is returned.
            for (String s : sentIntents) out.append("intent sent: ").append(s).append('\n');
            sentIntents.clear();
            String r = out.toString();
            out.setLength(0);
            return r.trim();
        }

        String actionsOf(Notification n) {
            StringBuilder sb = new StringBuilder();
            // Each action title in brackets, the same titles the action command matches.
            if (n.actions != null) for (Notification.Action a : n.actions) sb.append(" [").append(a.title).append(']');
            return sb.toString();
        }

        String textOfToast(Toast t) {
            View v = t.getView();
            if (v != null) return textOf(v);
            // A toast without a custom view has its text read from the shadow's private field
            // "text"; an empty string is returned if that field is missing.
            try { Object sh = org.robolectric.shadow.api.Shadow.extract(t); Field f = sh.getClass().getDeclaredField("text"); f.setAccessible(true); return String.valueOf(f.get(sh)); }
            catch (ReflectiveOperationException e) { return ""; }
        }

        String textOf(View v) {
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            StringBuilder sb = new StringBuilder();
            // Joins the texts of nested TextViews depth-first with no separator, so labels "A" and
            // "B" give "AB".
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) sb.append(textOf(((ViewGroup) v).getChildAt(k)));
            return sb.toString();
        }
    }
}
