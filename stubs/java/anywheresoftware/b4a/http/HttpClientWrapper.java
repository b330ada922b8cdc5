// Stand-in for B4A's HttpClient: real HTTP with java.net off the main thread, events back on the main looper; written from this app's callers.
package anywheresoftware.b4a.http;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClientWrapper {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "http");
        t.setDaemon(true);
        return t;
    });
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Runs the request on a worker thread; raises ResponseSuccess or ResponseError on the main looper. */
    public void Execute(BA ba, HttpUriRequestWrapper request, int taskId) {
        POOL.execute(() -> {
            HttpResponeWrapper r;
            try {
                r = fetch(request);
            } catch (IOException e) {
                MAIN.post(() -> ba.raiseEvent(this, eventName + "_responseerror", null, e.toString(), -1, taskId));
                return;
            }
            if (r.status / 100 == 2)
                MAIN.post(() -> ba.raiseEvent(this, eventName + "_responsesuccess", r, taskId));
            else
                MAIN.post(() -> ba.raiseEvent(this, eventName + "_responseerror", r, r.reason(), r.status, taskId));
        });
    }

    /** Performs the request on the calling thread and reads the whole body. */
    public static HttpResponeWrapper fetch(HttpUriRequestWrapper request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
        c.setConnectTimeout(request.timeout);
        c.setReadTimeout(request.timeout);
        try {
            HttpResponeWrapper r = new HttpResponeWrapper();
            r.status = c.getResponseCode();
            r.message = c.getResponseMessage();
            InputStream in = r.status >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null)
                try (InputStream i = in) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = i.read(buf)) > 0;)
                        out.write(buf, 0, n);
                }
            r.body = out.toByteArray();
            return r;
        } finally {
            c.disconnect();
        }
    }

    /**
     * Builds GET requests only, with a timeout that is 30000 ms unless set; B4A's HttpUriRequest
     * also has POST, PUT, HEAD and DELETE initialisers and header setters, which this stub lacks.
     */
    public static class HttpUriRequestWrapper {
        String url;
        int timeout = 30000;

        public void InitializeGet(String url) {
            this.url = url;
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }
    }

    /**
     * Here fetch reads the whole body into memory before any event is raised; B4A's HttpResponse
     * also gives the body as a stream and exposes the headers, which this stub does not.
     */
    public static class HttpResponeWrapper {
        int status;
        String message;
        byte[] body;

        public int getStatusCode() {
            return status;
        }

        /** The error text: the body the server sent, else its status line. */
        public String reason() {
            String s = new String(body, StandardCharsets.UTF_8);
            return s.length() > 0 ? s : status + " " + (message == null ? "" : message);
        }

        public String GetString(String charset) throws IOException {
            return new String(body, charset);
        }

        /** Writes the body to out on a worker thread, then raises "<event>_streamfinish"(success, taskId). */
        public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean close, int taskId) {
            String ev = eventName.toLowerCase(BA.cul) + "_streamfinish";
            byte[] data = body;
            POOL.execute(() -> {
                Exception err = null;
                try {
                    out.write(data);
                    out.flush();
                    if (close)
                        out.close();
                } catch (IOException e) {
                    err = e;
                }
                Exception e = err;
                MAIN.post(() -> {
                    if (e != null)
                        ba.setLastException(e);
                    ba.raiseEvent(this, ev, e == null, taskId);
                });
            });
        }

        public void Release() {
            body = new byte[0];
        }
    }
}
