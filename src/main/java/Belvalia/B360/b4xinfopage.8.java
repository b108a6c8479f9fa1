package Belvalia.B360;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
     
    public Common __c = null;
    public float[] bandValues = null;
    public float[] levelValues = null;
    public b4xcombobox _cmbfotomodofuncionamiento = null;
    public B4XViewWrapper _btntelemandodesactivaremergencia = null;
    public B4XViewWrapper _btntelemandoactivaremergencia = null;
    public B4XViewWrapper _lblpowerpotenciapowerbank = null;
    public B4XViewWrapper _lblemergencia = null;
    public B4XViewWrapper _lblmainemergencia = null;
    public main mainModule = null;
    public starter starterModule = null;


    public String _cmbcomdisplayidioma_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbcompuertotelemando_selectedindexchanged(int Index) throws Exception{
        // Changing the port refreshes the equipment information straight away.
        _actualizar_informacion_equipamiento();
        return "";
    }
    public void _cmbfotomodofuncionamiento_focuschanged(boolean HasFocus) throws Exception{
		// resume starts the resumable sub at once. This method returns as soon as the sub first
		// pauses, not when it finishes.
		new b4xinfopage.ResumableSub_cmbFotoModoFuncionamiento_FocusChanged(b4xinfopage.this,HasFocus).resume(ba, null);
    }
    public String _cmbfotomodofuncionamiento_selectedindexchanged(int Index) throws Exception{
        try {
            // Reads the selection from the view rather than from the Index argument. Only
            // selection 1 enables both emergency buttons and shows both labels; every other
            // selection disables and hides them.
            if (_cmbfotomodofuncionamiento.selectorView.getSelectedIndex() == 1) {
                _btntelemandoactivaremergencia.setEnabled(true);
                _btntelemandodesactivaremergencia.setEnabled(true);
                _lblemergencia.setVisible(true);
                _lblmainemergencia.setVisible(true);
            }
            else {
                _btntelemandoactivaremergencia.setEnabled(false);
                _btntelemandodesactivaremergencia.setEnabled(false);
                _lblemergencia.setVisible(false);
                _lblmainemergencia.setVisible(false);
            }
        } catch (Exception _ex) {ba.setLastException(_ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("412451863", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _cmbfotomodofuncionamiento_valuechanged(Object Value) throws Exception{
        return "";
    }
    public String _cmbgpshorarioveranomesfin_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbgpshorarioveranomesini_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbgpszonashorarias_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmblatitud_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmblatitudteorica_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmblongitudteorica_selectedindexchanged(int Index) throws Exception{
        return "";
    }
    public String _cmbpowertipopowerbank_selectedindexchanged(int Index) throws Exception{
        // Only indices 0 to 3 update the label and refresh; any other index changes nothing.
        // levelValues must hold at least four entries.
        if (Index >= 0 && Index < 4) {
            try {
                // The label is set before the refresh, so if setting it throws, the refresh is
                // skipped as well.
                _lblpowerpotenciapowerbank.setText(BA.ObjectToCharSequence(levelValues[Index]));
                _actualizar_informacion_equipamiento();
            } catch (Exception _ex) {ba.setLastException(_ex);
                anywheresoftware.b4a.keywords.Common.LogImpl("410027024", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
            }
        }
        return "";
    }


public void _drawer_statechanged(boolean Opened) throws Exception{
		new b4xinfopage.ResumableSub_Drawer_StateChanged(b4xinfopage.this,Opened).resume(ba, null);

    }
    public void _enviar_telemando( byte _byte1, boolean _waitforreply, byte[] _bytearray) throws Exception{
		new b4xinfopage.ResumableSub_ENVIAR_TELEMANDO(b4xinfopage.this,_byte1,_waitforreply,_bytearray).resume(ba, null);
    }
    /**
     * The sub is started before the wrapper is returned, so a caller can wait on the wrapper for
     * its completion.
     */
    public Common.ResumableSubWrapper _enviartrama_esperarrespuesta(byte[] _frame) throws Exception{
    	ResumableSub_EnviarTrama_EsperarRespuesta rsub =
				new ResumableSub_EnviarTrama_EsperarRespuesta(this, _frame);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }


    public void _escribir_baliza() throws Exception{
		new b4xinfopage.ResumableSub_ESCRIBIR_BALIZA(b4xinfopage.this).resume(ba, null);
    }


public void _msgbox_result(int _result) throws Exception{

}
public String _estado_actual_fotocelula(byte _estado_fotocelula) throws Exception{
        String _estado_fotocelula_aux ="";
        try {
            _estado_fotocelula_aux = "";
            // The constants are listed in the order of the case numbers below, so moving one
            // changes which label it gets. A state matching none of them leaves the result empty.
            switch (BA.switchObjectToInt((Byte) _estado_fotocelula,
                    main._estado_fotocelula_dia,
                    main._estado_fotocelula_noche,
                    main._estado_fotocelula_forzada_dia_ir,
                    main._estado_fotocelula_forzada_noche_ir,
                    main._estado_fotocelula_forzada_dia_telemando,
                    main._estado_fotocelula_forzada_noche_telemando,
                    main._estado_fotocelula_forzada_test_lum_telemando)) {
                case 0: {
                    _estado_fotocelula_aux = starter._localizator._localize("DÍA");
                    break; }
                case 1: {
                    _estado_fotocelula_aux = starter._localizator._localize("NOCHE");
                    break; }
                case 2: {
                    _estado_fotocelula_aux = starter._localizator._localize("FORZADA DÍA (IR)");
                    break; }
                case 3: {
                    _estado_fotocelula_aux = starter._localizator._localize("FORZADA NOCHE (IR)");
                    break; }
                case 4: {
                    _estado_fotocelula_aux = starter._localizator._localize("FORZADA DÍA (TEL)");
                    break; }
                case 5: {
                    _estado_fotocelula_aux = starter._localizator._localize("FORZADA NOCHE (TEL)");
                    break; }
                case 6: {
                    _estado_fotocelula_aux = starter._localizator._localize("FORZ. TEST LUM. (TEL)");
                    break; }
                default:
                    break;
            }
        } catch (Exception _ex) {ba.setLastException(_ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("49306135", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
            // On failure callers get an empty label, the same as for an unknown state.
            _estado_fotocelula_aux = "";
        }
        return _estado_fotocelula_aux;
		}
    public String onPageStarted() throws Exception{
        return "";
    }
    public Object getBAObject() throws Exception{
		JavaObject j = new JavaObject();
		// Wraps this page so that getBA can be called by name through reflection, with no
		// arguments.
		j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
		return j.RunMethod("getBA", (Object[]) Common.Null);
	}
    // Picks the value of the band of ten that the channel falls in (the last band runs to 90).
public float getBandValue(int channel) throws Exception{
        float result = 0;
        try {
            // Channels below 0 or above 90 match no band and return 0. bandValues needs at least
            // nine entries; otherwise the failure is logged and 0 is returned.
            if (0 <= channel && channel <=9) {
                result = bandValues[0];
            }
            else if (10 <= channel && channel <=19) {
                result = bandValues[1];
            }
            else if (20 <= channel && channel <=29) {
                result = bandValues[2];
            }
            else if (30 <= channel && channel <=39) {
                result = bandValues[3];
            }
            else if (40 <= channel && channel <=49) {
                result = bandValues[4];
            }
            else if (50 <= channel && channel <=59) {
                result = bandValues[5];
            }
            else if (60 <= channel && channel <=69) {
                result = bandValues[6];
            }
            else if (70 <= channel && channel <=79) {
                result = bandValues[7];
            }
            else if (80 <= channel && channel <=90) {
                result = bandValues[8];
            }
        } catch (Exception _ex) {ba.setLastException(_ex);
            anywheresoftware.b4a.keywords.Common.LogImpl("412582937", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return result;
		}
}
