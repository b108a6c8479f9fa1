package Belvalia.B360;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * This page hosts the device info fields. Tapping a field runs ValidarEntradaControl_Click, which
 * edits that one field through a dialog.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Opens an input dialog for the tapped field (by its tag) and writes the accepted value back.
    public static class ResumableSub_ValidarEntradaControl_Click extends BA.ResumableSub {
        /**
         * This is the page that owns the dialog, the templates and every field. All reads and
         * writes in this sub go through it.
         */
        Belvalia.B360.b4xinfopage parent;
        /**
         * Locals are kept as fields because they must survive the suspension at each dialog. The
         * sub returns to the caller and is resumed later with the response.
         */
        B4XViewWrapper _auxlabel = null;
        String _resstr = "";
        int _resi = 0;
        float _resf = 0f;
        /**
         * This is the response of the last completed dialog, written only in the resume states
         * 355-384.
         */
        int _result = 0;
        int _udi = 0;
        String _udistr = "";
        int _uni = 0;
        String _unistr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop re-enters the state machine after an exception. The catch below has
            // already moved state to catchState, so execution resumes in the handler state.
            while (true) {
                try {
                    while (true) {
                        // Each dialog branch follows the same shape. It shows the dialog, stores a
                        // resume state in the 355-384 range and returns. When the dialog
                        // completes, resume is called again and that state copies the response
                        // into _result before jumping to the check. State -1 means the sub has
                        // finished.
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                break;
                            case 1:
                                // catchState 353 routes any exception raised from here on to the
                                // logging step. Parsing empty or non-numeric text, for example,
                                // lands there. The sub then ends at 354 with the field left
                                // unchanged. The assignment to 354 is overwritten at once by 3.
                                state = 354;
                                this.catchState = 353;
                                state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 353;
                                _auxlabel = new B4XViewWrapper();
                                // Sender is the view that raised the click. It is wrapped so its
                                // tag can be read to choose which field to edit.
                                _auxlabel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.__c.Sender(ba));
                                // The shared input template is reset before every field. Without
                                // this, text, colours or the title hint from the previous field
                                // would carry into the next dialog. Each branch that uses
                                // _template then sets its own validationPattern. The two date
                                // branches use _datetemplate instead and set no pattern.
                                parent._template._initialize(ba);
                                parent._template.text = "";
                                _resstr = "";
                                _resi = 0;
                                _resf = (float) (0);
                                parent._template._textfield1.setTextColor(parent._main._color_azul);
                                parent._template._textfield1.setColor(parent._main._color_azul);
                                // The title label is cleared on every tap because only the MAC
                                // branch writes a format hint into it. Without this the hint would
                                // still show on the next field's dialog.
                                parent._template._lbltitle.setText(BA.ObjectToCharSequence(""));
                                parent._template._lbltitle.setTextColor(parent._main._color_azul);
                                parent._template.backgroundPanel.setColor(parent.__c.Colors.ARGB(255, (int) (242), (int) (242), (int) (242)));
                                break;
                            case 4:
                                this.state = 351;
                                // The tag of the tapped view picks the branch by its position in
                                // this list. Index 0 is the name field, 5 and 6 are the two
                                // hibernation dates, and so on. The inner case numbers rely on
                                // that order, so inserting or reordering a tag here shifts every
                                // later branch. A tag that is not listed leaves state at 351, and
                                // the sub ends without showing any dialog.
                                switch (BA.switchObjectToInt(_auxlabel.getTag(), "txtInfoNombre", "nudFotoUmbralNoche", "nudFotoUmbralDia", "nudFotoRetardoFotocelula", "nudFotoOffsetSeguridad", "dtpFotoHibernacion_FechaIni", "dtpFotoHibernacion_FechaFin", "txtComBluetoothPass", "nudComBluetoothTiempoWakeUp", "nudComBluetoothTiempoSleep", "txtComIrdaPass", "nudComIdModbus", "txtComSmartBankIDasociada", "nudComFrecuenciaSmartbank", "nudGpsOffsetSincronismo", "nudGpsRadioBorneoMaximo", "mskGpsLatTeoricaGrados", "mskGpsLatTeoricaMinutos", "mskGpsLonTeoricaGrados", "mskGpsLonTeoricaMinutos", "nudPowerMaxConsumoLeds", "nudPowerMinConsumoLeds", "nudPowerAlBat_Atenuacion", "nudPowerAlarmaTemperatura", "nudPowerAlTemp_Atenuacion", "nudRitmoAlcanceMillas", "nudRitmoAlcanceCandelas", "nudRitmoSeleccionado", "nudRitmoHorasPico", "nudRitmosLatitud")) {
                                    case 0:
                                        this.state = 6;
                                        break;
                                    case 1:
                                        this.state = 22;
                                        break;
                                    case 2:
                                        this.state = 34;
                                        break;
                                    case 3:
                                        this.state = 46;
                                        break;
                                    case 4:
                                        this.state = 64;
                                        break;
                                    case 5:
                                        this.state = 76;
                                        break;
                                    case 6:
                                        this.state = 82;
                                        break;
                                    case 7:
                                        this.state = 88;
                                        break;
                                    case 8:
                                        this.state = 100;
                                        break;
                                    case 9:
                                        this.state = 112;
                                        break;
                                    case 10:
                                        this.state = 124;
                                        break;
                                    case 11:
                                        this.state = 136;
                                        break;
                                    case 12:
                                        this.state = 148;
                                        break;
                                    case 13:
                                        this.state = 154;
                                        break;
                                    case 14:
                                        this.state = 172;
                                        break;
                                    case 15:
                                        this.state = 184;
                                        break;
                                    case 16:
                                        this.state = 196;
                                        break;
                                    case 17:
                                        this.state = 208;
                                        break;
                                    case 18:
                                        this.state = 220;
                                        break;
                                    case 19:
                                        this.state = 232;
                                        break;
                                    case 20:
                                        this.state = 244;
                                        break;
                                    case 21:
                                        this.state = 256;
                                        break;
                                    case 22:
                                        this.state = 268;
                                        break;
                                    case 23:
                                        this.state = 274;
                                        break;
                                    case 24:
                                        this.state = 280;
                                        break;
                                    case 25:
                                        this.state = 286;
                                        break;
                                    case 26:
                                        this.state = 304;
                                        break;
                                    case 27:
                                        this.state = 316;
                                        break;
                                    case 28:
                                        this.state = 328;
                                        break;
                                    case 29:
                                        this.state = 340;
                                        break;
                                }
                                break;
                            case 6:
                                this.state = 7;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Nombre (15 car. máximo)");
                                // The name must be 1-15 characters and may not contain any of the
                                // characters listed inside the brackets.
                                parent._template.validationPattern = "^([^(:€£¿¡÷×)]){1,15}$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                // The resume target must be stored before returning. Resume then
                                // enters state 355, which reads the response and continues at 7.
                                this.state = 355;
                                return;
                            case 7:
                                this.state = 20;
                                // Only OK applies the value. Cancel goes straight to 20 and the
                                // field keeps its text.
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 9;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                _resstr = parent._template.text;
                                break;
                            case 10:
                                this.state = 15;
                                // The 15-character cap is applied again after the dialog. A
                                // 20-character entry keeps its first 15 characters.
                                if (_resstr.length() > 15) {
                                    this.state = 12;
                                }
                                break;
                            case 12:
                                this.state = 15;
                                _resstr = _resstr.substring((int) (0), (int) (15));
                                break;
                            case 15:
                                this.state = 16;
                                break;
                            case 16:
                                this.state = 19;
                                // Empty text is not written, so the previous name stays. The log
                                // line below still runs in that case.
                                if (_resstr.length() > 0) {
                                    this.state = 18;
                                }
                                break;
                            case 18:
                                this.state = 19;
                                // As in every branch, an accepted value changes the field's text
                                // colour to _main._color_rojo. A field edited in this page can be
                                // told apart that way.
                                parent._txtinfonombre.setText(BA.ObjectToCharSequence(_resstr));
                                parent._txtinfonombre.setTextColor(parent._main._color_rojo);
                                break;
                            case 19:
                                this.state = 20;
                                // This logs whatever text was accepted, including an empty one
                                // that was not written to the field.
                                parent.__c.LogImpl("49895970", _resstr, 0);
                                break;
                            case 20:
                                this.state = 351;
                                break;
                            case 22:
                                this.state = 23;
                                // The night threshold's upper bound is taken from the current day
                                // threshold minus 5 and is only shown in the title. A day value of
                                // 40 gives "(0-35 lx)". If the day field is empty or not a number,
                                // the parse throws and the dialog never opens.
                                _udi = (int) (Double.parseDouble(parent._nudfotoumbraldia.getText()) - 5);
                                _udistr = BA.NumberToString(_udi);
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Umbral noche") + " (0-" + _udistr + " lx)";
                                parent._template.configureForNumbers(false, false);
                                // The pattern and the clamp below bound the value to 0-100 only.
                                // The title's upper limit is displayed, not checked in this
                                // branch.
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 356;
                                return;
                            case 23:
                                this.state = 32;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 25;
                                }
                                break;
                            case 25:
                                this.state = 26;
                                // The text is parsed as a double and then cast, so any fraction is
                                // truncated toward zero. For example, 12.7 becomes 12.
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 26:
                                this.state = 31;
                                // Only the upper limit is clamped here. The lower limit of 0 rests
                                // on the validation pattern.
                                if (_resi > 100) {
                                    this.state = 28;
                                }
                                break;
                            case 28:
                                this.state = 31;
                                _resi = (int) (100);
                                break;
                            case 31:
                                this.state = 32;
                                parent._nudfotoumbralnoche.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudfotoumbralnoche.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49895989", BA.NumberToString(_resi), 0);
                                // This runs after every accepted threshold write, for both night
                                // and day, once the new value is already in the field.
                                parent._umbrales_hacenpareja();
                                break;
                            case 32:
                                this.state = 351;
                                break;
                            case 34:
                                this.state = 35;
                                // The day threshold's lower bound is the current night value plus
                                // 5 and is shown in the title only. A night value of 30 gives
                                // "(35-100 lx)". A non-numeric night field throws before the
                                // dialog opens.
                                _uni = (int) (Double.parseDouble(parent._nudfotoumbralnoche.getText()) + 5);
                                _unistr = BA.NumberToString(_uni);
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Umbral día") + " (" + _unistr + "-100 lx)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 357;
                                return;
                            case 35:
                                this.state = 44;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 37;
                                }
                                break;
                            case 37:
                                this.state = 38;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 38:
                                this.state = 43;
                                if (_resi > 100) {
                                    this.state = 40;
                                }
                                break;
                            case 40:
                                this.state = 43;
                                _resi = (int) (100);
                                break;
                            case 43:
                                this.state = 44;
                                parent._nudfotoumbraldia.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudfotoumbraldia.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896007", BA.NumberToString(_resi), 0);
                                parent._umbrales_hacenpareja();
                                break;
                            case 44:
                                this.state = 351;
                                break;
                            case 46:
                                this.state = 47;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Retardo fotocélula") + " (1-60 s.)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-5][0-9]|60)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 358;
                                return;
                            case 47:
                                this.state = 62;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 49;
                                }
                                break;
                            case 49:
                                this.state = 50;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 50:
                                this.state = 55;
                                if (_resi > 60) {
                                    this.state = 52;
                                }
                                break;
                            case 52:
                                this.state = 55;
                                _resi = (int) (60);
                                break;
                            case 55:
                                this.state = 56;
                                break;
                            case 56:
                                this.state = 61;
                                // The title promises 1-60, but the pattern also admits 0. This
                                // lower clamp turns an entered 0 into 1.
                                if (_resi < 1) {
                                    this.state = 58;
                                }
                                break;
                            case 58:
                                this.state = 61;
                                _resi = (int) (1);
                                break;
                            case 61:
                                this.state = 62;
                                parent._nudfotoretardofotocelula.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudfotoretardofotocelula.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896024", BA.NumberToString(_resi), 0);
                                break;
                            case 62:
                                this.state = 351;
                                break;
                            case 64:
                                this.state = 65;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Offset seguridad") + " (0-120 min)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|[1][0-1][0-9]|120)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 359;
                                return;
                            case 65:
                                this.state = 74;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 67;
                                }
                                break;
                            case 67:
                                this.state = 68;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 68:
                                this.state = 73;
                                if (_resi > 120) {
                                    this.state = 70;
                                }
                                break;
                            case 70:
                                this.state = 73;
                                _resi = (int) (120);
                                break;
                            case 73:
                                this.state = 74;
                                parent._nudfotooffsetseguridad.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudfotooffsetseguridad.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896037", BA.NumberToString(_resi), 0);
                                break;
                            case 74:
                                this.state = 351;
                                break;
                            case 76:
                                this.state = 77;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Fecha de inicio hibernación");
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._datetemplate, "OK", "", "CANCEL"));
                                this.state = 360;
                                return;
                            case 77:
                                this.state = 80;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 79;
                                }
                                break;
                            case 79:
                                this.state = 80;
                                // DateTime's date format is process-wide in B4A. Setting it here
                                // also changes how every later DateTime.Date call formats,
                                // anywhere in the app, until something sets it again.
                                parent.__c.DateTime.setDateFormat("dd MMMM");
                                // The picked date is written as day and full month name, for
                                // example "05 March", with the month name following the device
                                // locale. The year is dropped from the text.
                                parent._dtpfotohibernacion_fechaini.setText(BA.ObjectToCharSequence(parent.__c.DateTime.Date(parent._datetemplate.getDate())));
                                parent._dtpfotohibernacion_fechaini.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896047", parent._dtpfotohibernacion_fechaini.getText(), 0);
                                break;
                            case 80:
                                this.state = 351;
                                break;
                            case 82:
                                this.state = 83;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Fecha final de hibernación");
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._datetemplate, "OK", "", "CANCEL"));
                                this.state = 361;
                                return;
                            case 83:
                                this.state = 86;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 85;
                                }
                                break;
                            case 85:
                                this.state = 86;
                                // The format is set again here because this branch can run without
                                // the start-date branch having run first.
                                parent.__c.DateTime.setDateFormat("dd MMMM");
                                // Like the start date, only day and month reach the field, and the
                                // year is lost.
                                parent._dtpfotohibernacion_fechafin.setText(BA.ObjectToCharSequence(parent.__c.DateTime.Date(parent._datetemplate.getDate())));
                                parent._dtpfotohibernacion_fechafin.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896058", parent._dtpfotohibernacion_fechafin.getText(), 0);
                                break;
                            case 86:
                                this.state = 351;
                                break;
                            case 88:
                                this.state = 89;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Password de conexión") + " (0-9999)";
                                parent._template.configureForNumbers(false, false);
                                // The 0-9999 pattern alternatives allow no leading zero on
                                // multi-digit values. The accepted value is stored as the typed
                                // string, not as a number.
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|[1-9][0-9][0-9]|[1-9][0-9][0-9][0-9])\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 362;
                                return;
                            case 89:
                                this.state = 98;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 91;
                                }
                                break;
                            case 91:
                                this.state = 92;
                                _resstr = parent._template.text;
                                break;
                            case 92:
                                this.state = 97;
                                // Values above 9999 show an error box and leave the field as it
                                // was. The box is not awaited, so the sub ends while it is still
                                // on screen.
                                if (Double.parseDouble(_resstr) > 9999) {
                                    this.state = 94;
                                } else {
                                    this.state = 96;
                                }
                                break;
                            case 94:
                                this.state = 97;
                                // This is fire-and-forget. The state machine moves straight on to
                                // 97 and then to the end.
                                parent._xui.MsgboxAsync(ba,
                                        BA.ObjectToCharSequence(parent._starter._localizatorhelper.localize("Longitud excesiva")),
                                        BA.ObjectToCharSequence("Password error"));
                                break;
                            case 96:
                                this.state = 97;
                                parent._txtcombluetoothpass.setText(BA.ObjectToCharSequence(_resstr));
                                parent._txtcombluetoothpass.setTextColor(parent._main._color_rojo);
                                break;
                            case 97:
                                this.state = 98;
                                break;
                            case 98:
                                this.state = 351;
                                break;
                            case 100:
                                this.state = 101;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Tiempo de wakeup") + " (0-120 s.)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|[1][0-1][0-9]|120)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 363;
                                return;
                            case 101:
                                this.state = 110;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 103;
                                }
                                break;
                            case 103:
                                this.state = 104;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 104:
                                this.state = 109;
                                if (_resi > 120) {
                                    this.state = 106;
                                }
                                break;
                            case 106:
                                this.state = 109;
                                _resi = (int) (120);
                                break;
                            case 109:
                                this.state = 110;
                                parent._nudcombluetoothtiempowakeup.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudcombluetoothtiempowakeup.setTextColor(parent._main._color_rojo);
                                break;
                            case 110:
                                this.state = 351;
                                break;
                            case 112:
                                this.state = 113;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Tiempo de sleep") + " (0-60 s.)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-5][0-9]|60)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 364;
                                return;
                            case 113:
                                this.state = 122;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 115;
                                }
                                break;
                            case 115:
                                this.state = 116;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 116:
                                this.state = 121;
                                if (_resi > 60) {
                                    this.state = 118;
                                }
                                break;
                            case 118:
                                this.state = 121;
                                _resi = (int) (60);
                                break;
                            case 121:
                                this.state = 122;
                                parent._nudcombluetoothtiemposleep.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudcombluetoothtiemposleep.setTextColor(parent._main._color_rojo);
                                break;
                            case 122:
                                this.state = 351;
                                break;
                            case 124:
                                this.state = 125;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Contraseña Irda") + " (000-999)";
                                parent._template.configureForNumbers(false, false);
                                // This pattern demands exactly three digits, so leading zeros are
                                // kept. The field stores the typed string, so "007" is written as
                                // "007", not 7.
                                parent._template.validationPattern = "^([0-9]){3}$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 365;
                                return;
                            case 125:
                                this.state = 134;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 127;
                                }
                                break;
                            case 127:
                                this.state = 128;
                                _resstr = parent._template.text;
                                break;
                            case 128:
                                this.state = 133;
                                // The numeric check parses the string only to compare it. "007"
                                // parses to 7 and passes, while the stored value stays the
                                // original text.
                                if (Double.parseDouble(_resstr) > 999) {
                                    this.state = 130;
                                } else {
                                    this.state = 132;
                                }
                                break;
                            case 130:
                                this.state = 133;
                                // This is the same non-awaited error box as the connection
                                // password. The IRDA field keeps its previous text.
                                parent._xui.MsgboxAsync(ba,
                                        BA.ObjectToCharSequence(parent._starter._localizatorhelper.localize("Longitud excesiva")),
                                        BA.ObjectToCharSequence("Password error"));
                                break;
                            case 132:
                                this.state = 133;
                                parent._txtcomirdapass.setText(BA.ObjectToCharSequence(_resstr));
                                parent._txtcomirdapass.setTextColor(parent._main._color_rojo);
                                break;
                            case 133:
                                this.state = 134;
                                break;
                            case 134:
                                this.state = 351;
                                break;
                            case 136:
                                this.state = 137;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("ID modbus") + " (0-255)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|[1][0-9][0-9]|[2][0-5][0-5]|255)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 366;
                                return;
                            case 137:
                                this.state = 146;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 139;
                                }
                                break;
                            case 139:
                                this.state = 140;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 140:
                                this.state = 145;
                                // The ID is clamped to 255 at most, and 0 is kept.
                                if (_resi > 255) {
                                    this.state = 142;
                                }
                                break;
                            case 142:
                                this.state = 145;
                                _resi = (int) (255);
                                break;
                            case 145:
                                this.state = 146;
                                parent._nudcomidmodbus.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudcomidmodbus.setTextColor(parent._main._color_rojo);
                                break;
                            case 146:
                                this.state = 351;
                                break;
                            case 148:
                                this.state = 149;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("MAC de conexión");
                                parent._template._lbltitle.setText(BA.ObjectToCharSequence("Formato 99:AA:BB:CC:DD:FF"));
                                // This pattern takes six hex pairs separated by ':' or '-', for
                                // example "00:1a:2B:3C:4D:5E". Case and separators are stored
                                // exactly as typed.
                                parent._template.validationPattern = "^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 367;
                                return;
                            case 149:
                                this.state = 152;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 151;
                                }
                                break;
                            case 151:
                                this.state = 152;
                                // Only the pattern constrains the MAC. No parse or clamp follows,
                                // so any text the dialog accepts is written.
                                _resstr = parent._template.text;
                                parent._txtcomsmartbankidasociada.setText(BA.ObjectToCharSequence(_resstr));
                                parent._txtcomsmartbankidasociada.setTextColor(parent._main._color_rojo);
                                break;
                            case 152:
                                this.state = 351;
                                break;
                            case 154:
                                this.state = 155;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("SmartBank") + " (min) (2-240 min.)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|[1][0-9][0-9]|[2][0-3][0-9]|240)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 368;
                                return;
                            case 155:
                                this.state = 170;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 157;
                                }
                                break;
                            case 157:
                                this.state = 158;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 158:
                                this.state = 163;
                                // Values above 240 are clamped first, then the lower bound is
                                // checked.
                                if (_resi > 240) {
                                    this.state = 160;
                                }
                                break;
                            case 160:
                                this.state = 163;
                                _resi = (int) (240);
                                break;
                            case 163:
                                this.state = 164;
                                break;
                            case 164:
                                this.state = 169;
                                // The title promises 2-240, but the pattern admits 0 and 1. This
                                // lower clamp raises either to 2.
                                if (_resi < 2) {
                                    this.state = 166;
                                }
                                break;
                            case 166:
                                this.state = 169;
                                _resi = (int) (2);
                                break;
                            case 169:
                                this.state = 170;
                                parent._nudcomfrecuenciasmartbank.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudcomfrecuenciasmartbank.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896152", BA.NumberToString(_resi), 0);
                                break;
                            case 170:
                                this.state = 351;
                                break;
                            case 172:
                                this.state = 173;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Offset sincronismo") + " (0-25.5 s)";
                                // Fields read into _resf call configureForNumbers with true as the
                                // first argument. Integer fields pass false.
                                parent._template.configureForNumbers(true, false);
                                parent._template.validationPattern = "\\d?\\d.?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 369;
                                return;
                            case 173:
                                this.state = 182;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 175;
                                }
                                break;
                            case 175:
                                this.state = 176;
                                // This is parsed as a double and narrowed to float before
                                // clamping, so 25.5 stays exact. Other fractions are stored as the
                                // nearest float.
                                _resf = (float) (Double.parseDouble(parent._template.text));
                                break;
                            case 176:
                                this.state = 181;
                                // Values above 25.5 are clamped to 25.5. No lower clamp is
                                // applied.
                                if (_resf > 25.5) {
                                    this.state = 178;
                                }
                                break;
                            case 178:
                                this.state = 181;
                                _resf = (float) (25.5);
                                break;
                            case 181:
                                this.state = 182;
                                // The field receives the float converted to text, not the typed
                                // string. Its formatting follows BA.ObjectToCharSequence, not the
                                // user's input.
                                parent._nudgpsoffsetsincronismo.setText(BA.ObjectToCharSequence(_resf));
                                parent._nudgpsoffsetsincronismo.setTextColor(parent._main._color_rojo);
                                break;
                            case 182:
                                this.state = 351;
                                break;
                            case 184:
                                this.state = 185;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Máx. radio borneo") + " (0-50000m)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "^([0-9])|([1-9][0-9])|([1-9][0-9]{2})|([1-9][0-9]{3})|([1-4][0-9]{4})|50000$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 370;
                                return;
                            case 185:
                                this.state = 194;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 187;
                                }
                                break;
                            case 187:
                                this.state = 188;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 188:
                                this.state = 193;
                                // Entries above 50000 are clamped to 50000 before being written.
                                if (_resi > 50000) {
                                    this.state = 190;
                                }
                                break;
                            case 190:
                                this.state = 193;
                                _resi = (int) (50000);
                                break;
                            case 193:
                                this.state = 194;
                                parent._nudgpsradioborneomaximo.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudgpsradioborneomaximo.setTextColor(parent._main._color_rojo);
                                break;
                            case 194:
                                this.state = 351;
                                break;
                            case 196:
                                this.state = 197;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Lat. teórica - Grados") + " (0-90)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-8][0-9]|90)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 371;
                                return;
                            case 197:
                                this.state = 206;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 199;
                                }
                                break;
                            case 199:
                                this.state = 200;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 200:
                                this.state = 205;
                                // Latitude degrees cap at 90 and longitude degrees at 180.
                                // Negative values are never produced, because the patterns accept
                                // digits only.
                                if (_resi > 90) {
                                    this.state = 202;
                                }
                                break;
                            case 202:
                                this.state = 205;
                                _resi = (int) (90);
                                break;
                            case 205:
                                this.state = 206;
                                parent._mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(_resi));
                                parent._mskgpslatteoricagrados.setTextColor(parent._main._color_rojo);
                                break;
                            case 206:
                                this.state = 351;
                                break;
                            case 208:
                                this.state = 209;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Lat. teórica - Minutos") + " (0-59.9999)";
                                parent._template.configureForNumbers(true, false);
                                parent._template.validationPattern = "\\d?\\d.?\\d?\\d?\\d?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 372;
                                return;
                            case 209:
                                this.state = 218;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 211;
                                }
                                break;
                            case 211:
                                this.state = 212;
                                _resf = (float) (Double.parseDouble(parent._template.text));
                                break;
                            case 212:
                                this.state = 217;
                                // Minutes are capped just below 60 so a coordinate never reaches a
                                // full degree. An entry of 60 is written as the float nearest
                                // 59.9999.
                                if (_resf > 59.9999) {
                                    this.state = 214;
                                }
                                break;
                            case 214:
                                this.state = 217;
                                _resf = (float) (59.9999);
                                break;
                            case 217:
                                this.state = 218;
                                parent._mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(_resf));
                                parent._mskgpslatteoricaminutos.setTextColor(parent._main._color_rojo);
                                break;
                            case 218:
                                this.state = 351;
                                break;
                            case 220:
                                this.state = 221;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Lon. teórica - Grados") + " (0-180)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|[1][0-7][0-9]|180)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 373;
                                return;
                            case 221:
                                this.state = 230;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 223;
                                }
                                break;
                            case 223:
                                this.state = 224;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 224:
                                this.state = 229;
                                if (_resi > 180) {
                                    this.state = 226;
                                }
                                break;
                            case 226:
                                this.state = 229;
                                _resi = (int) (180);
                                break;
                            case 229:
                                this.state = 230;
                                parent._mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(_resi));
                                parent._mskgpslonteoricagrados.setTextColor(parent._main._color_rojo);
                                break;
                            case 230:
                                this.state = 351;
                                break;
                            case 232:
                                this.state = 233;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Lon. teórica - Minutos") + " (0-59.9999)";
                                parent._template.configureForNumbers(true, false);
                                parent._template.validationPattern = "\\d?\\d.?\\d?\\d?\\d?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 374;
                                return;
                            case 233:
                                this.state = 242;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 235;
                                }
                                break;
                            case 235:
                                this.state = 236;
                                _resf = (float) (Double.parseDouble(parent._template.text));
                                break;
                            case 236:
                                this.state = 241;
                                // This applies the same cap just below 60 as the latitude minutes.
                                if (_resf > 59.9999) {
                                    this.state = 238;
                                }
                                break;
                            case 238:
                                this.state = 241;
                                _resf = (float) (59.9999);
                                break;
                            case 241:
                                this.state = 242;
                                parent._mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(_resf));
                                parent._mskgpslonteoricaminutos.setTextColor(parent._main._color_rojo);
                                break;
                            case 242:
                                this.state = 351;
                                break;
                            case 244:
                                this.state = 245;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Máx. consumo leds") + " (A) (0-9.99)";
                                parent._template.configureForNumbers(true, false);
                                parent._template.validationPattern = "^([0-9]).?\\d?\\d??$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 375;
                                return;
                            case 245:
                                this.state = 254;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 247;
                                }
                                break;
                            case 247:
                                this.state = 248;
                                _resf = (float) (Double.parseDouble(parent._template.text));
                                break;
                            case 248:
                                this.state = 253;
                                // Both LED current fields cap at 9.99 A. An entry of 12 is stored
                                // as the float nearest 9.99.
                                if (_resf > 9.99) {
                                    this.state = 250;
                                }
                                break;
                            case 250:
                                this.state = 253;
                                _resf = (float) (9.99);
                                break;
                            case 253:
                                this.state = 254;
                                parent._nudpowermaxconsumoleds.setText(BA.ObjectToCharSequence(_resf));
                                parent._nudpowermaxconsumoleds.setTextColor(parent._main._color_rojo);
                                break;
                            case 254:
                                this.state = 351;
                                break;
                            case 256:
                                this.state = 257;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Mín. consumo leds") + " (A) (0-9.99)";
                                parent._template.configureForNumbers(true, false);
                                parent._template.validationPattern = "^([0-9]).?\\d?\\d??$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 376;
                                return;
                            case 257:
                                this.state = 266;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 259;
                                }
                                break;
                            case 259:
                                this.state = 260;
                                _resf = (float) (Double.parseDouble(parent._template.text));
                                break;
                            case 260:
                                this.state = 265;
                                // This is the same 9.99 cap as the maximum consumption. Nothing
                                // here compares minimum against maximum.
                                if (_resf > 9.99) {
                                    this.state = 262;
                                }
                                break;
                            case 262:
                                this.state = 265;
                                _resf = (float) (9.99);
                                break;
                            case 265:
                                this.state = 266;
                                parent._nudpowerminconsumoleds.setText(BA.ObjectToCharSequence(_resf));
                                parent._nudpowerminconsumoleds.setTextColor(parent._main._color_rojo);
                                break;
                            case 266:
                                this.state = 351;
                                break;
                            case 268:
                                this.state = 269;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Atenuación si se produce alarma (%)");
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 377;
                                return;
                            case 269:
                                this.state = 272;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 271;
                                }
                                break;
                            case 271:
                                this.state = 272;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                // There is no clamp in this branch. The 0-100 range comes only
                                // from the validation pattern.
                                parent._nudpoweralbat_atenuacion.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudpoweralbat_atenuacion.setTextColor(parent._main._color_rojo);
                                break;
                            case 272:
                                this.state = 351;
                                break;
                            case 274:
                                this.state = 275;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Umbral temp.") + " (ºC) (0-100)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 378;
                                return;
                            case 275:
                                this.state = 278;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 277;
                                }
                                break;
                            case 277:
                                this.state = 278;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                // There is no clamp here either, so the pattern alone holds the
                                // temperature within 0-100.
                                parent._nudpoweralarmatemperatura.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudpoweralarmatemperatura.setTextColor(parent._main._color_rojo);
                                break;
                            case 278:
                                this.state = 351;
                                break;
                            case 280:
                                this.state = 281;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Atenuación si se produce alarma (%)");
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 379;
                                return;
                            case 281:
                                this.state = 284;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 283;
                                }
                                break;
                            case 283:
                                this.state = 284;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                // This is the same unclamped write as the battery attenuation,
                                // into the temperature-alarm attenuation field.
                                parent._nudpoweraltemp_atenuacion.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudpoweraltemp_atenuacion.setTextColor(parent._main._color_rojo);
                                break;
                            case 284:
                                this.state = 351;
                                break;
                            case 286:
                                this.state = 287;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Alcance") + " (MN) (0-18)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "^([0-9]|([1][0-8])|18)$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 380;
                                return;
                            case 287:
                                this.state = 302;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 289;
                                }
                                break;
                            case 289:
                                this.state = 290;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 290:
                                this.state = 295;
                                // The range is capped at 18, which is also the largest index the
                                // table lookup below can use, via 18 minus one.
                                if (_resi > 18) {
                                    this.state = 292;
                                }
                                break;
                            case 292:
                                this.state = 295;
                                _resi = (int) (18);
                                break;
                            case 295:
                                this.state = 296;
                                parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudritmoalcancemillas.setTextColor(parent._main._color_rojo);
                                break;
                            case 296:
                                this.state = 301;
                                // Miles and candelas are kept in step. A range of 0 forces the
                                // candela field to 0. Any other range looks up _alcancetable at
                                // index range minus one, so 1 reads element 0 and 18 reads element
                                // 17. The table must therefore hold at least 18 entries. The
                                // comparison is on the field's text against "0", so it runs after
                                // the clamped value has been written back.
                                if (parent._nudritmoalcancemillas.getText().equals(BA.NumberToString(0))) {
                                    this.state = 298;
                                } else {
                                    this.state = 300;
                                }
                                break;
                            case 298:
                                this.state = 301;
                                parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(0));
                                break;
                            case 300:
                                this.state = 301;
                                parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(parent._alcancetable[_resi - 1]));
                                break;
                            case 301:
                                this.state = 302;
                                // Both summary labels are rebuilt from the field texts, not from
                                // _resi. This covers the 0 branch too, where the candela text was
                                // set directly. For a range of 5 the labels read "<table value>
                                // Cd" and "5 MN".
                                parent._txtinfoalcancecd.setText(BA.ObjectToCharSequence(parent._nudritmoalcancecandelas.getText() + " Cd"));
                                parent._txtinfoalcancemn.setText(BA.ObjectToCharSequence(parent._nudritmoalcancemillas.getText() + " MN"));
                                break;
                            case 302:
                                this.state = 351;
                                break;
                            case 304:
                                this.state = 305;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Iefectiva") + " (Cd) (0-59900)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "^([0-9])|([1-9][0-9])|([1-9][0-9]{2})|([1-9][0-9]{3})|([1-4][0-9]{4})|([5][0-8][0-9]{3})|([5][9][0-8][0-9]{2})|59900$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 381;
                                return;
                            case 305:
                                this.state = 314;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 307;
                                }
                                break;
                            case 307:
                                this.state = 308;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 308:
                                this.state = 313;
                                if (_resi > 89800) {
                                    this.state = 310;
                                }
                                break;
                            case 310:
                                this.state = 313;
                                _resi = (int) (89800);
                                break;
                            case 313:
                                this.state = 314;
                                parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudritmoalcancecandelas.setTextColor(parent._main._color_rojo);
                                // The candela field is written first and the mile field is then
                                // derived from it through _alcancecandelas. Both summary labels
                                // are rebuilt afterwards, so they always show the pair as it
                                // stands after this edit.
                                parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(parent._alcancecandelas(_resi)));
                                parent._txtinfoalcancecd.setText(BA.ObjectToCharSequence(parent._nudritmoalcancecandelas.getText() + " Cd"));
                                parent._txtinfoalcancemn.setText(BA.ObjectToCharSequence(parent._nudritmoalcancemillas.getText() + " MN"));
                                break;
                            case 314:
                                this.state = 351;
                                break;
                            case 316:
                                this.state = 317;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Ritmo seleccionado") + " (1-256)";
                                parent._template.configureForNumbers(false, false);
                                // The pattern starts at 1, and only the upper limit of 256 is
                                // clamped below. A 0 relies on the pattern to be refused.
                                parent._template.validationPattern = "\\b([1-9]|[1-9][0-9]|[1][0-9][0-9]|[2][0-4][0-9]|[2][5][0-6]|256)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 382;
                                return;
                            case 317:
                                this.state = 326;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 319;
                                }
                                break;
                            case 319:
                                this.state = 320;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 320:
                                this.state = 325;
                                if (_resi > 256) {
                                    this.state = 322;
                                }
                                break;
                            case 322:
                                this.state = 325;
                                _resi = (int) (256);
                                break;
                            case 325:
                                this.state = 326;
                                parent._nudritmoseleccionado.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudritmoseleccionado.setTextColor(parent._main._color_rojo);
                                break;
                            case 326:
                                this.state = 351;
                                break;
                            case 328:
                                this.state = 329;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Radiación solar") + " (Hp/día) (0.0-24.0)";
                                parent._template.configureForNumbers(true, false);
                                parent._template.validationPattern = "\\d?\\d.?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 383;
                                return;
                            case 329:
                                this.state = 338;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 331;
                                }
                                break;
                            case 331:
                                this.state = 332;
                                _resf = (float) (Double.parseDouble(parent._template.text));
                                break;
                            case 332:
                                this.state = 337;
                                // Daily hours are capped at 24. No lower clamp is applied.
                                if (_resf > 24) {
                                    this.state = 334;
                                }
                                break;
                            case 334:
                                this.state = 337;
                                _resf = (float) (24.0);
                                break;
                            case 337:
                                this.state = 338;
                                parent._nudritmohoraspico.setText(BA.ObjectToCharSequence(_resf));
                                parent._nudritmohoraspico.setTextColor(parent._main._color_rojo);
                                break;
                            case 338:
                                this.state = 351;
                                break;
                            case 340:
                                this.state = 341;
                                parent._dialog.title = parent._starter._localizatorhelper.localize("Latitud") + " (º) (0-90)";
                                parent._template.configureForNumbers(false, false);
                                parent._template.validationPattern = "\\b([0-9]|[1-8][0-9]|90)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog.ShowAsync(parent._template, "OK", "", "CANCEL"));
                                this.state = 384;
                                return;
                            case 341:
                                this.state = 350;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    this.state = 343;
                                }
                                break;
                            case 343:
                                this.state = 344;
                                _resi = (int) (Double.parseDouble(parent._template.text));
                                break;
                            case 344:
                                this.state = 349;
                                // The latitude is capped at 90, and only the upper limit is
                                // clamped.
                                if (_resi > 90) {
                                    this.state = 346;
                                }
                                break;
                            case 346:
                                this.state = 349;
                                _resi = (int) (90);
                                break;
                            case 349:
                                this.state = 350;
                                parent._nudritmoslatitud.setText(BA.ObjectToCharSequence(_resi));
                                parent._nudritmoslatitud.setTextColor(parent._main._color_rojo);
                                break;
                            case 350:
                                this.state = 351;
                                break;
                            case 351:
                                this.state = 354;
                                break;
                            case 353:
                                this.state = 354;
                                // catchState is reset before logging, so an exception thrown while
                                // logging is not caught again. It goes up to the caller.
                                this.catchState = 0;
                                // Any exception from a branch ends here. It is logged, no field is
                                // changed and the sub finishes.
                                parent.__c.LogImpl("49896381", BA.ObjectToString(parent.__c.LastException(ba)), 0);
                                break;
                            case 354:
                                // This is the single exit: state -1 makes the next resume return
                                // immediately.
                                this.state = -1;
                                this.catchState = 0;
                                return;
                            // Each dialog resumes here with its response and goes on to check it.
                            case 355:
                                this.state = 7;
                                // result[0] is the dialog's response code. Every branch then
                                // compares it with DialogResponse_Positive, so cancel or any other
                                // button skips the write.
                                this._result = (Integer) result[0];
                                break;
                            case 356:
                                this.state = 23;
                                this._result = (Integer) result[0];
                                break;
                            case 357:
                                this.state = 35;
                                this._result = (Integer) result[0];
                                break;
                            case 358:
                                this.state = 47;
                                this._result = (Integer) result[0];
                                break;
                            case 359:
                                this.state = 65;
                                this._result = (Integer) result[0];
                                break;
                            case 360:
                                this.state = 77;
                                this._result = (Integer) result[0];
                                break;
                            case 361:
                                this.state = 83;
                                this._result = (Integer) result[0];
                                break;
                            case 362:
                                this.state = 89;
                                this._result = (Integer) result[0];
                                break;
                            case 363:
                                this.state = 101;
                                this._result = (Integer) result[0];
                                break;
                            case 364:
                                this.state = 113;
                                this._result = (Integer) result[0];
                                break;
                            case 365:
                                this.state = 125;
                                this._result = (Integer) result[0];
                                break;
                            case 366:
                                this.state = 137;
                                this._result = (Integer) result[0];
                                break;
                            case 367:
                                this.state = 149;
                                this._result = (Integer) result[0];
                                break;
                            case 368:
                                this.state = 155;
                                this._result = (Integer) result[0];
                                break;
                            case 369:
                                this.state = 173;
                                this._result = (Integer) result[0];
                                break;
                            case 370:
                                this.state = 185;
                                this._result = (Integer) result[0];
                                break;
                            case 371:
                                this.state = 197;
                                this._result = (Integer) result[0];
                                break;
                            case 372:
                                this.state = 209;
                                this._result = (Integer) result[0];
                                break;
                            case 373:
                                this.state = 221;
                                this._result = (Integer) result[0];
                                break;
                            case 374:
                                this.state = 233;
                                this._result = (Integer) result[0];
                                break;
                            case 375:
                                this.state = 245;
                                this._result = (Integer) result[0];
                                break;
                            case 376:
                                this.state = 257;
                                this._result = (Integer) result[0];
                                break;
                            case 377:
                                this.state = 269;
                                this._result = (Integer) result[0];
                                break;
                            case 378:
                                this.state = 275;
                                this._result = (Integer) result[0];
                                break;
                            case 379:
                                this.state = 281;
                                this._result = (Integer) result[0];
                                break;
                            case 380:
                                this.state = 287;
                                this._result = (Integer) result[0];
                                break;
                            case 381:
                                this.state = 305;
                                this._result = (Integer) result[0];
                                break;
                            case 382:
                                this.state = 317;
                                this._result = (Integer) result[0];
                                break;
                            case 383:
                                this.state = 329;
                                this._result = (Integer) result[0];
                                break;
                            case 384:
                                this.state = 341;
                                this._result = (Integer) result[0];
                                break;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0, meaning outside the guarded block or already in the
                    // handler, the exception propagates to the caller. Otherwise it is recorded so
                    // that LastException can read it in state 353.
                    if (this.catchState == 0) throw e;
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

    }

}
