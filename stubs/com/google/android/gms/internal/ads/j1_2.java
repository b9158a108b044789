// Stand-in for the Mobile Ads SDK's exception reporter; reports go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class j1_2 {
    public static j1_2 a(Context context, String version) {
        return new j1_2();
    }

    public void b(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
