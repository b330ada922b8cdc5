// Stand-in for B4A's Spinner (a drop-down list of strings), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> adapter;
    private int last = -1;

    @Override
    protected Spinner createView(Context c) {
        return new Spinner(c, Spinner.MODE_DIALOG);
    }

    @Override
    protected void wireEvents() {
        adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Only a change of selection is an item click; setting the index by code is not.
                if (position != last) {
                    last = position;
                    if (has("_itemclick"))
                        raise("_itemclick", position, adapter.getItem(position));
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter.add(item);
        if (last < 0)
            last = 0;
    }

    public void Clear() {
        adapter.clear();
        last = -1;
    }

    public String GetItem(int index) {
        return adapter.getItem(index);
    }

    public int getSize() {
        return adapter.getCount();
    }

    public int getSelectedIndex() {
        return view.getSelectedItemPosition();
    }

    public String getSelectedItem() {
        int i = view.getSelectedItemPosition();
        return i < 0 ? "" : adapter.getItem(i);
    }

    public void setSelectedIndex(int index) {
        last = index;
        view.setSelection(index);
    }
}
