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
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.DateTime;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.Regex;
import java.util.Arrays;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.widget.TextView;
import anywheresoftware.b4a.phone.Phone;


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
    //variables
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
    /**
     * The txt, nud, chk, dtp and msk fields are all plain B4XViewWrapper, so they are coloured in
     * the same way, through setTextColor.
     */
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
    /**
     * The colour used throughout comes from main's _color_azul. Changing that value changes the
     * colour that this reset applies.
     */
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
     * Power values for each power bank type, looked up by type index 0 to 3 when the power bank
     * type arrives.
     */
    public float[] _levelvalues = null;
    public B4XViewWrapper _rootview = null;
    /**
     * True while values are loaded from the beacon or a file rather than changed by the user.
     * Chooses the label colour in every handler below: main's blue while true, red while false.
     * Changing it does not recolour labels already set; it only affects the next change event.
     */
    public boolean loadingValues = false;
    public int[] _thresholds = null;
    public float[] horasNocheLatitud = null;
    public int[] consumos = null;
    /**
     * Indexed by the selected _cmbconfpropanelessolares index when that index is below
     * _tam_panel_sin_panel. It needs at least that many entries, and the value is shown with "
     * Ah".
     */
    public float[] _cte_capacidadesbat = null;
    /**
     * Set only by an address-0 configuration read, from payload byte 43, and shown as "SI" or "NO"
     * in _txtimpacto.
     */
    public boolean _impactoactivo = false;
    public int aisModel = 0;
/**
 * Reset at the start of every population.
 */
public _equipamiento _equipment = null;
    public byte currentPage = 0;
    public int swipeThreshold = 0;
    public float toqueInicioX = 0f;
    public float toqueFinX = 0f;
    public float toqueInicioY = 0f;
    public float toqueFinY = 0f;
    public boolean  autoPositionApplied ;
    public int  autoPositionMode ;
    /**
     * Any negative value skips the check against the selected index of _cmbcompuertotelemando.
     */
    public int _puertotelemandoleido = 0;
public boolean _nsdestellador_grabado = false;
public int _ais_enable_msg21 = 0;
/**
 * Ends the names of the two layouts that hold the page's panels and menu: "" here, "_MF05" on the
 * MF05/MF08 page.
 */
public String _sufijo_layouts = "";
    // Listener object created for the "ion" activity result event
    public Object _ion = null;
	public double energiaGenerada = 0;
	public double energiaConsumida = 0;
	public double pwmLeds = 0;
	public double corrienteMedia = 0;
    /**
     * While false, ESCRIBIR_BALIZA sends nothing and only shows a notice.
     */
    public boolean _configloaded = false;
	/**
	 * Set after a numeric rhythm edit has been stored.
	 */
    /**
     * ESCRIBIR_BALIZA asks about personal rhythms only while this is true. It clears it only after
     * every rhythm frame is sent and its reply processed.
     */
    public boolean dirty = false;
    /**
     * After a successful rhythm write, a non-empty value is shown to the user as a rhythm that was
     * not written to the device.
     */
    public String _statustext = "";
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

    // Shows the beacon image and model name for the selected solar panel option and colour.
    public String  _actualizar_imagendestellador() throws Exception{
        try {
            // Both combos must have a selection (-1 means none). Otherwise the current image and
            // label stay as they are.
            if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() != -1
                    && _cmbconfprocolor._cmbbox.getSelectedIndex() != -1) {
                // Resetting to the empty image and a blank label first means an unmatched colour
                // or a panel index above 4 shows the placeholder instead of the previous
                // selection.
                _picimagenbaliza._load(File.getDirAssets(), "baliza_img_vacia.png");
                _lblinfomodelo.setText(BA.ObjectToCharSequence(""));
                // Panel indices 0 and 1 load the same S images and differ only in the model label.
                if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() == 0) {
                    Integer selectedColor = _cmbconfprocolor._cmbbox.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    // The case comes from whichever colour constant equals the selected colour
                    // index, not from the index itself, so the image is only right while those
                    // constants match the combo's item order. Any other result hits default and
                    // leaves the empty placeholder image.
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        // White and blue share the grey image.
                        case 0:
                        case 1:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    // The label is set even when no colour matched, so a model name can appear
                    // over the placeholder image.
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-S"));
                } else if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() == 1) {
                    Integer selectedColor = _cmbconfprocolor._cmbbox.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        case 0:
                        case 1:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza._load(File.getDirAssets(), "360_S_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-S PLUS"));
                } else if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() == 2) {
                    Integer selectedColor = _cmbconfprocolor._cmbbox.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        case 0:
                        case 1:
                            _picimagenbaliza._load(File.getDirAssets(), "360_M_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza._load(File.getDirAssets(), "360_M_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza._load(File.getDirAssets(), "360_M_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza._load(File.getDirAssets(), "360_M_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-M"));
                } else if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() == 3) {
                    Integer selectedColor = _cmbconfprocolor._cmbbox.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        case 0:
                        case 1:
                            _picimagenbaliza._load(File.getDirAssets(), "360_L_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza._load(File.getDirAssets(), "360_L_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza._load(File.getDirAssets(), "360_L_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza._load(File.getDirAssets(), "360_L_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-L"));
                } else if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex() == 4) {
                    // This option has a single image and ignores the colour selection.
                    _picimagenbaliza._load(File.getDirAssets(), "MBL360.png");
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MBL360"));
                }
            }
        } catch (Exception e) {
            // Errors, such as a missing asset, are logged and swallowed, so the caller always gets
            // an empty string and the view may be left half updated.
            ba.setLastException(e);
            Common.LogImpl("49371731", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
public String  _actualizar_informacion_equipamiento() throws Exception{
try {
 // Default icons before applying the current configuration
_imgequipobt._load(__c.File.getDirAssets(),"iBT_Verde.png");
_imgequipoir._load(__c.File.getDirAssets(),"iIR_Verde.png");
_imgequipogps._load(__c.File.getDirAssets(),"iGPS_Verde.png");
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Gris.png");
_imgequipoais._load(__c.File.getDirAssets(),"iAIS_Gris.png");
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Gris.png");
_imgequiposat._load(__c.File.getDirAssets(),"iSAT_Gris.png");
_imgequipouhf._load(__c.File.getDirAssets(),"iUHF_Gris.png");
_imgequipobus._load(__c.File.getDirAssets(),"ibus_gris.png");
 // Highlight the equipment used by the selected remote-control port
switch (BA.switchObjectToInt(_cmbcompuertotelemando._cmbbox.getSelectedIndex(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
// Selected indices 1 to 7 map to cases 0 to 6. Index 0, or any other value, matches no case, so
// every link icon keeps its grey default.
case 0: {
_imgequipoais._load(__c.File.getDirAssets(),"iAIS_Verde.png");
 break; }
case 1: {
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Verde.png");
 break; }
case 2: {
_imgequiposat._load(__c.File.getDirAssets(),"iSAT_Verde.png");
 break; }
case 3: {
_imgequipouhf._load(__c.File.getDirAssets(),"iUHF_Verde.png");
 break; }
case 4: {
// Indices 2, 5 and 6 all light the GSM icon.
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Verde.png");
 break; }
case 5: {
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Verde.png");
 break; }
case 6: {
_imgequipobus._load(__c.File.getDirAssets(),"ibus_verde.png");
 break; }
}
;
if (_chkcombluetoothactivo.getChecked()) { 
_imgequipobt._load(__c.File.getDirAssets(),"iBT_Verde.png");
 }else {
_imgequipobt._load(__c.File.getDirAssets(),"iBT_Rojo.png");
 };
if (_chkgpsactivarsincro.getChecked()) { 
_imgequipogps._load(__c.File.getDirAssets(),"iGPS_Verde.png");
 }else {
_imgequipogps._load(__c.File.getDirAssets(),"iGPS_Rojo.png");
 };
if (_chkconfconectorpowerbank.getChecked()) { 
// With the connector enabled, index 0 in the power bank list shows red and any later index shows
// green.
if (_cmbpowertipopowerbank._cmbbox.getSelectedIndex()>0) { 
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Verde.png");
 }else {
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Rojo.png");
 };
 }else {
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Gris.png");
 };
 } 
       catch (Exception e) {
			// Errors are only logged. Icons loaded before the failure keep their new state, and
			// the method still returns an empty string.
			ba.setLastException(e);
__c.LogImpl("412124219",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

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
                    _cmbfotomodofuncionamiento._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) (Double.parseDouble(_valor)), "cmbFotoModoFuncionamiento"));
                    // The emergency buttons and labels follow the index the combo ended up with
                    // after the range check, not the raw value. Only index 1 enables them.
                    if (_cmbfotomodofuncionamiento._cmbbox.getSelectedIndex() == 1) {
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
                    _cmbcomdisplayidioma._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    break;
                case 14:
                    _cmbcompuertotelemando._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) (_modprincipal._toint(ba, _valor)), "cmbComPuertoTelemando"));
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
                    _cmbgpszonashorarias._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    break;
                case 25:
                // Summer time counts as on only while both the start and end month combos are
                // above index 0. It is recomputed whenever either month arrives.
                case 26:
                    _cmbgpshorarioveranomesfin._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    if (_cmbgpshorarioveranomesini._cmbbox.getSelectedIndex() > 0 && _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex() > 0) {
                        _chkgpsconzonaverano.setChecked(true);
                    } else {
                        _chkgpsconzonaverano.setChecked(false);
                    }
                    break;
                case 27:
                // This is the start-month counterpart of the end-month case. The summer time
                // checkbox is derived the same way from both combos.
                case 28:
                    _cmbgpshorarioveranomesini._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _valor));
                    if (_cmbgpshorarioveranomesini._cmbbox.getSelectedIndex() > 0 && _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex() > 0) {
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
                    _cmblatitudteorica._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _valor));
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
                    _cmblongitudteorica._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _valor));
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
                    _cmbpowertipopowerbank._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) (tipoPower), "cmbPowerTipoPowerBank"));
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
                        _cmbpowertipopowerbank._cmbbox.setSelectedIndex(0);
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

// Returns a copy of the rows with an empty string inserted as the first column of each row
public List _insertar_columna_vacia(List _filas) throws Exception{
List _resultado = new List();
_resultado.Initialize();
int _total = _filas.getSize();
for (int _i = 0; _i < _total; _i++) {
Object[] _origen = (Object[]) (_filas.Get(_i));
Object[] _destino = new Object[_origen.length + 1];
int _longitud = _destino.length;
// Every slot is overwritten below (0 with "", the rest from the source), so these placeholders
// never reach the result.
for (int _j = 0; _j < _longitud; _j++) {
_destino[_j] = new Object();
}
_destino[0] = (Object)("");
// An empty source row gives -1 here, the copy loop never runs, and the result row holds only the
// "" column.
int _ultimo = _origen.length - 1;
for (int _k = 0; _k <= _ultimo; _k++) {
_destino[_k + 1] = _origen[_k];
}
_resultado.Add((Object)(_destino));
}
return _resultado;
}
public String _b4xpage_appear() throws Exception{
// The flag is cleared before the read starts, so one request triggers one automatic read;
// loadingValues is set while the read loads the values.
if (_conexionbtpage._ble_realizarlecturaauto) { 
_conexionbtpage._ble_realizarlecturaauto = __c.False;
loadingValues = __c.True;
_inicializar_color_combos();
_leer_baliza();
 };
return "";
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
// The close request starts running at once; the wrapper lets the caller wait for its result.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
try { 
_rootview = _root1;
_dialog._initialize(ba,_rootview);
_alertdialog._initialize(ba,_rootview);
_datetemplate._initialize(ba);
_inputtemplate._initialize(ba);
_drawer._initialize(ba,this,"Drawer",_rootview,_rootview.getWidth());
_drawer._getcenterpanel().LoadLayout("frmGrupoPaneles"+_sufijo_layouts,ba);
_drawer._getleftpanel().LoadLayout("frmMenuLateral"+_sufijo_layouts,ba);
_pnlinfo.LoadLayout("ctrInfo",ba);
_pnlfotocelula.LoadLayout("ctrFotocelula",ba);
_pnlcomunicaciones.LoadLayout("ctrComunicaciones",ba);
_pnlgps.LoadLayout("ctrGPS",ba);
_pnlritmos.LoadLayout("ctrRitmos",ba);
_pnlpower.LoadLayout("ctrPower",ba);
_pnltelemandos.LoadLayout("ctrTelemandos",ba);
_pnlconfigpro.LoadLayout("ctrPro",ba);
// _conexionbtpage is set here and read in _b4xpage_appear, so this must run before the page first
// appears.
_conexionbtpage = (b4xconexionbtpage)(b4xpages._getpage(ba,"IDP_ConexionBT"));
// Layouts are localized only after all panels have loaded them, so their views get translated
// text.
starter._localizatorhelper._localizelayout((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_rootview.getObject()))));
applyColors();
_populatecontrols();
if (main._modo_pro) { 
_lblconfigpro.setVisible(__c.True);
_txtritmosversiontabla.setVisible(__c.True);
_lblmnumantenimiento360.setVisible(__c.True);
 }else {
_lblconfigpro.setVisible(__c.False);
_txtritmosversiontabla.setVisible(__c.False);
 };
