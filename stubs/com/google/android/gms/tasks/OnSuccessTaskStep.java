// Stand-in for Play services Tasks' onSuccessTask continuation step; it passes the continued task's outcome to resultTask.
package com.google.android.gms.tasks;

public final class OnSuccessTaskStep implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final SuccessContinuation<Object, Object> continuation;
    public final Task<Object> resultTask;
    public int l;

    public OnSuccessTaskStep(SuccessContinuation<Object, Object> continuation, Task<Object> task) {
        this.continuation = continuation;
        this.resultTask = task;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    public void fail(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onFailure(Exception e) {
        fail(e);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
