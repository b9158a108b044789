// Stand-in for Play services location's LocationRequest.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public int priority = 102;
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public boolean explicitFastestInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Any int is kept here; the real setPriority rejects values that are not its priority
     * constants.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        this.interval = millis;
        if (!explicitFastestInterval) {
            this.fastestInterval = millis / 6;
        }
        return this;
    }

    public static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
