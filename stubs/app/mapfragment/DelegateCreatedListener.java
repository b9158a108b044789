// Stand-in for Play services' OnDelegateCreatedListener (hand-named DelegateCreatedListener).
package app.mapfragment;

public interface DelegateCreatedListener<T extends MapDelegate> {
    void onDelegateCreated(T delegate);
}
