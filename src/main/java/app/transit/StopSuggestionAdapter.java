/*
 * Adapter for the stop search drop-down: it keeps its own copy of the given stops and shows each
 * as its number, " @ ", then its name. Its Filter never narrows anything, so every pass
 * republishes the full copy. Picking a suggestion puts the same label into the text field.
 */
package app.transit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.BusStop;

// Drop-down of the stops matching the search box, shown as "number @ name".
public class StopSuggestionAdapter extends ArrayAdapter<BusStop> {
    /**
     * A copy separate from the adapter's displayed list, so clear in publishResults cannot empty
     * the source that the next pass reads.
     */
    public final List<BusStop> stops;

    public StopSuggestionAdapter(Context context, List<BusStop> stops) {
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(stops));
        this.stops = new ArrayList<>(stops);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, view, parent);
        row.setText(label(getItem(position)));
        return row;
    }

    public static String label(BusStop stop) {
        // Stop number 1234 named King St gives "1234 @ King St".
        return stop.number + " @ " + stop.name;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // LiveMapFragment has already narrowed the stops word by word: all of them stay.
                List<BusStop> found = new ArrayList<>(stops);
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With auto-notify off, clear and addAll do not each signal a change; the one
                // notifyDataSetChanged afterwards redraws once.
                setNotifyOnChange(false);
                clear();
                addAll((List<BusStop>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                return label((BusStop) result);
            }
        };
    }
}
