// Stand-in for Play services' RecordConsentByConsentResultResponse, the parcel of sign-in callback code 9; none of its contents are read, so it carries none.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordConsentByConsentResultResponse implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services, whose response parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<RecordConsentByConsentResultResponse> CREATOR = new Parcelable.Creator<RecordConsentByConsentResultResponse>() {
        @Override
        public RecordConsentByConsentResultResponse createFromParcel(Parcel in) {
            return new RecordConsentByConsentResultResponse();
        }

        @Override
        public RecordConsentByConsentResultResponse[] newArray(int size) {
            return new RecordConsentByConsentResultResponse[size];
        }
    };
}
