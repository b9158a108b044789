// Stand-in for AndroidX Preference: one setting shown as a title/summary row, its value kept in the default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    public final Context l;
    public d_2 p;
    public String w;
    public CharSequence title;
    public CharSequence summary;
    public Object defaultValue;
    public e_2 manager;
    public TextView summaryView;

    /** OnPreferenceChangeListener */
    public interface d_2 {
        boolean a(Preference preference, Object newValue);
    }

    public Preference(Context context) {
        this.l = context;
    }

    /** onAttachedToHierarchy: stores the default value when nothing is stored yet. */
    public void u(e_2 manager) {
        this.manager = manager;
        if (w != null && defaultValue != null && !e_2.a(l).contains(w)) persist(defaultValue);
    }

    /** setSummary */
    public void H(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** onDetached */
    public void x() {
        summaryView = null;
    }

    public void persist(Object value) {
        if (w == null) return;
        android.content.SharedPreferences.Editor editor = manager != null ? manager.b() : e_2.a(l).edit();
        if (value instanceof Boolean) editor.putBoolean(w, (Boolean) value);
        else editor.putString(w, String.valueOf(value));
        if (manager == null || !manager.e) editor.apply();
    }

    /** Asks the change listener, then stores the value it accepted. */
    public void change(Object value) {
        if (p == null || p.a(this, value)) persist(value);
    }

    public void onClick() {
    }

    /** Adds this preference's row to the list. */
    public void addRows(LinearLayout list) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, l.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(l);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(l);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(title);
        row.addView(titleView);
        summaryView = new TextView(l);
        row.addView(summaryView);
        H(summary);
        row.setOnClickListener(v -> onClick());
        list.addView(decorate(row));
    }

    public View decorate(LinearLayout row) {
        return row;
    }
}
