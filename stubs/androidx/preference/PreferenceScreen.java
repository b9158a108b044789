// Stand-in for AndroidX PreferenceScreen: the root group of a settings page.
package androidx.preference;

import android.content.Context;

public class PreferenceScreen extends PreferenceGroup {

    public PreferenceScreen(Context context) {
        super(context);
    }
}
