/*
 * Holds the views of a points dialog: a header, four TextViews for the user and device maiden and
 * renewal points, and an update button. The fields are package-private so that the matching
 * binding class can assign them. The constructor triggers that binding through ButterKnife, and
 * the getters expose each view.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

public class DialogMyPointsHolder {
    @BindView
    TextView dialogHeader;
    @BindView
    TextView txtUserMaidenPoints;
    @BindView
    TextView txtUserRenewalPoints;
    @BindView
    TextView txtDeviceMaidenPoints;
    @BindView
    TextView txtDeviceRenewalPoints;
    @BindView
    Button btnUpdate;

    public DialogMyPointsHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public TextView getTxtDeviceMaidenPoints() {
        return txtDeviceMaidenPoints;
    }

    public TextView getTxtDeviceRenewalPoints() {
        return txtDeviceRenewalPoints;
    }

    public TextView getTxtUserMaidenPoints() {
        return txtUserMaidenPoints;
    }

    public TextView getTxtUserRenewalPoints() {
        return txtUserRenewalPoints;
    }
}
