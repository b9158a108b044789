// Stand-in for Play services ads' logger.
package l;

import android.util.Log;

public class d_2 {

    public static void t(String message) {
        Log.w("Ads", message);
    }

    public static void n(String message) {
        Log.e("Ads", message);
    }

    public static void w(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void F(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
