// Stand-in for Play Core's IInAppReviewServiceCallback binder stub (obfuscated name x5.d_2): the service's answer (code 2, a result bundle) reaches b(..).
package x5;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public class d_2 extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";

    public d_2() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        b(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }

    // The review service's result.
    public void b(Bundle result) {
    }
}
