// Stand-in for Play services maps' BitmapDescriptor (obfuscated name j4.a_2): wraps what the descriptor factory made, here the resource id.
package j4;

import app.mapfragment.ObjectWrapper;

public final class a_2 {
    public final ObjectWrapper a;

    public a_2(ObjectWrapper a) {
        this.a = a;
    }
}
