package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class for the beacon information screens. The BA.SubDelegator interface and the shared sub
 * map let its underscore-prefixed subs be called by name as well as directly.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Record of the equipment flags for the beacon. Each flag is a plain boolean with no link to
	 * the byte constants below.
	 */
	public static class _equipamiento{
		public boolean IsInitialized;
		public boolean Bluetooth;
		public boolean GPS;
		public boolean Irda;
		public boolean Ais;
		public boolean Gsm;
		public boolean Iridium;
		public boolean Radio;
		public boolean Consola;
		/**
		 * Marks the record as initialized and clears every equipment flag. Calling it again on a
		 * used record resets all flags to false.
		 */
		public void Initialize() {
			// A new record already has every flag false by Java default, but IsInitialized stays
			// false until this method runs. Code that checks IsInitialized can therefore tell a
			// fresh record from one that has been through Initialize.
			IsInitialized = true;
			Bluetooth = false;
			GPS = false;
			Irda = false;
			Ais = false;
			Gsm = false;
			Iridium = false;
			Radio = false;
			Consola = false;
		}
		@Override
		public String toString() {
			// Builds the text from the record's public fields through the BA helper, so adding a
			// field also changes this output.
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public Object _pageobject = null;
public b4xconexionbtpage _conexionbtpage = null;
public b4xdrawer _drawer = null;
public b4xtable._b4xtablecolumn _tablecolumn = null;
public boolean _ispageactive = false;
public int _selectedindex = 0;
public int[] _intvalues = null;
public float[] _floatvalues = null;
public int[] _auxintvalues = null;
public float[] _auxfloatvalues = null;
public double _latitud = 0.0;
public double _longitud = 0.0;
public double _latitudteorica = 0.0;
public double _longitudteorica = 0.0;
public boolean _datoscargados = false;
public boolean _firsttime = false;
public String _textoestado = "";
public boolean _conectado = false;
public float[] _valoresniveles = null;
public int _contador = 0;
public B4XViewWrapper _pnlgps = null;
public B4XViewWrapper _pnlinfo = null;
public B4XViewWrapper _pnlritmos = null;
public B4XViewWrapper _pnlfotocelula = null;
public B4XViewWrapper _pnlcomunicaciones = null;
public B4XViewWrapper _pnltelemandos = null;
public B4XViewWrapper _pnlpower = null;
public B4XViewWrapper _pnlconfigpro = null;
public customlistview _clvinfo = null;
public LabelWrapper _lblbar_auxtitulo = null;
public b4xdialog _dialog = null;
public b4xdialog _alertdialog = null;
public b4xdatetemplate _datetemplate = null;
public b4xinputtemplate _inputtemplate = null;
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
public b4ximageview _picimagenbaliza = null;
public B4XViewWrapper _lblinfomodelo = null;
public B4XViewWrapper _txtinfonsbaliza = null;
public B4XViewWrapper _txtinfopartnumber = null;
public B4XViewWrapper _lblinfonsdestelladorlote = null;
public B4XViewWrapper _txtimpacto = null;
public b4xcombobox _cmbfotomodofuncionamiento = null;
public B4XViewWrapper _nudfotoumbralnoche = null;
public B4XViewWrapper _nudfotoumbraldia = null;
public B4XViewWrapper _nudfotoretardofotocelula = null;
public b4xseekbar _sldniveles = null;
public B4XViewWrapper _chkfotorelojastronomico = null;
public B4XViewWrapper _chkfotohibernacion = null;
public B4XViewWrapper _dtpfotohibernacion_fechaini = null;
public B4XViewWrapper _dtpfotohibernacion_fechafin = null;
public B4XViewWrapper _nudfotooffsetseguridad = null;
public B4XViewWrapper _lblicocalendarioini = null;
public B4XViewWrapper _lblicocalendariofin = null;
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
public B4XViewWrapper _lblinfosmartbank = null;
public B4XViewWrapper _btnteleautoposicion = null;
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
public B4XViewWrapper _btnposicion = null;
public B4XViewWrapper _nudpowermaxconsumoleds = null;
public B4XViewWrapper _nudpowerminconsumoleds = null;
public B4XViewWrapper _nudpoweralbat_atenuacion = null;
public B4XViewWrapper _nudpoweralarmatemperatura = null;
public B4XViewWrapper _nudpoweraltemp_atenuacion = null;
public B4XViewWrapper _lblpoweralarmatemperatura = null;
public B4XViewWrapper _chkpoweralbat_atenuacion = null;
public B4XViewWrapper _chkpoweralbat_bt = null;
public B4XViewWrapper _chkpoweralbat_gps = null;
public B4XViewWrapper _chkpoweralbat_display = null;
public B4XViewWrapper _chkpoweralbat_comunicaciones = null;
public B4XViewWrapper _chkpoweraltemp_atenuacion = null;
public B4XViewWrapper _txtpowerbateriaah = null;
public B4XViewWrapper _txtpowerpwm = null;
public B4XViewWrapper _dialogcontainer = null;
public b4ximageview _imgequipopwr = null;
public b4ximageview _imgequipogps = null;
public b4ximageview _imgequipobt = null;
public b4ximageview _imgequipoir = null;
public b4ximageview _imgequipoais = null;
public b4ximageview _imgequipogsm = null;
public b4ximageview _imgequiposat = null;
public b4ximageview _imgequipouhf = null;
public b4ximageview _imgequipobus = null;
public B4XViewWrapper _lblpowertipopowerbank = null;
public B4XViewWrapper _lblpowermaxconsumoleds = null;
public B4XViewWrapper _lblpowerminconsumoleds = null;
public String _col_numero = "";
public String _col_nombre = "";
public String _col_periodo = "";
public String _col_duty = "";
public String _col_tdest = "";
public b4xtable _b4xtritmos = null;
public b4xtableselections _tableselections = null;
public B4XViewWrapper _nudritmoseleccionado = null;
public B4XViewWrapper _nudritmoalcancemillas = null;
public B4XViewWrapper _nudritmoalcancecandelas = null;
public B4XViewWrapper _nudritmohoraspico = null;
public B4XViewWrapper _nudritmoslatitud = null;
public b4xcombobox _cmblatitud = null;
public B4XViewWrapper _txtritmosversiontabla = null;
public B4XViewWrapper _lblritmohoraspico = null;
public B4XViewWrapper _lblritmoslatitud = null;
public B4XViewWrapper _lblritmoseleccionado = null;
public B4XViewWrapper _txttelemandoalarmas = null;
public B4XViewWrapper _txttestcorrienteacumuladaah = null;
public B4XViewWrapper _txttestcorrientepanelsolar = null;
public B4XViewWrapper _txttesttemperatura = null;
public B4XViewWrapper _txttesttensionbateria = null;
public B4XViewWrapper _txttestcorrienteleds = null;
public B4XViewWrapper _txttestminutoshibernacion = null;
public B4XViewWrapper _txtpwmaplicadoleds = null;
public B4XViewWrapper _btnleerestado = null;
public B4XViewWrapper _btnleerestadosmartbank = null;
public B4XViewWrapper _btntestluminoso = null;
public B4XViewWrapper _btnteleautoposicion2 = null;
public B4XViewWrapper _btntelemandodesactivaremergencia = null;
public B4XViewWrapper _btntelemandoactivaremergencia = null;
public B4XViewWrapper _btntelereset = null;
public B4XViewWrapper _btnfotocelula = null;
public B4XViewWrapper _btnforzarencendido = null;
public B4XViewWrapper _btnforzarapagado = null;
public B4XViewWrapper _panel2 = null;
public B4XViewWrapper _btnteleemparejamiento = null;
public B4XViewWrapper _txttestmodofotocelula = null;
public b4xcombobox _cmbconfprotipomodelo = null;
public b4xcombobox _cmbpowertipopowerbank = null;
public b4xcombobox _cmbconfpropanelessolares = null;
public b4xcombobox _cmbconfprocolor = null;
public b4xcombobox _cmbconfprohwled = null;
public b4xcombobox _cmbconfprodivergencia = null;
public B4XViewWrapper _lbliomaxima = null;
public B4XViewWrapper _nudprominutoswakeupgps = null;
public B4XViewWrapper _nudprominutossleepgps = null;
public B4XViewWrapper _nudprominsatelitessincrogps = null;
public B4XViewWrapper _nudprocalidadmingps = null;
public B4XViewWrapper _nudpromaxdesplazamientometros = null;
public B4XViewWrapper _nudprotimeoutefemerides = null;
public B4XViewWrapper _nudproirdawakeupmando = null;
public B4XViewWrapper _nudprotiempoautosleep = null;
public B4XViewWrapper _nudproalarmabateriaon = null;
public B4XViewWrapper _nudproalarmabateriaoff = null;
public B4XViewWrapper _txtpronumrefsms = null;
public B4XViewWrapper _chkconfconectorpowerbank = null;
public B4XViewWrapper _lblproorientacion = null;
public B4XViewWrapper _lblpropotenciasolar = null;
public B4XViewWrapper _lblprovmpp = null;
public B4XViewWrapper _lblprotensionbaliza = null;
public B4XViewWrapper _lblpropotencialed = null;
public B4XViewWrapper _nudprofenvejecimiento = null;
public B4XViewWrapper _lblpowerpotenciapowerbank = null;
public B4XViewWrapper _lbliridiummodo = null;
public B4XViewWrapper _lblinfomodoiridium = null;
public B4XViewWrapper _nudconfprofpwm = null;
public B4XViewWrapper _btnrefrescarestado = null;
public B4XViewWrapper _btnleerbaliza = null;
public B4XViewWrapper _btnescribirbaliza = null;
public B4XViewWrapper _btnleerfichero = null;
public B4XViewWrapper _btnescribirfichero = null;
public B4XViewWrapper _txtmainmodofotocelula = null;
public B4XViewWrapper _txtmaingpsactivo = null;
public B4XViewWrapper _txtmainbluetoothactivado = null;
public B4XViewWrapper _txtmainvbat = null;
public B4XViewWrapper _txtmaindivergencia = null;
public B4XViewWrapper _txtmainpaneles = null;
public B4XViewWrapper _txtmaincolor = null;
public B4XViewWrapper _lblemergencia = null;
public B4XViewWrapper _lblmainemergencia = null;
public B4XViewWrapper _txtmainirdaactivado = null;
public B4XViewWrapper _lblconfigpro = null;
public B4XViewWrapper _btncerrarconexion = null;
public B4XViewWrapper _txtmaincargasolar = null;
public B4XViewWrapper _lblmnumantenimiento360 = null;
public B4XViewWrapper _pnlwaiting = null;
public B4XViewWrapper _lblwaitingtexto = null;
public anotherprogressbar _pbarwaiting = null;
public B4XViewWrapper _lblwaitingtitulo = null;
/**
 * Starts false on each new instance.
 */
public boolean _cambiospendientes = false;
public int _operacionactual = 0;
public int _leer_test_b360 = 0;
public int _leer_test_smartbank = 0;
public byte _operacion_escritura = (byte)0;
public byte _operacion_lectura = (byte)0;
public byte _operacion_telemando = (byte)0;
public byte _operacion_confirmar_config = (byte)0;
public byte _operacion_confirmar_config_pro = (byte)0;
public byte _operacion_cargar_config_global = (byte)0;
public byte _cte_equipamiento_ais = (byte)0;
public byte _cte_equipamiento_gsm = (byte)0;
public byte _cte_equipamiento_iridium = (byte)0;
public byte _cte_equipamiento_radio = (byte)0;
public byte _cte_equipamiento_consola = (byte)0;
public byte _cte_equipamiento_gps = (byte)0;
public byte _cte_equipamiento_bluetooth = (byte)0;
public byte _cte_equipamiento_irda = (byte)0;
/**
 * Stays null until it is assigned, so read its flags only after Initialize has been called on it.
 */
public _equipamiento _equipamientoinstalado = null;
public byte _vista_actual = (byte)0;
public B4XViewWrapper _btnprevpage = null;
public B4XViewWrapper _btnnextpage = null;
public byte _page_info = (byte)0;
public byte _page_fotocelula = (byte)0;
public byte _page_comunicaciones = (byte)0;
public byte _page_gps = (byte)0;
public byte _page_power = (byte)0;
public byte _page_ritmos = (byte)0;
public byte _page_telemandos = (byte)0;
public byte _page_config_pro = (byte)0;
public int _cte_posini_datos_tramas = 0;
/**
 * Starts as an empty string, so any split or join using it has no effect until it is given a
 * value.
 */
public String _separador_configuracion = "";
public int _pixeles_scroll_swipe = 0;
public float _toque_inicio_x = 0f;
public float _toque_fin_x = 0f;
public float _toque_inicio_y = 0f;
public float _toque_fin_y = 0f;
public int _touch_action_down = 0;
public int _touch_action_up = 0;
public B4XViewWrapper _label9 = null;
public B4XViewWrapper _label7 = null;
public B4XViewWrapper _lblconfpropanelessolares = null;
public B4XViewWrapper _label4 = null;
public B4XViewWrapper _lblconfprocolor = null;
public B4XViewWrapper _lblconfprodivergencia = null;
public B4XViewWrapper _label2 = null;
public B4XViewWrapper _lblprominutoswakeupgps = null;
public B4XViewWrapper _lblprominutossleepgps = null;
public B4XViewWrapper _lblprominsatelitessincrogps = null;
public B4XViewWrapper _lblprocalidadmingps = null;
public B4XViewWrapper _lblpromaxdesplazamientometros = null;
public B4XViewWrapper _lblprotimeoutefemerides = null;
public B4XViewWrapper _lblproirdawakeupmando = null;
public B4XViewWrapper _lblprotiempoautosleep = null;
public B4XViewWrapper _lblproalarmabateriaon = null;
public B4XViewWrapper _lblproalarmabateriaoff = null;
public B4XViewWrapper _lblpronumrefsms = null;
public B4XViewWrapper _label5 = null;
public B4XViewWrapper _label1 = null;
public B4XViewWrapper _label6 = null;
public B4XViewWrapper _label8 = null;
public B4XViewWrapper _label10 = null;
public B4XViewWrapper _label3 = null;
public B4XViewWrapper _label11 = null;
public boolean _bfocus = false;
public dateutils _rdateutils = null;
public main _main = null;
public modprincipal _modprincipal = null;
public modlecturaparametros _modlecturaparametros = null;
public modidiomas _modidiomas = null;
public starter _starter = null;
public comaputilities _comaputilities = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Static, so one map is shared by all instances of the page. It stays null until the first
 * innerInitialize call, and that first call's BA is the one that fills it.
 */
private static HashMap<String, Method> htSubs;

/**
 * Sets up this page's BA and then initializes its class globals. Call it before using any field
 * below, because they all start at Java defaults (null, 0, false or "").
 */
private void innerInitialize(BA ba) throws Exception {
    // The guard keeps the BA from being created more than once, so calling this again keeps the
    // existing BA and its links to the parent BA.
    if (this.ba == null) {
        // The BA gets the parent BA, this instance, the shared sub map (null on the first run) and
        // the fully qualified class name. That string must match the package and class declared
        // above.
        this.ba = new BA(ba, this, htSubs, "Belvalia.B360.b4xinfopage");
        // The sub map is filled only by the first instance to get here. It is built by reflection
        // over this class's methods, and every later instance reuses the same map instead of
        // scanning the class again.
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
    // In shell mode the class globals are run by a direct reflective call; otherwise they are
    // raised as the "class_globals" event through the BA. This runs on every call, including when
    // the BA already existed, so each call resets the globals again. The lookup uses the exact
    // name and a single parameter of this class type, so renaming "_class_globals" or changing its
    // parameter list makes getMethod throw NoSuchMethodException at runtime.
    if (BA.isShellModeRuntimeCheck(this.ba))
        this.getClass().getMethod("_class_globals",
            Belvalia.B360.b4xinfopage.class).invoke(this, new Object[] {null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
