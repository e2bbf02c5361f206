package com.elrelio.core.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elrelio.core.util.common.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Reads an API date ("yyyy-MM-dd'T'HH:mm:ss..." or a partial date) into a Date; a number is
 * taken as milliseconds since the epoch.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

	public DateDeserializer() { }

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		if (json == null || json.isJsonNull()) {
			return null;
		}
		if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
			return new Date(json.getAsLong());
		}
		return DateUtils.getInstance().parseAPIDate(json.getAsString());
	}

}
