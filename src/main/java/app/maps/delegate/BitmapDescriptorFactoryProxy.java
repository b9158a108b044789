/*
 * Client side of the bitmap descriptor factory: each call gets a parcel from newInterfaceParcel,
 * writes its argument, sends it with a fixed transaction code through transactForReply and reads
 * the resulting ObjectWrapper from the reply with ObjectWrapperUtil.unwrap.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.mapfragment.ObjectWrapper;
import app.rpc.RemoteProxy;
import wrappers.ObjectWrapperUtil;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder binder) {
        // Same descriptor string that BitmapDescriptorFactoryStub registers and BinderStub
        // enforces on incoming call codes.
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 1);
    }

    @Override
    public final ObjectWrapper fromResource(int i) throws RemoteException {
        Parcel data = this.newInterfaceParcel();
        data.writeInt(i);
        // Codes 1 here and 6 in fromBitmap are what tell the two calls apart on the receiving
        // side.
        Parcel reply = this.transactForReply(1, data);
        ObjectWrapper iObjectWrapper = ObjectWrapperUtil.unwrap(reply);
        return iObjectWrapper;
    }

    @Override
    public final ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = this.newInterfaceParcel();
        BitmapParcelWriter.writeBitmap(data, bitmap);
        Parcel reply = this.transactForReply(6, data);
        ObjectWrapper iObjectWrapper = ObjectWrapperUtil.unwrap(reply);
        return iObjectWrapper;
    }
}
