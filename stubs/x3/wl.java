// Stand-in for Play services ads' flag registry.
package x3;

import android.content.Context;

public class wl {

    // Adapter initialization: off, there are no adapters here.
    public static final rl<Boolean> c3 = new rl<>(false);
    public static Context context;

    public static void a(Context context) {
        wl.context = context;
    }
}
