package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    //variables
    public Common __c = null;
    public boolean  autoPositionApplied ;
    public int  selectedIndex ;
    public boolean _autoreadpending ;
    public B4XViewWrapper  _mskgpslatteoricagrados ;
    public B4XViewWrapper  _mskgpslatteoricaminutos ;
    public b4xcombobox  _cmblatitudteorica ;
    public B4XViewWrapper  _mskgpslonteoricagrados ;
    public B4XViewWrapper  _mskgpslonteoricaminutos ;
    public b4xcombobox  _cmblongitudteorica ;
    public B4XViewWrapper  _lblwaitingtitulo ;
    public byte _pagina_actual ;
    public byte _page_power ;
    public byte _page_ritmos ;
    public byte _page_telemandos ;
    public String _separador_configuracion = "";
    public int _min_swipe_distance ;
    public float _touch_start_x ;
    public float _touch_end_x ;
    public float _touch_start_y ;
    public float _touch_end_y ;
    public int _touch_action_down ;
    public int _touch_action_up ;
    public modprincipal _modprincipal ;
    public starter _starter ;

    // A horizontal swipe wider than the minimum distance moves to the neighbouring page
    public String _pnlritmos_touch(int Action,float X,float Y) throws Exception{
        float _deltax = 0f;
        // Actions other than down and up are ignored.
        switch (BA.switchObjectToInt(Action,_touch_action_down,_touch_action_up)) {
            case 0: 
                _touch_start_x = X;
                _touch_start_y = Y;
                break;
            case 1: 
                _touch_end_x = X;
                _touch_end_y = Y;
                _deltax = _touch_end_x - _touch_start_x;
                // The move must be strictly longer than the minimum, so a move of exactly that
                // distance is not a swipe.
                if (Common.Abs(_deltax) > _min_swipe_distance) {
                    // A right swipe goes to the power page, and a left swipe goes to the remote
                    // control page.
                    if (_touch_end_x > _touch_start_x) {
                        _pagina_actual = _page_power;
                        _cambiar_pagina_actual(_pagina_actual);
                        // This break leaves the switch so that the left-swipe branch does not also
                        // run.
                        break;
                    }
                    _pagina_actual = _page_telemandos;
                    _cambiar_pagina_actual(_pagina_actual);
                }
                break;
        }
return "";
    }
    // Only a swipe to the right leaves this page
    public String _pnltelemandos_touch(int Action,float X,float Y) throws Exception{
        float _deltax = 0f;
        switch (BA.switchObjectToInt(Action,_touch_action_down,_touch_action_up)) {
            case 0: 
                _touch_start_x = X;
                _touch_start_y = Y;
                break;
            case 1: 
                _touch_end_x = X;
                _touch_end_y = Y;
                _deltax = _touch_end_x - _touch_start_x;
                if (Common.Abs(_deltax) > _min_swipe_distance && _touch_end_x > _touch_start_x) {
                    _pagina_actual = _page_ritmos;
                    _cambiar_pagina_actual(_pagina_actual);
                }
                break;
        }
return "";
    }
    public String _pnlwaiting_visible() throws Exception{
        _lblwaitingtitulo.setText(BA.ObjectToCharSequence(starter._localizatorhelper._translate("OPERACIÓN EN CURSO")));
        return "";
    }
    public boolean _procesado_respuesta_btn_autoposicion(List _resultadoautoposicion) throws Exception{
try {
		String[] _coordinate2 = null;
		String[] _alt2 = null;
// A first element of exactly 91 selects index 1, and the fields below are then left untouched. Any
// other value selects index 0.
if (91.0==BA.ObjectToNumber(_resultadoautoposicion.Get(0))) { 
			selectedIndex = 1;
		}else {
			selectedIndex = 0;
		};
if (autoPositionApplied==anywheresoftware.b4a.keywords.Common.True && selectedIndex == 0) { 
_alt2 = new String[(int) (3)];
Arrays.fill(_alt2,"");
_alt2[(int) (0)] = BA.NumberToString(0);
_alt2[(int) (1)] = BA.NumberToString(0);
_alt2[(int) (2)] = BA.NumberToString(0);
// Latitude is read from elements 0 to 4 of the response, and longitude from elements 5 to 9.
_coordinate2 = modprincipal._parsecoordinate(ba,"Lat",_resultadoautoposicion,(byte) 0,5);
// A latitude of 91 degrees is shown as an empty field rather than as a number.
_mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(modprincipal._iif(ba,("91").equals(_coordinate2[(int) (0)]),"",_coordinate2[(int) (0)])));
// Minutes show at least two integer digits and exactly four decimals, without grouping. For
// example, 7.5 becomes "07.5000".
_mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_coordinate2[(int) (1)])),(int) (2),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
_cmblatitudteorica._cmbbox.setSelectedIndex(modprincipal._toint(ba,_coordinate2[(int) (2)]));
_coordinate2 = modprincipal._parsecoordinate(ba,"Lon",_resultadoautoposicion,(byte) 5,5);
// A longitude of 181 degrees is shown as an empty field, in the same way as 91 for latitude.
_mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(modprincipal._iif(ba,("181").equals(_coordinate2[(int) (0)]),"",_coordinate2[(int) (0)])));
_mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_coordinate2[(int) (1)])),(int) (2),(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False)));
_cmblongitudteorica._cmbbox.setSelectedIndex(modprincipal._toint(ba,_coordinate2[(int) (2)]));
 };
		return true;
} catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("49109530",BA.ObjectToString(Common.LastException(ba)),0);
return false;}
}
    public String _procesar_fichero_configuracion(String _directory,String _file) throws Exception{
		String _data = "";
		String[] _lineas = null;
		int _x = 0;
		String[] _elemento = null;
try {
_data = File.ReadString(_directory,_file);
_lineas = new String[(int) (0)];
Arrays.fill(_lineas,"");
_lineas = Regex.Split("\n",_data);
if (_lineas.length==0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._localizatorhelper._translate("El fichero no contiene información")),BA.ObjectToCharSequence(starter._localizatorhelper._translate("Cargar configuración")),ba);
 }else {
_elemento = new String[(int) (0)];
Arrays.fill(_elemento,"");
// This flag stays true while the lines are applied. It is cleared on success and also in the outer
// catch.
_autoreadpending = anywheresoftware.b4a.keywords.Common.True;
{
final int step15 = 1;
final int limit15 = (int) (_lineas.length-1);
_x = (int) (0) ;
for (;(step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15) ;_x = ((int)(0 + _x + step15))  ) {
// Lines without the separator are skipped silently.
if (_lineas[_x].contains(_separador_configuracion)) { 
// Each line holds "{key#value}"
try {
_lineas[_x] = _lineas[_x].replace(anywheresoftware.b4a.keywords.Common.CRLF,"");
_lineas[_x] = _lineas[_x].replace("}","");
_lineas[_x] = _lineas[_x].replace("{","");
_elemento = Regex.Split("#",_lineas[_x]);
// A line with fewer than two parts is ignored. Any parts after the second are dropped.
if (_elemento.length>=2) { 
_actualizar_valores_configuracion(_elemento[(int) (0)],_elemento[(int) (1)]);
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
Common.LogImpl("47929912",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 }
};
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._localizatorhelper._translate("Fichero cargado")),anywheresoftware.b4a.keywords.Common.False);
_autoreadpending = anywheresoftware.b4a.keywords.Common.False;
_restaurar_color_controles();
 };
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
_autoreadpending = anywheresoftware.b4a.keywords.Common.False;
Common.LogImpl("47929926",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
