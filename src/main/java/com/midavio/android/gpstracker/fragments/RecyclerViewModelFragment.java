/*
 * Builds a checkbox list in code over ModelCheckBoxQuickAdapter and keeps the list of attached ids
 * that is handed to the adapter to decide which boxes are checked. The models, user, permission,
 * ids and content view must be set before onCreateView, which passes them to the adapter once; of
 * these, only setIds is forwarded afterwards. addAttachedId and removeAttachedId change the ids
 * list handed to the adapter in place and then only redraw. The six alias methods route to these
 * two.
 */
package com.midavio.android.gpstracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavio.android.gpstracker.adapters.ModelCheckBoxQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DeviceContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing models with a checkbox each, checked when the model's id is attached (setIds),
 * under the "data" title and a search box. Checking or unchecking a box asks the content view to
 * add or remove the permission; the screen then marks the id attached or detached here once the
 * server agrees.
 */
public class RecyclerViewModelFragment extends DialogFragment {

    private List<? extends BaseModel> models = new ArrayList<>();
    /**
     * Starts as a mutable ArrayList because addAttachedId and removeAttachedId change it in place.
     * A list given to setIds must also allow add and remove.
     */
    private List<Long> ids = new ArrayList<>();
    private User user;
    private Permission permission;
    private DeviceContentView contentView;
    private ModelCheckBoxQuickAdapter<BaseModel> adapter;

    public static RecyclerViewModelFragment newInstance(Bundle args) {
        RecyclerViewModelFragment fragment = new RecyclerViewModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setModels(List<? extends BaseModel> models) {
        this.models = models;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
        if (adapter != null) {
            // The new list replaces the one the adapter was given, and the redraw re-checks the
            // boxes against it.
            adapter.setSelectedIds(ids);
            adapter.notifyDataSetChanged();
        }
    }

    public void setContentView(DeviceContentView contentView) {
        this.contentView = contentView;
    }

    /** Marks the id attached and checks its box. */
    public void addAttachedId(long id) {
        // The contains check keeps each id at most once, so attaching the same id twice leaves one
        // entry.
        if (!ids.contains(id)) {
            ids.add(id);
        }
        refresh();
    }

    /** Marks the id detached and unchecks its box. */
    public void removeAttachedId(long id) {
        // Removes the first entry equal to id by value. An absent id changes nothing but still
        // redraws.
        ids.remove(Long.valueOf(id));
        refresh();
    }

    /**
     * selectItem, checkItem and addSelectedId are other names for addAttachedId; deselectItem,
     * uncheckItem and removeSelectedId are other names for removeAttachedId.
     */
    public void selectItem(long id) {
        addAttachedId(id);
    }

    public void checkItem(long id) {
        addAttachedId(id);
    }

    public void addSelectedId(long id) {
        addAttachedId(id);
    }

    public void deselectItem(long id) {
        removeAttachedId(id);
    }

    public void uncheckItem(long id) {
        removeAttachedId(id);
    }

    public void removeSelectedId(long id) {
        removeAttachedId(id);
    }

    /**
     * Before onCreateView there is no adapter, so id changes are only stored until setSelectedIds
     * hands the list over when the view is built.
     */
    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The unchecked cast only retypes the list; the adapter gets the same object that
        // setModels stored.
        adapter = new ModelCheckBoxQuickAdapter<>(user, (List<BaseModel>) models);
        adapter.setSelectedIds(ids);
        adapter.setPermission(permission);
        // The content view receives the checkbox add/remove requests directly from the adapter;
        // this fragment never sees them.
        adapter.setPermissionListener(contentView);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 0);
        if (getArguments() != null && getArguments().getString("data") != null) {
            TextView title = new TextView(context);
            title.setText(getArguments().getString("data"));
            title.setTextSize(18);
            layout.addView(title);
        }
        EditText search = new EditText(context);
        search.setHint("Search");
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
                // Each edit passes the whole current text to filter, not just the changed part.
                adapter.filter(s.toString());
            }
        });
        layout.addView(search);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layout.addView(list);
        return layout;
    }
}
