package app.review;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.play.core.review.internal.InAppReviewServiceCallbackStub;
import com.google.android.play.core.tasks.TaskCompletionSource;

import x3.cs0;

/**
 * Binder callback handed to the review service with a review request.
 */
public final class ReviewInstallCallback extends InAppReviewServiceCallbackStub {
    public final TaskCompletionSource listener;
    public final cs0 logger;
    public final ReviewServiceBinding manager;

    /**
     * Each instance gets its own logger tagged "OnRequestInstallCallback".
     */
    public ReviewInstallCallback(ReviewServiceBinding manager, TaskCompletionSource listener) {
        super();
        cs0 callbackLogger = new cs0("OnRequestInstallCallback");
        this.manager = manager;
        this.logger = callbackLogger;
        this.listener = listener;
    }

    // The service answered: the connection is released and the review info completes the task.
    @Override
    public void onGetLaunchReviewFlowInfo(Bundle result) {
        manager.serviceClient.unbind();
        logger.log(4, "onGetLaunchReviewFlowInfo", new Object[0]);
        listener.setResult(new PendingReviewInfo((PendingIntent) result.getParcelable("confirmation_intent")));
    }
}
