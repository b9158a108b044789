// Stand-in for Play Core Tasks' Task implementation: completes once, then runs its queued listeners.
package com.google.android.play.core.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public class Task<T> {
    /**
     * A listener queued after completion waits for another dispatchListeners call, while Play
     * Core's addOnCompleteListener would run it at once.
     */
    public final Queue<ExecutorListener<T>> listeners = new ArrayDeque<>();
    public boolean complete;
    public T result;
    public Exception failure;

    public void setResult(T value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
        }
        dispatchListeners();
    }

    public void setFailure(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            failure = e;
            complete = true;
        }
        dispatchListeners();
    }

    public void dispatchListeners() {
        while (true) {
            ExecutorListener<T> listener;
            synchronized (this) {
                if (!complete || (listener = listeners.poll()) == null) {
                    return;
                }
            }
            listener.run(this);
        }
    }
}
