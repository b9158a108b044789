// Stand-in for Play Core's IInAppReviewServiceCallback binder stub: the service's answer (code 2, a result bundle) reaches onGetLaunchReviewFlowInfo(..).
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppReviewServiceCallbackStub extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";

    public InAppReviewServiceCallbackStub() {
        // A null owner makes queryLocalInterface give null even in-process, while a generated AIDL
        // stub attaches itself.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        onGetLaunchReviewFlowInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }

    // The review service's result.
    public void onGetLaunchReviewFlowInfo(Bundle result) {
    }
}
