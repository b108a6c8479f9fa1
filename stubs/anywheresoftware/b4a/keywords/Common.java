// Stand-in for the B4A runtime's keywords (outside code). Every member is static, so the generated
// code's `__c.X` works through a null reference.
package anywheresoftware.b4a.keywords;

import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String TAB = "\t";
    public static final String QUOTE = "\"";
    public static final double cPI = Math.PI;
    public static final double cE = Math.E;

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", String.valueOf(message));
    }

    public static void Log(String message) { LogImpl("", message, 0); }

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
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public boolean getCompleted() { return getObject().completed; }
    }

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

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = baOf(ba, component);
        return target != null && target.subExists(sub);
    }

    public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
        BA.handler().post(new Runnable() { public void run() { callSub(ba, component, sub); } });
    }
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object a1) {
        BA.handler().post(new Runnable() { public void run() { callSub(ba, component, sub, a1); } });
    }
    public static void CallSubDelayed3(final BA ba, final Object component, final String sub, final Object a1, final Object a2) {
        BA.handler().post(new Runnable() { public void run() { callSub(ba, component, sub, a1, a2); } });
    }
}
