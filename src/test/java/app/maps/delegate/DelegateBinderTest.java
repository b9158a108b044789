/*
 * Tests of the binder glue for map delegates and icons. asInterface must return the local object
 * when the binder belongs to it, a proxy for any other binder, and null for null. The bitmap
 * descriptor factory proxy must send each call through transact to its binder and unwrap the
 * ObjectWrapper binder read from the reply. Because everything runs in one process, the binder
 * read back is the local ObjectWrapperImpl, so unwrap returns the original value.
 */
package app.maps.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;

import app.mapfragment.ObjectWrapper;
import app.mapfragment.ObjectWrapperImpl;
import app.mapfragment.ObjectWrapperProxy;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateBinderTest {

    @Test
    public void asInterfaceGivesLocalObjectOrProxy() {
        ObjectWrapper wrapper = new ObjectWrapperImpl<>("icon");
        // The wrapper's own binder finds the wrapper as its local interface, so no proxy is made.
        assertSame(wrapper, ObjectWrapper.Stub.asInterface(wrapper.asBinder()));
        // A bare Binder has no local interface, so the result must be a proxy around that same
        // binder.
        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
        assertNull(ObjectWrapper.Stub.asInterface(null));

        // Every method returns a fixed value, because only the stub's identity is tested.
        MarkerDelegateStub marker = new MarkerDelegateStub() {
            public String getId() { return "m1"; }
            public LatLng getPosition() { return null; }
            public String getTitle() { return null; }
            public String getSnippet() { return null; }
            public void hideInfoWindow() { }
            public void setIcon(ObjectWrapper descriptor) { }
            public boolean equalsDelegate(MarkerDelegate delegate) { return false; }
            public int getZIndex() { return 0; }
            public void reset() { }
        };
        // The stub is itself the binder, so asInterface gives it back unchanged.
        assertSame(marker, MarkerDelegateStub.asInterface(marker));
        MarkerDelegate markerProxy = MarkerDelegateStub.asInterface(remote);
        assertTrue(markerProxy instanceof MarkerDelegateProxy);
        assertNull(MarkerDelegateStub.asInterface(null));
    }

    // The factory's proxy over a local stub that answers codes 1 and 6 as the remote factory does.
    @Test
    public void bitmapFactoryProxyCallsTheStubAndUnwrapsItsReply() throws Exception {
        BitmapDescriptorFactoryStub stub = new BitmapDescriptorFactoryStub() {
            public ObjectWrapper fromResource(int id) { return new ObjectWrapperImpl<>(id); }
            public ObjectWrapper fromBitmap(Bitmap bitmap) { return new ObjectWrapperImpl<>(bitmap); }

            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                ObjectWrapper result;
                if (code == 1) {
                    result = fromResource(data.readInt());
                } else if (code == 6 && data.readInt() == 1) {
                    result = fromBitmap(Bitmap.CREATOR.createFromParcel(data));
                } else {
                    return false;
                }
                reply.writeNoException();
                reply.writeStrongBinder(result.asBinder());
                return true;
            }
        };
        BitmapDescriptorFactoryProxy proxy = new BitmapDescriptorFactoryProxy(stub);
        // The resource id 42 travels through transact and comes back unwrapped.
        assertEquals(42, ObjectWrapperImpl.unwrap(proxy.fromResource(42)));
        Bitmap sent = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // The bitmap read from the parcel must keep its width of 3.
        assertEquals(3, ((Bitmap) ObjectWrapperImpl.unwrap(proxy.fromBitmap(sent))).getWidth());
    }
}
