/*
 * Click listener shared by several trip-planner widgets, branching on an action code fixed at
 * construction. Action 0 saves the current trip to the "SavedTrips" preferences, action 1
 * refetches directions, action 2 clears the destination input and its id, and any other action
 * loads favourite suggestions into the origin input.
 */
package app.livemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.transit.util.LiveUtilities;
import es.dmoral.toasty.Toasty;

/**
 * This class is used as a listener to various functions as it bundles
 * a few of the same widgets together.
 */
public final class TripActionClickListener implements View.OnClickListener {
    public final int action;

    public final TripPlannerFragment planner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Save trip fab listener.
            case 0:
                final TripPlannerFragment tripPlanner = planner;
                try {
                    // All four values must be non-empty: both display texts and both ids. Any
                    // exception in this branch is only logged by the catch below.
                    if (!tripPlanner.currentAddress.isEmpty() && !tripPlanner.fromInput.getText().toString().isEmpty() && !tripPlanner.overrideToAddress.isEmpty() && !planner.toInput.getText().toString().isEmpty()) {
                        // Trips are kept in the private "SavedTrips" preferences file.
                        SharedPreferences tripSharedPrefs = planner.getActivity().getSharedPreferences("SavedTrips", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = tripSharedPrefs.edit();

                        // The key uses only the text before the first comma of each input. For
                        // example, "Main St, Springfield" and "Union Station, Springfield" give
                        // the key "Main St TO Union Station". A second trip whose first parts
                        // match is refused as already saved.
                        String stops[] = planner.fromInput.getText().toString().split(",");
                        String dests[] = planner.toInput.getText().toString().split(",");
                        if (!tripSharedPrefs.contains(stops[0] + " TO " + dests[0])) {
                            // Saved trip format: fromInput TO toInput~currentAddress|overrideToAddress
                            editor.putString(stops[0] + " TO " + dests[0], planner.fromInput.getText() + " TO " + planner.toInput.getText() + "~" + planner.currentAddress + "|" + planner.overrideToAddress).apply();
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(planner.getActivity());
                            LiveUtilities.logItemSelected(mFirebaseAnalytics, "Trip Saved");

                            Toasty.success(planner.getActivity(), stops[0] + " TO " + dests[0] + " saved to favourite trips!", Toast.LENGTH_LONG, true).show();
                        } else {
                            Toasty.error(planner.getActivity(), "This trip is already saved to favourite trips!", Toast.LENGTH_LONG, true).show();
                        }
                    } else {
                        Toasty.error(planner.getActivity(), "Missing origin/destination values!", Toast.LENGTH_LONG, true).show();
                    }
                } catch (Exception ex) {
                    Log.e(tripPlanner.getTag(), "fabSaveTrip:: onClick", ex);
                }

                break;
            case 1:

                planner.fetchDirections();

            break;
            case 2:

                planner.toInput.setText("");
                // The id is cleared with the text so the old destination id does not stay paired
                // with an empty input.
                planner.overrideToAddress = "";

            break;
            default:

                planner.fromInput.setAdapter(planner.getFavoriteSuggestions(planner.fromInput));

            break;

        }
    }

    public TripActionClickListener(TripPlannerFragment tripPlanner, int action) {
        this.action = action;
        this.planner = tripPlanner;
    }
}
