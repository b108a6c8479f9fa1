// Stands in for the B4A runtime's Map (outside code): wraps a LinkedHashMap (insertion order, index access).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
    public int getSize() { return getObject().size(); }
    public Object Put(Object key, Object value) { return getObject().put(key, value); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetDefault(Object key, Object defaultValue) {
        return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
    }

    /**
     * Steps from the first entry on every call. B4A's Map is optimized for reading indices in
     * ascending order.
     */
    private static Object at(Iterator<?> it, int index) {
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }
    public Object GetKeyAt(int index) { return at(getObject().keySet().iterator(), index); }
    public Object GetValueAt(int index) { return at(getObject().values().iterator(), index); }

    public List Keys() {
        List l = new List();
        l.setObject(new ArrayList<Object>(getObject().keySet()));
        return l;
    }
}
