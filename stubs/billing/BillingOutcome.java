// Stand-in for Play Billing's BillingResult (obfuscated name d2.c_2).
package billing;

public class BillingOutcome {

    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
