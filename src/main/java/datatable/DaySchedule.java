package datatable;

import java.util.ArrayList;

import schedule.ScheduleCell;

/**
 * One row (one hour) of the weekly grid: the label cell followed by a cell per week day.
 */
public class DaySchedule {

    private final ArrayList<ScheduleCell> cells;

    public DaySchedule(ArrayList<ScheduleCell> cells) {
        this.cells = cells;
    }

    public ArrayList<ScheduleCell> getCells() {
        return cells;
    }
}
