/*
 * Declares the binder interface that carries wrapped objects. Its stub's asInterface turns an
 * IBinder into an ObjectWrapper, using the in-process implementation when one is registered under
 * the descriptor and a proxy around the binder otherwise.
 */
package app.mapfragment;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface ObjectWrapper extends IInterface {
    abstract class Stub extends app.maps.delegate.BinderStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /** Returns the local implementation behind the binder, or a proxy for it. */
        @RecentlyNonNull
        public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface only returns an object when the binder lives in this process and
            // was registered with this same descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            } else {
                return new ObjectWrapperProxy(binder);
            }
        }
    }
}
