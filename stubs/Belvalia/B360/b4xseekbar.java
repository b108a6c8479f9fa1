// Stand-in for the B4X library class B4XSeekBar (outside code): a seek bar custom view from MinValue to MaxValue by Interval.
package Belvalia.B360;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xseekbar extends B4AClass.ImplB4AClass {
    public Object _mcallback;
    public String _meventname;
    public B4XViewWrapper _mbase;
    public int _minvalue = 0, _maxvalue = 100, _interval = 1;
    public int _color1 = 0xFF0078D7, _color2 = 0xFFC0C0C0, _thumbcolor = 0xFF0078D7;
    private SeekBar sb;
    private boolean setting;

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xseekbar");
        _mcallback = callback;
        _meventname = eventName;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _minvalue = prop(props, "Min", _minvalue);
        _maxvalue = prop(props, "Max", _maxvalue);
        _interval = Math.max(1, prop(props, "Interval", _interval));
        sb = new SeekBar(((View) base).getContext());
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (!setting) Common.CallSubNew2(ba, _mcallback, _meventname + "_ValueChanged", _getvalue());
            }
            // The touch callbacks are empty, so no TouchStateChanged event is ever raised, unlike
            // B4XSeekBar, which raises it when a touch starts and ends.
            public void onStartTrackingTouch(SeekBar s) { }
            public void onStopTrackingTouch(SeekBar s) { }
        });
        ((ViewGroup) base).addView(sb, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        _update();
        _setvalue(prop(props, "Value", _minvalue));
        return "";
    }

    private static int prop(Map props, String key, int def) {
        Object v = props == null ? null : props.Get(key);
        return v == null ? def : (int) BA.ObjectToNumber(v);
    }

    public int _getvalue() { return _minvalue + sb.getProgress() * _interval; }

    /** Sets the value without raising ValueChanged. */
    public String _setvalue(int value) {
        setting = true;
        sb.setProgress((Math.max(_minvalue, Math.min(_maxvalue, value)) - _minvalue) / _interval);
        setting = false;
        return "";
    }

    /** Applies the range and the colours. */
    public String _update() {
        setting = true;
        sb.setMax((_maxvalue - _minvalue) / _interval);
        setting = false;
        sb.setProgressTintList(ColorStateList.valueOf(_color1));
        sb.setProgressBackgroundTintList(ColorStateList.valueOf(_color2));
        sb.setThumbTintList(ColorStateList.valueOf(_thumbcolor));
        return "";
    }
}
