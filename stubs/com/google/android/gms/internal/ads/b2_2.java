// Stand-in for the Mobile Ads SDK's video event listener.
package com.google.android.gms.internal.ads;

public interface b2_2 {
}
