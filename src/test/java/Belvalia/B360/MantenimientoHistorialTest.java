/*
 * Writes report folders to disk, opens the maintenance history page and checks how it lists them.
 * It then uploads one report over SFTP and records it through InsertInforme, and checks that the
 * page refuses to resend a synced report and fails on a wrong password or a changed host key.
 * Last, it opens a PDF through the file provider and deletes a folder. Both servers start on free
 * ports before main's jdb helper is pointed at them, and are stopped in finally. The steps reuse
 * the same rows, so their order matters: INF_B's sdat.bin is reset to False before the failure
 * cases.
 */
package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;

import standin.RdcServer;
import standin.SftpServer;

/** IDP_Mantenimiento_Historial on report folders made here: list, sync over SFTP + InsertInforme, open, delete. */
@RunWith(RobolectricTestRunner.class)
public class MantenimientoHistorialTest {
    /**
     * Lays out a report folder as the history page reads it. The CSV holds key;value lines: nInt
     * is the epoch millis of 01/01/2025 10:00:00 parsed in the default time zone, then the beacon
     * name and the next-maintenance date. Beside it go a PDF, a 70000-byte photo and sdat.bin,
     * which holds True or False for the synced flag.
     */
    static void report(File base, String name, String beacon, boolean synced) throws Exception {
        File d = new File(base, name);
        d.mkdirs();
        Files.writeString(new File(d, name + ".csv").toPath(), "nInt;" + new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("01/01/2025 10:00:00").getTime() + "\nnombrebaliza;" + beacon + "\nfpm;01/02/2026\n");
        Files.write(new File(d, name + ".pdf").toPath(), "%PDF-1.4 informe".getBytes());
        Files.write(new File(d, "foto1.jpg").toPath(), new byte[70000]);
        Files.writeString(new File(d, "sdat.bin").toPath(), synced ? "True" : "False");
    }

