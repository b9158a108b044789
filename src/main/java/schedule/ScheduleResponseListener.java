/*
 * Volley listener for one stop's departure times. Each line in the reply becomes a RouteInfo row
 * of upcoming departures, plus a BusVehicle for each distinct bus among the first three of them.
 * The rows, buses and stopId then go to an UpdateTask run on the same thread. A parse failure is
 * logged and shown in the live map's status line instead, and no update runs.
 */
package schedule;

/*
 * Reads the GetBusTimes reply for one stop:
 * {"result":[{"Lines":[{"LineDirId":201,"Route":"2","Direction":"DOWNTOWN",
 *                       "Times":[{"Time":1718000000,"BlockId":1201}, ...]}, ...],
 *             "ServiceAlerts":[{"Title":"...","Message":"..."}, ...]}]}
 * Time is in epoch seconds, in departure order; LineDirId and BlockId are numbers.
 * ServiceAlerts is read by StopLoader.
 */

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.livemap.LiveMapFragment;
import app.tasks.UpdateTask;
import model.BusVehicle;
import model.RouteInfo;

// Turns the stop's departures into schedule rows and buses, then refreshes the live map.
public class ScheduleResponseListener implements Response.Listener {
    public final LiveMapFragment fragment;
    public final String stopId;

    public ScheduleResponseListener(LiveMapFragment fragment, String stopId) {
        this.fragment = fragment;
        this.stopId = stopId;
    }

    @Override
    public void onResponse(Object response) {
        try {
            List<RouteInfo> routes = new ArrayList<>();
            List<BusVehicle> vehicles = new ArrayList<>();
            long now = System.currentTimeMillis();
            // optJSONArray gives null for a missing Lines, which the loop treats as no lines; a
            // missing result array still throws.
            JSONArray lines = ((JSONObject) response).getJSONArray("result").getJSONObject(0).optJSONArray("Lines");
            for (int i = 0; lines != null && i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                RouteInfo route = new RouteInfo();
                // get(...).toString() accepts a numeric or string id, so 201 becomes "201".
                route.routeId = line.get("LineDirId").toString();
                route.routeNumber = line.getString("Route");
                route.description = line.getString("Direction");
                route.stopTimes = new ArrayList<>();
                Set<String> blocks = new HashSet<>();
                JSONArray times = line.getJSONArray("Times");
                for (int j = 0; j < times.length(); j++) {
                    Date departure = new Date(times.getJSONObject(j).getLong("Time") * 1000L);
                    // Every departure is compared with the single now taken before the loop, so
                    // all rows share one clock.
                    if (departure.getTime() < now)
                        continue;
                    route.stopTimes.add(departure);
                    // The buses of the three departures a row shows are followed on the map.
                    String blockId = times.getJSONObject(j).get("BlockId").toString();
                    // size is checked after the add, so only the first three upcoming departures
                    // qualify; blocks.add returns false for a repeat, so a bus that serves two of
                    // them is listed once.
                    if (route.stopTimes.size() <= 3 && blocks.add(blockId)) {
                        BusVehicle vehicle = new BusVehicle();
                        vehicle.routeId = route.routeId;
                        vehicle.blockId = blockId;
                        vehicles.add(vehicle);
                    }
                }
                // A line with no departure left today gets no row.
                if (route.stopTimes.isEmpty())
                    continue;
                // Integer division truncates: a departure 90 seconds away gives nextBus 1, and one
                // 30 seconds away gives 0.
                route.nextBus = (int) ((route.stopTimes.get(0).getTime() - now) / 60000L);
                routes.add(route);
            }
            // Runs synchronously on the calling thread, not posted.
            new UpdateTask(fragment, routes, vehicles, stopId).run();
        } catch (Exception e) {
            Log.e("getScheduleData", "onResponse", e);
            fragment.showStatus("Error parsing schedule data from LTC servers!", false);
        }
    }
}
