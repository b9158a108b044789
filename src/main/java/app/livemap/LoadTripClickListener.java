/*
 * Loads the saved trip chosen in a dialog into the trip planner. The clicked position selects a
 * SavedTrip: its display text fills the origin and destination inputs, and its ids become
 * currentAddress and overrideToAddress. Directions are then fetched and a "Trip Loaded" analytics
 * event is logged.
 */
package app.livemap;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.SavedTrip;
import app.transit.util.LiveUtilities;

/**
 * This class is to load in saved trips.
 */
public final class LoadTripClickListener implements DialogInterface.OnClickListener {
    public final TripPlannerFragment planner;
    public final ArrayAdapter adapter;
    public final ViewGroup container;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final TripPlannerFragment tripPlanner = planner;
        final ArrayAdapter arrayAdapter = adapter;
        final ViewGroup vgContainer = container;

        // The text watchers are detached while the inputs are filled from code, so the new text
        // does not trigger them. They are reattached afterwards on both paths.
        tripPlanner.fromInput.removeTextChangedListener(tripPlanner.fromTextWatcher);
        tripPlanner.toInput.removeTextChangedListener(tripPlanner.toTextWatcher);

        SavedTrip selectedSavedTrip = (SavedTrip) arrayAdapter.getItem(which);

        // A null item leaves the inputs and ids unchanged, but directions are still fetched and
        // the event is still logged.
        if (selectedSavedTrip != null) {
            tripPlanner.fromInput.setText(selectedSavedTrip.from);
            tripPlanner.toInput.setText(selectedSavedTrip.to);
            tripPlanner.currentAddress = selectedSavedTrip.fromId;
            tripPlanner.overrideToAddress = selectedSavedTrip.toId;

            if (tripPlanner.inputMethodManager != null) {
                tripPlanner.inputMethodManager.hideSoftInputFromWindow(vgContainer.getWindowToken(), 0);
            }
        }
        tripPlanner.fromInput.addTextChangedListener(tripPlanner.fromTextWatcher);
        tripPlanner.toInput.addTextChangedListener(tripPlanner.toTextWatcher);

        tripPlanner.fetchDirections();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(tripPlanner.getActivity());
        LiveUtilities.logItemSelected(mFirebaseAnalytics, "Trip Loaded");
    }

    public LoadTripClickListener(TripPlannerFragment tripPlanner, ArrayAdapter arrayAdapter, ViewGroup vgContainer) {
        this.planner = tripPlanner;
        this.adapter = arrayAdapter;
        this.container = vgContainer;
    }
}
