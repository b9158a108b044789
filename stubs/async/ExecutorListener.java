// Stand-in for Play Core Tasks' completion-listener entry: runs an OnCompleteListener on its executor.
package async;

import java.util.concurrent.Executor;

public final class ExecutorListener<T> {
    public final Executor executor;
    public final OnCompleteListener<T> listener;

    public ExecutorListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(PendingResult<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
