/*
 * After billing setup reports success, queries the billing client for in-app purchases and stores
 * whether any exist in the "upgrade" preferences. The query is made synchronously: it is submitted
 * to the client's executor and this thread waits up to five seconds for the answer. Any path that
 * does not yield a purchase list leaves the stored flag untouched.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import billing.BillingOutcome;
import billing.BillingResults;
import billing.BillingSetupCallback;

import com.android.billingclient.api.Purchase;
import com.dranezo.jamie.myapplication.activities.MainActivity;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import e4.a_2;

public class PurchaseStatusChecker implements BillingSetupCallback {

    public final MainActivity activity;

    public PurchaseStatusChecker(MainActivity activity) {

        this.activity = activity;

    }

    // Stores whether any in-app purchase exists once billing setup succeeded.
    public void onSetupFinished(BillingOutcome billingResult) {

        // A nonzero setup code skips the whole query, so a previously stored upgrade status is
        // kept.
        if (billingResult.responseCode == 0) {

            SharedPreferences.Editor editor =
                    activity.getSharedPreferences("upgrade", Context.MODE_PRIVATE).edit();
            com.android.billingclient.api.BillingClientImpl client = (com.android.billingclient.api.BillingClientImpl) activity.billingClient;
            Purchase.PurchasesResult purchasesResult;

            // A client that is not ready produces a result with no purchase list, which the final
            // check turns into no write.
            if (!client.a()) {
                purchasesResult = new Purchase.PurchasesResult(BillingResults.NOT_READY, null);
            } else if (TextUtils.isEmpty("inapp")) {
                a_2.e("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.PurchasesResult(BillingResults.INVALID_TYPE, null);
            } else {
                // The query is given a 5000 ms limit, and the wait below uses the same limit, so
                // the calling thread blocks for at most about five seconds.
                Future future = client.b(new com.android.billingclient.api.c_2(client, "inapp"), 5000L, null, client.c);
                try {
                    purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new Purchase.PurchasesResult(BillingResults.TIMED_OUT, null);
                } catch (Exception e) {
                    purchasesResult = new Purchase.PurchasesResult(BillingResults.FAILED, null);
                }
            }

            List<Purchase> purchases;

            // Only a real list is written: one or more purchases stores true, and an empty list
            // stores false.
            if ((purchases = purchasesResult.a) != null)

                editor.putBoolean("upgradeStatus", !purchases.isEmpty()).apply();

        }

    }

}
