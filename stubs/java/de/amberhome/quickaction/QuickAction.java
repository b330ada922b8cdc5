// Stand-in for the QuickAction library's popup menu: a real PopupWindow listing the items, written from this app's callers.
package de.amberhome.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class QuickAction {
    protected BA ba;
    protected String eventName;
    protected int orientation = LinearLayout.VERTICAL;
    private final ArrayList<ActionItem> items = new ArrayList<>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void AddActionItem(ActionItem item) {
        items.add(item);
    }

    /**
     * Shows the items in a popup under anchor. A tap raises "<event>_click"(position, actionId)
     * and closes the popup; closing raises "<event>_dismiss".
     */
    public void Show(View anchor) {
        Context c = anchor.getContext();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(orientation);
        list.setBackgroundColor(Color.rgb(40, 40, 40));
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = items.get(i);
            TextView t = new TextView(c);
            t.setText(item.title);
            t.setTextColor(Color.WHITE);
            t.setSelected(item.selected);
            t.setPadding(pad, pad, pad, pad);
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            t.setCompoundDrawablePadding(pad);
            int position = i;
            t.setOnClickListener(v -> {
                ba.raiseEvent(this, eventName + "_click", position, item.id);
                popup.dismiss();
            });
            list.addView(t);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> ba.raiseEvent(this, eventName + "_dismiss"));
        popup.showAsDropDown(anchor);
    }
}
