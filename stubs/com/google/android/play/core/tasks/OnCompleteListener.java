// Stand-in for Play Core Tasks' OnCompleteListener: the listener that ExecutorListener runs (app.tasks.ScheduleEventTask implements it).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
