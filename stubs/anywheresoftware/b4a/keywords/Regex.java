// Stands in for the B4A runtime's Regex keyword (outside code): java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    public static String[] Split(String pattern, String text) { return Pattern.compile(pattern).split(text); }
    public static boolean IsMatch(String pattern, String text) { return Pattern.compile(pattern).matcher(text).matches(); }
}
