// Stand-in for Play services maps' ICameraUpdateFactoryDelegate.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

import app.mapfragment.ObjectWrapper;

public interface ICameraUpdateFactoryDelegate {
    ObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;
}
