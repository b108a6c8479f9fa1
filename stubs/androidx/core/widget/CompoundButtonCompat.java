// Stand-in for AndroidX core's CompoundButtonCompat (outside code, not on Maven Central): hands the tint on to Android's CompoundButton.
package androidx.core.widget;

public class CompoundButtonCompat {
    public static void setButtonTintList(android.widget.CompoundButton button, android.content.res.ColorStateList tint) { button.setButtonTintList(tint); }
}
