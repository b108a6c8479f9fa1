// Stands in for the B4A runtime's Phone library (outside code): settings, intents, wake lock and
// content chooser on the Android device.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {
    /** A value of the device's secure settings (e.g. "android_id"). */
    public static String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String uri) { return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)); }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock lock;

        /** Keeps the screen on (bright or dimmed) until released. */
        @SuppressWarnings("deprecation")
        public void KeepAlive(BA ba, boolean brightScreen) {
            if (lock != null) lock.release();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(android.content.Context.POWER_SERVICE);
            lock = pm.newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "B4A:KeepAlive");
            lock.acquire();
        }
    }

    /** Lets the user pick a document; raises <eventName>_result(success, dir, fileName) with dir "ContentDir"
     *  and the document's content URI as the file name (File reads it). */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(); }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult(new IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                        ba.raiseEvent(ContentChooser.this, eventName + "_result", true, "ContentDir", data.getData().toString());
                    else ba.raiseEvent(ContentChooser.this, eventName + "_result", false, "", "");
                }
            }, Intent.createChooser(i, title));
        }
    }
}
