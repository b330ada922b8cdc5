// Stand-in for B4A's CompoundButton (CheckBox), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    protected void wireEvents() {
        super.wireEvents();
        if (has("_checkedchange"))
            view.setOnCheckedChangeListener((b, checked) -> raise("_checkedchange", checked));
    }

    public boolean getChecked() {
        return view.isChecked();
    }

    public void setChecked(boolean b) {
        view.setChecked(b);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context c) {
            return new CheckBox(c);
        }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton createView(Context c) {
            return new ToggleButton(c);
        }
    }
}
