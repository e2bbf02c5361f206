/*
 * When the web announcement exits, opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. This brings an
 * existing home screen forward and closes the activities above it.
 */
package com.elrelio.shared.util;

import android.content.Intent;

import com.ubikod.capptain.android.sdk.reach.activity.CapptainWebAnnouncementActivity;
import com.elrelio.shared.ui.phone.HomeActivity;

public class ElrelioCapptainWebAnnouncementActivity extends CapptainWebAnnouncementActivity {

	@Override
	protected void exit() {
		// The superclass exit runs first.
		super.exit();

		Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