_col_numero = starter._localizatorhelper._localize("N\u00ba");
_col_nombre = starter._localizatorhelper._localize("Nombre");
_col_periodo = starter._localizatorhelper._localize("T");
_col_duty = starter._localizatorhelper._localize("TDuty(%)");
_col_tdest = starter._localizatorhelper._localize("Tdest");
_cmbcompuertotelemando._mbase.GetView((int) (0)).setEnabled(__c.False);
_cmbcompuertotelemandosmartbank._mbase.GetView((int) (0)).setEnabled(__c.False);
_chkcomsmartbankactivo.setEnabled(__c.False);
_nudcomfrecuenciasmartbank.setEnabled(__c.True);
_btnleerestadosmartbank.setVisible(__c.False);
_btnleerestado.setWidth(_panel2.getWidth());
main._itemlista.Initialize();
main._itemlistb.Initialize();
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("46357110",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String _b4xpage_disappear() throws Exception{
return "";
}
public String _b4xpage_resize(int _width,int _height) throws Exception{
_drawer._resize(_width,_height);
return "";
}
public String _b4xtritmos_cellclicked(String _columnid,long _rowid) throws Exception{
try { 
// The selection helper is built on the first click; its mode is set again on every click.
if (!_tableselections.IsInitialized()) { 
_tableselections._initialize(ba,_b4xtritmos);};
_tableselections._setmode(_tableselections._mode_single_line_permanent);
_tableselections._cellclicked(_columnid,_rowid);
Map _fila = new Map();
_fila = _b4xtritmos._getrow(_rowid);
// Columns are keyed by the localized header text, so _col_numero must match the key the rows were
// built with.
int _numero = (int) (BA.ObjectToNumber(_fila.Get(_col_numero)));
_nudritmoseleccionado.setText(BA.ObjectToCharSequence(_numero));
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
__c.LogImpl("46881293",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public void _b4xtritmos_celllongclicked(String _columnid,long _rowid) throws Exception{
new ResumableSub_B4XTRitmos_CellLongClicked(this,_columnid,_rowid).resume(ba, null);
}
public void _complete(int _result) throws Exception{
}
public String _b4xtritmos_dataupdated() throws Exception{
boolean _redibujar = false;
B4XViewWrapper _v = null;
B4XViewWrapper _v1 = null;
ImageViewWrapper _iv = null;
long _rowid = 0L;
try { 
_redibujar = __c.False;
final int limit4 = _b4xtritmos._visiblerowids.getSize()-1;
for (int _i = 0;_i <= limit4 ;_i++) {
_rowid = BA.ObjectToLongNumber(_b4xtritmos._visiblerowids.Get(_i));
_v = new B4XViewWrapper();
// Visible row i is paired with layout i+1, so layout 0 is never touched here.
_v = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _tablecolumn.CellsLayouts.Get(_i+1)));
// A layout that already has a second view reuses it, so repeated updates do not stack image views;
// only the first pass adds one.
if (_v.getNumberOfViews()>1) { 
_v1 = new B4XViewWrapper();
_v1 = _v.GetView((int) (1));
// Rows 1 to 6 show the edit icon
if (_rowid>0 && _rowid<7) { 
_v1.SetBitmap(_xui.LoadBitmapResize(File.getDirAssets(),"imgEdit.png",_v1.getWidth(),_v1.getHeight(),__c.True).getObject());
_redibujar = __c.True;
 }else {
_v1.SetBitmap((Bitmap)(__c.Null));
_redibujar = __c.True;
 };
 }else {
_iv = new ImageViewWrapper();
_iv.Initialize(ba,"");
if (_rowid>0 && _rowid<7) { 
_iv.setBitmap(__c.LoadBitmap(File.getDirAssets(),"imgEdit.png").getObject());
 }else {
_iv.setBitmap((Bitmap)(__c.Null));
 };
// Insets of 1 dip on each side: a column 100 dip wide and rows 40 dip high give a 98 x 38 dip
// image at (1, 1).
_v.AddView((View)(_iv.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(int) (_tablecolumn.Width-__c.DipToCurrent((int) (2))),(int) (_b4xtritmos._rowheight-__c.DipToCurrent((int) (2))));
_redibujar = __c.True;
 };
 }
// The selection highlight is redrawn only when a cell image changed.
if (_redibujar==__c.True) { 
_tableselections._refresh();
 };
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
__c.LogImpl("46750245",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String _btncom_test_click() throws Exception{
return "";
}
public String _btnshowmenu_click() throws Exception{
_drawer._setleftopen(__c.True);
return "";
}
public String _btntelemandos_click() throws Exception{
ButtonWrapper _btn = null;
byte[] _parametros = null;
try { 
_btn = new ButtonWrapper();
_btn = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba))));
// Matches the tag by its position in this list; a tag outside the list matches no case and sends
// nothing.
switch (BA.switchObjectToInt(_btn.getTag(),"FORZAR_APAGADO","FORZAR_ENCENDIDO","AUTOPOSICION","TEST_LUMINOSO","FOTOCELULA","RESET","ACTIVAR_EMERGENCIA","DESACTIVAR_EMERGENCIA","TEST_EMPAREJAMIENTO")) {
case 0: {
_enviar_telemando(main._subcomando_telemando_forzar_dia,__c.True,(byte[])(__c.Null));
 break; }
case 1: {
_enviar_telemando(main._subcomando_telemando_forzar_noche,__c.True,(byte[])(__c.Null));
 break; }
case 2: {
_iniciar_proceso_autoposicion();
 break; }
case 3: {
// The luminous test sends one parameter byte, 100, then flips the button text between " ON" and "
// OFF"; text with neither gets " OFF" appended.
_parametros = new byte[]{(byte)(100)};
_enviar_telemando(main._subcomando_telemando_test_luminoso,__c.False,_parametros);
if (_btntestluminoso.getText().contains("ON")) { 
_btntestluminoso.setText(BA.ObjectToCharSequence(_btntestluminoso.getText().replace(" ON"," OFF")));
 }else if(_btntestluminoso.getText().contains("OFF")) { 
_btntestluminoso.setText(BA.ObjectToCharSequence(_btntestluminoso.getText().replace(" OFF"," ON")));
 }else {
_btntestluminoso.setText(BA.ObjectToCharSequence(_btntestluminoso.getText()+" OFF"));
 };
 break; }
case 4: {
_enviar_telemando(main._subcomando_telemando_fotocelula,__c.True,(byte[])(__c.Null));
 break; }
case 5: {
_iniciar_proceso_reset();
 break; }
case 6: {
// Parameter 1 activates emergency and 0 deactivates it, both through the same subcommand.
_enviar_telemando(main._subcomando_telemando_emergencia,__c.True,new byte[]{(byte)(1)});
 break; }
case 7: {
_enviar_telemando(main._subcomando_telemando_emergencia,__c.True,new byte[]{(byte)(0)});
 break; }
case 8: {
_enviar_telemando(main._subcomando_telemando_emparejar_smartbank,__c.False,(byte[])(__c.Null));
// The Bluetooth link is closed right after the pairing command is sent.
_cerrar_enlace_bt();
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
__c.LogImpl("49633846",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String _btnvalidarritmo_click() throws Exception{
// A zero result shows the notice instead of running the adjustment.
if (_b4xtritmos._getsize()==0) { 
_mostrar_aviso("");}
else {
_proceso_ajuste_enritmos();};
return "";
}

    // Shows the panel of the selected page, hides the others and updates the title bar
    public String _cambiar_pagina_actual(byte page) throws Exception {
        try {
            // BA.switchObjectToInt returns the position of page in this list of page constants, so
            // the case numbers follow this argument order, not the constant values. If two
            // constants are equal, the first one in the list wins. A page matching none of them
            // falls to default and changes nothing.
            switch (BA.switchObjectToInt(page, _page_info, _page_fotocelula, _page_comunicaciones, _page_gps, _page_power,
                    _page_ritmos, _page_telemandos, _page_config_pro)) {
                case 0:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("INFORMACI\u00d3N")));
                    // Every case sets all eight panels, so whichever panel was shown before is
                    // hidden. Each fade lasts 500 ms.
                    _pnlinfo.SetVisibleAnimated(500, true);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setleftopen(false);
                    // Only this case and case 1 touch the previous-page button. Other pages leave
                    // it as it was, so its state depends on the page shown before.
                    _btnprevpage.setVisible(false);
                    break;
                case 1:
                    _drawer._setleftopen(false);
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, true);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("FOTOC\u00c9LULA ")));
                    _btnprevpage.setVisible(true);
                    break;
                case 2:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("COMUNICACIONES")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, true);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setleftopen(false);
                    break;
                case 3:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("GPS ")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, true);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setleftopen(false);
                    break;
                case 4:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("POWER")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, true);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setleftopen(false);
                    break;
                case 5:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("RITMOS")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, true);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setleftopen(false);
                    // Only this case and case 6 touch the next-page button. Other pages leave it
                    // unchanged.
                    _btnnextpage.setVisible(true);
                    break;
                case 6:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("TEST")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, true);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setleftopen(false);
                    _btnnextpage.setVisible(false);
                    break;
                case 7:
                    // This title is the only one not passed through the localizer.
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence("CONFIG PRO"));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, true);
                    _drawer._setleftopen(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("48061063", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Returns the index of the threshold range that contains the value
    public int _getlevelindex(int value) throws Exception {
        int result = 0;
        try {
            // Stopping at length - 2 keeps t[k + 1] inside the array. With 19 entries, k runs
            // 0..17.
            int lastPairIndex = _thresholds.length - 2;
            for (int k = 0; k <= lastPairIndex; k++) {
                // Relies on _thresholds being in ascending order. Each range includes its lower
                // bound and excludes its upper bound.
                if (_thresholds[k] <= value && value < _thresholds[k + 1]) {
                    return k + 1;
                }
            }
            if (value >= _thresholds[_thresholds.length - 1]) {
                result = _thresholds.length;
            }
            return result;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("412517389", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return result;
    }

    /**
     * Must run before _getlevelindex, which reads _thresholds.
     */
    public String _inittables() throws Exception {
        try {
            // Keep these ascending, since _getlevelindex assumes sorted bounds. Adding an entry
            // raises the top index it can return.
            _thresholds = new int[]{1, 3, 10, 24, 54, 108, 204, 365, 633, 1070, 1760, 2850, 4540, 7140, 11200,
                    17200, 26200, 39800, 59900};
            horasNocheLatitud = new float[]{12.0F, 12.5F, 12.5F, 13.0F, 13.5F, 14.0F, 16.0F, 18.0F, 20.0F};
            consumos = new int[]{48, 48, 8, 16, 3, 3, 24, 180, 60, 2, 60, 48, 300, 1140, 192};
            // _levelvalues and _cte_capacidadesbat both have 4 entries.
            _levelvalues = new float[]{0.0F, 14.47F, 20.73F, 35.59F};
            _cte_capacidadesbat = new float[]{4.8F, 16.9F, 16.9F, 33.8F};
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("46488084", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _cerrar_enlace_bt() throws Exception {
        try {
            // The link is closed before the search buttons are reset, so a new search can only be
            // started after the disconnect. If Disconnect throws, none of the later steps run.
            _conexionbtpage.bleManager.Disconnect();
            _conexionbtpage._btnstopbuscarbt.setEnabled(false);
            _conexionbtpage._btnbuscardispositivos.setEnabled(true);
            _drawer._setleftopen(false);
            // The page named "IDP_ConexionBT" is handled after the drawer is set to false, and the
            // connection status update follows it.
            b4xpages._showpage(ba, "IDP_ConexionBT");
            _updateconnectionstatus(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("49699337", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
/*
 * Event handlers for the info page's check boxes. Each one enables or disables the controls that
 * depend on its box and recolours that box's label.
 */

/**
 * This and the other handlers read getChecked() rather than the _checked argument. Calling one
 * directly with any value still applies the box's current state.
 */
public String  _chkcombluetoothactivo_checkedchange(boolean _checked) throws Exception{
try {
_txtcombluetoothpass.setEnabled(_chkcombluetoothactivo.getChecked());
_nudcombluetoothtiempowakeup.setEnabled(_chkcombluetoothactivo.getChecked());
_nudcombluetoothtiemposleep.setEnabled(_chkcombluetoothactivo.getChecked());
// Only the Bluetooth, Smartbank and GPS-sync handlers call this. It runs before the recolour, so
// an exception here is logged and the label keeps its old colour.
_actualizar_informacion_equipamiento();
if (loadingValues) { 
_chkcombluetoothactivo.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkcombluetoothactivo.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e4) {
			ba.setLastException(e4);
// Failures are logged under a tag that differs per handler and are not rethrown. The caller always
// gets "".
__c.LogImpl("410223630",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkcomdisplayactivo_checkedchange(boolean _checked) throws Exception{
try {
_cmbcomdisplayidioma._cmbbox.setEnabled(_chkcomdisplayactivo.getChecked());
if (loadingValues) { 
_chkcomdisplayactivo.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkcomdisplayactivo.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e3) {
			ba.setLastException(e3);
__c.LogImpl("410092554",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkcomsmartbankactivo_checkedchange(boolean _checked) throws Exception{
try {
_txtcomsmartbankidasociada.setEnabled(_chkcomsmartbankactivo.getChecked());
_actualizar_informacion_equipamiento();
if (loadingValues) { 
_chkcomsmartbankactivo.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkcomsmartbankactivo.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e3) {
			ba.setLastException(e3);
__c.LogImpl("410158091",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkfotohibernacion_checkedchange(boolean _checked) throws Exception{
try {
_dtpfotohibernacion_fechafin.setEnabled(_chkfotohibernacion.getChecked());
_dtpfotohibernacion_fechaini.setEnabled(_chkfotohibernacion.getChecked());
_lblicocalendarioini.setEnabled(_chkfotohibernacion.getChecked());
_lblicocalendariofin.setEnabled(_chkfotohibernacion.getChecked());
if (loadingValues) { 
_chkfotohibernacion.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkfotohibernacion.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("410354701",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkfotorelojastronomico_checkedchange(boolean _checked) throws Exception{
try {
_nudfotooffsetseguridad.setEnabled(_chkfotorelojastronomico.getChecked());
if (loadingValues) { 
_chkfotorelojastronomico.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkfotorelojastronomico.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("410289162",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkgpsactivarmonitoreo_checkedchange(boolean _checked) throws Exception{
try {
_nudgpsradioborneomaximo.setEnabled(_chkgpsactivarmonitoreo.getChecked());
_cmblongitudteorica._cmbbox.setEnabled(_chkgpsactivarmonitoreo.getChecked());
_cmblatitudteorica._cmbbox.setEnabled(_chkgpsactivarmonitoreo.getChecked());
_mskgpslatteoricaminutos.setEnabled(_chkgpsactivarmonitoreo.getChecked());
_mskgpslonteoricaminutos.setEnabled(_chkgpsactivarmonitoreo.getChecked());
_mskgpslatteoricagrados.setEnabled(_chkgpsactivarmonitoreo.getChecked());
_mskgpslonteoricagrados.setEnabled(_chkgpsactivarmonitoreo.getChecked());
if (loadingValues) { 
_chkgpsactivarmonitoreo.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkgpsactivarmonitoreo.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("410551312",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkgpsactivarsincro_checkedchange(boolean _checked) throws Exception{
try {
_nudgpsoffsetsincronismo.setEnabled(_chkgpsactivarsincro.getChecked());
_cmbgpszonashorarias._cmbbox.setEnabled(_chkgpsactivarsincro.getChecked());
// The monitoring box and the summer-time month combos follow the sync box alone. The summer-time
// box's own state is not checked here.
_chkgpsactivarmonitoreo.setEnabled(_chkgpsactivarsincro.getChecked());
_chkgpsconzonaverano.setEnabled(_chkgpsactivarsincro.getChecked());
_cmbgpshorarioveranomesini._cmbbox.setEnabled(_chkgpsactivarsincro.getChecked());
_cmbgpshorarioveranomesfin._cmbbox.setEnabled(_chkgpsactivarsincro.getChecked());
_actualizar_informacion_equipamiento();
if (loadingValues) { 
_chkgpsactivarsincro.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkgpsactivarsincro.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("410420241",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkgpsconzonaverano_checkedchange(boolean _checked) throws Exception{
try {
_cmbgpshorarioveranomesini._cmbbox.setEnabled(_chkgpsconzonaverano.getChecked());
_cmbgpshorarioveranomesfin._cmbbox.setEnabled(_chkgpsconzonaverano.getChecked());
// Unticking summer time puts both month combos back on their first entry. Ticking it again does
// not restore the earlier months.
if (_chkgpsconzonaverano.getChecked()==__c.False) { 
_cmbgpshorarioveranomesini._cmbbox.setSelectedIndex((int) (0));
_cmbgpshorarioveranomesfin._cmbbox.setSelectedIndex((int) (0));
 };
if (loadingValues) { 
_chkgpsconzonaverano.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkgpsconzonaverano.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("410485776",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _chkpoweralbat_atenuacion_checkedchange(boolean _checked) throws Exception{
try {
_nudpoweralbat_atenuacion.setEnabled(_chkpoweralbat_atenuacion.getChecked());
// Unticking puts 0 in the attenuation field, so the old value is gone if the box is ticked again.
if (_chkpoweralbat_atenuacion.getChecked()==__c.False) { 
_nudpoweralbat_atenuacion.setText(BA.ObjectToCharSequence(0));
 };
if (loadingValues) { 
_chkpoweralbat_atenuacion.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_atenuacion.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("410682382",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Unlike the other handlers, the four battery-alarm handlers have no try/catch. A failure here
 * propagates to the caller instead of being logged.
 */
public String  _chkpoweralbat_bt_checkedchange(boolean _checked) throws Exception{
if (loadingValues) { 
_chkpoweralbat_bt.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_bt.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweralbat_comunicaciones_checkedchange(boolean _checked) throws Exception{
if (loadingValues) { 
_chkpoweralbat_comunicaciones.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_comunicaciones.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweralbat_display_checkedchange(boolean _checked) throws Exception{
if (loadingValues) { 
_chkpoweralbat_display.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_display.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweralbat_gps_checkedchange(boolean _checked) throws Exception{
if (loadingValues) { 
_chkpoweralbat_gps.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_gps.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweraltemp_atenuacion_checkedchange(boolean _checked) throws Exception{
try {
_nudpoweraltemp_atenuacion.setEnabled(_chkpoweraltemp_atenuacion.getChecked());
// Same rule as battery attenuation: unticking writes 0 into the temperature attenuation field.
if (_chkpoweraltemp_atenuacion.getChecked()==__c.False) { 
_nudpoweraltemp_atenuacion.setText(BA.ObjectToCharSequence(0));
 };
if (loadingValues) { 
_chkpoweraltemp_atenuacion.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweraltemp_atenuacion.setTextColor(__c.Colors.Red);
 };
 }
catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("410616846",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}


    public String _cmbcomdisplayidioma_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbcompuertotelemando_selectedindexchanged(int Index) throws Exception{
        // Changing the port refreshes the equipment information straight away.
        _actualizar_informacion_equipamiento();
        return "";
    }
    public void _cmbfotomodofuncionamiento_focuschanged(boolean HasFocus) throws Exception{
		// resume starts the resumable sub at once. This method returns as soon as the sub first
		// pauses, not when it finishes.
		new b4xinfopage.ResumableSub_cmbFotoModoFuncionamiento_FocusChanged(b4xinfopage.this,HasFocus).resume(ba, null);
    }
    public String _cmbfotomodofuncionamiento_selectedindexchanged(int Index) throws Exception{
        try {
            // Reads the selection from the view rather than from the Index argument. Only
            // selection 1 enables both emergency buttons and shows both labels; every other
            // selection disables and hides them.
            if (_cmbfotomodofuncionamiento._cmbbox.getSelectedIndex() == 1) {
                _btntelemandoactivaremergencia.setEnabled(true);
                _btntelemandodesactivaremergencia.setEnabled(true);
                _lblemergencia.setVisible(true);
                _lblmainemergencia.setVisible(true);
            }
            else {
                _btntelemandoactivaremergencia.setEnabled(false);
                _btntelemandodesactivaremergencia.setEnabled(false);
                _lblemergencia.setVisible(false);
                _lblmainemergencia.setVisible(false);
            }
        } catch (Exception _ex) {ba.setLastException(_ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("412451863", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _cmbfotomodofuncionamiento_valuechanged(Object Value) throws Exception{
        return "";
    }
    public String _cmbgpshorarioveranomesfin_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbgpshorarioveranomesini_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbgpszonashorarias_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmblatitud_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmblatitudteorica_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmblongitudteorica_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbpowertipopowerbank_selectedindexchanged(int Index) throws Exception{
        // Only indices 0 to 3 update the label and refresh; any other index changes nothing.
        // _levelvalues must hold at least four entries.
        if (Index >= 0 && Index < 4) {
            try {
                // The label is set before the refresh, so if setting it throws, the refresh is
                // skipped as well.
                _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(_levelvalues[Index]));
                _actualizar_informacion_equipamiento();
            } catch (Exception _ex) {ba.setLastException(_ex);
                anywheresoftware.b4a.keywords.Common.LogImpl("410027024", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
            }
        }
        return "";
    }


public void _drawer_statechanged(boolean Opened) throws Exception{
		new b4xinfopage.ResumableSub_Drawer_StateChanged(b4xinfopage.this,Opened).resume(ba, null);

    }
    public void _enviar_telemando( byte _byte1, boolean _waitforreply, byte[] _bytearray) throws Exception{
		new b4xinfopage.ResumableSub_ENVIAR_TELEMANDO(b4xinfopage.this,_byte1,_waitforreply,_bytearray).resume(ba, null);
    }
    /**
     * The sub is started before the wrapper is returned, so a caller can wait on the wrapper for
     * its completion.
     */
    public Common.ResumableSubWrapper _enviartrama_esperarrespuesta(byte[] _frame) throws Exception{
    	ResumableSub_EnviarTrama_EsperarRespuesta rsub =
				new ResumableSub_EnviarTrama_EsperarRespuesta(this, _frame);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }


    public void _escribir_baliza() throws Exception{
		new b4xinfopage.ResumableSub_ESCRIBIR_BALIZA(b4xinfopage.this).resume(ba, null);
    }


public void _msgbox_result(int _result) throws Exception{

}
public String _estado_actual_fotocelula(byte _estado_fotocelula) throws Exception{
        String _estado_fotocelula_aux ="";
        try {
            _estado_fotocelula_aux = "";
            // The constants are listed in the order of the case numbers below, so moving one
            // changes which label it gets. A state matching none of them leaves the result empty.
            switch (BA.switchObjectToInt((Byte) _estado_fotocelula,
                    main._estado_fotocelula_dia,
                    main._estado_fotocelula_noche,
                    main._estado_fotocelula_forzada_dia_ir,
                    main._estado_fotocelula_forzada_noche_ir,
                    main._estado_fotocelula_forzada_dia_telemando,
                    main._estado_fotocelula_forzada_noche_telemando,
                    main._estado_fotocelula_forzada_test_lum_telemando)) {
                case 0: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("DÍA");
                    break; }
                case 1: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("NOCHE");
                    break; }
                case 2: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("FORZADA DÍA (IR)");
                    break; }
                case 3: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("FORZADA NOCHE (IR)");
                    break; }
                case 4: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("FORZADA DÍA (TEL)");
                    break; }
                case 5: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("FORZADA NOCHE (TEL)");
                    break; }
                case 6: {
                    _estado_fotocelula_aux = starter._localizatorhelper._localize("FORZ. TEST LUM. (TEL)");
                    break; }
                default:
                    break;
            }
        } catch (Exception _ex) {ba.setLastException(_ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("49306135", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
            // On failure callers get an empty label, the same as for an unknown state.
            _estado_fotocelula_aux = "";
        }
        return _estado_fotocelula_aux;
		}
    public String onPageStarted() throws Exception{
        return "";
    }
    public Object getBAObject() throws Exception{
		JavaObject j = new JavaObject();
		// Wraps this page so that getBA can be called by name through reflection, with no
		// arguments.
		j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
		return j.RunMethod("getBA", (Object[]) Common.Null);
	}
    // Night hours of the ten-degree band the latitude falls in (the last band runs to 90).
public float getHorasNoche(int latitud) throws Exception{
        float result = 0;
        try {
            // Latitudes below 0 or above 90 match no band and return 0. horasNocheLatitud needs at
            // least nine entries; otherwise the failure is logged and 0 is returned.
            if (0 <= latitud && latitud <=9) {
                result = horasNocheLatitud[0];
            }
            else if (10 <= latitud && latitud <=19) {
                result = horasNocheLatitud[1];
            }
            else if (20 <= latitud && latitud <=29) {
                result = horasNocheLatitud[2];
            }
            else if (30 <= latitud && latitud <=39) {
                result = horasNocheLatitud[3];
            }
            else if (40 <= latitud && latitud <=49) {
                result = horasNocheLatitud[4];
            }
            else if (50 <= latitud && latitud <=59) {
                result = horasNocheLatitud[5];
            }
            else if (60 <= latitud && latitud <=69) {
                result = horasNocheLatitud[6];
            }
            else if (70 <= latitud && latitud <=79) {
                result = horasNocheLatitud[7];
            }
            else if (80 <= latitud && latitud <=90) {
                result = horasNocheLatitud[8];
            }
        } catch (Exception _ex) {ba.setLastException(_ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("412582937", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return result;
		}

    public float calculateTotalConsumption() throws Exception{
        try {
            if (consumos.length == 0) {}

            double Fconsumo = 0, FconsumoDia = 0, FconsumoNoche = 0;
            double FconsumoGPS = 0, FconsumoBluetooth = 0;
            double FconsumoPorHoras = 0;
            double horasNoche = 0;
            double nTensionBaliza = 0;
            // consumo unitario (mA), reutilizado en el cálculo del telemando
            double consumoUnitario = 0;
            Common.LogImpl("412845067", " *** Datos básicos del cálculo del consumo constante diario  ***", Colors.Black);
            // The latitude text is parsed as a double and truncated to int before the band lookup,
            // so "43.7" uses band 43. Empty or non-numeric text throws, and the method then
            // returns -1.
            horasNoche = getHorasNoche((int) Double.parseDouble(_nudritmoslatitud.getText()));
            nTensionBaliza = Double.parseDouble(_lblprotensionbaliza.getText());
            // Every term below is divided by the voltage: with none known (zero or less) the
            // consumption cannot be worked out.
            if (nTensionBaliza <= 0) return -1;

            // When no night hours come back, both the day and night terms are zero, not a full 24
            // hours of day consumption.
            if (horasNoche == 0) {
                FconsumoDia = 0;
                FconsumoNoche = 0;
                consumoUnitario = 0;
            } else {
                Common.LogImpl("412845088", "  TIPO DE CONSUMO DÍA: " +BA.NumberToString(consumos[main._cte_consumo_dia]), Colors.Magenta);
                Common.LogImpl("412845089", "Horas día: " +BA.NumberToString(24.0 - horasNoche), Colors.Magenta);
                Common.LogImpl("412845090", "Tensión baliza: " +BA.NumberToString(nTensionBaliza), Colors.Magenta);
                // Each table value is divided by 1000 before use. For example, 50 in the day slot,
                // 10 night hours and 12 in the voltage label give 50 / 1000 * 14 / 12 ≈ 0.0583.
                FconsumoDia = consumos[main._cte_consumo_dia] / 1000.0 * (24.0 - horasNoche) / nTensionBaliza;
                Common.LogImpl("412845093", "Consumo día = (24 - HorasNoche) * Consumo / TensionBaliza = " +BA.NumberToString(FconsumoDia), Colors.Blue);
                
                Common.LogImpl("412845096", "  TIPO DE CONSUMO NOCHE: " +BA.NumberToString(consumos[main._cte_consumo_noche]), Colors.Magenta);
                Common.LogImpl("412845097", "Horas noche: " +BA.NumberToString(horasNoche), Colors.Magenta);
                Common.LogImpl("412845098", "Tensión baliza: " +BA.NumberToString(nTensionBaliza), Colors.Magenta);
                
                consumoUnitario = consumos[main._cte_consumo_noche] / 1000.0;
                FconsumoNoche = horasNoche * consumoUnitario / nTensionBaliza;
                Common.LogImpl("412845101", "Consumo noche = HorasNoche * Consumo / TensionBaliza = " +BA.NumberToString(FconsumoNoche), Colors.Blue);
                
            }

            // Monitoring is only added when sync is also checked. Sync scales with night hours,
            // while monitoring, Bluetooth and impact always use 24 hours.
            if (_chkgpsactivarsincro.getChecked() == true) {
                FconsumoGPS = consumos[main._cte_consumo_sync] / 1000.0 * horasNoche / nTensionBaliza;
                FconsumoPorHoras = 0.0 + FconsumoGPS;

                Common.LogImpl("412845110", "Consumo Sync = HorasNoche * Consumo / TensionBaliza = " +BA.NumberToString(FconsumoGPS), Colors.Blue);

                if (_chkgpsactivarmonitoreo.getChecked()) {
                    FconsumoGPS = consumos[main._cte_consumo_loc] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoGPS;

                    Common.LogImpl("412845116", "Consumo Sync Loc = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoGPS), Colors.Blue);

                }
            }

            if (_chkcombluetoothactivo.getChecked()) {
                if (_chkcomsmartbankactivo.getChecked()) {
                    FconsumoBluetooth = consumos[main._cte_consumo_bt_sb] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoBluetooth;

                    Common.LogImpl("412845126", "Consumo Bluetooth + SmartBank = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoBluetooth), Colors.Blue);
                } else {
                    FconsumoBluetooth = consumos[main._cte_consumo_bt] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoBluetooth;

                    Common.LogImpl("412845131", "Consumo Bluetooth = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoBluetooth), Colors.Blue);
                }
            }
            int nPuertoTelemando = _cmbcompuertotelemando._cmbbox.getSelectedIndex();
            // Impact consumption needs a remote-control index above the "none" constant and the
            // _impactoactivo flag set.
            if (nPuertoTelemando > modlecturaparametros._cte_telemando_ninguno) {
                if (_impactoactivo) {
                    FconsumoGPS = consumos[main._cte_consumo_impacto] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoGPS;

                    Common.LogImpl("412845142", "Consumo Impacto = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoGPS), Colors.Blue);
                }
            }

            if (FconsumoPorHoras > 0)
            {
                Common.LogImpl("412845147", "------------------------------------------------------------------------------------------------", Colors.Green);
                Common.LogImpl("412845148", "SumaOtrosConsumos [GPS, BT] = " + BA.NumberToString(FconsumoPorHoras), Colors.Blue);
            }


            Fconsumo = 0;
            consumoUnitario = 0;
            if (nPuertoTelemando != modlecturaparametros._cte_telemando_ninguno)
            {
                if (nPuertoTelemando == modlecturaparametros._cte_telemando_ais) {
                    // Any aisModel outside 1 to 3 takes the same value as model 3.
                    switch(aisModel) {
                        case 1:
                            consumoUnitario = consumos[main._cte_consumo_ais_t1];
                            break;
                        case 2:
                            consumoUnitario = consumos[main._cte_consumo_ais_t3_fat];
                            break;
                        case 3:
                            consumoUnitario = consumos[main._cte_consumo_ais_t3_rat];
                            break;
                        default:
                            consumoUnitario = consumos[main._cte_consumo_ais_t3_rat];
                            break;
                    }
                    
                    Common.LogImpl("412845176", "TIPO DE CONSUMO: AIS  Modelo: " + BA.NumberToString(aisModel), Colors.Green);
                    
                } else if (nPuertoTelemando == modlecturaparametros._cte_telemando_iridium) {
                    // The Iridium mode label is compared as text: "1" selects the telemetry value
                    // and "0" the monitoring value.
                    if (_lbliridiummodo.getText().equals(BA.NumberToString(1) )) {
                        Common.LogImpl("412845180", "TIPO DE CONSUMO: IRIDIUM TELE.", Colors.Green);
                        
                        consumoUnitario = consumos[main._cte_consumo_iridium];
                    } else if (_lbliridiummodo.getText().equals("0")) {
                        Common.LogImpl("412845183", "TIPO DE CONSUMO: IRIDIUM MONI.", Colors.Green);
                        
                        consumoUnitario = consumos[main._cte_consumo_iridium_moni];
                    }
                } else if (nPuertoTelemando == modlecturaparametros._cte_telemando_gsm) {
                    Common.LogImpl("412845188", "TIPO DE CONSUMO: GSM", Colors.Green);
                    
                    consumoUnitario = consumos[main._cte_consumo_gsm];
                } else if (nPuertoTelemando == modlecturaparametros._cte_telemando_radio) {
                    Common.LogImpl("412845194", "TIPO DE CONSUMO: RADIO", Colors.Green);
                    
                    consumoUnitario = consumos[main._cte_consumo_radio];

                }

                Common.LogImpl("412845199", "Tensión baliza: " +BA.NumberToString(nTensionBaliza), Colors.Black);
                
                // The voltage is above zero here (checked above). For example, 120 at 12 V
                // gives 24 * 120 / 1000 / 12 = 0.24.
                if (nTensionBaliza > 0) {
                    Fconsumo = 24.0 * consumoUnitario / 1000.0 / nTensionBaliza;
                }

                Common.LogImpl("412845206", "Consumo = 24 * Consumo / TensionBaliza = " +BA.NumberToString(Fconsumo), Colors.Blue);
            }
            
            // This is the total of the remote-control, day, night and other hourly terms, narrowed
            // to float.
            return (float) (Fconsumo + (FconsumoDia + FconsumoNoche + FconsumoPorHoras));
        } catch (Exception e) {
            // -1 is the failure result for any exception in the calculation, including a text
            // parse failure, as it is for a voltage of zero or less.
            ba.setLastException(e);
            Common.LogImpl("412845217", BA.ObjectToString(Common.LastException(ba)), 0);
            return -1;
            
        }
    }
    public String formatLongText(long valor) throws Exception{
        return "";
    }

    /**
     * Writes the custom rhythm table to datap.rtm as tab-separated text. It always returns "".
     * Failures are logged and shown in a translated message box instead of being thrown.
     */
    public String _guardar_ritmospersonales() throws Exception{
int i = 0;
int iaux = 0;
String sf = "";
Map mRegistro = new Map();

try {

// The header starts with a "0" field followed by 28 titles: Ritmo, T, DUTY%, Tdest and 12 FL/FO
// pairs. That makes 29 fields, matching each data row.
sf = "0";
// This is the number of tab-terminated fields per row. The last field, at index iaux + 1, is
// followed by a newline instead.
iaux = 28;
sf = sf +Common.Chr(0x9);
sf = sf +"Ritmo";
sf = sf +Common.Chr(0x9);
sf = sf +"T";
sf = sf +Common.Chr(0x9);
sf = sf +"DUTY%";
sf = sf +Common.Chr(0x9);
sf = sf +"Tdest";
sf = sf +Common.Chr(0x9);
sf = sf +"1FL";
sf = sf +Common.Chr(0x9);
sf = sf +"1FO";
sf = sf +Common.Chr(0x9);
sf = sf +"2FL";
sf = sf +Common.Chr(0x9);
sf = sf +"2FO";
sf = sf +Common.Chr(0x9);
sf = sf +"3FL";
sf = sf +Common.Chr(0x9);
sf = sf +"3FO";
sf = sf +Common.Chr(0x9);
sf = sf +"4FL";
sf = sf +Common.Chr(0x9);
sf = sf +"4FO";
sf = sf +Common.Chr(0x9);
sf = sf +"5FL";
sf = sf +Common.Chr(0x9);
sf = sf +"5FO";
sf = sf +Common.Chr(0x9);
sf = sf +"6FL";
sf = sf +Common.Chr(0x9);
sf = sf +"6FO";
sf = sf +Common.Chr(0x9);
sf = sf +"7FL";
sf = sf +Common.Chr(0x9);
sf = sf +"7FO";
sf = sf +Common.Chr(0x9);
sf = sf +"8FL";
sf = sf +Common.Chr(0x9);
sf = sf +"8FO";
sf = sf +Common.Chr(0x9);
sf = sf +"9FL";
sf = sf +Common.Chr(0x9);
sf = sf +"9FO";
sf = sf +Common.Chr(0x9);
sf = sf +"10FL";
sf = sf +Common.Chr(0x9);
sf = sf +"10FO";
sf = sf +Common.Chr(0x9);
sf = sf +"11FL";
sf = sf +Common.Chr(0x9);
sf = sf +"11FO";
sf = sf +Common.Chr(0x9);
sf = sf +"12FL";
sf = sf +Common.Chr(0x9);
sf = sf +"12FO";
sf = sf +Common.Chr(0xA);

// Only table rows 1 to 6 are saved.
for(i = 1; i<= 6; i++)
{
mRegistro = _b4xtritmos._getrow(i);
// Row map positions start at 1, so position 0 of each row is never written.
for(int campo = 1;campo <= iaux;campo++)
{
sf = sf +BA.ObjectToString(mRegistro.GetValueAt(campo));
sf = sf +Common.Chr(0x9);
}

sf = sf +BA.ObjectToString(mRegistro.GetValueAt(iaux + 1));
sf = sf +Common.Chr(0xA);
}


File.Delete(File.getDirInternal(),"datap.rtm");
File.WriteString(File.getDirInternal(),"datap.rtm", sf);

} 
catch (Exception e)
{
ba.setLastException(e);
Common.LogImpl("47667733",  BA.ObjectToString(Common.LastException(ba)), 0);

Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error al guardar el fichero")), BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")), ba);
}



    return "";
}
public void _guardar_parametros_actuales() throws Exception{
    // The save runs as a resumable sub, so this method returns at the sub's first wait, not when
    // saving has finished.
    new ResumableSub_Guardar_Parametros_Actuales(this).resume(ba, null);
}

	// Enables or disables the page's action buttons; the flag is set while they are disabled
	public String setControlsEnabled(boolean enabled) throws Exception {
		// The flag is true exactly while the buttons are disabled, so it always mirrors the last
		// call to this method.
		loadingValues = !enabled;
		
		_btnleerbaliza.setEnabled(enabled);
		_btnescribirbaliza.setEnabled(enabled);
		_btnleerfichero.setEnabled(enabled);
		_btnescribirfichero.setEnabled(enabled);
		_btnrefrescarestado.setEnabled(enabled);
		_btnposicion.setEnabled(enabled);
		_btnleerestado.setEnabled(enabled);
		_btntestluminoso.setEnabled(enabled);
		_btnteleautoposicion2.setEnabled(enabled);
		_btnteleautoposicion.setEnabled(enabled);
		
		// The two emergency remote-control buttons follow their own rule. They are enabled only
		// when enabling and the photocell mode combo has index 1 selected, so calling this with
		// true can still leave them disabled.
		if (_cmbfotomodofuncionamiento._cmbbox.getSelectedIndex()==1 && enabled) {   
			_btntelemandoactivaremergencia.setEnabled(true);
			_btntelemandodesactivaremergencia.setEnabled(true);
		} else {
			_btntelemandoactivaremergencia.setEnabled(false);
			_btntelemandodesactivaremergencia.setEnabled(false);
		}
		
		_btntelereset.setEnabled(enabled);
		_btnfotocelula.setEnabled(enabled);
		_btnforzarencendido.setEnabled(enabled);
		_btnforzarapagado.setEnabled(enabled);
		
		return "";
	}
	
	/**
	 * Sets the same blue text color on every combo in the photocell, communications, GPS and power
	 * sections.
	 */
	public String _inicializar_color_combos() throws Exception {
		// If any combo is still null, the exception is logged and not rethrown. Combos after it in
		// this method keep their previous text color.
		try {
			
			// Modo foto celula
			_cmbfotomodofuncionamiento._cmbbox.setSelectedIndex(-1);  // Inicializar el combobox

			_cmbcompuertotelemando._cmbbox.setTextColor(main._color_azul);
			_cmbcomdisplayidioma._cmbbox.setTextColor(main._color_azul);
			_cmbfotomodofuncionamiento._cmbbox.setTextColor(main._color_azul);

			// GPS
			_cmbgpszonashorarias._cmbbox.setTextColor(main._color_azul);
			_cmbgpshorarioveranomesini._cmbbox.setTextColor(main._color_azul);
			_cmbgpshorarioveranomesfin._cmbbox.setTextColor(main._color_azul);
			_cmblatitudteorica._cmbbox.setTextColor(main._color_azul);

			// Power
			_cmbpowertipopowerbank._cmbbox.setTextColor(main._color_azul);
			_cmblatitud._cmbbox.setTextColor(main._color_azul);
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("412255253", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
	
	/**
	 * Resets every page, not just the info fields, to empty text, zero or unchecked. The info
	 * fields start out empty rather than showing "0".
	 */
	public String _inicializar_controles() throws Exception {

		// One try block covers every reset. A null or failing view stops all the resets after it,
		// and the error is only logged, so the page can be left half cleared without the caller
		// knowing.
		try {
			_txtinfonombre.setText("");
			_txtinfocolor.setText("");
			_txtinfoalcancemn.setText("");
			_txtinforitmo.setText("");
			_txtinfobateriaah.setText("");
			_txtinfomodofotocelula.setText("");
			_txtinfosincronizacion.setText("");
			_txtinfonsbaliza.setText("");
			_txtimpacto.setText("");
			_txtinfoidmodbus.setText("");
			_txtinfoalcancecd.setText("");
			_txtinfodivergencia.setText("");
			_txtinfovbat.setText("");
			_txtinforefmodsolar.setText("");
			_txtinfomonitorizacion.setText("");
			_txtinfopartnumber.setText("");

			_lblinfomodelo.setText("");
			_lblinfonsdestelladorlote.setText("");
			_lblinfoversion.setText("");
			_lblinfonsdestelladorlote.setText("");
			// Loads the placeholder picture from the app assets so no previous beacon image stays
			// on screen.
			_picimagenbaliza._load(File.getDirAssets(), "baliza_img_vacia.png");

			// Fotocelula

			_cmbfotomodofuncionamiento._cmbbox.setSelectedIndex(0);
			// The night threshold default of 30 is set below the day threshold default of 50.
			_nudfotoumbralnoche.setText(BA.ObjectToCharSequence(30));
			_nudfotoumbraldia.setText(BA.ObjectToCharSequence(50));
			_nudfotoretardofotocelula.setText(BA.ObjectToCharSequence(0));
			_chkfotorelojastronomico.setChecked(false);
			_nudfotooffsetseguridad.setText(BA.ObjectToCharSequence(0));
			_chkfotohibernacion.setChecked(false);


			// Comunicaciones
			_cmbcompuertotelemando._cmbbox.setSelectedIndex(0);
			// The password fields get the text "0" instead of being left empty.
			_txtcomirdapass.setText(BA.ObjectToCharSequence(0));
			_chkcomdisplayactivo.setChecked(false);
			_cmbcomdisplayidioma._cmbbox.setSelectedIndex(0);
			_chkcombluetoothactivo.setChecked(false);
			_txtcombluetoothpass.setText(BA.ObjectToCharSequence(0));

			// GPS
			_chkgpsactivarsincro.setChecked(false);
			_nudgpsoffsetsincronismo.setText(BA.ObjectToCharSequence(0));
			_cmbgpszonashorarias._cmbbox.setSelectedIndex(0);
			_chkgpsconzonaverano.setChecked(false);
			_cmbgpshorarioveranomesini._cmbbox.setSelectedIndex(0);
			_cmbgpshorarioveranomesfin._cmbbox.setSelectedIndex(0);
			_txtgpsinfo.setText("");

			_chkgpsactivarmonitoreo.setChecked(false);
			_nudgpsradioborneomaximo.setText(BA.ObjectToCharSequence(0));

			// The degree fields are cleared to empty text, but the minute fields show "0".
			_mskgpslatteoricagrados.setText("");
			_mskgpslonteoricagrados.setText("");
			_mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(0));
			_mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(0));

			_txtgpsinfopos.setText("");


			// Power
			_nudpowermaxconsumoleds.setText(BA.ObjectToCharSequence(0));
			_nudpowerminconsumoleds.setText(BA.ObjectToCharSequence(0));
			_cmbpowertipopowerbank._cmbbox.setSelectedIndex(0);
			_nudpoweralbat_atenuacion.setText(BA.ObjectToCharSequence(0));
			_chkpoweralbat_atenuacion.setChecked(false);
			_chkpoweralbat_bt.setChecked(false);
			_chkpoweralbat_gps.setChecked(false);
			_chkpoweralbat_display.setChecked(false);
			_chkpoweralbat_comunicaciones.setChecked(false);
			_nudpoweralarmatemperatura.setText(BA.ObjectToCharSequence(0));
			_nudpoweraltemp_atenuacion.setText(BA.ObjectToCharSequence(0));
			_chkpoweraltemp_atenuacion.setChecked(false);
			_txtpowerbateriaah.setText(BA.ObjectToCharSequence(0));
			_txtpowerpwm.setText(BA.ObjectToCharSequence(0));

			// Ritmo
			_nudritmoalcancemillas.setText(BA.ObjectToCharSequence(0));
			_nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(0));
			_nudritmohoraspico.setText(BA.ObjectToCharSequence(0));
			_nudritmoslatitud.setText(BA.ObjectToCharSequence(0));
			_nudritmoseleccionado.setText(BA.ObjectToCharSequence(0));

			// Test Luminoso
			_txttesttensionbateria.setText("");
			_txttestcorrienteleds.setText("");
			_txttestcorrientepanelsolar.setText("");
			_txttestcorrienteacumuladaah.setText("");
			_txttesttemperatura.setText("");
			_txttestminutoshibernacion.setText("");
			_txtpwmaplicadoleds.setText("");
			_txttestmodofotocelula.setText("");
			_txttelemandoalarmas.setText("");

			// Pantalla principal
			_txtmainpaneles.setText("");
			_txtmaincolor.setText("");
			_txtmainvbat.setText("");
			_txtmainirdaactivado.setText("");
			_txtmaindivergencia.setText("");
			_lblemergencia.setText("");
			_txtmainbluetoothactivado.setText("");
			_txtmaingpsactivo.setText("");
			_txtmainmodofotocelula.setText("");
			_txtmaincargasolar.setText("");

		}catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("413172832", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
// Applies the app's color scheme to the date template, both dialogs and the input template.
public String  applyColors() throws Exception{
// All fields, including _main and _starter, must be set before this runs; the first
// failing assignment skips every later one, the exception is only logged, and the method still
// returns an empty string.
try {
_datetemplate._daysinweekcolor = _main._color_azul;
_datetemplate._selectedcolor = _main._color_naranja;
_datetemplate._highlightedcolor = _main._color_naranja;
_datetemplate._lblmonth.setTextColor(_main._color_azul);
_datetemplate._lblyear.setTextColor(_main._color_azul);
// The arrow buttons get a transparent background, so only their text shows, colored in the lines
// below.
_datetemplate._btnmonthleft.setColor(__c.Colors.Transparent);
_datetemplate._btnmonthright.setColor(__c.Colors.Transparent);
_datetemplate._btnyearleft.setColor(__c.Colors.Transparent);
_datetemplate._btnyearright.setColor(__c.Colors.Transparent);
_datetemplate._btnmonthleft.setTextColor(_main._color_azul);
_datetemplate._btnmonthright.setTextColor(_main._color_azul);
_datetemplate._btnyearleft.setTextColor(_main._color_azul);
_datetemplate._btnyearright.setTextColor(_main._color_azul);
_dialog._bordercolor = _main._color_azul;
_dialog._backgroundcolor = _main._color_fondopantalla;
_dialog._titlebarcolor = _main._color_azul;
_dialog._buttonscolor = _main._color_azul;
_dialog._buttonstextcolor = _main._color_naranja;
_alertdialog._backgroundcolor = _xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_alertdialog._titlebartextcolor = _xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_alertdialog._bordercolor = _main._color_azul;
_alertdialog._titlebarcolor = _xui.Color_ARGB((int) (255),(int) (255),(int) (127),(int) (39));
_alertdialog._titlebartextcolor = _xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_alertdialog._buttonscolor = _main._color_azul;
_alertdialog._buttonstextcolor = _main._color_naranja;
// The title is localized when this runs, so calling it again picks up the current language.
_alertdialog._title = _starter._localizatorhelper._localize("Atención");
_inputtemplate._textfield1.setTextColor(_main._color_azul);
_inputtemplate._textfield1.setColor(_main._color_fondopantalla);
// The input title is cleared here; each use is expected to set its own.
_inputtemplate._lbltitle.setText(BA.ObjectToCharSequence(""));
_inputtemplate._lbltitle.setTextColor(_main._color_azul);
// Alpha 255 makes the panel fully opaque; 242 on each channel gives a light gray.
_inputtemplate._mbase.setColor(__c.Colors.ARGB((int) (255),(int) (242),(int) (242),(int) (242)));
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("46422575", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Resets the equipment object, rebuilds the tables and fills every option list on the page. Items
 * are only appended and no list is cleared first, so a second call adds each option again after
 * the first set.
 */
public String  _populatecontrols() throws Exception{
try {
// The equipment object is reset and the tables are built before any control is filled, so nothing
// below sees equipment state left over from an earlier run.
_equipment.Initialize();
_inittables();
// The theoretical latitude and longitude fields start empty rather than keeping text from a
// previous population.
_mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(""));
_mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(""));
_cmbfotomodofuncionamiento._cmbbox.setTextColor(_main._color_azul);
_cmbfotomodofuncionamiento._cmbbox.setDropdownTextColor(_main._color_azul);
// Labels pass through the translator, so the text shown changes with the app language. Only the
// position of each entry stays fixed, which is why the order of these Add calls matters.
_cmbfotomodofuncionamiento._cmbbox.Add(_starter._localizatorhelper._localize("Día/Noche"));
_cmbfotomodofuncionamiento._cmbbox.Add(_starter._localizatorhelper._localize("Emergencia"));
_cmbcomdisplayidioma._cmbbox.setTextColor(_main._color_azul);
_cmbcomdisplayidioma._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcomdisplayidioma._cmbbox.Add(_starter._localizatorhelper._localize("Español"));
_cmbcomdisplayidioma._cmbbox.Add(_starter._localizatorhelper._localize("Inglés"));
_cmbcomdisplayidioma._cmbbox.Add(_starter._localizatorhelper._localize("Francés"));
_cmbcompuertotelemando._cmbbox.setTextColor(_main._color_azul);
_cmbcompuertotelemando._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("Ninguno"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("AIS"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("GSM"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("Iridium SBD"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("Radio 869"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("4G"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("4G LP"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper._localize("MODBUS"));
// This list repeats the remote-control port options in the same order but stops before "MODBUS",
// so it has 7 entries (indices 0 to 6) against 8 in the list above; the same index means the same
// port in both.
_cmbcompuertotelemandosmartbank._cmbbox.setTextColor(_main._color_azul);
_cmbcompuertotelemandosmartbank._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("Ninguno"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("AIS"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("GSM"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("Iridium SBD"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("Radio 869"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("4G"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper._localize("4G LP"));
_cmbgpszonashorarias._cmbbox.setTextColor(_main._color_azul);
_cmbgpszonashorarias._cmbbox.setDropdownTextColor(_main._color_azul);
// The 37 offsets run in ascending order and include half-hour and quarter-hour steps, so positions
// are not whole-hour counts: "(UTC -12:00)" is index 0, "(UTC +00:00)" is index 14 and "(UTC
// +14:00)" is index 36.
_cmbgpszonashorarias._cmbbox.Add("(UTC -12:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -11:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -10:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -09:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -09:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -08:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -07:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -06:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -05:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -04:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -03:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -03:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -02:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -01:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +00:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +01:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +02:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +03:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +04:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +04:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +05:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +05:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +05:45)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +06:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +06:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +07:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +08:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +08:45)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +09:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +09:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +10:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +10:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +11:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +12:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +12:45)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +13:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +14:00)");
_cmbgpshorarioveranomesini._cmbbox.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesini._cmbbox.setDropdownTextColor(_main._color_azul);
// "Ninguno" takes index 0, so each month's index equals its calendar number: "Enero" is 1 and
// "Diciembre" is 12. The end-month list below uses the same layout and must keep it.
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Ninguno"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Enero"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Febrero"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Marzo"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Abril"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Mayo"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Junio"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Julio"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Agosto"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Septiembre"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Octubre"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Noviembre"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper._localize("Diciembre"));
_cmbgpshorarioveranomesfin._cmbbox.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Ninguno"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Enero"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Febrero"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Marzo"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Abril"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Mayo"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Junio"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Julio"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Agosto"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Septiembre"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Octubre"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Noviembre"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper._localize("Diciembre"));
// Entries are untranslated and fixed at index 0 for "N" and 1 for "S". The two lists below follow
// the same pattern, with "E" at 0 and "W" at 1 for longitude.
_cmblatitud._cmbbox.Add("N");
_cmblatitud._cmbbox.Add("S");
_cmblatitudteorica._cmbbox.Add("N");
_cmblatitudteorica._cmbbox.Add("S");
_cmblongitudteorica._cmbbox.Add("E");
_cmblongitudteorica._cmbbox.Add("W");
// Each checkbox is rewrapped as a plain view so that one tint helper serves all of them. Every one
// gets the same pair, gray and the main blue color, so the checkboxes look alike.
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkfotorelojastronomico.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkfotohibernacion.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkcombluetoothactivo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkcomdisplayactivo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkcomsmartbankactivo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkgpsactivarmonitoreo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkgpsactivarsincro.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkgpsconzonaverano.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_atenuacion.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_bt.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_gps.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_display.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_comunicaciones.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setcheckboxtint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweraltemp_atenuacion.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_cmbpowertipopowerbank._cmbbox.setTextColor(_main._color_azul);
_cmbpowertipopowerbank._cmbbox.setDropdownTextColor(_main._color_azul);
// Index 0 is the "no power bank" entry. This puts "S+", "M" and "L" at indices 1 to 3, the same
// positions they have in the solar panel list below, where index 0 is "S" instead.
_cmbpowertipopowerbank._cmbbox.Add(_starter._localizatorhelper._localize("Sin power bank"));
_cmbpowertipopowerbank._cmbbox.Add("S+");
_cmbpowertipopowerbank._cmbbox.Add("M");
_cmbpowertipopowerbank._cmbbox.Add("L");
_cmbconfpropanelessolares._cmbbox.setTextColor(_main._color_azul);
_cmbconfpropanelessolares._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbconfpropanelessolares._cmbbox.Add("S");
_cmbconfpropanelessolares._cmbbox.Add("S+");
_cmbconfpropanelessolares._cmbbox.Add("M");
_cmbconfpropanelessolares._cmbbox.Add("L");
_cmbconfpropanelessolares._cmbbox.Add("MBL");
_cmbconfprocolor._cmbbox.setTextColor(_main._color_azul);
_cmbconfprocolor._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper._localize("Blanco"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper._localize("Verde"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper._localize("Rojo"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper._localize("Ámbar"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper._localize("Azul"));
_cmbconfprodivergencia._cmbbox.setTextColor(_main._color_azul);
_cmbconfprodivergencia._cmbbox.setDropdownTextColor(_main._color_azul);
// The labels are beam values, not positions: index 2 shows "8" and index 4 shows "12", so an index
// cannot be used directly as the number.
_cmbconfprodivergencia._cmbbox.Add("5");
_cmbconfprodivergencia._cmbbox.Add("6");
_cmbconfprodivergencia._cmbbox.Add("8");
_cmbconfprodivergencia._cmbbox.Add("10");
_cmbconfprodivergencia._cmbbox.Add("12");
_cmbconfprohwled._cmbbox.setTextColor(_main._color_azul);
_cmbconfprohwled._cmbbox.setDropdownTextColor(_main._color_azul);
// Letters "A" to "X" make 24 entries, indices 0 to 23, with no gap between letters.
_cmbconfprohwled._cmbbox.Add("A");
_cmbconfprohwled._cmbbox.Add("B");
_cmbconfprohwled._cmbbox.Add("C");
_cmbconfprohwled._cmbbox.Add("D");
_cmbconfprohwled._cmbbox.Add("E");
_cmbconfprohwled._cmbbox.Add("F");
_cmbconfprohwled._cmbbox.Add("G");
_cmbconfprohwled._cmbbox.Add("H");
_cmbconfprohwled._cmbbox.Add("I");
_cmbconfprohwled._cmbbox.Add("J");
_cmbconfprohwled._cmbbox.Add("K");
_cmbconfprohwled._cmbbox.Add("L");
_cmbconfprohwled._cmbbox.Add("M");
_cmbconfprohwled._cmbbox.Add("N");
_cmbconfprohwled._cmbbox.Add("O");
_cmbconfprohwled._cmbbox.Add("P");
_cmbconfprohwled._cmbbox.Add("Q");
_cmbconfprohwled._cmbbox.Add("R");
_cmbconfprohwled._cmbbox.Add("S");
_cmbconfprohwled._cmbbox.Add("T");
_cmbconfprohwled._cmbbox.Add("U");
_cmbconfprohwled._cmbbox.Add("V");
_cmbconfprohwled._cmbbox.Add("W");
_cmbconfprohwled._cmbbox.Add("X");
// The professional configuration combos are read-only
_cmbconfpropanelessolares._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbconfprocolor._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbconfprodivergencia._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbconfprohwled._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("46553821", BA.ObjectToString(Common.LastException(ba)), 0);
}
// The return value carries no data and is always an empty string, on success as well as after a
// caught exception.
return "";
}

    public void _inicializartabladeritmos(String _textoritmos) throws Exception {
        // Starts the resumable sub. The call returns when the sub first pauses, not when it
        // finishes, so callers must not rely on its results afterwards. The other wrappers behave
        // the same way.
        new ResumableSub_InicializarTabladeRitmos(this, _textoritmos).resume(ba, null);
    }

    public void _iniciar_proceso_autoposicion() throws Exception {
        new ResumableSub_INICIAR_PROCESO_AUTOPOSICION(this).resume(ba, null);
    }

    public void _iniciar_proceso_reset() throws Exception {
        new ResumableSub_INICIAR_PROCESO_RESET(this).resume(ba, null);
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        // Returns the instance so that initialization can be chained.
        return this;
    }

    public void _leer_baliza() throws Exception {
        new ResumableSub_LEER_BALIZA(this).resume(ba, null);
    }

    public void _leer_estado() throws Exception {
        new ResumableSub_LEER_ESTADO(this).resume(ba, null);
    }

    public void _leer_gps() throws Exception {
        new ResumableSub_LEER_GPS(this).resume(ba, null);
    }

    public void _leer_test(int _numtest) throws Exception {
        new ResumableSub_LEER_TEST(this, _numtest).resume(ba, null);
    }

    // Longest translated alarm text; 23 if the texts cannot be read
    public int _maxtexto_cadalarmas() throws Exception {
        int _max;
        try {
            // Common.Max returns a double, hence the int casts. Example: if the translations have
            // lengths 7 and 13, _max1 is 13. The result is the longest of the ten texts.
            int _max1 = (int) Common.Max(starter._localizatorhelper._localize("Bater\u00eda").length(),
                    starter._localizatorhelper._localize("Rotura cadena").length());
            int _max2 = (int) Common.Max(starter._localizatorhelper._localize("Leds apagados").length(),
                    starter._localizatorhelper._localize("Sobreconsumo").length());
            int _max3 = (int) Common.Max(starter._localizatorhelper._localize("Temperatura").length(),
                    starter._localizatorhelper._localize("Fotoc\u00e9lula").length());
            int _max4 = (int) Common.Max(starter._localizatorhelper._localize("Regulador leds").length(),
                    starter._localizatorhelper._localize("Driver foto.").length());
            int _max5 = (int) Common.Max(starter._localizatorhelper._localize("GPS").length(),
                    starter._localizatorhelper._localize("Panel solar").length());
            double _max12 = Common.Max(_max1, _max2);
            _max = (int) Common.Max(Common.Max(_max12, Common.Max(_max3, _max4)), _max5);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("48847374", BA.ObjectToString(Common.LastException(ba)), 0);
            // 23 is the fallback width when any translation call throws.
            _max = 23;
        }
        return _max;
    }

    /**
     * Same rule as _maxtexto_cadalarmas over the four smarbank alarm texts, with the same fallback
     * of 23.
     */
    public int _maxtexto_cadalarmas_smarbank() throws Exception {
        int _max;
        try {
            int _max1 = (int) Common.Max(starter._localizatorhelper._localize("Bater\u00eda").length(),
                    starter._localizatorhelper._localize("Panel solar").length());
            int _max2 = (int) Common.Max(starter._localizatorhelper._localize("Entrada ext.").length(),
                    starter._localizatorhelper._localize("Comunicaci\u00f3n periferico 2").length());
            _max = (int) Common.Max(_max1, _max2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("48912907", BA.ObjectToString(Common.LastException(ba)), 0);
            _max = 23;
        }
        return _max;
    }

    public void _mnuacciones_click() throws Exception {
        new ResumableSub_mnuAcciones_Click(this).resume(ba, null);
    }

    public void _cc_result(boolean _success, String _dir, String _filename) throws Exception {}

    // Shows the peak-hours and latitude controls only when a solar panel size is selected,
    // and moves the rhythm table to follow them
    public String _ocultarmostrar_controlescalculosritmos() throws Exception {
        // Both flags are read before the controls change, so the table is resized only when the
        // visibility actually flips. A repeated call with the same selection moves the table but
        // leaves its height alone.
        boolean wasHidden = false;
        boolean wasVisible = true;
        int selectedIndex = _cmbconfpropanelessolares._cmbbox.getSelectedIndex();
        // Indices below the no-panel index show the controls and the index equal to it hides them.
        // Any higher index leaves the layout unchanged.
        if (selectedIndex < main._tam_panel_sin_panel) {
            if (!_lblritmohoraspico.getVisible()) {
                wasHidden = true;
            }
            _lblritmohoraspico.setVisible(true);
            _lblritmoslatitud.setVisible(true);
            _nudritmohoraspico.setVisible(true);
            _nudritmoslatitud.setVisible(true);
            _cmblatitud._mbase.setVisible(true);
            _lblritmoseleccionado.setTop(_lblritmoslatitud.getTop() + _lblritmoslatitud.getHeight() + Common.DipToCurrent(2));
            _nudritmoseleccionado.setTop(_lblritmoslatitud.getTop() + _lblritmoslatitud.getHeight() + Common.DipToCurrent(2));
            int tableTop = _b4xtritmos._mbase.getTop();
            int newTop = _lblritmoseleccionado.getTop() + _lblritmoseleccionado.getHeight() + Common.DipToCurrent(10);
            // The offset is taken before the table moves. Example: with a table top of 300 and a
            // new top of 340, the offset is 40, so the table moves down 40 and shrinks by 40 and
            // its bottom edge stays put.
            int offset = (int) Common.Abs(newTop - tableTop);
            _b4xtritmos._mbase.setTop(_lblritmoseleccionado.getTop() + _lblritmoseleccionado.getHeight() + Common.DipToCurrent(10));
            if (wasHidden) {
                // Abs drops the sign, so this relies on the table moving down when the controls
                // appear.
                _b4xtritmos._mbase.setHeight(_b4xtritmos._mbase.getHeight() - offset);
            }
        } else {
            if (selectedIndex == main._tam_panel_sin_panel) {
                if (!_lblritmohoraspico.getVisible()) {
                    wasVisible = false;
                }
                _lblritmohoraspico.setVisible(false);
                _lblritmoslatitud.setVisible(false);
                _nudritmohoraspico.setVisible(false);
                _nudritmoslatitud.setVisible(false);
                _cmblatitud._mbase.setVisible(false);
                // With the controls hidden, the selected-rhythm row takes over the peak-hours
                // row's position.
                _lblritmoseleccionado.setTop(_lblritmohoraspico.getTop());
                _nudritmoseleccionado.setTop(_lblritmohoraspico.getTop());
                int tableTop = _b4xtritmos._mbase.getTop();
                int newTop = _lblritmohoraspico.getTop() + _lblritmohoraspico.getHeight() + Common.DipToCurrent(10);
                // Example: with a table top of 340 and a new top of 300, the offset is 40, so the
                // table moves up 40 and grows by 40 and its bottom edge stays put.
                int offset = (int) Common.Abs(newTop - tableTop);
                _b4xtritmos._mbase.setTop(_lblritmohoraspico.getTop() + _lblritmohoraspico.getHeight() + Common.DipToCurrent(10));
                if (wasVisible) {
                    _b4xtritmos._mbase.setHeight(offset + _b4xtritmos._mbase.getHeight());
                }
            }
        }
        return "";
    }

    public String _pnlcomunicaciones_touch(int _action, float _x, float _y) throws Exception {
        // switchObjectToInt gives 0 for the down constant, 1 for the up constant and -1 for any
        // other action, which falls to default. Only a down followed by an up can change the page.
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                // The threshold is strict, so a drag exactly equal to it does nothing. A positive
                // delta is a swipe to the right and goes back one page; a negative delta goes
                // forward. Page order is info, fotocelula, comunicaciones, gps, power, ritmos.
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_fotocelula;
                        _cambiar_pagina_actual(currentPage);
                        // This break skips the forward branch once the page has been changed.
                        break;
                    }
                    currentPage = _page_gps;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    public String _pnlfotocelula_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_info;
                        _cambiar_pagina_actual(currentPage);
                        break;
                    }
                    currentPage = _page_comunicaciones;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    public String _pnlgps_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_comunicaciones;
                        _cambiar_pagina_actual(currentPage);
                        break;
                    }
                    currentPage = _page_power;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    // First page: only a swipe to the left moves on
    public String _pnlinfo_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                if (Common.Abs(deltaX) > swipeThreshold && !(toqueFinX > toqueInicioX)) {
                    currentPage = _page_fotocelula;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    public String _pnllogosmartcom_longclick() throws Exception {
        // A long click toggles the pro configuration label each time.
        if (_lblconfigpro.getVisible()) {
            _lblconfigpro.setVisible(false);
        } else {
            _lblconfigpro.setVisible(true);
        }
        return "";
    }

    public String _pnlpower_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                // Power moves back to gps or forward to ritmos. Ritmos has no touch handler in
                // this class.
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_gps;
                        _cambiar_pagina_actual(currentPage);
                        break;
                    }
                    currentPage = _page_ritmos;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    // A horizontal swipe wider than the minimum distance moves to the neighbouring page
    public String _pnlritmos_touch(int Action,float X,float Y) throws Exception{
        float _deltax = 0f;
        // Actions other than down and up are ignored.
        switch (BA.switchObjectToInt(Action,_touch_action_down,_touch_action_up)) {
            case 0: 
                toqueInicioX = X;
                toqueInicioY = Y;
                break;
            case 1: 
                toqueFinX = X;
                toqueFinY = Y;
                _deltax = toqueFinX - toqueInicioX;
                // The move must be strictly longer than the minimum, so a move of exactly that
                // distance is not a swipe.
                if (Common.Abs(_deltax) > swipeThreshold) {
                    // A right swipe goes to the power page, and a left swipe goes to the remote
                    // control page.
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_power;
                        _cambiar_pagina_actual(currentPage);
                        // This break leaves the switch so that the left-swipe branch does not also
                        // run.
                        break;
                    }
                    currentPage = _page_telemandos;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
        }
return "";
    }
    // Only a swipe to the right leaves this page
    public String _pnltelemandos_touch(int Action,float X,float Y) throws Exception{
        float _deltax = 0f;
        switch (BA.switchObjectToInt(Action,_touch_action_down,_touch_action_up)) {
            case 0: 
                toqueInicioX = X;
                toqueInicioY = Y;
                break;
            case 1: 
                toqueFinX = X;
                toqueFinY = Y;
                _deltax = toqueFinX - toqueInicioX;
                if (Common.Abs(_deltax) > swipeThreshold && toqueFinX > toqueInicioX) {
                    currentPage = _page_ritmos;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
        }
return "";
    }
    public String _pnlwaiting_visible() throws Exception{
        _lblwaitingtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("OPERACIÓN EN CURSO")));
        return "";
    }
    public boolean _procesado_respuesta_btn_autoposicion(List _resultadoautoposicion) throws Exception{
try {
		String[] _coordinate2 = null;
		String[] _alt2 = null;
// A first element of exactly 91 (no fixed latitude) means the beacon is in auto-position mode (1),
// and the fields below are then left untouched. Any other value gives 0.
if (91.0==BA.ObjectToNumber(_resultadoautoposicion.Get(0))) { 
			autoPositionMode = 1;
		}else {
			autoPositionMode = 0;
		};
if (autoPositionApplied==anywheresoftware.b4a.keywords.Common.True && autoPositionMode == 0) { 
_alt2 = new String[(int) (3)];
Arrays.fill(_alt2,"");
_alt2[(int) (0)] = BA.NumberToString(0);
_alt2[(int) (1)] = BA.NumberToString(0);
_alt2[(int) (2)] = BA.NumberToString(0);
// Latitude is read from elements 0 to 4 of the response, and longitude from elements 5 to 9.
_coordinate2 = modprincipal._parsecoordinate(ba,"Lat",_resultadoautoposicion,(byte) 0,5);
// A latitude of 91 degrees is shown as an empty field rather than as a number.
_mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(modprincipal._iif(ba,("91").equals(_coordinate2[(int) (0)]),"",_coordinate2[(int) (0)])));
// Minutes show at least two integer digits and exactly four decimals, without grouping. For
// example, 7.5 becomes "07.5000".
_mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_coordinate2[(int) (1)])),(int) (2),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
_cmblatitudteorica._cmbbox.setSelectedIndex(modprincipal._toint(ba,_coordinate2[(int) (2)]));
_coordinate2 = modprincipal._parsecoordinate(ba,"Lon",_resultadoautoposicion,(byte) 5,5);
// A longitude of 181 degrees is shown as an empty field, in the same way as 91 for latitude.
_mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(modprincipal._iif(ba,("181").equals(_coordinate2[(int) (0)]),"",_coordinate2[(int) (0)])));
_mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_coordinate2[(int) (1)])),(int) (2),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
_cmblongitudteorica._cmbbox.setSelectedIndex(modprincipal._toint(ba,_coordinate2[(int) (2)]));
 };
		return true;
} catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("49109530",BA.ObjectToString(Common.LastException(ba)),0);
return false;}
}
    public String _procesar_fichero_configuracion(String _directory,String _file) throws Exception{
		String _data = "";
		String[] _lineas = null;
		int _x = 0;
		String[] _elemento = null;
try {
_data = File.ReadString(_directory,_file);
_lineas = new String[(int) (0)];
Arrays.fill(_lineas,"");
_lineas = Regex.Split("\n",_data);
if (_lineas.length==0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("El fichero no contiene información")),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Cargar configuración")),ba);
 }else {
_elemento = new String[(int) (0)];
Arrays.fill(_elemento,"");
// This flag stays true while the lines are applied. It is cleared on success and also in the outer
// catch.
loadingValues = anywheresoftware.b4a.keywords.Common.True;
{
final int step15 = 1;
final int limit15 = (int) (_lineas.length-1);
_x = (int) (0) ;
for (;(step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15) ;_x = ((int)(0 + _x + step15))  ) {
// Lines without the separator are skipped silently.
if (_lineas[_x].contains(_separador_configuracion)) { 
// Each line holds "{key#value}"
try {
_lineas[_x] = _lineas[_x].replace("\r","");
_lineas[_x] = _lineas[_x].replace("}","");
_lineas[_x] = _lineas[_x].replace("{","");
_elemento = Regex.Split("#",_lineas[_x]);
// A line with fewer than two parts is ignored. Any parts after the second are dropped.
if (_elemento.length>=2) { 
_actualizar_valores_configuracion(_elemento[(int) (0)],_elemento[(int) (1)]);
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
Common.LogImpl("47929912",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 }
};
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Fichero cargado")),anywheresoftware.b4a.keywords.Common.False);
loadingValues = anywheresoftware.b4a.keywords.Common.False;
_restaurar_color_controles();
 };
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
loadingValues = anywheresoftware.b4a.keywords.Common.False;
Common.LogImpl("47929926",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}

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
            // A frame starting with the characters '#', 'W', 'H', 'O' (or '8': an MF08) goes to
            // _procesar_trama_respuesta_who before the message type is checked. The result of that
            // call is returned as is.
            if (__c.Asc(BA.ObjectToChar("#")) == BA.ObjectToNumber(_datos.Get(0))
                    && __c.Asc(BA.ObjectToChar("W")) == BA.ObjectToNumber(_datos.Get(1))
                    && __c.Asc(BA.ObjectToChar("H")) == BA.ObjectToNumber(_datos.Get(2))
                    && (__c.Asc(BA.ObjectToChar("O")) == BA.ObjectToNumber(_datos.Get(3)) || __c.Asc(BA.ObjectToChar("8")) == BA.ObjectToNumber(_datos.Get(3)))) {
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
                    if (_subcomando == _main._subcomando_lectura_estado) _subcomando = _main._subcomando_lectura_estado_parte_1; // MF05/MF08 status: part 1's layout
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
                            // 0 to 6. Every index used further down is relative to the start
                            // address, not to the frame.
                            int _ultimo = _datos.getSize() - 14;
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
                                    __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("No es posible leer la configuraci\u00f3n de la baliza ya que no ha sido grabada.")),
                                            BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Error")), ba);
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
                                    _txtinfobateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_capacidadesbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
                                    _txtpowerbateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_capacidadesbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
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
                                _nudproalarmabateriaoff.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datosleidos, 16, 4)));
                                _nudproalarmabateriaon.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datosleidos, 20, 4)));
                                // Eight characters at payload 24 fill the SMS reference, and the
                                // same text is copied to the beacon serial field.
                                _txtpronumrefsms.setText(BA.ObjectToCharSequence(_modprincipal._readasciistring(ba, _datosleidos, 24, 8)));
                                _txtinfonsbaliza.setText(BA.ObjectToCharSequence(_txtpronumrefsms.getText()));
                                if (1.0 == BA.ObjectToNumber(_datosleidos.Get(43))) {
                                    _impactoactivo = __c.True;
                                    _txtimpacto.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("SI")));
                                } else {
                                    _impactoactivo = __c.False;
                                    _txtimpacto.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("NO")));
                                }
                                // The float text passes through _normalizedecimalseparator before
                                // parseDouble, then it is rounded to 2 decimals.
                                _lblpropotenciasolar.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 48, 4)))), 2)));
                                _lblproorientacion.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 52, 4)))), 2)));
                                _lblprovmpp.setText(BA.ObjectToCharSequence(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 56, 4)))));
                                _lblprotensionbaliza.setText(BA.ObjectToCharSequence(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 60, 4)))));
                                _lblpropotencialed.setText(BA.ObjectToCharSequence(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 64, 4)))));
                                _nudprofenvejecimiento.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 68, 4)))), 2)));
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
                                    __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("No es posible leer la configuraci\u00f3n b\u00e1sica de la baliza ya que no ha sido grabada.")),
                                            BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Error")), ba);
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
                                // _puertotelemandoleido keeps the remote-control port byte
                                // (payload 110), and the same value selects the port combo.
                                _puertotelemandoleido = (int) BA.ObjectToNumber(_datosleidos.Get(110));
                                _cmbcompuertotelemando._cmbbox.setSelectedIndex(_verificar_rango_combo((byte) _puertotelemandoleido,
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
                                _txtcomirdapass.setText(BA.ObjectToCharSequence(_modprincipal._padleft(ba,
                                        BA.NumberToString(_passirda), 3, "0")));
                            } else if (_direccion == 113) {
                                // From address 113, payload index 0 is address 113. The smartbank
                                // ID takes 17 characters and the frequency is at index 17.
                                _txtcomsmartbankidasociada.setText(BA.ObjectToCharSequence(_modprincipal._readasciistring(ba, _datosleidos, 0, 17)));
                                _nudcomfrecuenciasmartbank.setText(BA.ObjectToCharSequence(_datosleidos.Get(17)));
                                _chkgpsactivarsincro.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(38)), __c.True, __c.False)));
                                _txtinfosincronizacion.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(38)),
                                        _starter._localizatorhelper._localize("Activada"),
                                        _starter._localizatorhelper._localize("Desactivada"))));
                                _chkgpsactivarmonitoreo.setChecked(BA.ObjectToBoolean(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(39)), __c.True, __c.False)));
                                _txtinfomonitorizacion.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        1.0 == BA.ObjectToNumber(_datosleidos.Get(39)),
                                        _starter._localizatorhelper._localize("Activada"),
                                        _starter._localizatorhelper._localize("Desactivada"))));
                                // Stored in tenths, so 15 shows as 1.5.
                                _nudgpsoffsetsincronismo.setText(BA.ObjectToCharSequence(BA.ObjectToNumber(_datosleidos.Get(40)) / 10.0));
                                // The UTC hour is stored with an offset of +12. A byte of 7 gives
                                // −5 and a byte of 17 gives +5. Byte 42 holds the minutes.
                                int _horasutc = (int) (BA.ObjectToNumber(_datosleidos.Get(41)) - 12.0);
                                int _minutosutc = (int) BA.ObjectToNumber(_datosleidos.Get(42));
                                if (_horasutc < 0) {
                                    // The minus sign is stripped before padding so the hour is
                                    // always two digits. For example −5 with 30 minutes builds
                                    // "(UTC -05:30)". The result of _indexof for that text becomes
                                    // the selected index.
                                    String _horas = _modprincipal._padleft(ba,
                                            _modprincipal._totext(ba, _horasutc).replace("-", ""), 2, "0");
                                    _cmbgpszonashorarias._cmbbox.setSelectedIndex(_cmbgpszonashorarias._indexof("(UTC -"
                                            + _horas + ":"
                                            + _modprincipal._padleft(ba, BA.NumberToString(_minutosutc), 2, "0")
                                            + ")"));
                                } else {
                                    // A byte of 17 with 0 minutes builds "(UTC +05:00)". An offset
                                    // of 0 goes to this branch and builds "(UTC +00:mm)".
                                    String _horas = _modprincipal._padleft(ba, BA.NumberToString(_horasutc), 2, "0");
                                    _cmbgpszonashorarias._cmbbox.setSelectedIndex(_cmbgpszonashorarias._indexof("(UTC +"
                                            + _horas + ":"
                                            + _modprincipal._padleft(ba, BA.NumberToString(_minutosutc), 2, "0")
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
                                _coordenadas = _modprincipal._parsecoordinate(ba, "Lat", _datosleidos, (byte) 47, 5);
                                // A degree value of "91", outside the valid latitude range, is
                                // shown as an empty field.
                                _mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        "91".equals(_coordenadas[0]), "", _coordenadas[0])));
                                // At least 2 integer digits and exactly 4 decimals. For example
                                // 5.5 shows as "05.5000".
                                _mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_coordenadas[1]), 2, 4, 4, false)));
                                _cmblatitudteorica._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _coordenadas[2]));
                                _coordenadas = _modprincipal._parsecoordinate(ba, "Lon", _datosleidos, (byte) 52, 5);
                                // A degree value of "181", outside the valid longitude range, is
                                // shown as an empty field.
                                _mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                        "181".equals(_coordenadas[0]), "", _coordenadas[0])));
                                _mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_coordenadas[1]), 2, 4, 4, false)));
                                _cmblongitudteorica._cmbbox.setSelectedIndex(_modprincipal._toint(ba, _coordenadas[2]));
                                _nudritmoalcancemillas.setText(BA.ObjectToCharSequence(_datosleidos.Get(66)));
                                // Candelas is a 4-byte integer at payload 67, and miles is the
                                // single byte before it.
                                _nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(_modprincipal._readuint32(ba, _datosleidos, 67, 4)));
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
                                _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(__c.Round2(Double.parseDouble(_modprincipal._normalizedecimalseparator(ba,
                                        BA.NumberToString(_modprincipal._readfloat(ba, _datosleidos, 86, 4)))), 2)));
                                _nudpowermaxconsumoleds.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datosleidos, 90, 4)));
                                _nudpowerminconsumoleds.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datosleidos, 94, 4)));
                                _nudpoweralarmatemperatura.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datosleidos, 98, 4)));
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
                                _txtinfonombre.setText(BA.ObjectToCharSequence(_modprincipal._readasciistring(ba, _datosleidos, 9, 15)));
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
                                _txtinfopartnumber.setText(BA.ObjectToCharSequence(_modprincipal._readasciistring(ba, _datosleidos, 5,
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
                                    __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("No es posible leer la configuraci\u00f3n AIS de la baliza ya que no ha sido grabada.")),
                                            BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Error de lectura")), ba);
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
                            String _versionfw = _modprincipal._readasciistring(ba, _datos, 53, 6);
                            if (!_modprincipal._versionvalida_firmware_software(ba, _versionfw, "")) {
                                String _versiones = "\n\n [vApk:" + _main._version_apk + " Fw: " + _versionfw + "]";
                                __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Baliza no compatible con este software. P\u00f3ngase en contacto con su proveedor.")
                                        + _versiones),
                                        BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Atenci\u00f3n")), ba);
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
                            _txtgpsinfo.setText(BA.ObjectToCharSequence("\t  " + _starter._localizatorhelper._localize("Informaci\u00f3n GPS") + " \n"));
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Fecha/hora UTC") + ": "
                                    + _modprincipal._bytestodatetime(ba, _datos, (byte) _pos, 6) + "\n"));
                            _pos += 6;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Fecha/hora local") + ": "
                                    + _modprincipal._bytestodatetime(ba, _datos, (byte) _pos, 6) + "\n"));
                            _pos += 6;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Orto") + ": "
                                    + _modprincipal._readasciistring(ba, _datos, _pos, 5) + "\n"));
                            _pos += 5;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Ocaso") + ": "
                                    + _modprincipal._readasciistring(ba, _datos, _pos, 5) + "\n"));
                            _pos += 5;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Horario de verano actual") + ": "
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)),
                                            _starter._localizatorhelper._localize("SI"), _starter._localizatorhelper._localize("NO")))
                                    + "\n"));
                            _pos++;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Sat\u00e9lites en uso") + ": "
                                    + BA.ObjectToString(_datos.Get(_pos)) + "\n"));
                            _pos++;
                            _txtgpsinfo.setText(BA.ObjectToCharSequence(_txtgpsinfo.getText() + "\t\t\t- "
                                    + _starter._localizatorhelper._localize("Calidad se\u00f1al") + ": "
                                    + BA.ObjectToString(_datos.Get(_pos)) + "\n"));
                            String[] _coordenadas = new String[3];
                            Arrays.fill(_coordenadas, "");
                            _coordenadas[0] = BA.NumberToString(0);
                            _coordenadas[1] = BA.NumberToString(0);
                            _coordenadas[2] = BA.NumberToString(0);
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence("\t  " + _starter._localizatorhelper._localize("Posici\u00f3n actual") + " \n"));
                            // Moves past the signal-quality byte read above to the first latitude
                            // byte.
                            _pos++;
                            _coordenadas = _modprincipal._parsecoordinate(ba, "Lat", _datos, (byte) _pos, 5);
                            // A hemisphere value of "0" shows as N. Any other value shows as S.
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "N", "S"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._localizatorhelper._localize("Latitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _coordenadas = _modprincipal._parsecoordinate(ba, "Lon", _datos, (byte) _pos, 5);
                            // A hemisphere value of "0" shows as E. Any other value shows as W.
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "E", "W"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._localizatorhelper._localize("Longitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._localizatorhelper._localize("Radio de borneo") + ": "
                                    + BA.NumberToString(BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1)))
                                    + "\n"));
                            _pos += 2;
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t\t\t-"
                                    + _starter._localizatorhelper._localize("Alarma radio de borneo") + ": "
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)),
                                            _starter._localizatorhelper._localize("SI"), _starter._localizatorhelper._localize("NO")))
                                    + "\n"));
                            // Moves past the radius alarm byte and four more bytes that this
                            // screen does not display, which puts _pos on the 6-byte firmware
                            // version.
                            _pos += 1 + 1 + 1 + 2;
                            _main._version_firmware = _modprincipal._readasciistring(ba, _datos, _pos, 6);
                            _lblinfoversion.setText(BA.ObjectToCharSequence("Fw: " + _main._version_firmware + " "));
                            _pos += 6;
                            // The hardware line appends the item currently selected in
                            // _cmbconfprohwled. That item comes from an earlier configuration
                            // read, not from this frame.
                            _lblinfoversion.setText(BA.ObjectToCharSequence(_lblinfoversion.getText() + "Hw: "
                                    + _modprincipal._readasciistring(ba, _datos, _pos, 6) + " - "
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
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("SINCRONIZADOR")));
                                    break;
                                case 2:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("LOCALIZADOR")));
                                    break;
                                case 3:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("EFEMERIDES")));
                                    break;
                                case 4:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("TEST GPS")));
                                    break;
                                default:
                                    break;
                            }
                            // The label column is as wide as the longest alarm text plus 3, so
                            // every ON/OFF value starts in the same column.
                            int _anchoetiqueta = _maxtexto_cadalarmas() + 3;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence("\t  " + _starter._localizatorhelper._localize("Alarmas") + " \n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Bater\u00eda") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Rotura cadena") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Leds apagados") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Sobreconsumo") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Temperatura") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Fotoc\u00e9lula") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Regulador leds") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Driver foto.") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("GPS") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Panel solar") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            // The battery voltage is rounded to 2 decimals and shown on three
                            // screens.
                            double _tension = _modprincipal._readfloat(ba, _datos, _pos, 4);
                            _txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.Round2(_tension, 2)));
                            _txtinfovbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _txtmainvbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            // Skips the battery voltage and the 4 bytes after it, which this
                            // screen does not display.
                            _pos += 4 + 4;
                            // These test fields get the unformatted float here. Status part 2
                            // later parses and reformats them, so they must hold numeric text by
                            // then.
                            _txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttesttemperatura.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestcorrienteleds.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestminutoshibernacion.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txtpwmaplicadoleds.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            _pos++;
                            // A table version of 255 means no rhythm table is recorded. The
                            // message is shown, but the method still returns true.
                            if (BA.ObjectToNumber(_datos.Get(_pos)) < 255.0) {
                                _txtritmosversiontabla.setText(BA.ObjectToCharSequence(""));
                                _txtritmosversiontabla.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            } else {
                                __c.MsgboxAsync(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("No hay tabla de ritmos grabada en el dispositivo.")),
                                        BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Error")), ba);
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
                                _ficherosnograbados = " - " + _starter._localizatorhelper._localize("Alcances") + "\n";
                            }
                            _pos += 5;
                            if ((int) (BA.ObjectToNumber(_datos.Get(_pos)) + BA.ObjectToNumber(_datos.Get(_pos + 1))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 2))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 3))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 4))) == 1275) {
                                _ficherosnograbados = _ficherosnograbados + " - " + _starter._localizatorhelper._localize("Consumos") + "\n";
                            }
                            _pos += 5;
                            if ((int) (BA.ObjectToNumber(_datos.Get(_pos)) + BA.ObjectToNumber(_datos.Get(_pos + 1))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 2))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 3))
                                    + BA.ObjectToNumber(_datos.Get(_pos + 4))) == 1275) {
                                _ficherosnograbados = _ficherosnograbados + " - " + _starter._localizatorhelper._localize("Horas noche") + "\n";
                            }
                            // All unrecorded files are reported together in a single message.
                            // Decoding continues after it.
                            if (!_ficherosnograbados.equals("")) {
                                String _mensaje = _starter._localizatorhelper._localize("El/los siguientes ficheros no est\u00e1n grabados en la baliza")
                                        + ": \n" + _ficherosnograbados;
                                __c.MsgboxAsync(BA.ObjectToCharSequence(_mensaje),
                                        BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Error")), ba);
                            }
                            _pos += 5;
                            _txtpowerpwm.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            _pos++;
                            // Rounded to 4 decimals here, then reformatted to 2 decimals at the
                            // end of this case.
                            _txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.Round2(_modprincipal._readfloat(ba, _datos, _pos, 4), 4)));
                            _pos += 4;
                            _txtmainirdaactivado.setText(BA.ObjectToCharSequence(_modprincipal._iif(ba,
                                    1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "ON", "OFF")));
                            _pos++;
                            switch ((int) BA.ObjectToNumber(_datos.Get(_pos))) {
                                case 0:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("OFF")));
                                    break;
                                case 1:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("EN CARGA")));
                                    break;
                                case 2:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("CARGA FINALIZADA")));
                                    break;
                                case 3:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("SIN CARGA")));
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
                                _txtinfobateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_capacidadesbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
                                _txtpowerbateriaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_cte_capacidadesbat[_cmbconfpropanelessolares._cmbbox.getSelectedIndex()], 1, 1, 0, true) + " Ah"));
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
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("SINCRONIZADOR")));
                                    break;
                                case 2:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("LOCALIZADOR")));
                                    break;
                                case 3:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("EFEMERIDES")));
                                    break;
                                case 4:
                                    _txtmaingpsactivo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("TEST GPS")));
                                    break;
                                default:
                                    break;
                            }
                            _pos++;
                            double _tension = _modprincipal._readfloat(ba, _datos, _pos, 4);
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
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("OFF")));
                                    break;
                                case 1:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("EN CARGA")));
                                    break;
                                case 2:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("CARGA FINALIZADA")));
                                    break;
                                case 3:
                                    _txtmaincargasolar.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("SIN CARGA")));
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
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence("\t  " + _starter._localizatorhelper._localize("Posici\u00f3n actual") + ": \n"));
                            _coordenadas = _modprincipal._parsecoordinate(ba, "Lat", _datos, (byte) _pos, 5);
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "N", "S"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._localizatorhelper._localize("Latitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _coordenadas = _modprincipal._parsecoordinate(ba, "Lon", _datos, (byte) _pos, 5);
                            _coordenadas[2] = BA.ObjectToString(_modprincipal._iif(ba, "0".equals(_coordenadas[2]), "E", "W"));
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._localizatorhelper._localize("Longitud") + ": " + _coordenadas[0]
                                    + "\u00ba " + _coordenadas[1] + " " + _coordenadas[2] + "\n"));
                            _pos += 5;
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._localizatorhelper._localize("Radio de borneo") + ": "
                                    + BA.NumberToString(BA.ObjectToNumber(_datos.Get(_pos)) * 256.0
                                            + BA.ObjectToNumber(_datos.Get(_pos + 1)))
                                    + "\n"));
                            // The alarm flag is the byte after the two radius bytes, read as _pos
                            // + 2.
                            _txtgpsinfopos.setText(BA.ObjectToCharSequence(_txtgpsinfopos.getText() + "\t"
                                    + _starter._localizatorhelper._localize("Alarma radio de borneo") + ": "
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
                                    + _starter._localizatorhelper._localize("Alarmas") + " " + "\n" + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Bater\u00eda") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Rotura cadena") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Leds apagados") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Sobreconsumo") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Temperatura") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Fotoc\u00e9lula") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Regulador leds") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Driver foto.") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("GPS") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Panel solar") + ":", " ", _anchoetiqueta)
                                    + BA.ObjectToString(_modprincipal._iif(ba, 1.0 == BA.ObjectToNumber(_datos.Get(_pos)), "* ON *", "  OFF"))
                                    + "\n"));
                            _pos++;
                            double _tension = _modprincipal._readfloat(ba, _datos, _pos, 4);
                            _txtmainvbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.Round2(_tension, 2)));
                            _txtinfovbat.setText(BA.ObjectToCharSequence(BA.NumberToString(__c.Round2(_tension, 2)) + " V"));
                            _pos += 4 + 4;
                            _txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttesttemperatura.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestcorrienteleds.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txttestminutoshibernacion.setText(BA.ObjectToCharSequence(_modprincipal._readfloat(ba, _datos, _pos, 4)));
                            _pos += 4;
                            _txtpwmaplicadoleds.setText(BA.ObjectToCharSequence(_datos.Get(_pos)));
                            _pos++;
                            _txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.Round2(_modprincipal._readfloat(ba, _datos, _pos, 4), 2)));
                            _pos += 4;
                            _txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText() + "\t\t\t- "
                                    + _modprincipal._padright_cadena(ba, _starter._localizatorhelper._localize("Smartbank") + ":", " ", _anchoetiqueta)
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
                                _linearitmo = _linearitmo + _modprincipal._readasciistring(ba, _datos, _pos,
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
                            _mostrartelemetria(_datos);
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

public String _mostrartelemetria(List _tramatelemetria) throws Exception{
try {
 // Each reading is a big-endian 16-bit value in hundredths.
_txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((double)(BA.ObjectToNumber(_tramatelemetria.Get(main._cte_posini_datos_tramas))*256+BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+1)))))/(double)100,(int) (1),(int) (2),(int) (2),__c.False)));
// Bytes 2 and 3 of the data. For example, 0x05 and 0xDC give 5*256+220 = 1500, shown as "15.00".
_txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((double)(BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2)))*256+BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2+1)))))/(double)100,(int) (1),(int) (2),(int) (2),__c.False)));
_txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((double)(BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+4)))*256+BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+4+1)))))/(double)100,(int) (1),(int) (2),(int) (2),__c.False)));
// These readings are not taken from the frame, so "--" is shown.
_txttesttemperatura.setText(BA.ObjectToCharSequence("--"));
_txttestcorrienteleds.setText(BA.ObjectToCharSequence("--"));
_txttestminutoshibernacion.setText(BA.ObjectToCharSequence("--"));
_txtpwmaplicadoleds.setText(BA.ObjectToCharSequence("--"));
String _encarga;
// Byte 6 of the data holds the charge state. Values 0 to 3 have a label and anything else leaves
// it blank.
switch ((int) BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2+4)))) {
case 0: {
_encarga = starter._localizatorhelper._localize("OFF");
 break; }
case 1: {
_encarga = starter._localizatorhelper._localize("EN CARGA");
 break; }
case 2: {
_encarga = starter._localizatorhelper._localize("CARGA FINALIZADA");
 break; }
case 3: {
_encarga = starter._localizatorhelper._localize("SIN CARGA");
 break; }
default: {
_encarga = "";
 break; }
}
;
 // Alarm flags as a bit string, one character per alarm.
