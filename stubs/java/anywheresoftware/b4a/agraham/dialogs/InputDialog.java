// Stand-in for the Dialogs library's InputDialog: a modal AlertDialog with one text field, written from this app's callers.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    private String input = "";
    private String hint = "";

    public String getInput() {
        return input;
    }

    public void setInput(String s) {
        input = s;
    }

    public void setHint(String s) {
        hint = s;
    }

    /**
     * Shows the dialog and waits (Msgbox's nested main-looper loop) until a button is chosen.
     * Returns DialogResponse.POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3, also for Back).
     */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        EditText edit = new EditText(ba.activity);
        edit.setText(input);
        edit.setHint(hint);
        edit.setSingleLine(true);
        edit.setContentDescription("input");
        int[] result = {0};
        DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setView(edit)
                .setOnCancelListener(d -> result[0] = DialogInterface.BUTTON_NEUTRAL);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
        Msgbox.showModal(b.create(), () -> result[0] != 0);
        input = edit.getText().toString();
        return result[0] != 0 ? result[0] : DialogInterface.BUTTON_NEUTRAL;
    }
}
