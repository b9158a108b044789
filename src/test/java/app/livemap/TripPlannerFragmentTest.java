/*
 * Robolectric tests of the trip planner: place suggestions and favourites, filling the origin from
 * the current location, directions drawn on the map, failure messages, choosing a time, and saving
 * and loading trips. Every test begins with open, which writes the current-location preference
 * before the activity starts, selects drawer item 2 and waits a simulated second for the fragment
 * to settle. route and pick fill the two inputs, and the refresh button asks for directions.
 * directions() waits for the progress bar to leave and returns the time label.
 * TestDevice.directionsReply sets the answer that later direction requests get. restore clears it
 * and the default time zone after each test, because tripTime changes the zone for the whole JVM.
 */
package app.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.model.FavoritePlace;
import app.transit.PlaceListAdapter;

@RunWith(RobolectricTestRunner.class)
public class TripPlannerFragmentTest {
    /**
     * The zone is captured when the class loads, before any test changes it.
     */
    static final TimeZone ZONE = TimeZone.getDefault();
    MainActivity activity;
    TripPlannerFragment trip;

    /** The device's geocoder names a place the stand-in directions server knows. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * The thread that made the latest lookup, kept static so a test can read it without
         * holding the shadow instance.
         */
        static Thread askedOn;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            askedOn = Thread.currentThread();
            Address address = new Address(Locale.CANADA);
            address.setAddressLine(0, "Covent Garden Market");
            return List.of(address);
        }
    }

    @After
    public void restore() {
        // A null reply undoes any directionsReply a test set.
        TestDevice.directionsReply(null, null);
        TimeZone.setDefault(ZONE);
    }

    /** Starts the app and chooses "Trip Planner" in the drawer, with the current-location setting as given. */
    void open(boolean currentLocation) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_set_current_location", currentLocation).commit();
        activity = TestDevice.startWithLocation();
        // The handler is called directly with drawer item 2, not through a tap.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().getItem(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        trip = (TripPlannerFragment) activity.getSupportFragmentManager().findFragmentByTag("Trip Planner");
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        TestDevice.idle();
    }

    /** Types, then taps the first suggestion. */
    void pick(AutoCompleteTextView input, String typed) {
        input.setText(typed);
        // Suggestions can arrive asynchronously, so the popup is polled for before a row is
        // chosen.
        assertTrue(TestDevice.waitFor(input::isPopupShowing));
        input.setListSelection(0);
        // Completion takes the selected row, here the first.
        input.performCompletion();
    }

    /**
     * The names are typed without choosing a suggestion, so the planner resolves them itself.
     */
    void route(String from, String to) {
        trip.fromInput.setText(from);
        trip.toInput.setText(to);
        TestDevice.idle(); // the Places replies
        click(R.id.fabRefreshTrip);
    }

    /**
     * The label reads "Leave @ time" or "Arrive @ time" once directions arrive.
     */
    String directions() {
        assertTrue(TestDevice.waitFor(() -> trip.progressBar.getVisibility() != View.VISIBLE));
        return trip.adjustTimeView.getText().toString();
    }

    /**
     * Fails with a ClassCastException if the latest dialog is not an AlertDialog.
     */
    static String shown() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void suggestionsFavouritesAndChoices() {
        open(false);
        activity.getSharedPreferences("rememberFavorites", 0).edit().putString("1120", "Dundas at Ridout").commit();
        trip.fromInput.performClick();
        // Tapping the origin offers places, and the first row's address is a latitude,longitude
        // string.
        assertEquals("42.983686,-81.253543", ((PlaceListAdapter) trip.fromInput.getAdapter()).places.get(0).address);
        // a name-only row and a row with an address, each handed the other's view to recycle
        FavoritePlace named = new FavoritePlace(), placed = new FavoritePlace();
        named.name = "Home";
        placed.address = "42.98,-81.24";
        PlaceListAdapter places = new PlaceListAdapter(activity, List.of(named, placed));
        FrameLayout parent = new FrameLayout(activity);
        // Row 1 is handed row 0's view to reuse and must still show its address.
        assertEquals("42.98,-81.24", ((TextView) places.getView(1, places.getView(0, null, parent), parent)
                .findViewById(R.id.placeAddressTV)).getText().toString());
        // Row 0 is handed row 1's view to reuse and has no address view, so a row with no address
        // never keeps the other row's address field.
        assertNull(places.getView(0, places.getView(1, null, parent), parent).findViewById(R.id.placeAddressTV));
        // A two-character query that starts with a space must still end with the progress bar
        // gone.
        trip.fromInput.setText(" x");
        assertTrue(TestDevice.waitFor(() -> trip.progressBar.getVisibility() == View.GONE));

        pick(trip.fromInput, "Victoria P");
        // Picking a suggestion puts its name in the input and its coordinates in currentAddress.
        assertEquals("Victoria Park 42.9876,-81.2462", trip.fromInput.getText() + " " + trip.currentAddress);
        pick(trip.toInput, "Masonville");
        // The chosen destination's coordinates go to overrideToAddress, and directions then load.
        assertEquals("43.0253,-81.2797", trip.overrideToAddress);
        assertTrue(directions().startsWith("Leave @ "));
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void currentLocationFillsFrom() {
        open(true);
        // With the setting on, the origin is filled from the geocoder and focus moves to the
        // destination.
        assertTrue(TestDevice.waitFor(() -> trip.toInput.hasFocus()));
        assertEquals("Covent Garden Market Covent Garden Market", trip.fromInput.getText() + " " + trip.currentAddress);
        // the lookup blocks, so it is kept off the main thread
        assertNotSame(Looper.getMainLooper().getThread(), CityGeocoder.askedOn);
        // With the setting off, the origin stays empty and keeps focus.
        open(false);
        assertEquals("", trip.fromInput.getText().toString());
        assertTrue(trip.fromInput.hasFocus());
    }

    @Test
    public void directionsDrawTheTrip() {
        open(false);
        route("Victoria Park", "Masonville Place");
        // For example, "Leave @ 3:07pm" matches.
        assertTrue(directions().matches("Leave @ \\d+:\\d\\d[ap]m"));
        GoogleMap map = trip.map;
        // Builds a one-word summary per drawn item. Red polylines with no pattern are "bus", and
        // blue ones whose second pattern item is a Dot are "walk". Markers with a title and a
        // snippet that starts with "~" are "step". Anything else is "?".
        String lines = "", markers = "";
        for (Polyline line : map.polylines)
            lines += line.color == Color.RED && line.pattern == null ? "bus " : line.color == Color.BLUE && line.pattern.get(1) instanceof Dot ? "walk " : "? ";
        for (Marker marker : map.markers)
            markers += marker.title != null && marker.snippet.startsWith("~") ? "step " : "? ";
        assertEquals("walk bus bus walk |step step step step ", lines + "|" + markers);
        // The first step's info window opens, and the camera target sits 0.001 degrees of latitude
        // north of that marker.
        assertTrue(map.markers.get(0).infoWindowShown);
        assertEquals(map.markers.get(0).position.latitude + 0.001, map.camera.target.latitude, 1e-9);

        // Clicking a step's info window opens the next one, and clicking the last step (index 3)
        // wraps round to the first.
        map.infoWindowClickListener.c(map.markers.get(0));
        assertTrue(map.markers.get(1).infoWindowShown);
        map.infoWindowClickListener.c(map.markers.get(3));
        assertTrue(map.markers.get(0).infoWindowShown);
    }

    @Test
    public void liveMapAfterATripShowsItsStopsAgain() {
        open(false);
        route("Victoria Park", "Masonville Place");
        directions();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().getItem(0));
        LiveMapFragment home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        assertTrue(TestDevice.waitFor(() -> home.stopMarkers.containsKey("1122")));
        // The live map's stop markers are on the same map object the trip used, and no step
        // markers remain on it.
        assertTrue(trip.map.markers.contains(home.stopMarkers.get("1122")));
        assertTrue(trip.map.markers.stream().noneMatch(marker -> marker.snippet.startsWith("~")));
        // The save button is hidden away from the planner.
        assertEquals(View.GONE, activity.findViewById(R.id.fabSaveTrip).getVisibility());
    }

    @Test
    public void directionsFailures() {
        open(false);
        route("Victoria Park", "Nowhere");
        directions();
        // A destination with no route gives a toast, not a dialog.
        assertEquals("No directions found for this trip!", toast());
        // Any later refresh gets this reply until restore clears it.
        TestDevice.directionsReply("text/xml", "<DirectionsResponse><status>OVER_QUERY_LIMIT</status></DirectionsResponse>".getBytes());
        click(R.id.fabRefreshTrip);
        directions();
        assertTrue(shown().contains("could not plan this trip"));
        // a step without its locations
        TestDevice.directionsReply("text/xml", "<status>OK</status><step><travel_mode>TRANSIT</travel_mode></step>".getBytes());
        click(R.id.fabRefreshTrip);
        directions();
        // A step with a travel mode but no locations ends in the general error dialog.
        assertTrue(shown().startsWith("Error fetching directions! Please"));

        // With no active network the refresh fails at once with a toast, so there is no progress
        // bar to wait for.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.fabRefreshTrip);
        assertEquals("Error fetching directions!", toast());
    }

    /**
     * Opens the picker from the time label, sets the given hour at minute 0 and confirms.
     */
    void pickTime(int hour) {
        click(R.id.adjustTimeButtonTV);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tripTime() {
        // the device's clock reads about noon
        long hour = 3_600_000L;
        // Picks a whole-hour zone that puts local time near noon. t is the UTC time of day, and
        // the offset is (12h − t + 0.5h) divided by an hour, truncated toward zero. For example,
        // at UTC 17:20 this gives −4.83, truncated to −4h, so local time is 13:20. At UTC 05:20 it
        // gives 7.17, truncated to 7h, so local time is 12:20. Local time therefore always lies
        // between 11:30 and 13:30, before 14:00 and after 10:00.
        TimeZone.setDefault(new SimpleTimeZone((int) ((12 * hour - System.currentTimeMillis() % (24 * hour) + hour / 2) / hour * hour), "Noon"));
        open(false);
        trip.fromInput.setText("Victoria Park");
        trip.toInput.setText("Masonville Place");
        TestDevice.idle();
        pickTime(10);
        assertEquals("Adjusted time must be later than current time!", toast());
        // The rejected time leaves timeParam as an empty string, which differs from the null left
        // by clearing.
        assertEquals("", trip.timeParam);

        trip.arriveByButton.setChecked(true);
        pickTime(14);
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 14);
        at.set(Calendar.MINUTE, 0);
        // timeParam holds epoch seconds. Both sides are compared at minute resolution because the
        // Calendar keeps the current seconds.
        assertEquals(at.getTimeInMillis() / 60_000, Long.parseLong(trip.timeParam) / 60);
        assertTrue(directions().matches("Arrive @ \\d+:\\d\\d[ap]m"));

        click(R.id.arriveClearButton);
        assertEquals(activity.getString(R.string.adjust), trip.adjustTimeView.getText().toString());
        assertNull(trip.timeParam);
    }

    @Test
    public void saveAndLoadTrips() {
        open(false);
        // Each string is an incomplete saved trip. Loading must open no new dialog, so the latest
        // dialog must be the same object as before the tap.
        for (String malformed : new String[] {"A TO B", "A~1|2", "A TO B~1"}) {
            activity.getSharedPreferences("SavedTrips", 0).edit().putString("trip", malformed).commit();
            Dialog before = ShadowDialog.getLatestDialog();
            click(R.id.fabLoadTrip);
            assertSame(malformed, before, ShadowDialog.getLatestDialog());
        }
        activity.getSharedPreferences("SavedTrips", 0).edit().clear().commit();
        click(R.id.fabLoadTrip);
        assertEquals("You have no saved trips!", toast());
        click(R.id.fabSaveTrip);
        // Saving with both inputs empty is refused.
        assertEquals("Missing origin/destination values!", toast());

        pick(trip.fromInput, "Victoria P");
        pick(trip.toInput, "Masonville");
        directions();
        click(R.id.fabSaveTrip);
        assertEquals("Victoria Park TO Masonville Place saved to favourite trips!", toast());
        click(R.id.fabSaveTrip);
        // A second save of the same trip is detected as a duplicate.
        assertEquals("This trip is already saved to favourite trips!", toast());

        click(R.id.fromClearButton);
        click(R.id.toClearButton);
        // Clearing both inputs also empties both stored addresses.
        assertEquals("", trip.fromInput.getText().toString() + trip.toInput.getText() + trip.currentAddress + trip.overrideToAddress);
        click(R.id.fabLoadTrip);
        ListView rows = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        assertEquals("Victoria Park TO Masonville Place", ((TextView) rows.getAdapter().getView(0, null, rows)).getText() + "");
        rows.performItemClick(null, 0, 0);
        // Choosing the saved row restores both names and both coordinates, and directions load
        // again.
        assertEquals("Victoria Park TO Masonville Place 42.9876,-81.2462|43.0253,-81.2797",
                trip.fromInput.getText() + " TO " + trip.toInput.getText() + " " + trip.currentAddress + "|" + trip.overrideToAddress);
        assertTrue(directions().startsWith("Leave @ "));
    }
}
