/*
 * Holds the header text, the auto-link text view and the update button of an announcement dialog.
 * The constructor fills all three fields from the given view through ButterKnife.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

public class DialogAnnouncementHolder{
    @BindView
    TextView dialogHeader;
    @BindView
    TextView autolinkTextView;
    @BindView
    Button btnUpdate;

    public DialogAnnouncementHolder(View view) {
        ButterKnife.bind(this, view);

    }

    public TextView getAutolinkTextView() {
        return autolinkTextView;
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }
}
