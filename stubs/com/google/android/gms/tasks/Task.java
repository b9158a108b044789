// Stand-in for Play services Tasks' Task together with its completion source.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Task<T> {
    public boolean complete;
    public boolean canceled;
    public T result;
    public Exception failure;
    public final List<Runnable> pending = new ArrayList<>();

    // Listeners run on their executor once the task is complete; an activity-scoped one is
    // dropped when its activity is destroyed by then.
    private Task<T> add(Executor executor, Activity activity, Runnable call) {
        Runnable run = () -> executor.execute(() -> {
            // A listener's activity is checked only for being destroyed, where Play services
            // removes the listener when the activity stops.
            if (activity == null || !activity.isDestroyed()) {
                call.run();
            }
        });
        synchronized (this) {
            if (!complete) {
                pending.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    private Runnable onSuccess(OnSuccessListener<? super T> listener) {
        return () -> {
            if (failure == null && !canceled) {
                listener.onSuccess(result);
            }
        };
    }

    private Runnable onFailure(OnFailureListener listener) {
        return () -> {
            if (failure != null) {
                listener.onFailure(failure);
            }
        };
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return add(TaskExecutors.MAIN_THREAD, activity, onSuccess(listener));
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return add(TaskExecutors.MAIN_THREAD, null, onSuccess(listener));
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return add(executor, null, onSuccess(listener));
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return add(TaskExecutors.MAIN_THREAD, activity, onFailure(listener));
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return add(TaskExecutors.MAIN_THREAD, null, onFailure(listener));
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(executor, null, onFailure(listener));
    }

    public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(executor, null, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    /**
     * Returns null if the task is not complete yet, where Play services throws
     * IllegalStateException.
     */
    public T getResult() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (failure != null) {
            throw new RuntimeExecutionException(failure);
        }
        return result;
    }

    public void setResult(T value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    private void finish(T value, Exception e, boolean cancel) {
        List<Runnable> runs;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            failure = e;
            canceled = cancel;
            complete = true;
            runs = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable run : runs) {
            run.run();
        }
    }

    // A task that completes on the main looper with what work returns, or fails with what it throws.
    public static <T> Task<T> post(Callable<T> work) {
        Task<T> task = new Task<>();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            T value;
            try {
                value = work.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }
}
