/*
 * Fills the view fields of MILLI_DashboardActivity from a root view. It extends the navigation
 * drawer binding, which is handed the whole source view rather than just its context. The fields
 * cover the device list, two swipe-refresh layouts, the view switcher with its two dashboard
 * layouts, paired device-count images and pie charts, a service provider button and the progress
 * layout.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.pkmmte.view.CircularImageView;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class MILLI_DashboardActivity_ViewBinding extends NavigationDrawerActivity_ViewBinding {
  private MILLI_DashboardActivity target;

  public MILLI_DashboardActivity_ViewBinding(MILLI_DashboardActivity target, View source) {
    // Unlike the sibling bindings, this passes the view itself to super, so the drawer binding
    // works on the same root.
    super(target, source);

    this.target = target;

    // recyclerView is filled from the devicesList id, not an id of the same name.
    target.recyclerView = v0.c_2.d(source, R.id.devicesList, "field 'recyclerView'", RecyclerView.class);
    // The 0 and 1 suffixes come in pairs (swipe refresh, device count, chart), one of each per
    // dashboard layout, defaultDashboard and onlyDashboard.
    target.swipeRefresh0 = v0.c_2.d(source, R.id.swipeRefresh0, "field 'swipeRefresh0'", SwipeRefreshLayout.class);
    target.swipeRefresh1 = v0.c_2.d(source, R.id.swipeRefresh1, "field 'swipeRefresh1'", SwipeRefreshLayout.class);
    target.viewSwitcher = v0.c_2.d(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.defaultDashboard = v0.c_2.d(source, R.id.defaultDashboard, "field 'defaultDashboard'", RelativeLayout.class);
    target.onlyDashboard = v0.c_2.d(source, R.id.onlyDashboard, "field 'onlyDashboard'", RelativeLayout.class);
    target.totalDevices0 = v0.c_2.d(source, R.id.totalDevices0, "field 'totalDevices0'", CircularImageView.class);
    target.totalDevices1 = v0.c_2.d(source, R.id.totalDevices1, "field 'totalDevices1'", CircularImageView.class);
    target.btnShowServiceProviderInfo = v0.c_2.d(source, R.id.btnShowServiceProviderInfo, "field 'btnShowServiceProviderInfo'", Button.class);
    // pieChart0 and pieChart1 map to ids chart0 and chart1, which drop the pie prefix.
    target.pieChart0 = v0.c_2.d(source, R.id.chart0, "field 'pieChart0'", PieChart.class);
    target.pieChart1 = v0.c_2.d(source, R.id.chart1, "field 'pieChart1'", PieChart.class);
    target.progressRelativeLayout = v0.c_2.d(source, R.id.progressRelativeLayout, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
  }
}
