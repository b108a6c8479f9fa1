// Stand-in for the B4X library class B4XImageView (outside code): an image view custom view with a resize mode.
package Belvalia.B360;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _mbase;
    private ImageView iv;

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4ximageview");
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        iv = new ImageView(((View) base).getContext());
        ((ViewGroup) base).addView(iv, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        // ResizeMode is the only designer property read. Others that B4XImageView takes from the
        // designer, such as RoundedImage and CornersRadius, are ignored in this stub.
        Object mode = props == null ? null : props.Get("ResizeMode");
        _setresizemode(mode == null ? "FIT" : String.valueOf(mode));
        return "";
    }

    public String _load(String dir, String fileName) throws Exception {
        iv.setImageBitmap((Bitmap) Common.LoadBitmap(dir, fileName).getObject());
        return "";
    }

    public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper bmp) {
        iv.setImageBitmap((Bitmap) bmp.getObjectOrNull());
        return "";
    }

    /** FIT, FILL, FILL_NO_DISTORTIONS or NONE. */
    public String _setresizemode(String mode) {
        // Any mode other than the three named ones falls back to FIT_CENTER, so modes of
        // B4XImageView such as FILL_WIDTH and FILL_HEIGHT behave as FIT in this stub.
        iv.setScaleType("FILL".equals(mode) ? ImageView.ScaleType.FIT_XY
                : "FILL_NO_DISTORTIONS".equals(mode) ? ImageView.ScaleType.CENTER_CROP
                : "NONE".equals(mode) ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
        return "";
    }
}
