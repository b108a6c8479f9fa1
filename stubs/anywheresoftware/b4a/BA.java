// Stand-in for the B4A runtime's BA (outside code): each class's event bus. It finds a class's subs by
// name, raises events on them, parks resumable subs until the event they wait for arrives, and holds
// the Android context that the app runs in.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** The application, set by the main Activity. */
    public static Context applicationContext;
    /** The Activity on screen, set by the main Activity; dialogs and activities start from it. */
    public static Activity activity;
    private static Handler handler;

    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    /** The process's BA (code modules raise on it when set); none here. */
    public BA processBA;
    private Exception lastException;
    private final HashMap<String, ArrayList<Waiter>> waitForEvents = new HashMap<String, ArrayList<Waiter>>();

    private static class Waiter {
        final ResumableSub rsub;
        final Object senderFilter;
        Waiter(ResumableSub rsub, Object senderFilter) { this.rsub = rsub; this.senderFilter = senderFilter; }
    }

    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        // parentBA is ignored, so this object shares no process state with its parent, as B4A's BA
        // does.
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public static Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public Context context() { return activity != null ? activity : applicationContext; }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A resumable sub waiting for this event (from this sender) takes it; else the sub of that name runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // allowDuringPause is ignored, so events are delivered even while the app is paused; B4A's
        // BA skips such events unless they are allowed during pause.
        String name = event.toLowerCase();
        ArrayList<Waiter> list = waitForEvents.get(name);
        if (list != null) {
            for (Iterator<Waiter> it = list.iterator(); it.hasNext();) {
                Waiter w = it.next();
                if (w.senderFilter == null || w.senderFilter == unwrap(sender)) {
                    it.remove();
                    senderHolder.set(sender);
                    try {
                        w.rsub.resume(this, params);
                    } catch (Exception e) {
                        throw rethrow(e);
                    }
                    return null;
                }
            }
        }
        Method m = htSubs == null ? null : htSubs.get("_" + name);
        try {
            if (m != null) {
                senderHolder.set(sender);
                return m.invoke(eventsTarget, convertArgs(m.getParameterTypes(), params));
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
        if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + name + " was not found.");
        return null;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler().post(new Runnable() { public void run() { raiseEvent2(sender, true, event, false, params); } });
    }

    public void waitFor(String event, ResumableSub rsub, Object senderFilter) {
        String name = event.toLowerCase();
        ArrayList<Waiter> list = waitForEvents.get(name);
        if (list == null) waitForEvents.put(name, list = new ArrayList<Waiter>());
        Object filter = unwrap(senderFilter);
        if (filter instanceof ResumableSub) ((ResumableSub) filter).waitForBA = this;
        list.add(new Waiter(rsub, filter));
    }

    static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    /** The exception a reflective call threw, unwrapped from InvocationTargetException, as a RuntimeException. */
    public static RuntimeException rethrow(Throwable e) {
        while (e instanceof InvocationTargetException && e.getCause() != null) e = e.getCause();
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    /** Fits raw event arguments to a sub's parameter types, wrapping objects in the B4A wrapper asked for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object[] convertArgs(Class<?>[] types, Object[] params) throws Exception {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object p = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                if (t == boolean.class) args[i] = p == null ? Boolean.FALSE : (Boolean) p;
                else {
                    Number n = p == null ? 0 : p instanceof Number ? (Number) p : (Number) ObjectToNumber(p);
                    if (t == int.class) args[i] = n.intValue();
                    else if (t == long.class) args[i] = n.longValue();
                    else if (t == double.class) args[i] = n.doubleValue();
                    else if (t == float.class) args[i] = n.floatValue();
                    else if (t == byte.class) args[i] = n.byteValue();
                    else if (t == short.class) args[i] = n.shortValue();
                    else args[i] = (char) n.intValue();
                }
            } else if (p != null && ObjectWrapper.class.isAssignableFrom(t) && !t.isInstance(p)) {
                ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
                w.setObject(p);
                args[i] = w;
            } else if (p != null && !t.isInstance(p) && p instanceof ObjectWrapper) {
                args[i] = ((ObjectWrapper<?>) p).getObjectOrNull();
            } else args[i] = p;
        }
        return args;
    }

    private static final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();
    private static int lastRequestCode;

    /** Starts the intent from the current Activity; its answer goes to listener (see onActivityResult). */
    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        lastRequestCode = (lastRequestCode + 1) & 0xffff;
        resultListeners.put(lastRequestCode, listener);
        activity.startActivityForResult(intent, lastRequestCode);
    }

    /** Called by the main Activity's onActivityResult: hands the answer to whoever started that request. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult listener = resultListeners.remove(requestCode);
        if (listener != null) listener.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        lastException = e;
        Log.w("B4A", className + ": " + e);
    }

    public Exception getLastException() { return lastException; }

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public static boolean fastSubCompare(String s1, String s2) { return s1.equalsIgnoreCase(s2); }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Throwable) return o.toString();
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return String.valueOf(d); // "NaN", "Infinity", as B4A writes them
        long l = (long) d;
        if (l == d && Math.abs(d) < 1e15) return String.valueOf(l);
        String s = java.math.BigDecimal.valueOf(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
        return s;
    }
    public static String NumberToString(float f) { return NumberToString(Double.parseDouble(Float.toString(f))); }
    public static String NumberToString(int i) { return String.valueOf(i); }
    public static String NumberToString(long l) { return String.valueOf(l); }
    public static String NumberToString(Number n) { return NumberToString(n.doubleValue()); }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try { return Long.parseLong(s); } catch (NumberFormatException e) { return (long) Double.parseDouble(s); }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    /** The index of the first value equal to o, or -1 (Select Case). */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (o != null && o.equals(v)) return i;
            else if (o != null && v != null && String.valueOf(o).equals(String.valueOf(v))) return i;
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean type) {
        // Only the class name is returned here, and the type flag is ignored; B4A's BA lists the
        // object's fields with their values.
        return "[" + o.getClass().getSimpleName() + "]";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String s) {
        return Enum.valueOf(cls, s);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A Sub with Wait For or Sleep: resume runs its states until it waits again or ends. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public Object returnValue;
        public BA waitForBA;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
