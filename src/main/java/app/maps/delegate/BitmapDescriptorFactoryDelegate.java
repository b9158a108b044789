/*
 * Binder interface that builds a wrapped bitmap descriptor from a resource id or a Bitmap.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.mapfragment.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    ObjectWrapper fromResource(int i) throws RemoteException;

    ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;
}
