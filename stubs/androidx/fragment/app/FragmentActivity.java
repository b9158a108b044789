// Stand-in for AndroidX FragmentActivity: hosts fragments, inflates <fragment> tags and pops the back stack on Back.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatch(FragmentManager.STARTED);
    }

    /**
     * There is no onStop here, so fragments stay STARTED after the activity stops, while AndroidX
     * moves them back to CREATED.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatch(FragmentManager.INITIALIZING);
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) super.onBackPressed();
    }

    /** Builds the fragment named by a layout's <fragment> tag and returns its view. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag});
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) className = a.getString(0);
        int id = a.getResourceId(1, View.NO_ID);
        String tag = a.getString(2);
        a.recycle();
        // Nothing checks that an id, tag or parent id is given, or guards against a duplicate id;
        // AndroidX rejects both.
        Fragment f = id != View.NO_ID ? fragments.findFragmentById(id) : null;
        if (f == null && tag != null) f = fragments.findFragmentByTag(tag);
        if (f == null) {
            try {
                f = (Fragment) Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + className, e);
            }
            f.fromLayout = true;
            f.id = id;
            f.containerId = parent != null ? parent.getId() : 0;
            f.tag = tag;
            f.host = this;
            f.manager = fragments;
            f.onInflate((Context) this, attrs, null);
            fragments.move(f, FragmentManager.CREATED);
            f.view = f.onCreateView(getLayoutInflater(), parent instanceof ViewGroup ? (ViewGroup) parent : null, null);
            if (f.view == null) throw new IllegalStateException("Fragment " + className + " did not create a view.");
            if (id != View.NO_ID && f.view.getId() == View.NO_ID) f.view.setId(id);
            fragments.add(f, 0);
        }
        return f.view;
    }
}
