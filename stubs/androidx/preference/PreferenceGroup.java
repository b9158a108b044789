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

    /**
     * A group never returns itself for its own key here, and a null key gives
     * NullPointerException. AndroidX returns the matching group itself and throws
     * IllegalArgumentException for a null key.
     */
    public Preference findPreference(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) child.onAttachedToHierarchy(manager);
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) child.onDetached();
    }

    @Override
    public void addRows(LinearLayout list) {
        if (title != null) {
            TextView header = new TextView(context);
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            header.setPadding(pad, pad, pad, pad / 4);
            header.setTextColor(0xFF2196F3);
            header.setText(title);
            list.addView(header);
        }
        for (Preference child : children) child.addRows(list);
    }
}
