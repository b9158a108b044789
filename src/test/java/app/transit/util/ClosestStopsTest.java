/*
 * Checks how LiveUtilities.getClosestStops widens its search. `found` fills the shared static stop
 * list with stops placed by latitude alone around a device at 0,0 and counts the markers written.
 * The real stop list is restored afterwards, because other code reads the same static list.
 */
package app.transit.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import model.BusStop;

import com.google.android.gms.maps.model.MarkerOptions;

@RunWith(RobolectricTestRunner.class)
public class ClosestStopsTest {

    // The stops found with `near` stops 50 m north of the device and `far` ones 120 m south
    static int found(int near, int far) {
        Context context = RuntimeEnvironment.getApplication();
        LiveUtilities.stopDataList.clear();
        for (int i = 0; i < near + far; i++) {
            BusStop stop = new BusStop();
            stop.number = String.valueOf(i);
            stop.location = new Location("");
            // At about 111 km per degree of latitude, 0.00045° is about 50 m and -0.00108° about
            // 120 m; longitude stays 0 on every stop.
            stop.location.setLatitude(i < near ? 0.00045 : -0.00108);
            LiveUtilities.stopDataList.add(stop);
        }
        Map<String, MarkerOptions> markers = new HashMap<>();
        LiveUtilities.getClosestStops(new Location(""), context.getSharedPreferences("rememberFavorites", 0), markers, context);
        return markers.size();
    }

    @Test
    public void searchRadiusStopsGrowingAt20Stops() {
        try {
            // With 20 stops inside 100 m the search stops there, and none of the 5 at 120 m are
            // counted.
            assertEquals(20, found(20, 5));
            // 19 within 100 m are too few: the 150 m pass takes the ones at 120 m too
            assertEquals(24, found(19, 5));
        } finally {
            // Runs even when an assertion fails, so later tests see the full stop data again.
            LiveUtilities.populateStopDataList();
        }
    }
}
