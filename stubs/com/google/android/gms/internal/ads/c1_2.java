// Stand-in for the Mobile Ads SDK's mediation adapter config: the adapter class names a and their data g.
package com.google.android.gms.internal.ads;

import java.util.List;

public class c1_2 {
    public final String g;
    public final List<String> a;

    public c1_2(String g, List<String> a) {
        this.g = g;
        this.a = a;
    }
}
