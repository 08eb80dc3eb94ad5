/*
 * Connects the report screen's layout to MILLI_ReportActivity. Most views are only written into
 * activity fields: the toolbar, list, two chip clouds, two material spinners, the filter sheet,
 * the device and group pickers, four layouts and the time widgets. Four views get listeners that
 * pass the clicked view to onViewClicked: view, download, eventFilter and email. The first three
 * are also stored on the activity as typed fields, Button, Button and ImageView, while email is
 * not. All four clickable views are kept in this binding's own fields.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;

public class MILLI_ReportActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ReportActivity target;

  /**
   * The constructor declares a local that is also named view, which hides this field. That is why
   * storing into this field needs this.view.
   */
  private View view;

  private View download;

  private View eventFilter;

  private View email;

  /**
   * Any new clickable view in the report layout needs a lookup here plus a listener that calls
   * onViewClicked. Any new plain field needs only the lookup.
   */
  public MILLI_ReportActivity_ViewBinding(final MILLI_ReportActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = v0.c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.eventsChipCloud = v0.c_2.d(source, R.id.eventsChipCloud, "field 'eventsChipCloud'", ChipCloud.class);
    target.eventsSelectionChipCloud = v0.c_2.d(source, R.id.eventsSelectionChipCloud, "field 'eventsSelectionChipCloud'", ChipCloud.class);
    target.reportMaterialSpinner = v0.c_2.d(source, R.id.reportMaterialSpinner, "field 'reportMaterialSpinner'", MaterialSpinner.class);
    target.timeMaterialSpinner = v0.c_2.d(source, R.id.timeMaterialSpinner, "field 'timeMaterialSpinner'", MaterialSpinner.class);
    target.events_filter_sheet = v0.c_2.d(source, R.id.events_filter_sheet, "field 'events_filter_sheet'", NestedScrollView.class);
    // The description names both the field and the method because this view has both roles. The
    // typed lookup with Button.class supplies target.view.
    view = v0.c_2.c(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = v0.c_2.a(view, R.id.view, "field 'view'", Button.class);
    this.view = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = v0.c_2.c(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = v0.c_2.a(view, R.id.download, "field 'download'", Button.class);
    this.download = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // eventFilter is typed as an ImageView rather than a Button. No local shares its name, so it
    // is assigned without this.
    view = v0.c_2.c(source, R.id.eventFilter, "field 'eventFilter' and method 'onViewClicked'");
    target.eventFilter = v0.c_2.a(view, R.id.eventFilter, "field 'eventFilter'", ImageView.class);
    eventFilter = view;
    view.setOnClickListener(new v0.b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The device and group selectors use MultiSpinnerSearch from the app's own views package, not
    // the MaterialSpinner used for report and time.
    target.spinnerDevices = v0.c_2.d(source, R.id.spinnerDevices, "field 'spinnerDevices'", MultiSpinnerSearch.class);
    target.spinnerGroups = v0.c_2.d(source, R.id.spinnerGroups, "field 'spinnerGroups'", MultiSpinnerSearch.class);
    target.devicesLayout = v0.c_2.d(source, R.id.devicesLayout, "field 'devicesLayout'", LinearLayout.class);
    target.groupsLayout = v0.c_2.d(source, R.id.groupsLayout, "field 'groupsLayout'", LinearLayout.class);
    target.chooseReportTimesLayout = v0.c_2.d(source, R.id.chooseReportTimesLayout, "field 'chooseReportTimesLayout'", LinearLayout.class);
    target.groupAndDevicesLayout = v0.c_2.d(source, R.id.groupAndDevicesLayout, "field 'groupAndDevicesLayout'", LinearLayout.class);
    target.txtTimes = v0.c_2.d(source, R.id.txtTimes, "field 'txtTimes'", TextView.class);
    target.chooseTimes = v0.c_2.d(source, R.id.chooseTimes, "field 'chooseTimes'", ImageView.class);
    // The activity has no email field, so only the listener and this binding's reference are kept.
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
