// Stand-in for Play Core Tasks' OnCompleteListener: the listener that ExecutorListener runs (app.tasks.ScheduleEventTask implements it).
package async;

public interface OnCompleteListener<T> {
    void onComplete(PendingResult<T> task);
}
