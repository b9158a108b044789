// Stand-in for a Mobile Ads SDK value holder.
package com.google.android.gms.internal.ads;

public class k8_2 {
    public y6_2 value;

    public static void r(k8_2 owner, y6_2 value) {
        owner.value = value;
    }
}
