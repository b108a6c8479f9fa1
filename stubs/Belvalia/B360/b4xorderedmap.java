// Stand-in for the B4X library class B4XOrderedMap (outside code): a map that keeps its keys in insertion order.
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xorderedmap extends B4AClass.ImplB4AClass {
    /** The runtime Map already keeps its keys in insertion order. */
    private final Map map = new Map();

    public String _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xorderedmap");
        map.Initialize();
        return "";
    }
    public String _put(Object key, Object value) { map.Put(key, value); return ""; }
    public Object _get(Object key) { return map.Get(key); }
    public boolean _containskey(Object key) { return map.getObject().containsKey(key); }
    public String _remove(Object key) { map.getObject().remove(key); return ""; }
    public String _clear() { map.getObject().clear(); return ""; }
    public int _getsize() { return map.getSize(); }
    public List _getkeys() { return map.Keys(); }
}
