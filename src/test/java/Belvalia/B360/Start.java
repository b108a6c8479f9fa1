package Belvalia.B360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.BleManager2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The start command: runs the app's main Activity under Robolectric, prints the shown page's texts and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) { run(Start.class); }

    /** Runs the class's tests as a program: failures on stderr, exit code 1 when any. */
    static void run(Class<?> c) {
        Result r = JUnitCore.runClasses(c);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Starts main as Android does and lets its posted work and animations run. */
    public static main launch() {
        main a = Robolectric.buildActivity(main.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return a;
    }

    /** Clicks v and runs what the click posts. */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts (or hints) of the views shown in the Activity's window, in layout order. */
    public static ArrayList<String> texts(View v, ArrayList<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The message of the latest AlertDialog, "" when none was shown. */
    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** Draws the Activity's window into the PNG file (under target/) and says so. */
    static void screenshot(Activity a, String file) throws Exception {
        View d = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        new java.io.File("target").mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("Screenshot: " + file);
    }

    @Test public void start() throws Exception {
        BleManager2.beacons.clear();
        BleManager2.beacons.add(new BleManager2.Beacon("B360 demo", "00:11:22:33:44:55", -58, "1234", "360"));
        main a = launch();
        // The setting: jdb's server and SFTP addresses point at the stand-ins on loopback (its written ones stay as defaults).
        java.nio.file.Path sftpRoot = java.nio.file.Files.createDirectories(java.nio.file.Files.createTempDirectory("sftp").resolve("home/appuser")).getParent().getParent();
        main._jdbhelper._sftppassword = java.util.UUID.randomUUID().toString();
        main._jdbhelper._serverurl = new standin.RdcServer(0, "mem:b360").url();
        main._jdbhelper._sftpport = new standin.SftpServer(0, sftpRoot, main._jdbhelper._sftpuser, main._jdbhelper._sftppassword).port();
        main._jdbhelper._sftphost = "127.0.0.1";
        System.out.println("jRDC stand-in: " + main._jdbhelper._serverurl + "  SFTP stand-in: 127.0.0.1:" + main._jdbhelper._sftpport);
        System.out.println("Page: " + a.getTitle());
        for (String s : texts(a.findViewById(android.R.id.content), new ArrayList<String>())) System.out.println("  " + s);
        screenshot(a, "target/start.png");
    }
}
