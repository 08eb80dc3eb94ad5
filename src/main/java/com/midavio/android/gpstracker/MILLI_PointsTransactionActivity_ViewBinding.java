/*
 * Connects the points-transaction screen's layout to MILLI_PointsTransactionActivity. The toolbar
 * and recyclerView views are written straight into the activity's fields. The three clickable
 * views (view, download and email) are not stored on the activity; they are kept in this binding's
 * own fields. Each of them gets a listener that passes the clicked view to the activity's single
 * onViewClicked handler.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


public class MILLI_PointsTransactionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_PointsTransactionActivity target;

  private View view;

  private View download;

  private View email;

  /**
   * source must be the inflated root that holds every id looked up below, and the activity's
   * toolbar and recyclerView are only set once this constructor has run.
   */
  public MILLI_PointsTransactionActivity_ViewBinding(final MILLI_PointsTransactionActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = v0.c_2.c(source, R.id.view, "method 'onViewClicked'");
    this.view = view;
    // All three listeners call the same method, so onViewClicked receives the clicked view and has
    // to tell the three apart by its id.
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = v0.c_2.c(source, R.id.download, "method 'onViewClicked'");
    this.download = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = v0.c_2.c(source, R.id.email, "method 'onViewClicked'");
    this.email = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
