// Stand-in for AndroidX Fragment: a fragment run by the small FragmentManager of FragmentActivity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentActivity host;
    public FragmentManager manager;
    public Bundle arguments;
    public String tag;
    public int id;
    public int containerId;
    public boolean fromLayout;
    public int state;
    public int nesting;
    public View view;

    public Fragment() {
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host.getResources();
    }

    public String getTag() {
        return tag;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public boolean isResumed() {
        return state == FragmentManager.RESUMED;
    }

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        if (host != null) onInflate((Activity) host, attrs, savedInstanceState);
    }

    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onAttach(Context context) {
        if (host != null) onAttach((Activity) host);
    }

    public void onAttach(Activity activity) {
    }

    /**
     * These callbacks do nothing and no super call is checked, unlike AndroidX, which throws
     * SuperNotCalledException.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }
}
