// Stand-in for the Mobile Ads SDK's overlay opener zzbuc; a is its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbuc {
    public final Context a;

    public zzbuc(Context a) {
        this.a = a;
    }
}
