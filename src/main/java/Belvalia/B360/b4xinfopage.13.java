package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public b4xtable _b4xtritmos = null;
    public B4XViewWrapper _nudritmoseleccionado = null;
    public B4XViewWrapper _nudritmohoraspico = null;
    public B4XViewWrapper _nudritmoslatitud = null;
    public b4xcombobox _cmblatitud = null;
    public B4XViewWrapper _lblritmohoraspico = null;
    public B4XViewWrapper _lblritmoslatitud = null;
    public B4XViewWrapper _lblritmoseleccionado = null;
    public b4xcombobox _cmbconfpropanelessolares = null;
    public B4XViewWrapper _lblconfigpro = null;
    public byte currentPage = 0;
    public byte _page_info = 0;
    public byte _page_fotocelula = 0;
    public byte _page_comunicaciones = 0;
    public byte _page_gps = 0;
    public byte _page_power = 0;
    public byte _page_ritmos = 0;
    public int swipeThreshold = 0;
    public float toqueInicioX = 0f;
    public float toqueFinX = 0f;
    public float toqueInicioY = 0f;
    public float toqueFinY = 0f;
    public int _touch_action_down = 0;
    public int _touch_action_up = 0;
    public main _main = null;
    public starter _starter = null;

    public void _inicializartabladeritmos(String _initialposition) throws Exception {
        // Starts the resumable sub. The call returns when the sub first pauses, not when it
        // finishes, so callers must not rely on its results afterwards. The other wrappers behave
        // the same way.
        new ResumableSub_InicializarTabladeRitmos(this, _initialposition).resume(ba, null);
    }

    public void _iniciar_proceso_autoposicion() throws Exception {
        new ResumableSub_INICIAR_PROCESO_AUTOPOSICION(this).resume(ba, null);
    }

    public void _iniciar_proceso_reset() throws Exception {
        new ResumableSub_INICIAR_PROCESO_RESET(this).resume(ba, null);
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        // Returns the instance so that initialization can be chained.
        return this;
    }

    public void _leer_baliza() throws Exception {
        new ResumableSub_LEER_BALIZA(this).resume(ba, null);
    }

    public void _leer_estado() throws Exception {
        new ResumableSub_LEER_ESTADO(this).resume(ba, null);
    }

    public void _leer_gps() throws Exception {
        new ResumableSub_LEER_GPS(this).resume(ba, null);
    }

    public void _leer_test(int _numtest) throws Exception {
        new ResumableSub_LEER_TEST(this, _numtest).resume(ba, null);
    }

    // Longest translated alarm text; 23 if the texts cannot be read
    public int _maxtexto_cadalarmas() throws Exception {
        int _max;
        try {
            // Common.Max returns a double, hence the int casts. Example: if the translations have
            // lengths 7 and 13, _max1 is 13. The result is the longest of the ten texts.
            int _max1 = (int) Common.Max(starter._traductor._traducir("Bater\u00eda").length(),
                    starter._traductor._traducir("Rotura cadena").length());
            int _max2 = (int) Common.Max(starter._traductor._traducir("Leds apagados").length(),
                    starter._traductor._traducir("Sobreconsumo").length());
            int _max3 = (int) Common.Max(starter._traductor._traducir("Temperatura").length(),
                    starter._traductor._traducir("Fotoc\u00e9lula").length());
            int _max4 = (int) Common.Max(starter._traductor._traducir("Regulador leds").length(),
                    starter._traductor._traducir("Driver foto.").length());
            int _max5 = (int) Common.Max(starter._traductor._traducir("GPS").length(),
                    starter._traductor._traducir("Panel solar").length());
            double _max12 = Common.Max(_max1, _max2);
            _max = (int) Common.Max(Common.Max(_max12, Common.Max(_max3, _max4)), _max5);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("48847374", BA.ObjectToString(Common.LastException(ba)), 0);
            // 23 is the fallback width when any translation call throws.
            _max = 23;
        }
        return _max;
    }

    /**
     * Same rule as _maxtexto_cadalarmas over the four smarbank alarm texts, with the same fallback
     * of 23.
     */
    public int _maxtexto_cadalarmas_smarbank() throws Exception {
        int _max;
        try {
            int _max1 = (int) Common.Max(starter._traductor._traducir("Bater\u00eda").length(),
                    starter._traductor._traducir("Panel solar").length());
            int _max2 = (int) Common.Max(starter._traductor._traducir("Entrada ext.").length(),
                    starter._traductor._traducir("Comunicaci\u00f3n periferico 2").length());
            _max = (int) Common.Max(_max1, _max2);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("48912907", BA.ObjectToString(Common.LastException(ba)), 0);
            _max = 23;
        }
        return _max;
    }

    public void _mnuacciones_click() throws Exception {
        new ResumableSub_mnuAcciones_Click(this).resume(ba, null);
    }

    public void _cc_result(boolean _success, String _dir, String _filename) throws Exception {}

    // Shows the peak-hours and latitude controls only when a solar panel size is selected,
    // and moves the rhythm table to follow them
    public String _ocultarmostrar_controlescalculosritmos() throws Exception {
        // Both flags are read before the controls change, so the table is resized only when the
        // visibility actually flips. A repeated call with the same selection moves the table but
        // leaves its height alone.
        boolean wasHidden = false;
        boolean wasVisible = true;
        int selectedIndex = _cmbconfpropanelessolares._cmbbox.getSelectedIndex();
        // Indices below the no-panel index show the controls and the index equal to it hides them.
        // Any higher index leaves the layout unchanged.
        if (selectedIndex < main._tam_panel_sin_panel) {
            if (!_lblritmohoraspico.getVisible()) {
                wasHidden = true;
            }
            _lblritmohoraspico.setVisible(true);
            _lblritmoslatitud.setVisible(true);
            _nudritmohoraspico.setVisible(true);
            _nudritmoslatitud.setVisible(true);
            _cmblatitud._mbase.setVisible(true);
            _lblritmoseleccionado.setTop(_lblritmoslatitud.getTop() + _lblritmoslatitud.getHeight() + Common.DipToCurrent(2));
            _nudritmoseleccionado.setTop(_lblritmoslatitud.getTop() + _lblritmoslatitud.getHeight() + Common.DipToCurrent(2));
            int tableTop = _b4xtritmos._mbase.getTop();
            int newTop = _lblritmoseleccionado.getTop() + _lblritmoseleccionado.getHeight() + Common.DipToCurrent(10);
            // The offset is taken before the table moves. Example: with a table top of 300 and a
            // new top of 340, the offset is 40, so the table moves down 40 and shrinks by 40 and
            // its bottom edge stays put.
            int offset = (int) Common.Abs(newTop - tableTop);
            _b4xtritmos._mbase.setTop(_lblritmoseleccionado.getTop() + _lblritmoseleccionado.getHeight() + Common.DipToCurrent(10));
            if (wasHidden) {
                // Abs drops the sign, so this relies on the table moving down when the controls
                // appear.
                _b4xtritmos._mbase.setHeight(_b4xtritmos._mbase.getHeight() - offset);
            }
        } else {
            int selectedIndex1 = _cmbconfpropanelessolares._cmbbox.getSelectedIndex();
            if (selectedIndex1 == main._tam_panel_sin_panel) {
                if (!_lblritmohoraspico.getVisible()) {
                    wasVisible = false;
                }
                _lblritmohoraspico.setVisible(false);
                _lblritmoslatitud.setVisible(false);
                _nudritmohoraspico.setVisible(false);
                _nudritmoslatitud.setVisible(false);
                _cmblatitud._mbase.setVisible(false);
                // With the controls hidden, the selected-rhythm row takes over the peak-hours
                // row's position.
                _lblritmoseleccionado.setTop(_lblritmohoraspico.getTop());
                _nudritmoseleccionado.setTop(_lblritmohoraspico.getTop());
                int tableTop = _b4xtritmos._mbase.getTop();
                int newTop = _lblritmohoraspico.getTop() + _lblritmohoraspico.getHeight() + Common.DipToCurrent(10);
                // Example: with a table top of 340 and a new top of 300, the offset is 40, so the
                // table moves up 40 and grows by 40 and its bottom edge stays put.
                int offset = (int) Common.Abs(newTop - tableTop);
                _b4xtritmos._mbase.setTop(_lblritmohoraspico.getTop() + _lblritmohoraspico.getHeight() + Common.DipToCurrent(10));
                if (wasVisible) {
                    _b4xtritmos._mbase.setHeight(offset + _b4xtritmos._mbase.getHeight());
                }
            }
        }
        return "";
    }

    public String _pnlcomunicaciones_touch(int _action, float _x, float _y) throws Exception {
        // switchObjectToInt gives 0 for the down constant, 1 for the up constant and -1 for any
        // other action, which falls to default. Only a down followed by an up can change the page.
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                // The threshold is strict, so a drag exactly equal to it does nothing. A positive
                // delta is a swipe to the right and goes back one page; a negative delta goes
                // forward. Page order is info, fotocelula, comunicaciones, gps, power, ritmos.
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_fotocelula;
                        _cambiar_pagina_actual(currentPage);
                        // This break skips the forward branch once the page has been changed.
                        break;
                    }
                    currentPage = _page_gps;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    public String _pnlfotocelula_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_info;
                        _cambiar_pagina_actual(currentPage);
                        break;
                    }
                    currentPage = _page_comunicaciones;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    public String _pnlgps_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_comunicaciones;
                        _cambiar_pagina_actual(currentPage);
                        break;
                    }
                    currentPage = _page_power;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    // First page: only a swipe to the left moves on
    public String _pnlinfo_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                if (Common.Abs(deltaX) > swipeThreshold && !(toqueFinX > toqueInicioX)) {
                    currentPage = _page_fotocelula;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }

    public String _pnllogosmartcom_longclick() throws Exception {
        // A long click toggles the pro configuration label each time.
        if (_lblconfigpro.getVisible()) {
            _lblconfigpro.setVisible(false);
        } else {
            _lblconfigpro.setVisible(true);
        }
        return "";
    }

    public String _pnlpower_touch(int _action, float _x, float _y) throws Exception {
        switch (BA.switchObjectToInt(_action, _touch_action_down, _touch_action_up)) {
            case 0:
                toqueInicioX = _x;
                toqueInicioY = _y;
                break;
            case 1: {
                toqueFinX = _x;
                toqueFinY = _y;
                float deltaX = toqueFinX - toqueInicioX;
                // Power moves back to gps or forward to ritmos. Ritmos has no touch handler in
                // this class.
                if (Common.Abs(deltaX) > swipeThreshold) {
                    if (toqueFinX > toqueInicioX) {
                        currentPage = _page_gps;
                        _cambiar_pagina_actual(currentPage);
                        break;
                    }
                    currentPage = _page_ritmos;
                    _cambiar_pagina_actual(currentPage);
                }
                break;
            }
            default:
                break;
        }
        return "";
    }
}
