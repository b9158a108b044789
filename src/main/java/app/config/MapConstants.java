package app.config;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

// Fixed map values of the app's city (London, Ontario).
public class MapConstants {
    // Places predictions are biased to this box around the city.
    public static final LatLngBounds SEARCH_BOUNDS = new LatLngBounds(new LatLng(42.88, -81.40), new LatLng(43.08, -81.10));
}
