package app.livemap;

import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Runs in one of two modes: mode 0 starts a delayed fade, and any other mode finishes it by hiding
 * the view.
 */
public final class FadeOutRunnable implements Runnable {
    public final int mode;
    public final LiveMapFragment owner;

    // Mode 0 waits, then fades the search area out; any other mode hides it
    @Override
    public void run() {
        switch(mode) {
        case 0:
            try {
                Thread.sleep(1500L);
                Looper.prepare();
                owner.searchAreaView.animate().alpha(0.0F).setDuration(500L);
                // The fade lasts 500 ms, so mode 1 is posted 500 ms later to hide the view only
                // once it is fully transparent.
                owner.searchAreaView.postDelayed(new FadeOutRunnable(owner, 1), 500L);
            } catch (Exception e) {
                Log.e(owner.getTag(), "searchCurrentMapViewForStops", e);
            }
            return;

        default:
            // The hidden area takes no layout space.
            owner.searchAreaView.setVisibility(View.GONE);
            return;

        }
    }

    public FadeOutRunnable(LiveMapFragment livemapfragment, int i) {
        mode = i;
        owner = livemapfragment;
    }
}
