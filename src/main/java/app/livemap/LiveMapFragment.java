/*
 * Drives the live bus map: it picks a stop near the user's location, preferring favourites within
 * a few hundred metres, and highlights its marker. It then asks the server for the stop's details
 * and its schedule, and shows the results or errors in a sliding panel. Stop markers, their
 * options, drawn markers and polylines, and schedule overlays live in shared collections that
 * clearMap and showStatus empty. Order matters: onCreateView binds the views, and onResume creates
 * the request queue and attaches the map before any request or selection runs. onPause cancels
 * every request tagged "REQ" and pauses the directions tasks that onResume restarts, and a search
 * box narrows stops word by word into a drop-down.
 */
package app.livemap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.dranezo.jamie.myapplication.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.directions.DirectionsTask;
import app.transit.ScheduleAdapter;
import app.transit.StopSuggestionAdapter;
import app.transit.util.LiveUtilities;
import base.BaseMapFragment;
import listeners.StopErrorListener;
import model.BusStop;
import app.transit.model.ServiceAlert;
import schedule.ScheduleResponseListener;
import schedule.StopLoader;
import text.SpaceTokenizer;

public class LiveMapFragment extends BaseMapFragment
    implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener
{

    public InputMethodManager inputMethod;
    public FloatingActionButton loadTripButton;
    public TextView searchAreaView;
    public FloatingActionButton myLocationButton;
    public Marker selectedStop;
    public TextView titleView;
    public RequestQueue requestQueue;
    public BaseMapFragment.HostCallbacks hostCallbacks;
    public ProgressBar progressBar;
    public Thread workerThread;
    public FloatingActionButton refreshTripButton;
    public MultiAutoCompleteTextView searchBox;
    public CheckBox favouriteButton;
    public ImageButton alertButton;
    public FloatingActionButton saveTripButton;
    public List<BusStop> allStops;
    public GoogleMap map;
    public TextView lastUpdatedView;
    public String pendingQuery;
    public SharedPreferences favoritesPrefs;

    /**
     * Both maps are keyed by stop number, the same string used as each marker's snippet and as the
     * favourites preference key.
     */
    public final Map<String, Marker> stopMarkers = new HashMap<>();
    public final Map<String, MarkerOptions> markerOptions = new HashMap<>();
    /**
     * Markers and polylines drawn for the current stop; showStatus with reset removes them from
     * the map and empties these lists.
     */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<ServiceAlert> scheduleEntries = new ArrayList<>();
    /**
     * Backing list of the schedule adapter; it also holds DirectionsTask entries that onPause and
     * onResume pause and resume.
     */
    public final List<Object> overlays = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> stopAdapter;
    /**
     * While true, each location update recentres the camera; route browsing sets it false so the
     * route view stays put.
     */
    public boolean followLocation = true;
    /**
     * When true, hideTripPlanner wipes the map once and clears the flag.
     */
    public boolean needsReset = false;
    public BaseMapFragment.HostListener hostListener;

