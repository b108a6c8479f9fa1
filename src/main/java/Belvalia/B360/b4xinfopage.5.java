package Belvalia.B360;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xconexionbtpage _conexionbtpage = null;
    public b4xdrawer _drawer = null;
    public b4xtable._b4xtablecolumn _tablecolumn = null;
    public boolean _autoreadpending = false;
    public B4XViewWrapper _pnlgps = null;
    public B4XViewWrapper _pnlinfo = null;
    public B4XViewWrapper _pnlritmos = null;
    public B4XViewWrapper _pnlfotocelula = null;
    public B4XViewWrapper _pnlcomunicaciones = null;
    public B4XViewWrapper _pnltelemandos = null;
    public B4XViewWrapper _pnlpower = null;
    public B4XViewWrapper _pnlconfigpro = null;
    public b4xdialog _dialog = null;
    public b4xdialog _alertdialog = null;
    public b4xdatetemplate _datetemplate = null;
    public b4xinputtemplate _inputtemplate = null;
    public B4XViewWrapper _chkcomsmartbankactivo = null;
    public b4xcombobox _cmbcompuertotelemando = null;
    public b4xcombobox _cmbcompuertotelemandosmartbank = null;
    public B4XViewWrapper _nudcomfrecuenciasmartbank = null;
    public String _col_numero = "";
    public String _col_nombre = "";
    public String _col_periodo = "";
    public String _col_duty = "";
    public String _col_tdest = "";
    public b4xtable _b4xtritmos = null;
    public b4xtableselections _tableselections = null;
    public B4XViewWrapper _nudritmoseleccionado = null;
    public B4XViewWrapper _txtritmosversiontabla = null;
    public B4XViewWrapper _btnleerestado = null;
    public B4XViewWrapper _btnleerestadosmartbank = null;
    public B4XViewWrapper _btntestluminoso = null;
    public B4XViewWrapper _panel2 = null;
    public B4XViewWrapper _lblconfigpro = null;
    public B4XViewWrapper _lblmnumantenimiento360 = null;
    public main _main = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;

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
// _autoreadpending records that a read is still owed.
if (_conexionbtpage._ble_realizarlecturaauto) { 
_conexionbtpage._ble_realizarlecturaauto = __c.False;
_autoreadpending = __c.True;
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
_drawer._getcenterpanel().LoadLayout("frmGrupoPaneles",ba);
_drawer._getleftpanel().LoadLayout("frmMenuLateral",ba);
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
starter._localizator._localizelayout((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_rootview.getObject()))));
_inicializar_vistas();
_inicializar_componentes();
if (main._modo_pro) { 
_lblconfigpro.setVisible(__c.True);
_txtritmosversiontabla.setVisible(__c.True);
_lblmnumantenimiento360.setVisible(__c.True);
 }else {
_lblconfigpro.setVisible(__c.False);
_txtritmosversiontabla.setVisible(__c.False);
 };
_col_numero = starter._localizator._localize("N\u00ba");
_col_nombre = starter._localizator._localize("Nombre");
_col_periodo = starter._localizator._localize("T");
_col_duty = starter._localizator._localize("TDuty(%)");
_col_tdest = starter._localizator._localize("Tdest");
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
if (_b4xtritmos._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2()==0) { 
_mostrar_aviso("");}
else {
_proceso_ajuste_enritmos();};
return "";
}
}
