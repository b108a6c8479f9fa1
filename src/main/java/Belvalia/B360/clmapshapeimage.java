/*
 * Draws a bitmap marker on a map canvas at a latitude/longitude and tests whether a screen point
 * hits it. _initialize must run first: it sets up the runtime context, whose class_globals step
 * replaces _maphelper and _shape with new objects, and only then stores the helper and shape
 * passed in. _draw and _pointinshape both turn the shape's position into a point through that
 * helper and build the same bitmap-sized rectangle from it. callSub lets the runtime invoke those
 * two by name.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clmapshapeimage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA context is created once per instance, while the sub lookup table is static, filled by
	 * the first instance only and then reused by later ones.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.clmapshapeimage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Belvalia.B360.clmapshapeimage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public Belvalia.B360.cvmap _maphelper = null;
public Belvalia.B360.clmapshapeimage._tmapshapeimage _shape = null;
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
/**
 * Shape record holding position, bitmap, rotation and a free payload; Initialize sets rotation to
 * 0 and gives new empty objects for the rest.
 */
public static class _tmapshapeimage{
public boolean IsInitialized;
public Belvalia.B360.comaputilities._tmaplatlng fLatLng;
public B4XViewWrapper.B4XBitmapWrapper fBitmap;
public double fRotation;
public Object fData;
public void Initialize() {
IsInitialized = true;
fLatLng = new Belvalia.B360.comaputilities._tmaplatlng();
fBitmap = new B4XViewWrapper.B4XBitmapWrapper();
fRotation = 0;
fData = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _draw() throws Exception{
Belvalia.B360.comaputilities._tmappoint _p = null;
B4XCanvas.B4XRect _r = null;
_p = _maphelper._latlngtopoint(_shape.fLatLng);
_r = new B4XCanvas.B4XRect();
// the bitmap is centred horizontally on the point and sits above it
_r.Initialize((float) (_p.fX-_shape.fBitmap.getWidth()/(double)2),(float) (_p.fY-_shape.fBitmap.getHeight()),(float) (_p.fX-_shape.fBitmap.getWidth()/(double)2+_shape.fBitmap.getWidth()),(float) (_p.fY));
// For a point at (100, 200) and a 40 by 30 bitmap, the rectangle runs from (80, 170) to (120,
// 200); fRotation only affects the drawing.
_maphelper._getshapescanvas().DrawBitmapRotated(_shape.fBitmap.getObject(),_r,(float) (_shape.fRotation));
return "";
}
public Belvalia.B360.clmapshapeimage._tmapshapeimage  _get_shape() throws Exception{
return _shape;
}
public Object  _getshape_data() throws Exception{
return _shape.fData;
}
/**
 * Fixed tag that tells this kind apart from the line shape, which returns "line".
 */
public String  _getshape_type() throws Exception{
return "image";
}
public String  _initialize(BA _ba,Belvalia.B360.cvmap _mh,Belvalia.B360.clmapshapeimage._tmapshapeimage _s) throws Exception{
// innerInitialize has to come before the two assignments, because its class_globals step resets
// both fields to new objects.
innerInitialize(_ba);
_maphelper = _mh;
_shape = _s;
return "";
}
public boolean  _pointinshape(Belvalia.B360.comaputilities._tmappoint _p) throws Exception{
Belvalia.B360.comaputilities._tmappoint _p1 = null;
B4XCanvas.B4XRect _r = null;
_p1 = _maphelper._latlngtopoint(_shape.fLatLng);
_r = new B4XCanvas.B4XRect();
// This is the same rectangle as _draw, computed from the current map position, so a hit follows
// where the bitmap is placed now; rotation plays no part in the test.
_r.Initialize((float) (_p1.fX-_shape.fBitmap.getWidth()/(double)2),(float) (_p1.fY-_shape.fBitmap.getHeight()),(float) (_p1.fX-_shape.fBitmap.getWidth()/(double)2+_shape.fBitmap.getWidth()),(float) (_p1.fY));
return _comaputilities._pointinrect(ba,_p,_r);
}
public String  _set_shape(Belvalia.B360.clmapshapeimage._tmapshapeimage _s) throws Exception{
_shape = _s;
return "";
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
 // Only DRAW and POINTINSHAPE are dispatched by name, with the sender kept in BA.senderHolder; any
 // other name returns SubNotFound.
 if (BA.fastSubCompare(sub,"DRAW")) return _draw();
else if (BA.fastSubCompare(sub,"POINTINSHAPE")) return _pointinshape((Belvalia.B360.comaputilities._tmappoint) args[(int) (0)]);
		return BA.SubDelegator.SubNotFound;
	}
public String _class_globals() throws Exception{
_maphelper = new Belvalia.B360.cvmap();
_shape = new Belvalia.B360.clmapshapeimage._tmapshapeimage();
return "";
}
}
