package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Every view field starts as null and is only dereferenced by the methods here. Call
 * setControlsEnabled only after the views are assigned, because it has no try block and a null
 * view throws to the caller.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public boolean autoReadPending = false;
	public B4XViewWrapper _txtinfonombre = null;
	public B4XViewWrapper _txtinfocolor = null;
	public B4XViewWrapper _txtinfoalcancemn = null;
	public B4XViewWrapper _txtinforitmo = null;
	public B4XViewWrapper _txtinfobateriaah = null;
	public B4XViewWrapper _txtinfomodofotocelula = null;
	public B4XViewWrapper _txtinfosincronizacion = null;
	public B4XViewWrapper _txtinfoidmodbus = null;
	public B4XViewWrapper _txtinfoalcancecd = null;
	public B4XViewWrapper _txtinfodivergencia = null;
	public B4XViewWrapper _txtinfovbat = null;
	public B4XViewWrapper _txtinforefmodsolar = null;
	public B4XViewWrapper _txtinfomonitorizacion = null;
	public B4XViewWrapper _lblinfoversion = null;
	public b4ximageview _picimagenbaliza = null;
	public B4XViewWrapper _lblinfomodelo = null;
	public B4XViewWrapper _txtinfonsbaliza = null;
	public B4XViewWrapper _txtinfopartnumber = null;
	public B4XViewWrapper _lblinfonsdestelladorlote = null;
	public B4XViewWrapper _txtimpacto = null;
	public b4xcombobox _cmbfotomodofuncionamiento = null;
	public B4XViewWrapper _nudfotoumbralnoche = null;
	public B4XViewWrapper _nudfotoumbraldia = null;
	public B4XViewWrapper _nudfotoretardofotocelula = null;
	public B4XViewWrapper _chkfotorelojastronomico = null;
	public B4XViewWrapper _chkfotohibernacion = null;
	public B4XViewWrapper _nudfotooffsetseguridad = null;
	public b4xcombobox _cmbcompuertotelemando = null;
	public b4xcombobox _cmbcomdisplayidioma = null;
	public B4XViewWrapper _chkcomdisplayactivo = null;
	public B4XViewWrapper _txtcomirdapass = null;
	public B4XViewWrapper _txtcombluetoothpass = null;
	public B4XViewWrapper _chkcombluetoothactivo = null;
	public B4XViewWrapper _btnteleautoposicion = null;
	public B4XViewWrapper _chkgpsactivarsincro = null;
	public B4XViewWrapper _nudgpsoffsetsincronismo = null;
	public b4xcombobox _cmbgpszonashorarias = null;
	public B4XViewWrapper _chkgpsconzonaverano = null;
	public B4XViewWrapper _chkgpsactivarmonitoreo = null;
	public B4XViewWrapper _nudgpsradioborneomaximo = null;
	public b4xcombobox _cmbgpshorarioveranomesini = null;
	public b4xcombobox _cmbgpshorarioveranomesfin = null;
	public B4XViewWrapper _mskgpslatteoricagrados = null;
	public B4XViewWrapper _mskgpslatteoricaminutos = null;
	public b4xcombobox _cmblatitudteorica = null;
	public B4XViewWrapper _mskgpslonteoricagrados = null;
	public B4XViewWrapper _mskgpslonteoricaminutos = null;
	public B4XViewWrapper _txtgpsinfo = null;
	public B4XViewWrapper _txtgpsinfopos = null;
	public B4XViewWrapper _btnposicion = null;
	public B4XViewWrapper _nudpowermaxconsumoleds = null;
	public B4XViewWrapper _nudpowerminconsumoleds = null;
	public B4XViewWrapper _nudpoweralbat_atenuacion = null;
	public B4XViewWrapper _nudpoweralarmatemperatura = null;
	public B4XViewWrapper _nudpoweraltemp_atenuacion = null;
	public B4XViewWrapper _chkpoweralbat_atenuacion = null;
	public B4XViewWrapper _chkpoweralbat_bt = null;
	public B4XViewWrapper _chkpoweralbat_gps = null;
	public b4xcombobox _cmblatitud = null;
	public B4XViewWrapper _btnleerestado = null;
	public B4XViewWrapper _btntestluminoso = null;
	public B4XViewWrapper _btnteleautoposicion2 = null;
	public B4XViewWrapper _btntelemandodesactivaremergencia = null;
	public B4XViewWrapper _btntelemandoactivaremergencia = null;
	public B4XViewWrapper _btntelereset = null;
	public B4XViewWrapper _btnfotocelula = null;
	public B4XViewWrapper _btnforzarencendido = null;
	public B4XViewWrapper _btnforzarapagado = null;
	public b4xcombobox _cmbpowertipopowerbank = null;
	public B4XViewWrapper _btnrefrescarestado = null;
	public B4XViewWrapper _btnleerbaliza = null;
	public B4XViewWrapper _btnescribirbaliza = null;
	public B4XViewWrapper _btnleerfichero = null;
	public B4XViewWrapper _btnescribirfichero = null;
	public main _main = null;

	// Enables or disables the page's action buttons; the flag is set while they are disabled
	public String setControlsEnabled(boolean enabled) throws Exception {
		// The flag is true exactly while the buttons are disabled, so it always mirrors the last
		// call to this method.
		autoReadPending = !enabled;
		
		_btnleerbaliza.setEnabled(enabled);
		_btnescribirbaliza.setEnabled(enabled);
		_btnleerfichero.setEnabled(enabled);
		_btnescribirfichero.setEnabled(enabled);
		_btnrefrescarestado.setEnabled(enabled);
		_btnposicion.setEnabled(enabled);
		_btnleerestado.setEnabled(enabled);
		_btntestluminoso.setEnabled(enabled);
		_btnteleautoposicion2.setEnabled(enabled);
		_btnteleautoposicion.setEnabled(enabled);
		
		// The two emergency remote-control buttons follow their own rule. They are enabled only
		// when enabling and the photocell mode combo has index 1 selected, so calling this with
		// true can still leave them disabled.
		if (_cmbfotomodofuncionamiento._cmbbox.getSelectedIndex()==1 && enabled) {   
			_btntelemandoactivaremergencia.setEnabled(true);
			_btntelemandodesactivaremergencia.setEnabled(true);
		} else {
			_btntelemandoactivaremergencia.setEnabled(false);
			_btntelemandodesactivaremergencia.setEnabled(false);
		}
		
		_btntelereset.setEnabled(enabled);
		_btnfotocelula.setEnabled(enabled);
		_btnforzarencendido.setEnabled(enabled);
		_btnforzarapagado.setEnabled(enabled);
		
		return "";
	}
	
	/**
	 * Sets the same blue text color on every combo in the photocell, communications, GPS and power
	 * sections.
	 */
	public String _inicializar_color_combos() throws Exception {
		// If any combo is still null, the exception is logged and not rethrown. Combos after it in
		// this method keep their previous text color.
		try {
			
			// Modo foto celula
			_cmbfotomodofuncionamiento._cmbbox.setSelectedIndex(-1);  // Inicializar el combobox

			_cmbcompuertotelemando._cmbbox.setTextColor(main._color_azul);
			_cmbcomdisplayidioma._cmbbox.setTextColor(main._color_azul);
			_cmbfotomodofuncionamiento._cmbbox.setTextColor(main._color_azul);

			// GPS
			_cmbgpszonashorarias._cmbbox.setTextColor(main._color_azul);
			_cmbgpshorarioveranomesini._cmbbox.setTextColor(main._color_azul);
			_cmbgpshorarioveranomesfin._cmbbox.setTextColor(main._color_azul);
			_cmblatitudteorica._cmbbox.setTextColor(main._color_azul);

			// Power
			_cmbpowertipopowerbank._cmbbox.setTextColor(main._color_azul);
			_cmblatitud._cmbbox.setTextColor(main._color_azul);
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("412255253", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
	
	/**
	 * Resets every page, not just the info fields, to empty text, zero or unchecked. The info
	 * fields start out empty rather than showing "0".
	 */
	public String _inicializar_controles() throws Exception {

		// One try block covers every reset. A null or failing view stops all the resets after it,
		// and the error is only logged, so the page can be left half cleared without the caller
		// knowing.
		try {
			_txtinfonombre.setText("");
			_txtinfocolor.setText("");
			_txtinfoalcancemn.setText("");
			_txtinforitmo.setText("");
			_txtinfobateriaah.setText("");
			_txtinfomodofotocelula.setText("");
			_txtinfosincronizacion.setText("");
			_txtinfonsbaliza.setText("");
			_txtimpacto.setText("");
			_txtinfoidmodbus.setText("");
			_txtinfoalcancecd.setText("");
			_txtinfodivergencia.setText("");
			_txtinfovbat.setText("");
			_txtinforefmodsolar.setText("");
			_txtinfomonitorizacion.setText("");
			_txtinfopartnumber.setText("");

			_lblinfomodelo.setText("");
			_lblinfonsdestelladorlote.setText("");
			_lblinfoversion.setText("");
			_lblinfonsdestelladorlote.setText("");
			// Loads the placeholder picture from the app assets so no previous beacon image stays
			// on screen.
			_picimagenbaliza._load(File.getDirAssets(), "baliza_img_vacia.png");

			// Fotocelula

			_cmbfotomodofuncionamiento._cmbbox.setSelectedIndex(0);
			// The night threshold default of 30 is set below the day threshold default of 50.
			_nudfotoumbralnoche.setText(BA.ObjectToCharSequence(30));
			_nudfotoumbraldia.setText(BA.ObjectToCharSequence(50));
			_nudfotoretardofotocelula.setText(BA.ObjectToCharSequence(0));
			_chkfotorelojastronomico.setChecked(false);
			_nudfotooffsetseguridad.setText(BA.ObjectToCharSequence(0));
			_chkfotohibernacion.setChecked(false);


			// Comunicaciones
			_cmbcompuertotelemando._cmbbox.setSelectedIndex(0);
			// The password fields get the text "0" instead of being left empty.
			_txtcomirdapass.setText(BA.ObjectToCharSequence(0));
			_chkcomdisplayactivo.setChecked(false);
			_cmbcomdisplayidioma._cmbbox.setSelectedIndex(0);
			_chkcombluetoothactivo.setChecked(false);
			_txtcombluetoothpass.setText(BA.ObjectToCharSequence(0));

			// GPS
			_chkgpsactivarsincro.setChecked(false);
			_nudgpsoffsetsincronismo.setText(BA.ObjectToCharSequence(0));
			_cmbgpszonashorarias._cmbbox.setSelectedIndex(0);
			_chkgpsconzonaverano.setChecked(false);
			_cmbgpshorarioveranomesini._cmbbox.setSelectedIndex(0);
			_cmbgpshorarioveranomesfin._cmbbox.setSelectedIndex(0);
			_txtgpsinfo.setText("");

			_chkgpsactivarmonitoreo.setChecked(false);
			_nudgpsradioborneomaximo.setText(BA.ObjectToCharSequence(0));

			// The degree fields are cleared to empty text, but the minute fields show "0".
			_mskgpslatteoricagrados.setText("");
			_mskgpslonteoricagrados.setText("");
			_mskgpslatteoricaminutos.setText(BA.ObjectToCharSequence(0));
			_mskgpslonteoricaminutos.setText(BA.ObjectToCharSequence(0));

			_txtgpsinfopos.setText("");


			// Power
			_nudpowermaxconsumoleds.setText(BA.ObjectToCharSequence(0));
			_nudpowerminconsumoleds.setText(BA.ObjectToCharSequence(0));
			_cmbpowertipopowerbank._cmbbox.setSelectedIndex(0);
			_nudpoweralbat_atenuacion.setText(BA.ObjectToCharSequence(0));
			_chkpoweralbat_atenuacion.setChecked(false);
			_chkpoweralbat_bt.setChecked(false);
			_chkpoweralbat_gps.setChecked(false);
			_chkpoweralbat_display.setChecked(false);
			_chkpoweralbat_comunicaciones.setChecked(false);
			_nudpoweralarmatemperatura.setText(BA.ObjectToCharSequence(0));
			_nudpoweraltemp_atenuacion.setText(BA.ObjectToCharSequence(0));
			_chkpoweraltemp_atenuacion.setChecked(false);
			_txtpowerbateriaah.setText(BA.ObjectToCharSequence(0));
			_txtpowerpwm.setText(BA.ObjectToCharSequence(0));

			// Ritmo
			_nudritmoalcancemillas.setText(BA.ObjectToCharSequence(0));
			_nudritmoalcancecandelas.setText(BA.ObjectToCharSequence(0));
			_nudritmohoraspico.setText(BA.ObjectToCharSequence(0));
			_nudritmoslatitud.setText(BA.ObjectToCharSequence(0));
			_nudritmoseleccionado.setText(BA.ObjectToCharSequence(0));

			// Test Luminoso
			_txttesttensionbateria.setText("");
			_txttestcorrienteleds.setText("");
			_txttestcorrientepanelsolar.setText("");
			_txttestcorrienteacumuladaah.setText("");
			_txttesttemperatura.setText("");
			_txttestminutoshibernacion.setText("");
			_txtpwmaplicadoleds.setText("");
			_txttestmodofotocelula.setText("");
			_txttelemandoalarmas.setText("");

			// Pantalla principal
			_txtmainpaneles.setText("");
			_txtmaincolor.setText("");
			_txtmainvbat.setText("");
			_txtmainirdaactivado.setText("");
			_txtmaindivergencia.setText("");
			_lblemergencia.setText("");
			_txtmainbluetoothactivado.setText("");
			_txtmaingpsactivo.setText("");
			_txtmainmodofotocelula.setText("");
			_txtmaincargasolar.setText("");

		}catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("413172832", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
}
