// Stand-in for Play services location's SettingsClient; settings checks succeed, with whether the GPS provider is on.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public final class SettingsClient {
    public final LocationManager manager;

    public SettingsClient(Activity activity) {
        this.manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Boolean> checkLocationSettings(LocationSettingsRequest request) {
        // Never fails, unlike the real check; it only yields whether GPS is on.
        return Task.post(() -> manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
