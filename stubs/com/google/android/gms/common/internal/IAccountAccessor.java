// Stand-in for Play services' IAccountAccessor, as the proxy to a remote account accessor binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import app.rpc.RemoteProxy;

public class IAccountAccessor extends RemoteProxy {
    public IAccountAccessor(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
    }
}
