// Stand-in for the Mobile Ads SDK's rewarded-video mediation initializer: its context l_4, the ad config n.b and the adapters o by name.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import x3.px0;
import x3.sp0;

public class m2_2 {
    public final Context l_4;
    public final Config n = new Config();
    public final Adapters o = new Adapters();

    public m2_2(Context l_4) {
        this.l_4 = l_4;
    }

    public static class Config {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    public static class Adapters {
        public final Map<String, sp0> byName = new HashMap<>();

        public sp0 a(String name, JSONObject params) throws px0 {
            return byName.get(name);
        }
    }
}
