// Stand-in for B4A's ServiceHelper (per-service helper the generated services create), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide setup, run once by the first service; this runtime needs none. */
    public static void init() {
    }
}
