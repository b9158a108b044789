// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: the toolbar's drawer button.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
    public final ToolbarDelegate activityImpl;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        this.activityImpl = new ToolbarDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        this.slider = new DrawerArrowDrawable(toolbar != null ? toolbar.getContext() : activity);
        this.openDrawerContentDescRes = openDescRes;
        this.closeDrawerContentDescRes = closeDescRes;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                // The toggle looks only at isDrawerOpen, while AppCompat's toggle also respects
                // the drawer's lock mode.
                if (this.drawerLayout.isDrawerOpen(Gravity.START)) this.drawerLayout.closeDrawer(Gravity.START);
                else this.drawerLayout.openDrawer(Gravity.START);
            });
        }
    }

    /** 0 shows the menu bars, 1 the arrow. */
    public void setPosition(float position) {
        // Only the progress is set here, while AppCompat also mirrors the arrow at 1 and unmirrors
        // it at 0.
        slider.setProgress(position);
    }

    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
