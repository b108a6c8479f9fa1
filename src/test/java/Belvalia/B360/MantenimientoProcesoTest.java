/*
 * Drives the maintenance process page after seeding the info page's views and main's login fields.
 * open() sets a, p and v and must run first in each test, and takePhoto() returns a bitmap through
 * the activity result as the camera would. The tests page through the panels with the next and
 * previous buttons and add photos from the camera and the gallery. They then finish a report and
 * check both the folder written to disk and that the history page, already open, lists it.
 */
package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** IDP_Mantenimiento_Proceso: its panels from the info page and main, camera and gallery photos, and the report folder it writes. */
@RunWith(RobolectricTestRunner.class)
public class MantenimientoProcesoTest {
    /**
     * Set by open(): the launched activity, the process page and its root view.
     */
    main a;
    b4xmantenimientoproceso p;
    View v;

    /** Starts the app with what the info page read from the beacon and the login's technician, and shows the page. */
    void open() {
        a = Start.launch();
        // The info page is shown first so that its views exist before they are filled in; the
        // process page reads them when it is shown.
        b4xpages._showpage(null, "IDP_Info");
        b4xinfopage info = (b4xinfopage) b4xpages._getpage(null, "IDP_Info");
        info._txtinfonombre.setText("Baliza 7");
        info._lblinfomodelo.setText("MCL360-S");
        info._txttelemandoalarmas.setText("Alarmas\n- Batería: * ON *");
        main._nombreusuario = "tecnico";
        main._idusuario = "1";
        main._codigoap = "AP1";
        main._connectionstate = main._dispositivo_360;
        b4xpages._showpage(null, "IDP_Mantenimiento_Proceso");
        // Lets the page's queued work run before its lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        p = (b4xmantenimientoproceso) b4xpages._getpage(null, "IDP_Mantenimiento_Proceso");
        v = (View) p._root.getObject();
    }

    /** The camera panel's button: IMAGE_CAPTURE, its picture back through main's onActivityResult. */
    Intent takePhoto() {
        v.findViewById(R.id.btnTomarFoto).performClick();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // The bitmap goes in the "data" extra, where IMAGE_CAPTURE returns its thumbnail when no
        // output URI is set.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        return capture;
    }

