/*
 * Array adapter of saved trips using the platform's one-line row. getView lets the parent build or
 * recycle the TextView, then replaces its text (the item's toString) with the trip's name.
 */
package app.transit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.model.SavedTrip;

// Rows of the Load Trip dialog, one saved trip name each.
public class SavedTripAdapter extends ArrayAdapter<SavedTrip> {

    public SavedTripAdapter(Context context, List<SavedTrip> trips) {
        super(context, android.R.layout.simple_list_item_1, trips);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, view, parent);
        row.setText(getItem(position).name);
        return row;
    }
}
