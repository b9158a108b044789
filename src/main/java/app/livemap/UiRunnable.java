/*
 * Small UI action for a Handler or runOnUiThread, since each branch touches views or the window.
 * kind, fixed by the constructor, picks the action. 0 swaps the alert button icon for whether any
 * alerts exist. 1 hides a trip request's progress bar and shows a no-directions error toast. 2
 * sets the activity's soft keyboard to pan the window.
 */
package app.livemap;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dranezo.jamie.myapplication.R;
import es.dmoral.toasty.Toasty;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LiveMapFragment fragment = (LiveMapFragment) target;
                boolean empty = fragment.scheduleEntries.isEmpty();
                // The "off" icon marks an empty alert list; MapButtonClickListener shows only a
                // toast in that case.
                fragment.alertButton.setImageResource(empty ? R.drawable.ic_dialog_alert_material_off : R.drawable.ic_dialog_alert_material);
                return;
            }
            case 1: {
                TripPlannerFragment.DirectionsRequest request = (TripPlannerFragment.DirectionsRequest) target;
                request.fragment.progressBar.setVisibility(View.INVISIBLE);
                Toasty.error(request.fragment.getActivity(), "No directions found for this trip!", Toast.LENGTH_LONG, true).show();
                return;
            }
            default: {
                Activity activity = (Activity) target;
                // SOFT_INPUT_ADJUST_PAN keeps the layout size and shifts the window up to keep the
                // focused field visible.
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return;
            }
        }
    }

    public UiRunnable(Activity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public UiRunnable(LiveMapFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public UiRunnable(TripPlannerFragment.DirectionsRequest request) {
        this.kind = 1;
        this.target = request;
    }
}
