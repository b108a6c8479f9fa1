/*
 * Starts the app and holds its process-wide state. onCreate runs the globals of main and the
 * modules, and creates the jdb helper and file provider, only once per Application instance. Every
 * onCreate then hands control to B4XPages, and back presses go there too. Permission and activity
 * results are forwarded to the library handlers. The static fields are read as constants by other
 * modules: device types, colours, Bluetooth LE identifiers, protocol command bytes, memory
 * addresses and table positions.
 */
package Belvalia.B360;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** The launcher Activity and the app's process globals (B4A's Main module). */
public class main extends android.app.Activity {
/**
 * Set in onCreate and cleared in onDestroy only if it still points to the instance being
 * destroyed, so an older Activity can't clear a newer one's reference.
 */
public static main mostCurrent;
public static BA processBA;
/**
 * Compared with getApplication() in onCreate to tell a new process from a re-created Activity.
 */
static android.app.Application processApp;
public static Common __c = null;
// Types
public static class _dbcommand { public boolean IsInitialized; public String Name; public Object[] Parameters;
  public void Initialize() { IsInitialized = true; Name = ""; Parameters = new Object[0]; } }
public static class _dbresult { public boolean IsInitialized; public Object Tag; public anywheresoftware.b4a.objects.collections.Map Columns;
  public anywheresoftware.b4a.objects.collections.List Rows;
  public void Initialize() { IsInitialized = true; Tag = null; Columns = new anywheresoftware.b4a.objects.collections.Map(); Rows = new anywheresoftware.b4a.objects.collections.List(); } }
// Application
public static String _appversion = "";
public static String _version_apk = "";
public static String _vversionsoftware = "";
public static String _version_firmware = "";
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public static jdb _jdbhelper = null;
public static fileprovider _filefileprovider = null;
public static boolean _homeclickactive = false;
public static boolean _sendingflag = false;
public static boolean _debugmode = false;
public static boolean _modo_pro = false;
public static boolean _maintenancemode = false;
public static boolean _preparandocerrar = false;
public static boolean _inforeadcompleted = false;
public static boolean _loginrealizado = false;
public static String _nombreusuario = "";
public static int _readcounter = 0;
public static int _readsubcounter = 0;
public static int _ble_pin = 0;
// Report identifiers (set at login, read by the report sync)
public static String _codigoap = "";
public static String _idap = "";
public static String _idusuario = "";
// Connected device type
public static int _connectionstate = 0;
public static int _dispositivo_360 = 0;
public static int _dispositivo_mf05 = 0;
public static int _dispositivo_mf08 = 0;
// Counters read from the beacon
public static int _alarmas_ciclicas_contador = 0;
public static int _alarmas_ciclicas_total = 0;
public static anywheresoftware.b4a.objects.collections.List _lista_contadores = null;
public static anywheresoftware.b4a.objects.collections.List _lista_contadores_alarmas = null;
public static anywheresoftware.b4a.objects.collections.List _itemlista = null;
public static anywheresoftware.b4a.objects.collections.List _itemlistb = null;
// Colours
public static int _color_azul = 0;
public static int _color_rojo = 0;
public static int _color_naranja = 0;
public static int _color_fondopantalla = 0;
public static int _color_destellador_blanco = 0;
public static int _color_destellador_azul = 0;
public static int _color_destellador_verde = 0;
public static int _color_destellador_rojo = 0;
public static int _color_destellador_ambar = 0;
// Bluetooth LE services and characteristics
public static String _serv_hmsoft = "";
public static String _serv_generic = "";
public static String _serv_atributogenerico = "";
public static String _car_rw = "";
public static String _car_nombre = "";
// Protocol constants
public static byte _comando_lectura = 0;
public static byte _comando_escritura = 0;
public static byte _comando_telemando = 0;
public static byte _subcomando_lectura_configuracion = 0;
public static byte _subcomando_lectura_estado = 0;
public static byte _subcomando_lectura_estado_parte_1 = 0;
public static byte _subcomando_lectura_estado_parte_2 = 0;
public static byte _subcomando_lectura_estado_extras = 0;
public static byte _subcomando_lectura_param_test = 0;
public static byte _subcomando_lectura_posicion_gps = 0;
public static byte _subcomando_lectura_ritmos = 0;
public static byte _subcomando_lectura_ritmos_personales = 0;
public static byte _subcomando_lectura_version_tabla_ritmos = 0;
public static byte _subcomando_lectura_alarmas = 0;
public static byte _subcomando_lectura_contadores_y_alarmas = 0;
public static byte _subcomando_lectura_test_smartbank = 0;
public static byte _subcomando_escritura_configuracion_basica = 0;
public static byte _subcomando_escritura_conf_basica_no_final = 0;
public static byte _subcomando_escritura_configuracion_pro = 0;
public static byte _subcomando_escritura_ritmos = 0;
public static byte _subcomando_escritura_ritmos_personales = 0;
public static byte _subcomando_escritura_version_tabla_ritmos = 0;
public static byte _subcomando_telemando_forzar_dia = 0;
public static byte _subcomando_telemando_forzar_noche = 0;
public static byte _subcomando_telemando_fotocelula = 0;
public static byte _subcomando_telemando_test_luminoso = 0;
public static byte _subcomando_telemando_emergencia = 0;
public static byte _subcomando_telemando_emparejar_smartbank = 0;
public static byte _subcomando_telemando_auto_posicion = 0;
public static byte _subcomando_telemando_reset = 0;
public static byte _subcomando_telemando_grabar_fecha_mantenimiento = 0;
public static byte _estado_fotocelula_dia = 0;
public static byte _estado_fotocelula_noche = 0;
public static byte _estado_fotocelula_forzada_dia_ir = 0;
public static byte _estado_fotocelula_forzada_noche_ir = 0;
public static byte _estado_fotocelula_forzada_dia_telemando = 0;
public static byte _estado_fotocelula_forzada_noche_telemando = 0;
public static byte _estado_fotocelula_forzada_test_lum_telemando = 0;
public static int _tipo_mensaje_respuesta = 0;
public static int _cte_posini_datos_tramas = 0;
public static int _max_retardo_comunicaciones = 0;
public static int _cte_longitud_contadores = 0;
public static int _cte_ritmos_len = 0;
public static int _tam_panel_sin_panel = 0;
public static int _posicion_memoria_ritmos = 0;
public static int _posicion_memoria_ritmos_version = 0;
public static int _posicion_memoria_ais_enable_msg21 = 0;
public static int _direccion_memoria_cont_incidencias = 0;
public static int _direccion_memoria_alarmas_ciclicas_contador = 0;
public static int _direccion_memoria_iridium_monitoreo_telemando = 0;
public static int _direccion_eeprom_fotocelula_modo_funcionamiento = 0;
public static String _cte_firmware_minimo_valido_b360 = "";
public static String _cte_firmware_minimo_valido_mf07 = "";
public static String _cte_firmware_minimo_valido_mf08 = "";
public static int _cte_consumo_dia = 0;
public static int _cte_consumo_noche = 0;
public static int _cte_consumo_sync = 0;
public static int _cte_consumo_loc = 0;
public static int _cte_consumo_impacto = 0;
public static int _cte_consumo_bt = 0;
public static int _cte_consumo_bt_sb = 0;
public static int _cte_consumo_ais_t1 = 0;
public static int _cte_consumo_ais_t3_fat = 0;
public static int _cte_consumo_ais_t3_rat = 0;
public static int _cte_consumo_iridium = 0;
public static int _cte_consumo_iridium_moni = 0;
public static int _cte_consumo_gsm = 0;
public static int _cte_consumo_radio = 0;

public static String  _process_globals() throws Exception{
_appversion = "1.0";
_version_apk = _appversion;
_vversionsoftware = _appversion;
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_maintenancemode = Common.True;
_lista_contadores = new anywheresoftware.b4a.objects.collections.List();
_lista_contadores.Initialize();
_lista_contadores_alarmas = new anywheresoftware.b4a.objects.collections.List();
_lista_contadores_alarmas.Initialize();
_itemlista = new anywheresoftware.b4a.objects.collections.List();
_itemlistb = new anywheresoftware.b4a.objects.collections.List();
// The device types are 1, 2 and 3, so the starting connection state of 0 means no known device.
_dispositivo_360 = (int) (1);
_dispositivo_mf05 = (int) (2);
_dispositivo_mf08 = (int) (3);
_color_azul = Common.Colors.ARGB((int) (255),(int) (0),(int) (84),(int) (147));
_color_rojo = Common.Colors.Red;
_color_naranja = Common.Colors.ARGB((int) (255),(int) (255),(int) (140),(int) (0));
_color_fondopantalla = Common.Colors.White;
// Flasher colours are the positions of the colour combo on the info page (Blanco, Verde, Rojo, Ámbar, Azul).
_color_destellador_blanco = (int) (0);
_color_destellador_verde = (int) (1);
_color_destellador_rojo = (int) (2);
_color_destellador_ambar = (int) (3);
_color_destellador_azul = (int) (4);
_serv_hmsoft = "0000ffe0-0000-1000-8000-00805f9b34fb";
_car_rw = "0000ffe1-0000-1000-8000-00805f9b34fb";
_serv_generic = "00001800-0000-1000-8000-00805f9b34fb";
_serv_atributogenerico = "00001801-0000-1000-8000-00805f9b34fb";
_car_nombre = "00002a00-0000-1000-8000-00805f9b34fb";
// Beacon protocol (modlecturaparametros builds the frames, b4xinfopage checks and parses the replies):
// frame = 4-byte header, [4] length, [5] command, [6] subcommand, [7..9] address, [10] count or type,
// data from _cte_posini_datos_tramas, CRC-16 last.
_comando_lectura = (byte) (1);
_comando_escritura = (byte) (2);
_comando_telemando = (byte) (3);
// Subcommand numbers restart for each command, so byte [6] only has meaning with byte [5]. For
// example, 1 is configuration read under command 1, basic configuration write under command 2 and
// forced day under command 3.
_subcomando_lectura_configuracion = (byte) (1);
_subcomando_lectura_estado = (byte) (2);
_subcomando_lectura_estado_parte_1 = (byte) (3);
_subcomando_lectura_estado_parte_2 = (byte) (4);
_subcomando_lectura_estado_extras = (byte) (5);
_subcomando_lectura_alarmas = (byte) (6);
_subcomando_lectura_posicion_gps = (byte) (7);
_subcomando_lectura_param_test = (byte) (8);
_subcomando_lectura_ritmos_personales = (byte) (9);
_subcomando_lectura_ritmos = (byte) (10);
_subcomando_lectura_version_tabla_ritmos = (byte) (11);
_subcomando_lectura_contadores_y_alarmas = (byte) (12);
_subcomando_lectura_test_smartbank = (byte) (13);
_subcomando_escritura_configuracion_basica = (byte) (1);
_subcomando_escritura_conf_basica_no_final = (byte) (2);
_subcomando_escritura_configuracion_pro = (byte) (3);
_subcomando_escritura_ritmos = (byte) (4);
_subcomando_escritura_ritmos_personales = (byte) (5);
_subcomando_escritura_version_tabla_ritmos = (byte) (6);
_subcomando_telemando_forzar_dia = (byte) (1);
_subcomando_telemando_forzar_noche = (byte) (2);
_subcomando_telemando_fotocelula = (byte) (3);
_subcomando_telemando_test_luminoso = (byte) (4);
_subcomando_telemando_emergencia = (byte) (5);
_subcomando_telemando_emparejar_smartbank = (byte) (6);
_subcomando_telemando_auto_posicion = (byte) (7);
_subcomando_telemando_reset = (byte) (8);
_subcomando_telemando_grabar_fecha_mantenimiento = (byte) (9);
// Photocell states 0 to 6: natural day and night, then day or night forced by IR, then day, night
// or light test forced by telecontrol.
_estado_fotocelula_dia = (byte) (0);
_estado_fotocelula_noche = (byte) (1);
_estado_fotocelula_forzada_dia_ir = (byte) (2);
_estado_fotocelula_forzada_noche_ir = (byte) (3);
_estado_fotocelula_forzada_dia_telemando = (byte) (4);
_estado_fotocelula_forzada_noche_telemando = (byte) (5);
_estado_fotocelula_forzada_test_lum_telemando = (byte) (6);
// byte [10] of a reply; byte [10] of a request is the count asked for or the data length
_tipo_mensaje_respuesta = (int) (1);
// The header is 4 bytes, then [4] to [10] take 7 more, so data begins at index 4 + 7 = 11.
_cte_posini_datos_tramas = (int) (11);
// ms a reply may take (a WHO request waits 3500 ms)
_max_retardo_comunicaciones = (int) (2000);
// Memory: configuration 0-245 (basic block from 81), rhythm slots of 72 bytes from 0x180
// (6 personal, then stock rhythms 7 to 256), the rhythm table version after them, then the
// incident counters, the cyclic alarm counter, the AIS message-21 flags and the Iridium mode.
_direccion_eeprom_fotocelula_modo_funcionamiento = (int) (81);
_posicion_memoria_ritmos = (int) (0x180);
// Slot size in bytes; for example, 256 slots × 72 = 18,432 = 0x4800, and 0x180 + 0x4800 = 0x4980,
// the address of the table version on the next line.
_cte_ritmos_len = (int) (72);
_posicion_memoria_ritmos_version = (int) (0x4980);
_direccion_memoria_cont_incidencias = (int) (0x5000);
// The counters take 0x5000 to 0x5013, which is below the cyclic alarm counter at 0x5020.
_cte_longitud_contadores = (int) (20);
_direccion_memoria_alarmas_ciclicas_contador = (int) (0x5020);
_posicion_memoria_ais_enable_msg21 = (int) (0x5030);
_direccion_memoria_iridium_monitoreo_telemando = (int) (0x5040);
// Solar panel combo position of the model without a panel (S, S+, M, L, MBL).
_tam_panel_sin_panel = (int) (4);
// Minimum firmware versions kept as text, one each for B360, MF07 and MF08.
_cte_firmware_minimo_valido_b360 = "14.0";
_cte_firmware_minimo_valido_mf07 = "1.0";
_cte_firmware_minimo_valido_mf08 = "1.0";
// Positions in the info page's consumption table (mW).
_cte_consumo_dia = (int) (0);
_cte_consumo_noche = (int) (1);
_cte_consumo_sync = (int) (2);
_cte_consumo_loc = (int) (3);
_cte_consumo_bt = (int) (4);
_cte_consumo_bt_sb = (int) (5);
_cte_consumo_impacto = (int) (6);
_cte_consumo_ais_t1 = (int) (7);
_cte_consumo_ais_t3_fat = (int) (8);
_cte_consumo_ais_t3_rat = (int) (9);
_cte_consumo_iridium = (int) (10);
_cte_consumo_iridium_moni = (int) (11);
_cte_consumo_gsm = (int) (12);
_cte_consumo_radio = (int) (13);
return "";
}

@Override protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
BA.applicationContext = getApplicationContext();
BA.activity = this;
try {
// processApp is static, so it differs from the Application only in a new process. A re-created
// Activity in the same process skips the setup block.
boolean firstTime = processApp != getApplication();
if (firstTime) {
processApp = getApplication();
processBA = new BA(null, null, null, "Belvalia.B360.main");
// Main's globals run first, then those of the modules; the jdb helper is initialized with
// processBA only after all of them.
_process_globals();
starter._process_globals();
modprincipal._process_globals();
modlecturaparametros._process_globals();
comaputilities._process_globals();
_jdbhelper = new jdb();
_jdbhelper._initialize(processBA);
_filefileprovider = new fileprovider();
}
// firstTime is passed so B4XPages can tell a new start from a re-created Activity.
b4xpages._start(this, processBA, firstTime);
} catch (Exception e) { throw new RuntimeException(e); }
}

/**
 * Back presses are handed to B4XPages.
 */
@Override public void onBackPressed() { b4xpages._backpressed(); }

@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
// A permission counts as granted only when its grant entry exists and equals 0
// (PERMISSION_GRANTED). A shorter grantResults array, as in an interrupted request, reports false
// for the rest.
for (int i = 0; i < permissions.length; i++) anywheresoftware.b4a.objects.RuntimePermissions.onResult(permissions[i], i < grantResults.length && grantResults[i] == 0);
}

/**
 * Every result, whatever the request code, is passed on to BA unchanged.
 */
@Override protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) { BA.onActivityResult(requestCode, resultCode, data); }

/**
 * BA.activity is cleared under the same check as mostCurrent, so it doesn't keep a destroyed
 * Activity.
 */
@Override protected void onDestroy() { super.onDestroy(); if (mostCurrent == this) { mostCurrent = null; BA.activity = null; } }
}
