/*
 * Lists the app's own model Calendar, not java.util.Calendar, by putting each name into txtName of
 * the devices row layout.
 */
package com.midavio.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Calendar;

import java.util.List;

public class CalendarQuickAdapter extends BaseQuickAdapter<Calendar, BaseViewHolder> {

    public CalendarQuickAdapter(List<Calendar> data) {
        super(R.layout.milli_list_item_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,Calendar item) {
        helper.setText(R.id.txtName,item.getName());
    }
}
