// Stand-in for Play Core's ReviewManager (service = its app.review.ReviewServiceBinding); launchReviewFlow starts the dialog wrapper.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.review.ReviewResultReceiver;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Play Core's ReviewManager is an interface that also has requestReviewFlow; this class offers
 * only launchReviewFlow.
 */
public final class ReviewManager {
    public final Object service;

    public ReviewManager(Object service) {
        this.service = service;
    }

    // Shows the store's review dialog; the task completes when the dialog closes.
    public Task<Object> launchReviewFlow(Activity activity, ReviewInfo info) {
        TaskCompletionSource source = new TaskCompletionSource();
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.pendingIntent());
        intent.putExtra("result_receiver", new ReviewResultReceiver(new Handler(Looper.getMainLooper()), source));
        activity.startActivity(intent);
        return source.task;
    }
}
