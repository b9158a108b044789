// Stand-in for AndroidX Preference: one setting shown as a title/summary row, its value kept in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    public final Context context;
    public OnPreferenceChangeListener onChangeListener;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public Object defaultValue;
    public PreferenceManager manager;
    public TextView summaryView;

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public Preference(Context context) {
        this.context = context;
    }

    /** Stores the default value when nothing is stored yet. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        if (key != null && defaultValue != null && !PreferenceManager.getDefaultSharedPreferences(context).contains(key)) persist(defaultValue);
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void onDetached() {
        summaryView = null;
    }

    public void persist(Object value) {
        if (key == null) return;
        android.content.SharedPreferences.Editor editor = manager != null ? manager.getEditor() : PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        if (manager == null || !manager.noCommit) editor.apply();
    }

    /** Asks the change listener, then stores the value it accepted. */
    public void change(Object value) {
        if (onChangeListener == null || onChangeListener.onPreferenceChange(this, value)) persist(value);
    }

    /**
     * A click on a plain preference does nothing here. AndroidX's performClick also runs its click
     * listener and starts its intent.
     */
    public void onClick() {
    }

    /** Adds this preference's row to the list. */
    public void addRows(LinearLayout list) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(title);
        row.addView(titleView);
        summaryView = new TextView(context);
        row.addView(summaryView);
        setSummary(summary);
        row.setOnClickListener(v -> onClick());
        list.addView(decorate(row));
    }

    public View decorate(LinearLayout row) {
        return row;
    }
}
