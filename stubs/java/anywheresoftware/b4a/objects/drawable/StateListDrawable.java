// Stand-in for B4A's StateListDrawable, written from this app's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
    private android.graphics.drawable.StateListDrawable drawable;

    public void Initialize() {
        drawable = new android.graphics.drawable.StateListDrawable();
    }

    public void AddState2(int[] states, Drawable d) {
        drawable.addState(states, d);
    }

    public Drawable getObject() {
        return drawable;
    }
}
