package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** Stand-in for Material's TabLayout: its children are the tabs; a tap selects one and tells its selectedListeners. */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public final ArrayList selectedListeners = new ArrayList();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View tab) {
        super.onViewAdded(tab);
        tab.setSelected(getChildCount() == 1);
        tab.setOnClickListener(v -> {
            int position = indexOfChild(v);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            // Every tap reaches the listeners, even on the tab already selected; in that case
            // TabLayout calls onTabReselected instead.
            for (Object listener : new ArrayList(selectedListeners)) {
                ((OnTabSelectedListener) listener).onTabSelected(position);
            }
        });
    }
}
