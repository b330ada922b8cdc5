// Stand-in for the B4A runtime's Common keywords (dialogs, toasts, module calls, intents), written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Holds only the keywords that this app calls; B4A's Common has many more, such as its math
 * keywords, which are missing here.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Bit Bit = new Bit();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    private static ProgressDialog progress;

    public static void Log(String message) {
        BA.LogInfo(message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    public static double Round2(double value, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(value * f) / f;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static android.util.DisplayMetrics metrics() {
        return BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int DipToCurrent(int length) {
        return (int) (metrics().density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Runs the main-looper messages that are due now, so that the UI and posted events proceed. */
    public static void DoEvents() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int[] left = {1000};
            Msgbox.loop(() -> left[0]-- <= 0, true);
        }
    }

    private static Activity activityOf(BA ba) {
        BA a = ba.getActivityBA();
        return a == null ? null : a.activity;
    }

    private static AlertDialog.Builder builder(String title, BA ba) {
        Activity act = activityOf(ba);
        if (act == null || act.isFinishing()) return null;
        AlertDialog.Builder b = new AlertDialog.Builder(act);
        if (title != null && title.length() > 0) b.setTitle(title);
        return b;
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Modal: returns DialogResponse.POSITIVE, NEGATIVE or CANCEL (also when the dialog is cancelled). */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon,
            BA ba) {
        AlertDialog.Builder b = builder(title, ba);
        if (b == null) return DialogResponse.CANCEL;
        int[] result = {DialogResponse.CANCEL};
        boolean[] done = {false};
        android.content.DialogInterface.OnClickListener l = (d, which) -> {
            result[0] = which;
            done[0] = true;
        };
        b.setMessage(message);
        if (positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null) b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
        Msgbox.showModal(b.create(), () -> done[0]);
        return result[0];
    }

    private static CharSequence[] items(List list) {
        CharSequence[] a = new CharSequence[list.getSize()];
        for (int i = 0; i < a.length; i++) a[i] = BA.ObjectToString(list.Get(i));
        return a;
    }

    /** Modal: returns the index of the chosen item, or DialogResponse.CANCEL. */
    public static int InputList(List list, String title, int checkedItem, BA ba) {
        AlertDialog.Builder b = builder(title, ba);
        if (b == null) return DialogResponse.CANCEL;
        int[] result = {DialogResponse.CANCEL};
        boolean[] done = {false};
        android.content.DialogInterface.OnClickListener l = (d, which) -> {
            result[0] = which;
            done[0] = true;
        };
        if (checkedItem >= 0) b.setSingleChoiceItems(items(list), checkedItem, l);
        else b.setItems(items(list), l);
        Msgbox.showModal(b.create(), () -> done[0]);
        return result[0];
    }

    /** Modal: returns a List of the indices the user checked (empty when cancelled). */
    public static List InputMultiList(List list, String title, BA ba) {
        List result = new List();
        result.Initialize();
        AlertDialog.Builder b = builder(title, ba);
        if (b == null) return result;
        CharSequence[] items = items(list);
        boolean[] checked = new boolean[items.length];
        boolean[] ok = {false};
        b.setMultiChoiceItems(items, checked, (d, which, isChecked) -> checked[which] = isChecked);
        b.setPositiveButton("OK", (d, which) -> ok[0] = true);
        Msgbox.showModal(b.create(), () -> ok[0]);
        if (ok[0]) {
            for (int i = 0; i < checked.length; i++) if (checked[i]) result.Add(i);
        }
        return result;
    }

    public static void ProgressDialogShow(BA ba, String text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, String text, boolean cancelable) {
        ProgressDialogHide();
        Activity act = activityOf(ba);
        if (act == null || act.isFinishing()) return;
        progress = new ProgressDialog(act);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) {
            if (progress.isShowing()) progress.dismiss();
            progress = null;
        }
    }

    // ---- modules: a component is a module Class, its name ("" = the caller's own module), or an instance

    private static Class<?> moduleClass(BA ba, Object component) throws ClassNotFoundException {
        if (component instanceof Class) return (Class<?>) component;
        if (component instanceof String) {
            String s = (String) component;
            return Class.forName(s.length() == 0 ? ba.className : ba.packageName + "." + s.toLowerCase(BA.cul));
        }
        return component.getClass();
    }

    /** The BA through which the component's subs are raised (null while the module has not started). */
    private static BA targetBA(BA ba, Object component) {
        if (component instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) component).ba;
        try {
            return (BA) moduleClass(ba, component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Not a module: " + component, e);
        }
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA t = targetBA(ba, component);
        return t == null || t.isActivityPaused();
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA t = targetBA(ba, component);
        return t != null && t.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(ba, component, sub, arg);
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        BA t = targetBA(ba, component);
        Object r = t == null ? null : t.raiseEvent2(null, false, sub, false, args);
        return r == null ? "" : r;
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    /**
     * Posts the call to the main looper. A paused activity or a service that does not run is started first,
     * and the call waits (checked every 10 ms, for up to 10 s) until the module runs.
     */
    private static void callSubDelayed(BA ba, Object component, String sub, Object... args) {
        BA.handler.post(new Runnable() {
            int tries;

            @Override
            public void run() {
                BA t = targetBA(ba, component);
                if (t != null && !t.isActivityPaused()) {
                    t.raiseEvent2(null, true, sub, false, args);
                    return;
                }
                if (tries++ == 0 && !(component instanceof B4AClass.ImplB4AClass)) {
                    try {
                        Class<?> c = moduleClass(ba, component);
                        if (Activity.class.isAssignableFrom(c)) StartActivity(ba, c);
                        else if (Service.class.isAssignableFrom(c)) StartService(ba, c);
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (tries < 1000) BA.handler.postDelayed(this, 10);
                else BA.LogError("CallSubDelayed: " + component + " did not start; " + sub + " not called.");
            }
        });
    }

    private static Context contextOf(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    private static Intent componentIntent(BA ba, Object component) {
        try {
            return new Intent(contextOf(ba), moduleClass(ba, component));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** component: an Intent, an activity module Class or instance, or a module name. */
    public static void StartActivity(BA ba, Object component) {
        Context ctx = contextOf(ba);
        Intent i = component instanceof Intent ? (Intent) component : componentIntent(ba, component);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object component) {
        contextOf(ba).startService(componentIntent(ba, component));
    }

    public static void StopService(BA ba, Object component) {
        contextOf(ba).stopService(componentIntent(ba, component));
    }

    /** The alarm's PendingIntent: a broadcast to the service's <name>_BR receiver when it has one, else the service. */
    private static PendingIntent schedule(BA ba, Object component) {
        Context ctx = contextOf(ba);
        Intent i = componentIntent(ba, component);
        // Mutable, so that the alarm's fill-in (EXTRA_ALARM_COUNT, FLAG_FROM_BACKGROUND) reaches the start intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        String name = i.getComponent().getClassName();
        try {
            i.setClass(ctx, Class.forName(name + "$" + name.substring(name.lastIndexOf('.') + 1) + "_BR"));
            return PendingIntent.getBroadcast(ctx, 1, i, flags);
        } catch (ClassNotFoundException e) {
            return PendingIntent.getService(ctx, 1, i, flags);
        }
    }

    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        AlarmManager am = (AlarmManager) contextOf(ba).getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, schedule(ba, service));
    }

    public static void CancelScheduledService(BA ba, Object service) {
        AlarmManager am = (AlarmManager) contextOf(ba).getSystemService(Context.ALARM_SERVICE);
        am.cancel(schedule(ba, service));
    }

    /** Ends the process, as B4A's ExitApplication does (under Robolectric the kill is only recorded). */
    public static void ExitApplication() {
        BA.LogInfo("ExitApplication");
        Process.killProcess(Process.myPid());
    }
}
