package com.midavio.android.gpstracker.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

import org.joda.time.format.ISODateTimeFormat;

public class DateTimeSerializer implements JsonSerializer<DateTime> {

    @Override
    public JsonElement serialize(DateTime dateTime, Type type, JsonSerializationContext context) {

        org.joda.time.format.DateTimeFormatter formatter = ISODateTimeFormat.dateTime();

        // A null value is written as null and never formatted. This uses the same
        // ISODateTimeFormat.dateTime() source the matching deserializer parses with.
        return dateTime == null ?  null :  new JsonPrimitive(formatter.print(dateTime));
    }
}
