/*
 * Positive-button handler for the location-permission rationale dialogs of both the live map and
 * the trip planner. Either way it asks the host activity for fine location with request code 1.
 */
package app.livemap;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public final class PermissionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Set by the constructor: 0 for a LiveMapFragment, 1 for a TripPlannerFragment, and onClick
     * casts the fragment to match.
     */
    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                // The cast fails only if kind and fragment disagree, which neither constructor
                // allows.
                Fragment liveMap = (LiveMapFragment) this.fragment;
                ActivityCompat.requestPermissions(liveMap.getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
            default: {
                Fragment tripPlanner = (TripPlannerFragment) this.fragment;
                ActivityCompat.requestPermissions(tripPlanner.getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
        }
    }

    public PermissionDialogClickListener(LiveMapFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public PermissionDialogClickListener(TripPlannerFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }
}
