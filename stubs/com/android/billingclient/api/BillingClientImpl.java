// Stand-in for Play Billing's BillingClientImpl (obfuscated name b_2); the Play Store is absent, so it connects only if a test provides the service.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {

    // Purchases the absent store holds: empty, only a test adds to it.
    public static final List<Purchase> storePurchases = new ArrayList<>();

    // 0 idle, 1 connecting, 2 connected, 3 closed.
    public int a;
    // Library version sent to the store.
    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final g1.e_2 d;
    public final Context e;
    public d2.h_2 g;

    /**
     * enablePendingPurchases is ignored here, unlike Play Billing's client, which keeps it.
     */
    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, d2.d_2 listener) {
        this.b = version;
        this.e = context;
        this.d = new g1.e_2(context, listener);
    }

    // Ready once the service connected.
    public boolean a() {
        return a == 2;
    }

    // Runs the task on a worker thread; the handler cancels it if still running just before the timeout.
    public <T> Future<T> b(Callable<T> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask<T> future = new FutureTask<>(task);
        Thread worker = new Thread(future, "BillingClient");
        worker.setDaemon(true);
        worker.start();
        handler.postDelayed(new DispatchRunnable(future, onTimeout), (long) (timeoutMs * 0.95));
        return future;
    }
}
