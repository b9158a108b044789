// Stand-in for AndroidX DividerItemDecoration: the theme's list divider between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    /**
     * The orientation argument is ignored here, while AndroidX uses it to draw horizontal or
     * vertical dividers.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void decorate(RecyclerView view) {
        if (divider == null) return;
        view.setDividerDrawable(divider);
        view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
