package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public b4xconexionbtpage conexionBtPage = null;
	public double energiaGenerada = 0;
	public double energiaConsumida = 0;
	public double altitudeM = 0;
	public double averageValue = 0;
	public b4xcombobox _cmbfotomodofuncionamiento = null;
	public b4xcombobox _cmbcompuertotelemando = null;
	public b4xcombobox _cmbcompuertotelemandosmartbank = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _txtpowerpwm = null;
	public b4xcombobox _cmbpowertipopowerbank = null;
	public b4xcombobox _cmbconfpropanelessolares = null;
	public main _main = null;
	public modprincipal _modprincipal = null;
	public starter _starter = null;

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
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Tipo power bank")+": \n"+starter._localizatorhelper.Translate("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper.Translate("Se sustituirá por")+": "+_cmbpowertipopowerbank._cmbbox.GetItem((int) (_cmbpowertipopowerbank._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Atención")),ba);
_valor_digitado = (byte) (_cmbpowertipopowerbank._getsize()-1);
 };
 }else if ((_cual_combo).equals("cmbComPuertoTelemando")) { 
if (_valor_digitado>_cmbcompuertotelemando._getsize()-1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Módulos telemando")+": \n"+starter._localizatorhelper.Translate("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper.Translate("Se sustituirá por")+": "+_cmbcompuertotelemando._cmbbox.GetItem((int) (_cmbcompuertotelemando._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Atención")),ba);
_valor_digitado = (byte) (_cmbcompuertotelemando._getsize()-1);
 };
 }else if ((_cual_combo).equals("cmbComPuertoTelemandoSmartbank")) { 
if (_valor_digitado>_cmbcompuertotelemandosmartbank._getsize()-1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence((starter._localizatorhelper.Translate("Módulos telemando")+" Smartbank")+": \n"+starter._localizatorhelper.Translate("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper.Translate("Se sustituirá por")+": "+_cmbcompuertotelemandosmartbank._cmbbox.GetItem((int) (_cmbcompuertotelemandosmartbank._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Atención")),ba);
_valor_digitado = (byte) (_cmbcompuertotelemando._getsize()-1);
 };
 }else if ((_cual_combo).equals("cmbFotoModoFuncionamiento") && _valor_digitado>_cmbfotomodofuncionamiento._getsize()-1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Modo")+": \n"+starter._localizatorhelper.Translate("Valor fuera de rango")+" index: "+BA.NumberToString(_valor_digitado)+". \n"+starter._localizatorhelper.Translate("Se sustituirá por")+": "+_cmbfotomodofuncionamiento._cmbbox.GetItem((int) (_cmbfotomodofuncionamiento._getsize()-1))),BA.ObjectToCharSequence(starter._localizatorhelper.Translate("Atención")),ba);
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
public int  _verificar_ritmo(int _voltaje_v1,int _voltaje_v2,boolean _altitud_on) throws Exception{
int _ritmo = (int) (1);
try {
// Cleared before phase 1 so this call starts from zero rather than the previous call's results.
averageValue = 0;
altitudeM = 0;
if (_calculos_fase_1(_voltaje_v1,_voltaje_v2,_altitud_on)) { 
// Shown as a whole number with no grouping, so 1234.0 appears as "1234".
_txtpowerpwm.setText(BA.ObjectToCharSequence(Common.NumberFormat2(altitudeM,(int) (1),(int) (0),(int) (0),Common.False)));
 // no solar panel selected
if (_cmbconfpropanelessolares._cmbbox.getSelectedIndex()==main._tam_panel_sin_panel) { 
_ritmo = (int) (0);
 }else {
// Cleared so the comparison below uses only this call's totals.
energiaGenerada = 0;
energiaConsumida = 0;
boolean _v_parcial = _calculos_fase_2();
// Phase 3 runs even when phase 2 failed, but the phase 2 result (102) takes precedence.
boolean _v_warning = _calculos_fase_3(averageValue,altitudeM);
if (Common.Not(_v_parcial)) { 
_ritmo = (int) (102);
 }else if(Common.Not(_v_warning)) { 
_ritmo = (int) (103);
 }else if(energiaGenerada>energiaConsumida) { 
_ritmo = (int) (0);
 }else {
_ritmo = (int) (2);
 };
 };
 };
return _ritmo;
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
 // frame header "#WHO" or "#WH8"
if ((Common.Asc(BA.ObjectToChar("#"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (0))))) && (Common.Asc(BA.ObjectToChar("W"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (1))))) && (Common.Asc(BA.ObjectToChar("H"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (2))))) && ((Common.Asc(BA.ObjectToChar("O"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (3))))) || (Common.Asc(BA.ObjectToChar("8"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (3))))))) { 
// Byte 4 is compared with the received count minus one, so a 20-byte frame needs byte 4 to be 19
// or more.
if ((BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (4)))>=conexionBtPage.receivedBytes.getSize()-1) && (modprincipal._verifycrc(ba,_crc))) { 
return Common.True;
 };
 };
 // frame header "#360", bytes 5 to 9 must match the given buffer
if ((Common.Asc(BA.ObjectToChar("#"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (0))))) && (Common.Asc(BA.ObjectToChar("3"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (1))))) && (Common.Asc(BA.ObjectToChar("6"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (2))))) && (Common.Asc(BA.ObjectToChar("0"))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (3)))))) { 
if (BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (4)))>=conexionBtPage.receivedBytes.getSize()-1) { 
// Masking with 0xff reads each signed Java byte as 0 to 255, so a byte of -1 compares as 255.
if (Common.Bit.And(_crc[(int) (5)],(int) (0xff))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (5)))) && Common.Bit.And(_crc[(int) (6)],(int) (0xff))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (6)))) && Common.Bit.And(_crc[(int) (7)],(int) (0xff))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (7)))) && Common.Bit.And(_crc[(int) (8)],(int) (0xff))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (8)))) && Common.Bit.And(_crc[(int) (9)],(int) (0xff))==(double)(BA.ObjectToNumber(conexionBtPage.receivedBytes.Get((int) (9)))) && (modprincipal._verifycrc(ba,_crc))) { 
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
}
