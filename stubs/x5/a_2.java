// Stand-in for Play Core's IInAppReviewService binder proxy (obfuscated name x5.a_2).
package x5;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.rpc.RemoteProxy;

public final class a_2 extends RemoteProxy implements c_2 {
    public a_2(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService", 2);
    }

    // requestInAppReview, one-way.
    @Override
    public void r3(String packageName, Bundle extras, d_2 callback) {
        Parcel parcel = newRequestParcel();
        parcel.writeString(packageName);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        transactOneWay(2, parcel);
    }
}
