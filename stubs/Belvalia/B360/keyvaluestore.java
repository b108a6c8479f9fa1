// Stand-in for the B4X library class KeyValueStore (outside code): keys and serialised values in an SQLite file.
package Belvalia.B360;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class keyvaluestore extends B4AClass.ImplB4AClass {
    private SQLiteDatabase db;

    public String _initialize(BA _ba, String dir, String fileName) {
        ba = new BA(_ba, this, null, "Belvalia.B360.keyvaluestore");
        if (db != null) db.close();
        db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    private byte[] read(String key) {
        Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[]{key});
        try { return c.moveToFirst() ? c.getBlob(0) : null; } finally { c.close(); }
    }

    private void write(String key, byte[] value) {
        db.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)", new Object[]{key, value});
    }

    public String _put(String key, Object value) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream o = new ObjectOutputStream(out);
        // Values are stored with Java serialization, so each unwrapped value must be Serializable;
        // KeyValueStore stores them with B4XSerializator instead.
        o.writeObject(value instanceof ObjectWrapper ? ((ObjectWrapper<?>) value).getObjectOrNull() : value);
        o.close();
        write(key, out.toByteArray());
        return "";
    }

    public Object _get(String key) throws Exception {
        byte[] b = read(key);
        if (b == null) return null;
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b));
        try { return in.readObject(); } finally { in.close(); }
    }

    public boolean _containskey(String key) {
        return read(key) != null;
    }

    public String _putbitmap(String key, B4XViewWrapper.B4XBitmapWrapper bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) bitmap.getObject()).compress(Bitmap.CompressFormat.PNG, 100, out);
        write(key, out.toByteArray());
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap(String key) {
        byte[] b = read(key);
        B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
        w.setObject(BitmapFactory.decodeByteArray(b, 0, b.length));
        return w;
    }
}
