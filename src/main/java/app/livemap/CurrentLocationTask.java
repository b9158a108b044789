/*
 * Runnable that hands its stored Location to the fragment's showAddressFromLocation, which
 * reverse-geocodes it into the origin field.
 */
package app.livemap;

import android.location.Location;

public class CurrentLocationTask implements Runnable {

    public final Location location;
    public final TripPlannerFragment fragment;

    @Override
    public void run() {
        fragment.showAddressFromLocation(location);
    }

    public CurrentLocationTask(TripPlannerFragment fragment, Location location) {
        this.fragment = fragment;
        this.location = location;
    }
}
