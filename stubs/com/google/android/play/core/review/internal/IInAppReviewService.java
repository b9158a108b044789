// Stand-in for Play Core's IInAppReviewService.
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppReviewService extends IInterface {
    void requestInAppReview(String packageName, Bundle extras, InAppReviewServiceCallbackStub callback) throws RemoteException;
}
