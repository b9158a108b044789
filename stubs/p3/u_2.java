// Stand-in for Play services' ResolveAccountResponse: account accessor binder a, status n; b() gives the accessor.
package p3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public class u_2 implements Parcelable {
    public final IBinder a;
    public final ConnectionResult n;

    public u_2(IBinder a, ConnectionResult n) {
        this.a = a;
        this.n = n;
    }

    public f_2 b() {
        return a == null ? null : new f_2(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(a);
        out.writeTypedObject(n, flags);
    }

    public static final Parcelable.Creator<u_2> CREATOR = new Parcelable.Creator<u_2>() {
        @Override
        public u_2 createFromParcel(Parcel in) {
            return new u_2(in.readStrongBinder(), in.readTypedObject(ConnectionResult.CREATOR));
        }

        @Override
        public u_2[] newArray(int size) {
            return new u_2[size];
        }
    };
}
