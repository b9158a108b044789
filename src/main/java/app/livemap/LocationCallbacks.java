/*
 * Callbacks for the trip planner's map camera and last-location task. When a camera move starts
 * for any reason other than 3, the location button is greyed and isActive is cleared. A successful
 * location result shows the progress bar and posts a CurrentLocationTask on the origin input after
 * 500 ms.
 */
package app.livemap;

import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * This class is to manage the location callbacks.
 */
public final class LocationCallbacks implements GoogleMap.OnCameraMoveStartedListener, OnSuccessListener {
    public final TripPlannerFragment planner;

    @Override
    public void onCameraMoveStarted(int reason) {
        final TripPlannerFragment tripPlanner = planner;

        if (reason != 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tripPlanner.myLocationButton.getDrawable().setTint(Color.parseColor("#9E9E9E"));
            }
            tripPlanner.isActive = false;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        final TripPlannerFragment tripPlanner = planner;

        Location mLastLocation = (Location) obj;
        // A null location, which the last-location task gives when no fix is known, does nothing
        // and leaves the progress bar as it was.
        if (mLastLocation != null) {
            tripPlanner.progressBar.setVisibility(View.VISIBLE);

            tripPlanner.fromInput.postDelayed(new CurrentLocationTask(tripPlanner, mLastLocation), 500L);
        }
    }

    /**
     * The action argument is ignored; only the fragment is kept.
     */
    public LocationCallbacks(TripPlannerFragment tripPlanner, int action) {
        this.planner = tripPlanner;
    }
}
