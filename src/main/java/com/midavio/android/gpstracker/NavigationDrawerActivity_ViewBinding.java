/*
 * Populates the navigation view, drawer and toolbar fields of a NavigationDrawerActivity from a
 * root view, each through c_2.d with its id, a description naming the field and the expected
 * class, after giving the superclass the target and the root view's context.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import v0.c_2;

public class NavigationDrawerActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    private NavigationDrawerActivity target;

    public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.navigationView = c_2.d(source, R.id.nav_view, "field 'navigationView'", NavigationView.class
        );
        target.drawer = c_2.d(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
