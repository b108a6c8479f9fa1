// Stand-in for the B4X library class B4XComboBox (outside code): a drop-down list custom view raising SelectedIndexChanged.
package Belvalia.B360;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox extends B4AClass.ImplB4AClass {
    public Object _mcallback;
    public String _meventname;
    public B4XViewWrapper _mbase;
    public SpinnerWrapper _cmbbox;

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xcombobox");
        ba.loadHtSubs(getClass());
        _mcallback = callback;
        _meventname = eventName;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _cmbbox = new SpinnerWrapper();
        _cmbbox.Initialize(ba, "cmbbox");
        ((ViewGroup) base).addView((View) _cmbbox.getObject(), new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        return "";
    }

    /** The user chose an item: raises SelectedIndexChanged(index) on the callback. */
    public String _cmbbox_itemclick(int position, Object value) {
        Common.CallSubNew2(ba, _mcallback, _meventname + "_SelectedIndexChanged", position);
        return "";
    }

    public int _getsize() { return _cmbbox.getSize(); }

    public String _getselecteditem() { return _cmbbox.getSelectedItem(); }

    /** The index of the first item equal to the text, or -1. */
    public int _indexof(String text) {
        for (int i = 0; i < _cmbbox.getSize(); i++) if (_cmbbox.GetItem(i).equals(text)) return i;
        return -1;
    }
}
