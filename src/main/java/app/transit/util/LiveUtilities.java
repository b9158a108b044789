/*
 * Static helpers for a transit live map, built around three Properties tables read from app assets
 * and a list of BusStop objects derived from the stops table. loadPropertiesLists fills the tables
 * and then stopDataList; the lookup methods only read them, while getClosestStops loads them
 * itself when stopDataList is empty. getClosestStops fills a map of MarkerOptions keyed by stop
 * number, which populateMarkerMap turns into Markers on a GoogleMap. The rest are independent UI
 * helpers for fragments, slide animations, date text, map style, network state and analytics.
 */
package app.transit.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.livemap.UiRunnable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranezo.jamie.myapplication.R;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import comparators.DistanceComparator;
import comparators.StopDataComparator;

import model.BusStop;

public class LiveUtilities {

    /**
     * Stop number to "name,latitude,longitude,routes"; every parser here reads fields 0 to 3 by
     * position, so the field order must not change.
     */
    public static final Properties stopsProperties = new Properties();
    public static final Properties routesProperties = new Properties();
    /**
     * Route name to a comma-separated list of stop numbers, read in order by getStopsForRoute.
     */
    public static final Properties routeStopsProperties = new Properties();
    /**
     * Rebuilt in place by populateStopDataList; getClosestStops treats an empty list as not loaded
     * and overwrites each stop's distance field on every call.
     */
    public static final List<BusStop> stopDataList = new ArrayList<>();

    /**
     * Replaces the content of content_frame with fragment under the given tag, fading both when
     * added and when popped, and records an unnamed back stack entry so Back restores the previous
     * fragment; commit() schedules the change rather than running it at once.
     */
    public static void replaceFragmentFade(FragmentManager fragmentManager, Fragment fragment, String fragmentName) {

        BackStackRecord fragmentTransaction =
                new BackStackRecord(fragmentManager);

        fragmentTransaction.setCustomAnimations(android.R
                .anim.fade_in, android.R.anim.fade_out, android.R
                .anim.fade_in, android.R.anim.fade_out);


        fragmentTransaction.replace(R.id.content_frame, fragment, fragmentName);
        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

    }

    /**
     * Same as replaceFragmentFade, but the new fragment slides in from the left and the old one
     * out to the right, with the same pair used on pop.
     */
    public static void replaceFragmentSlide(FragmentManager fragmentManager, Fragment fragment, String fragmentName) {

        BackStackRecord fragmentTransaction =
                new BackStackRecord(fragmentManager);


        fragmentTransaction.setCustomAnimations(android.R
                .anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);


        fragmentTransaction.replace(R.id.content_frame, fragment, fragmentName);
        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

    }

    /**
     * Returns the nearest stop's number, or "" when no stop lies within 400 m, the data is not
     * loaded yet, or anything throws. Fills markerOptions as a side effect.
     */
    public static String getClosestStops(Location location, SharedPreferences preferences, Map<String, MarkerOptions> markerOptions, Context context) {

        String mClosestStop = "";

        try {

            List<BusStop> listStopsCopy = null;
            if (!stopDataList.isEmpty()) {
                Set<BusStop> visitHashSet = new HashSet<>();
                // Widens the radius from 100 m in 50 m steps up to 400 m, checking before each
                // pass whether 20 stops were already found; each pass rescans all stops and
                // recomputes distance, and the set keeps a stop once although it matches again.
                // Example: 12 stops within 100 m and 25 within 150 m give two passes and 25 stops,
                // so the count can exceed 20.
                for (int i = 100; visitHashSet.size() < 20 && i <= 400; i += 50) {
                    for (BusStop stopData : stopDataList) {
                        stopData.distance = location.distanceTo(stopData.location);
                        if (stopData.distance < (float) i) {
                            visitHashSet.add(stopData);
                        }
                    }
                }
                listStopsCopy = new ArrayList<>(visitHashSet);
                // After sorting with DistanceComparator, index 0 is the stop returned as closest.
                Collections.sort(listStopsCopy, new DistanceComparator());
            } else {
                // Loading fills stopDataList but leaves listStopsCopy null, so this call returns
                // "" and adds no markers; only the next call sees the data.
                loadPropertiesLists(context);
            }

            if (listStopsCopy != null && !listStopsCopy.isEmpty()) {
                mClosestStop = listStopsCopy.get(0).number;
                for (int i = 0; i < listStopsCopy.size(); i++) {
                    // Stops whose number is a key in preferences get the favourite icon.
                    BitmapDescriptor stopIcon = preferences.contains(listStopsCopy.get(i).number)
                            ? BitmapDescriptorFactory.fromResource(R.drawable.busstop_fav)
                            : BitmapDescriptorFactory.fromResource(R.drawable.busstop);
                    // Each nearby stop replaces earlier options under its number; entries for
                    // stops no longer in range are not removed here.
                    MarkerOptions markerStops = new MarkerOptions();
                    markerStops.title = listStopsCopy.get(i).name;
                    markerStops.icon = stopIcon;
                    markerStops.position(new LatLng(listStopsCopy.get(i).location.getLatitude(), listStopsCopy.get(i).location.getLongitude()));
                     markerStops.snippet = listStopsCopy.get(i).number;
                    // Keyed by number, like every other marker of the live map.
                    markerOptions.put(listStopsCopy.get(i).number, markerStops);
                }
            }

            return mClosestStop;

        } catch (Exception ex) {

            // A failure while building markers still returns the closest stop if it was already
            // set, with markerOptions partly filled.
            Log.e("LiveUtilities", "getClosestStops", ex);
        }

        return mClosestStop;
    }

