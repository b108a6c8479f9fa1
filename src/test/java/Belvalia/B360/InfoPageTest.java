package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static Belvalia.B360.Start.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.BleManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

/** IDP_Info (b4xinfopage) reading a 360 beacon stand-in, connected through the real connection page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoPageTest {
    /** Starts main with the beacon in range, connects to it with its PIN as the connection page does, and runs the read that follows
     *  on the info page of its model (IDP_Info for a 360, IDP_Info_MF05 for an MF05/MF08). */
    static b4xinfopage connect(BleManager2.Beacon b) throws Exception {
        BleManager2.beacons.clear();
        BleManager2.beacons.add(b);
        Start.launch();
        b4xconexionbtpage c = (b4xconexionbtpage) b4xpages._getpage(null, "IDP_ConexionBT");
        b4xpages._showpage(null, "IDP_ConexionBT");
        c._txtbtpin.setText(b.pin);
        c.bleManager.Connect2(b.address, false);
        b4xinfopage p = (b4xinfopage) b4xpages._getpage(null, b.model.equals("360") ? "IDP_Info" : "IDP_Info_MF05");
        idle(p);
        return p;
    }

    /** Runs the app for half a second and on until the page's controls are enabled again, the end of every read (reply deadlines count real time). */
    static void idle(b4xinfopage p) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; i < 5 || !((View) p._btnleerbaliza.getObject()).isEnabled() && System.currentTimeMillis() < end; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    /** The colour at the centre of a b4ximageview's picture. */
    static int centre(b4ximageview iv) {
        Bitmap bmp = ((BitmapDrawable) ((ImageView) ((ViewGroup) iv._mbase.getObject()).getChildAt(0)).getDrawable()).getBitmap();
        return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
    }

    /** Opens the drawer, shuts it with the back key (the page stays), then closes the page with CERRAR: the link is dropped. */
    static void backKeyThenClose(b4xinfopage p) throws Exception {
        View root = (View) p._rootview.getObject();
        root.findViewById(R.id.btnShowMenu).performClick();
        idle(p);
        b4xpages._backpressed();                 // the back key shuts the drawer first
        ShadowLooper.idleMainLooper();
        assertTrue(!p._drawer._getleftopen() && root.isShown());
        Start.click(root.findViewWithTag("CERRAR"));
        assertTrue(!root.isShown() && !p._conexionbtpage._ble_conectado);
    }

    static void put(byte[] m, int at, int... bytes) { for (int i = 0; i < bytes.length; i++) m[at + i] = (byte) bytes[i]; }

    static void put(byte[] m, int at, String s) { System.arraycopy(s.getBytes(), 0, m, at, s.length()); }

    static void putFloat(byte[] m, int at, float f) { ByteBuffer.wrap(m, at, 4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f); }

    @Test public void readShowsTheBeaconMemory() throws Exception {
        BleManager2.Beacon b = new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360");
        byte[] m = b.protocol.memory, status = b.protocol.readings.get(3);
        put(m, 0, 2, 1);                         // panels M, colour green
        putFloat(m, 60, 12.5f);                  // beacon voltage
        put(m, 110, 1);                          // remote-control port AIS: the AIS block is read too
        put(m, 112, 7);                          // SmartBank port 7: past its list (0-6), shown as the last one
        put(m, 0x5030, 0, 0, 1);
        put(m, 160, 43, 21, 0x13, 0x88, 'N');    // theoretical latitude 43º 21.5000' N
        put(m, 179, 10, 0xE8, 3, 0, 0);          // range 10 NM, 1000 cd
        put(m, 230, "FARO NORTE");               // name
        put(m, 0x180, 0, 1);                     // personal rhythm 1
        put(m, 0x182, "DESTELLO");
        put(m, 0x192, 0, 100, 10, 0, 10, 2, 0, 10, 0, 90);
        b.protocol.minApk = "1.0.0.0";           // a four-part minimum app version, met by 1.0
        put(status, 0, 24, 5, 17, 10, 20, 30);   // UTC date and time
        putFloat(status, 67, 12.75f);            // battery voltage

        b4xinfopage p = connect(b);
        assertEquals("Lectura finalizada corréctamente", ShadowToast.getTextOfLatestToast());
        assertEquals("FARO NORTE", p._txtinfonombre.getText().trim());
        assertEquals("12.5", p._lblprotensionbaliza.getText());
        assertEquals("43", p._mskgpslatteoricagrados.getText());
        assertEquals("21.5000", p._mskgpslatteoricaminutos.getText());
        assertEquals("10 MN", p._txtinfoalcancemn.getText());
        assertEquals("1000 Cd", p._txtinfoalcancecd.getText());
        assertEquals("12.75 V", p._txtinfovbat.getText());
        assertTrue(p._txtgpsinfo.getText().contains("2024-05-17 10:20:30"));
        assertEquals("MCL360-M", p._lblinfomodelo.getText());
        assertEquals(0xFF28AA3C, centre(p._picimagenbaliza));  // green lantern
        assertEquals(0xFF28AA3C, centre(p._imgequipoais));     // AIS lit
        assertEquals(6, p._b4xtritmos._getsize());
        assertTrue(String.valueOf(p._b4xtritmos._getrow(1).Get(p._col_nombre)).startsWith("DESTELLO"));
        assertEquals(5.0, ((Number) p._b4xtritmos._getrow(1).Get(p._col_periodo)).doubleValue(), 0);
        assertTrue(!p._pnlwaiting.getVisible());
        assertEquals(6, p._cmbcompuertotelemandosmartbank._cmbbox.getSelectedIndex());
    }

    @Test public void statusTestAndGpsReads() throws Exception {
        BleManager2.Beacon b = new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360");
        b4xinfopage p = connect(b);
        byte[] extras = b.protocol.readings.get(5), test = b.protocol.readings.get(8), gps = b.protocol.readings.get(7);
        put(extras, 0, 3, 2, 1, 1, 1, 2);        // panels L, red, 6º, emergency, night, GPS locator
        putFloat(extras, 6, 13.1f);
        put(extras, 10, 1, 0, 1);                // Bluetooth on, IrDA off, charging
        put(test, 0, 1);                         // battery alarm
        put(test, 39, 1);                        // SmartBank alarm, after the accumulated Ah float
        putFloat(test, 18, 0.35f);               // panel current
        putFloat(test, 22, 21.5f);               // temperature
        put(gps, 0, 43, 21, 0x13, 0x88, 'N', 8, 30, 0, 0, 'W', 0, 25, 1);

        View root = (View) p._rootview.getObject();
        root.findViewById(R.id.btnRefrescarEstado).performClick();
        idle(p);
        assertEquals("13.1 V", p._txtmainvbat.getText());
        assertEquals("L", p._txtmainpaneles.getText());
        assertEquals("ON", p._txtmainbluetoothactivado.getText());
        assertEquals("LOCALIZADOR", p._txtmaingpsactivo.getText());

        root.findViewById(R.id.btnLeerEstado).performClick();
        idle(p);
        assertEquals("21.5", p._txttesttemperatura.getText());
        assertEquals("0.35", p._txttestcorrientepanelsolar.getText());
        assertTrue(p._txttelemandoalarmas.getText().contains("* ON *"));
        assertTrue(p._txttelemandoalarmas.getText().trim().endsWith("* ON *"));  // the SmartBank line

        root.findViewById(R.id.btnPosicion).performClick();
        idle(p);
        assertTrue(p._txtgpsinfopos.getText(), p._txtgpsinfopos.getText().contains("43º 21.5000 N"));
        assertTrue(p._txtgpsinfopos.getText().contains("8º 30.0000 W"));
        assertTrue(p._txtgpsinfopos.getText().contains("25"));
    }

    @Test public void beaconThatDoesNotAnswer() throws Exception {
        BleManager2.Beacon b = new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360");
        b.protocol.silent = true;
        b4xinfopage p = connect(b);
        assertTrue(dialog(), dialog().startsWith("Se ha producido un error de lectura"));
        assertTrue(((View) p._btnleerbaliza.getObject()).isEnabled());
        assertTrue(!p._pnlwaiting.getVisible());
    }

    @Test public void beaconThatAnswersBadFrames() throws Exception {
        BleManager2.Beacon b = new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360");
        put(b.protocol.memory, 230, "FARO NORTE");
        b.protocol.badCrc = true;
        b4xinfopage p = connect(b);
        assertTrue(dialog(), dialog().startsWith("Se ha producido un error de lectura"));
        assertEquals("", p._txtinfonombre.getText());
        assertTrue(((View) p._btnleerbaliza.getObject()).isEnabled());
    }

    @Test public void navigation() throws Exception {
        b4xinfopage p = connect(new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360"));
        View root = (View) p._rootview.getObject();
        root.findViewById(R.id.btnShowMenu).performClick();
        idle(p);                                 // opening the drawer reads the test values
        assertTrue(p._drawer._getleftopen() && root.findViewWithTag("MANTENIMIENTO_360").isShown());
        root.findViewWithTag("GPS").performClick();
        assertTrue(p._pnlgps.getVisible() && !p._drawer._getleftopen());
        assertEquals("GPS ", ((TextView) p._lblbar_auxtitulo.getObject()).getText().toString());
        root.findViewById(R.id.btnNextPage).performClick();
        assertTrue(p._pnlpower.getVisible());
        View power = (View) p._pnlpower.getObject();
        power.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        power.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 40, 300, 0));
        assertTrue(p._pnlritmos.getVisible());   // swiped to the next page
        root.findViewById(R.id.pnlLogoSmartcom).performLongClick();
        assertTrue(p._lblconfigpro.getVisible());
        root.findViewWithTag("CONFIG_PRO").performClick();
        assertTrue(p._pnlconfigpro.getVisible() && !p._btnnextpage.getVisible());  // the last page: no next
        backKeyThenClose(p);
        assertTrue(((View) p._conexionbtpage._btnbuscardispositivos.getObject()).isShown());
    }
}
