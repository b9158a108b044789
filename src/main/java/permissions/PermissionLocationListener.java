/*
 * Success callback of a last-location lookup: it looks up the fragment tagged Home and passes a
 * non-null Location to it only while that fragment is resumed. A null location, a missing Home
 * fragment or a fragment that is not resumed all drop the update.
 */
package permissions;

import android.location.Location;

import app.livemap.LiveMapFragment;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

// Gives the last known location to the live map right after the location permission is granted.
public class PermissionLocationListener implements OnSuccessListener {
    public final MainActivity activity;

    public PermissionLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        LiveMapFragment home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        if (obj != null && home != null && home.isResumed())
            home.onLocationUpdated((Location) obj);
    }
}
