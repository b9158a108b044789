// Stand-in for Play services maps' OnMapReadyCallback (obfuscated name h4.d_2).
package h4;

public interface d_2 {
    void a(c_2 map);
}
