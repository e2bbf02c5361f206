/*
 * After the superclass finishes a poll action, opens HomeActivity. FLAG_ACTIVITY_CLEAR_TOP makes
 * an existing HomeActivity in the task come forward with the activities above it closed.
 */
package com.elrelio.shared.util;

import android.content.Intent;

import com.ubikod.capptain.android.sdk.reach.activity.CapptainPollActivity;
import com.elrelio.shared.ui.phone.HomeActivity;

public class ElrelioCapptainPollActivity extends CapptainPollActivity {

    @Override
    protected void onAction() {
        // The superclass action runs before navigation.
        super.onAction();
        // Go back to the home screen
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
