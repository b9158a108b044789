// Stand-in for the Mobile Ads SDK's app-wide runtime: context e, version f, the settings store and exception reports (logged).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.util.f_2;

public class u1_2 {
    public Context e;
    public String f;
    public final f_2 settings = new f_2();

    public f_2 f() {
        return settings;
    }

    public void e(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
