// Stand-in for Material's FloatingActionButton: an ImageButton on a round background.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(a.getColor(0, 0xFF2196F3));
        a.recycle();
        setBackground(round);
        setScaleType(ScaleType.CENTER);
    }

    /** hide */
    public void i() {
        // Hides at once with no animation, where Material's hide() animates out.
        setVisibility(GONE);
    }

    /** show */
    public void p() {
        setVisibility(VISIBLE);
    }
}
