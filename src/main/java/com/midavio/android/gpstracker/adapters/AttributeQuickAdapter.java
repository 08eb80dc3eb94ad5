/*
 * Shows each Attribute as a single text row by putting its description into txtName of the shared
 * devices row layout.
 */
package com.midavio.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Attribute;

import java.util.List;

public class AttributeQuickAdapter extends BaseQuickAdapter<Attribute, BaseViewHolder> {
    public AttributeQuickAdapter(List<Attribute> data) {
        super(R.layout.milli_list_item_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attribute item) {
        helper.setText(R.id.txtName,item.getDescription());
    }
}
