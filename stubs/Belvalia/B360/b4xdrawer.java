// Stand-in for the B4X library class B4XDrawer (outside code): a center panel and a left side panel that slides over it.
package Belvalia.B360;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer extends B4AClass.ImplB4AClass {
    public Object _mcallback;
    public String _meventname;
    public B4XViewWrapper _mcenterpanel, _mleftpanel, _mdarkpanel;
    private boolean open;

    public String _initialize(BA _ba, Object callback, String eventName, B4XViewWrapper parent, int sideWidth) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xdrawer");
        _mcallback = callback;
        _meventname = eventName;
        Context ctx = ((View) parent.getObject()).getContext();
        View dark = new View(ctx);
        dark.setBackgroundColor(0x80000000);
        dark.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { _setleftopen(false); } });
        AbsoluteLayout left = new AbsoluteLayout(ctx);
        left.setBackgroundColor(Color.WHITE);
        left.setClickable(true);
        _mcenterpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new AbsoluteLayout(ctx));
        _mdarkpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), dark);
        _mleftpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), left);
        int w = parent.getWidth(), h = parent.getHeight();
        parent.AddView((View) _mcenterpanel.getObject(), 0, 0, w, h);
        parent.AddView(dark, 0, 0, w, h);
        parent.AddView(left, 0, 0, sideWidth, h);
        dark.setVisibility(View.GONE);
        left.setVisibility(View.GONE);
        return "";
    }

    public B4XViewWrapper _getcenterpanel() { return _mcenterpanel; }

    public B4XViewWrapper _getleftpanel() { return _mleftpanel; }

    public boolean _getleftopen() { return open; }

    /** Opens or closes the side panel; a change raises StateChanged(open). */
    public String _setleftopen(boolean value) {
        // The side panel and dark panel appear and vanish at once, and nothing here reacts to a
        // swipe. B4XDrawer slides the side panel in with an animation and also opens or closes it
        // on a drag gesture.
        if (value == open) return "";
        open = value;
        ((View) _mdarkpanel.getObject()).setVisibility(value ? View.VISIBLE : View.GONE);
        ((View) _mleftpanel.getObject()).setVisibility(value ? View.VISIBLE : View.GONE);
        Common.CallSubNew2(ba, _mcallback, _meventname + "_StateChanged", value);
        return "";
    }

    public String _resize(int width, int height) {
        _mcenterpanel.setWidth(width);
        _mcenterpanel.setHeight(height);
        _mdarkpanel.setWidth(width);
        _mdarkpanel.setHeight(height);
        _mleftpanel.setHeight(height);
        return "";
    }
}
