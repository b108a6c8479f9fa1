// Stand-in for the B4A runtime's LayoutBuilder (outside code): loads a layout (res/layout/<name>.xml) into a panel, binds its
// views to the loading class, creates its custom views, wires their events and runs the designer script; autoscale.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    /** Size in px of the panel whose layout's script runs now (scaleAll reads it). */
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** Autoscale: multiplies left, top, width, height and text size of every view by
     *  1 + rate × ((width + height) / (320dip + 480dip) − 1); each call scales once more. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            double s = 1 + scaleRate * ((width + height) / (800 * v.getResources().getDisplayMetrics().density) - 1);
            ViewGroup.LayoutParams p = v.getLayoutParams();
            for (int i = 0; i < 4; i++) {
                if (i >= 2 && (p == null || (i == 2 ? p.width : p.height) < 0)) continue;
                ViewWrapper.set(v, i, (int) (ViewWrapper.get(v, i) * s));
            }
            if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
        }
    }

    /** What a layout element gives beyond Android's attributes. */
    private static class Extra {
        String eventName, customType, customProps, typeface;
        TextView label;
    }

    /**
     * Inflates res/layout/<layoutFile lower case>.xml and moves the children of its root into panel (the root's
     * background, when it has one, becomes the panel's). Then, for each element in order: a named view (android:id)
     * is put in the script map under its lower-case name and assigned to ba.eventsTarget's field _<name lower case>
     * (a wrapper field gets a new wrapper on the view; a custom-view field gets the custom view); an element with
     * app:customType gets its class created (_initialize(ba, eventsTarget, eventName), _designercreateview(base,
     * label, props)); other views get the events whose subs exist on ba (ViewWrapper.wire), named by app:eventName
     * or else the id; a text view with app:typefaceFile gets that font file of the assets. Last, designerscripts.LS_<name>.LS_general(views, width, height, density) runs if it exists.
     */
    public static void loadLayout(ViewGroup panel, String layoutFile, BA ba) {
        final Context ctx = panel.getContext();
        Resources res = ctx.getResources();
        String file = layoutFile.toLowerCase();
        int id = res.getIdentifier(file, "layout", ctx.getPackageName());
        if (id == 0) throw new RuntimeException("Layout file not found: " + layoutFile);
        final LinkedHashMap<View, Extra> extras = new LinkedHashMap<View, Extra>();
        final LayoutInflater inflater = LayoutInflater.from(ctx).cloneInContext(ctx);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String tag, Context c, AttributeSet attrs) {
                View v = null;
                for (String prefix : tag.indexOf('.') >= 0 ? new String[] {null} : new String[] {"android.widget.", "android.view.", "android.webkit."}) {
                    try {
                        v = inflater.createView(c, tag, prefix, attrs);
                        break;
                    } catch (ClassNotFoundException e) { }
                }
                if (v != null) extras.put(v, extra(c, attrs));
                return v;
            }
            public View onCreateView(String tag, Context c, AttributeSet attrs) { return onCreateView(null, tag, c, attrs); }
        });
        View root = inflater.inflate(id, panel, false);
        if (root.getClass() == AbsoluteLayout.class) {
            if (root.getBackground() != null) panel.setBackground(root.getBackground());
            ViewGroup g = (ViewGroup) root;
            while (g.getChildCount() > 0) {
                View c = g.getChildAt(0);
                g.removeViewAt(0);
                addChild(panel, c);
            }
            extras.remove(root);
        } else addChild(panel, root);

        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (java.util.Map.Entry<View, Extra> e : extras.entrySet()) {
            View v = e.getKey();
            Extra x = e.getValue();
            String name = v.getId() == View.NO_ID ? null : res.getResourceEntryName(v.getId());
            String eventName = x.eventName != null ? x.eventName : name;
            Object bound = v;
            if (x.typeface != null) ((TextView) v).setTypeface(android.graphics.Typeface.createFromAsset(ctx.getAssets(), x.typeface));
            if (x.customType != null) bound = createCustomView(ctx, ba, v, x, eventName);
            else ViewWrapper.wire(ba, v, eventName);
            if (name == null) continue;
            ConcreteViewWrapper w = new ConcreteViewWrapper();
            w.setObject(v);
            views.put(name.toLowerCase(), new ViewWrapperAndAnchor(w));
            if (ba != null && ba.eventsTarget != null) bind(ba.eventsTarget, "_" + name.toLowerCase(), v, bound);
        }

        Class<?> script;
        try {
            script = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + file.replaceAll("[^a-z0-9]", "_"));
        } catch (ClassNotFoundException e) {
            return;
        }
        width = ViewWrapper.get(panel, 2);
        height = ViewWrapper.get(panel, 3);
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, res.getDisplayMetrics().density);
        } catch (Exception e) {
            throw BA.rethrow(e);
        }
    }

    private static Extra extra(Context c, AttributeSet attrs) {
        Extra x = new Extra();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String n = attrs.getAttributeName(i), val = attrs.getAttributeValue(i);
            if (n.equals("eventName")) x.eventName = val;
            else if (n.equals("customType")) x.customType = val;
            else if (n.equals("customProps")) x.customProps = val;
            else if (n.equals("typefaceFile")) x.typeface = val;
        }
        if (x.customType != null) {
            x.label = new TextView(c);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
            if (a.hasValue(0)) x.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
            if (a.hasValue(1)) x.label.setTextColor(a.getColorStateList(1));
            if (a.hasValue(2)) x.label.setText(a.getText(2));
            a.recycle();
        }
        return x;
    }

    private static void addChild(ViewGroup panel, View c) {
        ViewGroup.LayoutParams p = c.getLayoutParams();
        if (p instanceof AbsoluteLayout.LayoutParams) {
            AbsoluteLayout.LayoutParams a = (AbsoluteLayout.LayoutParams) p;
            PanelWrapper.addView(panel, c, a.x, a.y, a.width, a.height);
        } else if (p == null) panel.addView(c);
        else panel.addView(c, p);
    }

    /** Creates the customType class (simple name: in the app's package) on base and returns it. */
    private static Object createCustomView(Context ctx, BA ba, View base, Extra x, String eventName) {
        String cls = x.customType.indexOf('.') >= 0 ? x.customType : ctx.getPackageName() + "." + x.customType;
        try {
            Object cv = Class.forName(cls).getDeclaredConstructor().newInstance();
            Method init = null, create = null;
            for (Method m : cv.getClass().getMethods()) {
                if (m.getName().equals("_initialize") && m.getParameterTypes().length == 3) init = m;
                if (m.getName().equals("_designercreateview") && m.getParameterTypes().length == 3) create = m;
            }
            if (init == null || create == null) throw new RuntimeException(cls + " is not a custom view.");
            init.invoke(cv, ba, ba == null ? null : ba.eventsTarget, eventName == null ? "" : eventName);
            Map props = new Map();
            props.Initialize();
            if (x.customProps != null) for (String kv : x.customProps.split(";")) {
                int eq = kv.indexOf('=');
                if (eq > 0) props.Put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
            }
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(x.label);
            create.invoke(cv, base, lbl, props);
            return cv;
        } catch (Exception e) {
            throw BA.rethrow(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(Object target, String fieldName, View v, Object bound) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field f;
            try {
                f = c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                continue;
            }
            try {
                f.setAccessible(true);
                Class<?> t = f.getType();
                if (t.isInstance(bound)) f.set(target, bound);
                else if (ObjectWrapper.class.isAssignableFrom(t)) {
                    ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
                    w.setObject(v);
                    f.set(target, w);
                }
            } catch (Exception e) {
                throw BA.rethrow(e);
            }
            return;
        }
    }
}
