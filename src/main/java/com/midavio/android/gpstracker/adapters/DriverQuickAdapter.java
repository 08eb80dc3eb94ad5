/*
 * Binds a Driver to the shared name/description row and filters by name or unique id through
 * JackQuickAdapter's matchesSearch.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Driver;

import java.util.List;

/**
 * Lists drivers by name and identifier.
 */
public class DriverQuickAdapter extends JackQuickAdapter<Driver> {

    public DriverQuickAdapter(List<Driver> drivers) {
        super(R.layout.milli_list_item_name_description, drivers);
    }

    @Override
    protected void convert(BaseViewHolder helper, Driver driver) {
        helper.setText(R.id.txtName, driver.getName())
                .setText(R.id.txtDescription, "Identifier: " + driver.getUniqueId());
        // The shared layout also has a calendar line, which geofences use. Drivers have none, so
        // it is hidden on each bind.
        helper.getView(R.id.txtCalendar).setVisibility(View.GONE);
    }

    @Override
    boolean matchesSearch(Driver item, String lowerCaseQuery) {
        return containsIgnoringSpaces(item.getName(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getUniqueId(), lowerCaseQuery);
    }
}
