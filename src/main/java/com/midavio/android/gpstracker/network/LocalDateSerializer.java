package com.midavio.android.gpstracker.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.LocalDate;

import java.lang.reflect.Type;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateSerializer implements JsonSerializer<LocalDate> {

    @Override
    public JsonElement serialize(LocalDate localDate, Type type, JsonSerializationContext context) {

        DateTimeFormatter formatter = ISODateTimeFormat.date();

        // A null date is written as null. Other dates are formatted with the same
        // ISODateTimeFormat.date() source that LocalDateDeserializer parses with.
        return localDate == null ?  null : new com.google.gson.JsonPrimitive(formatter.print(localDate));
    }
}
