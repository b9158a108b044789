/*
 * Converter that ReviewServiceBinding gives its ServiceConnectionManager through the shared
 * FACTORY. It turns the bound IBinder into an IInAppReviewService that RequestReviewTask calls.
 */
package app.review;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.play.core.review.internal.BinderConverter;
import com.google.android.play.core.review.internal.IInAppReviewService;
import com.google.android.play.core.review.internal.InAppReviewServiceProxy;

public final class InAppReviewConverter implements BinderConverter {
    public static final BinderConverter FACTORY = new InAppReviewConverter();

    @Override
    public final Object asInterface(IBinder iBinder) {
        IInAppReviewService service;
        // A null binder gives a null service rather than an exception.
        if (iBinder == null) {
            service = null;
        } else {
            // Same-process binders return their local interface; any other binder is wrapped in
            // InAppReviewServiceProxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
            service = iInterface instanceof IInAppReviewService ? (IInAppReviewService) iInterface : new InAppReviewServiceProxy(iBinder);
        }

        return service;
    }
}
