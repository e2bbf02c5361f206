/*
 * Turns Capptain push messages into stored feature pushes. After the SDK has handled the message,
 * the JSON between the <body> tags of the payload is parsed. A true "delete" flag removes the
 * feature push with that id through DBManager; otherwise a FeaturePushBean is built and inserted.
 */
package com.elrelio.core.util.capptain;

import android.content.Context;

import com.ubikod.capptain.android.sdk.CapptainMessageReceiver;
import com.elrelio.core.bean.FeaturePushBean;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ElrelioCapptainMessageReceiver extends CapptainMessageReceiver {
	
	@Override
	protected void onPushMessageReceived(final Context context,
			final String id, final String payload, final String replyto) {
		super.onPushMessageReceived(context, id, payload, replyto);
		
		String jsonStr = StringUtils.getStringFromHTMLTag(payload, "<body>", "</body>");

		VLog.d("ELRELIO", jsonStr);
		
		try {
			JSONObject jsonObject = new JSONObject((jsonStr));
			
			// optBoolean yields false when "delete" is missing, so a message without the flag is
			// treated as an insert.
			if (jsonObject.optBoolean("delete")) {
				DBManager.getInstance(context).deleteFeaturePush(jsonObject.getString("id"));
			} else {
				FeaturePushBean featurePushBean = new FeaturePushBean();
				// id, message and url are required, because getString throws JSONException when
				// any is missing and the catch then skips the insert. The two icon fields fall
				// back to empty strings through optString.
				featurePushBean.setId(jsonObject.getString("id"));
				featurePushBean.setMessage(jsonObject.getString("message"));
				featurePushBean.setIconUrl(jsonObject.optString("iconUrl"));
				featurePushBean.setIconBackgroundColor(jsonObject.optString("iconBackgroundColor"));
				featurePushBean.setUrl(jsonObject.getString("url"));
				
				DBManager.getInstance(context).insertFeaturePush(featurePushBean);
			}

		} catch (JSONException e) {
			// A payload whose body is not valid JSON also ends up here, so nothing is written to
			// the database.
			VLog.w("ELRELIO", "Capptain Data Push Parsing error or it's not a featurepush");
		}
        
		
	}
}
