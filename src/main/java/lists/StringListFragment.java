package lists;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;

/**
 * A dialog listing strings as they are, one per row (ListBindingPresenter.showStringList).
 */
public class StringListFragment extends ItemListFragment<String> {

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        return new StringQuickAdapter(getItems());
    }
}
