/*
 * Binds the access calendar's views into MILLI_UserAccessCalendarActivity and wires its update
 * button. The button view, fetched with v0.c_2.c, is kept in btnUpdateView. It is given a v0.b_2
 * listener whose b callback passes the clicked view to onViewClicked. dataTable and toolbar are
 * assigned through v0.c_2.d.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.midavio.android.gpstracker.views.datatable.DataTable;

public class MILLI_UserAccessCalendarActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_UserAccessCalendarActivity target;

  private View btnUpdateView;

  public MILLI_UserAccessCalendarActivity_ViewBinding(MILLI_UserAccessCalendarActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    view = v0.c_2.c(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = v0.c_2.a(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    btnUpdateView.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataTable = v0.c_2.d(source, R.id.dataTable, "field 'dataTable'", DataTable.class);
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
