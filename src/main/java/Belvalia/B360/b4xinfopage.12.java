package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Settings page whose controls are filled once by _populatecontrols. Every combo takes its colors
 * and items there, and its entries are addressed by position.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public b4xcombobox _cmbfotomodofuncionamiento = null;
public B4XViewWrapper _chkfotorelojastronomico = null;
public B4XViewWrapper _chkfotohibernacion = null;
public B4XViewWrapper _chkcomsmartbankactivo = null;
public b4xcombobox _cmbcompuertotelemando = null;
public b4xcombobox _cmbcompuertotelemandosmartbank = null;
public b4xcombobox _cmbcomdisplayidioma = null;
public B4XViewWrapper _chkcomdisplayactivo = null;
public B4XViewWrapper _chkcombluetoothactivo = null;
public B4XViewWrapper _chkgpsactivarsincro = null;
public b4xcombobox _cmbgpszonashorarias = null;
public B4XViewWrapper _chkgpsconzonaverano = null;
public B4XViewWrapper _chkgpsactivarmonitoreo = null;
public b4xcombobox _cmbgpshorarioveranomesini = null;
public b4xcombobox _cmbgpshorarioveranomesfin = null;
public B4XViewWrapper _mskgpslatteoricagrados = null;
public b4xcombobox _cmblatitudteorica = null;
public B4XViewWrapper _mskgpslonteoricagrados = null;
public b4xcombobox _cmblongitudteorica = null;
public B4XViewWrapper _chkpoweralbat_atenuacion = null;
public B4XViewWrapper _chkpoweralbat_bt = null;
public B4XViewWrapper _chkpoweralbat_gps = null;
public B4XViewWrapper _chkpoweralbat_display = null;
public B4XViewWrapper _chkpoweralbat_comunicaciones = null;
public B4XViewWrapper _chkpoweraltemp_atenuacion = null;
public b4xcombobox _cmblatitud = null;
public b4xcombobox _cmbpowertipopowerbank = null;
public b4xcombobox _cmbconfpropanelessolares = null;
public b4xcombobox _cmbconfprocolor = null;
public b4xcombobox _cmbconfprohwled = null;
public b4xcombobox _cmbconfprodivergencia = null;
/**
 * Reset at the start of every population.
 */
public _equipamiento _equipment = null;
public Belvalia.B360.main _main = null;
public Belvalia.B360.starter _starter = null;
/**
 * Resets the equipment object, rebuilds the tables and fills every option list on the page. Items
 * are only appended and no list is cleared first, so a second call adds each option again after
 * the first set.
 */
