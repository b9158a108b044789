// Stand-in for AndroidX core's ActivityCompat (obfuscated name f0.a_2).
package f0;

import android.app.Activity;

public class a_2 extends g0.a_2 {

    /** requestPermissions */
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** shouldShowRequestPermissionRationale */
    public static boolean f(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
