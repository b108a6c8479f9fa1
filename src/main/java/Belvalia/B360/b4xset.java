/*
 * Provides a set of values backed by a b4xorderedmap. _initialize must run before any other
 * method: it creates the map through _class_globals and then initializes it. Add, contains,
 * remove, clear and size delegate to the map's key operations, and items are returned as the map's
 * key list.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xset
	extends B4AClass.ImplB4AClass
	implements BA.SubDelegator
{
	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public b4xorderedmap _m = null;
	public dateutils _dateutils = null;
	public Belvalia.B360.main _main = null;
	public Belvalia.B360.modprincipal _modprincipal = null;
	public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
	public Belvalia.B360.modidiomas _modidiomas = null;
	public Belvalia.B360.starter _starter = null;
	public Belvalia.B360.comaputilities _comaputilities = null;
	public Belvalia.B360.b4xpages _b4xpages = null;
	public Belvalia.B360.b4xcollections _b4xcollections = null;
	public Belvalia.B360.httputils2service _httputils2service = null;
	public Belvalia.B360.xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA ba1) throws Exception {
        if (ba == null) {
            ba = new BA(ba1, this, htSubs, "Belvalia.B360.b4xset");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4xset.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

// The set keeps its items as the keys of an ordered map
public String  _add(Object _value) throws Exception{
// The value stored is an empty string. Re-adding an existing value only overwrites that entry, so
// adding "a", "b" and then "a" again leaves a size of 2.
_m._put(_value,(Object)(""));
return "";
}
public List  _getitems() throws Exception{
// Item order is whatever order b4xorderedmap gives its keys.
return _m._getkeys();
}
public String  _class_globals() throws Exception{
_m = new b4xorderedmap();
return "";
}
public String  _clear() throws Exception{
_m._clear();
return "";
}
public boolean  _contains(Object _key) throws Exception{
return _m._containskey(_key);
}
public int  _getsize() throws Exception{
return _m._getsize();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// _m exists only after innerInitialize has run _class_globals, so the map can be initialized only
// after that call.
_m._initialize(ba);
return "";
}
public String  _remove(Object _value) throws Exception{
_m._remove(_value);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// This class exposes no subs through callSub, so every name gets SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
