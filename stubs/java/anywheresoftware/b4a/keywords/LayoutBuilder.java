// Stand-in for the B4A runtime's LayoutBuilder: loads a layout file (assets/<name>.bal, JSON), binds its views and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** Set by the designer scripts (the rate at which their sizes follow the screen size). */
    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    private static ViewWrapper<?> newWrapper(String type) {
        switch (type) {
            case "Panel": return new PanelWrapper();
            case "Button": return new ButtonWrapper();
            case "Label": return new LabelWrapper();
            case "EditText": return new EditTextWrapper();
            case "ListView": return new ListViewWrapper();
            case "ScrollView": return new ScrollViewWrapper();
            case "HorizontalScrollView": return new HorizontalScrollViewWrapper();
            case "ProgressBar": return new ProgressBarWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "CheckBox": return new CompoundButtonWrapper.CheckBoxWrapper();
            case "ToggleButton": return new CompoundButtonWrapper.ToggleButtonWrapper();
            case "Spinner": return new SpinnerWrapper();
            case "SeekBar": return new SeekBarWrapper();
            default: throw new IllegalArgumentException("Unknown view type in layout: " + type);
        }
    }

    /** A size or position: dip number, "N%x" / "N%y" of the parent, or -1 = fill the parent from start. */
    private static int dim(JSONObject v, String key, int fill, int pw, int ph, float density, int missing) {
        Object o = v.opt(key);
        if (o == null) return missing;
        String s = String.valueOf(o).trim();
        if (s.endsWith("%x")) return (int) (Double.parseDouble(s.substring(0, s.length() - 2)) * pw / 100);
        if (s.endsWith("%y")) return (int) (Double.parseDouble(s.substring(0, s.length() - 2)) * ph / 100);
        double d = Double.parseDouble(s);
        return d == -1 ? fill : (int) (d * density);
    }

    private static int size(View parent, boolean width, int fallback) {
        int s = width ? parent.getWidth() : parent.getHeight();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        if (s <= 0 && lp != null) s = width ? lp.width : lp.height;
        return s > 0 ? s : fallback;
    }

    /** The field _name of the module that loads the layout (activity instance, class instance, or static). */
    private static Field field(BA ba, Object target, String name) {
        Class<?> c = target != null ? target.getClass() : null;
        try {
            if (c == null) c = Class.forName(ba.className);
            for (; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField("_" + name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
        } catch (ClassNotFoundException ignored) {
        }
        return null;
    }

    private static void bind(Field f, Object target, ViewWrapper<?> w) throws Exception {
        Object t = Modifier.isStatic(f.getModifiers()) ? null : target;
        if (f.getType().isInstance(w)) {
            f.set(t, w);
            return;
        }
        Object o = f.getType().getDeclaredConstructor().newInstance();
        View view = w.getObject();
        for (Method m : f.getType().getMethods()) {
            if (m.getName().equals("setObject") && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(view)) {
                m.invoke(o, view);
                f.set(t, o);
                return;
            }
        }
        throw new IllegalStateException("Layout view " + f.getName() + " does not fit the field's type " + f.getType());
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String file = name.toLowerCase(BA.cul);
        String json;
        // Layouts are read here as UTF-8 JSON from assets/<name>.bal, whereas B4A's own LoadLayout
        // reads the binary layout files that its designer writes, so designer-made files cannot be
        // loaded by this stub.
        try (InputStream in = BA.applicationContext.getAssets().open(file + ".bal")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        float density = dm.density;
        int width = size(parent, true, dm.widthPixels), height = size(parent, false, dm.heightPixels);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        JSONArray views = new JSONObject(json).getJSONArray("views");
        LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<>();
        HashMap<String, ViewGroup> containers = new HashMap<>();
        HashMap<String, int[]> sizes = new HashMap<>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String vname = v.getString("name").toLowerCase(BA.cul);
            String pname = v.optString("parent", "").toLowerCase(BA.cul);
            ViewGroup into = containers.getOrDefault(pname, parent);
            int[] ps = sizes.getOrDefault(pname, new int[] {width, height});
            String type = v.getString("type");
            Field f = field(ba, target, vname);
            Object old = f == null ? null : f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            ViewWrapper<?> w = newWrapper(type);
            if (old != null && old.getClass() == w.getClass()) w = (ViewWrapper<?>) old;
            w.Initialize(ba, v.optString("event", ""));
            View view = w.getObject();
            view.setContentDescription(vname);
            int left = dim(v, "left", 0, ps[0], ps[1], density, 0);
            int top = dim(v, "top", 0, ps[0], ps[1], density, 0);
            int vw = dim(v, "width", ps[0] - left, ps[0], ps[1], density, ViewGroup.LayoutParams.WRAP_CONTENT);
            int vh = dim(v, "height", ps[1] - top, ps[0], ps[1], density, ViewGroup.LayoutParams.WRAP_CONTENT);
            into.addView(view, new BALayout.LayoutParams(left, top, vw, vh));
            applyProperties(v, w, view);
            if (w instanceof PanelWrapper) containers.put(vname, (ViewGroup) view);
            else if (w instanceof ScrollViewWrapper) containers.put(vname, ((ScrollViewWrapper) w).getPanel().getObject());
            else if (w instanceof HorizontalScrollViewWrapper)
                containers.put(vname, ((HorizontalScrollViewWrapper) w).getPanel().getObject());
            sizes.put(vname, new int[] {vw < 0 ? ps[0] : vw, vh < 0 ? ps[1] : vh});
            if (f != null) bind(f, target, w);
            map.put(vname, new ViewWrapperAndAnchor(w));
        }
        runScript(ba.packageName + ".designerscripts.LS_" + file, map, width, height, BALayout.getDeviceScale());
    }

    private static void applyProperties(JSONObject v, ViewWrapper<?> w, View view) throws Exception {
        if (v.has("tag")) view.setTag(v.getString("tag"));
        if (v.has("color")) w.setColor(Color.parseColor(v.getString("color")));
        if (v.has("visible") && !v.getBoolean("visible")) view.setVisibility(View.GONE);
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            if (v.has("text")) t.setText(v.getString("text"));
            if (v.has("hint") && view instanceof EditText) t.setHint(v.getString("hint"));
            if (v.has("singleLine") && view instanceof EditText) t.setSingleLine(v.getBoolean("singleLine"));
            if (v.has("textSize")) t.setTextSize((float) v.getDouble("textSize"));
            if (v.has("textColor")) t.setTextColor(Color.parseColor(v.getString("textColor")));
            if (v.has("gravity")) t.setGravity(v.getInt("gravity"));
        }
        if (v.has("image")) {
            try (InputStream in = BA.applicationContext.getAssets().open(v.getString("image"))) {
                view.setBackground(new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in)));
            }
        }
    }

    private static final Pattern VARIANT = Pattern.compile("LS_(\\d+)x(\\d+)_([\\d_]+)");

    /** Runs LS_general, then the variant whose size (in dip) is nearest to the screen's, same orientation first. */
    private static void runScript(String className, LinkedHashMap<String, ViewWrapperAndAnchor> map, int width,
            int height, float scale) throws Exception {
        Class<?> c;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        Method best = null;
        double bestScore = Double.MAX_VALUE;
        double dw = width / scale, dh = height / scale;
        for (Method m : c.getMethods()) {
            Matcher mt = VARIANT.matcher(m.getName());
            if (!mt.matches()) continue;
            double vs = Double.parseDouble(mt.group(3).replace('_', '.'));
            double vw = Integer.parseInt(mt.group(1)) / vs, vh = Integer.parseInt(mt.group(2)) / vs;
            double score = Math.abs(vw - dw) + Math.abs(vh - dh) + ((vw > vh) != (dw > dh) ? 1e6 : 0);
            if (score < bestScore) {
                bestScore = score;
                best = m;
            }
        }
        invoke(c.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class), map, width, height,
                scale);
        if (best != null) invoke(best, map, width, height, scale);
    }

    private static void invoke(Method m, Object... args) throws Exception {
        try {
            m.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }
}
