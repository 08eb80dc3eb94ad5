/*
 * Holds the widgets of the report settings dialog: the constructor passes itself and the dialog's
 * root view to ButterKnife, whose paired DialogReportSettingsHolder_ViewBinding fills every
 * annotated field by layout id, and callers then read the update button and the five numeric
 * inputs through the getters.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import binding.BindView;
import butterknife.ButterKnife;

public class DialogReportSettingsHolder {

    @BindView
    Button btnUpdate;

    @BindView
    EditText textMinimalParkingDuration;

    @BindView
    EditText textMinimalPingDuration;

    @BindView
    EditText textMinimalStopDuration;

    @BindView
    EditText textMinimalTripDistance;

    @BindView
    EditText textMinimalTripDuration;

    @BindView
    LinearLayout minimalParkingDurationLayout;

    @BindView
    LinearLayout minimalPingDurationLayout;

    @BindView
    LinearLayout minimalTripDistanceLayout;

    @BindView
    LinearLayout minimalTripDurationLayout;

    /**
     * The fields stay null until this bind runs, so a holder must be built from the inflated
     * dialog root that contains every id the binding class looks up.
     */
    public DialogReportSettingsHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public EditText getTextMinimalParkingDuration() {
        return textMinimalParkingDuration;
    }

    public EditText getTextMinimalPingDuration() {
        return textMinimalPingDuration;
    }

    public EditText getTextMinimalStopDuration() {
        return textMinimalStopDuration;
    }

    public EditText getTextMinimalTripDistance() {
        return textMinimalTripDistance;
    }

    public EditText getTextMinimalTripDuration() {
        return textMinimalTripDuration;
    }
}
