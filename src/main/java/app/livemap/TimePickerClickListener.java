/*
 * Click listener for two trip-planner controls, chosen by action code. Action 0 tints the
 * adjust-time label in the addition colour, which DelayedUiRunnable restores 500 ms later, and
 * opens a time picker preset to now whose result goes to TripTimeSetListener. Any other action
 * clears the origin input and currentAddress.
 */
package app.livemap;

import android.app.TimePickerDialog;
import android.view.View;

import com.dranezo.jamie.myapplication.R;

import java.util.Calendar;

/**
 * This class is used to set a time, or to clear the origin input.
 */
public final class TimePickerClickListener implements View.OnClickListener {
    public final int action; 
    public final TripPlannerFragment planner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {

                final TripPlannerFragment tripPlanner = planner;
                tripPlanner.adjustTimeView.setTextColor(tripPlanner.getResources().getColor(R.color.colorAddition));
                tripPlanner.adjustTimeView.postDelayed(new DelayedUiRunnable(tripPlanner, 0), 500L);
                int hour, minute;
                Calendar c = Calendar.getInstance();
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);

                // The final false selects the 12-hour picker rather than the 24-hour one.
                TimePickerDialog tpd = new TimePickerDialog(tripPlanner.getActivity(), new TripTimeSetListener(tripPlanner), hour, minute, false);
                tpd.show();

                break;
            }
            default: {

                final TripPlannerFragment tripPlanner = planner;
                tripPlanner.fromInput.setText("");
                // The origin id is cleared with the text; TripActionClickListener refuses to save
                // a trip while it is empty.
                tripPlanner.currentAddress = "";

                break;
            }
        }
    }

    public TimePickerClickListener(TripPlannerFragment tripPlanner, int action) {
        this.action = action;
        this.planner = tripPlanner;
    }
}
