// Stand-in for the B4A runtime's BA (event dispatch by sub name), written from this app's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public final Context context;
    public Activity activity;
    public Service service;
    public final BALayout vg;
    public final String packageName;
    public final String className;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private final BA parent;
    private boolean paused = true;
    private Exception lastException;

    /** Process BA (processBA null) or activity BA (sharing the subs and pause state of processBA). */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        applicationContext = context.getApplicationContext();
        if (context instanceof Activity) activity = (Activity) context;
        this.vg = vg;
        this.parent = processBA;
        this.packageName = packageName;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    /** BA of a class-module instance: subs are instance methods of classInstance. */
    public BA(BA parent, Object classInstance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.parent = parent;
        this.packageName = className.substring(0, className.lastIndexOf('.'));
        this.className = className;
        this.eventsTarget = classInstance;
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    private HashMap<String, Method> subs() {
        if (htSubs == null && parent != null && eventsTarget == null) return parent.subs();
        return htSubs;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> s = subs();
        return s != null && s.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        if (parent != null && eventsTarget == null) parent.setActivityPaused(value);
        else paused = value;
    }

    public boolean isActivityPaused() {
        return parent != null ? parent.isActivityPaused() : paused;
    }

    /** The BA of the activity that is current for this process, if any. */
    public BA getActivityBA() {
        if (activity != null) return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (!allowDuringPause && isActivityPaused()) return null;
        String sub = event.toLowerCase(cul);
        Object prev = senderHolder.get();
        try {
            if (eventsTarget instanceof SubDelegator) {
                senderHolder.set(sender);
                Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            HashMap<String, Method> s = subs();
            Method m = s == null ? null : s.get(sub);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + sub + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget != null ? eventsTarget : activity;
            return m.invoke(target, coerce(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    private static Object[] coerce(Class<?>[] types, Object[] params) {
        Object[] a = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (t == String.class) a[i] = v == null || v instanceof String ? v : ObjectToString(v);
            else if (!t.isPrimitive()) a[i] = v;
            else if (t == boolean.class) a[i] = v != null && ObjectToBoolean(v);
            else if (t == char.class) a[i] = v == null ? '\0' : v instanceof Character ? v : ObjectToString(v).charAt(0);
            else if (t == long.class) a[i] = v == null ? 0L : ObjectToLongNumber(v);
            else {
                double d = v == null ? 0 : ObjectToNumber(v);
                a[i] = t == int.class ? (Object) (int) d : t == double.class ? (Object) d : t == float.class
                        ? (Object) (float) d : t == short.class ? (Object) (short) d : (Object) (byte) d;
            }
        }
        return a;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (e != null) Log.w("B4A", e.toString());
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * Only logs here. The B4A runtime passes the result on to the listener that started the
     * activity for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // No module of this app starts an activity for a result, so there is no listener to tell.
        LogInfo("onActivityResult (" + requestCode + ", " + resultCode + ")");
    }

    /**
     * Always false in this stub. The B4A runtime can answer true when the app runs in its
     * debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void LogError(String msg) {
        Log.e("B4A", msg);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        if (Double.isNaN(value) || Double.isInfinite(value)) return Double.toString(value);
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Float) return NumberToString(Double.parseDouble(o.toString()));
        if (o instanceof Double) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number && !(o instanceof Double || o instanceof Float)) return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) ObjectToNumber(o);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return "true".equalsIgnoreCase(String.valueOf(o).trim());
    }

    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) c).doubleValue()) return i;
            } else if (value instanceof Number || c instanceof Number) {
                try {
                    if (ObjectToNumber(value) == ObjectToNumber(c)) return i;
                } catch (NumberFormatException ignored) {
                }
            } else if (ObjectToString(value).equals(ObjectToString(c))) {
                return i;
            }
        }
        return -1;
    }
}
