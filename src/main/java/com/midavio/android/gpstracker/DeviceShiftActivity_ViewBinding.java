/*
 * Fills three view fields of a DeviceShiftActivity (toolbar, list and add button) from a root
 * view. The parent binding is built first from that view's context.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DeviceShiftActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private DeviceShiftActivity target;

  public DeviceShiftActivity_ViewBinding(DeviceShiftActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each call gets the root view, a layout id, a label naming the field and the class that its
    // result must have.
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonAdd = v0.c_2.d(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
  }
}
