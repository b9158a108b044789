// Stand-in for AndroidX PreferenceManager: the default SharedPreferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    public SharedPreferences.Editor editor;
    public boolean noCommit;
    public PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** The same file as android.preference.PreferenceManager's. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** While noCommit is set, one shared editor that the caller applies. */
    public SharedPreferences.Editor getEditor() {
        if (!noCommit) return getDefaultSharedPreferences(context).edit();
        if (editor == null) editor = getDefaultSharedPreferences(context).edit();
        return editor;
    }
}
