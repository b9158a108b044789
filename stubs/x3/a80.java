// Stand-in for the Mobile Ads SDK's active-view tracker; l_4 is the AdWebView it updates.
package x3;

import com.google.android.gms.internal.ads.i2_2;

public class a80 {
    public final i2_2 l_4;

    public a80(i2_2 l_4) {
        this.l_4 = l_4;
    }
}
