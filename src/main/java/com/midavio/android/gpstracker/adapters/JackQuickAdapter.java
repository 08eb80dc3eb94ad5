/*
 * Base adapter for model lists that can be narrowed by a search string. It keeps a snapshot copy
 * of the data taken at construction. filter rebuilds the displayed list from that snapshot using
 * the subclass's matchesSearch, so repeated searches never lose items. containsIgnoringSpaces is
 * the shared case- and whitespace-insensitive matching helper.
 */
package com.midavio.android.gpstracker.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

public abstract class JackQuickAdapter<T extends BaseModel> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * This is the same list given to the base adapter, so changing its contents changes the rows
     * shown.
     */
    private List<T> items;
    private List<T> originalItems;

    public JackQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        items = data;
        // The copy is taken once, so items added to data later are not searched.
        originalItems = new ArrayList<>(data);
    }

    private void replaceItems(List<T> fromList) {
        items.clear();
        items.addAll(fromList);
        notifyDataSetChanged();
        // The temporary list is emptied after its items are copied over, which is why filter
        // passes a fresh list each time.
        fromList.clear();
    }

    boolean containsIgnoringSpaces(String stringToSearch, String search) {
        // Null or blank text never matches, including the null label of an unrecognised model.
        if (EmptyChecks.isNullOrBlank(stringToSearch)) {
            return false;
        }
        // Example: Truck 12 searched with k 1 becomes truck12 and k1, which match.
        stringToSearch = stringToSearch.toLowerCase().replaceAll("\\s", "");
        search = search.toLowerCase().replaceAll("\\s", "");
        return stringToSearch.contains(search);
    }

    abstract boolean matchesSearch(T item, String pattern);

    // Shows only the items matching the pattern, or all of them when it is empty
    public void filter(String pattern) {
        List<T> filteredItems = new ArrayList<>();
        if (!TextUtils.isEmpty(pattern)) {
            for (T item : originalItems) {
                if (matchesSearch(item, pattern)) {
                    filteredItems.add(item);
                }
            }
        } else {
            filteredItems.addAll(originalItems);
        }
        replaceItems(filteredItems);
    }
}
