/*
 * Tests the map through the same page and local tile server that MapExample.open builds, with a
 * new app, server and page for each test. The helpers turn pixels relative to the touch view's
 * centre (cx, cy) into coordinates through the map itself, send synthetic touches, and read each
 * tile view's tag and bitmap. Because the server's fill colour follows from the tile numbers,
 * assertTiles can check tile by tile which image is shown. The tests cover tile arithmetic,
 * clamping and wrapping, layout reloads, shape hit tests and drawing, clicks and drags, the GPS
 * marker, and the tile cache online, offline and after failed deletes. close waits for pending
 * tiles before it stops the server.
 */
package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The rules that the map's jobs rest on, through the example's page (MapExample.open) with tiles from loopback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {
    MapExample.TileServer server;
    MapExample.MapPage page;
    cvmap map;
    /**
     * The centre pixel of the touch view; most positions in the tests are offsets from it.
     */
    int cx, cy;

    @Before public void open() throws Exception {
        server = new MapExample.TileServer();
        page = MapExample.open(server);
        map = page._map1;
        cx = map._fviewtouch.getWidth() / 2;
        cy = map._fviewtouch.getHeight() / 2;
    }

    @After public void close() throws Exception {
        // Waits for tiles that a test's last redraw requested, so none is still being fetched when
        // the server stops.
        MapExample.waitTiles(map);
        server.stop();
    }

    comaputilities._tmaplatlng at(int x, int y) throws Exception { return map._pointtolatlng(comaputilities._createpoint(null, x, y)); }
    View view(int id) { return ((View) map._mbase.getObject()).findViewById(id); }
    /**
     * Throws when the page has recorded no event yet.
     */
    Object[] last() { return page.events.get(page.events.size() - 1); }
    /**
     * Down time and event time are both 0, with no meta state; the view gets the event directly,
     * not through the Activity.
     */
    static void touch(View v, int action, float x, float y) { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)); }
    /**
     * Down and up at the same point with no move between them, which the map takes as a click
     * rather than a drag.
     */
    static void click(View v, float x, float y) { touch(v, MotionEvent.ACTION_DOWN, x, y); touch(v, MotionEvent.ACTION_UP, x, y); }

    /** Each tile view's numbers and image. */
    ArrayList<Object[]> tiles() {
        ArrayList<Object[]> l = new ArrayList<>();
        ViewGroup g = (ViewGroup) map._fviewtiles.getObject();
        for (int i = 0; i < g.getChildCount(); i++) {
            ViewGroup t = (ViewGroup) g.getChildAt(i);
            // Each tile view's tag is its tile numbers; the cast assumes the image is a
            // BitmapDrawable, which waitTiles does not check.
            l.add(new Object[] {t.getTag(), ((BitmapDrawable) ((ImageView) t.getChildAt(0)).getDrawable()).getBitmap()});
        }
        return l;
    }

    /** Every tile shows the server's tile of its own numbers (or, when placeholder, the drawn placeholder). */
    void assertTiles(int zoom, boolean placeholder) {
        for (Object[] t : tiles()) {
            comaputilities._tmaptilexy xy = (comaputilities._tmaptilexy) t[0];
            Bitmap b = (Bitmap) t[1];
            // The placeholder is recognised by a transparent pixel at (2, 2) and opaque blue at
            // (7, 8); a served tile is recognised by its fill colour at (2, 2).
            if (placeholder) assertTrue(b.getPixel(2, 2) == 0 && b.getPixel(7, 8) == 0xFF0000FF);
            else assertEquals(MapExample.TileServer.colour(zoom, xy.fX, xy.fY), b.getPixel(2, 2));
        }
    }

    @Test public void tileNumbersAndOffsets() throws Exception {
        double size = comaputilities._tilesizepx;
        for (double[] p : new double[][] {{43.3713, -8.396}, {-33.86, 151.21}, {0, 0}, {85.0511, -180}}) {
            for (int z = 11; z <= 14; z++) {
                // Web Mercator tile coordinates: for lng -8.396 at z 13, x = 171.604 / 360 * 8192,
                // about 3904.94, giving tile 3904 and an offset of about 0.94 of a tile size in
                // pixels; lat 85.0511 gives y close to 0, the top edge.
                double s = Math.sin(Math.toRadians(p[0])), x = (p[1] + 180) / 360 * (1 << z), y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * (1 << z);
                comaputilities._tmaptilenumberoffset tx = map._lngtotileoffset(p[1], z), ty = map._lattotileoffset(p[0], z);
                assertEquals((long) Math.floor(x), tx.fTile);
                assertEquals((x - Math.floor(x)) * size, tx.fOffset, 1e-6);
                assertEquals((long) Math.floor(y), ty.fTile);
                assertEquals((y - Math.floor(y)) * size, ty.fOffset, 1e-6);
                // The way back must match to 1e-9, so converting to a tile and offset and back
                // again loses nothing.
                assertEquals(p[1], map._tilextolng(tx.fTile, tx.fOffset, z), 1e-9);
                assertEquals(p[0], map._tileytolat(ty.fTile, ty.fOffset, z), 1e-9);
            }
        }
        // The index wraps into 0..n-1 even for negatives: -1 and -5 both give 3 for n 4, where
        // Java's % would give -1.
        assertEquals(3, map._wrapindex(-1, 4));
        assertEquals(3, map._wrapindex(-5, 4));
        assertEquals(1, map._wrapindex(5, 4));
        assertEquals(2, map._wrapindex(2, 4));
        // the map's tiles are those numbers: the centre sits in the middle and each tile shows the server's tile of its numbers
        assertEquals(43.3713, at(cx, cy).fLat, 2e-4);
        assertEquals(-8.396, at(cx, cy).fLng, 2e-4);
        // The start centre and zoom 13 come from the layout's settings as shown by these checks.
        assertTiles(13, false);
        // on the date line the tiles west of tile 0 are the last ones of the world
        map._setcenterlatlng(comaputilities._createlatlng(null, 0, -180));
        map._draw();
        MapExample.waitTiles(map);
        ArrayList<Long> xs = new ArrayList<>();
        for (Object[] t : tiles()) xs.add(((comaputilities._tmaptilexy) t[0]).fX);
        // At zoom 13 there are 8192 tiles across, so the column west of 0 is numbered 8191 and
        // never -1.
        assertTrue(xs.contains(0L) && xs.contains(8191L) && !xs.contains(-1L));
        // points on both sides of the date line are placed where they are shown
        for (int dx : new int[] {-50, 50}) assertEquals(cx + dx, map._latlngtopoint(at(cx + dx, cy + 40)).fX, 1);
        assertTiles(13, false);
    }

    @Test public void clamps() throws Exception {
        comaputilities._tmaplatlng far = new comaputilities._tmaplatlng();
        far.Initialize();
        far.fLat = 89;
        far.fLng = -200;
        map._setcenterlatlng(far);
        // Latitude is clamped to ±85.0511, the Web Mercator limit, and longitude to ±180;
        // createlatlng clamps the same way.
        assertEquals(85.0511, map._getcenterlatlng().fLat, 0);
        assertEquals(-180, map._getcenterlatlng().fLng, 0);
        far.fLat = -91;
        far.fLng = 181;
        map._setcenterlatlng(far);
        assertEquals(-85.0511, map._getcenterlatlng().fLat, 0);
        assertEquals(180, map._getcenterlatlng().fLng, 0);
        assertEquals(85.0511, comaputilities._createlatlng(null, 90, 0).fLat, 0);
        // zoom 11..14, set or through the + and - buttons
        map._setzoomlevel(20);
        assertEquals(14, map._getzoomlevel());
        map._setzoomlevel(3);
        assertEquals(11, map._getzoomlevel());
        map._setzoomlevel(13);
        for (int i = 0; i < 2; i++) view(R.id.btnZoomIn).performClick();
        assertEquals(14, map._getzoomlevel());
        assertEquals("14/14", map._fviewzoomlevel.getText());
        // From 14, three clicks reach 11 and the fourth is at the floor; whether or not it raises
        // an event, the last event must carry 11.
        for (int i = 0; i < 4; i++) view(R.id.btnZoomOut).performClick();
        assertEquals(11, map._getzoomlevel());
        assertEquals("11/14", map._fviewzoomlevel.getText());
        assertEquals(11, last()[1]);
        // degrees wrap into 0..360; the map turns with the compass, set or touched
        assertEquals(5, comaputilities._wrapdegrees(null, 725), 0);
        assertEquals(330, comaputilities._wrapdegrees(null, -30), 0);
        map._setcompassdirection(-90);
        assertEquals(270, map._getcompassdirection(), 0);
        // The tiles and touch layer turn by the compass direction.
        assertEquals(270, ((View) map._fviewtilesandtouch.getObject()).getRotation(), 0);
        touch(view(R.id.fViewCompassTouch), MotionEvent.ACTION_DOWN, 59, 30);
        assertEquals(90, map._getcompassdirection(), 0);
        assertEquals(90, ((View) map._fviewtilesandtouch.getObject()).getRotation(), 0);
    }

    @Test public void layoutLoadAndReloadKeepWhatWasSet() throws Exception {
        // a shape added right after the layout is loaded, before the map is ready, stays
        MapExample.MapPage early = new MapExample.MapPage();
        b4xpages._addpage(early.ba, "EarlyMap", early);
        b4xpages._showpage(early.ba, "EarlyMap");
        early._map1._addcircleshape(comaputilities._createcircleshape(null, comaputilities._createlatlng(null, 43.37, -8.39), 20, 0xFF000000, false, 2, "early"));
        MapExample.waitTiles(early._map1);
        // Three shapes: the early circle at index 0, followed by the circle and triangle that
        // Map1_Ready adds.
        assertEquals(3, early._map1._mapdata.fShapes.getSize());
        assertEquals("early", ((clmapshapecircle) early._map1._mapdata.fShapes.Get(0))._getshape_data());
        // a resize (rotation) reloads the layout: hidden views stay hidden, the zoom label keeps its level
        map._setshowcenter(false);
        map._setmenuvisible(false);
        map._setshowgps(false);
        map._setzoomlevel(12);
        // Width and height are swapped to imitate a rotation, which reloads the layout.
        map._base_resize(map._mbase.getHeight(), map._mbase.getWidth());
        assertEquals(View.GONE, view(R.id.fViewCenter).getVisibility());
        assertEquals(View.GONE, view(R.id.fViewMenu).getVisibility());
        assertEquals(View.GONE, view(R.id.fViewGPS).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fViewLandmark).getVisibility());
        assertEquals("12/14", map._fviewzoomlevel.getText());
    }

    @Test public void pointInAndOutOfEachShapeAndDrawn() throws Exception {
        B4XViewWrapper.B4XBitmapWrapper flag = new B4XViewWrapper.B4XBitmapWrapper();
        flag.setObject(Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888));
        ((Bitmap) flag.getObject()).eraseColor(0xFF10A010);
        List corners = new List();
        corners.Initialize();
        for (int[] c : new int[][] {{40, 120}, {160, 120}, {160, 240}}) corners.Add(at(cx + c[0], cy + c[1]));
        map._addcircleshape(comaputilities._createcircleshape(null, at(cx - 120, cy + 100), 30, 0xFFFF0000, false, 4, null));
        map._addlineshape(comaputilities._createlineshape(null, at(cx - 40, cy + 60), at(cx + 80, cy + 60), 0xFF0000FF, 4, null));
        map._addpolygonshape(comaputilities._createpolygonshape(null, corners, 0xFF00FFFF, true, 1, null));
        map._addimageshape(comaputilities._createimageshape(null, at(cx - 120, cy + 220), flag, 0, null));
        // Each row gives, relative to the centre, a point inside the shape and one outside it. The
        // triangle's long side runs from (40, 120) to (160, 240), along y = x + 80: (140, 150) has
        // 150 below 220 and is inside, while (60, 220) has 220 above 140 and is outside.
        int[][] inOut = {{-100, 100, -80, 100}, {20, 60, 20, 72}, {140, 150, 60, 220}, {-120, 205, -120, 230}};
        // The bitmap is taken before _update_shapes and read after it, so the test expects the
        // shapes to be redrawn into this same bitmap.
        Bitmap drawn = ((BitmapDrawable) ((View) map._fviewshapes.getObject()).getBackground()).getBitmap();
        map._update_shapes();
        int[] colours = {0xFFFF0000, 0xFF0000FF, 0xFF00FFFF, 0xFF10A010};
        // Points on each shape's drawn pixels: (-90, 100) is 30 px from the circle's centre on its
        // unfilled outline, (20, 60) is on the line, and (-120, 205) is on the flag, which is
        // found 15 px above its point but not 10 px below it.
        int[][] onShape = {{-90, 100}, {20, 60}, {140, 150}, {-120, 205}};
        for (int i = 0; i < 4; i++) {
            // Index 2 + i skips the two shapes that Map1_Ready adds first.
            Object shape = map._mapdata.fShapes.Get(2 + i);
            List in = map._getshapesat(cx + inOut[i][0], cy + inOut[i][1]);
            assertEquals(1, in.getSize());
            assertSame(shape, in.Get(0));
            assertEquals(0, map._getshapesat(cx + inOut[i][2], cy + inOut[i][3]).getSize());
            assertEquals(colours[i], drawn.getPixel(cx + onShape[i][0], cy + onShape[i][1]));
        }
    }

    @Test public void clicksOnShapeAndMapAndPanning() throws Exception {
        View touch = (View) map._fviewtouch.getObject();
        click(touch, cx, cy);
        Object[] e = last();
        assertEquals("shapesClicked", e[0]);
        assertEquals("harbour", ((clmapshapecircle) ((List) e[2]).Get(0))._getshape_data());
        assertEquals(43.3713, ((comaputilities._tmaplatlng) e[1]).fLat, 2e-4);
        click(touch, cx - 150, cy + 150);
        e = last();
        assertEquals("mapClicked", e[0]);
        // The click event carries exactly the coordinate of the clicked pixel (delta 0).
        assertEquals(at(cx - 150, cy + 150).fLat, ((comaputilities._tmaplatlng) e[1]).fLat, 0);
        assertEquals(at(cx - 150, cy + 150).fLng, ((comaputilities._tmaplatlng) e[1]).fLng, 0);
        // a drag (no click) brings the point dragged to the centre into the centre
        comaputilities._tmaplatlng target = at(cx - 50, cy - 30);
        int events = page.events.size();
        touch(touch, MotionEvent.ACTION_DOWN, 100, 100);
        touch(touch, MotionEvent.ACTION_MOVE, 150, 130);
        touch(touch, MotionEvent.ACTION_UP, 150, 130);
        // A drag raises no event: the event count stays the same.
        assertEquals(events, page.events.size());
        assertEquals(target.fLat, map._getcenterlatlng().fLat, 2e-4);
        assertEquals(target.fLng, map._getcenterlatlng().fLng, 2e-4);
    }

    @Test public void gpsMarkerFromALocation() throws Exception {
        Location l = new Location("gps");
        l.setLatitude(at(cx + 40, cy - 60).fLat);
        l.setLongitude(at(cx + 40, cy - 60).fLng);
        l.setBearing(45);
        LocationWrapper w = new LocationWrapper();
        w.setObject(l);
        // GPS_LocationChanged is raised by name, as a location event would raise it.
        map.callSub("GPS_LocationChanged", null, new Object[] {w});
        B4XViewWrapper m = map._fviewgpsimage;
        assertEquals(cx + 40, m.getLeft() + m.getWidth() / 2, 1);
        assertEquals(cy - 60, m.getTop() + m.getHeight() / 2, 1);
        // The marker is centred on the location's pixel to within 1 px and turned by the bearing.
        assertEquals(45, ((View) m.getObject()).getRotation(), 0);
        click((View) map._fviewtouch.getObject(), cx + 40, cy - 60);
        assertEquals("GPSClicked", last()[0]);
        // following the GPS: the map centres on the location, turned so that the heading points up
        map._setfollowgps(true);
        l.setLatitude(at(cx - 80, cy + 30).fLat);
        l.setLongitude(at(cx - 80, cy + 30).fLng);
        l.setBearing(90);
        map.callSub("GPS_LocationChanged", null, new Object[] {w});
        assertEquals(l.getLatitude(), map._getcenterlatlng().fLat, 0);
        assertEquals(l.getLongitude(), map._getcenterlatlng().fLng, 0);
        // With follow on, the map turns by 360 - 90 = 270 so that a bearing of 90 points up, and
        // the marker stays at the centre.
        assertEquals(270, ((View) map._fviewtilesandtouch.getObject()).getRotation(), 0);
        assertEquals(l.getLatitude(), at(cx, cy).fLat, 2e-4);
        assertEquals(cx, m.getLeft() + m.getWidth() / 2, 1);
        assertEquals(cy, m.getTop() + m.getHeight() / 2, 1);
    }

    @Test public void downloadedTilesLandInTheCache() throws Exception {
        int shown = tiles().size();
        // One request per shown tile, so no tile was fetched twice.
        assertEquals(shown, server.hits.get());
        assertTrue(new java.io.File(BA.applicationContext.getFilesDir(), "tiles.db3").exists());
        for (Object[] t : tiles()) {
            comaputilities._tmaptilexy xy = (comaputilities._tmaptilexy) t[0];
            assertEquals(MapExample.TileServer.colour(13, xy.fX, xy.fY), map._tilemanager.loadTile(13, xy.fX, xy.fY).getObject().getPixel(2, 2));
        }
        // drawn again, every tile comes from the cache
        map._setcenterlatlng(map._getcenterlatlng());
        map._draw();
        MapExample.waitTiles(map);
        assertTiles(13, false);
        // The hit count does not change on the redraw, so every tile came from the cache.
        assertEquals(shown, server.hits.get());
        // cleared, the cache is empty
        comaputilities._tmaptilexy first = (comaputilities._tmaptilexy) tiles().get(0)[0];
        // The returned count is the number of tiles deleted, here all the cached ones.
        assertEquals(shown, map._cleartiles());
        assertFalse(map._tilemanager.loadTile(13, first.fX, first.fY).IsInitialized());
    }

    @Test public void cacheDeletesARangeAndEndsAFailedDelete() throws Exception {
        int shown = tiles().size(), column = 0;
        long x = ((comaputilities._tmaptilexy) tiles().get(0)[0]).fX;
        // Counts the shown tiles in the first tile's column; at zoom 13, y 0..8191 covers the
        // whole column.
        for (Object[] t : tiles()) if (((comaputilities._tmaptilexy) t[0]).fX == x) column++;
        assertEquals(column, map._tilemanager.deleteTilesInRange((int) x, (int) x, 0, 8191, 13));
        assertEquals(shown - column, map._tilemanager.getTilesInBox(0, 8191, 0, 8191, 13));
        // deletes that fail (their table gone) are rolled back and leave no transaction open
        map._tilemanager.database.ExecNonQuery("alter table t_tiles rename to t_kept");
        assertEquals(0, map._tilemanager.deleteTilesInRange(0, 8191, 0, 8191, 13));
        assertEquals(0, map._cleartiles());
        map._tilemanager.database.ExecNonQuery("alter table t_kept rename to t_tiles");
        // Once the table is back, the clear works and deletes the remaining tiles, showing the
        // failed deletes left nothing in the way.
        assertEquals(shown - column, map._cleartiles());
        clmaptilemanager other = new clmaptilemanager();
        other._initialize(page.ba);
        // A second manager on the same database sees none of the cleared tiles.
        assertEquals(0, other.getTilesInBox(0, 8191, 0, 8191, 13));
    }

    @Test public void offlineReadsOnlyTheCacheAndPlaceholdersFillTheGaps() throws Exception {
        int hits = server.hits.get();
        map._setofflinemode(true);
        map._setzoomlevel(14);
        map._draw();
        MapExample.waitTiles(map);
        // Zoom 14 was never fetched, so offline every tile is a placeholder; zoom 13 comes from
        // the cache, and the server gets no request.
        assertTiles(14, true);
        map._setzoomlevel(13);
        map._draw();
        MapExample.waitTiles(map);
        assertTiles(13, false);
        assertEquals(hits, server.hits.get());
        // online, from a server that has no tile: placeholders, and nothing cached
        server.up = false;
        map._setofflinemode(false);
        map._setzoomlevel(12);
        map._draw();
        MapExample.waitTiles(map);
        assertTiles(12, true);
        // With the server down, each tile still costs one request, answered 404, and ends as a
        // placeholder that is not cached.
        assertEquals(hits + tiles().size(), server.hits.get());
        comaputilities._tmaptilexy first = (comaputilities._tmaptilexy) tiles().get(0)[0];
        assertFalse(map._tilemanager.loadTile(12, first.fX, first.fY).IsInitialized());
    }
}
