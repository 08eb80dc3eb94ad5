/*
 * Assigns the update button, key field, toolbar and list of the given fuel screen from the source
 * view, each found by its resource id and expected class, after passing the target and the
 * source's context to the parent binding.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public class MILLI_FuelCalculationActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_FuelCalculationActivity target;

  public MILLI_FuelCalculationActivity_ViewBinding(MILLI_FuelCalculationActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.btnUpdate = v0.c_2.d(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.txtFuelKey = v0.c_2.d(source, R.id.txtFuelKey, "field 'txtFuelKey'", EditText.class);
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
