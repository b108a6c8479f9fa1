package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c =null;
public b4xcombobox _cmbcompuertotelemando =null;
public B4XViewWrapper _chkcombluetoothactivo =null;
public B4XViewWrapper _chkgpsactivarsincro =null;
public b4ximageview _imgequipopwr =null;
public b4ximageview _imgequipogps =null;
public b4ximageview _imgequipobt =null;
public b4ximageview _imgequipoir =null;
public b4ximageview _imgequipoais =null;
public b4ximageview _imgequipogsm =null;
public b4ximageview _imgequiposat =null;
public b4ximageview _imgequipouhf =null;
public b4ximageview _imgequipobus =null;
public b4xcombobox _cmbpowertipopowerbank =null;
public B4XViewWrapper _chkconfconectorpowerbank =null;
public String  _actualizar_informacion_equipamiento() throws Exception{
try {
 // Default icons before applying the current configuration
_imgequipobt._load(__c.File.getDirAssets(),"iBT_Verde.png");
_imgequipoir._load(__c.File.getDirAssets(),"iIR_Verde.png");
_imgequipogps._load(__c.File.getDirAssets(),"iGPS_Verde.png");
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Gris.png");
_imgequipoais._load(__c.File.getDirAssets(),"iAIS_Gris.png");
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Gris.png");
_imgequiposat._load(__c.File.getDirAssets(),"iSAT_Gris.png");
_imgequipouhf._load(__c.File.getDirAssets(),"iUHF_Gris.png");
_imgequipobus._load(__c.File.getDirAssets(),"ibus_gris.png");
 // Highlight the equipment used by the selected remote-control port
switch (BA.switchObjectToInt(_cmbcompuertotelemando._innerview.getSelectedIndex(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
// Selected indices 1 to 7 map to cases 0 to 6. Index 0, or any other value, matches no case, so
// every link icon keeps its grey default.
case 0: {
_imgequipoais._load(__c.File.getDirAssets(),"iAIS_Verde.png");
 break; }
case 1: {
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Verde.png");
 break; }
case 2: {
_imgequiposat._load(__c.File.getDirAssets(),"iSAT_Verde.png");
 break; }
case 3: {
_imgequipouhf._load(__c.File.getDirAssets(),"iUHF_Verde.png");
 break; }
case 4: {
// Indices 2, 5 and 6 all light the GSM icon.
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Verde.png");
 break; }
case 5: {
_imgequipogsm._load(__c.File.getDirAssets(),"iGSM_Verde.png");
 break; }
case 6: {
_imgequipobus._load(__c.File.getDirAssets(),"ibus_verde.png");
 break; }
}
;
if (_chkcombluetoothactivo.getChecked()) { 
_imgequipobt._load(__c.File.getDirAssets(),"iBT_Verde.png");
 }else {
_imgequipobt._load(__c.File.getDirAssets(),"iBT_Rojo.png");
 };
if (_chkgpsactivarsincro.getChecked()) { 
_imgequipogps._load(__c.File.getDirAssets(),"iGPS_Verde.png");
 }else {
_imgequipogps._load(__c.File.getDirAssets(),"iGPS_Rojo.png");
 };
if (_chkconfconectorpowerbank.getChecked()) { 
// With the connector enabled, index 0 in the power bank list shows red and any later index shows
// green.
if (_cmbpowertipopowerbank._innerview.getSelectedIndex()>0) { 
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Verde.png");
 }else {
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Rojo.png");
 };
 }else {
_imgequipopwr._load(__c.File.getDirAssets(),"iPWR_Gris.png");
 };
 } 
       catch (Exception e) {
			// Errors are only logged. Icons loaded before the failure keep their new state, and
			// the method still returns an empty string.
			ba.setLastException(e);
__c.LogImpl("412124219",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
