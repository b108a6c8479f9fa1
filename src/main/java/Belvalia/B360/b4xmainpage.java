package Belvalia.B360;

import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so the sub lookup table is loaded once by the first instance and reused by every
     * later one.
     */
    private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		// A second _initialize call keeps the existing BA, but the class globals below still run
		// again and replace every wrapper and page object.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "Belvalia.B360.b4xmainpage");
            if (htSubs == null) {
			    ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
		// Class_Globals runs through reflection in shell mode, otherwise through the event mechanism
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
		public Common __c = null;
public B4XViewWrapper rootView = null;
public B4XViewWrapper.XUI xui = null;
public B4XViewWrapper _pnlpassword = null;
public b4ximageview _imgxlogo = null;
public B4XViewWrapper _txtpassword = null;
public B4XViewWrapper _pnlrss = null;
public B4XViewWrapper _lblcopyright = null;
public B4XViewWrapper _lblforgopassword = null;
public b4xconexionbtpage pageConexionBt = null;
public b4xinfopage pageInfo = null;
public b4xinfopage_mf05 _pageinfo_mf05 = null;
public b4xseleccionardispositivo pageSelectDevice = null;
public b4xmantenimientopage pageMaintenance = null;
public b4xmantenimientohistorial pageMaintenanceHistory = null;
public b4xmantenimientoproceso pageMaintenanceProcess = null;
public ButtonWrapper _btnlanguajeesp = null;
public dateutils dateUtils = null;
public main mainModule = null;
public modprincipal principalModule = null;
public modlecturaparametros parameterReaderModule = null;
public modidiomas languageModule = null;
public starter starterModule = null;
public comaputilities utilities = null;
public b4xpages pagesManager = null;
public b4xcollections collections = null;
public httputils2service httpService = null;
public xuiviewsutils viewsUtils = null;
/**
 * With a duration of 1500 the panel fades in over 1000 ms while it slides to the target position
 * over the full 1500 ms, so it is fully visible before it stops moving.
 */
public String  _animationshow_action(B4XViewWrapper _pnl,int _duration,int _top,int _left) throws Exception{
_pnl.SetVisibleAnimated((int) (_duration-500),__c.True);
_pnl.SetLayoutAnimated(_duration,_left,_top,_pnl.getWidth(),_pnl.getHeight());
return "";
}
/**
 * Uses the page objects created in _class_globals, so _initialize must have run first; each page
 * is initialized before it is added, and its ID is the name later passed to _showpage.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
rootView = _root1;
rootView.LoadLayout("MainPage",ba);
// Create and register every page of the app
pageInfo._initialize(ba);
pagesManager._addpage(ba,"IDP_Info",pageInfo);
pageConexionBt._initialize(ba);
pagesManager._addpage(ba,"IDP_ConexionBT",pageConexionBt);
_pageinfo_mf05._initialize(ba);
pagesManager._addpage(ba,"IDP_Info_MF05",_pageinfo_mf05);
pageSelectDevice._initialize(ba);
pagesManager._addpage(ba,"IDP_SeleccionarDispositivo",pageSelectDevice);
pageMaintenance._initialize(ba);
pagesManager._addpage(ba,"IDP_Mantenimiento",pageMaintenance);
pageMaintenanceHistory._initialize(ba);
pagesManager._addpage(ba,"IDP_Mantenimiento_Historial",pageMaintenanceHistory);
pageMaintenanceProcess._initialize(ba);
pagesManager._addpage(ba,"IDP_Mantenimiento_Proceso",pageMaintenanceProcess);
mainModule._wakestate.KeepAlive(ba,__c.False);
_lblcopyright.setText(BA.ObjectToCharSequence("V. "+mainModule._appversion+" Copyright Example Co"+__c.Chr((int) (174))+" 2021"));
// Clears the background colour of the password field so the panel behind it shows through.
_txtpassword.setColor(__c.Colors.Transparent);
_play_animation();
return "";
}
/**
 * The three tag checks are separate ifs, so a tag matching none of them changes nothing; a button
 * with no tag makes the equals call throw, and that is caught and logged below.
 */
public String  _btncambiaridioma_click() throws Exception{
ButtonWrapper _b = null;
try { _b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) __c.Sender(ba));
if ((_b.getTag()).equals((Object)("ENG"))) { 
starterModule._localizatorhelper.setLanguage("en");
__c.ToastMessageShow(BA.ObjectToCharSequence("Language change ok"),__c.False);
 };
if ((_b.getTag()).equals((Object)("FRA"))) { 
starterModule._localizatorhelper.setLanguage("fr");
__c.ToastMessageShow(BA.ObjectToCharSequence("Changement de langue effectué"),__c.False);
 };
if ((_b.getTag()).equals((Object)("ESP"))) { 
starterModule._localizatorhelper.setLanguage("es");
__c.ToastMessageShow(BA.ObjectToCharSequence("Cambio de idioma realizado"),__c.False);
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("417956886",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * On a mismatch the field is emptied and the method returns before navigation, so the connection
 * page opens only after a match or while the home click flag is set.
 */
public String  _btncheckpassword_click() throws Exception{
// The password check is skipped while the home click mode of Main is active
if ((_txtpassword.getText()).equals("1234") == false && mainModule._homeclickactive==__c.False) { 
xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Wrong Password"),BA.ObjectToCharSequence("Error"));
_txtpassword.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
pagesManager._showpage(ba,"IDP_ConexionBT");
return "";
}
public String  _button1_click() throws Exception{
return "";
}
/**
 * Runs from innerInitialize on every _initialize call, giving each field a new, empty wrapper or
 * page object.
 */
public String  _class_globals() throws Exception{
rootView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
_pnlpassword = new B4XViewWrapper();
_imgxlogo = new b4ximageview();
_txtpassword = new B4XViewWrapper();
_pnlrss = new B4XViewWrapper();
_lblcopyright = new B4XViewWrapper();
_lblforgopassword = new B4XViewWrapper();
pageConexionBt = new b4xconexionbtpage();
pageInfo = new b4xinfopage();
_pageinfo_mf05 = new b4xinfopage_mf05();
pageSelectDevice = new b4xseleccionardispositivo();
pageMaintenance = new b4xmantenimientopage();
pageMaintenanceHistory = new b4xmantenimientohistorial();
pageMaintenanceProcess = new b4xmantenimientoproceso();
_btnlanguajeesp = new ButtonWrapper();
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _link_redessociales_click() throws Exception{
B4XViewWrapper _v = null;
Phone.PhoneIntents _i = null;
try { _v = new B4XViewWrapper();
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), __c.Sender(ba));
_i = new Phone.PhoneIntents();
// switchObjectToInt returns the index of the first matching tag, so an unknown tag falls through
// the switch and opens nothing.
switch (BA.switchObjectToInt(_v.getTag(),"FACEBOOK","TWITTER","YOUTUBE","INSTA","LINK")) {
case 0: {
__c.StartActivity(ba,(Object)(_i.OpenBrowser("https://www.facebook.com/examplecompany/")));
 break; }
case 1: {
__c.StartActivity(ba,(Object)(_i.OpenBrowser("https://twitter.com/examplecompany")));
 break; }
case 2: {
__c.StartActivity(ba,(Object)(_i.OpenBrowser("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")));
 break; }
case 3: {
__c.StartActivity(ba,(Object)(_i.OpenBrowser("https://www.instagram.com/examplecompany/")));
 break; }
case 4: {
__c.StartActivity(ba,(Object)(_i.OpenBrowser("https://www.linkedin.com/company/examplecompany/")));
 break; }
}
;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("418022420",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _play_animation() throws Exception{
try { _pnlpassword.SetVisibleAnimated((int) (1500),__c.True);
_lblforgopassword.SetVisibleAnimated((int) (1500),__c.True);
_pnlrss.SetVisibleAnimated((int) (1000),__c.True);
_lblcopyright.SetVisibleAnimated((int) (1000),__c.True);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.LogImpl("417694733",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the handler can read it through Sender.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub,"B4XPAGE_CREATED"))
	        return _b4xpage_created((B4XViewWrapper) args[0]);
        // Only B4XPAGE_CREATED is dispatched here; any other name is reported as not found.
        return BA.SubDelegator.SubNotFound;
    }
}