    /**
     * Joins the text of each TextView child with a '|' after each one. Buttons extend TextView, so
     * they are skipped, and only the labels and the status icon are compared.
     */
    static String texts(ViewGroup row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof TextView && !(row.getChildAt(i) instanceof android.widget.Button)) sb.append(((TextView) row.getChildAt(i)).getText()).append('|');
        return sb.toString();
    }

    @Test public void listSyncOpenDelete() throws Exception {
        File sftpRoot = Files.createTempDirectory("sftp").toFile();
        new File(sftpRoot, "home/appuser").mkdirs();
        // Port 0 lets each server take a free port; url() and port() read it back for the jdb
        // helper.
        RdcServer rdc = new RdcServer(0, "mem:historial");
        SftpServer sftp = new SftpServer(0, sftpRoot.toPath(), "appuser", "prueba");
        try {
            main a = Start.launch();
            jdb j = main._jdbhelper;
            j._serverurl = rdc.url();
            j._sftphost = "127.0.0.1";
            j._sftpport = sftp.port();
            j._sftppassword = "prueba";
            main._codigoap = "AP1";
            main._idap = "1";
            main._idusuario = "1";
            // This is the directory where the app keeps its reports, so the folders written here
            // are the ones that the page lists.
            File base = new File(new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal(""));
            report(base, "INF_A", "Baliza 7", false);
            report(base, "INF_B", "Baliza 9", true);

            b4xpages._showpage(null, "IDP_Mantenimiento_Historial");
            // Idles the main looper so that the page's queued listing work finishes before the
            // rows are read.
            shadowOf(Looper.getMainLooper()).idle();
            b4xmantenimientohistorial h = (b4xmantenimientohistorial) b4xpages._getpage(null, "IDP_Mantenimiento_Historial");
            assertEquals(2, h._clvlistadohistorial._getsize());
            ViewGroup rowA = (ViewGroup) h._clvlistadohistorial._getpanel(0).getObject();
            // Child 5 is the status icon. INF_A is not synced, so its icon is red in a non-default
            // typeface, and the synced INF_B row at index 1 shows a different glyph.
            assertEquals("Baliza: \nBaliza 7|Actuación: \n01/01/2025\n10:00:00|Revisión: \n01/02/2026\n|\ue629|", texts(rowA));
            assertEquals(0xffff0000, ((TextView) rowA.getChildAt(5)).getCurrentTextColor());
            assertTrue(((TextView) rowA.getChildAt(5)).getTypeface() != android.graphics.Typeface.DEFAULT);
            assertEquals("\ue627", ((TextView) ((ViewGroup) h._clvlistadohistorial._getpanel(1).getObject()).getChildAt(5)).getText().toString());

            // Sync: the files go over SFTP, InsertInforme runs, sdat.bin becomes True and the icon green.
            rowA.findViewById(R.id.btnInformeSincronizar).performClick();
            // The upload and the insert answer on other threads. await pumps the main looper up to
            // 1000 times, 10 ms apart, until the toast appears.
            MantenimientoPageTest.await(() -> "Sincronización realizada con exito".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(0xff58ff00, ((TextView) rowA.getChildAt(5)).getCurrentTextColor());
            assertEquals("True", Files.readString(new File(base, "INF_A/sdat.bin").toPath()));
            File[] up = new File(sftpRoot, "home/appuser").listFiles();
            assertEquals(1, up.length);
            // The remote folder name starts with the AP code and the user id and ends with the
            // report name; the middle part is not checked.
            assertTrue(up[0].getName().startsWith("AP1_1_") && up[0].getName().endsWith("_INF_A"));
            // Three of the four local files arrive, and the photo among them keeps its full 70000
            // bytes.
            assertEquals(3, up[0].list().length);
            assertEquals(70000, new File(up[0], "foto1.jpg").length());
            assertEquals(100, h._apbuploadprogress._getprogress());
            assertTrue(h._lblprogreso.getObject().getText().toString().endsWith("(100 %)"));
            try (ResultSet rs = rdc.db.createStatement().executeQuery("SELECT Nombre_Baliza, Id_AP, Id_Usuario, Codigo_AP, Fecha_Mantenimiento, Fecha_Prox_Mantenimiento, Nombre_Informe, Directorio FROM informes")) {
                assertTrue(rs.next());
                // The date in nInt comes back as 2025-01-01 10:00:00, and fpm 01/02/2026 is stored
                // as midnight on 2026-02-01, so the day comes first. replace drops the ".0" that
                // Timestamp.toString appends. Directorio holds the remote path of the uploaded
                // folder.
                assertEquals("Baliza 7|1|1|AP1|2025-01-01 10:00:00|2026-02-01 00:00:00|INF_A|/home/appuser/" + up[0].getName(),
                        rs.getString(1) + "|" + rs.getLong(2) + "|" + rs.getLong(3) + "|" + rs.getString(4) + "|" + rs.getTimestamp(5).toString().replace(".0", "")
                        + "|" + rs.getTimestamp(6).toString().replace(".0", "") + "|" + rs.getString(7) + "|" + rs.getString(8));
                // Only INF_A was inserted, so there is exactly one row.
                assertFalse(rs.next());
            }

            // A report synced already is not sent again.
            ViewGroup rowB = (ViewGroup) h._clvlistadohistorial._getpanel(1).getObject();
            rowB.findViewById(R.id.btnInformeSincronizar).performClick();
            MantenimientoPageTest.await(() -> "Informe ya sincronizado".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // No upload starts, so the progress label stays hidden.
            assertFalse(h._lblprogreso.getObject().isShown());

            // A failed upload (the server refuses the password) leaves the row red.
            j._sftppassword = "otra";
            // Marks INF_B as unsynced, in the file and in the icon's colour, so that the next
            // click tries a real upload.
            Files.writeString(new File(base, "INF_B/sdat.bin").toPath(), "False");
            ((TextView) rowB.getChildAt(5)).setTextColor(0xffff0000);
            rowB.findViewById(R.id.btnInformeSincronizar).performClick();
            MantenimientoPageTest.await(() -> "Error en el proceso de sincronización".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(0xffff0000, ((TextView) rowB.getChildAt(5)).getCurrentTextColor());
            assertEquals("False", Files.readString(new File(base, "INF_B/sdat.bin").toPath()));

            // Another host key at the same address (key.txt holds the first one) is refused: nothing is uploaded.
            j._sftppassword = "prueba";
            sftp.stop();
            File otherRoot = Files.createTempDirectory("sftp").toFile();
            new File(otherRoot, "home/appuser").mkdirs();
            // The new server listens on the same port with a fresh root, so the page reaches the
            // same address but is offered a different host key.
            sftp = new SftpServer(j._sftpport, otherRoot.toPath(), "appuser", "prueba");
            // Clears the earlier toast so that await waits for the one from this attempt.
            ShadowToast.reset();
            rowB.findViewById(R.id.btnInformeSincronizar).performClick();
            MantenimientoPageTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Error en el proceso de sincronización", ShadowToast.getTextOfLatestToast());
            // Nothing reaches the new server's root.
            assertEquals(0, new File(otherRoot, "home/appuser").list().length);

            // Open: the PDF is copied to the shared folder and handed to a viewer.
            rowA.findViewById(R.id.btnInformeRecuperar).performClick();
            Intent view = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            // The URI uses the app's provider authority and the bare file name of the copy in the
            // shared folder.
            assertEquals("content://Belvalia.B360.provider/INF_A.pdf", String.valueOf(view.getData()));
            assertTrue(new File(main._filefileprovider._sharedfolder, "INF_A.pdf").exists());

            // Delete: Yes removes the folder and the row.
            rowB.findViewById(R.id.btnInformeEliminar).performClick();
            // Confirms the dialog's positive button, which deletes the folder and drops its row.
            Start.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(new File(base, "INF_B").exists());
            assertEquals(1, h._clvlistadohistorial._getsize());

            // PREV_PAGE returns to the maintenance page.
            Start.click(((View) h._page.getObject()).findViewById(R.id.lblVolver));
            assertEquals("IDP_Mantenimiento", a.getTitle().toString());
        } finally {
            sftp.stop();
            rdc.stop();
        }
    }
}
