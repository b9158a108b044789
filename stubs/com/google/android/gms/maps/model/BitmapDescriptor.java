// Stand-in for Play services maps' BitmapDescriptor: wraps what the descriptor factory made, here the resource id.
package com.google.android.gms.maps.model;

import app.mapfragment.ObjectWrapper;

public final class BitmapDescriptor {
    public final ObjectWrapper remoteObject;

    public BitmapDescriptor(ObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
}
