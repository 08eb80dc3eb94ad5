/*
 * Converts between a weekly schedule grid and per-day lists of hour ranges. buildAccessTimeFrames
 * treats each grid row as one hour, using the row index as that hour. It collects the selected
 * hours for each day and merges consecutive hours into ranges whose end hour is exclusive.
 * buildWeeklyGrid goes the other way, producing 24 rows that each hold a label cell followed by
 * seven day cells keyed 1 to 7. Input cells with a day below 1, which is the label column, are
 * skipped.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.AccessTimeFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import datatable.DaySchedule;
import schedule.ScheduleCell;

public class AccessTimeFrames {

    /**
     * Row index i stands for the hour starting at i, so a selected cell in row 8 means hour 8 to 9
     * for that cell's day. A day set is created as soon as any of that day's cells is seen, even
     * if none is selected.
     */
    public static TreeMap<Integer, List<AccessTimeFrame>> buildAccessTimeFrames(final List<DaySchedule> weeklyGrid) {
        final TreeMap<Integer, List<AccessTimeFrame>> dayWiseTimeFrames = new TreeMap<>();
        final TreeMap<Integer, TreeSet<Integer>> dayWiseTimes = new TreeMap<>();
        for (int i = 0; i < weeklyGrid.size(); i++) {
            for (final ScheduleCell marker : weeklyGrid.get(i).getCells()) {
                if (marker.getDay() < 1) {
                    continue;
                }
                TreeSet<Integer> dayTimes = dayWiseTimes.get(marker.getDay());
                if (EmptyChecks.isNullOrEmptyCollection(dayTimes)) {
                    dayTimes = new TreeSet<>();
                    dayWiseTimes.put(marker.getDay(), dayTimes);
                }
                if (marker.isSelected()) {
                    dayTimes.add(i);
                }
            }
        }
        for (final Map.Entry<Integer, TreeSet<Integer>> entry : dayWiseTimes.entrySet()) {
            final Integer day = entry.getKey();
            final TreeSet<Integer> times = entry.getValue();
            // Days with no selected hour get no map entry, so the do-while below always has at
            // least one hour to poll.
            if (times.isEmpty()) {
                continue;
            }
            final List<AccessTimeFrame> timeFrames = new ArrayList<>();
            dayWiseTimeFrames.put(day, timeFrames);
            AccessTimeFrame timeFrame = null;
            // Hours come out of the sorted set in ascending order. An hour equal to the current
            // frame's end extends it, and any other hour starts a new frame. Example: hours {8, 9,
            // 10, 14} give [8, 11) and [14, 15).
            do {
                final Integer time = times.pollFirst();
                if (timeFrame != null && timeFrame.getEndHour() == time) {
                    timeFrame.setEndHour(timeFrame.getEndHour() + 1);
                } else {
                    timeFrame = new AccessTimeFrame(time, time + 1);
                    timeFrames.add(timeFrame);
                }
            } while (!times.isEmpty());
        }
        return dayWiseTimeFrames;
    }

    /**
     * Builds the weekly grid.
     *
     * @param dayWiseTimeFrames the day wise time frames
     * @return the array list
     */
    public static ArrayList<DaySchedule> buildWeeklyGrid(final TreeMap<Integer, List<AccessTimeFrame>> dayWiseTimeFrames) {
        final ArrayList<DaySchedule> weeklyGrid = new ArrayList<>();
        // i runs from 1 to 24, and row i covers hour i-1 to i. The label for i=1 is "12 A.M - 1
        // A.M", for i=13 it is "12 P.M - 1 P.M", and for i=24 it is "11 P.M - 12 A.M".
        for (int i = 1; i <= 24; i++) {
            final ArrayList<ScheduleCell> oneHourMarkers = new ArrayList<>();
            // time format
            final String time = String.valueOf((i - 1) > 12 ? i - 13 : (i - 1) == 0 ? 12 : (i - 1)) + (i - 1 < 12 ? " A.M" : " P.M") + " - " + String.valueOf(i > 12 ? i - 12 : i)
                    + (i != 24 && i >= 12 ? " P.M" : " A.M");
            // Column 0 is the label cell with day 0, which is the cell buildAccessTimeFrames
            // skips.
            oneHourMarkers.add(new ScheduleCell(0, true, time, false));
            // day details
            for (int j = 1; j <= 7; j++) {
                // A day cell is selected when i lies in (start, end], so hour i-1 falls in [start,
                // end). Example: frame [8, 11) selects i = 9, 10 and 11, which are the rows for
                // hours 8 to 10, matching how buildAccessTimeFrames reads them.
                boolean selected = dayWiseTimeFrames.containsKey(j);
                if (dayWiseTimeFrames.containsKey(j)) {
                    final List<AccessTimeFrame> dayTimeFrames = dayWiseTimeFrames.get(j);
                    if (EmptyChecks.isNotEmptyCollection(dayTimeFrames)) {
                        for (final AccessTimeFrame timeFrame : dayTimeFrames) {
                            if (i > timeFrame.getStartHour() && i <= timeFrame.getEndHour()) {
                                selected = true;
                                break;
                            } else {
                                selected = false;
                            }
                        }
                    }
                }
                oneHourMarkers.add(new ScheduleCell(j, false, "", selected));
            }
            weeklyGrid.add(new DaySchedule(oneHourMarkers));
        }
        return weeklyGrid;
    }
}
