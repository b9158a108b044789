/*
 * Handles the "NOT EVER" button of the rating prompt. It logs the choice and clears the
 * "askForRating" flag, which stops the location callback from counting updates or prompting again.
 */
package listeners;

import android.content.Context;
import android.content.DialogInterface;

import app.transit.util.LiveUtilities;

import com.dranezo.jamie.myapplication.activities.MainActivity;

public final class RatingNeverListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RatingNeverListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override public final void onClick(DialogInterface dialog, int which) {

        MainActivity activity = this.activity;
        LiveUtilities.logItemSelected(activity.firebaseAnalytics, "Rating: NOT EVER");
        // The flag is written with apply, so the change is stored asynchronously but is visible to
        // preference reads in this process right away.
        activity.getSharedPreferences("rating", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("askForRating", false)
                .apply();

    }

}
