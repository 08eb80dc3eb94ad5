/*
 * Binds a range bar dialog's header, button and range bar, and gives the range bar a formatter
 * that appends "x" to each value label, so 2 shows as "2x". Callers reach all three views through
 * the getters.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appyvet.materialrangebar.RangeBar;
import com.midavio.android.gpstracker.R;

public class DialogRangeBarViewHolder {

    @BindView(R.id.rangeBar)
    RangeBar rangeBar;

    @BindView(R.id.dialogHeader)
    TextView dialogHeader;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;


    public DialogRangeBarViewHolder(View view) {
        ButterKnife.bind(this, view);
        rangeBar.setFormatter(value -> appendSuffix(value));
    }

    /**
     * The value arrives as text, so the suffix is a plain concatenation.
     */
    private static String appendSuffix(String value) {
            return value + "x";
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public RangeBar getRangeBar() {
        return rangeBar;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }



}
