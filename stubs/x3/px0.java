// Stand-in for the Mobile Ads SDK's mediation adapter exception.
package x3;

public class px0 extends Exception {
    public px0(Throwable cause) {
        super(cause);
    }
}
