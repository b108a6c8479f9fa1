// Stand-in for B4A's FileProvider class module: a shared folder whose files other apps read through a content:// URI served by Provider.
package Belvalia.B360;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.io.File;
import java.io.FileNotFoundException;

public class fileprovider extends B4AClass.ImplB4AClass {
    /** Declared in the manifest as the provider of this authority. */
    static final String AUTHORITY = "Belvalia.B360.provider";
    public String _sharedfolder = "";

    static File shared(Context c) {
        File f = new File(c.getFilesDir(), "shared");
        f.mkdirs();
        return f;
    }

    public String _initialize(BA ba) {
        this.ba = ba;
        _sharedfolder = shared(BA.applicationContext).getPath();
        return "";
    }

    /** Makes the intent's data the URI of that file of the shared folder, readable by the app that handles it. */
    public String _setfileuri(IntentWrapper intent, String fileName) {
        intent.getObject().setData(new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(fileName).build());
        intent.getObject().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return "";
    }

    public static class Provider extends ContentProvider {
        public boolean onCreate() { return true; }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(shared(getContext()), new File(uri.getPath()).getName()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return null; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
