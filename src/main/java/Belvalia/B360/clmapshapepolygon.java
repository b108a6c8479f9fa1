/*
 * Draws a polygon, given as a list of latitude/longitude vertices, onto the map view's shapes
 * canvas and tests whether a screen point falls inside it. `_initialize` must run first: it builds
 * the runtime context and assigns the map view and the shape record, which all later calls read.
 * Every method converts each vertex to screen coordinates through `_mapview._latlngtopoint` on
 * each call, so results follow the map's current view. `_pointinshape` first rejects points
 * outside `_getboundingrect`, then does an edge-by-edge ray test.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;

public class clmapshapepolygon extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String,java.lang.reflect.Method> htSubs;
    /**
     * Builds the runtime context once per instance and caches the method table in static `htSubs`,
     * so later instances skip the reflection scan; then runs class_globals, reflectively in shell
     * mode and by event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.clmapshapepolygon");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", Belvalia.B360.clmapshapepolygon.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Belvalia.B360.cvmap _mapview = null;
public Belvalia.B360.clmapshapepolygon._tmapshapepolygon _shape = null;
public b4a.example.dateutils _dateutils = null;
public Belvalia.B360.main _main = null;
public Belvalia.B360.modprincipal _modprincipal = null;
public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
public Belvalia.B360.modidiomas _modidiomas = null;
public Belvalia.B360.starter _starter = null;
public Belvalia.B360.comaputilities _comaputilities = null;
public Belvalia.B360.b4xpages _b4xpages = null;
public Belvalia.B360.b4xcollections _b4xcollections = null;
public Belvalia.B360.httputils2service _httpservice = null;
public Belvalia.B360.xuiviewsutils _xuiviewsutils = null;
/**
 * Shape record: vertex list, colour, fill flag and stroke width, plus an arbitrary data object
 * that `_getshape_data` returns.
 */
