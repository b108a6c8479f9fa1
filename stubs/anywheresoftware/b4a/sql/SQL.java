// Stands in for the B4A runtime's SQL library (outside code): android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/fileName (made when create is true); ":memory:" or "" opens a database in memory. */
    public void Initialize(String dir, String fileName, boolean create) {
        if (fileName.length() == 0 || fileName.equals(":memory:")) db = SQLiteDatabase.create(null);
        else db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (create ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }

    public void ExecNonQuery(String sql) { db.execSQL(sql); }
    public void ExecNonQuery2(String sql, List args) { db.execSQL(sql, args.getObject().toArray()); }
    public Cursor ExecQuery(String sql) { return db.rawQuery(sql, null); }
    public Cursor ExecQuery2(String sql, String[] args) { return db.rawQuery(sql, args); }
    public String ExecQuerySingleResult(String sql) { return ExecQuerySingleResult2(sql, null); }

    /** The first column of the first row, or null when there is none. */
    public String ExecQuerySingleResult2(String sql, String[] args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void BeginTransaction() { db.beginTransaction(); }
    public void TransactionSuccessful() { db.setTransactionSuccessful(); }
    public void EndTransaction() { db.endTransaction(); }

    public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
        public boolean NextRow() { return getObject().moveToNext(); }
        public byte[] GetBlob(String column) { return getObject().getBlob(getObject().getColumnIndexOrThrow(column)); }
        public void Close() { getObject().close(); }
    }
}
