/*
 * Shows date interval choices, with a different layout for the custom mode. A CUSTOM interval
 * shows only the description in the field with a margin. Every other mode shows the description
 * along with a "from - to" time line and a divider.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.midavio.android.gpstracker.mvp.model.DATE_INTERVAL_MODE;

import java.util.List;

public class DateIntervalQuickAdapter extends BaseQuickAdapter<CustomDateTimeInterval, BaseViewHolder> {

   public DateIntervalQuickAdapter(List<CustomDateTimeInterval> customDateTimeIntervals) {
        super(R.layout.milli_list_item_date_intervals, customDateTimeIntervals);
    }
    @Override
    protected void convert(BaseViewHolder helper, CustomDateTimeInterval item) {
       // Each branch sets the visibility of all four views because rows are recycled, so a row may
       // still show the other mode's layout. A null mode makes equals throw.
       if(item.getDateIntervalMode().equals(DATE_INTERVAL_MODE.CUSTOM)){
           helper.getView(R.id.txtTimeDesc).setVisibility(View.GONE);
           helper.getView(R.id.horizontal_line_1).setVisibility(View.GONE);
           helper.getView(R.id.txtDescription).setVisibility(View.GONE);
           helper.getView(R.id.txtDescriptionWithMargin).setVisibility(View.VISIBLE);
           helper.setText(R.id.txtDescriptionWithMargin, item.getDescription());
       }else{
           helper.setText(R.id.txtDescription,item.getDescription());
           helper.getView(R.id.txtTimeDesc).setVisibility(View.VISIBLE);
           helper.getView(R.id.txtDescription).setVisibility(View.VISIBLE);
           helper.getView(R.id.txtDescriptionWithMargin).setVisibility(View.GONE);
           helper.getView(R.id.horizontal_line_1).setVisibility(View.VISIBLE);
           // A from text of 08:00 and a to text of 17:00 show as "08:00 - 17:00".
           helper.setText(R.id.txtTimeDesc,item.getFromDesc()+" - " + item.getToDesc());
       }
    }
}
