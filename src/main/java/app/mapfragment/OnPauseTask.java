/*
 * Deferred task that forwards onPause to the remote map delegate, rethrowing a RemoteException as
 * the unchecked RuntimeRemoteException.
 */
package app.mapfragment;

import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.MapFragmentDelegate;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OnPauseTask implements DeferredDelegate.PendingTask {
    public final DeferredDelegate owner;

    public OnPauseTask(DeferredDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        MapFragmentDelegate mapDelegate = (MapFragmentDelegate) owner.delegate;
        try {
            mapDelegate.remoteDelegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getPriority() {
        // Priority 4 is above create-view (2) and below resume (5), so removePendingTasks(4) drops
        // a trailing pause and any resume queued after it.
        return 4;
    }
}
