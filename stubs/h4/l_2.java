// Stand-in for Play services maps' IInfoWindowAdapter stub (obfuscated name h4.l_2): carries an InfoWindowAdapter to the map delegate.
package h4;

public final class l_2 {
    public final c_2.a_2 adapter;

    public l_2(c_2.a_2 adapter) {
        this.adapter = adapter;
    }
}
