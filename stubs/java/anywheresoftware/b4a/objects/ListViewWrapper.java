// Stand-in for B4A's ListView (single-line items with a value each), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;

/**
 * Only single-line items are kept, each as a text and value pair, whereas B4A's ListView also
 * offers two-line and bitmap items.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private final SingleLineLayout single = new SingleLineLayout();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[1];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convert, ViewGroup parent) {
            TextView t = convert instanceof TextView ? (TextView) convert : new TextView(parent.getContext());
            t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, single.ItemHeight));
            t.setGravity(android.view.Gravity.CENTER_VERTICAL);
            t.setTextSize(single.TextSize);
            t.setText((String) items.get(position)[0]);
            return t;
        }
    };

    /** Geometry of the single-line items. */
    public static class SingleLineLayout {
        /**
         * Only the item height and text size can be set here, whereas B4A's SingleLineLayout also
         * exposes the item's Label for styling.
         */
        public int ItemHeight = Common.DipToCurrent(50);
        public float TextSize = 18;

        public int getItemHeight() {
            return ItemHeight;
        }
    }

    @Override
    protected ListView createView(Context c) {
        ListView l = new ListView(c);
        return l;
    }

    @Override
    public void setObject(ListView v) {
        super.setObject(v);
        v.setAdapter(adapter);
    }

    @Override
    protected void wireEvents() {
        view.setAdapter(adapter);
        if (has("_itemclick"))
            view.setOnItemClickListener((p, v, position, id) -> raise("_itemclick", position, items.get(position)[1]));
        if (has("_itemlongclick"))
            view.setOnItemLongClickListener((p, v, position, id) -> {
                raise("_itemlongclick", position, items.get(position)[1]);
                return true;
            });
    }

    public SingleLineLayout getSingleLineLayout() {
        return single;
    }

    public void AddSingleLine2(String text, Object value) {
        items.add(new Object[] {text, value});
        adapter.notifyDataSetChanged();
    }

    public void RemoveAt(int index) {
        items.remove(index);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        view.setCacheColorHint(color);
        view.setBackgroundColor(color);
    }
}
