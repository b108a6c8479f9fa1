package Belvalia.B360;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.Phone;

/**
 * Info page with a drawer menu. currentPage selects which of the page constants is shown.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public b4xdrawer drawer = null;
public boolean autoReadPending = false;
public B4XViewWrapper _lblmnumantenimiento360 = null;
public int _leer_test_b360 = 0;
public int _leer_test_smartbank = 0;
public byte currentPage = 0;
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
public b4xpages _pagemanager = null;

// Menu action handler: dispatches on the tag of the clicked view.
public static class ResumableSub_mnuAcciones_Click extends BA.ResumableSub {
public ResumableSub_mnuAcciones_Click(b4xinfopage parent) {
this.parent = parent;
}
b4xinfopage parent;
LabelWrapper _auxlabel = null;
ButtonWrapper _auxbtn = null;
PanelWrapper _auxpanel = null;
String _ctrl_tag = "";
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

// Each "if (true) break" leaves the inner switch so the loop re-enters it with the new state.
// State -1 ends the handler.
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 61;
// From here on, any exception jumps to state 60, which logs it and ends the handler instead of
// letting it propagate.
this.catchState = 60;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 60;
_auxlabel = new LabelWrapper();
_auxbtn = new ButtonWrapper();
_auxpanel = new PanelWrapper();
_ctrl_tag = "";
if (true) break;

case 4:
this.state = 11;
// Only the sender's tag is used. A sender that is none of these view types leaves the tag empty,
// which matches no case and ends the handler quietly.
if (Common.Sender(ba) instanceof ViewGroup) { 
this.state = 6;
}else if(Common.Sender(ba) instanceof TextView) { 
this.state = 8;
}else if(Common.Sender(ba) instanceof Button) { 
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_auxpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Sender(ba));
_ctrl_tag = BA.ObjectToString(_auxpanel.getTag());
 if (true) break;

case 8:
this.state = 11;
_auxlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_ctrl_tag = BA.ObjectToString(_auxlabel.getTag());
 if (true) break;

case 10:
this.state = 11;
_auxbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
_ctrl_tag = BA.ObjectToString(_auxbtn.getTag());
 if (true) break;

case 11:
this.state = 58;
// The tag is upper-cased first, so matching ignores case. Each index here maps to a state below,
// so a new tag needs both a list entry and a case.
switch (BA.switchObjectToInt(_ctrl_tag.toUpperCase(),"CERRAR","INFO","FOTOCELULA","COMUNICACIONES","GPS","POWER","RITMOS","TELEMANDO","CONFIG_PRO","MANTENIMIENTO_360","BTN_PREV_PAGE","BTN_NEXT_PAGE","LEER_BALIZA","ESCRIBIR_BALIZA","LEER_ESTADO","LEER_TEST","LEER_TEST_SMARTBANK","LEER_GPS","LEER_FICHERO","ESCRIBIR_FICHERO")) {
case 0: {
this.state = 13;
break;
}
case 1: {
this.state = 15;
break;
}
case 2: {
this.state = 17;
break;
}
case 3: {
this.state = 19;
break;
}
case 4: {
this.state = 21;
break;
}
case 5: {
this.state = 23;
break;
}
case 6: {
this.state = 25;
break;
}
case 7: {
this.state = 27;
break;
}
case 8: {
this.state = 29;
break;
}
case 9: {
this.state = 31;
break;
}
case 10: {
this.state = 33;
break;
}
case 11: {
this.state = 35;
break;
}
case 12: {
this.state = 37;
break;
}
case 13: {
this.state = 39;
break;
}
case 14: {
this.state = 41;
break;
}
case 15: {
this.state = 43;
break;
}
case 16: {
this.state = 45;
break;
}
case 17: {
this.state = 47;
break;
}
case 18: {
this.state = 49;
break;
}
case 19: {
this.state = 57;
break;
}
}
if (true) break;

case 13:
this.state = 58;
parent._reset_segunversion();
parent._cerrar_enlace_bt();
parent._lblmnumantenimiento360.setVisible(false);
 if (true) break;

case 15:
this.state = 58;
// INFO hides the previous button and TELEMANDO hides the next one, so these two act as the ends of
// the page sequence.
parent.currentPage = parent._page_info;
parent._btnprevpage.setVisible(false);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 17:
this.state = 58;
parent.currentPage = parent._page_fotocelula;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 19:
this.state = 58;
parent.currentPage = parent._page_comunicaciones;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 21:
this.state = 58;
parent.currentPage = parent._page_gps;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 23:
this.state = 58;
parent.currentPage = parent._page_power;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 25:
this.state = 58;
parent.currentPage = parent._page_ritmos;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 27:
this.state = 58;
parent.currentPage = parent._page_telemandos;
parent._btnnextpage.setVisible(false);
parent._btnprevpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 29:
this.state = 58;
parent.currentPage = parent._page_config_pro;
parent._btnprevpage.setVisible(true);
parent._btnnextpage.setVisible(true);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 31:
this.state = 58;
parent.drawer._setleftopen(false);
b4xpages._showpage(ba,"IDP_Mantenimiento");
 if (true) break;

case 33:
this.state = 58;
// There is no range check here. The byte is decremented and passed on as is, so from page 0 it
// becomes -1.
parent.currentPage = (byte) (parent.currentPage-1);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 35:
this.state = 58;
// The byte is incremented without a bound and wraps past 127 to -128.
parent.currentPage = (byte) (parent.currentPage+1);
parent._cambiar_pagina_actual(parent.currentPage);
 if (true) break;

case 37:
this.state = 58;
parent._lblmnumantenimiento360.setVisible(false);
parent.drawer._setleftopen(false);
// The flag is raised before the read is started.
parent.autoReadPending = true;
parent._inicializar_color_combos();
parent._leer_baliza();
 if (true) break;

case 39:
this.state = 58;
parent._lblmnumantenimiento360.setVisible(false);
parent.drawer._setleftopen(false);
parent._escribir_baliza();
parent._restaurar_color_controles();
 if (true) break;

case 41:
this.state = 58;
parent._leer_estado();
 if (true) break;

case 43:
this.state = 58;
// Both test reads share one routine and differ only in the selector passed.
parent._leer_test(parent._leer_test_b360);
 if (true) break;

case 45:
this.state = 58;
parent._leer_test(parent._leer_test_smartbank);
 if (true) break;

case 47:
this.state = 58;
parent._leer_gps();
 if (true) break;

case 49:
this.state = 50;
parent._lblmnumantenimiento360.setVisible(false);
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(ba,"*/*","Seleccionar configuraci\u00f3n");
// resumes in state 62 with the cc_Result values
Common.WaitFor("cc_result", ba, this, null);
// The state must be set before returning so the resumed call continues with the chooser result
// rather than reopening it.
this.state = 62;
return;
case 62:
this.state = 50;
// The result order is success, directory, file name.
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
if (true) break;

case 50:
this.state = 55;
// A cancelled chooser skips processing, but the drawer still closes in state 55.
if (_success) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
parent._procesar_fichero_configuracion(_dir,_filename);
 if (true) break;

case 55:
this.state = 58;
parent.drawer._setleftopen(false);
 if (true) break;

case 57:
this.state = 58;
parent._guardar_parametros_actuales();
parent.drawer._setleftopen(false);
 if (true) break;

case 58:
this.state = 61;
 if (true) break;

case 60:
this.state = 61;
this.catchState = 0;
// The exception is only logged. The handler then finishes normally.
Common.LogImpl("47471242", BA.ObjectToString(Common.LastException(ba)), 0);
 if (true) break;

case 61:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
} catch (Exception e) {
// With catchState 0, no handler is active, so the exception is rethrown to the caller.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
}
