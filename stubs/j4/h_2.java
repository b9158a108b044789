// Stand-in for Play services maps' Marker (obfuscated name j4.h_2): a marker on an h4.c_2 map, holding what its options gave it.
package j4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class h_2 {
    private static int count;

    // IMarkerDelegate
    public final class Delegate {
        // remove
        public void zzd() throws RemoteException {
            map.markers.remove(h_2.this);
        }

        // getId
        public String zze() throws RemoteException {
            return id;
        }
    }

    public final Delegate a = new Delegate();
    public final h4.c_2 map;
    public final String id = "m" + count++;
    public final LatLng position;
    public final String title;
    public final String snippet;
    public a_2 icon;
    public boolean infoWindowShown;

    public h_2(h4.c_2 map, i_2 options) {
        this.map = map;
        position = options.position;
        title = options.m;
        snippet = options.n;
        icon = options.o;
    }

    // getPosition
    public LatLng a() {
        return position;
    }

    // getSnippet
    public String b() {
        return snippet;
    }

    // getTitle
    public String c() {
        return title;
    }

    // setIcon
    public void d(a_2 icon) {
        this.icon = icon;
    }

    // showInfoWindow; a map shows one info window at a time
    public void e() {
        for (h_2 marker : map.markers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }
}
