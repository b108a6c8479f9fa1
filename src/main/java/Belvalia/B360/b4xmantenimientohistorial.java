/*
 * Builds a page that lists maintenance reports, one folder per report under the app's default
 * external folder, and lets the user open, delete or upload each one. B4XPage_Created scans the
 * folders, reads each folder's data through modprincipal and adds a row from createrow to the
 * list, storing the folder name as the row value. Each click handler finds its row with
 * getitemfromview, reads that folder name back and rebuilds the full path from
 * GetSafeDirDefaultExternal. Delete and upload run as resumable subs that pause on WaitFor until a
 * dialog result or an upload result arrives.
 */
package Belvalia.B360;

import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class b4xmantenimientohistorial extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares the sub table; it is filled once by the first instance to
	 * initialize and reused after that.
	 */
	private static HashMap<String, java.lang.reflect.Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c =null;
/**
 * Root view of the page, assigned in B4XPage_Created before the layout is loaded into it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI  _xui = null;
/**
 * This field and the other row label fields are rebound by each LoadLayout of frmrowInforme in
 * createrow, so they always point at the labels of the newest row.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _lblrownombre = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _lblrowfechaactuacion = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _lblrowfecharevision = null;
/**
 * List of report rows; each item's value is the report's folder name, not a full path.
 */