    /**
     * Picks and selects a stop for the given location. A new stop is chosen only when none is
     * selected; otherwise the current one is just re-highlighted. Failures are logged, not thrown.
     */
    public final void showClosestStops(Location currentLocation)
    {
        if(currentLocation != null)
        {
            try
            {
                String closestStop = LiveUtilities.getClosestStops(currentLocation, favoritesPrefs, markerOptions, getActivity());
                // An empty result means no nearby stop; otherwise it is used below as a key into
                // stopMarkers.
                if(!closestStop.isEmpty())
                {
                    LiveUtilities.populateMarkerMap(markerOptions, stopMarkers, map);
                    if(selectedStop == null)
                    {
                        // Prefer a nearby favourite stop over the closest stop
                        boolean favoriteNotFound = true;
                        // Worked case: favourites at 350 m and 200 m, seen in that order. The
                        // first is taken because it is under 400 m, then the second replaces it as
                        // nearer and under 500 m. A lone favourite at 450 m is skipped, and the
                        // closest stop is used instead.
                        Iterator<String> stopIditerator = stopMarkers.keySet().iterator();
                        do
                        {
                            if(!stopIditerator.hasNext())
                                break;
                            String stopId = stopIditerator.next();
                            if(favoritesPrefs.getAll().containsKey(stopId))
                            {
                                if(selectedStop == null)
                                {
                                    Location location = new Location("");
                                    location.setLongitude(stopMarkers.get(stopId).getPosition().longitude);
                                    location.setLatitude(stopMarkers.get(stopId).getPosition().latitude);
                                    // continue skips the flag update below, so a favourite beyond
                                    // 400 m does not count as found.
                                    if(!(location.distanceTo(currentLocation) < 400.0F))
                                        continue;
                                    selectedStop = stopMarkers.get(stopId);
                                } else
                                {
                                    Location location2 = new Location("");
                                    location2.setLongitude(stopMarkers.get(stopId).getPosition().longitude);
                                    location2.setLatitude(stopMarkers.get(stopId).getPosition().latitude);
                                    Location current = new Location("");
                                    current.setLongitude(selectedStop.getPosition().longitude);
                                    current.setLatitude(selectedStop.getPosition().latitude);
                                    if(location2.distanceTo(currentLocation) < current.distanceTo(currentLocation) && location2.distanceTo(currentLocation) < 500.0F)
                                    {
                                        selectedStop = stopMarkers.get(stopId);
                                    }
                                }
                                favoriteNotFound = false;
                            }
                        } while(true);
                        // Still true only when no favourite within 400 m was taken, so the closest
                        // stop is used.
                        if(favoriteNotFound)
                            selectedStop = stopMarkers.get(closestStop);
                        if(selectedStop != null)
                        {
                            String stopNumber = selectedStop.getSnippet();
                            scheduleEntries.clear();
                            // StopLoader runs on its own thread with this stop number; the entries
                            // list is emptied first so nothing from the previous stop remains.
                            new Thread(new StopLoader(this, stopNumber)).start();
                        }
                    }
                    // selectedStop already equals this marker, so selectStop will not start a
                    // second StopLoader; with a null stop it does nothing.
                    selectStop(selectedStop);

                } else
                if(titleView.getText().toString().isEmpty())
                    titleView.setText("No nearby stops found!");
            }
            catch(Exception e)
            {
                Log.e(getTag(), "setClosestStops", e);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Cleared so that the next location picks a stop afresh instead of re-highlighting a stale
        // marker.
        selectedStop = null;
        // A new queue is made on each resume; onPause cancels its tagged requests.
        requestQueue = Volley.newRequestQueue(getActivity());
        attachMap(hostListener.getMap());
        hideTripPlanner();
        if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            FragmentActivity activity = getActivity();
            // A last known location reaches showClosestStops through LiveMapCallbacks.onSuccess;
            // without the fine-location permission, no stop is chosen here.
            new FusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(getActivity(), new LiveMapCallbacks(this, 0));
        }
        // Restarts the directions tasks that onPause paused.
        for(Object o : overlays)
            if(o instanceof DirectionsTask)
                ((DirectionsTask)o).resume();

    }

    @Override
    public void c(Marker marker)
    {
        // Ignores markers whose snippet starts with "Destination" and selects any other.
        if(!marker.getSnippet().startsWith("Destination"))
            selectStop(marker);
    }

    public final void clearMap()
    {
        // map may still be null before attachMap succeeds; the collections are emptied regardless,
        // so none of them points at removed markers.
        if(map != null)
            map.clear();
        stopMarkers.clear();
        markerOptions.clear();
        markers.clear();
        polylines.clear();
    }

    public void hideTripPlanner()
    {
        if(needsReset)
        {
            clearMap();
            needsReset = false;
            saveTripButton.i();
            loadTripButton.i();
            refreshTripButton.i();
        }
        // Looked up in the activity, not in this fragment's views.
        LinearLayout linearlayout = (LinearLayout)getActivity().findViewById(R.id.tripPlannerContainer);
        // The planner is animated closed only while it is showing.
        if(linearlayout.getVisibility() == View.VISIBLE)
            LiveUtilities.animateLayout(false, linearlayout, getActivity());
    }

    /**
     * stopId is the internal StopId and is inserted unquoted, as a JSON number.
     */
    public final void fetchSchedule(String stopId)
    {
        try
        {
            // Asks for up to 150 stop times, at most 10 per line, for the given StopId.
            JSONObject request = new JSONObject("{\"version\":\"1.1\",\"method\":\"GetBusTimes\",\"params\":{\"LinesRequest\":{\"Radius\":\"0\",\"GetStopTimes\":\"1\",\"GetStopTripInfo\":\"1\",\"NumStopTimes\":\"150\",\"SuppressLinesUnloadOnly\":\"1\",\"Client\":\"MobileWeb\",\"NumTimesPerLine\":10,\"StopId\":" + stopId + "}}}");
            // ScheduleResponseListener handles the reply with the same StopId; failures go to
            // LiveMapCallbacks.onErrorResponse, which shows a message without clearing old data.
            ScheduleResponseListener resp = new ScheduleResponseListener(this, stopId);
            LiveMapCallbacks errSt = new LiveMapCallbacks(this, 4);
            // Method 1 is Volley's POST.
            JsonObjectRequest scheduleRequest = new JsonObjectRequest(1, "https://realtime.londontransit.ca/InfoWeb", request, resp, errSt);
            setRequestDefaults(scheduleRequest);
            requestQueue.add(scheduleRequest);
        }
        catch(Exception e)
        {
            Log.e(getTag(), "getScheduleData", e);
            showStatus("Error retrieving schedule data!", false);
        }
    }

    public void onLocationUpdated(Location newLocation)
    {
        // With no map yet, the map is only attached and this location is otherwise dropped; the
        // next update does the work.
        if(map == null)
            attachMap(hostListener.getMap());
        else
        {
            // Zoom 16, centred on the new position.
            if(followLocation)
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(newLocation.getLatitude(), newLocation.getLongitude()), 16F));
            // No markers yet means no stop was chosen, so search. Otherwise re-select the current
            // stop, which refreshes its details and does nothing if none is selected.
            if(stopMarkers.isEmpty())
                showClosestStops(newLocation);
            else
                selectStop(selectedStop);
        }
    }

    public final void setRequestDefaults(JsonObjectRequest jsonRequest)
    {
        // The "REQ" tag lets selectStop and onPause cancel every pending request of this fragment
        // at once.
        jsonRequest.setTag("REQ");
        jsonRequest.setShouldRetryServerErrors(false);
        // 5000 ms timeout, no retries and backoff multiplier 1, so a slow server reports a
        // TimeoutError after about five seconds.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
    }

    /**
     * Replaces the progress bar with the message. With reset, the previous stop's schedule, markers
     * and polylines are removed too.
     */
    public final void showStatus(String message, boolean reset)
    {
        lastUpdatedView.setText(message);
        lastUpdatedView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the bar's layout space.
        progressBar.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.VISIBLE);
        if(reset)
        {
            // overlays backs the schedule list adapter, so clearing it and notifying empties the
            // visible schedule.
            overlays.clear();
            stopAdapter.notifyDataSetChanged();
            // Remove every marker and polyline drawn for the previous stop
            for(Marker marker : markers)
            {
                try
                {
                    marker.delegate.remove();
                }
                catch(RemoteException e)
                {
                    // A failed remove is rethrown unchecked and ends the reset at that point.
                    throw new RuntimeRemoteException(e);
                }
            }
            markers.clear();
            for(Polyline polyline : polylines)
            {
                try
                {
                    polyline.delegate.remove();
                }
                catch(RemoteException e)
                {
                    throw new RuntimeRemoteException(e);
                }
            }
            polylines.clear();
            scheduleEntries.clear();
            // The alert icon switches to its off image because the cleared alerts belonged to the
            // previous stop.
            alertButton.setImageResource(R.drawable.ic_dialog_alert_material_off);
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    public void attachMap(GoogleMap googlemap)
    {
        // A null map is ignored, so map keeps its previous value.
        if(googlemap != null)
        {
            LiveUtilities.setMapStyle(googlemap, getActivity());

            map = googlemap;
            // Info-window and marker clicks come back to this fragment; camera idle goes to
            // LiveMapCallbacks.onCameraIdle, which shows the search-area prompt.
            map.setOnInfoWindowClickListener(this);
            map.setOnMarkerClickListener(this);
            map.setOnCameraMoveStartedListener(new RouteCallback(this, 0));
            map.setOnCameraIdleListener(new LiveMapCallbacks(this, 2));
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Below API 23 this overload assigns the host interfaces. The Context overload assigns
        // them too, and both casts throw if the activity does not implement them.
        if(Build.VERSION.SDK_INT < 23)
        {
            hostListener = (BaseMapFragment.HostListener)activity;
            hostCallbacks = (BaseMapFragment.HostCallbacks)activity;
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        hostListener = (BaseMapFragment.HostListener)context;
        hostCallbacks = (BaseMapFragment.HostCallbacks)context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        getActivity().setTitle("Live Map");
        ((NavigationView)getActivity().findViewById(R.id.nav_view)).getMenu().getItem(0).setChecked(true);
        // The same preferences file that selectStop reads; its keys are favourite stop numbers.
        favoritesPrefs = getActivity().getSharedPreferences("rememberFavorites", Context.MODE_PRIVATE);
        inputMethod = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Views are looked up in the container passed in, so it must already contain these ids;
        // the view returned comes from the base class.
        SlidingUpPanelLayout slidinguppanellayout = viewgroup.findViewById(R.id.sliding_layout);
        // The collapsed panel takes a third of the screen height, e.g. 2400 px gives 800 px.
        slidinguppanellayout.setPanelHeight(getResources().getDisplayMetrics().heightPixels / 3);
        progressBar = (ProgressBar)viewgroup.findViewById(R.id.sliderProgressBar);
        titleView = (TextView)viewgroup.findViewById(R.id.titleTV);
        favouriteButton = (CheckBox)viewgroup.findViewById(R.id.favouriteButton);
        alertButton = (ImageButton)viewgroup.findViewById(R.id.alertButton);
        lastUpdatedView = (TextView)viewgroup.findViewById(R.id.slider_lastUpdatedTV);
        searchAreaView = (TextView)viewgroup.findViewById(R.id.searchArea);
        // The int passed to each click listener selects which action it performs.
        searchAreaView.setOnClickListener(new FavoriteButtonClickListener(this, 0));
        saveTripButton = (FloatingActionButton)viewgroup.findViewById(R.id.fabSaveTrip);
        saveTripButton.i();
        loadTripButton = (FloatingActionButton)viewgroup.findViewById(R.id.fabLoadTrip);
        loadTripButton.i();
        refreshTripButton = (FloatingActionButton)viewgroup.findViewById(R.id.fabRefreshTrip);
        refreshTripButton.i();
        myLocationButton = (FloatingActionButton)viewgroup.findViewById(R.id.fabMyLocation);
        myLocationButton.setOnClickListener(new MapButtonClickListener(this, 0));
        RecyclerView stopListView = (RecyclerView)viewgroup.findViewById(R.id.slider_listView);
        stopListView.setHasFixedSize(true);
        // 1 is vertical orientation.
        stopListView.addItemDecoration(new DividerItemDecoration(stopListView.getContext(), 1));
        stopListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares the overlays list, so changes to overlays show after a notify.
        stopAdapter = new ScheduleAdapter(getActivity(), overlays);
        stopListView.setAdapter(stopAdapter);
        searchBox = viewgroup.findViewById(R.id.searchBoxET);
        searchBox.setTokenizer(new SpaceTokenizer());
        searchBox.setOnItemClickListener(new StopItemClickListener(this));
        searchBox.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable editable)
            {
                try
                {
                    String queryString = searchBox.getText().toString().trim();
                    if(queryString.isEmpty())
                        searchBox.dismissDropDown();
                    else
                    if(!searchBox.isPerformingCompletion())
                    {
                        // Skipped while a suggestion is being inserted, so picking an item does
                        // not start a new search. Example: "Main at King" becomes [Main, King].
                        // Input made only of "at" or "and" leaves the list empty, and query.get(0)
                        // throws, which the catch logs.
                        List<String> stopNames = Arrays.asList(queryString.split(" "));
                        ArrayList<String> query = new ArrayList<>();
                        Iterator<String> iterator = stopNames.iterator();
                        do
                        {
                            if(!iterator.hasNext())
                                break;
                            String s = iterator.next();
                            if(!s.equalsIgnoreCase("at") && !s.equalsIgnoreCase("and"))
                                query.add(s);
                        } while(true);
                        ArrayList<BusStop> results = new ArrayList<>();
                        // results starts empty, so the first word searches all stops.
                        searchStopsRecursively(query, query.get(0), results);
                    }
                }
                catch(Exception e)
                {
                    Log.e(getTag(), "afterTextChanged", e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
            {
            }

            @Override
            public void onTextChanged(CharSequence charsequence, int i, int j, int k)
            {
            }
        });
        favouriteButton.setOnClickListener(new FavoriteButtonClickListener(this, 1));
        alertButton.setOnClickListener(new MapButtonClickListener(this, 1));
        return super.onCreateView(layoutinflater, viewgroup, bundle);
    }

    @Override
    public void onPause()
    {
        // Cancels all pending stop-detail and schedule requests so none deliver to a paused
        // fragment.
        requestQueue.cancelAll("REQ");
        Iterator<Object> iterator = overlays.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Object o = iterator.next();
            if(o instanceof DirectionsTask)
                ((DirectionsTask)o).pause();
        } while(true);
        super.onPause();
    }

    /**
     * Highlights the given marker, updates the favourite checkbox and title, and requests the
     * stop's details when online. The reply goes to LiveMapCallbacks.onResponse, which calls
     * fetchSchedule with the internal StopId. A null marker does nothing.
     */
    public final void selectStop(Marker marker)
    {
        if(marker != null)
        {
            // Reset every stop icon, marking the favourites
            try
            {
                for(String key : stopMarkers.keySet())
                {
                    // Every stop icon is reset and favourites are re-marked, so the previous
                    // selection loses its highlight.
                    stopMarkers.get(key).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.busstop));
                    for(Map.Entry<String, ?> entry : favoritesPrefs.getAll().entrySet())
                    {
                        if(key.equalsIgnoreCase(entry.getKey()))
                        {
                            stopMarkers.get(key).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.busstop_fav));
                            break;
                        }
                    }
                }
            }
            catch(Exception e)
            {
                Log.e("LiveUtilities", "updateMarkerFavoriteStatus", e);
            }
            String stopId = marker.getSnippet();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("rememberFavorites", Context.MODE_PRIVATE);
            // Favourite state comes from whether the preferences contain this stop number.
            favouriteButton.setChecked(sharedPreferences.contains(stopId));
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.busstop_sel));
            marker.showInfoWindow();
            // Title format is "<number> @ <name>".
            titleView.setText(marker.getSnippet().concat(" @ ").concat(marker.getTitle()));
            if(LiveUtilities.isNetworkAvailable(getActivity()))
            {
                // Drops requests still pending for the previous stop, so a late reply cannot
                // overwrite this one.
                requestQueue.cancelAll("REQ");
                String stopPublicId = marker.getSnippet();
                try
                {
                    // showStatus reverses these three visibilities.
                    progressBar.setVisibility(View.VISIBLE);
                    lastUpdatedView.setVisibility(View.INVISIBLE);
                    titleView.setVisibility(View.INVISIBLE);
                    // StopPublicId is the marker's snippet, sent as a JSON string.
                    JSONObject request = new JSONObject("{\"version\":\"1.1\",\"method\":\"GetStopDetails\",\"params\":{\"StopDetailsRequest\":{\"StopPublicId\":\"" + stopPublicId + "\"}}}");
                    LiveMapCallbacks resp = new LiveMapCallbacks(this, 1);
                    StopErrorListener errSt = new StopErrorListener(this);
                    // With a body given, this Volley constructor sends a POST.
                    JsonObjectRequest schedule = new JsonObjectRequest("https://realtime.londontransit.ca/InfoWeb", request, resp, errSt);
                    setRequestDefaults(schedule);
                    requestQueue.add(schedule);
                }
                catch(Exception e)
                {
                    Log.e(getTag(), "getStopIdFromStopNumber", e);
                }
                Marker tempStop = selectedStop;
                // The schedule load restarts only when a different stop was selected before;
                // re-selecting the same stop, or selecting with none before, skips it.
                if(tempStop != null && !marker.getSnippet().equalsIgnoreCase(tempStop.getSnippet()))
                {
                    String stopNumber = marker.getSnippet();
                    scheduleEntries.clear();
                    new Thread(new StopLoader(this, stopNumber)).start();
                }
            } else
            {
                // Offline, only the message changes; the progress and title visibilities stay as
                // they were.
                lastUpdatedView.setText("No internet connection available!");
            }
            // Recorded last, so the comparison above still sees the previous stop.
            selectedStop = marker;
        }
    }

    // Narrows the matches word by word and shows them as suggestions
    public final void searchStopsRecursively(List<String> stopNames, String stopName, List<BusStop> results)
    {
        try
        {
            List<BusStop> stopsList;
            // First call: results is empty, so the pool is every stop, loaded lazily from
            // LiveUtilities.stopDataList. Later calls: the pool is a copy of the previous matches,
            // and results is refilled from it.
            if(results.isEmpty())
            {
                if(allStops == null || allStops.isEmpty())
                {
                    allStops = LiveUtilities.stopDataList;
                }
                stopsList = allStops;
            } else
            {
                stopsList = new ArrayList<>(results);
                results.clear();
            }
            Iterator<BusStop> iterator = stopsList.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                BusStop busStop = iterator.next();
                // Matches on a stop-number prefix or on a case-insensitive substring of the name.
                if(busStop.number.startsWith(stopName) || busStop.name.toLowerCase().contains(stopName.toLowerCase()))
                {
                    results.add(busStop);
                }
            } while(true);
            // Removes the first equal word, so each word is processed once even when repeated.
            // Example: [Main, King] first keeps stops whose name contains main, then filters those
            // for king, and the survivors fill the drop-down.
            stopNames.remove(stopName);
            if(stopNames.isEmpty())
            {
                StopSuggestionAdapter searchAdapter = new StopSuggestionAdapter(getActivity(), results);
                searchBox.setAdapter(searchAdapter);
                searchBox.showDropDown();
            } else
            {
                searchStopsRecursively(stopNames, stopNames.get(0), results);
            }
        }
        catch(Exception ex)
        {
            Log.e(getTag(), "recursiveSearch", ex);
        }
    }
}