String _valortelemandoalarmas = _bytetobinary((byte) (int) BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2+4+1))));
modprincipal._padleft(ba,_valortelemandoalarmas,(int) (8),"0");
// Column width for the alarm names, so the ON/OFF values line up.
int _medcadenasalida = (int) (3+_maxtexto_cadalarmas_smarbank());
// The last character of the bit string is the battery alarm, and each following line reads one
// character further left. The string must have at least 8 characters and contain only digits, or
// the exception skips the rest of the text.
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(__c.TAB+"  "+starter._localizatorhelper._localize("Alarmas")+" "+__c.CRLF+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter._localizatorhelper._localize("Batería")+":"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,1==Double.parseDouble(_valortelemandoalarmas.substring((int) (8-1),(int) (8-1+1))),"* ON *","  OFF"))+__c.CRLF));
// Each line appends to the text set above, so the order of these calls is the order shown.
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter._localizatorhelper._localize("Panel solar")+":"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (7-1),(int) (7-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter._localizatorhelper._localize("Comunicación periferico 2")+":"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (6-1),(int) (6-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter._localizatorhelper._localize("Entrada ext.")+" 1:"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (5-1),(int) (5-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter._localizatorhelper._localize("Entrada ext.")+" 2:"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (4-1),(int) (4-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter._localizatorhelper._localize("Entrada ext.")+" 3:"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (3-1),(int) (3-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.CRLF+__c.CRLF+__c.CRLF));
// Drops "(Ah)" from the translated label. If the translation lacks it, the label is left
// unchanged.
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+"\t"+"\t"+"\t"+"* "+starter._localizatorhelper._localize("Carga solar (Ah)").replace("(Ah)","")+": "+_encarga+__c.CRLF));
 } 
       catch (Exception e) {
			// Fields already set before the failure keep their new values.
			ba.setLastException(e);
__c.LogImpl("49044036",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
public void _proceso_ajuste_enritmos() throws Exception{
ResumableSub_Proceso_Ajuste_EnRitmos rsub = new ResumableSub_Proceso_Ajuste_EnRitmos(this);
rsub.resume(ba, null);
}
public String _reset_segunversion() throws Exception{
try {
 // The version label reads "<text> <number>"; older firmware needs a reset.
String[] _partes = __c.Regex.Split(" ",_lblinfoversion.getText());
// The text needs a space, or _partes[1] throws and no reset is sent. The comparison is numeric, so
// "14.15" resets and "14.2" does not.
if (__c.IsNumber(_partes[1]) && Double.parseDouble(_partes[1])<14.16) {
_enviar_telemando(main._subcomando_telemando_reset,__c.False,(byte[])(__c.Null));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("47536650",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
    /**
     * Resets every input control on the page to main's blue text colour, which brings them all
     * back to one common look. To keep this reset complete, a control added to the fields above
     * needs a matching line here.
     */
    public String  _restaurar_color_controles() throws Exception{
try {
_txtinfonombre.setTextColor(_main._color_azul);
// Each b4xcombobox is coloured through its inner spinner, and both the dropdown list and the shown
// text are set so that they look the same. Setting the color on the wrapper alone would not reach
// either of them.
_cmbcompuertotelemando._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcompuertotelemando._cmbbox.setTextColor(_main._color_azul);
_txtcomirdapass.setTextColor(_main._color_azul);
_nudcomidmodbus.setTextColor(_main._color_azul);
_chkcomdisplayactivo.setTextColor(_main._color_azul);
_cmbcomdisplayidioma._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcomdisplayidioma._cmbbox.setTextColor(_main._color_azul);
_chkcomsmartbankactivo.setTextColor(_main._color_azul);
_txtcomsmartbankidasociada.setTextColor(_main._color_azul);
_chkcombluetoothactivo.setTextColor(_main._color_azul);
_txtcombluetoothpass.setTextColor(_main._color_azul);
_nudcombluetoothtiempowakeup.setTextColor(_main._color_azul);
_nudcombluetoothtiemposleep.setTextColor(_main._color_azul);
_cmbfotomodofuncionamiento._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbfotomodofuncionamiento._cmbbox.setTextColor(_main._color_azul);
_nudfotoumbralnoche.setTextColor(_main._color_azul);
_nudfotoumbraldia.setTextColor(_main._color_azul);
_nudfotoretardofotocelula.setTextColor(_main._color_azul);
_chkfotorelojastronomico.setTextColor(_main._color_azul);
_nudfotooffsetseguridad.setTextColor(_main._color_azul);
_chkfotohibernacion.setTextColor(_main._color_azul);
_dtpfotohibernacion_fechaini.setTextColor(_main._color_azul);
_dtpfotohibernacion_fechafin.setTextColor(_main._color_azul);
_chkgpsactivarsincro.setTextColor(_main._color_azul);
_nudgpsoffsetsincronismo.setTextColor(_main._color_azul);
_cmbgpszonashorarias._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbgpszonashorarias._cmbbox.setTextColor(_main._color_azul);
_chkgpsconzonaverano.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesini._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbgpshorarioveranomesini._cmbbox.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._cmbbox.setTextColor(_main._color_azul);
_chkgpsactivarmonitoreo.setTextColor(_main._color_azul);
_nudgpsradioborneomaximo.setTextColor(_main._color_azul);
_mskgpslatteoricagrados.setTextColor(_main._color_azul);
_mskgpslatteoricaminutos.setTextColor(_main._color_azul);
_cmblatitudteorica._cmbbox.setDropdownTextColor(_main._color_azul);
_cmblatitudteorica._cmbbox.setTextColor(_main._color_azul);
_mskgpslonteoricagrados.setTextColor(_main._color_azul);
_mskgpslonteoricaminutos.setTextColor(_main._color_azul);
_cmblongitudteorica._cmbbox.setTextColor(_main._color_azul);
_nudpowermaxconsumoleds.setTextColor(_main._color_azul);
_nudpowerminconsumoleds.setTextColor(_main._color_azul);
_cmbpowertipopowerbank._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbpowertipopowerbank._cmbbox.setTextColor(_main._color_azul);
_chkpoweralbat_atenuacion.setTextColor(_main._color_azul);
_nudpoweralbat_atenuacion.setTextColor(_main._color_azul);
_chkpoweralbat_bt.setTextColor(_main._color_azul);
_chkpoweralbat_gps.setTextColor(_main._color_azul);
_chkpoweralbat_display.setTextColor(_main._color_azul);
_chkpoweralbat_comunicaciones.setTextColor(_main._color_azul);
_nudpoweralarmatemperatura.setTextColor(_main._color_azul);
_nudpoweraltemp_atenuacion.setTextColor(_main._color_azul);
_chkpoweraltemp_atenuacion.setTextColor(_main._color_azul);
_nudritmoalcancemillas.setTextColor(_main._color_azul);
_nudritmoalcancecandelas.setTextColor(_main._color_azul);
_nudritmohoraspico.setTextColor(_main._color_azul);
_nudritmoslatitud.setTextColor(_main._color_azul);
_cmblatitud._cmbbox.setDropdownTextColor(_main._color_azul);
_cmblatitud._cmbbox.setTextColor(_main._color_azul);
_nudritmoseleccionado.setTextColor(_main._color_azul);
 }catch (Exception e12) {
			// Any exception, including a NullPointerException from a control that is still null,
			// ends the loop of assignments at that point. Controls after the failing line keep
			// their previous colour, and the error is only logged and never rethrown.
			ba.setLastException(e12);
			// Only the text of the last exception is logged. The numeric first argument is passed
			// through unchanged as the log entry's identifier.
			Common.LogImpl("412189834", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		// The method always returns an empty string, whether or not the colouring finished, so
		// callers cannot use the result to tell whether it succeeded.
		return "";
	}

    // Validates the entered parameters before saving; an empty name is accepted when permitirNombreVacio is true.
    public boolean _validardatos(boolean permitirNombreVacio) throws Exception {
        boolean result;
        try {
            if (_txtinfonombre.getText().equals("")) {
                if (!permitirNombreVacio) {
                    CharSequence mensaje = BA.ObjectToCharSequence(starter._localizatorhelper._localize("Establezca el nombre de la baliza."));
                    Common.MsgboxAsync(mensaje,
                            BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")),
                            ba);
                    return false;
                }
            }
            // Pad the name to 15 characters
            if (_txtinfonombre.getText().length() < 15) {
                _txtinfonombre.setText(BA.ObjectToCharSequence(modprincipal._padright_cadena(ba, _txtinfonombre.getText(), " ", 15)));
            }
            // Night must sit at least 5 lx below day. Night 80 with day 100 passes; night 96 with
            // day 100 fails because 101 > 100.
            if (Common.Not(Double.parseDouble(_nudfotoumbralnoche.getText()) + 5.0
                    <= Double.parseDouble(_nudfotoumbraldia.getText()))) {
                CharSequence mensaje = BA.ObjectToCharSequence(starter._localizatorhelper._localize("Umbral noche no puede ser mayor que umbral d\u00eda (con un margen de 5 lx.). Revise los datos"));
                Common.MsgboxAsync(mensaje,
                        BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")),
                        ba);
                result = false;
            } else {
                // Only the first five characters of each date text are compared, and any text
                // after them is ignored.
                if (_chkfotohibernacion.getChecked() && _dtpfotohibernacion_fechaini.getText().substring(0, 5)
                        .equals(_dtpfotohibernacion_fechafin.getText().substring(0, 5))) {
                    CharSequence mensaje = BA.ObjectToCharSequence(starter._localizatorhelper._localize("Las fechas de hibernaci\u00f3n no pueden ser iguales. (Fotoc\u00e9lula)"));
                    Common.MsgboxAsync(mensaje,
                            BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")),
                            ba);
                    result = false;
                } else {
                    // Index 0 of each month combo counts as no month selected.
                    if (_chkgpsconzonaverano.getChecked()
                            && (_cmbgpshorarioveranomesini._cmbbox.getSelectedIndex()
                            == 0
                            || _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex()
                            == 0)) {
                        CharSequence mensaje = BA.ObjectToCharSequence(starter._localizatorhelper._localize("La zona est\u00e1 activada como zona con verano. Indique los meses de inicio y fin. (GPS)"));
                        Common.MsgboxAsync(mensaje,
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")),
                                ba);
                        result = false;
                    } else {
                        if (_chkgpsconzonaverano.getChecked()
                                && _cmbgpshorarioveranomesini._cmbbox.getSelectedIndex()
                                == _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex()) {
                            CharSequence mensaje = BA.ObjectToCharSequence(starter._localizatorhelper._localize("El mes de inicio de verano debe ser distinto que el mes de final de verano. (GPS)"));
                            Common.MsgboxAsync(mensaje,
                                    BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")),
                                    ba);
                            result = false;
                        } else {
                            // The text must be exactly "0" to trigger this confirmation, so a
                            // value shown as "0.0" skips it.
                            if (_nudritmohoraspico.getText().equals(BA.NumberToString(0))) {
                                CharSequence mensaje = BA.ObjectToCharSequence(starter._localizatorhelper._localize("Horas pico de sol es cero. (RITMOS) \u00bfEs correcto?"));
                                CharSequence titulo = BA.ObjectToCharSequence(starter._localizatorhelper._localize("Confirmar"));
                                // Msgbox2 blocks until the user answers. Only the No button
                                // aborts; any other response goes on to the rhythm check.
                                int respuesta = Common.Msgbox2(mensaje, titulo, "Yes", "", "No", (Bitmap) Common.Null, ba);
                                // -2 is DialogResponse.NEGATIVE
                                if (respuesta == -2) {
                                    return false;
                                }
                            }
                            // Both values are parsed as doubles and truncated, so 12.9 becomes 12
                            // before the check. A positive result from _verificar_ritmo marks the
                            // configuration invalid.
                            int alcance = (int) Double.parseDouble(_nudritmoalcancecandelas.getText());
                            int ritmo = (int) Double.parseDouble(_nudritmoseleccionado.getText());
                            // A rhythm the table has no data for is not checked.
                            if (_filaritmo(ritmo) != null && _verificar_ritmo(alcance, ritmo, true) > 0) {
                                String s = starter._localizatorhelper._localize("La configuraci\u00f3n actual de ritmo no es v\u00e1lida.");
                                CharSequence mensaje = BA.ObjectToCharSequence(s + " "
                                        + starter._localizatorhelper._localize("No es posible continuar con la grabaci\u00f3n de par\u00e1metros."));
                                Common.MsgboxAsync(mensaje,
                                        BA.ObjectToCharSequence(starter._localizatorhelper._localize("Atenci\u00f3n")),
                                        ba);
                                result = false;
                            } else {
                                result = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("49502815", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(ba).getObject()),
                    BA.ObjectToCharSequence("Error"), ba);
            result = false;
        }
        return result;
    }

    public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper inputStream, String dir, String fileName)
            throws Exception {
        ResumableSub_SaveAs as = new ResumableSub_SaveAs(this, inputStream, dir, fileName);
        // The resumable sub starts at once and runs until its first wait. Callers wait on the
        // returned wrapper for it to finish.
        as.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), as);
    }

    public void _ion_event(String methodName, Object[] args) throws Exception {}

    // Tints the check box: enabledColor when enabled, disabledColor when disabled.
    public String _setcheckboxtint(ConcreteViewWrapper view, int disabledColor, int enabledColor) throws Exception {
        int[][] states = new int[2][];
        int length = states.length;
        for (int index = 0; index < length; index++) {
            states[index] = new int[1];
        }
        new StateListDrawable();
        // Order matters because ColorStateList uses the first state set that matches, and colors
        // pairs with states index by index. The enabled state takes enabledColor and the negated
        // state takes disabledColor.
        states[0][0] = android.R.attr.state_enabled;
        states[1][0] = -android.R.attr.state_enabled;
        int[] colors = {enabledColor, disabledColor};
        JavaObject object = new JavaObject();
        object.InitializeNewInstance("android.content.res.ColorStateList", new Object[]{states, colors});
        JavaObject object2 = new JavaObject();
        object2.InitializeStatic("androidx.core.widget.CompoundButtonCompat");
        object2.RunMethod("setButtonTintList", new Object[]{view.getObject(), object.getObject()});
        return "";
    }

    public String _sldniveles_valuechanged(int value) throws Exception {
        try {
            // The slider's current value is read, not the value parameter. Every preset keeps day
            // 20 lx above night, which always passes the 5 lx margin in _validardatos. A value
            // outside 0 to 9 leaves both thresholds unchanged.
            switch (BA.switchObjectToInt(_sldniveles._getvalue(),
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9)) {
                case 0:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(80));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(100));
                    break;
                case 1:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(70));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(90));
                    break;
                case 2:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(60));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(80));
                    break;
                case 3:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(50));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(70));
                    break;
                case 4:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(40));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(60));
                    break;
                case 5:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(30));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(50));
                    break;
                case 6:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(25));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(45));
                    break;
                case 7:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(20));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(40));
                    break;
                case 8:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(15));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(35));
                    break;
                case 9:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(10));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(30));
                    break;
                default:
                    break;
            }
            // The colors are reassigned before _update so the redraw uses them.
            _sldniveles._color1 = main._color_azul;
            _sldniveles._color2 = main._color_naranja;
            _nudfotoumbraldia.setTextColor(main._color_rojo);
            _nudfotoumbralnoche.setTextColor(main._color_rojo);
            _sldniveles._update();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("49961516", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Starts the intent for a result; the result is delivered to the "ion" event.
    public String _startactivityforresult(IntentWrapper intent) throws Exception {
        new JavaObject();
        // Wraps the BA object so startActivityForResult can be called on it.
        JavaObject object = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getBA());
        // The listener is kept in _ion, and its callback is raised as the "ion" event.
        _ion = object.CreateEvent(ba, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
        object.RunMethod("startActivityForResult", new Object[]{_ion, intent.getObject()});
        return "";
    }

    // Returns the lowest 8 bits of the value as a binary string, most significant bit first.
    public String _bytetobinary(int value) throws Exception {
        StringBuilderWrapper builder = new StringBuilderWrapper();
        builder.Initialize();
        // The mask starts at 128 and moves one bit right on each pass. For example, 5 gives
        // "00000101", 300 keeps only its low byte 44 and gives "00101100", and -1 gives
        // "11111111".
        int mask = Bit.ShiftLeft(1, 7);
        for (int index = 0; index <= 7; index++) {
            if (Bit.And(value, mask) != 0) {
                builder.Append("1");
            } else {
                builder.Append("0");
            }
            mask = Bit.UnsignedShiftRight(mask, 1);
        }
        return builder.ToString();
    }

    /**
     * Syncs the slider with the two threshold fields: a known night/day pair selects levels 0 to
     * 9, anything else greys the slider out.
     */
    public String _umbrales_hacenpareja() throws Exception {
        try {
            // Comparison is on exact text, so "80.0" or " 80" in a field never matches a preset.
            // Each preset pairs a night value with a day value 20 higher, e.g. level 3 needs 50
            // and 70.
            if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(80))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(100))) {
                _sldniveles._setvalue(0);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(70))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(90))) {
                _sldniveles._setvalue(1);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(60))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(80))) {
                _sldniveles._setvalue(2);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(50))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(70))) {
                _sldniveles._setvalue(3);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(40))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(60))) {
                _sldniveles._setvalue(4);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(30))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(50))) {
                _sldniveles._setvalue(5);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(25))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(45))) {
                _sldniveles._setvalue(6);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(20))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(40))) {
                _sldniveles._setvalue(7);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(15))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(35))) {
                _sldniveles._setvalue(8);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(10))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(30))) {
                _sldniveles._setvalue(9);
                _sldniveles._color1 = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }else {
                // When no preset matches, the current level is kept and only the colours turn
                // grey, marking the pair as custom.
                _sldniveles._color1 = __c.Colors.Gray;
                _sldniveles._thumbcolor = __c.Colors.LightGray;
            }
            // Runs on every branch so the new level and colours are redrawn together.
            _sldniveles._update();
        } 
        catch (Exception e1) {
            // Any exception is logged and swallowed, so callers always get an empty string back.
            ba.setLastException(e1);__c.LogImpl("49830451",BA.ObjectToString(__c.LastException(ba)),0);
        }
        return "";
    }

    public void _validarentradacontrol_click() throws Exception{
        // Starts the resumable sub without waiting; this returns at the sub's first pause.
        new ResumableSub_ValidarEntradaControl_Click(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _validarfwminimo_desde_b360() throws Exception{
        ResumableSub_ValidarFwMinimo_Desde_B360 res = new ResumableSub_ValidarFwMinimo_Desde_B360(this);
        res.resume(ba, null);
        // Returning the wrapper lets a caller wait for this resumable sub to finish.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
    }

/**
 * The index is clamped to the combo's last index. A combo name that matches no branch returns the
 * value unchanged.
 */
public byte  _verificar_rango_combo(byte _valor_digitado,String _cual_combo) throws Exception{
try {
 // an index beyond the combo's last item is reported and replaced by the last index
if ((_cual_combo).equals("cmbPowerTipoPowerBank")) { 
if (_valor_digitado>_cmbpowertipopowerbank._getsize()-1) { 
// MsgboxAsync does not wait, so the clamped value is returned while the message is still showing.
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Tipo power bank")+": \n"+starter._localizatorhelper._localize("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper._localize("Se sustituirá por")+": "+_cmbpowertipopowerbank._cmbbox.GetItem((int) (_cmbpowertipopowerbank._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Atención")),ba);
_valor_digitado = (byte) (_cmbpowertipopowerbank._getsize()-1);
 };
 }else if ((_cual_combo).equals("cmbComPuertoTelemando")) { 
if (_valor_digitado>_cmbcompuertotelemando._getsize()-1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Módulos telemando")+": \n"+starter._localizatorhelper._localize("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper._localize("Se sustituirá por")+": "+_cmbcompuertotelemando._cmbbox.GetItem((int) (_cmbcompuertotelemando._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Atención")),ba);
_valor_digitado = (byte) (_cmbcompuertotelemando._getsize()-1);
 };
 }else if ((_cual_combo).equals("cmbComPuertoTelemandoSmartbank")) { 
if (_valor_digitado>_cmbcompuertotelemandosmartbank._getsize()-1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence((starter._localizatorhelper._localize("Módulos telemando")+" Smartbank")+": \n"+starter._localizatorhelper._localize("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper._localize("Se sustituirá por")+": "+_cmbcompuertotelemandosmartbank._cmbbox.GetItem((int) (_cmbcompuertotelemandosmartbank._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Atención")),ba);
_valor_digitado = (byte) (_cmbcompuertotelemandosmartbank._getsize()-1);
 };
 }else if ((_cual_combo).equals("cmbFotoModoFuncionamiento") && _valor_digitado>_cmbfotomodofuncionamiento._getsize()-1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Modo")+": \n"+starter._localizatorhelper._localize("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper._localize("Se sustituirá por")+": "+_cmbfotomodofuncionamiento._cmbbox.GetItem((int) (_cmbfotomodofuncionamiento._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Atención")),ba);
_valor_digitado = (byte) (_cmbfotomodofuncionamiento._getsize()-1);
 };
return _valor_digitado;
 }
catch (Exception e146) {
			ba.setLastException(e146);
Common.LogImpl("49240618",BA.ObjectToString(Common.LastException(ba)),0);
return (byte) (int) (Double.parseDouble(""));
 }
}
/**
 * Returns 1 when phase 1 fails, 0 when no panel is selected or generation exceeds consumption, 2
 * otherwise, 102 when phase 2 fails, 103 when phase 3 fails, and 104 on any exception.
 */
public int  _verificar_ritmo(int _candelas,int _ritmo,boolean _altitud_on) throws Exception{
int _resultado = (int) (1);
try {
// Cleared before phase 1 so this call starts from zero rather than the previous call's results.
corrienteMedia = 0;
pwmLeds = 0;
if (_calculos_fase_1(_candelas,_ritmo,_altitud_on)) { 
// Shown as a whole number with no grouping, so 1234.0 appears as "1234".
_txtpowerpwm.setText(BA.ObjectToCharSequence(Common.NumberFormat2(pwmLeds,(int) (1),(int) (0),(int) (0),Common.False)));
 // no solar panel selected
if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex()==main._tam_panel_sin_panel) { 
_resultado = (int) (0);
 }else {
// Cleared so the comparison below uses only this call's totals.
energiaGenerada = 0;
energiaConsumida = 0;
boolean _v_parcial = _calculos_fase_2();
// Phase 3 runs even when phase 2 failed, but the phase 2 result (102) takes precedence.
boolean _v_warning = _calculos_fase_3(corrienteMedia,pwmLeds);
if (Common.Not(_v_parcial)) { 
_resultado = (int) (102);
 }else if(Common.Not(_v_warning)) { 
_resultado = (int) (103);
 }else if(energiaGenerada>energiaConsumida) { 
_resultado = (int) (0);
 }else {
_resultado = (int) (2);
 };
 };
 };
return _resultado;
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
Common.LogImpl("412910642",BA.ObjectToString(Common.LastException(ba)),0);
return (int) (104);
 }
}
/**
 * Accepts the frame in receivedBytes only if its header is "#WHO", "#WH8" or "#360", byte 4 is at
 * least the received count minus one, and the CRC check passes. Any exception yields false.
 */
public boolean  _verificar_trama(byte[] _crc) throws Exception{
try {
// The CRC is checked on the received frame, not on the one sent.
byte[] _rx = new byte[_conexionbtpage.receivedBytes.getSize()];
for (int _k = 0; _k < _rx.length; _k++) _rx[_k] = (byte) BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get(_k));
 // frame header "#WHO" or "#WH8"
if ((Common.Asc(BA.ObjectToChar("#"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (0))))) && (Common.Asc(BA.ObjectToChar("W"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (1))))) && (Common.Asc(BA.ObjectToChar("H"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (2))))) && ((Common.Asc(BA.ObjectToChar("O"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (3))))) || (Common.Asc(BA.ObjectToChar("8"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (3))))))) { 
// Byte 4 is compared with the received count minus one, so a 20-byte frame needs byte 4 to be 19
// or more.
if ((BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (4)))>=_conexionbtpage.receivedBytes.getSize()-1) && (modprincipal._verificacrc(ba,_rx))) { 
return Common.True;
 };
 };
 // frame header "#360", bytes 5 to 9 must match the given buffer
