// Stand-in for Play Billing's queryPurchases worker (obfuscated name c_2): answers with the store's purchases.
package com.android.billingclient.api;

import billing.BillingResults;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class c_2 implements Callable<Purchase.PurchasesResult> {

    public final BillingClientImpl client;
    public final String skuType;

    public c_2(BillingClientImpl client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public Purchase.PurchasesResult call() {
        // It ignores skuType and always answers OK, unlike Play Billing, which asks the store per
        // type.
        return new Purchase.PurchasesResult(BillingResults.h, new ArrayList<>(BillingClientImpl.storePurchases));
    }
}
