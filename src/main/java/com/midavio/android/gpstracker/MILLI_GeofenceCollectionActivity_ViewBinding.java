/*
 * Finds the toolbar, list and add button in the inflated view and assigns them to the activity's
 * fields, after passing the target and the view's context to the superclass binding.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MILLI_GeofenceCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_GeofenceCollectionActivity target;

  public MILLI_GeofenceCollectionActivity_ViewBinding(MILLI_GeofenceCollectionActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The quoted text names the activity field each lookup fills, matching its three @BindView
    // fields.
    target.toolbar = binding.ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = binding.ViewBinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonAdd = binding.ViewBinder.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
  }
}
