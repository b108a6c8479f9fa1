// Stand-in for the B4A runtime's SpinnerWrapper (outside code): an android.widget.Spinner over a list of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.WeakHashMap;

/**
 * Installs its own string adapter on first use, replacing any other, and tints item or dropdown
 * text only when a non-zero colour has been set.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The index each spinner last showed: set from code it raises no ItemClick, chosen by the user it does. */
    static final WeakHashMap<View, Integer> shown = new WeakHashMap<View, Integer>();

    @Override protected Spinner create(Context context) { return new Spinner(context, Spinner.MODE_DROPDOWN); }

    static class Adapter extends ArrayAdapter<String> {
        int textColor, dropdownTextColor;
        Adapter(Context c) {
            super(c, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        @Override public View getView(int i, View old, ViewGroup parent) {
            TextView tv = (TextView) super.getView(i, old, parent);
            if (textColor != 0) tv.setTextColor(textColor);
            return tv;
        }
        @Override public View getDropDownView(int i, View old, ViewGroup parent) {
            TextView tv = (TextView) super.getDropDownView(i, old, parent);
            if (dropdownTextColor != 0) tv.setTextColor(dropdownTextColor);
            return tv;
        }
    }

    Adapter adapter() {
        Spinner s = getObject();
        if (!(s.getAdapter() instanceof Adapter)) s.setAdapter(new Adapter(s.getContext()));
        return (Adapter) s.getAdapter();
    }

    public void Add(String item) {
        adapter().add(item);
        shown.put(getObject(), Math.max(0, getObject().getSelectedItemPosition()));
    }
    public String GetItem(int index) { return adapter().getItem(index); }
    public int getSize() { return adapter().getCount(); }
    public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }
    public void setSelectedIndex(int index) {
        shown.put(getObject(), index);
        getObject().setSelection(index);
    }
    public String getSelectedItem() {
        int i = getSelectedIndex();
        // With nothing selected (index -1) this gives an empty string.
        return i < 0 ? "" : GetItem(i);
    }
    public void setTextColor(int color) { adapter().textColor = color; adapter().notifyDataSetChanged(); }
    public void setDropdownTextColor(int color) { adapter().dropdownTextColor = color; adapter().notifyDataSetChanged(); }
}