if ((Common.Asc(BA.ObjectToChar("#"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (0))))) && (Common.Asc(BA.ObjectToChar("3"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (1))))) && (Common.Asc(BA.ObjectToChar("6"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (2))))) && (Common.Asc(BA.ObjectToChar("0"))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (3)))))) { 
if (BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (4)))>=_conexionbtpage.receivedBytes.getSize()-1) { 
// Masking with 0xff reads each signed Java byte as 0 to 255, so a byte of -1 compares as 255.
if (Common.Bit.And(_crc[(int) (5)],(int) (0xff))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (5)))) && Common.Bit.And(_crc[(int) (6)],(int) (0xff))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (6)))) && Common.Bit.And(_crc[(int) (7)],(int) (0xff))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (7)))) && Common.Bit.And(_crc[(int) (8)],(int) (0xff))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (8)))) && Common.Bit.And(_crc[(int) (9)],(int) (0xff))==(double)(BA.ObjectToNumber(_conexionbtpage.receivedBytes.Get((int) (9)))) && (modprincipal._verificacrc(ba,_rx))) { 
return Common.True;
 };
 };
 };
return Common.False;
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
Common.LogImpl("48716312",BA.ObjectToString(Common.LastException(ba)),0);
return Common.False;
 }
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// The sender is stored before dispatch so the called sub can read it. Only B4XPAGE_CREATED is
// routed, and any other name returns SubNotFound.
BA.senderHolder.set(_sender);
return BA.fastSubCompare(_sub, "B4XPAGE_CREATED") ? _b4xpage_created((B4XViewWrapper) _args[0]) : BA.SubDelegator.SubNotFound;
}


    // Opens an input dialog for the tapped field (by its tag) and writes the accepted value back.
    public static class ResumableSub_ValidarEntradaControl_Click extends BA.ResumableSub {

        public ResumableSub_ValidarEntradaControl_Click(Belvalia.B360.b4xinfopage parent) {
            this.parent = parent;
        }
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
                                // _inputtemplate then sets its own _regexpattern. The two date
                                // branches use _datetemplate instead and set no pattern.
                                parent._inputtemplate._initialize(ba);
                                parent._inputtemplate._text = "";
                                _resstr = "";
                                _resi = 0;
                                _resf = (float) (0);
                                parent._inputtemplate._textfield1.setTextColor(parent._main._color_azul);
                                parent._inputtemplate._textfield1.setColor(parent._main._color_fondopantalla);
                                // The title label is cleared on every tap because only the MAC
                                // branch writes a format hint into it. Without this the hint would
                                // still show on the next field's dialog.
                                parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence(""));
                                parent._inputtemplate._lbltitle.setTextColor(parent._main._color_azul);
                                parent._inputtemplate._mbase.setColor(parent.__c.Colors.ARGB(255, (int) (242), (int) (242), (int) (242)));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Nombre (15 car. máximo)");
                                // The name must be 1-15 characters and may not contain any of the
                                // characters listed inside the brackets.
                                parent._inputtemplate._regexpattern = "^([^(:€£¿¡÷×)]){1,15}$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resstr = parent._inputtemplate._text;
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Umbral noche") + " (0-" + _udistr + " lx)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                // The pattern and the clamp below bound the value to 0-100 only.
                                // The title's upper limit is displayed, not checked in this
                                // branch.
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Umbral día") + " (" + _unistr + "-100 lx)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Retardo fotocélula") + " (1-60 s.)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-5][0-9]|60)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Offset seguridad") + " (0-120 min)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1][0-1][0-9]|120)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Fecha de inicio hibernación");
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate, "OK", "", "CANCEL"));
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
                                parent._dtpfotohibernacion_fechaini.setText(BA.ObjectToCharSequence(parent.__c.DateTime.Date(parent._datetemplate._getdate())));
                                parent._dtpfotohibernacion_fechaini.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896047", parent._dtpfotohibernacion_fechaini.getText(), 0);
                                break;
                            case 80:
                                this.state = 351;
                                break;
                            case 82:
                                this.state = 83;
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Fecha final de hibernación");
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate, "OK", "", "CANCEL"));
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
                                parent._dtpfotohibernacion_fechafin.setText(BA.ObjectToCharSequence(parent.__c.DateTime.Date(parent._datetemplate._getdate())));
                                parent._dtpfotohibernacion_fechafin.setTextColor(parent._main._color_rojo);
                                parent.__c.LogImpl("49896058", parent._dtpfotohibernacion_fechafin.getText(), 0);
                                break;
                            case 86:
                                this.state = 351;
                                break;
                            case 88:
                                this.state = 89;
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Password de conexión") + " (0-9999)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                // The 0-9999 pattern alternatives allow no leading zero on
                                // multi-digit values. The accepted value is stored as the typed
                                // string, not as a number.
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1-9][0-9][0-9]|[1-9][0-9][0-9][0-9])\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resstr = parent._inputtemplate._text;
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
                                        BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Longitud excesiva")),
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Tiempo de wakeup") + " (0-120 s.)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1][0-1][0-9]|120)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Tiempo de sleep") + " (0-60 s.)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-5][0-9]|60)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Contraseña Irda") + " (000-999)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                // This pattern demands exactly three digits, so leading zeros are
                                // kept. The field stores the typed string, so "007" is written as
                                // "007", not 7.
                                parent._inputtemplate._regexpattern = "^([0-9]){3}$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resstr = parent._inputtemplate._text;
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
                                        BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Longitud excesiva")),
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("ID modbus") + " (0-255)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1][0-9][0-9]|[2][0-4][0-9]|25[0-5])\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("MAC de conexión");
                                parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Formato 99:AA:BB:CC:DD:FF"));
                                // This pattern takes six hex pairs separated by ':' or '-', for
                                // example "00:1a:2B:3C:4D:5E". Case and separators are stored
                                // exactly as typed.
                                parent._inputtemplate._regexpattern = "^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resstr = parent._inputtemplate._text;
                                parent._txtcomsmartbankidasociada.setText(BA.ObjectToCharSequence(_resstr));
                                parent._txtcomsmartbankidasociada.setTextColor(parent._main._color_rojo);
                                break;
                            case 152:
                                this.state = 351;
                                break;
                            case 154:
                                this.state = 155;
                                parent._dialog._title = parent._starter._localizatorhelper._localize("SmartBank") + " (min) (2-240 min.)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1][0-9][0-9]|[2][0-3][0-9]|240)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Offset sincronismo") + " (0-25.5 s)";
                                // Fields read into _resf call configureForNumbers with true as the
                                // first argument. Integer fields pass false.
                                parent._inputtemplate._configurefornumbers(true, false);
                                parent._inputtemplate._regexpattern = "\\d?\\d.?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resf = (float) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Máx. radio borneo") + " (0-50000m)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "^([0-9])|([1-9][0-9])|([1-9][0-9]{2})|([1-9][0-9]{3})|([1-4][0-9]{4})|50000$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Lat. teórica - Grados") + " (0-90)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-8][0-9]|90)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Lat. teórica - Minutos") + " (0-59.9999)";
                                parent._inputtemplate._configurefornumbers(true, false);
                                parent._inputtemplate._regexpattern = "\\d?\\d.?\\d?\\d?\\d?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resf = (float) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Lon. teórica - Grados") + " (0-180)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1][0-7][0-9]|180)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Lon. teórica - Minutos") + " (0-59.9999)";
                                parent._inputtemplate._configurefornumbers(true, false);
                                parent._inputtemplate._regexpattern = "\\d?\\d.?\\d?\\d?\\d?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resf = (float) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Máx. consumo leds") + " (A) (0-9.99)";
                                parent._inputtemplate._configurefornumbers(true, false);
                                parent._inputtemplate._regexpattern = "^([0-9]).?\\d?\\d??$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resf = (float) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Mín. consumo leds") + " (A) (0-9.99)";
                                parent._inputtemplate._configurefornumbers(true, false);
                                parent._inputtemplate._regexpattern = "^([0-9]).?\\d?\\d??$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resf = (float) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Atenuación si se produce alarma (%)");
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Umbral temp.") + " (ºC) (0-100)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Atenuación si se produce alarma (%)");
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|100)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Alcance") + " (MN) (0-18)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "^([0-9]|([1][0-8])|18)$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                // candela field to 0. Any other range looks up _thresholds at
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
                                parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(parent._thresholds[_resi - 1]));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Iefectiva") + " (Cd) (0-59900)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "^([0-9])|([1-9][0-9])|([1-9][0-9]{2})|([1-9][0-9]{3})|([1-4][0-9]{4})|([5][0-8][0-9]{3})|([5][9][0-8][0-9]{2})|59900$";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(parent._getlevelindex(_resi)));
                                parent._txtinfoalcancecd.setText(BA.ObjectToCharSequence(parent._nudritmoalcancecandelas.getText() + " Cd"));
                                parent._txtinfoalcancemn.setText(BA.ObjectToCharSequence(parent._nudritmoalcancemillas.getText() + " MN"));
                                break;
                            case 314:
                                this.state = 351;
                                break;
                            case 316:
                                this.state = 317;
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Ritmo seleccionado") + " (1-256)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                // The pattern starts at 1, and only the upper limit of 256 is
                                // clamped below. A 0 relies on the pattern to be refused.
                                parent._inputtemplate._regexpattern = "\\b([1-9]|[1-9][0-9]|[1][0-9][0-9]|[2][0-4][0-9]|[2][5][0-6]|256)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Radiación solar") + " (Hp/día) (0.0-24.0)";
                                parent._inputtemplate._configurefornumbers(true, false);
                                parent._inputtemplate._regexpattern = "\\d?\\d.?\\d?";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resf = (float) (Double.parseDouble(parent._inputtemplate._text));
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
                                parent._dialog._title = parent._starter._localizatorhelper._localize("Latitud") + " (º) (0-90)";
                                parent._inputtemplate._configurefornumbers(false, false);
                                parent._inputtemplate._regexpattern = "\\b([0-9]|[1-8][0-9]|90)\\b";
                                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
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
                                _resi = (int) (Double.parseDouble(parent._inputtemplate._text));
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

