/*
 * Shows each AttributeParser as a row that holds its display name and its value in the attribute
 * parser layout.
 */
package com.midavio.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;

import java.util.List;

public class AttributeParserQuickAdapter extends BaseQuickAdapter<AttributeParser, BaseViewHolder> {

    public AttributeParserQuickAdapter(List<AttributeParser> data) {
        super(R.layout.milli_list_item_attribute_parser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttributeParser item) {
        // Adding "" turns any value into text, so a null value appears as the word null instead of
        // causing a failure.
        helper.setText(R.id.txtName,item.getShowName())
                .setText(R.id.txtValue, item.getValue()+"");
    }
}
