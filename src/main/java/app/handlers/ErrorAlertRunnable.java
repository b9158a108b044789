/*
 * Runnable that ends a directions request with a message: it hides the trip planner's progress bar
 * and, if the fragment is still attached, shows an alert with an OK button and the message. The
 * one-argument constructor uses the generic fetch error text, and subclasses pass their own text
 * through the protected constructor.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import app.livemap.TripPlannerFragment;

// Tells the user that fetching directions failed.
public class ErrorAlertRunnable implements Runnable {
    public final TripPlannerFragment.DirectionsRequest request;
    public final String message;

    public ErrorAlertRunnable(TripPlannerFragment.DirectionsRequest request) {
        this(request, "Error fetching directions! Please check the origin and destination and try again.");
    }

    protected ErrorAlertRunnable(TripPlannerFragment.DirectionsRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    @Override
    public void run() {
        TripPlannerFragment fragment = request.fragment;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // A detached fragment has no activity to build the dialog from, so in that case only the
        // bar is hidden.
        if (fragment.getActivity() != null)
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("Trip Planner")
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .show();
    }
}
