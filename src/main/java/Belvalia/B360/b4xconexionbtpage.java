/*
 * Drives the Bluetooth LE search-and-connect screen. A scan started from the search button fills a
 * list of devices, and tapping one asks for a numeric PIN and connects. The BLE event handlers
 * then run a text handshake over one characteristic: once the link is up, _ble_connected writes
 * "." and replies are routed through _ble_dataavailable into _astream_newdata. A "PIN" reply makes
 * it send the PIN frame, and a "PIN:OK" variant records the device type in the main module and
 * opens the matching info page. Connection and Bluetooth state live in fields shared by all
 * handlers, and _initialize must run before any BLE call because it creates the manager and the
 * lists.
 */
package Belvalia.B360;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xconexionbtpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Cache of sub name to method, filled from the first instance's class scan and reused by every
	 * later instance, so the reflection scan runs once per process.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Record pairing a device name with its MAC; _createnameandmac builds it and fills defaults
	 * for empty values.
	 */
	public static class _nameandmac{
		public boolean IsInitialized;
		public String Name;
		public String Mac;
/**
 * Marks the record as usable and starts both strings empty rather than null.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public B4XViewWrapper rootView = null;
public B4XViewWrapper.XUI xui = null;
public customlistview _clvlistadodispositivosbt = null;
public anotherprogressbar _anotherprogressbar1 = null;
public B4XViewWrapper _lblinfo = null;
public B4XViewWrapper _btnbuscardispositivos = null;
public B4XViewWrapper _btnstopbuscarbt = null;
public B4XViewWrapper _lblrownombre = null;
public B4XViewWrapper _lblrowrssi = null;
public B4XViewWrapper _txtbtpin = null;
public RuntimePermissions permissions = null;
public BleManager2 bleManager = null;
/**
 * Set true by any accepted PIN reply and false on a PIN error or disconnect; _startscan
 * disconnects first when it is true.
 */
public boolean _ble_conectado = false;
/**
 * Last state reported to _ble_statechanged; _b4xpage_appear reads the manager state into a local
 * instead, so it does not update this field.
 */
public int _ble_estado = 0;
/**
 * Device ids already listed, in the same order as the rows, so an id's index here is also its row
 * index in _clvlistadodispositivosbt.
 */
public List _ble_founddevices = null;
public boolean _ble_realizarlecturaauto = false;
/**
 * Every byte received since _initialize, as unsigned ints 0..255; nothing in this class clears it,
 * so it grows with each frame.
 */
public List receivedBytes = null;
public b4xdialog dialog = null;
public b4xinputtemplate pinInputTemplate = null;
public dateutils dateUtils = null;
public main mainModule = null;
public modprincipal principalModule = null;
public modlecturaparametros parameterReader = null;
public modidiomas languageModule = null;
public starter starterModule = null;
public comaputilities utilities = null;
public b4xpages pageManager = null;
public b4xcollections collections = null;
public httputils2service httpService = null;
public xuiviewsutils xuiViewsUtils = null;

/**
 * Creates the BA context once per instance and loads the static htSubs only while it is still
 * null. The class globals are then set up by direct reflection in shell mode, or through the
 * normal event path otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "Belvalia.B360.b4xconexionbtpage");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }

    }
    if (BA.isShellModeRuntimeCheck(ba)) 
        this.getClass().getMethod("_class_globals", b4xconexionbtpage.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

 /**
  * Handles one received frame: it logs the frame, appends its bytes to receivedBytes, and reacts
  * only when the whole UTF-8 text equals one of the handshake replies. A reply split across
  * notifications, or one with extra characters, matches nothing. Exceptions are logged and
  * swallowed.
  */
 public String  _astream_newdata(byte[] _buffer) throws Exception{
int _ii = 0;
int[] _bytes = null;
int _ib = 0;
String _sl = "";
String _entrada = "";
try { _bytes = new int[_buffer.length];
{
final int step4 = 1;
final int limit4 = (int) (_buffer.length-1);
_ii = (int) (0) ;
for (;_ii <= limit4 ;_ii = _ii + step4 ) {
// Java bytes are signed, so each one is widened through _tounsignedbyte; a received 0xC8 arrives
// as -56 and is stored as 200.
_bytes[_ii] = _tounsignedbyte(_buffer[_ii]);
 }
};
receivedBytes.AddAll(__c.ArrayToList(_bytes));
_sl = __c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
__c.LogImpl("416711695","BT RX =>: "+_sl,__c.Colors.Red);
_entrada = "";
{
final int step11 = 1;
final int limit11 = (int) (receivedBytes.getSize()-1);
_ib = (int) (0) ;
for (;_ib <= limit11 ;_ib = _ib + step11 ) {
// Builds a space-separated dump of the whole accumulated history, not just this frame; after
// frames of 3 and then 6 bytes, the second log lists all 9 values.
_entrada = _entrada+" "+BA.ObjectToString(receivedBytes.Get(_ib));
 }
};
__c.LogImpl("416711701","Entrada: "+_entrada+" ",__c.Colors.Green);
// The device asks for authentication, so the PIN frame is sent back.
if (_sl.equals("PIN")) { 
_enviarpin_conectar();
 }else if(_sl.equals("PIN:OK")) { 
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Conexión aceptada")),__c.False);
_ble_conectado = __c.True;
_ble_realizarlecturaauto = __c.True;
mainModule._connectionstate = mainModule._dispositivo_360;
pageManager._showpage(ba,"IDP_Info");
 }else if(_sl.equals("PIN:OK 05")) { 
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Conexión aceptada")),__c.False);
_ble_conectado = __c.True;
_ble_realizarlecturaauto = __c.True;
mainModule._connectionstate = mainModule._dispositivo_mf05;
pageManager._showpage(ba,"IDP_Info_MF05");
 }else if(_sl.equals("PIN:OK 08")) { 
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Conexión aceptada")),__c.False);
_ble_conectado = __c.True;
_ble_realizarlecturaauto = __c.True;
mainModule._connectionstate = mainModule._dispositivo_mf08;
pageManager._showpage(ba,"IDP_Info_MF05");
 }else if(_sl.equals("PIN:ERROR")) { 
__c.ProgressDialogHide();
__c.ToastMessageShow(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Error de PIN. Conexión rechazada")),__c.True);
// A rejected PIN only clears the connected flag; the link itself is not closed here.
_ble_conectado = __c.False;
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("416711764","Error astream_newdata: "+BA.ObjectToString(__c.LastException(ba)),__c.Colors.Red);
 };
return "";
}
/**
 * Each time the page appears, refreshes the hint and the search button from the manager's current
 * state; any state other than powered off, unsupported included, enables the button.
 */
public String  _b4xpage_appear() throws Exception{
int _ble_estado = 0;
try { _ble_estado = bleManager.getState();
if (_ble_estado==BleManager2.STATE_POWERED_OFF) { 
_lblinfo.setText(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Bluetooth desconectado.\n"+"Conecte el bluetooth del terminal.")));
_btnbuscardispositivos.setEnabled(__c.False);
 }else {
_lblinfo.setText(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Pulse el botón \"ESCANEAR\" para escanear balizas.")));
_btnbuscardispositivos.setEnabled(__c.True);
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("415728655",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Shows a Yes/No exit prompt and returns a wrapper that completes with True only after the app has
 * been told to exit, and False otherwise, which keeps the page open.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);rsub.resume(ba, null);return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(Belvalia.B360.b4xconexionbtpage parent) {
this.parent = parent;
}
Belvalia.B360.b4xconexionbtpage parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
// State 0 shows the prompt and suspends until msgbox_result, and 5 stores the button code. State 1
// routes to 3 (exit) for Yes and straight to 4 otherwise; 4 completes with False.
while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent.starterModule._localizatorhelper._localize("¿Salir?")),BA.ObjectToCharSequence("smartcom360"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)));
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 3;
;}if (true) break;

case 3:
//C
this.state = 4;
parent.__c.ExitApplication();
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 4:
//C
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

            }
        }
    }
}
/**
 * Empty target for the msgbox_result event; the resumable subs wait on this name to receive dialog
 * answers.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Loads the layout, localizes its texts and styles the shared dialog; the dialog is initialized
 * only here because its _initialize is given rootView, which exists only after the page is
 * created.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
rootView = _root1;
rootView.LoadLayout("frmConexionBT",ba);
pageManager._settitle(ba,this,"Search devices");
starterModule._localizatorhelper._localizelayout((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(rootView.getObject()))));
dialog._initialize(ba,rootView);
pinInputTemplate._initialize(ba);
dialog._titlebarcolor = mainModule._color_azul;
dialog._backgroundcolor = mainModule._color_fondopantalla;
dialog._buttonscolor = mainModule._color_azul;
dialog._titlebartextcolor = __c.Colors.White;
dialog._buttonstextcolor = mainModule._color_azul;
dialog._bordercolor = mainModule._color_naranja;
dialog._borderwidth = 2;
dialog._bordercornersradius = 0;
dialog._putattop = __c.True;
dialog._buttonsheight = 60;
// In home-click mode the PIN box is prefilled with 123; a dialog entry still overwrites it before
// connecting.
if (mainModule._homeclickactive) { 
_txtbtpin.setText(BA.ObjectToCharSequence("123"));
 };
return "";
}
/**
 * State 0 initializes the GPS object and 1 checks location services. With location off, the flow
 * only shows a notice and ends through 3, 13 and 12 without scanning. With it on, it requests fine
 * location (5, 14) and scans only if the permission is granted (6, 8).
 */
