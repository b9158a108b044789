// Stand-in for AndroidX PreferenceGroup (and PreferenceCategory): a titled group of preferences.
package androidx.preference;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    /** findPreference */
    public Preference K(String key) {
        for (Preference child : children) {
            if (key.equals(child.w)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).K(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void u(e_2 manager) {
        super.u(manager);
        for (Preference child : children) child.u(manager);
    }

    @Override
    public void x() {
        super.x();
        for (Preference child : children) child.x();
    }

    @Override
    public void addRows(LinearLayout list) {
        if (title != null) {
            TextView header = new TextView(l);
            int pad = Math.round(16 * l.getResources().getDisplayMetrics().density);
            header.setPadding(pad, pad, pad, pad / 4);
            header.setTextColor(0xFF2196F3);
            header.setText(title);
            list.addView(header);
        }
        for (Preference child : children) child.addRows(list);
    }
}
