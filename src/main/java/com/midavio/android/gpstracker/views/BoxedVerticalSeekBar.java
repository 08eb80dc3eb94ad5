package com.midavio.android.gpstracker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical seek bar drawn as a box filled from the bottom up to its value (0 to max, in steps).
 * Dragging inside the box sets the value and reports it through onPointsChanged; setValue from
 * code reports through onValueChanged only.
 */
public class BoxedVerticalSeekBar extends View {

    /** Told about touches and value changes. */
    public interface OnBoxedPointsChangeListener {
        void onStartTrackingTouch(BoxedVerticalSeekBar seekBar);

        void onPointsChanged(BoxedVerticalSeekBar seekBar, int value);

        void onStopTrackingTouch(BoxedVerticalSeekBar seekBar);

        void onValueChanged(BoxedVerticalSeekBar seekBar, int value);
    }

    private final Paint boxPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private int max = 100;
    private int step = 1;
    private int value;
    private OnBoxedPointsChangeListener listener;

    public BoxedVerticalSeekBar(Context context) {
        this(context, null);
    }

    public BoxedVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setMax(int max) {
        this.max = Math.max(max, 0);
        setValue(value);
    }

    public void setStep(int step) {
        this.step = Math.max(step, 1);
    }

    /** Clamps to 0..max and redraws. */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(value, max));
        invalidate();
        if (listener != null) {
            listener.onValueChanged(this, this.value);
        }
    }

    public void setOnBoxedPointsChangeListener(OnBoxedPointsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, boxPaint);
        float top = max == 0 ? height : height - height * (float) value / max;
        canvas.drawRect(0, top, width, height, fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return false;
        }
    }

    // The top of the box is max, the bottom 0; the value is rounded to the nearest step.
    private void updateFromTouch(float y) {
        float fraction = Math.max(0f, Math.min(1f, (getHeight() - y) / getHeight()));
        int points = Math.round(fraction * max / step) * step;
        if (points != value) {
            setValue(points);
            if (listener != null) {
                listener.onPointsChanged(this, value);
            }
        }
    }
}
