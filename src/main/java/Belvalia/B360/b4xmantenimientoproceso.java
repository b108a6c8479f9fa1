/*
 * Runs one maintenance report from start to finish as a page of B4XPages. _b4xpage_created loads
 * the panels once, and each _b4xpage_appear starts a new report from what the info page of the
 * connected device shows. The bar's buttons then move through the panels or add photos, and photos
 * from both the camera and the gallery go into one shared _fotos list. _finalizar_informe
 * validates the date, then writes the folder and the photos, then updates and shows the history
 * page. The global DateTime format is changed on the way and set back to dd/MM/yyyy each time.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Maintenance process page (IDP_Mantenimiento_Proceso), shown after a successful login. Its panels
 * show, one at a time, the beacon's parameters and alarm state as the info page read them, the
 * technician, the photos taken with the camera or picked from the gallery and the observations.
 * Finishing writes the report folder that the history page lists and jdb uploads.
 */
public class b4xmantenimientoproceso extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call for an instance, and the sub table is loaded by
     * reflection only once for the class. Later instances reuse the static htSubs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.b4xmantenimientoproceso");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event. Either way the fields get their wrappers before any page event
        // runs.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Belvalia.B360.b4xmantenimientoproceso.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlinfoparametros = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlidentificaciontecnico = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcamara = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgaleria = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlestadoalarmas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlobservacionesfirma = null;
public b4a.example3.customlistview _clvinfoparametros = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitulo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltecnico = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblestadoalarmas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imgcamara = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imggaleria = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtobservaciones = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtfechaproximomantenimiento = null;
public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
/**
 * The position of a panel in this array is its page number for _mostrar_panel and the arrows, and
 * it is also the index into _titulos.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper[] _paneles = null;
public String[] _titulos = null;
/**
 * Page number of the panel on screen, from 0 to _paneles.length-1; the arrow buttons step from it.
 */
public int _paginaactual = 0;
/**
 * Beacon name taken from the info page at appear time; it is written to the .csv as nombrebaliza.
 */
public String _nombrebaliza = "";
/**
 * Bitmaps from the camera and the gallery, in the order they were added; entry i becomes
 * foto(i+1).jpg.
 */
public anywheresoftware.b4a.objects.collections.List _fotos = null;
/**
 * The IOnActivityResult proxy of the last intent started, kept in a field for the page's lifetime.
 */
public Object _ion = null;
public Belvalia.B360.main _main = null;
public Belvalia.B360.modprincipal _modprincipal = null;
public Belvalia.B360.starter _starter = null;
public Belvalia.B360.b4xpages _b4xpages = null;
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("frmGrupoPanelesInforme",ba);
// Translates the texts of every view loaded under the root before the panels are used.
_starter._localizatorhelper._localizelayout((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_root.getObject()))));
// The order here fixes panel numbers 0 to 5 and must stay matched with _titulos on the next line.
_paneles = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_pnlinfoparametros,_pnlidentificaciontecnico,_pnlcamara,_pnlgaleria,_pnlestadoalarmas,_pnlobservacionesfirma};
_titulos = new String[]{"Parámetros","Técnico","Cámara","Galería","Estado de alarmas","Observaciones"};
// The designer script leaves the list at zero size: it fills its panel.
_clvinfoparametros._asview().SetLayoutAnimated((int) (0),(int) (0),(int) (0),_pnlinfoparametros.getWidth(),_pnlinfoparametros.getHeight());
return "";
}
/**
 * Every time the page is shown a new report starts: the panels take what the info page read and
 * main's technician, the photos and observations are emptied and the next maintenance is proposed
 * one year ahead.
 */
