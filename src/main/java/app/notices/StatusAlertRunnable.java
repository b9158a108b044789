package app.notices;

import android.app.AlertDialog;
import android.view.View;

import app.livemap.TripPlannerFragment;

// Tells the user that the directions service could not plan the trip.
public class StatusAlertRunnable implements Runnable {
    public final TripPlannerFragment.DirectionsRequest request;

    public StatusAlertRunnable(TripPlannerFragment.DirectionsRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        TripPlannerFragment fragment = request.fragment;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        if (fragment.getActivity() != null)
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("Trip Planner")
                    .setMessage("The directions service could not plan this trip right now. Please try again later.")
                    .setPositiveButton("OK", null)
                    .show();
    }
}
