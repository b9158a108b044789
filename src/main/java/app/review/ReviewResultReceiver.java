/*
 * Result receiver that completes its task with a null result on any reply from the review flow.
 * The result code and data are ignored, and the Handler picks the thread onReceiveResult runs on.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource callback;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.setResult(null);
    }
}
