package dialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midavio.android.gpstracker.adapters.NearbyPoiQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.NearByPOIData;

import lists.ItemListFragment;

/**
 * A dialog listing nearby place kinds (title and icon); the tapped one goes to the listener.
 */
public class NearbyPoiDialog extends ItemListFragment<NearByPOIData> {

    public static NearbyPoiDialog newInstance() {
        return new NearbyPoiDialog();
    }

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        return new NearbyPoiQuickAdapter(getItems());
    }
}
