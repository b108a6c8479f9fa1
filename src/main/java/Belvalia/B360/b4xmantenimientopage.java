/*
 * Runs the maintenance login page of a B4X app. When the page is created it loads a layout, opens
 * the key-value store kept in par.dat, copies any saved ap, id and usuario values into main's
 * globals, and waits for a subscription check that decides whether the login controls or the
 * subscription-entry controls are shown. The check needs par.dat, stored ap, id_phone and
 * suscripcion keys, an id_phone equal to the device's android_id, and a positive key from
 * main._jdbhelper; on success it sets main._idap, the expiry label and the AP logo. Entering a
 * subscription by hand runs the same database check, saves the three keys and switches the page to
 * login, and logging in checks the user against the database, saves id and usuario and opens the
 * process page. Each asynchronous step is a ResumableSub state machine whose resume method is
 * called again with the awaited result, and most of them send exceptions to a state that logs and
 * ends.
 */
package Belvalia.B360;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class used through B4XPages; as a SubDelegator it is asked first when a sub is called by
 * name, but its callSub handles none, so calls are resolved through the htSubs method table.
 */
public class b4xmantenimientopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by every instance of this page; it is filled from the first instance's
     * class and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Root view of the page, set from the argument of B4XPage_Created; the other view fields are
     * replaced with fresh wrappers in _class_globals before the layout is loaded.
     */
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _pnlsuscripcion = null;
    public B4XViewWrapper _btninformacionsuscripcion = null;
    public B4XViewWrapper _lblvencimiento = null;
    public B4XViewWrapper _lbllogin = null;
    public B4XViewWrapper _pnlinformeservidor = null;
    public B4XViewWrapper _pnlinformeap = null;
    public B4XViewWrapper _pnlinformeusuario = null;
    public B4XViewWrapper _pnlinformepassword = null;
    public B4XViewWrapper _txtinformesservidor = null;
    public B4XViewWrapper _txtinformeap = null;
    public B4XViewWrapper _txtinformesusuario = null;
    public B4XViewWrapper _txtpassword = null;
    public B4XViewWrapper _txtinformesuscripcion = null;
    public B4XViewWrapper _btninformehistorial = null;
    public B4XViewWrapper _btninformenext = null;
    public b4ximageview _imgxlogoap = null;
    /**
     * Persistent store backed by par.dat in the internal folder; the keys read or written here are
     * ap, id_phone, suscripcion, caducidad, logoap, id and usuario. Only B4XPage_Created and
     * Cargar_LogoAP initialize it, so the other handlers that use it depend on the page having
     * been created first.
     */
    public keyvaluestore _parameterstore = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public modprincipal _modprincipal = null;
    public modlecturaparametros _modlecturaparametros = null;
    public modidiomas _modidiomas = null;
    public starter _starter = null;
    public comaputilities _comaputilities = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Builds the BA context for this instance and then runs _class_globals, so the fields hold
     * fresh wrappers before anything else uses them.
     */
    private void innerInitialize(BA ba) throws Exception {
        // Guards against a second BA being created when _initialize is called again on the same
        // instance.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "Belvalia.B360.b4xmantenimientopage");
            // Only the first instance pays for loading the method table; later instances pass the
            // already filled static map into the BA constructor.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as an event
        // through the BA, with the same effect of resetting the fields.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmantenimientopage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the creation state machine at once; it runs until its first wait, the subscription
     * check, and finishes when that check completes.
     */
    public void _b4xpage_created(B4XViewWrapper root1) throws Exception {
        new ResumableSub_B4XPage_Created(this, root1).resume(ba, null);
    }

    /**
     * Has an empty body; the waits in this class read their "complete" results from the result
     * array passed to each resume method instead.
     */
    public void _complete(long res) throws Exception {}

    /**
     * Shows a non-blocking dialog saying the report module is optional and maintenance is
     * available only after the beacon is read, then returns at once without waiting for the user.
     */
    public String _btninformacionsuscripcion_click() throws Exception {
        Common.MsgboxAsync(BA.ObjectToCharSequence("Consulte a su proveedor sobre el m\u00f3dulo de informes opcional"
                + "\n"
                + "El mantenimiento solo est\u00e1 disponible despu\u00e9s de la lectura de la baliza"),
                BA.ObjectToCharSequence("Informaci\u00f3n"), ba);
        return "";
    }

    /**
     * Goes back to one of two info pages and clears the earlier pages from the stack, so Back from
     * the info page does not return here.
     */
    public String _btninformeback_click() throws Exception {
        try {
            // The 360 device page is chosen only when the connection state equals
            // main._dispositivo_360; any other state, including an unset one, opens the MF05 page.
            if (main._connectionstate == main._dispositivo_360) {
                b4xpages._showpageandremovepreviouspages(ba, "IDP_Info");
            } else {
                b4xpages._showpageandremovepreviouspages(ba, "IDP_Info_MF05");
            }
        } catch (Exception e) {
            // Errors are recorded as the last exception and logged, not rethrown, so a failed
            // navigation leaves the user on this page.
            ba.setLastException(e);
            Common.LogImpl("419267592", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Runs the manual subscription check; the button returns before the database answer arrives.
     */
    public void _btninformechecksuscripcion_click() throws Exception {
        new ResumableSub_btnInformeCheckSuscripcion_Click(this).resume(ba, null);
    }

    /**
     * Unlike Back, this keeps this page on the stack under the history page, so the user can
     * return to it.
     */
    public String _btninformehistorial_click() throws Exception {
        try {
            b4xpages._showpage(ba, "IDP_Mantenimiento_Historial");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("419070981", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts the login check; the page changes only after the database returns a positive user id.
     */
    public void _btninformenext_click() throws Exception {
        new ResumableSub_btnInformeNext_Click(this).resume(ba, null);
    }

    /**
     * Starts the logo loader and returns a wrapper around it, so a caller can wait for its true or
     * false result or ignore it. The loader runs until its first wait before this method returns.
     */
    public Common.ResumableSubWrapper _cargar_logoap(String idAp) throws Exception {
        ResumableSub_Cargar_LogoAP rsub = new ResumableSub_Cargar_LogoAP(this, idAp);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Replaces every view and helper field with a new, empty wrapper; the store is only
     * constructed here and cannot be read until its _initialize is called with a folder and file.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _pnlsuscripcion = new B4XViewWrapper();
        _btninformacionsuscripcion = new B4XViewWrapper();
        _lblvencimiento = new B4XViewWrapper();
        _lbllogin = new B4XViewWrapper();
        _pnlinformeservidor = new B4XViewWrapper();
        _pnlinformeap = new B4XViewWrapper();
        _pnlinformeusuario = new B4XViewWrapper();
        _pnlinformepassword = new B4XViewWrapper();
        _txtinformesservidor = new B4XViewWrapper();
        _txtinformeap = new B4XViewWrapper();
        _txtinformesusuario = new B4XViewWrapper();
        _txtpassword = new B4XViewWrapper();
        _txtinformesuscripcion = new B4XViewWrapper();
        _btninformehistorial = new B4XViewWrapper();
        _btninformenext = new B4XViewWrapper();
        _imgxlogoap = new b4ximageview();
        _parameterstore = new keyvaluestore();
        return "";
    }

    /**
     * Starts the stored-subscription check and wraps it so B4XPage_Created can wait for its long
     * result: the AP key, or 0.
     */
    public Common.ResumableSubWrapper _comprobarcodigosuscripcion() throws Exception {
        ResumableSub_ComprobarCodigoSuscripcion rsub = new ResumableSub_ComprobarCodigoSuscripcion(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Entry point used when the page object is created; returns the same instance so the call can
     * be chained.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Records the sender and always answers SubNotFound, so no sub is ever dispatched here and the
     * lookup falls back to the method table.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /** Returns the AP key when the stored subscription is valid for this device, otherwise 0. */
    public static class ResumableSub_ComprobarCodigoSuscripcion extends BA.ResumableSub {
        /**
         * Kept at 0 and returned on every failure path, so callers treat 0 as "not registered".
         */
        long _no_registrado = 0L;
        Phone _phone = null;
        String _id_phone = "";
        long _answer = 0L;
        /**
         * Holds the logo loader's result, but the returned value does not depend on it.
         */
        boolean _res = false;
        b4xmantenimientopage parent;

        public ResumableSub_ComprobarCodigoSuscripcion(b4xmantenimientopage parent) {
            this.parent = parent;
        }

        /**
         * Each call continues from the current state; a case that ends with continue moves
         * straight to the next state, and one that ends with break leaves resume, either after
         * starting a wait or after returning a value.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop lets a caught exception move to catchState and carry on the state
            // machine instead of leaving resume.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // State 21 is written and then replaced by 3; what stays in effect
                                // is catchState 20, so any exception from here on logs and returns
                                // 0.
                                state = 21;
                                catchState = 20;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 20;
                                _no_registrado = 0L;
                                continue;
                            case 4:
                                state = 7;
                                // Without par.dat there is nothing saved to check, so the sub
                                // returns 0 before touching any key.
                                if (!File.Exists(File.getDirInternal(), "par.dat")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, _no_registrado);
                                break;
                            case 7:
                                state = 10;
                                // All three keys must be present; if any one is missing, for
                                // example suscripcion, the flow goes to state 9 and returns 0.
                                if (parent._parameterstore._containskey("ap")
                                        && parent._parameterstore._containskey("id_phone")
                                        && parent._parameterstore._containskey("suscripcion")) {
                                    continue;
                                }
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                Common.ReturnFromResumableSub(this, _no_registrado);
                                break;
                            case 10:
                                state = 11;
                                _phone = new Phone();
                                _id_phone = "";
                                // Reads the device's Android ID setting so it can be compared with
                                // the ID saved when the subscription was entered.
                                _id_phone = Phone.GetSettings("android_id");
                                continue;
                            case 11:
                                state = 14;
                                // A subscription saved on another device, or one whose stored
                                // id_phone no longer matches, returns 0 without asking the
                                // database.
                                if (!_id_phone.equals(BA.ObjectToString(parent._parameterstore._get("id_phone")))) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                Common.ReturnFromResumableSub(this, _no_registrado);
                                break;
                            case 14:
                                state = 15;
                                // Waits for the database check of the stored ap and suscripcion;
                                // state 22 is where resume continues and reads the answer.
                                Common.WaitFor("complete", ba, this,
                                        main._jdbhelper._verificarcodigosuscripcionbd(BA.ObjectToString(parent._parameterstore._get("ap")),
                                                BA.ObjectToString(parent._parameterstore._get("suscripcion"))));
                                state = 22;
                                break;
                            case 15:
                                state = 18;
                                // Only a positive key counts as valid; 0 and negative answers go
                                // to state 18, which returns 0.
                                if (_answer > 0L) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                // Publishes the key as text in main._idap; a key of 42 becomes
                                // "42".
                                main._idap = BA.NumberToString(_answer);
                                // Shows the expiry by converting the stored caducidad value from
                                // ticks to a date string through dateutils.
                                parent._lblvencimiento.setText(BA.ObjectToCharSequence("Vencimiento aplicaci\u00f3n: "
                                        + dateutils._tickstostring(ba,
                                        BA.ObjectToLongNumber(parent._parameterstore._get("caducidad")))));
                                // Waits for the logo to be loaded for the same key before
                                // returning, so the logo is set or has failed by the time the page
                                // switches to login.
                                Common.WaitFor("complete", ba, this,
                                        parent._cargar_logoap(BA.NumberToString(_answer)));
                                state = 23;
                                break;
                            case 18:
                                state = 21;
                                Common.ReturnFromResumableSub(this, _no_registrado);
                                break;
                            case 20:
                                state = 21;
                                catchState = 0;
                                // Any exception in the check is logged and reported as 0, so the
                                // page shows the subscription controls instead of failing.
                                Common.LogImpl("418939937", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ReturnFromResumableSub(this, _no_registrado);
                                break;
                            case 21:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 22:
                                state = 15;
                                // Reads the database answer as a Long; a value of another type
                                // throws and is handled by state 20.
                                _answer = (Long) result[0];
                                continue;
                            case 23:
                                state = 18;
                                _res = (Boolean) result[0];
                                // Returns the key whatever the logo result was. Example: stored
                                // id_phone matches, the database answers 42 and the logo fails;
                                // main._idap is "42" and 42 is still returned.
                                Common.ReturnFromResumableSub(this, _answer);
                                break;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // With no catch target set, as after states 20 or 21, the exception goes to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    // Jumps to the catch state and keeps the exception so the catch state can log
                    // it through LastException.
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** Shows the AP logo, taken from the local store or downloaded by id and then cached. */
    public static class ResumableSub_Cargar_LogoAP extends BA.ResumableSub {
        /**
         * Starts as an empty bitmap so the size check in state 10 has something to read before a
         * cached one is assigned.
         */
        CanvasWrapper.BitmapWrapper _logo = null;
        Map _answer = null;
        main._dbresult _rs = null;
        Object[] _row = null;
        byte[] _blogo = null;
        CanvasWrapper.BitmapWrapper _imgbitmap = null;
        b4xmantenimientopage parent;
        String _id_ap;

        public ResumableSub_Cargar_LogoAP(b4xmantenimientopage parent, String idAp) {
            this.parent = parent;
            _id_ap = idAp;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 29;
                                catchState = 28;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 28;
                                _logo = new CanvasWrapper.BitmapWrapper();
                                continue;
                            case 4:
                                state = 7;
                                // Opens par.dat here if the store is not open yet, so the loader
                                // also works when it is called before page creation.
                                if (!parent._parameterstore.IsInitialized()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._parameterstore._initialize(ba, File.getDirInternal(), "par.dat");
                                continue;
                            case 7:
                                state = 14;
                                // With no cached logo the flow skips straight to the download in
                                // state 14.
                                if (parent._parameterstore._containskey("logoap")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _logo = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) parent._parameterstore._getbitmap("logoap").getObject());
                                continue;
                            case 10:
                                state = 13;
                                // A cached bitmap is used only if both sides are positive; a 0×0
                                // bitmap falls through to the download instead of being shown.
                                if (_logo.getHeight() > 0 && _logo.getWidth() > 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                parent._imgxlogoap._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                        (Bitmap) _logo.getObject()));
                                parent._imgxlogoap._setresizemode("FIT");
                                // A cached logo ends the sub with true and no network call.
                                Common.ReturnFromResumableSub(this, true);
                                break;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                // Asks the database helper for the logo record by AP id; state 30
                                // stores the answer map and then state 15 reads it.
                                Common.WaitFor("complete", ba, this,
                                        main._jdbhelper._getrecord2("GetLogobyID", new Object[]{_id_ap}));
                                state = 30;
                                break;
                            case 15:
                                state = 26;
                                // ResultadoOK false means the request itself failed; state 25 then
                                // shows the Error entry from the same map.
                                if (BA.ObjectToBoolean(_answer.Get("ResultadoOK"))) {
                                    state = 17;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 17:
                                state = 18;
                                _rs = new main._dbresult();
                                // The Datos entry holds the result set, with Rows as a list of
                                // value arrays and Columns mapping a column name to its position.
                                _rs = (main._dbresult) _answer.Get("Datos");
                                continue;
                            case 18:
                                state = 23;
                                // An empty result set goes to state 22, which reports a network
                                // error and returns false.
                                if (_rs.Rows.getSize() > 0) {
                                    state = 20;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 20:
                                {
                                    state = 23;
                                    _row = new Object[0];
                                    int length = _row.length;
                                    for (int i = 0; i < length; i++) {
                                        _row[i] = new Object();
                                    }
                                    // Only the first row is used, even if the query returns more.
                                    _row = (Object[]) _rs.Rows.Get(0);
                                    // Looks up the position of the Logo column and reads that cell
                                    // as raw image bytes.
                                    _blogo = (byte[]) _row[(int) BA.ObjectToNumber(_rs.Columns.Get("Logo"))];
                                    _imgbitmap = new CanvasWrapper.BitmapWrapper();
                                    // Converts the bytes to a bitmap through the database helper
                                    // before it is shown and cached.
                                    _imgbitmap = main._jdbhelper._bytestoimage(_blogo);
                                    parent._imgxlogoap._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                            (Bitmap) _imgbitmap.getObject()));
                                    parent._imgxlogoap._setresizemode("FIT");
                                    // cache the downloaded logo for the next start
                                    parent._parameterstore._putbitmap("logoap",
                                            (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                                            (Bitmap) _imgbitmap.getObject()));
                                    Common.ReturnFromResumableSub(this, true);
                                    break;
                                }
                            case 22:
                                state = 23;
                                // Reached when the request succeeded but returned no rows for this
                                // AP id.
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Network error"),
                                        BA.ObjectToCharSequence("Error"), ba);
                                Common.ReturnFromResumableSub(this, false);
                                break;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                // Shows the helper's error text after a fixed prefix, then ends
                                // with false.
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Problem connecting: "
                                        + BA.ObjectToString(_answer.Get("Error"))),
                                        BA.ObjectToCharSequence("Error"), ba);
                                Common.ReturnFromResumableSub(this, false);
                                break;
                            case 26:
                                state = 29;
                                Common.ReturnFromResumableSub(this, false);
                                break;
                            case 28:
                                state = 29;
                                catchState = 0;
                                // Any exception, including one while reading the cached bitmap, is
                                // logged and ends the sub with false without trying the download.
                                Common.LogImpl("419202099", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ReturnFromResumableSub(this, false);
                                break;
                            case 29:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 30:
                                state = 15;
                                // Stores the database answer map; state 15 then checks whether the
                                // request succeeded.
                                _answer = (Map) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_btnInformeNext_Click extends BA.ResumableSub {
        /**
         * User id answered by the database; a value above 0 means the login succeeded.
         */
        int _result = 0;
        b4xmantenimientopage parent;

        public ResumableSub_btnInformeNext_Click(b4xmantenimientopage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 12;
                                catchState = 11;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 11;
                                // Checks the typed user name and password against the database;
                                // resume continues in state 13 with the answer.
                                Common.WaitFor("complete", ba, this,
                                        main._jdbhelper._verificarusuariobd(parent._txtinformesusuario.getText(),
                                                parent._txtpassword.getText()));
                                state = 13;
                                break;
                            case 4:
                                state = 9;
                                // 0 or a negative answer is treated as a failed login.
                                if (_result > 0) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                // Takes the AP code from the store, not from the text field, so it
                                // reflects the subscription saved on this device.
                                main._codigoap = BA.ObjectToString(parent._parameterstore._get("ap"));
                                main._idusuario = BA.NumberToString(_result);
                                main._nombreusuario = parent._txtinformesusuario.getText();
                                // Saves the id and user name so B4XPage_Created can restore them
                                // into main's globals next time the page is built.
                                parent._parameterstore._put("id", _result);
                                parent._parameterstore._put("usuario", parent._txtinformesusuario.getText());
                                // Sets the login flag before opening the process page, so that
                                // page sees a completed login.
                                main._loginrealizado = true;
                                b4xpages._showpage(ba, "IDP_Mantenimiento_Proceso");
                                continue;
                            case 8:
                                state = 9;
                                // A short toast is the only feedback on a failed login; the fields
                                // keep their text.
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Error de acceso"), false);
                                continue;
                            case 9:
                                state = 12;
                                continue;
                            case 11:
                                state = 12;
                                catchState = 0;
                                // Exceptions, such as a failed database call, are logged and the
                                // user stays on this page with no message.
                                Common.LogImpl("419136532", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 12:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 13:
                                state = 4;
                                // The answer is cast to Integer here, while the subscription
                                // checks use Long.
                                _result = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_btnInformeCheckSuscripcion_Click extends BA.ResumableSub {
        /**
         * Key answered by the database for the typed AP and subscription; positive means valid.
         */
        long _answer = 0L;
        Phone _phone = null;
        String _id_phone = "";
        b4xmantenimientopage parent;

        public ResumableSub_btnInformeCheckSuscripcion_Click(b4xmantenimientopage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 16;
                                catchState = 15;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 15;
                                continue;
                            case 4:
                                state = 7;
                                // Both the subscription and AP fields must be non-empty before the
                                // database is asked.
                                if (!parent._txtinformesuscripcion.getText().equals("")
                                        && !parent._txtinformeap.getText().equals("")) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 7;
                                // Shows the error and then leaves resume with break; nothing
                                // resumes it again, so the sub ends here.
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Falta completar informaci\u00f3n"),
                                        BA.ObjectToCharSequence("Error"), ba);
                                break;
                            case 7:
                                state = 8;
                                // Checks the typed AP and subscription, not the stored ones; state
                                // 17 receives and logs the answer.
                                Common.WaitFor("complete", ba, this,
                                        main._jdbhelper._verificarcodigosuscripcionbd(parent._txtinformeap.getText(),
                                                parent._txtinformesuscripcion.getText()));
                                state = 17;
                                break;
                            case 8:
                                state = 13;
                                // A zero or negative answer reaches state 12 and ends with no
                                // message.
                                if (_answer > 0L) {
                                    state = 10;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                _phone = new Phone();
                                _id_phone = "";
                                // The device ID read here is saved next so the stored-subscription
                                // check can match this device later.
                                _id_phone = Phone.GetSettings("android_id");
                                // bind the subscription to this device
                                parent._parameterstore._put("id_phone", _id_phone);
                                // Saves the AP and subscription exactly as typed; later checks
                                // read them from the store.
                                parent._parameterstore._put("ap", parent._txtinformeap.getText());
                                parent._parameterstore._put("suscripcion", parent._txtinformesuscripcion.getText());
                                // Publishes the key as text, as the stored-subscription check
                                // does.
                                main._idap = BA.NumberToString(_answer);
                                // The logo is loaded without waiting, so the controls below change
                                // at once and the logo may appear later.
                                parent._cargar_logoap(BA.NumberToString(_answer));
                                // Switches to login: shows the history and next buttons, the
                                // expiry and login labels, the user and password panels and the
                                // logo.
                                parent._btninformehistorial.setVisible(true);
                                parent._btninformenext.setVisible(true);
                                parent._lblvencimiento.setVisible(true);
                                parent._lbllogin.setVisible(true);
                                parent._pnlinformeusuario.setVisible(true);
                                parent._pnlinformepassword.setVisible(true);
                                parent._imgxlogoap._mbase.setVisible(true);
                                // Hides the subscription panel and its info button now that a
                                // subscription is stored.
                                parent._pnlsuscripcion.setVisible(false);
                                parent._btninformacionsuscripcion.setVisible(false);
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                catchState = 0;
                                Common.LogImpl("419005487", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 16:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 8;
                                _answer = (Long) result[0];
                                // Logs the raw database answer before it is tested.
                                Common.LogImpl("419005449", "answer ==>" + BA.NumberToString(_answer), Colors.Magenta);
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        /**
         * AP key returned by the stored-subscription check; 0 means not registered.
         */
        long _keyap = 0L;
        b4xmantenimientopage parent;
        B4XViewWrapper _root1;

        public ResumableSub_B4XPage_Created(b4xmantenimientopage parent, B4XViewWrapper root1) {
            this.parent = parent;
            _root1 = root1;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // No try block: an exception here goes straight to the caller of resume.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // Keeps the root given by B4XPages and loads the layout into it, which
                        // fills the view fields.
                        parent._root = _root1;
                        parent._root.LoadLayout("ctrLoginMantenimiento", ba);
                        // Opens the store now, since the subscription check started in state 14
                        // reads it without opening it.
                        parent._parameterstore._initialize(ba, File.getDirInternal(), "par.dat");
                        continue;
                    case 1:
                        state = 4;
                        // Each saved value is copied into main only when its key exists; otherwise
                        // main keeps its current value.
                        if (parent._parameterstore._containskey("ap")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        main._codigoap = BA.ObjectToString(parent._parameterstore._get("ap"));
                        continue;
                    case 4:
                        state = 7;
                        if (parent._parameterstore._containskey("id")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        main._idusuario = BA.ObjectToString(parent._parameterstore._get("id"));
                        continue;
                    case 7:
                        state = 10;
                        if (parent._parameterstore._containskey("usuario")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        main._nombreusuario = BA.ObjectToString(parent._parameterstore._get("usuario"));
                        continue;
                    case 10:
                        state = 11;
                        // Localizes the texts of the loaded layout through the starter's localizer
                        // helper, before any text is set below.
                        starter._localizatorhelper._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) parent._root.getObject()));
                        // Gives the five text fields a transparent background so the panels behind
                        // them show through.
                        parent._txtinformesservidor.setColor(Colors.Transparent);
                        parent._txtinformeap.setColor(Colors.Transparent);
                        parent._txtinformesusuario.setColor(Colors.Transparent);
                        parent._txtpassword.setColor(Colors.Transparent);
                        parent._txtinformesuscripcion.setColor(Colors.Transparent);
                        continue;
                    case 11:
                        state = 14;
                        // When homeclickactive is set, the fields are prefilled with fixed values
                        // and the connection page's ble_conectado is set to true. This keeps the
                        // check at case 20 from hiding the login button.
                        if (main._homeclickactive) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        parent._txtinformeap.setText(BA.ObjectToCharSequence("MSM"));
                        parent._txtinformesuscripcion.setText(BA.ObjectToCharSequence("ABCD"));
                        parent._txtinformesusuario.setText(BA.ObjectToCharSequence("TEST"));
                        parent._txtpassword.setText(BA.ObjectToCharSequence("TEST"));
                        ((b4xconexionbtpage) b4xpages._getpage(ba, "IDP_ConexionBT"))._ble_conectado = true;
                        continue;
                    case 14:
                        state = 15;
                        // Waits for the stored-subscription check; state 24 receives the key.
                        Common.WaitFor("complete", ba, this, parent._comprobarcodigosuscripcion());
                        state = 24;
                        break;
                    case 15:
                        state = 20;
                        // A positive key shows the login controls; 0 shows the subscription
                        // controls.
                        if (_keyap > 0L) {
                            state = 17;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 17:
                        state = 20;
                        // Unlike the manual check, this path leaves the history button's
                        // visibility as the layout set it.
                        parent._btninformenext.setVisible(true);
                        parent._lblvencimiento.setVisible(true);
                        parent._lbllogin.setVisible(true);
                        parent._pnlinformeusuario.setVisible(true);
                        parent._pnlinformepassword.setVisible(true);
                        parent._imgxlogoap._mbase.setVisible(true);
                        parent._pnlsuscripcion.setVisible(false);
                        parent._btninformacionsuscripcion.setVisible(false);
                        continue;
                    case 19:
                        state = 20;
                        // Hides everything used for login and shows the subscription panel with
                        // its info button.
                        parent._btninformenext.setVisible(false);
                        parent._lblvencimiento.setVisible(false);
                        parent._lbllogin.setVisible(false);
                        parent._pnlinformeusuario.setVisible(false);
                        parent._pnlinformepassword.setVisible(false);
                        parent._imgxlogoap._mbase.setVisible(false);
                        parent._pnlsuscripcion.setVisible(true);
                        parent._btninformacionsuscripcion.setVisible(true);
                        continue;
                    case 20:
                        state = 23;
                        // Checks the connection page's BLE flag after the panels are chosen, so it
                        // can override them.
                        if (!((b4xconexionbtpage) b4xpages._getpage(ba, "IDP_ConexionBT"))._ble_conectado) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        // Without a BLE connection the Next button is hidden even when the
                        // subscription is valid, and the info button explains why.
                        parent._btninformacionsuscripcion.setVisible(true);
                        parent._btninformenext.setVisible(false);
                        continue;
                    case 23:
                        state = -1;
                        continue;
                    case 24:
                        state = 15;
                        // Reads the key as a Long; any failure of the check arrives here as 0.
                        _keyap = (Long) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
