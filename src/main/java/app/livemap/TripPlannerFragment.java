/*
 * Trip-planner screen drawn over a map that the host activity supplies. The origin and destination
 * fields query Places autocomplete as the user types. On resume it takes the map from the host and
 * can fill the origin from the last known location by reverse geocoding. fetchDirections requests
 * a route on a background thread and posts back to the main thread, which draws one styled
 * polyline and marker per step and focuses the first marker. callbacks must be set in onAttach
 * before onResume reads the map, and map must be set before focusMarker or fetchDirections run.
 * currentAddress and overrideToAddress, when non-empty, take priority over the text fields.
 */
package app.livemap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.dranezo.jamie.myapplication.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.config.MapConstants;
import app.mapfragment.ObjectWrapperImpl;
import app.directions.DirectionsParser;
import app.directions.DirectionsResult;
import app.handlers.ErrorAlertRunnable;
import app.handlers.PredictionsSuccessListener;
import base.BaseMapFragment;
import route.RouteStep;
import app.model.FavoritePlace;
import app.notices.StatusAlertRunnable;
import es.dmoral.toasty.Toasty;
import app.transit.ClickHandler;
import app.transit.PlaceListAdapter;
import app.transit.util.LiveUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * onResume registers this fragment as the map's info-window click listener.
 */
public class TripPlannerFragment extends BaseMapFragment implements GoogleMap.OnInfoWindowClickListener  {
    /**
     * Index passed to the save button's TripActionClickListener; the other buttons pass the
     * literals 0 to 3.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Used only to raise the keyboard on toInput after the origin has been filled from a location.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Time sent with the directions request: in the fourth argument of
     * DirectionsParser.fetchDirections when arriveByButton is checked, in the fifth otherwise, and
     * in neither when null.
     */
    public String timeParam = "";
    /**
     * When non-empty, fetchDirections uses this as the destination instead of toInput's text.
     */
    public String overrideToAddress = "";
    /**
     * Set by showAddressFromLocation to the geocoded address line; while non-empty it replaces
     * fromInput's text as the origin, even after the user edits that field.
     */
    public String currentAddress = "";
    public FloatingActionButton myLocationButton;
    public AutoCompleteTextView toInput;
    public AutoCompleteTextView fromInput;
    public TextView adjustTimeView;
    public RadioButton arriveByButton;
    public PlacesClient placesClient;
    public AutocompleteSessionToken sessionToken;
    /**
     * Shown by searchPlaces, fetchDirections and showAddressFromLocation; hidden by
     * PlaceNotFoundListener, by a successful route draw, by the end of geocoding, and in onPause.
     */
    public ProgressBar progressBar;
    /**
     * Rebuilt on each successful directions result with one marker per step, in step order; c
     * walks this list to step to the next marker.
     */
    public List<Marker> markers;
    public boolean isActive = false;
    /**
     * Host listener cast from the attaching context in onAttach; onResume asks it for the map.
     */
    public BaseMapFragment.HostListener callbacks;
    public TextWatcher fromTextWatcher;
    public TextWatcher toTextWatcher;
    /**
     * Fetched again on every onResume and may be null there; focusMarker and the route drawing
     * call it directly, so they rely on a non-null map.
     */
    public GoogleMap map;

    /**
     * Starts an asynchronous prediction query for the field's current text and attaches a new
     * adapter straight away, before any results arrive. Success goes to PredictionsSuccessListener
     * with that adapter, and failure goes to PlaceNotFoundListener. Any exception thrown while
     * building or sending the request is only logged.
     */
    public static void searchPlaces(TripPlannerFragment tripPlannerFragment, AutoCompleteTextView autoCompleteTextView) {
        try {
            tripPlannerFragment.progressBar.setVisibility(View.VISIBLE);

            // A fresh empty adapter for each query, so suggestions from an earlier query are not
            // carried over.
            PlaceListAdapter adapter = new PlaceListAdapter(tripPlannerFragment.getActivity(), new ArrayList<>());

            RectangularBounds bounds = RectangularBounds.newInstance(MapConstants.SEARCH_BOUNDS);

            // Results are biased toward MapConstants.SEARCH_BOUNDS and restricted to country code
            // "ca". The shared session token groups these requests into one autocomplete session.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setCountry("ca")
                    .setSessionToken(tripPlannerFragment.sessionToken)
                    .setQuery(autoCompleteTextView.getText().toString())
                    .build();

            tripPlannerFragment.placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(new PredictionsSuccessListener(tripPlannerFragment, adapter))
                    .addOnFailureListener(new PlaceNotFoundListener(tripPlannerFragment));

            autoCompleteTextView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(tripPlannerFragment.getTag(), "getPlaceSuggestions", e);
        }
    }

