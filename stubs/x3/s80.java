// Stand-in for x3.s80, two classes R8 merged: maps' UiSettings (m = its i4.d_2 delegate) and the Mobile Ads init singleton (n).
package x3;

import android.content.Context;

public class s80 {

    public static s80 n;

    public final Object m;
    public Context context;
    public String appId;

    public s80(int kind, Object m) {
        this.m = m;
    }

    public void d(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
