/*
 * One class serving as three callbacks, picked by the constructor used: target, firstArg and
 * secondArg hold different types in each role, and each callback casts them back. A callback
 * invoked on an instance built by another constructor fails with ClassCastException, so each
 * instance must only be given to the API its constructor matches. The vehicle role counts itself
 * on a ProgressTracker when it is built and always ends that count in onResponse.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.util.Log;

import app.livemap.LiveMapFragment;

import backends.EventBackend;

import com.android.volley.Response;
import com.dranezo.jamie.myapplication.activities.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import events.EventMeta;
import events.EventPayload;

import model.BusVehicle;

import org.json.JSONArray;
import org.json.JSONObject;

import progress.ProgressTracker;

/**
 * One task with three roles, one per constructor: a Runnable that sends a transport event through
 * its backend; the listener of a GetRealTimeVehicleInfo reply, which puts the block's buses on the
 * live map; the completion of the in-app review request, which launches the review flow and
 * records its outcome.
 *
 * The vehicle listener reads this reply, one entry per bus of the requested block:
 * {"result":[{"Lat":42.9849,"Lon":-81.2453,"Route":"2","Destination":"Masonville Mall"}]}
 */
public final class ScheduleEventTask implements Runnable, Response.Listener, OnCompleteListener<Object> {
    /**
     * Dispatcher, live map fragment or main activity, depending on the constructor.
     */
    public final Object target;
    /**
     * Event meta, progress tracker or review manager.
     */
    public final Object firstArg;
    /**
     * Event payload, the requested bus (onResponse does not read it) or the preferences editor.
     */
    public final Object secondArg;

    @Override
    public void run() {
        // The casts sit outside the try, so a task built by another constructor throws here rather
        // than logging.
        EventDispatcher dispatcher = (EventDispatcher) target;
        EventMeta eventMeta = (EventMeta) firstArg;
        EventPayload payload = (EventPayload) secondArg;
        try {
            EventBackend backend = dispatcher.backends.get(eventMeta.backendName());
            backend.send(payload);
        } catch (Exception e) {
            // A backend removed since scheduling, or a failed send, only logs.
            EventDispatcher.logger.warning("Error sending event " + e.getMessage());
        }
    }

    @Override
    public void onResponse(Object response) {
        LiveMapFragment fragment = (LiveMapFragment) target;
        ProgressTracker tracker = (ProgressTracker) firstArg;
        try {
            JSONArray buses = ((JSONObject) response).getJSONArray("result");
            GoogleMap map = fragment.map;
            // A null map (not ready yet) skips every bus but still reaches finally, so the tracker
            // count still drops.
            for (int i = 0; map != null && i < buses.length(); i++) {
                JSONObject bus = buses.getJSONObject(i);
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(bus.getDouble("Lat"), bus.getDouble("Lon")));
                // optString gives an empty string for a missing field instead of throwing, so only
                // a bad Lat or Lon can stop the loop; markers added before that stay.
                options.title = "Route " + bus.optString("Route");
                // A snippet starting with "Destination" keeps the marker from being taken for a
                // stop when its info window is clicked.
                options.snippet = "Destination: " + bus.optString("Destination");
                fragment.markers.add(map.addMarker(options));
            }
        } catch (Exception e) {
            Log.e("getBusPositions", "onResponse", e);
        } finally {
            // Runs after success and after any exception, matching the begin in the constructor;
            // without it the slider's progress bar would stay visible.
            tracker.end();
        }
    }

    @Override
    public void onComplete(Task<Object> task) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) secondArg;
        // Only a failed request (such as a missing Play Store) leaves the rating prompt on; an
        // answered one shows the store's review dialog.
        if (task.failure != null) {
            Log.e("requestReviewFlow", "onComplete", task.failure);
        } else {
            ((ReviewManager) firstArg).launchReviewFlow((MainActivity) target, (ReviewInfo) task.result);
        }
        // apply saves the flag in the background without blocking this callback.
        editor.putBoolean("askForRating", task.failure != null).apply();
    }

    /**
     * Runnable role: run sends payload through the backend that eventMeta names.
     */
    public ScheduleEventTask(EventDispatcher dispatcher, EventMeta eventMeta, EventPayload payload) {
        this.target = dispatcher;
        this.firstArg = eventMeta;
        this.secondArg = payload;
    }

    /**
     * Counts the request as open on tracker until its reply arrives.
     */
    public ScheduleEventTask(LiveMapFragment fragment, ProgressTracker tracker, BusVehicle vehicle) {
        this.target = fragment;
        this.firstArg = tracker;
        this.secondArg = vehicle;
        // begin shows the slider's progress bar right away, when the task is built.
        tracker.begin();
    }

    /**
     * Review role: onComplete launches the flow on activity and records askForRating through
     * editor.
     */
    public ScheduleEventTask(MainActivity activity, ReviewManager reviewManager, SharedPreferences.Editor editor) {
        this.target = activity;
        this.firstArg = reviewManager;
        this.secondArg = editor;
    }
}
