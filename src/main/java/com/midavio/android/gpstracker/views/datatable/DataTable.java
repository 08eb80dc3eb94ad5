/*
 * A vertical LinearLayout that builds a tappable schedule grid in code. setHeader and setRows only
 * store their values; the header must be set before inflate, which reads both. inflate builds a
 * row of titles and then one row per DaySchedule. getRows returns the same list that was set. Taps
 * change the ScheduleCell objects in that list, so getRows reflects the user's choices without any
 * copying.
 */
package com.midavio.android.gpstracker.views.datatable;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import datatable.DaySchedule;
import datatable.TableHeader;
import schedule.ScheduleCell;

/**
 * A weekly grid: a header row of weighted column titles, then one row per DaySchedule whose header
 * cell shows its time and whose other cells are toggled by a tap (selected cells are coloured).
 * getRows gives the rows with the user's choices.
 */
public class DataTable extends LinearLayout {

    private static final int SELECTED_COLOR = Color.rgb(76, 175, 80);
    private static final int FREE_COLOR = Color.rgb(238, 238, 238);

    private TableHeader header;
    private List<DaySchedule> rows = new ArrayList<>();

    public DataTable(Context context) {
        this(context, null);
    }

    public DataTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeader(TableHeader header) {
        this.header = header;
    }

    public void setRows(List<DaySchedule> rows) {
        this.rows = rows;
    }

    public List<DaySchedule> getRows() {
        return rows;
    }

    /** Builds the table from the header and rows set before. */
    public void inflate(Context context) {
        // Clears the old views, so a second call rebuilds the grid instead of adding a copy below
        // it.
        removeAllViews();
        LinearLayout headerRow = newRow(context);
        for (int i = 0; i < header.getColumnCount(); i++) {
            headerRow.addView(newCell(context, header.getName(i), header.getWeight(i)));
        }
        addView(headerRow);
        for (DaySchedule schedule : rows) {
            LinearLayout row = newRow(context);
            List<ScheduleCell> cells = schedule.getCells();
            for (int i = 0; i < cells.size(); i++) {
                ScheduleCell cell = cells.get(i);
                // Cells past the header's columns get weight 1; e.g. with 3 titles, a row's fourth
                // cell has weight 1.
                int weight = i < header.getColumnCount() ? header.getWeight(i) : 1;
                // A header cell shows its time and has no click action; other cells show no text,
                // only a colour.
                TextView view = newCell(context, cell.isHeader() ? cell.getTime() : "", weight);
                if (!cell.isHeader()) {
                    view.setBackgroundColor(cell.isSelected() ? SELECTED_COLOR : FREE_COLOR);
                    // Flips the cell object held in rows, then recolours this view to match.
                    view.setOnClickListener(v -> {
                        cell.setSelected(!cell.isSelected());
                        v.setBackgroundColor(cell.isSelected() ? SELECTED_COLOR : FREE_COLOR);
                    });
                }
                row.addView(view);
            }
            addView(row);
        }
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private static TextView newCell(Context context, String text, int weight) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp, while setMinHeight and the margins below take pixels.
        cell.setTextSize(10);
        cell.setMinHeight(48);
        // A width of 0 with a weight shares the row's width in proportion to the weights; e.g.
        // weights 2, 1 and 1 give a half, a quarter and a quarter.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        params.setMargins(1, 1, 1, 1);
        cell.setLayoutParams(params);
        return cell;
    }
}
