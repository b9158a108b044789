// Stand-in for Material's NavigationView: a drawer panel listing a real Menu (items, submenus, icons, checked state).
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    public final Menu menu;
    public final LinearLayout list;
    public OnNavigationItemSelectedListener listener;
    public String shown;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addView(scroll);
        // The white background and the fixed blue and black row colors come from this stub, not
        // from the theme as in Material.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        setClickable(true);
        // Only an attribute named menu is read; header layouts and item styling attributes are
        // ignored, unlike Material's NavigationView.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res != 0 && "menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(res, menu);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Rows are rebuilt when the menu changed since they were last shown. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        StringBuilder state = new StringBuilder();
        describe(menu, state);
        if (!state.toString().equals(shown)) {
            shown = state.toString();
            list.removeAllViews();
            addRows(menu, list);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void describe(Menu m, StringBuilder out) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            out.append(item.getTitle()).append(item.isChecked()).append(item.isVisible()).append(item.getIcon() != null).append('|');
            if (item.hasSubMenu()) describe(item.getSubMenu(), out.append('['));
        }
    }

    public void addRows(Menu m, LinearLayout into) {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < m.size(); i++) {
            final MenuItem item = m.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad * 2);
            if (item.hasSubMenu()) {
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setTextColor(Color.GRAY);
                into.addView(row);
                addRows(item.getSubMenu(), into);
                continue;
            }
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(item.isChecked() ? 0xFF2196F3 : Color.BLACK);
            if (item.isChecked()) row.setBackgroundColor(0x1F2196F3);
            Drawable icon = item.getIcon();
            if (icon != null) {
                int size = pad * 3 / 2;
                icon = icon.mutate();
                icon.setBounds(0, 0, size, size);
                row.setCompoundDrawablesRelative(icon, null, null, null);
            }
            row.setOnClickListener(v -> {
                // The listener's return value is dropped and no item is checked here, where
                // Material checks the item when the listener returns true.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            into.addView(row);
        }
    }
}
