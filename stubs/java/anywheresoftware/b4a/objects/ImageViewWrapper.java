// Stand-in for B4A's ImageView, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context c) {
        return new ImageView(c);
    }
}
