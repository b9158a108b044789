// Stand-in for AndroidX ListPreference: a click opens a single-choice dialog of its entries.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    public ListPreference(Context context) {
        super(context);
    }

    public int findIndexOfValue(String value) {
        for (int i = 0; value != null && entryValues != null && i < entryValues.length; i++) {
            if (value.contentEquals(entryValues[i])) return i;
        }
        return -1;
    }

    @Override
    public void onClick() {
        // Without both arrays, a click does nothing here. AndroidX throws IllegalStateException
        // because it requires an entries array and an entryValues array.
        if (entries == null || entryValues == null) return;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, findIndexOfValue(PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)), (dialog, which) -> {
                    dialog.dismiss();
                    change(entryValues[which].toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
