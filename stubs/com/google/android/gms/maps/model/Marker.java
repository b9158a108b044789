// Stand-in for Play services maps' Marker: a marker on a GoogleMap, holding what its options gave it.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private static int count;

    // IMarkerDelegate
    public final class Delegate {
        public void remove() throws RemoteException {
            map.markers.remove(Marker.this);
        }

        public String getId() throws RemoteException {
            return id;
        }
    }

    public final Delegate delegate = new Delegate();
    public final GoogleMap map;
    public final String id = "m" + count++;
    public final LatLng position;
    public final String title;
    public final String snippet;
    public BitmapDescriptor icon;
    public boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    // A map shows one info window at a time
    public void showInfoWindow() {
        for (Marker marker : map.markers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }
}
