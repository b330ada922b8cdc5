// Stand-in for B4A's List (wraps a java.util.List, uninitialized until Initialize), written from this app's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    public boolean IsInitialized() {
        return list != null;
    }

    @SuppressWarnings("unchecked")
    public void setObject(java.util.List<?> l) {
        list = (java.util.List<Object>) l;
    }

    public java.util.List<Object> getObject() {
        return list;
    }

    public void Add(Object item) {
        list.add(item);
    }

    public void AddAll(List other) {
        list.addAll(other.list);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public void Set(int index, Object item) {
        list.set(index, item);
    }

    public int IndexOf(Object item) {
        return list.indexOf(item);
    }

    public void RemoveAt(int index) {
        list.remove(index);
    }

    public void Clear() {
        list.clear();
    }

    public int getSize() {
        return list.size();
    }
}
