package schedule;

/**
 * One cell of the weekly hour grid: its day (0 = the row label, 1 to 7 = Monday to Sunday),
 * whether it is the label, the label text and whether the hour is chosen.
 */
public class ScheduleCell {

    private final int day;
    private final boolean header;
    private final String time;
    private boolean selected;

    public ScheduleCell(int day, boolean header, String time, boolean selected) {
        this.day = day;
        this.header = header;
        this.time = time;
        this.selected = selected;
    }

    public int getDay() {
        return day;
    }

    public boolean isHeader() {
        return header;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
