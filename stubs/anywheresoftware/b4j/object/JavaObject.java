// Stands in for the B4A runtime's JavaObject library (outside code): Java reflection on any object.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Only part of the JavaObject library is here; GetField, SetField, InitializeArray and
 * CreateEventFromUI are absent.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the Class itself: RunMethod then calls its static methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public void InitializeNewInstance(String className, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return;
            }
        }
        throw new RuntimeException("Constructor not found: " + className);
    }

    /** Wraps the Android context the app runs in (the Activity when there is one). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context());
        return this;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null) {
                if (t.isPrimitive()) return false;
            } else if (t.isPrimitive()) {
                if (!primitiveOf(a.getClass()).equals(t)) return false;
            } else if (!t.isInstance(a)) return false;
        }
        return true;
    }

    private static Class<?> primitiveOf(Class<?> c) {
        try {
            return (Class<?>) c.getField("TYPE").get(null);
        } catch (Exception e) {
            return Void.class;
        }
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        Object target = getObject();
        Object[] args = params == null ? new Object[0] : params;
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m.getParameterTypes(), args)) {
                m.setAccessible(true);
                try {
                    return m.invoke(isStatic ? null : target, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable t = e.getCause();
                    throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
                }
            }
        }
        throw new RuntimeException("Method not found: " + method + " (" + cls.getName() + ")");
    }

    public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(method, params));
        return j;
    }

    /** An object of that interface whose every call raises <eventName>_event(methodName, args) on ba;
     *  the sub's return value (or defaultValue when it returns nothing) is the call's result. */
    public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultValue) throws ClassNotFoundException {
        Class<?> iface = Class.forName(interfaceName);
        final String event = eventName.toLowerCase() + "_event";
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class) {
                    if (m.getName().equals("equals")) return proxy == args[0];
                    if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    return "JavaObject event " + event;
                }
                Object r = ba.raiseEvent(proxy, event, m.getName(), args == null ? new Object[0] : args);
                return r == null ? defaultValue : r;
            }
        });
    }
}
