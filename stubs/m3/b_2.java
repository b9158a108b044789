// Stand-in for Play services' ConnectionResult (obfuscated name m3.b_2); e() is isSuccess.
package m3;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public final int statusCode;

    public b_2(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean e() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
    }

    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in.readInt());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
