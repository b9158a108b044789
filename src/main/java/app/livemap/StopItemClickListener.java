/*
 * Handles a tap on a stop in the search results. It builds or replaces that stop's marker, using
 * the favourite icon when the stop is a favourite. It redraws the markers, clears and hides the
 * search box and keyboard, and flies the camera to the stop. Follow mode is turned off so the move
 * sticks.
 */
package app.livemap;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dranezo.jamie.myapplication.R;

import model.BusStop;
import app.transit.util.LiveUtilities;

public final class StopItemClickListener implements AdapterView.OnItemClickListener {
    public final LiveMapFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LiveMapFragment fragment = this.fragment;
        // Items in the adapter must be BusStop; any other type throws ClassCastException.
        BusStop item = (BusStop) adapterView.getItemAtPosition(i);
        LatLng stopLocation = new LatLng(item.location.getLatitude(), item.location.getLongitude());
        // Favourite status is looked up by number in favoritesPrefs.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(fragment.favoritesPrefs.contains(item.number) ? R.drawable.busstop_fav : R.drawable.busstop);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.snippet = item.number;
        markerOptions.icon = icon;
        markerOptions.position(stopLocation);
        markerOptions.title = item.name;
        // Keyed by number, so this replaces any existing marker for the stop. It must precede
        // populateMarkerMap so the get below finds it.
        fragment.markerOptions.put(markerOptions.snippet, markerOptions);
        LiveUtilities.populateMarkerMap(fragment.markerOptions, fragment.stopMarkers, fragment.map);
        // Clearing the text, hiding the keyboard and collapsing the search view return the screen
        // to the map.
        fragment.searchBox.setText("");
        fragment.inputMethod.hideSoftInputFromWindow(fragment.searchBox.getWindowToken(), 0);
        LiveUtilities.animateSearchView(false, fragment.searchBox, fragment.getActivity());
        // Zoom 16, as in RouteCallback.onSuccess.
        fragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(stopLocation, 16.0F));
        fragment.followLocation = false;
        // stopMarkers holds the Marker that populateMarkerMap created under the stop number, and
        // it becomes the selected stop.
        fragment.selectStop(fragment.stopMarkers.get(item.number));
    }

    public StopItemClickListener(LiveMapFragment fragment) {
        this.fragment = fragment;
    }
}
