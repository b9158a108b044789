// Stand-in for Play Core Tasks' TaskCompletionSource.
package com.google.android.play.core.tasks;

public class TaskCompletionSource {
    public final Task<Object> task = new Task<>();

    public void setException(Exception e) {
        task.setFailure(e);
    }

    public void setResult(Object result) {
        task.setResult(result);
    }
}
