package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Event handlers for the info page's check boxes. Each one enables or disables the controls that
 * depend on its box and recolours that box's label.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    public Common __c=null;
    /**
     * Chooses the label colour in every handler below: main's blue while true, red while false.
     * Changing it does not recolour labels already set; it only affects the next change event.
     */
    public boolean autoReadPending = false;
    public B4XViewWrapper _chkfotorelojastronomico=null,_chkfotohibernacion=null,_dtpfotohibernacion_fechaini=null;
    public B4XViewWrapper _dtpfotohibernacion_fechafin=null,_nudfotooffsetseguridad=null,_lblicocalendarioini=null;
    public B4XViewWrapper _lblicocalendariofin=null,_txtcomsmartbankidasociada=null,_chkcomsmartbankactivo=null;
    public b4xcombobox _cmbcomdisplayidioma=null;
    public B4XViewWrapper _chkcomdisplayactivo=null,_nudcombluetoothtiemposleep=null,_nudcombluetoothtiempowakeup=null;
    public B4XViewWrapper _txtcombluetoothpass=null,_chkcombluetoothactivo=null,_chkgpsactivarsincro=null;
    public B4XViewWrapper _nudgpsoffsetsincronismo=null;
    public b4xcombobox _cmbgpszonashorarias=null;
    public B4XViewWrapper _chkgpsconzonaverano=null,_chkgpsactivarmonitoreo=null,_nudgpsradioborneomaximo=null;
    public b4xcombobox _cmbgpshorarioveranomesini=null,_cmbgpshorarioveranomesfin=null;
    public B4XViewWrapper _mskgpslatteoricagrados=null,_mskgpslatteoricaminutos=null;
    public b4xcombobox _cmblatitudteorica=null;
    public B4XViewWrapper _mskgpslonteoricagrados=null,_mskgpslonteoricaminutos=null;
    public b4xcombobox _cmblongitudteorica=null;
    public B4XViewWrapper _nudpoweralbat_atenuacion=null,_nudpoweraltemp_atenuacion=null,_chkpoweralbat_atenuacion=null;
    public B4XViewWrapper _chkpoweralbat_bt=null,_chkpoweralbat_gps=null,_chkpoweralbat_display=null;
    public B4XViewWrapper _chkpoweralbat_comunicaciones=null,_chkpoweraltemp_atenuacion=null;
    public main _main =null;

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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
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
if (autoReadPending) { 
_chkpoweralbat_bt.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_bt.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweralbat_comunicaciones_checkedchange(boolean _checked) throws Exception{
if (autoReadPending) { 
_chkpoweralbat_comunicaciones.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_comunicaciones.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweralbat_display_checkedchange(boolean _checked) throws Exception{
if (autoReadPending) { 
_chkpoweralbat_display.setTextColor(_main._color_azul /*int*/ );
 }else {
_chkpoweralbat_display.setTextColor(__c.Colors.Red);
 };
return "";
}
public String  _chkpoweralbat_gps_checkedchange(boolean _checked) throws Exception{
if (autoReadPending) { 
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
if (autoReadPending) { 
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
}
