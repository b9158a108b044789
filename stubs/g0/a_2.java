// Stand-in for AndroidX core's ContextCompat (obfuscated name g0.a_2).
package g0;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** getColor */
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
