package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Info page that reads the device configuration, optional telecontrol peripheral data and custom
 * rhythms through the Bluetooth connection page.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public b4xconexionbtpage conexionBtPage = null;
	public boolean autoReadPending = false;
	public b4xcombobox _cmbcompuertotelemando = null;
	public B4XViewWrapper _lblmnumantenimiento360 = null;
	public B4XViewWrapper _pnlwaiting = null;
	public B4XViewWrapper _lblwaitingtexto = null;
	public boolean configLoaded = false;
	public byte currentPage = 0;
	public byte _page_info = 0;
	public main mainModule = null;
	public modprincipal modPrincipal = null;
	public modlecturaparametros modLecturaParametros = null;
	public starter starterModule = null;

	/**
	 * Resumable reading sequence. Its three phases each send a frame group one frame at a time and
	 * stop at the first frame that fails.
	 */
	public static class ResumableSub_LEER_BALIZA extends BA.ResumableSub {

		Belvalia.B360.b4xinfopage parent;
		int limit19;
		int limit48;
		int limit75;
		int step19;
		int step48;
		int step75;
		anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
		anywheresoftware.b4a.objects.collections.List _tramastx = null;
		anywheresoftware.b4a.objects.collections.List _tramasaux = null;
		byte _errorat = (byte)0;
		boolean _resprocesado = false;
		int _i = 0;
		boolean _res = false;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks. Returning with a state set suspends the sub
        // until WaitFor resumes it.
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
this.state = 74;
// Any exception thrown in the states below jumps to state 73. That handler restores the UI and
// logs, and leaves configLoaded false.
this.catchState = 73;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 73;
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_tramastx = new anywheresoftware.b4a.objects.collections.List();
_tramasaux = new anywheresoftware.b4a.objects.collections.List();
_tramastx.Initialize();
parent.currentPage = parent._page_info;
parent._cambiar_pagina_actual(parent.currentPage);
parent._inicializar_controles();
parent._restaurar_color_controles();
// The read counters are zeroed before the first frame is sent.
parent.mainModule._readcounter = 0;
parent.mainModule._readsubcounter = 0;
// The controls stay disabled and the waiting panel stays visible until an exit path undoes both.
// The three read-error returns, the success path and the catch handler all do this.
parent.setControlsEnabled(parent.__c.False);
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Iniciando comunicaciones.")));
parent.mainModule._inforeadcompleted = parent.__c.False;
_tramastx = parent.modLecturaParametros._montargrupotramas_lecturadispositivo(ba,parent.mainModule._subcomando_lectura_configuracion);
// -1 means no frame has failed; each phase checks for a value of 0 or more and then reports that
// frame's index.
_errorat = (byte)(-1);
// The message suffix depends on this flag. It stays true when a frame gets no response, which
// gives "!". It becomes false when a response fails processing, which gives ".".
_resprocesado = parent.__c.True;
if (true) break;

case 4:
//for
this.state = 17;
step19 = 1;
// The limit is size-1, so an empty frame list skips the loop and goes straight to the error check
// with no error.
limit19 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;

case 6:
this.state = 7;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Suspends until the send completes. The sub then resumes at state 77, which reads the boolean
// outcome from result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 77;
return;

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
_resprocesado = parent.__c.True;
_resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
if (true) break;

case 10:
//if
this.state = 13;
if (parent.__c.Not(_resprocesado)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// A processing failure records the frame index and leaves the loop immediately, so later frames
// are not sent.
_errorat = (byte) _i;
// leave the loop
this.state = 17;
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
_errorat = (byte) _i;
// leave the loop
this.state = 17;
if (true) break;

case 16:
this.state = 76;
if (true) break;

case 17:
//if
this.state = 20;
if (_errorat>=0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// The suffix is "." when processing failed and "!" when the send or wait failed, because in that
// case _resprocesado keeps its earlier true value.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")"+BA.ObjectToString(parent.modPrincipal._iif(ba,_resprocesado==parent.__c.False,".","!"))+parent.__c.CRLF+parent.starterModule._translator.translate("Informaci\u00f3n incompleta")),BA.ObjectToCharSequence(parent.starterModule._translator.translate("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the reading ends here
return;

case 20:
this.state = 21;
parent._actualizar_informacion_equipamiento();
if (true) break;

case 21:
//if
this.state = 46;
// Peripheral frames are read only when the telecontrol combo selects AIS or Iridium. Otherwise
// this phase is skipped.
if (parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent.modLecturaParametros._cte_telemando_ais || parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent.modLecturaParametros._cte_telemando_iridium) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 29;
if (parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent.modLecturaParametros._cte_telemando_ais) { 
this.state = 26;
}else if(parent._cmbcompuertotelemando._cmbbox.getSelectedIndex()==parent.modLecturaParametros._cte_telemando_iridium) { 
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_tramastx = parent.modLecturaParametros._montargrupotramas_lecturadispositivo_periferico(ba,parent.modLecturaParametros._cte_telemando_ais,(int) (-1));
if (true) break;

case 28:
this.state = 29;
_tramastx = parent.modLecturaParametros._montargrupotramas_lecturadispositivo_periferico(ba,parent.modLecturaParametros._cte_telemando_iridium,(int) (-1));
if (true) break;

case 29:
//for
this.state = 42;
step48 = 1;
limit48 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 31:
this.state = 32;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 80;
return;

case 32:
//if
this.state = 41;
if (_res) { 
this.state = 34;
}else {
this.state = 40;
}if (true) break;

case 34:
this.state = 35;
_resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
if (true) break;

case 35:
//if
this.state = 38;
if (parent.__c.Not(_resprocesado)) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_errorat = (byte) _i;
// leave the loop
this.state = 42;
if (true) break;

case 38:
this.state = 41;
if (true) break;

case 40:
this.state = 41;
_errorat = (byte) _i;
// leave the loop
this.state = 42;
if (true) break;

case 41:
this.state = 79;
if (true) break;

case 42:
//if
this.state = 45;
if (_errorat>=0) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")."+parent.__c.CRLF+parent.starterModule._translator.translate("Informaci\u00f3n incompleta")),BA.ObjectToCharSequence(parent.starterModule._translator.translate("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the reading ends here
return;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 47;
// The rhythm table is cleared before the custom rhythms are read, so a failed read leaves it
// empty.
parent.initRitmosTable("");
// Set to POSITIVE unconditionally, so the rhythm read below always runs.
_result = DialogResponse.POSITIVE;
if (true) break;

case 47:
//if
this.state = 67;
if (_result==DialogResponse.POSITIVE) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
// Header row: a leading "0", tab-separated column titles for 12 flash/eclipse pairs, and a
// trailing CRLF.
parent.modLecturaParametros._ritmostable = "0"+parent.__c.TAB+"Ritmo"+parent.__c.TAB+"T"+parent.__c.TAB+"DUTY%"+parent.__c.TAB+"Tdest"+parent.__c.TAB+"1FL"+parent.__c.TAB+"1FO"+parent.__c.TAB+"2FL"+parent.__c.TAB+"2FO"+parent.__c.TAB+"3FL"+parent.__c.TAB+"3FO"+parent.__c.TAB+"4FL"+parent.__c.TAB+"4FO"+parent.__c.TAB+"5FL"+parent.__c.TAB+"5FO"+parent.__c.TAB+"6FL"+parent.__c.TAB+"6FO"+parent.__c.TAB+"7FL"+parent.__c.TAB+"7FO"+parent.__c.TAB+"8FL"+parent.__c.TAB+"8FO"+parent.__c.TAB+"9FL"+parent.__c.TAB+"9FO"+parent.__c.TAB+"10FL"+parent.__c.TAB+"10FO"+parent.__c.TAB+"11FL"+parent.__c.TAB+"11FO"+parent.__c.TAB+"12FL"+parent.__c.TAB+"12FO"+parent.__c.CRLF;
_tramastx = parent.modLecturaParametros._montargrupotramas_lecturadispositivo(ba,parent.mainModule._subcomando_lectura_ritmos_personales);
if (true) break;

case 50:
//for
this.state = 63;
step75 = 1;
limit75 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 81;
if (true) break;

case 52:
this.state = 53;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 83;
return;

case 53:
//if
this.state = 62;
if (_res) { 
this.state = 55;
}else {
this.state = 61;
}if (true) break;

case 55:
this.state = 56;
// This must be set before processing the response. It is 1-based, so frame index 0 is stored as
// rhythm 1.
parent.modLecturaParametros._currentritmo = _i+1;
_resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
if (true) break;

case 56:
//if
this.state = 59;
if (parent.__c.Not(_resprocesado)) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_errorat = (byte) _i;
// leave the loop
this.state = 63;
if (true) break;

case 59:
this.state = 62;
if (true) break;

case 61:
this.state = 62;
_errorat = (byte) _i;
// leave the loop
this.state = 63;
if (true) break;

case 62:
this.state = 82;
if (true) break;

case 63:
//if
this.state = 66;
if (_errorat>=0) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+")."+parent.__c.CRLF+parent.starterModule._translator.translate("Informaci\u00f3n incompleta")),BA.ObjectToCharSequence(parent.starterModule._translator.translate("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
// the reading ends here
return;

case 66:
this.state = 67;
// The table is filled only after every rhythm frame has been processed without error.
parent.initRitmosTable(parent.modLecturaParametros._ritmostable);
if (true) break;

case 67:
this.state = 68;
parent._actualizar_imagendestellador();
parent.autoReadPending = parent.__c.False;
parent._restaurar_color_controles();
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Lectura finalizada corr\u00e9ctamente")),parent.__c.True);
if (true) break;

case 68:
//if
this.state = 71;
if (parent.mainModule._maintenancemode) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
parent._lblmnumantenimiento360.setVisible(parent.__c.True);
if (true) break;

case 71:
this.state = 74;
// These flags become true only when all three phases succeed.
parent.configLoaded = parent.__c.True;
parent.mainModule._inforeadcompleted = parent.__c.True;
if (true) break;

case 73:
//catch
this.state = 74;
this.catchState = 0;
parent.autoReadPending = parent.__c.False;
parent._restaurar_color_controles();
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.__c.LogImpl("48257806",BA.ObjectToString(parent.__c.LastException(ba)),0);
if (true) break;

case 74:
this.state = -1;
this.catchState = 0;
if (true) break;

case 75:
this.state = 17;
// The step is always 1, so only the ascending test applies. With i=0 and limit=2, the body runs
// for i=0,1,2 and then exits to state 17.
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 6;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step19)) ;
if (true) break;

case 77:
this.state = 7;
_res = (Boolean) result[0];
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Procesando trama")+" "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;

case 78:
this.state = 42;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 31;
if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step48)) ;
if (true) break;

case 80:
this.state = 32;
_res = (Boolean) result[0];
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Procesando trama")+" ["+BA.NumberToString(parent.modLecturaParametros._cte_telemando_ais)+"] "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;

case 81:
this.state = 63;
if ((step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75)) this.state = 52;
if (true) break;

case 82:
this.state = 81;
_i = ((int)(0 + _i + step75)) ;
if (true) break;

case 83:
this.state = 53;
_res = (Boolean) result[0];
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule._translator.translate("Procesando ritmo")+" "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
if (true) break;
            }
		} catch (Exception e0) {
			// Once catchState is back to 0 (set in the handler itself), a further exception
			// propagates instead of looping back into the handler.
			if (this.catchState == 0) throw e0;
			this.state = this.catchState;
			ba.setLastException(e0);
		}
        }
    }
}
}
