/*
 * Shared helpers the activity tests call to act on the emulated device. They grant fine location,
 * feed a GPS fix to the LocationManager shadow, start MainActivity and pump the main looper.
 * startWithLocation grants and sets the location before start, so both are in place while the
 * activity is set up. directionsReply swaps the JVM-wide default ResponseCache, which affects
 * every connection that consults the cache until it is called again with null.
 */
package com.dranezo.jamie.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dranezo.jamie.myapplication.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.SecureCacheResponse;
import java.net.URI;
import java.net.URLConnection;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What a test does as the device or its user: permission, location, start, waiting for replies. */
public final class TestDevice {
    /**
     * The device position used by startWithLocation; tests compare camera targets and ad request
     * coordinates against these values.
     */
    public static final double LAT = 42.984, LNG = -81.2497;

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static Location setLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Both the wall-clock time and the elapsed-realtime stamp are set, so the fix carries a
        // current time on each clock.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow records the fix as the provider's latest location and passes it to registered
        // listeners.
        shadowOf(manager).simulateLocation(location);
        return location;
    }

    /** Starts MainActivity with fine location granted and the device at a point of the city. */
    public static MainActivity startWithLocation() {
        grantLocation();
        setLocation(LAT, LNG);
        return start();
    }

    public static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        // Each of at most 100 rounds idles the looper, checks, then sleeps 50 ms, giving a bound
        // of about five seconds plus idle time.
        for (int i = 0; i < 100; i++) {
            idle();
            // The check comes after an idle, so even an already true condition lets posted work
            // run once.
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        // A timeout returns false instead of throwing; callers assert on the result.
        return false;
    }

    /** The directions server's replies are this body (via the JDK's ResponseCache); null: the stand-in server again. */
    public static void directionsReply(String contentType, byte[] body) {
        // Passing null removes the default cache, so connections reach the network again.
        ResponseCache.setDefault(body == null ? null : new ResponseCache() {
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                // Only paths under /maps/api/directions/ are answered; null for any other path
                // lets that request through.
                return !uri.getPath().startsWith("/maps/api/directions/") ? null : new SecureCacheResponse() {
                    public Map<String, List<String>> getHeaders() {
                        Map<String, List<String>> reply = new HashMap<>();
                        // The null key carries the status line, as HttpURLConnection expects in
                        // header maps.
                        reply.put(null, List.of("HTTP/1.1 200 OK"));
                        reply.put("Content-Type", List.of(contentType));
                        return reply;
                    }

                    // A new stream on each call, so a later request can read the body again.
                    public InputStream getBody() { return new ByteArrayInputStream(body); }
                    // A secure response type is returned so HTTPS connections can use it; its TLS
                    // details are all null.
                    public String getCipherSuite() { return null; }
                    public List<Certificate> getLocalCertificateChain() { return null; }
                    public List<Certificate> getServerCertificateChain() { return null; }
                    public Principal getPeerPrincipal() { return null; }
                    public Principal getLocalPrincipal() { return null; }
                };
            }

            // Returning null means nothing fetched from the network is ever stored.
            public CacheRequest put(URI uri, URLConnection connection) { return null; }
        });
    }
}
