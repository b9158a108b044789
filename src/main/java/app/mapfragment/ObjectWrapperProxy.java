/*
 * Wraps a binder as an ObjectWrapper, tagged with the same descriptor the stub uses.
 */
package app.mapfragment;

import android.os.IBinder;

public final class ObjectWrapperProxy
        extends app.rpc.RemoteProxy
        implements ObjectWrapper
{
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper", 0);
    }
}
