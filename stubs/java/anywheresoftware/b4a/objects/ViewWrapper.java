// Stand-in for B4A's view wrapper base (geometry, visibility, tag, events), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;
    protected BA ba;
    protected String eventName = "";

    public void setObject(T v) {
        view = v;
    }

    public T getObject() {
        return view;
    }

    public boolean IsInitialized() {
        return view != null;
    }

    /** The context views are created in: the BA's activity, else the application. */
    private static Context context(BA ba) {
        return ba.activity != null ? ba.activity : BA.applicationContext;
    }

    /** Creates the real view; each wrapper type overrides this. */
    protected T createView(Context c) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be initialized");
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        view = createView(context(ba));
        view.setId(++lastId);
        wireEvents();
    }

    /** Hooks the view's listeners to "<event>_click" etc. when the module has such subs. */
    protected void wireEvents() {
        if (eventName.length() == 0)
            return;
        if (has("_click"))
            view.setOnClickListener(v -> raise("_click"));
        if (has("_longclick"))
            view.setOnLongClickListener(v -> {
                raise("_longclick");
                return true;
            });
    }

    protected boolean has(String suffix) {
        return eventName.length() > 0 && ba.subExists(eventName + suffix);
    }

    protected Object raise(String suffix, Object... params) {
        return ba.raiseEvent(view, eventName + suffix, params);
    }

    /** The view's layout parameters; a view not yet added gets absolute-layout ones. */
    protected ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        return p != null ? p : new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : view.getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : view.getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        return p != null && p.width >= 0 ? p.width : view.getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        return p != null && p.height >= 0 ? p.height : view.getHeight();
    }

    public void setLeft(int v) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) p).left = v;
        else if (p instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) p).leftMargin = v;
        view.setLayoutParams(p);
    }

    public void setTop(int v) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) p).top = v;
        else if (p instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) p).topMargin = v;
        view.setLayoutParams(p);
    }

    public void setWidth(int v) {
        ViewGroup.LayoutParams p = lp();
        p.width = v;
        view.setLayoutParams(p);
    }

    public void setHeight(int v) {
        ViewGroup.LayoutParams p = lp();
        p.height = v;
        view.setLayoutParams(p);
    }

    public void SetLayout(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean b) {
        view.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void BringToFront() {
        view.bringToFront();
    }

    public boolean getEnabled() {
        return view.isEnabled();
    }

    public void setEnabled(boolean b) {
        view.setEnabled(b);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object o) {
        view.setTag(o);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public Drawable getBackground() {
        return view.getBackground();
    }

    public void setBackground(Drawable d) {
        view.setBackground(d);
    }

    public void Invalidate() {
        view.invalidate();
    }

    public void RequestFocus() {
        view.requestFocus();
    }
}
