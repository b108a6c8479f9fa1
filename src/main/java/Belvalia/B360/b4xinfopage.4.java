package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Power values for each power bank type, looked up by type index 0 to 3 when the power bank
     * type arrives.
     */
    public float[] _levelvalues = null;

    public B4XViewWrapper _txtinfonombre = null;

    public b4xcombobox _cmbfotomodofuncionamiento = null;      // Photocell
    public B4XViewWrapper _nudfotoumbralnoche = null;          // Photocell
    public B4XViewWrapper _nudfotoumbraldia = null;            // Photocell
    public B4XViewWrapper _nudfotoretardofotocelula = null;    // Photocell
    public B4XViewWrapper _chkfotorelojastronomico = null;     // Photocell
    public B4XViewWrapper _chkfotohibernacion = null;          // Photocell
    public B4XViewWrapper _dtpfotohibernacion_fechaini = null; // Photocell
    public B4XViewWrapper _dtpfotohibernacion_fechafin = null; // Photocell
    public B4XViewWrapper _nudfotooffsetseguridad = null;      // Photocell

    public B4XViewWrapper _txtcomsmartbankidasociada = null;   // Comunications
    public B4XViewWrapper _chkcomsmartbankactivo = null;       // Comunications
    public B4XViewWrapper _nudcomidmodbus = null;              // Comunications
    public b4xcombobox _cmbcompuertotelemando = null;          // Comunications
    public b4xcombobox _cmbcomdisplayidioma = null;            // Comunications
    public B4XViewWrapper _chkcomdisplayactivo = null;         // Comunications
    public B4XViewWrapper _txtcomirdapass = null;              // Comunications
    public B4XViewWrapper _nudcombluetoothtiemposleep = null;  // Comunications
    public B4XViewWrapper _nudcombluetoothtiempowakeup = null; // Comunications
    public B4XViewWrapper _txtcombluetoothpass = null;         // Comunications
    public B4XViewWrapper _chkcombluetoothactivo = null;       // Comunications
    public B4XViewWrapper _nudcomfrecuenciasmartbank = null;   // Comunications

    public B4XViewWrapper _chkgpsactivarsincro = null;         // Gps
    public B4XViewWrapper _nudgpsoffsetsincronismo = null;     // Gps
    public b4xcombobox _cmbgpszonashorarias = null;            // Gps
    public B4XViewWrapper _chkgpsconzonaverano = null;         // Gps
    public B4XViewWrapper _chkgpsactivarmonitoreo = null;      // Gps
    public B4XViewWrapper _nudgpsradioborneomaximo = null;     // Gps
    public b4xcombobox _cmbgpshorarioveranomesini = null;      // Gps
    public b4xcombobox _cmbgpshorarioveranomesfin = null;      // Gps
    public B4XViewWrapper _mskgpslatteoricagrados = null;      // Gps
    public B4XViewWrapper _mskgpslatteoricaminutos = null;     // Gps
    public b4xcombobox _cmblatitudteorica = null;              // Gps
    public B4XViewWrapper _mskgpslonteoricagrados = null;      // Gps
    public B4XViewWrapper _mskgpslonteoricaminutos = null;     // Gps
    public b4xcombobox _cmblongitudteorica = null;             // Gps

    public B4XViewWrapper _nudpowermaxconsumoleds = null;      // Power
    public B4XViewWrapper _nudpowerminconsumoleds = null;      // Power
    public B4XViewWrapper _nudpoweralbat_atenuacion = null;    // Power
    public B4XViewWrapper _nudpoweralarmatemperatura = null;   // Power
    public B4XViewWrapper _nudpoweraltemp_atenuacion = null;   // Power
    public B4XViewWrapper _chkpoweralbat_atenuacion = null;    // Power
    public B4XViewWrapper _chkpoweralbat_bt = null;            // Power
    public B4XViewWrapper _chkpoweralbat_gps = null;           // Power
    public B4XViewWrapper _chkpoweralbat_display = null;       // Power
    public B4XViewWrapper _chkpoweralbat_comunicaciones = null; // Power
    public B4XViewWrapper _chkpoweraltemp_atenuacion = null;   // Power

    public B4XViewWrapper _nudritmoseleccionado = null;
    public B4XViewWrapper _nudritmoalcancemillas = null;
    public B4XViewWrapper _nudritmoalcancecandelas = null;
    public B4XViewWrapper _nudritmohoraspico = null;
    public B4XViewWrapper _nudritmoslatitud = null;

    public B4XViewWrapper _btntelemandodesactivaremergencia = null;
    public B4XViewWrapper _btntelemandoactivaremergencia = null;

    public b4xcombobox _cmbpowertipopowerbank = null;          // Power Conf
    public B4XViewWrapper _chkconfconectorpowerbank = null;    // Power Conf
    public B4XViewWrapper _lblpowerpotenciapowerbank = null;   // Power Conf
    public B4XViewWrapper _lblemergencia = null;
    public B4XViewWrapper _lblmainemergencia = null;
    public modprincipal _modprincipal = null;

    /**
     * Applies one configuration value, identified by its control name, to the matching control on
     * this page. Unknown ids fall through with no effect. Any exception is logged and swallowed,
     * and the method always returns "".
     */
    public String _actualizar_valores_configuracion(String _id, String _valor) throws Exception {
        try {
            // Each name's position in this list is its case number. Inserting or removing a name
            // renumbers every later case. Some ids share a case as aliases, for example
            // cmbGpsHorarioVeranoMesFin and nudGpsHorarioVeranoMesFin.
            switch (BA.switchObjectToInt(_id, "txtInfoNombre", "cmbFotoModoFuncionamiento", "nudFotoUmbralNoche",
                    "nudFotoUmbralDia", "nudFotoRetardoFotocelula", "chkFotoRelojAstronomico", "chkFotoHibernacion",
                    "dtpFotoHibernacion_FechaIni", "dtpFotoHibernacion_FechaFin", "nudFotoOffsetSeguridad",
                    "chkComBluetoothActivo", "chkComDisplayActivo", "chkComSmartBankActivo", "cmbComDisplayIdioma",
                    "cmbComPuertoTelemando", "nudComBluetoothTiempoSleep", "nudComBluetoothTiempoWakeUp",
                    "nudComIdModbus", "txtComBluetoothPass", "txtComIrdaPass", "txtComSmartBankIDasociada",
                    "nudComFrecuenciaSmartbank", "chkGpsActivarMonitoreo", "chkGpsActivarSincro", "cmbGpsZonasHorarias",
                    "cmbGpsHorarioVeranoMesFin", "nudGpsHorarioVeranoMesFin", "cmbGpsHorarioVeranoMesIni",
                    "nudGpsHorarioVeranoMesIni", "nudGpsOffsetSincronismo", "nudGpsRadioBorneoMaximo",
                    "mskGpsLatTeoricaGrados", "mskGpsLatTeoricaMinutos", "cmbLatitudTeorica", "cmbGpsLatTeorica",
                    "mskGpsLonTeoricaGrados", "mskGpsLonTeoricaMinutos", "cmbLongitudTeorica", "cmbGpsLonTeorica",
                    "nudRitmoAlcanceCandelas", "nudRitmoAlcanceMillas", "nudRitmoHorasPico", "nudRitmoSeleccionado",
                    "nudRitmosLatitud", "cmbPowerTipoPowerBank", "nudPowerAlarmaTemperatura", "nudPowerMaxConsumoLeds",
                    "nudPowerMinConsumoLeds", "chkPowerAlBat_BT", "chkPowerAlBat_Comunicaciones",
                    "chkPowerAlBat_Display", "chkPowerAlBat_GPS", "nudPowerAlBat_Atenuacion",
                    "nudPowerAlTemp_Atenuacion")) {
                case 0:
                    _txtinfonombre.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 1:
                    // The value is parsed as a double and cast to byte, so "1.0" gives 1. The
                    // fraction is dropped, and values above 127 wrap.
                    _cmbfotomodofuncionamiento._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_verificar_rango_combo((byte) (Double.parseDouble(_valor)), "cmbFotoModoFuncionamiento"));
                    // The emergency buttons and labels follow the index the combo ended up with
                    // after the range check, not the raw value. Only index 1 enables them.
                    if (_cmbfotomodofuncionamiento._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.getSelectedIndex() == 1) {
                        _btntelemandoactivaremergencia.setEnabled(true);
                        _btntelemandodesactivaremergencia.setEnabled(true);
                        _lblemergencia.setVisible(true);
                        _lblmainemergencia.setVisible(true);
                    } else {
                        _btntelemandoactivaremergencia.setEnabled(false);
                        _btntelemandodesactivaremergencia.setEnabled(false);
                        _lblemergencia.setVisible(false);
                        _lblmainemergencia.setVisible(false);
                    }
                    break;
                case 2:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(_valor));
                    // This runs after either threshold is set, so it always sees the latest pair,
                    // whichever of the two values arrives last.
                    _umbrales_hacenpareja();
                    break;
                case 3:
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(_valor));
                    _umbrales_hacenpareja();
                    break;
                case 4:
                    _nudfotoretardofotocelula.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 5:
                    // Only the exact string "True" checks the box. "true", "1" or anything else
                    // unchecks it.
                    _chkfotorelojastronomico.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 6:
                    _chkfotohibernacion.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 7:
                    // A 4-character value is read as "ddMM" and shown as "dd MMM", so "2503"
                    // becomes "25 Mar" in the device language. Values of any other length are
                    // shown unchanged.
                    if (_valor.length() == 4) {
                        // "ddMM" value shown as "dd MMM"
                        DateTime.setDateFormat("ddMM");
                        // DateTime's date format is global. After this block it stays at "dd MMM"
                        // for later callers. If the parse throws, it stays at "ddMM" and the
                        // control keeps its previous text.
                        long fecha = DateTime.DateParse(_valor);
                        DateTime.setDateFormat("dd MMM");
                        _valor = DateTime.Date(fecha);
                    }
                    _dtpfotohibernacion_fechaini.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 8:
                    if (_valor.length() == 4) {
                        DateTime.setDateFormat("ddMM");
                        long fecha = DateTime.DateParse(_valor);
                        DateTime.setDateFormat("dd MMM");
                        _valor = DateTime.Date(fecha);
                    }
                    _dtpfotohibernacion_fechafin.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 9:
                    _nudfotooffsetseguridad.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 10:
                    _chkcombluetoothactivo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 11:
                    _chkcomdisplayactivo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 12:
                    _chkcomsmartbankactivo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 13:
                    // Unlike the mode, port and power bank type, this index is not passed through
                    // the range check.
                    _cmbcomdisplayidioma._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    break;
                case 14:
                    _cmbcompuertotelemando._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_verificar_rango_combo((byte) (_modprincipal._toint(ba, _valor)), "cmbComPuertoTelemando"));
                    break;
                case 15:
                    _nudcombluetoothtiemposleep.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 16:
                    _nudcombluetoothtiempowakeup.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 17:
                    _nudcomidmodbus.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 18:
                    _txtcombluetoothpass.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 19:
                    _txtcomirdapass.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 20:
                    _txtcomsmartbankidasociada.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 21:
                    _nudcomfrecuenciasmartbank.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 22:
                    _chkgpsactivarmonitoreo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 23:
                    _chkgpsactivarsincro.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 24:
                    // This index is also set without the range check.
                    _cmbgpszonashorarias._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    break;
                case 25:
                // Summer time counts as on only while both the start and end month combos are
                // above index 0. It is recomputed whenever either month arrives.
                case 26:
                    _cmbgpshorarioveranomesfin._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    if (_cmbgpshorarioveranomesini._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.getSelectedIndex() > 0 && _cmbgpshorarioveranomesfin._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.getSelectedIndex() > 0) {
                        _chkgpsconzonaverano.setChecked(true);
                    } else {
                        _chkgpsconzonaverano.setChecked(false);
                    }
                    break;
                case 27:
                // This is the start-month counterpart of the end-month case. The summer time
                // checkbox is derived the same way from both combos.
                case 28:
                    _cmbgpshorarioveranomesini._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    if (_cmbgpshorarioveranomesini._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.getSelectedIndex() > 0 && _cmbgpshorarioveranomesfin._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.getSelectedIndex() > 0) {
                        _chkgpsconzonaverano.setChecked(true);
                    } else {
                        _chkgpsconzonaverano.setChecked(false);
                    }
                    break;
                case 29:
                    _nudgpsoffsetsincronismo.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 30:
                    _nudgpsradioborneomaximo.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 31:
                    _mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 32:
                    _mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 33:
                // The two ids are aliases for the same latitude hemisphere combo.
                case 34:
                    _cmblatitudteorica._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    break;
                case 35:
                    _mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 36:
                    _mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 37:
                // The two ids are aliases for the same longitude hemisphere combo.
                case 38:
                    _cmblongitudteorica._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    break;
                case 39:
                    _nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 40:
                    _nudritmoalcancemillas.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 41:
                    _nudritmohoraspico.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 42:
                    _nudritmoseleccionado.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 43:
                    _nudritmoslatitud.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 44:
                    // The byte cast in the next call wraps large values, so 300 becomes 44 before
                    // the range check.
                    int tipoPower = (_modprincipal._toint(ba, _valor));
                    _cmbpowertipopowerbank._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(_verificar_rango_combo((byte) (tipoPower), "cmbPowerTipoPowerBank"));
                    // The label is indexed by type only for 0 to 3. Other types leave the previous
                    // power text in place.
                    if (tipoPower >= 0 && tipoPower < 4) {
                        _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(_levelvalues[tipoPower]));
                    }

                    // The connector checkbox is not set by any id here, so its current state
                    // decides this step. When it is unchecked, the type is forced back to index 0
                    // and the power to 0, whatever value was received.
                    if (_chkconfconectorpowerbank.getChecked() == false) {
                        // Desactivar tipo de Power Bank
                        _cmbpowertipopowerbank._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0.setSelectedIndex(0);
                        _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(0));
                    }
                    break;
                case 45:
                    _nudpoweralarmatemperatura.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 46:
                    _nudpowermaxconsumoleds.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 47:
                    _nudpowerminconsumoleds.setText(BA.ObjectToCharSequence(_valor));
                    break;
                case 48:
                    _chkpoweralbat_bt.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 49:
                    _chkpoweralbat_comunicaciones.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 50:
                    _chkpoweralbat_display.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 51:
                    _chkpoweralbat_gps.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba, (_valor.equals("True")), true, false)));
                    break;
                case 52:
                    _nudpoweralbat_atenuacion.setText(BA.ObjectToCharSequence(_valor));
                    // The attenuation checkbox is derived from the value. Any value above 0 checks
                    // it, and 0 or a negative value unchecks it.
                    if (_modprincipal._toint(ba, _valor) > 0) {
                        _chkpoweralbat_atenuacion.setChecked(true);
                    } else {
                        _chkpoweralbat_atenuacion.setChecked(false);
                    }
                    break;
                case 53:
                    _nudpoweraltemp_atenuacion.setText(BA.ObjectToCharSequence(_valor));
                    // This uses the same rule as battery attenuation. The temperature attenuation
                    // checkbox is checked only for values above 0.
                    if (_modprincipal._toint(ba, _valor) > 0) {
                        _chkpoweraltemp_atenuacion.setChecked(true);
                    } else {
                        _chkpoweraltemp_atenuacion.setChecked(false);
                    }
                    break;
            }
        } catch (Exception e) {
            // A failed parse or conversion is logged here. The control is left as it was, and the
            // caller is not told.
            ba.setLastException(e); Common.LogImpl("47995684", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // The caller always gets "", whether the value was applied or not.
        return "";
    }
}
