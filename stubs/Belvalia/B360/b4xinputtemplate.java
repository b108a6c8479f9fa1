// Stand-in for the B4X library class B4XInputTemplate (outside code): a title and a text field for B4XDialog.
package Belvalia.B360;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.regex.Pattern;

public class b4xinputtemplate extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _mbase, _lbltitle, _textfield1;
    /** The text shown when the dialog opens; after OK, the text typed. */
    public String _text = "";
    /** When not empty, OK is enabled only while the whole text matches it. */
    public String _regexpattern = "";
    private EditText et;
    private b4xdialog dialog;

    public String _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xinputtemplate");
        Context ctx = _ba.context();
        AbsoluteLayout p = new AbsoluteLayout(ctx);
        p.setLayoutParams(new ViewGroup.LayoutParams(Common.DipToCurrent(280), Common.DipToCurrent(90)));
        TextView t = new TextView(ctx);
        p.addView(t, new AbsoluteLayout.LayoutParams(Common.DipToCurrent(260), Common.DipToCurrent(25), Common.DipToCurrent(10), Common.DipToCurrent(5)));
        et = new EditText(ctx);
        et.setSingleLine(true);
        p.addView(et, new AbsoluteLayout.LayoutParams(Common.DipToCurrent(260), Common.DipToCurrent(50), Common.DipToCurrent(10), Common.DipToCurrent(32)));
        et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { validate(); }
        });
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t);
        _textfield1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et);
        return "";
    }

    public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
        et.setInputType(InputType.TYPE_CLASS_NUMBER | (allowDecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
                | (allowNegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        return "";
    }

    /** Called by b4xdialog when it shows this template. */
    void _show(b4xdialog d) {
        dialog = d;
        et.setText(_text);
        validate();
    }

    /** Called by b4xdialog when it closes; OK keeps the typed text. */
    void _dialogclosed(int result) {
        if (result == -1) _text = et.getText().toString();
        dialog = null;
    }

    private void validate() {
        if (dialog == null || dialog.yes == null) return;
        String re = _regexpattern == null ? "" : _regexpattern;
        dialog.yes.setEnabled(re.length() == 0 || Pattern.matches(re, et.getText().toString()));
    }
}
