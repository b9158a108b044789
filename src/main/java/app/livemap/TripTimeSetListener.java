/*
 * Applies the time chosen in the picker to the trip planner. The chosen hour and minute are set on
 * today's date. A time later than now is stored as epoch seconds in timeParam and shown in the
 * adjust-time label as "Arrive @" or "Leave @", following the arrive-by toggle; directions are
 * then refetched.
 */
package app.livemap;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import es.dmoral.toasty.Toasty;

/**
 * This class is used to adjust the trip time based on the time picker.
 */
public final class TripTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TripPlannerFragment planner;

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        final TripPlannerFragment tripPlanner = planner;

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);

        // Only today's date is used, so an earlier hour meant for tomorrow is rejected. For
        // example, at 22:00, choosing 1:30 gives 01:30 today, which is before now. Seconds keep
        // their current value, so the current minute is also rejected.
        if (c.after(Calendar.getInstance())) {
            planner.timeParam = String.valueOf(c.getTimeInMillis() / 1000);

            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.CANADA);

            if (planner.arriveByButton.isChecked()) {
                planner.adjustTimeView.setText("Arrive @ " + sdf.format(c.getTime()));
            } else {
                planner.adjustTimeView.setText("Leave @ " + sdf.format(c.getTime()));
            }

            planner.fetchDirections();
        } else {
            Toasty.error(planner.getActivity(), "Adjusted time must be later than current time!", Toast.LENGTH_LONG, true).show();
        }
    }

    public TripTimeSetListener(TripPlannerFragment planner) {
        this.planner = planner;
    }
}
