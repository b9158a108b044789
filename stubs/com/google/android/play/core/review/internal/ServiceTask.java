// Stand-in for Play Core's service task: execute() runs once the service is bound; a throw fails the task.
package com.google.android.play.core.review.internal;

import com.google.android.play.core.tasks.TaskCompletionSource;

public abstract class ServiceTask implements Runnable {
    public final TaskCompletionSource source;

    public ServiceTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
