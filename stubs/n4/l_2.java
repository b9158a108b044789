// Stand-in for Play services' SignInResponse: status m, account response n.
package n4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import p3.u_2;

public class l_2 implements Parcelable {
    public final ConnectionResult m;
    public final u_2 n;

    public l_2(ConnectionResult m, u_2 n) {
        this.m = m;
        this.n = n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedObject(m, flags);
        out.writeTypedObject(n, flags);
    }

    public static final Parcelable.Creator<l_2> CREATOR = new Parcelable.Creator<l_2>() {
        @Override
        public l_2 createFromParcel(Parcel in) {
            return new l_2(in.readTypedObject(ConnectionResult.CREATOR), in.readTypedObject(u_2.CREATOR));
        }

        @Override
        public l_2[] newArray(int size) {
            return new l_2[size];
        }
    };
}
