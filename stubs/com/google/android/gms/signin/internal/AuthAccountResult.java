// Stand-in for Play services' AuthAccountResult; none of its contents are read, so it carries none.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthAccountResult implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services, whose AuthAccountResult parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new Parcelable.Creator<AuthAccountResult>() {
        @Override
        public AuthAccountResult createFromParcel(Parcel in) {
            return new AuthAccountResult();
        }

        @Override
        public AuthAccountResult[] newArray(int size) {
            return new AuthAccountResult[size];
        }
    };
}
