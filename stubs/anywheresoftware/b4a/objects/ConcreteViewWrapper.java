// Stand-in for the B4A runtime's ConcreteViewWrapper (outside code): a wrapper on any android.view.View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
