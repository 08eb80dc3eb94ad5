/*
 * The field takes no focus, so a tap opens PickerFragment, which reads the field's date (or today)
 * and max date and writes the chosen day back through onDatePicked; setManager must come first,
 * and each setDate or setDateFormat redraws the text.
 */
package io.blackbox_vision.datetimepickeredittext.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for DateTimePickerEditText's DatePickerEditText (library not served): a read-only text
 * field showing its date in the given format; a tap opens a date picker dialog (a DialogFragment
 * on the given FragmentManager) whose choice becomes the date. j sets the latest date the picker
 * offers, as "dd/MM/yyyy" text.
 */
public class DatePickerEditText extends AppCompatEditText {
    private FragmentManager manager;
    private DateFormat dateFormat = DateFormat.getDateInstance();
    private Calendar date;
    private Long maxDate;

    public DatePickerEditText(Context context) {
        this(context, null);
    }

    public DatePickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setOnClickListener(v -> showPicker());
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    /** setManager */
    public void i(FragmentManager manager) {
        setManager(manager);
    }

    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
        showDate();
    }

    /** setDateFormat */
    public void h(DateFormat dateFormat) {
        setDateFormat(dateFormat);
    }

    public void setDate(Calendar date) {
        this.date = date;
        showDate();
    }

    /** setDate */
    public void g(Calendar date) {
        setDate(date);
    }

    public Calendar getDate() {
        return date;
    }

    /** setMaxDate("dd/MM/yyyy") */
    public void j(String maxDate) {
        try {
            this.maxDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(maxDate).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Max date must be dd/MM/yyyy: " + maxDate, e);
        }
    }

    private void showDate() {
        setText(date == null ? null : dateFormat.format(date.getTime()));
    }

    private void showPicker() {
        if (manager == null) {
            throw new IllegalStateException("setManager must be called before the picker opens");
        }
        PickerFragment fragment = new PickerFragment();
        fragment.field = this;
        fragment.show(manager, "DatePickerEditText");
    }

    private void onDatePicked(int year, int month, int dayOfMonth) {
        // Cloning keeps the previous date's time of day, so only year, month and day change.
        Calendar picked = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        picked.set(year, month, dayOfMonth);
        setDate(picked);
    }

    /** The date picker dialog, shown through the field's FragmentManager. */
    public static class PickerFragment extends DialogFragment {
        DatePickerEditText field;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (field == null) {
                // Recreated without its field (e.g. after a configuration change): nothing to edit.
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            Calendar shown = field.date != null ? field.date : Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                    (view, year, month, dayOfMonth) -> field.onDatePicked(year, month, dayOfMonth),
                    shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
            if (field.maxDate != null) {
                dialog.getDatePicker().setMaxDate(field.maxDate);
            }
            return dialog;
        }
    }
}
