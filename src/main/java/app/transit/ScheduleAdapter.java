/*
 * RecyclerView adapter that shows one bus route per row: route number, upper-cased description, a
 * next-bus message and up to three stop times, each coloured by how many minutes away it is. Rows
 * are bound from RouteInfo items, and the favourite checkbox reflects the FavoriteRoutes
 * preferences. Clicks on the checkbox go to a ClickHandler that toggles the same key.
 */
package app.transit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranezo.jamie.myapplication.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import app.transit.util.LiveUtilities;
import model.RouteInfo;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Every item is cast to RouteInfo when bound; an item of another type fails the cast and is
     * only logged.
     */
    public final List<Object> items;

    public ScheduleAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {
            ScheduleViewHolder stopViewHolder = (ScheduleViewHolder) holder;

            stopViewHolder.itemView.setTag(items.get(position));

            final RouteInfo data = (RouteInfo) items.get(position);

            // normally just set the routenumber and description text
            stopViewHolder.routeNumber.setText(data.routeNumber);
            stopViewHolder.description.setText(data.description.toUpperCase());

            // A null nextBus clears the text a recycled row may still show.
            stopViewHolder.nextBus.setText("");
            if (data.nextBus != null) {
                // Above one minute a count is shown, e.g. 7 gives "Next bus in 7 minutes!"; a
                // value of 1 or less, including 0 or negatives, shows the coming-now text, and 7
                // is coloured orange.
                if (data.nextBus > 1) {
                    stopViewHolder.nextBus.setText("Next bus in " + data.nextBus.toString() + " minutes!");
                } else {
                    stopViewHolder.nextBus.setText("Next bus is coming now!");
                }
                stopViewHolder.nextBus.setTextColor(colorForMinutes(data.nextBus));
            }

            // when the favoritecheckbox is clicked
            stopViewHolder.favouriteCheckBox.setOnClickListener(new ClickHandler(
                    this, data
            ));

            // check if the bus route is already a favorite
            String favoriteRouteKey = data.routeNumber + data.description;

            // initialize shared preference file
            Properties properties = LiveUtilities.routesProperties;
            SharedPreferences sharedPref = activity.getSharedPreferences("FavoriteRoutes", Context.MODE_PRIVATE);
            // The checked state is set on every bind, so a recycled row never keeps the previous
            // route's state; the key matches the one ClickHandler writes.
            stopViewHolder.favouriteCheckBox.setChecked(sharedPref.contains(favoriteRouteKey));

            TextView[] stopTimesView = {stopViewHolder.stopTime1, stopViewHolder.stopTime2, stopViewHolder.stopTime3};
            // h:mma gives times such as 3:05PM.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mma", Locale.US);

            // At most three times are shown. With fewer, the remaining views are left empty.
            for (TextView stopTimeView : stopTimesView)
                stopTimeView.setText("");
            for (int i = 0; i < data.stopTimes.size() && i < 3; i++) {
                stopTimesView[i].setText(simpleDateFormat.format(data.stopTimes.get(i)));
                // The difference is taken as an absolute value, so a time 5 minutes past is
                // coloured like one 5 minutes ahead, and toMinutes truncates, e.g. 9 min 59 s
                // counts as 9.
                long diff = data.stopTimes.get(i).getTime() - new Date().getTime();
                long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(diff));
                stopTimesView[i].setTextColor(colorForMinutes(diffMinutes));
            }
        } catch (Exception e) {
            // Any bind failure, such as a wrong item type or null stopTimes, is logged and leaves
            // the row partly bound.
            Log.e("RecyclerListAdapter", "onBindViewHolder", e);
        }

    }

    /**
     * Every row uses the same layout; viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the custom layout
        View stopsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.display_schedule_row, parent, false);

        // Return a new holder instance
        return new ScheduleViewHolder(stopsView);
    }

    /**
     * Maps minutes to a colour: up to 10 gives orange, 11 to 20 gives yellow and anything above 20
     * gives green, e.g. 15 gives yellow.
     */
    public final int colorForMinutes(long minutes) {
    if (minutes <= 10) {
        return activity.getResources().getColor(R.color.orange);
    } else if (minutes <= 20) {
            return activity.getResources().getColor(R.color.yellow);
    }else{
            return activity.getResources().getColor(R.color.green);
    }

    }

    /**
     * Looks up each row view once when the holder is created, so binding reuses these references.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TextView routeNumber;
        public final TextView description;
        public final TextView nextBus;
        public final TextView stopTime1, stopTime2, stopTime3;
        public final CheckBox favouriteCheckBox;
        public ScheduleViewHolder(View itemView) {
            super(itemView);
            routeNumber = (TextView) itemView.findViewById(R.id.routeNumber);
            description = (TextView) itemView.findViewById(R.id.busTripDescription);
            nextBus = (TextView) itemView.findViewById(R.id.nextActualBus);
            stopTime1 = (TextView) itemView.findViewById(R.id.stopTimes1);
            stopTime2 = (TextView) itemView.findViewById(R.id.stopTimes2);
            stopTime3 = (TextView) itemView.findViewById(R.id.stopTimes3);
            favouriteCheckBox = (CheckBox) itemView.findViewById(R.id.favouriteRouteButton);
        }

    }
}
