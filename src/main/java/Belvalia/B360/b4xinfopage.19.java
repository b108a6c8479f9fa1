package Belvalia.B360;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _nudfotoumbralnoche = null;
    public B4XViewWrapper _nudfotoumbraldia = null;
    public b4xseekbar _sldniveles = null;
    public main _main = null;

    /**
     * Syncs the slider with the two threshold fields: a known night/day pair selects levels 0 to
     * 9, anything else greys the slider out.
     */
    public String _umbrales_hacenpareja() throws Exception {
        try {
            // Comparison is on exact text, so "80.0" or " 80" in a field never matches a preset.
            // Each preset pairs a night value with a day value 20 higher, e.g. level 3 needs 50
            // and 70.
            if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(80))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(100))) {
                _sldniveles._setlevel(0);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(70))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(90))) {
                _sldniveles._setlevel(1);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(60))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(80))) {
                _sldniveles._setlevel(2);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(50))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(70))) {
                _sldniveles._setlevel(3);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(40))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(60))) {
                _sldniveles._setlevel(4);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(30))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(50))) {
                _sldniveles._setlevel(5);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(25))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(45))) {
                _sldniveles._setlevel(6);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(20))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(40))) {
                _sldniveles._setlevel(7);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(15))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(35))) {
                _sldniveles._setlevel(8);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }
            else if (_nudfotoumbralnoche.getText().equals(BA.NumberToString(10))
                    && _nudfotoumbraldia.getText().equals(BA.NumberToString(30))) {
                _sldniveles._setlevel(9);
                _sldniveles._progresscolor = _main._color_azul;
                _sldniveles._thumbcolor = _main._color_naranja;
            }else {
                // When no preset matches, the current level is kept and only the colours turn
                // grey, marking the pair as custom.
                _sldniveles._progresscolor = __c.Colors.Gray;
                _sldniveles._thumbcolor = __c.Colors.LightGray;
            }
            // Runs on every branch so the new level and colours are redrawn together.
            _sldniveles._refresh();
        } 
        catch (Exception e1) {
            // Any exception is logged and swallowed, so callers always get an empty string back.
            ba.setLastException(e1);__c.LogImpl("49830451",BA.ObjectToString(__c.LastException(ba)),0);
        }
        return "";
    }

    public void _validarentradacontrol_click() throws Exception{
        // Starts the resumable sub without waiting; this returns at the sub's first pause.
        new ResumableSub_ValidarEntradaControl_Click(this).resume(ba, null);
    }

    public Common.ResumableSubWrapper _validarfwminimo_desde_b360() throws Exception{
        ResumableSub_ValidarFwMinimo_Desde_B360 res = new ResumableSub_ValidarFwMinimo_Desde_B360(this);
        res.resume(ba, null);
        // Returning the wrapper lets a caller wait for this resumable sub to finish.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), res);
    }
}
