// Stand-in for Play services maps' Polyline (obfuscated name j4.k_2): a line on an h4.c_2 map with its style.
package j4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

import app.mapfragment.ObjectWrapper;
import app.mapfragment.ObjectWrapperImpl;

public final class k_2 {
    // IPolylineDelegate
    public final class Delegate {
        // remove
        public void zzd() throws RemoteException {
            map.polylines.remove(k_2.this);
        }

        // setStartCap
        public void S1(m_2 cap) throws RemoteException {
            startCap = cap;
        }

        // setEndCap
        public void g4(m_2 cap) throws RemoteException {
            endCap = cap;
        }

        // setJointType
        public void B0(int type) throws RemoteException {
            jointType = type;
        }

        // setWidth
        public void Z3(float width) throws RemoteException {
            k_2.this.width = width;
        }

        // setTag
        public void k1(ObjectWrapper tag) throws RemoteException {
            k_2.this.tag = ObjectWrapperImpl.unwrap(tag);
        }

        // setPattern
        public void q4(List<PatternItem> pattern) throws RemoteException {
            k_2.this.pattern = pattern;
        }
    }

    public final Delegate a = new Delegate();
    public final h4.c_2 map;
    public final List<LatLng> points;
    public int color = 0xFF000000;
    public float width = 10.0F;
    public m_2 startCap;
    public m_2 endCap;
    public int jointType;
    public Object tag;
    public List<PatternItem> pattern;

    public k_2(h4.c_2 map, List<LatLng> points) {
        this.map = map;
        this.points = new ArrayList<>(points);
    }

    // setColor
    public void a(int color) {
        this.color = color;
    }
}
