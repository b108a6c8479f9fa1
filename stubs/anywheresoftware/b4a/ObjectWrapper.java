// Stand-in for the B4A runtime (outside code): a B4A type that wraps a Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    T getObjectOrNull();
    void setObject(T object);
}
