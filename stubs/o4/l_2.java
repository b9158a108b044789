// Stand-in for Play services Tasks' Task together with its completion source (obfuscated name o4.l_2).
package o4;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class l_2<T> {
    public boolean complete;
    public boolean canceled;
    public T result;
    public Exception failure;
    public final List<Runnable> pending = new ArrayList<>();

    // Listeners run on their executor once the task is complete; an activity-scoped one is
    // dropped when its activity is destroyed by then.
    private l_2<T> add(Executor executor, Activity activity, Runnable call) {
        Runnable run = () -> executor.execute(() -> {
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

    private Runnable onSuccess(h_2<? super T> listener) {
        return () -> {
            if (failure == null && !canceled) {
                listener.d(result);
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

    public l_2<T> f(Activity activity, h_2<? super T> listener) {
        return add(n_2.a, activity, onSuccess(listener));
    }

    public l_2<T> h(h_2<? super T> listener) {
        return add(n_2.a, null, onSuccess(listener));
    }

    public l_2<T> g(Executor executor, h_2<? super T> listener) {
        return add(executor, null, onSuccess(listener));
    }

    public l_2<T> c(Activity activity, OnFailureListener listener) {
        return add(n_2.a, activity, onFailure(listener));
    }

    public l_2<T> addOnFailureListener(OnFailureListener listener) {
        return add(n_2.a, null, onFailure(listener));
    }

    public l_2<T> d(Executor executor, OnFailureListener listener) {
        return add(executor, null, onFailure(listener));
    }

    public l_2<T> a(Executor executor, OnCanceledListener listener) {
        return add(executor, null, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    // getResult.
    public T n() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (failure != null) {
            throw new j_2(failure);
        }
        return result;
    }

    public void setResult(T value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    // Cancels the task.
    public void v() {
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
    public static <T> l_2<T> post(Callable<T> work) {
        l_2<T> task = new l_2<>();
        n_2.a.execute(() -> {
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
