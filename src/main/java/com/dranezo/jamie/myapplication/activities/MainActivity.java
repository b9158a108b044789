/*
 * Runs the app's main screen. onCreate inflates a drawer layout with a navigation view and a
 * favourites submenu, a sliding bottom panel, an adaptive banner ad and the "Home"
 * LiveMapFragment, then requests the Google map, prepares fused location updates and starts a
 * billing connection. When the map arrives, onMapReady configures it, hands it to the home
 * fragment and centres it on the last known location or on a fixed one. Shared preferences carry
 * state across launches: favourite stops, the upgrade flag that suppresses ads, the first-ad
 * timestamp and a first-open flag. onResume starts location updates and onPause stops them, while
 * the drawer, menu and back-press handlers swap fragments and toggle the search box, trip planner
 * layout and panel.
 */
package com.dranezo.jamie.myapplication.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.livemap.LiveMapFragment;
import app.livemap.RouteSelectionFragment;
import app.livemap.SettingsFragment;
import app.livemap.TripPlannerFragment;
import app.transit.util.LiveUtilities;

import base.BaseMapFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.InfoWindowAdapterStub;
import com.google.android.gms.maps.MapFragmentDelegate;
import com.google.android.gms.maps.MapFragmentLifecycleHelper;
import com.google.android.gms.maps.MapReadyCallbackStub;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranezo.jamie.myapplication.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import listeners.LocationUpdateCallback;
import listeners.MainActivityCallbacks;
import listeners.PurchaseStatusChecker;

import location.HomeLocationListener;

import permissions.PermissionLocationListener;

import schedule.StopLoader;

import x3.cs0;
import x3.mi;
import x3.qt;
import x3.rl;
import x3.s80;
import x3.wl;

