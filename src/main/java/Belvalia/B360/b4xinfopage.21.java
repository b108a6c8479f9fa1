package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public static class ResumableSub_ValidarEntradaControl_Click extends BA.ResumableSub {

        public ResumableSub_ValidarEntradaControl_Click(Belvalia.B360.b4xinfopage parent) {
            this.parent = parent;
        }

        Belvalia.B360.b4xinfopage parent;
        anywheresoftware.b4a.objects.B4XViewWrapper _auxlabel = null;
        String _resstr = "";
        int _resi = 0;
        float _resf = 0;
        int _result = 0;
        int _udi = 0;
        String _udistr = "";
        int _uni = 0;
        String _unistr = "";
    }
    public Common __c = null;
    public b4xconexionbtpage _conexion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _pnlwaiting = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _lblwaitingtexto = null;
    public Belvalia.B360.main _main = null;
    public Belvalia.B360.modprincipal _modprincipal = null;
    public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
    public Belvalia.B360.starter _starter = null;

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
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizator.localize("Iniciando comunicaciones.")));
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
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent._starter._localizator.localize("Procesando trama")+" 1/1"));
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
_fw = parent._modprincipal._bytestostring(ba,parent._conexion._connectedbytes,(int) (53),(int) (6));
_hw = parent._modprincipal._bytestostring(ba,parent._conexion._connectedbytes,(int) (59),(int) (6));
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
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._starter._localizator.localize("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")."+parent.__c.Chr((int) (10))+parent._starter._localizator.localize("Información incompleta")),BA.ObjectToCharSequence(parent._starter._localizator.localize("Error de lectura")),ba);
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
}
