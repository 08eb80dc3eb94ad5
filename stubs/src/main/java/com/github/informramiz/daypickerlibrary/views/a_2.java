package com.github.informramiz.daypickerlibrary.views;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in (library not served) for DayPickerDialog, under the renamed name the code uses: a
 * dialog holding a DayPickerView whose OK button hands the selected days to the listener.
 * Nested c_2 is its Builder, d_2 its OnDaysSelectedListener.
 */
public class a_2 extends AlertDialog {

    /** OnDaysSelectedListener: a(view, selectedDays), index 0 = Sunday. */
    public interface d_2 {
        void a(DayPickerView view, boolean[] selectedDays);
    }

    /** Builder: b = setMultiSelectionAllowed, c = setOnDaysSelectedListener, a = build. */
    public static class c_2 {
        private final Context context;
        private boolean multiSelectionAllowed;
        private d_2 listener;

        public c_2(Context context) {
            this.context = context;
        }

        public c_2 b(boolean multiSelectionAllowed) {
            this.multiSelectionAllowed = multiSelectionAllowed;
            return this;
        }

        public c_2 c(d_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(context, multiSelectionAllowed, listener);
        }
    }

    a_2(Context context, boolean multiSelectionAllowed, d_2 listener) {
        super(context);
        DayPickerView dayPickerView = new DayPickerView(context);
        dayPickerView.setMultiSelectionAllowed(multiSelectionAllowed);
        setView(dayPickerView);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.a(dayPickerView, dayPickerView.getSelectedDays());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
    }
}
