// Stand-in for Play services maps' ICameraUpdateFactoryDelegate (obfuscated name i4.a_2).
package i4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

import app.mapfragment.ObjectWrapper;

public interface a_2 {
    // newLatLngBounds
    ObjectWrapper q0(LatLngBounds bounds, int padding) throws RemoteException;
}
