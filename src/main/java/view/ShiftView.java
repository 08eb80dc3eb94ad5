/*
 * View contract for DeviceShift lists; four callbacks share the element type, and the method alone
 * marks the list as shifts, a listing, updates or conflicts.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.DeviceShift;

import java.util.List;

/**
 * Shift view interface for displaying shift data.
 */
public interface ShiftView extends BaseView {
    void showShifts(List<DeviceShift> shifts);
    void showShiftList(List<DeviceShift> shifts);
    void showShiftUpdates(List<DeviceShift> shifts);
    void showShiftConflicts(List<DeviceShift> shifts);
}
