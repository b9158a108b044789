/*
 * Drives MainActivity the way a user would, through its drawer, options menu, favourites menu and
 * back button. The tests check which fragment is resumed and what the title, menus and map show.
 * The helpers search the view tree for text, tap drawer rows, and read the favourites preferences
 * and the Home fragment. Shared preferences persist across starts within one test, so a second
 * start sees what the first launch saved.
 */
package com.dranezo.jamie.myapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.livemap.LiveMapFragment;

import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Depth-first, parent before children: returns the first TextView whose text begins with
     * start, or null when none matches.
     */
    static TextView find(View v, String start) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }

    // Clicks the drawer's row, as a user taps it in the open drawer.
    static void tap(MainActivity activity, String title) {
        activity.drawerLayout.openDrawer(Gravity.START);
        TestDevice.idle();
        // A title with no matching row makes find return null, so the click throws
        // NullPointerException.
        find(activity.navigationView, title).performClick();
        // Idling runs the fragment change and drawer close that the click posts.
        TestDevice.idle();
    }

    static SharedPreferences favourites() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rememberFavorites", 0);
    }

    static LiveMapFragment home(MainActivity activity) {
        return (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
    }

    @Test
    public void firstLaunchOpensTheDrawerOnce() {
        // The first launch opens the drawer, while a second start in the same test leaves it
        // closed.
        assertTrue(TestDevice.startWithLocation().drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(TestDevice.start().drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Favourites map a stop number to "number @ name", the same text the drawer row shows.
        favourites().edit().putString("1120", "1120 @ Dundas at Ridout").commit();
        MainActivity activity = TestDevice.startWithLocation();
        // Each pair is a drawer title and the fragment tag it resumes; Live Map resumes the
        // fragment tagged Home.
        String[][] screens = {{"Routes", "Routes"}, {"Trip Planner", "Trip Planner"}, {"Settings", "Settings"}, {"Live Map", "Home"}};
        for (String[] screen : screens) {
            tap(activity, screen[0]);
            assertTrue(screen[0], activity.getSupportFragmentManager().findFragmentByTag(screen[1]).isResumed());
            assertEquals(screen[0], activity.getTitle().toString());
            assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        }

        tap(activity, "Routes");
        // Tapping a favourite row returns to the map, which selects that stop once its data
        // arrives, possibly after several rounds on other threads.
        tap(activity, "1120 @ Dundas at Ridout");
        assertTrue(TestDevice.waitFor(() -> home(activity).selectedStop != null && "1120".equals(home(activity).selectedStop.getSnippet())));
        // The camera moves to the stop's own coordinates, not the device's.
        assertEquals(new LatLng(42.983686, -81.253543), activity.googleMap.camera.target);
    }

    @Test
    public void favouritesMenuListsASavedStop() {
        MainActivity activity = TestDevice.startWithLocation();
        // With nothing saved the menu holds one placeholder row.
        assertEquals("No favourites yet!", activity.favoritesMenu.getItem(0).getTitle().toString());
        LiveMapFragment home = home(activity);
        // Waits until the map has selected a stop, then saves that stop with the favourite button.
        assertTrue(TestDevice.waitFor(() -> home.selectedStop != null));
        home.favouriteButton.performClick();
        TestDevice.idle();

        // Menu rows read the stop number, " @ ", then the stop title, with the filled heart icon.
        String title = home.selectedStop.getSnippet() + " @ " + home.selectedStop.getTitle();
        assertEquals(1, activity.favoritesMenu.size());
        assertEquals(title, activity.favoritesMenu.getItem(0).getTitle().toString());
        assertEquals(R.drawable.baseline_favorite_24, shadowOf(activity.favoritesMenu.getItem(0).getIcon()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTheSnackbar() {
        MainActivity activity = TestDevice.startWithLocation();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        // The year comes from the clock at run time, so the expected text follows the current
        // year.
        String year = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        TestDevice.idle();
        TextView message = find(activity.getWindow().getDecorView(), "Developed by ");
        assertTrue(message.getText().toString().endsWith(" © " + year + "\nv 4.5.2"));
        assertTrue(message.isShown());
    }

    @Test
    public void shareOffersTheChooserWithTheIphoneLink() {
        MainActivity activity = TestDevice.startWithLocation();
        shadowOf(activity).clickMenuItem(R.id.action_iphone);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bus Tracker is now available for iPhones!"));
    }

    @Test
    public void dateLineShowsToday() {
        SimpleDateFormat format = new SimpleDateFormat("EEEE dd, MMMM, yyyy", Locale.US);
        // The date is taken both before and after start, so a run across midnight still matches
        // one of them.
        String before = format.format(new Date());
        MainActivity activity = TestDevice.startWithLocation();
        String shown = ((TextView) activity.findViewById(R.id.textViewDate)).getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(format.format(new Date())));
    }

    @Test
    public void locationPermissionResult() {
        TestDevice.setLocation(TestDevice.LAT, TestDevice.LNG);
        // The location is set but no permission is granted, so tapping my-location asks for it
        // with request code 1.
        MainActivity activity = TestDevice.start();
        home(activity).myLocationButton.performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};

        TestDevice.grantLocation();
        // Grant result 0 is PackageManager.PERMISSION_GRANTED; the activity then registers its
        // location listener, turns on the map's my-location layer and moves the camera to the
        // device.
        activity.onRequestPermissionsResult(1, fine, new int[]{0});
        TestDevice.idle();
        assertTrue(activity.fusedLocationClient.listeners.containsKey(activity.locationListener));
        assertTrue(activity.googleMap.myLocationEnabled);
        assertEquals(new LatLng(TestDevice.LAT, TestDevice.LNG), activity.googleMap.camera.target);

        // The static event list is cleared so only the denial's event remains; -1 is
        // PERMISSION_DENIED.
        FirebaseAnalytics.events.clear();
        activity.onRequestPermissionsResult(1, fine, new int[]{-1});
        assertEquals(List.of("select_item content_type=Location permission denied"), FirebaseAnalytics.events);
    }

    @Test
    public void favouritesMenuRules() {
        favourites().edit().putString("1122", "1122 @ Dundas at Richmond").putString("9999", "9999 @ Gone").commit();
        MainActivity activity = TestDevice.startWithLocation();
        // Rebuilding the menu keeps 1122 and drops the saved stop 9999 from both the menu and the
        // preferences.
        activity.onFavoritesChanged();
        Menu menu = activity.favoritesMenu;
        assertEquals(1, menu.size());
        assertEquals("1122 @ Dundas at Richmond", menu.getItem(0).getTitle().toString());
        assertFalse(favourites().contains("9999"));

        favourites().edit().clear().commit();
        // With every favourite gone the same Menu falls back to the placeholder row, which has no
        // icon.
        activity.onFavoritesChanged();
        assertEquals(1, menu.size());
        assertEquals("No favourites yet!", menu.getItem(0).getTitle().toString());
        assertNull(menu.getItem(0).getIcon());
    }

    @Test
    public void backButtonOrder() {
        // The first launch leaves the drawer open, so back has a drawer, an expanded panel and an
        // open search box to close in turn.
        MainActivity activity = TestDevice.startWithLocation();
        activity.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        View search = activity.findViewById(R.id.searchBoxET);
        assertEquals(View.VISIBLE, search.getVisibility());

        // The first back closes the drawer only.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, activity.slidingPanelLayout.getPanelState());
        // The second back collapses the panel and leaves the search box open.
        activity.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.slidingPanelLayout.getPanelState());
        assertEquals(View.VISIBLE, search.getVisibility());
        // The third back hides the search box.
        activity.onBackPressed();
        assertEquals(View.GONE, search.getVisibility());

        tap(activity, "Trip Planner");
        View planner = activity.findViewById(R.id.tripPlannerContainer);
        assertEquals(View.VISIBLE, planner.getVisibility());
        // From another screen, back returns to Home instead of leaving the activity.
        activity.onBackPressed();
        TestDevice.idle();
        assertEquals(View.GONE, planner.getVisibility());
        assertTrue(home(activity).isResumed());
        assertFalse(activity.isFinishing());
        // Only back on Home with nothing open finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
