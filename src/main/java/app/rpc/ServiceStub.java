/*
 * Binder stub for sign-in callbacks, registered under its descriptor by attachInterface.
 * onTransact first lets Binder handle system transaction codes and otherwise checks the interface
 * token. It then reads each known code's arguments. Only code 8 acts: it posts the SignInResponse
 * to the coordinator's handler as a DispatchRunnable. A handled call writes an empty success
 * reply, and unknown codes return false.
 */
package app.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import app.dispatch.DispatchRunnable;

import com.google.android.gms.common.api.internal.SignInCoordinator;

import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.ISignInCallbacks;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInResponse;

public class ServiceStub extends Binder implements IInterface {
    public ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above 16777215 fall outside the user call range, 1 to 0x00FFFFFF, and Binder's own
        // handler deals with them, such as interface queries.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token does not match
            // this stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // The cast throws ClassCastException unless this instance is also an ISignInCallbacks.
        ISignInCallbacks callbacks = (ISignInCallbacks) this;
        switch (code) {
            case 3:
                // Codes 3, 4, 6, 7 and 9 read their arguments in order and trigger nothing
                // further.
                ConnectionResult connectionResult = ParcelHelper.readTyped(data, ConnectionResult.CREATOR);
                AuthAccountResult signInResponse = ParcelHelper.readTyped(data, AuthAccountResult.CREATOR);
                break;
            case 4:
            case 6:
                Status status = ParcelHelper.readTyped(data, Status.CREATOR);
                break;
            case 7:
                Status status2 = ParcelHelper.readTyped(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse response = ParcelHelper.readTyped(data, SignInResponse.CREATOR);
                SignInCoordinator client = (SignInCoordinator) callbacks;
                // The response is handed to the coordinator's handler m, so the work runs on that
                // handler's thread, not the binder thread.
                client.m.post(new DispatchRunnable(client, response));
                break;
            case 9:
                RecordConsentByConsentResultResponse result = ParcelHelper.readTyped(data, RecordConsentByConsentResultResponse.CREATOR);
                break;
            default:
                return false;
        }
        // The caller's readException then finds no error.
        reply.writeNoException();
        return true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
