// Stand-in for the Mobile Ads SDK's ExoPlayerAdapter; q is its event listener.
package x3;

import com.google.android.gms.internal.ads.b2_2;

public class b20 {
    public b2_2 q;
}
