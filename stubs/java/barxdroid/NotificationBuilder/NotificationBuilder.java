// Stand-in for the NotificationBuilder library: builds and posts real notifications through NotificationManager, written from this app's callers.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class NotificationBuilder {
    static final String CHANNEL = "default";
    private Notification.Builder builder;
    private int defaults;

    private static NotificationManager manager(Context c) {
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL) == null)
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        return nm;
    }

    public void Initialize(BA ba) {
        Context c = BA.applicationContext;
        manager(c);
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(c, CHANNEL) : new Notification.Builder(c);
        builder.setWhen(System.currentTimeMillis());
    }

    public boolean IsInitialized() {
        return builder != null;
    }

    /** name: a drawable resource of the app, e.g. "icon". */
    public void setSmallIcon(String name) {
        Context c = BA.applicationContext;
        int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        builder.setSmallIcon(id != 0 ? id : android.R.drawable.sym_def_app_icon);
    }

    public void setContentTitle(String s) {
        builder.setContentTitle(s);
    }

    public void setContentText(String s) {
        builder.setContentText(s);
    }

    public void setContentInfo(String s) {
        builder.setContentInfo(s);
    }

    public void setSubText(String s) {
        builder.setSubText(s);
    }

    public void setTicker(String s) {
        builder.setTicker(s);
    }

    public void setAutoCancel(boolean b) {
        builder.setAutoCancel(b);
    }

    public void setOnGoingEvent(boolean b) {
        builder.setOngoing(b);
    }

    public void setOnlyAlertOnce(boolean b) {
        builder.setOnlyAlertOnce(b);
    }

    private void setDefault(int flag, boolean b) {
        defaults = b ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    public void setDefaultLight(boolean b) {
        setDefault(Notification.DEFAULT_LIGHTS, b);
    }

    public void setDefaultSound(boolean b) {
        setDefault(Notification.DEFAULT_SOUND, b);
    }

    public void setDefaultVibrate(boolean b) {
        setDefault(Notification.DEFAULT_VIBRATE, b);
    }

    public void SetStyle(Object style) {
        builder.setStyle((Notification.Style) style);
    }

    /** A tap on the notification starts this activity (a Class). */
    public void setActivity(BA ba, Object activity) {
        Context c = BA.applicationContext;
        Intent i = new Intent(c, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(c, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** An action button; its tap starts target (a service or activity Class) with the extra Notification_Action_Tag = tag. */
    public void AddAction2(String icon, String title, String tag, Object target) {
        Context c = BA.applicationContext;
        Class<?> cls = (Class<?>) target;
        Intent i = new Intent(c, cls).putExtra("Notification_Action_Tag", tag).setAction(tag);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pi = android.app.Service.class.isAssignableFrom(cls) ? PendingIntent.getService(c, 0, i, flags) : PendingIntent.getActivity(c, 0, i, flags);
        int id = c.getResources().getIdentifier(icon, "drawable", c.getPackageName());
        builder.addAction(new Notification.Action.Builder(android.graphics.drawable.Icon.createWithResource(c, id != 0 ? id : android.R.drawable.sym_def_app_icon), title, pi).build());
    }

    public void Notify(BA ba, int id) {
        manager(BA.applicationContext).notify(id, builder.build());
    }

    public void Cancel(BA ba, int id) {
        manager(BA.applicationContext).cancel(id);
    }
}
