/*
 * nextBus is the whole number of minutes until the first stopTimes entry, and stopTimes holds only
 * departures not yet past.
 */
package model;

import java.util.Date;
import java.util.List;

// One schedule row: a line serving the selected stop, with its next departures.
public class RouteInfo {
    public String routeNumber;
    public String description;
    public String routeId;
    public Integer nextBus;
    public List<Date> stopTimes;
}
