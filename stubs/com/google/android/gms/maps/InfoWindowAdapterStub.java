// Stand-in for Play services maps' IInfoWindowAdapter stub: carries an InfoWindowAdapter to the map delegate.
package com.google.android.gms.maps;

public final class InfoWindowAdapterStub {
    public final GoogleMap.InfoWindowAdapter adapter;

    public InfoWindowAdapterStub(GoogleMap.InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }
}
