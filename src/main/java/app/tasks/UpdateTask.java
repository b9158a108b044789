/*
 * Runs one of two jobs, chosen by kind: kind 0 passes an event payload through its registered
 * backend and queues it, and kind 1 rebuilds the live map from fresh route and vehicle lists. Each
 * constructor stores its arguments in untyped fields that run casts back, so the constructor used
 * fixes which branch runs. The map branch lists favorite routes first, removes old markers and
 * polylines, sends one JSON request per vehicle for its position and one per route for its trace,
 * then refreshes the adapter and header views.
 */
package app.tasks;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.livemap.LiveMapFragment;

import com.android.volley.toolbox.JsonObjectRequest;

import scheduling.ResultCallback;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import events.EventMeta;
import events.EventPayload;

import backends.EventBackend;

import org.json.JSONObject;

import listeners.RequestPolicy;
import listeners.ResponseCallback;

import progress.ProgressTracker;

import model.BusVehicle;
import model.RouteInfo;

import app.livemap.RouteCallback;

/**
 * Runnable that, depending on {@code kind}, either schedules a transport event
 * or refreshes the vehicles, route polylines and header of the live map.
 */
public final class UpdateTask implements Runnable {
    /**
     * 0 selects event scheduling; any other value selects the map refresh.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final EventDispatcher dispatcher = (EventDispatcher) target;
                final EventMeta eventMeta = (EventMeta) firstArg;
                final ResultCallback callback = (ResultCallback) secondArg;
                final EventPayload eventPayload = (EventPayload) thirdArg;

            {
                try {
                    // Backends are looked up by the name carried in the event metadata.
                    EventBackend backend = dispatcher.backends.get(eventMeta.backendName());

                    if (backend == null) {
                        String err = String.format("Transport backend '%s' is not registered", eventMeta.backendName());
                        EventDispatcher.logger.warning(err);

                        // The callback gets the exception on failure and null on success; an
                        // unknown backend returns here before anything is queued.
                        callback.onResult(new IllegalArgumentException(err));

                        return;
                    }

                    // The prepared payload, not the one passed in, is what gets queued.
                    EventPayload payload = backend.prepare(eventPayload);

                    dispatcher.eventQueue.execute(new ScheduleEventTask(dispatcher, eventMeta, payload));
                    callback.onResult(null);
                } catch (Exception e) {
                    EventDispatcher.logger.warning("Error scheduling event " + e.getMessage());
                    callback.onResult(e);
                }
            }
            break;
            default: {
                final LiveMapFragment map = (LiveMapFragment) target;
                final List<RouteInfo> routes = (List<RouteInfo>) firstArg;
                final List<BusVehicle> vehicles = (List<BusVehicle>) secondArg;
                final String vehiclesNo = (String) thirdArg;

                ArrayList<BusVehicle> finalVehicles = new ArrayList<>();
                HashSet<String> finalRoutes = new HashSet<>();
                // Stays true only when no route is a favorite; in that case every vehicle and
                // every route trace is requested.
                boolean filterRoutes = true;

                // Overlays are rebuilt from nothing on each run, favorites first.
                map.overlays.clear();

                // adding favorites on top
                for (RouteInfo routeInfo : routes) {
                    String route = routeInfo.routeNumber + routeInfo.description;
                    Context activity = map.getActivity();

                    // Favorites are keyed by route number followed by description.
                    if (activity != null && activity.getSharedPreferences("FavoriteRoutes", Context.MODE_PRIVATE).contains(route)) {
                        map.overlays.add(routeInfo);

                        // Add to final vehicles list
                        for (BusVehicle vehicle : vehicles) {
                            // Vehicles are matched to a favorite by route id, ignoring case, so
                            // once any favorite exists only buses on favorite routes get markers.
                            if (vehicle.routeId.equalsIgnoreCase(routeInfo.routeId)) {
                                finalVehicles.add(vehicle);
                            }
                        }

                        // Add route to final routes to draw polylines
                        finalRoutes.add(routeInfo.routeId);

                        // Do not filter routes that are not favorites since favorite ones exist
                        filterRoutes = false;
                    }
                }

                // The second pass appends the remaining routes after the favorites. With no
                // activity attached, no route counts as a favorite, so every route is added here.
                for (RouteInfo routeInfo : routes) {
                    String route = routeInfo.routeNumber + routeInfo.description;
                    Context activity = map.getActivity();

                    // Add all other non-favorite routes that aren't part of the favorites
                    if (activity == null || !activity.getSharedPreferences("FavoriteRoutes", Context.MODE_PRIVATE).contains(route)) {
                        map.overlays.add(routeInfo);

                        if (filterRoutes) {
                            // Add route to final routes to draw polylines
                            finalVehicles = new ArrayList<>(vehicles);
                            finalRoutes.add(routeInfo.routeId);
                        }
                    }
                }

                // One progress tracker is shared by the callbacks of all vehicle requests.
                ProgressTracker pg = new ProgressTracker(map.getActivity());

                // Clear old markers
                try {
                    // Old markers are removed before new requests go out. A remote failure is
                    // rethrown unchecked and caught below, which skips the remaining removals and
                    // every vehicle request.
                    for (Marker marker : map.markers) {
                        try {
                            marker.delegate.remove();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    }
                    map.markers.clear();

                    for (BusVehicle vehicle : finalVehicles) {
                        String RouteMapReq = "{" +
                                "\"version\":\"1.1\"," +
                                "\"method\":\"GetRealTimeVehicleInfo\"," +
                                "\"params\":" +
                                "{" +
                                "\"blockId\":" + vehicle.blockId +
                                "}" +
                                "}";

                        // The vehicle's blockId is placed into the params without quotes.
                        JSONObject json = new JSONObject(RouteMapReq);

                        ScheduleEventTask VehicleInfoCallBack = new ScheduleEventTask(map, pg, vehicle);

                        // Method 1 is POST in Volley's Request.Method; each response goes to a
                        // ScheduleEventTask built for this vehicle.
                        JsonObjectRequest VehicleInfoRequest = new JsonObjectRequest(1, "https://realtime.londontransit.ca/RealTimeManager", json, VehicleInfoCallBack, ResponseCallback.DEFAULT);

                        map.setRequestDefaults(VehicleInfoRequest);
                        map.requestQueue.add(VehicleInfoRequest);
                    }
                } catch (Exception e) {
                    Log.e(map.getTag(), "getBusPositions", e);
                }

                // Draw route polylines
                if (map.pendingQuery == null || !map.pendingQuery.equalsIgnoreCase(vehiclesNo) || map.polylines.isEmpty()) {
                    try {
                        // Clear old polylines
                        for (Polyline polyline : map.polylines) {
                            try {
                                polyline.delegate.remove();
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                        }
                        map.polylines.clear();

                        for (String routeId : finalRoutes) {
                            String RouteMapReq =
                                    "{" +
                                            "\"version\":\"1.1\"," +
                                            "\"method\":\"GetLineTrace\"," +
                                            "\"params\":" +
                                            "{" +
                                            "\"GetLineTraceRequest\"" +
                                            ":{" +
                                            "\"LineDirId\":" + routeId +
                                            "}" +
                                            "}" +
                                            "}";

                            JSONObject json = new JSONObject(RouteMapReq);

                            RouteCallback mapRouteCallBack = new RouteCallback(map, 2);

                            JsonObjectRequest RouteMapRequest = new JsonObjectRequest(1, "https://realtime.londontransit.ca/InfoWeb", json, mapRouteCallBack, RequestPolicy.DEFAULT);

                            map.setRequestDefaults(RouteMapRequest);
                            map.requestQueue.add(RouteMapRequest);
                        }

                    } catch (Exception e) {
                        Log.e(map.getTag(), "getRoutePolyLines", e);
                    }

                    // Recorded even if a request above failed, so the same query fetches traces
                    // again only while no polylines exist.
                    map.pendingQuery = vehiclesNo;
                }

                // Notify adapter of data change
                map.stopAdapter.notifyDataSetChanged();

                // Update title section
                DateFormat dateFormat = new SimpleDateFormat("h:mma", Locale.US);
                String lastTime = dateFormat.format(new Date());
                map.lastUpdatedView.setText("Prediction last updated @ " + lastTime);

                // Hides the loading bar and shows the title and update time once requests are
                // queued, not when their responses arrive.
                map.progressBar.setVisibility(View.INVISIBLE);
                map.titleView.setVisibility(View.VISIBLE);
                map.lastUpdatedView.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Arguments are stored in the order the kind 0 branch reads them back: metadata, callback,
     * payload.
     */
    public UpdateTask(EventDispatcher dispatcher, EventMeta eventMeta, ResultCallback callback, EventPayload payload) {
        kind = 0;
        this.target = dispatcher;
        this.firstArg = eventMeta;
        this.secondArg = callback;
        this.thirdArg = payload;
    }

    /**
     * The raw Lists are cast in run to RouteInfo and BusVehicle lists, so an element of another
     * type fails only when run iterates it.
     */
    public UpdateTask(LiveMapFragment fragment, List routes, List vehicles, String query) {
        kind = 1;
        this.target = fragment;
        this.firstArg = routes;
        this.secondArg = vehicles;
        this.thirdArg = query;
    }
}
