// Stand-in for Play services' reply reader: reads the IObjectWrapper binder from a reply and recycles the reply.
package wrappers;

import android.os.Parcel;

import app.mapfragment.ObjectWrapper;

public final class ObjectWrapperUtil {
    public static ObjectWrapper unwrap(Parcel reply) {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
