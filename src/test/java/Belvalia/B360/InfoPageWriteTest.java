/*
 * Exercises editing, writing and commanding on the 360 info page. beacon builds a full memory
 * image and connect reaches the page through the connection page. Each test then taps controls
 * found by tag, answers input and alert dialogs, and checks either the page's fields or the bytes
 * the beacon holds in memory and in its telecommand list. Controls edited by hand turn
 * main._color_rojo, and a read loads the beacon's memory back into the page. The tests wait with
 * idle when a read follows and with a fixed stretch of looper time otherwise.
 */
package Belvalia.B360;

import static Belvalia.B360.InfoPageTest.*;
import static Belvalia.B360.Start.dialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/** IDP_Info (b4xinfopage) editing, writing and commanding a 360 beacon stand-in: issue 6. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoPageWriteTest {
    /** A 360 beacon whose memory holds a full configuration and personal rhythm 1 (5 s, 10 %). */
    static BleManager2.Beacon beacon() {
        // PIN 1234 is the one connect types, so the link is accepted.
        BleManager2.Beacon b = new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360");
        byte[] m = b.protocol.memory;
        put(m, 0, 2, 1, 0, 0x0B, 0xB8);          // panels M, green, Io max 3000 cd
        // Six little-endian floats, four bytes apart, filling offsets 48 to 71.
        for (int i = 0; i < 6; i++) putFloat(m, 48 + 4 * i, new float[]{10, 1, 17, 12, 2, 1.2f}[i]); // solar W, orientation, Vmpp, V, LED W, ageing
        put(m, 81, 1, 30, 60);                   // photocell mode emergency, night 30 lx, day 60 lx
        // Each date is stored month first: 3, 15 and 9, 20.
        put(m, 86, 3, 15, 9, 20);                // hibernation 15/3 to 20/9
        put(m, 110, 1);                          // remote-control port AIS
        put(m, 160, 43, 21, 0x13, 0x88, 'N', 8, 30, 0, 0, 'W');
        // The candela bytes E8, 03 read little-endian give 0x03E8 = 1000; rhythms reads offsets
        // 180-181 the same way after writing.
        put(m, 179, 10, 0xE8, 3, 0, 0, 0, 0, 2, 1, 0, 1); // 10 NM, 1000 cd, rhythm 0, 0.2 peak hours, latitude 1
        put(m, 230, "FARO NORTE");
        put(m, 0x180, 0, 1);
        put(m, 0x182, "DESTELLO");
        put(m, 0x192, 0, 100, 10, 0, 10, 2, 0, 10, 0, 90);
        return b;
    }

    static void tap(b4xinfopage p, Object tag) {
        // Finds the view by its tag anywhere under the page's root and clicks it through
        // Start.click.
        Start.click(((View) p._rootview.getObject()).findViewWithTag(tag));
    }

    /** Types into the open input dialog and presses OK; false when OK stays disabled (entry refused). */
    static boolean enter(b4xinfopage p, String text) {
        // The page uses one input template for every field, so this serves whichever entry the
        // last tap opened.
        EditText field = (EditText) p._inputtemplate._textfield1.getObject();
        assertNotEquals(field.getCurrentTextColor(), ((ColorDrawable) field.getBackground()).getColor()); // the typed text shows
        field.setText(text);
        // The template keeps OK disabled while the text fails its check, so this flag reports a
        // refusal before anything is committed.
        boolean ok = p._dialog.yes.isEnabled();
        // When OK is disabled the dialog is closed through its first sibling, so no dialog is left
        // open for the next tap.
        Start.click(ok ? p._dialog.yes : ((ViewGroup) p._dialog.yes.getParent()).getChildAt(0)); // OK or CANCEL
        return ok;
    }

    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Five seconds of looper time let the work the answer starts, such as a read that follows,
        // run to its end.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    static int color(B4XViewWrapper v) { return ((TextView) v.getObject()).getCurrentTextColor(); }

    static View cell(b4xinfopage p, String column, int row) {
        // The loop has no other exit, so the column must exist; callers pass the table's own ids.
        for (int i = 0; ; i++) {
            b4xtable._b4xtablecolumn c = (b4xtable._b4xtablecolumn) p._b4xtritmos._columns.Get(i);
            // CellsLayouts holds one view per row; clicking or long-pressing it acts on that cell.
            if (c.Id.equals(column)) return (View) c.CellsLayouts.Get(row);
        }
    }

    @Test public void editingControls() throws Exception {
        b4xinfopage p = connect(beacon());
        tap(p, "txtInfoNombre");
        assertTrue(enter(p, "FARO SUR"));
        // An accepted entry changes the field and marks it as edited with main._color_rojo.
        assertEquals("FARO SUR", p._txtinfonombre.getText());
        assertEquals(main._color_rojo, color(p._txtinfonombre));
        tap(p, "dtpFotoHibernacion_FechaIni");
        // Month 4 is May, since GregorianCalendar counts months from 0, so the field text starts
        // with day 17.
        p._datetemplate._setdate(new GregorianCalendar(2024, 4, 17).getTimeInMillis());
        Start.click(p._dialog.yes);
        assertTrue(p._dtpfotohibernacion_fechaini.getText().startsWith("17 "));
        assertEquals(main._color_rojo, color(p._dtpfotohibernacion_fechaini));

        View hib = (View) p._chkfotohibernacion.getObject();
        hib.performClick();
        // Two clicks leave the box unticked, yet it stays red, so the mark follows the click
        // rather than a comparison with the value read.
        hib.performClick();                      // ticked and unticked: the dates follow
        assertTrue(!((View) p._dtpfotohibernacion_fechaini.getObject()).isEnabled());
        assertEquals(main._color_rojo, color(p._chkfotohibernacion));
        ((Spinner) p._cmbfotomodofuncionamiento._cmbbox.getObject()).setSelection(0);
        ShadowLooper.idleMainLooper();
        // Photocell mode 0 disables the emergency command and hides its label.
        assertTrue(!((View) p._btntelemandoactivaremergencia.getObject()).isEnabled() && !p._lblemergencia.getVisible());
        ((SeekBar) ((ViewGroup) p._sldniveles._mbase.getObject()).getChildAt(0)).setProgress(3);
        // Slider step 3 sets night 50 and day 70 lx, up from the 30 and 60 read from memory.
        assertEquals("50", p._nudfotoumbralnoche.getText());
        assertEquals("70", p._nudfotoumbraldia.getText());
        assertEquals(main._color_rojo, color(p._nudfotoumbraldia));
    }

    @Test public void writeBeaconThenReadItBack() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        tap(p, "txtInfoNombre");
        enter(p, "FARO SUR");
        ((Spinner) p._cmbcompuertotelemando._cmbbox.getObject()).setSelection(3);
        p._mskgpslatteoricaminutos.setText("21");    // whole minutes, and one decimal: sent in ten-thousandths
        p._mskgpslonteoricaminutos.setText("30.5");
        ShadowLooper.idleMainLooper();
        final String[] asked = {null};           // the port-change question is modal: answered from the message loop it runs
        // The runnable records the question's text before answering it, so the check after the
        // write can read it.
        new Handler(Looper.getMainLooper()).post(() -> {
            asked[0] = dialog();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        tap(p, "ESCRIBIR_BALIZA");
        idle(p);
        assertTrue(asked[0].startsWith("El valor actual de 'Módulos telemando' no coincide"));
        assertEquals("Dispositivo programado corréctamente", dialog());
        // The name is padded with spaces to 15 bytes: 8 letters plus 7 spaces.
        assertEquals("FARO SUR       ", new String(b.protocol.memory, 230, 15));
        assertEquals(3, b.protocol.memory[110]);
        // Minutes go as a whole byte, then ten-thousandths big-endian: 21 becomes 21, 0, 0, and
        // 30.5 becomes 30, then 5000 = 0x1388 as 0x13, 0x88.
        assertArrayEquals(new byte[]{43, 21, 0, 0, 'N', 8, 30, 0x13, (byte) 0x88, 'W'}, Arrays.copyOfRange(b.protocol.memory, 160, 170));

        // Clearing the name and the port first shows that the read brings their values back from
        // the beacon's memory.
        p._txtinfonombre.setText("");
        p._cmbcompuertotelemando._cmbbox.setSelectedIndex(0);
        tap(p, "LEER_BALIZA");
        idle(p);
        assertEquals("Lectura finalizada corréctamente", ShadowToast.getTextOfLatestToast());
        assertEquals("FARO SUR", p._txtinfonombre.getText().trim());
        assertEquals(3, p._cmbcompuertotelemando._cmbbox.getSelectedIndex());
    }

    @Test public void telecommands() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        // Each entry holds a tag, then the bytes the last telecommand must contain, so the entry's
        // length minus one is the expected frame length.
        Object[][] sent = {{"FOTOCELULA", 3}, {"FORZAR_APAGADO", 1}, {"FORZAR_ENCENDIDO", 2}, {"TEST_LUMINOSO", 4, 100},
                {"DESACTIVAR_EMERGENCIA", 5, 0}, {"ACTIVAR_EMERGENCIA", 5, 1}};
        for (Object[] s : sent) {
            tap(p, s[0]);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // The telecommand sent last.
            byte[] t = b.protocol.telecommands.get(b.protocol.telecommands.size() - 1);
            assertEquals(s[0] + " " + Arrays.toString(t), s.length - 1, t.length);
            for (int i = 1; i < s.length; i++) assertEquals((int) s[i], t[i - 1]);
            assertEquals("Telemando procesado con éxito.", dialog());
            press(DialogInterface.BUTTON_POSITIVE);
        }
        // These labels change only through the read that follows each command.
        assertEquals("FORZADA NOCHE (TEL)", p._txtmainmodofotocelula.getText());  // read again after the command
        assertEquals("ON", p._lblemergencia.getText());
        assertEquals("TEST LUMINOSO OFF", p._btntestluminoso.getText());

        // The GPS reading the beacon will report: 44º N and 9º W in whole degrees.
        put(b.protocol.readings.get(7), 0, 44, 10, 0, 0, 'N', 9, 5, 0, 0, 'W');
        tap(p, "AUTOPOSICION");                  // sends it: the beacon takes its GPS position
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(7, b.protocol.telecommands.get(b.protocol.telecommands.size() - 1)[0]);
        tap(p, "AUTOPOSICION");                  // then shows the new position
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("44", p._mskgpslatteoricagrados.getText());
        assertEquals("9", p._mskgpslonteoricagrados.getText());

        tap(p, "TEST_EMPAREJAMIENTO");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The pairing test sends 6, and the link then drops and the page closes.
        assertEquals(6, b.protocol.telecommands.get(b.protocol.telecommands.size() - 1)[0]);
        assertTrue(!p._conexionbtpage._ble_conectado && !((View) p._rootview.getObject()).isShown());
        // Reconnecting through the manager runs the read again, so the page is ready for the next
        // command.
        p._conexionbtpage.bleManager.Connect2(b.address, false);
        idle(p);
        tap(p, "RESET");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(dialog().startsWith("Realizar un reset implica la pérdida de conexión"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Only after the warning is accepted does the reset go out as 8, and the link drops as
        // with pairing.
        assertEquals(8, b.protocol.telecommands.get(b.protocol.telecommands.size() - 1)[0]);
        assertTrue(!p._conexionbtpage._ble_conectado && !((View) p._rootview.getObject()).isShown());
    }

    @Test public void rhythms() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        // Clicking a name cell loads that rhythm's number into the selector.
        cell(p, p._col_nombre, 1).performClick();
        assertEquals("1", p._nudritmoseleccionado.getText());
        Start.click(((View) p._rootview.getObject()).findViewById(R.id.btnValidarRitmo));
        assertTrue(dialog().contains("SOBRECONSUMO!!"));
        // Validation, with the looper advanced 60 s, ends with rhythm 1 at 595 cd, down from 1000.
        press(DialogInterface.BUTTON_POSITIVE);  // lowers the candelas until the panel's energy covers the night
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("Ritmo validado.", dialog());
        assertEquals("595", p._nudritmoalcancecandelas.getText());

        cell(p, p._col_nombre, 2).performLongClick();
        assertTrue(enter(p, "CENTELLEO"));
        // Long presses on the 1FL and 1FO cells edit a flash time and an occultation time of row
        // 2.
        cell(p, "1FL", 2).performLongClick();
        enter(p, "0.5");
        cell(p, "1FO", 2).performLongClick();
        enter(p, "1.37");                        // down to a multiple of 0.05
        Map row = p._b4xtritmos._getrow(2);
        assertEquals("CENTELLEO", row.Get(p._col_nombre));
        assertEquals(1.35, ((Number) row.Get("1FO")).doubleValue(), 1e-9);
        // The period 1.85 is 0.5 + 1.35, and the duty 27 is 0.5 / 1.85 ≈ 27.03 % rounded.
        assertEquals(1.85, ((Number) row.Get(p._col_periodo)).doubleValue(), 1e-9);
        assertEquals(27.0, ((Number) row.Get(p._col_duty)).doubleValue(), 1e-9);

        tap(p, "ESCRIBIR_BALIZA");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("¿Desea escribir los ritmos personales en el dispositivo?", dialog());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ritmo incorrecto. No se grabará en la baliza. (3 4 5 6 )", dialog()); // the empty slots
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEGATIVE);  // keep the rhythms stored in the phone
        // Personal rhythms lie 72 bytes apart from 0x180, with the name two bytes in, so row 2's
        // name starts at 0x180 + 72 + 2.
        assertEquals("CENTELLEO", new String(b.protocol.memory, 0x180 + 72 + 2, 9));
        tap(p, "LEER_BALIZA");
        idle(p);
        assertEquals(1.85, ((Number) p._b4xtritmos._getrow(2).Get(p._col_periodo)).doubleValue(), 1e-9);
        // Offsets 180-181 hold the range candelas little-endian, now the validated 595.
        assertEquals(595, b.protocol.memory[180] & 255 | (b.protocol.memory[181] & 255) << 8);
    }

    @Test public void configurationFile() throws Exception {
        b4xinfopage p = connect(beacon());
        ShadowActivity act = shadowOf((Activity) BA.activity);
        Uri doc = Uri.parse("content://documents/config.msm");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The content resolver hands out the registered stream for this URI, so the saved file
        // lands in this buffer.
        shadowOf(BA.activity.getContentResolver()).registerOutputStream(doc, saved);
        tap(p, "ESCRIBIR_FICHERO");
        // The page asks for a new document with CREATE_DOCUMENT and a dated name; the test answers
        // with the registered URI as a file picker would.
        Intent create = act.getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.CREATE_DOCUMENT", create.getAction());
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).matches("SMC_\\d\\d_\\d\\d_\\d\\d_\\d{4}\\.msm"));
        act.receiveResult(create, Activity.RESULT_OK, new Intent().setData(doc));
        ShadowLooper.idleMainLooper();
        assertEquals("Fichero almacenado corréctamente", dialog());
        // The file holds lines of tag#value, with the name first.
        assertTrue(saved.toString("UTF-8").startsWith("txtInfoNombre#FARO NORTE"));
        assertTrue(saved.toString("UTF-8").contains("cmbComPuertoTelemando#1"));  // the port (AIS), not the display language

        p._txtinfonombre.setText("OTRO");
        p._nudfotoumbralnoche.setText("10");
        shadowOf(BA.activity.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(saved.toByteArray()));
        tap(p, "LEER_FICHERO");
        act.receiveResult(act.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(doc));
        ShadowLooper.idleMainLooper();
        assertEquals("Fichero cargado", ShadowToast.getTextOfLatestToast());
        // Both edited fields return to the file's values; 30 is the night threshold that came from
        // beacon memory.
        assertEquals("FARO NORTE", p._txtinfonombre.getText().trim());
        assertEquals("30", p._nudfotoumbralnoche.getText());
    }

    @Test public void refusedEntriesRhythmAndTelecommand() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        tap(p, "nudFotoUmbralNoche");
        assertTrue(!enter(p, "150"));            // 0-100 lx
        // The refused entry leaves the field at its earlier value.
        assertEquals("30", p._nudfotoumbralnoche.getText());
        tap(p, "nudComIdModbus");
        assertTrue(!enter(p, "256"));
        tap(p, "nudComIdModbus");
        // 207 is inside 0-255, so OK is enabled and the entry is taken.
        assertTrue(enter(p, "207"));             // 0-255

        // A snapshot of memory: a refused rhythm must leave it unchanged byte for byte.
        byte[] before = b.protocol.memory.clone();
        p._nudritmoseleccionado.setText("1");    // 1000 cd of rhythm 1 need more than the panel gives
        tap(p, "ESCRIBIR_BALIZA");
        idle(p);
        assertTrue(dialog().startsWith("La configuración actual de ritmo no es válida."));
        assertArrayEquals(before, b.protocol.memory);
        p._nudritmoalcancecandelas.setText("");  // a rhythm field with no number: the check stops and says so
        Start.click(((View) p._rootview.getObject()).findViewById(R.id.btnValidarRitmo));
        assertEquals("Ha ocurrido un error durante la verificación del ritmo.", dialog());
        // The failed check still hides the waiting panel.
        assertTrue(!p._pnlwaiting.getVisible());
        p._lblprotensionbaliza.setText("0");     // no beacon voltage: the consumption cannot be worked out
        // With a beacon voltage of 0 the calculation returns -1 instead of a consumption.
        assertEquals(-1f, p.calculateTotalConsumption(), 0);

        b.protocol.silent = true;
        tap(p, "FORZAR_ENCENDIDO");
        idle(p);
        // With the beacon silent the command gets no answer; the page reports the failure and
        // enables its controls again.
        assertEquals("El telemando no se ha procesado correctamente.", dialog());
        assertTrue(((View) p._btnleerbaliza.getObject()).isEnabled());
    }
}
