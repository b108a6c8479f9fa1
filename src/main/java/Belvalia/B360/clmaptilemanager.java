/*
 * Keeps map tiles in a local SQLite file, tiles.db3, whose t_tiles table stores one PNG blob per
 * zoom, x and y, and hands them out as bitmaps. _initialize must run first: it sets up the BA,
 * lets _class_globals create the SQL object, and opens or creates the database. getTile reads the
 * cache through loadTile and downloads a missing tile with getTileFromInternet unless cacheEnabled
 * is true. It stores a downloaded tile with saveTile and draws a blue-lined placeholder when
 * nothing is found. The range delete, full delete and box count work directly on the same table,
 * while loadTile and getTileFromInternet set the shared settings._ready flag to report success or
 * failure.
 */
package Belvalia.B360;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clmaptilemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by every instance; the first instance to initialize fills it, and each
     * later BA receives it.
     */
    private static HashMap<String, Method> htSubs;

	public Common __c = null;
	public B4XViewWrapper.XUI xui = null;
	public SQL database = null;
	/**
	 * When true, getTile does not download tiles missing from the database and falls back to the
	 * placeholder.
	 */
	public boolean cacheEnabled = false;
	public dateutils dateUtils = null;
	public main mainModule = null;
	public modprincipal principalModule = null;
	public modlecturaparametros parameterReader = null;
	public modidiomas languages = null;
	public starter starter = null;
	/**
	 * Supplies tile size, server, API key and user agent, and receives the _ready flag; getTile
	 * and loadTile dereference it, so it must be set before they run.
	 */
	public comaputilities settings = null;
	public b4xpages pages = null;
	public b4xcollections collections = null;
	public httputils2service httpUtils = null;
	public xuiviewsutils viewUtils = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only on the first call, but class_globals runs on every call and
        // resets xui, database and cacheEnabled.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "Belvalia.B360.clmaptilemanager");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", clmaptilemanager.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        xui = new B4XViewWrapper.XUI();
        database = new SQL();
        cacheEnabled = false;
        return "";
    }

    /**
     * Order matters: InitializeDatabase uses xui and database, which exist only after
     * innerInitialize has run _class_globals.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        InitializeDatabase();
        return "";
    }

    // Opens the tile cache database, creating it with its table on first use
    public String InitializeDatabase() throws Exception {
        xui.SetDataFolder("");
        // The table is created only when the file is missing, so an existing file is taken to hold
        // t_tiles already; the third Initialize argument asks SQL to create the file.
        if (File.Exists(xui.getDefaultFolder(), "tiles.db3") == false){
            database.Initialize(xui.getDefaultFolder(), "tiles.db3", true);
            database.ExecNonQuery("CREATE TABLE t_tiles(tiZ INTEGER NOT NULL,tiX INTEGER NOT NULL,tiY INTEGER NOT NULL,tiPNG BLOB NOT NULL, primary key (tiZ,tiX,tiY))");
        } else{
            database.Initialize(xui.getDefaultFolder(), "tiles.db3", false);
        }
        return "";
    }

    /**
     * Returns the number of rows deleted. A failed delete is rolled back and logged, and 0 is
     * returned.
     */
    public long deleteTilesInRange(int x1, int x2, int y1, int y2, int zoom) throws Exception {
        long numLinesAffected = 0;

        try{
            database.BeginTransaction();
            try{
                // Min and Max let the corners come in either order, and BETWEEN is inclusive:
                // x1=10 and x2=5 delete columns 5 to 10.
                database.ExecNonQuery2("delete from t_tiles where tiX between ? and ? and tiY between ? and ? and tiZ=?",Common.ArrayToList(new String[]{BA.NumberToString(Common.Min(x1, x2)), BA.NumberToString(Common.Max(x1, x2)),BA.NumberToString(Common.Min(y1, y2)),BA.NumberToString(Common.Max(y1, y2)),BA.NumberToString(zoom)}));
                // changes() counts the rows touched by the last statement on this connection, so
                // it is read right after the delete; the string result is parsed as a double and
                // then cast.
                numLinesAffected = (long)(Double.parseDouble(database.ExecQuerySingleResult("select changes()")));
                database.TransactionSuccessful();
            }
            finally{
                // Ended on failure too, so no transaction stays open for the later writes.
                database.EndTransaction();
            }
            // VACUUM shrinks the file after the delete, and SQLite refuses it inside a
            // transaction, so it runs after EndTransaction. If only the vacuum fails, the count
            // read above is still returned.
            database.ExecNonQuery("vacuum");
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("937748748", Common.LastException(this.getActivityBA()).getMessage(), 0);
        }

        return numLinesAffected;
    }

    // Number of cached tiles in the range at one zoom level
    public long getTilesInBox(int x1, int x2, int y1, int y2, int zoom) throws Exception {
        // There is no try block here, so a database error reaches the caller. The bounds are
        // inclusive and may be given in either order, as in deleteTilesInRange.
        return (long)(Double.parseDouble(database.ExecQuerySingleResult2("select count(*) from t_tiles where tiX between ? and ? and tiY between ? and ? and tiZ=?", new String[]{BA.NumberToString(Common.Min(x1, x2)), BA.NumberToString(Common.Max(x1, x2)),BA.NumberToString(Common.Min(y1, y2)),BA.NumberToString(Common.Max(y1, y2)),BA.NumberToString(zoom)})));
    }

    /**
     * Removes every cached tile and returns how many rows went. A failure before the count is read
     * yields 0, and a vacuum failure keeps the count, as in deleteTilesInRange.
     */
    public long deleteAllTiles() throws Exception {
        long numLinesAffected = 0;

        try{
            database.BeginTransaction();
            try{
                database.ExecNonQuery("delete from t_tiles");
                numLinesAffected = (long)(Double.parseDouble(database.ExecQuerySingleResult("select changes()")));
                database.TransactionSuccessful();
            }
            finally{
                database.EndTransaction();
            }
            database.ExecNonQuery("vacuum");
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("937814284", Common.LastException(this.getActivityBA()).getMessage(), 0);
        }

        return numLinesAffected;
    }

    public boolean getCacheEnabled() throws Exception {
        return cacheEnabled;
    }

    public String setCacheEnabled(boolean cacheEnabled) throws Exception {
        this.cacheEnabled = cacheEnabled;
        return "";
    }

    /**
     * Starts the resumable sub at once, so it runs until its first wait or its end; callers wait
     * for its complete event to get the bitmap.
     */
    public Common.ResumableSubWrapper getTile(int zoom, long tileX, long tileY) throws Exception {
        ResumableSub_getTile resumableSub = new ResumableSub_getTile(this, zoom, tileX, tileY);
        resumableSub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub);
    }

    /**
     * State machine for getTile: each case sets the next state, and the loop continues until a
     * WaitFor suspends it or state 19 returns the bitmap. States 3, 10 and 11 only join branches.
     */
    public static class ResumableSub_getTile extends BA.ResumableSub {

        public ResumableSub_getTile(clmaptilemanager parent, int zoom, long tileX, long tileY) {
            this.parent = parent;
            this.zoom = zoom;
            this.tileX = tileX;
            this.tileY = tileY;
        }

        clmaptilemanager parent;
        int zoom;
        long tileX;
        long tileY;

        B4XViewWrapper.B4XBitmapWrapper bitmap = null;
        bitmapcreator bitmapCreator = null;
        int cellSize = 0;
        int index = 0;
        /**
         * Loop bound and increment for the placeholder lines; index runs from 1 to limit.
         */
        int limit;
        int step;

        @Override
        public void resume(BA ba, Object[] result) throws Exception  {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        bitmap = new B4XViewWrapper.B4XBitmapWrapper();
                        bitmap = parent.loadTile(zoom, tileX, tileY);
                        break;

                    case 1:
                        // A tile found in the database jumps straight to state 12 and is returned
                        // unchanged, with no download.
                        if (parent.__c.Not(bitmap.IsInitialized())){
                            state = 3;
                        }else{
                            state = 12;}
                        break;

                    case 3:
                        state = 4;
                        break;

                    case 4:
                        if (parent.__c.Not(parent.cacheEnabled)){
                            state = 6;
                        }else{
                            state = 11;}
                        break;

                    case 6:
                        state = 7;

                        // Suspends until getTileFromInternet finishes. Resumption enters state 20,
                        // which takes the downloaded bitmap from result[0] and moves on to state
                        // 7. tileX and tileY are narrowed to int here.
                        parent.__c.WaitFor("complete", ba, this, parent.getTileFromInternet(zoom, (int)(tileX),(int)(tileY)));
                        this.state = 20;
                        return;

                    case 7:
                        if (bitmap.IsInitialized()){
                            state = 9;
                        }else{
                            state = 10;}
                        break;

                    case 9:
                        state = 10;

                        // Only a successfully downloaded tile is cached; a failed download leaves
                        // the database unchanged, so the next request tries again.
                        parent.saveTile(zoom, tileX, tileY, bitmap);
                        break;

                    case 10:
                        state = 11;
                        break;

                    case 11:
                        state = 12;
                        break;

                    case 12:
                        if (parent.__c.Not(bitmap.IsInitialized())){
                            state = 14;
                        }else{
                            state = 19;}
                        break;

                    case 14:
                        state = 15;

                        // No tile available: build a placeholder bitmap
                        bitmapCreator = new bitmapcreator();
                        bitmapCreator._initialize(ba, (int)(parent.settings._tilesizepx),(int)(parent.settings._tilesizepx));
                        // Grid spacing is a sixteenth of the tile size: a 256 px tile gives
                        // cellSize 16.
                        cellSize = (int)(parent.settings._tilesizepx / 16.0);
                        break;

                    case 15:
                        state = 18;
                        step = (int)(1);
                        limit = cellSize - 1;
                        index = 1;
                        state = 21;
                        break;

                    case 17:
                        state = 22;
                        // Each line joins (index*cellSize, 0) to (0, index*cellSize). With
                        // cellSize 16, index 1 to 15 draws lines from (16,0)-(0,16) up to
                        // (240,0)-(0,240), a set of parallel diagonals over the top-left half.
                        bitmapCreator._drawline(index * cellSize, 0, 0, index * cellSize, parent.xui.Color_Blue, parent.__c.DipToCurrent(2));
                        break;

                    case 18:
                        state = 19;

                        // The placeholder is returned but not saved, so the tile is looked up
                        // again on the next request.
                        bitmap = bitmapCreator._getbitmap();
                        break;

                    case 19:
                        state = -1;
                        Common.ReturnFromResumableSub(this, bitmap);
                        return;

                    case 20:
                        state = 7;
                        bitmap = (B4XViewWrapper.B4XBitmapWrapper) result[0];
                        ;
                        break;

                    case 21:
                        state = 18;
                        // Loop test. With step fixed at 1 only the first condition applies, and
                        // state 22 increments index and comes back here.
                        if ((step > 0 && index <= limit) || (step < 0 && index >= limit)) {
                            state = 17;
                        }
                        break;

                    case 22:
                        state = 21;
                        index = index + step;
                        break;
                }
            }
        }
    }

    public Common.ResumableSubWrapper getTileFromInternet(int zoom, int tileX, int tileY) throws Exception {
        ResumableSub_getTileFromInternet resumableSub = new ResumableSub_getTileFromInternet(this, zoom, tileX, tileY);
        resumableSub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub);
    }

    /**
     * State machine for the download. catchState names the state an exception jumps to: 23 around
     * request setup and waiting, 17 around bitmap decoding, and 0 from state 24 on, where the
     * exception is rethrown. State 24 releases an initialized job before state 27 returns the
     * bitmap, which stays uninitialized on any failure.
     */
    public static class ResumableSub_getTileFromInternet extends BA.ResumableSub {

        public ResumableSub_getTileFromInternet(clmaptilemanager parent, int zoom, int tileX, int tileY) {
            this.parent = parent;
            this.zoom = zoom;
            this.tileX = tileX;
            this.tileY = tileY;
        }

        clmaptilemanager parent;
        int zoom;
        int tileX;
        int tileY;

        httpjob job = null;
        B4XViewWrapper.B4XBitmapWrapper bitmap = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception  {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            job = new httpjob();
                            bitmap = new B4XViewWrapper.B4XBitmapWrapper();
                            break;

                        case 1:
                            state = 24;
                            catchState = 23;
                            state = 3;
                            break;

                        case 3:
                            state = 4;
                            catchState = 23;

                            job._initialize(ba, "", parent);
                            break;

                        case 4:
                            if (parent.settings._tileserver.equals("Google")){
                                state = 6;
                            }else{
                                state = 8;}
                            break;

                        case 6:
                            state = 9;

                            // Google path: the tile address goes in the query parameters x, y and
                            // z. A fixed browser User-Agent is set on the request that _download
                            // prepared.
                            job._download("https://mt1.google.com/vt/lyrs=r&x="+parent.__c.SmartStringFormatter("",tileX)+"&y="+parent.__c.SmartStringFormatter("",tileY)+"&z="+parent.__c.SmartStringFormatter("",zoom));
                            job._getrequest().SetHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
                            break;

                        case 8:
                            state = 9;

                            // Other servers: the tile server setting holds the base URL
                            job._download(""+parent.__c.SmartStringFormatter("",parent.settings._tileserver)+"/"+parent.__c.SmartStringFormatter("",zoom)+"/"+parent.__c.SmartStringFormatter("",tileX)+"/"+parent.__c.SmartStringFormatter("",tileY)+".png"+parent.__c.SmartStringFormatter("",parent.settings._apikey));
                            job._getrequest().SetHeader("User-Agent",""+parent.__c.SmartStringFormatter("",parent.settings._useragent));
                            break;

                        case 9:
                            state = 10;

                            // _ready is set before the wait and the error branches below clear it,
                            // so after the wait it shows whether this download worked.
                            parent.settings._ready = true;
                            // Resumes at state 28, which stores the finished job and moves on to
                            // test _success in state 10.
                            parent.__c.WaitFor("jobdone", ba, this, job);
                            this.state = 28;
                            return;

                        case 10:
                            state = 21;
                            if (job._success){
                                state = 12;
                            }else{
                                state = 20;}
                            break;

                        case 12:
                            state = 13;
                            break;

                        case 13:
                            state = 18;
                            catchState = 17;
                            state = 15;
                            break;

                        case 15:
                            state = 18;
                            catchState = 17;

                            // Decoding can fail even on a successful reply. catchState 17 catches
                            // that failure, logs it and clears _ready without falling through to
                            // the outer handler.
                            bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) job._getbitmap().getObject());
                            break;

                        case 17:
                            state = 18;
                            catchState = 23;

                            Common.LogImpl("937552170", Common.LastException(parent.getActivityBA()).getMessage(), 0);
                            parent.settings._ready = false;
                            break;

                        case 18:
                            state = 21;
                            catchState = 23;

                            break;

                        case 20:
                            state = 21;

                            // HTTP failure: logs the job's error message, and the still
                            // uninitialized bitmap is returned.
                            Common.LogImpl("937552174", "Err5052: "+job._errormessage, 0);
                            parent.settings._ready = false;
                            break;

                        case 21:
                            state = 24;
                            break;

                        case 23:
                            state = 24;
                            catchState = 0;

                            Common.LogImpl("937552178", Common.LastException(parent.getActivityBA()).getMessage(), 0);
                            parent.settings._ready = false;
                            break;

                        case 24:
                            state = 27;
                            catchState = 0;

                            // Reached on success and after every handled error, so the job is
                            // released on each of those paths.
                            if (job.IsInitialized()){
                                state = 26;}
                            break;

                        case 26:
                            state = 27;

                            job._release();
                            break;

                        case 27:
                            state = -1;
                            Common.ReturnFromResumableSub(this, bitmap);
                            return;
                        case 28:
                            state = 10;
                            job = (httpjob) result[0];
                            ;
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active and the exception leaves resume;
                    // otherwise the machine continues at the handler, with the exception recorded
                    // for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Named after the event that getTileFromInternet waits for; the body does nothing.
     */
    public void _jobdone(httpjob job) throws Exception{
return;
    }

    /**
     * Named after the event that getTile waits for on getTileFromInternet; the body does nothing.
     */
    public void _complete(B4XViewWrapper.B4XBitmapWrapper Bitmap) throws Exception{
return;
    }

    /**
     * Returns an uninitialized bitmap when the tile is not stored or reading fails, which getTile
     * treats as a miss. Sets settings._ready to show whether the query succeeded.
     */
    public B4XViewWrapper.B4XBitmapWrapper loadTile(int zoom, long tileX, long tileY) throws Exception {
        B4XViewWrapper.B4XBitmapWrapper bmpImage = new B4XViewWrapper.B4XBitmapWrapper();
        SQL.ResultSetWrapper cursor = null;

        try{
            // Assigned before the query so that cursor is never null at the IsInitialized check
            // below, even when ExecQuery2 throws.
            cursor = new SQL.ResultSetWrapper();
            cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.ExecQuery2("SELECT tiPNG FROM t_tiles WHERE tiZ=? and tiX=? and tiY=?", new String[] { BA.NumberToString((zoom)),  BA.NumberToString((tileX)), BA.NumberToString((tileY))}));
            if (cursor.NextRow()){
                byte[] pngBytes = cursor.GetBlob("tiPNG");
                File.InputStreamWrapper sisData = new File.InputStreamWrapper();
                sisData.InitializeFromBytesArray(pngBytes, 0, pngBytes.length);

                CanvasWrapper.BitmapWrapper bmpTemp = new CanvasWrapper.BitmapWrapper();
                // Decodes the stored PNG bytes from the in-memory stream.
                bmpTemp.Initialize2(sisData.getObject());

                bmpImage = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) bmpTemp.getObject());

                sisData.Close();
            }

            settings._ready = true;
        }
        catch (Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("937617684", Common.LastException(this.getActivityBA()).getMessage(), 0);
            settings._ready = false;
        }


        if (cursor.IsInitialized()){
            cursor.Close();
        }

        return bmpImage;
    }

    /**
     * Stores one tile as PNG. The primary key on zoom, x and y makes a second insert of the same
     * tile fail. Every failure is caught and logged as a duplicate, and nothing reaches the
     * caller.
     */
    public String saveTile(int zoom, long tileX, long tileY, B4XViewWrapper.B4XBitmapWrapper bmpImage) throws Exception {
        try{
            File.OutputStreamWrapper soutPngData = new File.OutputStreamWrapper();
            soutPngData.InitializeToBytesArray(0);

            // PNG is lossless on Android, so the quality value 70 has no effect on the bytes.
            bmpImage.WriteToStream(soutPngData.getObject(), 70, BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
            soutPngData.Close();

            byte[] pngBytes = soutPngData.ToBytesArray();
            // tiPng matches the tiPNG column because SQLite column names are case-insensitive.
            database.ExecNonQuery2("insert into t_tiles(tiZ,tiX,tiY,tiPng) values(?,?,?,?)", Common.ArrayToList(new Object[]{zoom, tileX, tileY, pngBytes}));
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("937683209", "X : "+BA.NumberToString(tileX)+"  Y : "+BA.NumberToString(tileY)+"  Zoom : "+BA.NumberToString(zoom)+"  duplicate!", 0);
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
