// Stand-in for Play Core Tasks' completion-listener entry: runs an OnCompleteListener on its executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class ExecutorListener<T> {
    public final Executor executor;
    public final OnCompleteListener<T> listener;

    public ExecutorListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
