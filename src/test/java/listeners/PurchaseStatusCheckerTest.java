/*
 * Checks that PurchaseStatusChecker.onSetupFinished rewrites the stored "upgradeStatus" only when
 * a purchase query answers. A cancelled query, a failed query, a plain new client and a setup
 * finished with BillingResults.c all leave the stored true in place. A completed query with an
 * empty purchase list turns it false. Each case swaps a fresh BillingClientImpl into the activity
 * before the checker runs.
 */
package listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import billing.BillingResults;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseStatusCheckerTest {

    // A connected client whose purchase query ends with the given future.
    static BillingClientImpl connected(MainActivity activity, Future<?> query) {
        BillingClientImpl client = new BillingClientImpl(null, true, activity, activity) {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Future<T> b(Callable<T> task, long timeoutMs, Runnable onTimeout, Handler handler) {
                // Every b call returns the same future whatever task is passed, so the test alone
                // decides how the purchase query ends.
                return (Future<T>) query;
            }
        };
        client.a = 2;
        return client;
    }

    @Test
    public void onlyAnAnsweredQueryChangesTheStoredStatus() {
        MainActivity activity = TestDevice.start();
        SharedPreferences upgrade = activity.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
        // commit() writes at once, so the stored true is in place before the first case runs.
        upgrade.edit().putBoolean("upgradeStatus", true).commit();
        PurchaseStatusChecker checker = new PurchaseStatusChecker(activity);

        FutureTask<Object> timedOut = new FutureTask<>(() -> null);
        // Cancelling the task before it runs makes get() throw CancellationException, which stands
        // for the query that never answered.
        timedOut.cancel(true);
        // failedFuture makes get() throw an ExecutionException that wraps the
        // IllegalStateException.
        Future<?>[] unanswered = {timedOut, CompletableFuture.failedFuture(new IllegalStateException("store"))};
        for (Future<?> query : unanswered) {
            activity.billingClient = connected(activity, query);
            checker.onSetupFinished(BillingResults.h);
        }
        // not connected, and a failed setup
        activity.billingClient = new BillingClientImpl(null, true, activity, activity);
        checker.onSetupFinished(BillingResults.h);
        activity.billingClient = connected(activity, null);
        checker.onSetupFinished(BillingResults.c);
        // None of the four cases above touched the stored true.
        assertTrue(upgrade.getBoolean("upgradeStatus", false));

        activity.billingClient = connected(activity, CompletableFuture.completedFuture(
                new Purchase.PurchasesResult(BillingResults.h, new ArrayList<>())));
        checker.onSetupFinished(BillingResults.h);
        assertFalse(upgrade.getBoolean("upgradeStatus", true));
    }
}
