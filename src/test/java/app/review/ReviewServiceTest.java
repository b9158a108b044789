package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;

import app.maps.delegate.BinderStub;

import com.google.android.play.core.review.ReviewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x3.y90;

@RunWith(RobolectricTestRunner.class)
public class ReviewServiceTest {

    @Test
    public void reviewInfosAreEqualByTheirIntent() {
        Application app = RuntimeEnvironment.getApplication();
        PendingIntent intent = PendingIntent.getActivity(app, 1, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent same = PendingIntent.getActivity(app, 1, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent other = PendingIntent.getActivity(app, 2, new Intent("other"), PendingIntent.FLAG_IMMUTABLE);
        PendingReviewInfo info = new PendingReviewInfo(intent);
        assertEquals(info, new PendingReviewInfo(same));
        assertEquals(info.hashCode(), new PendingReviewInfo(same).hashCode());
        assertEquals(info, new ReviewInfo() {
            public PendingIntent a() { return same; }
        });
        assertNotEquals(info, new PendingReviewInfo(other));
    }

    // With the Play Store installed the binding gets its service client, and a review request
    // reaches the bound service as a one-way call (code 2) naming the app.
    @Test
    public void requestReachesTheStoreServiceWhenTheStoreIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        String[] received = new String[1];
        BinderStub service = new BinderStub("com.google.android.play.core.inappreview.protocol.IInAppReviewService") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                received[0] = code + " " + flags + " " + data.readString();
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppReviewService"), service);

        ReviewServiceBinding binding = new ReviewServiceBinding(app);
        assertNotNull(binding.serviceClient);
        assertEquals("com.android.vending", binding.serviceClient.intent.getPackage());
        y90 source = new y90();
        binding.serviceClient.submit(new RequestReviewTask(binding, source, source));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 1 " + app.getPackageName(), received[0]);
    }
}
