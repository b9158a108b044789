// Stand-in for Play services maps' CameraUpdateFactory: each update wraps the CameraPosition to move to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.mapfragment.ObjectWrapperImpl;

public final class CameraUpdateFactory {
    // The factory delegate: newLatLngBounds centres on the bounds at the largest zoom
    // (0..21, a 360-degree world at zoom 0) whose view still spans their larger side.
    public static ICameraUpdateFactoryDelegate delegate = (bounds, padding) -> {
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360;
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, lngSpan);
        // Padding and view size are ignored; the real factory fits the bounds inside the map view,
        // less the padding.
        float zoom = (float) Math.max(0, Math.min(21, Math.floor(Math.log(360 / Math.max(span, 1e-6)) / Math.log(2))));
        return new ObjectWrapperImpl<>(new CameraPosition(bounds.getCenter(), zoom));
    };

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new ObjectWrapperImpl<>(new CameraPosition(latLng, zoom)));
    }
}
