/*
 * Runs the whole app under Robolectric through TestDevice and checks the live map fragment end to
 * end. It covers the stop chosen from the location or favourites, the schedule rows and their
 * colours, and bus markers and route lines. It also covers alerts, favourite stops and routes, the
 * search-this-area chip, the location permission, and error statuses. Each test first calls
 * start() or a TestDevice start method, since every helper reads activity and home. Network
 * results arrive asynchronously, so tests wait with TestDevice.waitFor or TestDevice.idle before
 * asserting.
 */
package app.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.mapfragment.ObjectWrapperImpl;
import app.transit.ScheduleAdapter;
import model.RouteInfo;

@RunWith(RobolectricTestRunner.class)
public class LiveMapFragmentTest {
    /**
     * Set by start() or directly by a test; the helpers below fail with a NullPointerException
     * until both are set.
     */
    MainActivity activity;
    LiveMapFragment home;

    // Starts the app with the device near stop 1122 and waits for the chosen stop's schedule
    void start() {
        activity = TestDevice.startWithLocation();
        home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        // waitFor's result is asserted, so a load that never finishes fails here rather than in a
        // later assertion.
        assertTrue(TestDevice.waitFor(() -> !home.overlays.isEmpty() && home.progressBar.getVisibility() != View.VISIBLE));
    }

    int icon(String stop) {
        // The marker icon wraps a drawable resource id, unwrapped here so tests can compare it
        // with R.drawable values.
        return (Integer) ObjectWrapperImpl.unwrap(home.stopMarkers.get(stop).icon.remoteObject);
    }

    void tap(String stop) {
        // Invokes the map's marker-click listener directly with the stop's marker instead of
        // simulating a touch.
        home.map.markerClickListener.c(home.stopMarkers.get(stop));
    }

