/*
 * When the text announcement exits, opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. This brings
 * an existing home screen forward and closes the activities stacked above it.
 */
package com.elrelio.shared.util;

import android.content.Intent;

import com.ubikod.capptain.android.sdk.reach.activity.CapptainTextAnnouncementActivity;
import com.elrelio.shared.ui.phone.HomeActivity;

public class ElrelioCapptainTextAnnouncementActivity extends CapptainTextAnnouncementActivity {

    @Override
    protected void exit() {
        // The superclass exit handling runs before the home screen is started.
        super.exit();

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
