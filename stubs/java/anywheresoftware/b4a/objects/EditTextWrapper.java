// Stand-in for B4A's EditText, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    @Override
    protected EditText createView(Context c) {
        EditText e = new EditText(c);
        e.setSingleLine(true);
        return e;
    }

    @Override
    protected void wireEvents() {
        super.wireEvents();
        if (has("_textchanged"))
            view.addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    raise("_textchanged", old, s.toString());
                }
            });
        if (has("_enterpressed"))
            view.setOnEditorActionListener((v, actionId, event) -> {
                raise("_enterpressed");
                return false;
            });
        if (has("_focuschanged"))
            view.setOnFocusChangeListener((v, hasFocus) -> raise("_focuschanged", hasFocus));
    }

    public void setHint(String hint) {
        view.setHint(hint);
    }

    public void setInputType(int type) {
        view.setInputType(type);
    }

    public void setWrap(boolean wrap) {
        view.setSingleLine(!wrap);
    }

    public void setForceDoneButton(boolean done) {
        view.setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }

    public int getSelectionStart() {
        return view.getSelectionStart();
    }

    public void setSelectionStart(int i) {
        view.setSelection(i);
    }
}
