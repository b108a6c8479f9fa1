/*
 * Shows a pannable, zoomable and rotatable tile map inside a host view, with overlays for a centre
 * mark, crosshair, scale, compass, shapes and a GPS marker. The host calls _initialize first, then
 * _designercreateview, which defers _loadlayout; that loads the layout, sizes every layer to the
 * base's diagonal, resets _mapdata and applies the designer properties through the setters.
 * _mapdata is the state that all methods read and write. Tiles are square panels in _fviewtiles
 * tagged with their tile numbers, and screen points and positions are converted through those tags
 * with Web Mercator formulas. Dragging on _fviewtouch shifts tiles, drops those that leave the
 * layer and adds neighbours at the edges that open. State changes and clicks reach the caller as
 * subs named by the event prefix plus a fixed suffix, called on the callback object.
 */
package Belvalia.B360;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Runs as a B4A class whose subs can also be called by name: callSub handles three of them, and
 * the static sub table is shared by all instances.
 */
public class cvmap extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-method table, filled by the first instance's innerInitialize and reused by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Every event raised here is a sub named by this prefix plus a fixed suffix such as
     * _mapClicked, called on _mcallback.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Host view from the designer; _designercreateview replaces its tag with this instance and
     * keeps the earlier tag in _savedtag.
     */
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _savedtag = null;
    /**
     * Positions of the image view and the grid panel inside each tile panel; _addtile adds them in
     * this order, and _settilechildvisible relies on it.
     */
    public int _tilechildindex = 0;
    public int _gridchildindex = 0;
    public float _tileborder = 0.0F;
    public float _tilegap = 0.0F;
    /**
     * Supplies tile bitmaps through getTile, counts and deletes stored tiles, and has its cache
     * switched by _setofflinemode.
     */
    public clmaptilemanager _tilemanager = null;
    /**
     * State shared by all methods: centre, zoom, compass direction, visibility flags, follow mode,
     * GPS fix and the shape list.
     */
    public comaputilities._tmap _mapdata = null;
    /**
     * Square sized to the base's diagonal and rotated by the compass direction; the tile, touch,
     * centre, landmark, shapes and GPS layers are all sized to match it.
     */
    public B4XViewWrapper _fviewtilesandtouch = null;
    public B4XViewWrapper _fviewtiles = null;
    public B4XViewWrapper _fviewtouch = null;
    public B4XViewWrapper _fviewcenter = null;
    public B4XViewWrapper _fviewlandmark = null;
    public B4XViewWrapper _fviewcompass = null;
    /**
     * Slot 0 is shown when the direction is exactly 0 and slot 1 at any other direction.
     */
    public B4XViewWrapper.B4XBitmapWrapper[] _compassbitmaps = null;
    // number of tiles per axis, 2 ^ zoom level
    public long _zoompower = 0L;
    /**
     * Set while a move event is being handled, so another move that arrives meanwhile is dropped.
     */
    public boolean _touchactive = false;
    public B4XViewWrapper _fviewcenterlatlng = null;
    public B4XViewWrapper _fviewzoom = null;
    public B4XViewWrapper _fviewzoomlevel = null;
    public B4XViewWrapper _fviewscale = null;
    public B4XViewWrapper _fviewscalevalue = null;
    public B4XViewWrapper _fviewscaleruler = null;
    public B4XViewWrapper _fviewmenu = null;
    /**
     * Position of the last handled move. Each drag step shifts tiles by the difference from here,
     * so moves do not add up twice.
     */
    public comaputilities._tmappoint _touchlast = null;
    /**
     * Press position. A release at exactly the same coordinates counts as a click.
     */
    public comaputilities._tmappoint _touchdown = null;
    public B4XViewWrapper _fviewcompassimage = null;
    public B4XViewWrapper _fviewcompassbearing = null;
    public B4XViewWrapper _fviewshapes = null;
    /**
     * Canvas on the shapes layer. _update_shapes clears it before shapes draw and invalidates it
     * once after.
     */
    public B4XCanvas _shapescanvas = null;
    public B4XViewWrapper _fviewgps = null;
    public B4XViewWrapper _fviewgpsimage = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public modprincipal _modprincipal = null;
    public modlecturaparametros _modlecturaparametros = null;
    public modidiomas _modidiomas = null;
    public starter _starter = null;
    public comaputilities _utilities = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA context once per instance, and the first instance loads the static sub table.
     * It then runs _class_globals, by reflection in shell mode and through the event system
     * otherwise, so every field has its starting value before _initialize sets the callback.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.cvmap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cvmap.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Wraps the shape record in a shape object through comaputilities and appends it to the shared
     * list. Nothing is redrawn, so the shape appears at the next _update_shapes. Needs _initialize
     * first, which creates the list.
     */
    public String _addcircleshape(clmapshapecircle._tmapshapecircle _c) throws Exception {
        _mapdata.fShapes.Add(comaputilities._newcircleshape(ba, this, _c));
        return "";
    }

    /**
     * Same path as _addcircleshape, for image shapes.
     */
    public String _addimageshape(clmapshapeimage._tmapshapeimage _i) throws Exception {
        _mapdata.fShapes.Add(comaputilities._newimageshape(ba, this, _i));
        return "";
    }

    public String _addlineshape(clmapshapeline._tmapshapeline _l) throws Exception {
        _mapdata.fShapes.Add(comaputilities._newlineshape(ba, this, _l));
        return "";
    }

    public String _addpolygonshape(clmapshapepolygon._tmapshapepolygon _p) throws Exception {
        _mapdata.fShapes.Add(comaputilities._newpolygonshape(ba, this, _p));
        return "";
    }

    /**
     * Builds one tile at pixel position x, y of _fviewtiles. It is a panel tagged with the wrapped
     * tile numbers, holding an image view (child 0) that loads asynchronously and a grid panel
     * (child 1) with a crosshair. _gettileview, _pointtolatlng and the move methods read the tag
     * back.
     */
    public String _addtile(int _x, int _y, long _tilex, long _tiley, int _zoomlevel) throws Exception {
        // Tile numbers are wrapped into 0..zoompower-1 so panning past the edge of the world
        // repeats it. With zoompower 4, -1 and -5 become 3 and 5 becomes 1. _setzoomlevel must
        // have set _zoompower first, because while it is 0 the modulo throws ArithmeticException.
        _tilex = _wrapindex((int) _tilex, (int) _zoompower);
        _tiley = _wrapindex((int) _tiley, (int) _zoompower);
        // The tag is a tile-XY record with wrapped numbers, so lookups by tile number must use
        // numbers in the same 0..zoompower-1 range.
        B4XViewWrapper _tilepanel = _xui.CreatePanel(ba, "tile");
        _tilepanel.setTag(comaputilities._createtilexy(ba, _tilex, _tiley));
        _fviewtiles.AddView((View) _tilepanel.getObject(), _x, _y, (int) comaputilities._tilesizepx,
                (int) comaputilities._tilesizepx);
        ImageViewWrapper _iv = new ImageViewWrapper();
        _iv.Initialize(ba, "itile");
        _tilepanel.AddView(_iv.getObject(), 0, 0, (int) comaputilities._tilesizepx, (int) comaputilities._tilesizepx);
        // The image loads as a resumable sub, so _addtile returns before the bitmap arrives and
        // the tile stays empty until the tile manager delivers it.
        _loadtileimage((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject()),
                _zoomlevel, _tilex, _tiley);
        B4XViewWrapper _grid = _xui.CreatePanel(ba, "gtile");
        _tilepanel.AddView((View) _grid.getObject(), 0, 0, (int) comaputilities._tilesizepx,
                (int) comaputilities._tilesizepx);
        _drawcrosshair(_grid);
        // Copies the current grid flag, so tiles added after _setshowgrid match the tiles it
        // changed.
        _grid.setVisible(_mapdata.fShowGrid);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        // Before the designer layout has loaded there is nothing to rebuild. After it has, a
        // resize reloads the whole layout, and the map's settings are applied again to the
        // reloaded views, which come with the designer defaults.
        if (_fviewtilesandtouch.IsInitialized()) {
            // Clearing first stops the reloaded layout from being stacked over the old views.
            _mbase.RemoveAllViews();
            _initlayout();
            // Passing _mapdata to itself makes each setter re-read the current value and push it
            // onto the new views. Showing the GPS is applied separately because _setmapdata does
            // not set it.
            _setmapdata(_mapdata);
            _setshowgps(_mapdata.fShowGPS);
            // _setmapdata has cleared the tiles through _setcenterlatlng and _setzoomlevel, so
            // _draw takes the rebuild branch of _updatetiles.
            _draw();
        }
        return "";
    }

    // metres covered by one tile at the given latitude and zoom level
    public double _groundresolution(double _lat, int _zoom) throws Exception {
        // Equator circumference times cos(latitude), divided by 2^zoom. At latitude 0 and zoom 0
        // the result is 40,075,016.686 m, at zoom 1 half that, and at latitude 60 half again
        // because cos 60 is 0.5.
        return 4.0075016686E07 * __c.Cos(__c.cPI * _lat / 180.0) / __c.Power(2.0, _zoom);
    }

    /**
     * Wraps any index into 0..max-1. With max 4, -1 and -5 give 3.
     */
    public int _wrapindex(int _index, int _max) throws Exception {
        // Java's remainder keeps the sign of the index, so -1 % 4 is -1; adding max and taking the
        // remainder again gives 3.
        return (_index % _max + _max) % _max;
    }

    /**
     * Gives every field its starting value and is run by innerInitialize before _initialize. The
     * view fields are empty wrappers until _initlayout loads the layout.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _savedtag = new Object();
        _tilechildindex = 0;
        // The grid panel is the second child of each tile because _addtile adds the image view
        // first.
        _gridchildindex = 1;
        _tileborder = __c.DipToCurrent(30);
        _tilegap = __c.DipToCurrent(30);
        _tilemanager = new clmaptilemanager();
        _mapdata = new comaputilities._tmap();
        _fviewtilesandtouch = new B4XViewWrapper();
        _fviewtiles = new B4XViewWrapper();
        _fviewtouch = new B4XViewWrapper();
        _fviewcenter = new B4XViewWrapper();
        _fviewlandmark = new B4XViewWrapper();
        _fviewcompass = new B4XViewWrapper();
        // Two slots, which _loadlayout fills with the compass images.
        _compassbitmaps = new B4XViewWrapper.B4XBitmapWrapper[2];
        for (int _c = 0; _c < _compassbitmaps.length; _c++) {
            _compassbitmaps[_c] = new B4XViewWrapper.B4XBitmapWrapper();
        }
        _zoompower = 0L;
        _touchactive = __c.False;
        _fviewcenterlatlng = new B4XViewWrapper();
        _fviewzoom = new B4XViewWrapper();
        _fviewzoomlevel = new B4XViewWrapper();
        _fviewscale = new B4XViewWrapper();
        _fviewscalevalue = new B4XViewWrapper();
        _fviewscaleruler = new B4XViewWrapper();
        _fviewmenu = new B4XViewWrapper();
        _touchlast = new comaputilities._tmappoint();
        _touchdown = new comaputilities._tmappoint();
        _fviewcompassimage = new B4XViewWrapper();
        _fviewcompassbearing = new B4XViewWrapper();
        _fviewshapes = new B4XViewWrapper();
        _shapescanvas = new B4XCanvas();
        _fviewgps = new B4XViewWrapper();
        _fviewgpsimage = new B4XViewWrapper();
        return "";
    }

    /**
     * Lines up the tile layer so that latlng sits at its centre. If the tile holding that point is
     * already shown, all tiles slide by the difference with a 100 ms animation; if not, the layer
     * is cleared and filled again.
     */
    public String _updatetiles(comaputilities._tmaplatlng _latlng, int _zoomlevel) throws Exception {
        comaputilities._tmaptilenumberoffset _xoffset = _lngtotileoffset(_latlng.fLng, _zoomlevel);
        comaputilities._tmaptilenumberoffset _yoffset = _lattotileoffset(_latlng.fLat, _zoomlevel);
        // Left edge the centre's tile must have: half the layer width minus the point's offset
        // inside that tile. Example with a 1000 px layer and 256 px tiles: offset 56 gives 444.
        int _ix = (int) (_fviewtiles.getWidth() / 2.0 - _xoffset.fOffset);
        int _iy = (int) (_fviewtiles.getHeight() / 2.0 - _yoffset.fOffset);
        B4XViewWrapper _tile = _gettileview(_xoffset.fTile, _yoffset.fTile);
        if (_tile.IsInitialized()) {
            // The shift is the target position minus the current one, so an unchanged centre moves
            // nothing.
            _movetiles(100, _ix - _tile.getLeft(), _iy - _tile.getTop());
        } else {
            // step back to the first tile that covers the top left corner
            while (_ix > 0) {
                // Example with 256 px tiles: ix 444 steps to 188 and then -68, so the grid starts
                // two columns left of the centre's tile.
                _ix = (int) (_ix - __c.Floor(comaputilities._tilesizepx));
                _xoffset.fTile -= 1L;
            }
            while (_iy > 0) {
                _iy = (int) (_iy - __c.Floor(comaputilities._tilesizepx));
                _yoffset.fTile -= 1L;
            }
            // Full rebuild, so no tile from an earlier position or zoom is left behind.
            _fviewtiles.RemoveAllViews();
            int _tx = (int) _xoffset.fTile;
            // Columns, then rows, one tile size at a time until past the layer's width and height.
            // With width 1000 and start -68, columns go at -68, 188, 444, 700 and 956. Tile
            // numbers may leave the world's range, and _addtile wraps them.
            while (_ix < _fviewtiles.getWidth()) {
                int _ty = (int) _yoffset.fTile;
                int _rowy = _iy;
                while (_rowy < _fviewtiles.getHeight()) {
                    // Tiles use the zoom stored in _mapdata; the zoomlevel parameter only feeds
                    // the offset calculation above.
                    _addtile(_ix, _rowy, _tx, _ty, _mapdata.fZoomLevel);
                    _rowy = (int) (_rowy + comaputilities._tilesizepx);
                    _ty++;
                }
                _ix = (int) (_ix + comaputilities._tilesizepx);
                _tx++;
            }
        }
        return "";
    }

    /**
     * For each zoom from minzoom to maxzoom inclusive, adds the tile manager's count for the tile
     * range that the box covers at that zoom. The left-top corner gives the smaller x and y
     * because tile y grows southwards. If minzoom is above maxzoom the result is 0. An exception
     * stops the loop and is logged, and the total up to that point is returned.
     */
    public long _counttilesinbox(comaputilities._tmapboxlatlng _box, int _minzoom, int _maxzoom) throws Exception {
        long _total = 0L;
        try {
            for (int _z = _minzoom; _z <= _maxzoom; _z++) {
                long _xmin = _lngtotileoffset(_box.fLeftTop.fLng, _z).fTile;
                long _xmax = _lngtotileoffset(_box.fRightBottom.fLng, _z).fTile;
                long _ymin = _lattotileoffset(_box.fLeftTop.fLat, _z).fTile;
                long _ymax = _lattotileoffset(_box.fRightBottom.fLat, _z).fTile;
                _total = _tilemanager.getTilesInBox((int) _xmin, (int) _xmax, (int) _ymin, (int) _ymax, _z) + _total;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("944892175", "ERR2" + __c.LastException(ba).getMessage(), 0);
        }
        return _total;
    }

    /**
     * Called when the designer creates the view. The host's own tag is saved and replaced by this
     * instance. CallSubDelayed2 makes loading happen in a later message, reaching _loadlayout
     * through callSub's LOADLAYOUT branch.
     */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _savedtag = _mbase.getTag();
        _mbase.setTag(this);
        __c.CallSubDelayed2(ba, this, "LoadLayout", _props);
        return "";
    }

    /**
     * Both branches show no decimals: 2400 m gives 2Km, 450.4 m gives 450m, and exactly 1000 m
     * stays in metres as 1000m.
     */
    public String _formatdistance(double _meters) throws Exception {
        String _text;
        if (_meters > 1000.0) {
            _text = __c.NumberFormat2(_meters / 1000.0, 1, 0, 0, false) + "Km";
        } else {
            _text = __c.NumberFormat2(_meters, 1, 0, 0, false) + "m";
        }
        return _text;
    }

    /**
     * Full refresh. Tiles come first because the centre and GPS conversions read positions from
     * the tile views. The compass and centre steps also raise their change events.
     */
    public String _draw() throws Exception {
        _updatetiles(_mapdata.fCenterLatLng, _mapdata.fZoomLevel);
        _update_scale();
        _update_compassdirection();
        _update_centerlatlng();
        _update_shapes();
        _update_gps();
        return "";
    }

    /**
     * Clears the panel, then draws a one-dip dark grey cross through its centre and a black
     * one-dip border. On a tile-sized grid panel this marks each tile's middle and edges.
     */
    public String _drawcrosshair(B4XViewWrapper _panel) throws Exception {
        B4XCanvas _c1 = new B4XCanvas();
        _c1.Initialize(_panel);
        // Clearing first keeps repeated calls from stacking lines on the same panel.
        _c1.ClearRect(_c1.getTargetRect());
        _c1.DrawLine((float) (_c1.getTargetRect().getWidth() / 2.0), 0.0F,
                (float) (_c1.getTargetRect().getWidth() / 2.0), _c1.getTargetRect().getHeight(),
                _xui.Color_DarkGray, __c.DipToCurrent(1));
        _c1.DrawLine(0.0F, (float) (_c1.getTargetRect().getHeight() / 2.0), _c1.getTargetRect().getWidth(),
                (float) (_c1.getTargetRect().getHeight() / 2.0), _xui.Color_DarkGray, __c.DipToCurrent(1));
        _c1.DrawRect(_c1.getTargetRect(), _xui.Color_Black, __c.False, __c.DipToCurrent(1));
        _c1.Invalidate();
        return "";
    }

    /**
     * Starts a drawTile state machine at state 0. It returns once the machine first waits, and the
     * bitmap is set on the image view later.
     */
    public void _loadtileimage(B4XViewWrapper _tileimage, int _zoom, long _tilex, long _tiley) throws Exception {
        new ResumableSub_drawTile(this, _tileimage, _zoom, _tilex, _tiley).resume(ba, null);
    }

    public void _complete(B4XViewWrapper.B4XBitmapWrapper _b) throws Exception {}

    /**
     * Returns the count that the tile manager's deleteAllTiles reports. The tile views on screen
     * stay until the next rebuild.
     */
    public long _cleartiles() throws Exception {
        return _tilemanager.deleteAllTiles();
    }

    /**
     * Sends the current centre record to the callback as _CenterlatlngClicked.
     */
    public String _fviewcenterlatlng_click() throws Exception {
        __c.CallSubNew2(ba, _mcallback, _meventname + "_CenterlatlngClicked", _mapdata.fCenterLatLng);
        return "";
    }

    /**
     * Returning true consumes touches on the compass container, so they are not passed on.
     */
    public boolean _fviewcompass_touch(int _action, float _x, float _y) throws Exception {
        return __c.True;
    }

    public String _fviewcompassbearing_click() throws Exception {
        __c.CallSubNew2(ba, _mcallback, _meventname + "_compassClicked", _mapdata.fCompassDirection);
        return "";
    }

    public String _fviewcompasstouch_touch(int _action, float _x, float _y) throws Exception {
        // Every action other than 100 sets the direction from the touch point, with y growing
        // downwards. Straight right of centre gives 0 + 90 = 90; straight above gives -90 + 90 =
        // 0; straight left gives (180 + 90 + 360) mod 360 = 270.
        if (_action != 100) {
            // angle of the touch point around the compass centre, 0 pointing up
            _setcompassdirection((__c.Round(__c.ATan2D(_y - _fviewcompass.getHeight() / 2.0,
                    _x - _fviewcompass.getWidth() / 2.0)) + 90L + 360L) % 360L);
        }
        return "";
    }

    public String _fviewmenu_click() throws Exception {
        __c.CallSubNew(ba, _mcallback, _meventname + "_menuClicked");
        return "";
    }

    /**
     * Sends metres per tile at the latitude of the screen centre, which is twice the distance the
     * scale label shows.
     */
    public String _fviewscale_click() throws Exception {
        double _resolution = _groundresolution(_getscreencenter().fLat, _mapdata.fZoomLevel);
        __c.CallSubNew2(ba, _mcallback, _meventname + "_scaleClicked", _resolution);
        return "";
    }

    /**
     * Handles press (0), release (1) and move (2). It returns true only when a release raises a
     * click event, and false for every other action.
     */
    public boolean _fviewtouch_touch(int _action, float _x, float _y) throws Exception {
        switch (_action) {
            case 0:
                _touchlast.fX = _x;
                _touchlast.fY = _y;
                _touchdown.fX = _x;
                _touchdown.fY = _y;
                break;
            case 1:
                // released where it was pressed: treat as a click
                if (_x == _touchdown.fX && _y == _touchdown.fY) {
                    comaputilities._tmaplatlng _latlng = _pointtolatlng(comaputilities._createpoint(ba, (int) _x,
                            (int) _y));
                    // Click targets are tried in order: GPS marker, then shapes, then the map.
                    // Only the first match raises an event, so a tap on the GPS marker over a
                    // shape raises only _GPSClicked.
                    if (_mapdata.fShowGPS && _ispointongps(_x, _y)) {
                        // The GPS event carries the tapped position together with the stored
                        // bearing.
                        comaputilities._tmapgps _g = comaputilities._creategps(ba, _latlng, _mapdata.fGPS.fBearing);
                        __c.CallSubNew2(ba, _mcallback, _meventname + "_GPSClicked", _g);
                        return __c.True;
                    }
                    if (_mapdata.fShowShapes) {
                        List _shapes = _getshapesat(_x, _y);
                        // Shapes are tested only while they are shown, and an empty hit list falls
                        // through to _mapClicked.
                        if (_shapes.getSize() > 0) {
                            __c.CallSubNew3(ba, _mcallback, _meventname + "_shapesClicked", _latlng, _shapes);
                            return __c.True;
                        }
                    }
                    __c.CallSubNew2(ba, _mcallback, _meventname + "_mapClicked", _latlng);
                    return __c.True;
                }
                break;
            case 2:
                if (__c.Not(_touchactive)) {
                    _touchactive = __c.True;
                    // Shifts tiles by the finger's movement since the last handled step, with no
                    // animation. It then reads the new centre from whichever tile now lies under
                    // the middle of the view.
                    _movetiles(0, (int) (_x - _touchlast.fX), (int) (_y - _touchlast.fY));
                    _mapdata.fCenterLatLng = _getscreencenter();
                    _update_centerlatlng();
                    _update_scale();
                    _update_shapes();
                    _update_gps();
                    // Stored only after the step is done, so the next delta is measured from here.
                    _touchlast.fX = _x;
                    _touchlast.fY = _y;
                    _touchactive = __c.False;
                }
                break;
            default:
                break;
        }
        return __c.False;
    }

    public boolean _fviewzoom_touch(int _action, float _x, float _y) throws Exception {
        return __c.True;
    }

    /**
     * The sender is the zoom button that was clicked. Its tag is added to the current level and
     * _setzoomlevel clamps the sum, so a step past the maximum leaves the level at the maximum.
     */
    public String _fviewzoominout_click() throws Exception {
        ButtonWrapper _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) __c.Sender(ba));
        // the button tag holds the zoom step
        _setzoomlevel((int) (BA.ObjectToNumber(_button.getTag()) + _mapdata.fZoomLevel));
        // _setzoomlevel has removed every tile, so _updatetiles rebuilds around the unchanged
        // centre.
        _updatetiles(_mapdata.fCenterLatLng, _mapdata.fZoomLevel);
        _update_scale();
        _update_shapes();
        _update_gps();
        return "";
    }

    /**
     * Returns the centre record itself, so changing its fields changes the map state without any
     * redraw.
     */
    public comaputilities._tmaplatlng _getcenterlatlng() throws Exception {
        return _mapdata.fCenterLatLng;
    }

    public double _getcompassdirection() throws Exception {
        return _mapdata.fCompassDirection;
    }

    public boolean _getfollowgps() throws Exception {
        return _mapdata.fFollowGPS;
    }

    /**
     * Returns the live state record; changes made through it take effect at the next update that
     * reads them.
     */
    public comaputilities._tmap _getmapdata() throws Exception {
        return _mapdata;
    }

    public boolean _getofflinemode() throws Exception {
        return _mapdata.fOfflineMode;
    }

    /**
     * Exposed so shape objects can draw onto the shapes layer; _update_shapes clears that layer
     * before each redraw.
     */
    public B4XCanvas _getshapescanvas() throws Exception {
        return _shapescanvas;
    }

    public boolean _getshowcenter() throws Exception {
        return _mapdata.fShowCenter;
    }

    public boolean _getshowcenterlatlng() throws Exception {
        return _mapdata.fShowCenterLatLng;
    }

    public boolean _getshowcompass() throws Exception {
        return _mapdata.fShowCompass;
    }

    public boolean _getshowgps() throws Exception {
        return _mapdata.fShowGPS;
    }

    public boolean _getshowgrid() throws Exception {
        return _mapdata.fShowGrid;
    }

    public boolean _getshowlandmark() throws Exception {
        return _mapdata.fShowLandmark;
    }

    /**
     * Reads fShowMenu, the flag set by _setmenuvisible.
     */
    public boolean _getmenuvisible() throws Exception {
        return _mapdata.fShowMenu;
    }

    public boolean _getshowscale() throws Exception {
        return _mapdata.fShowScale;
    }

    public boolean _getshowshapes() throws Exception {
        return _mapdata.fShowShapes;
    }

    public boolean _getshowzoom() throws Exception {
        return _mapdata.fShowZoom;
    }

    public int _getzoomlevel() throws Exception {
        return _mapdata.fZoomLevel;
    }

    /**
     * Stores the new fix and the bearing truncated to whole degrees (89.9 becomes 89), then
     * _update_gps moves the marker and, in follow mode, recentres the map. It is reached by name
     * through callSub's GPS_LOCATIONCHANGED branch.
     */
    public String _gps_locationchanged(LocationWrapper _location1) throws Exception {
        _mapdata.fGPS.fLatLng = comaputilities._createlatlng(ba, _location1.getLatitude(), _location1.getLongitude());
        _mapdata.fGPS.fBearing = (int) _location1.getBearing();
        _update_gps();
        return "";
    }

    /**
     * Must run before any other method: it builds the state record, shape list and touch points
     * that the other methods write into. The callback and event prefix stored here are used by
     * every event.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        // Default state for now; _loadlayout initialises it again and keeps only the shape list.
        _mapdata.Initialize();
        _mapdata.fShapes.Initialize();
        _touchlast.Initialize();
        _touchdown.Initialize();
        _tilemanager._initialize(ba);
        return "";
    }

    /**
     * Converts a position to pixels in the tile layer through world units, where 0..1 spans the
     * whole map at the current zoom. The tile covering the layer's (0,0) anchors the result, so
     * there must be such a tile; _updatetiles places its first tile at or before 0 on both axes.
     * _zoompower equals 2^fZoomLevel because _setzoomlevel sets both together.
     */
    public comaputilities._tmappoint _latlngtopoint(comaputilities._tmaplatlng _latlng) throws Exception {
        B4XViewWrapper _tile = _gettileat(0, 0);
        comaputilities._tmaptilexy _tilexy = (comaputilities._tmaptilexy) _tile.getTag();
        // world position (0..1) of the top left screen corner
        double _zx = (_tilexy.fX + (double) -_tile.getLeft() / comaputilities._tilesizepx)
                / __c.Power(2.0, _mapdata.fZoomLevel);
        double _zy = ((double) -_tile.getTop() / comaputilities._tilesizepx + _tilexy.fY)
                / __c.Power(2.0, _mapdata.fZoomLevel);
        comaputilities._tmaptilenumberoffset _xoffset = _lngtotileoffset(_latlng.fLng, _mapdata.fZoomLevel);
        comaputilities._tmaptilenumberoffset _yoffset = _lattotileoffset(_latlng.fLat, _mapdata.fZoomLevel);
        // world position (0..1) of the requested point
        double _logx = (_xoffset.fTile + _xoffset.fOffset / comaputilities._tilesizepx) / __c.Power(2.0, _mapdata.fZoomLevel);
        double _logy = (_yoffset.fOffset / comaputilities._tilesizepx + _yoffset.fTile) / __c.Power(2.0, _mapdata.fZoomLevel);
        // Tiles wrap at the date line, so the point is taken in the copy of the world nearest the
        // top left corner.
        _logx = _logx - __c.Round(_logx - _zx);
        // Example at zoom 1 with 256 px tiles: zx 0.25 and logx 0.5 give (0.5 - 0.25) * 512 = 128
        // px. With zx 0.9 and logx 0.05, Round(-0.85) is -1, so logx becomes 1.05 and the point
        // lands 76 px right of the corner. The y axis does not wrap.
        return comaputilities._createpoint(ba, (int) ((_logx - _zx) * (_zoompower * comaputilities._tilesizepx)),
                (int) ((_logy - _zy) * (_zoompower * comaputilities._tilesizepx)));
    }

    /**
     * Web Mercator y: ln(tan φ + sec φ) is the Mercator ordinate, scaled so the top edge is 0 and
     * the bottom is 2^zoom, with tile numbers growing southwards. At zoom 1, latitude 0 gives 1.0,
     * which is tile 1 with offset 0.
     */
    public comaputilities._tmaptilenumberoffset _lattotileoffset(double _lat, int _zoomlevel) throws Exception {
        double _sh = __c.Logarithm(__c.TanD(_lat) + 1.0 / __c.CosD(_lat), __c.cE);
        double _b = (1.0 - _sh / __c.cPI) / 2.0 * __c.Power(2.0, _zoomlevel);
        comaputilities._tmaptilenumberoffset _c = new comaputilities._tmaptilenumberoffset();
        _c.Initialize();
        // Splits into whole tile and pixel offset inside it: 1.25 with 256 px tiles gives tile 1
        // and offset 64.
        _c.fTile = (long) __c.Floor(_b);
        _c.fOffset = (_b - _c.fTile) * comaputilities._tilesizepx;
        return _c;
    }

    public comaputilities._tmaptilenumberoffset _lngtotileoffset(double _lng, int _zoomlevel) throws Exception {
        // Longitude -180 maps to 0 and +180 to 2^zoom. At zoom 2, longitude 0 gives 2.0 (tile 2,
        // offset 0), and longitude 45 gives 2.5 (tile 2, offset half a tile).
        double _n = (180.0 + _lng) / 360.0 * __c.Power(2.0, _zoomlevel);
        comaputilities._tmaptilenumberoffset _c = new comaputilities._tmaptilenumberoffset();
        _c.Initialize();
        _c.fTile = (long) __c.Floor(_n);
        _c.fOffset = (_n - _c.fTile) * comaputilities._tilesizepx;
        return _c;
    }

    /**
     * Runs when the delayed call from _designercreateview arrives. It builds the views, loads the
     * compass images at the image view's size, resets the state and applies each designer property
     * through its setter, so views and state agree. Last it raises _ready.
     */
    public String _loadlayout(Map _props) throws Exception {
        _initlayout();
        _compassbitmaps[0] = _xui.LoadBitmapResize(File.getDirAssets(), "compass0.png",
                _fviewcompassimage.getWidth(), _fviewcompassimage.getHeight(), __c.True);
        _compassbitmaps[1] = _xui.LoadBitmapResize(File.getDirAssets(), "compassx.png",
                _fviewcompassimage.getWidth(), _fviewcompassimage.getHeight(), __c.True);
        // Shapes added before the layout loaded are kept.
        List _shapes = _mapdata.fShapes;
        _mapdata.Initialize();
        _mapdata.fShapes = _shapes;
        // The GPS fix starts at 0,0 with bearing 0 until the first location update.
        _mapdata.fGPS = comaputilities._creategps(ba, comaputilities._createlatlng(ba, 0.0, 0.0), 0);
        // Centre and zoom both clear the tiles, and nothing here builds them, so the map stays
        // empty until _draw runs.
        _setcenterlatlng(comaputilities._createlatlng(ba, BA.ObjectToNumber(_props.GetDefault("centerLat", 0)),
                BA.ObjectToNumber(_props.GetDefault("centerLng", 0))));
        _setzoomlevel((int) BA.ObjectToNumber(_props.GetDefault("zoomLevel", 0)));
        _setcompassdirection(BA.ObjectToNumber(_props.GetDefault("compassDirection", 0)));
        _setshowcenter(BA.ObjectToBoolean(_props.GetDefault("showCenter", __c.True)));
        _setofflinemode(BA.ObjectToBoolean(_props.GetDefault("offlineMode", __c.False)));
        _setmenuvisible(BA.ObjectToBoolean(_props.GetDefault("showMenu", __c.True)));
        _setshowgrid(BA.ObjectToBoolean(_props.GetDefault("showGrid", __c.True)));
        _setshowlandmark(BA.ObjectToBoolean(_props.GetDefault("showLandmark", __c.True)));
        _setshowcenterlatlng(BA.ObjectToBoolean(_props.GetDefault("showCenterLatLng", __c.True)));
        _setshowzoom(BA.ObjectToBoolean(_props.GetDefault("showZoom", __c.True)));
        _setshowscale(BA.ObjectToBoolean(_props.GetDefault("showScale", __c.True)));
        _setshowcompass(BA.ObjectToBoolean(_props.GetDefault("showCompass", __c.True)));
        // The designer key showMarkers controls the shapes layer.
        _setshowshapes(BA.ObjectToBoolean(_props.GetDefault("showMarkers", __c.True)));
        _setshowgps(BA.ObjectToBoolean(_props.GetDefault("showGPS", __c.True)));
        _setfollowgps(BA.ObjectToBoolean(_props.GetDefault("followGPS", __c.False)));
        __c.CallSubNew(ba, _mcallback, _meventname + "_ready");
        return "";
    }

    /**
     * Converts the middle of the touch layer back to a position. The touch layer is as large as
     * the tile layer, so this is the tile layer's centre too.
     */
    public comaputilities._tmaplatlng _getscreencenter() throws Exception {
        return _pointtolatlng(comaputilities._createpoint(ba, (int) (_fviewtouch.getWidth() / 2.0),
                (int) (_fviewtouch.getHeight() / 2.0)));
    }

    /**
     * Moves horizontally first and then vertically. Each pass drops tiles that leave the layer and
     * adds neighbours on the side that opens, and tiles added in the X pass are then moved by the
     * Y pass like the rest.
     */
    public String _movetiles(int _duration, int _dx, int _dy) throws Exception {
        _movetilesx(_duration, _dx);
        _movetilesy(_duration, _dy);
        B4XViewWrapper _first = _fviewtiles.GetView(0);
        int _restx = (int) (_first.getLeft() % comaputilities._tilesizepx);
        int _resty = (int) (_first.getTop() % comaputilities._tilesizepx);
        if (_restx < -comaputilities._tilesizepx) {
            int _wrappedx = (int) (_restx + comaputilities._tilesizepx);
        }
        if (_resty < -comaputilities._tilesizepx) {
            int _wrappedy = (int) (_resty + comaputilities._tilesizepx);
        }
        return "";
    }

    /**
     * Tiles that end left of 0 or start past the right edge after the shift are collected and
     * removed after the loop, so removal does not shift the indices the loop is walking.
     */
    public String _movetilesx(int _duration, int _dx) throws Exception {
        List _remove = new List();
        _remove.Initialize();
        // The limit is taken before the loop, so tiles added during it already sit at their final
        // x and are not shifted again.
        int _limit = _fviewtiles.getNumberOfViews() - 1;
        for (int _c = 0; _c <= _limit; _c++) {
            B4XViewWrapper _t = _fviewtiles.GetView(_c);
            if (_t.getLeft() + _dx + comaputilities._tilesizepx < 0.0) {
                _remove.Add(_t.getObject());
            } else if (_t.getLeft() + _dx > _fviewtiles.getWidth()) {
                _remove.Add(_t.getObject());
            } else {
                int _oldleft = _t.getLeft();
                int _top = _t.getTop();
                _t.SetLayoutAnimated(_duration, _t.getLeft() + _dx, _top, (int) comaputilities._tilesizepx,
                        (int) comaputilities._tilesizepx);
                comaputilities._tmaptilexy _tilexy = (comaputilities._tmaptilexy) _t.getTag();
                // fill the gap that opens on the left or right edge
                if (_oldleft <= 0 && _t.getLeft() > 0) {
                    // Example with 256 px tiles: a tile at -20 moved by +50 now starts at 30,
                    // leaving a 30 px gap, so tile x-1 is added at -226.
                    _addtile((int) (_t.getLeft() - comaputilities._tilesizepx), _t.getTop(), _tilexy.fX - 1L,
                            _tilexy.fY, _mapdata.fZoomLevel);
                } else if (_oldleft + comaputilities._tilesizepx >= _fviewtiles.getWidth()
                        && _t.getLeft() + comaputilities._tilesizepx < _fviewtiles.getWidth()) {
                    // Mirror case: the tile's right edge was at or past the layer's width and now
                    // ends inside it, so tile x+1 fills the gap.
                    _addtile((int) (_t.getLeft() + comaputilities._tilesizepx), _t.getTop(), _tilexy.fX + 1L,
                            _tilexy.fY, _mapdata.fZoomLevel);
                }
            }
        }
        int _size = _remove.getSize();
        for (int _c = 0; _c < _size; _c++) {
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _remove.Get(_c)))
                    .RemoveViewFromParent();
        }
        return "";
    }

    /**
     * Same steps as _movetilesx on the vertical axis. Tile y grows downwards, so a gap at the top
     * takes y-1 and a gap at the bottom takes y+1.
     */
    public String _movetilesy(int _duration, int _dy) throws Exception {
        List _remove = new List();
        _remove.Initialize();
        int _limit = _fviewtiles.getNumberOfViews() - 1;
        for (int _c = 0; _c <= _limit; _c++) {
            B4XViewWrapper _t = _fviewtiles.GetView(_c);
            if (_t.getTop() + _dy + comaputilities._tilesizepx < 0.0) {
                _remove.Add(_t.getObject());
            } else if (_t.getTop() + _dy > _fviewtiles.getHeight()) {
                _remove.Add(_t.getObject());
            } else {
                int _oldtop = _t.getTop();
                int _left = _t.getLeft();
                _t.SetLayoutAnimated(_duration, _left, _t.getTop() + _dy, (int) comaputilities._tilesizepx,
                        (int) comaputilities._tilesizepx);
                comaputilities._tmaptilexy _tilexy = (comaputilities._tmaptilexy) _t.getTag();
                // fill the gap that opens on the top or bottom edge
                if (_oldtop <= 0 && _t.getTop() > 0) {
                    // Example with 256 px tiles: a tile at top -10 moved by +40 starts at 30, so
                    // tile y-1 is added at -226.
                    _addtile(_t.getLeft(), (int) (_t.getTop() - comaputilities._tilesizepx), _tilexy.fX,
                            _tilexy.fY - 1L, _mapdata.fZoomLevel);
                } else if (_oldtop + comaputilities._tilesizepx >= _fviewtiles.getHeight()
                        && _t.getTop() + comaputilities._tilesizepx < _fviewtiles.getHeight()) {
                    _addtile(_t.getLeft(), (int) (_t.getTop() + comaputilities._tilesizepx), _tilexy.fX,
                            1L + _tilexy.fY, _mapdata.fZoomLevel);
                }
            }
        }
        int _size = _remove.getSize();
        for (int _c = 0; _c < _size; _c++) {
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _remove.Get(_c)))
                    .RemoveViewFromParent();
        }
        return "";
    }

    /**
     * Finds the tile under the point and converts its tile number plus the pixel offset inside it.
     * When no tile covers the point, the result is 0,0 and a log line is written, so callers
     * cannot tell it from a real point at 0,0.
     */
    public comaputilities._tmaplatlng _pointtolatlng(comaputilities._tmappoint _p) throws Exception {
        comaputilities._tmaplatlng _latlng = new comaputilities._tmaplatlng();
        _latlng.Initialize();
        B4XViewWrapper _tile = _gettileat((int) _p.fX, (int) _p.fY);
        if (_tile.IsInitialized()) {
            comaputilities._tmaptilexy _tilexy = (comaputilities._tmaptilexy) _tile.getTag();
            _latlng.fLng = _tilextolng(_tilexy.fX, _p.fX - _tile.getLeft(), _mapdata.fZoomLevel);
            _latlng.fLat = _tileytolat(_tilexy.fY, _p.fY - _tile.getTop(), _mapdata.fZoomLevel);
        } else {
            __c.LogImpl("942532873",
                    "pointtolatlng not found " + BA.NumberToString(_p.fX) + " | " + BA.NumberToString(_p.fY), 0);
            _latlng.fLat = 0.0;
            _latlng.fLng = 0.0;
        }
        return _latlng;
    }

    /**
     * Searches tiles in child order with edges inclusive on both sides, so a point on a border
     * shared by two tiles returns the earlier child. It returns an uninitialised wrapper when
     * nothing matches.
     */
    public B4XViewWrapper _gettileat(int _x, int _y) throws Exception {
        int _limit = _fviewtiles.getNumberOfViews() - 1;
        for (int _c = 0; _c <= _limit; _c++) {
            B4XViewWrapper _t = _fviewtiles.GetView(_c);
            if (_t.getLeft() <= _x && _t.getLeft() + _t.getWidth() >= _x && _t.getTop() <= _y
                    && _t.getTop() + _t.getHeight() >= _y) {
                return _t;
            }
        }
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), __c.Null);
    }

    public String _initlayout() throws Exception {
        _mbase.LoadLayout("cvmap", ba);
        // square as large as the diagonal so the rotated map always covers the base view
        double _diagonal = __c.Sqrt(__c.Power(_mbase.getWidth(), 2.0) + __c.Power(_mbase.getHeight(), 2.0));
        _fviewtilesandtouch.setWidth((int) _diagonal);
        _fviewtilesandtouch.setHeight((int) _diagonal);
        // Centring example: a 300 x 400 base has a 500 diagonal, so the square sits at left -100
        // and top -50.
        _fviewtilesandtouch.setLeft((int) (-(_fviewtilesandtouch.getWidth() - _mbase.getWidth()) / 2.0));
        _fviewtilesandtouch.setTop((int) (-(_fviewtilesandtouch.getHeight() - _mbase.getHeight()) / 2.0));
        // Every full-size layer matches the square, so pixel coordinates agree between the tile,
        // touch, shapes and GPS layers.
        _fviewtouch.setWidth(_fviewtilesandtouch.getWidth());
        _fviewtouch.setHeight(_fviewtilesandtouch.getHeight());
        _fviewtiles.setWidth(_fviewtilesandtouch.getWidth());
        _fviewtiles.setHeight(_fviewtilesandtouch.getHeight());
        _fviewcenter.setWidth(_fviewtilesandtouch.getWidth());
        _fviewcenter.setHeight(_fviewtilesandtouch.getHeight());
        _fviewlandmark.setWidth(_fviewtilesandtouch.getWidth());
        _fviewlandmark.setHeight(_fviewtilesandtouch.getHeight());
        _fviewshapes.setWidth(_fviewtilesandtouch.getWidth());
        _fviewshapes.setHeight(_fviewtilesandtouch.getHeight());
        _fviewgps.setWidth(_fviewtilesandtouch.getWidth());
        _fviewgps.setHeight(_fviewtilesandtouch.getHeight());
        B4XCanvas _c1 = new B4XCanvas();
        // Centre marker: a red ring of 10 dip radius in the middle of the square, which is also
        // the middle of the base.
        _c1.Initialize(_fviewcenter);
        _c1.DrawCircle((float) (_fviewcenter.getWidth() / 2.0), (float) (_fviewcenter.getHeight() / 2.0),
                __c.DipToCurrent(10), _xui.Color_Red, __c.False, __c.DipToCurrent(2));
        _c1.Invalidate();
        _c1 = new B4XCanvas();
        // Landmark: red one-dip lines through the centre across the whole square.
        _c1.Initialize(_fviewlandmark);
        _c1.DrawLine((float) (_fviewlandmark.getWidth() / 2.0), 0.0F, (float) (_fviewlandmark.getWidth() / 2.0),
                _fviewlandmark.getHeight(), _xui.Color_Red, __c.DipToCurrent(1));
        _c1.DrawLine(0.0F, (float) (_fviewlandmark.getHeight() / 2.0), _fviewlandmark.getWidth(),
                (float) (_fviewlandmark.getHeight() / 2.0), _xui.Color_Red, __c.DipToCurrent(1));
        _c1.Invalidate();
        // Binds the shapes canvas to the shapes layer just loaded, so after a resize shapes draw
        // onto the new view.
        _shapescanvas.Initialize(_fviewshapes);
        return "";
    }

    /**
     * Removes the first list entry equal to the object; an unknown object is ignored. The shape
     * stays drawn until the next _update_shapes.
     */
    public String _removeshape(Object _s) throws Exception {
        int _i = _mapdata.fShapes.IndexOf(_s);
        if (_i > -1) {
            _mapdata.fShapes.RemoveAt(_i);
        }
        return "";
    }

    /**
     * Clamps into the range comaputilities allows and writes into the existing centre record, so a
     * record returned by _getcenterlatlng sees the change. Dropping all tiles makes the next
     * _updatetiles rebuild around the new centre instead of sliding.
     */
    public String _setcenterlatlng(comaputilities._tmaplatlng _latlng) throws Exception {
        _mapdata.fCenterLatLng.fLat = comaputilities._clamplatitude(ba, _latlng.fLat);
        _mapdata.fCenterLatLng.fLng = comaputilities._clamplongitude(ba, _latlng.fLng);
        _fviewtiles.RemoveAllViews();
        _update_centerlatlng();
        return "";
    }

    /**
     * A value equal to the current direction changes nothing and raises no event.
     */
    public String _setcompassdirection(double _value) throws Exception {
        if (_value != _mapdata.fCompassDirection) {
            _mapdata.fCompassDirection = comaputilities._wrapdegrees(ba, _value);
            _update_compassdirection();
        }
        return "";
    }

    public String _setfollowgps(boolean _b) throws Exception {
        _mapdata.fFollowGPS = _b;
        return "";
    }

    /**
     * Applies a whole state record through the setters, so views follow and the zoom event fires.
     * GPS visibility, follow mode and the GPS fix are not taken from the record, and the shape
     * list is adopted as the same list object.
     */
    public String _setmapdata(comaputilities._tmap _data) throws Exception {
        _setcenterlatlng(_data.fCenterLatLng);
        _setcompassdirection(_data.fCompassDirection);
        _setzoomlevel(_data.fZoomLevel);
        _setofflinemode(_data.fOfflineMode);
        _setshowcenter(_data.fShowCenter);
        _setshowcenterlatlng(_data.fShowCenterLatLng);
        _setshowcompass(_data.fShowCompass);
        _setshowgrid(_data.fShowGrid);
        _setshowlandmark(_data.fShowLandmark);
        _setshowshapes(_data.fShowShapes);
        _setmenuvisible(_data.fShowMenu);
        _setshowscale(_data.fShowScale);
        _setshowzoom(_data.fShowZoom);
        _mapdata.fShapes = _data.fShapes;
        return "";
    }

    /**
     * Keeps the flag and the tile manager's cache switch in step.
     */
    public String _setofflinemode(boolean _value) throws Exception {
        _mapdata.fOfflineMode = _value;
        _tilemanager.setCacheEnabled(_value);
        return "";
    }

    public String _setshowcenter(boolean _value) throws Exception {
        _mapdata.fShowCenter = _value;
        _fviewcenter.setVisible(_value);
        return "";
    }

    public String _setshowcenterlatlng(boolean _show) throws Exception {
        _mapdata.fShowCenterLatLng = _show;
        _fviewcenterlatlng.setVisible(_show);
        return "";
    }

    public String _setshowcompass(boolean _value) throws Exception {
        _mapdata.fShowCompass = _value;
        _fviewcompass.setVisible(_value);
        return "";
    }

    public String _setshowgps(boolean _value) throws Exception {
        _mapdata.fShowGPS = _value;
        _fviewgps.setVisible(_value);
        return "";
    }

    /**
     * Changes tiles present now; tiles added later read fShowGrid in _addtile.
     */
    public String _setshowgrid(boolean _value) throws Exception {
        _mapdata.fShowGrid = _value;
        _settilechildvisible(_gridchildindex, _value);
        return "";
    }

    public String _setshowlandmark(boolean _value) throws Exception {
        _mapdata.fShowLandmark = _value;
        _fviewlandmark.setVisible(_value);
        return "";
    }

    public String _setmenuvisible(boolean _value) throws Exception {
        _mapdata.fShowMenu = _value;
        _fviewmenu.setVisible(_value);
        return "";
    }

    public String _setshowscale(boolean _value) throws Exception {
        _mapdata.fShowScale = _value;
        _fviewscale.setVisible(_value);
        return "";
    }

    public String _setshowshapes(boolean _value) throws Exception {
        _mapdata.fShowShapes = _value;
        _fviewshapes.setVisible(_value);
        return "";
    }

    public String _setshowzoom(boolean _value) throws Exception {
        _mapdata.fShowZoom = _value;
        _fviewzoom.setVisible(_value);
        return "";
    }

    /**
     * Clamps the level, drops all tiles and recomputes _zoompower, which _addtile's wrapping and
     * _latlngtopoint depend on. Level 3 gives zoompower 8 and a label of 3/ followed by the
     * maximum. The event is raised even when the level did not change.
     */
    public String _setzoomlevel(int _value) throws Exception {
        _mapdata.fZoomLevel = comaputilities._clampzoom(ba, _value);
        _fviewtiles.RemoveAllViews();
        _zoompower = (long) __c.Power(2.0, _mapdata.fZoomLevel);
        _fviewzoomlevel.setText(BA.ObjectToCharSequence(__c.SmartStringFormatter("", _mapdata.fZoomLevel) + "/"
                + __c.SmartStringFormatter("", comaputilities._maxzoom)));
        __c.CallSubNew2(ba, _mcallback, _meventname + "_zoomLevelChanged", _mapdata.fZoomLevel);
        return "";
    }

    public String _settilechildvisible(int _index, boolean _visible) throws Exception {
        int _limit = _fviewtiles.getNumberOfViews() - 1;
        for (int _c = 0; _c <= _limit; _c++) {
            B4XViewWrapper _t = _fviewtiles.GetView(_c);
            // Index 0 is the image view and index 1 the grid in every tile panel.
            _t.GetView(_index).setVisible(_visible);
        }
        return "";
    }

    /**
     * Inverse of _lngtotileoffset: tile 2 with offset 0 at zoom 2 gives 2 / 4 * 360 - 180 = 0.
     */
    public double _tilextolng(double _x, double _offset, int _zoomlevel) throws Exception {
        double _n = __c.Power(2.0, _zoomlevel);
        return (_offset / comaputilities._tilesizepx + _x) / _n * 360.0 - 180.0;
    }

    /**
     * Inverse of _lattotileoffset. n is the Mercator ordinate, and atan(sinh n) gives the
     * latitude. Tile 1, offset 0 at zoom 1 gives n 0 and latitude 0; tile 0 gives n π and about
     * 85.05 degrees.
     */
    public double _tileytolat(double _y, double _offset, int _zoomlevel) throws Exception {
        double _n = __c.cPI - 2.0 * __c.cPI * (_offset / comaputilities._tilesizepx + _y) / __c.Power(2.0, _zoomlevel);
        return __c.ATan((__c.Power(__c.cE, _n) - __c.Power(__c.cE, -_n)) * 0.5) * (180.0 / __c.cPI);
    }

    /**
     * Hit test against the GPS image's current frame, with the point truncated to whole pixels.
     */
    public boolean _ispointongps(double _x, double _y) throws Exception {
        comaputilities._tmappoint _p = comaputilities._createpoint(ba, (int) _x, (int) _y);
        B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
        _r.Initialize(_fviewgpsimage.getLeft(), _fviewgpsimage.getTop(),
                _fviewgpsimage.getLeft() + _fviewgpsimage.getWidth(),
                _fviewgpsimage.getTop() + _fviewgpsimage.getHeight());
        return comaputilities._pointinrect(ba, _p, _r);
    }

    /**
     * Asks each shape through its PointInShape sub and keeps, in list order, the ones that answer
     * true. An empty list means nothing was hit.
     */
    public List _getshapesat(double _x, double _y) throws Exception {
        List _hits = new List();
        _hits.Initialize();
        comaputilities._tmappoint _p = comaputilities._createpoint(ba, (int) _x, (int) _y);
        List _shapes = _mapdata.fShapes;
        int _size = _shapes.getSize();
        for (int _i = 0; _i < _size; _i++) {
            Object _o = _shapes.Get(_i);
            if (BA.ObjectToBoolean(__c.CallSubNew2(ba, _o, "PointInShape", _p))) {
                _hits.Add(_o);
            }
        }
        return _hits;
    }

    /**
     * Shows both coordinates with exactly five decimals and raises _centerLatLngChanged. Each drag
     * step calls this, so the event fires many times during one gesture.
     */
    public String _update_centerlatlng() throws Exception {
        _fviewcenterlatlng.setText(BA.ObjectToCharSequence("Lat : "
                + __c.SmartStringFormatter("", __c.NumberFormat2(_mapdata.fCenterLatLng.fLat, 1, 5, 5, false))
                + " | Lng : "
                + __c.SmartStringFormatter("", __c.NumberFormat2(_mapdata.fCenterLatLng.fLng, 1, 5, 5, false))));
        __c.CallSubNew2(ba, _mcallback, _meventname + "_centerLatLngChanged", _mapdata.fCenterLatLng);
        return "";
    }

    /**
     * Turns the compass image and the whole tile-and-touch square by the same angle, so the map
     * turns with the compass. The upright image is used only at exactly 0.
     */
    public String _update_compassdirection() throws Exception {
        _fviewcompassimage.setRotation((float) _mapdata.fCompassDirection);
        _fviewcompassbearing.setText(BA.ObjectToCharSequence(__c.SmartStringFormatter("1.0",
                _mapdata.fCompassDirection) + "\u00b0"));
        if (_mapdata.fCompassDirection == 0.0) {
            _fviewcompassimage.SetBitmap(_compassbitmaps[0].getObject());
        } else {
            _fviewcompassimage.SetBitmap(_compassbitmaps[1].getObject());
        }
        _fviewtilesandtouch.setRotation((float) _mapdata.fCompassDirection);
        __c.CallSubNew2(ba, _mcallback, _meventname + "_compassDirectionChanged", _mapdata.fCompassDirection);
        return "";
    }

    public String _update_gps() throws Exception {
        if (_mapdata.fFollowGPS) {
            // A copy, so that setting the centre later does not move the GPS marker.
            _mapdata.fCenterLatLng = comaputilities._createlatlng(ba, _mapdata.fGPS.fLatLng.fLat, _mapdata.fGPS.fLatLng.fLng);
            // Follow mode turns the map so the direction of travel points up. Bearing 90 gives
            // 270 and bearing 0 gives 0. The value is set directly, not through _setcompassdirection.
            _mapdata.fCompassDirection = comaputilities._wrapdegrees(ba, 360 - _mapdata.fGPS.fBearing);
            _updatetiles(_mapdata.fCenterLatLng, _mapdata.fZoomLevel);
            _update_scale();
            _update_compassdirection();
            _update_centerlatlng();
            _update_shapes();
        }
        // Runs whether or not follow mode is on. The marker is centred on the pixel from
        // _latlngtopoint, which needs a tile at the tile layer's top left corner.
        comaputilities._tmappoint _p = _latlngtopoint(_mapdata.fGPS.fLatLng);
        _fviewgpsimage.SetLayoutAnimated(0, (int) (_p.fX - _fviewgpsimage.getWidth() / 2.0),
                (int) (_p.fY - _fviewgpsimage.getHeight() / 2.0), _fviewgpsimage.getWidth(),
                _fviewgpsimage.getHeight());
        // The marker turns by the fix's bearing in degrees.
        _fviewgpsimage.setRotation(_mapdata.fGPS.fBearing);
        return "";
    }

    /**
     * Positions the scale box 45 dip above the base's bottom on each call, so it follows the base
     * after a resize. The label shows half the tile's ground resolution: at latitude 0 and zoom 10
     * that is 39136 / 2 ≈ 19568 m, shown as 20Km.
     */
    public String _update_scale() throws Exception {
        double _resolution = _groundresolution(_mapdata.fCenterLatLng.fLat, _mapdata.fZoomLevel);
        _fviewscale.SetLayoutAnimated(0, __c.DipToCurrent(5), _mbase.getHeight() - __c.DipToCurrent(45),
                __c.DipToCurrent(138), __c.DipToCurrent(40));
        _fviewscaleruler.SetLayoutAnimated(0, __c.DipToCurrent(5), __c.DipToCurrent(30), __c.DipToCurrent(128),
                __c.DipToCurrent(5));
        _fviewscalevalue.SetLayoutAnimated(0, __c.DipToCurrent(5), __c.DipToCurrent(5), __c.DipToCurrent(128),
                __c.DipToCurrent(20));
        _fviewscalevalue.setText(BA.ObjectToCharSequence(_formatdistance(_resolution / 2.0)));
        return "";
    }

    /**
     * Clears the layer, calls each shape's draw sub in list order and invalidates once at the end,
     * so all shapes appear together.
     */
    public String _update_shapes() throws Exception {
        _shapescanvas.ClearRect(_shapescanvas.getTargetRect());
        List _shapes = _mapdata.fShapes;
        int _size = _shapes.getSize();
        for (int _i = 0; _i < _size; _i++) {
            Object _o = _shapes.Get(_i);
            __c.CallSubNew(ba, _o, "draw");
        }
        _shapescanvas.Invalidate();
        return "";
    }

    /**
     * Finds a shown tile by the wrapped tile numbers in its tag, and returns an uninitialised
     * wrapper if none matches.
     */
    public B4XViewWrapper _gettileview(long _tilex, long _tiley) throws Exception {
        int _limit = _fviewtiles.getNumberOfViews() - 1;
        for (int _c = 0; _c <= _limit; _c++) {
            B4XViewWrapper _t = _fviewtiles.GetView(_c);
            comaputilities._tmaptilexy _tilexy = (comaputilities._tmaptilexy) _t.getTag();
            if (_tilexy.fX == _tilex && _tilexy.fY == _tiley) {
                return _t;
            }
        }
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), __c.Null);
    }

    /**
     * Dispatches the subs called by name: DRAW, GPS_LOCATIONCHANGED and LOADLAYOUT, the last from
     * the delayed call in _designercreateview. The sender is stored first so Sender works inside
     * them. Any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "DRAW")) {
            return _draw();
        }
        if (BA.fastSubCompare(sub, "GPS_LOCATIONCHANGED")) {
            return _gps_locationchanged((LocationWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "LOADLAYOUT")) {
            return _loadlayout((Map) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * State machine that loads one tile image. State 0 asks the tile manager for the tile and
     * waits for complete; on resume, state 7 takes the bitmap, state 3 sets it on the image view
     * inside a catch, state 5 logs a failure, and state -1 ends the machine.
     */
    public static class ResumableSub_drawTile extends BA.ResumableSub {
        B4XViewWrapper.B4XBitmapWrapper _result = null;
        cvmap parent;
        B4XViewWrapper _aimagetile;
        int _az;
        long _ax;
        long _ay;

        public ResumableSub_drawTile(cvmap parent, B4XViewWrapper _aimagetile, int _az, long _ax, long _ay) {
            this.parent = parent;
            this._aimagetile = _aimagetile;
            this._az = _az;
            this._ax = _ax;
            this._ay = _ay;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                // Returns from resume here. When complete fires, resume is called
                                // again with its result and continues at state 7.
                                parent.__c.WaitFor("complete", ba, this, parent._tilemanager.getTile(_az, _ax, _ay));
                                this.state = 7;
                                return;
                            case 1:
                                this.state = 6;
                                this.catchState = 5;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 6;
                                this.catchState = 5;
                                // An exception here goes to state 5, which logs it, so a failed
                                // tile leaves only its own image empty.
                                _aimagetile.SetBitmap(_result.getObject());
                                break;
                            case 5:
                                this.state = 6;
                                this.catchState = 0;
                                parent.__c.LogImpl("942795013", "ERR1" + parent.__c.LastException(ba).getMessage(), 0);
                                break;
                            case 6:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            case 7:
                                this.state = 1;
                                // The first element of the complete event's result is the tile
                                // bitmap.
                                _result = (B4XViewWrapper.B4XBitmapWrapper) result[0];
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
