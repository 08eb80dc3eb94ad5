/*
 * Binds the toolbar, the DataTable and the update button of MILLI_ReportWeekCalendarActivity, and
 * routes the button's clicks to the activity's onViewClicked.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.midavio.android.gpstracker.views.datatable.DataTable;

public class MILLI_ReportWeekCalendarActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ReportWeekCalendarActivity target;

  private View btnUpdateView;

  public MILLI_ReportWeekCalendarActivity_ViewBinding(MILLI_ReportWeekCalendarActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // The button is handled in two steps. The view obtained here is kept in btnUpdateView and
    // receives the click listener, while the next call, given the Button class, supplies the typed
    // field.
    view = v0.c_2.c(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = v0.c_2.a(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // Every click on btnUpdate reaches onViewClicked with the clicked view, which is why that
    // method checks the id.
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dataTable = v0.c_2.d(source, R.id.dataTable, "field 'dataTable'", DataTable.class);
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
