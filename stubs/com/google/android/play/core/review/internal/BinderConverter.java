// Stand-in for Play Core's binder-to-service converter.
package com.google.android.play.core.review.internal;

import android.os.IBinder;

public interface BinderConverter {
    Object asInterface(IBinder binder);
}
