package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.util.Arrays;

/**
 * Page whose fields show beacon information. The response handler below also fills controls on the
 * main, test, power, GPS, communications and photocell screens. Texts go through
 * _starter._traductor._traducir before display.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Set only by an address-0 configuration read, from payload byte 43, and shown as "SI" or "NO"
     * in _txtimpacto.
     */
    public boolean _impactoactivo = false;
    /**
     * Indexed by the selected _cmbconfpropanelessolares index when that index is below
     * _tam_panel_sin_panel. It needs at least that many entries, and the value is shown with "
     * Ah".
     */
    public float[] _cte_barwidthsbat = null;
    public int _lastpageindex = 0;
    public B4XViewWrapper _txtinfonombre = null;
    public B4XViewWrapper _txtinfocolor = null;
    public B4XViewWrapper _txtinfoalcancemn = null;
    public B4XViewWrapper _txtinforitmo = null;
    public B4XViewWrapper _txtinfobateriaah = null;
    public B4XViewWrapper _txtinfomodofotocelula = null;
    public B4XViewWrapper _txtinfosincronizacion = null;
    public B4XViewWrapper _txtinfoidmodbus = null;
    public B4XViewWrapper _txtinfoalcancecd = null;
    public B4XViewWrapper _txtinfodivergencia = null;
    public B4XViewWrapper _txtinfovbat = null;
    public B4XViewWrapper _txtinforefmodsolar = null;
    public B4XViewWrapper _txtinfomonitorizacion = null;
    public B4XViewWrapper _lblinfoversion = null;
    public B4XViewWrapper _txtinfonsbaliza = null;
    public B4XViewWrapper _txtinfopartnumber = null;
    public B4XViewWrapper _lblinfonsdestelladorlote = null;
    public B4XViewWrapper _txtimpacto = null;
    public b4xcombobox _cmbfotomodofuncionamiento = null;
    public B4XViewWrapper _nudfotoumbralnoche = null;
    public B4XViewWrapper _nudfotoumbraldia = null;
    public B4XViewWrapper _nudfotoretardofotocelula = null;
    public B4XViewWrapper _chkfotorelojastronomico = null;
    public B4XViewWrapper _chkfotohibernacion = null;
    public B4XViewWrapper _dtpfotohibernacion_fechaini = null;
    public B4XViewWrapper _dtpfotohibernacion_fechafin = null;
    public B4XViewWrapper _nudfotooffsetseguridad = null;
    public B4XViewWrapper _txtcomsmartbankidasociada = null;
    public B4XViewWrapper _chkcomsmartbankactivo = null;
    public B4XViewWrapper _nudcomidmodbus = null;
    public b4xcombobox _cmbcompuertotelemando = null;
    public b4xcombobox _cmbcompuertotelemandosmartbank = null;
    public b4xcombobox _cmbcomdisplayidioma = null;
    public B4XViewWrapper _chkcomdisplayactivo = null;
    public B4XViewWrapper _txtcomirdapass = null;
    public B4XViewWrapper _nudcombluetoothtiemposleep = null;
    public B4XViewWrapper _nudcombluetoothtiempowakeup = null;
    public B4XViewWrapper _txtcombluetoothpass = null;
    public B4XViewWrapper _chkcombluetoothactivo = null;
    public B4XViewWrapper _nudcomfrecuenciasmartbank = null;
    public B4XViewWrapper _chkgpsactivarsincro = null;
    public B4XViewWrapper _nudgpsoffsetsincronismo = null;
    public b4xcombobox _cmbgpszonashorarias = null;
    public B4XViewWrapper _chkgpsconzonaverano = null;
    public B4XViewWrapper _chkgpsactivarmonitoreo = null;
    public B4XViewWrapper _nudgpsradioborneomaximo = null;
    public b4xcombobox _cmbgpshorarioveranomesini = null;
    public b4xcombobox _cmbgpshorarioveranomesfin = null;
    public B4XViewWrapper _mskgpslatteoricagrados = null;
    public B4XViewWrapper _mskgpslatteoricaminutos = null;
    public b4xcombobox _cmblatitudteorica = null;
    public B4XViewWrapper _mskgpslonteoricagrados = null;
    public B4XViewWrapper _mskgpslonteoricaminutos = null;
    public b4xcombobox _cmblongitudteorica = null;
    public B4XViewWrapper _txtgpsinfo = null;
    public B4XViewWrapper _txtgpsinfopos = null;
    public B4XViewWrapper _nudpowermaxconsumoleds = null;
    public B4XViewWrapper _nudpowerminconsumoleds = null;
    public B4XViewWrapper _nudpoweralbat_atenuacion = null;
    public B4XViewWrapper _nudpoweralarmatemperatura = null;
    public B4XViewWrapper _nudpoweraltemp_atenuacion = null;
    public B4XViewWrapper _chkpoweralbat_atenuacion = null;
    public B4XViewWrapper _chkpoweralbat_bt = null;
    public B4XViewWrapper _chkpoweralbat_gps = null;
    public B4XViewWrapper _chkpoweralbat_display = null;
    public B4XViewWrapper _chkpoweralbat_comunicaciones = null;
    public B4XViewWrapper _chkpoweraltemp_atenuacion = null;
    public B4XViewWrapper _txtpowerbateriaah = null;
    public B4XViewWrapper _txtpowerpwm = null;

    /**
     * Decodes one received frame and writes its values into the screen controls. It returns false
     * for a frame that is not a response, a block that was never recorded, an incompatible
     * firmware or any exception. It returns true otherwise, which includes commands and
     * subcommands it does not handle, so true does not mean the frame was used.
     */
    public boolean _procesar_trama_respuesta(List _datos) throws Exception {
        try {
            // Bytes 5, 6 and 10 are read before the "#WHO" header check. A frame with fewer than
            // 11 items throws here and ends in the catch with false, even if it is a WHO frame.
            int _comando = (int) BA.ObjectToNumber(_datos.Get(5));
            int _subcomando = (int) BA.ObjectToNumber(_datos.Get(6));
            int _tipomensaje = (int) BA.ObjectToNumber(_datos.Get(10));
            // A frame starting with the characters '#', 'W', 'H', 'O' goes to
            // _procesar_trama_respuesta_who before the message type is checked. The result of that
            // call is returned as is.
            if (__c.Asc(BA.ObjectToChar("#")) == BA.ObjectToNumber(_datos.Get(0))
                    && __c.Asc(BA.ObjectToChar("W")) == BA.ObjectToNumber(_datos.Get(1))
                    && __c.Asc(BA.ObjectToChar("H")) == BA.ObjectToNumber(_datos.Get(2))
                    && __c.Asc(BA.ObjectToChar("O")) == BA.ObjectToNumber(_datos.Get(3))) {
                return _modprincipal._procesar_trama_respuesta_who(ba, _datos);
            }
            // Only frames whose type byte equals _tipo_mensaje_respuesta are decoded past this
            // point.
            if (_tipomensaje != _main._tipo_mensaje_respuesta) {
                return __c.False;
            }
            // switchObjectToInt returns the position of the match in its list, so case 0 is
            // _comando_lectura. Any other command falls to default and returns true.
            switch (BA.switchObjectToInt(_comando, (int) _main._comando_lectura)) {
                case 0: {
                    // The case numbers below are positions in this list: 0 configuration, 1 status
                    // part 1, 2 status part 2, 3 extras, 5 GPS position, 6 test parameters, 7
                    // personal rhythms, 10 counters and alarms, 11 smartbank test. Positions 4, 8
                    // and 9 have no case and return true. Adding or reordering entries shifts
                    // every case number after them.
                    switch (BA.switchObjectToInt(_subcomando,
                            (int) _main._subcomando_lectura_configuracion,
                            (int) _main._subcomando_lectura_estado_parte_1,
                            (int) _main._subcomando_lectura_estado_parte_2,
                            (int) _main._subcomando_lectura_estado_extras,
                            (int) _main._subcomando_lectura_alarmas,
                            (int) _main._subcomando_lectura_posicion_gps,
                            (int) _main._subcomando_lectura_param_test,
                            (int) _main._subcomando_lectura_ritmos_personales,
                            (int) _main._subcomando_lectura_ritmos,
                            (int) _main._subcomando_lectura_version_tabla_ritmos,
                            (int) _main._subcomando_lectura_contadores_y_alarmas,
                            (int) _main._subcomando_lectura_test_smartbank)) {
                        case 0: {
                            // The memory address is big-endian over bytes 7 to 9. For example
                            // 0x00, 0x00, 0x71 gives 113, and 0x00, 0x00, 0xDD gives 221.
                            int _direccion = (int) (BA.ObjectToNumber(_datos.Get(7)) * 65536.0
                                    + BA.ObjectToNumber(_datos.Get(8)) * 256.0
                                    + BA.ObjectToNumber(_datos.Get(9)));
                            List _datosleidos = new List();
                            _datosleidos.Initialize();
                            // The payload is taken as size − 13 bytes, copied from
                            // _cte_posini_datos_tramas on. A 20-byte frame yields payload indexes
                            // 0 to 7. Every index used further down is relative to the start
                            // address, not to the frame.
                            int _ultimo = _datos.getSize() - 13;
                            for (int _i = 0; _i <= _ultimo; _i++) {
                                _datosleidos.Add(_datos.Get(_main._cte_posini_datos_tramas + _i));
                            }
                            // Media de los bytes de cada bloque: 255 indica memoria sin grabar
                            double _sumaconfiguracion = 0.0;
                            double _sumabasica = 0.0;
                            int _numconfiguracion = 0;
                            int _numbasica = 0;
                            int _ultimoleido = _datosleidos.getSize() - 1;
                            for (int _i = 0; _i <= _ultimoleido; _i++) {
                                // Payload indexes equal memory addresses only when the read starts
                                // at address 0. Bytes from
                                // _direccion_eeprom_fotocelula_modo_funcionamiento on count toward
                                // the basic block, and those before it count toward the
                                // configuration block.
                                if (_i >= _main._direccion_eeprom_fotocelula_modo_funcionamiento) {
                                    _sumabasica += BA.ObjectToNumber(_datosleidos.Get(_i));
                                    _numbasica++;
                                } else {
                                    _sumaconfiguracion += BA.ObjectToNumber(_datosleidos.Get(_i));
                                    _numconfiguracion++;
                                }
                            }
                            // If a block received no bytes, 0.0 / 0 gives NaN in Java. NaN never
                            // equals 255, so the "not recorded" check below does not fire for that
                            // block.
                            double _mediaconfiguracion = _sumaconfiguracion / _numconfiguracion;
                            double _mediabasica = _sumabasica / _numbasica;
                            // An address-0 read carries the configuration block and, from
                            // _direccion_eeprom_fotocelula_modo_funcionamiento on, the basic
                            // block. Other start addresses use their own payload layouts below.
                            if (_direccion == 0) {
                                // With byte values in 0 to 255, the average is exactly 255 only
                                // when every byte is 255. A single byte below 255 lets the read go
                                // on.
                                if (_mediaconfiguracion == 255.0) {
                                    __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._traductor._traducir("No es posible leer la configuraci\u00f3n de la baliza ya que no ha sido grabada.")),
                                            BA.ObjectToCharSequence(_starter._traductor._traducir("Error")), ba);
                                    return __c.False;
                                }
                                // The raw byte is used directly as the combo index.
                                _cmbconfpropanelessolares._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(0)));
                                _txtinforefmodsolar.setText(BA.ObjectToCharSequence(_cmbconfpropanelessolares._cmbbox.getSelectedItem()));
                                _txtmainpaneles.setText(BA.ObjectToCharSequence(_cmbconfpropanelessolares._cmbbox.getSelectedItem()));
                                _ocultarmostrar_controlescalculosritmos();
                                // Indexes at or above _tam_panel_sin_panel have no capacity entry
                                // and show "-" on both screens.
                                if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() < _main._tam_panel_sin_panel) {
                                    // NumberFormat2 with at most one decimal and grouping on. For
                                    // example 7.5 shows as "7.5 Ah" and 12 shows as "12 Ah".
                                    _txtinfobateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_barwidthsbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
                                    _txtpowerbateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_barwidthsbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
                                } else {
                                    _txtinfobateriaah.setText(BA.ObjectToCharSequence("-"));
                                    _txtpowerbateriaah.setText(BA.ObjectToCharSequence("-"));
                                }
                                _cmbconfprocolor._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(1)));
                                _txtinfocolor.setText(BA.ObjectToCharSequence(_cmbconfprocolor._cmbbox.getSelectedItem()));
                                _txtmaincolor.setText(BA.ObjectToCharSequence(_cmbconfprocolor._cmbbox.getSelectedItem()));
                                _cmbconfprodivergencia._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(2)));
                                _txtinfodivergencia.setText(BA.ObjectToCharSequence(_cmbconfprodivergencia._cmbbox.getSelectedItem() + "\u00ba"));
                                _txtmaindivergencia.setText(BA.ObjectToCharSequence(_cmbconfprodivergencia._cmbbox.getSelectedItem() + "\u00ba"));
                                // A two-byte big-endian value. For example 0x04, 0xD2 gives 1234.
                                // The next line reparses it and shows it with no decimals.
                                _lbliomaxima.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(3)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(4))));
                                _lbliomaxima.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_lbliomaxima.getText()), 1, 0, 0, false)));
                                // Only a byte equal to 1 counts as set. Any other value, including
                                // 255, leaves the checkbox unchecked. The same rule applies to
                                // every flag read with _iif in this method.
                                _chkconfconectorpowerbank.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(5)), __c.True, __c.False)));
                                // The label and combo follow the checkbox, and the rows below are
                                // repositioned to match.
                                _cmbpowertipopowerbank._mbase.setVisible(_chkconfconectorpowerbank.getChecked());
                                _lblpowertipopowerbank.setVisible(_chkconfconectorpowerbank.getChecked());
                                if (_chkconfconectorpowerbank.getChecked()) {
                                    // With the powerbank row visible, the maximum and minimum rows
                                    // sit two and one steps above it, where a step is the label
                                    // height plus 2 dip. For example top 300, height 40 and 2 px
                                    // give maximum at 216 and minimum at 258.
                                    _lblpowermaxconsumoleds.setTop(_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() + __c.DipToCurrent(2)) * 2);
                                    _nudpowermaxconsumoleds.setTop(_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() + __c.DipToCurrent(2)) * 2);
                                    _lblpowerminconsumoleds.setTop(_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() + __c.DipToCurrent(2)));
                                    _nudpowerminconsumoleds.setTop(_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() + __c.DipToCurrent(2)));
                                } else {
                                    // With the powerbank row hidden, each step is half the label
                                    // height plus 2 dip. For example top 300, height 40 and 2 px
                                    // give maximum at 234 and minimum at 278.
                                    _lblpowermaxconsumoleds.setTop((int) (_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() / 2.0 + __c.DipToCurrent(2)) * 3.0));
                                    _nudpowermaxconsumoleds.setTop((int) (_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() / 2.0 + __c.DipToCurrent(2)) * 3.0));
                                    _lblpowerminconsumoleds.setTop((int) (_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() / 2.0 + __c.DipToCurrent(2))));
                                    _nudpowerminconsumoleds.setTop((int) (_lblpowertipopowerbank.getTop() - (_lblpowertipopowerbank.getHeight() / 2.0 + __c.DipToCurrent(2))));
                                }
                                _nudprotimeoutefemerides.setText(BA.ObjectToCharSequence(_datosleidos.Get(6)));
                                _nudproirdawakeupmando.setText(BA.ObjectToCharSequence(_datosleidos.Get(7)));
                                _nudprominutossleepgps.setText(BA.ObjectToCharSequence(_datosleidos.Get(8)));
                                _nudprominutoswakeupgps.setText(BA.ObjectToCharSequence(_datosleidos.Get(9)));
                                _nudprominsatelitessincrogps.setText(BA.ObjectToCharSequence(_datosleidos.Get(10)));
                                // Stored in tenths, so 25 shows as 2.5.
                                _nudprocalidadmingps.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(11)) / 10.0));
                                _nudpromaxdesplazamientometros.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(12)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(13))));
                                _nudpromaxdesplazamientometros.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_nudpromaxdesplazamientometros.getText()), 1, 0, 0, false)));
                                _nudprotiempoautosleep.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(14)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(15))));
                                // The alarm thresholds are 4-byte floats at payload 16 and 20.
                                _nudproalarmabateriaoff.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datosleidos, 16, 4)));
                                _nudproalarmabateriaon.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datosleidos, 20, 4)));
                                // Eight characters at payload 24 fill the SMS reference, and the
                                // same text is copied to the beacon serial field.
                                _txtpronumrefsms.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_cadena(ba, _datosleidos, 24, 8)));
                                _txtinfonsbaliza.setText(BA.ObjectToCharSequence(_txtpronumrefsms.getText()));
                                if (1.0 == BA.ObjectToNumber(_datosleidos.Get(43))) {
                                    _impactoactivo = __c.True;
                                    _txtimpacto.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("SI")));
                                } else {
                                    _impactoactivo = __c.False;
                                    _txtimpacto.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("NO")));
                                }
                                // The float text passes through _normalizar_decimal before
                                // parseDouble, then it is rounded to 2 decimals.
                                _lblpropotenciasolar.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 48, 4)))), 2)));
                                _lblproorientacion.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 52, 4)))), 2)));
                                _lblprovmpp.setText(BA.ObjectToCharSequence(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 56, 4)))));
                                _lblprotensionbaliza.setText(BA.ObjectToCharSequence(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 60, 4)))));
                                _lblpropotencialed.setText(BA.ObjectToCharSequence(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 64, 4)))));
                                _nudprofenvejecimiento.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 68, 4)))), 2)));
                                // Only values below 20 are applied. Larger values leave the
                                // previous hardware selection in place.
                                if (BA.ObjectToNumber(_datosleidos.Get(72)) < 20.0) {
                                    _cmbconfprohwled._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(72)));
                                }
                                // The PWM factor is two big-endian bytes in hundredths. For
                                // example 0x00, 0x64 gives 1.00.
                                double _fpwm = (BA.ObjectToNumber(_datosleidos.Get(73)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(74))) / 100.0;
                                // 0xFFFF (sin grabar) se muestra como factor 1
                                double _factorpwm = __c.Abs(_fpwm - 655.35) < 0.001 ? 1.0 : _fpwm;
                                _nudconfprofpwm.setText(BA.ObjectToCharSequence(_factorpwm));
                                // This check runs after the configuration fields above are already
                                // written. When it returns false, those fields keep the values
                                // just loaded, and only the photocell, communications and later
                                // fields stay as they were.
                                if (_mediabasica == 255.0) {
                                    __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._traductor._traducir("No es posible leer la configuraci\u00f3n b\u00e1sica de la baliza ya que no ha sido grabada.")),
                                            BA.ObjectToCharSequence(_starter._traductor._traducir("Error")), ba);
                                    return __c.False;
                                }
                                // The (byte) cast keeps only the low eight bits. A value above 127
                                // reaches _verificar_rango_combo as a negative number, for example
                                // 200 becomes −56.
                                _cmbfotomodofuncionamiento._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) (int) BA.ObjectToNumber(_datosleidos.Get(81)),
                                        "cmbFotoModoFuncionamiento"));
                                _txtinfomodofotocelula.setText(BA.ObjectToCharSequence(_cmbfotomodofuncionamiento._cmbbox.getSelectedItem()));
                                // Only photocell mode index 1 enables the emergency buttons and
                                // shows the emergency labels.
                                if (_cmbfotomodofuncionamiento._cmbbox.getSelectedIndex() == 1) {
                                    _btntelemandoactivaremergencia.setEnabled(__c.True);
                                    _btntelemandodesactivaremergencia.setEnabled(__c.True);
                                    _lblemergencia.setVisible(__c.True);
                                    _lblmainemergencia.setVisible(__c.True);
                                } else {
                                    _btntelemandoactivaremergencia.setEnabled(__c.False);
                                    _btntelemandodesactivaremergencia.setEnabled(__c.False);
                                    _lblemergencia.setVisible(__c.False);
                                    _lblmainemergencia.setVisible(__c.False);
                                }
                                _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(_datosleidos.Get(82)));
                                _nudfotoumbraldia.setText(BA.ObjectToCharSequence(_datosleidos.Get(83)));
                                // Runs after both thresholds are written, so it sees the values
                                // read from this frame.
                                _umbrales_hacenpareja();
                                _nudfotoretardofotocelula.setText(BA.ObjectToCharSequence(_datosleidos.Get(84)));
                                _chkfotohibernacion.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(85)), __c.True, __c.False)));
                                // DateTime's date format is shared state. It is set to "MM/dd" to
                                // parse the month/day bytes, then to "dd MMM" to display them. The
                                // method leaves it at "dd MMM", and anything that parses dates
                                // afterward must set its own format.
                                DateTime.setDateFormat("MM/dd");
                                // Byte 86 is the month and byte 87 is the day. For example 3 and
                                // 15 build "3/15", which is shown as "15" followed by the month
                                // abbreviation.
                                String _textofechaini = BA.ObjectToString(_datosleidos.Get(86)) + "/"
                                        + BA.ObjectToString(_datosleidos.Get(87));
                                long _fechaini = DateTime.DateParse(_textofechaini);
                                DateTime.setDateFormat("dd MMM");
                                _dtpfotohibernacion_fechaini.setText(BA.ObjectToCharSequence(DateTime.Date(_fechaini)));
                                DateTime.setDateFormat("MM/dd");
                                String _textofechafin = BA.ObjectToString(_datosleidos.Get(88)) + "/"
                                        + BA.ObjectToString(_datosleidos.Get(89));
                                long _fechafin = DateTime.DateParse(_textofechafin);
                                DateTime.setDateFormat("dd MMM");
                                _dtpfotohibernacion_fechafin.setText(BA.ObjectToCharSequence(DateTime.Date(_fechafin)));
                                _chkfotorelojastronomico.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(90)), __c.True, __c.False)));
                                _nudfotooffsetseguridad.setText(BA.ObjectToCharSequence(_datosleidos.Get(91)));
                                _chkcombluetoothactivo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(101)), __c.True, __c.False)));
                                // The password is two big-endian bytes. It is reparsed further
                                // down to drop any decimal part.
                                _txtcombluetoothpass.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(102)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(103))));
                                _nudcombluetoothtiempowakeup.setText(BA.ObjectToCharSequence(_datosleidos.Get(104)));
                                _nudcombluetoothtiemposleep.setText(BA.ObjectToCharSequence(_datosleidos.Get(105)));
                                _txtcomirdapass.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(106)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(107))));
                                _chkcomdisplayactivo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(108)), __c.True, __c.False)));
                                _cmbcomdisplayidioma._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(109)));
                                // _lastpageindex is assigned the remote-control port byte (payload
                                // 110), and the same value selects the port combo.
                                _lastpageindex = (int) BA.ObjectToNumber(_datosleidos.Get(110));
                                _cmbcompuertotelemando._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) _lastpageindex,
                                        "cmbComPuertoTelemando"));
                                _nudcomidmodbus.setText(BA.ObjectToCharSequence(_datosleidos.Get(111)));
                                _txtinfoidmodbus.setText(BA.ObjectToCharSequence(_nudcomidmodbus.getText()));
                                // A smartbank port above 0 marks smartbank as active. The same
                                // byte also selects the port combo, so port 0 means inactive.
                                int _puertosmartbank = (int) BA.ObjectToNumber(_datosleidos.Get(112));
                                _chkcomsmartbankactivo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        _puertosmartbank > 0, __c.True, __c.False)));
                                _cmbcompuertotelemandosmartbank._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) _puertosmartbank,
                                        "cmbComPuertoTelemandoSmartbank"));
                                int _passbluetooth = (int) Double.parseDouble(_txtcombluetoothpass.getText());
                                _txtcombluetoothpass.setText(BA.ObjectToCharSequence(_passbluetooth));
                                // The IrDA password is left-padded with zeros to 3 digits, so 7
                                // shows as "007".
                                int _passirda = (int) Double.parseDouble(_txtcomirdapass.getText());
                                _txtcomirdapass.setText(BA.ObjectToCharSequence(_modprincipal._padleft_cadena(ba,
                                        BA.NumberToString(_passirda), 3, "0")));
                            } else if (_direccion == 113) {
                                // From address 113, payload index 0 is address 113. The smartbank
                                // ID takes 17 characters and the frequency is at index 17.
                                _txtcomsmartbankidasociada.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_cadena(ba, _datosleidos, 0, 17)));
                                _nudcomfrecuenciasmartbank.setText(BA.ObjectToCharSequence(_datosleidos.Get(17)));
                                _chkgpsactivarsincro.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(38)), __c.True, __c.False)));
                                _txtinfosincronizacion.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(38)),
                                        _starter._traductor._traducir("Activada"),
                                        _starter._traductor._traducir("Desactivada"))));
                                _chkgpsactivarmonitoreo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(39)), __c.True, __c.False)));
                                _txtinfomonitorizacion.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(39)),
                                        _starter._traductor._traducir("Activada"),
                                        _starter._traductor._traducir("Desactivada"))));
                                // Stored in tenths, so 15 shows as 1.5.
                                _nudgpsoffsetsincronismo.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(40)) / 10.0));
                                // The UTC hour is stored with an offset of +12. A byte of 7 gives
                                // −5 and a byte of 17 gives +5. Byte 42 holds the minutes.
                                int _horasutc = (int) (BA.ObjectToNumber(_datosleidos.Get(41)) - 12.0);
                                int _minutosutc = (int) BA.ObjectToNumber(_datosleidos.Get(42));
                                if (_horasutc < 0) {
                                    // The minus sign is stripped before padding so the hour is
                                    // always two digits. For example −5 with 30 minutes builds
                                    // "(UTC -05:30)". The result of _vvvv…3 for that text becomes
                                    // the selected index.
                                    String _horas = _modprincipal._padleft_cadena(ba,
                                            _modprincipal._numero_a_cadena(ba, _horasutc).replace("-", ""), 2, "0");
                                    _cmbgpszonashorarias._cmbbox.setSelectedIndex(_cmbgpszonashorarias._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3("(UTC -"
                                            + _horas + ":"
                                            + _modprincipal._padleft_cadena(ba, BA.NumberToString(_minutosutc), 2, "0")
                                            + ")"));
                                } else {
                                    // A byte of 17 with 0 minutes builds "(UTC +05:00)". An offset
                                    // of 0 goes to this branch and builds "(UTC +00:mm)".
                                    String _horas = _modprincipal._padleft_cadena(ba, BA.NumberToString(_horasutc), 2, "0");
                                    _cmbgpszonashorarias._cmbbox.setSelectedIndex(_cmbgpszonashorarias._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3("(UTC +"
                                            + _horas + ":"
                                            + _modprincipal._padleft_cadena(ba, BA.NumberToString(_minutosutc), 2, "0")
                                            + ")"));
                                }
                                _cmbgpshorarioveranomesini._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(43)));
                                _cmbgpshorarioveranomesfin._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(44)));
                                // Summer time shows as active only when both the start and end
                                // month indexes are above 0.
                                if (_cmbgpshorarioveranomesini._cmbbox.getSelectedIndex() > 0
                                        && _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex() > 0) {
                                    _chkgpsconzonaverano.setChecked(__c.True);
                                } else {
                                    _chkgpsconzonaverano.setChecked(__c.False);
                                }
                                // Two big-endian bytes, then shown with no decimals. For example
                                // 0x01, 0x2C gives 300.
                                _nudgpsradioborneomaximo.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(45)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(46))));
                                _nudgpsradioborneomaximo.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_nudgpsradioborneomaximo.getText()), 1, 0, 0, false)));
                                String[] _coordenadas = new String[3];
                                Arrays.fill(_coordenadas, "");
                                _coordenadas[0] = BA.NumberToString(0);
                                _coordenadas[1] = BA.NumberToString(0);
                                _coordenadas[2] = BA.NumberToString(0);
                                // The array filled above is replaced by the result of this call.
                                _coordenadas = _modprincipal._bytes_a_coordenada(ba, "Lat", _datosleidos, (byte) 47, 5);
                                // A degree value of "91", outside the valid latitude range, is
                                // shown as an empty field.
                                _mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        "91".equals(_coordenadas[0]), "", _coordenadas[0])));
                                // At least 2 integer digits and exactly 4 decimals. For example
                                // 5.5 shows as "05.5000".
                                _mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_coordenadas[1]), 2, 4, 4, false)));
                                _cmblatitudteorica._cmbbox.setSelectedIndex(_modprincipal._indice_hemisferio(ba, _coordenadas[2]));
                                _coordenadas = _modprincipal._bytes_a_coordenada(ba, "Lon", _datosleidos, (byte) 52, 5);
                                // A degree value of "181", outside the valid longitude range, is
                                // shown as an empty field.
                                _mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        "181".equals(_coordenadas[0]), "", _coordenadas[0])));
                                _mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_coordenadas[1]), 2, 4, 4, false)));
                                _cmblongitudteorica._cmbbox.setSelectedIndex(_modprincipal._indice_hemisferio(ba, _coordenadas[2]));
                                _nudritmoalcancemillas.setText(BA.ObjectToCharSequence(_datosleidos.Get(66)));
                                // Candelas is a 4-byte integer at payload 67, and miles is the
                                // single byte before it.
                                _nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_entero(ba, _datosleidos, 67, 4)));
                                _txtinfoalcancemn.setText(BA.ObjectToCharSequence(_nudritmoalcancemillas.getText() + " MN"));
                                _txtinfoalcancecd.setText(BA.ObjectToCharSequence(_nudritmoalcancecandelas.getText() + " Cd"));
                                // The selected rhythm is two big-endian bytes at payload 71 and
                                // 72.
                                _nudritmoseleccionado.setText(BA.ObjectToCharSequence(__c.NumberFormat2(BA.ObjectToNumber(_datosleidos.Get(71)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(72)), 1, 0, 0, false)));
                                _txtinforitmo.setText(BA.ObjectToCharSequence(_nudritmoseleccionado.getText()));
                                _nudritmohoraspico.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(73)) / 10.0));
                                _nudritmoslatitud.setText(BA.ObjectToCharSequence(_datosleidos.Get(74)));
                                _cmblatitud._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datosleidos.Get(76)));
                                _cmbpowertipopowerbank._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) (int) BA.ObjectToNumber(_datosleidos.Get(85)),
                                        "cmbPowerTipoPowerBank"));
                                _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizar_decimal(ba,
                                        BA.NumberToString(_modprincipal._bytes_a_float(ba, _datosleidos, 86, 4)))), 2)));
                                _nudpowermaxconsumoleds.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datosleidos, 90, 4)));
                                _nudpowerminconsumoleds.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datosleidos, 94, 4)));
                                _nudpoweralarmatemperatura.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datosleidos, 98, 4)));
                                _nudpoweraltemp_atenuacion.setText(BA.ObjectToCharSequence(_datosleidos.Get(102)));
                                _nudpoweralbat_atenuacion.setText(BA.ObjectToCharSequence(_datosleidos.Get(103)));
                                _chkpoweralbat_bt.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(104)), __c.True, __c.False)));
                                _chkpoweralbat_gps.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(105)), __c.True, __c.False)));
                                _chkpoweralbat_display.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(106)), __c.True, __c.False)));
                                _chkpoweralbat_comunicaciones.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(107)), __c.True, __c.False)));
                                // Each attenuation checkbox is derived from its value being above
                                // 0, not from a separate flag byte.
                                if (Double.parseDouble(_nudpoweraltemp_atenuacion.getText()) > 0.0) {
                                    _chkpoweraltemp_atenuacion.setChecked(__c.True);
                                } else {
                                    _chkpoweraltemp_atenuacion.setChecked(__c.False);
                                }
                                if (Double.parseDouble(_nudpoweralbat_atenuacion.getText()) > 0.0) {
                                    _chkpoweralbat_atenuacion.setChecked(__c.True);
                                } else {
                                    _chkpoweralbat_atenuacion.setChecked(__c.False);
                                }
                                // Without the powerbank connector, the type and power read above
                                // are overwritten with 0. _chkconfconectorpowerbank is set only by
                                // an address-0 read, so the result depends on which configuration
                                // was read last.
                                if (!_chkconfconectorpowerbank.getChecked()) {
                                    _cmbpowertipopowerbank._cmbbox.setSelectedIndex(0);
                                    _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(0));
                                }
                            } else if (_direccion == 160) {
                                // Address 160 is handed off, and that method's result is returned
                                // as is.
                                return _procesado_respuesta_btn_autoposicion(_datosleidos);
                            } else if (_direccion == 221) {
                                // The name is 15 characters starting at payload offset 9.
                                _txtinfonombre.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_cadena(ba, _datosleidos, 9, 15)));
                            } else if (_direccion == _modlecturaparametros._direccion_eeprom_ns_destellador) {
                                // Five bytes of 255 mean the flasher serial number was never
                                // recorded. _nsdestellador_grabado keeps that result for the
                                // permanent-memory read below. That read only fills the serial
                                // label when this one found nothing, so this address must be read
                                // first.
                                if (255.0 == BA.ObjectToNumber(_datosleidos.Get(0))
                                        && 255.0 == BA.ObjectToNumber(_datosleidos.Get(1))
                                        && 255.0 == BA.ObjectToNumber(_datosleidos.Get(2))
                                        && 255.0 == BA.ObjectToNumber(_datosleidos.Get(3))
                                        && 255.0 == BA.ObjectToNumber(_datosleidos.Get(4))) {
                                    _nsdestellador_grabado = __c.False;
                                } else {
                                    _nsdestellador_grabado = __c.True;
                                }
                                // The lot number is three big-endian bytes, then bytes 3 and 4 are
                                // appended after " - " and "/". For example 0x01, 0x00, 0x05 with
                                // 3 and 9 ends as " s/n: 65541 - 3/9".
                                _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(0)) * 65536.0
                                        + BA.ObjectToNumber(_datosleidos.Get(1)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(2))));
                                _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_lblinfonsdestelladorlote.getText()), 1, 0, 0, false) + " - "));
                                _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(_lblinfonsdestelladorlote.getText()
                                        + BA.ObjectToString(_datosleidos.Get(3)) + "/"));
                                _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(_lblinfonsdestelladorlote.getText()
                                        + BA.ObjectToString(_datosleidos.Get(4))));
                                _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(" s/n: " + _lblinfonsdestelladorlote.getText()));
                                // The part number starts right after the five serial bytes.
                                _txtinfopartnumber.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_cadena(ba, _datosleidos, 5,
                                        _modlecturaparametros._longitud_max_part_number)));
                            } else if (_direccion == _modlecturaparametros._direccion_memoria_permanente_ns_destellador) {
                                // Used only when the serial number area above was unrecorded.
                                // Otherwise the label keeps the value already built from that
                                // area.
                                if (!_nsdestellador_grabado) {
                                    _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(0)) * 65536.0
                                            + BA.ObjectToNumber(_datosleidos.Get(1)) * 256.0
                                            + BA.ObjectToNumber(_datosleidos.Get(2))));
                                    _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_lblinfonsdestelladorlote.getText()), 1, 0, 0, false) + " - "));
                                    _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(_lblinfonsdestelladorlote.getText()
                                            + BA.ObjectToString(_datosleidos.Get(3)) + "/"));
                                    _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(_lblinfonsdestelladorlote.getText()
                                            + BA.ObjectToString(_datosleidos.Get(4))));
                                    _lblinfonsdestelladorlote.setText(BA.ObjectToCharSequence(" s/n: " + _lblinfonsdestelladorlote.getText()));
                                }
                            } else if (_direccion == _main._posicion_memoria_ais_enable_msg21) {
                                // Three bytes of 255 mean the AIS settings were never recorded.
                                // _ais_enable_msg21 is set to −1 and the method returns false.
                                // Otherwise byte 2 is stored as read.
                                if (255.0 == BA.ObjectToNumber(_datosleidos.Get(0))
                                        && 255.0 == BA.ObjectToNumber(_datosleidos.Get(1))
                                        && 255.0 == BA.ObjectToNumber(_datosleidos.Get(2))) {
                                    _ais_enable_msg21 = -1;
                                    __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._traductor._traducir("No es posible leer la configuraci\u00f3n AIS de la baliza ya que no ha sido grabada.")),
                                            BA.ObjectToCharSequence(_starter._traductor._traducir("Error de lectura")), ba);
                                    return __c.False;
                                }
                                _ais_enable_msg21 = (int) BA.ObjectToNumber(_datosleidos.Get(2));
                            } else if (_direccion == _main._direccion_memoria_iridium_monitoreo_telemando) {
                                _lbliridiummodo.setText(BA.ObjectToCharSequence(_datosleidos.Get(0)));
                                // Only "0" and "1" change the mode label. Any other value leaves
                                // the previous text.
                                if (_lbliridiummodo.getText().equals("0")) {
                                    _lblinfomodoiridium.setText(BA.ObjectToCharSequence("(M)"));
                                } else if (_lbliridiummodo.getText().equals("1")) {
                                    _lblinfomodoiridium.setText(BA.ObjectToCharSequence("(T)"));
                                }
                            } else if (_direccion == _main._direccion_memoria_cont_incidencias) {
                                // Adds _cte_longitud_contadores bytes to the end of
                                // _lista_contadores. This method never clears the list, so
                                // repeated reads accumulate. The payload must hold at least that
                                // many bytes, or Get throws and the method returns false.
                                int _ultimocontador = _main._cte_longitud_contadores - 1;
                                for (int _i = 0; _i <= _ultimocontador; _i++) {
                                    _main._lista_contadores.Add(_datosleidos.Get(_i));
                                }
                            } else if (_direccion == _main._direccion_memoria_alarmas_ciclicas_contador) {
                                // The counter is two big-endian bytes and the total is one byte.
                                // The counter is raised to the total when it is lower, so for
                                // example counter 3 with total 5 ends as 5.
                                _main._alarmas_ciclicas_contador = (int) (BA.ObjectToNumber(_datosleidos.Get(0)) * 256.0
                                        + BA.ObjectToNumber(_datosleidos.Get(1)));
                                _main._alarmas_ciclicas_total = (int) BA.ObjectToNumber(_datosleidos.Get(2));
                                if (_main._alarmas_ciclicas_contador < _main._alarmas_ciclicas_total) {
                                    _main._alarmas_ciclicas_contador = _main._alarmas_ciclicas_total;
                                }
                            }
                            return __c.True;
                        }
                        case 1: {
                            // The firmware version is read from absolute frame position 53, not
                            // from the payload start. An incompatible version shows the message
                            // and returns false before any status field is written.
                            String _versionfw = _modprincipal._bytes_a_cadena(ba, _datos, 53, 6);
                            if (!_modprincipal._versionvalida_firmware_software(ba, _versionfw, "")) {
                                String _versiones = "\n\n [vApk:" + _main._version_apk + " Fw: " + _versionfw + "]";
                                __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._traductor._traducir("Baliza no compatible con este software. P\u00f3ngase en contacto con su proveedor.")
                                        + _versiones),
                                        BA.ObjectToCharSequence(_starter._traductor._traducir("Atenci\u00f3n")), ba);
                                return __c.False;
                            }
                            // Status part 1 is read in order from the payload start: UTC date/time
                            // 6 bytes, local date/time 6, sunrise 5, sunset 5, summer time 1,
                            // satellites 1, signal quality 1, latitude 5, longitude 5, swing
                            // radius 2, radius alarm 1. Firmware, hardware and alarm fields follow
                            // after that. Each _pos step must match the sizes used by the readers.
                            int _pos = _main._cte_posini_datos_tramas;
                            // The GPS info text is rebuilt from scratch on every status part 1
                            // frame.
                            _txtgpsinfo.setText(BA.ObjectToCharSequence("\t  " + _starter._traductor._traducir("Informaci\u00f3n GPS") + " \n"));
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Fecha/hora UTC") + ": "
                                    + _modprincipal._bytes_a_fechahora(ba, _datos, (byte) _pos, 6) + "\n"));
                            _pos += 6;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Fecha/hora local") + ": "
                                    + _modprincipal._bytes_a_fechahora(ba, _datos, (byte) _pos, 6) + "\n"));
                            _pos += 6;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Orto") + ": "
                                    + _modprincipal._bytes_a_cadena(ba, _datos, _pos, 5) + "\n"));
                            _pos += 5;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Ocaso") + ": "
                                    + _modprincipal._bytes_a_cadena(ba, _datos, _pos, 5) + "\n"));
                            _pos += 5;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Horario de verano actual") + ": "
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)),
                                            _starter._traductor._traducir("SI"), _starter._traductor._traducir("NO")))
                                    + "\n"));
                            _pos++;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Sat\u00e9lites en uso") + ": "
                                    + BA.ObjectToString(_datos.Get(_pos)) + "\n"));
                            _pos++;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._traductor._traducir("Calidad se\u00f1al") + ": "
                                    + BA.ObjectToString(_datos.Get(_pos)) + "\n"));
                            String[] _coordenadas = new String[3];
                            Arrays.fill(_coordenadas, "");
                            _coordenadas[0] = BA.NumberToString(0);
                            _coordenadas[1] = BA.NumberToString(0);
                            _coordenadas[2] = BA.NumberToString(0);
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence("\t  " + _starter._traductor._traducir("Posici\u00f3n actual") + " \n"));
                            // Moves past the signal-quality byte read above to the first latitude
                            // byte.
                            _pos++;
                            _coordenadas = _modprincipal._bytes_a_coordenada(ba, "Lat", _datos, (byte) _pos, 5);
                            // A hemisphere value of "0" shows as N. Any other value shows as S.
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "N", "S"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._traductor._traducir("Latitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _coordenadas = _modprincipal._bytes_a_coordenada(ba, "Lon", _datos, (byte) _pos, 5);
                            // A hemisphere value of "0" shows as E. Any other value shows as W.
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "E", "W"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._traductor._traducir("Longitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._traductor._traducir("Radio de borneo") + ": "
                                    + BA.NumberToString(BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1)))
                                    + "\n"));
                            _pos += 2;
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._traductor._traducir("Alarma radio de borneo") + ": "
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)),
                                            _starter._traductor._traducir("SI"), _starter._traductor._traducir("NO")))
                                    + "\n"));
                            // Moves past the radius alarm byte and four more bytes that this
                            // screen does not display, which puts _pos on the 6-byte firmware
                            // version.
                            _pos += 1 + 1 + 1 + 2;
                            _main._version_firmware = _modprincipal._bytes_a_cadena(ba, _datos, _pos, 6);
                            _lblinfoversion.setText(BA.ObjectToCharSequence("Fw: " + _main._version_firmware + " "));
                            _pos += 6;
                            // The hardware line appends the item currently selected in
                            // _cmbconfprohwled. That item comes from an earlier configuration
                            // read, not from this frame.
                            _lblinfoversion.setText(BA.ObjectToCharSequence(_lblinfoversion.getText() + "Hw: "
                                    + _modprincipal._bytes_a_cadena(ba, _datos, _pos, 6) + " - "
                                    + _cmbconfprohwled._cmbbox.getSelectedItem()));
                            _pos += 6;
                            _lblemergencia.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            _pos++;
                            _txtmainmodofotocelula.setText(BA.ObjectToCharSequence(_estado_actual_fotocelula((byte) (int) BA.ObjectToNumber(_datos.Get(_pos)))));
                            _txttestmodofotocelula.setText(BA.ObjectToCharSequence(_txtmainmodofotocelula.getText()));
                            _pos++;
                            switch ((int) BA.ObjectToNumber(_datos.Get(_pos))) {
                                case 0:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence("OFF"));
                                    break;
                                case 1:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("SINCRONIZADOR")));
                                    break;
                                case 2:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("LOCALIZADOR")));
                                    break;
                                case 3:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("EFEMERIDES")));
                                    break;
                                case 4:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("TEST GPS")));
                                    break;
                                default:
                                    break;
                            }
                            // The label column is as wide as the longest alarm text plus 3, so
                            // every ON/OFF value starts in the same column.
                            int _anchoetiqueta = _maxtexto_cadalarmas() + 3;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence("\t  " + _starter._traductor._traducir("Alarmas") + " \n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Bater\u00eda") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Rotura cadena") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Leds apagados") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Sobreconsumo") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Temperatura") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Fotoc\u00e9lula") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Regulador leds") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Driver foto.") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("GPS") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Panel solar") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            // The battery voltage is rounded to 2 decimals and shown on three
                            // screens.
                            double _tension = _modprincipal._bytes_a_float(ba, _datos, _pos, 4);
                            _txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.Round2(_tension, 2)));
                            _txtinfovbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _txtmainvbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            // Skips the battery voltage and the 4 bytes after it, which this
                            // screen does not display.
                            _pos += 4 + 4;
                            // These test fields get the unformatted float here. Status part 2
                            // later parses and reformats them, so they must hold numeric text by
                            // then.
                            _txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttesttemperatura.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestcorrienteleds.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestminutoshibernacion.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txtpwmaplicadoleds.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            _pos++;
                            // A table version of 255 means no rhythm table is recorded. The
                            // message is shown, but the method still returns true.
                            if (BA.ObjectToNumber(_datos.Get(_pos)) < 255.0) {
                                _txtritmosversiontabla.setText(BA.ObjectToCharSequence(""));
                                _txtritmosversiontabla.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            } else {
                                __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._traductor._traducir("No hay tabla de ritmos grabada en el dispositivo.")),
                                        BA.ObjectToCharSequence(_starter._traductor._traducir("Error")), ba);
                            }
                            break;
                        }
                        case 2: {
                            // The first file block starts 8 bytes after the payload start, because
                            // of the −1 here and the increment below.
                            int _pos = _main._cte_posini_datos_tramas - 1 + 8;
                            String _ficherosnograbados = "";
                            _pos++;
                            // Cinco bytes a 255 (suma 1275): fichero no grabado
                            if ((int) (BA.ObjectToNumber(_datos.Get(_pos)) + BA.ObjectToNumber(_datos.Get(_pos + 1))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 2))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 3))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 4))) == 1275) {
                                _ficherosnograbados = " - " + _starter._traductor._traducir("Alcances") + "\n";
                            }
                            _pos += 5;
                            if ((int) (BA.ObjectToNumber(_datos.Get(_pos)) + BA.ObjectToNumber(_datos.Get(_pos + 1))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 2))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 3))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 4))) == 1275) {
                                _ficherosnograbados = _ficherosnograbados + " - " + _starter._traductor._traducir("Consumos") + "\n";
                            }
                            _pos += 5;
                            if ((int) (BA.ObjectToNumber(_datos.Get(_pos)) + BA.ObjectToNumber(_datos.Get(_pos + 1))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 2))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 3))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 4))) == 1275) {
                                _ficherosnograbados = _ficherosnograbados + " - " + _starter._traductor._traducir("Horas noche") + "\n";
                            }
                            // All unrecorded files are reported together in a single message.
                            // Decoding continues after it.
                            if (!_ficherosnograbados.equals("")) {
                                String _mensaje = _starter._traductor._traducir("El/los siguientes ficheros no est\u00e1n grabados en la baliza")
                                        + ": \n" + _ficherosnograbados;
                                __c.MsgboxAsync(BA.ObjectToCharSequence(_mensaje),
                                        BA.ObjectToCharSequence(_starter._traductor._traducir("Error")), ba);
                            }
                            _pos += 5;
                            _txtpowerpwm.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            _pos++;
                            // Rounded to 4 decimals here, then reformatted to 2 decimals at the
                            // end of this case.
                            _txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.Round2(_modprincipal._bytes_a_float(ba, _datos, _pos, 4), 4)));
                            _pos += 4;
                            _txtmainirdaactivado.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            _pos++;
                            switch ((int) BA.ObjectToNumber(_datos.Get(_pos))) {
                                case 0:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("OFF")));
                                    break;
                                case 1:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("EN CARGA")));
                                    break;
                                case 2:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("CARGA FINALIZADA")));
                                    break;
                                case 3:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("SIN CARGA")));
                                    break;
                                default:
                                    break;
                            }
                            _pos++;
                            _txtmainbluetoothactivado.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            // Reformats fields filled by other frames: LED current, panel current
                            // and hibernation minutes come from status part 1 or the
                            // test-parameter frame. If any of them is empty or non-numeric,
                            // parseDouble throws and the method returns false with the earlier
                            // fields of this frame already written.
                            _txttestcorrienteleds.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestcorrienteleds.getText()), 1, 0, 0, false)));
                            _txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestcorrientepanelsolar.getText()), 1, 2, 2, false)));
                            _txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestcorrienteacumuladaah.getText()), 1, 2, 2, false)));
                            _txttestminutoshibernacion.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestminutoshibernacion.getText()), 1, 0, 0, false)));
                            // _txtpowerpwm was filled above from a raw byte. It is shown with no
                            // decimals.
                            _txtpowerpwm.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txtpowerpwm.getText()), 1, 0, 0, false)));
                            return __c.True;
                        }
                        case 3: {
                            // The extras frame repeats a short status in a fixed order: panel,
                            // color, divergence, emergency, photocell, GPS mode, battery voltage
                            // (4 bytes), Bluetooth and IrDA.
                            int _pos = _main._cte_posini_datos_tramas;
                            _cmbconfpropanelessolares._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datos.Get(_pos)));
                            _txtinforefmodsolar.setText(BA.ObjectToCharSequence(_cmbconfpropanelessolares._cmbbox.getSelectedItem()));
                            _txtmainpaneles.setText(BA.ObjectToCharSequence(_cmbconfpropanelessolares._cmbbox.getSelectedItem()));
                            if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() < _main._tam_panel_sin_panel) {
                                _txtinfobateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_barwidthsbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
                                _txtpowerbateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_barwidthsbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
                            } else {
                                _txtinfobateriaah.setText(BA.ObjectToCharSequence("-"));
                                _txtpowerbateriaah.setText(BA.ObjectToCharSequence("-"));
                            }
                            _pos++;
                            _cmbconfprocolor._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datos.Get(_pos)));
                            _txtinfocolor.setText(BA.ObjectToCharSequence(_cmbconfprocolor._cmbbox.getSelectedItem()));
                            _txtmaincolor.setText(BA.ObjectToCharSequence(_cmbconfprocolor._cmbbox.getSelectedItem()));
                            _pos++;
                            _cmbconfprodivergencia._cmbbox.setSelectedIndex((int) BA.ObjectToNumber(_datos.Get(_pos)));
                            _txtinfodivergencia.setText(BA.ObjectToCharSequence(_cmbconfprodivergencia._cmbbox.getSelectedItem() + "\u00ba"));
                            _txtmaindivergencia.setText(BA.ObjectToCharSequence(_cmbconfprodivergencia._cmbbox.getSelectedItem() + "\u00ba"));
                            _pos++;
                            _lblemergencia.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            _pos++;
                            _txtmainmodofotocelula.setText(BA.ObjectToCharSequence(_estado_actual_fotocelula((byte) (int) BA.ObjectToNumber(_datos.Get(_pos)))));
                            _txttestmodofotocelula.setText(BA.ObjectToCharSequence(_txtmainmodofotocelula.getText()));
                            _pos++;
                            switch ((int) BA.ObjectToNumber(_datos.Get(_pos))) {
                                case 0:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence("OFF"));
                                    break;
                                case 1:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("SINCRONIZADOR")));
                                    break;
                                case 2:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("LOCALIZADOR")));
                                    break;
                                case 3:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("EFEMERIDES")));
                                    break;
                                case 4:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("TEST GPS")));
                                    break;
                                default:
                                    break;
                            }
                            _pos++;
                            double _tension = _modprincipal._bytes_a_float(ba, _datos, _pos, 4);
                            _txtmainvbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.Round2(_tension, 2)));
                            _txtinfovbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _pos += 4;
                            _txtmainbluetoothactivado.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            _pos++;
                            _txtmainirdaactivado.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            // The solar charge byte follows the IrDA byte and is read at _pos + 1
                            // without advancing _pos. Values outside 0 to 3 leave the previous
                            // text.
                            switch ((int) BA.ObjectToNumber(_datos.Get(_pos + 1))) {
                                case 0:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("OFF")));
                                    break;
                                case 1:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("EN CARGA")));
                                    break;
                                case 2:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("CARGA FINALIZADA")));
                                    break;
                                case 3:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._traductor._traducir("SIN CARGA")));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 5: {
                            // The GPS position frame layout is latitude 5 bytes, longitude 5,
                            // swing radius 2 (big-endian) and the alarm byte right after it.
                            int _pos = _main._cte_posini_datos_tramas;
                            String[] _coordenadas = new String[3];
                            Arrays.fill(_coordenadas, "");
                            _coordenadas[0] = BA.NumberToString(0);
                            _coordenadas[1] = BA.NumberToString(0);
                            _coordenadas[2] = BA.NumberToString(0);
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence("\t  " + _starter._traductor._traducir("Posici\u00f3n actual") + ": \n"));
                            _coordenadas = _modprincipal._bytes_a_coordenada(ba, "Lat", _datos, (byte) _pos, 5);
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "N", "S"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._traductor._traducir("Latitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _coordenadas = _modprincipal._bytes_a_coordenada(ba, "Lon", _datos, (byte) _pos, 5);
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "E", "W"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._traductor._traducir("Longitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._traductor._traducir("Radio de borneo") + ": "
                                    + BA.NumberToString(BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1)))
                                    + "\n"));
                            // The alarm flag is the byte after the two radius bytes, read as _pos
                            // + 2.
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._traductor._traducir("Alarma radio de borneo") + ": "
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos + 2)), "SI", "NO"))
                                    + "\n"));
                            break;
                        }
                        case 6: {
                            // The test-parameter frame starts with ten alarm bytes in the same
                            // order as status part 1, followed by voltage and the measured values.
                            int _pos = _main._cte_posini_datos_tramas;
                            int _anchoetiqueta = _maxtexto_cadalarmas() + 3;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence("\t" + "  "
                                    + _starter._traductor._traducir("Alarmas") + " " + "\n" + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Bater\u00eda") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Rotura cadena") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Leds apagados") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Sobreconsumo") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Temperatura") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Fotoc\u00e9lula") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Regulador leds") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Driver foto.") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("GPS") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Panel solar") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            double _tension = _modprincipal._bytes_a_float(ba, _datos, _pos, 4);
                            _txtmainvbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.Round2(_tension, 2)));
                            _txtinfovbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _pos += 4 + 4;
                            _txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttesttemperatura.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestcorrienteleds.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestminutoshibernacion.setText(BA.ObjectToCharSequence(_modprincipal._bytes_a_float(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txtpwmaplicadoleds.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            _pos++;
                            _txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.Round2(_modprincipal._bytes_a_float(ba, _datos, _pos, 4), 2)));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._traductor._traducir("Smartbank") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _txttestcorrienteleds.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestcorrienteleds.getText()), 1, 0, 0, false)));
                            _txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestcorrientepanelsolar.getText()), 1, 2, 2, false)));
                            _txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestcorrienteacumuladaah.getText()), 1, 2, 2, false)));
                            _txttestminutoshibernacion.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_txttestminutoshibernacion.getText()), 1, 0, 0, false)));
                            break;
                        }
                        case 7: {
                            // The rhythm number is two big-endian bytes at the payload start.
                            int _pos = _cte_posini_datos_tramas;
                            int _numritmo = (int) (BA.ObjectToNumber(_datos.Get(_cte_posini_datos_tramas)) * 256.0
                                    + BA.ObjectToNumber(_datos.Get(_cte_posini_datos_tramas + 1)));
                            String _linearitmo;
                            // A rhythm is accepted only when it is not 65535, matches
                            // _ritmo_actual and is at most 6. Any other number produces the
                            // zero-filled line below.
                            if (_numritmo != 65535 && _numritmo == _modlecturaparametros._ritmo_actual && _numritmo <= 6) {
                                _linearitmo = BA.NumberToString(_numritmo) + "\t";
                                _pos += 2;
                                _linearitmo = _linearitmo + _modprincipal._bytes_a_cadena(ba, _datos, _pos,
                                        _modlecturaparametros._longitud_max_nombre_destello) + "\t";
                                _pos += _modlecturaparametros._longitud_max_nombre_destello;
                                // Times are big-endian counts of 1/20. For example 0x00, 0x1E
                                // gives 30 / 20 = 1.50.
                                _linearitmo = _linearitmo + __c.NumberFormat2((BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                        + BA.ObjectToNumber(_datos.Get(_pos + 1))) / 20.0, 1, 2, 2, false) + "\t";
                                _pos += 2;
                                _linearitmo = _linearitmo + BA.ObjectToString(_datos.Get(_pos)) + "\t";
                                _pos++;
                                // Rhythm 256 shows this field as the raw count instead of dividing
                                // by 20.
                                if (_numritmo == 256) {
                                    _linearitmo = _linearitmo + __c.NumberFormat2(BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1)), 1, 2, 2, false) + "\t";
                                } else {
                                    _linearitmo = _linearitmo + __c.NumberFormat2((BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1))) / 20.0, 1, 2, 2, false) + "\t";
                                }
                                _pos += 2;
                                // The time count byte decides how many of the following 2-byte
                                // times are shown.
                                int _numtiempos = (int) BA.ObjectToNumber(_datos.Get(_pos));
                                _pos++;
                                // Exactly 23 tab-terminated time columns are always written, left
                                // empty beyond the time count. This keeps every line at the same
                                // number of columns.
                                for (int _n = 1; _n <= 23; _n++) {
                                    if (_n <= _numtiempos) {
                                        _linearitmo = _linearitmo + __c.NumberFormat2((BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                                + BA.ObjectToNumber(_datos.Get(_pos + 1))) / 20.0, 1, 2, 2, false) + "\t";
                                    } else {
                                        _linearitmo = _linearitmo + "\t";
                                    }
                                    _pos += 2;
                                }
                                // The 24th time is added, with no trailing tab, only when the
                                // count is at least 24.
                                if (24 <= _numtiempos) {
                                    _linearitmo = _linearitmo + __c.NumberFormat2((BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1))) / 20.0, 1, 2, 2, false);
                                }
                            } else {
                                // The fallback line keeps the rhythm number followed by 24 zero
                                // fields, so it has the same number of tab-separated columns as a
                                // decoded line.
                                _linearitmo = BA.NumberToString(_modlecturaparametros._ritmo_actual) + "\t\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t"
                                        + BA.NumberToString(0) + "\t" + BA.NumberToString(0) + "\t" + BA.NumberToString(0);
                            }
                            // Each personal-rhythm response appends one line ending in a newline
                            // to _texto_ritmos. This method never clears it.
                            _modlecturaparametros._texto_ritmos = _modlecturaparametros._texto_ritmos + _linearitmo + "\n";
                            break;
                        }
                        case 10: {
                            int _pos = _main._cte_posini_datos_tramas;
                            // Copies size − _cte_posini_datos_tramas − 2 bytes, so the last two
                            // bytes of the frame are not added. The list is appended to and never
                            // cleared here.
                            int _ultimo = _datos.getSize() - _main._cte_posini_datos_tramas - 2 - 1;
                            for (int _i = 0; _i <= _ultimo; _i++) {
                                _main._lista_contadores_alarmas.Add(_datos.Get(_pos));
                                _pos++;
                            }
                            break;
                        }
                        case 11: {
                            _procesar_test_smartbank(_datos);
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached by every case that breaks instead of returning, and by commands other than
            // lectura.
            return __c.True;
        } catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("48979293", BA.ObjectToString(__c.LastException(ba)), 0);
            return __c.False;
        }
    }
}
