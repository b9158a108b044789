// Stand-in for AndroidX PreferenceManager (obfuscated name androidx.preference.e_2): the default SharedPreferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    public final Context c;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    public e_2(Context context) {
        this.c = context;
    }

    /** getDefaultSharedPreferences: the same file as android.preference.PreferenceManager's. */
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** getEditor: while e (no commit) is set, one shared editor that the caller applies. */
    public SharedPreferences.Editor b() {
        if (!e) return a(c).edit();
        if (d == null) d = a(c).edit();
        return d;
    }
}
