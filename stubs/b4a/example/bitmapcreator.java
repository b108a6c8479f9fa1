// Stand-in for the B4X library class BitmapCreator (outside code): draws on an ARGB bitmap.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Only line drawing and getting the bitmap are here; BitmapCreator also has SetColor, GetColor,
 * FillRect and more.
 */
public class bitmapcreator extends B4AClass.ImplB4AClass {
    private Bitmap bmp;
    private Canvas canvas;

    public String _initialize(BA _ba, int width, int height) {
        ba = new BA(_ba, this, null, "b4a.example.bitmapcreator");
        bmp = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bmp);
        return "";
    }

    public String _drawline(float x0, float y0, float x1, float y1, int color, int strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x0, y0, x1, y1, p);
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bmp.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }
}
