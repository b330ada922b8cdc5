// Stand-in for B4A's Activity object (the activity's BALayout content view), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    /** Binds to the BALayout that the activity of ba has set as its content view. */
    public void reinitializeForShell(BA ba, String name) {
        this.ba = ba;
        this.eventName = name.toLowerCase(BA.cul);
        ViewGroup content = ba.activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof BALayout)
            view = (BALayout) content.getChildAt(0);
    }

    private Activity activity() {
        return ba != null && ba.activity != null ? ba.activity : (Activity) view.getContext();
    }

    public void AddView(View v, int left, int top, int width, int height) {
        view.addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        view.removeAllViews();
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, view);
    }

    public void CloseMenu() {
        activity().closeOptionsMenu();
    }

    public void Finish() {
        activity().finish();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper i = new IntentWrapper();
        i.setObject(activity().getIntent());
        return i;
    }
}
