/*
 * Builds a dialog of side-by-side NumberPicker wheels, one per supplied List, for editing a space-
 * or pipe-separated command string held in a TextView. _initialize stores the lists, the title and
 * the wheel count. _updatecaption parses the label's current text into activeIndices through
 * _setactiveindicesfrompipestring and shows the pickers at those positions. Its OK handler copies
 * the picker values back into activeIndices before rewriting the label, and _dismiss closes a
 * dialog that is still on screen. _initialize must run before the other methods, because it sets
 * lists and parent and creates activeIndices.
 */
package com.brarivo.directvremote;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Quick-command wheel of the Options screen: one wheel per list; OK writes the chosen items,
 * joined by " | " (items "(None)" left out), into the caption label.
 */
public class clswheel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first instance loads the sub table by reflection, and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Object callback = null;
    public android.view.View parent = null;
    public String title = "";
    public List[] lists = null;
    public float textSize = 0f;
    public int visibleItems = 0;
    public boolean showButtons = false;
    /**
     * Holds one selected item index per wheel; its length is the wheel count and sets how many
     * wheels are parsed and shown.
     */
    public int[] activeIndices = null;
    public android.app.AlertDialog dialog = null;

    /**
     * The BA is created only once per instance, but the class_globals event is raised on every
     * call, which resets callback and dialog to null.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brarivo.directvremote.clswheel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        callback = null;
        dialog = null;
        return "";
    }

    public String _initialize(BA _ba, Object _module, Object _parent, String _title, int _wheels, List[] _lists, float _textsize, int _visible, boolean _buttons) throws Exception {
        innerInitialize(_ba);
        callback = _module;
        parent = (android.view.View) _parent;
        title = _title;
        lists = _lists;
        textSize = _textsize;
        visibleItems = _visible;
        showButtons = _buttons;
        // Every wheel starts at index 0 until a caption is parsed.
        activeIndices = new int[_wheels];
        return "";
    }

    /** "A B C" (or "A | B | C"): selects item A on wheel 1 … ; unknown or missing names select item 0. */
    public String _setactiveindicesfrompipestring(String _text) throws Exception {
        // "guide | exit" first becomes "guide exit" and then ["guide", "exit"]. The first wheel
        // then looks for "guide" and the second for "exit", ignoring case.
        String[] _names = _text.replace(" | ", " ").trim().split(" ");
        for (int _w = 0; _w < activeIndices.length; _w++) {
            activeIndices[_w] = 0;
            // If a name appears more than once in a list, the loop keeps overwriting the index, so
            // the last match wins.
            if (_w < _names.length && !_names[_w].equals("")) {
                for (int _i = 0; _i < lists[_w].getSize(); _i++) {
                    if (BA.ObjectToString(lists[_w].Get(_i)).equalsIgnoreCase(_names[_w])) {
                        activeIndices[_w] = _i;
                    }
                }
            }
        }
        return "";
    }

    /** Shows the wheels at the label's current choice; OK writes the new choice into the label. */
    public String _updatecaption(Object _label, String _text) throws Exception {
        // The wheels open at the positions parsed from the label's current text, not at the last
        // OK choice.
        _setactiveindicesfrompipestring(_text);
        final android.widget.TextView _caption = (android.widget.TextView) _label;
        android.content.Context _ctx = parent.getContext();
        android.widget.LinearLayout _row = new android.widget.LinearLayout(_ctx);
        final android.widget.NumberPicker[] _pickers = new android.widget.NumberPicker[activeIndices.length];
        for (int _w = 0; _w < activeIndices.length; _w++) {
            String[] _items = new String[lists[_w].getSize()];
            for (int _i = 0; _i < _items.length; _i++) {
                _items[_i] = BA.ObjectToString(lists[_w].Get(_i));
            }
            _pickers[_w] = new android.widget.NumberPicker(_ctx);
            _pickers[_w].setMinValue(0);
            // The picker range is 0 to size-1, so each picker value is a direct index into
            // lists[_w].
            _pickers[_w].setMaxValue(_items.length - 1);
            _pickers[_w].setDisplayedValues(_items);
            _pickers[_w].setValue(activeIndices[_w]);
            // Width 0 with weight 1 splits the row evenly among the wheels.
            _row.addView(_pickers[_w], new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        dialog = new android.app.AlertDialog.Builder(_ctx).setTitle(title).setView(_row)
                .setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface _d, int _which) {
                        StringBuilder _sb = new StringBuilder();
                        for (int _w = 0; _w < _pickers.length; _w++) {
                            // activeIndices is updated only on OK; Cancel has no listener, so it
                            // leaves both the indices and the label unchanged.
                            activeIndices[_w] = _pickers[_w].getValue();
                            String _item = BA.ObjectToString(lists[_w].Get(activeIndices[_w]));
                            if (!_item.equals("(None)")) {
                                // The separator is added only once some text exists. Picks of
                                // "guide", "(None)" and "exit" give "guide | exit".
                                _sb.append(_sb.length() == 0 ? "" : " | ").append(_item);
                            }
                        }
                        _caption.setText(_sb.toString());
                    }
                })
                .setNegativeButton("Cancel", null).create();
        dialog.show();
        return "";
    }

    public String _dismiss() throws Exception {
        // The guard makes this a no-op before any dialog exists or after the dialog has closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return "";
    }

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        // Records the sender and reports every sub as not found, so this class dispatches no sub
        // itself.
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }
}
