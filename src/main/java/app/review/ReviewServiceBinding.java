/*
 * Holds the app's package name and a lazily bound connection to the Play Store review service.
 * RequestReviewTask uses both to send a request, and ReviewInstallCallback unbinds afterwards.
 */
package app.review;

import android.content.Context;
import android.content.Intent;

import x3.cs0;

import com.google.android.play.core.review.internal.IInAppReviewService;
import com.google.android.play.core.review.internal.PlayStoreCheck;
import com.google.android.play.core.review.internal.ServiceConnectionManager;

public final class ReviewServiceBinding {
    /**
     * Shared with RequestReviewTask, which logs request errors through it.
     */
    public static final cs0 LOGGER = new cs0("ReviewService");
    public final String packageName;
    public ServiceConnectionManager<IInAppReviewService> serviceClient;

    public ReviewServiceBinding(Context context) {
        this.packageName = context.getPackageName();
        // serviceClient stays null unless PlayStoreCheck.isInstalled(context) is true, so users of
        // this binding must check it.
        if (PlayStoreCheck.isInstalled(context)) {
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
            // setPackage makes the intent explicit, so only the Play Store package can bind it.
            intent.setPackage("com.android.vending");
            this.serviceClient = new ServiceConnectionManager<>(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, InAppReviewConverter.FACTORY);
        }
    }
}
