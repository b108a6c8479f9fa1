package Belvalia.B360;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Page whose resumable sub checks the selected rhythm and, on overconsumption, steps the candela
 * value down until `_verificar_ritmo` accepts it. It then writes the resulting range back to the
 * text fields and info labels.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c;
    public B4XViewWrapper _txtinfoalcancemn;
    public B4XViewWrapper _txtinfoalcancecd;
    public B4XViewWrapper _nudritmoseleccionado;
    public B4XViewWrapper _nudritmoalcancemillas;
    public B4XViewWrapper _nudritmoalcancecandelas;
    public B4XViewWrapper _lbliomaxima;
    public B4XViewWrapper _lblproorientacion;
    public B4XViewWrapper _lblpropotenciasolar;
    public B4XViewWrapper _lblprovmpp;
    public B4XViewWrapper _lblprotensionbaliza;
    public B4XViewWrapper _lblpropotencialed;
    public B4XViewWrapper _nudprofenvejecimiento;
    public B4XViewWrapper _pnlwaiting;
    public B4XViewWrapper _lblwaitingtexto;

    public starter starterModule;

    /**
     * State machine for a resumable sub. Each `resume` call runs states until a `return`. A Sleep
     * or WaitFor before that return schedules the next call; without one, the sub ends.
     */
    public static class ResumableSub_Proceso_Ajuste_EnRitmos extends BA.ResumableSub {
        b4xinfopage parent;
        boolean _salir = false;
        int _res = 0;
        boolean _primeravez = false;
        boolean _realizandoajustecandelas_10en10 = false;
        boolean _realizandoajustecandelas_1en1 = false;
        int _result = 0;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] __result__) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1: {
                            return;
                        }
                        case 0: {
                            state = 1;
                            continue;
                        }

                        case 1: {
                            state = 62;
                            // Any exception raised from here on is routed to state 61 by the catch
                            // block at the bottom.
                            catchState = 61;
                            state = 3;
                            continue;
                        }

                        case 3: {
                            state = 4;
                            catchState = 61;
                            continue;
                        }

                        case 4: {
                            state = 7;
                            // All seven device parameters must parse as numbers. The rhythm fields
                            // are not checked here, so non-numeric text in them throws at the
                            // first parseDouble and ends in state 61.
                            boolean allParamsPresent = anywheresoftware.b4a.keywords.Common.IsNumber(parent._lbliomaxima.getText()) && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblpropotenciasolar.getText())
                                && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblproorientacion.getText()) && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblprovmpp.getText())
                                && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblprotensionbaliza.getText()) && anywheresoftware.b4a.keywords.Common.IsNumber(parent._lblpropotencialed.getText())
                                && anywheresoftware.b4a.keywords.Common.IsNumber(parent._nudprofenvejecimiento.getText());
                            if (!allParamsPresent)
                                state = 6;
                            continue;
                        }

                        case 6: {
                            state = 7;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Faltan parámetros. Puede que la baliza no se hay leído correctamente.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            // No WaitFor or Sleep is registered before returning, so the check
                            // stops here. The same holds for states 9 and 12.
                            return;
                        }

                        case 7: {
                            state = 10;
                            // Compares text with the string form of 0, so only a literal "0" is
                            // rejected. Text such as "0.0" passes this check.
                            if (parent._lbliomaxima.getText().equals(BA.NumberToString(0))
                                || parent._lblpropotenciasolar.getText().equals(BA.NumberToString(0))
                                || parent._lblproorientacion.getText().equals(BA.NumberToString(0))
                                || parent._lblprovmpp.getText().equals(BA.NumberToString(0))
                                || parent._lblprotensionbaliza.getText().equals(BA.NumberToString(0))
                                || parent._lblpropotencialed.getText().equals(BA.NumberToString(0))
                                || parent._nudprofenvejecimiento.getText().equals(BA.NumberToString(0)))
                                state = 9;
                            continue;
                        }

                        case 9: {
                            state = 10;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Parámetros de cálculos incompletos. Puede que la baliza no se hay leído correctamente.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            return;
                        }

                        case 10: {
                            state = 13;
                            if (parent._nudritmoalcancecandelas.getText().equals(BA.NumberToString(0))
                                || parent._nudritmoalcancemillas.getText().equals(BA.NumberToString(0))
                                || parent._nudritmoseleccionado.getText().equals(BA.NumberToString(0)))
                                state = 12;
                            continue;
                        }

                        case 12: {
                            state = 13;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Faltan parámetros en Ritmos.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            return;
                        }

                        case 13: {
                            state = 14;
                            // `_res` starts at -1, which matches none of the handled result codes.
                            // `_primeravez` makes only the first overconsumption ask the user.
                            _salir = false;
                            _res = -1;
                            _primeravez = true;
                            parent._pnlwaiting.setVisible(true);
                            parent._lblwaitingtexto.setText(BA.ObjectToCharSequence(starter._localizer.translate("Realizando cálculos.")));
                            _realizandoajustecandelas_10en10 = false;
                            _realizandoajustecandelas_1en1 = false;
                            continue;
                        }

                        case 14: {
                            state = 59;
                            // The loop runs while both range fields are positive and no branch has
                            // set `_salir`. When it exits, state 59 writes the results back.
                            boolean loopCondition = Double.parseDouble(parent._nudritmoalcancemillas.getText()) > 0
                                && Double.parseDouble(parent._nudritmoalcancecandelas.getText()) > 0 && !_salir;
                            if (loopCondition)
                                state = 16;
                            continue;
                        }

                        case 16: {
                            state = 17;
                            // Casting to int truncates the field text, for example "12.7" becomes
                            // 12.
                            _res = parent._verificar_ritmo((int) Double.parseDouble(parent._nudritmoalcancecandelas.getText()),
                                (int) Double.parseDouble(parent._nudritmoseleccionado.getText()), false);
                            continue;
                        }

                        case 17: {
                            state = 58;
                            // Result codes: 0 validated, 1 invalid, 2 overconsumption, 102 to 104
                            // calculation errors. Any other code goes straight to 58, and the loop
                            // calls `_verificar_ritmo` again with unchanged inputs.
                            switch (_res) {
                                case 0:
                                    state = 19;
                                    break;
                                case 1:
                                    state = 27;
                                    break;
                                case 2:
                                    state = 29;
                                    break;
                                case 102:
                                    state = 53;
                                    break;
                                case 103:
                                    state = 55;
                                    break;
                                case 104:
                                    state = 57;
                                    break;
                            }
                            continue;
                        }

                        case 19: {
                            state = 20;
                            continue;
                        }

                        case 20: {
                            state = 25;
                            // A pass reached while stepping by 10 means the last 10-step may have
                            // overshot. Instead of finishing, the search switches to steps of 1
                            // from just above the passing value.
                            if (_realizandoajustecandelas_10en10 && !_realizandoajustecandelas_1en1)
                                state = 22;
                            else
                                state = 24;
                            continue;
                        }

                        case 22: {
                            state = 25;
                            _realizandoajustecandelas_10en10 = false;
                            _realizandoajustecandelas_1en1 = true;
                            // Adds 9, not 10, because the value 10 above had already failed.
                            // Example: 50 fails and 40 passes, so the search resumes at 49 and
                            // steps down by 1. The field now holds text such as "49.0" until state
                            // 59 formats it.
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(Double.parseDouble(parent._nudritmoalcancecandelas.getText()) + 9));
                            continue;
                        }

                        case 24: {
                            state = 25;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizer.translate("Ritmo validado.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 25: {
                            state = 58;
                            continue;
                        }

                        case 27: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizer.translate("Validación incorrecta.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 29: {
                            state = 30;
                            continue;
                        }

                        case 30: {
                            state = 51;
                            // The first overconsumption only asks for confirmation and changes no
                            // value. The next pass repeats the same check and then starts
                            // stepping.
                            if (_primeravez) {
                                state = 32;
                            } else
                                state = 38;
                            continue;
                        }

                        case 32: {
                            state = 33;
                            _primeravez = false;
                            String overconsumption = starter._localizer.translate("SOBRECONSUMO!!");
                            CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) anywheresoftware.b4a.keywords.Common.Null);
                            // The dialog is not cancelable, so it returns the positive or the
                            // negative response.
                            anywheresoftware.b4a.keywords.Common.Msgbox2Async(
                                BA.ObjectToCharSequence("\n" + overconsumption + "\n\n" + starter._localizer.translate("¿Desea ajustar la Iefectiva(Cd) automáticamente?")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Confirmar")), "Yes", "", "No",
                                noIcon, ba, false);
                            // Resumes in state 63 with the dialog result
                            anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                            state = 63;
                            return;
                        }

                        case 33: {
                            state = 36;
                            // Only NEGATIVE stops the adjustment; any other result continues it.
                            if (_result == DialogResponse.NEGATIVE)
                                state = 35;
                            continue;
                        }

                        case 35: {
                            state = 36;
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 36: {
                            state = 51;
                            // Yields once before continuing, resuming in state 64.
                            anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 1);
                            state = 64;
                            return;
                        }

                        case 38: {
                            state = 39;
                            continue;
                        }

                        case 39: {
                            state = 42;
                            // At 10 or below, a 10-step would reach 0 or less. The search
                            // therefore switches to steps of 1, for example 8 becomes 7.
                            if (Double.parseDouble(parent._nudritmoalcancecandelas.getText()) <= 10)
                                state = 41;
                            continue;
                        }

                        case 41: {
                            state = 42;
                            // Once set, this flag stays true, so every later step in this run is
                            // 1.
                            _realizandoajustecandelas_1en1 = true;
                            continue;
                        }

                        case 42: {
                            state = 47;
                            if (!_realizandoajustecandelas_1en1)
                                state = 44;
                            else
                                state = 46;
                            continue;
                        }

                        case 44: {
                            state = 47;
                            // Coarse step, for example 50 becomes 40. Setting the 10-step flag
                            // makes a following pass in state 20 add 9 back.
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(Double.parseDouble(parent._nudritmoalcancecandelas.getText()) - 10));
                            _realizandoajustecandelas_10en10 = true;
                            continue;
                        }

                        case 46: {
                            state = 47;
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(Double.parseDouble(parent._nudritmoalcancecandelas.getText()) - 1));
                            continue;
                        }

                        case 47: {
                            state = 50;
                            // Stepping down to 0 or less means no positive candela value passed,
                            // so the adjustment fails.
                            if (Double.parseDouble(parent._nudritmoalcancecandelas.getText()) <= 0)
                                state = 49;
                            continue;
                        }

                        case 49: {
                            state = 50;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Validación incorrecta.") + " " + starter._localizer.translate("[Iterativo]")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 50: {
                            state = 51;
                            continue;
                        }

                        case 51: {
                            state = 58;
                            continue;
                        }

                        case 53: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Error durante el cálculo de la Energía generada.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 55: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Error durante el cálculo de la Energía consumida.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 57: {
                            state = 58;
                            anywheresoftware.b4a.keywords.Common.MsgboxAsync(
                                BA.ObjectToCharSequence(starter._localizer.translate("Ha ocurrido un error durante la verificación del ritmo.")),
                                BA.ObjectToCharSequence(starter._localizer.translate("Verificación de ritmo")), ba);
                            _salir = true;
                            state = 58;
                            continue;
                        }

                        case 58: {
                            state = 14;
                            // Sleeps 1 ms each iteration so the message loop can draw the waiting
                            // panel between checks. Execution resumes in state 65, which goes back
                            // to the loop condition.
                            anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 1);
                            state = 65;
                            return;
                        }

                        case 59: {
                            state = 62;
                            // The miles field is derived from the final candela value, not kept
                            // from before the loop.
                            parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(parent.findRangeIndex((int) Double.parseDouble(parent._nudritmoalcancecandelas.getText()))));
                            // NumberFormat2 with at least 1 integer digit, no decimals and no
                            // grouping turns "12.0" into "12". This drops the ".0" left by the
                            // arithmetic on the text values.
                            parent._nudritmoalcancemillas.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent._nudritmoalcancemillas.getText()), 1, 0, 0, false)));
                            parent._nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent._nudritmoalcancecandelas.getText()), 1, 0, 0, false)));
                            // The info labels are filled only after both fields are formatted, so
                            // they show whole numbers with their units.
                            parent._txtinfoalcancecd.setText(BA.ObjectToCharSequence(parent._nudritmoalcancecandelas.getText() + " Cd"));
                            parent._txtinfoalcancemn.setText(BA.ObjectToCharSequence(parent._nudritmoalcancemillas.getText() + " MN"));
                            // Hidden only here, on normal loop exit. The early returns in states
                            // 6, 9 and 12 happen before the panel is shown.
                            parent._pnlwaiting.setVisible(false);
                            continue;
                        }

                        case 61: {
                            state = 62;
                            // Resets `catchState` so that an exception in the logging itself
                            // propagates instead of looping back here.
                            catchState = 0;
                            anywheresoftware.b4a.keywords.Common.LogImpl("412976249", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
                            continue;
                        }

                        case 62: {
                            state = -1;
                            catchState = 0;
                            continue;
                        }

                        case 63: {
                            state = 33;
                            // The dialog result arrives as the first element of `__result__`.
                            _result = (Integer) __result__[0];
                            continue;
                        }

                        case 64: {
                            state = 51;
                            continue;
                        }

                        case 65: {
                            state = 14;
                            continue;
                        }

                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // Outside the protected region, `catchState` is 0 and the exception propagates
                    // to the caller. Inside it, execution jumps to the catch state and the
                    // exception is kept for `LastException`.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
