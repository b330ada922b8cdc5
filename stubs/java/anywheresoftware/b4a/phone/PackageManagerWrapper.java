// Stand-in for B4A's PackageManager object, written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
    /** The launch intent of an installed package; fails when there is none. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        Intent i = BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launch intent throws here, while B4A's PackageManager returns an
        // Intent whose IsInitialized is False.
        if (i == null)
            throw new RuntimeException("Package not found: " + packageName);
        IntentWrapper w = new IntentWrapper();
        w.setObject(i);
        return w;
    }
}
