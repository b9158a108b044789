// Stand-in for Play services location's LocationSettingsRequest (obfuscated name g4.d_2).
package g4;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class d_2 {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public d_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
