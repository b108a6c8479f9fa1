package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static Belvalia.B360.Start.dialog;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.BleManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.sql.PreparedStatement;
import java.util.function.BooleanSupplier;

import standin.RdcServer;

/** IDP_Mantenimiento through jdb and dbrequestmanager against the jRDC server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MantenimientoPageTest {
    /** Runs the main thread's messages until c holds (the server answers on other threads). */
    static void await(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 1000 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(c.getAsBoolean());
    }

    /** Behind the licence check (the created sub given the key that a successful check returns): the login button shows only with a beacon connected. */
    @Test public void loginButtonNeedsTheBeaconConnected() throws Exception {
        b4xinfopage info = InfoPageTest.connect(new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360"));
        b4xpages._showpage(null, "IDP_Mantenimiento");
        b4xmantenimientopage page = (b4xmantenimientopage) b4xpages._getpage(null, "IDP_Mantenimiento");
        View next = ((View) page._root.getObject()).findViewById(R.id.btnInformeNext);
        for (boolean connected : new boolean[] {true, false}) {
            if (!connected) info._conexionbtpage.bleManager.Disconnect();
            shadowOf(Looper.getMainLooper()).idle();
            b4xmantenimientopage.ResumableSub_B4XPage_Created created = new b4xmantenimientopage.ResumableSub_B4XPage_Created(page, page._root);
            created.state = 24;
            created.resume(page.ba, new Object[] {1L});
            assertEquals(connected, next.getVisibility() == View.VISIBLE);
        }
    }

    @Test public void subscriptionRefusedThenLoginAndLogo() throws Exception {
        RdcServer rdc = new RdcServer(0, "mem:mantenimiento");
        Bitmap logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (PreparedStatement p = rdc.db.prepareStatement("INSERT INTO ap (Codigo, Nombre, Codigo_Suscripcion, Logo) VALUES ('AP1', 'Puerto', 'S-1', ?)")) {
            p.setBytes(1, png.toByteArray());
            p.executeUpdate();
        }
        rdc.db.createStatement().execute("INSERT INTO usuarios (Id_AP, Login, Password) VALUES (1, 'tecnico', 'clave')");
        rdc.db.commit();
        try {
            main a = Start.launch();
            main._jdbhelper._serverurl = rdc.url();
            // The maintenance pages are reached from the info page of the connected device type.
            main._connectionstate = main._dispositivo_360;
            b4xpages._showpage(null, "IDP_Info");
            // A subscription stored on this device: the check at page creation asks the server, which refuses it.
            android.provider.Settings.Secure.putString(a.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "dispositivo1");
            keyvaluestore stored = new keyvaluestore();
            stored._initialize(null, a.getFilesDir().getPath(), "par.dat");
            stored._put("ap", "AP1");
            stored._put("suscripcion", "S-0");
            stored._put("id_phone", "dispositivo1");
            b4xpages._showpage(null, "IDP_Mantenimiento");
            await(() -> dialog().equals("Datos con error"));
            b4xmantenimientopage page = (b4xmantenimientopage) b4xpages._getpage(null, "IDP_Mantenimiento");
            View v = (View) page._root.getObject();

            // Refused: the subscription panel shows, the login does not.
            assertEquals(View.VISIBLE, v.findViewById(R.id.pnlSuscripcion).getVisibility());
            assertTrue(v.findViewById(R.id.btnInformeNext).getVisibility() != View.VISIBLE);

            v.findViewById(R.id.btnInformacionSuscripcion).performClick();
            assertTrue(dialog().startsWith("Consulte a su proveedor"));
            v.findViewById(R.id.btnInformeCheckSuscripcion).performClick();
            assertEquals("Falta completar información", dialog());

            // The licence check asks the server, which refuses every code.
            ((EditText) v.findViewById(R.id.txtInformeAP)).setText("AP1");
            ((EditText) v.findViewById(R.id.txtInformeSuscripcion)).setText("S-1");
            v.findViewById(R.id.btnInformeCheckSuscripcion).performClick();
            await(() -> dialog().equals("Datos con error"));
            assertEquals(View.VISIBLE, v.findViewById(R.id.pnlSuscripcion).getVisibility());
            assertEquals("S-0", page._parameterstore._get("suscripcion"));

            // The AP logo, from GetLogobyID, shown and cached in par.dat.
            page._cargar_logoap("1");
            await(() -> page._parameterstore._containskey("logoap"));
            ImageView logoView = (ImageView) ((ViewGroup) v.findViewById(R.id.imgxLogoAP)).getChildAt(0);
            android.graphics.drawable.Drawable fromServer = logoView.getDrawable();
            assertNotNull(fromServer);
            // Then from par.dat: an AP the server does not have still shows the cached logo.
            page._cargar_logoap("99");
            await(() -> logoView.getDrawable() != fromServer);

            // Behind the licence check: a wrong password, then the test's own user.
            ((EditText) v.findViewById(R.id.txtInformesUsuario)).setText("tecnico");
            ((EditText) v.findViewById(R.id.txtPassword)).setText("otra");
            v.findViewById(R.id.btnInformeNext).performClick();
            await(() -> "Error de acceso".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("Error de usuario/password", dialog());
            assertEquals("IDP_Mantenimiento", a.getTitle().toString());

            // A request that fails on the way: the login answers 0 and the page its failure toast.
            main._jdbhelper._serverurl = "sin servidor";
            ShadowToast.reset();
            v.findViewById(R.id.btnInformeNext).performClick();
            await(() -> "Error de acceso".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            main._jdbhelper._serverurl = rdc.url();

            // The history, and back.
            v.findViewById(R.id.btnInformeHistorial).performClick();
            assertEquals("IDP_Mantenimiento_Historial", a.getTitle().toString());
            b4xpages._showpage(null, "IDP_Mantenimiento");

            ((EditText) v.findViewById(R.id.txtPassword)).setText("clave");
            v.findViewById(R.id.btnInformeNext).performClick();
            await(() -> a.getTitle().toString().equals("IDP_Mantenimiento_Proceso"));
            assertEquals("1", main._idusuario);
            assertEquals("AP1", main._codigoap);
            assertEquals("tecnico", main._nombreusuario);
            assertEquals(1, ((Number) page._parameterstore._get("id")).intValue());
            assertEquals("Técnico: tecnico\nId usuario: 1\nAP: AP1", ((TextView) a.findViewById(R.id.lblTecnico)).getText().toString());

            // Back goes to the info page of the connected device type.
            b4xpages._showpage(null, "IDP_Mantenimiento");
            v.findViewById(R.id.btnInformeBack).performClick();
            assertEquals("IDP_Info", a.getTitle().toString());
        } finally {
            rdc.stop();
        }
    }
}
