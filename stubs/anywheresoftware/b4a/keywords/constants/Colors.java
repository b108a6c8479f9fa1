// Stands in for the B4A runtime's Colors constants (outside code): Android colour ints.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, Gray = 0xFF888888, LightGray = 0xFFCCCCCC, White = 0xFFFFFFFF,
            Red = 0xFFFF0000, Green = 0xFF00FF00, Blue = 0xFF0000FF, Cyan = 0xFF00FFFF, Magenta = 0xFFFF00FF, Transparent = 0;

    public static int ARGB(int alpha, int r, int g, int b) { return android.graphics.Color.argb(alpha, r, g, b); }
}
