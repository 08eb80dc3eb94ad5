/*
 * Maps each share time to its title for a string adapter, keeping rows in getItems() order so that
 * the inherited tap handler can hand back the matching LiveLocationShareTime.
 */
package dialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareTime;

import java.util.ArrayList;
import java.util.List;

import lists.ItemListFragment;

/**
 * A dialog listing live-location share times by title; the tapped one goes to the listener.
 */
public class LiveLocationTimeDialog extends ItemListFragment<LiveLocationShareTime> {

    public static LiveLocationTimeDialog newInstance() {
        return new LiveLocationTimeDialog();
    }

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        // This is a fresh copy, built each time the view is created, so later changes to the items
        // show only on the next view.
        List<String> titles = new ArrayList<>();
        for (LiveLocationShareTime time : getItems()) {
            titles.add(time.getTitle());
        }
        return new StringQuickAdapter(titles);
    }
}
