/*
 * Plain title and message of one alert; StopLoader fills both with optString.
 */
package app.transit.model;

// A service alert reported for the selected stop.
public class ServiceAlert {
    public String title;
    public String message;
}
