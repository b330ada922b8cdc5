// Stand-in for B4A's ProgressBar, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(Context c) {
        return new ProgressBar(c);
    }
}
