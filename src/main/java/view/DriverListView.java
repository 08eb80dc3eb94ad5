/*
 * View contract delivering Driver lists; all four callbacks share List<Driver>, so the chosen
 * method tells the view whether it holds the full, available, busy or history list.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Driver;

import java.util.List;

/**
 * Driver list view for displaying multiple Drivers.
 */
public interface DriverListView extends BaseView {
    void showDrivers(List<Driver> drivers);
    void showAvailableDrivers(List<Driver> drivers);
    void showBusyDrivers(List<Driver> drivers);
    void showDriverHistory(List<Driver> drivers);
}
