// Stands in for the B4A runtime's List (outside code): wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Only part of B4A's List is here; members such as Set, InsertAt, Initialize2 and
 * SortCaseInsensitive are absent.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public int getSize() { return getObject().size(); }
    public Object Get(int index) { return getObject().get(index); }
    public void Add(Object item) { getObject().add(item); }
    public void AddAll(List list) { getObject().addAll(list.getObject()); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public int IndexOf(Object item) { return getObject().indexOf(item); }
    public void Clear() { getObject().clear(); }

    /** Sorts numbers by value and other items by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void Sort(boolean ascending) {
        Comparator<Object> c = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                return ((Comparable) a).compareTo(b);
            }
        };
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }
}
