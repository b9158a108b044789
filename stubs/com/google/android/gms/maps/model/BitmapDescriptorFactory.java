// Stand-in for Play services maps' BitmapDescriptorFactory: hands on to a BitmapDescriptorFactoryDelegate that wraps the resource id or bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.mapfragment.ObjectWrapper;
import app.mapfragment.ObjectWrapperImpl;
import app.maps.delegate.BitmapDescriptorFactoryDelegate;
import app.maps.delegate.BitmapDescriptorFactoryStub;

public final class BitmapDescriptorFactory {
    public static final BitmapDescriptorFactoryDelegate delegate = new BitmapDescriptorFactoryStub() {
        @Override
        public ObjectWrapper fromResource(int resourceId) {
            return new ObjectWrapperImpl<>(resourceId);
        }

        @Override
        public ObjectWrapper fromBitmap(Bitmap bitmap) {
            return new ObjectWrapperImpl<>(bitmap);
        }
    };

    public static BitmapDescriptor fromResource(int resourceId) {
        try {
            // Never fails for an uninitialised factory, as the real one does; the id is wrapped,
            // not decoded.
            return new BitmapDescriptor(delegate.fromResource(resourceId));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
