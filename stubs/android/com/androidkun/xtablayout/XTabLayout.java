/*
 * Lays tabs out as equally weighted TextViews in a horizontal LinearLayout; only selectTab changes
 * selected, reporting a reselect, or the old tab's unselect then the new tab's select. A listener
 * set after the first addTab misses that tab's automatic selection.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.androidkun.xtablayout.XTabLayout: a row of equally wide text tabs, one of them
 * selected (black, the others gray). The first tab added is selected; a click selects a tab, and
 * the listener hears the change, or a reselect when the tab was already selected.
 */
public class XTabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.BLACK, Color.GRAY}));
        return new Tab(this, view);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.view.setOnClickListener(v -> tab.select());
        if (selected == null) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private int position;

        private Tab(XTabLayout parent, TextView view) {
            this.parent = parent;
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            parent.selectTab(this);
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
