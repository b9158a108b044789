/*
 * Opens the Routes screen from the navigation drawer and checks the route list and what tapping a
 * route does to the live map. The checks cover which stop markers appear, their titles and icons,
 * and where the camera ends up. openRoutes must run first, because tap and the row readers use
 * list and activity. The second test edits the static property lists of LiveUtilities to add a
 * route that crosses the 180th meridian and one with no stops. It reloads those lists in finally,
 * so other tests see the normal data.
 */
package app.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.mapfragment.ObjectWrapperImpl;
import app.transit.util.LiveUtilities;

@RunWith(RobolectricTestRunner.class)
public class RouteSelectionFragmentTest {
    MainActivity activity;
    ListView list;

    void openRoutes() {
        activity = TestDevice.startWithLocation();
        find(activity.findViewById(R.id.nav_view), "Routes").performClick();
        TestDevice.idle();
        // Read from the fragment now shown; after navigating back to Routes it has to be read
        // again.
        list = ((RouteSelectionFragment) activity.getSupportFragmentManager().findFragmentByTag("Routes")).routeListView;
    }

    // Taps the row of the route and returns the live map it goes back to
    LiveMapFragment tap(String route) {
        for (int i = 0; i < list.getCount(); i++)
            if (text(list.getAdapter().getView(i, null, list), R.id.stopNumber).equals(route)) {
                // Only the first matching row is clicked, and an unknown route clicks nothing but
                // still returns the Home fragment.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        return (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // string, or null if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void tappingARouteShowsItsStops() {
        // commit writes synchronously, so the favourite is stored before the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("rememberFavorites", 0).edit().putString("2503", "Adelaide at Oxford").commit();
        openRoutes();
        assertEquals("Routes", activity.getTitle().toString());
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(1).isChecked());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            rows.add(text(list.getAdapter().getView(i, null, list), R.id.stopNumber) + " " + text(list.getAdapter().getView(i, null, list), R.id.stopName));
        // Routes are ordered by number, not as strings, so 13 comes after 6 rather than before 2.
        assertEquals(List.of("2 Dundas", "4 Oxford East", "6 Richmond", "13 Wellington Road", "16 Adelaide North", "17 Oxford West"), rows);

        LiveMapFragment home = tap("16");
        // Picking a route stops the map from following the device location.
        assertFalse(home.followLocation);
        // the map was cleared: only route 16's stops are on it
        Set<String> shown = new TreeSet<>();
        for (Marker marker : home.map.markers) {
            shown.add(marker.getSnippet());
            // A marker's snippet is its stop number, and its title is the first comma-separated
            // field of that stop's entry.
            assertEquals(LiveUtilities.stopsProperties.getProperty(marker.getSnippet()).split(",")[0], marker.getTitle());
            // Only the favourite 2503 gets the favourite icon.
            assertEquals(marker.getSnippet().equals("2503") ? R.drawable.busstop_fav : R.drawable.busstop, ObjectWrapperImpl.unwrap(marker.icon.remoteObject));
        }
        assertEquals(Set.of("1126", "2502", "2503", "2504"), shown);
        // the camera fits the stops: 42.989266..43.010449 north, -81.242081..-81.231884 west
        assertEquals((42.989266 + 43.010449) / 2, home.map.camera.target.latitude, 1e-9);
        assertEquals((-81.242081 + -81.231884) / 2, home.map.camera.target.longitude, 1e-9);
        TestDevice.idle();
        assertTrue(home.isResumed());
        // After idling, the live map is resumed and the title is back to Live Map.
        assertEquals("Live Map", activity.getTitle().toString());
    }

    @Test
    public void routeOrderAndBoundsAcrossTheDateLine() {
        LiveUtilities.loadPropertiesLists(RuntimeEnvironment.getApplication());
        // Entries are comma-separated: a route holds two colours and a name, and a stop holds its
        // name, latitude, longitude and route.
        LiveUtilities.routesProperties.setProperty("9A", "#000000,#FFFFFF,Date Line");
        LiveUtilities.routesProperties.setProperty("10", "#000000,#FFFFFF,No Stops");
        LiveUtilities.routeStopsProperties.setProperty("9A", "9901,9902,9903");
        LiveUtilities.stopsProperties.setProperty("9901", "West,-17.0,179.99,9A");
        LiveUtilities.stopsProperties.setProperty("9902", "East,-17.01,-179.99,9A");
        LiveUtilities.stopsProperties.setProperty("9903", "Far West,-17.02,179.98,9A");
        try {
            openRoutes();
            List<String> order = new ArrayList<>();
            for (int i = 0; i < list.getCount(); i++)
                order.add(text(list.getAdapter().getView(i, null, list), R.id.stopNumber));
            // 9A sorts by its number, between 6 and 10.
            assertEquals(List.of("2", "4", "6", "9A", "10", "13", "16", "17"), order);

            // the box spans 0.03 degrees across the 180th meridian, not the other 359.97
            LiveMapFragment home = tap("9A");
            assertEquals(3, home.map.markers.size());
            assertEquals(-17.01, home.map.camera.target.latitude, 1e-9);
            // The west edge 179.98 and the east edge -179.99 give a 0.03-degree box, centred at
            // 179.98 + 0.015 = 179.995; latitudes -17.0 to -17.02 centre on -17.01.
            assertEquals(179.995, home.map.camera.target.longitude, 1e-9);
            // A box that small zooms in past level 10.
            assertTrue(home.map.camera.zoom > 10);

            // a route without stops is logged and the live map comes back, cleared
            find(activity.findViewById(R.id.nav_view), "Routes").performClick();
            TestDevice.idle();
            list = ((RouteSelectionFragment) activity.getSupportFragmentManager().findFragmentByTag("Routes")).routeListView;
            home = tap("10");
            assertEquals(0, home.map.markers.size());
            // With no stops the camera does not move, so it keeps the previous route's target.
            assertEquals(179.995, home.map.camera.target.longitude, 1e-9);
            // The empty route is logged under the tag Home with the message addRouteStopMarkers.
            assertTrue(ShadowLog.getLogsForTag("Home").stream().anyMatch(log -> "addRouteStopMarkers".equals(log.msg)));
            TestDevice.idle();
            assertTrue(home.isResumed());
        } finally {
            // Reloading replaces the edited static lists, so later tests see only the bundled
            // routes.
            LiveUtilities.loadPropertiesLists(RuntimeEnvironment.getApplication());
        }
    }
}
