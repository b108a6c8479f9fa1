// Stand-in for the B4A runtime's LabelWrapper (outside code): a Label is an android.widget.TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override protected TextView create(Context context) { return new TextView(context); }
    public void setText(CharSequence text) { getObject().setText(text); }
}