public b4a.example3.customlistview _clvlistadohistorial = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _lblrowicosincro = null;
public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public Belvalia.B360.anotherprogressbar _apbuploadprogress = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprogreso = null;
public b4a.example.dateutils _dateutils = null;
public Belvalia.B360.main _main = null;
public Belvalia.B360.modprincipal _modprincipal = null;
public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
public Belvalia.B360.modidiomas _modidiomas = null;
public Belvalia.B360.starter _starter = null;
public Belvalia.B360.comaputilities _comaputilities = null;
public Belvalia.B360.b4xpages _b4xpages = null;
public Belvalia.B360.b4xcollections _b4xcollections = null;
public Belvalia.B360.httputils2service _httputils2service = null;
public Belvalia.B360.xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA only on the first call, so calling initialize again keeps the same BA. It
	 * then runs class_globals, which resets every view field to a fresh wrapper.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
	if (ba == null) {
		ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "Belvalia.B360.b4xmantenimientohistorial");
		if (htSubs == null)
		{	
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
		
	}
		// In shell mode class_globals is called by reflection; otherwise it is raised as an event.
		// Both paths run the same sub.
		if (BA.isShellModeRuntimeCheck(ba)) 
			getClass().getMethod("_class_globals", Belvalia.B360.b4xmantenimientohistorial.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
/**
 * Runs once when the page is created. The layout must be loaded before localizing, because the
 * localizer walks the views that the layout has just added to the page.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _arch = null;
String _carpetabase = "";
anywheresoftware.b4a.objects.collections.List _ficheros = null;
Belvalia.B360.b4xmantenimientoproceso _pg = null;
int _i = 0;
String _nombredir = "";
String[] _datos = null;
boolean _sincronizado = false;
_page = _root1;
_page.LoadLayout("frmMantenimientoHistorial",ba);
_main._filefileprovider._initialize(ba);
_starter._localizatorhelper._localizelayout((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_page.getObject()))));
try {
_arch = new anywheresoftware.b4a.objects.collections.List();
_arch.Initialize();
// Empty sub-folder argument, so this is the base folder that holds one folder per report.
_carpetabase = _runtimepermissions.GetSafeDirDefaultExternal("");
_ficheros = new anywheresoftware.b4a.objects.collections.List();
_ficheros.Initialize();
// This replaces the list initialized just above. Sort(True) orders the names ascending, so rows
// follow the alphabetical order of folder names.
_ficheros = anywheresoftware.b4a.keywords.Common.File.ListFiles(_carpetabase);
_ficheros.Sort(anywheresoftware.b4a.keywords.Common.True);
if (_ficheros.getSize()!=0) { 
_pg = new Belvalia.B360.b4xmantenimientoproceso();
// Kept only in a local variable; nothing later in this method reads it.
_pg = (Belvalia.B360.b4xmantenimientoproceso)(_b4xpages._getpage(ba,"IDP_Mantenimiento_Proceso"));
{
final int step33 = 1;
// With the size check above, the limit is at least 0. A size of 3 gives limit 2 and indices 0, 1
// and 2.
final int limit33 = (int) (_ficheros.getSize()-1);
_i = (int) (0) ;
for (;(step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33);_i = ((int)(0 + _i + step33))  ) {
_nombredir = BA.ObjectToString(_ficheros.Get(_i));
// each report is stored in its own folder
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_carpetabase,_nombredir)) { 
// Returns a string array read from the folder. A first element of "-" means the folder has no
// usable data, and that folder gets no row.
_datos = _modprincipal._leer_datoshistorialinforme(ba,(_carpetabase+"/"+_nombredir));
if ((_datos[(int) (0)]).equals("-") == false) { 
// Only the exact string "1" counts as synchronized; any other value shows the unsynchronized icon.
_sincronizado = _datos[(int) (3)].equals("1");
// Spaces in the action date become line breaks, so "a b" displays as "a" and "b" on two lines. The
// row is as wide as the list view and 55 dip high.
_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _createrow(_datos[(int) (0)],_datos[(int) (1)].replace(" ","\n"),_datos[(int) (2)]+"\n",_sincronizado,_clvlistadohistorial._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))).getObject());
// The folder name is stored as the row value; the click handlers read it back to locate the
// report.
_clvlistadohistorial._add(_p,(Object)(_nombredir));
 };
 };
 }
};
 };
} 
       catch (Exception e91) {
			// An exception stops the scan. Rows already added stay in the list, and the error is
			// only logged.
			ba.setLastException(e91);
anywheresoftware.b4a.keywords.Common.LogImpl("418219080",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Returns True when the folder is gone afterwards, including when it did not exist as a directory
 * in the first place. Returns False when the folder still exists or when an exception occurs.
 */
public boolean  _deletereportdir(String _dirname) throws Exception{
String _rutabase = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _nombrefile = "";
boolean _e = false;
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
try {
_rutabase = _runtimepermissions.GetSafeDirDefaultExternal("");
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_rutabase,_dirname)) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
try {
// If listing fails, _lst stays as the empty list initialized above. No entries are deleted, and
// the folder delete below then decides the result.
_lst = anywheresoftware.b4a.keywords.Common.File.ListFiles(_rutabase+"/"+_dirname);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("418612238",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// the folder has to be emptied before it can be deleted
{
final int step15 = 1;
final int limit15 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
// Deletes only the direct entries of the folder and does not descend into sub-folders. Any entry
// that cannot be removed leaves the folder non-empty.
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15);_i = ((int)(0 + _i + step15))  ) {
_nombrefile = BA.ObjectToString(_lst.Get(_i));
anywheresoftware.b4a.keywords.Common.File.Delete(_rutabase+"/"+_dirname,_nombrefile);
 }
};
anywheresoftware.b4a.keywords.Common.File.Delete(_rutabase,_dirname);
// Success is judged by whether the folder still exists, not by what Delete returns.
_e = anywheresoftware.b4a.keywords.Common.File.Exists(_rutabase,_dirname);
if (_e==anywheresoftware.b4a.keywords.Common.True) { 
_result = anywheresoftware.b4a.keywords.Common.False;
 }else {
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("418612266",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
/**
 * Shared handler for the page's action controls, dispatched on the upper-cased tag of the sender.
 */
public String  _btnacciones_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _tag = "";
try {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tag = "";
// A panel is tested first. A Button also passes the TextView test, because Button extends
// TextView, so a button's tag is read in that branch.
if (anywheresoftware.b4a.keywords.Common.Sender(ba) instanceof android.view.ViewGroup) { 
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_pnl.getTag());
 }else if(anywheresoftware.b4a.keywords.Common.Sender(ba) instanceof TextView) { 
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_lbl.getTag());
 }else if(anywheresoftware.b4a.keywords.Common.Sender(ba) instanceof Button) { 
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_btn.getTag());
 };
// The tag is upper-cased first, so "prev_page" also matches. PREV_PAGE returns to the
// IDP_Mantenimiento page, BTN_SINCRONIZAR_TODO does nothing, and any other tag returns at once.
switch (BA.switchObjectToInt(_tag.toUpperCase(),"PREV_PAGE","BTN_SINCRONIZAR_TODO")) {
case 0: {
_b4xpages._showpage(ba,"IDP_Mantenimiento");
 break; }
case 1: {
 break; }
default: {
return "";
 }
}
;
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("418677792",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Starts the delete flow. resume runs it until the first WaitFor and continues it when the dialog
 * result arrives.
 */
public void  _btninformeeliminar_click() throws Exception{
ResumableSub_btnInformeEliminar_Click rsub = new ResumableSub_btnInformeEliminar_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for the delete flow. Each loop pass runs the current state; "break" moves to the
 * next state and "return" suspends until resumed.
 */
public static class ResumableSub_btnInformeEliminar_Click extends BA.ResumableSub {
public ResumableSub_btnInformeEliminar_Click(Belvalia.B360.b4xmantenimientohistorial parent) {
this.parent = parent;
}
Belvalia.B360.b4xmantenimientohistorial parent;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _index = 0;
String _nombredir = "";
int _result = 0;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The row index is taken before the dialog and used again after it, to remove that same position
// from the list.
_index = parent._clvlistadohistorial._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
anywheresoftware.b4a.keywords.Common.LogImpl("418350083","Button Id: "+BA.ObjectToString(_b.getTag())+" : "+BA.NumberToString(_index),0);
_nombredir = BA.ObjectToString(parent._clvlistadohistorial._getvalue(_index));
// Async confirmation dialog with Yes and No buttons and no icon; it returns before the user
// answers.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("¿Desea borrar la operación de mantenimiento: ")+_nombredir+" ?"),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Confirmar")),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,anywheresoftware.b4a.keywords.Common.False);
// resumes in state 11 with the dialog result
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
//C
this.state = 1;
// The dialog result arrives as the first element of the resume arguments.
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 10;
// Only the positive (Yes) answer deletes. Any other result jumps to state 10 and ends the flow.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_res = parent._deletereportdir(_nombredir);
if (true) break;

case 4:
//if
this.state = 9;
if (_res) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
// The row is removed only after deleteReportDir reports that the folder is gone, so the list and
// the disk stay in step.
parent._clvlistadohistorial._removeat(_index);
 if (true) break;

case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error al elimnar.")),BA.ObjectToCharSequence(parent._starter._localizatorhelper._localize("Error")),ba);
 if (true) break;

case 9:
//C
this.state = 10;
;
 if (true) break;

case 10:
//C
this.state = -1;
;
if (true) break;

}
}
}
}
/**
 * Empty handler; the dialog result reaches the delete flow through its WaitFor on this event name.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Opens the PDF of the clicked row by turning the stored folder name into a full path. Exceptions
 * are only logged.
 */
