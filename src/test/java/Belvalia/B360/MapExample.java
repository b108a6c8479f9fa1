/*
 * Shows the app's map page against a local HTTP tile server, prints what the map shows and saves a
 * screenshot. TileServer answers each tile request with a generated PNG whose fill colour follows
 * from the tile's numbers, so one pixel tells which tile a view holds. MapPage loads the layout,
 * adds two shapes once the map is ready and records the map's events. open sets things up in a
 * fixed order: start the app, point the tile setting at the server, show the page, then have
 * waitTiles run the main Looper until every tile view has an image.
 */
package Belvalia.B360;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The map example: the app's page "MapExample" holds a cvmap (layout mapexample) with its centre, two shapes and tiles
 *  from a tile server on loopback; prints what the map shows and saves target/map.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapExample {
    /**
     * Runs the example test as a program through Start.run, which exits with 0 when it passes and
     * 1 on any failure.
     */
    public static void main(String[] args) { Start.run(MapExample.class); }

    /** A tile server on 127.0.0.1: /z/x/y.png is a 256 px PNG of colour(z, x, y) labelled "z/x/y", or 404 while not up. */
    public static class TileServer {
        /**
         * Bound to the loopback address on port 0, so the system picks a free port; url() reads
         * the port back from this server.
         */
        final HttpServer http;
        /**
         * Counts every request, including those answered with 404 or 500; the tests compare it
         * with the number of tiles shown to see whether a tile came from the server or the cache.
         */
        public final AtomicInteger hits = new AtomicInteger();
        /**
         * Read on the server's handler thread and set from the test thread, hence volatile; false
         * makes every tile request answer 404.
         */
        public volatile boolean up = true;

        public TileServer() throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", ex -> {
                hits.incrementAndGet();
                try {
                    // For "/13/3904/3000.png" the replace and split give ["", "13", "3904",
                    // "3000"], so p[1] is the zoom and p[2], p[3] are x and y.
                    String[] p = ex.getRequestURI().getPath().replace(".png", "").split("/");
                    byte[] png = up ? tile(Integer.parseInt(p[1]), Long.parseLong(p[2]), Long.parseLong(p[3])) : null;
                    // A length of -1 sends the headers with no body, which the 404 case needs; a
                    // 200 declares the exact PNG size.
                    ex.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
                    if (png != null) ex.getResponseBody().write(png);
                } catch (RuntimeException e) {
                    ex.sendResponseHeaders(500, -1);
                } finally {
                    // Closing the exchange in finally ends the response on every path, so no
                    // client is left waiting.
                    ex.close();
                }
            });
            http.start();
        }

        public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }
        public void stop() { http.stop(0); }

        /**
         * Worked example: z 13, x 3904, y 3000 gives red 150 + 4*8 = 182, green 190 + 0*5 = 190,
         * blue 240 - 13 = 227.
         */
        public static int colour(int z, long x, long y) { return Color.rgb(150 + (int) (x % 10) * 8, 190 + (int) (y % 10) * 5, 240 - z); }

        static byte[] tile(int z, long x, long y) {
            Bitmap b = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // The whole tile is filled with colour(z, x, y), and the label is drawn around y 90
            // near the middle, so pixel (2, 2), which the tests read, is always the plain fill.
            c.drawColor(colour(z, x, y));
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFF305080);
            p.setTextSize(16);
            p.setTextAlign(Paint.Align.CENTER);
            c.drawText(z + "/" + x + "/" + y, 128, 90, p);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the fill colour comes back exactly when the map decodes the
            // tile.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
    }

    /** The page: loads layout mapexample; Map1_Ready puts a circle on the centre and a triangle north-east of it, and draws. */
    public static class MapPage extends B4AClass.ImplB4AClass {
        public cvmap _map1;
        /**
         * Each entry is the event name followed by its arguments, in the order the events arrive;
         * the tests read the latest one.
         */
        public final ArrayList<Object[]> events = new ArrayList<>();

        public MapPage() {
            ba = new BA(null, this, null, "MapPage");
            // Registers this class's methods so that events raised by name, such as map1_ready,
            // reach the _map1_... methods below.
            ba.loadHtSubs(getClass());
        }

        /**
         * Loading the layout is what fills _map1, which open reads right after the page is shown.
         */
        public void _b4xpage_created(B4XViewWrapper root) { root.LoadLayout("MapExample", ba); }

        public void _map1_ready() throws Exception {
            comaputilities._tmaplatlng c = _map1._getcenterlatlng();
            // An unfilled circle of radius 40 on the map's current centre, with stroke 4 and the
            // data "harbour"; the click test finds it under the centre pixel.
            _map1._addcircleshape(comaputilities._createcircleshape(ba, comaputilities._createlatlng(ba, c.fLat, c.fLng), 40, 0xFFD02020, false, 4, "harbour"));
            List corners = new List();
            corners.Initialize();
            // All three offsets are positive in latitude and longitude, so the triangle lies
            // north-east of the centre.
            for (double[] d : new double[][] {{0.010, 0.008}, {0.022, 0.025}, {0.004, 0.028}}) corners.Add(comaputilities._createlatlng(ba, c.fLat + d[0], c.fLng + d[1]));
            // The colour has alpha 0x80, so the filled triangle is half transparent over the
            // tiles.
            _map1._addpolygonshape(comaputilities._createpolygonshape(ba, corners, 0x802060D0, true, 2, "anchorage"));
            _map1._draw();
        }

        public void _map1_mapclicked(comaputilities._tmaplatlng at) { events.add(new Object[] {"mapClicked", at}); }
        public void _map1_shapesclicked(comaputilities._tmaplatlng at, List shapes) { events.add(new Object[] {"shapesClicked", at, shapes}); }
        public void _map1_gpsclicked(comaputilities._tmapgps gps) { events.add(new Object[] {"GPSClicked", gps}); }
        public void _map1_zoomlevelchanged(int zoom) { events.add(new Object[] {"zoomLevelChanged", zoom}); }
    }

    /** Starts the app, points the map's tile server setting at server, shows the map page and waits for its tiles. */
    public static MapPage open(TileServer server) throws Exception {
        Start.launch();
        // Set before the page is shown, so the map's first tile requests already go to this
        // server.
        comaputilities._set_tileserver(null, server.url());
        MapPage page = new MapPage();
        b4xpages._addpage(page.ba, "MapExample", page);
        b4xpages._showpage(page.ba, "MapExample");
        waitTiles(page._map1);
        return page;
    }

    /** Runs the main Looper until every tile on the map has its image (from the cache, the server or the placeholder). */
    public static void waitTiles(cvmap map) throws Exception {
        // Up to 500 rounds with a 20 ms sleep each, about ten seconds plus the idle time, before
        // the wait fails.
        for (int i = 0; i < 500; i++) {
            // Tiles arrive from other threads and are placed through work posted to the main
            // Looper, so the Looper must be run on every round to see them.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup tiles = (ViewGroup) map._fviewtiles.getObject();
            boolean all = true;
            // Each tile is a ViewGroup whose first child is the ImageView; with no tile views at
            // all, all stays true and the wait ends at once.
            for (int c = 0; c < tiles.getChildCount(); c++) all &= ((ImageView) ((ViewGroup) tiles.getChildAt(c)).getChildAt(0)).getDrawable() != null;
            if (all) return;
            Thread.sleep(20);
        }
        throw new AssertionError("The map's tiles did not arrive.");
    }

    @Test public void example() throws Exception {
        TileServer server = new TileServer();
        try {
            cvmap map = open(server)._map1;
            // Lets posted work and animations due within one second of simulated time run before
            // the labels are read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("Map: " + map._fviewcenterlatlng.getText() + ", zoom " + map._fviewzoomlevel.getText() + ", scale " + map._fviewscalevalue.getText());
            System.out.println("Tiles shown: " + map._fviewtiles.getNumberOfViews() + ", served from " + server.url() + ": " + server.hits.get());
            Start.screenshot(BA.activity, "target/map.png");
        } finally {
            // Stopping in finally releases the port even when the test fails.
            server.stop();
        }
    }
}
