/*
 * Hands out GsonBuilder instances that already carry type adapters, so callers can add settings
 * before building. One builder parses API dates into Date and Calendar fields through the
 * registered deserializers; the other swaps in a String adapter. Each call returns a new builder,
 * so nothing is shared between callers.
 */
package com.elrelio.core.util.common;

import com.elrelio.core.deserializer.CalendarDeserializer;
import com.elrelio.core.deserializer.DateDeserializer;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * Preconfigured Gson builders.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    /** Reads the API dates into Date and Calendar fields. */
    public static GsonBuilder getDateAdapter() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Calendar.class, new CalendarDeserializer());
    }

    /** Writes a null String as "" so that every key of a request body is present. */
    public static GsonBuilder getStringAdapter() {
        return new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                // A null written as "" reads back as "", not null, so null does not survive a
                // round trip.
                out.value(value == null ? "" : value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                // A JSON null must be consumed with nextNull, because nextString throws on a NULL
                // token.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return in.nextString();
            }
        });
    }
}
