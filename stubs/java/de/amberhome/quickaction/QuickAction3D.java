// Stand-in for the QuickAction library's QuickAction3D (a QuickAction with a layout orientation), written from this app's callers.
package de.amberhome.quickaction;

import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;

public class QuickAction3D extends QuickAction {
    /** orientation: 1 lists the items vertically, 0 horizontally. */
    public void Initialize(BA ba, String eventName, int orientation) {
        Initialize(ba, eventName);
        this.orientation = orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
    }
}
