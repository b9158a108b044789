// Stand-in for a Mobile Ads SDK value; only its type is used.
package com.google.android.gms.internal.ads;

public class y6_2 {
}
