// Stand-in for Play services maps' Gap pattern item (obfuscated name j4.f_2).
package j4;

import com.google.android.gms.maps.model.PatternItem;

public final class f_2 extends PatternItem {
    public final float length;

    public f_2(float length) {
        this.length = length;
    }
}
