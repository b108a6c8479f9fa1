// Stand-in for the B4XPages library (the B4XPages module and its B4XPagesManager): pages shown one at a time in main's window.
package Belvalia.B360;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import anywheresoftware.b4a.objects.collections.List;

import java.util.HashMap;

public class b4xpages {
    static Activity act;
    static BA managerBA;
    static final HashMap<String, Object> pages = new HashMap<>();
    static final HashMap<Object, String> titles = new HashMap<>();
    static final HashMap<Object, AbsoluteLayout> roots = new HashMap<>();
    /** The stack of shown pages, the last on top (a b4xset keeps them in the order they were added). */
    static b4xset stack;

    /** Called by main's onCreate: a new process creates b4xmainpage and shows it; a new Activity takes the top page back. */
    public static void _start(Activity a, BA ba, boolean firstTime) throws Exception {
        act = a;
        if (firstTime) {
            pages.clear(); titles.clear(); roots.clear();
            stack = new b4xset();
            stack._initialize(ba);
            managerBA = new BA(ba, null, null, "b4xpages");
            b4xmainpage mp = new b4xmainpage();
            mp._initialize(ba);
            _addpage(ba, "MainPage", mp);
            _showpage(ba, "MainPage");
        } else {
            Object top = top();
            if (top != null) { stack._remove(top); show(top); }
        }
    }

    public static void _addpage(BA ba, String id, Object page) {
        pages.put(id.toLowerCase(), page);
        titles.put(page, id);
    }

    public static Object _getpage(BA ba, String id) { return pages.get(id.toLowerCase()); }

    public static void _showpage(BA ba, String id) { show(page(id)); }

    public static void _showpageandremovepreviouspages(BA ba, String id) {
        Object p = page(id);
        show(p);
        stacked(() -> { stack._clear(); stack._add(p); });
    }

    public static void _settitle(BA ba, Object page, String title) {
        titles.put(page, title);
        if (top() == page) act.setTitle(title);
    }

    static Object page(String id) {
        Object p = pages.get(id.toLowerCase());
        if (p == null) throw new RuntimeException("Page not found: " + id);
        return p;
    }

    interface StackChange { void run() throws Exception; }
    static void stacked(StackChange c) {
        try { c.run(); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** The shown pages, the last on top. */
    static List items() {
        List items = new List();
        stacked(() -> items.setObject(stack._getitems().getObject()));
        return items;
    }

    static Object top() {
        List items = items();
        return items.getSize() == 0 ? null : items.Get(items.getSize() - 1);
    }

    static BA baOf(Object page) { return ((B4AClass) page).getBA(); }

    /** Disappear on the page shown, then (first time) root made and Created raised, then Appear. */
    static void show(Object p) {
        Object top = top();
        if (top != null && top != p) baOf(top).raiseEvent(null, "B4XPage_Disappear");
        stacked(() -> { stack._remove(p); stack._add(p); });
        ViewGroup content = act.findViewById(android.R.id.content);
        if (content.getWidth() == 0) {
            DisplayMetrics dm = act.getResources().getDisplayMetrics();
            View d = act.getWindow().getDecorView();
            d.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        AbsoluteLayout root = roots.get(p);
        boolean created = root != null;
        if (!created) roots.put(p, root = new AbsoluteLayout(act));
        if (root.getParent() != content) {
            if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
            content.addView(root, new FrameLayout.LayoutParams(-1, -1));
        }
        for (int i = 0; i < content.getChildCount(); i++) content.getChildAt(i).setVisibility(content.getChildAt(i) == root ? View.VISIBLE : View.GONE);
        root.layout(0, 0, content.getWidth(), content.getHeight());
        act.setTitle(titles.get(p));
        if (!created) baOf(p).raiseEvent(null, "B4XPage_Created", root);
        if (top != p) baOf(p).raiseEvent(null, "B4XPage_Appear");
    }

    /** The back key: CloseRequest on the top page; closed when its answer is True (the last page ends the Activity). */
    public static void _backpressed() {
        final Object top = top();
        if (top == null) { act.finish(); return; }
        Object answer = baOf(top).raiseEvent(null, "B4XPage_CloseRequest");
        if (answer instanceof Common.ResumableSubWrapper) {
            managerBA.waitFor("complete", new BA.ResumableSub() {
                public void resume(BA ba, Object[] result) { if (Boolean.TRUE.equals(result[0])) close(top); }
            }, answer);
        } else if (answer == null || Boolean.TRUE.equals(answer)) close(top);
    }

    static void close(Object p) {
        List items = items();
        if (items.getSize() == 1) { act.finish(); return; }
        show(items.Get(items.getSize() - 2));
        stacked(() -> stack._remove(p));
    }
}
