package com.midavio.android.gpstracker.network;

import com.google.gson.JsonElement;
import b7.r_2;
import b7.s_2;

import org.joda.time.LocalDate;

import java.lang.reflect.Type;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateSerializer implements s_2<LocalDate> {

    @Override
    public JsonElement a(LocalDate localDate, Type type, r_2 context) {

        DateTimeFormatter formatter = ISODateTimeFormat.date();

        // A null date is written as null. Other dates are formatted with the same
        // ISODateTimeFormat.date() source that LocalDateDeserializer parses with.
        return localDate == null ?  null : new com.google.gson.JsonPrimitive(formatter.print(localDate));
    }
}
