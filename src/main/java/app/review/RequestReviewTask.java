package app.review;

import android.os.RemoteException;

import x3.y90;

public final class RequestReviewTask extends x5.f_2 {
    public final ReviewServiceBinding manager;
    public final y90 callback;

    /**
     * Asks the review service for review info; a failed call is reported to the callback.
     */
    @Override
    public final void a() {
        try {
            // Precondition: serviceClient is set, which happens only when q_2.a(context) returned
            // true.
            x5.n_2<x5.c_2> client = manager.serviceClient;
            String s = manager.packageName;

            // RPC
            x5.c_2 service = client.k;
            ReviewInstallCallback installCallback = new ReviewInstallCallback(manager, callback);
            // The outcome arrives later through installCallback. Only a RemoteException reaches
            // the catch below.
            service.r3(s, w5.b_2.a("review"), installCallback);
        }
        catch (RemoteException remoteException) {
            ReviewServiceBinding.LOGGER.a(remoteException, "error requesting in-app review for %s", manager.packageName);
            callback.k(new RuntimeException(remoteException));
        }
    }

    public RequestReviewTask(ReviewServiceBinding reviewManager, y90 taskListener, y90 callback) {
        super(taskListener);
        this.manager = reviewManager;
        this.callback = callback;
    }
}