    /**
     * Builds fresh BusStop objects in route order; stop numbers missing from stopsProperties are
     * skipped, an unknown route gives an empty list and a parse failure returns the stops built
     * before it. The local list shadows the static stopDataList, which stays untouched.
     */
    public static List<BusStop> getStopsForRoute(String routeName) {

        List<BusStop> stopDataList = new ArrayList<>();
        try {

            if (routeStopsProperties.containsKey(routeName)) {
                String[] stops = routeStopsProperties.getProperty(routeName).split(",");
                for (String aStop : stops) {
                    BusStop stopData = new BusStop();
                    if (stopsProperties.containsKey(aStop)) {
                        String[] stopData1 = stopsProperties.getProperty(aStop).split(",");
                        Location stopLocation = new Location("");
                        stopData.number = aStop;
                        stopData.name = stopData1[0];
                        stopLocation.setLatitude(Double.parseDouble(stopData1[1]));
                        stopLocation.setLongitude(Double.parseDouble(stopData1[2]));
                        stopData.location = stopLocation;
                        stopData.routes = stopData1[3];
                        stopDataList.add(stopData);
                    }
                }
            }

        } catch (Exception ex) {

            Log.e("LiveUtilities", "getStopsForRoute", ex);
        }

        return stopDataList;
    }

