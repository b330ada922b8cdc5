// Stand-in for the QuickAction library's ActionItem, written from this app's callers.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
    int id;
    String title;
    Drawable icon;
    boolean selected;

    public void Initialize(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public void setSelected(boolean b) {
        selected = b;
    }
}
