/*
 * Checks where MainActivity lands. After setup and one idle of the main looper, the fragment
 * tagged "Home" must be a resumed LiveMapFragment that shares the activity's map object, and the
 * title must read Live Map.
 */
package com.dranezo.jamie.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.livemap.LiveMapFragment;

import com.dranezo.jamie.myapplication.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startsOnTheLiveMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment transactions and map callbacks posted during setup run only when the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        LiveMapFragment home = (LiveMapFragment) activity.getSupportFragmentManager().findFragmentByTag("Home");
        assertNotNull(home);
        assertTrue(home.isResumed());
        assertNotNull(activity.googleMap);
        assertSame(activity.googleMap, home.map);
        assertEquals("Live Map", activity.getTitle().toString());
    }
}
