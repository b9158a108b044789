// Stand-in for the Mobile Ads SDK's AdWebViewClient; it records the last GMSG.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class g2_2 {
    public Uri gmsg;

    public void c(Uri gmsg) {
        this.gmsg = gmsg;
    }
}
