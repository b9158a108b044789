/*
 * Handles the "NOT NOW" button of the rating prompt by logging the choice. It changes no
 * preferences, so the counter keeps running and the prompt returns at the next multiple of 100.
 */
package listeners;

import android.content.DialogInterface;

import app.transit.util.LiveUtilities;

import com.dranezo.jamie.myapplication.activities.MainActivity;

public final class RatingNotNowListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RatingNotNowListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override public final void onClick(DialogInterface dialog, int which) {

        MainActivity activity = this.activity;
        LiveUtilities.logItemSelected(activity.firebaseAnalytics, "Rating: NOT NOW");

    }

}
