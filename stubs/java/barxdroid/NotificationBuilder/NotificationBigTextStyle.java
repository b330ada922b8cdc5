// Stand-in for the NotificationBuilder library's big-text style, written from this app's callers.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import anywheresoftware.b4a.BA;

public class NotificationBigTextStyle {
    private Notification.BigTextStyle style;

    public void Initialize(BA ba) {
        style = new Notification.BigTextStyle();
    }

    public void setBigContentTitle(String s) {
        style.setBigContentTitle(s);
    }

    public void setBigText(String s) {
        style.bigText(s);
    }

    public void setSummaryText(String s) {
        style.setSummaryText(s);
    }

    public Object getObject() {
        return style;
    }
}
