// Stand-in for B4A's SeekBar, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar createView(Context c) {
        SeekBar s = new SeekBar(c);
        s.setMax(100);
        return s;
    }

    @Override
    protected void wireEvents() {
        if (has("_valuechanged"))
            view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
                    raise("_valuechanged", value, fromUser);
                }

                public void onStartTrackingTouch(SeekBar s) {
                }

                public void onStopTrackingTouch(SeekBar s) {
                }
            });
    }

    public int getValue() {
        return view.getProgress();
    }

    public void setValue(int v) {
        view.setProgress(v);
    }
}
