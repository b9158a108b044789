// Stand-in for the Mobile Ads SDK's AdOverlay, shown in an activity.
package b3;

import android.app.Activity;

public class j_2 {
    public final Activity m;

    public j_2(Activity m) {
        this.m = m;
    }
}
