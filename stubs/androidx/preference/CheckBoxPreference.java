// Stand-in for AndroidX CheckBoxPreference (also used for SwitchPreference tags): a click toggles its boolean.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public class CheckBoxPreference extends Preference {
    public CheckBox box;

    public CheckBoxPreference(Context context) {
        super(context);
    }

    public boolean checked() {
        // Reads the stored value on every call, unlike AndroidX, which keeps the checked state in
        // a field.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, Boolean.parseBoolean(String.valueOf(defaultValue)));
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        if (defaultValue != null) defaultValue = Boolean.parseBoolean(String.valueOf(defaultValue));
        super.onAttachedToHierarchy(manager);
    }

    @Override
    public void onClick() {
        change(!checked());
        box.setChecked(checked());
    }

    @Override
    public View decorate(LinearLayout row) {
        LinearLayout line = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        line.addView(row);
        box = new CheckBox(context);
        box.setClickable(false);
        box.setFocusable(false);
        box.setChecked(checked());
        line.addView(box);
        line.setOnClickListener(v -> onClick());
        return line;
    }
}
