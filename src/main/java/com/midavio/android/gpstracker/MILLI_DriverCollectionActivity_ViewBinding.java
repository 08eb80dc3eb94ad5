/*
 * Fills the view fields of the given activity: the constructor hands the target and the source
 * view's context to the parent binding, then assigns recyclerView, searchView and toolbar from the
 * source view, each keyed by its resource id and expected class.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MILLI_DriverCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_DriverCollectionActivity target;

  public MILLI_DriverCollectionActivity_ViewBinding(MILLI_DriverCollectionActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = v0.c_2.d(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
