/*
 * Deferred task that forwards onResume to the remote map delegate, rethrowing a RemoteException as
 * the unchecked RuntimeRemoteException.
 */
package app.mapfragment;

import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.MapFragmentDelegate;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class OnResumeTask implements DeferredDelegate.PendingTask {
    public final DeferredDelegate owner;

    public OnResumeTask(DeferredDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        MapFragmentDelegate mapDelegate = (MapFragmentDelegate) owner.delegate;
        try {
            mapDelegate.remoteDelegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getPriority() {
        // Priority 5 is the highest among these tasks, so a removePendingTasks call with any
        // priority up to 5 drops a resume sitting at the queue's end.
        return 5;
    }
}
