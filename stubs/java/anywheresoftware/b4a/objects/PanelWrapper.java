// Stand-in for B4A's Panel (an absolute-layout BALayout), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context c) {
        return new BALayout(c);
    }

    @Override
    protected void wireEvents() {
        super.wireEvents();
        if (has("_touch"))
            view.setOnTouchListener((v, e) -> {
                raise("_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }

    public void AddView(View v, int left, int top, int width, int height) {
        view.addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(view.getChildAt(index));
        return w;
    }

    public void RemoveAllViews() {
        view.removeAllViews();
    }

    public void RemoveViewAt(int index) {
        view.removeViewAt(index);
    }

    public void SetBackgroundImage(Bitmap b) {
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, view);
    }
}
