// Stand-in for Play Billing's service connection (obfuscated name d2.h_2): reports setup to the listener.
package d2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.BillingResults;
import billing.BillingSetupCallback;

import com.android.billingclient.api.BillingClientImpl;

public class h_2 implements ServiceConnection {

    public final BillingClientImpl client;
    public final BillingSetupCallback listener;

    public h_2(BillingClientImpl client, BillingSetupCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Setup is reported at once, without the billing-support query to the service that Play
        // Billing makes.
        client.a = 2;
        listener.onSetupFinished(BillingResults.h);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
