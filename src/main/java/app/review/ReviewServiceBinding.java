package app.review;

import android.content.Context;
import android.content.Intent;

import x3.cs0;

import x5.n_2;
import x5.q_2;

public final class ReviewServiceBinding {
    public static final cs0 LOGGER = new cs0("ReviewService");
    public final String packageName;
    public n_2<x5.c_2> serviceClient;

    public ReviewServiceBinding(Context context) {
        this.packageName = context.getPackageName();
        // serviceClient stays null unless q_2.a(context) is true, so users of this binding must
        // check it.
        if (q_2.a(context)) {
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
            // Restricting the intent to com.android.vending limits binding to that package's
            // service.
            intent.setPackage("com.android.vending");
            this.serviceClient = new n_2<>(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, InAppReviewConverter.FACTORY);
        }
    }
}
