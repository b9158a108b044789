package listeners;

import android.location.Location;

import ads.RequestSpec;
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

    public void onAcknowledgeResult(BillingOutcome billingResult) {

        MainActivity activity = this.activity;
        int stateCode = MainActivity.stateCode;
        Objects.requireNonNull(activity);

        if (billingResult.responseCode != 0) {

            LiveUtilities.logItemSelected(activity.firebaseAnalytics, "Purchase NOT acknowledged");

        }

    }

    @Override
    public void onSuccess(Object obj) {

        MainActivity activity = this.activity;
        Location location = (Location) obj;
        int stateCode = MainActivity.stateCode;
        Objects.requireNonNull(activity);
        RequestSpec adRequest;

        if (location != null) {

            RequestSpec.Builder builder = new RequestSpec.Builder();
            builder.params.location = location;
            adRequest = new RequestSpec(builder);

        } else {

            RequestSpec.Builder builder = new RequestSpec.Builder();
            adRequest = new RequestSpec(builder);

        }

        activity.adView.load(adRequest);

    }

}
