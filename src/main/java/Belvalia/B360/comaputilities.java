/*
 * Holds shared map settings and small helpers for a tile map: static bounds and tile size, setters
 * for server, key and user agent, clamping and angle math, and factories for the plain record
 * types declared at the end. _process_globals must run before the clamp helpers are used, because
 * they read the static latitude, longitude and zoom bounds, which are 0 until then; with every
 * bound at 0, each clamp returns 0. Each _create method builds a record, calls its Initialize to
 * fill defaults, then overwrites fields with the arguments, keeping passed objects by reference.
 * The _new methods instead build shape objects and hand the map and record to their _initialize.
 */
package Belvalia.B360;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class comaputilities {
	private static comaputilities mostCurrent = new comaputilities();
	/**
	 * Edge length of one tile in pixels, set by _process_globals from 256 dip scaled to the screen
	 * density.
	 */
	public static double _tilesizepx=0;
	/**
	 * Clamp bounds read by _clamplatitude and _clamplongitude, so every _createlatlng result lies
	 * inside them once _process_globals has run.
	 */
	public static double _minlatitude=0;
	public static double _maxlatitude=0;
	public static double _minlongitude=0;
	public static double _maxlongitude=0;
	/**
	 * Inclusive zoom range enforced by _clampzoom.
	 */
	public static int _minzoom=0;
	public static int _maxzoom=0;
	/**
	 * Written only through the _set_ methods; _createmap copies none of these into a _tmap.
	 */
	public static String _tileserver="";
	public static String _apikey="";
	public static String _useragent="";
	/**
	 * Reset to false by _process_globals and returned by _isready.
	 */
	public static boolean _ready=false;
	public static Object getObject() {
		// Always throws; callers reach this module through its static members instead.
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Straight-line distance in pixel space, not on the globe: points (0,0) and (3,4) give sqrt(9
	 * + 16) = 5.
	 */
	public static double _pointdistance(BA _ba,comaputilities._tmappoint _pointa,comaputilities._tmappoint _pointb) throws Exception{
return Common.Sqrt(Common.Power((_pointa.fX-_pointb.fX),2)+Common.Power((_pointa.fY-_pointb.fY),2));
}
/**
 * The arguments are not reordered, so the caller must pass the top-left corner as a and the
 * bottom-right as b for the field names to hold.
 */
public static comaputilities._tmapboxlatlng  _createbox(BA _ba,double _alatitude,double _alongitude,double _blatitude,double _blongitude) throws Exception{
comaputilities._tmapboxlatlng _box = null;
_box = new comaputilities._tmapboxlatlng();
// Initialize fills both corners with fresh records that the next two lines replace.
_box.Initialize();
_box.fLeftTop = _createlatlng(_ba,_alatitude,_alongitude);
_box.fRightBottom = _createlatlng(_ba,_blatitude,_blongitude);
return _box;
}
/**
 * Stores the given position by reference without clamping, and the bearing as given, without
 * wrapping.
 */
public static comaputilities._tmapgps  _creategps(BA _ba,comaputilities._tmaplatlng _alatlng,int _bearing) throws Exception{
comaputilities._tmapgps _gps = null;
_gps = new comaputilities._tmapgps();
_gps.Initialize();
_gps.fLatLng = _alatlng;
_gps.fBearing = _bearing;
return _gps;
}
/**
 * Clamps each coordinate into the static bounds: latitude 90 becomes 85.0511 and longitude -200
 * becomes -180.
 */
public static comaputilities._tmaplatlng  _createlatlng(BA _ba,double _latitude,double _longitude) throws Exception{
comaputilities._tmaplatlng _latlng = null;
_latlng = new comaputilities._tmaplatlng();
_latlng.Initialize();
_latlng.fLat = _clamplatitude(_ba,_latitude);
_latlng.fLng = _clamplongitude(_ba,_longitude);
return _latlng;
}
/**
 * Copies each argument into a fresh _tmap; fShapes, fGPS and fCenterLatLng keep the caller's
 * objects, so later changes to them show up in the map.
 */
public static comaputilities._tmap  _createmap(BA _ba,comaputilities._tmaplatlng _fcenterlatlng,int _fzoomlevel,double _fcompassdirection,boolean _offlinemode,boolean _fshowmenu,boolean _fshowgrid,boolean _fshowcenter,boolean _fshowlandmark,boolean _showcenterlatlng,boolean _fshowzoom,boolean _fshowscale,boolean _fshowcompass,boolean _fshowshapes,anywheresoftware.b4a.objects.collections.List _fshapes,boolean _fshowgps,boolean _ffollowgps,comaputilities._tmapgps _fgps) throws Exception{
comaputilities._tmap _map = null;
_map = new comaputilities._tmap();
_map.Initialize();
_map.fCenterLatLng = _fcenterlatlng;
_map.fCompassDirection = _fcompassdirection;
_map.fOfflineMode = _offlinemode;
_map.fShowCenter = _fshowcenter;
_map.fShowCenterLatLng = _showcenterlatlng;
_map.fShowCompass = _fshowcompass;
_map.fShowGrid = _fshowgrid;
_map.fShowLandmark = _fshowlandmark;
_map.fShowShapes = _fshowshapes;
_map.fShowMenu = _fshowmenu;
_map.fShowScale = _fshowscale;
_map.fShowZoom = _fshowzoom;
_map.fZoomLevel = _fzoomlevel;
_map.fShapes = _fshapes;
_map.fShowGPS = _fshowgps;
_map.fFollowGPS = _ffollowgps;
// fServerTile and fUserAgent are not set here, so they keep the values Initialize gave them.
_map.fGPS = _fgps;
return _map;
}
/**
 * Takes whole-pixel coordinates and widens them to the double fields of _tmappoint.
 */
public static comaputilities._tmappoint  _createpoint(BA _ba,int _x,int _y) throws Exception{
comaputilities._tmappoint _point = null;
_point = new comaputilities._tmappoint();
_point.Initialize();
_point.fX = _x;
_point.fY = _y;
return _point;
}
/**
 * Builds only the data record; _newcircleshape turns such a record into a shape object tied to a
 * map.
 */
public static clmapshapecircle._tmapshapecircle  _createcircleshape(BA _ba,comaputilities._tmaplatlng _alatlng,double _radius,int _color,boolean _filled,double _strokewidth,Object _data) throws Exception{
clmapshapecircle._tmapshapecircle _circle = null;
_circle = new clmapshapecircle._tmapshapecircle();
_circle.Initialize();
_circle.fLatLng = _alatlng;
_circle.fRadius = _radius;
_circle.fColor = _color;
_circle.fFilled = _filled;
_circle.fStrokeWidth = _strokewidth;
_circle.fData = _data;
return _circle;
}
public static clmapshapeimage._tmapshapeimage  _createimageshape(BA _ba,comaputilities._tmaplatlng _alatlng,B4XViewWrapper.B4XBitmapWrapper _bitmap,double _rotation,Object _data) throws Exception{
clmapshapeimage._tmapshapeimage _image = null;
_image = new clmapshapeimage._tmapshapeimage();
_image.Initialize();
_image.fLatLng = _alatlng;
_image.fBitmap = _bitmap;
_image.fRotation = _rotation;
_image.fData = _data;
return _image;
}
public static clmapshapeline._tmapshapeline  _createlineshape(BA _ba,comaputilities._tmaplatlng _alatlng,comaputilities._tmaplatlng _blatlng,int _color,double _strokewidth,Object _data) throws Exception{
clmapshapeline._tmapshapeline _line = null;
_line = new clmapshapeline._tmapshapeline();
_line.Initialize();
_line.fLatLng1 = _alatlng;
_line.fLatLng2 = _blatlng;
_line.fColor = _color;
_line.fStrokeWidth = _strokewidth;
_line.fData = _data;
return _line;
}
/**
 * The vertex list is assigned, not copied, so the polygon record follows later edits to it.
 */
public static clmapshapepolygon._tmapshapepolygon  _createpolygonshape(BA _ba,anywheresoftware.b4a.objects.collections.List _alatlng,int _color,boolean _filled,double _strokewidth,Object _data) throws Exception{
clmapshapepolygon._tmapshapepolygon _polygon = null;
_polygon = new clmapshapepolygon._tmapshapepolygon();
_polygon.Initialize();
_polygon.fLatLng = _alatlng;
_polygon.fColor = _color;
_polygon.fFilled = _filled;
_polygon.fStrokeWidth = _strokewidth;
_polygon.fData = _data;
return _polygon;
}
/**
 * Stores the indices as given, with no range check against any zoom level.
 */
public static comaputilities._tmaptilexy  _createtilexy(BA _ba,long _x,long _y) throws Exception{
comaputilities._tmaptilexy _tile = null;
_tile = new comaputilities._tmaptilexy();
_tile.Initialize();
_tile.fX = _x;
_tile.fY = _y;
return _tile;
}
/**
 * Creates the shape object and passes the map and record to its _initialize; what is kept from
 * them is up to that class.
 */
public static clmapshapecircle  _newcircleshape(BA _ba,cvmap _amap,clmapshapecircle._tmapshapecircle _ashapecircle) throws Exception{
clmapshapecircle _shape = null;
_shape = new clmapshapecircle();
_shape._initialize(_ba,_amap,_ashapecircle);
return _shape;
}
public static clmapshapeimage  _newimageshape(BA _ba,cvmap _amap,clmapshapeimage._tmapshapeimage _aimage) throws Exception{
clmapshapeimage _shape = null;
_shape = new clmapshapeimage();
_shape._initialize(_ba,_amap,_aimage);
return _shape;
}
public static clmapshapeline  _newlineshape(BA _ba,cvmap _amap,clmapshapeline._tmapshapeline _aline) throws Exception{
clmapshapeline _shape = null;
_shape = new clmapshapeline();
_shape._initialize(_ba,_amap,_aline);
return _shape;
}
public static clmapshapepolygon  _newpolygonshape(BA _ba,cvmap _amap,clmapshapepolygon._tmapshapepolygon _apolygon) throws Exception{
clmapshapepolygon _shape = null;
_shape = new clmapshapepolygon();
_shape._initialize(_ba,_amap,_apolygon);
return _shape;
}
/**
 * Edges count as inside: with left 0 and right 10, x = 10 passes and x = 10.5 fails; top and
 * bottom work the same way.
 */
public static boolean  _pointinrect(BA _ba,comaputilities._tmappoint _point,anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect) throws Exception{
return ((_point.fX>=_rect.getLeft() && _point.fX<=_rect.getRight() && _point.fY>=_rect.getTop() && _point.fY<=_rect.getBottom()));
}
/**
 * Sets the bounds and defaults the other helpers depend on; calling it again also resets the
 * server, key, user agent and ready flag.
 */
public static String  _process_globals() throws Exception{
_tilesizepx = Common.DipToCurrent((int) (256));
_minlatitude = -85.0511;
_maxlatitude = 85.0511;
_minlongitude = -180.0;
_maxlongitude = 180.0;
_minzoom = (int) (11);
_maxzoom = (int) (14);
_tileserver = "";
_apikey = "";
_useragent = "";
_ready = false;
return "";
}
public static boolean  _isready(BA _ba) throws Exception{
return _ready;
}
public static String  _set_apikey(BA _ba,String _keyvalue) throws Exception{
// Stores the value with no check.
_apikey = _keyvalue;
return "";
}
public static String  _set_tileserver(BA _ba,String _tilevalue) throws Exception{
_tileserver = _tilevalue;
return "";
}
public static String  _set_useragent(BA _ba,String _agentvalue) throws Exception{
_useragent = _agentvalue;
return "";
}
// Wraps an angle into the 0..360 range and rounds it to whole degrees.
public static double  _wrapdegrees(BA _ba,double _degrees) throws Exception{
// Java's remainder keeps the sign of the dividend: 725 gives 5, while -30 stays -30 and needs the
// next step.
_degrees = (_degrees % 360);
if (_degrees<0) { 
// Shifts a negative remainder into range, so -30 becomes 330.
_degrees = _degrees+360;};
// Rounding can reach 360: -0.4 becomes 359.6, which rounds to 360.
return Common.Round(_degrees);
}
public static double  _clamplatitude(BA _ba,double _value) throws Exception{
// Min caps the value at the upper bound, then Max lifts it to the lower bound.
return (Common.Max(_minlatitude,Common.Min(_value,_maxlatitude)));
}
public static double  _clamplongitude(BA _ba,double _value) throws Exception{
return (Common.Max(_minlongitude,Common.Min(_value,_maxlongitude)));
}
public static int  _clampzoom(BA _ba,int _zoom) throws Exception{
// With bounds 11..14, zoom 20 becomes 14 and zoom 5 becomes 11.
return (int) ((Common.Max(_minzoom,Common.Min(_zoom,_maxzoom))));
}
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public modprincipal _modprincipal = null;
public modlecturaparametros _modlecturaparametros = null;
public modidiomas _modidiomas = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Screen position in pixels, used by _pointdistance and _pointinrect.
 */
public static class _tmappoint{
public boolean IsInitialized;
public double fX;
public double fY;
public void Initialize() {
IsInitialized = true;
fX = 0;
fY = 0;
}
@Override
		public String toString() {
			// Prints the fields through B4A's generic type formatter.
			return BA.TypeToString(this, false);
		}}
public static class _tmaptilenumberoffset{
public boolean IsInitialized;
public long fTile;
public double fOffset;
public void Initialize() {
IsInitialized = true;
fTile = 0L;
fOffset = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tmapboxlatlng{
public boolean IsInitialized;
public comaputilities._tmaplatlng fLeftTop;
public comaputilities._tmaplatlng fRightBottom;
public void Initialize() {
IsInitialized = true;
// The corner records are created without their own Initialize call, so their IsInitialized stays
// false until _createbox replaces them.
fLeftTop = new comaputilities._tmaplatlng();
fRightBottom = new comaputilities._tmaplatlng();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tmaptilexy{
public boolean IsInitialized;
/**
 * Indices are held as long rather than int.
 */
public long fX;
public long fY;
public void Initialize() {
IsInitialized = true;
fX = 0L;
fY = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tmap{
public boolean IsInitialized;
public comaputilities._tmaplatlng fCenterLatLng;
public int fZoomLevel;
public double fCompassDirection;
public boolean fShowMenu;
public boolean fShowGrid;
public boolean fShowCenter;
public boolean fShowLandmark;
public boolean fShowCenterLatLng;
public boolean fShowZoom;
public boolean fShowScale;
public boolean fOfflineMode;
public boolean fShowCompass;
public boolean fShowShapes;
public anywheresoftware.b4a.objects.collections.List fShapes;
public boolean fShowGPS;
public boolean fFollowGPS;
public comaputilities._tmapgps fGPS;
public String fServerTile;
public String fUserAgent;
public void Initialize() {
IsInitialized = true;
// fCenterLatLng and fGPS are created without their Initialize call, so their IsInitialized is
// false until _createmap replaces them.
fCenterLatLng = new comaputilities._tmaplatlng();
fZoomLevel = 0;
fCompassDirection = 0;
fShowMenu = false;
fShowGrid = false;
fShowCenter = false;
fShowLandmark = false;
fShowCenterLatLng = false;
fShowZoom = false;
fShowScale = false;
fOfflineMode = false;
fShowCompass = false;
fShowShapes = false;
fShapes = new anywheresoftware.b4a.objects.collections.List();
fShowGPS = false;
fFollowGPS = false;
fGPS = new comaputilities._tmapgps();
fServerTile = "";
fUserAgent = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tmapgps{
public boolean IsInitialized;
public comaputilities._tmaplatlng fLatLng;
/**
 * Bearing is an int, so _creategps takes whole degrees only.
 */
public int fBearing;
public void Initialize() {
IsInitialized = true;
fLatLng = new comaputilities._tmaplatlng();
fBearing = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Nothing here clamps; only _createlatlng applies the latitude and longitude bounds.
 */
public static class _tmaplatlng{
public boolean IsInitialized;
public double fLat;
public double fLng;
public void Initialize() {
IsInitialized = true;
fLat = 0;
fLng = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
