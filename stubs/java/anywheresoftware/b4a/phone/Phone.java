// Stand-in for B4A's Phone library object, written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import anywheresoftware.b4a.BA;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /** orientation: 0 landscape, 1 portrait, -1 unspecified (the ActivityInfo values). */
    public static void SetScreenOrientation(BA ba, int orientation) {
        ba.activity.setRequestedOrientation(orientation);
    }

    /** Vibrates the device for ms milliseconds. */
    public static void Vibrate(BA ba, long ms) {
        ((Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
    }

    /** Hides the soft keyboard from the given activity's window. */
    public static void HideKeyboard(ActivityWrapper activity) {
        android.view.View v = activity.getObject();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static class PhoneIntents {
        /** An intent that opens url in the browser. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