    /**
     * Sends a select_item event whose bundle carries contentId under the key content_type.
     */
    public static void logItemSelected(FirebaseAnalytics mFirebaseAnalytics, String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentId);
        mFirebaseAnalytics.a.f(null, "select_item", bundle, false, true, null);
    }

    /**
     * Clears stopDataList, adds one BusStop per stopsProperties entry, then sorts with
     * StopDataComparator; an entry with too few fields or a bad number throws, leaving a partial,
     * unsorted list.
     */
    public static void populateStopDataList() {

        try {

            stopDataList.clear();
            Enumeration<?> e = stopsProperties.propertyNames();
            while (e.hasMoreElements()) {
                BusStop stopData = new BusStop();
                String key = (String) e.nextElement();
                String[] properties = stopsProperties.getProperty(key).split(",");
                Location stopLocation = new Location("");

                stopLocation.setLatitude(Double.parseDouble(properties[1]));
                stopLocation.setLongitude(Double.parseDouble(properties[2]));
                stopData.location = stopLocation;
                stopData.number = key;
                stopData.name = properties[0];
                stopData.routes = properties[3];
                stopDataList.add(stopData);
            }

            Collections.sort(stopDataList, new StopDataComparator());

        } catch (Exception ex) {

            Log.e("LiveUtilities", "populateStopDataList", ex);

        }
    }

    /**
     * Adds a marker only for keys without one; existing markers keep their old options and none
     * are removed.
     */
    public static void populateMarkerMap(Map<String, MarkerOptions> markerOptions, Map<String, Marker> markers, GoogleMap googleMap) {
        for (String stopName : markerOptions.keySet()) {
            if (!markers.containsKey(stopName)) {
                markers.put(stopName, googleMap.addMarker(markerOptions.get(stopName)));
            }
        }
    }

    // The stop number that a favourite key or a "number @ name" title names.
    public static String getStopNumber(String key) {
        // Example: "1234 @ Main St" gives "1234"; a key without " @ " is only trimmed, so " 1234 "
        // gives "1234".
        int at = key.indexOf(" @ ");
        return (at < 0 ? key : key.substring(0, at)).trim();
    }

    // The location of the stop that key names; an unknown stop throws.
    public static LatLng parseLatLng(String key) {
        String stop = stopsProperties.getProperty(getStopNumber(key));
        if (stop == null) {
            throw new IllegalArgumentException("Unknown stop: " + key);
        }
        // Fields 1 and 2 of the entry are latitude and longitude.
        String[] properties = stop.split(",");
        return new LatLng(Double.parseDouble(properties[1]), Double.parseDouble(properties[2]));
    }

    /**
     * Resolves the name to a stop number by linear search, then reads its coordinates; whenever
     * the resolved key is absent from stopsProperties, including before loading, the fixed
     * coordinate below is returned instead.
     */
    public static LatLng getStopLocation(String mSelectedStop) {
        String key = getStopIdByName(mSelectedStop);
        if (stopsProperties.containsKey(key)) {
            String[] properties = stopsProperties.getProperty(key).split(",");
            return new LatLng(Double.parseDouble(properties[1]), Double.parseDouble(properties[2]));
        }

        return new LatLng(42.983719, -81.249674);
    }

    /**
     * Compares field 0 of each entry with stopName ignoring case and returns the first match in
     * Properties enumeration order, which is unspecified when names repeat; no match gives "".
     * Each call splits entries until a match, so cost grows with the stop count.
     */
    public static String getStopIdByName(String stopName) {

        Enumeration<?> e = stopsProperties.propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            if (stopsProperties.getProperty(key).split(",")[0].equalsIgnoreCase(stopName)) {
                return key;
            }
        }

        return "";
    }

    /**
     * True only when an active network is connected or connecting; a missing ConnectivityManager,
     * an exception or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {

        NetworkInfo activeNetworkInfo = null;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Exception ex) {

            Log.e("LiveUtilities", "isNetworkAvailable", ex);
        }

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Reloads the three tables in a fixed order, clearing each just before its load, then rebuilds
     * stopDataList, which must follow the stops load. An exception is only logged: the failing
     * table is left empty or partial, later tables keep their old contents and stopDataList is not
     * rebuilt.
     */
    public static void loadPropertiesLists(Context context) {
        try {

            routeStopsProperties.clear();
            InputStream routestops = context.getApplicationContext().getAssets().open("route_stops.properties");
            routeStopsProperties.load(routestops);
            routestops.close();

            stopsProperties.clear();
            InputStream stops = context.getApplicationContext().getAssets().open("stops.properties");
            stopsProperties.load(stops);
            stops.close();

            routesProperties.clear();
            InputStream routes = context.getApplicationContext().getAssets().open("routes.properties");
            routesProperties.load(routes);
            routes.close();

            populateStopDataList();

        } catch (Exception ex) {

            Log.e("LiveUtilities", "loadPropertiesLists", ex);
        }
    }

    /**
     * Full weekday, two-digit day, full month name and four-digit year in US English; with a null
     * view the date is formatted but shown nowhere.
     */
    public static void setCurrentDate(TextView dateTextView) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd, MMMM, yyyy", Locale.US);
        String dateString = sdf.format(new Date());
        if (null != dateTextView) {
            dateTextView.setText(dateString);
        }
    }

    /**
     * Slides the view over 400 ms by a fifth of the screen height: down from above into place,
     * keeping the end position, then shown; or up from its place, then hidden. On a 1920 px tall
     * screen the offset is 384 px. Hiding also posts a UiRunnable for the activity 100 ms later.
     */
    public static void animateSearchView(boolean slideDown, MultiAutoCompleteTextView textView, Activity activity) {

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        if (slideDown) {

            TranslateAnimation animationDown = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    -screenHeight / 5.0f,
                    0.0f);
            animationDown.setDuration(400);
            animationDown.setFillAfter(true);
            textView.setAnimation(animationDown);
            textView.animate();
            textView.setVisibility(View.VISIBLE);

        } else {

            // Keeps the window from resizing or panning for the soft keyboard while the view goes
            // away.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

            TranslateAnimation animationUp = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    0.0f,
                    -screenHeight / 5.0f);
            animationUp.setDuration(400);
            animationUp.setFillAfter(false);
            textView.setAnimation(animationUp);
            textView.animate();
            textView.setVisibility(View.GONE);
            textView.postDelayed(new UiRunnable(activity), 100);
        }
    }

    /**
     * Same slide as animateSearchView for a layout, without the soft input change or the delayed
     * runnable.
     */
    public static void animateLayout(boolean slideDown, LinearLayout layout, Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        if (slideDown) {

            TranslateAnimation animation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    -screenHeight / 5.0f,
                    0.0f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            layout.setAnimation(animation);
            layout.animate();
            layout.setVisibility(View.VISIBLE);

        } else {

            TranslateAnimation animation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    0.0f,
                    -screenHeight / 5.0f);
            animation.setDuration(400);
            animation.setFillAfter(false);
            layout.setAnimation(animation);
            layout.animate();
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the pref_key_map_style value, ignoring case, to a raw style resource; a missing
     * preference reads as "default", and it and any unrecognised value get the default style.
     */
    public static void setMapStyle(GoogleMap googleMap, Context context) {
        String mapStylePref = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_map_style", "default");
        int mapStyleRawId;
        if (mapStylePref.equalsIgnoreCase("retro")) {
            mapStyleRawId = R.raw.retro_map_style;
        } else if (mapStylePref.equalsIgnoreCase("night")) {
            mapStyleRawId = R.raw.night_map_style;
        } else if (mapStylePref.equalsIgnoreCase("aubergine")) {
            mapStyleRawId = R.raw.aubergine_map_style;
        } else if (mapStylePref.equalsIgnoreCase("low_detail")) {
            mapStyleRawId = R.raw.low_detail_map_style;
        } else {
            mapStyleRawId = R.raw.default_map_style;
        }
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, mapStyleRawId));
    }
}
