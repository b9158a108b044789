// Stand-in for Play services location's LocationRequest (b() = create(), f(int) = setPriority(int), e(long) = setInterval(long)).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public int priority = 102;
    public long interval = 3600000L;
    // Fastest interval, and whether it was set explicitly.
    public long n = 600000L;
    public boolean o;

    public static LocationRequest b() {
        return new LocationRequest();
    }

    public LocationRequest f(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest e(long millis) {
        h(millis);
        this.interval = millis;
        if (!o) {
            this.n = millis / 6;
        }
        return this;
    }

    public static void h(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