public String  _b4xpage_appear() throws Exception{
Belvalia.B360.b4xinfopage _info = null;
anywheresoftware.b4a.objects.B4XViewWrapper[] _campos = null;
String[] _nombres = null;
int _i = 0;
// A connection state equal to _dispositivo_360 reads from IDP_Info, and any other value reads from
// IDP_Info_MF05. That page is a b4xinfopage subclass, so the cast holds for both.
_info = (Belvalia.B360.b4xinfopage)(_b4xpages._getpage(ba,main._connectionstate==main._dispositivo_360 ? "IDP_Info" : "IDP_Info_MF05"));
_nombrebaliza = _info._txtinfonombre.getText().trim();
// _campos and _nombres are parallel arrays of 18 entries each. The loop runs over _campos.length,
// so a field added to one array needs its name at the same position in the other.
_campos = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_info._txtinfonombre,_info._lblinfomodelo,_info._lblinfoversion,_info._txtinfonsbaliza,_info._txtinfopartnumber,_info._txtinfocolor,_info._txtinfoalcancemn,_info._txtinfoalcancecd,_info._txtinforitmo,_info._txtinfodivergencia,_info._txtinfobateriaah,_info._txtinfovbat,_info._txtinfomodofotocelula,_info._txtinfosincronizacion,_info._txtinfomonitorizacion,_info._txtinfoidmodbus,_info._txtinforefmodsolar,_info._txtimpacto};
_nombres = new String[]{"Nombre","Modelo","Versión","Nº serie","Part number","Color","Alcance (MN)","Alcance (cd)","Ritmo","Divergencia","Batería (Ah)","Vbat","Modo fotocélula","Sincronización","Monitorización","Id Modbus","Módulo solar","Impacto"};
// Emptied first, because appear runs on every showing and would otherwise stack a second set of
// rows.
_clvinfoparametros._clear();
{
final int step8 = 1;
final int limit8 = (int) (_campos.length-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8);_i = ((int)(0 + _i + step8))  ) {
// Copies the text the info page shows right now, so a value read after this appear is not seen
// until the page appears again.
_agregar_parametro(_nombres[_i],_campos[_i].getText());
 }
};
_lbltecnico.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Técnico")+": "+_main._nombreusuario+anywheresoftware.b4a.keywords.Common.CRLF+_starter._localizatorhelper._localize("Id usuario")+": "+_main._idusuario+anywheresoftware.b4a.keywords.Common.CRLF+"AP: "+_main._codigoap));
_lblestadoalarmas.setText(BA.ObjectToCharSequence(_info._txttelemandoalarmas.getText()));
// A new empty list, so photos of the previous report are dropped even though their files, if
// already written, stay.
_fotos.Initialize();
_imgcamara.SetBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_imggaleria.SetBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_txtobservaciones.setText(BA.ObjectToCharSequence(""));
// The date format is process-wide state, so it is set here before formatting.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// 365 days of ticks
_txtfechaproximomantenimiento.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (365)*(long) (86400000))));
// Each report opens on the parameters panel.
_mostrar_panel((int) (0));
return "";
}
/**
 * Adds one 30 dip row reading "translated name: value" to the parameters list.
 */
public String  _agregar_parametro(String _nombre,String _valor) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize(_nombre)+": "+_valor));
_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_lbl.getObject()));
// The row width comes from the list, which _b4xpage_created sized to its panel, so rows depend on
// that call having run first.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvinfoparametros._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The untranslated name is stored as the item's value.
_clvinfoparametros._add(_p,(Object)(_nombre));
return "";
}
/** Shows panel _indice (0 parameters … 5 observations) and hides the others. */
public String  _mostrar_panel(int _indice) throws Exception{
int _i = 0;
// Stored before the loop so the arrows step from the new page.
_paginaactual = _indice;
{
final int step3 = 1;
final int limit3 = (int) (_paneles.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3))  ) {
_paneles[_i].setVisible(_i==_indice);
 }
};
// _indice must be 0 to 5: _titulos has six entries, and a larger value would throw here after the
// panels had already been hidden.
_lbltitulo.setText(BA.ObjectToCharSequence(_starter._localizatorhelper._localize(_titulos[_indice])));
return "";
}
/** The bar's arrows move between the panels; the other buttons are told apart by Tag. */
public String  _btnacciones_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The Tag is upper-cased so that designer tags match in any case. A tag not in the list gives -1
// and does nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(_btn.getTag()).toUpperCase(),"PREV_PAGE","NEXT_PAGE","FOTO","GALERIA","FINALIZAR")) {
case 0: {
// At the first panel the back arrow does nothing, and at the last the forward arrow does nothing,
// so the page number never leaves the array.
if (_paginaactual>0) { 
_mostrar_panel((int) (_paginaactual-1));};
 break; }
