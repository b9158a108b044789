/*
 * Base Binder that registers itself as the local interface for a descriptor, so
 * queryLocalInterface with that descriptor returns this object in-process. onTransact hands system
 * codes above LAST_CALL_TRANSACTION to Binder first, checks the interface token on call codes,
 * then passes the parcels to dispatchTransaction.
 */
package app.maps.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

        public BinderStub(String descriptor) {
            this.attachInterface(this, descriptor);
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                // A system code that Binder leaves unhandled still falls through to
                // dispatchTransaction.
                if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
            } else {
                // A parcel whose token differs from this descriptor makes enforceInterface throw
                // before any dispatch.
                data.enforceInterface(getInterfaceDescriptor());
            }
            return dispatchTransaction(code, data, reply, flags);
        }

        // Subclasses handle the call transactions.
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            throw null;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
