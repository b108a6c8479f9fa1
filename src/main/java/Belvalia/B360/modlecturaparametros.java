/*
 * Builds the byte frames the app sends to a connected device to read or write its parameters, and
 * returns them as ordered lists for the caller to send one after another. Every frame starts with
 * a four-character header, then a length byte, command, subcommand, three address bytes and a
 * payload length, and passes through _crc16 before it is returned. Read groups usually open with a
 * who request and a status read. Write groups take their values from the info page's controls. The
 * connection state in main selects the header and the info page, and _process_globals must run
 * first because the static constants are zero until then.
 */
package Belvalia.B360;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class modlecturaparametros {
/**
 * Single instance whose fields link to the other modules; the static methods reach main,
 * modprincipal, b4xpages and starter only through it.
 */
private static modlecturaparametros mostCurrent = new modlecturaparametros();
    public static Object getObject() {
		// This module is used only through its static members, so asking for an instance object
		// always throws.
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Remote-control port codes; _process_globals sets them to 0 through 5, and until then all six
 * compare equal to 0.
 */
public static byte _cte_telemando_ninguno = 0;
public static byte _cte_telemando_ais = 0;
public static byte _cte_telemando_gsm = 0;
public static byte _cte_telemando_iridium = 0;
public static byte _cte_telemando_radio = 0;
public static byte _cte_telemando_consola = 0;
/**
 * Size in bytes of one rhythm record (72 after _process_globals). It is also the payload length of
 * each personal rhythm write frame.
 */
public static int _cte_ritmos_len = 0;
/**
 * Base address of the rhythm records: slot n starts at this value plus (n - 1) * 72, so slot 3 is
 * at 0x180 + 144 = 528.
 */
public static int _direccion_eeprom_ritmos = 0;
/**
 * Size of the rhythm name field (16); the personal rhythm writer uses one less as its character
 * limit so the field keeps a zero at the end.
 */
public static int _longitud_max_nombre_destello = 0;
public static int _longitud_max_part_number = 0;
/**
 * Device addresses read during a configuration read, for 30 and 5 bytes respectively.
 */
public static int _direccion_eeprom_ns_destellador = 0;
public static int _direccion_memoria_permanente_ns_destellador = 0;
public static boolean _initialized = false;
public static String _statusmessage = "";
public static int _pendingcount = 0;
/**
 * Text of the personal rhythms read from the device, one tab-separated line per rhythm after a
 * header line; the info page fills its rhythm table from it. _ritmo_actual is the slot being read.
 */
public static String _texto_ritmos = "";
public static int _ritmo_actual = 0;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public modprincipal _modprincipal = null;
public modidiomas _modidiomas = null;
public starter _starter = null;
public comaputilities _comaputilities = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Builds the ordered frames for a write from the info page (IDP_Info_MF05 for an MF05/MF08). A field that fails to parse aborts
 * the whole group.
 */
public static List _montargrupotramas_escrituradispositivo(BA _ba, byte _instruccion) throws Exception {
List _resultado = null;
b4xinfopage _infopage = null;
byte[] _trama = null;
String _diagnostico = "";
try {
_infopage = new b4xinfopage();
// Any connection state other than the 360 one reads its values from the MF05 info page.
_infopage = (b4xinfopage) mostCurrent._b4xpages._getpage(_ba, mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_360 ? "IDP_Info" : "IDP_Info_MF05");
_resultado = new List();
_resultado.Initialize();
// The group starts with a who request and a status read; the basic configuration branch returns
// these two plus its three frames, and the version table branch returns only these two.
_resultado.Add(mostCurrent._modprincipal._buildwhorequest(_ba));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_estado_parte_1, 0, 0));
// The pro configuration, and any instruction that matches no branch below, reaches the assignment
// after this block and returns null.
if (_instruccion != mostCurrent._main._subcomando_escritura_configuracion_pro) {
if (_instruccion == mostCurrent._main._subcomando_escritura_configuracion_basica) {
// Primera trama de la configuración básica
_trama = new byte[63];
_trama[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_trama[1] = (byte) Common.Asc(BA.ObjectToChar("3"));
_trama[2] = (byte) Common.Asc(BA.ObjectToChar("6"));
_trama[3] = (byte) Common.Asc(BA.ObjectToChar("0"));
_trama[4] = (byte) 63;
_trama[5] = mostCurrent._main._comando_escritura;
_trama[6] = mostCurrent._main._subcomando_escritura_conf_basica_no_final;
_trama[7] = 0;
_trama[8] = 0;
_trama[9] = 81;
_trama[10] = (byte) 50;
_trama[11] = (byte) _infopage._cmbfotomodofuncionamiento._cmbbox.getSelectedIndex();
// Text that does not parse throws NumberFormatException, which the catch turns into a failed
// group. The (int) then (byte) casts keep only the low 8 bits, so 300 is sent as 44.
_trama[12] = (byte) (int) Double.parseDouble(_infopage._nudfotoumbralnoche.getText());
_trama[13] = (byte) (int) Double.parseDouble(_infopage._nudfotoumbraldia.getText());
_trama[14] = (byte) (int) Double.parseDouble(_infopage._nudfotoretardofotocelula.getText());
_trama[15] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkfotohibernacion.getChecked(), 1, 0));
// Only month and day of each hibernation date are sent; the year parsed from the text is dropped.
long _fechaini = DateTime.DateParse(_infopage._dtpfotohibernacion_fechaini.getText());
_trama[16] = (byte) DateTime.GetMonth(_fechaini);
_trama[17] = (byte) DateTime.GetDayOfMonth(_fechaini);
long _fechafin = DateTime.DateParse(_infopage._dtpfotohibernacion_fechafin.getText());
_trama[18] = (byte) DateTime.GetMonth(_fechafin);
_trama[19] = (byte) DateTime.GetDayOfMonth(_fechafin);
_trama[20] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkfotorelojastronomico.getChecked(), 1, 0));
_trama[21] = (byte) (int) Double.parseDouble(_infopage._nudfotooffsetseguridad.getText());
// Bytes 22 to 30 are not set and stay zero.
_trama[31] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkcombluetoothactivo.getChecked(), 1, 0));
// The password is split into high and low bytes: 1234 gives 1234 / 256 = 4 and 1234 % 256 = 210.
_trama[32] = (byte) (int) (Double.parseDouble(_infopage._txtcombluetoothpass.getText()) / 256.0);
_trama[33] = (byte) (int) (Double.parseDouble(_infopage._txtcombluetoothpass.getText()) % 256.0);
_trama[34] = (byte) (int) Double.parseDouble(_infopage._nudcombluetoothtiempowakeup.getText());
_trama[35] = (byte) (int) Double.parseDouble(_infopage._nudcombluetoothtiemposleep.getText());
_trama[36] = (byte) (int) (Double.parseDouble(_infopage._txtcomirdapass.getText()) / 256.0);
_trama[37] = (byte) (int) (Double.parseDouble(_infopage._txtcomirdapass.getText()) % 256.0);
_trama[38] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkcomdisplayactivo.getChecked(), 1, 0));
_trama[39] = (byte) _infopage._cmbcomdisplayidioma._cmbbox.getSelectedIndex();
_trama[40] = (byte) _infopage._cmbcompuertotelemando._cmbbox.getSelectedIndex();
_trama[41] = (byte) (int) Double.parseDouble(_infopage._nudcomidmodbus.getText());
_trama[42] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkcomsmartbankactivo.getChecked(), 1, 0));
ByteConverter _ci = new ByteConverter();
// The identifier is copied into bytes 43 to 59, exactly 17 bytes, so the text must supply at least
// 17 ASCII bytes; a shorter one makes the index throw and the group fails.
byte[] _basmartbank = _ci.StringToBytes(_infopage._txtcomsmartbankidasociada.getText(), "ASCII");
int _posicion = 42;
for (int _i = 0; _i <= 16; _i++) {
_posicion++;
_trama[_posicion] = _basmartbank[_i];
}
// After the loop _posicion is 59, so the frequency goes into byte 60.
_trama[_posicion + 1] = (byte) (int) Double.parseDouble(_infopage._nudcomfrecuenciasmartbank.getText());
mostCurrent._modprincipal._crc16(_ba, _trama, _trama.length - 3, true);
_resultado.Add(_trama);
_diagnostico = "";
// Builds a log line of unsigned values (Bit.And with 255 turns -1 into 255). The four password
// bytes are replaced by an asterisk.
for (int _i = 0; _i <= _trama.length - 1; _i++) {
// Los bytes de las contraseñas no se muestran en el log
if (_i == 32 || _i == 33 || _i == 36 || _i == 37) {
_diagnostico = _diagnostico + " *";
} else {
_diagnostico = _diagnostico + " " + BA.NumberToString(Bit.And(_trama[_i], 255));
}
}
Common.LogImpl("415138928", "Escritura: " + _diagnostico + " ", Colors.Green);

