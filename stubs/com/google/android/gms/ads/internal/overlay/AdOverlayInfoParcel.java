// Stand-in for the Mobile Ads SDK's AdOverlayInfoParcel; only its type is used.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
