// Stand-in for the B4A runtime (outside code): base of the wrappers.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    protected T object;

    public T getObject() {
        if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() { return object; }

    @SuppressWarnings("unchecked")
    public void setObject(T object) { this.object = (T) BA.unwrap(object); }

    public boolean IsInitialized() { return object != null; }

    @SuppressWarnings("unchecked")
    public static <W extends ObjectWrapper<T>, T> W ConvertToWrapper(W wrapper, T object) {
        ((ObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }

    @Override public boolean equals(Object o) {
        Object other = BA.unwrap(o);
        return object == null ? other == null : object.equals(other);
    }
    @Override public int hashCode() { return object == null ? 0 : object.hashCode(); }
    @Override public String toString() { return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString(); }
}
