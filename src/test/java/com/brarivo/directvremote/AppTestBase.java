package com.brarivo.directvremote;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import receiver.Receiver;

/** Runs the app through the start (Launcher.Host) against receiver stand-ins on this machine. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public abstract class AppTestBase {
    /** Two loopback addresses for receiver stand-ins (-Dtest.receiver moves them, e.g. for parallel runs). */
    protected static final String RECEIVER_A = System.getProperty("test.receiver", "127.0.0.1");
    protected static final String RECEIVER_B = RECEIVER_A.substring(0, RECEIVER_A.lastIndexOf('.') + 1) + (Integer.parseInt(RECEIVER_A.substring(RECEIVER_A.lastIndexOf('.') + 1)) + 1);
    protected Launcher.Host host;
    protected final ArrayList<HttpServer> receivers = new ArrayList<>();

    /**
     * Each server is recorded so that stop() shuts it down. A failure to bind is rethrown
     * unchecked.
     */
    protected HttpServer receiver(String address) {
        HttpServer s;
        try { s = Receiver.start(address, null); } catch (java.io.IOException e) { throw new RuntimeException(e); }
        receivers.add(s);
        return s;
    }

    protected String start() {
        // The list is cleared so marks count from 0 for this app run.
        Receiver.REQUESTS.clear();
        host = new Launcher.Host();
        return host.start();
    }

    /** Starts the app as a new process would: its process globals are set up again (the app's files stay). */
    protected String startProcess() {
        // These three resets make main and common run their first-start setup again.
        try { java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun"); f.setAccessible(true); f.set(null, false); }
        catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        main.isFirst = true;
        common._listsloaded = false;
        return start();
    }

    /** Starts the app with a receiver stand-in on RECEIVER_A added through setup (or, kept from an earlier test, selected); returns the stand-in. */
    protected HttpServer startWithReceiver() {
        HttpServer stb = receiver(RECEIVER_A);
        String s = start();
        // Polls for up to 10 s (20 × 500 ms) until setup shows or a receiver is already known.
        for (int i = 0; i < 20 && !s.contains("panelsetup") && common._receivers.getSize() == 0; i++) s = run("wait 500");
        if (common._receivers.getSize() > 0) { // kept by an earlier test in this process: select it again
            run("tap lbl_control", "item 0", "wait 2000");
            return stb;
        }
        s = run("tap btn_manual", "type txtaddip " + RECEIVER_A, "tap btnmanualadd");
        // Waits up to 15 s for the manual panel to close.
        for (int i = 0; i < 30 && s.contains("panelmanual"); i++) s = run("wait 500");
        s = run("key back");
        // Waits up to 5 s for the tips dialog, then confirms it.
        for (int i = 0; i < 10 && !s.contains("Tips!"); i++) s = run("wait 500");
        run("button positive", "wait 2000");
        return stb;
    }

    /** Types the commands one per line; returns what the screen showed after the last. */
    protected String run(String... commands) {
        String out = "";
        // Only the screen after the last command is kept.
        for (String c : commands) out = host.command(c);
        return out;
    }

    protected java.util.List<String> requests() {
        // A copy is taken while holding the list's monitor, so callers never iterate the live
        // list.
        synchronized (Receiver.REQUESTS) { return new ArrayList<>(Receiver.REQUESTS); }
    }

    static final String KEY = " GET /remote/processKey?key=";

    /** The keys that reached the receiver since the mark, waiting at most 15 s after the commands for count of them. */
    protected java.util.List<String> keysAfter(int mark, int count, String... commands) {
        run(commands);
        // Polls for up to 15 s (30 × 500 ms).
        for (int i = 0; i < 30 && keysSince(mark).size() < count; i++) run("wait 500");
        return keysSince(mark);
    }

    java.util.List<String> keysSince(int mark) {
        // Works on a fresh copy. Lines without KEY are dropped, and a line ending "GET
        // /remote/processKey?key=X" becomes "X".
        java.util.List<String> r = requests().subList(mark, requests().size());
        r.removeIf(l -> !l.contains(KEY));
        r.replaceAll(l -> l.substring(l.indexOf(KEY) + KEY.length()));
        return r;
    }

    @After
    public void stop() {
        // host is null when the test never started the app.
        if (host != null) host.quit();
        for (HttpServer s : receivers) Receiver.stop(s);
    }
}
