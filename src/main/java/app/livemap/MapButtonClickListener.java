/*
 * Click handler for the live map's my-location and service-alerts buttons. The location branch
 * turns on follow mode, clears the selected stop and takes one of three paths on the fine-location
 * permission. If granted, it moves to the last known location and checks the location settings. If
 * a rationale is due, it shows a dialog. Otherwise it requests the permission directly. The alerts
 * branch shows every ServiceAlert in scheduleEntries as one HTML dialog, or a toast when there is
 * nothing to show.
 */
package app.livemap;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import es.dmoral.toasty.Toasty;
import com.dranezo.jamie.myapplication.R;

import java.util.ArrayList;

import app.transit.model.ServiceAlert;

public final class MapButtonClickListener implements View.OnClickListener {
    /**
     * 0 handles the my-location button; any other value handles the alerts button.
     */
    public final int kind;
    public final LiveMapFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LiveMapFragment fragment = this.fragment;
                try {
                    // Follow mode is enabled and the selection cleared before the permission
                    // check, so both changes hold whichever branch runs.
                    fragment.followLocation = true;
                    fragment.selectedStop = null;
                    if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Move to the last known location, then check the location settings.
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        // RouteCallback.onSuccess animates to the location at zoom 16 and lists
                        // the closest stops; a null location does nothing there.
                        new FusedLocationProviderClient(activity).getLastLocation()
                                .addOnSuccessListener(fragment.getActivity(), new RouteCallback(fragment, 1));
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setPriority(
                                LocationRequest.PRIORITY_HIGH_ACCURACY);
                        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
                        locationRequests.add(locationRequest);
                        androidx.fragment.app.FragmentActivity settingsActivity = fragment.getActivity();
                        // Asks whether the device settings allow a high-accuracy request; a
                        // failing check is handed to LiveMapCallbacks with kind 3.
                        new SettingsClient(settingsActivity)
                                .checkLocationSettings(new LocationSettingsRequest(locationRequests, false, false, null))
                                .addOnFailureListener(fragment.getActivity(), new LiveMapCallbacks(fragment, 3));
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // The dialog's NEXT button goes through PermissionDialogClickListener,
                        // which makes the same request as the branch below.
                        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity())
                                .setMessage(fragment.getResources().getString(R.string.app_name) + " needs your permission to access your location to display nearby bus stops. This information is anonymous.")
                                .setIcon(R.drawable.ic_notification_alert)
                                .setTitle("Permission rationale")
                                .setPositiveButton("NEXT", new PermissionDialogClickListener(fragment))
                                .create();
                        dialog.show();
                    } else {
                        // Request code 1 is also used by PermissionDialogClickListener, so one
                        // result handler serves every path.
                        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                } catch (Exception e) {
                    // Any exception in the permission flow is logged under the fragment's tag and
                    // the click continues to the tint step.
                    Log.e(fragment.getTag(), "onMyLocationButtonClick", e);
                }

                // Drawable.setTint exists from API 21. Blue marks follow mode;
                // RouteCallback.onCameraMoveStarted turns it grey again when the user moves the
                // map.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fragment.myLocationButton.getDrawable().setTint(Color.parseColor("#2196F3"));
                }
                return;
            }
            default: {
                LiveMapFragment fragment = this.fragment;
                // The dialog needs both alerts and a selected stop, since the title reads
                // selectedStop.getSnippet(). Otherwise a toast is shown.
                if (!fragment.scheduleEntries.isEmpty() && fragment.selectedStop != null) {
                    // Each alert adds a bold title, a line break, its message and a blank line.
                    // Alerts A with text x and B with text y give
                    // "<b>A</b><br>x<br><br><b>B</b><br>y<br><br>".
                    String alertsText = "";
                    for (ServiceAlert alert : fragment.scheduleEntries) {
                        alertsText = alertsText.concat("<b>" + alert.title + "</b><br>" +
                                alert.message + "<br><br>");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    // Html.fromHtml turns the tags into styled text for the dialog.
                    Spanned message = Html.fromHtml(alertsText);
                    builder.setMessage(message)
                            .setIcon(R.drawable.ic_dialog_alert_material)
                            .setTitle("Service Alerts for Stop " + fragment.selectedStop.getSnippet())
                            .setPositiveButton("OK", DismissClickListener.INSTANCE);
                    builder.create().show();
                } else {
                    // Reached when there are no alerts or no stop is selected.
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    Toasty.custom(activity, "No Service Alerts reported for this stop!",
                            AppCompatResources.getDrawable(activity, R.drawable.ic_info_outline_white_24dp),
                            ContextCompat.getColor(activity, R.color.infoColor),
                            ContextCompat.getColor(activity, R.color.defaultTextColor),
                            Toast.LENGTH_SHORT, true, true)
                            .show();
                }
                return;
            }
        }
    }

    public MapButtonClickListener(LiveMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
