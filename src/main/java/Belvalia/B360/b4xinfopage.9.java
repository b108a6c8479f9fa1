package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public int[] colorValues = null;
    public B4XViewWrapper _chkcomsmartbankactivo = null;
    public b4xcombobox _cmbcompuertotelemando = null;
    public B4XViewWrapper _chkcombluetoothactivo = null;
    public B4XViewWrapper _chkgpsactivarsincro = null;
    public B4XViewWrapper _chkgpsactivarmonitoreo = null;
    public b4xtable _b4xtritmos = null;
    public B4XViewWrapper _nudritmoslatitud = null;
    public B4XViewWrapper _lblprotensionbaliza = null;
    public boolean impactoActivo = false;
    public B4XViewWrapper _lbliridiummodo = null;
    public int aisModel = 0;
    public main mainModule = null;
    public modlecturaparametros modLecturaParametros = null;
    public starter starterModule = null;

    public float calculateTotalConsumption() throws Exception{
        try {
            if (colorValues.length == 0) {}

            double Fconsumo = 0, FconsumoDia = 0, FconsumoNoche = 0;
            double FconsumoGPS = 0, FconsumoBluetooth = 0;
            double FconsumoPorHoras = 0;
            double horasNoche = 0;
            double nTensionBaliza = 0;
            // consumo unitario (mA), reutilizado en el cálculo del telemando
            double consumoUnitario = 0;
            Common.LogImpl("412845067", " *** Datos básicos del cálculo del consumo constante diario  ***", Colors.Black);
            // The latitude text is parsed as a double and truncated to int before the band lookup,
            // so "43.7" uses band 43. Empty or non-numeric text throws, and the method then
            // returns -1.
            horasNoche = getBandValue((int) Double.parseDouble(_nudritmoslatitud.getText()));
            nTensionBaliza = Double.parseDouble(_lblprotensionbaliza.getText());

            // When no night hours come back, both the day and night terms are zero, not a full 24
            // hours of day consumption.
            if (horasNoche == 0) {
                FconsumoDia = 0;
                FconsumoNoche = 0;
                consumoUnitario = 0;
            } else {
                Common.LogImpl("412845088", "  TIPO DE CONSUMO DÍA: " +BA.NumberToString(colorValues[main._cte_consumo_dia]), Colors.Magenta);
                Common.LogImpl("412845089", "Horas día: " +BA.NumberToString(24.0 - horasNoche), Colors.Magenta);
                Common.LogImpl("412845090", "Tensión baliza: " +BA.NumberToString(nTensionBaliza), Colors.Magenta);
                // Each table value is divided by 1000 before use. For example, 50 in the day slot,
                // 10 night hours and 12 in the voltage label give 50 / 1000 * 14 / 12 ≈ 0.0583.
                FconsumoDia = colorValues[main._cte_consumo_dia] / 1000.0 * (24.0 - horasNoche) / nTensionBaliza;
                Common.LogImpl("412845093", "Consumo día = (24 - HorasNoche) * Consumo / TensionBaliza = " +BA.NumberToString(FconsumoDia), Colors.Blue);
                
                Common.LogImpl("412845096", "  TIPO DE CONSUMO NOCHE: " +BA.NumberToString(colorValues[main._cte_consumo_noche]), Colors.Magenta);
                Common.LogImpl("412845097", "Horas noche: " +BA.NumberToString(horasNoche), Colors.Magenta);
                Common.LogImpl("412845098", "Tensión baliza: " +BA.NumberToString(nTensionBaliza), Colors.Magenta);
                
                consumoUnitario = colorValues[main._cte_consumo_noche] / 1000.0;
                FconsumoNoche = horasNoche * consumoUnitario / nTensionBaliza;
                Common.LogImpl("412845101", "Consumo noche = HorasNoche * Consumo / TensionBaliza = " +BA.NumberToString(FconsumoNoche), Colors.Blue);
                
            }

            // Monitoring is only added when sync is also checked. Sync scales with night hours,
            // while monitoring, Bluetooth and impact always use 24 hours.
            if (_chkgpsactivarsincro.getChecked() == true) {
                FconsumoGPS = colorValues[main._cte_consumo_sync] / 1000.0 * horasNoche / nTensionBaliza;
                FconsumoPorHoras = 0.0 + FconsumoGPS;

                Common.LogImpl("412845110", "Consumo Sync = HorasNoche * Consumo / TensionBaliza = " +BA.NumberToString(FconsumoGPS), Colors.Blue);

                if (_chkgpsactivarmonitoreo.getChecked()) {
                    FconsumoGPS = colorValues[main._cte_consumo_loc] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoGPS;

                    Common.LogImpl("412845116", "Consumo Sync Loc = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoGPS), Colors.Blue);

                }
            }

            if (_chkcombluetoothactivo.getChecked()) {
                if (_chkcomsmartbankactivo.getChecked()) {
                    FconsumoBluetooth = colorValues[main._cte_consumo_bt_sb] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoBluetooth;

                    Common.LogImpl("412845126", "Consumo Bluetooth + SmartBank = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoBluetooth), Colors.Blue);
                } else {
                    FconsumoBluetooth = colorValues[main._cte_consumo_bt] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoBluetooth;

                    Common.LogImpl("412845131", "Consumo Bluetooth = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoBluetooth), Colors.Blue);
                }
            }
            int nPuertoTelemando = _cmbcompuertotelemando._cmbbox.getSelectedIndex();
            // Impact consumption needs a remote-control index above the "none" constant and the
            // impactoActivo flag set.
            if (nPuertoTelemando > modlecturaparametros._cte_telemando_ninguno) {
                if (impactoActivo) {
                    FconsumoGPS = colorValues[main._cte_consumo_impacto] / 1000.0 * 24.0 / nTensionBaliza;
                    FconsumoPorHoras += FconsumoGPS;

                    Common.LogImpl("412845142", "Consumo Impacto = 24 * Consumo / TensionBaliza = " + BA.NumberToString(FconsumoGPS), Colors.Blue);
                }
            }

            if (FconsumoPorHoras > 0)
            {
                Common.LogImpl("412845147", "------------------------------------------------------------------------------------------------", Colors.Green);
                Common.LogImpl("412845148", "SumaOtrosConsumos [GPS, BT] = " + BA.NumberToString(FconsumoPorHoras), Colors.Blue);
            }


            Fconsumo = 0;
            if (nPuertoTelemando != modlecturaparametros._cte_telemando_ninguno)
            {
                if (nPuertoTelemando == modlecturaparametros._cte_telemando_ais) {
                    // Any aisModel outside 1 to 3 takes the same value as model 3.
                    switch(aisModel) {
                        case 1:
                            consumoUnitario = colorValues[main._cte_consumo_ais_t1];
                            break;
                        case 2:
                            consumoUnitario = colorValues[main._cte_consumo_ais_t3_fat];
                            break;
                        case 3:
                            consumoUnitario = colorValues[main._cte_consumo_ais_t3_rat];
                            break;
                        default:
                            consumoUnitario = colorValues[main._cte_consumo_ais_t3_rat];
                            break;
                    }
                    
                    Common.LogImpl("412845176", "TIPO DE CONSUMO: AIS  Modelo: " + BA.NumberToString(aisModel), Colors.Green);
                    
                } else if (nPuertoTelemando == modlecturaparametros._cte_telemando_iridium) {
                    // The Iridium mode label is compared as text: "1" selects the telemetry value
                    // and "0" the monitoring value.
                    if (_lbliridiummodo.getText().equals(BA.NumberToString(1) )) {
                        Common.LogImpl("412845180", "TIPO DE CONSUMO: IRIDIUM TELE.", Colors.Green);
                        
                        consumoUnitario = colorValues[main._cte_consumo_iridium];
                    } else if (_lbliridiummodo.getText().equals("0")) {
                        Common.LogImpl("412845183", "TIPO DE CONSUMO: IRIDIUM MONI.", Colors.Green);
                        
                        consumoUnitario = colorValues[main._cte_consumo_iridium_moni];
                    }
                } else if (nPuertoTelemando == modlecturaparametros._cte_telemando_gsm) {
                    Common.LogImpl("412845188", "TIPO DE CONSUMO: GSM", Colors.Green);
                    
                    consumoUnitario = colorValues[main._cte_consumo_gsm];
                } else if (nPuertoTelemando == modlecturaparametros._cte_telemando_radio) {
                    Common.LogImpl("412845194", "TIPO DE CONSUMO: RADIO", Colors.Green);
                    
                    consumoUnitario = colorValues[main._cte_consumo_radio];

                }

                Common.LogImpl("412845199", "Tensión baliza: " +BA.NumberToString(nTensionBaliza), Colors.Black);
                
                // With a voltage of zero or less, the remote-control term stays 0. For example,
                // 120 at 12 V gives 24 * 120 / 1000 / 12 = 0.24.
                if (nTensionBaliza > 0) {
                    Fconsumo = 24.0 * consumoUnitario / 1000.0 / nTensionBaliza;
                }

                Common.LogImpl("412845206", "Consumo = 24 * Consumo / TensionBaliza = " +BA.NumberToString(Fconsumo), Colors.Blue);
            }
            
            // This is the total of the remote-control, day, night and other hourly terms, narrowed
            // to float.
            return (float) (Fconsumo + (FconsumoDia + FconsumoNoche + FconsumoPorHoras));
        } catch (Exception e) {
            // -1 is the failure result for any exception in the calculation, including a text
            // parse failure.
            ba.setLastException(e);
            Common.LogImpl("412845217", BA.ObjectToString(Common.LastException(ba)), 0);
            return -1;
            
        }
    }
    public String formatLongText(long valor) throws Exception{
        return "";
    }

    /**
     * Writes the custom rhythm table to datap.rtm as tab-separated text. It always returns "".
     * Failures are logged and shown in a translated message box instead of being thrown.
     */
    public String _guardar_ritmospersonales() throws Exception{
int i = 0;
int iaux = 0;
String sf = "";
Map mRegistro = new Map();

try {

// The header starts with a "0" field followed by 28 titles: Ritmo, T, DUTY%, Tdest and 12 FL/FO
// pairs. That makes 29 fields, matching each data row.
sf = "0";
// This is the number of tab-terminated fields per row. The last field, at index iaux + 1, is
// followed by a newline instead.
iaux = 28;
sf = sf +Common.Chr(0x9);
sf = sf +"Ritmo";
sf = sf +Common.Chr(0x9);
sf = sf +"T";
sf = sf +Common.Chr(0x9);
sf = sf +"DUTY%";
sf = sf +Common.Chr(0x9);
sf = sf +"Tdest";
sf = sf +Common.Chr(0x9);
sf = sf +"1FL";
sf = sf +Common.Chr(0x9);
sf = sf +"1FO";
sf = sf +Common.Chr(0x9);
sf = sf +"2FL";
sf = sf +Common.Chr(0x9);
sf = sf +"2FO";
sf = sf +Common.Chr(0x9);
sf = sf +"3FL";
sf = sf +Common.Chr(0x9);
sf = sf +"3FO";
sf = sf +Common.Chr(0x9);
sf = sf +"4FL";
sf = sf +Common.Chr(0x9);
sf = sf +"4FO";
sf = sf +Common.Chr(0x9);
sf = sf +"5FL";
sf = sf +Common.Chr(0x9);
sf = sf +"5FO";
sf = sf +Common.Chr(0x9);
sf = sf +"6FL";
sf = sf +Common.Chr(0x9);
sf = sf +"6FO";
sf = sf +Common.Chr(0x9);
sf = sf +"7FL";
sf = sf +Common.Chr(0x9);
sf = sf +"7FO";
sf = sf +Common.Chr(0x9);
sf = sf +"8FL";
sf = sf +Common.Chr(0x9);
sf = sf +"8FO";
sf = sf +Common.Chr(0x9);
sf = sf +"9FL";
sf = sf +Common.Chr(0x9);
sf = sf +"9FO";
sf = sf +Common.Chr(0x9);
sf = sf +"10FL";
sf = sf +Common.Chr(0x9);
sf = sf +"10FO";
sf = sf +Common.Chr(0x9);
sf = sf +"11FL";
sf = sf +Common.Chr(0x9);
sf = sf +"11FO";
sf = sf +Common.Chr(0x9);
sf = sf +"12FL";
sf = sf +Common.Chr(0x9);
sf = sf +"12FO";
sf = sf +Common.Chr(0xA);

// Only table rows 1 to 6 are saved.
for(i = 1; i<= 6; i++)
{
mRegistro = _b4xtritmos._getrow(i);
// Row map positions start at 1, so position 0 of each row is never written.
for(int i_iforgpersonalstmp = 1;i_iforgpersonalstmp <= iaux;i_iforgpersonalstmp++)
{
sf = sf +BA.ObjectToString(mRegistro.GetValueAt(i_iforgpersonalstmp));
sf = sf +Common.Chr(0x9);
}

sf = sf +BA.ObjectToString(mRegistro.GetValueAt((int)(iaux + 1)));
sf = sf +Common.Chr(0xA);
}


File.Delete(File.getDirInternal(),"datap.rtm");
File.WriteString(File.getDirInternal(),"datap.rtm", sf);

} 
catch (Exception e)
{
ba.setLastException(e);
Common.LogImpl("47667733",  BA.ObjectToString(Common.LastException(ba)), 0);

Common.MsgboxAsync(BA.ObjectToCharSequence(starter.localizatorHelper.translate("Error al guardar el fichero")), BA.ObjectToCharSequence(starter.localizatorHelper.translate("Error")), ba);
}



    return "";
}
public void _guardar_parametros_actuales() throws Exception{
    // The save runs as a resumable sub, so this method returns at the sub's first wait, not when
    // saving has finished.
    new ResumableSub_Guardar_Parametros_Actuales(this).resume(ba, null);
}
}
