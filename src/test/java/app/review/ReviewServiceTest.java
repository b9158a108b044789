/*
 * Tests for the in-app review path. One test checks that PendingReviewInfo equality follows the
 * PendingIntent alone. The other sends a full request through a ReviewServiceBinding to a service
 * registered under the Play Store package. installStore installs that package and binds its
 * component to a binder that records the call's code, flags and first string, skips the rest of
 * the request, and answers through the caller's callback binder. The request test submits a task,
 * idles the main looper so the binding and the reply run, and then checks what was recorded and
 * the task's result.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.internal.InAppReviewServiceCallbackStub;
import com.google.android.play.core.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewServiceTest {

    @Test
    public void reviewInfosAreEqualByTheirIntent() {
        Application app = RuntimeEnvironment.getApplication();
        PendingIntent intent = PendingIntent.getActivity(app, 1, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        // Same request code and same intent, so the system gives back an equal PendingIntent.
        PendingIntent same = PendingIntent.getActivity(app, 1, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent other = PendingIntent.getActivity(app, 2, new Intent("other"), PendingIntent.FLAG_IMMUTABLE);
        PendingReviewInfo info = new PendingReviewInfo(intent);
        assertEquals(info, new PendingReviewInfo(same));
        assertEquals(info.hashCode(), new PendingReviewInfo(same).hashCode());
        // Equality also holds against any ReviewInfo whose pendingIntent is equal, not only
        // another PendingReviewInfo.
        assertEquals(info, new ReviewInfo() {
            public PendingIntent pendingIntent() { return same; }
        });
        assertNotEquals(info, new PendingReviewInfo(other));
    }

    // Installs the Play Store with a review service that answers each request with the intent.
    public static String[] installStore(PendingIntent confirmation) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // A one-slot array, because the anonymous class can only write through a reference it
        // captured.
        String[] received = new String[1];
        BinderStub service = new BinderStub("com.google.android.play.core.inappreview.protocol.IInAppReviewService") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                // Reads in the order the client writes: the recorded string first, then an int and
                // a Bundle that are read only to move past them, then the callback binder.
                received[0] = code + " " + flags + " " + data.readString();
                data.readInt();
                Bundle.CREATOR.createFromParcel(data);
                IBinder callback = data.readStrongBinder();
                // The answer starts with the callback's interface token, then the presence flag 1
                // and the Bundle holding the confirmation intent.
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken(InAppReviewServiceCallbackStub.DESCRIPTOR);
                answer.writeInt(1);
                Bundle result = new Bundle();
                result.putParcelable("confirmation_intent", confirmation);
                result.writeToParcel(answer, 0);
                try {
                    // Sent as a one-way call with code 2 and no reply parcel.
                    return callback.transact(2, answer, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // Any bindService to this component connects to the binder above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppReviewService"), service);
        return received;
    }

    // With the Play Store installed the binding gets its service client; a review request reaches
    // the bound service as a one-way call (code 2) naming the app, and its answer completes the
    // task with the review info and releases the service.
    @Test
    public void requestReachesTheStoreServiceWhenTheStoreIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        PendingIntent confirmation = PendingIntent.getActivity(app, 1, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        String[] received = installStore(confirmation);

        ReviewServiceBinding binding = new ReviewServiceBinding(app);
        // The client exists only because the store package is installed, and its intent targets
        // that package.
        assertNotNull(binding.serviceClient);
        assertEquals("com.android.vending", binding.serviceClient.intent.getPackage());
        TaskCompletionSource source = new TaskCompletionSource();
        binding.serviceClient.submit(new RequestReviewTask(binding, source, source));
        shadowOf(Looper.getMainLooper()).idle();
        // Flags 1 is IBinder.FLAG_ONEWAY, and the string is this app's package name.
        assertEquals("2 1 " + app.getPackageName(), received[0]);
        assertEquals(new PendingReviewInfo(confirmation), source.task.result);
        assertNull(binding.serviceClient.service);
    }
}
