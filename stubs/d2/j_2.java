// Stand-in for Play Billing's purchases-updated receiver (obfuscated name d2.j_2): hands the store's purchases to the listener.
package d2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import billing.BillingResults;

import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;

public class j_2 extends BroadcastReceiver {

    public final g1.e_2 c;
    public final d_2 listener;
    // Registered.
    public boolean b;

    public j_2(g1.e_2 owner, d_2 listener) {
        this.c = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored, while Play Billing reads the result and the purchases
        // from them.
        listener.onPurchasesUpdated(BillingResults.h, new ArrayList<>(BillingClientImpl.storePurchases));
    }
}
