/*
 * Gson adapter for UserBean that turns the element back into text, parses it as an org.json object
 * and hands it to the shared parser's parseUser with the stored context. Parse, API and
 * connectivity exceptions are all swallowed, so any failure yields null instead of stopping the
 * surrounding Gson parse.
 */
package com.elrelio.core.deserializer;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ElrelioParser;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBeanDeserializer implements JsonDeserializer<UserBean> {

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

	public UserBeanDeserializer(Context context) {
		// Stored only to be passed to parseUser.
		this.context = context;
	}
	
	// ========================================================================
	//
	// 				Methods from JsonDeserializer
	//
	// ========================================================================

	@Override
	public UserBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {

		UserBean userBean = null;

		try {
			// There is no object check here, so a plain string element fails the JSONObject
			// constructor and ends as null.
			userBean = ElrelioParser.parseUser(context, new JSONObject(json.toString()));
		} catch (ApiException e) {
		} catch (NoInternetConnectionException e) {
		} catch (JSONException e) {
		}
        
        return userBean;
	}

}
