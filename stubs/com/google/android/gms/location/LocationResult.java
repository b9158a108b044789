// Stand-in for Play services location's LocationResult.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> l_4;

    public LocationResult(List<Location> locations) {
        this.l_4 = locations;
    }
}
