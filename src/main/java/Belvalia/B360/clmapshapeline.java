/*
 * Draws a straight segment between two latitude/longitude positions on a map canvas and tests
 * whether a screen point lies on it. As with the image shape, _initialize sets up the runtime
 * context, whose class_globals step resets _maphelper and _shape, before storing the helper and
 * shape passed in. _draw and _pointinshape convert both ends to points through that helper on
 * every call, so they follow the current map view. callSub exposes these two by name.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clmapshapeline extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.clmapshapeline");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Belvalia.B360.clmapshapeline.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public Belvalia.B360.cvmap _maphelper = null;
public Belvalia.B360.clmapshapeline._tmapshapeline _shape = null;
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
 * Segment record; Initialize sets colour and stroke width to 0 and gives new objects for both ends
 * and the payload.
 */
public static class _tmapshapeline{
public boolean IsInitialized;
public Belvalia.B360.comaputilities._tmaplatlng fLatLng1;
public Belvalia.B360.comaputilities._tmaplatlng fLatLng2;
public int fColor;
public double fStrokeWidth;
public Object fData;
public void Initialize() {
IsInitialized = true;
fLatLng1 = new Belvalia.B360.comaputilities._tmaplatlng();
fLatLng2 = new Belvalia.B360.comaputilities._tmaplatlng();
fColor = 0;
fStrokeWidth = 0;
fData = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _draw() throws Exception{
Belvalia.B360.comaputilities._tmappoint _p1 = null;
Belvalia.B360.comaputilities._tmappoint _p2 = null;
_p1 = _maphelper._latlngtopoint(_shape.fLatLng1);
_p2 = _maphelper._latlngtopoint(_shape.fLatLng2);
// Colour and stroke width go straight from the record to DrawLine, while both end points are
// recomputed from the map each time.
_maphelper._getshapescanvas().DrawLine((float) (_p1.fX),(float) (_p1.fY),(float) (_p2.fX),(float) (_p2.fY),_shape.fColor,(float) (_shape.fStrokeWidth));
return "";
}
public Belvalia.B360.clmapshapeline._tmapshapeline  _get_shape() throws Exception{
return _shape;
}
public Object  _getshape_data() throws Exception{
return _shape.fData;
}
public String  _getshape_type() throws Exception{
return "line";
}
public String  _initialize(BA _ba,Belvalia.B360.cvmap _mh,Belvalia.B360.clmapshapeline._tmapshapeline _s) throws Exception{
// This must run before the two assignments, since its class_globals step would otherwise replace
// them with new objects.
innerInitialize(_ba);
_maphelper = _mh;
_shape = _s;
return "";
}
public boolean  _pointinshape(Belvalia.B360.comaputilities._tmappoint _p) throws Exception{
Belvalia.B360.comaputilities._tmappoint _p1 = null;
Belvalia.B360.comaputilities._tmappoint _p2 = null;
double _s1 = 0;
double _s2 = 0;
double _s = 0;
_p1 = _maphelper._latlngtopoint(_shape.fLatLng1);
_p2 = _maphelper._latlngtopoint(_shape.fLatLng2);
// Three distances are needed: from each end to the tested point, and the segment length itself.
_s1 = _comaputilities._pointdistance(ba,_p1,_p);
_s2 = _comaputilities._pointdistance(ba,_p2,_p);
// Both sides are rounded to 0 decimals before comparing, which gives a tolerance. With a length of
// 10, a sum of 10.03 rounds to 10 and counts as a hit, while 10.77 rounds to 11 and does not. Near
// a .5 boundary a tiny difference can flip the result.
_s = _comaputilities._pointdistance(ba,_p1,_p2);
// the point lies on the segment when its distances to both ends add up to the segment length
return Common.Round2(_s1+_s2,(int) (0))==Common.Round2(_s,(int) (0));
}
/**
 * Replaces the record without checks; the next _draw or _pointinshape reads the new one.
 */
public String  _set_shape(Belvalia.B360.clmapshapeline._tmapshapeline _s) throws Exception{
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
_shape = new Belvalia.B360.clmapshapeline._tmapshapeline();
return "";
}
}
