/*
 * Reference count tied to one progress bar: begin raises the count and shows the bar, and end
 * lowers it and hides the bar at zero. Two begins and one end leave the bar shown. An end with
 * nothing pending keeps the count at zero and hides the bar.
 */
package progress;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dranezo.jamie.myapplication.R;

// Counts the live map's open vehicle requests: each one sent shows the slider's progress bar, the last answer hides it.
public class ProgressTracker {
    public final Context context;
    public int pending;

    public ProgressTracker(Context context) {
        this.context = context;
    }

    // A request was sent.
    public void begin() {
        pending++;
        showBar(true);
    }

    // A request was answered.
    public void end() {
        if (pending > 0)
            pending--;
        if (pending == 0)
            showBar(false);
    }

    public void showBar(boolean busy) {
        // Only an Activity context can look up the view; any other context, or a layout without
        // the bar, leaves visibility unchanged.
        View bar = context instanceof Activity ? ((Activity) context).findViewById(R.id.sliderProgressBar) : null;
        if (bar != null)
            bar.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
    }
}
