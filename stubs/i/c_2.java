// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (obfuscated name i.c_2): the toolbar's drawer button.
package i;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 {
    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final k.e_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        this.a = new ToolbarDelegate(toolbar);
        this.b = drawerLayout;
        this.c = new k.e_2(toolbar != null ? toolbar.getContext() : activity);
        this.d = openDescRes;
        this.e = closeDescRes;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (b.n(Gravity.START)) b.b(Gravity.START);
                else b.s(Gravity.START);
            });
        }
    }

    /** setPosition: 0 shows the menu bars, 1 the arrow. */
    public void e(float position) {
        c.setProgress(position);
    }

    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** isNavigationVisible */
        public boolean b() {
            return true;
        }

        /** setActionBarUpIndicator */
        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
