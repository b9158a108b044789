// Stand-in for Play Core's Play Store check (obfuscated name x5.q_2): true when the Play Store package is installed.
package x5;

import android.content.Context;
import android.content.pm.PackageManager;

public final class q_2 {
    public static boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
