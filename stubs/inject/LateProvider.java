// Stand-in for Dagger's DelegateFactory: a provider whose delegate is set once, after the providers that need it.
package inject;

public final class LateProvider<T> implements ValueProvider<T> {
    /**
     * Reassignable here; DelegateFactory.setDelegate throws once set.
     */
    public ValueProvider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
