/*
 * Connects the route settings dialog's widgets to a searchable multi-select list of event types.
 * populateEventTypes turns the full event list into selectable spinner items, pre-checks those
 * whose keys are in the current selection, and registers onSelectionChanged as the spinner
 * callback. Each later change is turned back into a set of event keys and handed to the
 * SelectionListener given at construction.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import binding.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;

import multispinner.SelectableItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DialogRouteSettingsHolder {

    @BindView
    Button btnUpdate;

    @BindView
    EditText textMinimalStopDuration;

    @BindView
    MultiSpinnerSearch spinnerEventsType;

    /**
     * Used only to resolve the localized text of the spinner's clear button.
     */
    UtilActivity stringProvider;
    SelectionListener listener;

    public DialogRouteSettingsHolder(UtilActivity stringProvider, View itemView, SelectionListener listener) {
        ButterKnife.bind(this, itemView);
        this.stringProvider = stringProvider;
        this.listener = listener;
    }

    /**
     * The cast holds because populateEventTypes stores each item's KeyName as its object; the keys
     * are collected in a set, so a repeated key counts once.
     */
    private void onSelectionChanged(List<SelectableItem> list) {
        Set<String> selectedEvents = new HashSet<>();

        for (SelectableItem selectableItem : list
        ) {
            @SuppressWarnings("unchecked")
            KeyName<String> keyName = (KeyName<String>) selectableItem.getObject();
            selectedEvents.add(keyName.getKey());
        }

        // An empty selection is reported as null
        listener.onSelected(EmptyChecks.isNotEmptyCollection(selectedEvents) ? selectedEvents : null);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public EditText getTextMinimalStopDuration() {
        return textMinimalStopDuration;
    }

    public void populateEventTypes(
            Set<String> selectedEvents,
            List<KeyName<String>> fullBassicEventList
    ) {
        // A null selection is treated as nothing selected, so every item starts unchecked.
        if (selectedEvents == null) selectedEvents = new HashSet<>();
        List<SelectableItem> spinnerItems = new ArrayList<>();
        // Ids run from 1 in list order: three events get ids 1, 2 and 3, and an event's item
        // starts checked when its key is in selectedEvents.
        long counter = 1;

        for (KeyName<String> event : fullBassicEventList
        ) {
            SelectableItem item = new SelectableItem(event.getName(), selectedEvents.contains(event.getKey()));
            item.setId(counter++);
            item.setObject(event);
            spinnerItems.add(item);
        }

        spinnerEventsType.setSearchEnabled(true);
        spinnerEventsType.setClearText(stringProvider.getString(R.string.milli_clear));
        spinnerEventsType.setEmptyTitle("No Data Found!");
        spinnerEventsType.setHintText("Choose event types");
        spinnerEventsType.setShowSelectAllButton(true);
        spinnerEventsType.setSearchHint("Select event types!");
        spinnerEventsType.setItems(spinnerItems, this::onSelectionChanged);
    }

    public interface SelectionListener {
        void onSelected(Set<String> selectedEvents);
    }
}
