/*
 * Success callback of a Places autocomplete lookup. Each prediction becomes a FavoritePlace, with
 * the primary text as its name and the place id as its address, and is appended to the shared
 * PlaceListAdapter. The listener then refreshes the adapter, hides the planner's progress bar and
 * opens the drop-down of whichever input (from or to) still has this adapter attached.
 */
package app.handlers;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import app.livemap.TripPlannerFragment;
import app.model.FavoritePlace;
import app.transit.PlaceListAdapter;

// Shows the Places predictions of a trip planner input as its suggestions.
public class PredictionsSuccessListener implements OnSuccessListener {
    public final TripPlannerFragment fragment;
    public final PlaceListAdapter adapter;

    public PredictionsSuccessListener(TripPlannerFragment fragment, PlaceListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object obj) {
        for (AutocompletePrediction prediction : ((FindAutocompletePredictionsResponse) obj).getAutocompletePredictions()) {
            FavoritePlace place = new FavoritePlace();
            place.name = prediction.getPrimaryText(null).toString();
            // The place id is what the directions request is given.
            place.address = prediction.getPlaceId();
            // Entries are only appended; this listener never clears the adapter's list.
            adapter.places.add(place);
        }
        adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // The input that still uses this adapter shows the new suggestions.
        for (AutoCompleteTextView input : new AutoCompleteTextView[]{fragment.fromInput, fragment.toInput})
            if (input.getAdapter() == adapter && !adapter.places.isEmpty() && input.getWindowToken() != null)
                input.showDropDown();
    }
}