public static class _tmapshapepolygon {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List fLatLng;
public int fColor;
public boolean fFilled;
public double fStrokeWidth;
public Object fData;
public void Initialize() {
IsInitialized = true;
fLatLng = new anywheresoftware.b4a.objects.collections.List();
fColor = 0;
fFilled = false;
fStrokeWidth = 0;
fData = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Belvalia.B360.clmapshapepolygon._tmapshapepolygon  _get_shape() throws Exception{
return _shape;
}
public Object  _getshape_data() throws Exception{
 return _shape.fData;
}
public String  _getshape_type() throws Exception{
 return "polygon";
}
/**
 * Runs inside `innerInitialize`, before `_initialize` assigns the caller's view and shape, so the
 * caller's objects replace these new ones.
 */
public String  _class_globals() throws Exception{
_mapview = new Belvalia.B360.cvmap();
_shape = new Belvalia.B360.clmapshapepolygon._tmapshapepolygon();
return "";
}
public String  _draw() throws Exception{
B4XCanvas.B4XPath _path = null;
comaputilities._tmappoint _pfirst = null;
comaputilities._tmappoint _p = null;
comaputilities._tmappoint _plast = null;
_path = new B4XCanvas.B4XPath();
// Vertex 0 opens the path, so an empty vertex list makes `Get(0)` fail here.
_pfirst = _mapview._latlngtopoint((comaputilities._tmaplatlng)(_shape.fLatLng.Get((int) (0))));
_path.Initialize((float) (_pfirst.fX),(float) (_pfirst.fY));
{
final int step4 = 1;
final int limit4 = (int) (_shape.fLatLng.getSize()-1);
// Starts at 1 because vertex 0 already began the path; with a single vertex the loop does not run
// and only the closing line is drawn.
for (int _i = (int) (1) ;_i <= limit4 ;_i = _i + step4 ) {
_p = _mapview._latlngtopoint((comaputilities._tmaplatlng)(_shape.fLatLng.Get(_i)));
_path.LineTo((float) (_p.fX),(float) (_p.fY));
 }
};
 // close the outline back to the first vertex
_plast = _mapview._latlngtopoint((comaputilities._tmaplatlng)(_shape.fLatLng.Get((int) (0))));
_path.LineTo((float) (_plast.fX),(float) (_plast.fY));
// `fFilled` picks a filled area or an outline of width `fStrokeWidth`.
_mapview._getshapescanvas().DrawPath(_path,_shape.fColor,_shape.fFilled,(float) (_shape.fStrokeWidth));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Belvalia.B360.cvmap _aview,Belvalia.B360.clmapshapepolygon._tmapshapepolygon _ashape) throws Exception{
innerInitialize(_ba);
_mapview = _aview;
_shape = _ashape;
return "";
}
public boolean  _pointinshape(comaputilities._tmappoint _p) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _bounds = null;
boolean _result = false;
int _j = 0;
comaputilities._tmappoint _pi = null;
comaputilities._tmappoint _pj = null;
int _i = 0;
_bounds = _getboundingrect(_shape);
// Points outside the bounding rectangle cannot be inside, which skips the per-edge conversions.
if (_p.fX<_bounds.getLeft() || _p.fX>_bounds.getRight() || _p.fY<_bounds.getTop() || _p.fY>_bounds.getBottom()) { 
return __c.False;
 }else {
 // ray casting: every edge crossed by a horizontal ray from p toggles the result
_result = __c.False;
// `_j` trails `_i` by one vertex, so the first edge tested joins the last vertex to the first and
// the ring is closed.
_j = (int) (_shape.fLatLng.getSize()-1);
{
final int step10 = 1;
final int limit10 = (int) (_shape.fLatLng.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_pi = _mapview._latlngtopoint((comaputilities._tmaplatlng)(_shape.fLatLng.Get(_i)));
_pj = _mapview._latlngtopoint((comaputilities._tmaplatlng)(_shape.fLatLng.Get(_j)));
// Square (0,0),(10,0),(10,10),(0,10) with p=(5,5): only edge (10,0)-(10,10) straddles y=5 with its
// crossing x=10 right of p, so one toggle gives true. A horizontal edge fails the first test, so
// the division never runs with a zero denominator.
if ((_pi.fY>_p.fY)!=(_pj.fY>_p.fY) && _p.fX<((_pj.fX-_pi.fX)*(_p.fY-_pi.fY)/(_pj.fY-_pi.fY)+_pi.fX)) { 
_result = __c.Not(_result);
 };
_j = _i;
 }
};
return _result;
 }
}
public String  _set_shape(Belvalia.B360.clmapshapepolygon._tmapshapepolygon _shapetoset) throws Exception{
_shape = _shapetoset;
return "";
}
/**
 * Starts from the whole map's corners swapped, left at the largest x and right at the smallest, so
 * the first vertex resets every side; with no vertices the rectangle stays inverted.
 */
public B4XCanvas.B4XRect  _getboundingrect(Belvalia.B360.clmapshapepolygon._tmapshapepolygon _input) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _bounds = null;
comaputilities._tmappoint _topleft = null;
comaputilities._tmappoint _bottomright = null;
comaputilities._tmappoint _p = null;
comaputilities._tmaplatlng _latlng = null;
_bounds = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
 // start inverted over the whole map so the loop shrinks it to the polygon's extent
_topleft = _mapview._latlngtopoint(_comaputilities._createlatlng(ba,_comaputilities._maxlatitude,_comaputilities._minlongitude));
_bottomright = _mapview._latlngtopoint(_comaputilities._createlatlng(ba,_comaputilities._minlatitude,_comaputilities._maxlongitude));
// Arguments are left, top, right, bottom.
_bounds.Initialize((float) (_bottomright.fX),(float) (_bottomright.fY),(float) (_topleft.fX),(float) (_topleft.fY));
{
final int step6 = 1;
final int limit6 = (int) (_input.fLatLng.getSize()-1);
// The condition handles either sign of step, but step is fixed at 1, so this counts up through
// every vertex.
for (int _i = (int) (0) ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6)) ) {
_latlng = (comaputilities._tmaplatlng)(_input.fLatLng.Get(_i));
_p = _mapview._latlngtopoint(_latlng);
if (_p.fX<_bounds.getLeft()) { 
_bounds.setLeft((float) (_p.fX));};
if (_p.fY<_bounds.getTop()) { 
_bounds.setTop((float) (_p.fY));};
if (_p.fX>_bounds.getRight()) { 
_bounds.setRight((float) (_p.fX));};
if (_p.fY>_bounds.getBottom()) { 
_bounds.setBottom((float) (_p.fY));};
 }
};
return _bounds;
}
/**
 * Name-based dispatch used by the runtime; only DRAW and POINTINSHAPE are routed, and any other
 * name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "DRAW"))
	return _draw();
if (BA.fastSubCompare(sub, "POINTINSHAPE"))
	return _pointinshape((comaputilities._tmappoint) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
