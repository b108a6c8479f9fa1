/*
 * Checks the MF05/MF08 info page against beacons whose bytes the test writes. read fills a
 * beacon's memory and status reading, connects through InfoPageTest.connect, and compares each
 * shown field with what it put there. menuAndNavigation covers the page's write, the drawer, page
 * swipes, the hidden pro entry and the trip to maintenance and back. It then ends through
 * InfoPageTest.backKeyThenClose.
 */
package Belvalia.B360;

import static Belvalia.B360.InfoPageTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.BleManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** IDP_Info_MF05 (b4xinfopage_mf05) reading MF05 and MF08 beacon stand-ins, connected through the real connection page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoPageMf05Test {
    /** Reads a beacon of the model, its memory and status filled, and checks what the page shows. */
    static void read(String model, String name, float vbat) throws Exception {
        // PIN 1234 is the one connect types into the connection page; the model decides which info
        // page connect returns.
        BleManager2.Beacon b = new BleManager2.Beacon(model + " test", "00:11:22:33:44:66", -60, "1234", model);
        // The MF05 status is reading 2, where the 360 tests use reading 3.
        byte[] m = b.protocol.memory, status = b.protocol.readings.get(2);
        put(m, 0, 1, 2);                         // panels S PLUS, colour red
        put(m, 230, name);
        // The year byte 24 must appear as 2024 in the GPS info text.
        put(status, 0, 24, 5, 17, 10, 20, 30);   // UTC date and time
        putFloat(status, 67, vbat);              // battery voltage
        b4xinfopage p = connect(b);
        assertEquals("Lectura finalizada corréctamente", ShadowToast.getTextOfLatestToast());
        assertTrue(((View) p._rootview.getObject()).isShown());
        assertEquals(name, p._txtinfonombre.getText().trim());
        assertEquals("Rojo", p._txtinfocolor.getText());
        // The float is printed as Java prints it, so 12.25f shows as 12.25 V and 11.5f as 11.5 V.
        assertEquals(vbat + " V", p._txtinfovbat.getText());
        assertTrue(p._txtgpsinfo.getText().contains("2024-05-17 10:20:30"));
        assertTrue(p._lblinfoversion.getText().startsWith("Fw: 14.20"));
    }

    @Test public void mf05Read() throws Exception {
        read("MF05", "FARO SUR", 12.25f);
        // Both models share one page; only the connection state shows which of them was read.
        assertEquals(main._dispositivo_mf05, main._connectionstate);
    }

    @Test public void mf08Read() throws Exception {
        read("MF08", "FARO ESTE", 11.5f);
        assertEquals(main._dispositivo_mf08, main._connectionstate);
    }

    @Test public void menuAndNavigation() throws Exception {
        BleManager2.Beacon b = new BleManager2.Beacon("MF05 test", "00:11:22:33:44:66", -60, "1234", "MF05");
        put(b.protocol.memory, 82, 10, 50);      // night and day thresholds
        put(b.protocol.memory, 230, "FARO SUR");
        b4xinfopage p = connect(b);
        View root = (View) p._rootview.getObject();
        // Memory is changed after the read, so finding FARO SUR there after the write shows that
        // the write sends the page's fields, not what the beacon held.
        put(b.protocol.memory, 230, "OTRO NOMBRE");
        root.findViewWithTag("ESCRIBIR_BALIZA").performClick();
        idle(p);                                 // writes what this page shows
        assertEquals("FARO SUR", new String(b.protocol.memory, 230, 15).trim());
        root.findViewById(R.id.btnShowMenu).performClick();
        idle(p);
        // After the write the open drawer no longer shows the maintenance entry.
        assertTrue(p._drawer._getleftopen() && !root.findViewWithTag("MANTENIMIENTO_360").isShown());
        root.findViewWithTag("RITMOS").performClick();
        assertTrue(p._pnlritmos.getVisible() && !p._drawer._getleftopen());
        // Seen from the rhythms panel, the previous page is the power panel.
        root.findViewById(R.id.btnPrevPage).performClick();
        assertTrue(p._pnlpower.getVisible());
        View power = (View) p._pnlpower.getObject();
        // A drag from x 40 to x 300 within 50 ms moves back a page; InfoPageTest drags the other
        // way to move forward.
        power.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 300, 0));
        power.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 300, 0));
        assertTrue(p._pnlgps.getVisible());      // swiped back a page
        // A long press on the logo reveals the pro configuration entry.
        root.findViewById(R.id.pnlLogoSmartcom).performLongClick();
        assertTrue(p._lblconfigpro.getVisible());
        root.findViewWithTag("LEER_BALIZA").performClick();  // the write hid the maintenance entry; a read shows it again
        idle(p);
        root.findViewById(R.id.btnShowMenu).performClick();
        idle(p);
        View maintenance = root.findViewWithTag("MANTENIMIENTO_360");
        assertTrue(maintenance.isShown());
        Start.click(maintenance);
        // The maintenance page replaces this one; its back handler must bring this page back.
        assertTrue(!root.isShown());
        b4xmantenimientopage mp = (b4xmantenimientopage) b4xpages._getpage(null, "IDP_Mantenimiento");
        mp._btninformeback_click();              // back to the MF05 page, not the 360's
        ShadowLooper.idleMainLooper();
        assertTrue(root.isShown());
        backKeyThenClose(p);
    }
}
