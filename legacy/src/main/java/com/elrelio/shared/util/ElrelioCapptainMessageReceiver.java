/*
 * Turns each pushed message into a stored feature-push change. The JSON payload is taken from
 * between the message's body tags. A payload whose "delete" flag is true removes the stored entry
 * with that id. Any other payload is copied into a FeaturePushBean and inserted through DBManager.
 * Payloads that fail to parse are logged and skipped.
 */
package com.elrelio.shared.util;

import android.content.Context;

import com.ubikod.capptain.android.sdk.CapptainMessageReceiver;
import com.elrelio.shared.bean.FeaturePushBean;
import com.elrelio.shared.data.DBManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ElrelioCapptainMessageReceiver extends CapptainMessageReceiver {

    @Override
    protected void onPushMessageReceived(Context context, String ticket, String message, String data) {
        // The superclass handling runs first, before any local parsing.
        super.onPushMessageReceived(context, ticket, message, data);

	String jsonFeaturePush = StringUtils.getStringFromHTMLTag(message, "<body>", "</body>");
	Log.d("ELRELIO", jsonFeaturePush, context);

	try {
	    JSONObject jsonObject = new JSONObject(jsonFeaturePush);

	    // optBoolean yields false when "delete" is absent, so payloads without the flag take the
	    // insert path.
	    if (jsonObject.optBoolean("delete")) {
		DBManager.getInstance(context).deleteFeaturePush(jsonObject.getString("id"));
	    } else {
		FeaturePushBean featurePushBean = new FeaturePushBean();
		// getString throws for a missing id, message or url, which ends the insert. optString
		// never throws, so both icon fields are optional.
		featurePushBean.setId(jsonObject.getString("id"));
		featurePushBean.setMessage(jsonObject.getString("message"));
		featurePushBean.setIconUrl(jsonObject.optString("iconUrl"));
		featurePushBean.setIconBackgroundColor(jsonObject.optString("iconBackgroundColor"));
		featurePushBean.setUrl(jsonObject.getString("url"));
		DBManager.getInstance(context).insertFeaturePush(featurePushBean);
	    }
	} catch (JSONException e) {
	    // Malformed JSON or a missing required key ends up here, and nothing is written to the
	    // database.
	    Log.e("ELRELIO", "Capptain Data Push Parse Error", e, context);
	}

    }
}
