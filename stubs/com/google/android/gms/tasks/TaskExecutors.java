// Stand-in for Play services Tasks' TaskExecutors: a main-thread and a direct executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = r -> new Handler(Looper.getMainLooper()).post(r);
    public static final Executor DIRECT = Runnable::run;
}
