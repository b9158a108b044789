/*
 * Lists every route from LiveUtilities.routesProperties, sorted, and shows a tapped route's stops
 * on the live map. The tap handler finds the LiveMapFragment tagged "Home", wipes its map and
 * turns off location following. It then adds a marker option per stop, fits the camera around all
 * of them and switches back to that fragment. onCreateView must run before onViewCreated, since
 * the latter uses the list view that the former looks up.
 */
package app.livemap;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.navigation.NavigationView;
import com.dranezo.jamie.myapplication.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import app.transit.StopListAdapter;
import app.transit.util.LiveUtilities;
import comparators.StopComparator;
import model.BusStop;
import model.Stop;

public class RouteSelectionFragment extends Fragment
{

    public StopListAdapter routeAdapter;
    public ListView routeListView;

    public RouteSelectionFragment()
    {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        // Starts empty; rows are added at the end of this method, after the click listener is set.
        routeAdapter = new StopListAdapter(view.getContext(), R.layout.display_general_row, new ArrayList<Stop>());
        routeListView.setAdapter(routeAdapter);
        routeListView.setDividerHeight(10);
        routeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l)
            {
                // The row position indexes the adapter's stops list directly.
                Stop item = (Stop)routeAdapter.stops.get(i);
                String routeNumber = item.number;
                // Without a "Home" fragment the tap does nothing.
                LiveMapFragment hostFragment = (LiveMapFragment)getParentFragmentManager().findFragmentByTag("Home");
                if(hostFragment != null)
                {
                    hostFragment.hideTripPlanner();
                    try
                    {
                        hostFragment.clearMap();
                        // Stops location updates from recentring the camera away from the route.
                        hostFragment.followLocation = false;

                        List<BusStop> stops = LiveUtilities.getStopsForRoute(routeNumber);
                        // south and north start at the infinities so the first stop sets both;
                        // west and east stay NaN until the first longitude arrives.
                        double south = Double.POSITIVE_INFINITY;
                        double north = Double.NEGATIVE_INFINITY;
                        double east = Double.NaN;
                        double west = Double.NaN;
                        for(int x = 0; x < stops.size(); x++)
                        {
                            BitmapDescriptor bitmapDescriptor = null;
                            // Favourite stops keep their favourite icon.
                            if(hostFragment.favoritesPrefs.contains(stops.get(x).number))
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.busstop_fav);
                            else
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.busstop);


                            MarkerOptions markerOptions = new MarkerOptions();

                            markerOptions.snippet = stops.get(x).number;
                            markerOptions.icon = bitmapDescriptor;

                            LatLng location = new LatLng(stops.get(x).location.getLatitude(), stops.get(x).location.getLongitude());

                            markerOptions.position(location);

                            markerOptions.title = stops.get(x).name;

                            // Keyed by stop number, matching the marker's snippet, as the live
                            // map's maps expect.
                            hostFragment.markerOptions.put(stops.get(x).number, markerOptions);
                            Preconditions.checkNotNull(location, "point must not be null");
                            south = Math.min(south, location.latitude);
                            north = Math.max(north, location.latitude);
                            double longitude = location.longitude;

                            // Extend the longitude span on the nearer side, wrapping across 180 degrees
                            if(Double.isNaN(west))
                            {
                                west = longitude;
                                east = longitude;
                            } else
                            if(west <= east ? !(west <= longitude && longitude <= east) : !(west <= longitude || longitude <= east))
                            {
                                // Outside the span, grow whichever edge needs the shorter step.
                                // Example: span -81.3..-81.2 and a stop at -81.4: moving west
                                // costs 0.1 and moving east 359.8, so west becomes -81.4. Span
                                // 170..175 and a stop at -179: west costs 349 and east 6, so east
                                // becomes -179 and the span wraps across 180.
                                if(((west - longitude) + 360D) % 360D < ((longitude - east) + 360D) % 360D)
                                    west = longitude;
                                else
                                    east = longitude;
                            }
                        }

                        // Called once, after the loop has collected every stop's options.
                        LiveUtilities.populateMarkerMap(hostFragment.markerOptions, hostFragment.stopMarkers, hostFragment.map);

                        GoogleMap map = hostFragment.map;
                        if(map != null)
                        {
                            // A route with no stops leaves west NaN; the exception lands in the
                            // catch below and the camera does not move.
                            Preconditions.checkArgument(!Double.isNaN(west), "no included points");

                            LatLng latlng1 = new LatLng(south, west);
                            // The corners are south-west and north-east; when west exceeds east,
                            // the bounds cross 180 degrees.
                            LatLng latlng2 = new LatLng(north, east);
                            LatLngBounds latLngBounds = new LatLngBounds(latlng1, latlng2);
                            Preconditions.checkNotNull(latLngBounds, "bounds must not be null");
                            CameraUpdate cameraupdate;
                            try
                            {
                                ICameraUpdateFactoryDelegate cameraUpdateFactory = CameraUpdateFactory.delegate;
                                Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                                // Equivalent to CameraUpdateFactory.newLatLngBounds with 16 px
                                // padding, built directly from the factory delegate, which must
                                // already be initialised.
                                cameraupdate = new CameraUpdate(cameraUpdateFactory.newLatLngBounds(latLngBounds, 16));
                            }
                            catch(RemoteException e)
                            {
                                throw new RuntimeRemoteException(e);
                            }

                            map.animateCamera(cameraupdate);
                        }
                    }
                    catch(Exception e)
                    {
                        Log.e(hostFragment.getTag(), "addRouteStopMarkers", e);
                    }
                    // Outside the try, so the live map is shown again even when adding markers
                    // failed.
                    LiveUtilities.replaceFragmentFade(getParentFragmentManager(), hostFragment, "Home");
                }
            }
        });

        routeAdapter.clear();
        Properties routes = LiveUtilities.routesProperties;
        List<Stop> routeList = new ArrayList<>();
        Enumeration<?> routeKeys = routes.propertyNames();
        while(routeKeys.hasMoreElements())
        {
            String thisRouteKey = (String)routeKeys.nextElement();
            String routeDetails = routes.getProperty(thisRouteKey);
            // The value is comma-separated: field 0 becomes the colour and field 2 the name; fewer
            // than three fields throws.
            String[] routeDetailsArr = routeDetails.split(",");
            Stop route = new Stop();
            route.number = thisRouteKey;
            route.name = routeDetailsArr[2];
            route.color = routeDetailsArr[0];
            routeList.add(route);
        }
        // Sorted before adding, so rows appear in comparator order.
        Collections.sort(routeList, new StopComparator(1));
        for(Iterator<Stop> stopIttr = routeList.iterator(); stopIttr.hasNext();)
        {
            Stop route = stopIttr.next();
            routeAdapter.add(route);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Only the list view is looked up here; its adapter and rows are set in onViewCreated.
        View view = layoutinflater.inflate(R.layout.route_selection_fragment, viewgroup, false);
        getActivity().setTitle("Routes");
        ((NavigationView)getActivity().findViewById(R.id.nav_view)).getMenu().getItem(1).setChecked(true);

        routeListView = view.findViewById(R.id.listView);
        return view;
    }
}
