// Stand-in for the Play services sign-in result parcel of callback code 9; none of its contents are read, so it carries none.
package n4;

import android.os.Parcel;
import android.os.Parcelable;

public class j_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<j_2> CREATOR = new Parcelable.Creator<j_2>() {
        @Override
        public j_2 createFromParcel(Parcel in) {
            return new j_2();
        }

        @Override
        public j_2[] newArray(int size) {
            return new j_2[size];
        }
    };
}
