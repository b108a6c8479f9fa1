/*
 * Runs the app's remote work: it sends login, subscription and report commands to a remote
 * database server, and it uploads report folders over SFTP. `_initialize` must run first, because
 * it creates `ba` and runs `_class_globals`, which sets the server and SFTP settings and creates
 * the one shared `_sftp` connection. Each database read goes through `_getrecord2`, which builds a
 * command with `createDbCommand`, sends it through a new request manager from
 * `createRequestManager`, waits for `jobdone` and then `req_result`, and returns a `Map` for the
 * login and check subs to read. `Sincronizar_Informe_Servidor` lists local files, opens SFTP,
 * creates a timestamped remote folder, uploads matching files one at a time through
 * `_sftp_subirfichero`, inserts a report record through `_insertrecordinforme` and closes the
 * connection. The `_sftp_*` subs receive the events of the shared `_sftp` object.
 */
package Belvalia.B360;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * It implements `SubDelegator`, but `callSub` only records the sender and returns `SubNotFound`,
 * so no sub name is handled through that path.
 */
public class jdb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance to initialize fills it by reflection
     * through `loadHtSubs`, and later instances pass the filled table to their `BA`.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the `BA` only once per instance. If `ba` already exists, creation is skipped but
     * `class_globals` still runs again, which resets every setting and replaces `_sftp` with a
     * fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Belvalia.B360.jdb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called by reflection; otherwise it is raised as the
        // `class_globals` event. Either path assigns the connection settings below.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Belvalia.B360.jdb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Holds null in the shown code. The members used through it, such as `LogImpl` and
  * `ReturnFromResumableSub`, are also called directly on the `Common` class elsewhere in this
  * file.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Passed to every request manager that `createRequestManager` builds, so all database commands in
 * this class go to this one address.
 */
public String _serverurl = "";
/**
 * The single SFTP connection shared by the init, upload and close subs. It is initialized with the
 * event prefix "SFTP", so its events reach the `_sftp_*` subs below.
 */
public anywheresoftware.b4a.objects.SFtpWrapper _sftp = null;
/**
 * Given to `_sftp.Initialize` together with the user, password and host fields below.
 */
public int _sftpport = 0;
/**
 * Used both as the folder listed in debug mode and as the prefix of each report folder. The
 * trailing slash matters because the folder name is appended to it directly.
 */
public String _remotehomepath = "";
public String _sftpuser = "";
public String _sftphost = "";
public String _sftppassword = "";
public b4a.example.dateutils _dateutils = null;
/**
 * Read for `_debugmode`, `_codigoap`, `_idap` and `_idusuario`.
 */
public Belvalia.B360.main _mainmodule = null;
/**
 * Supplies upload progress display, the report history reader and the sync-file writer.
 */
public Belvalia.B360.modprincipal _principalmodule = null;
public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
public Belvalia.B360.modidiomas _modidiomas = null;
public Belvalia.B360.starter _starter = null;
public Belvalia.B360.comaputilities _comaputilitiesmodule = null;
public Belvalia.B360.b4xpages _b4xpagesmodule = null;
public Belvalia.B360.b4xcollections _b4xcollectionsmodule = null;
public Belvalia.B360.httputils2service _httputilsservice = null;
public Belvalia.B360.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs on each `_initialize`, by the path chosen in `innerInitialize`. It returns "" as every
 * non-resumable sub here does.
 */
public String  _class_globals() throws Exception{
_serverurl = "http://203.0.113.25:17178/rdc";
_sftp = new anywheresoftware.b4a.objects.SFtpWrapper();
// The standard SSH port, which SFTP uses.
_sftpport = (int) (22);
_remotehomepath = "/home/appuser/";
_sftpuser = "appuser";
_sftphost = "203.0.113.110";
_sftppassword = "<SFTP_PASSWORD>";
return "";
}
/**
 * Wraps the whole byte array, from offset 0 for its full length, in an in-memory input stream and
 * decodes it with `Initialize2`. A null array fails at `_bytes.length` before anything is decoded.
 */
public CanvasWrapper.BitmapWrapper  _bytestoimage(byte[] _bytes) throws Exception{
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
return _bmp;
}
/**
 * Builds the command object that both `_executequery` and `_executebatch` take. Example: ("Login",
 * {"ana","pw"}) gives Name "Login" with those two parameters.
 */
public Belvalia.B360.main._dbcommand  createDbCommand(String _name,Object[] _parameters) throws Exception{
Belvalia.B360.main._dbcommand _cmd = new Belvalia.B360.main._dbcommand();
_cmd.Initialize();
_cmd.Name = _name;
// With null parameters, `Parameters` keeps whatever `Initialize` set, so commands with no
// arguments can pass null.
if (_parameters != null) { 
_cmd.Parameters = _parameters;
}
return _cmd;
}
/**
 * Returns a new manager on each call, bound to this class's `ba`, with this instance as the target
 * and `_serverurl` as the address. No manager is kept between requests.
 */
public Belvalia.B360.dbrequestmanager  createRequestManager() throws Exception{
Belvalia.B360.dbrequestmanager _req = new Belvalia.B360.dbrequestmanager();
_req._initialize(ba,this,_serverurl);
return _req;
}
/**
 * Copies a whole file into memory. The output buffer starts at size 0 and grows during `Copy2`.
 */
