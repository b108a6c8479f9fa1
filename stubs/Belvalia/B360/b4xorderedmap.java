// Stand-in for the B4X library class B4XOrderedMap (outside code): a map that keeps its keys in insertion order.
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.LinkedHashMap;

public class b4xorderedmap extends B4AClass.ImplB4AClass {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

    public String _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xorderedmap");
        map.clear();
        return "";
    }
    public String _put(Object key, Object value) { map.put(key, value); return ""; }
    public Object _get(Object key) { return map.get(key); }
    public boolean _containskey(Object key) { return map.containsKey(key); }
    public String _remove(Object key) { map.remove(key); return ""; }
    public String _clear() { map.clear(); return ""; }
    public int _getsize() { return map.size(); }
    public List _getkeys() {
        List l = new List();
        l.Initialize();
        for (Object k : map.keySet()) l.Add(k);
        return l;
    }
}
