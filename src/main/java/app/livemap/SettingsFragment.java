/*
 * Shows the app settings screen. onCreatePreferences inflates the settings XML through the
 * preference manager and, when given a rootKey, narrows to a nested screen. It then installs the
 * result as the manager's screen, schedules binding, and attaches a summary listener to the map
 * style preference. onCreate sets the title and checks the fourth navigation item, and
 * onCreateView sets the list background according to night mode.
 */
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
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.google.android.material.navigation.NavigationView;
import com.dranezo.jamie.myapplication.R;

/**
 * This class is used to display the app settings.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A null manager means the fragment's own onCreate has not run yet, so the method stops
        // with an exception instead of inflating.
        PreferenceManager manager = this.preferenceManager;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = getContext();
        PreferenceScreen preferenceScreen;
        // While noCommit is set, default values written during inflation gather in the manager's
        // editor instead of being committed one by one; they are applied once below and the flag
        // is then cleared.
        manager.noCommit = true;
        PreferenceInflater xmlInflater =
                new PreferenceInflater(context, manager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.settings_fragment);
        Preference rootPref;
        try {
            // The parser is closed in finally so it is released even when inflation throws.
            rootPref = xmlInflater.inflate(parser, null);
        } finally {
            parser.close();
        }
        // The cast requires the XML root to be a PreferenceScreen; any other root type throws
        // ClassCastException.
        preferenceScreen = (PreferenceScreen) rootPref;
        // Attach the inflated hierarchy to the preference manager.
        Preference screenPref = preferenceScreen;
        screenPref.onAttachedToHierarchy(manager);
        SharedPreferences.Editor editor = manager.editor;
        if (editor != null) {
            editor.apply();
        }

        manager.noCommit = false;

        Preference     preference;
        // With a rootKey, only the nested screen with that key is shown. A key that is missing, or
        // that names a preference which is not a screen, throws IllegalArgumentException.
        if (rootKey != null) {
            preference = preferenceScreen.findPreference(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
            preferenceScreen = (PreferenceScreen) preference;
        }
        boolean changed = false;
        PreferenceManager currentManager = this.preferenceManager;
        PreferenceGroup currentScreen = currentManager.preferenceScreen;
        // The screen is swapped only when it differs, so the same hierarchy is not rebound. The
        // old screen gets onDetached() before it is replaced.
        if (preferenceScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.onDetached();
            }
            currentManager.preferenceScreen = preferenceScreen;
            changed = true;
        }

        // Schedule binding of the new preference screen.
        if (changed && preferenceScreen != null) {
            this.havePrefs = true;
            // Message 1 on the fragment's handler performs the binding. It is sent only after
            // initialisation and only when no such message is pending, so repeated calls do not
            // queue duplicate binds.
            if (initDone && !this.handler.hasMessages(1)) {
                this.handler.obtainMessage(1).sendToTarget();
            }
        }

        // Both branches attach the same listener and call it once with the stored value, so the
        // summary matches the saved setting when the screen opens. A ListPreference is read as a
        // string defaulting to "", anything else as a boolean defaulting to false.
        Preference mapStylePref = findPreference("pref_key_map_style");
        if (mapStylePref instanceof ListPreference) {
            mapStylePref.onChangeListener = mapStyleChangeListener;
            mapStyleChangeListener.onPreferenceChange(mapStylePref, PreferenceManager.getDefaultSharedPreferences(mapStylePref.context).getString(mapStylePref.key, ""));
        } else {
            mapStylePref.onChangeListener = mapStyleChangeListener;
            mapStyleChangeListener.onPreferenceChange(mapStylePref, PreferenceManager.getDefaultSharedPreferences(mapStylePref.context).getBoolean(mapStylePref.key, false));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getActivity().setTitle("Settings");
        NavigationView navView = getActivity().findViewById(R.id.nav_view);
        // getItem(3) picks the fourth menu item by position, so reordering the navigation menu
        // changes which item is checked.
        navView.getMenu().getItem(3).setChecked(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES gets cellColor; "no"
        // and "undefined" both get white.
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

    /**
     * For a ListPreference, the summary becomes the entry label at the new value's index (for
     * example, a value found at index 2 shows entries[2]) and is cleared when no entry matches.
     * Other preference types keep their summary. Returning true always accepts the change so it is
     * stored.
     */
    public Preference.OnPreferenceChangeListener mapStyleChangeListener = new Preference.OnPreferenceChangeListener() {

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            if (preference instanceof ListPreference) {
                ListPreference myPref = (ListPreference) preference;
                int index = myPref.findIndexOfValue(newValue.toString());
                if (index >= 0) {
                    preference.setSummary(myPref.entries[index]);
                } else {
                    preference.setSummary(null);
                }
            }

            return true;
        }
    };

}
