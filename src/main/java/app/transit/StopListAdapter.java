/*
 * List adapter that shows stops as rows with a number and a name, inflating the given row layout
 * only when no recycled view is passed in.
 */
package app.transit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranezo.jamie.myapplication.R;

import java.util.List;

import model.Stop;

public class StopListAdapter extends ArrayAdapter{

    public final List<Stop> stops;
    public final int rowLayout;

    /**
     * The values list is stored as stops and also handed to ArrayAdapter, so both refer to the
     * same list; its elements are read as Stop.
     */
    public StopListAdapter(Context activity, int layout, List values) {
        super(activity, layout, values);
        rowLayout = layout;
        stops = values;
    }

    @Override
    public int getCount() {
        return stops.size();
    }

    @Override
    public Object getItem(int position) {
        return stops.get(position);
    }

    @Override
    public int getPosition(Object item) {
        // The cast makes a non-null item that is not a Stop throw ClassCastException instead of
        // returning -1.
        return super.getPosition((Stop) item);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewParent) {
        try {
            Stop stop = stops.get(position);

            if(view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(rowLayout, viewParent, false);
            }

            TextView stopNumberTV = (TextView) view.findViewById(R.id.stopNumber);
            TextView stopNameTV = (TextView) view.findViewById(R.id.stopName);

            if(stop != null) {
                stopNumberTV.setText(stop.number);
                stopNameTV.setText(stop.name);
            }
        } catch (Exception e) {
            // Errors are logged and the view is still returned, which may be null if the failure
            // came before inflation.
            Log.e("GenericDisplayAdapter", "getView", e);
        }

        return view;
    }
}
