// Stand-in for Play services' dynamic ObjectWrapper: wraps a value to pass it through a delegate call.
package app.mapfragment;

public final class ObjectWrapperImpl<T> extends ObjectWrapper.Stub {
    public final T value;

    public ObjectWrapperImpl(T value) {
        this.value = value;
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper == null ? null : ((ObjectWrapperImpl<?>) wrapper).value;
    }
}
