// Stand-in for the Mobile Ads SDK's AdWebView: holds its client x and records the last JS event sent.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class i2_2 {
    public g2_2 x;
    public String event;
    public JSONObject data;

    public void s(String event, JSONObject data) {
        this.event = event;
        this.data = data;
    }
}
