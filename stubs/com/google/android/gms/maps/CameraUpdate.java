// Stand-in for Play services maps' CameraUpdate: wraps the CameraPosition a map moves to.
package com.google.android.gms.maps;

import app.mapfragment.ObjectWrapper;

public final class CameraUpdate {
    public final ObjectWrapper remoteObject;

    public CameraUpdate(ObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
}
