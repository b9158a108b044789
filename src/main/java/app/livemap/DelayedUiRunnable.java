/*
 * Runs one of two deferred UI steps on a TripPlannerFragment, chosen by the action code given at
 * construction: action 0 resets the adjust-time text colour to the accent colour, and any other
 * value focuses the origin input and shows the soft keyboard.
 */
package app.livemap;

import com.dranezo.jamie.myapplication.R;

/**
 * This class restores the adjust time colour or focuses the origin input after a delay.
 */
public final class DelayedUiRunnable implements java.lang.Runnable {
    public final int action;
    public final TripPlannerFragment planner;

    @Override
    public final void run() {

        // TimePickerClickListener posts action 0 500 ms after tinting the label, so the tint lasts
        // about half a second.
        switch(action) {
            case 0:
                final TripPlannerFragment tripPlanner = planner;

                tripPlanner.adjustTimeView.setTextColor(tripPlanner.getResources().getColor(R.color.colorAccent));
                break;
            default:
                planner.fromInput.requestFocus();
                planner.inputMethodManager.showSoftInput(planner.fromInput, 0);
                break;
        }
    }

    public DelayedUiRunnable(TripPlannerFragment tripPlanner, int action) {
        this.action = action;
        this.planner = tripPlanner;
    }
}
