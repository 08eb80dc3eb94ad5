package com.github.informramiz.daypickerlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

/**
 * Stand-in for DayPickerView (library not served): seven toggle buttons, Sunday first; in
 * single-selection mode turning one day on turns the others off.
 */
public class DayPickerView extends LinearLayout {
    private static final String[] DAY_LABELS = {"S", "M", "T", "W", "T", "F", "S"};

    private final ToggleButton[] days = new ToggleButton[7];
    private boolean multiSelectionAllowed;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < days.length; i++) {
            ToggleButton day = new ToggleButton(context);
            day.setText(DAY_LABELS[i]);
            day.setTextOn(DAY_LABELS[i]);
            day.setTextOff(DAY_LABELS[i]);
            int index = i;
            day.setOnCheckedChangeListener((button, checked) -> {
                if (checked && !multiSelectionAllowed) {
                    for (int j = 0; j < days.length; j++) {
                        if (j != index) {
                            days[j].setChecked(false);
                        }
                    }
                }
            });
            days[i] = day;
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    void setMultiSelectionAllowed(boolean allowed) {
        multiSelectionAllowed = allowed;
    }

    /** Which days are on, index 0 = Sunday. */
    public boolean[] getSelectedDays() {
        boolean[] selected = new boolean[days.length];
        for (int i = 0; i < days.length; i++) {
            selected[i] = days[i].isChecked();
        }
        return selected;
    }
}
