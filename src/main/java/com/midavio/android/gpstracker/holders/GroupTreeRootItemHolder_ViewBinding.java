/*
 * Assigns the seven widgets of a GroupTreeRootItemHolder from an inflated tree row, with one
 * lookup each by layout id, field label and widget class.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;

import viewbinding.ViewBinder;

public class GroupTreeRootItemHolder_ViewBinding implements Unbinder {

    private GroupTreeRootItemHolder target;

    public GroupTreeRootItemHolder_ViewBinding(GroupTreeRootItemHolder target, View source) {
        this.target = target;
        // Several layout ids differ from the field names: arrow_icon binds arrowView,
        // attribute_menu binds attributeMenu and picture_wrapper binds pictureWrapper, so changing
        // either side means updating both the id and the label string here.
        target.arrowView = ViewBinder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowView'", ImageView.class);
        target.txtName = ViewBinder.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.add = ViewBinder.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
        target.attributeMenu = ViewBinder.findRequiredViewAsType(source, R.id.attribute_menu, "field 'attributeMenu'", ImageView.class);
        target.edit = ViewBinder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        target.icon = ViewBinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.pictureWrapper = ViewBinder.findRequiredViewAsType(source, R.id.picture_wrapper, "field 'pictureWrapper'", LinearLayout.class);
    }
}
