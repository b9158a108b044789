// Stand-in for the Mobile Ads SDK's settings store; c maps each adapter setting's name to it.
package com.google.android.gms.ads.internal.util;

import java.util.HashMap;
import java.util.Map;

import x3.ot;

public class f_2 {
    public final Map<String, ot> c = new HashMap<>();

    public f_2 e() {
        return this;
    }
}
