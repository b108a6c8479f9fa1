// Stands in for the B4A runtime's GPS object (outside code): android.location.LocationManager.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.LocationManager;

import anywheresoftware.b4a.BA;

public class GPS {
    private LocationManager manager;

    public void Initialize(String eventName) {
        manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Whether the GPS location provider is switched on. */
    public boolean getGPSEnabled() { return manager.isProviderEnabled(LocationManager.GPS_PROVIDER); }
}