public byte[]  _filetobytes(String _dir,String _filename) throws Exception{
File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in = File.OpenInput(_dir,_filename);
File.Copy2(_in.getObject(),_out.getObject());
// The output stream is closed before `ToBytesArray`, so the returned array holds everything that
// was written.
_out.Close();
return _out.ToBytesArray();
}
/**
 * Has no body. The values of the "complete" events are taken by the `WaitFor("complete", ...)`
 * calls in the resumable subs below.
 */
public void  _complete(anywheresoftware.b4a.objects.collections.Map _results) throws Exception{
}
/**
 * Starts the login state machine, which runs on this thread until its first `WaitFor`, and hands
 * the caller a wrapper to wait on. It completes with True only when the server returns at least
 * one row, and with False on every other path.
 */
public Common.ResumableSubWrapper  _getapwithlogin(String _usuario,String _password) throws Exception{
ResumableSub_GetAPwithLogin rsub = new ResumableSub_GetAPwithLogin(this,_usuario,_password);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each field holds one local variable of the sub, so its value survives between suspensions of
 * `resume`.
 */
public static class ResumableSub_GetAPwithLogin extends BA.ResumableSub {
public ResumableSub_GetAPwithLogin(Belvalia.B360.jdb parent,String _usuario,String _password) {
this.parent = parent;
this._usuario = _usuario;
this._password = _password;
}
Belvalia.B360.jdb parent;
String _usuario;
String _password;
String[] _parametros = null;
anywheresoftware.b4a.objects.collections.Map _answer = null;
Belvalia.B360.main._dbresult _rs = null;
Object[] _row = null;
String _nombreap = "";
String _codigo = "";
long _auxfecha = 0L;
String _proxrevision = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // `state` picks the next step. Each case sets the next state and breaks back to this loop, and
    // a `return` either suspends at a `WaitFor` or finishes.
    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
// From here until case 17 resets it, any exception sends control to case 17 through the catch
// block at the end of `resume`.
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// Trims both values before sending. A null user or password throws here and ends in case 17 with
// False.
_parametros = new String[]{_usuario.trim(),_password.trim()};
// Waits for the "complete" event of the `_getrecord2` sub it starts. When that sub finishes,
// `resume` runs again at case 19, with its `Map` in `result[0]`.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getrecord2("GetAPwithLogin",(Object[])(_parametros))));
this.state = 19;
return;
case 19:
this.state = 4;
_answer = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 4:
this.state = 15;
// `ResultadoOK` holds the HTTP job's success flag, which `_getrecord2` sets.
if (BA.ObjectToBoolean(_answer.Get((Object)("ResultadoOK")))==parent.__c.True) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_rs = new Belvalia.B360.main._dbresult();
_rs = (Belvalia.B360.main._dbresult)(_answer.Get((Object)("Datos")));
if (true) break;

case 7:
this.state = 12;
// Only the first row is read, even if the query returns several.
if (_rs.Rows.getSize()>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_row = new Object[(int) (0)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row = (Object[])(_rs.Rows.Get((int) (0)));
// Looks up the column's index by name in the `Columns` map, then reads the cell at that index.
// Example: if `Columns` maps "Nombre" to 2, this reads `row[2]`.
_nombreap = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_rs.Columns.Get((Object)("Nombre"))))]);
_codigo = BA.ObjectToString(_row[(int) (BA.ObjectToNumber(_rs.Columns.Get((Object)("Codigo_Suscripcion"))))]);
// The expiry value comes back as ticks and is converted to a long.
_auxfecha = BA.ObjectToLongNumber(_row[(int) (BA.ObjectToNumber(_rs.Columns.Get((Object)("Fecha_Vencimiento"))))]);
_proxrevision = "";
// Formatted with whatever date format is current at that moment. `Sincronizar_Informe_Servidor`
// changes that format for the whole app.
_proxrevision = parent.__c.DateTime.Date(_auxfecha);
// Found a row: the result is True, and the states after this one are not visited.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 11:
this.state = 12;
// `MsgboxAsync` does not block, so control moves on through case 12 to case 15 and returns False
// while the dialog is still showing.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong sername or password"),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
// The text under `Error` is the job error message that `_getrecord2` stores on a failed request.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Problem connecting: "+BA.ObjectToString(_answer.Get((Object)("Error")))),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 15:
this.state = 18;
// Reached by both the no-rows branch and the failed-request branch, so both give False.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 17:
this.state = 18;
this.catchState = 0;
// Logs the exception recorded by `setLastException` in the catch block, then finishes with False.
parent.__c.LogImpl("431129651",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            // A `catchState` of 0 means the current step is outside the protected section, so the
            // exception is rethrown. Otherwise control jumps to the handler state, and the
            // exception is stored for `LastException`.
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Checks a subscription code on the server. It completes with the raw `Id` value of the first row,
 * or with 0 (a long) when there are no rows, the request fails or an exception occurs.
 */
public Common.ResumableSubWrapper  _verificarcodigosuscripcionbd(String _ap,String _codigo) throws Exception{
ResumableSub_VerificarCodigoSuscripcionBD rsub = new ResumableSub_VerificarCodigoSuscripcionBD(this,_ap,_codigo);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_VerificarCodigoSuscripcionBD extends BA.ResumableSub {
public ResumableSub_VerificarCodigoSuscripcionBD(Belvalia.B360.jdb parent,String _ap,String _codigo) {
this.parent = parent;
this._ap = _ap;
this._codigo = _codigo;
}
Belvalia.B360.jdb parent;
String _ap;
String _codigo;
long _no_registrado = 0L;
String[] _parametros = null;
anywheresoftware.b4a.objects.collections.Map _answer = null;
Belvalia.B360.main._dbresult _rs = null;
Object[] _row = null;
long _auxfecha = 0L;
Belvalia.B360.keyvaluestore _kvs = null;
Object _x = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// The value returned on every failure path.
_no_registrado = (long) (0);
if (true) break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
// Sent in the order (ap, code), both trimmed.
_parametros = new String[]{_ap.trim(),_codigo.trim()};
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getrecord2("VerificarCodigoSuscripcion",(Object[])(_parametros))));
this.state = 19;
return;
case 19:
this.state = 4;
_answer = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 4:
this.state = 15;
if (BA.ObjectToBoolean(_answer.Get((Object)("ResultadoOK")))==parent.__c.True) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_rs = new Belvalia.B360.main._dbresult();
_rs = (Belvalia.B360.main._dbresult)(_answer.Get((Object)("Datos")));
if (true) break;

case 7:
this.state = 12;
if (_rs.Rows.getSize()>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_row = new Object[(int) (0)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row = (Object[])(_rs.Rows.Get((int) (0)));
// The expiry ticks from the first row are saved locally before the `Id` is returned.
_auxfecha = BA.ObjectToLongNumber(_row[(int) (BA.ObjectToNumber(_rs.Columns.Get((Object)("Fecha_Vencimiento"))))]);
_kvs = new Belvalia.B360.keyvaluestore();
// Opens the key-value store file "par.dat" in the internal folder each time this runs, and writes
// the expiry under "caducidad".
_kvs._initialize(ba,parent.__c.File.getDirInternal(),"par.dat");
_kvs._put("caducidad",(Object)(_auxfecha));
_x = new Object();
// Returns the `Id` cell unconverted, so its type is whatever the request manager decoded.
_x = _row[(int) (BA.ObjectToNumber(_rs.Columns.Get((Object)("Id"))))];
parent.__c.ReturnFromResumableSub(this,_x);
return;

case 11:
this.state = 12;
// The query succeeded but found no row; it returns 0 through cases 12 and 15.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Datos con error"),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Problem connecting: "+BA.ObjectToString(_answer.Get((Object)("Error")))),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 15:
this.state = 18;
// Shared end of the no-rows and failed-request branches.
parent.__c.ReturnFromResumableSub(this,_no_registrado);
return;

case 17:
this.state = 18;
this.catchState = 0;
parent.__c.LogImpl("431195172",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.ReturnFromResumableSub(this,_no_registrado);
return;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Checks a user and password with the "Login" command. It completes with the `Id_Usuario` of the
 * first row as an int, or with 0 on no rows, a failed request or an exception.
 */
public Common.ResumableSubWrapper  _verificarusuariobd(String _usuario,String _password) throws Exception{
ResumableSub_VerificarUsuarioBD rsub = new ResumableSub_VerificarUsuarioBD(this,_usuario,_password);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_VerificarUsuarioBD extends BA.ResumableSub {
public ResumableSub_VerificarUsuarioBD(Belvalia.B360.jdb parent,String _usuario,String _password) {
this.parent = parent;
this._usuario = _usuario;
this._password = _password;
}
Belvalia.B360.jdb parent;
String _usuario;
String _password;
String[] _parametros = null;
anywheresoftware.b4a.objects.collections.Map _answer = null;
Belvalia.B360.main._dbresult _rs = null;
Object[] _row = null;
int _id_usuario = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
// Exceptions from here until case 23 lead to case 23, which logs and returns 0.
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
// Both values are trimmed before sending, as in the login check above.
_parametros = new String[]{_usuario.trim(),_password.trim()};
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getrecord2("Login",(Object[])(_parametros))));
this.state = 25;
return;
case 25:
this.state = 4;
_answer = (anywheresoftware.b4a.objects.collections.Map) result[0];
if (true) break;

case 4:
this.state = 21;
if (BA.ObjectToBoolean(_answer.Get((Object)("ResultadoOK")))==parent.__c.True) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
_rs = new Belvalia.B360.main._dbresult();
_rs = (Belvalia.B360.main._dbresult)(_answer.Get((Object)("Datos")));
if (true) break;

case 7:
this.state = 18;
if (_rs.Rows.getSize()>0) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
_row = new Object[(int) (0)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row = (Object[])(_rs.Rows.Get((int) (0)));
if (true) break;

case 10:
this.state = 15;
if (_rs.Rows.getSize()>0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_row = new Object[(int) (0)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row = (Object[])(_rs.Rows.Get((int) (0)));
// `ObjectToNumber` gives a double, and the cast drops any fraction. Example: 42.0 becomes 42.
_id_usuario = (int) (BA.ObjectToNumber(_row[(int) (BA.ObjectToNumber(_rs.Columns.Get((Object)("Id_Usuario"))))]));
// The user id is returned at once; the following states are not visited.
parent.__c.ReturnFromResumableSub(this,_id_usuario);
return;

case 14:
this.state = 15;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Error de usuario/password"),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 15:
this.state = 18;
if (true) break;

case 17:
this.state = 18;
// The server answered, but no row matched the user and password.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Error de usuario/password"),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 18:
this.state = 21;
if (true) break;

case 20:
this.state = 21;
// The request itself failed, and the server's error text is shown.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Problem connecting: "+BA.ObjectToString(_answer.Get((Object)("Error")))),BA.ObjectToCharSequence("Error"),ba);
if (true) break;

case 21:
this.state = 24;
// A user id of 0 stands for every failure here.
parent.__c.ReturnFromResumableSub(this,(int) (0));
return;

case 23:
this.state = 24;
this.catchState = 0;
parent.__c.LogImpl("431064155",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.ReturnFromResumableSub(this,(int) (0));
return;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Stores the sender for the current thread and reports that no sub was found, so nothing is run
 * through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Opens the shared SFTP connection and, in debug mode, lists the remote home folder to the log. It
 * completes with True unless an exception occurs; a failed listing is only logged.
 */
public Common.ResumableSubWrapper  _sftp_inicializar_comunicaciones_ftp() throws Exception{
ResumableSub_SFTP_Inicializar_Comunicaciones_FTP rsub = new ResumableSub_SFTP_Inicializar_Comunicaciones_FTP(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SFTP_Inicializar_Comunicaciones_FTP extends BA.ResumableSub {
public ResumableSub_SFTP_Inicializar_Comunicaciones_FTP(Belvalia.B360.jdb parent) {
this.parent = parent;
}
Belvalia.B360.jdb parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _serverpath = "";
boolean _success = false;
anywheresoftware.b4a.objects.SFtpWrapper.SFTPFileWrapper[] _folders = null;
anywheresoftware.b4a.objects.SFtpWrapper.SFTPFileWrapper[] _files = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 30;
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 29;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
if (true) break;

case 4:
this.state = 9;
// Diagnostic only: it logs both folder paths when the safe external folder differs from the
// default external folder, and changes nothing.
if ((_rp.GetSafeDirDefaultExternal("")).equals(parent.__c.File.getDirDefaultExternal()) == false) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.__c.LogImpl("431719428","Please post: "+_rp.GetSafeDirDefaultExternal(""),0);
parent.__c.LogImpl("431719429",parent.__c.File.getDirDefaultExternal(),0);
if (true) break;

case 8:
this.state = 9;
parent.__c.LogImpl("431719431","Nothing interesting",0);
if (true) break;

case 9:
this.state = 10;
// Must run before any `List`, `UploadFile`, `Mkdir` or `DeleteFile` call on `_sftp`. It uses the
// credentials set in `_class_globals`.
parent._sftp.Initialize(ba,"SFTP",parent._sftpuser,parent._sftppassword,parent._sftphost,parent._sftpport);
// Host keys are kept in "key.txt" in the default external folder. Whether a new or changed key is
// accepted is decided in `_sftp_promptyesno`.
parent._sftp.SetKnownHostsStore(parent.__c.File.getDirDefaultExternal(),"key.txt");
if (true) break;

case 10:
this.state = 27;
// Without debug mode, control goes straight to case 27 and returns True, with no listing.
if (parent._mainmodule._debugmode==parent.__c.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._sftp.List(ba,parent._remotehomepath);
// The sender is null, so the next `ListCompleted` event resumes this sub at case 31.
parent.__c.WaitFor("sftp_listcompleted", ba, this, null);
this.state = 31;
return;
case 31:
this.state = 13;
// The results arrive in the order of the `ListCompleted` parameters: path, success, folders,
// files.
_serverpath = (String) result[0];
_success = (Boolean) result[1];
_folders = (anywheresoftware.b4a.objects.SFtpWrapper.SFTPFileWrapper[]) result[2];
_files = (anywheresoftware.b4a.objects.SFtpWrapper.SFTPFileWrapper[]) result[3];
if (true) break;

case 13:
this.state = 26;
if (_success==parent.__c.False) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 26;
parent.__c.LogImpl("431719451","Get List failed: "+parent.__c.LastException(parent.getActivityBA()).getMessage(),0);
if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("431719453","Get List OK... Folders on server:",0);
if (true) break;

case 18:
this.state = 21;
// A for loop split over cases 32, 20 and 33. Example: 3 folders give limit 2 and log indexes 0, 1
// and 2. An empty array gives limit -1 and no iterations.
step18 = 1;
limit18 = (int) (_folders.length-1);
_i = (int) (0) ;
this.state = 32;
if (true) break;

case 20:
this.state = 33;
parent.__c.LogImpl("431719455",_folders[_i].getName(),0);
if (true) break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step18));
if (true) break;

case 21:
this.state = 22;
parent.__c.LogImpl("431719457","Files on server:",0);
if (true) break;

case 22:
this.state = 25;
// The same loop form over the files, through cases 34, 24 and 35.
step22 = 1;
limit22 = (int) (_files.length-1);
_i = (int) (0) ;
this.state = 34;
if (true) break;

case 24:
this.state = 35;
parent.__c.LogImpl("431719459",_files[_i].getName(),0);
if (true) break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + step22));
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
// True even when the listing failed, because that branch only logs.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 29:
this.state = 30;
this.catchState = 0;
parent.__c.LogImpl("431719468",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 30:
this.state = -1;
this.catchState = 0;
if (true) break;

case 32:
this.state = 21;
if ((step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18)) this.state = 20;
if (true) break;

case 34:
this.state = 25;
if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 24;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
/**
 * The loop bounds live in fields because the loops are spread across several states of `resume`.
 */
int step18;
int limit18;
int step22;
int limit22;
}
/**
 * Closes `_sftp`. Any exception is logged and swallowed, so callers can close on their error paths
 * without a second failure.
 */
public String  _sftp_cerrarcomunicaciones() throws Exception{
try { 
_sftp.Close();
 } 
       catch (Exception e6) {
			ba.setLastException(e6); 
anywheresoftware.b4a.keywords.Common.LogImpl("431784964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
public String  _sftp_downloadcompleted(String _filename,boolean _success) throws Exception{
try { 
// Logs completion and the success flag in green.
anywheresoftware.b4a.keywords.Common.LogImpl("432047106",_filename+" download complete: "+BA.ObjectToString(_success),anywheresoftware.b4a.keywords.Common.Colors.Green);
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
anywheresoftware.b4a.keywords.Common.LogImpl("432047108",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Logs progress in kilobytes rounded to whole numbers. Example: value 153600 and max 512000 give
 * "Downloaded 154KB out of 512KB".
 */
public String  _sftp_downloadprogress(String _filename,long _value,long _max) throws Exception{
try { 
String _s = "";
_s = "Downloaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_value/(double)1000))+"KB";
// A max of 0 or less means the total is unknown, and the "out of" part is left off.
if (_max>0) { 
_s = _s+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_max/(double)1000))+"KB";};
anywheresoftware.b4a.keywords.Common.LogImpl("431981573",_s,anywheresoftware.b4a.keywords.Common.Colors.Green);
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
anywheresoftware.b4a.keywords.Common.LogImpl("431981575",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Has no body. The listing results are taken by the `WaitFor` in the SFTP init sub.
 */
public void  _sftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.objects.SFtpWrapper.SFTPFileWrapper[] _folders,anywheresoftware.b4a.objects.SFtpWrapper.SFTPFileWrapper[] _files) throws Exception{
}
public String  _sftp_promptyesno(String _prompt) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("432178177","Using sftp_PromptYesNo",0);
// Accepts a new host's key, which is then kept in the known hosts store; refuses a key that differs from the stored one
_sftp.SetPromptResult(anywheresoftware.b4a.keywords.Common.Not(_prompt.contains("REMOTE HOST IDENTIFICATION HAS CHANGED")));
return "";
}
public String  _sftp_showmessage(String _msg) throws Exception{
try { 
// Logs any message from the SFTP library in blue.
anywheresoftware.b4a.keywords.Common.LogImpl("432112642","Mensaje: "+_msg,anywheresoftware.b4a.keywords.Common.Colors.Blue);
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
anywheresoftware.b4a.keywords.Common.LogImpl("432112644",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Uploads one local file into a remote folder and completes with the upload's success flag, or
 * with False on an exception.
 */
public Common.ResumableSubWrapper  _sftp_subirfichero(String _localfolder,String _devicefile,String _serverfilepath) throws Exception{
ResumableSub_SFTP_SubirFichero rsub = new ResumableSub_SFTP_SubirFichero(this,_localfolder,_devicefile,_serverfilepath);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SFTP_SubirFichero extends BA.ResumableSub {
public ResumableSub_SFTP_SubirFichero(Belvalia.B360.jdb parent,String _localfolder,String _devicefile,String _serverfilepath) {
this.parent = parent;
this._localfolder = _localfolder;
this._devicefile = _devicefile;
this._serverfilepath = _serverfilepath;
}
Belvalia.B360.jdb parent;
String _localfolder;
String _devicefile;
String _serverfilepath;
String _serverpath = "";
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// The remote file keeps the local name under the given folder. Example: `_serverfilepath` "/dir"
// and `_devicefile` "a.jpg" give "/dir/a.jpg".
parent._sftp.UploadFile(ba,_localfolder,_devicefile,_serverfilepath+"/"+_devicefile);
// `Sincronizar_Informe_Servidor` waits for each upload before starting the next, so the next
// `UploadCompleted` event resumes this upload.
parent.__c.WaitFor("sftp_uploadcompleted", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
// `result[0]` is the event's file name argument, and `result[1]` is its success flag.
_serverpath = (String) result[0];
_success = (Boolean) result[1];
parent.__c.LogImpl("432243717","File "+parent.__c.SmartStringFormatter("",(Object)(_serverfilepath))+" uploaded. Success = "+parent.__c.SmartStringFormatter("",(Object)(_success)),0);
if (true) break;

case 4:
this.state = 7;
if (_success==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.LogImpl("432243720","Error subir fichero: "+parent.__c.LastException(parent.getActivityBA()).getMessage(),parent.__c.Colors.Green);
if (true) break;

case 7:
this.state = 10;
// Returns the event's own success flag, so the caller's error count depends only on it.
parent.__c.ReturnFromResumableSub(this,_success);
return;

case 9:
this.state = 10;
this.catchState = 0;
parent.__c.LogImpl("432243725",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Logs the file name and success flag in green.
 */
public String  _sftp_uploadcompleted(String _filename,boolean _success) throws Exception{
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("431916034",_filename+" upload complete: "+BA.ObjectToString(_success),anywheresoftware.b4a.keywords.Common.Colors.Green);
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
anywheresoftware.b4a.keywords.Common.LogImpl("431916036",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
public String  _sftp_uploadprogress(String _filename,long _value,long _max) throws Exception{
try { 
// Passes the byte counts to `modprincipal`, using the activity's `BA`, to update the upload
// progress on screen.
_principalmodule._updateuploadprogress(getActivityBA(),_value,_max);
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
anywheresoftware.b4a.keywords.Common.LogImpl("431850502",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Uploads a local report folder and records it on the server. It completes with True only when
 * there is at least one file, every matching file uploads, the history entry exists and the insert
 * succeeds; every other path gives False.
 */
public Common.ResumableSubWrapper  _sincronizar_informe_servidor(String _rutalocal,String _nominforme) throws Exception{
ResumableSub_Sincronizar_Informe_Servidor rsub = new ResumableSub_Sincronizar_Informe_Servidor(this,_rutalocal,_nominforme);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Sincronizar_Informe_Servidor extends BA.ResumableSub {
public ResumableSub_Sincronizar_Informe_Servidor(Belvalia.B360.jdb parent,String _rutalocal,String _nominforme) {
this.parent = parent;
this._rutalocal = _rutalocal;
this._nominforme = _nominforme;
}
Belvalia.B360.jdb parent;
String _rutalocal;
String _nominforme;
String _nombrefile = "";
anywheresoftware.b4a.objects.collections.List _files = null;
boolean _resultado = false;
String _targetdirectory = "";
int _uploadserror = 0;
int _n = 0;
boolean _res = false;
String[] _info = null;
long _fechamantenimiento = 0L;
long _fechaproxmantenimiento = 0L;
String[] _partes = null;
boolean _answer = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 44;
this.catchState = 43;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 43;
_nombrefile = "";
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
if (true) break;

case 4:
this.state = 9;
// A separate handler, case 8, covers only `ListFiles`, so a missing or unreadable folder returns
// False before any SFTP work. Case 9 restores handler 43.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_files = parent.__c.File.ListFiles(_rutalocal);
if (true) break;

case 8:
this.state = 9;
this.catchState = 43;
parent.__c.LogImpl("432309259",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 9:
this.state = 12;
this.catchState = 43;
// An empty folder ends here with False, and no connection is opened.
if (_files.getSize()==0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 12:
this.state = 13;
// Opens the SFTP connection and waits until it is ready.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._sftp_inicializar_comunicaciones_ftp()));
this.state = 45;
return;
case 45:
this.state = 13;
_resultado = (Boolean) result[0];
// Changes the app-wide date format to build the folder name, and it stays set after this sub.
// Other `DateTime.Date` callers, such as the login sub above, use whatever format is current.
parent.__c.DateTime.setDateFormat("yyMMddHHmm");
// Folder name: home path + `codigoap` + "_" + `idap` + "_" + the current time as yyMMddHHmm + "_"
// + report name. Example: "C1", "7" and "R" give home + "C1_7_" + ten digits + "_R".
_targetdirectory = parent._remotehomepath+parent._mainmodule._codigoap+"_"+parent._mainmodule._idap+"_"+parent.__c.DateTime.Date(parent.__c.DateTime.getNow())+"_"+_nominforme;
parent._sftp.Mkdir(_targetdirectory);
// Counts failed uploads. Any non-zero count at the end rolls back the remote folder.
_uploadserror = (int) (0);
if (true) break;

case 13:
this.state = 26;
step19 = 1;
// Visits indexes 0 to size-1 through cases 46, 15 to 25 and 47.
limit19 = (int) (_files.getSize()-1);
_n = (int) (0) ;
this.state = 46;
if (true) break;

case 15:
this.state = 16;
_nombrefile = BA.ObjectToString(_files.Get(_n));
if (true) break;

case 16:
this.state = 25;
// Only names ending in ".jpg", ".pdf" or ".csv" are uploaded, and the check is case-sensitive, so
// "A.JPG" is skipped.
if (_nombrefile.endsWith(".jpg") || _nombrefile.endsWith(".pdf") || _nombrefile.endsWith(".csv")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Each upload is awaited before the next file is looked at, so only one SFTP upload runs at a
// time.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._sftp_subirfichero(_rutalocal,_nombrefile,_targetdirectory)));
this.state = 48;
return;
case 48:
this.state = 19;
_res = (Boolean) result[0];
if (true) break;

case 19:
this.state = 24;
if (_res==parent.__c.False) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
// A failure is counted, and the loop still tries the remaining files.
_uploadserror = (int) (_uploadserror+1);
parent.__c.LogImpl("432309287","Error al subir el fichero "+_nombrefile,parent.__c.Colors.Green);
if (true) break;

case 23:
this.state = 24;
parent.__c.LogImpl("432309289",_nombrefile+" sincronizado en el servidor",parent.__c.Colors.Green);
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 47;
if (true) break;

case 46:
this.state = 26;
if ((step19 > 0 && _n <= limit19) || (step19 < 0 && _n >= limit19)) this.state = 15;
if (true) break;

case 47:
this.state = 46;
_n = ((int)(0 + _n + step19));
if (true) break;

case 26:
this.state = 41;
if (_uploadserror>0) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 41;
// Removes what was uploaded and then the folder itself, so the server keeps no partial report,
// then closes the connection.
parent._sftp.DeleteFile(_targetdirectory+"/*.*");
parent._sftp.DeleteFile(_targetdirectory);
parent._sftp_cerrarcomunicaciones();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 30:
this.state = 31;
_info = new String[(int) (0)];
java.util.Arrays.fill(_info,"");
// Reads the local history entry for this folder. `info[0]` equal to "-" means there is none, and
// then control goes through case 40 to case 41, which returns False with no insert.
_info = parent._principalmodule._leer_datoshistorialinforme(parent.getActivityBA(),_rutalocal);
if (true) break;

case 31:
this.state = 40;
if ((_info[(int) (0)]).equals("-") == false) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_fechamantenimiento = (long) (0);
_fechaproxmantenimiento = (long) (0);
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
// `info[1]` holds a date and a time separated by one space. The date part is read as dd/MM/yyyy,
// and the parts go to `DateTimeParse` as date and time.
_partes = parent.__c.Regex.Split(" ",_info[(int) (1)]);
parent.__c.DateTime.setDateFormat("dd/MM/yyyy");
_fechamantenimiento = parent.__c.DateTime.DateTimeParse(_partes[(int) (0)],_partes[(int) (1)]);
// Switching to yyyy-MM-dd before `_tickstostring` means the converted text sent to the server uses
// that date form.
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_info[(int) (1)] = parent._dateutils._tickstostring(parent.getActivityBA(),_fechamantenimiento);
parent.__c.DateTime.setDateFormat("dd/MM/yyyy");
// `info[2]` holds only a date in dd/MM/yyyy. It gets the same conversion to yyyy-MM-dd.
_fechaproxmantenimiento = parent.__c.DateTime.DateParse(_info[(int) (2)]);
parent.__c.DateTime.setDateFormat("yyyy-MM-dd");
_info[(int) (2)] = parent._dateutils._tickstostring(parent.getActivityBA(),_fechaproxmantenimiento);
// Sends eight values in a fixed order: history id, `idap`, `idusuario`, `codigoap`, maintenance
// date, next maintenance date, report name and remote folder. The order must stay in step with the
// `InsertInforme` command's parameters.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._insertrecordinforme((Object[])(new String[]{_info[(int) (0)],parent._mainmodule._idap,parent._mainmodule._idusuario,parent._mainmodule._codigoap,_info[(int) (1)],_info[(int) (2)],_nominforme,_targetdirectory}))));
this.state = 49;
return;
case 49:
this.state = 34;
_answer = (Boolean) result[0];
if (true) break;

case 34:
this.state = 39;
if (_answer==parent.__c.True) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
// Marks the local folder as synced through `modprincipal` only after the insert succeeds.
parent._principalmodule._escribir_ficherosincro(parent.getActivityBA(),_rutalocal,parent.__c.True);
parent._sftp_cerrarcomunicaciones();
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 38:
this.state = 39;
parent._sftp_cerrarcomunicaciones();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
// Reached when the history entry is "-". The files are already on the server, but the result is
// False.
parent._sftp_cerrarcomunicaciones();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 43:
this.state = 44;
this.catchState = 0;
parent.__c.LogImpl("432309339",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
// Any exception also closes the connection before returning False.
parent._sftp_cerrarcomunicaciones();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 44:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
int step19;
int limit19;
}
/**
 * Runs one command as a batch of one and completes with a `Map` holding `Success` and `Error`. It
 * has no try/catch states, so an exception inside `resume` propagates to whatever resumed it.
 */
public Common.ResumableSubWrapper  _insertorupdaterecord(String _command,String[] _parameters) throws Exception{
ResumableSub_InsertUpdateRecord rsub = new ResumableSub_InsertUpdateRecord(this,_command,_parameters);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsertUpdateRecord extends BA.ResumableSub {
public ResumableSub_InsertUpdateRecord(Belvalia.B360.jdb parent,String _command,String[] _parameters) {
this.parent = parent;
this._command = _command;
this._parameters = _parameters;
}
Belvalia.B360.jdb parent;
String _command;
String[] _parameters;
anywheresoftware.b4a.objects.collections.Map _answer = null;
Belvalia.B360.main._dbcommand _cmd = null;
Belvalia.B360.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_answer = new anywheresoftware.b4a.objects.collections.Map();
_answer.Initialize();
_cmd = parent.createDbCommand(_command,(Object[])(_parameters));
// `ArrayToList` wraps the single command, because `_executebatch` takes a list. The tag is `Null`.
_j = parent.createRequestManager()._executebatch(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cmd)}),anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (Belvalia.B360.httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("431391751","successfully!",0);
if (true) break;

case 4:
this.state = -1;
// Both keys are always set. `Error` holds the job's error message even when the command succeeded.
_answer.Put((Object)("Success"),(Object)(_j._success));
_answer.Put((Object)("Error"),(Object)(_j._errormessage));
// The job is released only after its fields have been copied into the map.
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_answer);
return;

            }
        }
    }
}
/**
 * Sends the `InsertInforme` command with the given values and completes with True when the job
 * succeeds, and with False on a failed job or an exception.
 */
public Common.ResumableSubWrapper  _insertrecordinforme(Object[] _parametros) throws Exception{
ResumableSub_InsertRecordInforme rsub = new ResumableSub_InsertRecordInforme(this,_parametros);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InsertRecordInforme extends BA.ResumableSub {
public ResumableSub_InsertRecordInforme(Belvalia.B360.jdb parent,Object[] _parametros) {
this.parent = parent;
this._parametros = _parametros;
}
Belvalia.B360.jdb parent;
Object[] _parametros;
boolean _res = false;
Belvalia.B360.main._dbcommand _cmd = null;
Belvalia.B360.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_res = anywheresoftware.b4a.keywords.Common.False;
_cmd = parent.createDbCommand("InsertInforme",_parametros);
_j = parent.createRequestManager()._executebatch(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cmd)}),anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 4;
_j = (Belvalia.B360.httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("431457287","Inserted successfully!",0);
_res = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("431457290","Error al insertar el informe"+_j._errormessage,anywheresoftware.b4a.keywords.Common.Colors.Red);
_res = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 9:
this.state = 12;
// Releases the job on both the success and the failure branch before returning.
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_res);
return;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("431457296",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * The shared read path for the login and check subs. It completes with a `Map` holding
 * `ResultadoOK`, `Datos` (null unless the query succeeded), and either `Message` or `Error`. On an
 * exception it completes with `Null` instead of a map.
 */
public Common.ResumableSubWrapper  _getrecord2(String _command,Object[] _parameters) throws Exception{
ResumableSub_GetRecord2 rsub = new ResumableSub_GetRecord2(this,_command,_parameters);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetRecord2 extends BA.ResumableSub {
public ResumableSub_GetRecord2(Belvalia.B360.jdb parent,String _command,Object[] _parameters) {
this.parent = parent;
this._command = _command;
this._parameters = _parameters;
}
Belvalia.B360.jdb parent;
String _command;
Object[] _parameters;
anywheresoftware.b4a.objects.collections.Map _answer = null;
Belvalia.B360.dbrequestmanager _req = null;
Belvalia.B360.main._dbcommand _cmd = null;
Belvalia.B360.httpjob _j = null;
Belvalia.B360.main._dbresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
// A progress dialog stays up for the whole request. It is hidden on both exit paths, cases 13 and
// 15.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.getActivityBA(),BA.ObjectToCharSequence("Verificando información en el servidor"));
_answer = new anywheresoftware.b4a.objects.collections.Map();
_answer.Initialize();
_req = parent.createRequestManager();
_cmd = parent.createDbCommand(_command,_parameters);
_j = _req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 17;
return;
case 17:
this.state = 4;
_j = (Belvalia.B360.httpjob) result[0];
// Recorded before any parsing, so callers see the request's own success even though `Datos` is
// filled later.
_answer.Put((Object)("ResultadoOK"),(Object)(_j._success));
if (true) break;

case 4:
this.state = 13;
if (_j._success) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
// Asks the manager to parse the response and raise a result event with the prefix "req". The wait
// names `_req` as the sender, so only this manager's `req_result` resumes the sub.
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 18;
return;
case 18:
this.state = 7;
_res = (Belvalia.B360.main._dbresult) result[0];
if (true) break;

case 7:
this.state = 10;
if (parent._mainmodule._debugmode==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Set only on the successful branch. The failed branch sets `Error` instead.
_answer.Put((Object)("Message"),(Object)("Data have been read successfully"));
if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("431326226","ERROR: "+_j._errormessage,0);
_answer.Put((Object)("Error"),(Object)(_j._errormessage));
if (true) break;

case 13:
this.state = 16;
_j._release();
// `_res` is still null when the job failed, so `Datos` is null on that path.
_answer.Put((Object)("Datos"),(Object)(_res));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_answer);
return;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("431326236",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            ba.setLastException(e0);
        }
    }
}
}
/**
 * Runs a query with one id parameter and logs the table through `_printtable`. It completes with
 * no value and has no try/catch states, so exceptions propagate.
 */
public Common.ResumableSubWrapper  _getrecord(String _command,int _id) throws Exception{
ResumableSub_GetRecord rsub = new ResumableSub_GetRecord(this,_command,_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetRecord extends BA.ResumableSub {
public ResumableSub_GetRecord(Belvalia.B360.jdb parent,String _command,int _id) {
this.parent = parent;
this._command = _command;
this._id = _id;
}
Belvalia.B360.jdb parent;
String _command;
int _id;
Belvalia.B360.dbrequestmanager _req = null;
Belvalia.B360.main._dbcommand _cmd = null;
Belvalia.B360.httpjob _j = null;
Belvalia.B360.main._dbresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_req = parent.createRequestManager();
// The id is the only parameter sent with the command.
_cmd = parent.createDbCommand(_command,new Object[]{(Object)(_id)});
_j = _req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (Belvalia.B360.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", ba, this, (Object)(_req));
this.state = 8;
return;
case 8:
this.state = 6;
_res = (Belvalia.B360.main._dbresult) result[0];
// Logs the decoded rows to the log.
_req._printtable(_res);
if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("431260682","ERROR: "+_j._errormessage,0);
if (true) break;

case 6:
this.state = -1;
// Releases the job on both the success and the error branch.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Has no body. The `jobdone` results are taken by the `WaitFor` calls in the request subs.
 */
public void  _jobdone(Belvalia.B360.httpjob _job) throws Exception{
}
/**
 * Has no body. The parsed results are taken by the `WaitFor("req_result", ...)` calls.
 */
public void  _req_result(Belvalia.B360.main._dbresult _result) throws Exception{
}
/**
 * Writes the bitmap as JPEG at quality 100 into a growable in-memory buffer. Closing the stream
 * before `ToBytesArray` makes all written bytes part of the result.
 */
public byte[]  _imagetobytes(CanvasWrapper.BitmapWrapper _image) throws Exception{
File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
_image.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return _out.ToBytesArray();
}
/**
 * The entry point that must run before any other sub here, since it sets `ba` and all connection
 * settings.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
}
