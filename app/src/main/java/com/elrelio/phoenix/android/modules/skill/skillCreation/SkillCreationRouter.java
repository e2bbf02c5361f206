/*
 * Ends the skill editor: exit() reports RESULT_OK and cancel() reports RESULT_CANCELED, each with
 * an empty Intent, to the activity reached through the view, then finishes that activity.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;

/**
 * Closes the skill editor with a result for the screen that started it.
 */
public class SkillCreationRouter extends BaseRouter implements SkillCreationContract.Router {

    @Override
    public void exit(final SkillCreationContract.View view) {
        // The result must be set before finish() so the calling screen's onActivityResult receives
        // it.
        getActivity(view).setResult(Activity.RESULT_OK, new Intent());
        getActivity(view).finish();
    }

    @Override
    public void cancel(final SkillCreationContract.View view) {
        getActivity(view).setResult(Activity.RESULT_CANCELED, new Intent());
        getActivity(view).finish();
    }
}
