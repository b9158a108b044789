/*
 * Drives MainActivity under Robolectric by feeding location fixes through TestDevice, and checks
 * what each fix does. The live map camera follows the device until a map gesture, and the trip
 * planner camera follows only after its location button is clicked. Each fix also raises
 * "openCount" in the "rating" preferences, and a rating dialog appears when the count reaches 100.
 * The dialog tests click each button and check the logged FirebaseAnalytics event, the Play review
 * flow with and without a store installed, and the askForRating flag. Every fix must go through
 * move so that it is spaced far enough from the one before.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.livemap.LiveMapFragment;
import app.livemap.TripPlannerFragment;
import app.review.PlayStoreMissingException;
import app.review.ReviewServiceTest;

import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdateCallbackTest {

    // The request's fastest interval is 15 s, so each fix comes 16 s after the one before.
    static void move(double lat, double lng) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        TestDevice.setLocation(lat, lng);
        // The assertions after move expect the app to have handled the new fix by the time idle
        // returns.
        TestDevice.idle();
    }

    static LatLng camera(MainActivity activity) {
        return activity.googleMap.camera.target;
    }

    // Starts on the live map with the count one short of 100; the next fix shows the prompt.
    static SharedPreferences promptNext(MainActivity activity) {
        SharedPreferences rating = activity.getSharedPreferences("rating", 0);
        // The count is 99 and not 100 because the next fix itself raises it:
        // everyHundredthUpdateAsks starts from 98 and needs two fixes before the dialog shows.
        rating.edit().putInt("openCount", 99).apply();
        return rating;
    }

    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestDevice.idle();
    }

    static String lastEvent() {
        // Takes the newest recorded event, and throws IndexOutOfBoundsException when nothing has
        // been logged yet.
        return FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
    }

    @Test
    public void liveMapFollowsTheDevice() {
        TestDevice.grantLocation();
        MainActivity activity = TestDevice.start();
        LiveMapFragment home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        // Before any fix arrives, no stop markers have been placed.
        assertTrue(home.stopMarkers.isEmpty());

        move(42.984, -81.2497);
        assertEquals(new LatLng(42.984, -81.2497), camera(activity));
        assertFalse(home.stopMarkers.isEmpty());

        // Clearing the label makes the wait below pass only on text written after the second fix,
        // not on text left from the first.
        home.lastUpdatedView.setText("");
        move(42.99, -81.25);
        assertEquals(new LatLng(42.99, -81.25), camera(activity));
        assertTrue(TestDevice.waitFor(() -> home.lastUpdatedView.getText().toString().startsWith("Prediction")));

        // A gesture on the map stops the camera following.
        home.map.cameraMoveStartedListener.onCameraMoveStarted(1);
        move(42.995, -81.26);
        // The camera stays on the previous fix at 42.99, -81.25 and does not move to the new one.
        assertEquals(new LatLng(42.99, -81.25), camera(activity));
    }

    @Test
    public void tripPlannerCameraFollowsWhileItsLocationButtonIsOn() {
        MainActivity activity = TestDevice.startWithLocation();
        // Menu item 2 brings up the fragment tagged "Trip Planner", and idle lets that switch
        // finish before the lookup.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().getItem(2));
        TestDevice.idle();
        TripPlannerFragment planner = (TripPlannerFragment) activity.getSupportFragmentManager().findFragmentByTag("Trip Planner");
        move(42.99, -81.25);
        // Before the location button is clicked, the camera does not move to the fix.
        assertNotEquals(new LatLng(42.99, -81.25), camera(activity));

        planner.myLocationButton.performClick();
        TestDevice.idle();
        move(42.995, -81.26);
        assertEquals(new LatLng(42.995, -81.26), camera(activity));
    }

    @Test
    public void sureRequestsTheReview() {
        MainActivity activity = TestDevice.startWithLocation();
        SharedPreferences rating = promptNext(activity);
        move(42.99, -81.25);
        // The dialog is on screen because this fix took the count from 99 to 100.
        click(AlertDialog.BUTTON_POSITIVE);

        assertEquals("select_item content_type=Rating: SURE", lastEvent());
        ComponentName wrapper = new ComponentName(activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.getPackageManager().getComponentEnabledSetting(wrapper));
        // No Play Store: the request fails, and its completion still records the outcome.
        assertTrue(ShadowLog.getLogsForTag("requestReviewFlow").get(0).throwable instanceof PlayStoreMissingException);
        // Even though the request failed, askForRating is true here, while the Play Store case
        // below finds it false after the review dialog starts.
        assertTrue(rating.getBoolean("askForRating", false));
    }

    @Test
    public void sureWithThePlayStoreShowsItsReviewDialog() {
        // Request code 1 only makes a distinct PendingIntent; the test later compares it by
        // equality with the extra on the started activity.
        PendingIntent confirmation = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 1, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        ReviewServiceTest.installStore(confirmation);
        MainActivity activity = TestDevice.startWithLocation();
        SharedPreferences rating = promptNext(activity);
        move(42.99, -81.25);
        click(AlertDialog.BUTTON_POSITIVE);

        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(confirmation, dialog.getParcelableExtra("confirmation_intent"));
        assertFalse(rating.getBoolean("askForRating", true));
    }

    @Test
    public void notNowOnlyLogs() {
        MainActivity activity = TestDevice.startWithLocation();
        SharedPreferences rating = promptNext(activity);
        move(42.99, -81.25);
        click(AlertDialog.BUTTON_NEGATIVE);

        assertEquals("select_item content_type=Rating: NOT NOW", lastEvent());
        // NOT NOW leaves the askForRating key absent, neither true nor false.
        assertFalse(rating.contains("askForRating"));
    }

    @Test
    public void notEverStopsThePrompts() {
        MainActivity activity = TestDevice.startWithLocation();
        SharedPreferences rating = promptNext(activity);
        move(42.99, -81.25);
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("select_item content_type=Rating: NOT EVER", lastEvent());

        promptNext(activity);
        move(42.995, -81.26);
        // The count was reset to 99 and the fix arrived, yet only the first dialog was ever shown
        // and the count stayed at 99, so NOT EVER stops both counting and prompting.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(99, rating.getInt("openCount", 0));
    }

    @Test
    public void everyHundredthUpdateAsks() {
        MainActivity activity = TestDevice.startWithLocation();
        SharedPreferences rating = activity.getSharedPreferences("rating", 0);
        rating.edit().putInt("openCount", 98).apply();

        move(42.99, -81.25);
        // Here the count goes from 98 to 99 and no dialog appears; the next fix brings it to 100
        // and shows one.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        move(42.995, -81.26);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        move(42.99, -81.25);
        // The third fix takes the count to 101 without a second dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(101, rating.getInt("openCount", 0));
    }
}
