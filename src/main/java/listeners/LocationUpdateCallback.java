/*
 * Receives location fixes and sends each one to whichever map screen is currently resumed. When
 * the trip planner is resumed, it only moves that map's camera. When instead the live map is
 * resumed, the fix goes to that fragment, and the update also counts toward a rating prompt stored
 * in the "rating" preferences. The prompt's three buttons use the listener classes in this
 * package, and one of them turns the prompt off for good.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.livemap.LiveMapFragment;
import app.livemap.TripPlannerFragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.activities.MainActivity;

public class LocationUpdateCallback extends LocationCallback {

    public final MainActivity activity;

    public LocationUpdateCallback(MainActivity activity) {

        this.activity = activity;

    }

    @Override public void onLocationResult(LocationResult locationResult) {

        // A single result can carry several fixes; the fragments are looked up again for each one,
        // so a screen change between fixes is picked up.
        for (Location location : locationResult.locations) {

            TripPlannerFragment tripPlannerFragment =
                    (TripPlannerFragment) activity.getSupportFragmentManager().findFragmentByTag("Trip Planner");
            LiveMapFragment liveMapFragment = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");

            // The trip planner wins whenever it is resumed; the live map and the rating counter
            // are only reached when it is not.
            if (tripPlannerFragment == null || !tripPlannerFragment.isResumed()) {

                // When neither screen is resumed, the fix is dropped and the rating counter is not
                // advanced.
                if (liveMapFragment == null || !liveMapFragment.isResumed()) continue;
                else liveMapFragment.onLocationUpdated(location);

                SharedPreferences prefs = activity.getSharedPreferences("rating", Context.MODE_PRIVATE);
                // The flag defaults to true and only the "NOT EVER" button clears it; once false,
                // the counter stops changing.
                if (prefs.getBoolean("askForRating", true)) {

                    // Example: a stored count of 99 becomes 100 and shows the dialog; a stored 100
                    // becomes 101 and does not. The counter is never reset, so the next prompt
                    // comes at 200.
                    int openCount = prefs.getInt("openCount", 0);

                    // Every 100th update asks for a rating.
                    if (++openCount % 100 == 0) {

                        MainActivity activity = this.activity;
                        int stateCode = MainActivity.stateCode;
                        SharedPreferences.Editor editor = activity.getSharedPreferences(
                                "rating", Context.MODE_PRIVATE).edit();

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        String message = "Bus not here yet? Please rate " + activity.getResources()
                                .getString(R.string.app_name) + " while you wait!";
                        AlertController.AlertParams params = builder.P;
                        params.mMessage = message;
                        params.mIconId = R.drawable.ic_menu_share_material;
                        String title = "Rate " + activity.getResources()
                                .getString(R.string.app_name);
                        params.mTitle = title;
                        // The sure listener gets the editor from this "rating" file, so whatever
                        // it later writes lands in the same preferences the counter uses.
                        RatingSureListener sureListener = new RatingSureListener(activity, editor);
                        params.mPositiveButtonText = "SURE";
                        params.mPositiveButtonListener = sureListener;
                        RatingNotNowListener notNowListener = new RatingNotNowListener(activity);
                        params.mNegativeButtonText = "NOT NOW";
                        params.mNegativeButtonListener = notNowListener;
                        RatingNeverListener neverListener = new RatingNeverListener(activity);
                        params.mNeutralButtonText = "NOT EVER";
                        params.mNeutralButtonListener = neverListener;
                        // With the dialog not cancelable, the user has to pick one of the three
                        // buttons, so each prompt is logged with one of the three labels.
                        params.mCancelable = false;
                        builder.create().show();

                    }

                    // The count is written back on every counted update, including the one that
                    // showed the dialog, so the cycle continues from the new value.
                    prefs.edit()
                            .putInt("openCount", openCount)
                            .apply();

                }

            } else {

                // The camera moves only when the planner's map exists and the planner marks itself
                // active; otherwise the fix is ignored for that screen.
                GoogleMap map = tripPlannerFragment.map;

                if (map != null && tripPlannerFragment.isActive)
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0F));

            }

        }

    }

}
