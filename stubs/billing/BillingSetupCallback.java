// Stand-in for Play Billing's BillingClientStateListener.
package billing;

public interface BillingSetupCallback {

    void onSetupFinished(BillingOutcome billingResult);
}
