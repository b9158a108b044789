// Stand-in for Play Core Tasks' TaskExecutors: DEFAULT runs on the main thread.
package async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ListenerExecutors {
    public static final Executor DEFAULT = r -> new Handler(Looper.getMainLooper()).post(r);
}
