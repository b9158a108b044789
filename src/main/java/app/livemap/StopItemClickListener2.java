package app.livemap;

import android.view.View;
import android.widget.AdapterView;

import app.model.FavoritePlace;

/**
 * This class sets the origin address when a suggested place is selected.
 */
public final class StopItemClickListener2 implements AdapterView.OnItemClickListener {
    public final TripPlannerFragment planner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TripPlannerFragment tripPlanner = planner;
        int tripIndex = tripPlanner.DEFAULT_INDEX;

        // Only the origin address is updated, and unlike the destination listener no directions
        // are fetched. Items must be FavoritePlace.
        tripPlanner.currentAddress = ((FavoritePlace) parent.getItemAtPosition(position)).address;
    }

    public StopItemClickListener2(TripPlannerFragment tripPlanner) {
        this.planner = tripPlanner;
    }
}
