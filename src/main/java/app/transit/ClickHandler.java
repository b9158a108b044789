/*
 * One click listener with two behaviours, picked by the constructor. For a schedule row it toggles
 * the route as a favourite in shared preferences. For the trip planner it lists saved trips in a
 * dialog. The kind field selects the branch in onClick, and owner and data are cast back to the
 * types the matching constructor stored.
 */
package app.transit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranezo.jamie.myapplication.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import app.transit.util.LiveUtilities;
import es.dmoral.toasty.Toasty;
import model.RouteInfo;
import app.model.SavedTrip;
import app.livemap.EmptyDialogClickListener;
import app.livemap.LoadTripClickListener;
import app.livemap.TripPlannerFragment;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    /**
     * 0 means a schedule-row favourite toggle and 1 means loading trips; onClick treats any value
     * other than 0 as the trip branch.
     */
    public final int kind;

    public ClickHandler(ScheduleAdapter owner, final RouteInfo data) {
        this.kind = 0;
        this.owner = owner;
        this.data = data;
    }

    public ClickHandler(TripPlannerFragment owner, final ViewGroup data) {
        this.kind = 1;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                final RouteInfo data = (RouteInfo) this.data;

                SharedPreferences sp = ((ScheduleAdapter) owner).activity.getSharedPreferences("FavoriteRoutesDialog",
                        Context.MODE_PRIVATE);
                // The explanatory dialog appears only on the first toggle ever: the flag defaults
                // to true and is set to false before the dialog is shown.
                if (sp.getBoolean("FavoriteRoutesDialogStatus", true)) {
                    sp.edit()
                            .putBoolean("FavoriteRoutesDialogStatus", false)
                            .apply();

                    AlertDialog.Builder alert = new AlertDialog.Builder(((ScheduleAdapter) owner).activity);
                    alert.setMessage("Adding a favourite route will cause that route to appear earlier in the list of schedules, allowing you to specify which routes you care about!")
                            .setIcon(R.drawable.ic_notification_alert)
                            .setTitle("Favourite Routes")
                            .setPositiveButton("OK", NoOpClickListener.INSTANCE);
                    alert.setCancelable(false);
                    alert.create().show();
                }

                // The key is the route number followed by the description, e.g. "12" and
                // "Downtown" give "12Downtown"; ScheduleAdapter builds the same key to set the
                // checkbox state.
                String favoriteRouteKey = data.routeNumber + data.description;

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(((ScheduleAdapter) owner).activity);
                Properties properties = LiveUtilities.routesProperties;
                SharedPreferences sharedPref = ((ScheduleAdapter) owner).activity.getSharedPreferences("FavoriteRoutes",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor favoritesEdit;
                favoritesEdit = sharedPref.edit();
                // Whether the key is present decides the toggle: if absent it is added with itself
                // as the value, and if present it is removed.
                if (!sharedPref.contains(favoriteRouteKey)) {
                    favoritesEdit.putString(favoriteRouteKey, favoriteRouteKey).apply();

                    LiveUtilities.logItemSelected(mFirebaseAnalytics, "Favorite Route Added");

                    Toasty
                            .success(((ScheduleAdapter) owner).activity, "Saved to favourite routes!", Toast.LENGTH_SHORT, true)
                            .show();
                } else {
                    favoritesEdit.remove(favoriteRouteKey).apply();

                    LiveUtilities.logItemSelected(mFirebaseAnalytics, "Favorite Route Removed");

                    Toasty
                            .warning(((ScheduleAdapter) owner).activity, "Removed from favourite routes!", Toast.LENGTH_SHORT, true)
                            .show();
                }

                break;
            }
            default: {
                TripPlannerFragment callback = (TripPlannerFragment) this.owner;
                ViewGroup llFromResultsWrapper = (ViewGroup) this.data;

                try {
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(callback.getActivity());
                    builder.setIcon(R.drawable.ic_folder_open);
                    builder.setTitle("Load Trip");

                    ArrayAdapter<SavedTrip> adapter = new SavedTripAdapter
                            (callback.getContext(), new ArrayList<>());

                    //open up saved preferences
                    SharedPreferences sharedPreferences = callback.getActivity().getSharedPreferences("SavedTrips", Context.MODE_PRIVATE);
                    // With no saved trips, only a toast is shown and no dialog is built.
                    if (sharedPreferences.getAll().isEmpty()) {
                        Toasty
                                .info(callback.getActivity(), "You have no saved trips!", Toast.LENGTH_LONG, true)
                                .show();
                    } else {
                        // Each value is parsed as "<from> TO <to>~<fromId>|<toId>", e.g. "Home TO
                        // Work~11|22" gives from Home, to Work, fromId 11 and toId 22, while the
                        // preference key becomes the trip name.
                        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
                            SavedTrip savedTrip = new SavedTrip();
                            savedTrip.name = entry.getKey();
                            // A value that is not a String or lacks this shape throws here; the
                            // exception is caught and logged below, so no dialog appears.
                            String truncated = (String) entry.getValue();
                            String[] splitTruncated = truncated.split("~");
                            String fromToInfo = splitTruncated[0];
                            savedTrip.from = fromToInfo.split(" TO ")[0];
                            savedTrip.to = fromToInfo.split(" TO ")[1];
                            // The pipe is escaped because split takes a regular expression.
                            String[] fromToId = splitTruncated[1].split("\\|");
                            savedTrip.fromId = fromToId[0];
                            savedTrip.toId = fromToId[1];

                            adapter.add(savedTrip);
                        }

                        builder.setNegativeButton("Cancel", EmptyDialogClickListener.INSTANCE);
                        // Choosing a row hands the callback, the adapter and the results wrapper
                        // to LoadTripClickListener.
                        builder.setAdapter(adapter, new LoadTripClickListener(callback, adapter, llFromResultsWrapper));
                        Dialog dialog = builder.create();
                        dialog.show();
                        // Clearing these window flags after show lets the dialog take focus and
                        // interact with the soft keyboard.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }
                } catch (Exception e) {
                    // Any failure while building or showing the dialog is logged under the
                    // fragment's tag rather than propagating out of the click.
                    Log.e(callback.getTag(), "fabLoadTrip:: onClick", e);
                }

                break;
            }
        }
    }
}
