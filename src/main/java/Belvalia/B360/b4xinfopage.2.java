package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Info page that previews the beacon image and model name from the solar panel and colour
 * selections.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public b4ximageview _picimagenbaliza = null;
    public B4XViewWrapper _lblinfomodelo = null;
    public b4xcombobox _cmbconfpropanelessolares = null;
    public b4xcombobox _cmbconfprocolor = null;
    public main mainModule = null;

    // Shows the beacon image and model name for the selected solar panel option and colour.
    public String  _actualizar_imagendestellador() throws Exception{
        try {
            // Both combos must have a selection (-1 means none). Otherwise the current image and
            // label stay as they are.
            if (_cmbconfpropanelessolares.combo.getSelectedIndex() != -1
                    && _cmbconfprocolor.combo.getSelectedIndex() != -1) {
                // Resetting to the empty image and a blank label first means an unmatched colour
                // or a panel index above 4 shows the placeholder instead of the previous
                // selection.
                _picimagenbaliza.loadBitmap(File.getDirAssets(), "baliza_img_vacia.png");
                _lblinfomodelo.setText(BA.ObjectToCharSequence(""));
                // Panel indices 0 and 1 load the same S images and differ only in the model label.
                if (_cmbconfpropanelessolares.combo.getSelectedIndex() == 0) {
                    Integer selectedColor = _cmbconfprocolor.combo.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    // The case comes from whichever colour constant equals the selected colour
                    // index, not from the index itself, so the image is only right while those
                    // constants match the combo's item order. Any other result hits default and
                    // leaves the empty placeholder image.
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        // White and blue share the grey image.
                        case 0:
                        case 1:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    // The label is set even when no colour matched, so a model name can appear
                    // over the placeholder image.
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-S"));
                } else if (_cmbconfpropanelessolares.combo.getSelectedIndex() == 1) {
                    Integer selectedColor = _cmbconfprocolor.combo.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        case 0:
                        case 1:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_S_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-S PLUS"));
                } else if (_cmbconfpropanelessolares.combo.getSelectedIndex() == 2) {
                    Integer selectedColor = _cmbconfprocolor.combo.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        case 0:
                        case 1:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_M_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_M_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_M_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_M_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-M"));
                } else if (_cmbconfpropanelessolares.combo.getSelectedIndex() == 3) {
                    Integer selectedColor = _cmbconfprocolor.combo.getSelectedIndex();
                    Object[] colors = new Object[5];
                    colors[0] = (int) main._color_destellador_blanco;
                    colors[1] = (int) main._color_destellador_azul;
                    colors[2] = (int) main._color_destellador_verde;
                    colors[3] = (int) main._color_destellador_rojo;
                    colors[4] = (int) main._color_destellador_ambar;
                    switch (BA.switchObjectToInt(selectedColor, colors)) {
                        case 0:
                        case 1:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_L_GRIS.png");
                            break;
                        case 2:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_L_VERDE.png");
                            break;
                        case 3:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_L_ROJO.png");
                            break;
                        case 4:
                            _picimagenbaliza.loadBitmap(File.getDirAssets(), "360_L_AMARILLO.png");
                            break;
                        default:
                            break;
                    }
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MCL360-L"));
                } else if (_cmbconfpropanelessolares.combo.getSelectedIndex() == 4) {
                    // This option has a single image and ignores the colour selection.
                    _picimagenbaliza.loadBitmap(File.getDirAssets(), "MBL360.png");
                    _lblinfomodelo.setText(BA.ObjectToCharSequence("MBL360"));
                }
            }
        } catch (Exception e) {
            // Errors, such as a missing asset, are logged and swallowed, so the caller always gets
            // an empty string and the view may be left half updated.
            ba.setLastException(e);
            Common.LogImpl("49371731", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
}
