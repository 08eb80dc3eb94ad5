/*
 * Assigns the three @BindView fields of DialogRangeBarViewHolder from c_2.d, passing the source
 * view, the id, a field description and the expected class, and clears them again in unbind. The
 * target reference is dropped first, so a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appyvet.materialrangebar.RangeBar;
import com.midavio.android.gpstracker.R;

import v0.c_2;

public class DialogRangeBarViewHolder_ViewBinding implements Unbinder {
    private DialogRangeBarViewHolder target;

    public DialogRangeBarViewHolder_ViewBinding(DialogRangeBarViewHolder target, View source) {
        this.target = target;

        target.rangeBar = c_2.d(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
        target.dialogHeader = c_2.d(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.btnUpdate = c_2.d(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }

    /**
     * After unbind the holder's getters return null.
     */
    public void unbind() {
        DialogRangeBarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rangeBar = null;
        target.dialogHeader = null;
        target.btnUpdate = null;
    }
}
