// Stand-in for the Reflection library object, written from this app's callers.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;
import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /** Routes touches of the Target view to sub(tag, action, x, y, event); its boolean result consumes them. */
    public void SetOnTouchListener(BA ba, String sub) {
        String name = sub.toLowerCase(BA.cul);
        ((View) Target).setOnTouchListener((v, e) -> {
            Object r = ba.raiseEvent(v, name, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
            return Boolean.TRUE.equals(r);
        });
    }
}
