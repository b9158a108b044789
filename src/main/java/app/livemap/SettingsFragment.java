package app.livemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.material.navigation.NavigationView;
import com.dranezo.jamie.myapplication.R;

/**
 * This class is used to display the app settings.
 */
public class SettingsFragment extends androidx.preference.b_2 {

    /**
     * Throws unless the fragment already has a manager, so this must run only after super.onCreate
     * has set one up.
     */
    @Override
    public void f(Bundle savedInstanceState, String rootKey) {
        androidx.preference.e_2 manager = this.m;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = getContext();
        PreferenceScreen preferenceScreen;
        // The flag is true only while the XML is inflated and any pending editor is applied. It is
        // set back to false right after.
        manager.e = true;
        e1.e_2 xmlInflater =
                new e1.e_2(context, manager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.settings_fragment);
        Preference rootPref;
        // The parser is closed in finally, so it is released even when inflation throws.
        try {
            rootPref = xmlInflater.c(parser, null);
        } finally {
            parser.close();
        }
        // Throws ClassCastException if the root of settings_fragment is not a PreferenceScreen.
        preferenceScreen = (PreferenceScreen) rootPref;
        // Attach the inflated hierarchy to the preference manager.
        Preference screenPref = preferenceScreen;
        screenPref.u(manager);
        SharedPreferences.Editor editor = manager.d;
        if (editor != null) {
            editor.apply();
        }

        manager.e = false;

        Preference     preference;
        // With a rootKey, only that nested screen is shown. A key that yields null or a preference
        // that is not a screen throws IllegalArgumentException.
        if (rootKey != null) {
            preference = preferenceScreen.K(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
            preferenceScreen = (PreferenceScreen) preference;
        }
        boolean changed = false;
        androidx.preference.e_2 currentManager = this.m;
        PreferenceGroup currentScreen = currentManager.g;
        // The screen is swapped only when it differs, so the same hierarchy is not rebound. The
        // old screen gets x() before it is replaced.
        if (preferenceScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.x();
            }
            currentManager.g = preferenceScreen;
            changed = true;
        }

        // Schedule binding of the new preference screen.
        if (changed && preferenceScreen != null) {
            this.o = true;
            // Nothing is posted if a message with code 1 is already queued, so several calls in a
            // row bind once.
            if (p && !this.r.hasMessages(1)) {
                this.r.obtainMessage(1).sendToTarget();
            }
        }

        // The listener is called once by hand with the stored value, so the summary is right
        // before the user changes anything. List preferences read a string (default empty) and
        // other preferences read a boolean (default false).
        Preference mapStylePref = b("pref_key_map_style");
        if (mapStylePref instanceof ListPreference) {
            mapStylePref.p = mapStyleChangeListener;
            mapStyleChangeListener.a(mapStylePref, androidx.preference.e_2.a(mapStylePref.l).getString(mapStylePref.w, ""));
        } else {
            mapStylePref.p = mapStyleChangeListener;
            mapStyleChangeListener.a(mapStylePref, androidx.preference.e_2.a(mapStylePref.l).getBoolean(mapStylePref.w, false));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getActivity().setTitle("Settings");
        NavigationView navView = getActivity().findViewById(R.id.nav_view);
        // Checks the drawer item at index 3, which depends on the order of the menu items.
        navView.getMenu().getItem(3).setChecked(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only the night bits of uiMode are compared. Any other value, including undefined, gives
        // a white background.
        int currentNightMode = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                view.setBackgroundColor(getContext().getResources().getColor(R.color.cellColor));
                break;
            default:
                view.setBackgroundColor(Color.WHITE);
                break;
        }
        return view;
    }

    public Preference.d_2 mapStyleChangeListener = new Preference.d_2() {

        @Override
        public boolean a(Preference preference, Object newValue) {

            // Preferences that are not lists are left untouched. The method always returns true.
            if (preference instanceof ListPreference) {
                ListPreference myPref = (ListPreference) preference;
                // A negative index means the value matches no entry, and then the summary is
                // cleared.
                int index = myPref.K(newValue.toString());
                if (index >= 0) {
                    preference.H(myPref.e0[index]);
                } else {
                    preference.H(null);
                }
            }

            return true;
        }
    };

}
