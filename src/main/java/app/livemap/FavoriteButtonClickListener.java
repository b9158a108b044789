/*
 * Click handler for two live-map buttons on a LiveMapFragment, reading and changing the fragment's
 * fields directly. One kind reloads the stops around the point the camera is centred on and
 * redraws their markers. The other adds the selected stop to the "rememberFavorites" preferences
 * if absent or removes it if present, shows a toast, syncs the favourite button and notifies the
 * host. Each click is ignored when the map or the selected stop it needs is null.
 */
package app.livemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranezo.jamie.myapplication.R;
import es.dmoral.toasty.Toasty;

import app.transit.util.LiveUtilities;
import app.transit.NoOpClickListener;

public final class FavoriteButtonClickListener implements View.OnClickListener {
    /**
     * Chosen at construction: 0 reloads stops around the camera centre; any other value toggles
     * the selected stop's favourite status.
     */
    public final int kind;
    public final LiveMapFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LiveMapFragment fragment = this.fragment;
                // The map is null until it is ready, and the click then does nothing.
                if (fragment.map != null) {
                    Location cameraTarget = new Location("");
                    GoogleMap map = fragment.map;
                    CameraPosition cameraPosition;
                    try {
                        // A RemoteException is rethrown as an unchecked RuntimeRemoteException, so
                        // onClick declares nothing.
                        cameraPosition = map.delegate.getCameraPosition();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // Latitude and longitude come from two separate getCameraPosition calls, each
                    // with the same RemoteException wrapping.
                    cameraTarget.setLatitude(cameraPosition.target.latitude);
                    GoogleMap map1 = fragment.map;
                    CameraPosition cameraPosition1;
                    try {
                        cameraPosition1 = map1.delegate.getCameraPosition();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    cameraTarget.setLongitude(cameraPosition1.target.longitude);
                    // getClosestStops gets the camera target, the favourites preferences and the
                    // fragment's marker-options map, and populateMarkerMap then draws that map
                    // into stopMarkers on the map, so this order must be kept.
                    LiveUtilities.getClosestStops(cameraTarget, fragment.favoritesPrefs, fragment.markerOptions, fragment.getActivity());
                    LiveUtilities.populateMarkerMap(fragment.markerOptions, fragment.stopMarkers, fragment.map);
                }
                return;
            }
            default: {
                LiveMapFragment fragment = this.fragment;
                if (fragment.selectedStop != null) {
                    Context context = fragment.getActivity();
                    // The marker's snippet holds the stop number and its title the stop name, as
                    // StopItemClickListener sets them.
                    String stopId = fragment.selectedStop.getSnippet();
                    String stopName = fragment.selectedStop.getTitle();
                    // Explain favourite stops once, the first time the button is used.
                    SharedPreferences dialogPrefs = context.getSharedPreferences("FavoriteStopDialog", Context.MODE_PRIVATE);
                    // A missing flag reads as true, so the dialog appears on first use; the flag
                    // is cleared before showing, so it never appears again.
                    if (dialogPrefs.getBoolean("FavoriteStopDialogStatus", true)) {
                        dialogPrefs.edit().putBoolean("FavoriteStopDialogStatus", false).apply();
                        AlertDialog dialog = new AlertDialog.Builder(context)
                                .setMessage("A favourite stop will be selected before other closer stops, so you can see the stops you care about faster!")
                                .setIcon(R.drawable.ic_notification_alert)
                                .setTitle("Favourite Stops")
                                .setPositiveButton("OK", NoOpClickListener.INSTANCE)
                                .setCancelable(false)
                                .create();
                        dialog.show();
                    }

                    SharedPreferences favoritesPrefs = context.getSharedPreferences("rememberFavorites", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = favoritesPrefs.edit();
                    Toast myToast;
                    // The stop number is the key and "number @ name" the value. For stop 1234
                    // named Main St, the first click stores "1234 @ Main St" and the next click
                    // removes it.
                    if (!favoritesPrefs.contains(stopId)) {
                        LiveUtilities.logItemSelected(FirebaseAnalytics.getInstance(context), "Favorite Stop Added");
                        editor.putString(stopId, stopId + " @ " + stopName).apply();
                        myToast = Toasty.success(context, "Saved to favourite stops!", Toast.LENGTH_SHORT, true);
                    } else {
                        LiveUtilities.logItemSelected(FirebaseAnalytics.getInstance(context), "Favorite Stop Removed");
                        editor.remove(stopId).apply();
                        myToast = Toasty.warning(context, "Removed from favourite stops!", Toast.LENGTH_SHORT, true);
                    }

                    myToast.show();
                    String selectedStopId = fragment.selectedStop.getSnippet();
                    // apply updates the in-memory preferences at once, so this fresh lookup
                    // already sees the toggle and sets the button's checked state to match.
                    fragment.favouriteButton.setChecked(fragment.getActivity().getSharedPreferences("rememberFavorites", Context.MODE_PRIVATE).contains(selectedStopId));
                    fragment.hostCallbacks.onFavoritesChanged();
                }
                return;
            }
        }
    }

    public FavoriteButtonClickListener(LiveMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
