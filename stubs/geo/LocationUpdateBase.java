// Stand-in for Play services location's LocationCallback (obfuscated name g4.b_2).
package geo;

import com.google.android.gms.location.LocationResult;

public abstract class LocationUpdateBase {
    public void onLocationResult(LocationResult result) {
    }
}
