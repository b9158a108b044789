// Stand-in for a Mobile Ads SDK listener owner; o holds the listeners.
package x3;

import com.google.android.gms.internal.ads.a5_2;

public class zw0 {
    public final a5_2 o;

    public zw0(a5_2 o) {
        this.o = o;
    }
}
