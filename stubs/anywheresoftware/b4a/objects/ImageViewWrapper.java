// Stand-in for the B4A runtime's ImageViewWrapper (outside code): an android.widget.ImageView that fills itself with its bitmap.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override protected ImageView create(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }
    public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
}
