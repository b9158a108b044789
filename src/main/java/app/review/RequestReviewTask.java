/*
 * Service task that sends one in-app review request over the bound review service. It hands the
 * service a ReviewInstallCallback, which releases the connection and completes the callback with a
 * PendingReviewInfo. A RemoteException from the call is logged and fails the callback instead.
 */
package app.review;

import android.os.RemoteException;

import com.google.android.play.core.review.internal.IInAppReviewService;
import com.google.android.play.core.review.internal.RequestExtras;
import com.google.android.play.core.review.internal.ServiceConnectionManager;
import com.google.android.play.core.review.internal.ServiceTask;
import com.google.android.play.core.tasks.TaskCompletionSource;

public final class RequestReviewTask extends ServiceTask {
    public final ReviewServiceBinding manager;
    public final TaskCompletionSource callback;

    /**
     * Asks the review service for review info; a failed call is reported to the callback.
     */
    @Override
    public final void execute() {
        try {
            // Precondition: serviceClient is set, which happens only when
            // PlayStoreCheck.isInstalled(context) returned true.
            ServiceConnectionManager<IInAppReviewService> client = manager.serviceClient;
            String s = manager.packageName;

            // RPC
            IInAppReviewService service = client.service;
            // The install callback gets the same binding, so it can unbind once the service
            // answers.
            ReviewInstallCallback installCallback = new ReviewInstallCallback(manager, callback);
            service.requestInAppReview(s, RequestExtras.forModule("review"), installCallback);
        }
        catch (RemoteException remoteException) {
            ReviewServiceBinding.LOGGER.error(remoteException, "error requesting in-app review for %s", manager.packageName);
            // The checked RemoteException is wrapped, so the task fails with a RuntimeException
            // whose cause is the binder error.
            callback.setException(new RuntimeException(remoteException));
        }
    }

    public RequestReviewTask(ReviewServiceBinding reviewManager, TaskCompletionSource taskListener, TaskCompletionSource callback) {
        // taskListener goes to the ServiceTask base; callback is the source this task completes.
        super(taskListener);
        this.manager = reviewManager;
        this.callback = callback;
    }
}
