/*
 * Backs a device-selection page. Initialization builds the page's runtime object and runs
 * _class_globals, which creates the XUI helper and an empty wrapper. When the page is created, the
 * root view replaces that wrapper and the layout is loaded into it. A button click reads the
 * button's tag, stores the matching device constant in main's connection state, and opens the page
 * for that device.
 */
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xseleccionardispositivo
	extends B4AClass.ImplB4AClass
	implements BA.SubDelegator
{
	/**
	 * Sub lookup table shared by every instance; the first instance to initialize fills it, and
	 * later instances pass it straight to their BA.
	 */
	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public B4XViewWrapper pageLayout = null;
	public B4XViewWrapper.XUI _xui = null;
	public dateutils _dateutils = null;
	public Belvalia.B360.main _main = null;
	public Belvalia.B360.modprincipal _modprincipal = null;
	public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
	public Belvalia.B360.modidiomas _modidiomas = null;
	public Belvalia.B360.starter _starter = null;
	public Belvalia.B360.comaputilities _comaputilities = null;
	public Belvalia.B360.b4xpages _b4xpages = null;
	public Belvalia.B360.b4xcollections _b4xcollections = null;
	public Belvalia.B360.httputils2service _httputils2service = null;
	public Belvalia.B360.xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA ba1) throws Exception {
        // The BA is built only once per instance, but a repeated initialize still reruns
        // class_globals, which resets _xui and pageLayout.
        if (ba == null) {
            ba = new BA(ba1, this, htSubs, "Belvalia.B360.b4xseleccionardispositivo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4xseleccionardispositivo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// The root handed in replaces the empty wrapper made by _class_globals, so the layout loads into
// the page's real root.
pageLayout = _root1;
pageLayout.LoadLayout("frmSeleccionarDispositivo",ba);
return "";
}
public String  _btnseleccionardispositivo_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
try {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The button's tag tells which device type was chosen
if ((_btn.getTag()).equals((Object)("MCL360"))) { 
_main._connectionstate = _main._dispositivo_360;
_b4xpages._showpage(ba,"IDP_Info");
 }else 
{
// A tag matching neither value leaves the connection state and the current page unchanged.
if ((_btn.getTag()).equals((Object)("MF05"))) { 
_main._connectionstate = _main._dispositivo_mf05;
_b4xpages._showpage(ba,"IDP_Info_MF05");
 }};
 } 
       catch (Exception e14) {
			// Any exception, such as a sender that is not a Button, is logged and swallowed, so
			// the sub still returns "".
			ba.setLastException(e14);
__c.LogImpl("425231375",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
pageLayout = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here, with args[0] taken as the root view; any other name
// gets SubNotFound.
return BA.fastSubCompare(sub, "B4XPAGE_CREATED") ? _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]) : BA.SubDelegator.SubNotFound;
}
}