case 1: {
if (_paginaactual<_paneles.length-1) { 
_mostrar_panel((int) (_paginaactual+1));};
 break; }
case 2: {
_tomar_foto();
 break; }
case 3: {
_seleccionar_galeria();
 break; }
case 4: {
_finalizar_informe();
 break; }
}
;
return "";
}
/** Starts the intent for a result; the result arrives as the "ion" event. */
public String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// A JavaObject wrapping this page's BA, so startActivityForResult runs on it.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), ba);
// The proxy raises "ion_event" with the method name and its arguments, which is what the camera
// wait receives.
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_i.getObject())});
return "";
}
public void  _tomar_foto() throws Exception{
ResumableSub_Tomar_Foto rsub = new ResumableSub_Tomar_Foto(this);
rsub.resume(ba, null);
}
/** The camera app takes the photo; its result carries the picture in the extra "data". */
public static class ResumableSub_Tomar_Foto extends BA.ResumableSub {
public ResumableSub_Tomar_Foto(Belvalia.B360.b4xmantenimientoproceso parent) {
this.parent = parent;
}
Belvalia.B360.b4xmantenimientoproceso parent;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States: 0 starts the camera and waits, 5 unpacks the event, 1 checks the result code, 3
    // reads the bitmap, and 4 ends at -1. Each return suspends until resume is called again.
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.media.action.IMAGE_CAPTURE","");
parent._startactivityforresult(_i);
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", ba, this, null);
this.state = 5;
return;
case 5:
//C
this.state = 1;
// result[0] is the proxy's method name, and result[1] holds its arguments: [0] the result code and
// [1] the returned Intent.
_methodname = (String) result[0];
_args = (Object[]) result[1];
;
if (true) break;

case 1:
//if
this.state = 4;
// -1 is RESULT_OK
if (-1==(double)(BA.ObjectToNumber(_args[(int) (0)]))) { 
// Any other code, such as a cancel, goes straight to state 4 and adds nothing.
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_args[(int) (1)]));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Without an output location, the camera intent puts a small Bitmap under the extras key "data".
_bmp.setObject((android.graphics.Bitmap)(_jo.RunMethodJO("getExtras",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new Object[]{(Object)("data")})));
parent._agregar_foto(_bmp,parent._imgcamara);
if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;

}
}
}
}
public void  _seleccionar_galeria() throws Exception{
ResumableSub_Seleccionar_Galeria rsub = new ResumableSub_Seleccionar_Galeria(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Seleccionar_Galeria extends BA.ResumableSub {
public ResumableSub_Seleccionar_Galeria(Belvalia.B360.b4xmantenimientoproceso parent) {
this.parent = parent;
}
Belvalia.B360.b4xmantenimientoproceso parent;
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Same state layout as the camera sub, waiting on cc_result instead of ion_event.
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
// The event prefix "cc" is what makes the chooser raise cc_result.
_cc.Initialize("cc");
_cc.Show(ba,"image/*",parent._starter._localizatorhelper._localize("Seleccionar imagen"));
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", ba, this, null);
this.state = 5;
return;
case 5:
//C
this.state = 1;
// The chooser returns success, then a folder and a file name that LoadBitmap reads.
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
;
if (true) break;

case 1:
//if
this.state = 4;
// A cancelled or failed pick skips to the end with no photo.
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The picked file is loaded at full size, unlike the camera's thumbnail.
parent._agregar_foto(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename),parent._imggaleria);
if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;

}
}
}
}
/** Keeps the photo for the report and shows it in its panel. */
public String  _agregar_foto(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,anywheresoftware.b4a.objects.B4XViewWrapper _img) throws Exception{
// Every call appends, so two photos from the same panel are both kept; the image view shows only
// the latest.
_fotos.Add(_bmp.getObject());
_img.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
// The toast shows the running total over both sources; for example, a camera photo and then a
// gallery photo show 1 and then 2.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Fotos")+": "+BA.NumberToString(_fotos.getSize())),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Writes the report folder INF_yyyyMMdd_HHmmss under the safe external folder: the folder's .csv
 * (nInt = now in ticks, nombrebaliza, fpm = dd/MM/yyyy, observaciones), sdat.bin "False" and the
 * photos as foto1.jpg, foto2.jpg, … Then the history page, which lists it, is shown.
 */
public String  _finalizar_informe() throws Exception{
String _fpm = "";
long _ahora = 0L;
String _carpeta = "";
String _ruta = "";
int _i = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
Belvalia.B360.b4xmantenimientohistorial _hist = null;
String[] _datos = null;
// Trimmed, so the value validated below is the exact string written as fpm.
_fpm = _txtfechaproximomantenimiento.getText().trim();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// the sync sends fpm to the server as a date
try {
// The parsed value is discarded; the parse only rejects text that isn't dd/MM/yyyy. On failure the
// method returns before any folder or file is created.
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fpm);
} 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Fecha de próximo mantenimiento no válida")),BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Error")),ba);
return "";
 };
