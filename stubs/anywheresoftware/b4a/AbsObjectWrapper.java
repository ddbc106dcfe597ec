// Stand-in for the B4A runtime: the base of the wrappers that hold one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object into the wrapper and returns the wrapper. */
    @SuppressWarnings("unchecked")
    public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }
}
