// Stands in for the B4A runtime's DateTime keyword (outside code): ticks are epoch milliseconds,
// text goes through java.text.SimpleDateFormat in the default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public static long getNow() { return System.currentTimeMillis(); }
    public static void setDateFormat(String pattern) { dateFormat = new SimpleDateFormat(pattern); }
    public static void setTimeFormat(String pattern) { timeFormat = new SimpleDateFormat(pattern); }
    public static String Date(long ticks) { return dateFormat.format(new Date(ticks)); }
    public static String Time(long ticks) { return timeFormat.format(new Date(ticks)); }
    public static long DateParse(String date) throws ParseException { return dateFormat.parse(date).getTime(); }

    public static long DateTimeParse(String date, String time) throws ParseException {
        return new SimpleDateFormat(dateFormat.toPattern() + " " + timeFormat.toPattern()).parse(date + " " + time).getTime();
    }

    private static int field(long ticks, int f) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(f);
    }
    public static int GetDayOfMonth(long ticks) { return field(ticks, Calendar.DAY_OF_MONTH); }
    public static int GetMonth(long ticks) { return field(ticks, Calendar.MONTH) + 1; }
}
