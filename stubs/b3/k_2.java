// Stand-in for the Mobile Ads SDK's overlay launcher; there is no ad activity here, so it logs and keeps the overlay asked for.
package b3;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class k_2 {
    public static AdOverlayInfoParcel last;

    public static void a(Context context, AdOverlayInfoParcel parcel, boolean firstLaunch) {
        last = parcel;
        Log.i("Ads", "Ad overlay requested");
    }
}
