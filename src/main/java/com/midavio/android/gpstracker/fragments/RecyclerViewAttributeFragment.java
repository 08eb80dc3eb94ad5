/*
 * Builds its whole view in code: an optional title from the "data" argument, a RecyclerView over
 * AttributeParserQuickAdapter, and an Add button. setAttributes and setAttributeListener must be
 * called before the view is created. onCreateView hands the list to the adapter, and every click
 * handler calls the listener without a null check. updateAttributes also works before creation,
 * when it only stores the list for onCreateView.
 */
package com.midavio.android.gpstracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavio.android.gpstracker.adapters.AttributeParserQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.utils.DeviceAttributeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing a model's attributes (name and value) under the "data" title. Tapping one asks
 * the listener to edit it (onAttributeChanged), a long press to delete it (onAttributeAdded, as
 * the editor names that), and the Add button to add one (onDataCleared).
 */
public class RecyclerViewAttributeFragment extends DialogFragment {

    /**
     * Starts empty, so a view created before setAttributes shows an empty list instead of failing.
     */
    private List<AttributeParser> attributes = new ArrayList<>();
    private DeviceAttributeListener listener;
    private AttributeParserQuickAdapter adapter;

    public static RecyclerViewAttributeFragment newInstance(Bundle args) {
        RecyclerViewAttributeFragment fragment = new RecyclerViewAttributeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAttributes(List<AttributeParser> attributes) {
        this.attributes = attributes;
    }

    public void setAttributeListener(DeviceAttributeListener listener) {
        this.listener = listener;
    }

    /** Shows the given attributes in place of the current ones. */
    public void updateAttributes(List<AttributeParser> attributes) {
        this.attributes = attributes;
        // Before onCreateView there is no adapter, and the stored list is picked up when the
        // adapter is built.
        if (adapter != null) {
            adapter.setNewData(attributes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        adapter = new AttributeParserQuickAdapter(attributes);
        // The item is read from the adapter at click time, so it belongs to the data set by the
        // latest updateAttributes.
        adapter.setOnItemClickListener((a, view, position) -> listener.onAttributeChanged(adapter.getItem(position)));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            listener.onAttributeAdded(adapter.getItem(position));
            // Returning true consumes the long press, so no click fires after it.
            return true;
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding values are raw pixels, not dp.
        layout.setPadding(32, 32, 32, 0);
        if (getArguments() != null && getArguments().getString("data") != null) {
            TextView title = new TextView(context);
            title.setText(getArguments().getString("data"));
            title.setTextSize(18);
            layout.addView(title);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layout.addView(list);
        Button add = new Button(context);
        add.setText("Add");
        // The Add button calls onDataCleared on the listener, with no attribute.
        add.setOnClickListener(v -> listener.onDataCleared());
        layout.addView(add);
        return layout;
    }
}
