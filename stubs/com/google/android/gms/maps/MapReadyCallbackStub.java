// Stand-in for Play services maps' IOnMapReadyCallback stub: carries a getMapAsync callback to the map delegate.
package com.google.android.gms.maps;

public final class MapReadyCallbackStub {
    public final OnMapReadyCallback callback;

    public MapReadyCallbackStub(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    public void onMapReady(GoogleMap map) {
        callback.onMapReady(map);
    }
}
