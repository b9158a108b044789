/*
 * Handles a tap on a favourite-place list entry: the entry's address becomes the planner's
 * destination override, directions are fetched again, and the soft keyboard is hidden using the
 * container's window token.
 */
package app.livemap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.model.FavoritePlace;

/**
 * This class is to update the destination when an item is selected.
 */
public final class DestinationItemClickListener implements AdapterView.OnItemClickListener {
    public final TripPlannerFragment planner;
    public final ViewGroup container;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ViewGroup vgContainer = container;
        final TripPlannerFragment tripPlanner = planner;

        // The adapter item must be a FavoritePlace; any other item type throws ClassCastException
        // here.
        tripPlanner.overrideToAddress = ((FavoritePlace) parent.getItemAtPosition(position)).address;
        tripPlanner.fetchDirections();
        // The keyboard is hidden only when the fragment holds an input method manager; directions
        // are fetched either way.
        if (tripPlanner.inputMethodManager != null) {
            tripPlanner.inputMethodManager.hideSoftInputFromWindow(vgContainer.getWindowToken(), 0);
        }
    }

    public DestinationItemClickListener(TripPlannerFragment tripPlanner, ViewGroup vgContainer) {
        this.planner = tripPlanner;
        this.container = vgContainer;
    }
}
