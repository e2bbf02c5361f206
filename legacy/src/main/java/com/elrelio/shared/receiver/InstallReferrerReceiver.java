/*
 * Reads the referrer extra of a received broadcast, decodes it as URL-encoded parameters, and
 * stores the five utm values through SettingsManager. A broadcast without a referrer string leaves
 * the stored values untouched, while a key missing from the referrer is passed on as null.
 */
package com.elrelio.shared.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallReferrerReceiver extends BroadcastReceiver {
	public static final String REFERRER = "referrer";
	public static final String SOURCE = "utm_source";
	public static final String MEDIUM = "utm_medium";
	public static final String TERM = "utm_term";
	public static final String CONTENT = "utm_content";
	public static final String CAMPAIGN = "utm_campaign";

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrerString = intent.getExtras().getString(REFERRER);
		if (referrerString != null) {
			Bundle params = UrlUtils.decodeUrl(referrerString);
			String source = params.getString(SOURCE);
			// utm_source may hold a JSON object with a "source" key. If it does not parse, the
			// raw value is kept unchanged; a referrer without utm_source has none to parse.
			if (source != null) try {
				JSONObject sourceObj = new JSONObject(source);
				// A utm_source that parses as JSON but has no "source" key also throws here, so
				// source keeps the raw JSON text; for example {"source":"ads"} becomes ads.
				source = sourceObj.getString("source");
			} catch (JSONException ignored) {}
			String medium = params.getString(MEDIUM);
			String term = params.getString(TERM);
			String content = params.getString(CONTENT);
			String campaign = params.getString(CAMPAIGN);
			SettingsManager.getInstance(context).setUtmSource(source);
			SettingsManager.getInstance(context).setUtmMedium(medium);
			SettingsManager.getInstance(context).setUtmTerm(term);
			SettingsManager.getInstance(context).setUtmContent(content);
			SettingsManager.getInstance(context).setUtmCampaign(campaign);
		}
	}
}
