/*
 * Success callback of a last-location lookup: a non-null Location is passed straight to the live
 * map fragment's onLocationUpdated, and a null result is dropped.
 */
package location;

import android.location.Location;

import app.livemap.LiveMapFragment;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

// Gives the last known location to the live map once the map is ready.
public class HomeLocationListener implements OnSuccessListener {
    public final MainActivity activity;
    public final LiveMapFragment fragment;

    public HomeLocationListener(MainActivity activity, LiveMapFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // Without a last location the live map waits for the location updates.
        if (obj != null)
            fragment.onLocationUpdated((Location) obj);
    }
}
