/*
 * Holds views for the notification rule dialog: the constructor binds every annotated field from
 * the given root view once, and the getters hand those views to the code that fills and reads the
 * dialog. Nothing is looked up again or replaced after construction. The holder must therefore be
 * built on the inflated dialog view, and its getters return exactly what the binding put in the
 * fields.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;
import com.nightonke.jellytogglebutton.JellyToggleButton;

/**
 * Holds the views of the notification rule dialog (milli_dialog_notification): the event type
 * spinner, the alarm types chooser shown for alarm rules, the calendar spinner, the channel and
 * audience toggles and the save button. ButterKnife.bind fills them through
 * DialogNotificationHolder_ViewBinding.
 */
public class DialogNotificationHolder {
    /**
     * The fields are package-private rather than private. Binding code in the same package can
     * then assign them directly, as SelectGroupHolder_ViewBinding does for its holder.
     */
    @BindView
    TextView dialogHeader;
    @BindView
    TextView spinnerHeader;
    @BindView
    MaterialSpinner spinner;
    @BindView
    TextView alarmTypeSpinnerHeader;
    @BindView
    LinearLayout alarmTypeSpinnerLinearLayout;
    @BindView
    MultiSpinnerSearch spinnerAlarm;
    /**
     * Toggles for when and where a notification is sent, and for which audience; the holder only
     * exposes them, and their states are read by the dialog's code.
     */
    @BindView
    JellyToggleButton notificationAlwaysToggle;
    @BindView
    JellyToggleButton notificationWebToggle;
    @BindView
    JellyToggleButton notificationMailToggle;
    @BindView
    JellyToggleButton notificationSmsToggle;
    @BindView
    JellyToggleButton notificationFirebaseToggle;
    @BindView
    JellyToggleButton vendorToggle;
    @BindView
    JellyToggleButton consumerToggle;
    @BindView
    MaterialSpinner spinnerCalendar;
    @BindView
    Button btnUpdate;

    public DialogNotificationHolder(View itemView) {
        // Fields are filled only here. A holder built on one view keeps pointing at that view's
        // children for its whole life.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each getter returns the bound view itself, not a copy, so callers change the dialog directly
     * through it.
     */
    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public TextView getSpinnerHeader() {
        return spinnerHeader;
    }

    public MaterialSpinner getSpinner() {
        return spinner;
    }

    public TextView getAlarmTypeSpinnerHeader() {
        return alarmTypeSpinnerHeader;
    }

    public LinearLayout getAlarmTypeSpinnerLinearLayout() {
        return alarmTypeSpinnerLinearLayout;
    }

    public MultiSpinnerSearch getSpinnerAlarm() {
        return spinnerAlarm;
    }

    public JellyToggleButton getNotificationAlwaysToggle() {
        return notificationAlwaysToggle;
    }

    public JellyToggleButton getNotificationWebToggle() {
        return notificationWebToggle;
    }

    public JellyToggleButton getNotificationMailToggle() {
        return notificationMailToggle;
    }

    public JellyToggleButton getNotificationSmsToggle() {
        return notificationSmsToggle;
    }

    public JellyToggleButton getNotificationFirebaseToggle() {
        return notificationFirebaseToggle;
    }

    public JellyToggleButton getVendorToggle() {
        return vendorToggle;
    }

    public JellyToggleButton getConsumerToggle() {
        return consumerToggle;
    }

    public MaterialSpinner getSpinnerCalendar() {
        return spinnerCalendar;
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }
}
