// Stand-in for Dagger's DoubleCheck: gets its provider's value once and keeps it.
package inject;

public final class CachingProvider<T> implements ValueProvider<T> {
    public static final Object UNSET = new Object();
    public ValueProvider<T> provider;
    public volatile Object instance = UNSET;

    public CachingProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    // Unlike DoubleCheck, a recursive get that stored a different value is not
                    // caught.
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
