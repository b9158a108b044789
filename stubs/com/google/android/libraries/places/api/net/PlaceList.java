// Stand-in for the Places server's data: a few real places of London, Ontario as {name, "lat,lng"}; the stand-in directions server reads the same list.
package com.google.android.libraries.places.api.net;

public final class PlaceList {
    public static final String[][] PLACES = {
        {"Masonville Place", "43.0253,-81.2797"},
        {"White Oaks Mall", "42.9428,-81.2264"},
        {"Western University", "43.0096,-81.2737"},
        {"Fanshawe College", "43.0126,-81.1998"},
        {"Victoria Park", "42.9876,-81.2462"},
        {"Covent Garden Market", "42.9829,-81.2497"},
        {"Budweiser Gardens", "42.9825,-81.2524"},
        {"Victoria Hospital", "42.9606,-81.2263"},
        {"London International Airport", "43.0356,-81.1539"},
        {"Springbank Park", "42.9600,-81.3020"},
    };
}
