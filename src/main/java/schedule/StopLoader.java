/*
 * Runnable for a background thread that makes two blocking JSON-RPC calls. GetStopDetails turns
 * the public stop number into a StopId, and GetBusTimes for that StopId supplies its
 * ServiceAlerts. The result is posted to the main thread, where it replaces the fragment's
 * scheduleEntries if the stop is still selected, and then a UiRunnable is posted.
 */
package schedule;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.livemap.LiveMapFragment;
import app.livemap.UiRunnable;
import app.transit.model.ServiceAlert;

import com.google.android.gms.maps.model.Marker;

// Loads the service alerts of one stop on its own thread and hands them to the live map.
public class StopLoader implements Runnable {
    public final LiveMapFragment fragment;
    public final String stopNumber;

    public StopLoader(LiveMapFragment fragment, String stopNumber) {
        this.fragment = fragment;
        this.stopNumber = stopNumber;
    }

    @Override
    public void run() {
        // Stays empty on any failure, and the empty list is still posted, so the entries then get
        // cleared.
        List<ServiceAlert> alerts = new ArrayList<>();
        try {
            JSONObject details = call("GetStopDetails", "StopDetailsRequest", "StopPublicId", stopNumber);
            // An inactive stop has no StopDetails and so no alerts.
            if (details.has("StopDetails")) {
                // Only the first StopDetails entry is read, and its StopId is passed on as
                // whatever JSON type it has.
                Object stopId = details.getJSONArray("StopDetails").getJSONObject(0).get("StopId");
                JSONArray found = call("GetBusTimes", "LinesRequest", "StopId", stopId).optJSONArray("ServiceAlerts");
                for (int i = 0; found != null && i < found.length(); i++) {
                    ServiceAlert alert = new ServiceAlert();
                    alert.title = found.getJSONObject(i).optString("Title");
                    alert.message = found.getJSONObject(i).optString("Message");
                    alerts.add(alert);
                }
            }
        } catch (Exception e) {
            Log.e("StopLoader", "run", e);
        }
        // Marker and fragment state belong to the main thread, so both steps are posted there;
        // they run in posting order, entries first, then the UiRunnable.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            // Alerts of a stop that is no longer selected are dropped.
            Marker selected = fragment.selectedStop;
            // Also accepted when no stop is selected; the selected marker's snippet is compared
            // with the stop number.
            if (selected == null || stopNumber.equals(selected.getSnippet())) {
                fragment.scheduleEntries.clear();
                fragment.scheduleEntries.addAll(alerts);
            }
        });
        main.post(new UiRunnable(fragment));
    }

    // Sends one JSON-RPC request to InfoWeb and returns the first entry of its "result".
    public static JSONObject call(String method, String request, String key, Object value) throws Exception {
        // The body nests the key under the request name, for example
        // {"version":"1.1","method":"GetBusTimes","params":{"LinesRequest":{"StopId":…}}}.
        JSONObject body = new JSONObject().put("version", "1.1").put("method", method)
                .put("params", new JSONObject().put(request, new JSONObject().put(key, value)));
        HttpURLConnection connection = (HttpURLConnection) new URL("https://realtime.londontransit.ca/InfoWeb").openConnection();
        try {
            // Five-second connect and read timeouts limit how long the calling thread blocks; a
            // timeout throws to the caller.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                // An HTTP error status makes getInputStream throw, and a reply without result
                // throws JSONException; otherwise the first result entry is returned.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("result").getJSONObject(0);
            }
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }
}
