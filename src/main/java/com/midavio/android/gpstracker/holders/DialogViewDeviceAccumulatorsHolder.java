/*
 * Gives dialog code access to the widgets of the device accumulators dialog: the constructor binds
 * the fields from the dialog's root view through ButterKnife and its paired binding class, and
 * each getter returns one bound widget.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

public class DialogViewDeviceAccumulatorsHolder {

    @BindView
    Button btnUpdate;

    @BindView
    TextView dialogHeader;

    @BindView
    EditText txtDeviceDistance;

    @BindView
    EditText txtDeviceHours;

    @BindView
    TextView txtDistance;

    @BindView
    TextView txtHours;

    /**
     * The fields stay null until this bind runs, so each holder is built from the dialog's
     * inflated root.
     */
    public DialogViewDeviceAccumulatorsHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public EditText getTxtDeviceDistance() {
        return txtDeviceDistance;
    }

    public EditText getTxtDeviceHours() {
        return txtDeviceHours;
    }

    public TextView getTxtDistance() {
        return txtDistance;
    }

    public TextView getTxtHours() {
        return txtHours;
    }
}