// Segunda trama de la configuración básica
_trama = new byte[69];
_trama[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_trama[1] = (byte) Common.Asc(BA.ObjectToChar("3"));
_trama[2] = (byte) Common.Asc(BA.ObjectToChar("6"));
_trama[3] = (byte) Common.Asc(BA.ObjectToChar("0"));
_trama[4] = (byte) 69;
_trama[5] = mostCurrent._main._comando_escritura;
_trama[6] = mostCurrent._main._subcomando_escritura_configuracion_basica;
_trama[7] = 0;
_trama[8] = 0;
_trama[9] = -105;
_trama[10] = (byte) 56;
_trama[11] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkgpsactivarsincro.getChecked(), 1, 0));
_trama[12] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkgpsactivarmonitoreo.getChecked(), 1, 0));
// Sent in tenths: an offset of 1.5 becomes 15.
_trama[13] = (byte) (int) (Double.parseDouble(_infopage._nudgpsoffsetsincronismo.getText()) * 10.0);
// Characters 5 to 7 of the selected zone text give the hour offset, stored plus 12, so -3 becomes
// 9. Characters 9 and 10 give the minutes; a shorter item throws and fails the group.
_trama[14] = (byte) (mostCurrent._modprincipal._toint(_ba, _infopage._cmbgpszonashorarias._getselecteditem().substring(5, 8)) + 12);
_trama[15] = (byte) mostCurrent._modprincipal._toint(_ba, _infopage._cmbgpszonashorarias._getselecteditem().substring(9, 11));
_trama[16] = (byte) _infopage._cmbgpshorarioveranomesini._cmbbox.getSelectedIndex();
_trama[17] = (byte) _infopage._cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex();
// Maximum radius as high and low bytes, e.g. 600 gives 2 and 88.
_trama[18] = (byte) (int) (Double.parseDouble(_infopage._nudgpsradioborneomaximo.getText()) / 256.0);
_trama[19] = (byte) (int) (Double.parseDouble(_infopage._nudgpsradioborneomaximo.getText()) % 256.0);
byte[] _latitudbytes = new byte[]{0, 0, 0, 0, 0};
byte[] _longitudbytes = new byte[]{0, 0, 0, 0, 0};
// Each coordinate is encoded to five bytes: latitude fills bytes 20 to 24, longitude 25 to 29.
// Bytes 30 to 38 stay zero.
_latitudbytes = mostCurrent._modprincipal._encodecoordinate(_ba, _infopage._mskgpslatteoricagrados.getText(), _infopage._mskgpslatteoricaminutos.getText(), _infopage._cmblatitudteorica._cmbbox.getSelectedItem());
_longitudbytes = mostCurrent._modprincipal._encodecoordinate(_ba, _infopage._mskgpslonteoricagrados.getText(), _infopage._mskgpslonteoricaminutos.getText(), _infopage._cmblongitudteorica._cmbbox.getSelectedItem());
for (int _i = 0; _i <= 4; _i++) {
_trama[20 + _i] = _latitudbytes[_i];
}
for (int _i = 0; _i <= 4; _i++) {
_trama[25 + _i] = _longitudbytes[_i];
}
_trama[39] = (byte) (int) Double.parseDouble(_infopage._nudritmoalcancemillas.getText());
// The candela value is converted to four bytes and stored at 40 to 43 in the order the helper
// returns them.
byte[] _bacandelas = mostCurrent._modprincipal._inttobytes(_ba, (int) Double.parseDouble(_infopage._nudritmoalcancecandelas.getText()));
for (int _i = 0; _i <= 3; _i++) {
_trama[40 + _i] = _bacandelas[_i];
}
_trama[44] = (byte) (int) (Double.parseDouble(_infopage._nudritmoseleccionado.getText()) / 256.0);
_trama[45] = (byte) (int) (Double.parseDouble(_infopage._nudritmoseleccionado.getText()) % 256.0);
// Peak hours are sent in tenths, so 2.5 hours becomes 25.
_trama[46] = (byte) (int) (Double.parseDouble(_infopage._nudritmohoraspico.getText()) * 10.0);
_trama[47] = (byte) (int) Double.parseDouble(_infopage._nudritmoslatitud.getText());
_trama[48] = 0;
_trama[49] = (byte) _infopage._cmblatitud._cmbbox.getSelectedIndex();
// Bytes 50 to 57 are left at zero. Two four-byte floats follow at 59 to 62 and 63 to 66, leaving
// 67 and 68 as the last two bytes.
_trama[58] = (byte) _infopage._cmbpowertipopowerbank._cmbbox.getSelectedIndex();
byte[] _bapotencia = mostCurrent._modprincipal._floattobytes(_ba, mostCurrent._modprincipal._tofloat(_ba, _infopage._lblpowerpotenciapowerbank.getText()));
for (int _i = 0; _i <= 3; _i++) {
_trama[59 + _i] = _bapotencia[_i];
}
_bapotencia = mostCurrent._modprincipal._floattobytes(_ba, mostCurrent._modprincipal._tofloat(_ba, _infopage._nudpowermaxconsumoleds.getText()));
for (int _i = 0; _i <= 3; _i++) {
_trama[63 + _i] = _bapotencia[_i];
}
mostCurrent._modprincipal._crc16(_ba, _trama, _trama.length - 3, true);
_resultado.Add(_trama);
_diagnostico = "";
for (int _i = 0; _i <= _trama.length - 1; _i++) {
_diagnostico = _diagnostico + " " + BA.NumberToString(Bit.And(_trama[_i], 255));
}
Common.LogImpl("415139035", "Escritura: " + _diagnostico + " ", Colors.Green);

