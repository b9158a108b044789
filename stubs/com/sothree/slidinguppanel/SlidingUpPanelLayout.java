// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout: the first child is the main content, the second a bottom panel that peeks (collapsed), fills (expanded) or hides.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public PanelState state = PanelState.COLLAPSED;
    public int panelHeight;
    public int coveredFadeColor;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        // XML attributes are ignored, so umanoPanelHeight and the like have no effect, and
        // panelHeight starts at 68 dp.
        super(context, attrs);
        panelHeight = Math.round(68 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(1).setOnClickListener(v -> setPanelState(
                    state == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED));
        }
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        // The state jumps at once with no slide animation or panel listener calls, unlike the
        // library, which animates the panel.
        this.state = state;
        requestLayout();
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setCoveredFadeColor(int color) {
        // The color is stored only, and nothing draws it over the main content, unlike the
        // library.
        coveredFadeColor = color;
        invalidate();
    }

    /** How much of the panel shows above the bottom edge. */
    public int shown(View panel) {
        switch (state) {
            case HIDDEN: return 0;
            case COLLAPSED: return Math.min(panelHeight, panel.getMeasuredHeight());
            default: return panel.getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int main = state == PanelState.HIDDEN ? height : Math.max(0, height - panelHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = i == 0 ? main : child.getLayoutParams().height;
            int hSpec = i == 0 || h == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(i == 0 ? main : height, MeasureSpec.EXACTLY)
                    : h == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(h, height), MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = i == 0 ? 0 : height - shown(child);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
        }
    }
}