/**
 * Acts as its own navigation listener, map-ready callback and purchase listener. Hosted fragments
 * reach the map through the overridden getMap and ask for a favourites rebuild through
 * onFavoritesChanged.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        BaseMapFragment.HostCallbacks, BaseMapFragment.HostListener, OnMapReadyCallback, d2.d_2 {

    public static final int stateCode = 0;
    /**
     * Stays null until onMapReady runs, which is why onRequestPermissionsResult checks it before
     * touching the map.
     */
    public GoogleMap googleMap;
    public SlidingUpPanelLayout slidingPanelLayout;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Holds the "Favourite Stops" submenu that onCreate adds. refreshFavorites clears and refills
     * it, so that method must not run before onCreate has set this field.
     */
    public Menu favoritesMenu;
    public FrameLayout adViewContainer;
    public FirebaseAnalytics firebaseAnalytics;
    public AdView adView;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Built once in onCreate together with locationRequest. onResume and
     * onRequestPermissionsResult register it, and onPause removes it, so updates only flow while
     * the activity is in the foreground.
     */
    public LocationCallback locationListener;
    public LocationRequest locationRequest;
    public BillingClient billingClient;

    @SuppressLint("PotentialBehaviorOverride")
    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;

        LiveUtilities.setMapStyle(this.googleMap, this);

        // Each of the five settings calls below fetches getUiSettings again and casts its delegate
        // to IUiSettingsDelegate. A RemoteException from the map service is rethrown unchecked as
        // RuntimeRemoteException, so a failure stops onMapReady before the home fragment is given
        // the map.
        final s80 settings = this.googleMap.getUiSettings();
        try {
            ((IUiSettingsDelegate) settings.m).h4(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        final s80 settings2 = this.googleMap.getUiSettings();
        try {
            ((IUiSettingsDelegate) settings2.m).c1(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        final s80 settings3 = this.googleMap.getUiSettings();
        try {
            ((IUiSettingsDelegate) settings3.m).e1(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        final s80 settings4 = this.googleMap.getUiSettings();
        try {
            ((IUiSettingsDelegate) settings4.m).I4(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        final s80 settings5 = this.googleMap.getUiSettings();
        try {
            ((IUiSettingsDelegate) settings5.m).Z0(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // The anonymous adapter overrides nothing; it is wrapped in an InfoWindowAdapterStub
        // before it goes to the map's delegate.
        GoogleMap.InfoWindowAdapter mapListener = new GoogleMap.InfoWindowAdapter() {};
        try {
            this.googleMap.delegate.setInfoWindowAdapter(new InfoWindowAdapterStub(mapListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // "Home" is the tag onCreate used when adding this fragment. If no fragment has that tag,
        // the map keeps its settings but gets no location or camera move.
        LiveMapFragment liveMapFragment = (LiveMapFragment) getSupportFragmentManager().findFragmentByTag("Home");
        if (liveMapFragment != null) {
            liveMapFragment.attachMap(googleMap);

            // The fine-location check decides between the device's last known position and the
            // fixed fallback below.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    this.googleMap.delegate.setMyLocationEnabled(true);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // Passing the activity as the first argument scopes this success listener to the
                // activity's lifecycle. HomeLocationListener receives both the activity and the
                // home fragment.
                fusedLocationClient.getLastLocation().addOnSuccessListener(this, new HomeLocationListener(this, liveMapFragment));
            } else {
                // fall back to a fixed location
                Location location = new Location("");
                // Without permission, a Location with an empty provider name is built from these
                // fixed coordinates. The fragment is told of it first, then the camera jumps there
                // at zoom 14 without animation.
                location.setLatitude(42.983719);
                location.setLongitude(-81.249674);

                liveMapFragment.onLocationUpdated(location);

                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14.0F));
            }
        }
    }

    /**
     * Rebuilds the favourites submenu from the "rememberFavorites" preferences. Each key is turned
     * into a stop number through getStopNumber, and each value becomes a menu title. Entries whose
     * stop is missing from a non-empty stopsProperties are deleted from storage, keeping the
     * drawer and the stored favourites in step.
     */
    public final void refreshFavorites() {
        SharedPreferences prefs = getSharedPreferences("rememberFavorites", MODE_PRIVATE);
        // Clearing first lets repeated calls, such as those from onFavoritesChanged, rebuild the
        // list without duplicates.
        this.favoritesMenu.clear();

        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            boolean isValid;
            try {
                Properties stops = LiveUtilities.stopsProperties;
                // an empty stop list accepts every favourite
                isValid = stops.isEmpty() || stops.containsKey(LiveUtilities.getStopNumber(entry.getKey()));
            } catch (Exception e) {
                // Any exception while validating marks the entry invalid, so a key that
                // getStopNumber cannot handle is deleted instead of breaking the drawer.
                Log.e("LiveUtilities", "isValidFavoriteStop", e);
                isValid = false;
            }
            if (isValid) {
                this.favoritesMenu.add(entry.getValue().toString());
            } else {
                // The for-each evaluated getAll() once at its start, so deleting here does not
                // disturb the iteration. apply() updates the in-memory preferences at once, so the
                // emptiness check below already sees the removal.
                prefs.edit().remove(entry.getKey()).apply();
            }
        }

        // This checks storage after any removals. Example: two saved favourites, both unknown to a
        // non-empty stop list, are both removed, getAll() is then empty, and the placeholder item
        // is shown instead.
        if (prefs.getAll().isEmpty()) {
            this.favoritesMenu.add("No favourites yet!");
            // Returning here leaves the placeholder without the favourite icon.
            return;
        }

        // updates item layout to show favorite icon
        for (int i = 0; i < this.favoritesMenu.size(); i++) {
            // At this point every item in the submenu is a real favourite, so each one gets the
            // heart icon.
            this.favoritesMenu.getItem(i).setIcon(R.drawable.baseline_favorite_24);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and only later set as the content view, after the
        // navigation view has been found in it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
        // This cast requires activity_main's root to be a DrawerLayout; any other root throws
        // ClassCastException here.
        DrawerLayout rootDrawer = (DrawerLayout) rootView;

        // look for the navigation view among the root's children
        View navView = null;
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // findViewById on each direct child searches that child and its descendants, and
                // the first match stops the loop.
                navView = group.getChildAt(i).findViewById(R.id.nav_view);
                if (navView != null) {
                    break;
                }
            }
        }
        NavigationView navigationView = (NavigationView) navView;
        if (navigationView == null) {
            // The exception text carries the resource name of nav_view, so a layout missing it
            // fails loudly during onCreate.
            String missingId = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        setContentView(rootDrawer);

        this.drawerLayout = rootDrawer;
        this.navigationView = navigationView;
        this.navigationView.setNavigationItemSelectedListener(this);
        // addSubMenu appends after the inflated items, so positions 0 to 3, which
        // onNavigationItemSelected compares against, still refer to the static drawer entries.
        this.favoritesMenu = this.navigationView.getMenu().addSubMenu("Favourite Stops");

        // set a Toolbar to replace the ActionBar
        Toolbar toolbar_bottom = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar has to become the action bar before the drawer toggle below, because the
        // toggle drives its navigation indicator.
        setSupportActionBar(toolbar_bottom);

        // navigation drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar_bottom, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // sync the drawer indicator with the drawer's state
        toggle.setPosition(toggle.drawerLayout.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
        DrawerArrowDrawable indicator = toggle.slider;
        // The description string matches the drawer's current state: the "close" text when the
        // start drawer is open, otherwise the "open" text.
        int description = toggle.drawerLayout.isDrawerOpen(Gravity.START)
                ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        // The warning about a hidden navigation icon is logged at most once per toggle, because
        // the flag is set right after logging.
        if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        // Installs the arrow drawable together with the open or close description chosen above.
        toggle.activityImpl.setActionBarUpIndicator(indicator, description);

        // sliding bottom menu
        this.slidingPanelLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // A transparent covered-fade colour keeps the content above an expanded panel from being
        // dimmed.
        this.slidingPanelLayout.setCoveredFadeColor(Color.TRANSPARENT);

        RelativeLayout containherher = (RelativeLayout) findViewById(R.id.slidingPanelLayout);
        // Sets the panel container to half the screen height in pixels. Example: 2340 px gives
        // 1170 px; with an odd height, integer division drops the half pixel.
        containherher.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels / 2;

        // ads
        this.adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // This instance is what every logItemSelected call in this class sends its events through.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // add map fragment
        LiveMapFragment fragment = new LiveMapFragment();
        // The "Home" tag is how onMapReady, onOptionsItemSelected, onNavigationItemSelected and
        // onBackPressed find this fragment again.
        LiveUtilities.replaceFragmentFade(getSupportFragmentManager(), fragment, "Home");

        // If the layout has no main_map fragment, no map callback is ever registered and googleMap
        // stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.main_map);
        if (mapFragment != null) {
            // request the map, or queue the callback until the map delegate exists
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
            MapFragmentLifecycleHelper fragmentDelegate = mapFragment.lifecycleHelper;
            LifecycleDelegate delegate = fragmentDelegate.delegate;
            // When the fragment's delegate already exists, the map is requested at once through a
            // MapReadyCallbackStub wrapping this activity.
            if (delegate != null) {
                MapFragmentDelegate mapDelegate = (MapFragmentDelegate) delegate;
                try {
                    mapDelegate.remoteDelegate.getMapAsync(new MapReadyCallbackStub(this));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                // Otherwise this activity is queued in pendingCallbacks instead of being called
                // now.
                fragmentDelegate.pendingCallbacks.add(this);
            }
        }

        this.fusedLocationClient = new FusedLocationProviderClient(this);
        this.locationRequest = LocationRequest.create();
        // Asks for high-accuracy fixes every 30 000 ms (30 s).
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest.setInterval(30000L);
        // fastest update interval
        LocationRequest.checkInterval(15000L);
        // checkInterval validates the 15 000 ms value before the fields are written directly;
        // explicitFastestInterval records that the fastest interval was set on purpose rather than
        // defaulted.
        this.locationRequest.explicitFastestInterval = true;
        this.locationRequest.fastestInterval = 15000L;
        this.locationListener = new LocationUpdateCallback(this);

        j0_2 adsSettingManager = j0_2.a();
        Object lock = adsSettingManager.b;
        // The work runs under the manager's lock and sets flag d before doing anything, so any
        // later pass through onCreate finds d set and skips this whole block.
        synchronized (lock) {
            if (!adsSettingManager.d && !adsSettingManager.e) {
                adsSettingManager.d = true;
                try {
                    if (s80.n == null) {
                        s80.n = new s80(4, null);
                    }
                    s80.n.d(this, null);
                    adsSettingManager.c(this);
                    adsSettingManager.c.Y1(new qt());
                    adsSettingManager.c.zze();
                    adsSettingManager.c.x3(null, new app.mapfragment.ObjectWrapperImpl<>(null));

                    wl.a(this);
                    final rl<Boolean> flag = wl.c3;
                    if (!mi.d.c.a(flag).booleanValue() && !adsSettingManager.b().endsWith("0")) {
                        l.d_2.t("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.g = new cs0(adsSettingManager);
                    }
                } catch (RemoteException error) {
                    // A RemoteException here is only logged, so onCreate carries on and still
                    // builds the banner.
                    l.d_2.F("MobileAdsSettingManager initialization failed", error);
                }
            }
        }

        // The banner is created here but is only added to adViewContainer once its size has been
        // worked out.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        // banner size from the screen width, capped by the screen height
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Screen width in dp, truncated. Example: 1080 px at density 2.625 is 411.4, which becomes
        // 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // The application context's resources are preferred, with the activity's as a fallback.
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks unavailable display metrics and leads to AdSize.INVALID below.
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Caps the banner at 90 dp or 15% of the screen height, whichever is smaller. Example:
            // 891 dp tall gives min(90, 134) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Width tiers: above 655 dp scales the 728x90 ratio, 633 to 655 uses 81, 527 to 632
            // scales 468x60, 433 to 526 uses 68, and anything narrower scales 320x50.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The height is clamped into [50, maxHeight], with 50 winning when they cross.
            // Example: width 411 gives round(64.2) = 64, so the size is 411x64. On a 300 dp tall
            // screen maxHeight is 45, so the floor of 50 wins.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        // The anchored-adaptive flag is set even when the size is INVALID.
        adSize.anchoredAdaptive = true;
        adView.setAdSize(adSize);
        adViewContainer.addView(adView);

        // Upgraded users never get an ad request from this block.
        if (!getSharedPreferences("upgrade", MODE_PRIVATE).getBoolean("upgradeStatus", false)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // With fine-location permission, the request is left to MainActivityCallbacks
                // (mode 1), which runs on the last known location.
                fusedLocationClient.getLastLocation().addOnSuccessListener(this, new MainActivityCallbacks(this, 1));
            } else {
                // Without that permission, a plain request is loaded straight away.
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                adView.load(adRequest);
            }
        }

        // check for upgrade
        BillingClientImpl client = new BillingClientImpl(null, true, this, this);
        this.billingClient = client;
        PurchaseStatusChecker purchaseStatusChecker = new PurchaseStatusChecker(this);
        // The labelled block lets a successful bind jump past onSetupFinished; every other path
        // falls through and reports a result at the end.
        startConnection:
        {
            billing.BillingOutcome billingResult;
            // The three early branches report a ready result (h), an in-progress result (d) or a
            // closed-client result (i) without trying to bind.
            if (client.a()) {
                e4.a_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingResult = billing.BillingResults.h;
            } else if (client.a == 1) {
                e4.a_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                billingResult = billing.BillingResults.d;
            } else if (client.a == 3) {
                e4.a_2.e("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                billingResult = billing.BillingResults.i;
            } else {
                // State a is set to 1 before any work, so a second start during setup takes the
                // "already connecting" branch.
                client.a = 1;
                g1.e_2 broadcastManager = client.d;
                d2.j_2 receiver = (d2.j_2) broadcastManager.n;
                Context receiverContext = (Context) broadcastManager.m;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // Flag b ensures the purchases-updated receiver is registered only once.
                if (!receiver.b) {
                    receiverContext.registerReceiver((d2.j_2) receiver.c.n, filter);
                    receiver.b = true;
                }
                e4.a_2.d("BillingClient", "Starting in-app billing setup.");
                // The connection object is built with purchaseStatusChecker, and this same object
                // is what bindService receives below.
                client.g = new d2.h_2(client, purchaseStatusChecker);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    // Only the first resolved service is considered. It must come from the
                    // com.android.vending package and name a class, or setup fails.
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        String error;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                e4.a_2.d("BillingClient", "Service was bonded successfully.");
                                // After a successful bind, onSetupFinished is not called from this
                                // block.
                                break startConnection;
                            }
                            error = "Connection to Billing service is blocked.";
                        } else {
                            error = "The device doesn't have valid Play Store.";
                        }
                        e4.a_2.e("BillingClient", error);
                    }
                }
                // Every failed path ends here: a goes back to 0 so a later start can retry, and
                // unavailable result c is reported.
                client.a = 0;
                e4.a_2.d("BillingClient", "Billing service unavailable on device.");
                billingResult = billing.BillingResults.c;
            }
            purchaseStatusChecker.onSetupFinished(billingResult);
        }

        // Called after the favourites submenu exists and stopsProperties can be consulted.
        refreshFavorites();

        SharedPreferences prefs = getSharedPreferences("firstOpen", MODE_PRIVATE);
        // The default of true makes the very first launch open the drawer; the flag is then stored
        // as false so this happens once.
        if (prefs.getBoolean("firstOpenStatus", true)) {
            drawerLayout.openDrawer(Gravity.START);
            // clear first open flag
            prefs.edit().putBoolean("firstOpenStatus", false).apply();
        }
    }

    // Records an acknowledged purchase as upgraded; the store calls this, so never while it is absent.
    @Override
    public void onPurchasesUpdated(billing.BillingOutcome billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        // Only response code 0 with a non-null list is processed.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                // One acknowledged purchase is enough to set the flag. Unacknowledged ones are
                // ignored, and nothing here ever clears the flag.
                if (purchase.acknowledged) {
                    getSharedPreferences("upgrade", MODE_PRIVATE).edit().putBoolean("upgradeStatus", true).apply();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            LiveMapFragment homeFragment = (LiveMapFragment) getSupportFragmentManager().findFragmentByTag("Home");
            // The search action only acts while the home fragment is resumed, but it returns true
            // in every case, consuming the click.
            if (homeFragment != null && homeFragment.isResumed()) {
                LiveUtilities.logItemSelected(this.firebaseAnalytics, "Search");

                // clear menu selection
                NavigationView navigationView = this.navigationView;
                // Unchecks every drawer item, favourites included, because search is not a drawer
                // destination.
                for (int i = 0; i < navigationView.getMenu().size(); i++) {
                    navigationView.getMenu().getItem(i).setChecked(false);
                }

                // toggle the search box
                if (homeFragment.searchBox.getVisibility() != View.VISIBLE) {
                    LiveUtilities.animateSearchView(true, homeFragment.searchBox, homeFragment.getActivity());

                    homeFragment.searchBox.requestFocus();
                    homeFragment.inputMethod.showSoftInput(homeFragment.searchBox, 0);
                } else {
                    homeFragment.inputMethod.hideSoftInputFromWindow(homeFragment.searchBox.getWindowToken(), 0);

                    LiveUtilities.animateSearchView(false, homeFragment.searchBox, homeFragment.getActivity());
                }
            }
            return true;
        }

        if (item.getItemId() == R.id.action_about) {
            LiveUtilities.logItemSelected(this.firebaseAnalytics, "About");

            // The year comes from the current date, formatted with the US locale.
            String message = "Developed by Alex Sample © " + new SimpleDateFormat("yyyy", Locale.US).format(new Date()) + "\nv " + "4.5.2";

            // find a coordinator layout or the content frame to hold the snackbar
            View view = findViewById(R.id.content_frame);
            ViewGroup parent = null;
            while (true) {
                if (view instanceof CoordinatorLayout) {
                    parent = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parent = (ViewGroup) view;
                        break;
                    }
                    parent = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof View) {
                        view = (View) viewParent;
                    } else {
                        view = null;
                    }
                }
                if (view == null) {
                    break;
                }
            }
            if (parent == null) {
                // Reached only if no CoordinatorLayout or FrameLayout exists on the path up from
                // content_frame.
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray styledAttributes = context.obtainStyledAttributes(Snackbar.t);
            // The mtrl snackbar layout is used only when both styled attributes resolve (neither
            // is -1); otherwise the design layout is used.
            int contentStyle = styledAttributes.getResourceId(0, -1);
            int buttonStyle = styledAttributes.getResourceId(1, -1);
            // The TypedArray is recycled as soon as both ids have been read.
            styledAttributes.recycle();
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                    contentStyle != -1 && buttonStyle != -1 ? R.layout.mtrl_layout_snackbar_include
                            : R.layout.design_layout_snackbar_include, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
            snackbar.e = 0;

            // no click listener, so the action stays hidden
            TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.s = false;

            // show or queue the snackbar
            SnackbarManager manager = SnackbarManager.b();
            int duration = snackbar.i();
            SnackbarManager.Callback callback = snackbar.m;
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    SnackbarManager.SnackbarRecord current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.g(manager.c);
                } else {
                    if (manager.d(callback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new SnackbarManager.SnackbarRecord(duration, callback);
                    }
                    SnackbarManager.SnackbarRecord current = manager.c;
                    // The next record is shown via h when nothing is current, or when
                    // manager.a(current, 4) returns false.
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        manager.h();
                    }
                }
            }
            return true;
        }

        if (item.getItemId() == R.id.action_iphone) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Shares plain text through a chooser with no title; the analytics event is logged
            // after the chooser starts.
            share.putExtra(Intent.EXTRA_TEXT, "Bus Tracker is now available for iPhones! Here's the App Store link: https://apps.apple.com/us/app/idYOUR_APP_ID");
            share.setType("text/plain");
            startActivity(Intent.createChooser(share, null));
            LiveUtilities.logItemSelected(this.firebaseAnalytics, "iPhone");
            return true;
        }
        // Any other item returns false, leaving it to other handlers.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 1 is handled; other codes are passed to super and nothing more.
            case 1: {
                boolean success = false;
                // Any single granted result counts as success.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        success = true;
                        break;
                    }
                }

                if (success) {
                    // Fine location is checked again because the granted result may belong to a
                    // different permission.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // No looper is passed here, unlike in onResume, which passes
                        // Looper.myLooper().
                        fusedLocationClient.requestLocationUpdates(this.locationRequest, this.locationListener, null);
                        // The map may not be ready yet. Only once it is are the my-location layer
                        // and PermissionLocationListener's camera update applied.
                        if (this.googleMap != null) {
                            try {
                                this.googleMap.delegate.setMyLocationEnabled(true);
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new PermissionLocationListener(this));
                        }
                    }
                } else {
                    // permission denied
                    LiveUtilities.logItemSelected(this.firebaseAnalytics, "Location permission denied");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences adPref = getSharedPreferences("APP_PREF_AD_DELAY", MODE_PRIVATE);
        // -1 is the default meaning no timestamp has been stored yet.
        long adTimeStamp = adPref.getLong("APP_PREF_AD_DELAY_STATUS", -1);
        // The first resume ever stores the current time and keeps the ad hidden.
        if (adTimeStamp == -1) {
            //store time stamp
            adPref.edit().putLong("APP_PREF_AD_DELAY_STATUS", new Date().getTime()).apply();

            this.adView.setVisibility(View.GONE);
            adView.pause();
        } else {
            // The absolute value guards against the clock having moved backwards.
            long difference = Math.abs(new Date().getTime() - new Date(adTimeStamp).getTime());
            // The conversion truncates. Example: 47 hours is 1 day, so the ad stays hidden; 48
            // hours is 2 days, so it shows. Ads therefore appear only after two full days.
            long daysElapsed = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

            // Upgraded users keep the ad hidden and paused however many days have passed.
            if (daysElapsed > 1 && !getSharedPreferences("upgrade", MODE_PRIVATE)
                    .getBoolean("upgradeStatus", false)) {
                this.adView.setVisibility(View.VISIBLE);
                adView.resume();
            } else {
                this.adView.setVisibility(View.GONE);
                adView.pause();
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Updates are delivered on this thread's looper; onPause removes them again.
            this.fusedLocationClient.requestLocationUpdates(this.locationRequest, this.locationListener, Looper.myLooper());
        }

        // Stop data is loaded only when the list is null or empty, so later resumes reuse it.
        if (LiveUtilities.stopDataList == null || LiveUtilities.stopDataList.isEmpty())
            LiveUtilities.loadPropertiesLists(this);

        // Refreshes the date label on each resume.
        LiveUtilities.setCurrentDate((TextView) findViewById(R.id.textViewDate));
    }

    // Drawer items 0 to 3 open Live Map, Routes, Trip Planner and Settings; a favourite stop item
    // ("number @ name") shows that stop on the live map. The drawer then closes.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = this.navigationView.getMenu();
        String title = String.valueOf(item.getTitle());
        LiveUtilities.logItemSelected(this.firebaseAnalytics, title);
        // Items are matched by identity against positions 1 to 3 of the top menu. A favourite from
        // the submenu never matches these, so it reaches the last branch through its title.
        if (item == menu.getItem(1)) {
            LiveUtilities.replaceFragmentSlide(getSupportFragmentManager(), new RouteSelectionFragment(), "Routes");
        } else if (item == menu.getItem(2)) {
            LiveMapFragment home = (LiveMapFragment) getSupportFragmentManager().findFragmentByTag("Home");
            // The planner shows its buttons and clears the map: the live map resets them on return.
            if (home != null) home.needsReset = true;
            LiveUtilities.replaceFragmentSlide(getSupportFragmentManager(), new TripPlannerFragment(), "Trip Planner");
        } else if (item == menu.getItem(3)) {
            LiveUtilities.replaceFragmentSlide(getSupportFragmentManager(), new SettingsFragment(), "Settings");
        } else if (item == menu.getItem(0) || title.contains(" @ ")) {
            LiveMapFragment home = (LiveMapFragment) getSupportFragmentManager().findFragmentByTag("Home");
            // An existing but not-resumed home fragment is reused; otherwise a new one is created,
            // and either is faded back in under "Home".
            if (home == null || !home.isResumed()) {
                home = home != null ? home : new LiveMapFragment();
                LiveUtilities.replaceFragmentFade(getSupportFragmentManager(), home, "Home");
            }
            if (title.contains(" @ ")) {
                // Copied into a local variable so the lambda can capture it.
                LiveMapFragment liveMap = home;
                // Posted so it runs once the live map is showing again.
                this.drawerLayout.post(() -> showFavoriteStop(liveMap, LiveUtilities.getStopNumber(title)));
            }
        }
        // The drawer closes for every item, and returning true marks the item as selected.
        this.drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    // Adds the stop's marker if needed, moves the camera to it and selects it.
    public final void showFavoriteStop(LiveMapFragment liveMap, String number) {
        // Returns silently when the fragment is not resumed, has no map yet, or the stop number is
        // unknown, for example if the posted call runs before the fragment has resumed.
        if (!liveMap.isResumed() || liveMap.map == null || !LiveUtilities.stopsProperties.containsKey(number)) {
            return;
        }
        LatLng position = LiveUtilities.parseLatLng(number);
        MarkerOptions options = new MarkerOptions();
        options.snippet = number;
        // The title is the first comma-separated field of the stop's property. Example: a value
        // "A,B" gives "A".
        options.title = LiveUtilities.stopsProperties.getProperty(number).split(",")[0];
        options.icon = BitmapDescriptorFactory.fromResource(R.drawable.busstop_fav);
        options.position(position);
        // put replaces any earlier options for this stop, so its marker takes the favourite icon.
        liveMap.markerOptions.put(number, options);
        LiveUtilities.populateMarkerMap(liveMap.markerOptions, liveMap.stopMarkers, liveMap.map);
        liveMap.followLocation = false;
        // Zoom 16 is closer than the 14 used when the map first opens.
        liveMap.map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16.0F));
        // selectStop loads alerts only when it replaces another stop.
        if (liveMap.selectedStop == null) {
            liveMap.scheduleEntries.clear();
            new Thread(new StopLoader(liveMap, number)).start();
        }
        // Runs after the options are stored and populateMarkerMap has run, so the stopMarkers
        // lookup comes after the repopulation.
        liveMap.selectStop(liveMap.stopMarkers.get(number));
    }

    @Override
    public void onFavoritesChanged() {
        this.refreshFavorites();
    }

    @Override
    public GoogleMap getMap() {
        return this.googleMap;
    }

    @Override
    public void onBackPressed() {
        // Both views are found through the activity, not through a fragment.
        MultiAutoCompleteTextView searchBox = (MultiAutoCompleteTextView) findViewById(R.id.searchBoxET);
        LinearLayout layout = (LinearLayout) findViewById(R.id.tripPlannerContainer);

        LiveMapFragment liveMapFragment = (LiveMapFragment) getSupportFragmentManager().findFragmentByTag("Home");

        // Back closes one thing at a time, in this order: the drawer, then an expanded or anchored
        // panel, then the search box, then the trip planner layout.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else if (this.slidingPanelLayout != null
                && (this.slidingPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || this.slidingPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            this.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (searchBox.getVisibility() == View.VISIBLE) {
            LiveUtilities.animateSearchView(false, searchBox, this);
        } else {
            // Hiding the trip planner layout still falls through to super.onBackPressed.
            if (layout.getVisibility() == View.VISIBLE) {
                LiveUtilities.animateLayout(false, layout, this);
            } else if (liveMapFragment != null && liveMapFragment.isResumed()) {
                this.finish();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The date label is refreshed whenever the options menu is created.
        LiveUtilities.setCurrentDate((TextView) findViewById(R.id.textViewDate));
        return true;
    }

    @Override
    public void onPause() {
        // Pauses the banner and removes location updates, undoing what onResume started.
        adView.pause();

        this.fusedLocationClient.removeLocationUpdates(this.locationListener);

        super.onPause();
    }
}
