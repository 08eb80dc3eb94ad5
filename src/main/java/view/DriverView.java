/*
 * View contract for one Driver, delivered either as loaded or as updated.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Driver;

/**
 * Driver view interface.
 */
public interface DriverView extends BaseView {
    void showDriver(Driver driver);
    void showDriverUpdate(Driver driver);
}