public static class ResumableSub_ValidarFwMinimo_Desde_B360 extends BA.ResumableSub {
public ResumableSub_ValidarFwMinimo_Desde_B360(Belvalia.B360.b4xinfopage parent) {
this.parent = parent;
}
Belvalia.B360.b4xinfopage parent;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _tramastx = null;
String _fw = "";
String _hw = "";
byte _errorat = (byte)0;
boolean _resprocesado = false;
int _i = 0;
boolean _res = false;
int limit13;
int step13;
String _textoextraido = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (state) {
case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 25;
// Any exception raised in states 3 to 22 lands in state 24, which re-enables the controls, hides
// the waiting panel and returns False.
this.catchState = 24;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 24;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_tramastx = new anywheresoftware.b4a.objects.collections.List();
_tramastx.Initialize();
_fw = "";
_hw = "";
// Every exit (states 21, 22 and 24) undoes these two calls, so a new exit path must restore them
// too.
parent.setControlsEnabled(parent.__c.False);
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_estado_parte_1);
// -1 indica que no se ha producido ningún error
_errorat = (byte) (-1);
_resprocesado = parent.__c.True;
if (true) break;

case 4:
// Recorre las tramas a enviar
state = 19;
step13 = 1;
limit13 = (int) (_tramastx.getSize()-1);
// Index 0 of the frame list is never sent; the loop covers indices 1 to size-1, so a list of one
// or no frames skips sending and returns True.
_i = (int) (1) ;
state = 26;
if (true) break;

case 6:
state = 7;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Execution leaves here and re-enters in state 28 once the "complete" event of _rs fires, with its
// Boolean result in result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 28;
return;
case 28:
this.state = 7;
_res = (Boolean) result[0];
;
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando trama")+" 1/1"));
if (true) break;

case 7:
state = 18;
if (_res) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
// Extrae las versiones de firmware y hardware de la respuesta
state = 10;
// Firmware and hardware are adjacent 6-byte fields: bytes 53-58 and 59-64 of the last received
// response.
_fw = parent._modprincipal._readasciistring(ba,parent._conexionbtpage.receivedBytes,(int) (53),(int) (6));
_hw = parent._modprincipal._readasciistring(ba,parent._conexionbtpage.receivedBytes,(int) (59),(int) (6));
_textoextraido = "Fw:"+_fw+" Hw:"+_hw;
if (true) break;

case 10:
state = 15;
if (parent._modprincipal._versionvalida_firmware_software(ba,_fw,"")==parent.__c.False) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
state = 15;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_textoextraido+" ERROR!"),parent.__c.True);
// An invalid firmware version is reported as error 1, regardless of which frame produced it.
_errorat = (byte) (1);
// Jumping to state 19 leaves the loop early; no further frames are sent after an error.
state = 19;
if (true) break;

case 14:
state = 15;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_textoextraido+" OK!"),parent.__c.True);
if (true) break;

case 15:
state = 18;
if (true) break;

case 17:
state = 18;
// A failed send records the index of the failing frame as the error code.
_errorat = (byte) (_i);
state = 19;
if (true) break;

case 18:
state = 27;
if (true) break;

case 19:
state = 22;
// Any value from 0 up marks an error, since -1 is the only no-error value.
if (_errorat>=0) { 
this.state = 21;
};
if (true) break;

case 21:
state = 22;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")."+parent.__c.Chr((int) (10))+parent._starter._localizatorhelper._localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;}
if (true) break;

case 22:
state = 25;
;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;}
if (true) break;

case 24:
state = 25;
this.catchState = 0;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.LogImpl("48781881",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;}
if (true) break;

case 25:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 26:
this.state = 19;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 6;
if (true) break;
case 27:
this.state = 26;
_i = ((int)(0 + _i + step13)) ;
if (true) break;
}
}
}catch (Exception e) {
// catchState 0 means no handler is active, so the exception propagates to the caller.
if (this.catchState == 0) throw e;
this.state = this.catchState;
ba.setLastException(e);
}}
}
}

    /**
     * State machine behind SaveAs. Its fields keep the locals alive across the wait. It returns
     * True after the copy and False when no document was chosen.
     */
    public static class ResumableSub_SaveAs extends BA.ResumableSub {
        public ResumableSub_SaveAs(Belvalia.B360.b4xinfopage parent, anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
            this.parent = parent;
            this._source = _source;
            this._mimetype = _mimetype;
            this._title = _title;
        }
        Belvalia.B360.b4xinfopage parent;
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
        String _mimetype;
        String _title;
        anywheresoftware.b4a.objects.IntentWrapper _intent = null;
        String _methodname = "";
        Object[] _args = null;
        anywheresoftware.b4a.objects.IntentWrapper _result = null;
        anywheresoftware.b4j.object.JavaObject _jo = null;
        anywheresoftware.b4j.object.JavaObject _ctxt = null;
        anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

        // Asks the user for a target document, then copies the source stream into it.
        @Override
		public void resume(BA ba, Object[] result) throws Exception{

            // States run back to back. A break goes on to the state just set, and only a return
            // leaves resume.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        this._intent = new anywheresoftware.b4a.objects.IntentWrapper();
                        this._intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
                        this._intent.AddCategory("android.intent.category.OPENABLE");
                        this._intent.PutExtra("android.intent.extra.TITLE",_title);
                        this._intent.SetType(_mimetype);
                        parent._startactivityforresult(_intent);
                        Common.WaitFor("ion_event", ba, this, null);
                        // When ion_event fires, resume is called again with that event's data, and
                        // the flow continues at case 5.
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        // result[0] is the event method name and result[1] is its argument array.
                        this._methodname = (String) result[0];
                        this._args = (Object[]) result[1];
                        break;
                    case 1:
                        this.state = 4;
                        // -1 is Android's RESULT_OK. Any other code, such as a cancel, goes to
                        // state 4 and returns False.
                        if (-1== (double)(BA.ObjectToNumber(_args[0]))) { 
                            this.state = 3;
                        };
                        break;
                    case 3:
                        this.state = 4;
                        this._result = new anywheresoftware.b4a.objects.IntentWrapper();
                        // args[1] is the returned Intent, and its data Uri points to the document
                        // the user created.
                        this._result.setObject((android.content.Intent)(_args[(int) (1)]));
                        this._jo = new anywheresoftware.b4j.object.JavaObject();
                        this._jo.setObject((java.lang.Object)(_result.getObject()));
                        this._ctxt = new anywheresoftware.b4j.object.JavaObject();
                        this._out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
                        this._out.setObject((java.io.OutputStream)(_ctxt.InitializeContext(ba).RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(Common.Null))})));
                        // Closing the output finishes the document, also when the copy fails. The
                        // source stream is left open here.
                        try {
                        File.Copy2((java.io.InputStream)(_source.getObject()), (java.io.OutputStream)(_out.getObject()));
                        } finally {
                        _out.Close();
                        }
                        Common.ReturnFromResumableSub(this,Common.True);
                        return;
                    case 4:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this,Common.False);
                        return;
                }
            }
        }
    }

/*
 * Proceso_Ajuste_EnRitmos checks the selected rhythm and, on overconsumption, steps the candela
 * value down until `_verificar_ritmo` accepts it. It then writes the resulting range back to the
 * text fields and info labels.
 */
    /**
     * Holds the locals of Proceso_Ajuste_EnRitmos across its waits.
     */

    /**
     * State machine for a resumable sub. Each `resume` call runs states until a `return`. A Sleep
     * or WaitFor before that return schedules the next call; without one, the sub ends.
     */
    public static class ResumableSub_Proceso_Ajuste_EnRitmos extends BA.ResumableSub {
        public ResumableSub_Proceso_Ajuste_EnRitmos(
                b4xinfopage parent) {
            this.parent = parent;
        }
        b4xinfopage parent;
        boolean _salir = false;
        int _res = 0;
        boolean _primeravez = false;
        boolean _realizandoajustecandelas_10en10 = false;
        boolean _realizandoajustecandelas_1en1 = false;
        int _result = 0;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] __result__) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1: {
                            return;
                        }
                        case 0: {
                            state = 1;
                            continue;
                        }

                        case 1: {
                            state = 62;
                            // Any exception raised from here on is routed to state 61 by the catch
                            // block at the bottom.
                            catchState = 61;
                            state = 3;
                            continue;
                        }

                        case 3: {
                            state = 4;
                            catchState = 61;
                            continue;
                        }

                        case 4: {
                            state = 7;
                            // All seven device parameters must parse as numbers. The rhythm fields
                            // are not checked here, so non-numeric text in them throws at the
                            // first parseDouble and ends in state 61.
                            boolean allParamsPresent = anywheresoftware.b4a.keywords.Common.IsNumber(parent._lbliomaxima.getText()) && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblpropotenciasolar.getText())
                                && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblproorientacion.getText()) && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblprovmpp.getText())
                                && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblprotensionbaliza.getText()) && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblpropotencialed.getText())
                                && anywheresoftware.b4a.keywords.Common.IsNumber(parent._nudprofenvejecimiento.getText());
                            if (!allParamsPresent)
                                state = 6;
                            continue;
                        }

                        case 6: {
                            state = 7;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Faltan parámetros. Puede que la baliza no se hay leído correctamente.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            // No WaitFor or Sleep is registered before returning, so the check
                            // stops here. The same holds for states 9 and 12.
                            return;
                        }

                        case 7: {
                            state = 10;
                            // Compares text with the string form of 0, so only a literal "0" is
                            // rejected. Text such as "0.0" passes this check.
                            if (parent._lbliomaxima.getText().equals(BA.NumberToString(0))
                                || parent._lblpropotenciasolar.getText().equals(BA.NumberToString(0))
                                || parent._lblproorientacion.getText().equals(BA.NumberToString(0))
                                || parent._lblprovmpp.getText().equals(BA.NumberToString(0))
                                || parent._lblprotensionbaliza.getText().equals(BA.NumberToString(0))
                                || parent._lblpropotencialed.getText().equals(BA.NumberToString(0))
                                || parent._nudprofenvejecimiento.getText().equals(BA.NumberToString(0)))
                                state = 9;
                            continue;
                        }

                        case 9: {
                            state = 10;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Parámetros de cálculos incompletos. Puede que la baliza no se hay leído correctamente.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            return;
                        }

                        case 10: {
                            state = 13;
                            if (parent._nudritmoalcancecandelas.getText().equals(BA.NumberToString(0))
                                || parent._nudritmoalcancemillas.getText().equals(BA.NumberToString(0))
                                || parent._nudritmoseleccionado.getText().equals(BA.NumberToString(0)))
                                state = 12;
                            continue;
                        }

                        case 12: {
                            state = 13;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Faltan parámetros en Ritmos.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            return;
                        }

                        case 13: {
                            state = 14;
                            // `_res` starts at -1, which matches none of the handled result codes.
                            // `_primeravez` makes only the first overconsumption ask the user.
                            _salir = false;
                            _res = -1;
                            _primeravez = true;
                            parent._pnlwaiting.setVisible(true);
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Realizando cálculos.")));
                            _realizandoajustecandelas_10en10 = false;
                            _realizandoajustecandelas_1en1 = false;
                            continue;
                        }

                        case 14: {
                            state = 59;
                            // The loop runs while both range fields are positive and no branch has
                            // set `_salir`. When it exits, state 59 writes the results back.
                            boolean loopCondition = Double.parseDouble(parent._nudritmoalcancemillas.getText()) > 0
                                && Double.parseDouble(parent._nudritmoalcancecandelas.getText()) > 0 && !_salir;
                            if (loopCondition)
                                state = 16;
                            continue;
                        }

                        case 16: {
                            state = 17;
                            // Casting to int truncates the field text, for example "12.7" becomes
                            // 12.
                            _res = parent._verificar_ritmo((int) Double.parseDouble(parent._nudritmoalcancecandelas.getText()),
                                (int) Double.parseDouble(parent._nudritmoseleccionado.getText()), false);
                            continue;
                        }

                        case 17: {
                            state = 58;
                            // Result codes: 0 validated, 1 invalid, 2 overconsumption, 102 to 104
                            // calculation errors. Any other code goes straight to 58, and the loop
                            // calls `_verificar_ritmo` again with unchanged inputs.
                            switch (_res) {
                                case 0:
                                    state = 19;
                                    break;
                                case 1:
                                    state = 27;
                                    break;
                                case 2:
                                    state = 29;
                                    break;
                                case 102:
                                    state = 53;
                                    break;
                                case 103:
                                    state = 55;
                                    break;
                                case 104:
                                    state = 57;
                                    break;
                            }
                            continue;
                        }

                        case 19: {
                            state = 20;
                            continue;
                        }

                        case 20: {
                            state = 25;
                            // A pass reached while stepping by 10 means the last 10-step may have
                            // overshot. Instead of finishing, the search switches to steps of 1
                            // from just above the passing value.
                            if (_realizandoajustecandelas_10en10 && !_realizandoajustecandelas_1en1)
                                state = 22;
                            else
                                state = 24;
                            continue;
                        }

                        case 22: {
                            state = 25;
                            _realizandoajustecandelas_10en10 = false;
                            _realizandoajustecandelas_1en1 = true;
                            // Adds 9, not 10, because the value 10 above had already failed.
                            // Example: 50 fails and 40 passes, so the search resumes at 49 and
                            // steps down by 1. The field now holds text such as "49.0" until state
                            // 59 formats it.
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(Double.parseDouble(parent._nudritmoalcancecandelas.getText()) + 9));
                            continue;
                        }

                        case 24: {
                            state = 25;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Ritmo validado.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 25: {
                            state = 58;
                            continue;
                        }

                        case 27: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Validación incorrecta.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 29: {
                            state = 30;
                            continue;
                        }

                        case 30: {
                            state = 51;
                            // The first overconsumption only asks for confirmation and changes no
                            // value. The next pass repeats the same check and then starts
                            // stepping.
                            if (_primeravez) {
                                state = 32;
                            } else
                                state = 38;
                            continue;
                        }

                        case 32: {
                            state = 33;
                            _primeravez = false;
                            String overconsumption = starter._localizatorhelper._localize("SOBRECONSUMO!!");
                            CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) anywheresoftware.b4a.keywords.Common.Null);
                            // The dialog is not cancelable, so it returns the positive or the
                            // negative response.
                            anywheresoftware.b4a.keywords.Common.Msgbox2Async(
                                BA.ObjectToCharSequence("\n" + overconsumption + "\n\n" + starter._localizatorhelper._localize("¿Desea ajustar la Iefectiva(Cd) automáticamente?")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Confirmar")), "Yes", "", "No",
                                noIcon, ba, false);
                            // Resumes in state 63 with the dialog result
                            anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                            state = 63;
                            return;
                        }

                        case 33: {
                            state = 36;
                            // Only NEGATIVE stops the adjustment; any other result continues it.
                            if (_result == DialogResponse.NEGATIVE)
                                state = 35;
                            continue;
                        }

                        case 35: {
                            state = 36;
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 36: {
                            state = 51;
                            // Yields once before continuing, resuming in state 64.
                            anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 1);
                            state = 64;
                            return;
                        }

                        case 38: {
                            state = 39;
                            continue;
                        }

                        case 39: {
                            state = 42;
                            // At 10 or below, a 10-step would reach 0 or less. The search
                            // therefore switches to steps of 1, for example 8 becomes 7.
                            if (Double.parseDouble(parent._nudritmoalcancecandelas.getText()) <= 10)
                                state = 41;
                            continue;
                        }

                        case 41: {
                            state = 42;
                            // Once set, this flag stays true, so every later step in this run is
                            // 1.
                            _realizandoajustecandelas_1en1 = true;
                            continue;
                        }

                        case 42: {
                            state = 47;
                            if (!_realizandoajustecandelas_1en1)
                                state = 44;
                            else
                                state = 46;
                            continue;
                        }

                        case 44: {
                            state = 47;
                            // Coarse step, for example 50 becomes 40. Setting the 10-step flag
                            // makes a following pass in state 20 add 9 back.
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(Double.parseDouble(parent._nudritmoalcancecandelas.getText()) - 10));
                            _realizandoajustecandelas_10en10 = true;
                            continue;
                        }

                        case 46: {
                            state = 47;
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(Double.parseDouble(parent._nudritmoalcancecandelas.getText()) - 1));
                            continue;
                        }

                        case 47: {
                            state = 50;
                            // Stepping down to 0 or less means no positive candela value passed,
                            // so the adjustment fails.
                            if (Double.parseDouble(parent._nudritmoalcancecandelas.getText()) <= 0)
                                state = 49;
                            continue;
                        }

                        case 49: {
                            state = 50;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Validación incorrecta.") + " " + starter._localizatorhelper._localize("[Iterativo]")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 50: {
                            state = 51;
                            continue;
                        }

                        case 51: {
                            state = 58;
                            continue;
                        }

                        case 53: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error durante el cálculo de la Energía generada.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 55: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error durante el cálculo de la Energía consumida.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 57: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Ha ocurrido un error durante la verificación del ritmo.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 58: {
                            state = 14;
                            // Sleeps 1 ms each iteration so the message loop can draw the waiting
                            // panel between checks. Execution resumes in state 65, which goes back
                            // to the loop condition.
                            anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 1);
                            state = 65;
                            return;
                        }

                        case 59: {
                            state = 62;
                            // The miles field is derived from the final candela value, not kept
                            // from before the loop.
                            parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(parent._getlevelindex((int) Double.parseDouble(parent._nudritmoalcancecandelas.getText()))));
                            // NumberFormat2 with at least 1 integer digit, no decimals and no
                            // grouping turns "12.0" into "12". This drops the ".0" left by the
                            // arithmetic on the text values.
                            parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent._nudritmoalcancemillas.getText()), 1, 0, 0, false)));
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent._nudritmoalcancecandelas.getText()), 1, 0, 0, false)));
                            // The info labels are filled only after both fields are formatted, so
                            // they show whole numbers with their units.
                            parent._txtinfoalcancecd.setText(BA.ObjectToCharSequence(parent._nudritmoalcancecandelas.getText() + " Cd"));
                            parent._txtinfoalcancemn.setText(BA.ObjectToCharSequence(parent._nudritmoalcancemillas.getText() + " MN"));
                            // Hidden here on normal loop exit, and in state 61 on an error. The
                            // early returns in states 6, 9 and 12 happen before the panel is shown.
                            parent._pnlwaiting.setVisible(false);
                            continue;
                        }

                        case 61: {
                            state = 62;
                            // Resets `catchState` so that an exception in the logging itself
                            // propagates instead of looping back here.
                            catchState = 0;
                            anywheresoftware.b4a.keywords.Common.LogImpl("412976249", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
                            // The waiting panel goes and the user is told the check failed.
                            parent._pnlwaiting.setVisible(false);
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Ha ocurrido un error durante la verificación del ritmo.")),
                                BA.ObjectToCharSequence(starter._localizatorhelper._localize("Verificación de ritmo")), ba);
                            continue;
                        }

                        case 62: {
                            state = -1;
                            catchState = 0;
                            continue;
                        }

                        case 63: {
                            state = 33;
                            // The dialog result arrives as the first element of `__result__`.
                            _result = (Integer) __result__[0];
                            continue;
                        }

                        case 64: {
                            state = 51;
                            continue;
                        }

                        case 65: {
                            state = 14;
                            continue;
                        }

                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // Outside the protected region, `catchState` is 0 and the exception propagates
                    // to the caller. Inside it, execution jumps to the catch state and the
                    // exception is kept for `LastException`.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

// Menu action handler: dispatches on the tag of the clicked view.
public static class ResumableSub_mnuAcciones_Click extends BA.ResumableSub {
public ResumableSub_mnuAcciones_Click(b4xinfopage parent) {
this.parent = parent;
}
b4xinfopage parent;
LabelWrapper _auxlabel = null;
ButtonWrapper _auxbtn = null;
PanelWrapper _auxpanel = null;
String _ctrl_tag = "";
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

// Each "if (true) break" leaves the inner switch so the loop re-enters it with the new state.
// State -1 ends the handler.
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 61;
// From here on, any exception jumps to state 60, which logs it and ends the handler instead of
// letting it propagate.
this.catchState = 60;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 60;
_auxlabel = new LabelWrapper();
_auxbtn = new ButtonWrapper();
_auxpanel = new PanelWrapper();
_ctrl_tag = "";
if (true) break;

case 4:
this.state = 11;
// Only the sender's tag is used. A sender that is none of these view types leaves the tag empty,
// which matches no case and ends the handler quietly.
if (Common.Sender(ba) instanceof ViewGroup) { 
this.state = 6;
}else if(Common.Sender(ba) instanceof TextView) { 
this.state = 8;
}else if(Common.Sender(ba) instanceof Button) { 
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_auxpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Sender(ba));
_ctrl_tag = BA.ObjectToString(_auxpanel.getTag());
 if (true) break;

case 8:
this.state = 11;
_auxlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_ctrl_tag = BA.ObjectToString(_auxlabel.getTag());
 if (true) break;

case 10:
this.state = 11;
_auxbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
_ctrl_tag = BA.ObjectToString(_auxbtn.getTag());
 if (true) break;

case 11:
this.state = 58;
// The tag is upper-cased first, so matching ignores case. Each index here maps to a state below,
// so a new tag needs both a list entry and a case.
switch (BA.switchObjectToInt(_ctrl_tag.toUpperCase(),"CERRAR","INFO","FOTOCELULA","COMUNICACIONES","GPS","POWER","RITMOS","TELEMANDO","CONFIG_PRO","MANTENIMIENTO_360","BTN_PREV_PAGE","BTN_NEXT_PAGE","LEER_BALIZA","ESCRIBIR_BALIZA","LEER_ESTADO","LEER_TEST","LEER_TEST_SMARTBANK","LEER_GPS","LEER_FICHERO","ESCRIBIR_FICHERO")) {
case 0: {
this.state = 13;
break;
}
case 1: {
this.state = 15;
break;
}
case 2: {
this.state = 17;
break;
}
case 3: {
this.state = 19;
break;
}
case 4: {
this.state = 21;
break;
}
case 5: {
this.state = 23;
break;
}
case 6: {
this.state = 25;
break;
}
case 7: {
this.state = 27;
break;
}
case 8: {
this.state = 29;
break;
}
case 9: {
this.state = 31;
break;
}
case 10: {
this.state = 33;
break;
}
case 11: {
this.state = 35;
break;
}
case 12: {
this.state = 37;
break;
}
case 13: {
this.state = 39;
break;
}
case 14: {
this.state = 41;
break;
}
case 15: {
this.state = 43;
break;
}
case 16: {
this.state = 45;
break;
}
case 17: {
this.state = 47;
break;
}
case 18: {
this.state = 49;
break;
}
case 19: {
this.state = 57;
break;
}
}
if (true) break;

case 13:
this.state = 58;
parent._reset_segunversion();
parent._cerrar_enlace_bt();
parent._lblmnumantenimiento360.setVisible(false);
 if (true) break;

case 15:
this.state = 58;
// INFO hides the previous button, and TELEMANDO and CONFIG_PRO hide the next one, so these act as
// the ends of the page sequence.
parent.currentPage = parent._page_info;
parent._btnprevpage.setVisible(false);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 17:
this.state = 58;
parent.currentPage = parent._page_fotocelula;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 19:
this.state = 58;
parent.currentPage = parent._page_comunicaciones;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 21:
this.state = 58;
parent.currentPage = parent._page_gps;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 23:
this.state = 58;
parent.currentPage = parent._page_power;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 25:
this.state = 58;
parent.currentPage = parent._page_ritmos;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 27:
this.state = 58;
parent.currentPage = parent._page_telemandos;
parent._btnnextpage.setVisible(false);
parent._btnprevpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 29:
this.state = 58;
parent.currentPage = parent._page_config_pro;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(false);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 31:
this.state = 58;
parent._drawer._setleftopen(false);
b4xpages._showpage(ba,"IDP_Mantenimiento");
 if (true) break;

case 33:
this.state = 58;
// No range check is needed: the previous button is hidden on page 0 (INFO), so the page never goes
// below the first one.
parent.currentPage = (byte) (parent.currentPage-1);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 35:
this.state = 58;
// The next button is hidden on the last pages (TELEMANDO and CONFIG_PRO), so the page never goes
// past the last one.
parent.currentPage = (byte) (parent.currentPage+1);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 37:
this.state = 58;
parent._lblmnumantenimiento360.setVisible(false);
parent._drawer._setleftopen(false);
// The flag is raised before the read is started.
parent.loadingValues = true;
parent._inicializar_color_combos();
parent._leer_baliza();
 if (true) break;

case 39:
this.state = 58;
parent._lblmnumantenimiento360.setVisible(false);
parent._drawer._setleftopen(false);
parent._escribir_baliza();
parent._restaurar_color_controles();
 if (true) break;

case 41:
this.state = 58;
parent._leer_estado();
 if (true) break;

case 43:
this.state = 58;
// Both test reads share one routine and differ only in the selector passed.
parent._leer_test(parent._leer_test_b360);
 if (true) break;

case 45:
this.state = 58;
parent._leer_test(parent._leer_test_smartbank);
 if (true) break;

case 47:
this.state = 58;
parent._leer_gps();
 if (true) break;

case 49:
this.state = 50;
parent._lblmnumantenimiento360.setVisible(false);
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(ba,"*/*","Seleccionar configuraci\u00f3n");
// resumes in state 62 with the cc_Result values
Common.WaitFor("cc_result", ba, this, null);
// The state must be set before returning so the resumed call continues with the chooser result
// rather than reopening it.
this.state = 62;
return;
case 62:
this.state = 50;
// The result order is success, directory, file name.
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
if (true) break;

case 50:
this.state = 55;
// A cancelled chooser skips processing, but the drawer still closes in state 55.
if (_success) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
parent._procesar_fichero_configuracion(_dir,_filename);
 if (true) break;

case 55:
this.state = 58;
parent._drawer._setleftopen(false);
 if (true) break;

case 57:
this.state = 58;
parent._guardar_parametros_actuales();
parent._drawer._setleftopen(false);
 if (true) break;

case 58:
this.state = 61;
 if (true) break;

case 60:
this.state = 61;
this.catchState = 0;
// The exception is only logged. The handler then finishes normally.
Common.LogImpl("47471242", BA.ObjectToString(Common.LastException(ba)), 0);
 if (true) break;

case 61:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
} catch (Exception e) {
// With catchState 0, no handler is active, so the exception is rethrown to the caller.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}

/**
 * Resumable state machine for LEER_TEST. Each case is one step. WaitFor followed by return
 * suspends the sub, and resume re-enters at the stored state. _valor selects between the smartbank
 * test read and the parameter test read.
 */
public static class ResumableSub_LEER_TEST extends BA.ResumableSub {
public ResumableSub_LEER_TEST(Belvalia.B360.b4xinfopage parent,int _valor) {
this.parent = parent;
this._valor = _valor;
}
int limit;
int step;
Belvalia.B360.b4xinfopage parent;
int _valor;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _tramastx = null;
anywheresoftware.b4a.objects.collections.List _tramastx2 = null;
byte _errorat = 0;
boolean _resprocesado = false;
int _i = 0;
boolean _res = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Steps run back to back until one returns. A suspended sub returns here and is re-entered
    // later through resume.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 29;
// Any exception thrown from here on jumps to state 28, the catch. The state 29 set just before is
// overwritten by the next line.
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 28;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_tramastx = new anywheresoftware.b4a.objects.collections.List();
_tramastx2 = new anywheresoftware.b4a.objects.collections.List();
_tramastx.Initialize();
_tramastx2.Initialize();
// Every exit path re-enables the controls and hides the waiting panel: read error, success and
// catch.
parent.setControlsEnabled(parent.__c.False);
// Fields are cleared first so that a read which stops partway leaves no values from an earlier
// read.
parent._txttesttensionbateria.setText(BA.ObjectToCharSequence(""));
parent._txttestcorrienteleds.setText(BA.ObjectToCharSequence(""));
parent._txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(""));
parent._txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(""));
parent._txttesttemperatura.setText(BA.ObjectToCharSequence(""));
parent._txttestminutoshibernacion.setText(BA.ObjectToCharSequence(""));
parent._txtpwmaplicadoleds.setText(BA.ObjectToCharSequence(""));
parent._txttestmodofotocelula.setText(BA.ObjectToCharSequence(""));
parent._txttelemandoalarmas.setText(BA.ObjectToCharSequence(""));
parent._txtmainpaneles.setText(BA.ObjectToCharSequence(""));
parent._txtmaincolor.setText(BA.ObjectToCharSequence(""));
parent._txtmainvbat.setText(BA.ObjectToCharSequence(""));
parent._txtmainirdaactivado.setText(BA.ObjectToCharSequence(""));
parent._txtmaindivergencia.setText(BA.ObjectToCharSequence(""));
parent._lblemergencia.setText(BA.ObjectToCharSequence(""));
parent._txtmainbluetoothactivado.setText(BA.ObjectToCharSequence(""));
parent._txtmaingpsactivo.setText(BA.ObjectToCharSequence(""));
parent._txtmainmodofotocelula.setText(BA.ObjectToCharSequence(""));
parent._txtmaincargasolar.setText(BA.ObjectToCharSequence(""));
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
 if (true) break;

