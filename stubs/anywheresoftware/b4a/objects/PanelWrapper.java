// Stand-in for the B4A runtime's PanelWrapper (outside code): a Panel is an android.widget.AbsoluteLayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override protected ViewGroup create(Context context) { return new AbsoluteLayout(context); }

    /** Adds view to parent at left/top with that size (x/y in an AbsoluteLayout, margins elsewhere). */
    public static void addView(ViewGroup parent, View view, int left, int top, int width, int height) {
        ViewGroup.LayoutParams p;
        if (parent instanceof AbsoluteLayout) p = new AbsoluteLayout.LayoutParams(width, height, left, top);
        else {
            ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(width, height);
            m.leftMargin = left;
            m.topMargin = top;
            p = m;
        }
        parent.addView(view, p);
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    /** Loads res/layout/<name lower case>.xml into this panel (see LayoutBuilder.loadLayout). */
    public void LoadLayout(String layoutFile, BA ba) { LayoutBuilder.loadLayout(getObject(), layoutFile, ba); }
}
