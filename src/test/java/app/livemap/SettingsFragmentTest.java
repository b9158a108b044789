/*
 * Robolectric tests drive the settings screen through the drawer, the preference dialogs and the
 * map, then check what was written to the app's default shared preferences and what style the map
 * object recorded. The static helpers carry the shared steps. find searches a view tree for exact
 * text, and click taps a view and then lets queued work run. prefs opens the preferences file
 * named after the package with "_preferences", and raw reads a raw resource as a string so it can
 * be compared with the map's style. openSettings needs a started activity because it reaches the
 * fragment by its "Settings" tag after tapping the drawer row.
 */
package app.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.transit.util.LiveUtilities;

import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.dranezo.jamie.myapplication.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    static final String STYLE = "pref_key_map_style";

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match in child order, or null when no view matches. contentEquals compares the text by
     * content, so styled CharSequences still match a plain string.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Idling after the click lets the work the click posted, such as fragment transactions or
     * dialogs, finish before the caller asserts.
     */
    static void click(View v) {
        v.performClick();
        TestDevice.idle();
    }

    /**
     * This name and private mode (0) give the same file as PreferenceManager's default
     * preferences, which the settings screen writes.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    static String raw(int id) throws Exception {
        return new String(RuntimeEnvironment.getApplication().getResources().openRawResource(id).readAllBytes());
    }

    /**
     * Returns null when no fragment carries the "Settings" tag, so a failed navigation shows up as
     * a NullPointerException in the caller.
     */
    static SettingsFragment openSettings(MainActivity activity) {
        click(find(activity.navigationView, "Settings"));
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("Settings");
    }

    @Test
    public void choosingAStyleShowsItAndStylesTheMap() throws Exception {
        MainActivity activity = TestDevice.startWithLocation();
        SettingsFragment settings = openSettings(activity);
        assertTrue(settings.isResumed());
        assertEquals("Settings", activity.getTitle().toString());
        // The drawer item at index 3 must be the checked one after Settings is chosen.
        assertTrue(activity.navigationView.getMenu().getItem(3).isChecked());
        // Opaque white is expected in the default configuration, while the night test below
        // expects cellColor instead.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) settings.view.getBackground()).getColor());
        assertTrue(find(settings.view, "Default").isShown());

        // The title is a child of the preference row, and the row's click opens the list dialog.
        click((View) find(settings.view, "Map style").getParent());
        // List position 2 is chosen, and the next assertions show that it is labelled "Night" and
        // stored as "night".
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 0);
        TestDevice.idle();
        assertTrue(find(settings.view, "Night").isShown());
        assertEquals("night", prefs().getString(STYLE, null));

        // The unchecked box makes the trip planner focus an empty origin instead of locating.
        click((View) find(settings.view, "Use current location").getParent().getParent());
        // The default passed to getBoolean is true, so this passes only if the click really stored
        // false.
        assertFalse(prefs().getBoolean("pref_key_set_current_location", true));
        click(find(activity.navigationView, "Trip Planner"));
        // The clock advances one simulated second so that delayed focus work in the planner runs
        // before its input is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TripPlannerFragment planner = (TripPlannerFragment) activity.getSupportFragmentManager().findFragmentByTag("Trip Planner");
        assertTrue(planner.fromInput.hasFocus());
        assertEquals("", planner.fromInput.getText().toString());

        click(find(activity.navigationView, "Live Map"));
        // Returning to the live map applies the stored style, which must equal the night style
        // resource byte for byte.
        assertEquals(raw(R.raw.night_map_style), activity.googleMap.mapStyle);
    }

    @Test
    public void unknownStyleClearsTheSummaryAndEachNamePicksItsFile() throws Exception {
        // Resources then resolve with the night qualifier, and the background is expected to equal
        // whatever cellColor gives under it.
        RuntimeEnvironment.setQualifiers("+night");
        // "sepia" is stored before start, so the screen first reads a value that none of the
        // dialog's entries uses.
        prefs().edit().putString(STYLE, "sepia").commit();
        MainActivity activity = TestDevice.startWithLocation();
        SettingsFragment settings = openSettings(activity);
        assertEquals(activity.getResources().getColor(R.color.cellColor),
                ((ColorDrawable) settings.view.getBackground()).getColor());
        // Child 1 of the row holding the title is its summary, and it is hidden because no entry
        // matches "sepia".
        View summary = ((ViewGroup) find(settings.view, "Map style").getParent()).getChildAt(1);
        assertEquals(View.GONE, summary.getVisibility());

        // Each pair maps a stored name to the resource it must select. "Retro" keeps its capital,
        // and "sepia" falls back to the default style.
        Object[][] styles = {{"default", R.raw.default_map_style}, {"Retro", R.raw.retro_map_style},
                {"night", R.raw.night_map_style}, {"aubergine", R.raw.aubergine_map_style},
                {"low_detail", R.raw.low_detail_map_style}, {"sepia", R.raw.default_map_style}};
        for (Object[] style : styles) {
            prefs().edit().putString(STYLE, (String) style[0]).commit();
            LiveUtilities.setMapStyle(activity.googleMap, activity);
            // The stored name is the assertion message, so a failure reports which style picked
            // the wrong file.
            assertEquals((String) style[0], raw((Integer) style[1]), activity.googleMap.mapStyle);
        }
    }
}