// One instant is used for both the folder name and nInt, so the two always match.
_ahora = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The folder name is "INF_" followed by 15 characters of date and time, down to the second.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd_HHmmss");
_carpeta = "INF_"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_ahora);
// The format is set back at once, since other code here formats dates as dd/MM/yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The folder is named after the report, so each report gets its own folder under the app's
// external folder.
_ruta = _runtimepermissions.GetSafeDirDefaultExternal(_carpeta);
// Line breaks become spaces and ';' becomes ',', so observations stay on one key;value line with a
// single separator.
anywheresoftware.b4a.keywords.Common.File.WriteString(_ruta,_carpeta+".csv","nInt;"+BA.NumberToString(_ahora)+anywheresoftware.b4a.keywords.Common.CRLF+"nombrebaliza;"+_nombrebaliza+anywheresoftware.b4a.keywords.Common.CRLF+"fpm;"+_fpm+anywheresoftware.b4a.keywords.Common.CRLF+"observaciones;"+_txtobservaciones.getText().replace(anywheresoftware.b4a.keywords.Common.CRLF," ").replace(";",",")+anywheresoftware.b4a.keywords.Common.CRLF);
_modprincipal._escribir_ficherosincro(ba,_ruta,anywheresoftware.b4a.keywords.Common.False);
{
final int step17 = 1;
// With no photos the limit is -1, and the loop writes nothing.
final int limit17 = (int) (_fotos.getSize()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17);_i = ((int)(0 + _i + step17))  ) {
// Files are numbered from 1 and opened without append, so an existing file of the same name is
// replaced.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_ruta,"foto"+BA.NumberToString(_i+1)+".jpg",anywheresoftware.b4a.keywords.Common.False);
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_fotos.Get(_i)));
// Each photo is written as JPEG at quality 90.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (90),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
 }
};
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_starter._localizatorhelper._localize("Informe guardado")),anywheresoftware.b4a.keywords.Common.False);
// A history page created earlier lists its folders only once: the new report is added to it.
_hist = (Belvalia.B360.b4xmantenimientohistorial)(_b4xpages._getpage(ba,"IDP_Mantenimiento_Historial"));
// If the history list isn't initialized, no row is added here.
if (_hist._clvlistadohistorial.IsInitialized()) { 
_datos = _modprincipal._leer_datoshistorialinforme(ba,_ruta);
// The row shows the first field, the second with spaces turned into line breaks, and the third
// with a line break after it. It is 55 dip high, and its value is the folder name.
_hist._clvlistadohistorial._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _hist._createrow(_datos[(int) (0)],_datos[(int) (1)].replace(" ","\n"),_datos[(int) (2)]+"\n",anywheresoftware.b4a.keywords.Common.False,_hist._clvlistadohistorial._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))).getObject()),(Object)(_carpeta));
 };
_b4xpages._showpage(ba,"IDP_Mantenimiento_Historial");
return "";
}
/**
 * Creates the wrappers the layout and the code fill. _fotos is created but not initialized until
 * _b4xpage_appear.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pnlinfoparametros = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlidentificaciontecnico = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlcamara = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlgaleria = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlestadoalarmas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlobservacionesfirma = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clvinfoparametros = new b4a.example3.customlistview();
_lbltitulo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltecnico = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblestadoalarmas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imgcamara = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imggaleria = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtobservaciones = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtfechaproximomantenimiento = new anywheresoftware.b4a.objects.B4XViewWrapper();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_paginaactual = 0;
_nombrebaliza = "";
_fotos = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
