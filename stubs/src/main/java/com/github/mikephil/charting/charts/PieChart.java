package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (library not served): keeps its PieData and draws it as
 * coloured slices starting at the top, with value texts, a hole with centre text and a
 * translucent ring; animateY grows the slices; a tap on a slice reports its entry to the
 * OnChartValueSelectedListener, a tap elsewhere reports onNothingSelected.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private PieData data;
    private OnChartValueSelectedListener selectedListener;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float phaseY = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data, so nothing is drawn until setData. */
    public void clear() {
        data = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** Whether slices may be turned by touch; this chart never turns them. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the chart radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the chart radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = easing.getInterpolation(a.getAnimatedFraction());
            invalidate();
        });
        animator.start();
    }

    private float total() {
        float total = 0f;
        for (PieEntry entry : data.getDataSet().getEntries()) {
            total += entry.getY();
        }
        return total;
    }

    /**
     * Only the slices, value texts, ring, hole and centre text are drawn. The library's PieChart
     * also draws a legend and each entry's label by default, and its default value-text colour is
     * black, where this chart paints white.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (data == null || total() <= 0f) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = total();
        float angle = 270f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getY() / total * 360f * phaseY;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            if (data.getValueTextSize() > 0f && entry.getY() > 0f) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float textRadius = radius * (1f + holeRadius / 100f) / 2f;
                float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
                paint.setColor(Color.WHITE);
                paint.setTextSize(data.getValueTextSize() * density);
                canvas.drawText(data.getValueFormatter().getFormattedValue(value),
                        cx + (float) (textRadius * Math.cos(middle)),
                        cy + (float) (textRadius * Math.sin(middle)), paint);
            }
            angle += sweep;
        }
        paint.setColor(holeColor);
        paint.setAlpha(100);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize * density);
        canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            select(event.getX(), event.getY());
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A second tap on the same slice reports that slice again, whereas the library's chart clears
     * the highlight and calls onNothingSelected. The selected slice is also not drawn pushed
     * outward, as the library draws it.
     */
    private void select(float x, float y) {
        if (selectedListener == null) {
            return;
        }
        int index = sliceAt(x, y);
        if (index < 0) {
            selectedListener.onNothingSelected();
        } else {
            PieEntry entry = data.getDataSet().getEntries().get(index);
            selectedListener.onValueSelected(entry, new Highlight(index, entry.getY(), 0));
        }
    }

    /** The index of the slice under (x, y), or -1 outside the ring of slices. */
    private int sliceAt(float x, float y) {
        if (data == null || total() <= 0f) {
            return -1;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || distance < radius * holeRadius / 100f) {
            return -1;
        }
        // Degrees clockwise from the top, where the first slice starts.
        double degrees = (Math.toDegrees(Math.atan2(dy, dx)) + 90d + 360d) % 360d;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total();
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f;
            if (degrees >= start && degrees < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
