// Stand-in for AndroidX FragmentManager: adds, replaces and pops fragments of one activity and moves them through their lifecycle.
package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public static final int INITIALIZING = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    public final FragmentActivity host;
    public final List<Fragment> added = new ArrayList<>();
    public final List<Fragment> active = new ArrayList<>();
    public final List<BackStackRecord> backStack = new ArrayList<>();
    public final List<BackStackRecord> pending = new ArrayList<>();
    public int state;
    public boolean executing;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).id == id) return added.get(i);
        }
        for (Fragment f : active) {
            if (f.id == id) return f;
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) return added.get(i);
        }
        for (Fragment f : active) {
            if (tag.equals(f.tag)) return f;
        }
        return null;
    }

    public void enqueue(BackStackRecord record) {
        pending.add(record);
        // The transaction runs at once unless one is already running. In AndroidX, commit only
        // schedules the transaction on the host's main thread.
        if (!executing) executePendingTransactions();
    }

    public boolean executePendingTransactions() {
        // A nested call returns false here. AndroidX instead throws IllegalStateException when
        // transactions are already executing.
        if (executing) return false;
        executing = true;
        try {
            boolean any = !pending.isEmpty();
            while (!pending.isEmpty()) run(pending.remove(0));
            return any;
        } finally {
            executing = false;
        }
    }

    /** The replace of one record: the container's other fragments leave, the record's fragment comes in. */
    public void run(BackStackRecord r) {
        Fragment f = r.fragment;
        r.removed.clear();
        r.kept = added.contains(f);
        for (Fragment old : new ArrayList<>(added)) {
            if (old != f && !old.fromLayout && old.containerId == r.containerId) r.removed.add(old);
        }
        if (r.addToBackStack) {
            backStack.add(r);
            if (!r.kept) f.nesting++;
            for (Fragment old : r.removed) old.nesting++;
        }
        for (Fragment old : r.removed) remove(old);
        f.containerId = r.containerId;
        f.id = r.containerId;
        if (r.tag != null) f.tag = r.tag;
        add(f, r.enter);
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) return false;
        BackStackRecord r = backStack.remove(backStack.size() - 1);
        for (Fragment old : r.removed) old.nesting--;
        if (!r.kept) {
            r.fragment.nesting--;
            remove(r.fragment);
        }
        for (Fragment old : r.removed) add(old, r.popEnter);
        return true;
    }

    public void add(Fragment f, int anim) {
        if (added.contains(f)) return;
        added.add(f);
        if (!active.contains(f)) active.add(f);
        f.manager = this;
        move(f, f.fromLayout ? Math.max(state, STARTED) : state);
        if (anim != 0 && f.view != null) f.view.startAnimation(AnimationUtils.loadAnimation(host, anim));
    }

    public void remove(Fragment f) {
        added.remove(f);
        move(f, f.nesting > 0 ? CREATED : INITIALIZING);
        if (f.state == INITIALIZING) active.remove(f);
    }

    public void dispatch(int newState) {
        state = newState;
        executePendingTransactions();
        for (Fragment f : new ArrayList<>(added)) move(f, f.fromLayout ? Math.max(newState, STARTED) : newState);
    }

    public void move(Fragment f, int target) {
        if (f.state < CREATED && target >= CREATED) {
            f.host = host;
            f.manager = this;
            f.onAttach((android.content.Context) host);
            f.onCreate(null);
            f.state = CREATED;
        }
        // This stub calls no onStart on the way up and no onStop on the way down, while AndroidX
        // calls both.
        if (f.state < STARTED && target >= STARTED) {
            ViewGroup container = f.fromLayout || f.containerId == 0 ? null : (ViewGroup) host.findViewById(f.containerId);
            if (!f.fromLayout || f.view == null) f.view = f.onCreateView(host.getLayoutInflater(), container, null);
            if (f.view != null && container != null && f.view.getParent() == null) container.addView(f.view);
            if (f.view != null) f.onViewCreated(f.view, null);
            f.state = STARTED;
        }
        if (f.state < RESUMED && target >= RESUMED) {
            f.onResume();
            f.state = RESUMED;
        }
        if (f.state == RESUMED && target < RESUMED) {
            f.onPause();
            f.state = STARTED;
        }
        if (f.state == STARTED && target < STARTED) {
            f.onDestroyView();
            if (f.view != null && !f.fromLayout && f.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.view.getParent()).removeView(f.view);
            }
            f.view = null;
            f.state = CREATED;
        }
        // Leaving CREATED calls neither onDestroy nor onDetach in this stub, unlike AndroidX.
        if (f.state == CREATED && target < CREATED) {
            f.host = null;
            f.state = INITIALIZING;
        }
    }
}
