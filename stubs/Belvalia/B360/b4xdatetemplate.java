// Stand-in for the B4X library class B4XDateTemplate (outside code): a month calendar for B4XDialog.
package Belvalia.B360;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class b4xdatetemplate extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _mbase, _lblmonth, _lblyear, _btnmonthleft, _btnmonthright, _btnyearleft, _btnyearright;
    /** Weekday names, the chosen day's background, today's number. */
    public int _daysinweekcolor = Color.BLACK, _selectedcolor = 0xFFFFA040, _highlightedcolor = Color.RED;
    private final TextView[] days = new TextView[42], weekdays = new TextView[7];
    private final Calendar shown = Calendar.getInstance();
    private long date;

    public String _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xdatetemplate");
        Context ctx = _ba.context();
        int c = Common.DipToCurrent(40), r = Common.DipToCurrent(32);
        AbsoluteLayout p = new AbsoluteLayout(ctx);
        p.setLayoutParams(new ViewGroup.LayoutParams(7 * c, 2 * c + 7 * r));
        // The year buttons step without any bound in this stub, unlike the library template, whose
        // MinYear and MaxYear limit the years it offers.
        _btnyearleft = button(p, "<", 0, 0, Calendar.YEAR, -1);
        _lblyear = label(p, 1, 0);
        _btnyearright = button(p, ">", 6 * c, 0, Calendar.YEAR, 1);
        _btnmonthleft = button(p, "<", 0, c, Calendar.MONTH, -1);
        _lblmonth = label(p, 1, c);
        _btnmonthright = button(p, ">", 6 * c, c, Calendar.MONTH, 1);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int first = shown.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView t = weekdays[i] = new TextView(ctx);
            t.setGravity(Gravity.CENTER);
            t.setText(names[(first - 1 + i) % 7 + 1]);
            p.addView(t, new AbsoluteLayout.LayoutParams(c, r, i * c, 2 * c));
        }
        for (int i = 0; i < 42; i++) {
            final TextView t = days[i] = new TextView(ctx);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.BLACK);
            t.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (t.getText().length() == 0) return;
                    // Picking a day here only stores it as the date and redraws the month, while
                    // the library template also closes the B4XDialog it is shown in with a
                    // positive result.
                    shown.set(Calendar.DAY_OF_MONTH, Integer.parseInt(t.getText().toString()));
                    date = shown.getTimeInMillis();
                    draw();
                }
            });
            p.addView(t, new AbsoluteLayout.LayoutParams(c, r, (i % 7) * c, 2 * c + (i / 7 + 1) * r));
        }
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
        _setdate(System.currentTimeMillis());
        return "";
    }

    private B4XViewWrapper label(AbsoluteLayout p, int col, int y) {
        TextView t = new TextView(p.getContext());
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.BLACK);
        p.addView(t, new AbsoluteLayout.LayoutParams(Common.DipToCurrent(200), Common.DipToCurrent(40), col * Common.DipToCurrent(40), y));
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t);
    }

    private B4XViewWrapper button(AbsoluteLayout p, String text, int x, int y, final int field, final int step) {
        Button b = new Button(p.getContext());
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int day = shown.get(Calendar.DAY_OF_MONTH);
                shown.set(Calendar.DAY_OF_MONTH, 1);
                shown.add(field, step);
                shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
                draw();
            }
        });
        p.addView(b, new AbsoluteLayout.LayoutParams(Common.DipToCurrent(40), Common.DipToCurrent(40), x, y));
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b);
    }

    /** The chosen day, at 00:00 local time. */
    public long _getdate() { return date; }

    public String _setdate(long ticks) {
        shown.setTimeInMillis(ticks);
        shown.set(Calendar.HOUR_OF_DAY, 0);
        shown.set(Calendar.MINUTE, 0);
        shown.set(Calendar.SECOND, 0);
        shown.set(Calendar.MILLISECOND, 0);
        date = shown.getTimeInMillis();
        draw();
        return "";
    }

    /** Called by b4xdialog when it shows this template. */
    void _show(b4xdialog d) {
        _setdate(date);
    }

    private void draw() {
        ((TextView) _lblyear.getObject()).setText(String.valueOf(shown.get(Calendar.YEAR)));
        ((TextView) _lblmonth.getObject()).setText(DateFormatSymbols.getInstance().getMonths()[shown.get(Calendar.MONTH)]);
        Calendar c = (Calendar) shown.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar sel = Calendar.getInstance();
        sel.setTimeInMillis(date);
        boolean selMonth = sel.get(Calendar.YEAR) == c.get(Calendar.YEAR) && sel.get(Calendar.MONTH) == c.get(Calendar.MONTH);
        Calendar now = Calendar.getInstance();
        boolean thisMonth = now.get(Calendar.YEAR) == c.get(Calendar.YEAR) && now.get(Calendar.MONTH) == c.get(Calendar.MONTH);
        for (TextView t : weekdays) t.setTextColor(_daysinweekcolor);
        for (int i = 0; i < 42; i++) {
            int day = i - offset + 1;
            days[i].setText(day >= 1 && day <= max ? String.valueOf(day) : "");
            days[i].setBackgroundColor(selMonth && day == sel.get(Calendar.DAY_OF_MONTH) ? _selectedcolor : Color.TRANSPARENT);
            days[i].setTextColor(thisMonth && day == now.get(Calendar.DAY_OF_MONTH) ? _highlightedcolor : Color.BLACK);
        }
    }
}
