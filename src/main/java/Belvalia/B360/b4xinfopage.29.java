package Belvalia.B360;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// Part of the b4xinfopage class: the reset and auto-positioning procedures that send remote
// commands to the beacon over Bluetooth and update the dialogs and fields that report the result.
// Members used here and declared elsewhere in the class:
//   public String _cerrar_enlace_bt() throws Exception
//   public void _enviar_telemando(byte command, boolean flag, byte[] payload) throws Exception
//   public Common.ResumableSubWrapper _enviartrama_esperarrespuesta(byte[] frame) throws Exception
//   public String setControlsEnabled(boolean enabled) throws Exception
//   public boolean _procesar_trama_respuesta(List responses) throws Exception
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper.XUI xui = null;
public b4xconexionbtpage conexionBtPage = null;
public boolean autoPositionApplied = false;
public int selectedIndex = 0;
public b4xdialog alertDialog = null;
public B4XViewWrapper _mskgpslatteoricagrados = null;
public B4XViewWrapper _mskgpslatteoricaminutos = null;
public B4XViewWrapper _mskgpslonteoricagrados = null;
public B4XViewWrapper _mskgpslonteoricaminutos = null;
public main mainModule = null;
public modlecturaparametros modLecturaParametros = null;
public starter starterModule = null;

// Reads the configuration, asks for confirmation (twice when the beacon is in auto-position mode),
// then sends the reset remote command and closes the Bluetooth link.
public static class ResumableSub_INICIAR_PROCESO_RESET extends BA.ResumableSub {
public ResumableSub_INICIAR_PROCESO_RESET(Belvalia.B360.b4xinfopage parent) {
this.parent = parent;
}
Belvalia.B360.b4xinfopage parent;
byte[] _tramaout = null;
boolean _resprocesado = false;
Common.ResumableSubWrapper _rs = null;
boolean _res = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // This runs as a state machine. Each pass runs the case for `state`. A WaitFor followed by
    // return suspends the sub, and resume re-enters at the state set just before the return, with
    // the awaited value in result[0].
    while (true) {
try {

        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
_tramaout = parent.modLecturaParametros._montartrama_solicitudgeneral(ba,parent.mainModule._comando_lectura,parent.mainModule._subcomando_lectura_configuracion,(int) (0xa0),(int) (10));
_resprocesado = parent.__c.False;
// This is set to -1 before the request, so a 1 left from an earlier run cannot lead this run into
// the auto-position confirmation.
parent.selectedIndex = (int) (-1);
_rs = new Common.ResumableSubWrapper();
_rs = parent._enviartrama_esperarrespuesta(_tramaout);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 28;
return;
case 28:
this.state = 4;
_res = (Boolean) result[0];
if (true) break;

case 4:
// A failed exchange or an unprocessed response skips the mode check but still reaches the reset
// confirmation at state 19.
this.state = 19;
if (_res==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
 if (true) break;

case 7:
this.state = 18;
if (_resprocesado==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 17;
if (parent.selectedIndex==1) { 
this.state = 12;
}if (true) break;

case 12:
// The beacon is in auto-position mode: ask before going on
this.state = 13;
parent.alertDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = parent.mainModule._color_azul;
parent.__c.WaitFor("complete", ba, this, parent.alertDialog._show(parent.starterModule.localizatorHelper.localize("La baliza está en modo AUTO POSICIÓN. ¿Desea realizar la operación?"),"Yes","No",""));
this.state = 29;
return;
case 29:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 16;
if (_result==parent.xui.DialogResponse_Negative) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Answering No ends the sub here, with no reset confirmation and nothing sent.
if (true) return;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
// Yes is the positive button and No the negative one. Any other outcome, such as cancelling, sends
// nothing.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.localize("Realizar un reset implica la pérdida de conexión ¿Desea realizar la operación?")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.localizeTitle("Confirmar")),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 30;
return;
case 30:
this.state = 20;
_result = (Integer) result[0];
if (true) break;

case 20:
this.state = 23;
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The command is sent before the link is closed, and these two calls must stay in this order.
parent._enviar_telemando(parent.mainModule._subcomando_telemando_reset,parent.__c.False,(byte[])(parent.__c.Null));
parent._cerrar_enlace_bt();
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent.__c.LogImpl("48585253",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
catch (Exception e0) {

// With catchState 0 the exception goes to the caller. Otherwise it is stored for LastException and
// the loop continues at the catch state, which logs it and ends the sub.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
            }
        }
    }
}

// Reads the configuration and, unless the beacon is already in auto-position mode, sends the
// auto-position remote command; the controls are disabled while it runs.
public static class ResumableSub_INICIAR_PROCESO_AUTOPOSICION extends BA.ResumableSub {
public ResumableSub_INICIAR_PROCESO_AUTOPOSICION(Belvalia.B360.b4xinfopage parent) {
this.parent = parent;
}
Belvalia.B360.b4xinfopage parent;
byte[] _tramaout = null;
boolean _resprocesado = false;
Common.ResumableSubWrapper _rs = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
this.state = 27;
this.catchState = 26;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 26;
// Controls stay disabled until one of three exits re-enables them: the already-in-mode return,
// state 24, or the catch at state 26. Any new exit path must re-enable them too.
parent.setControlsEnabled(parent.__c.False);
_tramaout = parent.modLecturaParametros._montartrama_solicitudgeneral(ba,parent.mainModule._comando_lectura,parent.mainModule._subcomando_lectura_configuracion,(int) (0xa0),(int) (10));
_resprocesado = parent.__c.False;
parent.selectedIndex = (int) (-1);
// These fields are cleared before the request, so the check at state 20 only sees a latitude
// written after this point.
parent._mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(""));
parent._mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(""));
parent._mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(""));
parent._mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(""));
_rs = new Common.ResumableSubWrapper();
_rs = parent._enviartrama_esperarrespuesta(_tramaout);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 28;
return;
case 28:
this.state = 4;
_res = (Boolean) result[0];
if (true) break;

