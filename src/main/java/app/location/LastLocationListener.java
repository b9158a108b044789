package app.location;

import android.location.Location;
import android.view.View;

import app.livemap.CurrentLocationTask;
import app.livemap.TripPlannerFragment;

// Fills the trip planner's origin from the last known location.
public class LastLocationListener implements o4.h_2 {
    public final TripPlannerFragment fragment;

    public LastLocationListener(TripPlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Object obj) {
        if (obj != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.fromInput.postDelayed(new CurrentLocationTask(fragment, (Location) obj), 500L);
        }
    }
}
