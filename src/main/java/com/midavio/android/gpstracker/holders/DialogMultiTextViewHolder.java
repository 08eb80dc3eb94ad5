/*
 * Holds the views of a two-field text dialog: a header, two text inputs each with its own header
 * label, and an update button. The constructor fills every field through ButterKnife, and the
 * getters expose each view to callers that set labels and read the input.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

public class DialogMultiTextViewHolder {
    @BindView
    TextView dialogHeader;
    @BindView
    EditText txtName;
    @BindView
    TextView txtHeader;
    @BindView
    EditText txtName1;
    @BindView
    TextView txtHeader1;
    @BindView
    Button btnUpdate;

    public DialogMultiTextViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public TextView getTxtHeader() {
        return txtHeader;
    }

    public TextView getTxtHeader1() {
        return txtHeader1;
    }

    public EditText getTxtName() {
        return txtName;
    }

    public EditText getTxtName1() {
        return txtName1;
    }

}
