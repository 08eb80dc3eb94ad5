package com.midavio.android.gpstracker.network;

import b7.j_2;
import b7.k_2;
import com.google.gson.JsonElement;
import b7.p_2;

import org.joda.time.DateTime;

import java.lang.reflect.Type;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeDeserializer implements k_2<DateTime> {

    @Override
    public DateTime a(JsonElement json, Type typeOfT, j_2 context) throws p_2 {

        // A null input yields null instead of an error.
        if(json == null) return null;

        String jsonStr = json.getAsString();

        if(jsonStr != null) {
            // Parse errors are only printed, so unparsable text also deserializes to null.
            try {
                return ISODateTimeFormat.dateTime().parseDateTime(jsonStr);
            } catch (Exception exp) {
                System.out.println(exp.getMessage());
            }
        }

        return null;
    }
}
