package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Page of device settings grouped by prefix: photocell, communications, GPS, power and rhythm.
 * Every control field starts as null and stays null until something assigns it, so code that runs
 * before that point must tolerate null.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The txt, nud, chk, dtp and msk fields are all plain B4XViewWrapper, so they are coloured in
     * the same way, through setTextColor.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtinfonombre = null;
    public Belvalia.B360.b4xcombobox _cmbfotomodofuncionamiento = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudfotoumbralnoche = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudfotoumbraldia = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudfotoretardofotocelula = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkfotorelojastronomico = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkfotohibernacion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _dtpfotohibernacion_fechaini = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _dtpfotohibernacion_fechafin = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudfotooffsetseguridad = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtcomsmartbankidasociada = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkcomsmartbankactivo = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudcomidmodbus = null;
    public Belvalia.B360.b4xcombobox _cmbcompuertotelemando = null;
    public Belvalia.B360.b4xcombobox _cmbcomdisplayidioma = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkcomdisplayactivo = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtcomirdapass = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudcombluetoothtiemposleep = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudcombluetoothtiempowakeup = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtcombluetoothpass = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkcombluetoothactivo = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkgpsactivarsincro = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudgpsoffsetsincronismo = null;
    public Belvalia.B360.b4xcombobox _cmbgpszonashorarias = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkgpsconzonaverano = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkgpsactivarmonitoreo = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudgpsradioborneomaximo = null;
    public Belvalia.B360.b4xcombobox _cmbgpshorarioveranomesini = null;
    public Belvalia.B360.b4xcombobox _cmbgpshorarioveranomesfin = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _mskgpslatteoricagrados = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _mskgpslatteoricaminutos = null;
    public Belvalia.B360.b4xcombobox _cmblatitudteorica = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _mskgpslonteoricagrados = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _mskgpslonteoricaminutos = null;
    public Belvalia.B360.b4xcombobox _cmblongitudteorica = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudpowermaxconsumoleds = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudpowerminconsumoleds = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudpoweralbat_atenuacion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudpoweralarmatemperatura = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudpoweraltemp_atenuacion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkpoweralbat_atenuacion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkpoweralbat_bt = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkpoweralbat_gps = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkpoweralbat_display = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkpoweralbat_comunicaciones = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _chkpoweraltemp_atenuacion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudritmoseleccionado = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudritmoalcancemillas = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudritmoalcancecandelas = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudritmohoraspico = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _nudritmoslatitud = null;
    public Belvalia.B360.b4xcombobox _cmblatitud = null;
    public Belvalia.B360.b4xcombobox _cmbpowertipopowerbank = null;
    /**
     * The colour used throughout comes from main's _color_azul. Changing that value changes the
     * colour that this reset applies.
     */
    public Belvalia.B360.main _main = null;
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
_cmbcompuertotelemando._spinner.setDropdownTextColor(_main._color_azul);
_cmbcompuertotelemando._spinner.setTextColor(_main._color_azul);
_txtcomirdapass.setTextColor(_main._color_azul);
_nudcomidmodbus.setTextColor(_main._color_azul);
_chkcomdisplayactivo.setTextColor(_main._color_azul);
_cmbcomdisplayidioma._spinner.setDropdownTextColor(_main._color_azul);
_cmbcomdisplayidioma._spinner.setTextColor(_main._color_azul);
_chkcomsmartbankactivo.setTextColor(_main._color_azul);
_txtcomsmartbankidasociada.setTextColor(_main._color_azul);
_chkcombluetoothactivo.setTextColor(_main._color_azul);
_txtcombluetoothpass.setTextColor(_main._color_azul);
_nudcombluetoothtiempowakeup.setTextColor(_main._color_azul);
_nudcombluetoothtiemposleep.setTextColor(_main._color_azul);
_cmbfotomodofuncionamiento._spinner.setDropdownTextColor(_main._color_azul);
_cmbfotomodofuncionamiento._spinner.setTextColor(_main._color_azul);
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
_cmbgpszonashorarias._spinner.setDropdownTextColor(_main._color_azul);
_cmbgpszonashorarias._spinner.setTextColor(_main._color_azul);
_chkgpsconzonaverano.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesini._spinner.setDropdownTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._spinner.setDropdownTextColor(_main._color_azul);
_cmbgpshorarioveranomesini._spinner.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._spinner.setTextColor(_main._color_azul);
_chkgpsactivarmonitoreo.setTextColor(_main._color_azul);
_nudgpsradioborneomaximo.setTextColor(_main._color_azul);
_mskgpslatteoricagrados.setTextColor(_main._color_azul);
_mskgpslatteoricaminutos.setTextColor(_main._color_azul);
_cmblatitudteorica._spinner.setDropdownTextColor(_main._color_azul);
_cmblatitudteorica._spinner.setTextColor(_main._color_azul);
_mskgpslonteoricagrados.setTextColor(_main._color_azul);
_mskgpslonteoricaminutos.setTextColor(_main._color_azul);
_cmblongitudteorica._spinner.setTextColor(_main._color_azul);
_nudpowermaxconsumoleds.setTextColor(_main._color_azul);
_nudpowerminconsumoleds.setTextColor(_main._color_azul);
_cmbpowertipopowerbank._spinner.setDropdownTextColor(_main._color_azul);
_cmbpowertipopowerbank._spinner.setTextColor(_main._color_azul);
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
_cmblatitud._spinner.setDropdownTextColor(_main._color_azul);
_cmblatitud._spinner.setTextColor(_main._color_azul);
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
}
