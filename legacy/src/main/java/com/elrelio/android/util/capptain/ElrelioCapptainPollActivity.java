/*
 * After the SDK's own poll action handling, starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so
 * an existing HomeActivity in the task is brought forward and the activities above it are cleared.
 */
package com.elrelio.android.util.capptain;

import android.content.Intent;

import com.ubikod.capptain.android.sdk.reach.activity.CapptainPollActivity;
import com.elrelio.android.ui.phone.HomeActivity;

public class ElrelioCapptainPollActivity extends CapptainPollActivity {

    @Override
    protected void onAction() {
        super.onAction();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
