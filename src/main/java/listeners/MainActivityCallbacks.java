/*
 * Handles two asynchronous results for the main activity. A billing acknowledgement result is only
 * checked for failure and logged. A last-known location, which may be absent, becomes the location
 * hint of the ad request that loads the activity's banner.
 */
package listeners;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;
import billing.BillingOutcome;
import com.google.android.gms.tasks.OnSuccessListener;
import app.transit.util.LiveUtilities;

import com.dranezo.jamie.myapplication.activities.MainActivity;

import java.util.Objects;

public final class MainActivityCallbacks implements OnSuccessListener {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, int i) {
        this.activity = activity;
    }

    /**
     * A response code of zero is treated as success and does nothing; any other code logs one
     * analytics event and nothing is retried.
     */
    public void onAcknowledgeResult(BillingOutcome billingResult) {

        MainActivity activity = this.activity;
        int stateCode = MainActivity.stateCode;
        // This throws a NullPointerException if the callback was built without an activity, before
        // the billing result is read.
        Objects.requireNonNull(activity);

        if (billingResult.responseCode != 0) {

            LiveUtilities.logItemSelected(activity.firebaseAnalytics, "Purchase NOT acknowledged");

        }

    }

    /**
     * The success value is cast to Location; a null location is allowed and yields a plain request
     * with no location attached.
     */
    @Override
    public void onSuccess(Object obj) {

        MainActivity activity = this.activity;
        Location location = (Location) obj;
        int stateCode = MainActivity.stateCode;
        Objects.requireNonNull(activity);
        AdRequest adRequest;

        if (location != null) {

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.params.location = location;
            adRequest = new AdRequest(builder);

        } else {

            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = new AdRequest(builder);

        }

        // Both branches end here, so an ad is requested whether or not a location was available.
        activity.adView.load(adRequest);

    }

}
