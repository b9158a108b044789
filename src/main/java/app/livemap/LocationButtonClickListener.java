/*
 * One click listener class serves three trip-planner buttons, chosen by an action code fixed at
 * construction. Action 0 loads favourite suggestions into the destination input. Action 1 starts
 * locating the user: with fine-location permission it asks for the last known location and checks
 * the location settings; otherwise it shows a rationale dialog or requests the permission
 * directly. Any other action restores the adjust-time label and clears the chosen time.
 */
package app.livemap;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.dranezo.jamie.myapplication.R;

import java.util.ArrayList;

import app.location.LastLocationListener;

/**
 * This class handles the destination suggestions, retrieving your current location
 * and resetting the adjusted time.
 */
public final class LocationButtonClickListener implements View.OnClickListener {
    public final int action;

    public final TripPlannerFragment planner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:

                planner.toInput.setAdapter(planner.getFavoriteSuggestions(planner.toInput));

                break;
            case 1: {

                final TripPlannerFragment tripPlanner = planner;
                try {
                    // isActive is set before the permission check, so it is true even without
                    // permission; LocationCallbacks clears it when the camera moves for a reason
                    // other than 3.
                    tripPlanner.isActive = true;

                    if (ContextCompat.checkSelfPermission(tripPlanner.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // The last known location is handed to LastLocationListener, registered
                        // against the activity so the callback follows the activity's lifecycle.
                        new FusedLocationProviderClient(tripPlanner.getActivity()).getLastLocation().addOnSuccessListener(tripPlanner.getActivity(), new LastLocationListener(tripPlanner));

                        // A single high-accuracy request is checked against the device settings.
                        // Only failure is handled, by LocationSettingsListener; nothing listens
                        // for success.
                        LocationRequest mLocationRequest = LocationRequest.create();
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        ArrayList<LocationRequest> reqList = new ArrayList<>();
                        reqList.add(mLocationRequest);
                        // Check the device location settings for the request.
                        new SettingsClient(tripPlanner.getActivity()).checkLocationSettings(new LocationSettingsRequest(reqList, false, false, null)).addOnFailureListener(tripPlanner.getActivity(), new LocationSettingsListener(tripPlanner));
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(tripPlanner.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // A rationale dialog comes first when a rationale is due. Its NEXT
                        // button goes on in PermissionDialogClickListener.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(tripPlanner.getActivity());
                        String permissionRationale = tripPlanner.getResources().getString(R.string.app_name) + " needs your permission to access your location to display nearby bus stops. This information is anonymous.";
                        builder.P.mMessage = permissionRationale;
                        builder.P.mIconId = R.drawable.ic_notification_alert;
                        builder.P.mTitle = "Permission rationale";
                        PermissionDialogClickListener nextListener = new PermissionDialogClickListener(tripPlanner);
                        builder.P.mPositiveButtonText = "NEXT";
                        builder.P.mPositiveButtonListener = nextListener;
                        builder.create().show();
                    } else {
                        // Request code 1 identifies this request when the permission result comes
                        // back to the activity.
                        ActivityCompat.requestPermissions(tripPlanner.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                } catch (Exception ex) {
                    // Any exception in this flow is only logged under the fragment tag, and the
                    // button is still tinted blue below.
                    Log.e(tripPlanner.getTag(), "onMyLocationButtonClick", ex);
                }
                // setTint needs API 21, so on older devices the button keeps its colour;
                // LocationCallbacks turns it grey again on camera moves.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tripPlanner.myLocationButton.getDrawable().setTint(Color.parseColor("#2196F3"));
                }

                break;
            }
            default:

                planner.adjustTimeView.setText(planner.getResources().getString(R.string.adjust));
                // A null timeParam means no adjusted time is set; TripTimeSetListener sets it to
                // epoch seconds.
                planner.timeParam = null;

            break;


        }
    }

    public LocationButtonClickListener(TripPlannerFragment tripPlanner, int action) {
        this.action = action;
        this.planner = tripPlanner;
    }
}
