// Stand-in for the B4X library class AnotherProgressBar (outside code): a horizontal progress bar custom view (0-100).
package Belvalia.B360;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class anotherprogressbar extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _mbase;
    private ProgressBar pb;

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = new BA(_ba, this, null, "Belvalia.B360.anotherprogressbar");
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        pb = new ProgressBar(((View) base).getContext(), null, android.R.attr.progressBarStyleHorizontal);
        pb.setMax(100);
        ((ViewGroup) base).addView(pb, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        return "";
    }

    public int _getprogress() { return pb.getProgress(); }

    public String _setprogress(int value) { pb.setProgress(value); return ""; }

    public String _setvisible(boolean visible) { _mbase.setVisible(visible); return ""; }
}
