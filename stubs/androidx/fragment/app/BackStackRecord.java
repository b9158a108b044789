// Stand-in for AndroidX BackStackRecord (a FragmentTransaction): one replace, optionally kept on the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public final FragmentManager manager;
    public final List<Fragment> removed = new ArrayList<>();
    public Fragment fragment;
    public String tag;
    public int containerId;
    public int enter, exit, popEnter, popExit;
    public boolean addToBackStack;
    public boolean kept;
    public boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
        return this;
    }

    public BackStackRecord replace(int containerId, Fragment fragment, String tag) {
        if (containerId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    public BackStackRecord addToBackStack(String name) {
        // The name is dropped, unlike AndroidX, which keeps it for popBackStack(name, flags).
        addToBackStack = true;
        return this;
    }

    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        manager.enqueue(this);
        return manager.backStack.indexOf(this);
    }
}
