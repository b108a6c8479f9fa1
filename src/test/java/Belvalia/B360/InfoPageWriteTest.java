package Belvalia.B360;

import static Belvalia.B360.InfoPageTest.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.objects.BleManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoPageWriteTest {
    static BleManager2.Beacon beacon() {
        BleManager2.Beacon b = new BleManager2.Beacon("B360 test", "00:11:22:33:44:55", -60, "1234", "360");
        byte[] m = b.protocol.memory;
        put(m, 0, 2, 1);
        put(m, 82, 30, 60);
        put(m, 86, 3, 15, 9, 20);
        put(m, 160, 43, 21, 0x13, 0x88, 'N', 8, 30, 0, 0, 'W');
        put(m, 186, 35, 1, 0, 1);
        put(m, 179, 10, 0xE8, 3, 0, 0);
        put(m, 230, "FARO NORTE");
        put(m, 0x180, 0, 1);
        put(m, 0x182, "DESTELLO");
        put(m, 0x192, 0, 100, 10, 0, 10, 2, 0, 10, 0, 90);
        return b;
    }
    static void tap(b4xinfopage p, String tag) { ((View) p._rootview.getObject()).findViewWithTag(tag).performClick(); ShadowLooper.idleMainLooper(); }
    static boolean enter(b4xinfopage p, String text) {
        ((EditText) p._inputtemplate._textfield1.getObject()).setText(text);
        boolean ok = p._dialog.yes.isEnabled();
        if (ok) p._dialog.yes.performClick();
        ShadowLooper.idleMainLooper();
        return ok;
    }
    static void press(int which) { ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick(); ShadowLooper.idleMainLooper(); }
    static String txt(anywheresoftware.b4a.objects.B4XViewWrapper v) { return v.getText() + " #" + Integer.toHexString(((TextView) v.getObject()).getCurrentTextColor()); }

    @Test public void explorePort() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        ((android.widget.Spinner) p._cmbcompuertotelemando._cmbbox.getObject()).setSelection(3);
        ShadowLooper.idleMainLooper();
        new Thread(() -> {
            try { Thread.sleep(500); } catch (InterruptedException e) { }
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                System.out.println("ASKED " + dialog());
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            });
        }).start();
        ((View) p._rootview.getObject()).findViewWithTag("ESCRIBIR_BALIZA").performClick();
        idle(p);
        System.out.println("PORT " + dialog() + " mem110 " + b.protocol.memory[110]);
    }

    public void exploreFile() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        p._txtinfonombre.setText("FARO SUR");
        ((View) p._rootview.getObject()).findViewWithTag("ESCRIBIR_FICHERO").performClick();
        ShadowLooper.idleMainLooper();
        android.app.Activity act = (android.app.Activity) anywheresoftware.b4a.BA.activity;
        org.robolectric.shadows.ShadowActivity sa = org.robolectric.Shadows.shadowOf(act);
        org.robolectric.shadows.ShadowActivity.IntentForResult ir = sa.getNextStartedActivityForResult();
        System.out.println("INTENT " + ir.intent + " title " + ir.intent.getStringExtra(android.content.Intent.EXTRA_TITLE) + " type " + ir.intent.getType());
        android.net.Uri doc = android.net.Uri.parse("content://documents/SMC.msm");
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        org.robolectric.Shadows.shadowOf(act.getContentResolver()).registerOutputStream(doc, bo);
        sa.receiveResult(ir.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(doc));
        ShadowLooper.idleMainLooper();
        System.out.println("SAVED " + dialog());
        String text = bo.toString("UTF-8");
        org.robolectric.Shadows.shadowOf(act.getContentResolver()).registerInputStream(doc, new java.io.ByteArrayInputStream(bo.toByteArray()));
        System.out.println("TEXT " + text.substring(0, 200));
        // now load it back after changing the name
        p._txtinfonombre.setText("OTRO");
        ((View) p._rootview.getObject()).findViewWithTag("LEER_FICHERO").performClick();
        ShadowLooper.idleMainLooper();
        ir = sa.getNextStartedActivityForResult();
        System.out.println("INTENT2 " + ir.intent);
        sa.receiveResult(ir.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(doc));
        ShadowLooper.idleMainLooper();
        System.out.println("LOADED " + ShadowToast.getTextOfLatestToast() + " name " + txt(p._txtinfonombre) + " lat " + txt(p._mskgpslatteoricagrados));
    }

    static View cell(b4xinfopage p, String col, int row) {
        for (int i = 0; i < p._b4xtritmos._columns.getSize(); i++) {
            b4xtable._b4xtablecolumn c = (b4xtable._b4xtablecolumn) p._b4xtritmos._columns.Get(i);
            if (c.Id.equals(col)) return (View) c.CellsLayouts.Get(row);
        }
        return null;
    }
    public void exploreRitmos() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        cell(p, p._col_nombre, 3).performClick(); ShadowLooper.idleMainLooper();
        System.out.println("SEL " + p._nudritmoseleccionado.getText());
        cell(p, p._col_nombre, 2).performLongClick(); ShadowLooper.idleMainLooper();
        System.out.println("DLG " + p._dialog._title + " text " + p._inputtemplate._text);
        System.out.println("ok " + enter(p, "CENTELLEO"));
        System.out.println("ROW2 " + p._b4xtritmos._getrow(2));
        cell(p, "1FL", 2).performLongClick(); ShadowLooper.idleMainLooper();
        System.out.println("DLG " + p._dialog._title + " text " + p._inputtemplate._text);
        System.out.println("ok " + enter(p, "0.5"));
        cell(p, "1FO", 2).performLongClick(); ShadowLooper.idleMainLooper();
        System.out.println("ok " + enter(p, "1.37"));
        System.out.println("ROW2 " + p._b4xtritmos._getrow(2) + " dirty " + p.dirty);
        ((View) p._rootview.getObject()).findViewById(R.id.btnValidarRitmo).performClick(); idle(p);
        System.out.println("VALID " + dialog());
        p._txtinfonombre.setText("FARO SUR");
        ((View) p._rootview.getObject()).findViewWithTag("ESCRIBIR_BALIZA").performClick();
        idle(p);
        System.out.println("W1 " + dialog());
        press(DialogInterface.BUTTON_POSITIVE); idle(p);
        System.out.println("W2 " + dialog());
        press(DialogInterface.BUTTON_POSITIVE); idle(p);
        System.out.println("W3 " + dialog());
        press(DialogInterface.BUTTON_NEGATIVE); idle(p);
        byte[] m = b.protocol.memory;
        System.out.println("SLOT2 " + java.util.Arrays.toString(java.util.Arrays.copyOfRange(m, 0x180 + 72, 0x180 + 72 + 40)));
        ((View) p._rootview.getObject()).findViewWithTag("LEER_BALIZA").performClick();
        idle(p);
        System.out.println("READ " + ShadowToast.getTextOfLatestToast() + " row2 " + p._b4xtritmos._getrow(2) + " name " + p._txtinfonombre.getText());
    }

    public void exploreTele() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        for (String tag : new String[]{"FORZAR_APAGADO", "FORZAR_ENCENDIDO", "FOTOCELULA", "TEST_LUMINOSO", "TEST_LUMINOSO", "ACTIVAR_EMERGENCIA", "DESACTIVAR_EMERGENCIA", "AUTOPOSICION", "AUTOPOSICION"}) {
            int n = b.protocol.telecommands.size();
            View v = ((View) p._rootview.getObject()).findViewWithTag(tag);
            v.performClick();
            idle(p);
            System.out.println("TELE " + tag + " sent " + (b.protocol.telecommands.size() - n) + " last " + (b.protocol.telecommands.isEmpty() ? "" : java.util.Arrays.toString(b.protocol.telecommands.get(b.protocol.telecommands.size()-1))) + " msg " + dialog() + " btn " + p._btntestluminoso.getText() + " modo " + p._txtmainmodofotocelula.getText());
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d != null && d.isShowing()) d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        ((View) p._rootview.getObject()).findViewWithTag("RESET").performClick();
        idle(p);
        System.out.println("RESET msg " + dialog());
        press(DialogInterface.BUTTON_POSITIVE);
        idle(p);
        System.out.println("RESET sent " + b.protocol.telecommands.size() + " connected " + p._conexionbtpage._ble_conectado + " shown " + ((View) p._rootview.getObject()).isShown());
    }

    public void exploreMore() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        View root = (View) p._rootview.getObject();
        tap(p, "dtpFotoHibernacion_FechaIni");
        p._datetemplate._setdate(new java.util.GregorianCalendar(2024, 4, 17).getTimeInMillis());
        p._dialog.yes.performClick(); ShadowLooper.idleMainLooper();
        System.out.println("DATE " + txt(p._dtpfotohibernacion_fechaini));
        CheckBox chk = (CheckBox) p._chkfotohibernacion.getObject();
        System.out.println("CHK before " + chk.isChecked() + " dtp enabled " + ((View) p._dtpfotohibernacion_fechaini.getObject()).isEnabled());
        chk.performClick(); ShadowLooper.idleMainLooper();
        System.out.println("CHK after " + chk.isChecked() + " dtp enabled " + ((View) p._dtpfotohibernacion_fechaini.getObject()).isEnabled() + " #" + Integer.toHexString(chk.getCurrentTextColor()));
        android.widget.Spinner sp = (android.widget.Spinner) p._cmbfotomodofuncionamiento._cmbbox.getObject();
        System.out.println("CMB foto " + p._cmbfotomodofuncionamiento._cmbbox.getSelectedIndex() + " of " + p._cmbfotomodofuncionamiento._getsize() + " emerg " + ((View) p._btntelemandoactivaremergencia.getObject()).isEnabled());
        sp.setSelection(1); ShadowLooper.idleMainLooper();
        System.out.println("CMB foto now " + p._cmbfotomodofuncionamiento._cmbbox.getSelectedIndex() + " emerg " + ((View) p._btntelemandoactivaremergencia.getObject()).isEnabled() + " lbl " + p._lblemergencia.getVisible());
        android.widget.Spinner pb = (android.widget.Spinner) p._cmbpowertipopowerbank._cmbbox.getObject();
        pb.setSelection(2); ShadowLooper.idleMainLooper();
        System.out.println("CMB pb " + p._lblpowerpotenciapowerbank.getText());
        android.widget.Spinner port = (android.widget.Spinner) p._cmbcompuertotelemando._cmbbox.getObject();
        System.out.println("PORT " + p._cmbcompuertotelemando._cmbbox.getSelectedIndex() + " ais " + Integer.toHexString(centre(p._imgequipoais)));
        port.setSelection(1); ShadowLooper.idleMainLooper();
        System.out.println("PORT " + p._cmbcompuertotelemando._cmbbox.getSelectedIndex() + " ais " + Integer.toHexString(centre(p._imgequipoais)));
        android.widget.SeekBar sb = (android.widget.SeekBar) ((android.view.ViewGroup) p._sldniveles._mbase.getObject()).getChildAt(0);
        System.out.println("SLD " + p._sldniveles._getvalue() + " max " + sb.getMax());
        sb.setProgress(3); ShadowLooper.idleMainLooper();
        System.out.println("SLD " + p._sldniveles._getvalue() + " " + txt(p._nudfotoumbralnoche) + " " + txt(p._nudfotoumbraldia));
    }

    public void exploreEdit() throws Exception {
        BleManager2.Beacon b = beacon();
        b4xinfopage p = connect(b);
        String[][] cases = {{"txtInfoNombre", "FARO SUR"}, {"nudFotoUmbralNoche", "150"}, {"nudFotoUmbralNoche", "20"}, {"nudFotoUmbralDia", "70"},
            {"nudFotoRetardoFotocelula", "30"}, {"nudFotoOffsetSeguridad", "10"}, {"txtComBluetoothPass", "1234"}, {"nudComBluetoothTiempoWakeUp","5"},
            {"nudComBluetoothTiempoSleep","5"}, {"txtComIrdaPass","4321"}, {"nudComIdModbus","207"}, {"nudComIdModbus","255"}, {"txtComSmartBankIDasociada","00:11:22:33:44:55"},
            {"nudComFrecuenciaSmartbank","10"}, {"nudGpsOffsetSincronismo","1.5"}, {"nudGpsRadioBorneoMaximo","100"}, {"mskGpsLatTeoricaGrados","44"},
            {"mskGpsLatTeoricaMinutos","10.5"}, {"mskGpsLonTeoricaGrados","9"}, {"mskGpsLonTeoricaMinutos","5.25"}, {"nudPowerMaxConsumoLeds","500"},
            {"nudPowerMinConsumoLeds","100"}, {"nudPowerAlBat_Atenuacion","10"}, {"nudPowerAlarmaTemperatura","60"}, {"nudPowerAlTemp_Atenuacion","10"},
            {"nudRitmoAlcanceMillas","8"}, {"nudRitmoAlcanceCandelas","500"}, {"nudRitmoSeleccionado","1"}, {"nudRitmoHorasPico","4.5"}, {"nudRitmosLatitud","2"}};
        for (String[] c : cases) {
            View v = ((View) p._rootview.getObject()).findViewWithTag(c[0]);
            if (!v.isEnabled()) System.out.println("DISABLED " + c[0]);
            v.performClick();
            ShadowLooper.idleMainLooper();
            if (p._dialog.yes == null) { System.out.println("NODIALOG " + c[0]); continue; }
            String title = String.valueOf(p._dialog._title);
            boolean ok = enter(p, c[1]);
            if (!ok) { p._dialog.yes.performClick(); }
            System.out.println("EDIT " + c[0] + " [" + title + "] " + c[1] + " ok=" + ok + " -> " + ((TextView) v).getText() + " #" + Integer.toHexString(((TextView) v).getCurrentTextColor()));
        }
        // date
        tap(p, "dtpFotoHibernacion_FechaIni");
        System.out.println("DATE dialog " + p._dialog._title);
    }
}
