// Stands in for the B4A runtime's File object (outside code): files of the app's Android context;
// DirAssets reads the APK's assets (a name is tried as given, then lower case, as B4A stores them);
// "ContentDir" (ContentChooser) reads the content URI given as the file name.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class File {
    private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getAbsolutePath(); }
    public static String getDirDefaultExternal() { return BA.applicationContext.getExternalFilesDir(null).getAbsolutePath(); }

    private static java.io.File file(String dir, String name) { return new java.io.File(dir, name); }

    private static String assetName(String name) throws IOException {
        java.util.List<String> names = Arrays.asList(BA.applicationContext.getAssets().list(""));
        if (names.contains(name)) return name;
        return names.contains(name.toLowerCase()) ? name.toLowerCase() : null;
    }

    public static boolean Exists(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) return assetName(name) != null;
        return file(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) { return file(dir, name).isDirectory(); }
    public static boolean Delete(String dir, String name) { return file(dir, name).delete(); }

    /** The names in the folder; an uninitialized List when it cannot be read. */
    public static List ListFiles(String dir) {
        List l = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        if (ASSETS.equals(dir)) {
            String a = assetName(name);
            in.setObject(BA.applicationContext.getAssets().open(a == null ? name : a));
        } else if (CONTENT.equals(dir)) {
            in.setObject(BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(name)));
        } else in.setObject(new FileInputStream(file(dir, name)));
        return in;
    }

    /** Copies the rest of in to out; closes neither. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        // B4A's File.Copy2 closes the input stream when it is done; this stub closes neither
        // stream, so Copy and ReadString close the input stream themselves.
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
        out.flush();
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource).getObject();
        try (OutputStream out = new FileOutputStream(file(dirTarget, fileTarget))) {
            Copy2(in, out);
        } finally {
            in.close();
        }
    }

    public static String ReadString(String dir, String name) throws IOException {
        InputStream in = OpenInput(dir, name).getObject();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Copy2(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(file(dir, name), append));
        return out;
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
            setObject(new ByteArrayInputStream(buffer, start, length));
        }
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void InitializeToBytesArray(int startSize) { setObject(new ByteArrayOutputStream(Math.max(32, startSize))); }
        public byte[] ToBytesArray() { return ((ByteArrayOutputStream) getObject()).toByteArray(); }
        public void Close() throws IOException { getObject().close(); }
    }
}
