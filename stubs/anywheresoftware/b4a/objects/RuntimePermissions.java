// Stands in for the B4A runtime's RuntimePermissions (outside code): Android runtime permissions; the
// answer is raised as B4XPage_PermissionResult(permission, granted) on the BA that asked.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class RuntimePermissions {
    private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

    /** Granted already: the result (True) is posted; else the Activity asks the user and onResult answers. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(null, "b4xpage_permissionresult", permission, true);
            return;
        }
        waiting.add(new Object[]{ba, permission});
        BA.activity.requestPermissions(new String[]{permission}, 1);
    }

    /** Called by the main Activity's onRequestPermissionsResult for each permission answered. */
    public static void onResult(String permission, boolean granted) {
        for (Object[] w : new ArrayList<Object[]>(waiting)) {
            if (w[1].equals(permission)) {
                waiting.remove(w);
                ((BA) w[0]).raiseEvent(null, "b4xpage_permissionresult", permission, granted);
            }
        }
    }

    /** The app's folder on external storage (a sub folder of it when subFolder is not empty), made if missing. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (subFolder.length() > 0) dir = new java.io.File(dir, subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