// Tercera trama de la configuración básica
_trama = new byte[61];
_trama[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_trama[1] = (byte) Common.Asc(BA.ObjectToChar("3"));
_trama[2] = (byte) Common.Asc(BA.ObjectToChar("6"));
_trama[3] = (byte) Common.Asc(BA.ObjectToChar("0"));
_trama[4] = (byte) 61;
_trama[5] = mostCurrent._main._comando_escritura;
_trama[6] = mostCurrent._main._subcomando_escritura_configuracion_basica;
_trama[7] = 0;
_trama[8] = 0;
_trama[9] = -49;
_trama[10] = (byte) 48;
_bapotencia = mostCurrent._modprincipal._floattobytes(_ba, mostCurrent._modprincipal._tofloat(_ba, _infopage._nudpowerminconsumoleds.getText()));
for (int _i = 0; _i <= 3; _i++) {
_trama[11 + _i] = _bapotencia[_i];
}
_bapotencia = mostCurrent._modprincipal._floattobytes(_ba, mostCurrent._modprincipal._tofloat(_ba, _infopage._nudpoweralarmatemperatura.getText()));
for (int _i = 0; _i <= 3; _i++) {
_trama[15 + _i] = _bapotencia[_i];
}
_trama[19] = (byte) (int) Double.parseDouble(_infopage._nudpoweraltemp_atenuacion.getText());
_trama[20] = (byte) (int) Double.parseDouble(_infopage._nudpoweralbat_atenuacion.getText());
_trama[21] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkpoweralbat_bt.getChecked(), 1, 0));
_trama[22] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkpoweralbat_gps.getChecked(), 1, 0));
_trama[23] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkpoweralbat_display.getChecked(), 1, 0));
_trama[24] = (byte) (int) BA.ObjectToNumber(mostCurrent._modprincipal._iif(_ba, _infopage._chkpoweralbat_comunicaciones.getChecked(), 1, 0));
// The name fills bytes 34 to 48: longer names are cut to 15 bytes, shorter ones are zero-padded.
_posicion = 33;
byte[] _banombre = _ci.StringToBytes(_infopage._txtinfonombre.getText(), "ASCII");
for (int _i = 0; _i <= 14; _i++) {
_posicion++;
if (_i < _banombre.length) {
_trama[_posicion] = _banombre[_i];
} else {
_trama[_posicion] = 0;
}
}
_trama[_posicion + 9 + 1] = 0;
mostCurrent._modprincipal._crc16(_ba, _trama, _trama.length - 3, true);
_resultado.Add(_trama);
_diagnostico = "";
for (int _i = 0; _i <= _trama.length - 1; _i++) {
_diagnostico = _diagnostico + " " + BA.NumberToString(Bit.And(_trama[_i], 255));
}
Common.LogImpl("415139119", "Escritura: " + _diagnostico + " ", Colors.Green);
// On success the list holds five frames: who request, status read and the three configuration
// frames.
return _resultado;
}
if (_instruccion == mostCurrent._main._subcomando_escritura_ritmos) {
return _montargrupotramas_escrituradispositivo_ritmospersonales(_ba);
}
if (_instruccion == mostCurrent._main._subcomando_escritura_ritmos_personales) {
return _montargrupotramas_escrituradispositivo_ritmospersonales(_ba);
}
if (_instruccion == mostCurrent._main._subcomando_escritura_version_tabla_ritmos) {
return _resultado;
}
}
_resultado = null;
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("415139136", BA.ObjectToString(Common.LastException(_ba)), 0);
_resultado = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
}
return _resultado;
}
/**
 * Builds one write frame for each personal rhythm slot 1 to 6 from the rows of the info page's
 * rhythm table. A row with an empty name, zero period, duty of 0 or above 100, or any light or
 * dark time above 20 is not sent. Its slot number is added to the page's _statustext instead, e.g.
 * "2 5 ". Payload layout: bytes 0 and 1 slot number, 2 to 17 name, 18 and 19 period, 20 duty, 21
 * and 22 flash time, 23 value count, then the time pairs from 24.
 */
