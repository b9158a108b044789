// Stand-in for Play services maps' MarkerOptions (obfuscated name j4.i_2).
package j4;

import com.google.android.gms.maps.model.LatLng;

public final class i_2 {
    public String m; // title
    public String n; // snippet
    public a_2 o; // icon
    public LatLng position;

    // position
    public i_2 b(LatLng position) {
        this.position = position;
        return this;
    }
}
