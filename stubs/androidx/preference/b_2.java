// Stand-in for AndroidX PreferenceFragmentCompat (obfuscated name androidx.preference.b_2): shows the manager's screen as a scrolling list of rows.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class b_2 extends Fragment {
    public e_2 m;
    public boolean o;
    public boolean p;
    public final Handler r = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 1) return false;
        bind();
        return true;
    });
    public LinearLayout list;

    /** onCreatePreferences */
    public abstract void f(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m = new e_2(getContext());
        f(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroll.setClickable(true);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (o) bind();
        p = true;
    }

    @Override
    public void onDestroyView() {
        r.removeMessages(1);
        p = false;
        list = null;
        super.onDestroyView();
    }

    /** Shows the screen's rows. */
    public void bind() {
        if (list == null || m.g == null) return;
        list.removeAllViews();
        m.g.addRows(list);
    }

    /** findPreference */
    public Preference b(String key) {
        return m == null || m.g == null ? null : m.g.K(key);
    }
}
