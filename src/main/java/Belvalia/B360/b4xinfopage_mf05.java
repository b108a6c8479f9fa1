package Belvalia.B360;

/**
 * Info page of the MF05 and MF08 beacons (IDP_Info_MF05). It runs the 360 info page's code and
 * loads its own layouts, frmGrupoPaneles_MF05 and frmMenuLateral_MF05.
 */
public class b4xinfopage_mf05 extends b4xinfopage {
@Override
public String  _class_globals() throws Exception{
super._class_globals();
_sufijo_layouts = "_MF05";
return "";
}
}
