// Stand-in for the B4X library code module DateUtils (outside code).
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class dateutils {
    /** The date and the time of the ticks, in the current DateTime formats. */
    public static String _tickstostring(BA _ba, long ticks) {
        return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
    }
}
