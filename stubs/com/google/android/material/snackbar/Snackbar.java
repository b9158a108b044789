// Stand-in for Material's Snackbar: a bar at the bottom of its parent holding a SnackbarContentLayout.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int[] t = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup a;
    public final FrameLayout c;
    public int e;
    public boolean s;
    public final SnackbarManager.Callback m = new SnackbarManager.Callback() {
        @Override
        public void show() {
            if (c.getParent() == null) {
                a.addView(c, a instanceof FrameLayout
                        ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            SnackbarManager.b().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            // Removes the bar at once, with no slide-out animation as in Material.
            a.removeView(c);
            SnackbarManager.b().onDismissed(this);
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.a = parent;
        this.c = new FrameLayout(context);
        c.addView(content);
    }

    /** getDuration */
    public int i() {
        return e;
    }
}
