/*
 * Represents a circle on a map: a _tmapshapecircle record holds its center coordinate, radius,
 * color, fill flag and stroke width. The class draws the circle on the map view's shapes canvas
 * and tests whether a screen point lies inside it. _initialize must run first: it sets up the BA
 * context, which also runs _class_globals to reset both fields, and then stores the given map view
 * and shape. callSub sends the dynamic names DRAW and POINTINSHAPE to the matching methods.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clmapshapecircle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; filled once, on the first initialization, from this class's
     * methods.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second initialize call keeps the existing BA rather than building a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.clmapshapecircle");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so the fields are reset before _initialize assigns
        // the caller's map and shape.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Belvalia.B360.clmapshapecircle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public static class _tmapshapecircle{
public boolean IsInitialized;
public Object fData;
public comaputilities._tmaplatlng fLatLng;
public double fRadius;
public int fColor;
public boolean fFilled;
public double fStrokeWidth;
/**
 * Marks the record as initialized and gives it zero or false values, a new fData object and a new
 * center.
 */
public void Initialize() {
IsInitialized = true;
fData = new Object();
fLatLng = new comaputilities._tmaplatlng();
fRadius = 0;
fColor = 0;
fFilled = false;
fStrokeWidth = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Belvalia.B360.cvmap _mapview = null;
public Belvalia.B360.clmapshapecircle._tmapshapecircle _shape = null;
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
public Belvalia.B360.xuiviewsutils _viewsutils = null;
public String  _class_globals() throws Exception{
_mapview = new Belvalia.B360.cvmap();
_shape = new Belvalia.B360.clmapshapecircle._tmapshapecircle();
return "";
}
public String  _draw() throws Exception{
comaputilities._tmappoint _p = null;
_p = _mapview._latlngtopoint(_shape.fLatLng);
// The center is converted to a canvas point on each draw, so it follows the map's current view;
// the radius is passed unchanged, in the same units as that point.
_mapview._getshapescanvas().DrawCircle((float) (_p.fX),(float) (_p.fY),(float) (_shape.fRadius),_shape.fColor,_shape.fFilled,(float) (_shape.fStrokeWidth));
return "";
}
public Belvalia.B360.clmapshapecircle._tmapshapecircle  _get_shape() throws Exception{
return _shape;
}
public Object  _getshape_data() throws Exception{
return _shape.fData;
}
public String  _getshape_type() throws Exception{
return "circle";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Belvalia.B360.cvmap _amap,Belvalia.B360.clmapshapecircle._tmapshapecircle _circle) throws Exception{
innerInitialize(_ba);
_mapview = _amap;
_shape = _circle;
return "";
}
public boolean  _pointinshape(comaputilities._tmappoint _p) throws Exception{
comaputilities._tmappoint _centermap = null;
// the point is inside when its distance to the circle's center is at most the radius
_centermap = _mapview._latlngtopoint(_shape.fLatLng);
// Example: center (100,100), radius 20; point (110,100) is 10 away, so it is inside; a point
// exactly 20 away also counts as inside.
return Belvalia.B360.comaputilities._pointdistance(ba,_centermap,_p)<=_shape.fRadius;
}
public String  _set_shape(Belvalia.B360.clmapshapecircle._tmapshapecircle _circle) throws Exception{
// Stores the caller's record itself, so later changes the caller makes to it appear in the next
// draw.
_shape = _circle;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Names other than these two return SubNotFound.
if (BA.fastSubCompare(sub, "DRAW"))
	return _draw();
if (BA.fastSubCompare(sub, "POINTINSHAPE"))
	return Boolean.valueOf(_pointinshape((comaputilities._tmappoint) args[0]));
return BA.SubDelegator.SubNotFound;
}
}
