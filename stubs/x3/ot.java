// Stand-in for the Mobile Ads SDK's per-adapter setting: its adapter configs a.
package x3;

import com.google.android.gms.internal.ads.c1_2;

import java.util.List;

public class ot {
    public final List<c1_2> a;

    public ot(List<c1_2> a) {
        this.a = a;
    }
}
