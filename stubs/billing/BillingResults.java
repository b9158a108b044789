// Stand-in for Play Billing's BillingResult constants (obfuscated name d2.i_2).
package billing;

public class BillingResults {

    public static final BillingOutcome h = new BillingOutcome(0, "");
    public static final BillingOutcome d = new BillingOutcome(5, "Client is already in the process of connecting to billing service.");
    public static final BillingOutcome i = new BillingOutcome(-1, "Client was already closed and can't be reused.");
    public static final BillingOutcome c = new BillingOutcome(3, "Billing service unavailable on device.");
    public static final BillingOutcome NOT_READY = new BillingOutcome(-1, "Service connection is disconnected.");
    public static final BillingOutcome INVALID_TYPE = new BillingOutcome(5, "Please provide a valid SKU type.");
    public static final BillingOutcome TIMED_OUT = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final BillingOutcome FAILED = new BillingOutcome(6, "An internal error occurred.");
}
