// Stand-in for the B4X library class xCustomListView (outside code): panels stacked in a vertical ScrollView, with ItemClick.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * Items have no dividers and no pressed colour, and scrolling raises neither VisibleRangeChanged
 * nor ReachEnd, unlike xCustomListView, which has both and raises both events as the list scrolls.
 */
public class customlistview extends B4AClass.ImplB4AClass {
    public Object _mcallback;
    public String _meventname;
    public B4XViewWrapper _mbase, _sv;
    private LinearLayout items;
    private final ArrayList<Object> values = new ArrayList<Object>();

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = new BA(_ba, this, null, "b4a.example3.customlistview");
        _mcallback = callback;
        _meventname = eventName;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        ScrollView sv = new ScrollView(((View) base).getContext());
        items = new LinearLayout(sv.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) base).addView(sv, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    public B4XViewWrapper _asview() { return _mbase; }

    /** Adds the panel (at its own width and height) as the last item. */
    public String _add(B4XViewWrapper pnl, Object value) {
        View v = (View) pnl.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int w = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT, h = lp != null ? lp.height : v.getHeight();
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        FrameLayout row = new FrameLayout(v.getContext());
        row.addView(v, new FrameLayout.LayoutParams(w, h));
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View r) {
                int i = items.indexOfChild(r);
                Common.CallSubNew3(ba, _mcallback, _meventname + "_ItemClick", i, values.get(i));
            }
        });
        items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        values.add(value);
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        values.clear();
        return "";
    }

    public String _removeat(int index) {
        items.removeViewAt(index);
        values.remove(index);
        return "";
    }

    public int _getsize() { return values.size(); }

    public Object _getvalue(int index) { return values.get(index); }

    /** The panel given to Add for that item. */
    public B4XViewWrapper _getpanel(int index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) items.getChildAt(index)).getChildAt(0));
    }

    /** The index of the item that holds the view. */
    public int _getitemfromview(B4XViewWrapper view) {
        View v = (View) view.getObject();
        while (v.getParent() != items) v = (View) v.getParent();
        return items.indexOfChild(v);
    }

    public int _getlastvisibleindex() {
        View sv = (View) _sv.getObject();
        int bottom = sv.getScrollY() + sv.getHeight(), y = 0, last = -1;
        for (int i = 0; i < items.getChildCount() && (last < 0 || y < bottom); i++) {
            last = i;
            y += items.getChildAt(i).getLayoutParams().height;
        }
        return last;
    }
}