case 4:
//if
this.state = 9;
if (_valor==parent._leer_test_smartbank) { 
this.state = 6;
}
else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Only the smartbank read, the third frame of its group, is sent.
_tramastx2 = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_test_smartbank);
_tramastx.Add(_tramastx2.Get((int) (2)));
 if (true) break;

case 8:
this.state = 9;
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_param_test);
_tramastx2 = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_estado_extras);
// Appends the third frame of the extras group. If that group has fewer than three frames, Get
// throws and control goes to the catch.
_tramastx.Add(_tramastx2.Get((int) (2)));
 if (true) break;

case 9:
this.state = 10;
// -1 means no frame failed. It is stored as a byte, so the error message shows the frame index in
// byte range.
_errorat = (byte) (-1);
_resprocesado = parent.__c.True;
if (true) break;

case 10:
//for
this.state = 23;
this.step = 1;
// The loop covers indexes 0 to size-1. An empty list skips the loop and goes straight to the
// success path.
this.limit = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 12:
this.state = 13;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Suspends until _rs raises "complete". result[0] then holds the send outcome as a Boolean.
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 32;
return;
case 32:
this.state = 13;
_res = (Boolean) result[0];
;
// The counter is one-based and is updated after each reply. For example, the first of three frames
// shows "1/3".
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando trama")+" "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;

case 13:
//if
this.state = 22;
if (_res) { 
this.state = 15;
}else {
this.state = 21;
}if (true) break;

case 15:
this.state = 16;
// Parses the bytes the connection page received for the frame just sent.
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes /*anywheresoftware.b4a.objects.collections.List*/ );
 if (true) break;

case 16:
//if
this.state = 19;
if (_resprocesado==parent.__c.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// A reply that fails to parse stops the loop. Later frames are not sent.
_errorat = (byte) (_i);
// leave the loop
this.state = 23;
if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
// A frame with no valid reply also stops the loop at this index.
_errorat = (byte) (_i);
// leave the loop
this.state = 23;
if (true) break;

case 22:
this.state = 31;
;
if (true) break;

case 23:
this.state = 26;
;
if (_errorat>=0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// On error the sub ends here and _configloaded is left unchanged.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+").\n"+parent._starter._localizatorhelper._localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the read failed: stop here
return;

case 26:
this.state = 29;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Lectura finalizada corréctamente")),parent.__c.True);
// Only a run in which every frame succeeded marks the configuration as loaded.
parent._configloaded = parent.__c.True;
 if (true) break;

case 28:
//catch
this.state = 29;
// The catchState is reset so that an exception thrown during this cleanup propagates instead of
// looping back here.
this.catchState = 0;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
anywheresoftware.b4a.keywords.Common.LogImpl("48388693",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 29:
this.state = -1;
this.catchState = 0;
if (true) break;

case 30:
this.state = 23;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 12;
if (true) break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step)) ;
if (true) break;

            }
        } catch (Exception e) {
            // With no catch active, the exception goes to the caller. Otherwise it is saved for
            // LastException and execution resumes at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Same flow as LEER_TEST, but for the GPS position. Every frame of the group is sent, and the
 * result goes to the GPS field only.
 */
public static class ResumableSub_LEER_GPS extends BA.ResumableSub {
public ResumableSub_LEER_GPS(Belvalia.B360.b4xinfopage parent) {
this.parent = parent;
}
int limit;
int step;
Belvalia.B360.b4xinfopage parent;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _tramastx = null;
byte _errorat = 0;
boolean _resprocesado = false;
int _i = 0;
boolean _res = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 23;
// Exceptions from here on go to state 22. The state 23 set above is overwritten.
this.catchState = 22;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 22;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_tramastx = new anywheresoftware.b4a.objects.collections.List();
_tramastx.Initialize();
parent._txtgpsinfopos.setText(BA.ObjectToCharSequence(""));
parent.setControlsEnabled(parent.__c.False);
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_posicion_gps);
// -1 marks no failure. A failing frame's index replaces it and sends the flow to the error
// message.
_errorat = (byte) (-1);
_resprocesado = parent.__c.True;
if (true) break;

case 4:
//for
this.state = 17;
this.step = 1;
// An empty frame group skips the loop and is reported as a successful read.
this.limit = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 6:
this.state = 7;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Suspends until the send completes. result[0] carries the Boolean outcome.
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 26;
return;
case 26:
this.state = 7;
_res = (Boolean) result[0];
;
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando trama")+" "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;

case 7:
//if
this.state = 16;
if (_res) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes /*anywheresoftware.b4a.objects.collections.List*/ );
 if (true) break;

case 10:
//if
this.state = 13;
if (_resprocesado==parent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// A parse failure stops the loop, and the remaining frames are not sent.
_errorat = (byte) (_i);
// leave the loop
this.state = 17;
if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
// A missing reply also stops the loop at this frame index.
_errorat = (byte) (_i);
// leave the loop
this.state = 17;
if (true) break;

case 16:
this.state = 25;
;
if (true) break;

case 17:
this.state = 20;
;
if (_errorat>=0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// Early return on error: the success toast and _configloaded are skipped.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+").\n"+parent._starter._localizatorhelper._localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the read failed: stop here
return;

case 20:
this.state = 23;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Lectura finalizada corréctamente")),parent.__c.True);
// This flag is shared with LEER_TEST, so a successful GPS read also sets it.
parent._configloaded = parent.__c.True;
 if (true) break;

case 22:
//catch
this.state = 23;
// The reset stops a failure during cleanup from re-entering this catch.
this.catchState = 0;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
anywheresoftware.b4a.keywords.Common.LogImpl("48454194",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

case 23:
this.state = -1;
this.catchState = 0;
if (true) break;

case 24:
this.state = 17;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 6;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step)) ;
if (true) break;

            }
        } catch (Exception e) {
            // Without an active catch the exception escapes. Otherwise it is recorded and the loop
            // continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

	public static class ResumableSub_LEER_ESTADO extends BA.ResumableSub {
		public ResumableSub_LEER_ESTADO(Belvalia.B360.b4xinfopage parent) {
			this.parent = parent;
		}
		Belvalia.B360.b4xinfopage parent;
		int limit21;
		int step21;
		Common.ResumableSubWrapper _rs = null;
		List _tramastx = null;
		byte _errorat = (byte)0;
		boolean _resprocesado = false;
		int _i = 0;
		boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
this.state = 1;
continue;

			case 1:
this.state = 23;
// Any exception from here on jumps to state 22, which re-enables the controls, hides the waiting
// panel and logs it.
this.catchState = 22;
this.state = 3;
continue;

			case 3:
this.state = 4;
this.catchState = 22;
_rs = new Common.ResumableSubWrapper();
_tramastx = new List();
_tramastx.Initialize();
// Fields are cleared first so a failed or partial read never leaves values from an earlier read on
// screen.
parent._txtmainpaneles.setText(BA.ObjectToCharSequence(""));
parent._txtmaincolor.setText(BA.ObjectToCharSequence(""));
parent._txtmainvbat.setText(BA.ObjectToCharSequence(""));
parent._txtmainirdaactivado.setText(BA.ObjectToCharSequence(""));
parent._txtmaindivergencia.setText(BA.ObjectToCharSequence(""));
parent._lblemergencia.setText(BA.ObjectToCharSequence(""));
parent._txtmainbluetoothactivado.setText(BA.ObjectToCharSequence(""));
parent._txtmaingpsactivo.setText(BA.ObjectToCharSequence(""));
parent._txtmainmodofotocelula.setText(BA.ObjectToCharSequence(""));
parent._txtmaincargasolar.setText(BA.ObjectToCharSequence(""));
// Controls stay disabled while frames are in flight; each exit path below re-enables them.
parent.setControlsEnabled(parent.__c.False);
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_estado_extras);
//-1 means no frame failed
_errorat = (byte)(-1);
_resprocesado = parent.__c.True;
continue;

case 4:
//for
this.state = 17;
step21 = 1;
// With an empty frame list the limit is -1, so the loop never runs and the read is reported as
// successful.
limit21 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 24;
continue;

case 24:
this.state = 17;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 6;
continue;

case 25:
this.state = 24;
_i = ((int)(_i + 0 + step21)) ;
continue;

case 6:
this.state = 7;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Suspends here; the sub resumes in state 26 with the send result in result[0].
Common.WaitFor("complete", ba, this, _rs);
this.state = 26;
return;

case 26:
this.state = 7;
_res = (Boolean) result[0];
// Progress counts from 1, so after frame index 0 of 3 it shows 1/3.
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando trama")+" "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
continue;

case 7:
//if
this.state = 16;
if (_res) { 
this.state = 9;
}else {
this.state = 15;
}
continue;

case 9:
this.state = 10;
// The reply is read from the connection page's received buffer once the send has completed.
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
continue;

case 10:
//if
this.state = 13;
if (!_resprocesado) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
// Keeps the index of the frame whose reply could not be processed; the error message shows it.
_errorat = (byte) (_i);
//leave the loop
this.state = 17;
continue;

case 13:
this.state = 16;
continue;

case 15:
this.state = 16;
_errorat = (byte) (_i);
//leave the loop
this.state = 17;
continue;

case 16:
this.state = 25;
continue;

case 17:
this.state = 20;
if (_errorat>=0) { 
this.state = 19;
}
continue;

case 19:
this.state = 20;
// This path returns without setting _configloaded, so a partial read never counts as loaded.
Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+").\n"+parent._starter._localizatorhelper._localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
return;

case 20:
this.state = 23;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
Common.ToastMessageShow(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Lectura finalizada corr\u00e9ctamente")),parent.__c.False);
// Reached only when every frame was sent and its reply processed.
parent._configloaded = parent.__c.True;
continue;

case 22:
this.state = 23;
this.catchState = 0;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
Common.LogImpl("48323131",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 23:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
    }
        }
      } catch (Exception e) {
        // With no active handler the exception goes to the caller; otherwise resume continues at
        // the catch state with the exception recorded.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}


	/**
	 * Resumable reading sequence. Its three phases each send a frame group one frame at a time and
	 * stop at the first frame that fails.
	 */
	public static class ResumableSub_LEER_BALIZA extends BA.ResumableSub {
	public ResumableSub_LEER_BALIZA(Belvalia.B360.b4xinfopage parent) {
		this.parent = parent;
	}

		Belvalia.B360.b4xinfopage parent;
		int limit19;
		int limit48;
		int limit75;
		int step19;
		int step48;
		int step75;
		anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
		anywheresoftware.b4a.objects.collections.List _tramastx = null;
		anywheresoftware.b4a.objects.collections.List _tramasaux = null;
		byte _errorat = (byte)0;
		boolean _resprocesado = false;
		int _i = 0;
		boolean _res = false;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks. Returning with a state set suspends the sub
        // until WaitFor resumes it.
        while (true) {
		try {

            switch (state) {
                case -1:
				return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 74;
// Any exception thrown in the states below jumps to state 73. That handler restores the UI and
// logs, and leaves _configloaded false.
this.catchState = 73;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 73;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_tramastx = new anywheresoftware.b4a.objects.collections.List();
_tramasaux = new anywheresoftware.b4a.objects.collections.List();
_tramastx.Initialize();
parent.currentPage = parent._page_info;
parent._cambiar_pagina_actual(parent.currentPage);
parent._inicializar_controles();
parent._restaurar_color_controles();
// The read counters are zeroed before the first frame is sent.
parent._main._readcounter = 0;
parent._main._readsubcounter = 0;
// The controls stay disabled and the waiting panel stays visible until an exit path undoes both.
// The three read-error returns, the success path and the catch handler all do this.
parent.setControlsEnabled(parent.__c.False);
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
parent._main._inforeadcompleted = parent.__c.False;
// The controls were cleared above, so an earlier read no longer counts until this one completes.
parent._configloaded = parent.__c.False;
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_configuracion);
// -1 means no frame has failed; each phase checks for a value of 0 or more and then reports that
// frame's index.
_errorat = (byte)(-1);
// The message suffix depends on this flag. It stays true when a frame gets no response, which
// gives "!". It becomes false when a response fails processing, which gives ".".
_resprocesado = parent.__c.True;
if (true) break;

case 4:
//for
this.state = 17;
step19 = 1;
// The limit is size-1, so an empty frame list skips the loop and goes straight to the error check
// with no error.
limit19 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;

case 6:
this.state = 7;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Suspends until the send completes. The sub then resumes at state 77, which reads the boolean
// outcome from result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 77;
return;

case 7:
//if
this.state = 16;
if (_res) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
_resprocesado = parent.__c.True;
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
if (true) break;

case 10:
//if
this.state = 13;
if (parent.__c.Not(_resprocesado)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// A processing failure records the frame index and leaves the loop immediately, so later frames
// are not sent.
_errorat = (byte) _i;
// leave the loop
this.state = 17;
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
_errorat = (byte) _i;
// leave the loop
this.state = 17;
if (true) break;

case 16:
this.state = 76;
if (true) break;

case 17:
//if
this.state = 20;
if (_errorat>=0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// The suffix is "." when processing failed and "!" when the send or wait failed, because in that
// case _resprocesado keeps its earlier true value.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")"+BA.ObjectToString(parent._modprincipal._iif(ba,_resprocesado==parent.__c.False,".","!"))+parent.__c.CRLF+parent._starter._localizatorhelper._localize("Informaci\u00f3n incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the reading ends here
return;

case 20:
this.state = 21;
parent._actualizar_informacion_equipamiento();
if (true) break;

case 21:
//if
this.state = 46;
// Peripheral frames are read only when the telecontrol combo selects AIS or Iridium. Otherwise
// this phase is skipped.
if (parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent._modlecturaparametros._cte_telemando_ais || parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent._modlecturaparametros._cte_telemando_iridium) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 29;
if (parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent._modlecturaparametros._cte_telemando_ais) { 
this.state = 26;
}else if(parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent._modlecturaparametros._cte_telemando_iridium) { 
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo_periferico(ba,parent._modlecturaparametros._cte_telemando_ais,(int) (-1));
if (true) break;

case 28:
this.state = 29;
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo_periferico(ba,parent._modlecturaparametros._cte_telemando_iridium,(int) (-1));
if (true) break;

case 29:
//for
this.state = 42;
step48 = 1;
limit48 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 31:
this.state = 32;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 80;
return;

case 32:
//if
this.state = 41;
if (_res) { 
this.state = 34;
}else {
this.state = 40;
}if (true) break;

case 34:
this.state = 35;
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
if (true) break;

case 35:
//if
this.state = 38;
if (parent.__c.Not(_resprocesado)) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_errorat = (byte) _i;
// leave the loop
this.state = 42;
if (true) break;

case 38:
this.state = 41;
if (true) break;

case 40:
this.state = 41;
_errorat = (byte) _i;
// leave the loop
this.state = 42;
if (true) break;

case 41:
this.state = 79;
if (true) break;

case 42:
//if
this.state = 45;
if (_errorat>=0) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")."+parent.__c.CRLF+parent._starter._localizatorhelper._localize("Informaci\u00f3n incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the reading ends here
return;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 47;
// The rhythm table is cleared before the custom rhythms are read, so a failed read leaves it
// empty.
parent._inicializartabladeritmos("");
// Set to POSITIVE unconditionally, so the rhythm read below always runs.
_result = DialogResponse.POSITIVE;
if (true) break;

case 47:
//if
this.state = 67;
if (_result==DialogResponse.POSITIVE) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
// Header row: a leading "0", tab-separated column titles for 12 flash/eclipse pairs, and a
// trailing CRLF.
parent._modlecturaparametros._texto_ritmos = "0"+parent.__c.TAB+"Ritmo"+parent.__c.TAB+"T"+parent.__c.TAB+"DUTY%"+parent.__c.TAB+"Tdest"+parent.__c.TAB+"1FL"+parent.__c.TAB+"1FO"+parent.__c.TAB+"2FL"+parent.__c.TAB+"2FO"+parent.__c.TAB+"3FL"+parent.__c.TAB+"3FO"+parent.__c.TAB+"4FL"+parent.__c.TAB+"4FO"+parent.__c.TAB+"5FL"+parent.__c.TAB+"5FO"+parent.__c.TAB+"6FL"+parent.__c.TAB+"6FO"+parent.__c.TAB+"7FL"+parent.__c.TAB+"7FO"+parent.__c.TAB+"8FL"+parent.__c.TAB+"8FO"+parent.__c.TAB+"9FL"+parent.__c.TAB+"9FO"+parent.__c.TAB+"10FL"+parent.__c.TAB+"10FO"+parent.__c.TAB+"11FL"+parent.__c.TAB+"11FO"+parent.__c.TAB+"12FL"+parent.__c.TAB+"12FO"+parent.__c.CRLF;
_tramastx = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_ritmos_personales);
if (true) break;

case 50:
//for
this.state = 63;
step75 = 1;
limit75 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 81;
if (true) break;

case 52:
this.state = 53;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 83;
return;

case 53:
//if
this.state = 62;
if (_res) { 
this.state = 55;
}else {
this.state = 61;
}if (true) break;

case 55:
this.state = 56;
// This must be set before processing the response. It is 1-based, so frame index 0 is stored as
// rhythm 1.
parent._modlecturaparametros._ritmo_actual = _i+1;
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
if (true) break;

case 56:
//if
this.state = 59;
if (parent.__c.Not(_resprocesado)) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_errorat = (byte) _i;
// leave the loop
this.state = 63;
if (true) break;

case 59:
this.state = 62;
if (true) break;

case 61:
this.state = 62;
_errorat = (byte) _i;
// leave the loop
this.state = 63;
if (true) break;

case 62:
this.state = 82;
if (true) break;

case 63:
//if
this.state = 66;
if (_errorat>=0) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")."+parent.__c.CRLF+parent._starter._localizatorhelper._localize("Informaci\u00f3n incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the reading ends here
return;

case 66:
this.state = 67;
// The table is filled only after every rhythm frame has been processed without error.
parent._inicializartabladeritmos(parent._modlecturaparametros._texto_ritmos);
if (true) break;

case 67:
this.state = 68;
parent._actualizar_imagendestellador();
parent.loadingValues = parent.__c.False;
parent._restaurar_color_controles();
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Lectura finalizada corr\u00e9ctamente")),parent.__c.True);
if (true) break;

case 68:
//if
this.state = 71;
if (parent._main._maintenancemode) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
parent._lblmnumantenimiento360.setVisible(parent.__c.True);
if (true) break;

case 71:
this.state = 74;
// These flags become true only when all three phases succeed.
parent._configloaded = parent.__c.True;
parent._main._inforeadcompleted = parent.__c.True;
if (true) break;

case 73:
//catch
this.state = 74;
this.catchState = 0;
parent.loadingValues = parent.__c.False;
parent._restaurar_color_controles();
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.LogImpl("48257806",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 74:
this.state = -1;
this.catchState = 0;
if (true) break;

case 75:
this.state = 17;
// The step is always 1, so only the ascending test applies. With i=0 and limit=2, the body runs
// for i=0,1,2 and then exits to state 17.
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 6;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step19)) ;
if (true) break;

case 77:
this.state = 7;
_res = (Boolean) result[0];
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando trama")+" "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;

case 78:
this.state = 42;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 31;
if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step48)) ;
if (true) break;

case 80:
this.state = 32;
_res = (Boolean) result[0];
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando trama")+" ["+BA.NumberToString(parent._cmbcompuertotelemando._cmbbox.getSelectedIndex())+"] "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;

case 81:
this.state = 63;
if ((step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75)) this.state = 52;
if (true) break;

case 82:
this.state = 81;
_i = ((int)(0 + _i + step75)) ;
if (true) break;

case 83:
this.state = 53;
_res = (Boolean) result[0];
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Procesando ritmo")+" "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;
            }
		} catch (Exception e0) {
			// Once catchState is back to 0 (set in the handler itself), a further exception
			// propagates instead of looping back into the handler.
			if (this.catchState == 0) throw e0;
			this.state = this.catchState;
			ba.setLastException(e0);
		}
        }
    }
}

// Reads the configuration, asks for confirmation (twice when the beacon is in auto-position mode),
// then sends the reset remote command and closes the Bluetooth link.
public static class ResumableSub_INICIAR_PROCESO_RESET extends BA.ResumableSub {
public ResumableSub_INICIAR_PROCESO_RESET(Belvalia.B360.b4xinfopage parent) {
this.parent = parent;
}
Belvalia.B360.b4xinfopage parent;
byte[] _tramaout = null;
boolean _resprocesado = false;
Common.ResumableSubWrapper _rs = null;
boolean _res = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // This runs as a state machine. Each pass runs the case for `state`. A WaitFor followed by
    // return suspends the sub, and resume re-enters at the state set just before the return, with
    // the awaited value in result[0].
    while (true) {
try {

        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
_tramaout = parent._modlecturaparametros._montartrama_solicitudgeneral(ba,parent._main._comando_lectura,parent._main._subcomando_lectura_configuracion,(int) (0xa0),(int) (10));
_resprocesado = parent.__c.False;
// This is set to -1 before the request, so a 1 left from an earlier run cannot lead this run into
// the auto-position confirmation.
parent.autoPositionMode = (int) (-1);
_rs = new Common.ResumableSubWrapper();
_rs = parent._enviartrama_esperarrespuesta(_tramaout);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 28;
return;
case 28:
this.state = 4;
_res = (Boolean) result[0];
if (true) break;

case 4:
// A failed exchange or an unprocessed response skips the mode check but still reaches the reset
// confirmation at state 19.
this.state = 19;
if (_res==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
 if (true) break;

case 7:
this.state = 18;
if (_resprocesado==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 17;
if (parent.autoPositionMode==1) { 
this.state = 12;
}if (true) break;

case 12:
// The beacon is in auto-position mode: ask before going on
this.state = 13;
parent._alertdialog._titlebarcolor = parent._main._color_azul;
parent.__c.WaitFor("complete", ba, this, parent._alertdialog._show(parent._starter._localizatorhelper._localize("La baliza está en modo AUTO POSICIÓN. ¿Desea realizar la operación?"),"Yes","No",""));
this.state = 29;
return;
case 29:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 16;
if (_result==parent._xui.DialogResponse_Negative) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Answering No ends the sub here, with no reset confirmation and nothing sent.
if (true) return;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
// Yes is the positive button and No the negative one. Any other outcome, such as cancelling, sends
// nothing.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Realizar un reset implica la pérdida de conexión ¿Desea realizar la operación?")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Confirmar")),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 30;
return;
case 30:
this.state = 20;
_result = (Integer) result[0];
if (true) break;

case 20:
this.state = 23;
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The command is sent before the link is closed, and these two calls must stay in this order.
parent._enviar_telemando(parent._main._subcomando_telemando_reset,parent.__c.False,(byte[])(parent.__c.Null));
parent._cerrar_enlace_bt();
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent.__c.LogImpl("48585253",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
catch (Exception e0) {

// With catchState 0 the exception goes to the caller. Otherwise it is stored for LastException and
// the loop continues at the catch state, which logs it and ends the sub.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
            }
        }
    }
}

// Reads the configuration and, unless the beacon is already in auto-position mode, sends the
// auto-position remote command; the controls are disabled while it runs.
public static class ResumableSub_INICIAR_PROCESO_AUTOPOSICION extends BA.ResumableSub {
public ResumableSub_INICIAR_PROCESO_AUTOPOSICION(Belvalia.B360.b4xinfopage parent) {
this.parent = parent;
}
Belvalia.B360.b4xinfopage parent;
byte[] _tramaout = null;
boolean _resprocesado = false;
Common.ResumableSubWrapper _rs = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
this.state = 27;
this.catchState = 26;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 26;
// Controls stay disabled until one of three exits re-enables them: the already-in-mode return,
// state 24, or the catch at state 26. Any new exit path must re-enable them too.
parent.setControlsEnabled(parent.__c.False);
_tramaout = parent._modlecturaparametros._montartrama_solicitudgeneral(ba,parent._main._comando_lectura,parent._main._subcomando_lectura_configuracion,(int) (0xa0),(int) (10));
_resprocesado = parent.__c.False;
parent.autoPositionMode = (int) (-1);
// These fields are cleared before the request, so the check at state 20 only sees a latitude
// written after this point.
parent._mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(""));
parent._mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(""));
parent._mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(""));
parent._mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(""));
_rs = new Common.ResumableSubWrapper();
_rs = parent._enviartrama_esperarrespuesta(_tramaout);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 28;
return;
case 28:
this.state = 4;
_res = (Boolean) result[0];
if (true) break;

