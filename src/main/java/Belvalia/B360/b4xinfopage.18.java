package Belvalia.B360;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Holds the page's views and custom controls. The validation and slider handlers below read and
 * write these fields directly.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    // Listener object created for the "ion" activity result event
    public Object _ion = null;
    public B4XViewWrapper _txtinfonombre = null;
    public B4XViewWrapper _nudfotoumbralnoche = null;
    public B4XViewWrapper _nudfotoumbraldia = null;
    public b4xseekbar _sldniveles = null;
    public B4XViewWrapper _chkfotohibernacion = null;
    public B4XViewWrapper _dtpfotohibernacion_fechaini = null;
    public B4XViewWrapper _dtpfotohibernacion_fechafin = null;
    public B4XViewWrapper _chkgpsconzonaverano = null;
    public b4xcombobox _cmbgpshorarioveranomesini = null;
    public b4xcombobox _cmbgpshorarioveranomesfin = null;
    public B4XViewWrapper _nudritmoseleccionado = null;
    public B4XViewWrapper _nudritmoalcancecandelas = null;
    public B4XViewWrapper _nudritmohoraspico = null;
    public main _main = null;
    public modprincipal _modprincipal = null;
    public starter _starter = null;

    // Validates the entered parameters before saving; an empty name is accepted when permitirNombreVacio is true.
    public boolean _validardatos(boolean permitirNombreVacio) throws Exception {
        boolean result;
        try {
            if (_txtinfonombre.getText().equals("")) {
                if (!permitirNombreVacio) {
                    CharSequence mensaje = BA.ObjectToCharSequence(starter._translator._translate("Establezca el nombre de la baliza."));
                    Common.MsgboxAsync(mensaje,
                            BA.ObjectToCharSequence(starter._translator._translate("Error")),
                            ba);
                    return false;
                }
            }
            // Pad the name to 15 characters
            if (_txtinfonombre.getText().length() < 15) {
                B4XViewWrapper wrapper = _txtinfonombre;
                wrapper.setText(BA.ObjectToCharSequence(modprincipal._padright(ba, _txtinfonombre.getText(), 15, " ")));
            }
            // Night must sit at least 5 lx below day. Night 80 with day 100 passes; night 96 with
            // day 100 fails because 101 > 100.
            if (Common.Not(Double.parseDouble(_nudfotoumbralnoche.getText()) + 5.0
                    <= Double.parseDouble(_nudfotoumbraldia.getText()))) {
                CharSequence mensaje = BA.ObjectToCharSequence(starter._translator._translate("Umbral noche no puede ser mayor que umbral d\u00eda (con un margen de 5 lx.). Revise los datos"));
                Common.MsgboxAsync(mensaje,
                        BA.ObjectToCharSequence(starter._translator._translate("Error")),
                        ba);
                result = false;
            } else {
                boolean checked = _chkfotohibernacion.getChecked();
                // Only the first five characters of each date text are compared, and any text
                // after them is ignored.
                if (checked && _dtpfotohibernacion_fechaini.getText().substring(0, 5)
                        .equals(_dtpfotohibernacion_fechafin.getText().substring(0, 5))) {
                    CharSequence mensaje = BA.ObjectToCharSequence(starter._translator._translate("Las fechas de hibernaci\u00f3n no pueden ser iguales. (Fotoc\u00e9lula)"));
                    Common.MsgboxAsync(mensaje,
                            BA.ObjectToCharSequence(starter._translator._translate("Error")),
                            ba);
                    result = false;
                } else {
                    boolean checked1 = _chkgpsconzonaverano.getChecked();
                    // Index 0 of each month combo counts as no month selected.
                    if (checked1
                            && (_cmbgpshorarioveranomesini._cmbbox.getSelectedIndex()
                            == 0
                            || _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex()
                            == 0)) {
                        CharSequence mensaje = BA.ObjectToCharSequence(starter._translator._translate("La zona est\u00e1 activada como zona con verano. Indique los meses de inicio y fin. (GPS)"));
                        Common.MsgboxAsync(mensaje,
                                BA.ObjectToCharSequence(starter._translator._translate("Error")),
                                ba);
                        result = false;
                    } else {
                        boolean checked2 = _chkgpsconzonaverano.getChecked();
                        if (checked2
                                && _cmbgpshorarioveranomesini._cmbbox.getSelectedIndex()
                                == _cmbgpshorarioveranomesfin._cmbbox.getSelectedIndex()) {
                            CharSequence mensaje = BA.ObjectToCharSequence(starter._translator._translate("El mes de inicio de verano debe ser distinto que el mes de final de verano. (GPS)"));
                            Common.MsgboxAsync(mensaje,
                                    BA.ObjectToCharSequence(starter._translator._translate("Error")),
                                    ba);
                            result = false;
                        } else {
                            // The text must be exactly "0" to trigger this confirmation, so a
                            // value shown as "0.0" skips it.
                            if (_nudritmohoraspico.getText().equals(BA.NumberToString(0))) {
                                CharSequence mensaje = BA.ObjectToCharSequence(starter._translator._translate("Horas pico de sol es cero. (RITMOS) \u00bfEs correcto?"));
                                CharSequence titulo = BA.ObjectToCharSequence(starter._translator._translate("Confirmar"));
                                // Msgbox2 blocks until the user answers. Only the No button
                                // aborts; any other response goes on to the rhythm check.
                                int respuesta = Common.Msgbox2(mensaje, titulo, "Yes", "", "No", (Bitmap) Common.Null, ba);
                                // -2 is DialogResponse.NEGATIVE
                                if (respuesta == -2) {
                                    return false;
                                }
                            }
                            // Both values are parsed as doubles and truncated, so 12.9 becomes 12
                            // before the check. A positive result from _verificar_ritmo marks the
                            // configuration invalid.
                            int alcance = (int) Double.parseDouble(_nudritmoalcancecandelas.getText());
                            int ritmo = (int) Double.parseDouble(_nudritmoseleccionado.getText());
                            if (_verificar_ritmo(alcance, ritmo, true) > 0) {
                                String s = starter._translator._translate("La configuraci\u00f3n actual de ritmo no es v\u00e1lida.");
                                CharSequence mensaje = BA.ObjectToCharSequence(s + " "
                                        + starter._translator._translate("No es posible continuar con la grabaci\u00f3n de par\u00e1metros."));
                                Common.MsgboxAsync(mensaje,
                                        BA.ObjectToCharSequence(starter._translator._translate("Atenci\u00f3n")),
                                        ba);
                                result = false;
                            } else {
                                result = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("49502815", BA.ObjectToString(Common.LastException(ba)), 0);
            Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(ba).getObject()),
                    BA.ObjectToCharSequence("Error"), ba);
            result = false;
        }
        return result;
    }

    public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper inputStream, String dir, String fileName)
            throws Exception {
        ResumableSub_SaveAs as = new ResumableSub_SaveAs(this, inputStream, dir, fileName);
        // The resumable sub starts at once and runs until its first wait. Callers wait on the
        // returned wrapper for it to finish.
        as.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), as);
    }

    public void _ion_event(String methodName, Object[] args) throws Exception {}

    // Tints the check box: enabledColor when enabled, disabledColor when disabled.
    public String _setcheckboxtint(ConcreteViewWrapper view, int disabledColor, int enabledColor) throws Exception {
        int[][] states = new int[2][];
        int length = states.length;
        for (int index = 0; index < length; index++) {
            states[index] = new int[1];
        }
        new StateListDrawable();
        // Order matters because ColorStateList uses the first state set that matches, and colors
        // pairs with states index by index. The enabled state takes enabledColor and the negated
        // state takes disabledColor.
        states[0][0] = android.R.attr.state_enabled;
        states[1][0] = -android.R.attr.state_enabled;
        int[] colors = {enabledColor, disabledColor};
        JavaObject object = new JavaObject();
        object.InitializeNewInstance("android.content.res.ColorStateList", new Object[]{states, colors});
        JavaObject object2 = new JavaObject();
        object2.InitializeStatic("androidx.core.widget.CompoundButtonCompat");
        object2.RunMethod("setButtonTintList", new Object[]{view.getObject(), object.getObject()});
        return "";
    }

    public String _sldniveles_valuechanged(int value) throws Exception {
        try {
            // The slider's current value is read, not the value parameter. Every preset keeps day
            // 20 lx above night, which always passes the 5 lx margin in _validardatos. A value
            // outside 0 to 9 leaves both thresholds unchanged.
            switch (BA.switchObjectToInt(_sldniveles._getvalue(),
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9)) {
                case 0:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(80));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(100));
                    break;
                case 1:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(70));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(90));
                    break;
                case 2:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(60));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(80));
                    break;
                case 3:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(50));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(70));
                    break;
                case 4:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(40));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(60));
                    break;
                case 5:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(30));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(50));
                    break;
                case 6:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(25));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(45));
                    break;
                case 7:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(20));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(40));
                    break;
                case 8:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(15));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(35));
                    break;
                case 9:
                    _nudfotoumbralnoche.setText(BA.ObjectToCharSequence(10));
                    _nudfotoumbraldia.setText(BA.ObjectToCharSequence(30));
                    break;
                default:
                    break;
            }
            // The colors are reassigned before _update so the redraw uses them.
            _sldniveles._color1 = main._color_azul;
            _sldniveles._color2 = main._color_naranja;
            _nudfotoumbraldia.setTextColor(main._color_rojo);
            _nudfotoumbralnoche.setTextColor(main._color_rojo);
            _sldniveles._update();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("49961516", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Starts the intent for a result; the result is delivered to the "ion" event.
    public String _startactivityforresult(IntentWrapper intent) throws Exception {
        new JavaObject();
        // Wraps the BA object so startActivityForResult can be called on it.
        JavaObject object = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
        // The listener is kept in _ion, and its callback is raised as the "ion" event.
        _ion = object.CreateEvent(ba, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
        object.RunMethod("startActivityForResult", new Object[]{_ion, intent.getObject()});
        return "";
    }

    // Returns the lowest 8 bits of the value as a binary string, most significant bit first.
    public String _bytetobinary(int value) throws Exception {
        StringBuilderWrapper builder = new StringBuilderWrapper();
        builder.Initialize();
        // The mask starts at 128 and moves one bit right on each pass. For example, 5 gives
        // "00000101", 300 keeps only its low byte 44 and gives "00101100", and -1 gives
        // "11111111".
        int mask = Bit.ShiftLeft(1, 7);
        for (int index = 0; index <= 7; index++) {
            if (Bit.And(value, mask) != 0) {
                builder.Append("1");
            } else {
                builder.Append("0");
            }
            mask = Bit.UnsignedShiftRight(mask, 1);
        }
        return builder.ToString();
    }
}
