// Stand-in for Material's SnackbarManager: shows one snackbar at a time and hides it when its time is up.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {
    public static SnackbarManager instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 0) return false;
        timedOut((SnackbarRecord) msg.obj);
        return true;
    });
    public SnackbarRecord c;
    public SnackbarRecord d;

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        /**
         * The record holds its callback by a strong reference, while Material's SnackbarRecord
         * keeps a WeakReference, so a snackbar whose view is gone still gets show and dismiss
         * calls instead of being skipped.
         */
        public final Callback a;
        public int b;

        public SnackbarRecord(int duration, Callback callback) {
            this.b = duration;
            this.a = callback;
        }
    }

    /** getInstance */
    public static SnackbarManager b() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    /** isCurrentSnackbarLocked */
    public boolean c(Callback callback) {
        return c != null && c.a == callback;
    }

    /** isNextSnackbarLocked */
    public boolean d(Callback callback) {
        return d != null && d.a == callback;
    }

    /** scheduleTimeoutLocked: LENGTH_SHORT (-1) 1.5 s, LENGTH_LONG (0) 2.75 s, INDEFINITE (-2) never. */
    public void g(SnackbarRecord r) {
        if (r.b == -2) return;
        b.removeCallbacksAndMessages(r);
        b.sendMessageDelayed(Message.obtain(b, 0, r), r.b > 0 ? r.b : r.b == -1 ? 1500 : 2750);
    }

    /** cancelSnackbarLocked */
    public boolean a(SnackbarRecord r, int event) {
        if (r.a == null) return false;
        b.removeCallbacksAndMessages(r);
        r.a.dismiss(event);
        return true;
    }

    /** showNextSnackbarLocked */
    public void h() {
        if (d == null) return;
        c = d;
        d = null;
        c.a.show();
    }

    public void onShown(Callback callback) {
        synchronized (a) {
            if (c(callback)) g(c);
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                if (d != null) h();
            }
        }
    }

    public void timedOut(SnackbarRecord r) {
        synchronized (a) {
            if (c == r || d == r) a(r, 2);
        }
    }
}
