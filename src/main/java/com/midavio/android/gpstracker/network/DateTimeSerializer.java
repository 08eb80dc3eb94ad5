package com.midavio.android.gpstracker.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import b7.r_2;
import b7.s_2;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

import org.joda.time.format.ISODateTimeFormat;

public class DateTimeSerializer implements s_2<DateTime> {

    @Override
    public JsonElement a(DateTime dateTime, Type type, r_2 context) {

        org.joda.time.format.DateTimeFormatter formatter = ISODateTimeFormat.dateTime();

        // A null value is written as null and never formatted. This uses the same
        // ISODateTimeFormat.dateTime() source the matching deserializer parses with.
        return dateTime == null ?  null :  new JsonPrimitive(formatter.print(dateTime));
    }
}
