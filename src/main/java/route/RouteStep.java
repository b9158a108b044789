/*
 * Plain record; either location may be null, and readers such as the parser test fall back from
 * endLocation to startLocation.
 */
package route;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * One entry of a directions result: a walking or bus (transit) leg with its path, a title
 * (instruction) and a summary (detail), placed at its start or its end location.
 */
public class RouteStep {
    public boolean transit;
    public List<LatLng> polyline;
    public String instruction;
    public String detail;
    public LatLng startLocation;
    public LatLng endLocation;
}