case 4:
// As in the reset flow, a failed read or an unprocessed response still continues to state 15, so
// the command can be sent without the mode check.
this.state = 15;
if (_res==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
 if (true) break;

case 7:
this.state = 14;
if (_resprocesado==parent.__c.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
if (parent.selectedIndex==1) { 
this.state = 12;
}if (true) break;

case 12:
// Already in auto-position mode: report it and end here
this.state = 13;
parent.alertDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = parent.xui.Color_ARGB((int) (255),(int) (255),(int) (127),(int) (39));
// This dialog is not awaited: the sub returns at once without waiting for OK.
parent.alertDialog._show(parent.starterModule.localizatorHelper.localize("La baliza ya está en modo AUTO POSICIÓN."),"OK","","");
// With this flag set, the next run sends no command and only looks for a new position.
parent.autoPositionApplied = parent.__c.True;
parent.setControlsEnabled(parent.__c.True);
 if (true) return;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 24;
if (parent.autoPositionApplied==parent.__c.False) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 24;
parent._enviar_telemando(parent.mainModule._subcomando_telemando_auto_posicion,parent.__c.False,(byte[])(parent.__c.Null));
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 23;
// A non-empty latitude-degrees field clears the flag, so the following run sends the command
// again. An empty field leaves the flag set and shows nothing.
if ((parent._mskgpslatteoricagrados.getText()).equals("") == false) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.autoPositionApplied = parent.__c.False;
parent.alertDialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = parent.xui.Color_ARGB((int) (255),(int) (19),(int) (202),(int) (51));
parent.alertDialog._show(parent.starterModule.localizatorHelper.localize("La baliza ya tiene nueva posición."),"OK","","");
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 27;
parent.setControlsEnabled(parent.__c.True);
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
// Controls are re-enabled here as well, because the exception may have been raised after they were
// disabled.
parent.setControlsEnabled(parent.__c.True);
parent.__c.LogImpl("48519741",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 27:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
catch (Exception e0) {

if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
            }
        }
    }
}
}
