// Stand-in for Play Core's ReviewManager (value = its app.review.ReviewServiceBinding); launchReviewFlow starts the dialog wrapper.
package wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.review.ReviewResultReceiver;

import async.PendingResult;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import x3.y90;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    // Shows the store's review dialog; the task completes when the dialog closes.
    public PendingResult<Object> launchReviewFlow(Activity activity, ReviewInfo info) {
        y90 source = new y90();
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.a());
        intent.putExtra("result_receiver", new ReviewResultReceiver(new Handler(Looper.getMainLooper()), source));
        activity.startActivity(intent);
        return source.task;
    }
}
