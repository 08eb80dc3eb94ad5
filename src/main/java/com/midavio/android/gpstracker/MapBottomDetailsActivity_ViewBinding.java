/*
 * Populates the view fields of a MapBottomDetailsActivity from a given root view, all within the
 * constructor. Each field is resolved by a c_2 helper call that takes the root view, a layout id
 * from R.id, a description string quoting the field name and the class the view is expected to be.
 * The result is stored directly into the target's field. Two helpers are used: d for the bottom
 * sheet, the lastPingTime and speed texts and the seven toggle images, and b for every other text
 * and container. The superclass receives the target and the root view's context before any field
 * is set.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import v0.c_2;

/**
 * Binding for the bottom details screen; the only member besides the target reference is the
 * constructor, so all of its work happens at construction.
 */
public class MapBottomDetailsActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    /**
     * Assigned once in the constructor and not read anywhere else in this class.
     */
    private MapBottomDetailsActivity target;

    /**
     * source is the root that every id below is looked up in; its context, not the target, is what
     * the superclass is given.
     */
    public MapBottomDetailsActivity_ViewBinding(MapBottomDetailsActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        // The bottom sheet is resolved through d as a NestedScrollView, unlike most of the fields
        // below, which go through b.
        target.bottom_sheet = c_2.d(source, R.id.bottom_sheet, "field 'bottom_sheet'", NestedScrollView.class
        );
        // lastPingTime and speed are the only TextViews bound through d; the header, ago, odometer
        // and distance texts use b.
        target.lastPingTime = c_2.d(source, R.id.lastPingTime, "field 'lastPingTime'", TextView.class);
        target.lastPingTimeHeader = c_2.b(source, R.id.lastPingTimeHeader, "field 'lastPingTimeHeader'", TextView.class
        );
        // lastPingTimeOnly and lastPingTimeHeaderOnly are separate views with their own ids,
        // distinct from lastPingTime and lastPingTimeHeader.
        target.lastPingTimeOnly = c_2.b(source, R.id.lastPingTimeOnly, "field 'lastPingTimeOnly'", TextView.class
        );
        target.lastPingTimeHeaderOnly = c_2.b(source, R.id.lastPingTimeHeaderOnly, "field 'lastPingTimeHeaderOnly'", TextView.class
        );
        target.lastPingAgo = c_2.b(source, R.id.lastPingAgo, "field 'lastPingAgo'", TextView.class);
        // Most metrics are bound as a value view plus a companion view named with a txt prefix or
        // Text suffix, each looked up separately from its own id.
        target.lastPingAgoText = c_2.b(source, R.id.lastPingAgoText, "field 'lastPingAgoText'", TextView.class
        );
        target.odometer = c_2.b(source, R.id.odometer, "field 'odometer'", TextView.class);
        target.speed = c_2.d(source, R.id.speed, "field 'speed'", TextView.class);
        target.distance = c_2.b(source, R.id.distance, "field 'distance'", TextView.class);
        target.txtDistance = c_2.b(source, R.id.txtDistance, "field 'txtDistance'", TextView.class
        );
        // The two custom key texts are bound by fixed ids, independent of any key configuration.
        target.customKey1 = c_2.b(source, R.id.customKey1, "field 'customKey1'", TextView.class);
        target.customKey2 = c_2.b(source, R.id.customKey2, "field 'customKey2'", TextView.class);
        target.txtFuel = c_2.b(source, R.id.txtFuel, "field 'txtFuel'", TextView.class);
        target.averageTodayFuel = c_2.b(source, R.id.averageTodayFuel, "field 'averageTodayFuel'", TextView.class
        );
        target.txtAverageTodayFuel = c_2.b(source, R.id.txtAverageTodayFuel, "field 'txtAverageTodayFuel'", TextView.class
        );
        target.totalMileageFuel = c_2.b(source, R.id.totalMileageFuel, "field 'totalMileageFuel'", TextView.class
        );
        target.todayMileageFuel = c_2.b(source, R.id.todayMileageFuel, "field 'todayMileageFuel'", TextView.class
        );
        target.txtTodayMileageFuel = c_2.b(source, R.id.txtTodayMileageFuel, "field 'txtTodayMileageFuel'", TextView.class
        );
        target.totalEngineHours = c_2.b(source, R.id.totalEngineHours, "field 'totalEngineHours'", TextView.class
        );
        target.todayStoppedTime = c_2.b(source, R.id.todayStoppedTime, "field 'todayStoppedTime'", TextView.class
        );
        target.txtTodayStoppedTime = c_2.b(source, R.id.txtTodayStoppedTime, "field 'txtTodayStoppedTime'", TextView.class
        );
        target.todayRunningTime = c_2.b(source, R.id.todayRunningTime, "field 'todayRunningTime'", TextView.class
        );
        target.txtTodayRunningTime = c_2.b(source, R.id.txtTodayRunningTime, "field 'txtTodayRunningTime'", TextView.class
        );
        target.todayIgnitionOnTime = c_2.b(source, R.id.todayIgnitionOnTime, "field 'todayIgnitionOnTime'", TextView.class
        );
        target.txtTodayIgnitionOnTime = c_2.b(source, R.id.txtTodayIgnitionOnTime, "field 'txtTodayIgnitionOnTime'", TextView.class
        );
        target.todayIgnitionOffTime = c_2.b(source, R.id.todayIgnitionOffTime, "field 'todayIgnitionOffTime'", TextView.class
        );
        target.txtTodayIgnitionOffTime = c_2.b(source, R.id.txtTodayIgnitionOffTime, "field 'txtTodayIgnitionOffTime'", TextView.class
        );
        target.ignitionSinceTime = c_2.b(source, R.id.ignitionSinceTime, "field 'ignitionSinceTime'", TextView.class
        );
        target.ignitionSinceText = c_2.b(source, R.id.ignitionSinceText, "field 'ignitionSinceText'", TextView.class
        );
        target.todayAcOnTime = c_2.b(source, R.id.todayAcOnTime, "field 'todayAcOnTime'", TextView.class
        );
        target.txtTodayAcOnTime = c_2.b(source, R.id.txtTodayAcOnTime, "field 'txtTodayAcOnTime'", TextView.class
        );
        target.todayAcOffTime = c_2.b(source, R.id.todayAcOffTime, "field 'todayAcOffTime'", TextView.class
        );
        target.txtTodayAcOffTime = c_2.b(source, R.id.txtTodayAcOffTime, "field 'txtTodayAcOffTime'", TextView.class
        );
        target.acSinceTime = c_2.b(source, R.id.acSinceTime, "field 'acSinceTime'", TextView.class);
        target.acSinceText = c_2.b(source, R.id.acSinceText, "field 'acSinceText'", TextView.class);
        target.todayIdleTime = c_2.b(source, R.id.todayIdleTime, "field 'todayIdleTime'", TextView.class
        );
        target.txtTodayIdleTime = c_2.b(source, R.id.txtTodayIdleTime, "field 'txtTodayIdleTime'", TextView.class
        );
        target.distanceFromLastStop = c_2.b(source, R.id.distanceFromLastStop, "field 'distanceFromLastStop'", TextView.class
        );
        target.todayMaxSpeed = c_2.b(source, R.id.todayMaxSpeed, "field 'todayMaxSpeed'", TextView.class
        );
        target.txtTodayMaxSpeed = c_2.b(source, R.id.txtTodayMaxSpeed, "field 'txtTodayMaxSpeed'", TextView.class
        );
        // All seven status toggles are ImageViews bound through d, in the order ignition, AC,
        // valid, online, door, battery, lock.
        target.ignitionToggle = c_2.d(source, R.id.ignitionToggle, "field 'ignitionToggle'", ImageView.class);
        target.acToggle = c_2.d(source, R.id.acToggle, "field 'acToggle'", ImageView.class);
        target.validToggle = c_2.d(source, R.id.validToggle, "field 'validToggle'", ImageView.class);
        target.onlineToggle = c_2.d(source, R.id.onlineToggle, "field 'onlineToggle'", ImageView.class
        );
        target.doorToggle = c_2.d(source, R.id.doorToggle, "field 'doorToggle'", ImageView.class);
        target.batteryToggle = c_2.d(source, R.id.batteryToggle, "field 'batteryToggle'", ImageView.class
        );
        target.lockToggle = c_2.d(source, R.id.lockToggle, "field 'lockToggle'", ImageView.class);
        // The remaining fields are all requested as LinearLayout containers and go through b.
        target.customLinearLayout = c_2.b(source, R.id.customLinearLayout, "field 'customLinearLayout'", LinearLayout.class
        );
        target.todayFuelContainer = c_2.b(source, R.id.todayFuelContainer, "field 'todayFuelContainer'", LinearLayout.class
        );
        target.totalMileageFuelContainer = c_2.b(source, R.id.totalMileageFuelContainer, "field 'totalMileageFuelContainer'", LinearLayout.class
        );
        target.todayMileageFuelContainer = c_2.b(source, R.id.todayMileageFuelContainer, "field 'todayMileageFuelContainer'", LinearLayout.class
        );
        target.fuelConsumedContainer = c_2.b(source, R.id.fuelConsumedContainer, "field 'fuelConsumedContainer'", LinearLayout.class
        );
        target.acContainer = c_2.b(source, R.id.acContainer, "field 'acContainer'", LinearLayout.class);
        target.ignitionContainer = c_2.b(source, R.id.ignitionContainer, "field 'ignitionContainer'", LinearLayout.class
        );
        // bottom_ping_only_layout is bound last, but the order of these assignments carries no
        // dependency, because each lookup reads only source.
        target.bottom_ping_only_layout = c_2.b(source, R.id.bottom_ping_only_layout, "field 'bottom_ping_only_layout'", LinearLayout.class
        );
    }
}
