/*
 * Holds the fourteen views of a dialog that combines two text inputs with header labels, the
 * txtPolylineDistance input with its polylineLinearLayout container, two spinners and four
 * buttons. The fields are package-private so that the binding class in the same package can assign
 * them. The holder keeps no other state, and callers reach the views through thirteen getters;
 * spinnerHeader has no getter.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class DialogMultiTextViewSpinnerHolder {

    @BindView
    LinearLayout polylineLinearLayout;
    @BindView
    EditText txtPolylineDistance;
    @BindView
    EditText txtName;
    @BindView
    TextView txtHeader;
    @BindView
    EditText txtName1;
    @BindView
    TextView txtHeader1;
    @BindView
    TextView dialogHeader;
    @BindView
    TextView spinnerHeader;
    @BindView
    MaterialSpinner spinner;
    @BindView
    MaterialSpinner spinnerCalendar;
    @BindView
    Button btnUpdate;
    @BindView
    Button btn1;
    @BindView
    Button btn2;
    @BindView
    Button btn3;

    /**
     * ButterKnife.bind assigns all fourteen fields from the given view before any getter is used.
     */
    public DialogMultiTextViewSpinnerHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public Button getBtn1() {
        return btn1;
    }

    public Button getBtn2() {
        return btn2;
    }

    public Button getBtn3() {
        return btn3;
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public LinearLayout getPolylineLinearLayout() {
        return polylineLinearLayout;
    }

    public MaterialSpinner getSpinner() {
        return spinner;
    }

    public MaterialSpinner getSpinnerCalendar() {
        return spinnerCalendar;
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

    public EditText getTxtPolylineDistance() {
        return txtPolylineDistance;
    }
}
