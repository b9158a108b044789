// Stand-in for a Mobile Ads SDK task owner; i is its executor.
package x3;

import java.util.concurrent.Executor;

public class km0 {
    public final Executor i;

    public km0(Executor i) {
        this.i = i;
    }
}
