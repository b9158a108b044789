/*
 * Tests of the live map's stop search box: the toolbar action toggles it, typing offers stop rows,
 * and completing one moves the map to that stop and loads its schedule and alerts. Every test
 * calls start first, because it opens the activity and caches the "Home" fragment and its search
 * box in fields. type appends one character at a time so that each keystroke is a separate text
 * change. suggest replaces the whole text in one change and returns the stop numbers the adapter
 * holds, which is how the word-by-word narrowing rules are checked.
 */
package app.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.mapfragment.ObjectWrapperImpl;
import model.BusStop;
import model.RouteInfo;

@RunWith(RobolectricTestRunner.class)
public class StopSearchTest {
    MainActivity activity;
    LiveMapFragment home;
    MultiAutoCompleteTextView box;

    void start() {
        activity = TestDevice.startWithLocation();
        home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        box = home.searchBox;
    }

    /**
     * Each tap toggles the box between visible and gone.
     */
    void clickSearchItem() {
        activity.findViewById(R.id.toolbar).findViewById(R.id.action_search).performClick();
        TestDevice.idle();
    }

    /**
     * Idling happens only after the last character, so any filtering started by earlier characters
     * is still pending when the next one is appended.
     */
    void type(String text) {
        for (char c : text.toCharArray())
            box.append(String.valueOf(c));
        TestDevice.idle();
    }

    // The numbers of the suggestions the box offers for a query pasted into it
    List<String> suggest(String query) {
        box.setText(query);
        TestDevice.idle();
        List<String> numbers = new ArrayList<>();
        // The adapter can be null before any filtering has run, and the loop then returns an empty
        // list. Every row is cast to BusStop.
        for (int i = 0; box.getAdapter() != null && i < box.getAdapter().getCount(); i++)
            numbers.add(((BusStop) box.getAdapter().getItem(i)).number);
        return numbers;
    }

    @Test
    public void searchingAStopShowsItOnTheMap() {
        // Stop 3018 is saved as a favourite before start, so its marker is later expected to use
        // the favourite icon.
        RuntimeEnvironment.getApplication().getSharedPreferences("rememberFavorites", 0).edit().putString("3018", "Oxford at Wharncliffe").commit();
        start();
        // the stop chosen at start, 1122, has a detour alert
        assertTrue(TestDevice.waitFor(() -> !home.scheduleEntries.isEmpty()));
        // Three taps open the box, close it and open it again, so the box is visible for the
        // typing that follows.
        clickSearchItem();
        assertEquals(View.VISIBLE, box.getVisibility());
        clickSearchItem();
        assertEquals(View.GONE, box.getVisibility());
        clickSearchItem();

        type("oxford at w");
        assertTrue(box.isPopupShowing());
        ListAdapter rows = box.getAdapter();
        // Both stops on Oxford whose names continue with a word starting with "w" match, and each
        // row reads "number @ name".
        assertEquals(2, rows.getCount());
        assertEquals("3012 @ Oxford at Wellington", ((TextView) rows.getView(0, null, null)).getText().toString());
        assertEquals("3018 @ Oxford at Wharncliffe", ((TextView) rows.getView(1, null, null)).getText().toString());
        // Selecting row 1 and then completing picks 3018, as a tap on that row would.
        box.setListSelection(1);
        box.performCompletion();
        TestDevice.idle();

        assertEquals(View.GONE, box.getVisibility());
        assertEquals("", box.getText().toString());
        // Completion also stops the camera from following the device's location, so the camera
        // stays on the chosen stop.
        assertFalse(home.followLocation);
        LatLng wharncliffe = new LatLng(42.988877, -81.270363);
        assertEquals(wharncliffe, home.map.camera.target);
        // The camera is centred on the stop at zoom 16, with no tolerance.
        assertEquals(16f, home.map.camera.zoom, 0f);
        assertTrue(home.map.markers.contains(home.stopMarkers.get("3018")));
        assertEquals(wharncliffe, home.stopMarkers.get("3018").getPosition());
        // The icon's remote object unwraps to the drawable id, which shows that the favourite icon
        // was chosen for 3018.
        assertEquals(R.drawable.busstop_fav, ObjectWrapperImpl.unwrap(home.markerOptions.get("3018").icon.remoteObject));
        // the chosen stop's schedule: only route 17 serves Oxford at Wharncliffe
        assertTrue(TestDevice.waitFor(() -> home.progressBar.getVisibility() != View.VISIBLE && !home.overlays.isEmpty()
                && home.overlays.stream().allMatch(o -> "17".equals(((RouteInfo) o).routeNumber))));
        assertEquals("3018 @ Oxford at Wharncliffe", home.titleView.getText().toString());
        // and its alerts: it has none
        assertTrue(TestDevice.waitFor(() -> home.scheduleEntries.isEmpty()));

        clickSearchItem();
        type("dun");
        assertTrue(box.isPopupShowing());
        // Clearing the text must close the popup that "dun" opened.
        box.setText("");
        TestDevice.idle();
        assertFalse(box.isPopupShowing());
    }

    @Test
    public void eachWordNarrowsTheStops() {
        start();
        clickSearchItem();
        // connecting words only: no search, no crash
        assertEquals(List.of(), suggest("at and"));
        // With no search run, no popup appears.
        assertFalse(box.isPopupShowing());
        // a number prefix or a part of the name, every word applied to the matches of the last
        assertEquals(List.of("1121", "3016"), suggest("Talbot"));
        assertEquals(List.of("3016"), suggest("oxford talbot"));
        // "AND" in capitals is also skipped as a connecting word, so only "dundas" and "1122"
        // narrow the stops.
        assertEquals(List.of("1122"), suggest("dundas AND 1122"));
        // No Dundas stop number starts with "12", so 1122 is dropped and nothing is left.
        assertEquals(List.of(), suggest("dundas 12"));
        // a repeated word is applied again; a word that matches nothing leaves the next word all stops
        assertEquals(List.of("1121", "3016"), suggest("talbot talbot"));
        assertEquals(List.of(), suggest("talbot zzz"));
        // "zzz" empties the matches, and the next word then searches all stops again instead of
        // that empty set.
        assertEquals(List.of("1121", "3016"), suggest("zzz talbot"));
    }
}
