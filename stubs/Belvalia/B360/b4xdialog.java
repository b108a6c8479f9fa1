// Stand-in for the B4X library class B4XDialog (outside code): a modal box (title, template, buttons) over a parent view.
package Belvalia.B360;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass {
    public Object _title = "";
    public int _titlebarcolor = 0xFF2B4A6F, _titlebartextcolor = Color.WHITE, _backgroundcolor = Color.WHITE,
            _buttonscolor = Color.WHITE, _buttonstextcolor = 0xFF2B4A6F, _bordercolor = Color.GRAY,
            _borderwidth = 1, _bordercornersradius = 0, _buttonsheight = 40;
    public boolean _putattop;
    public B4XViewWrapper _mparent;
    Button yes;
    private FrameLayout overlay;
    private Object template;
    private BA.ResumableSub rsub;

    public String _initialize(BA _ba, B4XViewWrapper parent) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xdialog");
        _mparent = parent;
        return "";
    }

    /** Shows the template's panel; completes with DialogResponse POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3). */
    public Common.ResumableSubWrapper _showtemplate(Object tpl, Object yesText, Object noText, Object cancelText) {
        // Only the two template classes in this folder are accepted here; any other object fails
        // the cast. B4XDialog instead asks the template for its panel through GetPanel, so custom
        // templates work there.
        View content = (View) (tpl instanceof b4xinputtemplate ? ((b4xinputtemplate) tpl)._mbase : ((b4xdatetemplate) tpl)._mbase).getObject();
        return show(content, tpl, yesText, noText, cancelText);
    }

    /** Shows a text message with the given buttons. */
    public Common.ResumableSubWrapper _show(Object text, Object yesText, Object noText, Object cancelText) {
        TextView t = new TextView(context());
        t.setText(BA.ObjectToCharSequence(text));
        t.setTextColor(Color.BLACK);
        t.setTextSize(16);
        int pad = Common.DipToCurrent(10);
        t.setPadding(pad, pad, pad, pad);
        t.setLayoutParams(new ViewGroup.LayoutParams(Common.DipToCurrent(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        return show(t, null, yesText, noText, cancelText);
    }

    private Context context() { return ((View) _mparent.getObject()).getContext(); }

    private Common.ResumableSubWrapper show(View content, Object tpl, Object yesText, Object noText, Object cancelText) {
        if (overlay != null) close(-3);
        Context ctx = context();
        template = tpl;
        overlay = new FrameLayout(ctx);
        overlay.setBackgroundColor(0x80000000);
        overlay.setClickable(true);
        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(_backgroundcolor);
        bg.setStroke(_borderwidth, _bordercolor);
        bg.setCornerRadius(_bordercornersradius);
        box.setBackground(bg);
        box.setPadding(_borderwidth, _borderwidth, _borderwidth, _borderwidth);
        CharSequence title = BA.ObjectToCharSequence(_title == null ? "" : _title);
        if (title.length() > 0) {
            TextView t = new TextView(ctx);
            t.setText(title);
            t.setTextColor(_titlebartextcolor);
            t.setBackgroundColor(_titlebarcolor);
            t.setGravity(Gravity.CENTER);
            t.setTextSize(16);
            box.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(40)));
        }
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        box.addView(content, new LinearLayout.LayoutParams(lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.END);
        yes = null;
        Object[] texts = {cancelText, noText, yesText};
        int[] results = {-3, -2, -1};
        for (int i = 0; i < 3; i++) {
            String s = texts[i] == null ? "" : String.valueOf(texts[i]);
            if (s.length() == 0) continue;
            Button b = new Button(ctx);
            b.setText(s);
            b.setTextColor(_buttonstextcolor);
            b.setBackgroundColor(_buttonscolor);
            final int result = results[i];
            b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { close(result); } });
            buttons.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _buttonsheight));
            if (result == -1) yes = b;
        }
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                _putattop ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER));
        ((ViewGroup) _mparent.getObject()).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (tpl instanceof b4xinputtemplate) ((b4xinputtemplate) tpl)._show(this);
        else if (tpl instanceof b4xdatetemplate) ((b4xdatetemplate) tpl)._show(this);
        rsub = new BA.ResumableSub() { public void resume(BA b, Object[] r) { } };
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * This close is private, so the app cannot end the dialog itself, whereas B4XDialog has a
     * public Close(Result).
     */
    private void close(int result) {
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        // Only the input template is told that the dialog closed. B4XDialog calls
        // DialogClosed(Result) on whatever template it shows.
        if (template instanceof b4xinputtemplate) ((b4xinputtemplate) template)._dialogclosed(result);
        Common.ReturnFromResumableSub(rsub, result);
    }
}