public static class ResumableSub_btnBuscarDispositivos_Click extends BA.ResumableSub {
public ResumableSub_btnBuscarDispositivos_Click(Belvalia.B360.b4xconexionbtpage parent) {
this.parent = parent;
}
Belvalia.B360.b4xconexionbtpage parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent.starterModule._gps.Initialize("");
if (true) break;

case 1:
//if
this.state = 12;
if (parent.__c.Not(parent.starterModule._gps.getGPSEnabled())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterModule._localizatorhelper._localize("Active ubicación para el correcto funcionamiento de la aplicación.")),BA.ObjectToCharSequence(""),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 13;
return;
case 13:
//C
this.state = 12;
_result = (Integer) result[0]==parent.xui.DialogResponse_Positive;
;
if (true) break;

case 5:
//C
this.state = 6;
// Scanning is gated on the fine-location permission; the answer arrives through the
// b4xpage_permissionresult event as (permission, granted).
parent.permissions.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 14;
return;
case 14:
//C
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 6:
//if
this.state = 11;
if (_result) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
//C
this.state = 11;
parent.__c.LogImpl("415990820","Inicio escaneo dispositivos",parent.__c.Colors.Blue);
parent._btnbuscardispositivos.setEnabled(parent.__c.False);
parent._btnstopbuscarbt.setVisible(parent.__c.True);
parent._btnstopbuscarbt.setEnabled(parent.__c.True);
// The list view and the id list are cleared together so that row indices keep matching positions
// in _ble_founddevices.
parent._clvlistadodispositivosbt._clear();
parent._ble_founddevices.Clear();
parent._startscan();
 if (true) break;

case 10:
//C
this.state = 11;
// A denied permission leaves the search button enabled and returns without passing through the
// final state.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("No permission ..."),parent.__c.False);
return;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Hides the search controls, then writes a single "." on the read/write characteristic; the
 * handshake replies handled in _astream_newdata arrive through _ble_dataavailable.
 */
public String  _ble_connected(List _services) throws Exception{
try { _btnbuscardispositivos.setEnabled(__c.False);
_btnstopbuscarbt.setVisible(__c.False);
_btnbuscardispositivos.setVisible(__c.False);
__c.ProgressDialogHide();
__c.LogImpl("416252949","----- BLE conectado. Servicios:",__c.Colors.Red);
_ble_escrituraparametros(".".getBytes("UTF8"));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
__c.LogImpl("416252983",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _ble_dataavailable(String _serviceid,Map _characteristics) throws Exception{
byte[] _recvdata = null;
// switchObjectToInt gives the position of the service id among the three main-module ids, 0 to 2,
// or -1 for any other service; -1 matches no case and is ignored.
try { switch (BA.switchObjectToInt(_serviceid,mainModule._serv_atributogenerico,mainModule._serv_generic,mainModule._serv_hmsoft)) {
case 0: {
__c.LogImpl("416646153","Servicio atributo genérico",__c.Colors.Gray);
 break; }
case 1: {
__c.LogImpl("416646156","Servicio genérico",__c.Colors.Green);
__c.LogImpl("416646157","Nombre: "+_extraerdatosdecaracteristica_str(_characteristics,mainModule._car_nombre),__c.Colors.Gray);
 break; }
case 2: {
// If no characteristic key contains _car_rw, the helper returns null, the length read below
// throws, and the catch only logs it.
_recvdata = _extraerdatosdecaracteristica_bytes(_characteristics,mainModule._car_rw);
__c.LogImpl("416646174","Trama recibida ("+BA.NumberToString(_recvdata.length)+")",__c.Colors.Green);
_astream_newdata(_recvdata);
 break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("416646181",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Runs for each advertisement. Because _startscan allows duplicates, the same id recurs, so it is
 * looked up in _ble_founddevices to decide between adding a row and refreshing the RSSI.
 */
public String  _ble_devicefound(String _devicename,String _deviceid,Map _manufacturerdata,double _rssi) throws Exception{
int _pos = 0;
PanelWrapper _tabla = null;
B4XViewWrapper _lbl = null;
try { _pos = _ble_founddevices.IndexOf((Object)(_deviceid));
if (_pos==-1) { 
_ble_founddevices.Add((Object)(_deviceid));
if (mainModule._homeclickactive) { 
// Home-click mode shows the id after the name, as "name (id)". Each row is 40 dip high, and the id
// is stored as the row value so the item click can connect to it.
_clvlistadodispositivosbt._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowpanel(_devicename+" ("+_deviceid+")",BA.NumberToString(_rssi),_clvlistadodispositivosbt._asview().getWidth(),__c.DipToCurrent((int) (40))).getObject())),_deviceid);
 }else {
_clvlistadodispositivosbt._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createrowpanel(_devicename,BA.NumberToString(_rssi),_clvlistadodispositivosbt._asview().getWidth(),__c.DipToCurrent((int) (40))).getObject())),_deviceid);
 };
 }else {
// The device is already listed: only its RSSI label is refreshed
_tabla = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_clvlistadodispositivosbt._getpanel(_pos).getObject())));
// View 1 of a row panel is the RSSI label and the item click reads view 0 as the name label, so
// both depend on the view order in frmrowitem.
_lbl = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _tabla.GetView((int) (1)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_rssi)+" dbm"));
};
_clvlistadodispositivosbt._getlastvisibleindex();
_clvlistadodispositivosbt._getsize();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
__c.LogImpl("416121941",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Resets the flag and the search buttons and shows this page again, so any page opened after the
 * handshake returns here when the link drops.
 */
public String  _ble_disconnected() throws Exception{
try { _ble_conectado = __c.False;
_btnstopbuscarbt.setVisible(__c.False);
_btnbuscardispositivos.setVisible(__c.True);
_btnbuscardispositivos.setEnabled(__c.True);
_lblinfo.setText(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Estado: DESCONECTADO")));
__c.LogImpl("416318474","BLE_Desconexion desconectado",__c.Colors.Blue);
__c.ToastMessageShow(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Conexión perdida con el dispositivo")),__c.True);
pageManager._showpage(ba,"IDP_ConexionBT");
__c.ProgressDialogHide();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("416318479",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Every write first enables notifications on the same characteristic, so replies on it are
 * delivered as DataAvailable events.
 */
public String  _ble_escrituraparametros(byte[] _dato) throws Exception{
try { __c.LogImpl("416449541","Datos a escribir: "+BA.NumberToString(_dato.length),__c.Colors.Cyan);
bleManager.SetNotify(mainModule._serv_hmsoft,mainModule._car_rw,__c.True);
bleManager.WriteData(mainModule._serv_hmsoft,mainModule._car_rw,_dato);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("416449548",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _ble_rssiavailable(boolean _success,double _rssi) throws Exception{
// Failed RSSI reads are ignored without a log.
try { if (_success) { 
__c.LogImpl("416384003","RSSI: "+BA.NumberToString(_rssi),__c.Colors.Blue);
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("416384007",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the state and mirrors it on the search button. The label checks are needed because the
 * manager is initialized in _initialize, before b4xpage_created loads the layout, so a state event
 * can arrive while the label is still unbound.
 */
public String  _ble_statechanged(int _state) throws Exception{
try { _ble_estado = _state;
__c.LogImpl("416187395","Detectado cambio de estado: ",__c.Colors.Blue);
// Powered off maps to 0, powered on to 1 and unsupported to 2; any other state gives -1 and
// changes nothing but the stored value.
switch (BA.switchObjectToInt(_state,BleManager2.STATE_POWERED_OFF,BleManager2.STATE_POWERED_ON,BleManager2.STATE_UNSUPPORTED)) {
case 0: {
if (_lblinfo.IsInitialized()) { 
_lblinfo.setText(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Estado: Bluetooth deshabilitado. Active el bluetooth")));
 };
_btnbuscardispositivos.setEnabled(__c.False);
 break; }
case 1: {
if (_lblinfo.IsInitialized()) { 
_lblinfo.setText(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Estado: Bluetooth habilitado.")));
 };
_btnbuscardispositivos.setEnabled(__c.True);
 break; }
case 2: {
if (_lblinfo.IsInitialized()) { 
_lblinfo.setText(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Estado: dispositivo incompatible")));
 };
_btnbuscardispositivos.setEnabled(__c.False);
 break; }
}
;
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
__c.LogImpl("416187414",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _ble_testescritura() throws Exception{
byte[] _dato = null;
// Writes the fixed text hola on the same characteristic as the handshake, with notifications
// enabled first.
try { _dato = "hola".getBytes("UTF8");
bleManager.SetNotify(mainModule._serv_hmsoft,mainModule._car_rw,__c.True);
bleManager.WriteData(mainModule._serv_hmsoft,mainModule._car_rw,_dato);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("416515080",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _ble_writecomplete(String _characteristicuuid,int _status) throws Exception{
// Only logs the characteristic and the status code; nothing is retried.
try { __c.LogImpl("416580610","BLE escritura completa. Caracteristica: "+_characteristicuuid+". Estado: "+BA.NumberToString(_status),__c.Colors.Blue);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
__c.LogImpl("416580616",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public void  _btnbuscardispositivos_click() throws Exception{
ResumableSub_btnBuscarDispositivos_Click rsub = new ResumableSub_btnBuscarDispositivos_Click(this);rsub.resume(ba, null);
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public String  _btninfo_click() throws Exception{
// Opens the info page while mainModule._sendingflag is set, and the device selection page
// otherwise.
if (mainModule._sendingflag) { 
pageManager._showpage(ba,"IDP_Info");
 }else {
pageManager._showpage(ba,"IDP_SeleccionarDispositivo");
 };
return "";
}
public String  _btnstopbuscarbt_click() throws Exception{
// Stops scanning and restores the buttons; rows already found stay in the list.
try { bleManager.StopScan();
_btnbuscardispositivos.setEnabled(__c.True);
_btnstopbuscarbt.setEnabled(__c.False);
_btnstopbuscarbt.setVisible(__c.False);
_hideprogressbar();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("416056328",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public int  _toint(Object _val) throws Exception{
// ObjectToNumber parses text, so "0042" becomes 42, while non-numeric text throws.
return (int) (BA.ObjectToNumber(_val));
}
/**
 * Creates fresh empty wrappers for every global; the two lists still need Initialize, which
 * _initialize does next.
 */
public String  _class_globals() throws Exception{
rootView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
_clvlistadodispositivosbt = new customlistview();
_anotherprogressbar1 = new anotherprogressbar();
_lblinfo = new B4XViewWrapper();
_btnbuscardispositivos = new B4XViewWrapper();
_btnstopbuscarbt = new B4XViewWrapper();
_lblrownombre = new B4XViewWrapper();
_lblrowrssi = new B4XViewWrapper();
_txtbtpin = new B4XViewWrapper();
permissions = new RuntimePermissions();
bleManager = new BleManager2();
_ble_conectado = __c.False;
_ble_estado = 0;
_ble_founddevices = new List();
_ble_realizarlecturaauto = __c.False;
receivedBytes = new List();
dialog = new b4xdialog();
pinInputTemplate = new b4xinputtemplate();
return "";
}
public void  _clvlistadodispositivosbt_itemclick(int _index,Object _value) throws Exception{
// Starts the connect flow for the tapped row; _value is the device id stored when the row was
// added.
ResumableSub_clvListadoDispositivosBT_ItemClick rsub = new ResumableSub_clvListadoDispositivosBT_ItemClick(this,_index,_value);rsub.resume(ba, null);
}
public void  _complete(int _result) throws Exception{
}
/**
 * State 3 shows the PIN dialog and waits on complete. On OK, states 4 and 6 read the text, 7
 * rejects values above 9999, and 11 connects. Any exception jumps to 15, which hides the progress
 * dialog and logs it.
 */
public static class ResumableSub_clvListadoDispositivosBT_ItemClick extends BA.ResumableSub {
public ResumableSub_clvListadoDispositivosBT_ItemClick(Belvalia.B360.b4xconexionbtpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
Belvalia.B360.b4xconexionbtpage parent;
int _index;
Object _value;
String _resstr = "";
int _result = 0;
B4XViewWrapper _pnl = null;
B4XViewWrapper _lbl = null;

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
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 15;
_resstr = "";
// The template is re-initialized on every tap so the previous entry does not carry over.
parent.pinInputTemplate._initialize(ba);
parent.pinInputTemplate._text = "";
parent.pinInputTemplate._textfield1.setTextColor(parent.mainModule._color_azul);
parent.pinInputTemplate._textfield1.setColor(parent.mainModule._color_fondopantalla);
parent.pinInputTemplate._lbltitle.setText(BA.ObjectToCharSequence(""));
parent.pinInputTemplate._lbltitle.setTextColor(parent.mainModule._color_azul);
parent.pinInputTemplate._mbase.setColor(parent.__c.Colors.ARGB((int) (255),(int) (242),(int) (242),(int) (242)));
parent.dialog._title = parent.starterModule._localizatorhelper._localize("Password de conexión")+" (0-9999)";
parent.pinInputTemplate._configurefornumbers(parent.__c.False,parent.__c.False);
// Accepts integers from 0 to 9999 without leading zeros
parent.pinInputTemplate._regexpattern = "\\b([0-9]|[1-9][0-9]|[1-9][0-9][0-9]|[1-9][0-9][0-9][0-9])\\b";
parent.__c.WaitFor("complete", ba, this, parent.dialog._showtemplate(parent.pinInputTemplate,"OK","","CANCEL"));
this.state = 17;
return;
case 17:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 13;
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_resstr = parent.pinInputTemplate._text;
if (true) break;

case 7:
//if
this.state = 12;
// An empty or non-numeric entry makes parseDouble throw, which ends in state 15 with only a log;
// 10000 reaches the length message, while 42 goes on to connect.
if (Double.parseDouble(_resstr)>9999) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
parent.xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent.starterModule._localizatorhelper._localize("Longitud excesiva")),BA.ObjectToCharSequence("Password error"));
 if (true) break;

case 11:
//C
this.state = 12;
parent._txtbtpin.setText(BA.ObjectToCharSequence(_resstr));
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence(parent.starterModule._localizatorhelper._localize("Realizando conexión")),parent.__c.False);
// Scanning stops before connecting. The PIN is stored in mainModule._ble_pin as an int, while the
// text copy in _txtbtpin is what _enviarpin_conectar later sends.
parent.bleManager.StopScan();
_pnl = new B4XViewWrapper();
_pnl = parent._clvlistadodispositivosbt._getpanel(_index);
_lbl = new B4XViewWrapper();
_lbl = _pnl.GetView((int) (0));
parent.__c.ProgressDialogHide();
parent._hideprogressbar();
parent._lblinfo.setText(BA.ObjectToCharSequence(parent.starterModule._localizatorhelper._localize("Conectando con")+" "+_lbl.getText()+"..."));
parent.__c.LogImpl("417432625","Procedo a intentar la conexión",parent.__c.Colors.Blue);
parent.mainModule._ble_pin = parent._toint((Object)(parent._txtbtpin.getText()));
// Connects with auto-connect on; the outcome arrives later through the connected or disconnected
// handlers.
parent.bleManager.Connect2(BA.ObjectToString(_value),parent.__c.True);
 if (true) break;

case 12:
//C
this.state = 13;
;
 if (true) break;

case 13:
//C
this.state = 16;
;
 if (true) break;

case 15:
//C
this.state = 16;
this.catchState = 0;
parent.__c.ProgressDialogHide();
parent.__c.LogImpl("417432652",BA.ObjectToString(parent.__c.LastException(ba)),0);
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
            // catchState 0 means no try block is active, so the exception propagates; otherwise it
            // is recorded and the loop resumes at the catch state.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Builds one list row of the given width and height, loads frmrowitem into it and fills in the
 * name and RSSI; an rssi of -67 becomes "-67 dbm". The texts are written through _lblrownombre and
 * _lblrowrssi, which must refer to the labels of the row just loaded for each row to get its own
 * values.
 */
public PanelWrapper  _createrowpanel(String _nombredispositivo,String _rssi,int _width,int _height) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),_width,_height);
_p.LoadLayout("frmrowitem",ba);
_lblrownombre.setText(BA.ObjectToCharSequence(_nombredispositivo));
_lblrowrssi.setText(BA.ObjectToCharSequence(_rssi+" dbm"));
return _p;
}
public _nameandmac  _createnameandmac(String _n,String _mac) throws Exception{
_nameandmac _res = null;
_res = new _nameandmac();
_res.Initialize();
// An empty MAC is replaced by a placeholder address and an empty name by NONAME, so callers never
// get empty fields.
if (_mac.length()==0) { 
_mac = "00:00:00:00:00:00";};
if (_n.length()==0) { 
_n = "NONAME";};
_res.Name = _n;
_res.Mac = _mac;
return _res;
}
public String  _enviarpin_conectar() throws Exception{
// The progress dialog is cancelable and stays up until a PIN reply hides it.
try { __c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Autentificando"),__c.True);
// Frame is "PIN:" + PIN + CRLF; PIN 123 gives "PIN:123\n", 8 bytes.
_ble_escrituraparametros(("PIN:"+_txtbtpin.getText()+__c.CRLF).getBytes("UTF8"));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("417301518",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Walks the characteristic map in order and returns the value of the first key that contains the
 * given id as a substring. It returns null when nothing matches, or when a value reached before
 * the match is not a byte array and the cast throws.
 */
public byte[]  _extraerdatosdecaracteristica_bytes(Map _charac,String _caracteristica) throws Exception{
int _iserv = 0;
byte[] _recvdata = null;
String _keyname = "";
try { _iserv = (int) (0);
_recvdata = new byte[(int) (0)];
;
_keyname = "";
{
final int step5 = 1;
final int limit5 = (int) (_charac.getSize()-1);
_iserv = (int) (0) ;
for (;_iserv <= limit5 ;_iserv = _iserv + step5 ) {
_keyname = BA.ObjectToString(_charac.GetKeyAt(_iserv));
_recvdata = (byte[])(_charac.GetValueAt(_iserv));
if (_keyname.indexOf(_caracteristica)>=0) { 
if (true) return _recvdata;};
 }
};
if (true) return (byte[])(__c.Null);
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("416842771",BA.ObjectToString(__c.LastException(ba)),0);
 };
return (byte[])(__c.Null);
}
/**
 * Same search as the byte version, but the match is decoded as UTF-8; it returns an empty string
 * when nothing matches or on error.
 */
public String  _extraerdatosdecaracteristica_str(Map _charac,String _caracteristica) throws Exception{
int _iserv = 0;
byte[] _recvdata = null;
String _keyname = "";
try { _iserv = (int) (0);
_recvdata = new byte[(int) (0)];
;
_keyname = "";
{
final int step5 = 1;
final int limit5 = (int) (_charac.getSize()-1);
_iserv = (int) (0) ;
for (;_iserv <= limit5 ;_iserv = _iserv + step5 ) {
_keyname = BA.ObjectToString(_charac.GetKeyAt(_iserv));
_recvdata = (byte[])(_charac.GetValueAt(_iserv));
if (_keyname.indexOf(_caracteristica)>=0) { 
if (true) return __c.BytesToString(_recvdata,(int) (0),_recvdata.length,"UTF8");};
 }
};
if (true) return "";
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("416777235",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _hideprogressbar() throws Exception{
// Only hides the bar; its progress value keeps counting up across scans, because nothing here
// resets it.
_anotherprogressbar1._setvisible(__c.False);
return "";
}
/**
 * Must be called before use. It sets up the context and globals, registers the manager under the
 * BLE event prefix that the _ble_* handlers answer to, and initializes both lists.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
bleManager.Initialize(ba,"BLE");
_ble_founddevices.Initialize();
receivedBytes.Initialize();
return this;
}
public String  _logcharacteristicproperties(String _characteristic,int _properties) throws Exception{
Map _propertiesmap = null;
int _i = 0;
int _key = 0;
String _propertyname = "";
// Maps each property bit to its name and logs every name whose bit is set; properties 10 (8+2)
// logs Read and Write, and 0 logs nothing.
_propertiesmap = __c.createMap(new Object[] {(Object)(1),(Object)("Broadcast"),(Object)(2),(Object)("Read"),(Object)(4),(Object)("WriteWithoutResponse"),(Object)(8),(Object)("Write"),(Object)(16),(Object)("Notify")});
{
final int limit3 = _propertiesmap.Keys().getSize();
_i = (int) (0) ;
for (;_i < limit3 ;_i++ ) {
_key = (int) (BA.ObjectToNumber(_propertiesmap.Keys().Get(_i)));
if (__c.Bit.And(_properties,_key)!=0) { 
_propertyname = BA.ObjectToString(_propertiesmap.Get((Object)(_key)));
__c.LogImpl("416908292",_propertyname,__c.Colors.White);
 };
 }
};
return "";
}
public int  _tounsignedbyte(byte _b) throws Exception{
// Masking with 0xff keeps the low 8 bits: -1 gives 255, and 127 stays 127.
return __c.Bit.And(_b,(int) (0xff));
}
public int  _incrementprogress() throws Exception{
// Raises the bar by one and shows it, returning the new value; _startscan calls it once per scan.
_anotherprogressbar1._setprogress((int) (_anotherprogressbar1._getprogress()+1));
_anotherprogressbar1._setvisible(__c.True);
return _anotherprogressbar1._getprogress();
}
/**
 * Refuses to scan unless Bluetooth is powered on. Otherwise it drops any current connection and
 * scans only for devices advertising mainModule._serv_hmsoft, with duplicates allowed so that
 * _ble_devicefound keeps receiving fresh RSSI values.
 */
public String  _startscan() throws Exception{
List _services = null;
try { if (bleManager.getState()!=BleManager2.STATE_POWERED_ON) { 
__c.LogImpl("415925251","BT Not powered on.",0);
__c.MsgboxAsync(BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("El bluetooth se encuentra desconectado")),BA.ObjectToCharSequence(starterModule._localizatorhelper._localize("Atención")),ba);
 }else {
if (_ble_conectado) { 
bleManager.Disconnect();};
_services = new List();
_services.Initialize();
_services.Add((Object)(mainModule._serv_hmsoft));
_incrementprogress();
bleManager.Scan2(_services,__c.True);
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("415925269",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound and is left
// to the runtime.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
