/*
 * Failure listener for the place-prediction requests sent by searchPlaces: it hides the fragment's
 * progress bar and, for ApiException failures, logs the status code under the fragment's tag.
 */
package app.livemap;

import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

public class PlaceNotFoundListener implements OnFailureListener {

    public final TripPlannerFragment fragment;

    @Override
    public void onFailure(Exception e) {
        // Runs before the type check, so the spinner is hidden for every kind of failure.
        fragment.progressBar.setVisibility(View.GONE);
        if (e instanceof ApiException) {
            ApiException apiException = ((ApiException) e);
            Log.e(fragment.getTag(), "Place not found: " + apiException.status.statusCode );
        }
    }

    public PlaceNotFoundListener(TripPlannerFragment fragment) {
        this.fragment = fragment;
    }
}
