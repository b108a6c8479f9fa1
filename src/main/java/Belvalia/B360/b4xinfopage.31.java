package Belvalia.B360;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public b4xconexionbtpage conexionBtPage = null;
    /**
     * ESCRIBIR_BALIZA asks about personal rhythms only while this is true. It clears it only after
     * every rhythm frame is sent and its reply processed.
     */
    public boolean dirty = false;
    /**
     * After a successful rhythm write, a non-empty value is shown to the user as a rhythm that was
     * not written to the device.
     */
    public String pendingPayload = "";
    /**
     * Any negative value skips the check against the selected index of _cmbcompuertotelemando.
     */
    public int lastPageIndex = 0;
    public b4xcombobox _cmbcompuertotelemando = null;
    public B4XViewWrapper _pnlwaiting = null;
    public B4XViewWrapper _lblwaitingtexto = null;
    /**
     * While false, ESCRIBIR_BALIZA sends nothing and only shows a notice.
     */
    public boolean configLoaded = false;
    public main mainModule = null;
    public modlecturaparametros modLecturaParametros = null;
    public starter starterModule = null;

    // Writes the basic configuration frames to the device and, when there are
    // pending changes, optionally the personal rhythms as well.
    public static class ResumableSub_ESCRIBIR_BALIZA extends BA.ResumableSub {
        int limit25;
        int limit56;
        int step25;
        int step56;
        anywheresoftware.b4a.objects.collections.List _tramastx = null;
        int _result = 0;
        byte _errorat = 0;
        Common.ResumableSubWrapper _rs = null;
        boolean _resprocesado = false;
        int _i = 0;
        boolean _res = false;
        Belvalia.B360.b4xinfopage parent;

        /**
         * Each case is one step of the resumable sub. A return right after WaitFor suspends it
         * until the awaited event calls resume again, with the event values in result, at the
         * state set just before the return. A return without WaitFor ends the sub.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            this.state = 78;
                            // From here on, any exception goes to state 77, which logs it,
                            // re-enables the controls and hides the waiting panel.
                            this.catchState = 77;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 77;
                            if (true) break;

                        case 4:
                            this.state = 7;
                            // A write needs a configuration read first. Without it the sub ends
                            // with a notice.
                            if (parent.configLoaded==parent.__c.False) { 
                                this.state = 6;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("No se puede escribir un dispositivo sin haber cargado previamente su configuración")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Atención")),ba);
                            return;

                        case 7:
                            this.state = 8;
                            _tramastx = new anywheresoftware.b4a.objects.collections.List();
                            _tramastx.Initialize();
                            if (true) break;

                        case 8:
                            this.state = 11;
                            // A validation failure ends the sub before any control is disabled, so
                            // there is nothing to restore.
                            if (parent.validateControls(parent.__c.False)==parent.__c.False) { 
                                this.state = 10;
                            }if (true) break;

                        case 10:
                            this.state = 11;
                            return;

                        case 11:
                            this.state = 18;
                            // A mismatch means the write will change the telecontrol modules value
                            // read from the device.
                            if (parent.lastPageIndex>-1 && parent.lastPageIndex!=parent._cmbcompuertotelemando.selector.getSelectedIndex()) { 
                                this.state = 13;
                            }if (true) break;

                        case 13:
                            this.state = 14;
                            _result = (int) (0);
                            // This Msgbox2 is modal and blocks here. The later prompts use
                            // Msgbox2Async with WaitFor instead.
                            _result = parent.__c.Msgbox2(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("El valor actual de 'Módulos telemando' no coincide con la lectura de la baliza. Al grabar será modificado. ¿Continuar?")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translateConfirmTitle("Confirmar")),"Yes","","No",(Bitmap)(parent.__c.Null),ba);
                            if (true) break;

                        case 14:
                            this.state = 17;
                            // Only a NEGATIVE answer cancels. Any other result continues with the
                            // write.
                            if (_result==parent.__c.DialogResponse.NEGATIVE) { 
                                this.state = 16;
                            }if (true) break;

                        case 16:
                            this.state = 17;
                            return;

                        case 17:
                            this.state = 18;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            // Controls stay disabled until state 75, state 77 or one of the error
                            // returns re-enables them.
                            parent.setControlsEnabled(parent.__c.False);
                            parent._pnlwaiting.setVisible(parent.__c.True);
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Iniciando comunicaciones.")));
                            _tramastx = parent.modLecturaParametros._montargrupotramas_escrituradispositivo(ba,parent.mainModule._subcomando_escritura_configuracion_basica);
                            // -1 means no frame failed. Any value of 0 or above is the zero-based
                            // index of the failing frame.
                            _errorat = (byte) (-1);
                            _rs = new Common.ResumableSubWrapper();
                            _resprocesado = parent.__c.True;
                            if (true) break;

                        case 19:
                            this.state = 32;
                            step25 = 1;
                            // The bound is inclusive, so indices run from 0 to size-1. An empty
                            // list runs no iteration, leaves _errorat at -1 and is treated as
                            // success.
                            limit25 = (int) (_tramastx.getSize()-1);
                            _i = (int) (0) ;
                            this.state = 79;
                            if (true) break;

                        case 21:
                            this.state = 22;
                            // The progress is one-based. For example, the third of five frames
                            // shows "3/5".
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Escribiendo")+" "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_tramastx.getSize())));
                            _rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
                            // Suspends until the send routine raises "complete". State 81 stores
                            // its Boolean result in _res.
                            parent.__c.WaitFor("complete", ba, this, _rs);
                            this.state = 81;
                            return;

                        case 22:
                            this.state = 31;
                            // The received bytes are parsed only when the send reported success.
                            // Either kind of failure records the index and leaves the loop.
                            if (_res) { 
                                this.state = 24;
                            }
                            else {
                                this.state = 30;
                            }if (true) break;

                        case 24:
                            this.state = 25;
                            // A false result from parsing conexionBtPage.receivedBytes stops the
                            // loop at this index.
                            _resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
                            if (true) break;

                        case 25:
                            this.state = 28;
                            if (_resprocesado==parent.__c.False) { 
                                this.state = 27;
                            }if (true) break;

                        case 27:
                            this.state = 28;
                            _errorat = (byte) (_i);
                            // leave the loop
                            this.state = 32;
                            if (true) break;

                        case 28:
                            this.state = 31;
                            if (true) break;

                        case 30:
                            this.state = 31;
                            _errorat = (byte) (_i);
                            this.state = 32;
                            if (true) break;

                        case 31:
                            this.state = 80;
                            if (true) break;

                        case 32:
                            this.state = 35;
                            // The reported number is zero-based, while the progress text is
                            // one-based. A failure shown while "3/5" was on screen is reported as
                            // (2).
                            if (_errorat>=0) { 
                                this.state = 34;
                            }if (true) break;

                        case 34:
                            this.state = 35;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Se ha producido un error de escritura")+" ("+BA.NumberToString(_errorat)+").\n"+parent.starterModule.localizatorHelper.translate("Información incompleta")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Error de escritura")),ba);
                            // This path returns without reaching state 75. It re-enables the
                            // controls and hides the panel itself, and _restaurar_color_controles
                            // is not called.
                            parent.setControlsEnabled(parent.__c.True);
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            return;

                        case 35:
                            this.state = 36;
                            // Controls remain disabled while the rhythm question is open.
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            if (true) break;

                        case 36:
                            this.state = 75;
                            // When nothing is pending, the basic write alone completes the job,
                            // and state 74 shows the success notice.
                            if (parent.dirty) { 
                                this.state = 38;
                            }
                            else {
                                this.state = 74;
                            }if (true) break;

                        case 38:
                            this.state = 39;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("¿Desea escribir los ritmos personales en el dispositivo?")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translateConfirmTitle("Confirmar")),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            // With no sender, this resumes on the next msgbox_result event. State
                            // 82 stores the pressed button in _result.
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 82;
                            return;

                        case 39:
                            this.state = 72;
                            // Any answer other than POSITIVE goes straight to state 75 with no
                            // further message.
                            if (_result==parent.__c.DialogResponse.POSITIVE) { 
                                this.state = 41;
                            }if (true) break;

                        case 41:
                            this.state = 42;
                            parent._pnlwaiting.setVisible(parent.__c.True);
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Iniciando comunicaciones.")));
                            _tramastx = parent.modLecturaParametros._montargrupotramas_escrituradispositivo(ba,parent.mainModule._subcomando_escritura_ritmos_personales);
                            // Reset so that a failure in the rhythm group is reported by its own
                            // index, not by one from the basic group.
                            _errorat = (byte) (-1);
                            _rs = new Common.ResumableSubWrapper();
                            if (true) break;

                        case 42:
                            this.state = 55;
                            step56 = 1;
                            // Same inclusive loop as the basic group, now over the rhythm frames.
                            limit56 = (int) (_tramastx.getSize()-1);
                            _i = (int) (0) ;
                            this.state = 83;
                            if (true) break;

                        case 44:
                            this.state = 45;
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Escribiendo")+" "+BA.NumberToString(_i+1)+"/"+BA.NumberToString(_tramastx.getSize())));
                            _rs = parent._enviartrama_esperarrespuesta((byte[])(_tramastx.Get(_i)));
                            parent.__c.WaitFor("complete", ba, this, _rs);
                            this.state = 85;
                            return;

                        case 45:
                            this.state = 54;
                            if (_res) { 
                                this.state = 47;
                            }
                            else {
                                this.state = 53;
                            }if (true) break;

                        case 47:
                            this.state = 48;
                            _resprocesado = parent._procesar_trama_respuesta(parent.conexionBtPage.receivedBytes);
                            if (true) break;

                        case 48:
                            this.state = 51;
                            if (_resprocesado==parent.__c.False) { 
                                this.state = 50;
                            }if (true) break;

                        case 50:
                            this.state = 51;
                            _errorat = (byte) (_i);
                            this.state = 55;
                            if (true) break;

                        case 51:
                            this.state = 54;
                            if (true) break;

                        case 53:
                            this.state = 54;
                            _errorat = (byte) (_i);
                            this.state = 55;
                            if (true) break;

                        case 54:
                            this.state = 84;
                            if (true) break;

                        case 55:
                            this.state = 56;
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            if (true) break;

                        case 56:
                            this.state = 67;
                            // On failure dirty stays true, so the next write asks about the
                            // rhythms again.
                            if (_errorat>=0) { 
                                this.state = 58;
                            }
                            else {
                                this.state = 60;
                            }if (true) break;

                        case 58:
                            this.state = 67;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Se ha producido un error de escritura")+" ("+BA.NumberToString(_errorat)+").\n"+parent.starterModule.localizatorHelper.translate("Información incompleta")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Error de escritura")),ba);
                            parent.setControlsEnabled(parent.__c.True);
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            return;

                        case 60:
                            this.state = 61;
                            // Cleared only here, after every rhythm frame succeeded.
                            parent.dirty = parent.__c.False;
                            if (true) break;

                        case 61:
                            this.state = 66;
                            // A non-empty pendingPayload replaces the success notice with one
                            // naming the rhythm that was not written. Both notices wait for
                            // acknowledgement before continuing.
                            if ((parent.pendingPayload).equals("") == false) { 
                                this.state = 63;
                            }
                            else {
                                this.state = 65;
                            }if (true) break;

                        case 63:
                            this.state = 66;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Ritmo incorrecto. No se grabará en la baliza.")+" ("+parent.pendingPayload+")"),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translateNoticeTitle("Error")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 86;
                            return;

                        case 65:
                            this.state = 66;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Dispositivo programado corréctamente")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translateNoticeTitle("Programación")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 87;
                            return;

                        case 66:
                            this.state = 67;
                            if (true) break;

                        case 67:
                            this.state = 68;
                            // Asked after every successful rhythm write, whichever notice was
                            // shown.
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("¿Sustituir los ritmos personales almacenados en el movil?")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translateConfirmTitle("Confirmar")),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 88;
                            return;

                        case 68:
                            this.state = 71;
                            if (_result==parent.__c.DialogResponse.POSITIVE) { 
                                this.state = 70;
                            }if (true) break;

                        case 70:
                            this.state = 71;
                            // Runs only on a POSITIVE answer.
                            parent._guardar_ritmospersonales();
                            if (true) break;

                        case 71:
                            this.state = 72;
                            if (true) break;

                        case 72:
                            this.state = 75;
                            if (true) break;

                        case 74:
                            this.state = 75;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Dispositivo programado corréctamente")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Programación")),ba);
                            if (true) break;

                        case 75:
                            this.state = 78;
                            // This is the common end of every path that neither failed nor
                            // returned early. The handler in state 77 does its own cleanup
                            // instead.
                            parent._restaurar_color_controles();
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            parent.setControlsEnabled(parent.__c.True);
                            if (true) break;

                        case 77:
                            this.state = 78;
                            // catchState is cleared first, so an exception raised while handling
                            // this one is rethrown instead of coming back here.
                            this.catchState = 0;
                            // Logs the exception stored by ba.setLastException in the catch block
                            // below.
                            parent.__c.LogImpl("49437321", BA.ObjectToString(parent.__c.LastException(ba)), 0);
                            parent.setControlsEnabled(parent.__c.True);
                            parent._pnlwaiting.setVisible(parent.__c.False);
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Se ha producido un error en la escritura de configuración")),BA.ObjectToCharSequence(parent.starterModule.localizatorHelper.translate("Error de escritura")),ba);
                            if (true) break;

                        case 78:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        case 79:
                            this.state = 32;
                            // step25 is always 1 here, so only the first condition applies.
                            if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 21;
                            if (true) break;

                        case 80:
                            this.state = 79;
                            _i = (int)(0 + _i + step25) ;
                            if (true) break;

                        case 81:
                            this.state = 22;
                            // The Boolean raised with the "complete" event decides whether the
                            // reply is parsed.
                            _res = (Boolean) result[0];
                            if (true) break;

                        case 82:
                            this.state = 39;
                            // _result is shared by the modal prompt and every async prompt, so
                            // each answer overwrites the previous one.
                            _result = (Integer) result[0];
                            if (true) break;

                        case 83:
                            this.state = 55;
                            if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) this.state = 44;
                            if (true) break;

                        case 84:
                            this.state = 83;
                            _i = (int)(0 + _i + step56) ;
                            if (true) break;

                        case 85:
                            this.state = 45;
                            _res = (Boolean) result[0];
                            if (true) break;

                        case 86:
                            this.state = 66;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 87:
                            this.state = 66;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 88:
                            this.state = 68;
                            _result = (Integer) result[0];
                            if (true) break;
                    }
                } catch (Exception e) {
                    // With no catch target, the exception propagates out of resume. Otherwise it
                    // is recorded for LastException, and execution continues at the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
