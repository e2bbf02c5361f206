/*
 * Forwards the URI that opened it to HomeActivity, tagged with an analytics context extra, then
 * finishes so it leaves no screen of its own.
 */
package com.elrelio.shared.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrelio.android.ui.phone.HomeActivity;

public class UrlSchemeHandlerActivity extends Activity {

	private static String ANALYTICS_CONTEXT = "url_scheme_handler";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intentToMainActivity = new Intent(this, HomeActivity.class);
		intentToMainActivity.setData(getIntent().getData());
		intentToMainActivity.putExtra("extra_context", ANALYTICS_CONTEXT);
		// CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task, which then gets
		// this intent through onNewIntent.
		intentToMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		startActivity(intentToMainActivity);
		finish();

	}
}