public String  _btninformerecuperar_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _index = 0;
String _nombredir = "";
try {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_index = _clvlistadohistorial._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
anywheresoftware.b4a.keywords.Common.LogImpl("418415620","Button Id: "+BA.ObjectToString(_b.getTag())+" : "+BA.NumberToString(_index),0);
_nombredir = BA.ObjectToString(_clvlistadohistorial._getvalue(_index));
_openpdfreport(_runtimepermissions.GetSafeDirDefaultExternal("")+"/"+_nombredir);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("418415628",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Starts the upload flow for the clicked row; resume runs it until the upload WaitFor.
 */
public void  _btninformesincronizar_click() throws Exception{
ResumableSub_btnInformeSincronizar_Click rsub = new ResumableSub_btnInformeSincronizar_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for the upload with a try block. catchState 15 is the handler state, and
 * catchState 0 means an exception propagates to the caller.
 */
public static class ResumableSub_btnInformeSincronizar_Click extends BA.ResumableSub {
public ResumableSub_btnInformeSincronizar_Click(Belvalia.B360.b4xmantenimientohistorial parent) {
this.parent = parent;
}
Belvalia.B360.b4xmantenimientohistorial parent;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _index = 0;
String _nombredir = "";
boolean _res = false;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;
case 0:
//C
this.state = 1;
if (true) break;

case 1:
//try
this.state = 16;
// Every state from 3 to 13 runs under catch state 15, so an exception in any of them jumps to the
// logging state.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 15;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_index = parent._clvlistadohistorial._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
anywheresoftware.b4a.keywords.Common.LogImpl("418546692","Button Id: "+BA.ObjectToString(_b.getTag())+" : "+BA.NumberToString(_index),0);
_nombredir = BA.ObjectToString(parent._clvlistadohistorial._getvalue(_index));
// From here on, _nombredir holds the full path. The bare folder name is read from the list again
// when the upload starts.
_nombredir = parent._runtimepermissions.GetSafeDirDefaultExternal("")+"/"+_nombredir;
if (true) break;

case 4:
//if
this.state = 7;
// A report already marked as synchronized is not uploaded again; the flow shows a toast and ends.
if (parent._modprincipal._leer_ficherosincro(ba,_nombredir)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Informe ya sincronizado"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 7:
//C
this.state = 8;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Sincronizando en el servidor..."+anywheresoftware.b4a.keywords.Common.CRLF+"Espere"),anywheresoftware.b4a.keywords.Common.False);
parent._apbuploadprogress._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._apbuploadprogress._setprogress((int) (0));
// Styles the progress bar: white fill, 2 dip border, 35 dip corner radius.
parent._apbuploadprogress._mbase.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0xff004f6e),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
parent._lblprogreso.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("418546713","Antes de sincronizar archivo",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// resumes in state 17 with the upload result
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._main._jdbhelper._sincronizar_informe_servidor(_nombredir,BA.ObjectToString(parent._clvlistadohistorial._getvalue(_index))));
this.state = 17;
return;
case 17:
//C
this.state = 8;
// The upload result arrives as a Boolean in the first resume argument. The progress bar and its
// label are hidden whatever the outcome.
_res = (Boolean) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("418546716","Al salir de sincronizar:"+BA.ObjectToString(_res),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
parent._apbuploadprogress._setvisible(anywheresoftware.b4a.keywords.Common.False);
parent._lblprogreso.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 8:
//if
this.state = 13;
if (_res) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = parent._clvlistadohistorial._getpanel(_index);
_lbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// sync icon label of the row
_lbl = _pnl.GetView((int) (5));
anywheresoftware.b4a.keywords.Common.LogImpl("418546724",_lbl.getText(),0);
// Sets the same glyph and color that createrow uses for a synchronized row, so the row matches a
// fresh load.
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (58919))));
_lbl.setTextColor((int) (0xff58ff00));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronización realizada con exito"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error en el proceso de sincronización"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
//C
this.state = 16;
;
// The progress dialog is hidden here on both success and failure, and in state 15 when an
// exception occurs.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("418546737",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 16:
//C
this.state = -1;
this.catchState = 0;
;
if (true) break;

}
}
catch (Exception e) {
			// With catchState 0, meaning outside the try states or already in the handler, the
			// exception is rethrown. Otherwise the flow jumps to the handler state, and the
			// exception is stored so that LastException can log it.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			ba.setLastException(e);}
}
}
}
/**
 * Builds one list row. The panel is sized before its layout is loaded, so the layout's views fit
 * the requested width and height.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createrow(String _textonombre,String _fechaactuacion,String _fecharevision,boolean _sincronizado,int _pnlwidth,int _pnlheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayout((int) (0),(int) (0),_pnlwidth,_pnlheight);
// LoadLayout rebinds the row label fields to this panel's views. The text must be set right after
// loading, before another row is created.
_pnl.LoadLayout("frmrowInforme",ba);
// CRLF puts each caption on its own line above the value.
_lblrownombre.setText(BA.ObjectToCharSequence("Baliza: "+anywheresoftware.b4a.keywords.Common.CRLF+_textonombre));
_lblrowfechaactuacion.setText(BA.ObjectToCharSequence("Actuación: "+anywheresoftware.b4a.keywords.Common.CRLF+_fechaactuacion));
_lblrowfecharevision.setText(BA.ObjectToCharSequence("Revisión: "+anywheresoftware.b4a.keywords.Common.CRLF+_fecharevision));
// icon font glyph: green when synchronized, red otherwise
if (_sincronizado) { 
_lblrowicosincro.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (58919))));
_lblrowicosincro.setTextColor((int) (0xff58ff00));
 }else {
_lblrowicosincro.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (58921))));
_lblrowicosincro.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _pnl;
}
/**
 * Replaces every view field with a new wrapper. It runs during initialize, before the page is
 * created and its layout is loaded.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lblrownombre = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblrowfechaactuacion = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblrowfecharevision = new anywheresoftware.b4a.objects.B4XViewWrapper();
_clvlistadohistorial = new b4a.example3.customlistview();
_lblrowicosincro = new anywheresoftware.b4a.objects.B4XViewWrapper();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_apbuploadprogress = new Belvalia.B360.anotherprogressbar();
_lblprogreso = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the instance itself, so a call can initialize the object and use it in the same
 * expression.
 */
