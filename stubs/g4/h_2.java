// Stand-in for Play services location's SettingsClient (obfuscated name g4.h_2); settings checks succeed, with whether the GPS provider is on.
package g4;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

public final class h_2 {
    public final LocationManager manager;

    public h_2(Activity activity) {
        this.manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    // checkLocationSettings.
    public o4.l_2<Boolean> d(d_2 request) {
        return o4.l_2.post(() -> manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
