// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

import billing.BillingOutcome;

import java.util.List;

public class Purchase {

    /**
     * Plain field; Play Billing reads purchase JSON.
     */
    public boolean acknowledged;

    public static class PurchasesResult {

        public final BillingOutcome result;
        public final List<Purchase> a;

        public PurchasesResult(BillingOutcome result, List<Purchase> purchases) {
            this.result = result;
            this.a = purchases;
        }
    }
}
