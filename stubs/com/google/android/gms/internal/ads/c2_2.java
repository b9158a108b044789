// Stand-in for the Mobile Ads SDK's ad event dispatcher; it records the last event.
package com.google.android.gms.internal.ads;

public class c2_2 implements b2_2 {
    public String event;
    public String[] params;

    public void c(String event, String... params) {
        this.event = event;
        this.params = params;
    }
}
