/*
 * Builds the process-wide objects: _process_globals creates the localizator and initializes it
 * with main's processBA, then creates the GPS object.
 */
package Belvalia.B360;

import anywheresoftware.b4a.BA;

/** B4A's Starter service: the process-wide objects. */
public class starter {
public static anywheresoftware.b4a.keywords.Common __c = null;
public static localizator _localizatorhelper = null;
public static anywheresoftware.b4a.gps.GPS _gps = null;
public static String  _process_globals() throws Exception{
_localizatorhelper = new localizator();
_localizatorhelper._initialize(main.processBA);
_gps = new anywheresoftware.b4a.gps.GPS();
return "";
}
}
