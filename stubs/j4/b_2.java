// Stand-in for Play services maps' BitmapDescriptorFactory (obfuscated name j4.b_2): hands on to a BitmapDescriptorFactoryDelegate that wraps the resource id or bitmap.
package j4;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.mapfragment.ObjectWrapper;
import app.mapfragment.ObjectWrapperImpl;
import app.maps.delegate.BitmapDescriptorFactoryDelegate;
import app.maps.delegate.BitmapDescriptorFactoryStub;

public final class b_2 {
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

    // fromResource
    public static a_2 a(int resourceId) {
        try {
            return new a_2(delegate.fromResource(resourceId));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
