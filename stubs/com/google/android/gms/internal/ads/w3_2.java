// Stand-in for the Mobile Ads SDK's adapter initialization callback; only its type is used.
package com.google.android.gms.internal.ads;

public interface w3_2 {
}
