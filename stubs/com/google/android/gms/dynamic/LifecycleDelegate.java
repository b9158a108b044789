// Stand-in for Play services' LifecycleDelegate: what a DeferredDelegate waits for.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
}
