package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for JellyToggleButton (library not served): an on/off switch that reports each change,
 * by touch or by setChecked, to its OnStateChangeListener as (1 or 0, RIGHT or LEFT, button).
 */
public class JellyToggleButton extends Switch {

    /** State changes: the thumb's place (0 left, 1 right), the state and the button. */
    public interface OnStateChangeListener {
        void onStateChange(float process, State state, JellyToggleButton jtb);
    }

    private OnStateChangeListener onStateChangeListener;

    public JellyToggleButton(Context context) {
        this(context, null);
    }

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChange(checked ? 1f : 0f,
                        checked ? State.RIGHT : State.LEFT, this);
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }
}
