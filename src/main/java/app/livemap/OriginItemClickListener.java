/*
 * Item-click listener for the from field's suggestions: the clicked item is cast to FavoritePlace,
 * and its address (a place id when it came from a prediction) becomes the planner's
 * currentAddress.
 */
package app.livemap;

import android.view.View;
import android.widget.AdapterView;

import app.model.FavoritePlace;

/**
 * This class sets the origin address when a suggested place is picked in the from field.
 */
public final class OriginItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The fragment whose currentAddress each click overwrites.
     */
    public final TripPlannerFragment planner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the origin address is updated, and unlike the destination listener no directions
        // are fetched. Items must be FavoritePlace.
        planner.currentAddress = ((FavoritePlace) parent.getItemAtPosition(position)).address;
    }

    public OriginItemClickListener(TripPlannerFragment tripPlanner) {
        this.planner = tripPlanner;
    }
}
