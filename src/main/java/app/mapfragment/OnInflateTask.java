/*
 * Deferred task that forwards onInflate to the remote map delegate. It passes the wrapped
 * activity, the GoogleMapOptions stored under the arguments' MapOptions key and a copy of the
 * saved state, then copies the state changes back.
 */
package app.mapfragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import b3.BundleHelper;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.MapFragmentDelegate;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OnInflateTask implements DeferredDelegate.PendingTask {
    public final DeferredDelegate owner;
    public final Activity activity;
    public final Bundle arguments;
    public final Bundle savedState;

    public OnInflateTask(DeferredDelegate owner, Activity activity, Bundle arguments, Bundle savedState) {
        this.owner = owner;
        this.activity = activity;
        this.arguments = arguments;
        this.savedState = savedState;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        MapFragmentDelegate mapDelegate = (MapFragmentDelegate) owner.delegate;
        // arguments must be non-null here; a missing MapOptions entry simply yields null options.
        GoogleMapOptions options = (GoogleMapOptions) arguments.getParcelable("MapOptions");
        try {
            Bundle bundle = new Bundle();
            BundleHelper.copyBundle(savedState, bundle);
            mapDelegate.remoteDelegate.onInflate(new ObjectWrapperImpl<>(activity), options, bundle);
            BundleHelper.copyBundle(bundle, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getPriority() {
        // Priority 0 is the lowest, so a trailing inflate task stops removePendingTasks for any
        // priority of 1 or more and is dropped only for 0 or below.
        return 0;
    }
}