public static List _montargrupotramas_escrituradispositivo_ritmospersonales(BA _ba) throws Exception {
List _resultado = null;
b4xinfopage _infopage = null;
Map _r = null;
int _direccion = 0;
byte[] _trama = null;
int _posicion = 0;
boolean _escribir = false;
String _nombre = "";
float _tiempoluz = 0f;
float _tiempooscuridad = 0f;
try {
_resultado = new List();
_resultado.Initialize();
_infopage = new b4xinfopage();
_infopage = (b4xinfopage) mostCurrent._b4xpages._getpage(_ba, mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_360 ? "IDP_Info" : "IDP_Info_MF05");
// Cleared first so the text lists only the slots rejected in this call.
_infopage._statustext = "";
for (int _i_ritmo = 1; _i_ritmo <= 6; _i_ritmo++) {
_trama = new byte[_cte_ritmos_len];
_r = new Map();
_r = _infopage._b4xtritmos._getrow(_i_ritmo);
// Slot address from the base, e.g. slot 2 is at 0x180 + 72 = 456.
_direccion = _direccion_eeprom_ritmos + (_i_ritmo - 1) * _cte_ritmos_len;
_trama[0] = (byte) (int) (_i_ritmo / 256.0);
_trama[1] = (byte) (_i_ritmo % 256);
_nombre = BA.ObjectToString(_r.Get(_infopage._col_nombre));
_escribir = !_nombre.equals("");
// Keeps at most 15 characters, and the copy below at most 15 of their UTF-8 bytes, so the 16-byte
// name field at bytes 2 to 17 always ends in at least one zero.
_nombre = _nombre.substring(0, (int) Common.Min(_nombre.length(), _longitud_max_nombre_destello - 1));
byte[] _banombre = _nombre.getBytes("UTF-8");
if (!_nombre.equals("")) {
// Writes 16 bytes at indexes 2 to 17; the limit on i keeps byte 17 zero even when the name fills
// 15 bytes.
_posicion = 1;
for (int _i = 0; _i <= _longitud_max_nombre_destello - 1; _i++) {
_posicion++;
if (_i < _banombre.length && _i < _longitud_max_nombre_destello - 1) {
_trama[_posicion] = _banombre[_i];
} else {
_trama[_posicion] = 0;
}
}
} else {
// An empty name skips the field, leaving it zero, and still leaves _posicion at 17 so the
// following fields land at the same offsets.
_posicion = _longitud_max_nombre_destello + 1;
}
if (0.0 == BA.ObjectToNumber(_r.Get(_infopage._col_periodo))) {
_escribir = false;
}
_posicion++;
// Times are sent in twentieths of a second as two bytes: a 15 s period becomes 300, i.e. 1 and 44.
_trama[_posicion] = (byte) (int) (Common.Round(BA.ObjectToNumber(_r.Get(_infopage._col_periodo)) * 20.0) / 256.0);
_trama[_posicion + 1] = (byte) (int) (Common.Round(BA.ObjectToNumber(_r.Get(_infopage._col_periodo)) * 20.0) % 256L);
// Only the low 8 bits of the duty are stored; the check below marks out-of-range values so such
// rows are not sent.
_trama[_posicion + 2] = (byte) (int) BA.ObjectToNumber(_r.Get(_infopage._col_duty));
if (100.0 < BA.ObjectToNumber(_r.Get(_infopage._col_duty)) || 0.0 == BA.ObjectToNumber(_r.Get(_infopage._col_duty))) {
_escribir = false;
}
// A flash time above 1000 is sent as two 0xFF bytes instead of a scaled value.
if (BA.ObjectToNumber(_r.Get(_infopage._col_tdest)) > 1000.0) {
_trama[_posicion + 3] = -1;
_trama[_posicion + 4] = -1;
} else {
_trama[_posicion + 3] = (byte) (int) (Common.Round(BA.ObjectToNumber(_r.Get(_infopage._col_tdest)) * 20.0) / 256.0);
_trama[_posicion + 4] = (byte) (int) (Common.Round(BA.ObjectToNumber(_r.Get(_infopage._col_tdest)) * 20.0) % 256L);
}
// Posición donde se guarda el número de valores de destello escritos
int _posicioncontador = _posicion + 5;
int _contadorvalores = 0;
int _posicionvalor = _posicioncontador;
// Columns 6 to 29 are read by position in the row map as 12 light and dark pairs, so the map's
// column order must match. At 4 bytes per pair they fill bytes 24 to 71, exactly the 72-byte
// record.
for (int _columna = 6; _columna <= 29; _columna += 2) {
// A non-numeric light cell skips the pair without writing or counting it.
if (Common.IsNumber(BA.ObjectToString(_r.GetValueAt(_columna)))) {
_tiempoluz = (float) BA.ObjectToNumber(_r.GetValueAt(_columna));
if (_tiempoluz > 20.0F) {
_escribir = false;
break;
}
if (Common.IsNumber(BA.ObjectToString(_r.GetValueAt(_columna + 1)))) {
_tiempooscuridad = (float) BA.ObjectToNumber(_r.GetValueAt(_columna + 1));
if (_tiempooscuridad > 20.0F) {
_escribir = false;
break;
}
// Two zero times end the list early; a non-numeric dark cell is taken as 0 and the pair is still
// written.
if (_tiempoluz == 0.0F && _tiempooscuridad == 0.0F) {
break;
}
} else {
_tiempooscuridad = 0.0F;
}
_posicionvalor++;
// E.g. light 0.5 s and dark 1.5 s give 10 and 30, written as 0, 10, 0, 30.
_trama[_posicionvalor] = (byte) (int) (Common.Round(20.0F * _tiempoluz) / 256.0);
_posicionvalor++;
_trama[_posicionvalor] = (byte) (int) (Common.Round(_tiempoluz * 20.0F) % 256L);
_posicionvalor++;
_trama[_posicionvalor] = (byte) (int) (Common.Round(20.0F * _tiempooscuridad) / 256.0);
_posicionvalor++;
_trama[_posicionvalor] = (byte) (int) (Common.Round(_tiempooscuridad * 20.0F) % 256L);
// The count rises by two per pair because it counts single times, not pairs.
_contadorvalores += 2;
}
}
// Written even when a limit check broke out of the loop, but such a row is then not sent.
_trama[_posicioncontador] = (byte) _contadorvalores;
if (_escribir) {
_resultado.Add(_montartrama_escrituradispositivo_general(_ba, mostCurrent._main._comando_escritura, mostCurrent._main._subcomando_escritura_ritmos_personales, _trama, _direccion));
} else {
_infopage._statustext = _infopage._statustext + BA.NumberToString(_i_ritmo) + " ";
}
}
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("415466649", BA.ObjectToString(Common.LastException(_ba)), 0);
// On any exception a localized message box is shown and a list wrapping null is returned; frames
// built before the failure are lost.
CharSequence _mensaje = BA.ObjectToCharSequence(mostCurrent._starter._localizatorhelper._localize("Error recopilando datos de ritmos."));
Common.MsgboxAsync(_mensaje, BA.ObjectToCharSequence(mostCurrent._starter._localizatorhelper._localize("Error")), _ba.processBA != null ? _ba.processBA : _ba);
_resultado = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
}
return _resultado;
}
public static List _montargrupotramas_lecturadispositivo(BA _ba, byte _instruccion) throws Exception {
List _resultado = null;
int _direccion = 0;
try {
_resultado = new List();
_resultado.Initialize();
_resultado.Add(mostCurrent._modprincipal._buildwhorequest(_ba));
// The status read differs by device: part 1 for the 360 and the plain status subcommand for MF05
// and MF08. Any other state adds none.
if (mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_360) {
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_estado_parte_1, 0, 0));
} else if (mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_mf05 || mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_mf08) {
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_estado, 0, 0));
}
if (_instruccion == mostCurrent._main._subcomando_lectura_configuracion) {
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_estado_parte_2, 0, 0));
// Configuration is read as blocks of up to 128 bytes at fixed addresses, then the serial number,
// counter and cyclic alarm areas.
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, 0, 128));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, 113, 128));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, 221, 25));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, _direccion_eeprom_ns_destellador, 30));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, _direccion_memoria_permanente_ns_destellador, 5));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, mostCurrent._main._direccion_memoria_cont_incidencias, mostCurrent._main._cte_longitud_contadores));
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, mostCurrent._main._direccion_memoria_alarmas_ciclicas_contador, 3));
} else if (_instruccion == mostCurrent._main._subcomando_lectura_ritmos) {
// Slots 7 to 256 give 250 read frames, each for one full record, after the who and status frames.
for (int _i = 7; _i <= 256; _i++) {
_direccion = mostCurrent._main._posicion_memoria_ritmos + (_i - 1) * mostCurrent._main._cte_ritmos_len;
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_ritmos, _direccion, mostCurrent._main._cte_ritmos_len));
}
} else if (_instruccion == mostCurrent._main._subcomando_lectura_ritmos_personales) {
// Personal rhythm reads drop the who and status frames, leaving only the six slot reads.
_resultado.Clear();
for (int _i = 1; _i <= 6; _i++) {
_direccion = mostCurrent._main._posicion_memoria_ritmos + (_i - 1) * mostCurrent._main._cte_ritmos_len;
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_ritmos_personales, _direccion, mostCurrent._main._cte_ritmos_len));
}
} else if (_instruccion == mostCurrent._main._subcomando_lectura_version_tabla_ritmos) {
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_version_tabla_ritmos, mostCurrent._main._posicion_memoria_ritmos_version, mostCurrent._main._cte_ritmos_len));
} else {
// Any other instruction is sent as a read subcommand with address and length 0.
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, _instruccion, 0, 0));
}
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("415204452", BA.ObjectToString(Common.LastException(_ba)), 0);
_resultado = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
}
return _resultado;
}
public static List _montargrupotramas_lecturadispositivo_periferico(BA _ba, int _puerto0telemando, int _puerto3telemando) throws Exception {
List _resultado = null;
try {
_resultado = new List();
_resultado.Initialize();
// Only the port-0 code chooses a read: 3 bytes at the AIS message address, or 1 byte for Iridium.
// Any other code returns a list wrapping null.
if (_puerto0telemando == _cte_telemando_ais) {
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, mostCurrent._main._posicion_memoria_ais_enable_msg21, 3));
} else if (_puerto0telemando == _cte_telemando_iridium) {
_resultado.Add(_montartrama_solicitudgeneral(_ba, mostCurrent._main._comando_lectura, mostCurrent._main._subcomando_lectura_configuracion, mostCurrent._main._direccion_memoria_iridium_monitoreo_telemando, 1));
} else {
if (_puerto3telemando == _cte_telemando_ais) {
}
_resultado = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
}
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("415269915", BA.ObjectToString(Common.LastException(_ba)), 0);
_resultado = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
}
return _resultado;
}
/**
 * Wraps a payload in a device frame: 11 header bytes, the payload from index 11, then two trailing
 * bytes, so length = 13 + payload length. _datos is the payload; null gives a 13-byte frame
 * with payload length 0.
 */
