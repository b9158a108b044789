// Stand-in for the Mobile Ads SDK's listener holder.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import x3.mh;

public class a5_2 {
    public final Listeners d = new Listeners();

    public static class Listeners {
        public final List<mh> added = new ArrayList<>();

        public void s(mh listener) {
            added.add(listener);
        }
    }
}
