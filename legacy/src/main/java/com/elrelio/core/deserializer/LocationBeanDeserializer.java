/*
 * Gson adapter for LocationBean that accepts two JSON shapes. An object goes to the shared
 * parser's parseLocation with the stored Android context. Any other value is read as text and
 * passed to the LocationBean constructor. A malformed object yields null instead of an exception.
 */
package com.elrelio.core.deserializer;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.data.ElrelioParser;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationBeanDeserializer implements JsonDeserializer<LocationBean> {

	// ========================================================================
	//
	// 						Private attributes
	//
	// ========================================================================

	private Context context;
	
	// ========================================================================
	//
	// 						Constructors
	//
	// ========================================================================

	public LocationBeanDeserializer(Context context) {
		// Kept only so the parser can be given a context.
		this.context = context;
	}
	
	// ========================================================================
	//
	// 				Methods from JsonDeserializer
	//
	// ========================================================================

	@Override
	public LocationBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {

		// Stays null when the object cannot be parsed again as org.json text.
		LocationBean locationBean = null;

		if (json.isJsonObject()) {

			try {
                // Gson's tree is turned back into text and parsed again with org.json, which
                // ElrelioParser expects.
                locationBean = ElrelioParser.parseLocation( context, new JSONObject(json.toString()));
			} catch (JSONException e) {
			}
		} else {
			// Non-object values such as a plain string become the bean's constructor argument.
			locationBean = new LocationBean(json.getAsString());
		}

        // May be null, which Gson places in the target field as it is.
        return locationBean;
	}

}
