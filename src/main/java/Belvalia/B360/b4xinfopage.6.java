package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public b4xconexionbtpage _conexionbtpage = null;
    public b4xdrawer _drawer = null;
    public int[] _thresholds = null;
    public float[] _levelfactors = null;
    public int[] _intervals = null;
    public float[] _offsets = null;
    public float[] _factors = null;
    public B4XViewWrapper _pnlgps = null;
    public B4XViewWrapper _pnlinfo = null;
    public B4XViewWrapper _pnlritmos = null;
    public B4XViewWrapper _pnlfotocelula = null;
    public B4XViewWrapper _pnlcomunicaciones = null;
    public B4XViewWrapper _pnltelemandos = null;
    public B4XViewWrapper _pnlpower = null;
    public B4XViewWrapper _pnlconfigpro = null;
    public LabelWrapper _lblbar_auxtitulo = null;
    public B4XViewWrapper _btnprevpage = null;
    public B4XViewWrapper _btnnextpage = null;
    public byte _page_info = 0;
    public byte _page_fotocelula = 0;
    public byte _page_comunicaciones = 0;
    public byte _page_gps = 0;
    public byte _page_power = 0;
    public byte _page_ritmos = 0;
    public byte _page_telemandos = 0;
    public byte _page_config_pro = 0;
    public starter _starter = null;
    public b4xpages _b4xpages = null;

    // Shows the panel of the selected page, hides the others and updates the title bar
    public String _cambiar_pagina_actual(byte page) throws Exception {
        try {
            // BA.switchObjectToInt returns the position of page in this list of page constants, so
            // the case numbers follow this argument order, not the constant values. If two
            // constants are equal, the first one in the list wins. A page matching none of them
            // falls to default and changes nothing.
            switch (BA.switchObjectToInt(page, _page_info, _page_fotocelula, _page_comunicaciones, _page_gps, _page_power,
                    _page_ritmos, _page_telemandos, _page_config_pro)) {
                case 0:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("INFORMACI\u00d3N")));
                    // Every case sets all eight panels, so whichever panel was shown before is
                    // hidden. Each fade lasts 500 ms.
                    _pnlinfo.SetVisibleAnimated(500, true);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    // Only this case and case 1 touch the previous-page button. Other pages leave
                    // it as it was, so its state depends on the page shown before.
                    _btnprevpage.setVisible(false);
                    break;
                case 1:
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, true);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("FOTOC\u00c9LULA ")));
                    _btnprevpage.setVisible(true);
                    break;
                case 2:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("COMUNICACIONES")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, true);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    break;
                case 3:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("GPS ")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, true);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    break;
                case 4:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("POWER")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, true);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    break;
                case 5:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("RITMOS")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, true);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    // Only this case and case 6 touch the next-page button. Other pages leave it
                    // unchanged.
                    _btnnextpage.setVisible(true);
                    break;
                case 6:
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence(starter._localizer._gettext("TEST")));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, true);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, false);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    _btnnextpage.setVisible(false);
                    break;
                case 7:
                    // This title is the only one not passed through the localizer.
                    _lblbar_auxtitulo.setText(BA.ObjectToCharSequence("CONFIG PRO"));
                    _pnlinfo.SetVisibleAnimated(500, false);
                    _pnlfotocelula.SetVisibleAnimated(500, false);
                    _pnlcomunicaciones.SetVisibleAnimated(500, false);
                    _pnlgps.SetVisibleAnimated(500, false);
                    _pnlritmos.SetVisibleAnimated(500, false);
                    _pnltelemandos.SetVisibleAnimated(500, false);
                    _pnlpower.SetVisibleAnimated(500, false);
                    _pnlconfigpro.SetVisibleAnimated(500, true);
                    _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("48061063", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Returns the index of the threshold range that contains the value
    public int _getlevelindex(int value) throws Exception {
        int result = 0;
        try {
            // Stopping at length - 2 keeps t[k + 1] inside the array. With 19 entries, k runs
            // 0..17.
            int lastPairIndex = _thresholds.length - 2;
            for (int k = 0; k <= lastPairIndex; k++) {
                // Relies on _thresholds being in ascending order. Each range includes its lower
                // bound and excludes its upper bound.
                if (_thresholds[k] <= value && value < _thresholds[k + 1]) {
                    return k + 1;
                }
            }
            if (value >= _thresholds[_thresholds.length - 1]) {
                result = _thresholds.length - 1;
            }
            return result;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("412517389", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return result;
    }

    /**
     * Must run before _getlevelindex, which reads _thresholds.
     */
    public String _inittables() throws Exception {
        try {
            // Keep these ascending, since _getlevelindex assumes sorted bounds. Adding an entry
            // raises the top index it can return.
            _thresholds = new int[]{1, 3, 10, 24, 54, 108, 204, 365, 633, 1070, 1760, 2850, 4540, 7140, 11200,
                    17200, 26200, 39800, 59900};
            _levelfactors = new float[]{12.0F, 12.5F, 12.5F, 13.0F, 13.5F, 14.0F, 16.0F, 18.0F, 20.0F};
            _intervals = new int[]{48, 48, 8, 16, 3, 3, 24, 180, 60, 2, 60, 48, 300, 1140, 192};
            // _offsets and _factors both have 4 entries.
            _offsets = new float[]{0.0F, 14.47F, 20.73F, 35.59F};
            _factors = new float[]{4.8F, 16.9F, 16.9F, 33.8F};
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("46488084", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _cerrar_enlace_bt() throws Exception {
        try {
            // The link is closed before the search buttons are reset, so a new search can only be
            // started after the disconnect. If Disconnect throws, none of the later steps run.
            _conexionbtpage._serialbt.Disconnect();
            _conexionbtpage._btnstopbuscarbt.setEnabled(false);
            _conexionbtpage._btnbuscardispositivos.setEnabled(true);
            _drawer._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(false);
            // The page named "IDP_ConexionBT" is handled after the drawer is set to false, and the
            // connection status update follows it.
            b4xpages._vvvvvvvvvvvv2(ba, "IDP_ConexionBT");
            _updateconnectionstatus(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("49699337", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
}
