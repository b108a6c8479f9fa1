// Stand-in for the B4A runtime's keywords (outside code). Every member is static, so the generated
// code's `__c.X` works through a null reference.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String TAB = "\t";
    public static final double cPI = Math.PI;
    public static final double cE = Math.E;

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", String.valueOf(message));
    }

    /** The last exception caught by a Try block of the given class (B4A's LastException). */
    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static class B4AException extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            Exception e = getObjectOrNull();
            return e == null ? "" : e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    /** The object that raised the running event. */
    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    // ---- resumable subs -------------------------------------------------------------------

    /** The value a caller waits for with Wait For (name) Complete; holds the ResumableSub. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> { }

    /** Parks rsub until ba raises the event (from senderFilter when it is not Null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub, senderFilter);
    }

    /** Ends rsub and raises Complete(value) on whoever waits for it, from the message queue. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        rsub.completed = true;
        rsub.returnValue = value;
        BA.handler().post(new Runnable() {
            public void run() {
                if (rsub.waitForBA != null) rsub.waitForBA.raiseEvent2(rsub, true, "complete", false, value);
            }
        });
    }

    /** Resumes rsub after ms milliseconds on the main Looper. */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
        BA.handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    rsub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, Math.max(0, ms));
    }

    // ---- calling subs by name -------------------------------------------------------------

    static BA baOf(BA ba, Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        return ba;
    }

    /** Runs the sub of that name on the component (a class instance) and returns its value. */
    public static Object CallSubNew(BA ba, Object component, String sub) { return callSub(ba, component, sub); }
    public static Object CallSubNew2(BA ba, Object component, String sub, Object a1) { return callSub(ba, component, sub, a1); }
    public static Object CallSubNew3(BA ba, Object component, String sub, Object a1, Object a2) { return callSub(ba, component, sub, a1, a2); }

    static Object callSub(BA ba, Object component, String sub, Object... args) {
        BA target = baOf(ba, component);
        if (target == null) return "";
        try {
            Method m = target.htSubs == null ? null : target.htSubs.get("_" + sub.toLowerCase());
            if (m != null) return m.invoke(target.eventsTarget, BA.convertArgs(m.getParameterTypes(), args));
            if (target.eventsTarget instanceof BA.SubDelegator) {
                Object r = ((BA.SubDelegator) target.eventsTarget).callSub(sub.toLowerCase(), null, args);
                if (r != BA.SubDelegator.SubNotFound) return r;
            }
        } catch (Exception e) {
            throw new RuntimeException(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
        }
        return "";
    }

    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object a1) {
        BA.handler().post(new Runnable() { public void run() { callSub(ba, component, sub, a1); } });
    }

    // ---- keyword objects (static members, reached through these null fields too) ------------

    public static anywheresoftware.b4a.objects.streams.File File = null;
    public static anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static anywheresoftware.b4a.keywords.Bit Bit = null;
    public static anywheresoftware.b4a.keywords.Regex Regex = null;
    public static anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;

    // ---- dialogs, toasts, activities ------------------------------------------------------

    /** An AlertDialog on the current Activity; each button (and a cancel) reports DialogResponse. */
    static AlertDialog dialog(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            boolean cancelable, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0) b.setPositiveButton(positive, listener);
        if (cancel.length() > 0) b.setNeutralButton(cancel, listener);
        if (negative.length() > 0) b.setNegativeButton(negative, listener);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) { listener.onClick(d, DialogInterface.BUTTON_NEUTRAL); }
        });
        AlertDialog d = b.create();
        d.show();
        return d;
    }

    /** Shows the dialog and returns it; when it closes, msgbox_result(int) is raised on ba with it as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        // The icon argument is ignored here, unlike B4A, which draws the bitmap near the dialog's
        // title.
        return dialog(message, title, positive, cancel, negative, cancelable, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { ba.raiseEvent(d, "msgbox_result", which); }
        });
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Modal: shows the dialog and runs the main thread's messages until a button closes it. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) throws Exception {
        final int[] answer = {Integer.MIN_VALUE};
        // The icon argument is ignored here, unlike B4A, which draws the bitmap near the dialog's
        // title.
        dialog(message, title, positive, cancel, negative, false, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { answer[0] = which; }
        });
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        MessageQueue queue = Looper.myQueue();
        while (answer[0] == Integer.MIN_VALUE) {
            Message m = (Message) next.invoke(queue);
            if (m == null) break;
            m.getTarget().dispatchMessage(m);
        }
        return answer[0];
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    static ProgressDialog progressDialog;

    public static void ProgressDialogShow(BA ba, CharSequence text) { ProgressDialogShow2(ba, text, true); }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(BA.activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    /** Starts an Intent (or IntentWrapper) from the current Activity. */
    public static void StartActivity(BA ba, Object intent) {
        Intent i = (Intent) (intent instanceof ObjectWrapper ? ((ObjectWrapper<?>) intent).getObject() : intent);
        if (BA.activity != null) BA.activity.startActivity(i);
        else BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Closes the app's Activity (the process stays). */
    public static void ExitApplication() {
        // Only the Activity is finished, unlike B4A's ExitApplication, which ends the whole
        // process at once.
        if (BA.activity != null) BA.activity.finish();
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    // ---- strings and numbers --------------------------------------------------------------

    /** The number with at least minInts integer digits and minFracs to maxFracs decimals, in the default locale. */
    public static String NumberFormat2(double number, int minInts, int maxFracs, int minFracs, boolean grouping) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInts);
        f.setMaximumFractionDigits(maxFracs);
        f.setMinimumFractionDigits(minFracs);
        f.setGroupingUsed(grouping);
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(number);
    }

    /** A smart string's ${value}: format "" gives the plain value, "m.n" at least m integer digits and at most n decimals. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0) {
            if (value instanceof Double || value instanceof Float) return BA.NumberToString(((Number) value).doubleValue());
            return BA.ObjectToString(value);
        }
        int dot = format.indexOf('.');
        return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(format.substring(0, dot)), Integer.parseInt(format.substring(dot + 1)), 0, true);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int Asc(char c) { return c; }
    public static char Chr(int code) { return (char) code; }
    public static boolean Not(boolean b) { return !b; }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
        return new String(data, start, length, charset);
    }

    // ---- maths ----------------------------------------------------------------------------

    public static long Round(double d) { return Math.round(d); }
    public static double Round2(double d, int decimals) {
        double m = Math.pow(10, decimals);
        return Math.round(d * m) / m;
    }
    public static double Floor(double d) { return Math.floor(d); }
    public static double Ceil(double d) { return Math.ceil(d); }
    public static double Abs(double d) { return Math.abs(d); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static double Sqrt(double d) { return Math.sqrt(d); }
    public static double Logarithm(double number, double base) { return Math.log(number) / Math.log(base); }
    public static double Cos(double radians) { return Math.cos(radians); }
    public static double CosD(double degrees) { return Math.cos(Math.toRadians(degrees)); }
    public static double TanD(double degrees) { return Math.tan(Math.toRadians(degrees)); }
    public static double ATan(double value) { return Math.atan(value); }
    public static double ATan2D(double y, double x) { return Math.toDegrees(Math.atan2(y, x)); }

    // ---- collections ----------------------------------------------------------------------

    /** A List over the array's items. */
    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(Arrays.asList(array));
        return l;
    }

    public static List ArrayToList(int[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>());
        for (int i : array) l.Add(i);
        return l;
    }

    /** A Map of the key, value, key, value, ... pairs. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