public String  _populatecontrols() throws Exception{
try {
// The equipment object is reset and the tables are built before any control is filled, so nothing
// below sees equipment state left over from an earlier run.
_equipment.Initialize();
_inittables();
// The theoretical latitude and longitude fields start empty rather than keeping text from a
// previous population.
_mskgpslatteoricagrados.setText(BA.ObjectToCharSequence(""));
_mskgpslonteoricagrados.setText(BA.ObjectToCharSequence(""));
_cmbfotomodofuncionamiento._cmbbox.setTextColor(_main._color_azul);
_cmbfotomodofuncionamiento._cmbbox.setDropdownTextColor(_main._color_azul);
// Labels pass through the translator, so the text shown changes with the app language. Only the
// position of each entry stays fixed, which is why the order of these Add calls matters.
_cmbfotomodofuncionamiento._cmbbox.Add(_starter._localizatorhelper.translate("Día/Noche"));
_cmbfotomodofuncionamiento._cmbbox.Add(_starter._localizatorhelper.translate("Emergencia"));
_cmbcomdisplayidioma._cmbbox.setTextColor(_main._color_azul);
_cmbcomdisplayidioma._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcomdisplayidioma._cmbbox.Add(_starter._localizatorhelper.translate("Español"));
_cmbcomdisplayidioma._cmbbox.Add(_starter._localizatorhelper.translate("Inglés"));
_cmbcomdisplayidioma._cmbbox.Add(_starter._localizatorhelper.translate("Francés"));
_cmbcompuertotelemando._cmbbox.setTextColor(_main._color_azul);
_cmbcompuertotelemando._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("Ninguno"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("AIS"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("GSM"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("Iridium SBD"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("Radio 869"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("4G"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("4G LP"));
_cmbcompuertotelemando._cmbbox.Add(_starter._localizatorhelper.translate("MODBUS"));
// This list repeats the remote-control port options in the same order but stops before "MODBUS",
// so it has 7 entries (indices 0 to 6) against 8 in the list above; the same index means the same
// port in both.
_cmbcompuertotelemandosmartbank._cmbbox.setTextColor(_main._color_azul);
_cmbcompuertotelemandosmartbank._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("Ninguno"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("AIS"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("GSM"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("Iridium SBD"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("Radio 869"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("4G"));
_cmbcompuertotelemandosmartbank._cmbbox.Add(_starter._localizatorhelper.translate("4G LP"));
_cmbgpszonashorarias._cmbbox.setTextColor(_main._color_azul);
_cmbgpszonashorarias._cmbbox.setDropdownTextColor(_main._color_azul);
// The 37 offsets run in ascending order and include half-hour and quarter-hour steps, so positions
// are not whole-hour counts: "(UTC -12:00)" is index 0, "(UTC +00:00)" is index 14 and "(UTC
// +14:00)" is index 36.
_cmbgpszonashorarias._cmbbox.Add("(UTC -12:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -11:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -10:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -09:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -09:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -08:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -07:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -06:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -05:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -04:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -03:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -03:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -02:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC -01:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +00:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +01:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +02:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +03:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +04:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +04:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +05:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +05:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +05:45)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +06:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +06:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +07:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +08:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +08:45)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +09:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +09:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +10:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +10:30)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +11:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +12:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +12:45)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +13:00)");
_cmbgpszonashorarias._cmbbox.Add("(UTC +14:00)");
_cmbgpshorarioveranomesini._cmbbox.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesini._cmbbox.setDropdownTextColor(_main._color_azul);
// "Ninguno" takes index 0, so each month's index equals its calendar number: "Enero" is 1 and
// "Diciembre" is 12. The end-month list below uses the same layout and must keep it.
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Ninguno"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Enero"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Febrero"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Marzo"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Abril"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Mayo"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Junio"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Julio"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Agosto"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Septiembre"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Octubre"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Noviembre"));
_cmbgpshorarioveranomesini._cmbbox.Add(_starter._localizatorhelper.translate("Diciembre"));
_cmbgpshorarioveranomesfin._cmbbox.setTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Ninguno"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Enero"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Febrero"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Marzo"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Abril"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Mayo"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Junio"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Julio"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Agosto"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Septiembre"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Octubre"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Noviembre"));
_cmbgpshorarioveranomesfin._cmbbox.Add(_starter._localizatorhelper.translate("Diciembre"));
// Entries are untranslated and fixed at index 0 for "N" and 1 for "S". The two lists below follow
// the same pattern, with "E" at 0 and "W" at 1 for longitude.
_cmblatitud._cmbbox.Add("N");
_cmblatitud._cmbbox.Add("S");
_cmblatitudteorica._cmbbox.Add("N");
_cmblatitudteorica._cmbbox.Add("S");
_cmblongitudteorica._cmbbox.Add("E");
_cmblongitudteorica._cmbbox.Add("W");
// Each checkbox is rewrapped as a plain view so that one tint helper serves all of them. Every one
// gets the same pair, gray and the main blue color, so the checkboxes look alike.
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkfotorelojastronomico.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkfotohibernacion.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkcombluetoothactivo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkcomdisplayactivo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkcomsmartbankactivo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkgpsactivarmonitoreo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkgpsactivarsincro.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkgpsconzonaverano.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_atenuacion.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_bt.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_gps.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_display.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweralbat_comunicaciones.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_setbuttontint((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_chkpoweraltemp_atenuacion.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,_main._color_azul);
_cmbpowertipopowerbank._cmbbox.setTextColor(_main._color_azul);
_cmbpowertipopowerbank._cmbbox.setDropdownTextColor(_main._color_azul);
// Index 0 is the "no power bank" entry. This puts "S+", "M" and "L" at indices 1 to 3, the same
// positions they have in the solar panel list below, where index 0 is "S" instead.
_cmbpowertipopowerbank._cmbbox.Add(_starter._localizatorhelper.translate("Sin power bank"));
_cmbpowertipopowerbank._cmbbox.Add("S+");
_cmbpowertipopowerbank._cmbbox.Add("M");
_cmbpowertipopowerbank._cmbbox.Add("L");
_cmbconfpropanelessolares._cmbbox.setTextColor(_main._color_azul);
_cmbconfpropanelessolares._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbconfpropanelessolares._cmbbox.Add("S");
_cmbconfpropanelessolares._cmbbox.Add("S+");
_cmbconfpropanelessolares._cmbbox.Add("M");
_cmbconfpropanelessolares._cmbbox.Add("L");
_cmbconfpropanelessolares._cmbbox.Add("MBL");
_cmbconfprocolor._cmbbox.setTextColor(_main._color_azul);
_cmbconfprocolor._cmbbox.setDropdownTextColor(_main._color_azul);
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper.translate("Blanco"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper.translate("Verde"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper.translate("Rojo"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper.translate("Ámbar"));
_cmbconfprocolor._cmbbox.Add(_starter._localizatorhelper.translate("Azul"));
_cmbconfprodivergencia._cmbbox.setTextColor(_main._color_azul);
_cmbconfprodivergencia._cmbbox.setDropdownTextColor(_main._color_azul);
// The labels are beam values, not positions: index 2 shows "8" and index 4 shows "12", so an index
// cannot be used directly as the number.
_cmbconfprodivergencia._cmbbox.Add("5");
_cmbconfprodivergencia._cmbbox.Add("6");
_cmbconfprodivergencia._cmbbox.Add("8");
_cmbconfprodivergencia._cmbbox.Add("10");
_cmbconfprodivergencia._cmbbox.Add("12");
_cmbconfprohwled._cmbbox.setTextColor(_main._color_azul);
_cmbconfprohwled._cmbbox.setDropdownTextColor(_main._color_azul);
// Letters "A" to "X" make 24 entries, indices 0 to 23, with no gap between letters.
_cmbconfprohwled._cmbbox.Add("A");
_cmbconfprohwled._cmbbox.Add("B");
_cmbconfprohwled._cmbbox.Add("C");
_cmbconfprohwled._cmbbox.Add("D");
_cmbconfprohwled._cmbbox.Add("E");
_cmbconfprohwled._cmbbox.Add("F");
_cmbconfprohwled._cmbbox.Add("G");
_cmbconfprohwled._cmbbox.Add("H");
_cmbconfprohwled._cmbbox.Add("I");
_cmbconfprohwled._cmbbox.Add("J");
_cmbconfprohwled._cmbbox.Add("K");
_cmbconfprohwled._cmbbox.Add("L");
_cmbconfprohwled._cmbbox.Add("M");
_cmbconfprohwled._cmbbox.Add("N");
_cmbconfprohwled._cmbbox.Add("O");
_cmbconfprohwled._cmbbox.Add("P");
_cmbconfprohwled._cmbbox.Add("Q");
_cmbconfprohwled._cmbbox.Add("R");
_cmbconfprohwled._cmbbox.Add("S");
_cmbconfprohwled._cmbbox.Add("T");
_cmbconfprohwled._cmbbox.Add("U");
_cmbconfprohwled._cmbbox.Add("V");
_cmbconfprohwled._cmbbox.Add("W");
_cmbconfprohwled._cmbbox.Add("X");
// The professional configuration combos are read-only
_cmbconfpropanelessolares._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbconfprocolor._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbconfprodivergencia._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbconfprohwled._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("46553821", BA.ObjectToString(Common.LastException(ba)), 0);
}
// The return value carries no data and is always an empty string, on success as well as after a
// caught exception.
return "";
}
}
