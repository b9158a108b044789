/*
 * Callback object for a LiveMapFragment that serves three sources. It leaves follow mode when the
 * user moves the camera. It centres on the last known location and lists the nearby stops. It
 * turns a route JSON response into styled polylines. Each handler reads and writes the fragment's
 * fields directly.
 */
package app.livemap;

import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles camera-move starts, the last known location (onSuccess) and the route JSON response.
 */
public final class RouteCallback implements GoogleMap.OnCameraMoveStartedListener, OnSuccessListener, com.android.volley.Response.Listener {
    public final LiveMapFragment fragment;

    @Override
    public void onCameraMoveStarted(int reason) {
        LiveMapFragment fragment = this.fragment;
        // Reason 3 is a camera move started by the app itself.
        if (reason != 3) {
            // Grey undoes the blue tint that MapButtonClickListener sets when follow mode starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.myLocationButton.getDrawable().setTint(Color.parseColor("#9E9E9E"));
            }
            fragment.followLocation = false;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        LiveMapFragment fragment = this.fragment;
        Location location = (Location) obj;
        // The last known location is null when the device has none, and nothing happens then.
        if (location != null) {
            GoogleMap map = fragment.map;
            if (map != null) {
                // Zoom 16 matches the zoom used when a stop is picked from search.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0F));
            }
            fragment.showClosestStops(location);
        }
    }

    @Override
    public void onResponse(Object response) {
        LiveMapFragment fragment = this.fragment;
        JSONObject responseObject = (JSONObject) response;
        try {
            // Default colour, used when no sub-route in the response carries a Color.
            String polyColor = "#0008ff";
            ArrayList<ArrayList<LatLng>> main_routes = new ArrayList<>();
            // Expected shape: result is an array of objects, each with a GoogleMap array of
            // sub-routes, each with a Points array of Lat/Lon objects. Parsing finishes before any
            // drawing, so a malformed response throws into the catch below and draws nothing.
            JSONArray routesArray = responseObject.getJSONArray("result");

            for (int vMainRoute = 0; vMainRoute < routesArray.length(); vMainRoute++) {
                JSONArray GoogleMap = routesArray.getJSONObject(vMainRoute)
                        .getJSONArray("GoogleMap");
                for (int vSubRoute = 0; vSubRoute < GoogleMap.length(); vSubRoute++) {
                    JSONArray Points = GoogleMap.getJSONObject(vSubRoute).getJSONArray("Points");
                    if (GoogleMap.getJSONObject(vSubRoute).has("Color")) {
                        polyColor = GoogleMap.getJSONObject(vSubRoute).getString("Color");
                    }
                    ArrayList<LatLng> sub_routes = new ArrayList<>();
                    for (int k = 0; k < Points.length(); k++) {
                        // Values go through toString and parseDouble, so both JSON numbers and
                        // numeric strings work; "43.65" becomes 43.65.
                        String Latitude = Points.getJSONObject(k).get("Lat").toString();
                        String Longitude = Points.getJSONObject(k).get("Lon").toString();
                        sub_routes.add(new LatLng(Double.parseDouble(Latitude),
                                Double.parseDouble(Longitude)));
                    }
                    main_routes.add(sub_routes);
                }
            }
            for (List<LatLng> sub_route : main_routes) {
                GoogleMap map = fragment.map;
                PolylineOptions options = new PolylineOptions();
                options.addAll(sub_route);
                // Each sub-route becomes its own polyline.
                Polyline poly = map.addPolyline(options);
                poly.setColor(Color.parseColor(polyColor));
                RoundCap startCap = new RoundCap();
                Preconditions.checkNotNull(startCap, "startCap must not be null");
                try {
                    // Caps and width are set through the delegate, and a RemoteException becomes
                    // an unchecked RuntimeRemoteException that the outer catch logs.
                    poly.delegate.setStartCap(startCap);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                RoundCap endCap = new RoundCap();
                Preconditions.checkNotNull(endCap, "endCap must not be null");
                try {
                    poly.delegate.setEndCap(endCap);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    poly.delegate.setJointType(2);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    poly.delegate.setWidth(15.0F);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // Every drawn polyline is kept in fragment.polylines.
                fragment.polylines.add(poly);
            }
        } catch (Exception e) {
            Log.e("getRoutePolyLines", "onResponse", e);
        }
    }

    /**
     * variant is not stored; every instance behaves alike.
     */
    public RouteCallback(LiveMapFragment fragment, int variant) {
        this.fragment = fragment;
    }
}
