/*
 * Exercises SignInCoordinator as a binder stub. A RemoteProxy marshals calls the way a remote
 * caller would, and the test checks both how a sign-in response is delivered and how the stub
 * answers direct transact calls. The stub hands delivery to a Handler on the main looper, so
 * nothing takes effect until that looper is idled.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.signin.SignInClient;
import com.google.android.gms.signin.internal.SignInResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceStubTest {

    // The sign-in callbacks stub, called through a RemoteProxy as the sign-in service would: code 8
    // hands the response on, on the main looper; other known codes are acknowledged, unknown ones
    // unhandled, and a call under another interface token refused.
    @Test
    public void signInResponseIsPassedOnAndOtherCodesAcknowledged() throws Exception {
        SignInClient signIn = new SignInClient();
        // The callbacks keep the failure they receive in a public field, which starts null and is
        // filled only by a delivered response.
        GoogleApiManager.ClientSignInCallbacks callbacks = new GoogleApiManager.ClientSignInCallbacks(new SignInClient());
        SignInCoordinator stub = new SignInCoordinator(new Handler(Looper.getMainLooper()), signIn, callbacks, null);
        RemoteProxy proxy = new RemoteProxy(stub, "com.google.android.gms.signin.internal.ISignInCallbacks", 0);

        Parcel request = proxy.newRequestParcel();
        // The int 1 before the flattened response follows the usual parcelable layout, where a
        // nonzero flag says an object follows.
        request.writeInt(1);
        // Status 17 is only a marker, read back below to prove this exact result got through.
        new SignInResponse(new ConnectionResult(17), null).writeToParcel(request, 0);
        proxy.transactVoid(8, request);
        // Right after the call the response is still queued on the handler, so the callbacks have
        // seen nothing yet.
        assertNull(callbacks.failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(17, callbacks.failure.statusCode);
        // Delivering the response also disconnects the sign-in client.
        assertTrue(signIn.disconnected);

        request = proxy.newInterfaceParcel();
        request.writeInt(0);
        assertTrue(stub.transact(4, request, Parcel.obtain(), 0));
        // An unknown code yields false rather than an exception.
        assertFalse(stub.transact(99, proxy.newInterfaceParcel(), Parcel.obtain(), 0));
        // The same stub behind a proxy that writes the token "other" must throw SecurityException;
        // fail() runs only if the call returns.
        RemoteProxy wrong = new RemoteProxy(stub, "other", 0);
        try {
            wrong.transactVoid(4, wrong.newRequestParcel());
            fail();
        } catch (SecurityException expected) {
        }
    }
}
