/*
 * Shows each string of a list as the text of one milli_list_item_string row.
 */
package com.midavio.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;

import java.util.List;

public class StringQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringQuickAdapter(List<String> data) {
        super(R.layout.milli_list_item_string, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.s, item);
    }

}
