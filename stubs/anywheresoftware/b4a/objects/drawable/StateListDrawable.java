// Stand-in for the B4A runtime's StateListDrawable wrapper (outside code), over android.graphics.drawable.StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
}
