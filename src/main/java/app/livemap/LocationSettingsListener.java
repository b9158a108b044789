/*
 * Failure listener that, when an ApiException carries status code 6, starts that exception's
 * resolution from the fragment's activity with request code 0; any other code is dropped without
 * action.
 */
package app.livemap;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public class LocationSettingsListener implements OnFailureListener {

    public final TripPlannerFragment fragment;

    @Override
    public void onFailure(Exception e) {
        // An exception that is not an ApiException makes this cast throw ClassCastException inside
        // the listener.
        ApiException apiException = ((ApiException) e);
        if (apiException.status.statusCode == 6) {
            try {
                // This second cast assumes the status-6 exception is also resolvable; otherwise it
                // throws ClassCastException.
                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                resolvableApiException.startResolutionForResult(fragment.getActivity(), 0);
            } catch (IntentSender.SendIntentException ignored) {
                // Ignore the error.
            }
        }
    }

    public LocationSettingsListener(TripPlannerFragment fragment) {
        this.fragment = fragment;
    }
}
