// Stand-in for Play Billing's internal logger (obfuscated name e4.a_2).
package e4;

import android.util.Log;

public class a_2 {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
