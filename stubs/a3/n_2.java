// Stand-in for the Mobile Ads SDK's global service locator.
package a3;

import com.google.android.gms.internal.ads.u1_2;

public class n_2 {
    public static final n_2 B = new n_2();

    public final b3.k_2 b = new b3.k_2();
    public final u1_2 g = new u1_2();
}
