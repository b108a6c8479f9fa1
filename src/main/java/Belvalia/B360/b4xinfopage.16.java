package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Info page that fills its fields from a telemetry frame and can send a reset command depending on
 * the firmware version shown.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public B4XViewWrapper _lblinfoversion = null;
public B4XViewWrapper _txttelemandoalarmas = null;
public B4XViewWrapper _txttestcorrienteacumuladaah = null;
public B4XViewWrapper _txttestcorrientepanelsolar = null;
public B4XViewWrapper _txttesttemperatura = null;
public B4XViewWrapper _txttesttensionbateria = null;
public B4XViewWrapper _txttestcorrienteleds = null;
public B4XViewWrapper _txttestminutoshibernacion = null;
public B4XViewWrapper _txtpwmaplicadoleds = null;
public main mainModule = null;
public modprincipal modPrincipal = null;
public starter starterModule = null;

public String _mostrartelemetria(List _tramatelemetria) throws Exception{
try {
 // Each reading is a big-endian 16-bit value in hundredths.
_txttesttensionbateria.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((double)(BA.ObjectToNumber(_tramatelemetria.Get(main._cte_posini_datos_tramas))*256+BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+1)))))/(double)100,(int) (1),(int) (2),(int) (2),__c.False)));
// Bytes 2 and 3 of the data. For example, 0x05 and 0xDC give 5*256+220 = 1500, shown as "15.00".
_txttestcorrientepanelsolar.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((double)(BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2)))*256+BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2+1)))))/(double)100,(int) (1),(int) (2),(int) (2),__c.False)));
_txttestcorrienteacumuladaah.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((double)(BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+4)))*256+BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+4+1)))))/(double)100,(int) (1),(int) (2),(int) (2),__c.False)));
// These readings are not taken from the frame, so "--" is shown.
_txttesttemperatura.setText(BA.ObjectToCharSequence("--"));
_txttestcorrienteleds.setText(BA.ObjectToCharSequence("--"));
_txttestminutoshibernacion.setText(BA.ObjectToCharSequence("--"));
_txtpwmaplicadoleds.setText(BA.ObjectToCharSequence("--"));
String _encarga;
// Byte 6 of the data holds the charge state. Values 0 to 3 have a label and anything else leaves
// it blank.
switch ((int) BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2+4)))) {
case 0: {
_encarga = starter.languageModule.translate("OFF");
 break; }
case 1: {
_encarga = starter.languageModule.translate("EN CARGA");
 break; }
case 2: {
_encarga = starter.languageModule.translate("CARGA FINALIZADA");
 break; }
case 3: {
_encarga = starter.languageModule.translate("SIN CARGA");
 break; }
default: {
_encarga = "";
 break; }
}
;
 // Alarm flags as a bit string, one character per alarm.
String _valortelemandoalarmas = formatBits((byte) (int) BA.ObjectToNumber(_tramatelemetria.Get((int) (main._cte_posini_datos_tramas+2+4+1))));
modprincipal._padleft(ba,_valortelemandoalarmas,(int) (8),"0");
// Column width for the alarm names, so the ON/OFF values line up.
int _medcadenasalida = (int) (3+_maxtexto_cadalarmas_smarbank());
// The last character of the bit string is the battery alarm, and each following line reads one
// character further left. The string must have at least 8 characters and contain only digits, or
// the exception skips the rest of the text.
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(__c.TAB+"  "+starter.languageModule.translate("Alarmas")+" "+__c.CRLF+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter.languageModule.translate("Batería")+":"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,1==Double.parseDouble(_valortelemandoalarmas.substring((int) (8-1),(int) (8-1+1))),"* ON *","  OFF"))+__c.CRLF));
// Each line appends to the text set above, so the order of these calls is the order shown.
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter.languageModule.translate("Panel solar")+":"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (7-1),(int) (7-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter.languageModule.translate("Comunicación periferico 2")+":"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (6-1),(int) (6-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter.languageModule.translate("Entrada ext.")+" 1:"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (5-1),(int) (5-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter.languageModule.translate("Entrada ext.")+" 2:"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (4-1),(int) (4-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.TAB+__c.TAB+__c.TAB+"- "+modprincipal._padright_cadena(ba,starter.languageModule.translate("Entrada ext.")+" 3:"," ",_medcadenasalida)+BA.ObjectToString(modprincipal._iif(ba,Double.parseDouble(_valortelemandoalarmas.substring((int) (3-1),(int) (3-1+1)))==1,"* ON *","  OFF"))+__c.CRLF));
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+__c.CRLF+__c.CRLF+__c.CRLF));
// Drops "(Ah)" from the translated label. If the translation lacks it, the label is left
// unchanged.
_txttelemandoalarmas.setText(BA.ObjectToCharSequence(_txttelemandoalarmas.getText()+"\t"+"\t"+"\t"+"* "+starter.languageModule.translate("Carga solar (Ah)").replace("(Ah)","")+": "+_encarga+__c.CRLF));
 } 
       catch (Exception e) {
			// Fields already set before the failure keep their new values.
			ba.setLastException(e);
__c.LogImpl("49044036",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
public void _proceso_ajuste_enritmos() throws Exception{
ResumableSub_Proceso_Ajuste_EnRitmos rsub = new ResumableSub_Proceso_Ajuste_EnRitmos(this);
rsub.resume(ba, null);
}
public String _reset_segunversion() throws Exception{
try {
 // The version label reads "<text> <number>"; older firmware needs a reset.
String[] _partes = __c.Regex.Split(" ",_lblinfoversion.getText());
// The text needs a space, or _partes[1] throws and no reset is sent. The comparison is numeric, so
// "14.15" resets and "14.2" does not.
if (__c.IsNumber(_partes[1]) && Double.parseDouble(_partes[1])<14.16) {
_enviar_telemando(main._subcomando_telemando_reset,__c.False,(byte[])(__c.Null));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("47536650",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
}
