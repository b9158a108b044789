// Stand-in for Play services maps' IOnMapReadyCallback stub (obfuscated name h4.h_2): carries a getMapAsync callback to the map delegate.
package h4;

public final class h_2 {
    public final d_2 callback;

    public h_2(d_2 callback) {
        this.callback = callback;
    }

    // onMapReady
    public void a(c_2 map) {
        callback.a(map);
    }
}
