/*
 * Prepares list fragments from model data and attaches them to this activity. The populate and
 * show methods fill a fragment that is passed in and then hand it to addFragment, which comes from
 * UtilActivity. bindAttributeValues and collectIds turn models into the parser list and id list
 * those fragments take. The open methods only create a fragment and keep it in a field; they do
 * not add it. Both open methods write the "data" key into the one shared arguments Bundle, so each
 * call replaces the title set by the one before.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;

import com.midavio.android.gpstracker.fragments.RecyclerViewAttributeFragment;
import com.midavio.android.gpstracker.fragments.RecyclerViewModelFragment;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.ExtendedModel;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DeviceAttributeListener;
import com.midavio.android.gpstracker.utils.DeviceContentView;

import lists.StringListFragment;

import java.util.ArrayList;
import java.util.List;

public class ListBindingPresenter extends UtilActivity {

    Bundle arguments = new Bundle();
    Permission permission = new Permission();
    RecyclerViewModelFragment modelFragment;
    RecyclerViewAttributeFragment attributeFragment;

    /**
     * Returns only the parsers whose key maps to a non-null value in the model's attribute map.
     * The value is set on the passed parser objects themselves, so the caller's parsers are
     * changed. For example, parsers for keys a and b with attributes {a=5} give a one-element list
     * holding the a parser, which now holds 5.
     */
    public  List<AttributeParser> bindAttributeValues(ExtendedModel model, List<AttributeParser> parsers) {
        List<AttributeParser> updatedParsers = new ArrayList<>();
        for (AttributeParser parser : parsers) {
            Object value = model.getAttributes().get(parser.getKey());
            if (value != null) {
                parser.setValue(value);
                updatedParsers.add(parser);
            }
        }
        return updatedParsers;
    }

    /**
     * Gives one id per model, in input order, with duplicates kept; an empty list gives an empty
     * list.
     */
    public  List<Long> collectIds(List<? extends BaseModel> models) {
        List<Long> ids = new ArrayList<>();
        for (BaseModel model : models) {
            ids.add(model.getId());
        }
        return ids;
    }

    public  void populateAttributeFragment(
            RecyclerViewAttributeFragment childFragment,
            ExtendedModel model,
            List<AttributeParser> parsers,
            DeviceAttributeListener listener
    ) {
        // A null fragment is skipped entirely: no attributes, no listener and no addFragment call.
        if (childFragment != null) {
            childFragment.setAttributes(bindAttributeValues(model, parsers));
            childFragment.setAttributeListener(listener);
            addFragment(childFragment);
        }
    }

    public  void populateModelFragment(
            RecyclerViewModelFragment childFragment,
            Permission permission,
            List<? extends BaseModel> models,
            DeviceContentView listener
    ) {
        if (childFragment != null) {
            childFragment.setPermission(permission);
            childFragment.setIds(collectIds(models));
            childFragment.setContentView(listener);
            addFragment(childFragment);
        }
    }

    public void showStringList(StringListFragment childFragment, List<String> items) {
        if (childFragment != null) {
            childFragment.setItems(items);
            addFragment(childFragment);
        }
    }

    /**
     * The fragment built here is only stored in attributeFragment; displaying it needs a later
     * populate call that receives it as childFragment.
     */
    public void openAttributeFragment(String title) {
        arguments.putString("data", title);
        attributeFragment = RecyclerViewAttributeFragment.newInstance(arguments);
    }

    public void openModelFragment(User user, String title, List<? extends BaseModel> models) {
        arguments.putString("data", title);
        modelFragment = RecyclerViewModelFragment.newInstance(arguments);
        modelFragment.setModels(models);
        modelFragment.setUser(user);
    }
}
