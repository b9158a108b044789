// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name d2.d_2).
package d2;

import billing.BillingOutcome;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface d_2 {

    void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases);
}