case 4:
// As in the reset flow, a failed read or an unprocessed response still continues to state 15, so
// the command can be sent without the mode check.
this.state = 15;
if (_res==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
 if (true) break;

case 7:
this.state = 14;
if (_resprocesado==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
if (parent.autoPositionMode==1) { 
this.state = 12;
}if (true) break;

case 12:
// Already in auto-position mode: report it and end here
this.state = 13;
parent._alertdialog._titlebarcolor = parent._xui.Color_ARGB((int) (255),(int) (255),(int) (127),(int) (39));
// This dialog is not awaited: the sub returns at once without waiting for OK.
parent._alertdialog._show(parent._starter._localizatorhelper._localize("La baliza ya está en modo AUTO POSICIÓN."),"OK","","");
// With this flag set, the next run sends no command and only looks for a new position.
parent.autoPositionApplied = parent.__c.True;
parent.setControlsEnabled(parent.__c.True);
 if (true) return;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 24;
if (parent.autoPositionApplied==parent.__c.False) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 24;
parent._enviar_telemando(parent._main._subcomando_telemando_auto_posicion,parent.__c.False,(byte[])(parent.__c.Null));
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 23;
// A non-empty latitude-degrees field clears the flag, so the following run sends the command
// again. An empty field leaves the flag set and shows nothing.
if ((parent._mskgpslatteoricagrados.getText()).equals("") == false) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.autoPositionApplied = parent.__c.False;
parent._alertdialog._titlebarcolor = parent._xui.Color_ARGB((int) (255),(int) (19),(int) (202),(int) (51));
parent._alertdialog._show(parent._starter._localizatorhelper._localize("La baliza ya tiene nueva posición."),"OK","","");
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 27;
parent.setControlsEnabled(parent.__c.True);
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
// Controls are re-enabled here as well, because the exception may have been raised after they were
// disabled.
parent.setControlsEnabled(parent.__c.True);
parent.__c.LogImpl("48519741",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 27:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
catch (Exception e0) {

if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
            }
        }
    }
}

    /**
     * Builds the settings text from the page's controls, writes it to internal storage, and lets
     * the user save a copy. It runs as a state machine so that it can pause at the Wait For and
     * continue later.
     */
    public static class ResumableSub_Guardar_Parametros_Actuales extends BA.ResumableSub {
        public ResumableSub_Guardar_Parametros_Actuales(Belvalia.B360.b4xinfopage parent) {
            this.parent = parent;
        }
        Belvalia.B360.b4xinfopage parent;
        String _configstr = "";
        String _fechain = "";
        String _fechaout = "";
        long _sometime = 0L;
        String _nomfile = "";
        boolean _success = false;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            // Each case sets the next state and then breaks back into this loop. A return leaves
            // the routine until resume is called again with the event result.
            while (true) {
                try {
                switch (state) {
                    case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// From here until state 12, any exception jumps to state 11. That state logs the error and shows
// one generic error message, so a bad date or a failed write never reaches the caller.
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
// The catch target is set again here so that it still applies when execution resumes in state 13.
this.catchState = 11;
_configstr = "";
parent._restaurar_color_controles();
// Each line has the form key, separator, value, CRLF. A text value that contains the separator or
// a line break would split its own entry.
_configstr = _configstr+"txtInfoNombre"+parent._separador_configuracion+parent._txtinfonombre.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
// The value stored is the 0-based selected index, not the item text. Reordering the combo items
// changes what a saved file means.
_configstr = _configstr+"cmbFotoModoFuncionamiento"+parent._separador_configuracion+BA.NumberToString(parent._cmbfotomodofuncionamiento._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudFotoUmbralNoche"+parent._separador_configuracion+parent._nudfotoumbralnoche.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudFotoUmbralDia"+parent._separador_configuracion+parent._nudfotoumbraldia.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudFotoRetardoFotocelula"+parent._separador_configuracion+parent._nudfotoretardofotocelula.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
// Check boxes are written as the literal strings "True" or "False".
_configstr = _configstr+"chkFotoRelojAstronomico"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkfotorelojastronomico.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkFotoHibernacion"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkfotohibernacion.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
// Hibernation dates are shown as "dd MMM" and stored as "ddMM"
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd MMM");
// The date format is global to DateTime, so it must be set to "dd MMM" before the parse and to
// "ddMM" before formatting. For example, "05 Mar" becomes "0503". If the text does not match the
// format, DateParse throws and the flow goes to state 11.
_fechain = "";
_fechaout = "";
_fechain = parent._dtpfotohibernacion_fechaini.getText();
// This is reset before each parse so the start date's value cannot carry over to the end date.
_sometime = (long) (0);
_sometime = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fechain);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMM");
_fechaout = anywheresoftware.b4a.keywords.Common.DateTime.Date(_sometime);
_configstr = _configstr+"dtpFotoHibernacion_FechaIni"+parent._separador_configuracion+_fechaout+anywheresoftware.b4a.keywords.Common.CRLF;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd MMM");
_fechain = "";
_fechaout = "";
_fechain = parent._dtpfotohibernacion_fechafin.getText();
_sometime = (long) (0);
_sometime = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fechain);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMM");
_fechaout = anywheresoftware.b4a.keywords.Common.DateTime.Date(_sometime);
_configstr = _configstr+"dtpFotoHibernacion_FechaFin"+parent._separador_configuracion+_fechaout+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudFotoOffsetSeguridad"+parent._separador_configuracion+parent._nudfotooffsetseguridad.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkComBluetoothActivo"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkcombluetoothactivo.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkComDisplayActivo"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkcomdisplayactivo.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkComSmartBankActivo"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkcomsmartbankactivo.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"cmbComDisplayIdioma"+parent._separador_configuracion+BA.NumberToString(parent._cmbcomdisplayidioma._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"cmbComPuertoTelemando"+parent._separador_configuracion+BA.NumberToString(parent._cmbcompuertotelemando._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudComBluetoothTiempoSleep"+parent._separador_configuracion+parent._nudcombluetoothtiemposleep.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudComBluetoothTiempoWakeUp"+parent._separador_configuracion+parent._nudcombluetoothtiempowakeup.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudComIdModbus"+parent._separador_configuracion+parent._nudcomidmodbus.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"txtComBluetoothPass"+parent._separador_configuracion+parent._txtcombluetoothpass.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"txtComIrdaPass"+parent._separador_configuracion+parent._txtcomirdapass.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"txtComSmartBankIDasociada"+parent._separador_configuracion+parent._txtcomsmartbankidasociada.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudComFrecuenciaSmartbank"+parent._separador_configuracion+parent._nudcomfrecuenciasmartbank.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkGpsActivarMonitoreo"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkgpsactivarmonitoreo.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkGpsActivarSincro"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkgpsactivarsincro.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"cmbGpsZonasHorarias"+parent._separador_configuracion+BA.NumberToString(parent._cmbgpszonashorarias._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
// The key keeps the "nud" prefix, but the value is the selected index of a combo.
_configstr = _configstr+"nudGpsHorarioVeranoMesFin"+parent._separador_configuracion+BA.NumberToString(parent._cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudGpsHorarioVeranoMesIni"+parent._separador_configuracion+BA.NumberToString(parent._cmbgpshorarioveranomesini._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudGpsOffsetSincronismo"+parent._separador_configuracion+parent._nudgpsoffsetsincronismo.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudGpsRadioBorneoMaximo"+parent._separador_configuracion+parent._nudgpsradioborneomaximo.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"mskGpsLatTeoricaGrados"+parent._separador_configuracion+parent._mskgpslatteoricagrados.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"mskGpsLatTeoricaMinutos"+parent._separador_configuracion+parent._mskgpslatteoricaminutos.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"cmbGpsLatTeorica"+parent._separador_configuracion+BA.NumberToString(parent._cmblatitudteorica._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"mskGpsLonTeoricaGrados"+parent._separador_configuracion+parent._mskgpslonteoricagrados.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"mskGpsLonTeoricaMinutos"+parent._separador_configuracion+parent._mskgpslonteoricaminutos.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"cmbGpsLonTeorica"+parent._separador_configuracion+BA.NumberToString(parent._cmblongitudteorica._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudRitmoAlcanceCandelas"+parent._separador_configuracion+parent._nudritmoalcancecandelas.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudRitmoAlcanceMillas"+parent._separador_configuracion+parent._nudritmoalcancemillas.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudRitmoHorasPico"+parent._separador_configuracion+parent._nudritmohoraspico.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudRitmoSeleccionado"+parent._separador_configuracion+parent._nudritmoseleccionado.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudRitmosLatitud"+parent._separador_configuracion+parent._nudritmoslatitud.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"cmbPowerTipoPowerBank"+parent._separador_configuracion+BA.NumberToString(parent._cmbpowertipopowerbank._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudPowerAlarmaTemperatura"+parent._separador_configuracion+parent._nudpoweralarmatemperatura.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudPowerMaxConsumoLeds"+parent._separador_configuracion+parent._nudpowermaxconsumoleds.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudPowerMinConsumoLeds"+parent._separador_configuracion+parent._nudpowerminconsumoleds.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkPowerAlBat_BT"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkpoweralbat_bt.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkPowerAlBat_Comunicaciones"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkpoweralbat_comunicaciones.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkPowerAlBat_Display"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkpoweralbat_display.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"chkPowerAlBat_GPS"+parent._separador_configuracion+BA.ObjectToString(parent._modprincipal._iif(ba,parent._chkpoweralbat_gps.getChecked(),"True","False"))+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudPowerAlBat_Atenuacion"+parent._separador_configuracion+parent._nudpoweralbat_atenuacion.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
_configstr = _configstr+"nudPowerAlTemp_Atenuacion"+parent._separador_configuracion+parent._nudpoweraltemp_atenuacion.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
// Last line: captions and values of the summary controls, separated by ';'
_configstr = _configstr+parent._label9.getText()+";";
_configstr = _configstr+parent._lblinfomodoiridium.getText()+";";
_configstr = _configstr+parent._lbliridiummodo.getText()+";";
// Unlike the key lines above, this is written from Boolean.toString, giving lowercase "true" or
// "false".
_configstr = _configstr+BA.ObjectToString(parent._chkconfconectorpowerbank.getChecked())+";";
_configstr = _configstr+parent._label7.getText()+";";
_configstr = _configstr+parent._lblpowerpotenciapowerbank.getText()+";";
_configstr = _configstr+parent._lblconfpropanelessolares.getText()+";";
// This line and the other combo entries on the last line store the selected item's text, not its
// index.
_configstr = _configstr+parent._cmbconfpropanelessolares._cmbbox.getSelectedItem()+";";
_configstr = _configstr+parent._label4.getText()+";";
_configstr = _configstr+parent._cmbconfprohwled._cmbbox.getSelectedItem()+";";
_configstr = _configstr+parent._lblconfprocolor.getText()+";";
_configstr = _configstr+parent._cmbconfprocolor._cmbbox.getSelectedItem()+";";
_configstr = _configstr+parent._lblconfprodivergencia.getText()+";";
_configstr = _configstr+parent._cmbconfprodivergencia._cmbbox.getSelectedItem()+";";
_configstr = _configstr+parent._label2.getText()+";";
_configstr = _configstr+parent._lbliomaxima.getText()+";";
_configstr = _configstr+parent._lblprominutoswakeupgps.getText()+";";
_configstr = _configstr+parent._nudprominutoswakeupgps.getText()+";";
_configstr = _configstr+parent._lblprominutossleepgps.getText()+";";
_configstr = _configstr+parent._nudprominutossleepgps.getText()+";";
_configstr = _configstr+parent._lblprominsatelitessincrogps.getText()+";";
_configstr = _configstr+parent._nudprominsatelitessincrogps.getText()+";";
_configstr = _configstr+parent._lblprocalidadmingps.getText()+";";
_configstr = _configstr+parent._nudprocalidadmingps.getText()+";";
_configstr = _configstr+parent._lblpromaxdesplazamientometros.getText()+";";
_configstr = _configstr+parent._nudpromaxdesplazamientometros.getText()+";";
_configstr = _configstr+parent._lblprotimeoutefemerides.getText()+";";
_configstr = _configstr+parent._nudprotimeoutefemerides.getText()+";";
_configstr = _configstr+parent._lblproirdawakeupmando.getText()+";";
_configstr = _configstr+parent._nudproirdawakeupmando.getText()+";";
_configstr = _configstr+parent._lblprotiempoautosleep.getText()+";";
_configstr = _configstr+parent._nudprotiempoautosleep.getText()+";";
_configstr = _configstr+parent._lblproalarmabateriaon.getText()+";";
_configstr = _configstr+parent._nudproalarmabateriaon.getText()+";";
_configstr = _configstr+parent._lblproalarmabateriaoff.getText()+";";
_configstr = _configstr+parent._nudproalarmabateriaoff.getText()+";";
_configstr = _configstr+parent._lblpronumrefsms.getText()+";";
_configstr = _configstr+parent._txtpronumrefsms.getText()+";";
_configstr = _configstr+parent._label5.getText()+";";
_configstr = _configstr+parent._lblpropotenciasolar.getText()+";";
_configstr = _configstr+parent._label1.getText()+";";
_configstr = _configstr+parent._lblproorientacion.getText()+";";
_configstr = _configstr+parent._label6.getText()+";";
_configstr = _configstr+parent._lblprovmpp.getText()+";";
_configstr = _configstr+parent._label8.getText()+";";
_configstr = _configstr+parent._lblprotensionbaliza.getText()+";";
_configstr = _configstr+parent._label10.getText()+";";
_configstr = _configstr+parent._lblpropotencialed.getText()+";";
_configstr = _configstr+parent._label3.getText()+";";
_configstr = _configstr+parent._nudprofenvejecimiento.getText()+";";
_configstr = _configstr+parent._label11.getText()+";";
// There is no ';' after the last field, so the line has 52 fields and 51 separators.
_configstr = _configstr+parent._nudconfprofpwm.getText();
_configstr = _configstr+anywheresoftware.b4a.keywords.Common.CRLF;
_nomfile = "";
// This sets the date and time formats used to build the file name. The date format is not put back
// afterwards, and only the time format is restored later.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd_MM_yy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmm");
// The file name follows the pattern SMC_dd_MM_yy_HHmm.msm. Two saves in the same minute get the
// same name, and the second write replaces the first file in the internal folder.
_nomfile = "SMC_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"_"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".msm";
// The file is written to internal storage first and then reopened as an input stream for the save
// dialog.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nomfile,_configstr);
// Resumes in state 13 with the Complete(Success) result
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._saveas(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nomfile),"application/octet-stream",_nomfile));
this.state = 13;
return;
case 13:
this.state = 4;
// The first event parameter is the success flag.
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("47602285","File saved successfully? "+BA.ObjectToString(_success),0);
if (true) break;

// The outcome of the save dialog chooses which message box is shown. Both branches go on to state
// 9.
case 4:
this.state = 9;
if (_success) {
this.state = 6;
} else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Fichero almacenado corr\u00e9ctamente")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Guardar")),ba);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error al guardar el fichero")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error")),ba);
 if (true) break;

case 9:
this.state = 12;
// Restore the default time format
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
if (true) break;

case 11:
this.state = 12;
// The catch target is cleared first, so an exception raised inside this handler propagates instead
// of re-entering it.
this.catchState = 0;
// This shows the exception recorded by setLastException in the catch block below.
anywheresoftware.b4a.keywords.Common.LogImpl("47602293",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error al guardar par\u00e1metros")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error")),ba);
if (true) break;

// This is the common exit for both the normal path and the error path.
case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
}
                } catch (Exception e) {
                    // A catch target of 0 means no handler is active, so the exception is rethrown
                    // to the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Otherwise the loop continues at the handler state, and the exception is
                    // stored so that LastException can return it there.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
}
}
}

    // Writes the basic configuration frames to the device and, when there are
    // pending changes, optionally the personal rhythms as well.
    public static class ResumableSub_ESCRIBIR_BALIZA extends BA.ResumableSub {
    public ResumableSub_ESCRIBIR_BALIZA(Belvalia.B360.b4xinfopage parent) {
        this.parent = parent;
    }
    /**
     * Loop bounds and steps are kept as fields so they keep their values across a Wait For, when
     * resume returns and is later called again.
     */
    /**
     * Locals of the resumable routine are fields for the same reason: each call to resume starts
     * from a fresh Java frame.
     */
        int limit25;
        int limit56;
        int step25;
        int step56;
        anywheresoftware.b4a.objects.collections.List _tramastx = null;
        int _result = 0;
        byte _errorat = 0;
        Common.ResumableSubWrapper _rs = null;
        boolean _resprocesado = false;
        int _i = 0;
        boolean _res = false;
        Belvalia.B360.b4xinfopage parent;

        /**
         * Each case is one step of the resumable sub. A return right after WaitFor suspends it
         * until the awaited event calls resume again, with the event values in result, at the
         * state set just before the return. A return without WaitFor ends the sub.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            this.state = 78;
                            // From here on, any exception goes to state 77, which logs it,
                            // re-enables the controls and hides the waiting panel.
                            this.catchState = 77;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 77;
                            if (true) break;

                        case 4:
                            this.state = 7;
                            // A write needs a configuration read first. Without it the sub ends
                            // with a notice.
                            if (parent._configloaded==parent.__c.False) { 
                                this.state = 6;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("No se puede escribir un dispositivo sin haber cargado previamente su configuración")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Atención")),ba);
                            return;

                        case 7:
                            this.state = 8;
                            _tramastx = new anywheresoftware.b4a.objects.collections.List();
                            _tramastx.Initialize();
                            if (true) break;

                        case 8:
                            this.state = 11;
                            // A validation failure ends the sub before any control is disabled, so
                            // there is nothing to restore.
                            if (parent._validardatos(parent.__c.False)==parent.__c.False) { 
                                this.state = 10;
                            }if (true) break;

                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 18;
                            // A mismatch means the write will change the telecontrol modules value
                            // read from the device.
                            if (parent._puertotelemandoleido>-1 && parent._puertotelemandoleido!=parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()) { 
                                this.state = 13;
                            }if (true) break;

                        case 13:
                            this.state = 14;
                            _result = (int) (0);
                            // This Msgbox2 is modal and blocks here. The later prompts use
                            // Msgbox2Async with WaitFor instead.
                            _result = parent.__c.Msgbox2(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("El valor actual de 'Módulos telemando' no coincide con la lectura de la baliza. Al grabar será modificado. ¿Continuar?")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Confirmar")),"Yes","","No",(Bitmap)(parent.__c.Null),ba);
                            if (true) break;

                        case 14:
                            this.state = 17;
                            // Only a NEGATIVE answer cancels. Any other result continues with the
                            // write.
                            if (_result==parent.__c.DialogResponse.NEGATIVE) { 
                                this.state = 16;
                            }if (true) break;

                        case 16:
                            this.state = 17;
                            return;

                        case 17:
                            this.state = 18;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            // Controls stay disabled until state 75, state 77 or one of the error
                            // returns re-enables them.
                            parent.setControlsEnabled(parent.__c.False);
                            parent._pnlwaiting.setVisible(parent.__c.True);
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
                            _tramastx = parent._modlecturaparametros._montargrupotramas_escrituradispositivo(ba,parent._main._subcomando_escritura_configuracion_basica);
                            // -1 means no frame failed. Any value of 0 or above is the zero-based
                            // index of the failing frame.
                            _errorat = (byte) (-1);
                            _rs = new Common.ResumableSubWrapper();
                            _resprocesado = parent.__c.True;
                            if (true) break;

                        case 19:
                            this.state = 32;
                            step25 = 1;
                            // The bound is inclusive, so indices run from 0 to size-1. An empty
                            // list runs no iteration, leaves _errorat at -1 and is treated as
                            // success.
                            limit25 = (int) (_tramastx.getSize()-1);
                            _i = (int) (0) ;
                            this.state = 79;
                            if (true) break;

                        case 21:
                            this.state = 22;
                            // The progress is one-based. For example, the third of five frames
                            // shows "3/5".
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Escribiendo")+" "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_tramastx.getSize())));
                            _rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
                            // Suspends until the send routine raises "complete". State 81 stores
                            // its Boolean result in _res.
                            parent.__c.WaitFor("complete", ba, this, _rs);
                            this.state = 81;
                            return;

                        case 22:
                            this.state = 31;
                            // The received bytes are parsed only when the send reported success.
                            // Either kind of failure records the index and leaves the loop.
                            if (_res) { 
                                this.state = 24;
                            }
                            else {
                                this.state = 30;
                            }if (true) break;

                        case 24:
                            this.state = 25;
                            // A false result from parsing _conexionbtpage.receivedBytes stops the
                            // loop at this index.
                            _resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
                            if (true) break;

                        case 25:
                            this.state = 28;
                            if (_resprocesado==parent.__c.False) { 
                                this.state = 27;
                            }if (true) break;

                        case 27:
                            this.state = 28;
                            _errorat = (byte) (_i);
                            // leave the loop
                            this.state = 32;
                            if (true) break;

                        case 28:
                            this.state = 31;
                            if (true) break;

                        case 30:
                            this.state = 31;
                            _errorat = (byte) (_i);
                            this.state = 32;
                            if (true) break;

                        case 31:
                            this.state = 80;
                            if (true) break;

                        case 32:
                            this.state = 35;
                            // The reported number is zero-based, while the progress text is
                            // one-based. A failure shown while "3/5" was on screen is reported as
                            // (2).
                            if (_errorat>=0) { 
                                this.state = 34;
                            }if (true) break;

                        case 34:
                            this.state = 35;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de escritura")+" ("+BA.NumberToString(_errorat)+").\n"+parent._starter._localizatorhelper._localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de escritura")),ba);
                            // This path returns without reaching state 75. It re-enables the
                            // controls and hides the panel itself, and _restaurar_color_controles
                            // is not called.
                            parent.setControlsEnabled(parent.__c.True);
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            return;

                        case 35:
                            this.state = 36;
                            // Controls remain disabled while the rhythm question is open.
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            if (true) break;

                        case 36:
                            this.state = 75;
                            // When nothing is pending, the basic write alone completes the job,
                            // and state 74 shows the success notice.
                            if (parent.dirty) { 
                                this.state = 38;
                            }
                            else {
                                this.state = 74;
                            }if (true) break;

                        case 38:
                            this.state = 39;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("¿Desea escribir los ritmos personales en el dispositivo?")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Confirmar")),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            // With no sender, this resumes on the next msgbox_result event. State
                            // 82 stores the pressed button in _result.
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 82;
                            return;

                        case 39:
                            this.state = 72;
                            // Any answer other than POSITIVE goes straight to state 75 with no
                            // further message.
                            if (_result==parent.__c.DialogResponse.POSITIVE) { 
                                this.state = 41;
                            }if (true) break;

                        case 41:
                            this.state = 42;
                            parent._pnlwaiting.setVisible(parent.__c.True);
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Iniciando comunicaciones.")));
                            _tramastx = parent._modlecturaparametros._montargrupotramas_escrituradispositivo(ba,parent._main._subcomando_escritura_ritmos_personales);
                            // Reset so that a failure in the rhythm group is reported by its own
                            // index, not by one from the basic group.
                            _errorat = (byte) (-1);
                            _rs = new Common.ResumableSubWrapper();
                            if (true) break;

                        case 42:
                            this.state = 55;
                            step56 = 1;
                            // Same inclusive loop as the basic group, now over the rhythm frames.
                            limit56 = (int) (_tramastx.getSize()-1);
                            _i = (int) (0) ;
                            this.state = 83;
                            if (true) break;

                        case 44:
                            this.state = 45;
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Escribiendo")+" "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_tramastx.getSize())));
                            _rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
                            parent.__c.WaitFor("complete", ba, this, _rs);
                            this.state = 85;
                            return;

                        case 45:
                            this.state = 54;
                            if (_res) { 
                                this.state = 47;
                            }
                            else {
                                this.state = 53;
                            }if (true) break;

                        case 47:
                            this.state = 48;
                            _resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes);
                            if (true) break;

                        case 48:
                            this.state = 51;
                            if (_resprocesado==parent.__c.False) { 
                                this.state = 50;
                            }if (true) break;

                        case 50:
                            this.state = 51;
                            _errorat = (byte) (_i);
                            this.state = 55;
                            if (true) break;

                        case 51:
                            this.state = 54;
                            if (true) break;

                        case 53:
                            this.state = 54;
                            _errorat = (byte) (_i);
                            this.state = 55;
                            if (true) break;

                        case 54:
                            this.state = 84;
                            if (true) break;

                        case 55:
                            this.state = 56;
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            if (true) break;

                        case 56:
                            this.state = 67;
                            // On failure dirty stays true, so the next write asks about the
                            // rhythms again.
                            if (_errorat>=0) { 
                                this.state = 58;
                            }
                            else {
                                this.state = 60;
                            }if (true) break;

                        case 58:
                            this.state = 67;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error de escritura")+" ("+BA.NumberToString(_errorat)+").\n"+parent._starter._localizatorhelper._localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de escritura")),ba);
                            parent.setControlsEnabled(parent.__c.True);
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            return;

                        case 60:
                            this.state = 61;
                            // Cleared only here, after every rhythm frame succeeded.
                            parent.dirty = parent.__c.False;
                            if (true) break;

                        case 61:
                            this.state = 66;
                            // A non-empty _statustext replaces the success notice with one
                            // naming the rhythm that was not written. Both notices wait for
                            // acknowledgement before continuing.
                            if ((parent._statustext).equals("") == false) { 
                                this.state = 63;
                            }
                            else {
                                this.state = 65;
                            }if (true) break;

                        case 63:
                            this.state = 66;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Ritmo incorrecto. No se grabará en la baliza.")+" ("+parent._statustext+")"),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 86;
                            return;

                        case 65:
                            this.state = 66;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Dispositivo programado corréctamente")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Programación")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 87;
                            return;

                        case 66:
                            this.state = 67;
                            if (true) break;

                        case 67:
                            this.state = 68;
                            // Asked after every successful rhythm write, whichever notice was
                            // shown.
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("¿Sustituir los ritmos personales almacenados en el movil?")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Confirmar")),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 88;
                            return;

                        case 68:
                            this.state = 71;
                            if (_result==parent.__c.DialogResponse.POSITIVE) { 
                                this.state = 70;
                            }if (true) break;

                        case 70:
                            this.state = 71;
                            // Runs only on a POSITIVE answer.
                            parent._guardar_ritmospersonales();
                            if (true) break;

                        case 71:
                            this.state = 72;
                            if (true) break;

                        case 72:
                            this.state = 75;
                            if (true) break;

                        case 74:
                            this.state = 75;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Dispositivo programado corréctamente")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Programación")),ba);
                            if (true) break;

                        case 75:
                            this.state = 78;
                            // This is the common end of every path that neither failed nor
                            // returned early. The handler in state 77 does its own cleanup
                            // instead.
                            parent._restaurar_color_controles();
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            parent.setControlsEnabled(parent.__c.True);
                            if (true) break;

                        case 77:
                            this.state = 78;
                            // catchState is cleared first, so an exception raised while handling
                            // this one is rethrown instead of coming back here.
                            this.catchState = 0;
                            // Logs the exception stored by ba.setLastException in the catch block
                            // below.
                            parent.__c.LogImpl("49437321", BA.ObjectToString(parent.__c.LastException(ba)), 0);
                            parent.setControlsEnabled(parent.__c.True);
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Se ha producido un error en la escritura de configuración")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error de escritura")),ba);
                            if (true) break;

                        case 78:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 79:
                            this.state = 32;
                            // step25 is always 1 here, so only the first condition applies.
                            if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 21;
                            if (true) break;

                        case 80:
                            this.state = 79;
                            _i = (int)(0 + _i + step25) ;
                            if (true) break;

                        case 81:
                            this.state = 22;
                            // The Boolean raised with the "complete" event decides whether the
                            // reply is parsed.
                            _res = (Boolean) result[0];
                            if (true) break;

                        case 82:
                            this.state = 39;
                            // _result is shared by the modal prompt and every async prompt, so
                            // each answer overwrites the previous one.
                            _result = (Integer) result[0];
                            if (true) break;

                        case 83:
                            this.state = 55;
                            if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 44;
                            if (true) break;

                        case 84:
                            this.state = 83;
                            _i = (int)(0 + _i + step56) ;
                            if (true) break;

                        case 85:
                            this.state = 45;
                            _res = (Boolean) result[0];
                            if (true) break;

                        case 86:
                            this.state = 66;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 87:
                            this.state = 66;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 88:
                            this.state = 68;
                            _result = (Integer) result[0];
                            if (true) break;
                    }
                } catch (Exception e) {
                    // With no catch target, the exception propagates out of resume. Otherwise it
                    // is recorded for LastException, and execution continues at the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

	public static class ResumableSub_EnviarTrama_EsperarRespuesta extends BA.ResumableSub {
		Common.ResumableSubWrapper _rswho = null;
		long _exittime = 0L;
		boolean _salir = false;
		boolean _estramawho = false;
		boolean _res = false;
		Belvalia.B360.b4xinfopage parent;
		byte[] _trama;

		public ResumableSub_EnviarTrama_EsperarRespuesta(Belvalia.B360.b4xinfopage parent, byte[] Trama) {
			this.parent = parent;
			this._trama = Trama;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 40;
								// Any exception from here on jumps to state 39, which logs it and
								// completes with false rather than propagating.
								catchState = 39;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 39;
								_rswho = new Common.ResumableSubWrapper();
								_exittime = 0L;
								_salir = false;
								continue;
							case 4:
								state = 9;
								if (_trama == null) {
									state = 6;
								}
								continue;
							case 6:
								state = 9;
								Common.ReturnFromResumableSub(this, false);
								break;
							case 9:
								state = 10;
								// Clear the buffer before sending so that bytes left from an
								// earlier exchange cannot satisfy the end-of-frame check below.
								parent._conexionbtpage.receivedBytes.Clear();
								_salir = false;
								parent._conexionbtpage._ble_escrituraparametros(_trama);
								// The deadline is absolute, in milliseconds. It is measured from
								// after the write, so the time spent sending does not count
								// against it.
								_exittime = DateTime.getNow() + main._max_retardo_comunicaciones;
								_estramawho = false;
								continue;
							case 10:
								// Frames starting with "@WHO" get a longer timeout
								state = 13;
								// A non-null frame shorter than four bytes throws here. The
								// handler in state 39 then logs it and completes with false.
								if (Common.Asc(BA.ObjectToChar("@")) == _trama[0]
										&& Common.Asc(BA.ObjectToChar("W")) == _trama[1]
										&& Common.Asc(BA.ObjectToChar("H")) == _trama[2]
										&& Common.Asc(BA.ObjectToChar("O")) == _trama[3]) {
									state = 12;
								}
								continue;
							case 12:
								state = 13;
								// Replaces the default deadline: now + 3500 ms, whatever
								// main._max_retardo_comunicaciones is.
								_exittime = DateTime.getNow() + 3500L;
								_estramawho = true;
								continue;
							case 13:
								state = 37;
								if (!_salir) {
									state = 15;
								}
								continue;
							case 15:
								state = 16;
								continue;
							case 16:
								// 35 is '#', the end-of-frame marker
								state = 23;
								// A reply is only checked once it holds a '#' and more than 5
								// bytes. If the check fails, polling continues until the deadline.
								if (parent._conexionbtpage.receivedBytes.IndexOf(35) >= 0
										&& parent._conexionbtpage.receivedBytes.getSize() > 5) {
									state = 18;
								}
								continue;
							case 18:
								state = 19;
								continue;
							case 19:
								state = 22;
								if (parent._verificar_trama(_trama)) {
									state = 21;
								}
								continue;
							case 21:
								state = 22;
								Common.LogImpl("48650779", "Trama verificada con \u00e9xito", 0);
								_salir = true;
								Common.ReturnFromResumableSub(this, true);
								break;
							case 22:
								state = 23;
								continue;
							case 23:
								state = 36;
								// The deadline is tested on every pass, including passes where a
								// reply arrived but failed verification.
								if (DateTime.getNow() > _exittime) {
									state = 25;
								}
								continue;
							case 25:
								state = 26;
								continue;
							case 26:
								state = 35;
								if (_estramawho) {
									state = 28;
								}
								continue;
							case 28:
								state = 29;
								// An "@WHO" frame that times out is not a plain failure. The
								// result of the minimum-firmware check decides what is logged.
								_rswho = parent._validarfwminimo_desde_b360();
								Common.WaitFor("complete", ba, this, _rswho);
								state = 41;
								break;
							case 29:
								state = 34;
								if (_res) {
									state = 31;
									continue;
								}
								state = 33;
								continue;
							case 31:
								state = 34;
								Common.LogImpl("48650793", "Dispositivo antiguo. Fw v\u00e1lido", 0);
								Common.ReturnFromResumableSub(this, true);
								break;
							case 33:
								state = 34;
								Common.LogImpl("48650796", "Dispositivo antiguo. Fw no v\u00e1lido", 0);
								_salir = true;
								Common.ReturnFromResumableSub(this, true);
								break;
							case 34:
								state = 35;
								continue;
							case 35:
								state = 36;
								_salir = true;
								Common.LogImpl("48650803",
										"Salimos por Timeout. ExitTime: " + BA.NumberToString(_exittime) + " < "
										+ BA.NumberToString(DateTime.getNow()), 0);
								Common.ReturnFromResumableSub(this, false);
								break;
							case 36:
								state = 13;
								// Polls every 200 ms. The sleep yields to the message loop, so
								// received bytes can reach the buffer between checks.
								Common.Sleep(ba, this, 200);
								state = 42;
								break;
							case 37:
								state = 40;
								Common.ReturnFromResumableSub(this, false);
								break;
							case 39:
								state = 40;
								catchState = 0;
								Common.LogImpl("48650811", BA.ObjectToString(Common.LastException(ba)), 0);
								Common.ReturnFromResumableSub(this, false);
								break;
							case 40:
								state = -1;
								catchState = 0;
								continue;
							case 41:
								state = 29;
								// Result of _validarfwminimo_desde_b360, read once it completes.
								_res = (Boolean) result[0];
								continue;
							case 42:
								state = 13;
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Builds a remote-command frame for Subcomando with DatosIn and sends it. On success it parses
	 * the reply and optionally re-reads the device state. Controls stay disabled for the whole
	 * exchange.
	 */
	public static class ResumableSub_ENVIAR_TELEMANDO extends BA.ResumableSub {
		byte[] _tramaout = null;
		Common.ResumableSubWrapper _rs = null;
		boolean _res = false;
		Belvalia.B360.b4xinfopage parent;
		byte _subcomando;
		boolean _actualizarestado;
		byte[] _datosin;

		public ResumableSub_ENVIAR_TELEMANDO(Belvalia.B360.b4xinfopage parent, byte Subcomando, boolean ActualizarEstado, byte[] DatosIn) {
			this.parent = parent;
			this._subcomando = Subcomando;
			this._actualizarestado = ActualizarEstado;
			this._datosin = DatosIn;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 31;
								catchState = 30;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 30;
								// Disabled before anything can throw. Both the normal end (state
								// 28) and the exception path (state 30) enable them again.
								parent.setControlsEnabled(false);
								_tramaout = modlecturaparametros._montartrama_escrituradispositivo_general(ba,
										main._comando_telemando, _subcomando, _datosin, 0);
								_rs = new Common.ResumableSubWrapper();
								_rs = parent._enviartrama_esperarrespuesta(_tramaout);
								Common.WaitFor("complete", ba, this, _rs);
								state = 32;
								break;
							case 4:
								state = 28;
								if (_res) {
									state = 6;
									continue;
								}
								state = 23;
								continue;
							case 6:
								state = 7;
								continue;
							case 7:
								state = 14;
								// Parses the reply left in the shared receive buffer by
								// _enviartrama_esperarrespuesta. State is only re-read when
								// parsing succeeds.
								if (parent._procesar_trama_respuesta(parent._conexionbtpage.receivedBytes)) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								continue;
							case 10:
								state = 13;
								if (_actualizarestado) {
									state = 12;
								}
								continue;
							case 12:
								state = 13;
								parent._leer_estado();
								continue;
							case 13:
								state = 14;
								continue;
							case 14:
								state = 21;
								// Reached whether or not the reply parsed, so the success message
								// depends only on the send result.
								if (_subcomando == main._subcomando_telemando_grabar_fecha_mantenimiento) {
									state = 16;
									continue;
								}
								if (_subcomando == main._subcomando_telemando_auto_posicion) {
									state = 18;
									continue;
								}
								state = 20;
								continue;
							case 16:
								state = 21;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Fecha mantenimiento grabada en baliza.")),
										BA.ObjectToCharSequence("OK"), ba);
								continue;
							case 18:
								state = 21;
								// Set only after a verified send of the auto-position subcommand.
								parent.autoPositionApplied = true;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Telemando procesado con \u00e9xito.")),
										BA.ObjectToCharSequence("OK"), ba);
								continue;
							case 20:
								state = 21;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Telemando procesado con \u00e9xito.")),
										BA.ObjectToCharSequence("OK"), ba);
								continue;
							case 21:
								state = 28;
								continue;
							case 23:
								state = 24;
								continue;
							case 24:
								// Reset and pairing commands get no error message
								state = 27;
								if (_subcomando != main._subcomando_telemando_reset
										&& _subcomando != main._subcomando_telemando_emparejar_smartbank) {
									state = 26;
								}
								continue;
							case 26:
								state = 27;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._localize("El telemando no se ha procesado correctamente.")),
										BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error")),
										ba);
								continue;
							case 27:
								state = 28;
								continue;
							case 28:
								state = 31;
								parent.setControlsEnabled(true);
								continue;
							case 30:
								state = 31;
								catchState = 0;
								// The exception path only logs. No message box is shown.
								parent.setControlsEnabled(true);
								Common.LogImpl("49764905", BA.ObjectToString(Common.LastException(ba)), 0);
								continue;
							case 31:
								state = -1;
								catchState = 0;
								continue;
							case 32:
								state = 4;
								_res = (Boolean) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * On panel open, waits 300 ms and then runs the test read if a BLE link exists. Closing does
	 * nothing.
	 */
	public static class ResumableSub_Drawer_StateChanged extends BA.ResumableSub {
		Belvalia.B360.b4xinfopage parent;
		boolean _open;

		public ResumableSub_Drawer_StateChanged(Belvalia.B360.b4xinfopage parent, boolean Open) {
			this.parent = parent;
			this._open = Open;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 8;
						if (_open) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.LogImpl("47143426", "Abierto panel", -3355444);
						Common.Sleep(ba, this, 300);
						state = 9;
						break;
					case 4:
						state = 7;
						// The connection is checked after the wait, so a link dropped during the
						// delay skips the read.
						if (parent._conexionbtpage._ble_conectado) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						parent._leer_test(parent._leer_test_b360);
						continue;
					case 7:
						state = 8;
						continue;
					case 8:
						state = -1;
						continue;
					case 9:
						state = 4;
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/**
	 * On gaining focus, selects all text in the combo editor. Losing focus does nothing.
	 */
	public static class ResumableSub_cmbFotoModoFuncionamiento_FocusChanged extends BA.ResumableSub {
		JavaObject _jo = null;
		Belvalia.B360.b4xinfopage parent;
		boolean _hasfocus;

		public ResumableSub_cmbFotoModoFuncionamiento_FocusChanged(Belvalia.B360.b4xinfopage parent, boolean HasFocus) {
			this.parent = parent;
			this._hasfocus = HasFocus;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 4;
						if (_hasfocus) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						_jo = new JavaObject();
						// The sender is captured before Sleep, because B4X's Sender is only valid
						// until the first wait.
						_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(ba));
						// The 40 ms delay lets the focus change settle before the selection is
						// made.
						Common.Sleep(ba, this, 40);
						state = 5;
						break;
					case 4:
						state = -1;
						continue;
					case 5:
						// Select the whole text of the combo box editor
						state = 4;
						_jo.RunMethodJO("getEditor", (Object[]) Common.Null).RunMethod("selectAll", (Object[]) Common.Null);
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/**
	 * Keeps the long-click handler's locals across waits. ColumnId and RowId identify the clicked
	 * cell.
	 */

	/**
	 * Long click on a cell of the rhythm table: edits the name or one light/dark time of the row,
	 * then stores the new period, duty cycle and minimum light time of the row.
	 */
	public static class ResumableSub_B4XTRitmos_CellLongClicked extends BA.ResumableSub {

		public ResumableSub_B4XTRitmos_CellLongClicked(Belvalia.B360.b4xinfopage parent, String ColumnId, long RowId) {
			this.parent = parent;
			this._columnid = ColumnId;
			this._rowid = RowId;
		}
		int limit104;
		int step104;
		Map _row = null;
		int _ritmo = 0;
		String _item = "";
		int _result = 0;
		String _res = "";
		float _auxf = 0.0F;
		float _auxrevision = 0.0F;
		int _auxrevisionint = 0;
		String _pos = "";
		Map _filaritmos = null;
		float _sumaoscuridad = 0.0F;
		float _sumaluz = 0.0F;
		float _sumatotal = 0.0F;
		float _tdestmin = 0.0F;
		String _intstr = "";
		int _duty = 0;
		int _i = 0;
		b4xinfopage parent;
		String _columnid;
		long _rowid;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 3;
								// From here on, any exception goes to case 99, which logs it and
								// ends the sub without refreshing the table.
								catchState = 99;
								continue;
							case 3:
								state = 4;
								catchState = 99;
								_row = new Map();
								_row = parent._b4xtritmos._getrow(_rowid);
								// The rhythm number decides whether the row is editable through
								// this dialog at all.
								_ritmo = (int) BA.ObjectToNumber(_row.Get(parent._col_numero));
								continue;
							case 4:
								state = 7;
								if (_ritmo >= 7) {
									state = 6;
								}
								continue;
							case 6:
								// rhythms from 7 on are handled as a plain click
								state = 7;
								parent._b4xtritmos_cellclicked(_columnid, _rowid);
								break;
							case 7:
								state = 10;
								// Number, period, duty and minimum-time columns are derived or
								// fixed, so a long click on them falls back to the plain click
								// handler.
								if (_columnid.equals("  ") || _columnid.equals(parent._col_numero) || _columnid.equals(parent._col_periodo) || _columnid.equals(parent._col_duty) || _columnid.equals(parent._col_tdest)) {
									state = 9;
								}
								continue;
							case 9:
								// computed columns are not editable
								state = 10;
								parent._b4xtritmos_cellclicked(_columnid, _rowid);
								break;
							case 10:
								state = 11;
								_item = BA.ObjectToString(_row.Get(_columnid));
								parent._inputtemplate._initialize(ba);
								// Blue text on the screen background colour.
								parent._inputtemplate._textfield1.setTextColor(main._color_azul);
								parent._inputtemplate._textfield1.setColor(main._color_fondopantalla);
								parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence(""));
								parent._inputtemplate._lbltitle.setTextColor(main._color_azul);
								parent._inputtemplate._text = _item;
								parent._inputtemplate._mbase.setColor(Colors.ARGB(255, 242, 242, 242));
								continue;
							case 11:
								state = 97;
								if (_columnid.equals(parent._col_nombre)) {
									state = 13;
								} else {
									state = 25;
								}
								continue;
							case 13:
								state = 14;
								parent._dialog._title = _columnid + " " + starter._localizatorhelper._localize("(15 car. m\u00e1x.)");
								parent._inputtemplate._regexpattern = "^([A-Za-z0-9]){1,15}$";
								// Execution pauses here until the dialog closes. Case 101 then
								// picks up the result.
								Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
								state = 101;
								break;
							case 14:
								state = 23;
								if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
									state = 16;
								}
								continue;
							case 16:
								state = 17;
								modlecturaparametros._initialized = true;
								_res = parent._inputtemplate._text;
								continue;
							case 17:
								state = 22;
								if (_res.length() > 15) {
									state = 19;
								}
								continue;
							case 19:
								state = 22;
								_res = _res.substring(0, 14);
								continue;
							case 22:
								state = 23;
								// The name is stored in C2. Length is limited to 15 by the pattern
								// above before it gets here.
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C2 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{_res, _rowid}));
								continue;
							case 23:
								state = 97;
								continue;
							case 25:
								state = 26;
								parent._dialog._title = _columnid + " " + starter._localizatorhelper._localize("(m\u00faltiplos de 0.05)");
								parent._inputtemplate._configurefornumbers(true, false);
								parent._inputtemplate._regexpattern = "\\d?\\d\\.?\\d?\\d?";
								Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
								state = 102;
								break;
							case 26:
								state = 96;
								if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
									state = 28;
								}
								continue;
							case 28:
								state = 29;
								modlecturaparametros._initialized = true;
								_auxf = (float) Double.parseDouble(parent._inputtemplate._text);
								_auxrevision = _auxf;
								// (int) truncates, so the value is rounded down to a step. For
								// example, 0.37 / 0.05 = 7.4, which gives 7 steps, and case 31
								// then stores 7 * 0.05 = 0.35. An exact 0.40 gives 8.0 == 8 and is
								// kept.
								_auxrevisionint = (int) Common.Round2(_auxrevision / 0.05, 2);
								// Parsing throws on text that is not a number, which goes to the
								// handler in case 99.
								continue;
							case 29:
								// values that are not multiples of 0.05 are rounded down to one
								state = 32;
								if (Common.Round2(_auxrevision / 0.05, 2) != _auxrevisionint) {
									state = 31;
								}
								continue;
							case 31:
								state = 32;
								_auxf = (float) (_auxrevisionint * 0.05);
								continue;
							case 32:
								state = 37;
								// Numeric entries are capped at 20.
								if (_auxf > 20.0F) {
									state = 34;
								}
								continue;
							case 34:
								state = 37;
								_auxf = 20.0F;
								continue;
							case 37:
								state = 38;
								_pos = "";
								continue;
							case 38:
								state = 87;
								// Each column in this list maps to c6 upwards in the same order,
								// so index k gives c(6+k). For example, "3FO" is index 5 and maps
								// to c11, and "12FO" maps to c29.
								switch (BA.switchObjectToInt(_columnid, "1FL", "1FO", "2FL", "2FO", "3FL", "3FO", "4FL", "4FO", "5FL", "5FO", "6FL", "6FO", "7FL", "7FO", "8FL", "8FO", "9FL", "9FO", "10FL", "10FO", "11FL", "11FO", "12FL", "12FO")) {
									case 0:
										state = 40;
										continue;
									case 1:
										state = 42;
										continue;
									case 2:
										state = 44;
										continue;
									case 3:
										state = 46;
										continue;
									case 4:
										state = 48;
										continue;
									case 5:
										state = 50;
										continue;
									case 6:
										state = 52;
										continue;
									case 7:
										state = 54;
										continue;
									case 8:
										state = 56;
										continue;
									case 9:
										state = 58;
										continue;
									case 10:
										state = 60;
										continue;
									case 11:
										state = 62;
										continue;
									case 12:
										state = 64;
										continue;
									case 13:
										state = 66;
										continue;
									case 14:
										state = 68;
										continue;
									case 15:
										state = 70;
										continue;
									case 16:
										state = 72;
										continue;
									case 17:
										state = 74;
										continue;
									case 18:
										state = 76;
										continue;
									case 19:
										state = 78;
										continue;
									case 20:
										state = 80;
										continue;
									case 21:
										state = 82;
										continue;
									case 22:
										state = 84;
										continue;
									case 23:
										state = 86;
										continue;
									default:
										continue;
								}
							case 40:
								state = 87;
								_pos = "c6";
								continue;
							case 42:
								state = 87;
								_pos = "c7";
								continue;
							case 44:
								state = 87;
								_pos = "c8";
								continue;
							case 46:
								state = 87;
								_pos = "c9";
								continue;
							case 48:
								state = 87;
								_pos = "c10";
								continue;
							case 50:
								state = 87;
								_pos = "c11";
								continue;
							case 52:
								state = 87;
								_pos = "c12";
								continue;
							case 54:
								state = 87;
								_pos = "c13";
								continue;
							case 56:
								state = 87;
								_pos = "c14";
								continue;
							case 58:
								state = 87;
								_pos = "c15";
								continue;
							case 60:
								state = 87;
								_pos = "c16";
								continue;
							case 62:
								state = 87;
								_pos = "c17";
								continue;
							case 64:
								state = 87;
								_pos = "c18";
								continue;
							case 66:
								state = 87;
								_pos = "c19";
								continue;
							case 68:
								state = 87;
								_pos = "c20";
								continue;
							case 70:
								state = 87;
								_pos = "c21";
								continue;
							case 72:
								state = 87;
								_pos = "c22";
								continue;
							case 74:
								state = 87;
								_pos = "c23";
								continue;
							case 76:
								state = 87;
								_pos = "c24";
								continue;
							case 78:
								state = 87;
								_pos = "c25";
								continue;
							case 80:
								state = 87;
								_pos = "c26";
								continue;
							case 82:
								state = 87;
								_pos = "c27";
								continue;
							case 84:
								state = 87;
								_pos = "c28";
								continue;
							case 86:
								state = 87;
								_pos = "c29";
								continue;
							case 87:
								state = 88;
								// The edited time is stored rounded to two decimals before the row
								// is read back for the totals below.
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET " + _pos + " = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_auxf, 2), _rowid}));
								_filaritmos = new Map();
								_filaritmos = parent._b4xtritmos._getrow(_ritmo);
								_sumaoscuridad = (float) (BA.ObjectToNumber(_filaritmos.Get("1FO")) + BA.ObjectToNumber(_filaritmos.Get("2FO")) + BA.ObjectToNumber(_filaritmos.Get("3FO")) + BA.ObjectToNumber(_filaritmos.Get("4FO")) + BA.ObjectToNumber(_filaritmos.Get("5FO")) + BA.ObjectToNumber(_filaritmos.Get("6FO")) + BA.ObjectToNumber(_filaritmos.Get("7FO")) + BA.ObjectToNumber(_filaritmos.Get("8FO")) + BA.ObjectToNumber(_filaritmos.Get("9FO")) + BA.ObjectToNumber(_filaritmos.Get("10FO")) + BA.ObjectToNumber(_filaritmos.Get("11FO")) + BA.ObjectToNumber(_filaritmos.Get("12FO")));
								_sumaluz = (float) (BA.ObjectToNumber(_filaritmos.Get("1FL")) + BA.ObjectToNumber(_filaritmos.Get("2FL")) + BA.ObjectToNumber(_filaritmos.Get("3FL")) + BA.ObjectToNumber(_filaritmos.Get("4FL")) + BA.ObjectToNumber(_filaritmos.Get("5FL")) + BA.ObjectToNumber(_filaritmos.Get("6FL")) + BA.ObjectToNumber(_filaritmos.Get("7FL")) + BA.ObjectToNumber(_filaritmos.Get("8FL")) + BA.ObjectToNumber(_filaritmos.Get("9FL")) + BA.ObjectToNumber(_filaritmos.Get("10FL")) + BA.ObjectToNumber(_filaritmos.Get("11FL")) + BA.ObjectToNumber(_filaritmos.Get("12FL")));
								_sumatotal = _sumaoscuridad + _sumaluz;
								// 1000 is the starting value for the minimum search. If no light
								// time is above zero it stays 1000 and is stored as such in C5.
								_tdestmin = 1000.0F;
								_intstr = "";
								// The duty cycle is the light share of the full period in whole
								// percent. For example, 3.0 light and 1.0 dark give a period of
								// 4.0 and a duty of 75.
								_duty = (int) Common.Round((double) (_sumaluz * 100.0F) / _sumatotal);
								continue;
							case 88:
								state = 103;
								step104 = 1;
								limit104 = 12;
								_i = 1;
								continue;
							case 90:
								state = 91;
								_intstr = BA.NumberToString(_i);
								continue;
							case 91:
								// shortest non-zero light time
								state = 94;
								// Zero light times are skipped, so empty steps never become the
								// minimum. Ties keep the same value.
								if (BA.ObjectToNumber(_filaritmos.Get(_intstr + "FL")) <= _tdestmin && BA.ObjectToNumber(_filaritmos.Get(_intstr + "FL")) > 0.0) {
									state = 93;
								}
								continue;
							case 93:
								state = 94;
								_tdestmin = (float) BA.ObjectToNumber(_filaritmos.Get(_intstr + "FL"));
								continue;
							case 94:
								state = 104;
								continue;
							case 95:
								state = 96;
								// Period, duty and minimum light time are written to C3, C4 and C5
								// after the loop, so they always reflect the row as just updated.
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C3 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_sumatotal, 2), _rowid}));
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C4 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_duty, 2), _rowid}));
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C5 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_tdestmin, 2), _rowid}));
								// Set only on a confirmed numeric edit. A name edit does not mark
								// the page as changed.
								parent.dirty = true;
								continue;
							case 96:
								state = 97;
								continue;
							case 97:
								state = 100;
								parent._b4xtritmos._refresh();
								continue;
							case 99:
								state = 100;
								catchState = 0;
								Common.LogImpl("46946958", BA.ObjectToString(Common.LastException(ba)), 0);
								continue;
							case 100:
								state = -1;
								catchState = 0;
								continue;
							// The dialog result comes back as os[0] when the wait resumes. It is
							// kept in _result and control returns to the check in case 14 (or case
							// 26 for the numeric dialog).
							case 101:
								state = 14;
								_result = (Integer) os[0];
								continue;
							case 102:
								state = 26;
								_result = (Integer) os[0];
								continue;
							case 103:
								state = 95;
								// Runs _i from 1 to 12 inclusive, one pass per light/dark pair.
								if (step104 > 0 && _i <= limit104 || step104 < 0 && _i >= limit104) {
									state = 90;
								}
								continue;
							case 104:
								state = 103;
								_i = _i + step104;
								continue;
							default:
								continue;
						}
						// A break in any case lands here and leaves resume. After the dialog waits
						// this sub is resumed later, but after cases 6 and 9 nothing resumes it,
						// so the table is not refreshed there.
						return;
					}
				} catch (Exception e) {
					// With no handler active (catchState 0) the exception propagates to the
					// caller. Otherwise resume restarts at the handler state.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

    // Close request: while the app prepares to close or the drawer is open, the drawer is
    // toggled or closed and the page stays; otherwise the page may close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4xinfopage parent) {
            this.parent = parent;
        }

        b4xinfopage parent;

        @Override
        public void resume(
                BA ba, Object[] result) throws Exception {

            // Each case sets the next state before breaking, so the loop steps through states
            // until a case returns; break only leaves the switch.
            while (true) {
                switch (state) {
                    case -1:
                        // Reached only if resumed after finishing; it yields null instead of a
                        // boolean.
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        // if
                        state = 4;
                        if (parent._main._preparandocerrar) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        // Toggles rather than closes, so a closed drawer is opened while closing
                        // is being prepared.
                        parent._drawer._setleftopen(Common.Not(parent._drawer._getleftopen()));
                        // False keeps the page open, and the drawer check at state 4 never runs on
                        // this path.
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                    case 4:
                        // if
                        state = 7;
                        if (parent._drawer._getleftopen()) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        parent._drawer._setleftopen(Common.False);
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                    case 7:
                        state = -1;
                        // True is returned only when closing is not being prepared and the drawer
                        // is shut.
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                }
            }

        }
    }
