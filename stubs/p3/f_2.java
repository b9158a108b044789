// Stand-in for Play services' IAccountAccessor proxy.
package p3;

import android.os.IBinder;

import app.rpc.RemoteProxy;

public class f_2 extends RemoteProxy {
    public f_2(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
    }
}
