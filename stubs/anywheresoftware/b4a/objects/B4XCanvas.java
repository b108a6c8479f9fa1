// Stand-in for the B4A runtime's B4XCanvas, B4XRect and B4XPath (outside code): drawing on an android.graphics.Canvas over a
// Bitmap that the target view shows as its background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Draws lines, rectangles, circles, paths and rotated bitmaps onto a bitmap that Initialize
 * creates at the view's size (at least 1×1 px) and sets as the view's background. Each draw call
 * resets the one shared Paint, and nothing shows until Invalidate redraws the view.
 */
public class B4XCanvas {
    View target;
    Bitmap bitmap;
    Canvas canvas;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Draws on a new bitmap of the view's size, set as the view's background. */
    public void Initialize(B4XViewWrapper view) {
        target = view.v();
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    Paint paint(int color, boolean filled, float strokeWidth) {
        paint.setXfermode(null);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /** Makes the rectangle transparent. */
    public void ClearRect(B4XRect rect) {
        Paint p = paint(0, true, 0);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect.r, p);
        p.setXfermode(null);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect.r, paint(color, filled, strokeWidth));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void DrawPath(B4XPath path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path.path, paint(color, filled, strokeWidth));
    }

    /** Draws the bitmap into the rectangle, turned by degrees about its centre. */
    public void DrawBitmapRotated(Bitmap b, B4XRect dest, float degrees) {
        canvas.save();
        canvas.rotate(degrees, dest.r.centerX(), dest.r.centerY());
        canvas.drawBitmap(b, null, dest.r, paint(0xFF000000, true, 0));
        canvas.restore();
    }

    public void Invalidate() { target.invalidate(); }

    public static class B4XRect {
        final RectF r = new RectF();
        public void Initialize(float left, float top, float right, float bottom) { r.set(left, top, right, bottom); }
        public float getLeft() { return r.left; }
        public void setLeft(float v) { r.left = v; }
        public float getTop() { return r.top; }
        public void setTop(float v) { r.top = v; }
        public float getRight() { return r.right; }
        public void setRight(float v) { r.right = v; }
        public float getBottom() { return r.bottom; }
        public void setBottom(float v) { r.bottom = v; }
        public float getWidth() { return r.width(); }
        public float getHeight() { return r.height(); }
    }

    public static class B4XPath {
        final Path path = new Path();
        public void Initialize(float x, float y) { path.reset(); path.moveTo(x, y); }
        public void LineTo(float x, float y) { path.lineTo(x, y); }
    }
}