public Object _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Opens the report PDF of a folder: the first file that ListFiles returns ending in lower-case
 * ".pdf". Failures are only logged.
 */
public String  _openpdfreport(String _dirname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _nombrefile = "";
anywheresoftware.b4a.objects.IntentWrapper _ediintent = null;
try {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
try {
_lst = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirname);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("418481165",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// An empty name marks that no PDF has been found yet.
_nombrefile = "";
// the first PDF of the folder is taken as the report
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
// Once a PDF name is held, the empty-name test fails and later entries are skipped. For ["a.txt",
// "r.pdf", "s.pdf"] the result is "r.pdf". "R.PDF" does not match, because endsWith is
// case-sensitive.
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8);_i = ((int)(0 + _i + step8))  ) {
if ((_nombrefile).equals("")) { 
_nombrefile = BA.ObjectToString(_lst.Get(_i));
if (_nombrefile.endsWith(".pdf")) { 
_nombrefile = _nombrefile;
 }else {
_nombrefile = "";
 };
 };
 }
};
// When the folder has no PDF, the name stays empty and nothing is opened; no message is shown.
if (_nombrefile.endsWith(".pdf")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirname,_nombrefile)) { 
// copied to the shared folder so the viewer app can open it
anywheresoftware.b4a.keywords.Common.File.Copy(_dirname,_nombrefile,_main._filefileprovider._sharedfolder,_nombrefile);
_ediintent = new anywheresoftware.b4a.objects.IntentWrapper();
_ediintent.Initialize("android.intent.action.VIEW","");
// The URI comes from the file provider for the copied file in its shared folder, not from the
// report folder itself.
_main._filefileprovider._setfileuri(_ediintent,_nombrefile);
_ediintent.SetType("application/pdf");
// Any app registered for application/pdf can handle the view intent. If no app can, the exception
// is caught and logged.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_ediintent.getObject()));
 };
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("418481190",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Empty handler; the upload result reaches the upload flow through its WaitFor on this event name.
 */
public void  _complete(boolean _res) throws Exception{
}
/**
 * Saves the sender first, so that Sender(ba) inside the called sub returns it. Only
 * B4XPAGE_CREATED is dispatched directly; every other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