    @Test public void panelsShowInfoPageTechnicianAndAlarms() {
        open();
        TextView title = v.findViewById(R.id.lblTitulo);
        // Parameters: the info page's views.
        assertEquals("Parámetros", title.getText().toString());
        // Eighteen parameter rows; the first two carry the info page's name and model behind their
        // labels.
        assertEquals(18, p._clvinfoparametros._getsize());
        assertEquals("Nombre: Baliza 7", ((TextView) p._clvinfoparametros._getpanel(0).getObject()).getText().toString());
        assertEquals("Modelo: MCL360-S", ((TextView) p._clvinfoparametros._getpanel(1).getObject()).getText().toString());
        // The list is given a positive height, so its rows are laid out.
        assertTrue(((View) p._clvinfoparametros._asview().getObject()).getLayoutParams().height > 0);

        // The first Next leaves the parameters for the technician panel and hides the parameter
        // list.
        v.findViewById(R.id.btnNextPage).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.pnlIdentificacionTecnico).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.pnlInfoParametros).getVisibility());
        assertEquals("Técnico: tecnico\nId usuario: 1\nAP: AP1", ((TextView) v.findViewById(R.id.lblTecnico)).getText().toString());

        // Three more Next clicks reach the alarms panel, and one Prev goes back to the gallery, so
        // the gallery is the panel just before the alarms.
        for (int i = 0; i < 3; i++) v.findViewById(R.id.btnNextPage).performClick();
        assertEquals("Estado de alarmas", title.getText().toString());
        assertEquals("Alarmas\n- Batería: * ON *", ((TextView) v.findViewById(R.id.lblEstadoAlarmas)).getText().toString());
        v.findViewById(R.id.btnPrevPage).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.pnlGaleria).getVisibility());
    }

    @Test public void photosFromCameraAndGallery() {
        open();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takePhoto().getAction());
        assertNotNull(((ImageView) v.findViewById(R.id.imgCamara)).getDrawable());
        // Each photo taken raises the count in this toast.
        assertEquals("Fotos: 1", ShadowToast.getTextOfLatestToast());

        // Gallery: GET_CONTENT for an image, read from the content URI it answers.
        v.findViewById(R.id.btnGaleria).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // The started intent is a chooser that wraps the GET_CONTENT request in EXTRA_INTENT.
        Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", get.getAction() + " " + get.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Makes the content resolver serve the PNG bytes for the picked URI, so the page can
        // decode the image.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) v.findViewById(R.id.imgGaleria)).getDrawable());
        assertEquals("Fotos: 2", ShadowToast.getTextOfLatestToast());
    }

    @Test public void finishingWritesTheReportThatTheHistoryLists() throws Exception {
        open();
        // The history is open already (empty): the new report must show in it too.
        b4xpages._showpage(null, "IDP_Mantenimiento_Historial");
        b4xmantenimientohistorial h = (b4xmantenimientohistorial) b4xpages._getpage(null, "IDP_Mantenimiento_Historial");
        assertEquals(0, h._clvlistadohistorial._getsize());
        b4xpages._showpage(null, "IDP_Mantenimiento_Proceso");
        takePhoto();

        // The next maintenance date is proposed a year ahead; one that is not a date is refused.
        EditText fpm = v.findViewById(R.id.txtFechaProximoMantenimiento);
        // The proposal is today plus 365 days, in dd/MM/yyyy.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000L)), fpm.getText().toString());
        File base = new File(new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal(""));
        fpm.setText("mañana");
        v.findViewById(R.id.btnFinalizar).performClick();
        assertEquals("Fecha de próximo mantenimiento no válida", Start.dialog());
        // The invalid date is refused before any folder is written, so the base directory stays
        // empty.
        assertEquals(0, base.list().length);

        ((EditText) v.findViewById(R.id.txtObservaciones)).setText("Cambio de batería; limpieza\nde lente");
        fpm.setText("01/02/2026");
        long before = System.currentTimeMillis();
        v.findViewById(R.id.btnFinalizar).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The report folder, as the history and the sync read it.
        File[] dirs = base.listFiles();
        assertEquals(1, dirs.length);
        String name = dirs[0].getName();
        assertTrue(name.startsWith("INF_"));
        String[] csv = Files.readString(new File(dirs[0], name + ".csv").toPath()).split("\n");
        // The first line is "nInt;" followed by millis, and substring(5) skips the key. The stored
        // time is no earlier than the moment just before the click.
        assertTrue(Long.parseLong(csv[0].substring(5)) >= before);
        // In observaciones the ';' became a comma and the newline a space, so the entry stays on
        // one line with a single separator.
        assertEquals("nInt|nombrebaliza;Baliza 7|fpm;01/02/2026|observaciones;Cambio de batería, limpieza de lente",
                csv[0].substring(0, 4) + "|" + csv[1] + "|" + csv[2] + "|" + csv[3]);
        // A new report starts unsynced.
        assertEquals("False", Files.readString(new File(dirs[0], "sdat.bin").toPath()));
        assertTrue(new File(dirs[0], "foto1.jpg").length() > 0);
        // Only the camera photo was taken in this test, so photos are numbered from 1 and
        // foto2.jpg is absent.
        assertFalse(new File(dirs[0], "foto2.jpg").exists());

        // The history page shows, listing it with the red (not synced) icon.
        assertEquals("IDP_Mantenimiento_Historial", a.getTitle().toString());
        assertEquals(1, h._clvlistadohistorial._getsize());
        // Each row's value is the report's folder name.
        assertEquals(name, h._clvlistadohistorial._getvalue(0));
        ViewGroup row = (ViewGroup) h._clvlistadohistorial._getpanel(0).getObject();
        assertEquals("Baliza: \nBaliza 7", ((TextView) row.getChildAt(0)).getText().toString());
        // Red marks the new report as not synced.
        assertEquals(0xffff0000, ((TextView) row.getChildAt(5)).getCurrentTextColor());
    }
}
