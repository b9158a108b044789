// Stand-in for Play services Tasks' TaskExecutors (obfuscated name o4.n_2): a main-thread and a direct executor.
package o4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class n_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
    public static final Executor b = Runnable::run;
}