    void searchAt(double lat, double lng) {
        home.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16F));
        // The chip searches around the current camera target, so the camera must move before the
        // click.
        activity.findViewById(R.id.searchArea).performClick();
    }

    TextView cell(int row, int id) {
        // The row is a child index of the laid-out list, not an adapter position, so only rows
        // currently on screen can be read.
        return ((ViewGroup) activity.findViewById(R.id.slider_listView)).getChildAt(row).findViewById(id);
    }

    String text(int row, int id) {
        return cell(row, id).getText().toString();
    }

    String title() {
        return home.titleView.getText().toString();
    }

    String status() {
        return home.lastUpdatedView.getText().toString();
    }

    int alertIcon() {
        // Returns the resource id the alert button's drawable was created from, which tells the
        // alert icon and the no-alert icon apart.
        return shadowOf(home.alertButton.getDrawable()).getCreatedFromResId();
    }

    String line(int index) {
        RouteInfo line = (RouteInfo) home.overlays.get(index);
        // Builds the same text the rows show, for example 2 EASTBOUND.
        return line.routeNumber + " " + line.description;
    }

    @Test
    public void nearestStopShowsItsSchedule() {
        start();
        assertEquals("1122 @ Dundas at Richmond", title());
        // the radius grew past the first stops (117 m) to 400 m
        assertEquals(Set.of("1120", "1121", "1122", "1601", "1602", "1604"), home.stopMarkers.keySet());
        assertEquals(R.drawable.busstop_sel, icon("1122"));
        assertEquals(R.drawable.busstop, icon("1121"));
        // The time is 12-hour with AM or PM and no leading zero on the hour, for example 9:05PM or
        // 12:30AM.
        assertTrue(status().matches("Prediction last updated @ 1?[0-9]:[0-5][0-9][AP]M"));
        String[] lines = {"2 EASTBOUND", "2 WESTBOUND", "6 NORTHBOUND", "6 SOUTHBOUND"};
        assertEquals(lines.length, home.overlays.size());
        for (int i = 0; i < lines.length; i++) {
            int minutes = ((RouteInfo) home.overlays.get(i)).nextBus;
            assertEquals(lines[i], text(i, R.id.routeNumber) + " " + text(i, R.id.busTripDescription));
            // More than one minute shows the count; 1 or less, or any smaller value, shows the
            // coming-now text.
            assertEquals(minutes > 1 ? "Next bus in " + minutes + " minutes!" : "Next bus is coming now!", text(i, R.id.nextActualBus));
            assertTrue(text(i, R.id.stopTimes3).matches("1?[0-9]:[0-5][0-9][AP]M"));
        }
    }

    @Test
    public void minutesPickTheRowTextAndColour() {
        start();
        ScheduleAdapter adapter = (ScheduleAdapter) home.stopAdapter;
        int orange = activity.getColor(R.color.orange), yellow = activity.getColor(R.color.yellow);
        ((RouteInfo) home.overlays.get(0)).nextBus = 1;
        adapter.notifyDataSetChanged();
        assertEquals("Next bus is coming now!", text(0, R.id.nextActualBus));
        assertEquals(orange, cell(0, R.id.nextActualBus).getCurrentTextColor());
        // a row bound again after its line lost its next bus and all but one time
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.findViewById(R.id.slider_listView), 0);
        adapter.onBindViewHolder(row, 0);
        RouteInfo first = (RouteInfo) home.overlays.get(0);
        first.nextBus = null;
        first.stopTimes = first.stopTimes.subList(0, 1);
        adapter.onBindViewHolder(row, 0);
        // Both texts are empty, so the joined string is just the separator.
        assertEquals("|", ((TextView) row.itemView.findViewById(R.id.nextActualBus)).getText() + "|"
                + ((TextView) row.itemView.findViewById(R.id.stopTimes2)).getText());
        // Colour bands: up to 10 minutes is orange, 11 to 20 is yellow, and 21 or more is green.
        assertEquals(orange, adapter.colorForMinutes(10));
        assertEquals(yellow, adapter.colorForMinutes(11));
        assertEquals(yellow, adapter.colorForMinutes(20));
        assertEquals(activity.getColor(R.color.green), adapter.colorForMinutes(21));
    }

    @Test
    public void tappingAStopSelectsIt() {
        start();
        tap("1602");
        assertEquals("1602 @ Richmond at King", title());
        assertEquals(R.drawable.busstop_sel, icon("1602"));
        assertEquals(R.drawable.busstop, icon("1122"));
        // Stop 1602 serves two lines, the first being 6 NORTHBOUND; its schedule loads
        // asynchronously, hence the wait.
        assertTrue(TestDevice.waitFor(() -> home.overlays.size() == 2 && line(0).equals("6 NORTHBOUND")));
    }

    @Test
    public void busesAndRouteLinesOfTheStopAreDrawn() {
        start();
        // three buses for each of the four lines, and each line's route
        assertTrue(TestDevice.waitFor(() -> home.markers.size() == 12 && home.polylines.size() == 4));
        Set<Object> seen = new HashSet<>();
        for (Marker bus : home.markers)
            seen.add(bus.title);
        for (Polyline route : home.polylines)
            seen.add(route.color);
        // Twelve bus titles collapse to two route names and four polylines to two colours, so the
        // set holds four entries.
        assertEquals(Set.of("Route 2", "Route 6", 0xFFE53935, 0xFF1E88E5), seen);
    }

    @Test
    public void alertButtonShowsTheStopsAlerts() {
        start();
        // The icon changes only after the stop's alerts arrive, so it is awaited.
        assertTrue(TestDevice.waitFor(() -> alertIcon() == R.drawable.ic_dialog_alert_material));
        home.alertButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Service Alerts for Stop 1122", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Detour on Richmond\nNorthbound buses use"));

        tap("1602");
        assertTrue(TestDevice.waitFor(() -> alertIcon() == R.drawable.ic_dialog_alert_material_off));
        home.alertButton.performClick();
        assertEquals("No Service Alerts reported for this stop!", ShadowToast.getTextOfLatestToast());
        // Stop 1602 has no alerts: a toast appears, and the dialog count stays at the one from
        // stop 1122.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void starTogglesTheFavouriteStop() {
        start();
        home.favouriteButton.performClick();
        // The first click shows a dialog and saves the stop, which then heads the favourites menu.
        assertEquals("Favourite Stops", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("Saved to favourite stops!", ShadowToast.getTextOfLatestToast());
        assertTrue(home.favouriteButton.isChecked());
        assertEquals("1122 @ Dundas at Richmond", activity.favoritesMenu.getItem(0).getTitle().toString());

        home.favouriteButton.performClick();
        // Removing shows only a toast, and the menu falls back to its empty-state item.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals("Removed from favourite stops!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.favouriteButton.isChecked());
        assertEquals("No favourites yet!", activity.favoritesMenu.getItem(0).getTitle().toString());
    }

    @Test
    public void checkBoxTogglesTheFavouriteRouteListedFirst() {
        start();
        // Row 3 is 6 SOUTHBOUND in the default order.
        cell(3, R.id.favouriteRouteButton).performClick();
        assertEquals("Favourite Routes", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("Saved to favourite routes!", ShadowToast.getTextOfLatestToast());
        // the next location fix refreshes the stop: the favourite comes first, with only its buses
        TestDevice.setLocation(TestDevice.LAT, TestDevice.LNG);
        assertTrue(TestDevice.waitFor(() -> line(0).equals("6 SOUTHBOUND") && home.markers.size() == 3));
        assertEquals("2 EASTBOUND", line(1));
        // Moved to row 0, its check box is still checked after rebinding.
        assertTrue(((CheckBox) cell(0, R.id.favouriteRouteButton)).isChecked());

        cell(0, R.id.favouriteRouteButton).performClick();
        // Unchecking shows a toast but no further dialog.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals("Removed from favourite routes!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchThisAreaShowsTheStopsAroundTheCamera() {
        start();
        View chip = activity.findViewById(R.id.searchArea);
        // Hiding the chip first makes its reappearance after the camera move observable.
        chip.setVisibility(View.GONE);
        home.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(42.9890, -81.2320), 16F));
        TestDevice.idle();
        // the camera came to rest: the chip shows, then fades out
        assertEquals(View.VISIBLE, chip.getVisibility());
        assertTrue(TestDevice.waitFor(() -> {
            // Each check advances the main looper clock by 100 ms so that the fade-out can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return chip.getVisibility() == View.GONE;
        }));
        chip.performClick();
        // The area around the camera holds eight stops, including 1126 and 2502 and still 1122.
        assertEquals(8, home.stopMarkers.size());
        assertTrue(home.stopMarkers.keySet().containsAll(Set.of("1126", "2502", "1122")));
    }

    @Test
    public void myLocationButtonGoesToTheDeviceAndItsStop() {
        start();
        home.map.cameraMoveStartedListener.onCameraMoveStarted(1); // the user drags the map: it stops following
        TestDevice.setLocation(42.9933, -81.2529);
        TestDevice.idle();
        // Once following has stopped, the button is what moves the camera to the new fix and
        // selects the stop there, 1606.
        home.myLocationButton.performClick();
        assertTrue(TestDevice.waitFor(() -> title().equals("1606 @ Richmond at Oxford")));
        assertEquals(new LatLng(42.9933, -81.2529), home.map.camera.target);
    }

    @Test
    public void myLocationButtonAsksForThePermission() {
        activity = TestDevice.start();
        home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        ShadowActivity device = shadowOf(activity);
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(fine, true);
        home.myLocationButton.performClick();
        // While a rationale is due, the click shows the rationale dialog and requests nothing
        // until its positive button is pressed.
        assertNull(device.getLastRequestedPermission());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission rationale", shadowOf(rationale).getTitle().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        ShadowActivity.PermissionsRequest asked = device.getLastRequestedPermission();
        // The request uses request code 1.
        assertEquals(1, asked.requestCode);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(fine, false);
        home.myLocationButton.performClick();
        // With no rationale due, the click requests again at once, without a second dialog.
        assertNotSame(asked, device.getLastRequestedPermission());
        assertEquals(1, device.getLastRequestedPermission().requestCode);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void aFavouriteWithin400mIsPreferredToTheNearestStop() {
        // The favourites are written before start, so they are already stored when the fragment
        // first picks a stop.
        RuntimeEnvironment.getApplication().getSharedPreferences("rememberFavorites", 0).edit()
                .putString("1120", "1120 @ Dundas at Ridout").putString("1601", "1601 @ Richmond at York").apply();
        start();
        // favourites 1601 at 257 m and 1120 at 315 m; the nearest stop is 1122 at 117 m
        assertEquals("1601 @ Richmond at York", title());
        // 1120 is a favourite but not the selected stop, so it gets the favourite icon rather than
        // the selected one.
        assertEquals(R.drawable.busstop_fav, icon("1120"));
        // at stop 1604 both favourites are over 400 m away
        TestDevice.setLocation(42.986151, -81.249522);
        TestDevice.idle();
        home.myLocationButton.performClick();
        assertTrue(TestDevice.waitFor(() -> title().equals("1604 @ Richmond at Queens")));
    }

    // A queue that fails one method's requests with the error and sends the others
    RequestQueue failing(String method, VolleyError error) {
        // Requests whose JSON body names the given method get the error, and all others go through
        // the normal add.
        return new RequestQueue() {
            @Override
            public <T> Request<T> add(Request<T> request) {
                if (!method.equals(((JsonObjectRequest) request).body.optString("method")))
                    return super.add(request);
                // The error is posted to the main handler rather than delivered inside add, so it
                // arrives only after add has returned.
                main.post(() -> request.deliverError(error));
                return request;
            }
        };
    }

    @Test
    public void failuresShowTheirStatus() {
        start();
        RequestQueue queue = home.requestQueue;
        // A timeout maps to the not-responding status, while a 500 ServerError maps to the
        // retrieval-error status.
        home.requestQueue = failing("GetStopDetails", new TimeoutError(null));
        tap("1602");
        assertTrue(TestDevice.waitFor(() -> status().equals("LTC servers not responding, please try again!")));
        home.requestQueue = failing("GetBusTimes", new ServerError(500));
        tap("1121");
        assertTrue(TestDevice.waitFor(() -> status().equals("Error retrieving data from LTC servers!")));

        // The real queue is restored before the detour case, which needs a genuine response.
        home.requestQueue = queue;
        searchAt(42.9890, -81.2320);
        tap("1126");
        assertTrue(TestDevice.waitFor(() -> status().equals("This stop is on detour/not active!")));
        // A stop on detour leaves no rows, buses or route lines.
        assertTrue(home.overlays.isEmpty() && home.markers.isEmpty() && home.polylines.isEmpty());

        // With no active network the status and title are set at once, so no wait is needed.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap("1122");
        assertEquals("No internet connection available!", status());
        assertEquals("1122 @ Dundas at Richmond", title());
    }
}
