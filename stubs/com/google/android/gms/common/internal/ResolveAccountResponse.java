// Stand-in for Play services' ResolveAccountResponse: the account accessor binder and its status n; getAccountAccessor() gives the accessor.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public class ResolveAccountResponse implements Parcelable {
    public final IBinder accountAccessor;
    public final ConnectionResult n;

    public ResolveAccountResponse(IBinder accountAccessor, ConnectionResult status) {
        this.accountAccessor = accountAccessor;
        this.n = status;
    }

    public IAccountAccessor getAccountAccessor() {
        return accountAccessor == null ? null : new IAccountAccessor(accountAccessor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the binder and status are parcelled, unlike Play services' response, which also
        // carries the saveDefaultAccount and isFromCrossClientAuth flags.
        out.writeStrongBinder(accountAccessor);
        out.writeTypedObject(n, flags);
    }

    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new Parcelable.Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel in) {
            return new ResolveAccountResponse(in.readStrongBinder(), in.readTypedObject(ConnectionResult.CREATOR));
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
        }
    };
}
