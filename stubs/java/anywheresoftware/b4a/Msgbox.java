// Stand-in for the B4A runtime's Msgbox: modal dialogs that block the caller in a nested main-looper loop.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<>();
    private static Method next, recycle;

    /** Shows d and dispatches main-looper messages until done is true or d is no longer showing. */
    public static void showModal(Dialog d, BooleanSupplier done) {
        open.add(d);
        try {
            d.show();
            loop(() -> done.getAsBoolean() || !d.isShowing(), false);
        } finally {
            open.remove(d);
            if (d.isShowing()) d.dismiss();
        }
    }

    /** Dismisses the open modal dialogs (ending their loops), and the progress dialog when asked. */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open)) d.dismiss();
        if (includeProgress) anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
    }

    /** Dispatches messages of this thread's looper until stop is true (or, with untilIdle, no message is due). */
    public static void loop(BooleanSupplier stop, boolean untilIdle) {
        if (Looper.myLooper() == null) throw new IllegalStateException("A modal call needs a looper thread.");
        MessageQueue q = Looper.myQueue();
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            }
            while (!stop.getAsBoolean() && !(untilIdle && q.isIdle())) {
                Message m = (Message) next.invoke(q);
                if (m == null) return;
                m.getTarget().dispatchMessage(m);
                recycle.invoke(m);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
