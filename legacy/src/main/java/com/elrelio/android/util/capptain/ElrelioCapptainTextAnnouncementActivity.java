/*
 * When the text announcement exits, the SDK's exit runs first, then HomeActivity is started with
 * FLAG_ACTIVITY_CLEAR_TOP to clear the activities stacked above an existing HomeActivity.
 */
package com.elrelio.android.util.capptain;

import android.content.Intent;

import com.ubikod.capptain.android.sdk.reach.activity.CapptainTextAnnouncementActivity;
import com.elrelio.android.ui.phone.HomeActivity;

public class ElrelioCapptainTextAnnouncementActivity extends CapptainTextAnnouncementActivity {

    @Override
    protected void exit() {
        super.exit();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
