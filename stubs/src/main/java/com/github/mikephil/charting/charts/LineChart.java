package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (library not served): keeps its LineData and draws it
 * as plain lines between the points, scaled to the view, with the first and last x labels from
 * the XAxis formatter and the data set's label.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data, so nothing is drawn until setData. */
    public void clear() {
        data = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Only the line, the data-set label and the first and last x labels are drawn. The library's
     * LineChart also draws axes, grid lines, a legend, a circle at each point and value texts by
     * default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12f * density);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        float minX = entries.get(0).getX();
        float maxX = minX;
        float minY = 0f;
        float maxY = 0f;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        float textHeight = 16f * density;
        float left = 0f;
        float top = textHeight;
        float width = getWidth();
        float height = getHeight() - 2f * textHeight;
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;

        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(2f * density);
        for (int i = 1; i < entries.size(); i++) {
            Entry from = entries.get(i - 1);
            Entry to = entries.get(i);
            canvas.drawLine(left + (from.getX() - minX) / spanX * width,
                    top + height - (from.getY() - minY) / spanY * height,
                    left + (to.getX() - minX) / spanX * width,
                    top + height - (to.getY() - minY) / spanY * height, paint);
        }

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(data.getDataSet().getLabel(), left, textHeight * 0.8f, paint);
        canvas.drawText(xAxis.getValueFormatter().getFormattedValue(minX), left, getHeight() - textHeight * 0.2f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(xAxis.getValueFormatter().getFormattedValue(maxX), width, getHeight() - textHeight * 0.2f, paint);
    }
}
