// Stand-in for Play Core's IInAppReviewService (obfuscated name x5.c_2).
package x5;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface c_2 extends IInterface {
    void r3(String packageName, Bundle extras, d_2 callback) throws RemoteException;
}
