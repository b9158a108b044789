// Stand-in for Play Core's IInAppReviewService binder proxy.
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.rpc.RemoteProxy;

public final class InAppReviewServiceProxy extends RemoteProxy implements IInAppReviewService {
    public InAppReviewServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService", 2);
    }

    // One-way.
    @Override
    public void requestInAppReview(String packageName, Bundle extras, InAppReviewServiceCallbackStub callback) {
        Parcel parcel = newRequestParcel();
        parcel.writeString(packageName);
        // Null extras throw here, while the AIDL-generated proxy writes a 0 marker for null.
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        transactOneWay(2, parcel);
    }
}
