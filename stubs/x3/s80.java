// Stand-in for one class doing two jobs: Play services maps' UiSettings (m = its IUiSettingsDelegate) and the Mobile Ads init singleton (n).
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
