/*
 * A TextView that shows a comma-joined summary of selected items and edits that selection in a
 * dialog. setItems stores the caller's list and builds onClose, which later hands the listener the
 * selected items with their own type. Each tap runs openDialog, which builds a new dialog. The
 * shown list maps each visible, filtered position back to an item, and fill rebuilds it whenever
 * the search text changes. The selected flags live on the items themselves, so ticks apply at once
 * and nothing is rolled back. Every close of the dialog refreshes the text and runs onClose. The
 * search, hint and button setters take effect the next time the dialog opens.
 */
package com.midavio.android.gpstracker.views;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import multispinner.SelectableItem;

/**
 * A multi-select spinner: shows the names of the selected items (or the hint), and a tap opens a
 * dialog listing the items with checkboxes, filtered by an optional search box. Ticks change the
 * items' selected flags at once; when the dialog closes the listener gets the selected items.
 * "Select all" and the clear button select or clear every item and close.
 */
public class MultiSpinnerSearch extends TextView {

    /** Receives the items selected when the dialog closes, in list order. */
    public interface MultiSpinnerListener<T extends SelectableItem> {
        void onItemsSelected(List<T> selectedItems);
    }

    /**
     * The same list object the caller passed, so changes to selection are seen by the caller too;
     * the wildcard lets the generic setItems store any item type.
     */
    private List<? extends SelectableItem> items = new ArrayList<>();
    /**
     * Null until setItems is called, so closing the dialog before then only refreshes the text.
     */
    private Runnable onClose;
    private boolean searchEnabled;
    private boolean showSelectAllButton;
    private String hintText = "";
    private String searchHint = "";
    private String emptyTitle = "";
    private String clearText = "Clear";

    public MultiSpinnerSearch(Context context) {
        this(context, null);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(16, 24, 16, 24);
        setOnClickListener(v -> openDialog());
    }

    public <T extends SelectableItem> void setItems(List<T> items, MultiSpinnerListener<T> listener) {
        this.items = items;
        // The closure keeps the type T, so the listener gets typed items without casts; it
        // collects them when it runs, not when it is built.
        onClose = () -> {
            List<T> selected = new ArrayList<>();
            for (T item : items) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
            listener.onItemsSelected(selected);
        };
        showSelection();
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setShowSelectAllButton(boolean showSelectAllButton) {
        this.showSelectAllButton = showSelectAllButton;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        // The hint is shown only when nothing is selected, so the text is refreshed.
        showSelection();
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setClearText(String clearText) {
        this.clearText = clearText;
    }

    // The selected names joined by commas, or the hint when none is selected.
    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (SelectableItem item : items) {
            if (item.isSelected()) {
                text.append(text.length() > 0 ? ", " : "").append(item.getName());
            }
        }
        setText(text.length() > 0 ? text.toString() : hintText);
    }

    private void selectAll(boolean selected) {
        for (SelectableItem item : items) {
            item.setSelected(selected);
        }
    }

    private void openDialog() {
        Context context = getContext();
        List<SelectableItem> shown = new ArrayList<>();
        List<String> names = new ArrayList<>();
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The adapter reads the names list, which fill changes in place, so notifyDataSetChanged
        // is enough to show a new filter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names);
        list.setAdapter(adapter);
        // position counts within the filtered shown list, not items; by now the list has flipped
        // that row's check, so its state is copied to the item.
        list.setOnItemClickListener((parent, view, position, id) -> shown.get(position).setSelected(list.isItemChecked(position)));
        TextView empty = new TextView(context);
        empty.setText(emptyTitle);
        list.setEmptyView(empty);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (searchEnabled) {
            EditText search = new EditText(context);
            search.setHint(searchHint);
            search.setSingleLine(true);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    fill(s.toString(), shown, names, adapter, list);
                }
            });
            layout.addView(search);
        }
        layout.addView(empty);
        layout.addView(list);
        // An empty query matches every name, so all items are listed when the dialog opens.
        fill("", shown, names, adapter, list);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(hintText)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(clearText, (dialog, which) -> selectAll(false));
        if (showSelectAllButton) {
            builder.setNeutralButton("Select all", (dialog, which) -> selectAll(true));
        }
        AlertDialog dialog = builder.create();
        // Runs on every way of closing, whether OK, clear, select all, back or a tap outside, so
        // the listener is told even when the user backs out.
        dialog.setOnDismissListener(d -> {
            showSelection();
            if (onClose != null) {
                onClose.run();
            }
        });
        dialog.show();
    }

    // Lists the items whose name contains the query, ignoring case, with their ticks.
    private void fill(String query, List<SelectableItem> shown, List<String> names, ArrayAdapter<String> adapter, ListView list) {
        shown.clear();
        names.clear();
        // Trimmed and lower-cased in the default locale, as the names are below; e.g. " Car "
        // matches "Red car".
        String pattern = query.trim().toLowerCase();
        for (SelectableItem item : items) {
            // A null name is shown blank, and then it only matches a query that is empty after
            // trimming.
            String name = item.getName() == null ? "" : item.getName();
            if (name.toLowerCase().contains(pattern)) {
                shown.add(item);
                names.add(name);
            }
        }
        adapter.notifyDataSetChanged();
        // Checks belong to positions, and the positions move when the filter changes, so each
        // visible row is ticked again from its item.
        for (int i = 0; i < shown.size(); i++) {
            list.setItemChecked(i, shown.get(i).isSelected());
        }
    }
}