    // Moves the focus to the marker that follows the given one, wrapping around to the first
    @Override
    public void c(Marker marker) {
        // Null until a route has been drawn, so clicks before then do nothing.
        if (markers != null) {
            for (int i = 0; i < markers.size(); i++) {
                String markerId;
                try {
                    // The clicked marker's id is read again on every pass. A RemoteException from
                    // the delegate is rethrown unchecked as RuntimeRemoteException.
                    markerId = marker.delegate.getId();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                Marker current = markers.get(i);
                String currentId;
                try {
                    currentId = current.delegate.getId();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // Markers are matched by id, not by reference. Example: with three markers, a
                // click on index 2 gives i + 1 = 3, which is not below size 3, so focus wraps to
                // index 0. A marker that is not in the list matches nothing.
                if (markerId.equals(currentId)) {
                    Marker focusMarker = (i + 1 < markers.size()) ? markers.get(i + 1) : markers.get(0);
                    focusMarker(focusMarker);
                }
            }
        }
    }

    /**
     * Views are looked up in the container passed in, not in an inflated layout, so the container
     * must already hold these ids. The method returns the base class's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Trip Planner");
        final NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
        // Assumes the navigation menu has at least three items, and checks the third as the
        // current screen.
        navigationView.getMenu().getItem(2).setChecked(true);
        SlidingUpPanelLayout slidingUpPanelLayout = container.findViewById(R.id.sliding_layout);
        // A height of 0 gives the collapsed sliding panel no visible strip on this screen.
        slidingUpPanelLayout.setPanelHeight(0);
        // Places must be initialized with the key before createClient; searchPlaces relies on the
        // placesClient this creates.
        Places.initialize(getContext(), getResources().getString(R.string.places_key));
        placesClient = Places.createClient(getContext());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        LiveUtilities.animateLayout(true, container.findViewById(R.id.tripPlannerContainer), getActivity());
        // Light UI mode: give the input rows a white background
        if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            ((RelativeLayout)container.findViewById(R.id.actvFromContainer)).setBackgroundColor(Color.WHITE);
            ((RelativeLayout)container.findViewById(R.id.actvToContainer)).setBackgroundColor(Color.WHITE);
            ((RelativeLayout)container.findViewById(R.id.adjustTimeContainer)).setBackgroundColor(Color.WHITE);
        }
        toInput = container.findViewById(R.id.autoCompleteTextViewTo);
        // Both fields are cleared before their text watchers are attached further down, so these
        // resets start no search.
        toInput.setText("");
        fromInput = container.findViewById(R.id.autoCompleteTextViewFrom);
        fromInput.setText("");
        adjustTimeView = container.findViewById(R.id.adjustTimeButtonTV);
        adjustTimeView.setText(getResources().getString(R.string.adjust));
        progressBar = container.findViewById(R.id.tripPlannerProgressBar);
        FloatingActionButton saveButton = container.findViewById(R.id.fabSaveTrip);
        saveButton.p();
        saveButton.setOnClickListener(new TripActionClickListener(this,DEFAULT_INDEX));
        FloatingActionButton loadTripButton = container.findViewById(R.id.fabLoadTrip);
        loadTripButton.p();
        loadTripButton.setOnClickListener(new ClickHandler(this,container));
        FloatingActionButton refreshButton = container.findViewById(R.id.fabRefreshTrip);
        refreshButton.p();
        refreshButton.setOnClickListener(new TripActionClickListener(this,1));
        myLocationButton = container.findViewById(R.id.fabMyLocation);
        myLocationButton.setOnClickListener(new LocationButtonClickListener(this,1));
        ((ImageButton)container.findViewById(R.id.fromClearButton)).setOnClickListener(new TimePickerClickListener(this,1));

        ((ImageButton)container.findViewById(R.id.toClearButton)).setOnClickListener(new TripActionClickListener(this,2));

        ((ImageButton)container.findViewById(R.id.arriveClearButton)).setOnClickListener(new LocationButtonClickListener(this,2));

        // Searches only on text changes the user makes. Writing in a picked suggestion is skipped,
        // and so is text shorter than two characters.
        fromTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!fromInput.isPerformingCompletion()) {
                    // Example: typing "K" sends nothing, "Ki" sends a request, and each later
                    // keystroke sends another. A programmatic setText of two or more characters
                    // also triggers a search.
                    if (fromInput.getText().length() > 1) {
                        searchPlaces(TripPlannerFragment.this,fromInput);
                    }
                }
            }
        };
        fromInput.addTextChangedListener(fromTextWatcher);
        fromInput.setOnItemClickListener(new OriginItemClickListener(this));
        fromInput.setOnClickListener(new TripActionClickListener(this,3));

        fromInput.setVerticalScrollBarEnabled(true);
        // Destination counterpart of fromTextWatcher, with the same completion and two-character
        // rules.
        toTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!toInput.isPerformingCompletion()) {
                    if (toInput.getText().length() > 1) {
                        searchPlaces(TripPlannerFragment.this,toInput);
                    }
                }
            }
        };
        toInput.addTextChangedListener(toTextWatcher);
        toInput.setOnItemClickListener(new DestinationItemClickListener(this,container));
        toInput.setOnClickListener(new LocationButtonClickListener(this,0));
        toInput.setVerticalScrollBarEnabled(true);
        adjustTimeView.setOnClickListener(new TimePickerClickListener(this,0));
        arriveByButton = container.findViewById(R.id.arriveByRB);
        // One token per view creation, shared by every prediction request from both fields.
        sessionToken = AutocompleteSessionToken.newInstance();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a map, nothing below runs: no listeners are set and the origin is not filled.
        map = callbacks.getMap();
        if (map != null) {
            map.setOnInfoWindowClickListener(this);
            map.setOnCameraMoveStartedListener(new LocationCallbacks(this,0));
            // Clears any marker-click and camera-idle listeners left on the host's map, so those
            // events do nothing on this screen.
            map.setOnMarkerClickListener(null);
            map.setOnCameraIdleListener(null);
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The preference defaults to true, so auto-filling the origin is on when the key has
            // never been stored.
            if (sharedPref.getBoolean("pref_key_set_current_location", true)) {
                // Without fine-location permission nothing happens here; no permission is
                // requested.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    FragmentActivity activity = getActivity();
                    // The success listener is bound to the activity's lifecycle, so a location
                    // that arrives after the activity stops is not delivered.
                    new FusedLocationProviderClient(activity)
                            .getLastLocation()
                            .addOnSuccessListener(getActivity(), new LocationCallbacks(this,1));
                }
            }
            else {
                // Posted 10 ms later on fromInput's message queue rather than run at once.
                fromInput.postDelayed(new DelayedUiRunnable(this,1),10);
            }
        }
    }

    /**
     * Centres the camera 0.001 degrees of latitude north of the marker at zoom 16, so the marker
     * sits below the screen centre. Example: a marker at 45.000 gives a centre of 45.001.
     */
    public final void focusMarker(Marker marker) {
        LatLng latLngFocus = new LatLng(marker.getPosition().latitude + 0.001, marker.getPosition().longitude);
        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(latLngFocus, 16.0F);
        map.animateCamera(zoom);
        marker.showInfoWindow();
    }

    /**
     * Returns saved favorites only while the field is empty; with any text it returns an empty
     * adapter. Each entry's key is parsed into a LatLng and stored as "lat,lng" text, e.g. 45.5
     * and -73.6 give "45.5,-73.6". Exceptions are logged, and whatever entries were read before
     * the failure are kept.
     */
    public final ArrayAdapter<FavoritePlace> getFavoriteSuggestions(AutoCompleteTextView actv) {
        ArrayList<FavoritePlace> favoritePlaces = new ArrayList<>();
        try {
            if (actv.getText().toString().isEmpty()) {
                SharedPreferences sharedPref = getActivity().getSharedPreferences("rememberFavorites", Context.MODE_PRIVATE);
                Map<String, ?> allEntries = sharedPref.getAll();
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    FavoritePlace favoritePlace = new FavoritePlace();
                    // Each stored key is a stop number and its value the display name. A
                    // non-String value throws here, and the entries already read are still
                    // returned. Their order follows the preference map's iteration.
                    favoritePlace.name = (String) entry.getValue();
                    LatLng latLng = LiveUtilities.parseLatLng(entry.getKey());
                    favoritePlace.address = latLng.latitude + "," + latLng.longitude;
                    favoritePlaces.add(favoritePlace);
                }
            }
        }
        catch (Exception e) {
            Log.e(getTag(),"addFavoriteStopsToPlaces",e);
        }
        return new PlaceListAdapter(getContext(), favoritePlaces);
    }

    /**
     * When the network is unavailable it shows an error toast and changes nothing. Otherwise it
     * clears everything on the map, shows the spinner, closes both drop-downs and requests the
     * route on a new thread.
     */
    public final void fetchDirections() {
        try {
            if (LiveUtilities.isNetworkAvailable(getActivity())) {
                map.clear();
                progressBar.setVisibility(View.VISIBLE);
                fromInput.dismissDropDown();
                toInput.dismissDropDown();
                new Thread(new DirectionsRequest(this) {
                    public void run() {
                        try {
                            // overrideToAddress and currentAddress win over the typed text
                            // whenever they are non-empty.
                            String to = overrideToAddress.isEmpty() ? toInput.getText().toString() : overrideToAddress;
                            String from = currentAddress.isEmpty() ? fromInput.getText().toString() : currentAddress;
                            DirectionsResult directions;
                            if (timeParam != null) {
                                if (arriveByButton.isChecked()) {
                                    directions = DirectionsParser.fetchDirections(getContext(), from, to, timeParam, null);
                                }
                                else {
                                    directions = DirectionsParser.fetchDirections(getContext(), from, to, null, timeParam);
                                }
                            }
                            else {
                                directions = DirectionsParser.fetchDirections(getContext(),from, to,null,null);
                            }
                            // Results are posted to the main thread through arriveByButton. "OK",
                            // compared case-insensitively, draws the route, "ZERO_RESULTS" posts
                            // UiRunnable, and any other status, including null, posts
                            // StatusAlertRunnable.
                            if (directions.status != null && directions.status.equalsIgnoreCase("OK")) {
                                arriveByButton.post(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    public void run() {
                                        if (arriveByButton.isChecked()) {
                                            // directions.arrivalText holds the arrival time and
                                            // directions.departureText the departure time. A missing one
                                            // is shown as "?".
                                            String arrivalTime = directions.arrivalText;
                                            if (arrivalTime == null) {
                                                adjustTimeView.setText("Arrive @ ?");
                                            } else {
                                                adjustTimeView.setText("Arrive @ " + arrivalTime);
                                            }
                                        } else {
                                            String departureTime = directions.departureText;
                                            if (departureTime == null) {
                                                adjustTimeView.setText("Leave @ ?");
                                            } else {
                                                adjustTimeView.setText("Leave @ " + departureTime);
                                            }
                                        }
                                        progressBar.setVisibility(View.INVISIBLE);
                                        // The walking pattern repeats a 10-pixel gap followed by a
                                        // dot, which gives a dotted line.
                                        PatternItem patternDot = new Dot();
                                        List<PatternItem> patternWAW = Arrays.asList(new Gap(10.0F), patternDot);

                                        // A new list replaces the previous one, so c cycles only
                                        // through the current route's markers.
                                        markers = new ArrayList<>();

                                        // Each step gets its own polyline and marker. Transit
                                        // steps are drawn solid red with the bus-stop icon, and
                                        // other steps dotted blue with the walking icon.
                                        for (int j = 0; j < directions.steps.size(); j++) {
                                            RouteStep directionsStep = directions.steps.get(j);
                                            PolylineOptions polylineOptions = new PolylineOptions();
                                            polylineOptions.addAll(directionsStep.polyline);
                                            Polyline directionsLine = map.addPolyline(polylineOptions);
                                            // Assigned in both branches below, so the later read
                                            // is always initialized.
                                            int drawableRef;
                                            // Line styling goes through the map delegate; remote failures are rethrown unchecked
                                            if (directionsStep.transit) {
                                                try {
                                                    directionsLine.delegate.setTag(new ObjectWrapperImpl<>("Bus"));
                                                } catch (RemoteException e) {
                                                    throw new RuntimeRemoteException(e);
                                                }
                                                directionsLine.setColor(Color.RED);
                                                try {
                                                    // A null pattern draws the line solid.
                                                    directionsLine.delegate.setPattern(null);
                                                    drawableRef = R.drawable.busstop;
                                                } catch (RemoteException e) {
                                                    throw new RuntimeRemoteException(e);
                                                }
                                            }
                                            else {
                                                try {
                                                    directionsLine.delegate.setTag(new ObjectWrapperImpl<>("Walking"));
                                                } catch (RemoteException e) {
                                                    throw new RuntimeRemoteException(e);
                                                }
                                                directionsLine.setColor(Color.BLUE);
                                                try {
                                                    directionsLine.delegate.setPattern(patternWAW);
                                                    drawableRef = R.drawable.walking;
                                                } catch (RemoteException e) {
                                                    throw new RuntimeRemoteException(e);
                                                }
                                            }
                                            BitmapDescriptor directionsBitmapDescriptor = BitmapDescriptorFactory.fromResource(drawableRef);
                                            RoundCap startCap = new RoundCap();
                                            try {
                                                directionsLine.delegate.setStartCap(startCap);
                                            } catch (RemoteException e) {
                                                throw new RuntimeRemoteException(e);
                                            }
                                            RoundCap endCap = new RoundCap();
                                            try {
                                                directionsLine.delegate.setEndCap(endCap);
                                            } catch (RemoteException e) {
                                                throw new RuntimeRemoteException(e);
                                            }
                                            try {
                                                // Every step shares joint type 2, round start and
                                                // end caps, and a width of 20 pixels.
                                                directionsLine.delegate.setJointType(2);
                                            } catch (RemoteException e) {
                                                throw new RuntimeRemoteException(e);
                                            }
                                            try {
                                                directionsLine.delegate.setWidth(20.0F);
                                            } catch (RemoteException e) {
                                                throw new RuntimeRemoteException(e);
                                            }
                                            MarkerOptions markerOptions = new MarkerOptions();
                                            // Both branches set the same fields. Only the position
                                            // differs: the end location when the step has one,
                                            // otherwise its start location.
                                            if (directionsStep.endLocation != null) {
                                                // Snippet and title come from the step. Example:
                                                // detail "5 min" gives the snippet "~5 min".
                                                markerOptions.snippet = "~" + directionsStep.detail;
                                                markerOptions.icon = directionsBitmapDescriptor;
                                                markerOptions.position(directionsStep.endLocation);
                                            }
                                            else {
                                                markerOptions.snippet = "~" + directionsStep.detail;
                                                markerOptions.position(directionsStep.startLocation);
                                                markerOptions.icon = directionsBitmapDescriptor;
                                            }
                                            markerOptions.title = directionsStep.instruction;
                                            Marker directionsStepMarker = map.addMarker(markerOptions);
                                            // The map shows one info window at a time, so each
                                            // call replaces the last one. The focusMarker call
                                            // below ends with the first step's window open.
                                            directionsStepMarker.showInfoWindow();
                                            markers.add(directionsStepMarker);
                                        }
                                        // With no steps the map stays cleared and the camera does
                                        // not move.
                                        if (markers.size() > 0) {
                                            focusMarker(markers.get(0));
                                        }
                                    }
                                });
                            }
                            else {
                                if (directions.status != null && directions.status.equalsIgnoreCase("ZERO_RESULTS")) {
                                    arriveByButton.post(new UiRunnable(this));
                                }
                                else {
                                    arriveByButton.post(new StatusAlertRunnable(this));
                                }
                            }
                        }
                        catch (Exception e) {
                            // Catches failures on the worker thread, including a null result. A
                            // RuntimeRemoteException thrown while drawing happens later on the
                            // main thread and is not caught here.
                            Log.e(getTag(),"fetchDirections",e);
                            arriveByButton.post(new ErrorAlertRunnable(this));
                        }
                    }
                }).start();
            }
            else {
                // Shown when the network check fails; the current map and fields are left as they
                // are.
                Toasty.error(getActivity(), "Error fetching directions!", Toast.LENGTH_LONG, true).show();
            }
        }
        catch (Exception e) {
            // Catches exceptions before the thread starts, such as from map.clear; these are only
            // logged.
            Log.e(getTag(),"fetchDirections",e);
        }
    }

