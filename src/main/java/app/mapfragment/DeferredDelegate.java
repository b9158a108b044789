package app.mapfragment;

import android.os.Bundle;

import java.util.LinkedList;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapFragmentDelegate;
import com.google.android.gms.maps.MapFragmentLifecycleHelper;

/**
 * Queues lifecycle tasks until the map delegate exists, then hands them to it. The subclass must
 * be a MapFragmentLifecycleHelper, because whenReady casts this object to one.
 */
public abstract class DeferredDelegate<T extends LifecycleDelegate> {
    /** A task that can be run on a delegate. Its priority is used by {@link #removePendingTasks(int)}
     *  to drop tasks that are still queued. */
    public interface PendingTask {
        /** Executes the task. */
        void run(LifecycleDelegate delegate);

        /** Returns the task priority. */
        int getPriority();
    }

    public final OnDelegateCreatedListener<T> readyListener = new DelegateReadyListener(this);

    public Bundle savedState;
    public T delegate;
    public LinkedList<PendingTask> pendingTasks;

    /** Executes the given task immediately if the delegate is ready or postpones execution
     * until the delegate is ready. */
    public final void whenReady(Bundle savedState, PendingTask task) {
        if (delegate != null) {
            task.run(delegate);
        } else {
            if (pendingTasks == null) {
                pendingTasks = new LinkedList<>();
            }
            pendingTasks.add(task);

            // The first non-null saved state is cloned. Later bundles are merged on top of it, so
            // their keys win.
            if (savedState != null) {
                if (this.savedState == null) {
                    this.savedState = (Bundle) savedState.clone();
                } else {
                    this.savedState.putAll(savedState);
                }
            }

            // the map fragment helper reports the created delegate to the ready listener
            MapFragmentLifecycleHelper helper = (MapFragmentLifecycleHelper) this;
            // The double cast lets the generically typed ready listener fit the helper's listener
            // field.
            helper.listener = (OnDelegateCreatedListener<MapFragmentDelegate>) (OnDelegateCreatedListener) readyListener;
            helper.createDelegateIfNeeded();
        }
    }

    /** Drops queued tasks from the end as long as their priority is at least the given one. */
    public final void removePendingTasks(int taskPriority) {
        // Removal stops at the first task below the given priority. For example, queued priorities
        // [0, 1, 2, 5] with a call of 2 leave [0, 1].
        while (!pendingTasks.isEmpty() && pendingTasks.getLast().getPriority() >= taskPriority) {
            pendingTasks.removeLast();
        }
    }
}
