/*
 * Shows nearby points of interest as rows, each with the item's title and its image resource.
 */
package com.midavio.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.NearByPOIData;

import java.util.List;

public class NearbyPoiQuickAdapter extends BaseQuickAdapter<NearByPOIData, BaseViewHolder> {
    public NearbyPoiQuickAdapter(List<NearByPOIData> noticeInfos) {
        super(R.layout.milli_list_item_nearby, noticeInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearByPOIData item) {
        helper.setText(R.id.title, item.getTitle());
        // getResourceId is used directly as a drawable id.
        helper.setImageResource(R.id.imageView, item.getResourceId());
    }
}
