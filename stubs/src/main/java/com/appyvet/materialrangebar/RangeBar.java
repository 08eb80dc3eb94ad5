package com.appyvet.materialrangebar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for MaterialRangeBar's RangeBar (library not served) in its single-pin form: a SeekBar
 * whose ticks run from android:min to android:max (0 to 5, the library's default ticks, when the
 * layout sets no max). The pin index is the tick's place from the first tick; each move reports
 * (bar, 0, index, first tick value, pin value) to the OnRangeBarChangeListener, and the pin value
 * passed through the formatter is the bar's state description.
 */
public class RangeBar extends SeekBar {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Pin moves: left and right pin index and value (the left pin stays on the first tick). */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private IRangeBarFormatter formatter;
    private OnRangeBarChangeListener rangeBarChangeListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "max") == null) {
            setMax(5);
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showPinValue();
                if (rangeBarChangeListener != null) {
                    rangeBarChangeListener.onRangeChangeListener(RangeBar.this, 0,
                            progress - getMin(), String.valueOf(getMin()), String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        this.formatter = formatter;
        showPinValue();
    }

    public void setSeekPinByIndex(int pinIndex) {
        setProgress(getMin() + pinIndex);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        rangeBarChangeListener = listener;
    }

    private void showPinValue() {
        String value = String.valueOf(getProgress());
        if (Build.VERSION.SDK_INT >= 30) {
            setStateDescription(formatter != null ? formatter.format(value) : value);
        }
    }
}
