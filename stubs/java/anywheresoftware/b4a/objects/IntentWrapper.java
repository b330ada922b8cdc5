// Stand-in for B4A's Intent object, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    private Intent intent;

    public void Initialize(String action, String uri) {
        intent = new Intent(action);
        if (uri.length() > 0)
            intent.setData(Uri.parse(uri));
    }

    public void setObject(Intent i) {
        intent = i;
    }

    public Intent getObject() {
        return intent;
    }

    public boolean HasExtra(String name) {
        return intent.hasExtra(name);
    }

    public Object GetExtra(String name) {
        return intent.getExtras() == null ? null : intent.getExtras().get(name);
    }

    public int getFlags() {
        return intent.getFlags();
    }
}
