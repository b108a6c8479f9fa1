package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Settings page. The saving routine writes each control's current value to a text file, and the
 * user then chooses where to keep a copy.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper _txtinfonombre = null;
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
    public B4XViewWrapper _nudpowermaxconsumoleds = null;
    public B4XViewWrapper _nudpowerminconsumoleds = null;
    public B4XViewWrapper _nudpoweralbat_atenuacion = null;
    public B4XViewWrapper _nudpoweralarmatemperatura = null;
    public B4XViewWrapper _nudpoweraltemp_atenuacion = null;
    public B4XViewWrapper _chkpoweralbat_bt = null;
    public B4XViewWrapper _chkpoweralbat_gps = null;
    public B4XViewWrapper _chkpoweralbat_display = null;
    public B4XViewWrapper _chkpoweralbat_comunicaciones = null;
    public B4XViewWrapper _nudritmoseleccionado = null;
    public B4XViewWrapper _nudritmoalcancemillas = null;
    public B4XViewWrapper _nudritmoalcancecandelas = null;
    public B4XViewWrapper _nudritmohoraspico = null;
    public B4XViewWrapper _nudritmoslatitud = null;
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

    /**
     * Builds the settings text from the page's controls, writes it to internal storage, and lets
     * the user save a copy. It runs as a state machine so that it can pause at the Wait For and
     * continue later.
     */
    public static class ResumableSub_Guardar_Parametros_Actuales extends BA.ResumableSub {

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
// The key name stays as written; the value comes from the display-language combo.
_configstr = _configstr+"cmbComPuertoTelemando"+parent._separador_configuracion+BA.NumberToString(parent._cmbcomdisplayidioma._cmbbox.getSelectedIndex())+anywheresoftware.b4a.keywords.Common.CRLF;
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
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._idioma._buscar_texto_idioma("Fichero almacenado corr\u00e9ctamente")),BA.ObjectToCharSequence(parent._starter._idioma._buscar_texto_idioma("Guardar")),ba);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._idioma._buscar_texto_idioma("Error al guardar el fichero")),BA.ObjectToCharSequence(parent._starter._idioma._buscar_texto_idioma("Error")),ba);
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
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._idioma._buscar_texto_idioma("Error al guardar par\u00e1metros")),BA.ObjectToCharSequence(parent._starter._idioma._buscar_texto_idioma("Error")),ba);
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
public static class ResumableSub_ESCRIBIR_BALIZA extends BA.ResumableSub {
    public ResumableSub_ESCRIBIR_BALIZA(Belvalia.B360.b4xinfopage parent) {
        this.parent = parent;
    }
    /**
     * Loop bounds and steps are kept as fields so they keep their values across a Wait For, when
     * resume returns and is later called again.
     */
    int limitFirst;
    int limitSecond;
    int stepFirst;
    int stepSecond;
    Belvalia.B360.b4xinfopage parent;
    /**
     * Locals of the resumable routine are fields for the same reason: each call to resume starts
     * from a fresh Java frame.
     */
    List _tramastx = null;
    int _result = 0;
    byte _errorat = 0;
    anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
    boolean _resprocesado = false;
    int _i = 0;
    boolean _res = false;
}
}
