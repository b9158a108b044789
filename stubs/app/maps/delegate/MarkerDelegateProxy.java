// Stand-in for Play services maps' IMarkerDelegate proxy: each call is a transaction to the remote marker.
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.mapfragment.ObjectWrapper;
import app.rpc.RemoteProxy;

public final class MarkerDelegateProxy extends RemoteProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
    }

    private String readString(int code) throws RemoteException {
        Parcel reply = transactForReply(code, newInterfaceParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    private int readInt(int code, IBinder argument) throws RemoteException {
        Parcel data = newInterfaceParcel();
        if (argument != null) {
            data.writeStrongBinder(argument);
        }
        Parcel reply = transactForReply(code, data);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public String getId() throws RemoteException {
        return readString(2);
    }

    @Override
    public LatLng getPosition() throws RemoteException {
        Parcel reply = transactForReply(4, newInterfaceParcel());
        // Reads two bare doubles after the flag; a real reply carries LatLng in its SafeParcelable
        // layout with field headers.
        LatLng position = reply.readInt() == 0 ? null : new LatLng(reply.readDouble(), reply.readDouble());
        reply.recycle();
        return position;
    }

    @Override
    public String getTitle() throws RemoteException {
        return readString(6);
    }

    @Override
    public String getSnippet() throws RemoteException {
        return readString(8);
    }

    @Override
    public void hideInfoWindow() throws RemoteException {
        transactVoid(12, newInterfaceParcel());
    }

    @Override
    public void setIcon(ObjectWrapper descriptor) throws RemoteException {
        Parcel data = newInterfaceParcel();
        data.writeStrongBinder(descriptor == null ? null : descriptor.asBinder());
        transactVoid(18, data);
    }

    @Override
    public boolean equalsDelegate(MarkerDelegate delegate) throws RemoteException {
        return readInt(16, delegate.asBinder()) != 0;
    }

    @Override
    public int getZIndex() throws RemoteException {
        return readInt(28, null);
    }

    // code 1 removes the remote marker
    @Override
    public void reset() throws RemoteException {
        transactVoid(1, newInterfaceParcel());
    }
}
