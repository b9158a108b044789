// Stand-in for Play services maps' Polyline: a line on a GoogleMap with its style.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

import app.mapfragment.ObjectWrapper;
import app.mapfragment.ObjectWrapperImpl;

public final class Polyline {
    // IPolylineDelegate
    public final class Delegate {
        public void remove() throws RemoteException {
            map.polylines.remove(Polyline.this);
        }

        public void setStartCap(RoundCap cap) throws RemoteException {
            startCap = cap;
        }

        public void setEndCap(RoundCap cap) throws RemoteException {
            endCap = cap;
        }

        public void setJointType(int type) throws RemoteException {
            jointType = type;
        }

        public void setWidth(float width) throws RemoteException {
            Polyline.this.width = width;
        }

        public void setTag(ObjectWrapper tag) throws RemoteException {
            Polyline.this.tag = ObjectWrapperImpl.unwrap(tag);
        }

        public void setPattern(List<PatternItem> pattern) throws RemoteException {
            Polyline.this.pattern = pattern;
        }
    }

    public final Delegate delegate = new Delegate();
    public final GoogleMap map;
    public final List<LatLng> points;
    public int color = 0xFF000000;
    public float width = 10.0F;
    /**
     * Start and end caps stay null until set, where Play services defaults both to a ButtCap.
     */
    public RoundCap startCap;
    public RoundCap endCap;
    public int jointType;
    public Object tag;
    public List<PatternItem> pattern;

    public Polyline(GoogleMap map, List<LatLng> points) {
        this.map = map;
        this.points = new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
