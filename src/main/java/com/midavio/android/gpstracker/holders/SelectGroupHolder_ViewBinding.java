/*
 * Assigns SelectGroupHolder's four view fields from a source view in the constructor. Each field
 * is found by id and expected type through ViewBinder.findRequiredViewAsType, with a quoted field
 * name passed alongside. The holder is kept in target.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;

import viewbinding.ViewBinder;

/**
 * Fills SelectGroupHolder's fields from milli_layout_selectable_header: arrowView is arrow_icon,
 * nodeSelector is node_selector and tvValue is node_value.
 */
public class SelectGroupHolder_ViewBinding implements Unbinder {

    private SelectGroupHolder target;

    public SelectGroupHolder_ViewBinding(SelectGroupHolder target, View source) {
        this.target = target;
        target.arrowView = ViewBinder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowView'", ImageView.class);
        // icon is filled from R.id.icon, next to the three fields listed above.
        target.icon = ViewBinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.nodeSelector = ViewBinder.findRequiredViewAsType(source, R.id.node_selector, "field 'nodeSelector'", CheckBox.class);
        target.tvValue = ViewBinder.findRequiredViewAsType(source, R.id.node_value, "field 'tvValue'", TextView.class);
    }
}
