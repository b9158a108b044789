// Stand-in for the Mobile Ads SDK's GMSG handler; a.l is its AdWebView.
package x3;

import com.google.android.gms.internal.ads.i2_2;

public class i40 {
    public final View a;

    public i40(i2_2 webView) {
        this.a = new View(webView);
    }

    public static class View {
        public final i2_2 l;

        public View(i2_2 l) {
            this.l = l;
        }
    }
}
