// Stand-in for the Mobile Ads SDK's mediation adapter entry: adapter b and its init callback c.
package x3;

import com.google.android.gms.internal.ads.w3_2;

public class sp0 {
    public final vx0 b;
    public final w3_2 c;

    public sp0(vx0 b, w3_2 c) {
        this.b = b;
        this.c = c;
    }
}
