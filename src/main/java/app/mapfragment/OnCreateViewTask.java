/*
 * Deferred task that builds the map view. It clears the container and calls the remote delegate's
 * onCreateView with the wrapped inflater, the wrapped parent and a copy of the saved state. It
 * then writes the state changes back and adds the unwrapped view to the container.
 */
package app.mapfragment;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b3.BundleHelper;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.MapFragmentDelegate;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OnCreateViewTask implements DeferredDelegate.PendingTask {
    public final DeferredDelegate owner;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public OnCreateViewTask(DeferredDelegate owner, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        this.owner = owner;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Clearing first keeps a repeated run from stacking a second map view in the same
        // container.
        container.removeAllViews();
        MapFragmentDelegate mapDelegate = (MapFragmentDelegate) owner.delegate;
        ObjectWrapper wrappedView;
        try {
            Bundle bundle = new Bundle();
            BundleHelper.copyBundle(savedState, bundle);
            // the remote call runs with a permissive thread policy, the previous one is restored afterwards
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                wrappedView = mapDelegate.remoteDelegate.onCreateView(
                        new ObjectWrapperImpl<>(inflater), new ObjectWrapperImpl<>(parent), bundle);
            } finally {
                // The restore sits in finally, so the caller's policy comes back even when the
                // remote call throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            BundleHelper.copyBundle(bundle, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // This step is outside the try, so a RemoteException means no view is ever added.
        container.addView(
            (View) ObjectWrapperImpl.unwrap(wrappedView)
        );
    }

    @Override
    public final int getPriority() {
        // Priority 2 comes after create (1) and before pause (4) and resume (5) in the queue
        // ordering used by removePendingTasks.
        return 2;
    }
}
