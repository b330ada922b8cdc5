// Stand-in for B4A's Map (wraps an insertion-ordered MyMap), written from this app's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map {
    private MyMap map;

    /** The map type that B4A's Map wraps and that JSON objects are read into. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        map = new MyMap();
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public void setObject(MyMap m) {
        map = m;
    }

    public MyMap getObject() {
        return map;
    }

    public void Put(Object key, Object value) {
        map.put(key, value);
    }

    public Object Get(Object key) {
        return map.get(key);
    }

    public boolean ContainsKey(Object key) {
        return map.containsKey(key);
    }

    public Object Remove(Object key) {
        return map.remove(key);
    }

    public void Clear() {
        map.clear();
    }

    public int getSize() {
        return map.size();
    }

    public Object GetKeyAt(int index) {
        Iterator<Object> it = map.keySet().iterator();
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    public Object GetValueAt(int index) {
        return map.get(GetKeyAt(index));
    }
}
