package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import x3.y90;

public final class ReviewResultReceiver extends ResultReceiver {
    public final y90 callback;

    public ReviewResultReceiver(Handler handler, y90 callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.l(null);
    }
}
