/*
 * Fills the toolbar, add button and list fields of MILLI_AttributeCollectionActivity from a root
 * view. The parent binding is built first from that view's context.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MILLI_AttributeCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_AttributeCollectionActivity target;

  public MILLI_AttributeCollectionActivity_ViewBinding(MILLI_AttributeCollectionActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // Each call gets the root view, a layout id, a field label and the expected class. It runs in
    // the constructor, so the fields are set as soon as binding happens.
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonAdd = v0.c_2.d(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