    /**
     * Requests at most one address. A null or empty result leaves both the origin field and
     * currentAddress unchanged. Either way the spinner is hidden and the keyboard is raised on the
     * destination field.
     */
    public final void showAddressFromLocation(final Location location) {
        progressBar.setVisibility(View.VISIBLE);
        // The geocoder blocks on the network, so it is asked on its own thread and the fields
        // are filled back on the main thread, also when the lookup fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found = null;
                try {
                    // Asking for at most one result means the loop below normally runs once; if
                    // several addresses arrive, the last one wins.
                    found = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                }
                catch (Exception e) {
                    Log.e(getTag(),"getCurrentPlace::run",e);
                }
                final List<Address> addresses = found;
                toInput.post(new Runnable() {
                    @Override
                    public void run() {
                        if (addresses != null) {
                            for (Address fromDirections : addresses) {
                                currentAddress = fromDirections.getAddressLine(0);
                                // This setText fires fromTextWatcher, so an address of two or more
                                // characters also starts a prediction search.
                                fromInput.setText(fromDirections.getAddressLine(0));
                            }
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                        // Runs 100 ms after the spinner is hidden, whether or not an address was
                        // found.
                        toInput.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toInput.requestFocus();
                                inputMethodManager.showSoftInput(toInput, 0);
                            }

                        }, 100);
                    }
                });
            }
        }).start();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this Activity overload also sets callbacks. The host must implement
        // BaseMapFragment.HostListener, or the cast throws ClassCastException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callbacks = (BaseMapFragment.HostListener) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement BaseMapFragment.HostListener fails here with
        // ClassCastException.
        callbacks = (BaseMapFragment.HostListener) context;
    }

    @Override
    public void onPause() {
        // Hides the spinner even if a search, geocode or directions request is still running;
        // results that arrive later still post to the views.
        isActive = false;
        progressBar.setVisibility(View.INVISIBLE);
        super.onPause();
    }

    // The background directions job of fetchDirections; its result runnables reach the fragment.
    public abstract static class DirectionsRequest implements Runnable {
        /**
         * Set once at construction. The anonymous subclass in fetchDirections passes itself, not
         * the fragment, to UiRunnable, StatusAlertRunnable and ErrorAlertRunnable.
         */
        public final TripPlannerFragment fragment;

        public DirectionsRequest(TripPlannerFragment fragment) {
            this.fragment = fragment;
        }
    }
}
