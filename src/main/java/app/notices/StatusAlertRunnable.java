/*
 * An ErrorAlertRunnable that only supplies the service-unavailable message; hiding the bar and the
 * attached-activity check work as in the parent.
 */
package app.notices;

import app.handlers.ErrorAlertRunnable;
import app.livemap.TripPlannerFragment;

// Tells the user that the directions service could not plan the trip.
public class StatusAlertRunnable extends ErrorAlertRunnable {

    public StatusAlertRunnable(TripPlannerFragment.DirectionsRequest request) {
        super(request, "The directions service could not plan this trip right now. Please try again later.");
    }
}
