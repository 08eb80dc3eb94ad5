/*
 * Builds its view in code: a vertical LinearLayout holding an optional header TextView above a
 * RecyclerView that shows the subclass adapter. Subclasses supply only createAdapter. Taps and
 * long presses are wired here and matched to items by row position, so that adapter must list
 * items in the same order. Title and items are read when the view is created, while listeners are
 * read at each click and may be set later.
 */
package lists;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing items under an optional title (setTitle, else the "data" argument). A tap hands
 * the item to the selection listener, a long press to the long-press listener. Screens add and
 * remove it with UtilActivity.addFragment/removeFragment.
 */
public abstract class ItemListFragment<T> extends DialogFragment {

    /** Receives the item the user picked. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }

    private String title;
    /**
     * Starts empty rather than null so createAdapter can iterate it when no items were set.
     * setItems keeps the caller's list itself, not a copy.
     */
    private List<T> items = new ArrayList<>();
    private OnItemSelectedListener<T> itemListener;
    private OnItemSelectedListener<T> longPressListener;

    /** The adapter showing getItems(), row for row. */
    protected abstract BaseQuickAdapter<?, ?> createAdapter();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        itemListener = listener;
    }

    /**
     * Protected, so only subclasses such as StringListFragment can expose long presses.
     */
    protected void setOnItemLongPressListener(OnItemSelectedListener<T> listener) {
        longPressListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The title from setTitle wins; otherwise the "data" argument is used, and with neither no
        // header view is added.
        String header = title != null ? title : (getArguments() != null ? getArguments().getString("data") : null);
        if (header != null) {
            TextView titleView = new TextView(context);
            titleView.setText(header);
            titleView.setTextSize(18);
            titleView.setPadding(32, 32, 32, 16);
            layout.addView(titleView);
        }
        BaseQuickAdapter<?, ?> adapter = createAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            if (itemListener != null) {
                itemListener.onItemSelected(items.get(position));
            }
        });
        adapter.setOnItemLongClickListener((a, view, position) -> {
            // Returning false leaves the long press unconsumed when no listener is set; returning
            // true marks it handled.
            if (longPressListener == null) {
                return false;
            }
            longPressListener.onItemSelected(items.get(position));
            return true;
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layout.addView(list);
        return layout;
    }
}