public static byte[] _montartrama_escrituradispositivo_general(BA _ba, int _comando, int _subcomando, byte[] _datos, int _direccion) throws Exception {
byte[] _resultado = null;
try {
int _longitud;
if (_datos != null) {
_longitud = 13 + _datos.length;
} else {
_longitud = 13;
}
_resultado = new byte[_longitud];
// The 360 gets "@360". Every other state gets "@MF7", with the last character changed to "8" for
// MF08.
if (mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_360) {
_resultado[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_resultado[1] = (byte) Common.Asc(BA.ObjectToChar("3"));
_resultado[2] = (byte) Common.Asc(BA.ObjectToChar("6"));
_resultado[3] = (byte) Common.Asc(BA.ObjectToChar("0"));
} else {
_resultado[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_resultado[1] = (byte) Common.Asc(BA.ObjectToChar("M"));
_resultado[2] = (byte) Common.Asc(BA.ObjectToChar("F"));
_resultado[3] = (byte) Common.Asc(BA.ObjectToChar("7"));
if (mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_mf08) {
_resultado[3] = (byte) Common.Asc(BA.ObjectToChar("8"));
}
}
// The total length is stored in one byte, so a frame longer than 127 bytes appears as a negative
// value.
_resultado[4] = (byte) _longitud;
_resultado[5] = (byte) _comando;
_resultado[6] = (byte) _subcomando;
byte[] _bytesdireccion = mostCurrent._modprincipal._inttobytes(_ba, _direccion);
// Only the three lowest-indexed helper bytes are used, in reverse order, so addresses must fit in
// 24 bits.
_resultado[7] = _bytesdireccion[2];
_resultado[8] = _bytesdireccion[1];
_resultado[9] = _bytesdireccion[0];
// Subtracting the 13 framing bytes leaves the payload length, e.g. 85 - 13 = 72 for a rhythm
// record.
_longitud -= 13;
_resultado[10] = (byte) _longitud;
if (_datos != null) {
for (int _i = 0; _i <= _datos.length - 1; _i++) {
_resultado[11 + _i] = _datos[_i];
}
}
mostCurrent._modprincipal._crc16(_ba, _resultado, _resultado.length - 3, true);
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("415401017", BA.ObjectToString(Common.LastException(_ba)), 0);
CharSequence _mensaje = BA.ObjectToCharSequence(mostCurrent._starter._localizatorhelper._localize("Error recopilando datos de la versi\u00f3n de la tabla de ritmos."));
Common.MsgboxAsync(_mensaje, BA.ObjectToCharSequence(mostCurrent._starter._localizatorhelper._localize("Error")), _ba.processBA != null ? _ba.processBA : _ba);
// On failure the caller gets null, not a frame, after the message box.
_resultado = (byte[]) Common.Null;
}
return _resultado;
}
public static byte[] _montartrama_solicitudgeneral(BA _ba, byte _comando, int _subcomando, int _direccion, int _longitud) throws Exception {
byte[] _resultado = null;
try {
// Requests carry no payload: always 13 bytes, with byte 10 holding how many bytes to read rather
// than a payload length.
_resultado = new byte[13];
if (mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_360) {
_resultado[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_resultado[1] = (byte) Common.Asc(BA.ObjectToChar("3"));
_resultado[2] = (byte) Common.Asc(BA.ObjectToChar("6"));
_resultado[3] = (byte) Common.Asc(BA.ObjectToChar("0"));
} else {
_resultado[0] = (byte) Common.Asc(BA.ObjectToChar("@"));
_resultado[1] = (byte) Common.Asc(BA.ObjectToChar("M"));
_resultado[2] = (byte) Common.Asc(BA.ObjectToChar("F"));
_resultado[3] = (byte) Common.Asc(BA.ObjectToChar("7"));
if (mostCurrent._main._connectionstate == mostCurrent._main._dispositivo_mf08) {
_resultado[3] = (byte) Common.Asc(BA.ObjectToChar("8"));
}
}
_resultado[4] = 13;
_resultado[5] = _comando;
_resultado[6] = (byte) _subcomando;
byte[] _bytesdireccion = mostCurrent._modprincipal._inttobytes(_ba, _direccion);
_resultado[7] = _bytesdireccion[2];
_resultado[8] = _bytesdireccion[1];
_resultado[9] = _bytesdireccion[0];
// Lengths up to 255 fit; 128 is stored as the byte -128 and reads back as 128 unsigned.
_resultado[10] = (byte) _longitud;
mostCurrent._modprincipal._crc16(_ba, _resultado, _resultado.length - 3, true);
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("415335464", BA.ObjectToString(Common.LastException(_ba)), 0);
_resultado = (byte[]) Common.Null;
}
return _resultado;
}
/**
 * Sets the constants and resets the shared state. Until it runs, _cte_ritmos_len is 0, so the
 * personal rhythm builder's first write into its zero-length array would throw.
 */
public static String _process_globals() throws Exception {
_cte_telemando_ninguno = (byte) (0);
_cte_telemando_ais = (byte) (1);
_cte_telemando_gsm = (byte) (2);
_cte_telemando_iridium = (byte) (3);
_cte_telemando_radio = (byte) (4);
_cte_telemando_consola = (byte) (5);
_cte_ritmos_len = (int) (72);
_direccion_eeprom_ritmos = (int) (0x180);
_longitud_max_nombre_destello = (int) (16);
_longitud_max_part_number = (int) (20);
_direccion_eeprom_ns_destellador = (int) (0xff);
_direccion_memoria_permanente_ns_destellador = (int) (0xffe6);
_initialized = false;
_statusmessage = "";
_pendingcount = 0;
_texto_ritmos = "";
_ritmo_actual = 0;
return "";
}
}
