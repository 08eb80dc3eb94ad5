/*
 * Each chip's click handler keeps the child count at the moment that chip was added as its index,
 * so indices hold only while chips are not removed. No chip starts selected, and tapping the
 * selected chip again reports nothing.
 */
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;

/**
 * Stand-in for ChipCloud (library not served): a wrapping row of rounded text chips, one chip
 * selected at a time (the library's single-choice mode). Tapping a chip selects it and reports
 * chipSelected(index) after chipDeselected for the chip it replaces.
 */
public class ChipCloud extends FlowLayout {
    private static final int SELECTED_COLOR = 0xFF3F51B5;
    private static final int UNSELECTED_COLOR = 0xFFE0E0E0;

    private ChipListener chipListener;
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        int spacing = dp(4);
        setPadding(spacing, spacing, spacing, spacing);
    }

    public void addChips(String[] labels) {
        for (String label : labels) {
            int index = getChildCount();
            TextView chip = new TextView(getContext());
            chip.setText(label);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            chip.setOnClickListener(v -> select(index));
            MarginLayoutParams params = new MarginLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            addView(chip, params);
            paint(chip, false);
        }
    }

    public void setChipListener(ChipListener listener) {
        chipListener = listener;
    }

    private void select(int index) {
        if (index == selectedIndex) {
            return;
        }
        int previous = selectedIndex;
        selectedIndex = index;
        if (previous >= 0) {
            paint((TextView) getChildAt(previous), false);
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        paint((TextView) getChildAt(index), true);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    private void paint(TextView chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setBackground(background);
        chip.setTextColor(selected ? Color.WHITE : Color.BLACK);
        chip.setSelected(selected);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
