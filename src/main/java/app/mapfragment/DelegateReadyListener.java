/*
 * Receives the created map delegate for a DeferredDelegate and stores it on the owner. It then
 * runs every queued task against that delegate in queue order, and finally empties the queue and
 * drops the merged saved state.
 */
package app.mapfragment;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

public final class DelegateReadyListener implements OnDelegateCreatedListener {
    public final DeferredDelegate owner;

    public DelegateReadyListener(DeferredDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate mapDelegate) {
        //noinspection unchecked
        owner.delegate = mapDelegate;

        for (Object pendingTask : owner.pendingTasks) {
            ((DeferredDelegate.PendingTask) pendingTask).run(owner.delegate);
        }
        owner.pendingTasks.clear();
        owner.savedState = null;
    }
}
