// Stands in for the B4A runtime's Location object (outside code): wraps android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public double getLatitude() { return getObject().getLatitude(); }
    public double getLongitude() { return getObject().getLongitude(); }
    public float getBearing() { return getObject().getBearing(); }
}
