// Stand-in for the B4A runtime's ViewWrapper (outside code): base of the view wrappers, over android.view.View.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Creates the view (when the wrapper holds none) and wires the events whose subs exist on ba. */
    public void Initialize(BA ba, String eventName) {
        if (getObjectOrNull() == null) setObject(create(ba.context()));
        wire(ba, getObject(), eventName);
    }

    protected T create(Context context) { throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create a view"); }

    /** Raises <event>_click, _longclick, _touch, _checkedchange, _textchanged, _enterpressed, _focuschanged,
     *  _itemclick, _valuechanged on ba for the subs that exist there; the sender is the view. */
    public static void wire(final BA ba, final View v, String eventName) {
        if (ba == null || eventName == null || eventName.length() == 0) return;
        final String ev = eventName.toLowerCase();
        if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> ba.raiseEvent(v, ev + "_click"));
        if (ba.subExists(ev + "_longclick")) v.setOnLongClickListener(x -> { ba.raiseEvent(v, ev + "_longclick"); return true; });
        if (v instanceof ViewGroup && !(v instanceof AdapterView) && ba.subExists(ev + "_touch"))
            v.setOnTouchListener((x, e) -> { ba.raiseEvent(v, ev + "_touch", e.getAction(), e.getX(), e.getY()); return true; });
        if (v instanceof CompoundButton && ba.subExists(ev + "_checkedchange"))
            ((CompoundButton) v).setOnCheckedChangeListener((x, c) -> ba.raiseEvent(v, ev + "_checkedchange", c));
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            if (ba.subExists(ev + "_textchanged")) et.addTextChangedListener(new TextWatcher() {
                String old = "";
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int a, int b, int c) { }
                public void afterTextChanged(Editable s) { ba.raiseEvent(v, ev + "_textchanged", old, s.toString()); }
            });
            if (ba.subExists(ev + "_enterpressed")) et.setOnEditorActionListener((x, id, k) -> {
                if (k == null || k.getAction() == KeyEvent.ACTION_DOWN) ba.raiseEvent(v, ev + "_enterpressed");
                return false;
            });
            if (ba.subExists(ev + "_focuschanged")) et.setOnFocusChangeListener((x, f) -> ba.raiseEvent(v, ev + "_focuschanged", f));
        }
        if (v instanceof Spinner && ba.subExists(ev + "_itemclick")) {
            ((Spinner) v).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> p, View x, int pos, long id) {
                    Integer last = SpinnerWrapper.shown.put(v, pos);
                    if (last == null || last != pos) ba.raiseEvent(v, ev + "_itemclick", pos, p.getItemAtPosition(pos));
                }
                public void onNothingSelected(AdapterView<?> p) { }
            });
        }
        if (v instanceof SeekBar && ba.subExists(ev + "_valuechanged")) {
            ((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int value, boolean user) { ba.raiseEvent(v, ev + "_valuechanged", value, user); }
                public void onStartTrackingTouch(SeekBar s) { }
                public void onStopTrackingTouch(SeekBar s) { }
            });
        }
    }

    // ---- position and size: AbsoluteLayout x/y/width/height, or margins under other parents ----

    /** Left (0), top (1), width (2) or height (3) of v in px. A size the layout params do not fix is the
     *  laid-out size, or for a view not laid out yet the parent's size (match_parent) or the screen's. */
    public static int get(View v, int what) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (what < 2) {
            if (p instanceof AbsoluteLayout.LayoutParams) return what == 0 ? ((AbsoluteLayout.LayoutParams) p).x : ((AbsoluteLayout.LayoutParams) p).y;
            if (p instanceof ViewGroup.MarginLayoutParams) return what == 0 ? ((ViewGroup.MarginLayoutParams) p).leftMargin : ((ViewGroup.MarginLayoutParams) p).topMargin;
            return what == 0 ? v.getLeft() : v.getTop();
        }
        int s = p == null ? -1 : what == 2 ? p.width : p.height;
        if (s >= 0) return s;
        int laid = what == 2 ? v.getWidth() : v.getHeight();
        if (laid > 0) return laid;
        if (s == ViewGroup.LayoutParams.WRAP_CONTENT) {
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return what == 2 ? v.getMeasuredWidth() : v.getMeasuredHeight();
        }
        if (v.getParent() instanceof View) return get((View) v.getParent(), what);
        android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
        return what == 2 ? dm.widthPixels : dm.heightPixels;
    }

    public static void set(View v, int what, int value) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) p = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        if (what == 2) p.width = value;
        else if (what == 3) p.height = value;
        else if (p instanceof AbsoluteLayout.LayoutParams) {
            if (what == 0) ((AbsoluteLayout.LayoutParams) p).x = value; else ((AbsoluteLayout.LayoutParams) p).y = value;
        } else if (p instanceof ViewGroup.MarginLayoutParams) {
            if (what == 0) ((ViewGroup.MarginLayoutParams) p).leftMargin = value; else ((ViewGroup.MarginLayoutParams) p).topMargin = value;
        }
        v.setLayoutParams(p);
    }

    /**
     * Left can only be set in this stub, since it has no getter; in B4A, View.Left can also be
     * read.
     */
    public void setLeft(int v) { set(getObject(), 0, v); }
    public int getTop() { return get(getObject(), 1); }
    public void setTop(int v) { set(getObject(), 1, v); }
    public int getWidth() { return get(getObject(), 2); }
    public void setWidth(int v) { set(getObject(), 2, v); }
    public int getHeight() { return get(getObject(), 3); }
    public void setHeight(int v) { set(getObject(), 3, v); }

    public void SetLayout(int left, int top, int width, int height) {
        View v = getObject();
        set(v, 0, left); set(v, 1, top); set(v, 2, width); set(v, 3, height);
    }

    /**
     * Visible and Enabled can only be set in this stub; in B4A, both can also be read.
     */
    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    /**
     * Tag can only be read here, with no setter; B4A's View.Tag can be read and written.
     */
    public Object getTag() { return getObject().getTag(); }
}
