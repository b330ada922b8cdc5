// Stand-in for B4A's ScrollView (a vertical ScrollView holding one inner Panel), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    @Override
    protected ScrollView createView(Context c) {
        return new ScrollView(c);
    }

    /** height: the inner panel's height in px. */
    public void Initialize(BA ba, int height) {
        Initialize(ba, "");
        getPanel().setHeight(height);
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
        panel.Initialize(ba, "");
        view.addView(panel.getObject(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PanelWrapper getPanel() {
        if (panel.getObject() == null && view != null && view.getChildCount() > 0)
            panel.setObject((ViewGroup) view.getChildAt(0));
        return panel;
    }

    public int getScrollPosition() {
        return view.getScrollY();
    }

    public void setScrollPosition(int y) {
        view.scrollTo(0, y);
    }
}
