/*
 * Success callback of a last-location lookup. A non-null Location shows the progress bar and is
 * handed to a CurrentLocationTask, posted through the from input to run 500 ms later. A null
 * result, meaning no location is known, changes nothing.
 */
package app.location;

import android.location.Location;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import app.livemap.CurrentLocationTask;
import app.livemap.TripPlannerFragment;

// Fills the trip planner's origin from the last known location.
public class LastLocationListener implements OnSuccessListener {
    public final TripPlannerFragment fragment;

    public LastLocationListener(TripPlannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.fromInput.postDelayed(new CurrentLocationTask(fragment, (Location) obj), 500L);
        }
    }
}
