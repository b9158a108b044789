// Stand-in for Play services ads' AdView: a grey "Ad" placeholder banner that records what it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public final TextView banner;
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;
    public boolean paused;

    public AdView(Context context) {
        super(context);
        banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setVisibility(GONE);
        addView(banner);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The banner takes the size in dp, e.g. 411 x 64 dp.
    public void setAdSize(AdSize adSize) {
        // A second call just replaces the size here, unlike Play services ads, which allows it
        // once and then throws IllegalStateException.
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        banner.setLayoutParams(new LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density), Gravity.CENTER));
    }

    // Shows the placeholder once a request is loaded; no ad is fetched.
    public void load(AdRequest request) {
        this.request = request;
        banner.setVisibility(VISIBLE);
        Log.i("Ads", "Ad request for " + adUnitId + (request.location != null ? " at " + request.location : ""));
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
