/*
 * Gson deserializer that parses a JSON string into a Joda LocalDate with ISODateTimeFormat.date(),
 * the date-only form LocalDateSerializer writes.
 */
package com.midavio.android.gpstracker.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import org.joda.time.LocalDate;

import java.lang.reflect.Type;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateDeserializer implements JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if(json == null) return null;

        String jsonStr = json.getAsString();

        if(jsonStr != null) {
            try {
                return ISODateTimeFormat.date().parseLocalDate(jsonStr);
            } catch (Exception exp) {
                System.out.println(exp.getMessage());
            }

        }
        return null;
    }
}
