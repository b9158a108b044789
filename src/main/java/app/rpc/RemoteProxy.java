/*
 * Client-side binder proxy for a remote interface named by descriptor. Callers start each call
 * with newInterfaceParcel or newRequestParcel, which write the interface token first, and then
 * send it with one of three transact methods. transactOneWay sends without waiting.
 * transactForReply returns a reply parcel the caller must read and recycle. transactVoid waits and
 * checks only for a remote exception. Every method recycles the request parcel, so it must not be
 * reused.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final int kind;
    public final IBinder binder;
    public final String descriptor;

    @Override
    public IBinder asBinder() {
        switch (this.kind) {
            case 0:
                return this.binder;
            case 1:
                return this.binder;
            default:
                return this.binder;
        }
    }

    public Parcel newInterfaceParcel() {
        // The token must come first; the remote side checks it with enforceInterface before
        // reading arguments.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public void transactOneWay(int index, Parcel parcel) {
        try {
            try {
                // Flag 1 is FLAG_ONEWAY: no reply parcel, and the call returns without waiting for
                // the remote side.
                this.binder.transact(index, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, RemoteException included, is rethrown unchanged although the method
            // declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    public Parcel transactForReply(int index, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(index, request, reply, 0);
            // readException rethrows an exception the remote side wrote into the reply, before any
            // result is read.
            reply.readException();
        } catch (RuntimeException e) {
            // A RuntimeException recycles the reply before rethrowing; on success the caller owns
            // the reply.
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    public void transactVoid(int index, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(index, request, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are freed whatever happens, since no result is read.
            request.recycle();
            reply.recycle();
        }
    }

    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.binder = binder;
                this.descriptor = descriptor;
                break;
            }
            case 2: {
                this.binder = binder;
                this.descriptor = descriptor;
                break;
            }
            default: {
                this.binder = binder;
                this.descriptor = descriptor;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
