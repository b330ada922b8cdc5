// Stand-in for B4A's Button, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button createView(Context c) {
        return new Button(c);
    }

    /** A coloured button keeps only a small padding, as the theme's padding belongs to its own background. */
    @Override
    public void setColor(int color) {
        super.setColor(color);
        int p = (int) (3 * view.getResources().getDisplayMetrics().density);
        view.setPadding(p, p, p, p);
    }
}
