/*
 * Row holder for the chad BaseQuickAdapter that adds two date helpers. One converts a
 * java.util.Calendar into a Joda DateTime, and the other prepares a DatePickerEditText with the
 * fragment manager, the device's medium date format and a starting calendar.
 */
package com.midavio.android.gpstracker.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseViewHolder;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import java.util.Calendar;

public class AppViewHolder extends BaseViewHolder {


    public AppViewHolder(View view) {
        super(view);
    }


    /**
     * Keeps the same instant and moves it into the Joda zone named by the Calendar's zone id.
     * forID throws IllegalArgumentException when Joda does not recognise that id.
     */
    public DateTime createDateValue(Calendar calendar) {
        DateTimeZone timeZoneInfo = DateTimeZone.forID(calendar.getTimeZone().getID());
        DateTime dateValue = new DateTime(calendar.getTimeInMillis(), timeZoneInfo);
        return dateValue;
    }


    public void bindDatePicker(FragmentManager fragmentManager, Context context, DateTime previousValue,DatePickerEditText datePickerEditText){
        datePickerEditText.i(fragmentManager);
        datePickerEditText.h(DateFormat.getMediumDateFormat(context));

        // With a previous value, the picker starts at that instant. Otherwise it starts one year
        // from the current time, so a call made on 10 March starts on 10 March of the next year.
        Calendar calendar= Calendar.getInstance();
        if (previousValue != null) {

            calendar.setTimeInMillis(previousValue.getMillis());
        } else {
            calendar.add(Calendar.YEAR, 1);
        }
        datePickerEditText.g(calendar);
    }
}
