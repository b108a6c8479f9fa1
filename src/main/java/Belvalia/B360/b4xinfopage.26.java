package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public Belvalia.B360.b4xconexionbtpage _conexionbtpage = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtgpsinfopos = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttelemandoalarmas = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttestcorrienteacumuladaah = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttestcorrientepanelsolar = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttesttemperatura = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttesttensionbateria = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttestcorrienteleds = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttestminutoshibernacion = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtpwmaplicadoleds = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txttestmodofotocelula = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmainmodofotocelula = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmaingpsactivo = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmainbluetoothactivado = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmainvbat = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmaindivergencia = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmainpaneles = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmaincolor = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _lblemergencia = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmainirdaactivado = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _txtmaincargasolar = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _pnlwaiting = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _lblwaitingtexto = null;
    public boolean _configloaded = false;
    public int _leer_test_smartbank = 0;
    public Belvalia.B360.main _main = null;
    public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
    public Belvalia.B360.starter _starter = null;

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
parent._setcontrolsenabled(parent.__c.False);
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
// Only the first frame of the smartbank group is sent.
_tramastx2 = parent._modlecturaparametros._montargrupotramas_lecturadispositivo(ba,parent._main._subcomando_lectura_test_smartbank);
_tramastx.Add(_tramastx2.Get((int) (0)));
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
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage._receivedbytes /*anywheresoftware.b4a.objects.collections.List*/ );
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
parent._setcontrolsenabled(parent.__c.True);
// the read failed: stop here
return;

case 26:
this.state = 29;
parent._setcontrolsenabled(parent.__c.True);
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
parent._setcontrolsenabled(parent.__c.True);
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
parent._setcontrolsenabled(parent.__c.False);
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
_resprocesado = parent._procesar_trama_respuesta(parent._conexionbtpage._receivedbytes /*anywheresoftware.b4a.objects.collections.List*/ );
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
parent._setcontrolsenabled(parent.__c.True);
// the read failed: stop here
return;

case 20:
this.state = 23;
parent._setcontrolsenabled(parent.__c.True);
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
parent._setcontrolsenabled(parent.__c.True);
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
}
