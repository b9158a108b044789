// Stand-in for Play services' LifecycleDelegate (hand-named MapDelegate): what a DeferredDelegate waits for.
package app.mapfragment;

public interface MapDelegate {
}
