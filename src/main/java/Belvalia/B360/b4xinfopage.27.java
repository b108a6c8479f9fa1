package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public b4xconexionbtpage conexionBtPage = null;
    public B4XViewWrapper _txtmainmodofotocelula = null;
    public B4XViewWrapper _txtmaingpsactivo = null;
    public B4XViewWrapper _txtmainbluetoothactivado = null;
    public B4XViewWrapper _txtmainvbat = null;
    public B4XViewWrapper _txtmaindivergencia = null;
    public B4XViewWrapper _txtmainpaneles = null;
    public B4XViewWrapper _txtmaincolor = null;
    public B4XViewWrapper _lblemergencia = null;
    public B4XViewWrapper _txtmainirdaactivado = null;
    public B4XViewWrapper _txtmaincargasolar = null;
    public B4XViewWrapper _pnlwaiting = null;
    public B4XViewWrapper _lblwaitingtexto = null;
    public boolean _configloaded = false;
    public main mainModule = null;
    public modlecturaparametros modLecturaParametros = null;
    public starter starterModule = null;

	public static class ResumableSub_LEER_ESTADO extends BA.ResumableSub {
		public ResumableSub_LEER_ESTADO(Belvalia.B360.b4xinfopage parent) {
			this.parent = parent;
		}
		Belvalia.B360.b4xinfopage parent;
		int limit21;
		int step21;
		Common.ResumableSubWrapper _rs = null;
		List _tramastx = null;
		byte _errorat = (byte)0;
		boolean _resprocesado = false;
		int _i = 0;
		boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
this.state = 1;
continue;

			case 1:
this.state = 23;
// Any exception from here on jumps to state 22, which re-enables the controls, hides the waiting
// panel and logs it.
this.catchState = 22;
this.state = 3;
continue;

			case 3:
this.state = 4;
this.catchState = 22;
_rs = new Common.ResumableSubWrapper();
_tramastx = new List();
_tramastx.Initialize();
// Fields are cleared first so a failed or partial read never leaves values from an earlier read on
// screen.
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
// Controls stay disabled while frames are in flight; each exit path below re-enables them.
parent.setControlsEnabled(parent.__c.False);
parent._pnlwaiting.setVisible(parent.__c.True);
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Iniciando comunicaciones.")));
_tramastx = parent.modLecturaParametros._montargrupotramas_lecturadispositivo(ba,parent.mainModule._subcomando_lectura_estado_extras);
//-1 means no frame failed
_errorat = (byte)(-1);
_resprocesado = parent.__c.True;
continue;

case 4:
//for
this.state = 17;
step21 = 1;
// With an empty frame list the limit is -1, so the loop never runs and the read is reported as
// successful.
limit21 = (int) (_tramastx.getSize()-1);
_i = (int) (0) ;
this.state = 24;
continue;

case 24:
this.state = 17;
if ((step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21)) this.state = 6;
continue;

case 25:
this.state = 24;
_i = ((int)(_i + 0 + step21)) ;
continue;

case 6:
this.state = 7;
_rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
// Suspends here; the sub resumes in state 26 with the send result in result[0].
Common.WaitFor("complete", ba, this, _rs);
this.state = 26;
return;

case 26:
this.state = 7;
_res = (Boolean) result[0];
// Progress counts from 1, so after frame index 0 of 3 it shows 1/3.
parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Procesando trama")+" "+BA.NumberToString((_i+1))+"/"+BA.NumberToString(_tramastx.getSize())));
continue;

case 7:
//if
this.state = 16;
if (_res) { 
this.state = 9;
}else {
this.state = 15;
}
continue;

case 9:
this.state = 10;
// The reply is read from the connection page's received buffer once the send has completed.
_resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
continue;

case 10:
//if
this.state = 13;
if (!_resprocesado) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
// Keeps the index of the frame whose reply could not be processed; the error message shows it.
_errorat = (byte) (_i);
//leave the loop
this.state = 17;
continue;

case 13:
this.state = 16;
continue;

case 15:
this.state = 16;
_errorat = (byte) (_i);
//leave the loop
this.state = 17;
continue;

case 16:
this.state = 25;
continue;

case 17:
this.state = 20;
if (_errorat>=0) { 
this.state = 19;
}
continue;

case 19:
this.state = 20;
// This path returns without setting _configloaded, so a partial read never counts as loaded.
Common.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Se ha producido un error de lectura")+" ("+BA.NumberToString(_errorat)+").\n"+parent.starterModule.localizatorHelper.translate("Información incompleta")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Error de lectura")),ba);
parent._pnlwaiting.setVisible(parent.__c.False);
parent.setControlsEnabled(parent.__c.True);
return;

case 20:
this.state = 23;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
Common.ToastMessageShow(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Lectura finalizada corr\u00e9ctamente")),parent.__c.False);
// Reached only when every frame was sent and its reply processed.
parent._configloaded = parent.__c.True;
continue;

case 22:
this.state = 23;
this.catchState = 0;
parent.setControlsEnabled(parent.__c.True);
parent._pnlwaiting.setVisible(parent.__c.False);
Common.LogImpl("48323131",BA.ObjectToString(Common.LastException(ba)),0);
continue;

case 23:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
    }
        }
      } catch (Exception e) {
        // With no active handler the exception goes to the caller; otherwise resume continues at
        // the catch state with the exception recorded.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
      }
    }
}
}

public static class ResumableSub_LEER_BALIZA extends BA.ResumableSub {
	public ResumableSub_LEER_BALIZA(Belvalia.B360.b4xinfopage parent) {
		this.parent = parent;
	}
	Belvalia.B360.b4xinfopage parent;
	int limit19;
	int limit48;
	int limit75;
	int step19;
	int step48;
	int step75;
	Common.ResumableSubWrapper _rs = null;
	List _tramastx = null;
	List _tramasaux = null;
	byte _errorat = (byte)0;
	boolean _resprocesado = false;
	int _i = 0;
	boolean _res = false;
	int _result = 0;
}
}
