package app.transit;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranezo.jamie.myapplication.R;

import java.util.List;
import java.util.Map;

import app.model.FavoritePlace;

/**
 * Places with an address use display_places_row. Places without one use display_places_favs_row,
 * which shows only the name.
 */
public class PlaceListAdapter extends ArrayAdapter {
    public Context context;
    public List<FavoritePlace> places;

    public PlaceListAdapter(Context context, List<FavoritePlace> places) {
        super(context, R.layout.display_places_row, places);
        this.context = context;
        this.places = places;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewParent) {

        // if the place has an address
        if (places.get(position).address != null) {
            // A recycled name-only row lacks the address views, so a full row is inflated.
            if (view == null || view.findViewById(R.id.placeAddressTV) == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.display_places_row, viewParent, false);
            }

            // initialize the placesmenu items
            TextView placeNameTV = (TextView) view.findViewById(R.id.placeNameTV);
            TextView placeAddressTV = (TextView) view.findViewById(R.id.placeAddressTV);
            ImageView imageViewFavorite = (ImageView) view.findViewById(R.id.imageViewFavorite);

            // show the favorite marker only if the place is saved as a favorite
            imageViewFavorite.setVisibility(View.GONE);
            SharedPreferences sharedPrefFavorites = context.getSharedPreferences("rememberFavorites", Context.MODE_PRIVATE);
            Map<String, ?> keys = sharedPrefFavorites.getAll();
            // Stored values, not keys, are compared with the place name, ignoring case. The first
            // match is enough to show the marker.
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                // A null name never matches, because equalsIgnoreCase(null) is false.
                if (entry.getValue().toString().equalsIgnoreCase(places.get(position).name)) {
                    imageViewFavorite.setVisibility(View.VISIBLE);
                    break;
                }
            }

            placeNameTV.setText(places.get(position).name);
            placeAddressTV.setText(places.get(position).address);
        } else {  // it might be a favorite place
            // With no address there is no address field or favorite marker, only the name. A
            // recycled row with an address is replaced.
            if (view == null || view.findViewById(R.id.placeAddressTV) != null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.display_places_favs_row, viewParent, false);
            }
            // initialize the favorite place items
            TextView placeNameTV = (TextView) view.findViewById(R.id.placeNameTV);
            placeNameTV.setText(places.get(position).name);
        }

        return view;
    }
}
