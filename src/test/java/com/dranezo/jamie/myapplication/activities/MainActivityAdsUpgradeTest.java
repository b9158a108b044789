/*
 * Tests MainActivity's banner ad and its upgrade logic through shared preferences and a billing
 * client whose store purchases sit in a static list. The ad timer is the timestamp
 * APP_PREF_AD_DELAY_STATUS in APP_PREF_AD_DELAY. resumeAfter rewrites it and cycles the activity
 * through pause and resume so the visibility check runs again. The flag upgradeStatus in the
 * upgrade preferences hides the banner and skips the ad request. It is written by the purchase
 * query at start, after a purchases-updated broadcast, or by onPurchasesUpdated directly.
 */
package com.dranezo.jamie.myapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import billing.BillingResults;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.dranezo.jamie.myapplication.R;
import com.dranezo.jamie.myapplication.TestDevice;
import com.google.android.gms.internal.ads.j0_2;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsUpgradeTest {
    /**
     * One hour in milliseconds.
     */
    static final long HOUR = 3600_000L;

    @After
    public void emptyStore() {
        // The static purchase list outlives a test, so it is emptied after each one.
        BillingClientImpl.storePurchases.clear();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void setAdTime(long time) {
        // commit() writes synchronously, so the value is in place before the next resume reads it.
        prefs("APP_PREF_AD_DELAY").edit().putLong("APP_PREF_AD_DELAY_STATUS", time).commit();
    }

    static void resumeAfter(ActivityController<MainActivity> controller, long hoursAgo) {
        // Example: hoursAgo 49 stores now minus 176,400,000 ms; a negative value puts the stored
        // time in the future.
        setAdTime(System.currentTimeMillis() - hoursAgo * HOUR);
        // Pausing first is what lets resume run onResume again on an activity that is already
        // resumed.
        controller.pause().resume();
        TestDevice.idle();
    }

    // The Play Store's billing service as the package manager lists it; binding then succeeds.
    static void installPlayStore() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Only an intent with exactly this action and this package resolves to the service.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
    }

    static Purchase purchase(boolean acknowledged) {
        Purchase purchase = new Purchase();
        purchase.acknowledged = acknowledged;
        return purchase;
    }

    @Test
    public void bannerStaysHiddenTwoDaysThenShowsAndPausesWithTheApp() {
        TestDevice.grantLocation();
        TestDevice.setLocation(TestDevice.LAT, TestDevice.LNG);
        long before = System.currentTimeMillis();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestDevice.idle();

        // The ad view is added directly into the layout's ad container.
        assertSame(activity.findViewById(R.id.ad_view_container), activity.adView.getParent());
        // The ad request carries the latitude set above.
        assertEquals(TestDevice.LAT, activity.adView.request.location.getLatitude(), 1e-9);
        // On the first launch the banner is hidden, and that launch stores the current time as the
        // start of the delay.
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(prefs("APP_PREF_AD_DELAY").getLong("APP_PREF_AD_DELAY_STATUS", -1) >= before);

        // 49 hours after the stored time the banner shows and the ad view is resumed; pausing the
        // activity pauses it again.
        resumeAfter(controller, 49);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertFalse(activity.adView.paused);
        controller.pause();
        assertTrue(activity.adView.paused);
    }

    @Test
    public void bannerShowsFromTheSecondWholeDayUnlessUpgraded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // At 47 hours the banner is still hidden and paused, and at 48 hours it shows, so the
        // switch lies between the two.
        resumeAfter(controller, 47);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(activity.adView.paused);
        resumeAfter(controller, 48);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // A clock set back before the stored time counts the same gap.
        resumeAfter(controller, -49);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        // The upgrade flag wins over elapsed time: even 72 hours on, the banner is hidden and
        // paused.
        prefs("upgrade").edit().putBoolean("upgradeStatus", true).commit();
        resumeAfter(controller, 72);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(activity.adView.paused);
    }

    @Test
    public void adRequestIsPlainWithoutALocationAndAdsSetUpRunsOnce() {
        // No location permission is granted here, so the request is built without a location.
        MainActivity activity = TestDevice.start();
        assertNotNull(activity.adView.request);
        assertNull(activity.adView.request.location);
        // The object at j0_2.a().c.adapterCreator is kept to compare with the one after later
        // starts.
        Object adapterCreator = j0_2.a().c.adapterCreator;
        assertNotNull(adapterCreator);
        // permission, but no last location
        TestDevice.grantLocation();
        // Permission alone is not enough: with no fix simulated there is no last location to
        // attach.
        assertNull(TestDevice.start().adView.request.location);

        prefs("upgrade").edit().putBoolean("upgradeStatus", true).commit();
        MainActivity upgraded = TestDevice.start();
        // An upgraded start makes no ad request at all.
        assertNull(upgraded.adView.request);
        // The same instance afterwards shows the later starts did not replace it.
        assertSame(adapterCreator, j0_2.a().c.adapterCreator);
    }

    @Test
    public void bannerSizeFollowsWidthBandsAndHeightCap() {
        // qualifiers, then expected width x height in dp
        String[][] cases = {
                {"w800dp-h1000dp", "800x90"},  // round(800/728*90) = 99, capped at 90 dp
                {"w640dp-h1000dp", "640x81"},
                {"w600dp-h1000dp", "600x77"},  // round(600/468*60)
                {"w480dp-h1000dp", "480x68"},
                {"w400dp-h1000dp", "400x63"},  // round(400/320*50)
                {"w640dp-h400dp", "640x60"},   // 15 % of 400 dp
                {"w400dp-h300dp", "400x50"},   // 15 % is 45, the 50 dp floor wins
        };
        for (String[] c : cases) {
            // Qualifiers set the screen width and height in dp before each start, so every case
            // lays out a fresh activity at that size.
            RuntimeEnvironment.setQualifiers(c[0]);
            MainActivity activity = TestDevice.start();
            // The qualifier string is the assertion message, naming the failing case.
            assertEquals(c[0], c[1], activity.adView.adSize.width + "x" + activity.adView.adSize.height);
        }
    }

    @Test
    public void upgradeCheckWithoutPlayStoreStoresNothing() {
        // No Play Store service resolves, so the billing client cannot bind.
        MainActivity activity = TestDevice.start();
        // Field a stays 0 on the client.
        assertEquals(0, ((BillingClientImpl) activity.billingClient).a);
        // With no connection no upgrade status is written, not even false.
        assertFalse(prefs("upgrade").contains("upgradeStatus"));
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
    }

    @Test
    public void upgradeCheckStoresWhetherThePlayStoreHoldsAPurchase() {
        installPlayStore();
        MainActivity activity = TestDevice.start();
        // Once the service resolves, a() on the client returns true.
        assertTrue(((BillingClientImpl) activity.billingClient).a());
        // The default of true shows that false was actually written for an empty store.
        assertFalse(prefs("upgrade").getBoolean("upgradeStatus", true));

        // At start even an unacknowledged purchase in the store counts as an upgrade, unlike in
        // onPurchasesUpdated below.
        BillingClientImpl.storePurchases.add(purchase(false));
        TestDevice.start();
        assertTrue(prefs("upgrade").getBoolean("upgradeStatus", false));
    }

    @Test
    public void acknowledgedPurchaseFromTheStoreUpgrades() {
        installPlayStore();
        TestDevice.start();
        BillingClientImpl.storePurchases.add(purchase(true));
        // The purchases-updated broadcast, delivered when the looper idles, leads to the
        // acknowledged store purchase being recorded.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        TestDevice.idle();
        assertTrue(prefs("upgrade").getBoolean("upgradeStatus", false));
    }

    @Test
    public void onlyAnAcknowledgedPurchaseInAnOkResultUpgrades() {
        MainActivity activity = TestDevice.start();
        // With BillingResults.h, neither a list holding only an unacknowledged purchase nor a null
        // list stores anything, and with FAILED even an acknowledged purchase stores nothing.
        activity.onPurchasesUpdated(BillingResults.h, List.of(purchase(false)));
        activity.onPurchasesUpdated(BillingResults.h, null);
        activity.onPurchasesUpdated(BillingResults.FAILED, List.of(purchase(true)));
        assertFalse(prefs("upgrade").contains("upgradeStatus"));
        // One acknowledged purchase anywhere in the list is enough.
        activity.onPurchasesUpdated(BillingResults.h, List.of(purchase(false), purchase(true)));
        assertTrue(prefs("upgrade").getBoolean("upgradeStatus", false));
    }
}
