// Stand-in for the B4A runtime's B4XViewWrapper, XUI and B4XBitmapWrapper (outside code): the cross-platform view over android.view.View.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.OutputStream;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    View v() { return (View) getObject(); }
    TextView tv() { return (TextView) getObject(); }

    public String getText() { return tv().getText().toString(); }
    public void setText(CharSequence text) { tv().setText(text); }
    public void setTextColor(int color) { tv().setTextColor(color); }
    public boolean getChecked() { return ((CompoundButton) getObject()).isChecked(); }
    public void setChecked(boolean b) { ((CompoundButton) getObject()).setChecked(b); }

    /** Sets the background colour, keeping the corners and border of a rounded background. */
    public void setColor(int color) {
        Drawable d = v().getBackground();
        if (d instanceof GradientDrawable) { ((GradientDrawable) d.mutate()).setColor(color); v().invalidate(); }
        else v().setBackground(new ColorDrawable(color));
    }

    /** Background of that colour with a border (width and corner radius in px). */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        v().setBackground(g);
    }

    public Object getTag() { return v().getTag(); }
    public void setTag(Object tag) { v().setTag(tag); }
    public int getLeft() { return ViewWrapper.get(v(), 0); }
    public void setLeft(int x) { ViewWrapper.set(v(), 0, x); }
    public int getTop() { return ViewWrapper.get(v(), 1); }
    public void setTop(int x) { ViewWrapper.set(v(), 1, x); }
    public int getWidth() { return ViewWrapper.get(v(), 2); }
    public void setWidth(int x) { ViewWrapper.set(v(), 2, x); }
    public int getHeight() { return ViewWrapper.get(v(), 3); }
    public void setHeight(int x) { ViewWrapper.set(v(), 3, x); }
    public boolean getVisible() { return v().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { v().setVisibility(b ? View.VISIBLE : View.GONE); }
    public void setEnabled(boolean b) { v().setEnabled(b); }
    public void setRotation(float degrees) { v().setRotation(degrees); }

    /** Shows or hides the view; the change applies at once. */
    public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }

    /** Moves and sizes the view; the change applies at once. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        View v = v();
        ViewWrapper.set(v, 0, left); ViewWrapper.set(v, 1, top); ViewWrapper.set(v, 2, width); ViewWrapper.set(v, 3, height);
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) getObject()).getChildAt(index));
        return w;
    }
    public int getNumberOfViews() { return ((ViewGroup) getObject()).getChildCount(); }
    public void AddView(View view, int left, int top, int width, int height) { PanelWrapper.addView((ViewGroup) getObject(), view, left, top, width, height); }
    public void RemoveAllViews() { ((ViewGroup) getObject()).removeAllViews(); }
    public void RemoveViewFromParent() {
        if (v().getParent() instanceof ViewGroup) ((ViewGroup) v().getParent()).removeView(v());
    }

    /** Loads res/layout/<name lower case>.xml into this panel (see LayoutBuilder.loadLayout). */
    public void LoadLayout(String layoutFile, BA ba) { LayoutBuilder.loadLayout((ViewGroup) getObject(), layoutFile, ba); }

    /** The image of an ImageView, the background of other views. */
    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else v().setBackground(new BitmapDrawable(v().getResources(), bitmap));
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) { getObject().compress(format, quality, out); }
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1, DialogResponse_Negative = -2, DialogResponse_Cancel = -3;
        public static final int Color_Black = 0xFF000000, Color_DarkGray = 0xFF444444, Color_Red = 0xFFFF0000, Color_Blue = 0xFF0000FF;

        public int Color_ARGB(int a, int r, int g, int b) { return Colors.ARGB(a, r, g, b); }

        /** Shows a message box; msgbox_result(int) is raised on ba when it closes. */
        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) { return Common.MsgboxAsync(message, title, ba); }

        /** Shows a message box with up to three buttons; msgbox_result(DialogResponse_*) is raised on ba. */
        public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
        }

        /** A new panel whose events (eventName_click, _touch, …) are raised on ba. */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        /** Loads the image, scaled to fit width × height (keeping its shape when keepRatio). */
        public B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws IOException {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(dir, file);
            B4XBitmapWrapper w = new B4XBitmapWrapper();
            w.setObject(CanvasWrapper.BitmapWrapper.resize(b.getObject(), width, height, keepRatio));
            return w;
        }

        /** B4J only: Android keeps the data in the internal folder. */
        public void SetDataFolder(String appName) { }
        public String getDefaultFolder() { return File.getDirInternal(); }
    }
}
