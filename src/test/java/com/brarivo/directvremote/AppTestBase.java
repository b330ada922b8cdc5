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
    protected Launcher.Host host;
    protected final ArrayList<HttpServer> receivers = new ArrayList<>();

    protected HttpServer receiver(String address) {
        HttpServer s;
        try { s = Receiver.start(address, null); } catch (java.io.IOException e) { throw new RuntimeException(e); }
        receivers.add(s);
        return s;
    }

    protected String start() {
        Receiver.REQUESTS.clear();
        host = new Launcher.Host();
        return host.start();
    }

    /** Types the commands one per line; returns what the screen showed after the last. */
    protected String run(String... commands) {
        String out = "";
        for (String c : commands) out = host.command(c);
        return out;
    }

    protected java.util.List<String> requests() {
        synchronized (Receiver.REQUESTS) { return new ArrayList<>(Receiver.REQUESTS); }
    }

    @After
    public void stop() {
        if (host != null) host.quit();
        for (HttpServer s : receivers) Receiver.stop(s);
    }
}
