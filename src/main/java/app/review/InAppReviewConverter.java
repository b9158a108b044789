package app.review;

import android.os.IBinder;
import android.os.IInterface;

import x5.k_2;

public final class InAppReviewConverter implements k_2 {
    public static final k_2 FACTORY = new InAppReviewConverter();

    @Override
    public final Object a(IBinder iBinder) {
        x5.c_2 service;
        // A null binder yields null.
        if (iBinder == null) {
            service = null;
        } else {
            // Same-process binders return their local interface; any other binder is wrapped in
            // x5.a_2.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
            service = iInterface instanceof x5.c_2 ? (x5.c_2) iInterface : new x5.a_2(iBinder);
        }

        return service;
    }
}
