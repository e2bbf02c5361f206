/*
 * Gson adapter that reads a JSON value as a string and lets the shared DateUtils instance turn it
 * into a Calendar.
 */
package com.elrelio.core.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elrelio.core.util.common.DateUtils;

import java.lang.reflect.Type;
import java.util.Calendar;

public class CalendarDeserializer	implements JsonDeserializer<Calendar> {

	public CalendarDeserializer() { }
	
	@Override
	public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Date format rules live in DateUtils.
		return DateUtils.getInstance().createDate(json.getAsString());
	}

}
