/*
 * Plain stop record; distance is the float the distance sort reads, and it must be set by whatever
 * computes it.
 */
package model;

import android.location.Location;

// One stop of assets/stops.properties: its public number (the key), name, location and routes.
public class BusStop {
    public String number;
    public String name;
    public Location location;
    public String routes;
    public float distance;
}
