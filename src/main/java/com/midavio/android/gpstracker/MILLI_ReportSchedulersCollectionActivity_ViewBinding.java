/*
 * Fills the toolbar, the RecyclerView and the add button of
 * MILLI_ReportSchedulersCollectionActivity, storing each result directly in the activity's
 * package-visible field.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MILLI_ReportSchedulersCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ReportSchedulersCollectionActivity target;

  public MILLI_ReportSchedulersCollectionActivity_ViewBinding(
      MILLI_ReportSchedulersCollectionActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // These three ids are the same ones named in the activity's @BindView annotations.
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonAdd = v0.c_2.d(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
  }
}
