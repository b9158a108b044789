package app.livemap;

import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.view.View;

/**
 * This class is to manage the location callbacks.
 */
public final class LocationCallbacks implements h4.c_2.c_3, o4.h_2 {
    public final TripPlannerFragment planner;

    @Override
    public void a(int connectionResult) {
        final TripPlannerFragment tripPlanner = planner;

        // Any code other than 3 greys the button and clears isActive. Code 3 changes neither.
        if (connectionResult != 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tripPlanner.myLocationButton.getDrawable().setTint(Color.parseColor("#9E9E9E"));
            }
            tripPlanner.isActive = false;
        }
    }

    @Override
    public void d(Object obj) {
        final TripPlannerFragment tripPlanner = planner;

        Location mLastLocation = (Location) obj;
        // A null location is ignored. Otherwise the progress bar shows and CurrentLocationTask
        // runs 500 ms later.
        if (mLastLocation != null) {
            tripPlanner.progressBar.setVisibility(View.VISIBLE);

            tripPlanner.fromInput.postDelayed(new CurrentLocationTask(tripPlanner, mLastLocation), 500L);
        }
    }

    /**
     * The action argument is not stored or used.
     */
    public LocationCallbacks(TripPlannerFragment tripPlanner, int action) {
        this.planner = tripPlanner;
    }
}
