/*
 * Binds a dialog's header, label, name input and update button, and exposes them under role names:
 * getSubmitButton returns btnUpdate, getTitleView returns dialogHeader and getLabelView returns
 * txtHeader.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

public class DialogViewHolder {

    @BindView
    Button btnUpdate;

    @BindView
    TextView dialogHeader;

    @BindView
    TextView txtHeader;

    @BindView
    EditText txtName;

    /**
     * The fields stay null until this bind runs.
     */
    public DialogViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public Button getSubmitButton() {
        return btnUpdate;
    }

    public TextView getTitleView() {
        return dialogHeader;
    }

    public TextView getLabelView() {
        return txtHeader;
    }

    public EditText getNameInput() {
        return txtName;
    }
}
