// Stand-in for Play services location's FusedLocationProviderClient (obfuscated name g4.a_2); it reads and follows the framework LocationManager's GPS provider.
package g4;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import geo.LocationUpdateBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    public final LocationManager manager;
    public final Map<LocationUpdateBase, LocationListener> listeners = new HashMap<>();

    public a_2(Activity activity) {
        this.manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    // getLastLocation.
    public o4.l_2<Location> d() {
        return o4.l_2.post(() -> manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    // requestLocationUpdates: a null looper means the calling thread's.
    public void f(LocationRequest request, LocationUpdateBase callback, Looper looper) {
        e(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(List.of(location)));
        listeners.put(callback, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.n, 0f, listener,
                looper != null ? looper : Looper.myLooper());
    }

    // removeLocationUpdates.
    public void e(LocationUpdateBase callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