/**
 * Raised as "class_globals" by innerInitialize: creates the objects the page uses (the views are
 * bound again when the layouts load) and gives the page its constants.
 */
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_drawer = new b4xdrawer();
_tablecolumn = new b4xtable._b4xtablecolumn();
_pnlgps = new B4XViewWrapper();
_pnlinfo = new B4XViewWrapper();
_pnlritmos = new B4XViewWrapper();
_pnlfotocelula = new B4XViewWrapper();
_pnlcomunicaciones = new B4XViewWrapper();
_pnltelemandos = new B4XViewWrapper();
_pnlpower = new B4XViewWrapper();
_pnlconfigpro = new B4XViewWrapper();
_clvinfo = new customlistview();
_lblbar_auxtitulo = new LabelWrapper();
_dialog = new b4xdialog();
_alertdialog = new b4xdialog();
_datetemplate = new b4xdatetemplate();
_inputtemplate = new b4xinputtemplate();
_txtinfonombre = new B4XViewWrapper();
_txtinfocolor = new B4XViewWrapper();
_txtinfoalcancemn = new B4XViewWrapper();
_txtinforitmo = new B4XViewWrapper();
_txtinfobateriaah = new B4XViewWrapper();
_txtinfomodofotocelula = new B4XViewWrapper();
_txtinfosincronizacion = new B4XViewWrapper();
_txtinfoidmodbus = new B4XViewWrapper();
_txtinfoalcancecd = new B4XViewWrapper();
_txtinfodivergencia = new B4XViewWrapper();
_txtinfovbat = new B4XViewWrapper();
_txtinforefmodsolar = new B4XViewWrapper();
_txtinfomonitorizacion = new B4XViewWrapper();
_lblinfoversion = new B4XViewWrapper();
_picimagenbaliza = new b4ximageview();
_lblinfomodelo = new B4XViewWrapper();
_txtinfonsbaliza = new B4XViewWrapper();
_txtinfopartnumber = new B4XViewWrapper();
_lblinfonsdestelladorlote = new B4XViewWrapper();
_txtimpacto = new B4XViewWrapper();
_cmbfotomodofuncionamiento = new b4xcombobox();
_nudfotoumbralnoche = new B4XViewWrapper();
_nudfotoumbraldia = new B4XViewWrapper();
_nudfotoretardofotocelula = new B4XViewWrapper();
_sldniveles = new b4xseekbar();
_chkfotorelojastronomico = new B4XViewWrapper();
_chkfotohibernacion = new B4XViewWrapper();
_dtpfotohibernacion_fechaini = new B4XViewWrapper();
_dtpfotohibernacion_fechafin = new B4XViewWrapper();
_nudfotooffsetseguridad = new B4XViewWrapper();
_lblicocalendarioini = new B4XViewWrapper();
_lblicocalendariofin = new B4XViewWrapper();
_txtcomsmartbankidasociada = new B4XViewWrapper();
_chkcomsmartbankactivo = new B4XViewWrapper();
_nudcomidmodbus = new B4XViewWrapper();
_cmbcompuertotelemando = new b4xcombobox();
_cmbcompuertotelemandosmartbank = new b4xcombobox();
_cmbcomdisplayidioma = new b4xcombobox();
_chkcomdisplayactivo = new B4XViewWrapper();
_txtcomirdapass = new B4XViewWrapper();
_nudcombluetoothtiemposleep = new B4XViewWrapper();
_nudcombluetoothtiempowakeup = new B4XViewWrapper();
_txtcombluetoothpass = new B4XViewWrapper();
_chkcombluetoothactivo = new B4XViewWrapper();
_nudcomfrecuenciasmartbank = new B4XViewWrapper();
_lblinfosmartbank = new B4XViewWrapper();
_btnteleautoposicion = new B4XViewWrapper();
_chkgpsactivarsincro = new B4XViewWrapper();
_nudgpsoffsetsincronismo = new B4XViewWrapper();
_cmbgpszonashorarias = new b4xcombobox();
_chkgpsconzonaverano = new B4XViewWrapper();
_chkgpsactivarmonitoreo = new B4XViewWrapper();
_nudgpsradioborneomaximo = new B4XViewWrapper();
_cmbgpshorarioveranomesini = new b4xcombobox();
_cmbgpshorarioveranomesfin = new b4xcombobox();
_mskgpslatteoricagrados = new B4XViewWrapper();
_mskgpslatteoricaminutos = new B4XViewWrapper();
_cmblatitudteorica = new b4xcombobox();
_mskgpslonteoricagrados = new B4XViewWrapper();
_mskgpslonteoricaminutos = new B4XViewWrapper();
_cmblongitudteorica = new b4xcombobox();
_txtgpsinfo = new B4XViewWrapper();
_txtgpsinfopos = new B4XViewWrapper();
_btnposicion = new B4XViewWrapper();
_nudpowermaxconsumoleds = new B4XViewWrapper();
_nudpowerminconsumoleds = new B4XViewWrapper();
_nudpoweralbat_atenuacion = new B4XViewWrapper();
_nudpoweralarmatemperatura = new B4XViewWrapper();
_nudpoweraltemp_atenuacion = new B4XViewWrapper();
_lblpoweralarmatemperatura = new B4XViewWrapper();
_chkpoweralbat_atenuacion = new B4XViewWrapper();
_chkpoweralbat_bt = new B4XViewWrapper();
_chkpoweralbat_gps = new B4XViewWrapper();
_chkpoweralbat_display = new B4XViewWrapper();
_chkpoweralbat_comunicaciones = new B4XViewWrapper();
_chkpoweraltemp_atenuacion = new B4XViewWrapper();
_txtpowerbateriaah = new B4XViewWrapper();
_txtpowerpwm = new B4XViewWrapper();
_dialogcontainer = new B4XViewWrapper();
_imgequipopwr = new b4ximageview();
_imgequipogps = new b4ximageview();
_imgequipobt = new b4ximageview();
_imgequipoir = new b4ximageview();
_imgequipoais = new b4ximageview();
_imgequipogsm = new b4ximageview();
_imgequiposat = new b4ximageview();
_imgequipouhf = new b4ximageview();
_imgequipobus = new b4ximageview();
_lblpowertipopowerbank = new B4XViewWrapper();
_lblpowermaxconsumoleds = new B4XViewWrapper();
_lblpowerminconsumoleds = new B4XViewWrapper();
_b4xtritmos = new b4xtable();
_tableselections = new b4xtableselections();
_nudritmoseleccionado = new B4XViewWrapper();
_nudritmoalcancemillas = new B4XViewWrapper();
_nudritmoalcancecandelas = new B4XViewWrapper();
_nudritmohoraspico = new B4XViewWrapper();
_nudritmoslatitud = new B4XViewWrapper();
_cmblatitud = new b4xcombobox();
_txtritmosversiontabla = new B4XViewWrapper();
_lblritmohoraspico = new B4XViewWrapper();
_lblritmoslatitud = new B4XViewWrapper();
_lblritmoseleccionado = new B4XViewWrapper();
_txttelemandoalarmas = new B4XViewWrapper();
_txttestcorrienteacumuladaah = new B4XViewWrapper();
_txttestcorrientepanelsolar = new B4XViewWrapper();
_txttesttemperatura = new B4XViewWrapper();
_txttesttensionbateria = new B4XViewWrapper();
_txttestcorrienteleds = new B4XViewWrapper();
_txttestminutoshibernacion = new B4XViewWrapper();
_txtpwmaplicadoleds = new B4XViewWrapper();
_btnleerestado = new B4XViewWrapper();
_btnleerestadosmartbank = new B4XViewWrapper();
_btntestluminoso = new B4XViewWrapper();
_btnteleautoposicion2 = new B4XViewWrapper();
_btntelemandodesactivaremergencia = new B4XViewWrapper();
_btntelemandoactivaremergencia = new B4XViewWrapper();
_btntelereset = new B4XViewWrapper();
_btnfotocelula = new B4XViewWrapper();
_btnforzarencendido = new B4XViewWrapper();
_btnforzarapagado = new B4XViewWrapper();
_panel2 = new B4XViewWrapper();
_btnteleemparejamiento = new B4XViewWrapper();
_txttestmodofotocelula = new B4XViewWrapper();
_cmbconfprotipomodelo = new b4xcombobox();
_cmbpowertipopowerbank = new b4xcombobox();
_cmbconfpropanelessolares = new b4xcombobox();
_cmbconfprocolor = new b4xcombobox();
_cmbconfprohwled = new b4xcombobox();
_cmbconfprodivergencia = new b4xcombobox();
_lbliomaxima = new B4XViewWrapper();
_nudprominutoswakeupgps = new B4XViewWrapper();
_nudprominutossleepgps = new B4XViewWrapper();
_nudprominsatelitessincrogps = new B4XViewWrapper();
_nudprocalidadmingps = new B4XViewWrapper();
_nudpromaxdesplazamientometros = new B4XViewWrapper();
_nudprotimeoutefemerides = new B4XViewWrapper();
_nudproirdawakeupmando = new B4XViewWrapper();
_nudprotiempoautosleep = new B4XViewWrapper();
_nudproalarmabateriaon = new B4XViewWrapper();
_nudproalarmabateriaoff = new B4XViewWrapper();
_txtpronumrefsms = new B4XViewWrapper();
_chkconfconectorpowerbank = new B4XViewWrapper();
_lblproorientacion = new B4XViewWrapper();
_lblpropotenciasolar = new B4XViewWrapper();
_lblprovmpp = new B4XViewWrapper();
_lblprotensionbaliza = new B4XViewWrapper();
_lblpropotencialed = new B4XViewWrapper();
_nudprofenvejecimiento = new B4XViewWrapper();
_lblpowerpotenciapowerbank = new B4XViewWrapper();
_lbliridiummodo = new B4XViewWrapper();
_lblinfomodoiridium = new B4XViewWrapper();
_nudconfprofpwm = new B4XViewWrapper();
_btnrefrescarestado = new B4XViewWrapper();
_btnleerbaliza = new B4XViewWrapper();
_btnescribirbaliza = new B4XViewWrapper();
_btnleerfichero = new B4XViewWrapper();
_btnescribirfichero = new B4XViewWrapper();
_txtmainmodofotocelula = new B4XViewWrapper();
_txtmaingpsactivo = new B4XViewWrapper();
_txtmainbluetoothactivado = new B4XViewWrapper();
_txtmainvbat = new B4XViewWrapper();
_txtmaindivergencia = new B4XViewWrapper();
_txtmainpaneles = new B4XViewWrapper();
_txtmaincolor = new B4XViewWrapper();
_lblemergencia = new B4XViewWrapper();
_lblmainemergencia = new B4XViewWrapper();
_txtmainirdaactivado = new B4XViewWrapper();
_lblconfigpro = new B4XViewWrapper();
_btncerrarconexion = new B4XViewWrapper();
_txtmaincargasolar = new B4XViewWrapper();
_lblmnumantenimiento360 = new B4XViewWrapper();
_pnlwaiting = new B4XViewWrapper();
_lblwaitingtexto = new B4XViewWrapper();
_pbarwaiting = new anotherprogressbar();
_lblwaitingtitulo = new B4XViewWrapper();
_btnprevpage = new B4XViewWrapper();
_btnnextpage = new B4XViewWrapper();
_label9 = new B4XViewWrapper();
_label7 = new B4XViewWrapper();
_lblconfpropanelessolares = new B4XViewWrapper();
_label4 = new B4XViewWrapper();
_lblconfprocolor = new B4XViewWrapper();
_lblconfprodivergencia = new B4XViewWrapper();
_label2 = new B4XViewWrapper();
_lblprominutoswakeupgps = new B4XViewWrapper();
_lblprominutossleepgps = new B4XViewWrapper();
_lblprominsatelitessincrogps = new B4XViewWrapper();
_lblprocalidadmingps = new B4XViewWrapper();
_lblpromaxdesplazamientometros = new B4XViewWrapper();
_lblprotimeoutefemerides = new B4XViewWrapper();
_lblproirdawakeupmando = new B4XViewWrapper();
_lblprotiempoautosleep = new B4XViewWrapper();
_lblproalarmabateriaon = new B4XViewWrapper();
_lblproalarmabateriaoff = new B4XViewWrapper();
_lblpronumrefsms = new B4XViewWrapper();
_label5 = new B4XViewWrapper();
_label1 = new B4XViewWrapper();
_label6 = new B4XViewWrapper();
_label8 = new B4XViewWrapper();
_label10 = new B4XViewWrapper();
_label3 = new B4XViewWrapper();
_label11 = new B4XViewWrapper();
_rootview = new B4XViewWrapper();
_equipment = new _equipamiento();
// Page indexes in swipe and menu order; the previous/next buttons step through them by one.
_page_info = (byte) (0);
_page_fotocelula = (byte) (1);
_page_comunicaciones = (byte) (2);
_page_gps = (byte) (3);
_page_power = (byte) (4);
_page_ritmos = (byte) (5);
_page_telemandos = (byte) (6);
_page_config_pro = (byte) (7);
currentPage = _page_info;
// Touch actions as panels raise them (down, up) and the shortest horizontal swipe, in pixels.
_touch_action_down = (int) (0);
_touch_action_up = (int) (1);
swipeThreshold = (int) (100);
_leer_test_b360 = (int) (0);
_leer_test_smartbank = (int) (1);
// Configuration file lines are {key#value}.
_separador_configuracion = "#";
_cte_posini_datos_tramas = _main._cte_posini_datos_tramas;
_statustext = "";
_sufijo_layouts = "";
return "";
}
/**
 * Shows a notice on the rhythm page. An empty text stands for the rhythm data that is missing.
 */
public String  _mostrar_aviso(String _texto) throws Exception{
if ((_texto).equals("")) { 
_texto = _starter._localizatorhelper._localize("Faltan parámetros en Ritmos.");};
__c.MsgboxAsync(BA.ObjectToCharSequence(_texto),BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Verificación de ritmo")),ba);
return "";
}
/**
 * Sets the connection page's link flag: False once the link is closed.
 */
public String  _updateconnectionstatus(boolean _enlacecerrado) throws Exception{
_conexionbtpage._ble_conectado = __c.Not(_enlacecerrado);
return "";
}
/**
 * Rhythm check, phase 1: the LED drive (pwmLeds, % PWM) that gives the effective intensity
 * _candelas with the flash time of rhythm _ritmo (Ie = I * t / (0.2 + t); 1000 s or more is a
 * fixed light), and the average LED current over a night (corrienteMedia, A) at that drive and the
 * rhythm's duty. False when the rhythm table has no data for the rhythm or the intensity needs
 * more than full drive.
 */
public boolean  _calculos_fase_1(int _candelas,int _ritmo,boolean _altitud_on) throws Exception{
Map _fila = null;
double _tdest = 0;
double _intensidad = 0;
try {
_fila = _filaritmo(_ritmo);
if (_fila == null) { 
return __c.False;};
_tdest = BA.ObjectToNumber(_fila.Get(_col_tdest));
_intensidad = _candelas * (_tdest >= 1000 ? 1.0 : (0.2 + _tdest) / _tdest) * Double.parseDouble(_nudprofenvejecimiento.getText());
pwmLeds = 100.0 * _intensidad / Double.parseDouble(_lbliomaxima.getText());
if (pwmLeds > 100) { 
return __c.False;};
corrienteMedia = Double.parseDouble(_lblpropotencialed.getText()) / Double.parseDouble(_lblprotensionbaliza.getText()) * pwmLeds / 100.0 * BA.ObjectToNumber(_fila.Get(_col_duty)) / 100.0;
return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("412910701",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
/**
 * The rhythm table's row of rhythm _ritmo, or Null when the table has no data for it (no row, or
 * a zero period as an unrecorded slot reads).
 */
public Map  _filaritmo(int _ritmo) throws Exception{
long _filas = _b4xtritmos._getsize();
for (long _rowid = 1; _rowid <= _filas; _rowid++) {
Map _r = _b4xtritmos._getrow(_rowid);
if (BA.ObjectToNumber(_r.Get(_col_numero)) == _ritmo) { 
return BA.ObjectToNumber(_r.Get(_col_periodo)) > 0 ? _r : null;};
}
return null;
}
/**
 * Rhythm check, phase 2: the energy the solar panel gives in a day (energiaGenerada, Ah), its
 * power times the peak sun hours over the beacon voltage. False when a value is not a number.
 */
public boolean  _calculos_fase_2() throws Exception{
try {
energiaGenerada = Double.parseDouble(_lblpropotenciasolar.getText()) * Double.parseDouble(_nudritmohoraspico.getText()) / Double.parseDouble(_lblprotensionbaliza.getText());
return energiaGenerada >= 0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("412910702",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
/**
 * Rhythm check, phase 3: the energy used in a day (energiaConsumida, Ah), the average LED current
 * over the night hours of the latitude band plus the equipment's own consumption
 * (calculateTotalConsumption). False when that consumption cannot be worked out.
 */
public boolean  _calculos_fase_3(double _corrientemedia,double _pwm) throws Exception{
double _otros = 0;
try {
_otros = calculateTotalConsumption();
if (_otros < 0) { 
return __c.False;};
energiaConsumida = _corrientemedia * getHorasNoche((int) Double.parseDouble(_nudritmoslatitud.getText())) + _otros;
return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("412910703",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
/**
 * Fills the rhythm table from tab-separated text: a header line ("0", "Ritmo", "T", ...) and a
 * line per rhythm (number, name, period, duty, flash time and 24 light/dark times; empty times
 * count as 0). The columns are added on the first call; empty text leaves the table without rows.
 */
public static class ResumableSub_InicializarTabladeRitmos extends BA.ResumableSub {
public ResumableSub_InicializarTabladeRitmos(Belvalia.B360.b4xinfopage parent,String _textoritmos) {
this.parent = parent;
this._textoritmos = _textoritmos;
}
Belvalia.B360.b4xinfopage parent;
String _textoritmos;
List _filas = null;
String[] _campos = null;
Object[] _fila = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
this.state = 1;
if (!parent._tablecolumn.IsInitialized) { 
// The first, untitled column holds the edit icon of rows 1 to 6 (B4XTRitmos_DataUpdated).
parent._tablecolumn = parent._b4xtritmos._addcolumn("  ",parent._b4xtritmos._column_type_text);
parent._b4xtritmos._addcolumn(parent._col_numero,parent._b4xtritmos._column_type_numbers);
parent._b4xtritmos._addcolumn(parent._col_nombre,parent._b4xtritmos._column_type_text);
parent._b4xtritmos._addcolumn(parent._col_periodo,parent._b4xtritmos._column_type_numbers);
parent._b4xtritmos._addcolumn(parent._col_duty,parent._b4xtritmos._column_type_numbers);
parent._b4xtritmos._addcolumn(parent._col_tdest,parent._b4xtritmos._column_type_numbers);
for (int _i = 1; _i <= 12; _i++) {
parent._b4xtritmos._addcolumn(_i+"FL",parent._b4xtritmos._column_type_numbers);
parent._b4xtritmos._addcolumn(_i+"FO",parent._b4xtritmos._column_type_numbers);
}
 };
_filas = new List();
_filas.Initialize();
for (String _linea : _textoritmos.split("\n")) {
_campos = _linea.split("\t", -1);
if (_campos.length < 29 || _campos[1].equals("Ritmo")) { 
continue;};
_fila = new Object[29];
for (int _c = 0; _c < 29; _c++) {
_fila[_c] = _c == 1 ? (Object) _campos[_c] : (Object) (_campos[_c].trim().equals("") ? 0.0 : Double.parseDouble(_campos[_c].trim()));
}
_filas.Add((Object)(_fila));
}
Common.WaitFor("complete", ba, this, parent._b4xtritmos._setdata(parent._insertar_columna_vacia(_filas)));
return;
case 1:
this.state = -1;
return;
}
}
}
}
