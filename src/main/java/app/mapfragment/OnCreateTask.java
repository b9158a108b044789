/*
 * Deferred task that forwards the fragment's onCreate to the remote map delegate. It passes a copy
 * of the saved state plus any MapOptions from the fragment arguments, then copies the delegate's
 * changes back into the saved state.
 */
package app.mapfragment;

import android.os.Bundle;
import android.os.RemoteException;

import b3.BundleHelper;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.MapFragmentDelegate;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OnCreateTask implements DeferredDelegate.PendingTask {
    public final DeferredDelegate owner;
    public final Bundle savedState;

    public OnCreateTask(DeferredDelegate owner, Bundle savedState) {
        this.owner = owner;
        this.savedState = savedState;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        MapFragmentDelegate mapDelegate = (MapFragmentDelegate) owner.delegate;
        try {
            Bundle bundle = new Bundle();
            BundleHelper.copyBundle(savedState, bundle);
            Bundle arguments = mapDelegate.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(bundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            mapDelegate.remoteDelegate.onCreate(bundle);
            BundleHelper.copyBundle(bundle, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getPriority() {
        // Priority 1 sits between inflate (0) and create-view (2), so removePendingTasks(1) drops
        // a trailing create task along with any later-stage tasks queued after it.
        return 1;
    }
}
